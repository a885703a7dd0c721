/*
 * Exposes ApplicationModule.provideAppVersion as a Factory<String>; nothing is cached here, so
 * every get asks the module anew.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppVersionFactory
    implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppVersionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAppVersion(module);
  }

  public static ApplicationModule_ProvideAppVersionFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAppVersionFactory(module);
  }

  /**
   * Called by get and usable on its own; a null from the module becomes a NullPointerException
   * carrying the given message.
   */
  public static String provideAppVersion(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAppVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
