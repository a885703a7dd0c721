/*
 * Fills a RegisterFragment's presenter and preferences fields. injectMembers takes one value from
 * each provider per call and assigns it straight to the fragment's fields, so those fields must be
 * reachable from this package. The static inject methods do the same assignment when a value is
 * already at hand.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import dagger.MembersInjector;

import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor>>
      mPresenterProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public RegisterFragment_MembersInjector(
      Provider<RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor>> mPresenterProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor>> mPresenterProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new RegisterFragment_MembersInjector(mPresenterProvider, prefProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Each injection asks the providers anew, so whether the fragment shares a presenter or
    // preferences object with others depends on how those providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectMPresenter(RegisterFragment instance,
      RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPref(RegisterFragment instance, PreferencesHelper pref) {
    instance.pref = pref;
  }
}
