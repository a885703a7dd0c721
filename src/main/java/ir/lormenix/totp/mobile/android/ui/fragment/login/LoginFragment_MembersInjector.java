/*
 * Sets the fragment's presenter field from a Provider, asking the provider again each time
 * injectMembers runs.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> mPresenterProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private.
   */
  public static void injectMPresenter(LoginFragment instance,
      LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
