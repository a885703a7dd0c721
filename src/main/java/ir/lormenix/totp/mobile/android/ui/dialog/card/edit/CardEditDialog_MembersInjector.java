/*
 * Dagger members injector for CardEditDialog. It assigns the dialog's package-visible pref field
 * with a value taken from its provider, once per injectMembers call. The static injectPref lets
 * generated components set that field directly.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card.edit;

import dagger.MembersInjector;

import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import javax.inject.Provider;

public final class CardEditDialog_MembersInjector implements MembersInjector<CardEditDialog> {
  private final Provider<PreferencesHelper> prefProvider;

  public CardEditDialog_MembersInjector(Provider<PreferencesHelper> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CardEditDialog> create(Provider<PreferencesHelper> prefProvider) {
    return new CardEditDialog_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(CardEditDialog instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(CardEditDialog instance, PreferencesHelper pref) {
    instance.pref = pref;
  }
}
