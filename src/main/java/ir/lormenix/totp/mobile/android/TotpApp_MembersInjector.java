/*
 * Sets the CalligraphyConfig field of a TotpApp from a Provider. create wraps the provider, and
 * injectMembers fetches a config and passes it to the static setter.
 */
package ir.lormenix.totp.mobile.android;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class TotpApp_MembersInjector implements MembersInjector<TotpApp> {
  private final Provider<CalligraphyConfig> mCalligraphyConfigProvider;

  public TotpApp_MembersInjector(Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
  }

  public static MembersInjector<TotpApp> create(Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    return new TotpApp_MembersInjector(mCalligraphyConfigProvider);
  }

  @Override
  public void injectMembers(TotpApp instance) {
    // The provider is queried on every call, so each injection uses whatever config it returns at
    // that moment.
    injectMCalligraphyConfig(instance, mCalligraphyConfigProvider.get());
  }

  public static void injectMCalligraphyConfig(TotpApp instance,
      CalligraphyConfig mCalligraphyConfig) {
    // Assigns the field directly, so it must not be private.
    instance.mCalligraphyConfig = mCalligraphyConfig;
  }
}
