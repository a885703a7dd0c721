/*
 * Fills CredentialActivity's injected presenter field for Dagger. injectMembers pulls a presenter
 * from the provider on each call and assigns it straight to mPresenter.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CredentialActivity_MembersInjector implements MembersInjector<CredentialActivity> {
  private final Provider<CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor>> mPresenterProvider;

  public CredentialActivity_MembersInjector(Provider<CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CredentialActivity> create(Provider<CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor>> mPresenterProvider) {
    return new CredentialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CredentialActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because mPresenter is package-private in
   * CredentialActivity.
   */
  public static void injectMPresenter(CredentialActivity instance,
      CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
