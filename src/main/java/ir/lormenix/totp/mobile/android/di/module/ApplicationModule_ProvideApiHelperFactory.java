/*
 * Binds ApiHelper to an application-level implementation. Each get() takes an AppApiHelper from
 * its provider, passes it to ApplicationModule.provideApiHelper and returns the result typed as
 * the interface. The static provideApiHelper holds the shared logic and raises a
 * NullPointerException with the message below if the module returns null.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.network.AppApiHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiHelperFactory
    implements Factory<ApiHelper> {
  private final ApplicationModule module;

  /**
   * Source of the concrete helper; it is asked once per get().
   */
  private final Provider<AppApiHelper> appApiHelperProvider;

  public ApplicationModule_ProvideApiHelperFactory(ApplicationModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    return provideApiHelper(module, appApiHelperProvider.get());
  }

  public static ApplicationModule_ProvideApiHelperFactory create(ApplicationModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new ApplicationModule_ProvideApiHelperFactory(module, appApiHelperProvider);
  }

  public static ApiHelper provideApiHelper(ApplicationModule instance, AppApiHelper appApiHelper) {
    return Preconditions.checkNotNull(instance.provideApiHelper(appApiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
