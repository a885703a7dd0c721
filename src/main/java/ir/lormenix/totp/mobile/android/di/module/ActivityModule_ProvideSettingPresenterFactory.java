/*
 * Supplies the settings presenter as SettingMvpPresenter. get() fetches a concrete
 * SettingPresenter, typed over SettingMvpView and SettingMvpInteractor, from presenterProvider and
 * routes it through ActivityModule.provideSettingPresenter, whose return value callers receive.
 * create() and the static provide method follow the same path.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSettingPresenterFactory
    implements Factory<SettingMvpPresenter<SettingMvpView, SettingMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Concrete presenter source; this class builds nothing itself.
   */
  private final Provider<SettingPresenter<SettingMvpView, SettingMvpInteractor>>
      presenterProvider;

  public ActivityModule_ProvideSettingPresenterFactory(
      ActivityModule module,
      Provider<SettingPresenter<SettingMvpView, SettingMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingMvpPresenter<SettingMvpView, SettingMvpInteractor> get() {
    // Fetched per call with no stored result, so presenter sharing follows presenterProvider's
    // scope.
    return provideSettingPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSettingPresenterFactory create(
      ActivityModule module,
      Provider<SettingPresenter<SettingMvpView, SettingMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideSettingPresenterFactory(module, presenterProvider);
  }

  /**
   * The module maps the concrete presenter to the interface-typed result. A null result throws
   * NullPointerException with the message below instead of being injected.
   */
  public static SettingMvpPresenter<SettingMvpView, SettingMvpInteractor>
      provideSettingPresenter(
          ActivityModule instance,
          SettingPresenter<SettingMvpView, SettingMvpInteractor> presenter) {
    return Preconditions.checkNotNull(
        instance.provideSettingPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
