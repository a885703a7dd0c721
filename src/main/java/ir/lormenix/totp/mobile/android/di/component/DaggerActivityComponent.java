/*
 * Builds and hands out the activity-level object graph with Dagger, from an ActivityModule and a
 * parent ApplicationComponent supplied through the nested Builder. Construction runs initialize
 * once, and it chains providers in this order: application-level preferences, API helper and DAO
 * session, then repositories over the session, then one interactor per screen, then that screen's
 * presenter. Each presenter also receives a scheduler provider and a composite disposable. The
 * inject methods then push those presenters, plus adapters, layout managers and preferences, into
 * activities, fragments and dialogs. Interactors and presenters are cached per component instance,
 * so every screen injected from one component shares them.
 */
package ir.lormenix.totp.mobile.android.di.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;
import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository_Factory;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository_Factory;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository_Factory;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideActivityFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideAddCardMvpInteractorFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideAddCardPresenterFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideCardAdapterFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideChannelAdapterFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideCredentialMvpInteractorFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideCredentialPresenterFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideFingerPrintMvpInteractorFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideFingerPrintPresenterFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideLoginMvpInteractorFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideLoginPresenterFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideMainMvpInteractorFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideMainPresenterFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideRegisterMvpInteractorFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideRegisterPresenterFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideSettingMvpInteractorFactory;
import ir.lormenix.totp.mobile.android.di.module.ActivityModule_ProvideSettingPresenterFactory;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.activity.about.AboutActivity;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialInteractor_Factory;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialPresenter_Factory;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainInteractor_Factory;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainPresenter_Factory;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingActivity;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingActivity_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingInteractor_Factory;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingPresenter_Factory;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardDialog_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardInteractor;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardInteractor_Factory;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpView;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardPresenter;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardPresenter_Factory;
import ir.lormenix.totp.mobile.android.ui.dialog.card.edit.CardEditDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.card.edit.CardEditDialog_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.dialog.channel.ChannelInfoDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.channel.ChannelInfoDialog_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.dialog.credential.CredentialDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.credential.PasswordPolicyDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.fingerprint.FingerPrintDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.forgot.ForgotDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.login.InAppAuthDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.logout.LogoutDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.menu.CardMenuDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.permission.PermissionDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.progress.ProgressDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.update.UpdateDialog;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintFragment;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintFragment_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintInteractor_Factory;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintPresenter_Factory;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginFragment;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginFragment_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginInteractor_Factory;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginPresenter_Factory;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterFragment;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterFragment_MembersInjector;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterInteractor_Factory;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterPresenter_Factory;

import javax.inject.Provider;

