/*
 * Supplies the login screen's presenter typed as LoginMvpPresenter<LoginMvpView,
 * LoginMvpInteractor>. Each get() takes a LoginPresenter from its provider and passes it through
 * ActivityModule.provideLoginPresenter. Injection sites therefore depend on the interface, while
 * the concrete presenter comes from its own binding. A null result from the module throws a
 * NullPointerException.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginPresenterFactory
    implements Factory<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Yields the concrete presenter with the same type arguments as the exposed interface, so the
   * generic arguments match on both sides of the module call.
   */
  private final Provider<LoginPresenter<LoginMvpView, LoginMvpInteractor>> presenterProvider;

  public ActivityModule_ProvideLoginPresenterFactory(
      ActivityModule module,
      Provider<LoginPresenter<LoginMvpView, LoginMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> get() {
    return provideLoginPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLoginPresenterFactory create(
      ActivityModule module,
      Provider<LoginPresenter<LoginMvpView, LoginMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  /**
   * Shared by get() and by direct callers; the presenter argument is passed to the module as
   * given.
   */
  public static LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> provideLoginPresenter(
      ActivityModule instance, LoginPresenter<LoginMvpView, LoginMvpInteractor> presenter) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
