/*
 * Provides the register presenter under its interface type. get() fetches a RegisterPresenter,
 * typed by RegisterMvpView and RegisterMvpInteractor, from presenterProvider and passes it through
 * ActivityModule.provideRegisterPresenter, returning the module's answer. The static create and
 * provide methods reach the same steps.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterPresenterFactory
    implements Factory<RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Concrete presenter source; the factory only relays it to the module.
   */
  private final Provider<RegisterPresenter<RegisterMvpView, RegisterMvpInteractor>>
      presenterProvider;

  public ActivityModule_ProvideRegisterPresenterFactory(
      ActivityModule module,
      Provider<RegisterPresenter<RegisterMvpView, RegisterMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor> get() {
    // Each injection calls presenterProvider again, so reuse of the presenter follows that
    // provider's scope.
    return provideRegisterPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRegisterPresenterFactory create(
      ActivityModule module,
      Provider<RegisterPresenter<RegisterMvpView, RegisterMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideRegisterPresenterFactory(module, presenterProvider);
  }

  /**
   * The module turns the concrete presenter into the interface-typed result. A null is refused
   * with NullPointerException carrying the message below.
   */
  public static RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor>
      provideRegisterPresenter(
          ActivityModule instance,
          RegisterPresenter<RegisterMvpView, RegisterMvpInteractor> presenter) {
    return Preconditions.checkNotNull(
        instance.provideRegisterPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