/**
 * Only Builder.build can create instances, because the constructor is private, and both
 * dependencies must be set before build is called.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each of these three providers forwards to the parent component on every get() call and caches
   * nothing itself, so whether a shared instance comes back depends on the parent.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> apiHelperProvider;

  private Provider<DaoSession> daoSessionProvider;

  /**
   * Repository providers are unscoped Dagger factories, so each get() builds a new repository over
   * the DAO session. They are only read when an interactor is first built, which happens once per
   * component.
   */
  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CardRepository> cardRepositoryProvider;

  /**
   * Raw interactor factory: every get() would build a new CredentialInteractor. It is read only
   * through the cached provider below, so one interactor exists per component.
   */
  private Provider<CredentialInteractor> credentialInteractorProvider;

  /**
   * A DoubleCheck-wrapped provider holding the single CredentialMvpInteractor for this component.
   * The same pairing of a raw factory with a cached interface-typed provider repeats for every
   * screen below.
   */
  private Provider<CredentialMvpInteractor> provideCredentialMvpInteractorProvider;

  /**
   * Unscoped, so each get() calls the module's provider method again. Every presenter factory
   * reads it once, when its presenter is created.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Also unscoped: each presenter gets the disposable returned by its own module call rather than
   * a field shared with other presenters.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Raw presenter factory. Its get() would build a new presenter, so injection goes only through
   * the cached provideCredentialPresenterProvider.
   */
  private Provider<CredentialPresenter<CredentialMvpView, CredentialMvpInteractor>>
      credentialPresenterProvider;

  private Provider<CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor>>
      provideCredentialPresenterProvider;

  private Provider<MainInteractor> mainInteractorProvider;

  private Provider<MainMvpInteractor> provideMainMvpInteractorProvider;

  private Provider<MainPresenter<MainMvpView, MainMvpInteractor>> mainPresenterProvider;

  private Provider<MainMvpPresenter<MainMvpView, MainMvpInteractor>> provideMainPresenterProvider;

  private Provider<SettingInteractor> settingInteractorProvider;

  private Provider<SettingMvpInteractor> provideSettingMvpInteractorProvider;

  private Provider<SettingPresenter<SettingMvpView, SettingMvpInteractor>> settingPresenterProvider;

  private Provider<SettingMvpPresenter<SettingMvpView, SettingMvpInteractor>>
      provideSettingPresenterProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<LoginMvpInteractor> provideLoginMvpInteractorProvider;

  private Provider<LoginPresenter<LoginMvpView, LoginMvpInteractor>> loginPresenterProvider;

  private Provider<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>>
      provideLoginPresenterProvider;

  private Provider<RegisterInteractor> registerInteractorProvider;

  private Provider<RegisterMvpInteractor> provideRegisterMvpInteractorProvider;

  private Provider<RegisterPresenter<RegisterMvpView, RegisterMvpInteractor>>
      registerPresenterProvider;

  private Provider<RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor>>
      provideRegisterPresenterProvider;

  private Provider<FingerPrintInteractor> fingerPrintInteractorProvider;

  private Provider<FingerPrintMvpInteractor> provideFingerPrintMvpInteractorProvider;

  private Provider<FingerPrintPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>>
      fingerPrintPresenterProvider;

  private Provider<FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>>
      provideFingerPrintPresenterProvider;

  private Provider<AddCardInteractor> addCardInteractorProvider;

  private Provider<AddCardMvpInteractor> provideAddCardMvpInteractorProvider;

  private Provider<AddCardPresenter<AddCardMvpView, AddCardMvpInteractor>> addCardPresenterProvider;

  private Provider<AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor>>
      provideAddCardPresenterProvider;

  /**
   * Kept after construction because member injection still calls module methods directly, for the
   * card adapter, the channel adapter and layout managers.
   */
  private final ActivityModule activityModule;

  /**
   * Kept so that member injection can fetch PreferencesHelper straight from the parent, bypassing
   * preferencesHelperProvider.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The fields must be assigned before initialize runs, since initialize and the injection helpers
   * both read them.
   */
  private DaggerActivityComponent(ActivityModule activityModule, ApplicationComponent applicationComponent) {
    this.activityModule = activityModule;
    this.applicationComponent = applicationComponent;
    initialize(activityModule, applicationComponent);
  }

  /**
   * This is the only entry point for building a component. See Builder for the null checks.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks the module for a new manager for the current activity. MainActivity
   * and ChannelInfoDialog therefore never share one instance, which matters because a RecyclerView
   * layout manager can serve only one RecyclerView at a time.
   */
  private LinearLayoutManager getLinearLayoutManager() {
    return ActivityModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(
        activityModule, ActivityModule_ProvideActivityFactory.provideActivity(activityModule));
  }

  /**
   * The statements here run in dependency order, because each Factory.create or
   * DoubleCheck.provider call captures the current value of the provider fields it is passed.
   * Moving an assignment below its first use would capture null, and the failure would surface
   * only when an object is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule module, final ApplicationComponent component) {
    // Wraps the parent component as a Provider so that the factories can take it as a dependency.
    // The call to the parent happens lazily, on each get().
    this.preferencesHelperProvider =
        new Provider<PreferencesHelper>() {
          // A copy of the constructor argument stored in the anonymous class, which lets get()
          // reach the parent without the outer instance.
          private final ApplicationComponent applicationComponent = component;

          @Override
          public PreferencesHelper get() {
            // A null from the parent makes Preconditions.checkNotNull throw NullPointerException
            // with this message, instead of passing null further into the graph.
            return Preconditions.checkNotNull(
                applicationComponent.preferencesHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiHelperProvider =
        new Provider<ApiHelper>() {
          private final ApplicationComponent applicationComponent = component;

          @Override
          public ApiHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.apiHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The DAO session is the only input to all three repositories, so a null here breaks every
    // interactor the first time it is built.
    this.daoSessionProvider =
        new Provider<DaoSession>() {
          private final ApplicationComponent applicationComponent = component;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                applicationComponent.daoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each repository factory is given the same DAO session provider, so all three read one
    // source, whatever object the parent returns.
    this.channelRepositoryProvider =
        ChannelRepository_Factory.create(daoSessionProvider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(daoSessionProvider);

    this.cardRepositoryProvider =
        CardRepository_Factory.create(daoSessionProvider);

    // The argument order follows CredentialInteractor_Factory.create. The Main chain below takes
    // the card repository before the user repository, so these lists are not interchangeable.
    this.credentialInteractorProvider =
        CredentialInteractor_Factory.create(
            preferencesHelperProvider,
            apiHelperProvider,
            channelRepositoryProvider,
            userRepositoryProvider,
            cardRepositoryProvider);

    // DoubleCheck.provider memoizes the first result with thread-safe double-checked locking.
    // Requesting it twice on one component yields the same interactor, while a second component
    // builds its own.
    this.provideCredentialMvpInteractorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCredentialMvpInteractorFactory.create(
                module, credentialInteractorProvider));

    this.provideSchedulerProvider =
        ActivityModule_ProvideSchedulerProviderFactory.create(module);

    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(module);

    // The presenter depends on the cached interactor provider, not the raw one. That keeps exactly
    // one CredentialInteractor behind every CredentialPresenter from this component.
    this.credentialPresenterProvider =
        CredentialPresenter_Factory.create(
            provideCredentialMvpInteractorProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // The module method receives the concrete presenter and exposes it as CredentialMvpPresenter.
    // Wrapping that step in DoubleCheck is what makes the presenter a per-component singleton.
    this.provideCredentialPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCredentialPresenterFactory.create(
                module, credentialPresenterProvider));

    // Unlike the credential and setting interactors, the card repository comes before the user
    // repository here.
    this.mainInteractorProvider =
        MainInteractor_Factory.create(
            preferencesHelperProvider,
            apiHelperProvider,
            channelRepositoryProvider,
            cardRepositoryProvider,
            userRepositoryProvider);

    this.provideMainMvpInteractorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainMvpInteractorFactory.create(
                module, mainInteractorProvider));

    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            provideMainMvpInteractorProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                module, mainPresenterProvider));

    this.settingInteractorProvider =
        SettingInteractor_Factory.create(
            preferencesHelperProvider,
            apiHelperProvider,
            channelRepositoryProvider,
            userRepositoryProvider,
            cardRepositoryProvider);

    this.provideSettingMvpInteractorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSettingMvpInteractorFactory.create(
                module, settingInteractorProvider));

    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            provideSettingMvpInteractorProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideSettingPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSettingPresenterFactory.create(
                module, settingPresenterProvider));

    // Login, register and fingerprint interactors receive no card repository. Their factories take
    // only preferences, API, channel and user.
    this.loginInteractorProvider =
        LoginInteractor_Factory.create(
            preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, userRepositoryProvider);

    this.provideLoginMvpInteractorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLoginMvpInteractorFactory.create(
                module, loginInteractorProvider));

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            provideLoginMvpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);

    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLoginPresenterFactory.create(
                module, loginPresenterProvider));

    this.registerInteractorProvider =
        RegisterInteractor_Factory.create(
            preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, userRepositoryProvider);

    this.provideRegisterMvpInteractorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRegisterMvpInteractorFactory.create(
                module, registerInteractorProvider));

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            provideRegisterMvpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);

    this.provideRegisterPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRegisterPresenterFactory.create(
                module, registerPresenterProvider));

    this.fingerPrintInteractorProvider =
        FingerPrintInteractor_Factory.create(
            preferencesHelperProvider, apiHelperProvider, channelRepositoryProvider, userRepositoryProvider);

    this.provideFingerPrintMvpInteractorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFingerPrintMvpInteractorFactory.create(
                module, fingerPrintInteractorProvider));

    this.fingerPrintPresenterProvider =
        FingerPrintPresenter_Factory.create(
            provideFingerPrintMvpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);

    this.provideFingerPrintPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFingerPrintPresenterFactory.create(
                module, fingerPrintPresenterProvider));

    // The add-card interactor takes the card repository but no user repository.
    this.addCardInteractorProvider =
        AddCardInteractor_Factory.create(
            preferencesHelperProvider,
            apiHelperProvider,
            channelRepositoryProvider,
            cardRepositoryProvider);

    this.provideAddCardMvpInteractorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAddCardMvpInteractorFactory.create(
                module, addCardInteractorProvider));

    // Built from the cached AddCard interactor, so AddCardDialog instances injected from one
    // component share both presenter and interactor.
    this.addCardPresenterProvider =
        AddCardPresenter_Factory.create(
            provideAddCardMvpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);

    this.provideAddCardPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAddCardPresenterFactory.create(
                module, addCardPresenterProvider));
  }

  /**
   * Each non-empty inject delegates to a private helper that writes the fields in place. The
   * helper's return value is discarded.
   */
  @Override
  public void inject(CredentialActivity activity) {
    injectCredentialActivity(activity);
  }

  /**
   * Nothing is set here, so any AboutActivity field that expects injection stays at its default.
   * Calling this method has no effect.
   */
  @Override
  public void inject(AboutActivity activity) {
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    injectRegisterFragment(fragment);
  }

  @Override
  public void inject(FingerPrintFragment fragment) {
    injectFingerPrintFragment(fragment);
  }

  /**
   * This and the other empty inject methods below leave the dialog untouched, so they are safe to
   * call but set no fields.
   */
  @Override
  public void inject(CredentialDialog dialog) {
  }

  @Override
  public void inject(PasswordPolicyDialog dialog) {
  }

  @Override
  public void inject(FingerPrintDialog dialog) {
  }

  @Override
  public void inject(ForgotDialog dialog) {
  }

  @Override
  public void inject(InAppAuthDialog dialog) {
  }

  @Override
  public void inject(LogoutDialog dialog) {
  }

  @Override
  public void inject(AddCardDialog dialog) {
    injectAddCardDialog(dialog);
  }

  @Override
  public void inject(CardMenuDialog dialog) {
  }

  @Override
  public void inject(ChannelInfoDialog dialog) {
    injectChannelInfoDialog(dialog);
  }

  @Override
  public void inject(PermissionDialog dialog) {
  }

  @Override
  public void inject(ProgressDialog dialog) {
  }

  @Override
  public void inject(CardEditDialog dialog) {
    injectCardEditDialog(dialog);
  }

  @Override
  public void inject(UpdateDialog dialog) {
  }

  /**
   * The first call on a component triggers creation of the whole Credential chain, from
   * repositories up to presenter. Later calls reuse the cached presenter.
   */
  private CredentialActivity injectCredentialActivity(CredentialActivity instance) {
    CredentialActivity_MembersInjector.injectMPresenter(
        instance, provideCredentialPresenterProvider.get());
    return instance;
  }

  /**
   * For example, injecting two MainActivity objects from one component gives both the same
   * MainPresenter, from the DoubleCheck cache. Each gets its own card adapter and layout manager,
   * because those come straight from module calls.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMPresenter(instance, provideMainPresenterProvider.get());
    // Called on the module directly with no provider in between, so every injection gets a fresh
    // module result.
    MainActivity_MembersInjector.injectMCardAdapter(
        instance, ActivityModule_ProvideCardAdapterFactory.provideCardAdapter(activityModule));
    // Uses the uncached helper, so this manager is never the one given to ChannelInfoDialog.
    MainActivity_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    // Reads preferences from the parent directly, repeating the null check used by
    // preferencesHelperProvider. A null here throws NullPointerException before the remaining
    // steps and the return.
    MainActivity_MembersInjector.injectPref(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.preferencesHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    SettingActivity_MembersInjector.injectMPresenter(
        instance, provideSettingPresenterProvider.get());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMPresenter(
        instance, provideLoginPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the presenter first, then preferences. If the preferences null check throws, the fragment
   * is left with only its presenter set.
   */
  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    RegisterFragment_MembersInjector.injectMPresenter(
        instance, provideRegisterPresenterProvider.get());
    RegisterFragment_MembersInjector.injectPref(instance,
        Preconditions.checkNotNull(
            applicationComponent.preferencesHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FingerPrintFragment injectFingerPrintFragment(FingerPrintFragment instance) {
    FingerPrintFragment_MembersInjector.injectMPresenter(
        instance, provideFingerPrintPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter comes from the cached AddCard chain. Preferences are read fresh from the parent
   * and checked for null, as in the other helpers.
   */
  private AddCardDialog injectAddCardDialog(AddCardDialog instance) {
    AddCardDialog_MembersInjector.injectMPresenter(instance, provideAddCardPresenterProvider.get());
    AddCardDialog_MembersInjector.injectPref(instance,
        Preconditions.checkNotNull(
            applicationComponent.preferencesHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No presenter is set. Only a new channel adapter and a new layout manager are supplied, each
   * from a direct module call.
   */
  private ChannelInfoDialog injectChannelInfoDialog(ChannelInfoDialog instance) {
    ChannelInfoDialog_MembersInjector.injectMChannelAdapter(
        instance, ActivityModule_ProvideChannelAdapterFactory.provideChannelAdapter(activityModule));
    ChannelInfoDialog_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  /**
   * Only preferences are injected, so this dialog needs no presenter chain and never triggers
   * interactor creation.
   */
  private CardEditDialog injectCardEditDialog(CardEditDialog instance) {
    CardEditDialog_MembersInjector.injectPref(instance,
        Preconditions.checkNotNull(
            applicationComponent.preferencesHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required dependencies. Each build() call produces a separate component with
   * its own cached interactors and presenters, even when the same module and parent are reused.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException when either setter was never called, naming the missing
     * class.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }

    /**
     * A null argument throws NullPointerException here, right away, instead of failing later at
     * build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rule as activityModule. A later call replaces the earlier value, and that value is
     * only used when build() runs.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
