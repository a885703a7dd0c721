/*
 * Fills the injectable fields of an AddCardDialog. The constructor stores two Providers, and
 * injectMembers asks each one for a value at injection time and writes it into the dialog's
 * mPresenter and pref fields. The static inject methods can also be called directly with ready
 * values, which bypasses the providers.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import dagger.MembersInjector;

import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class AddCardDialog_MembersInjector implements MembersInjector<AddCardDialog> {
  private final Provider<AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor>> mPresenterProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public AddCardDialog_MembersInjector(
      Provider<AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor>> mPresenterProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<AddCardDialog> create(
      Provider<AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor>> mPresenterProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new AddCardDialog_MembersInjector(mPresenterProvider, prefProvider);
  }

  @Override
  public void injectMembers(AddCardDialog instance) {
    // Each call takes a fresh get() from both providers, and the presenter is assigned before the
    // preferences helper.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectMPresenter(AddCardDialog instance,
      AddCardMvpPresenter<AddCardMvpView, AddCardMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPref(AddCardDialog instance, PreferencesHelper pref) {
    instance.pref = pref;
  }
}
