/*
 * Exposes ApplicationModule.providePushToken as a Factory<String>; the token is not stored, so
 * each get calls the module again.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePushTokenFactory
    implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePushTokenFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePushToken(module);
  }

  public static ApplicationModule_ProvidePushTokenFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePushTokenFactory(module);
  }

  /**
   * Called by get and usable on its own; checkNotNull turns a null token into a
   * NullPointerException with this message.
   */
  public static String providePushToken(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providePushToken(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
