/*
 * Exposes ApplicationModule.provideOSVersion as a Factory<String>; no value is kept, so each get
 * goes back to the module.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideOSVersionFactory
    implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOSVersionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideOSVersion(module);
  }

  public static ApplicationModule_ProvideOSVersionFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideOSVersionFactory(module);
  }

  /**
   * Called by get and usable on its own; a null from the module is rejected with a
   * NullPointerException carrying this message.
   */
  public static String provideOSVersion(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideOSVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
