/*
 * Supplies a String from ApplicationModule.provideApiKey, unchanged, on every get(), and throws a
 * NullPointerException if the module returns null. Several factories in this package produce a
 * plain String, so Dagger can tell them apart only through binding keys such as qualifiers, which
 * this class does not carry.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiKeyFactory
    implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiKeyFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiKey(module);
  }

  public static ApplicationModule_ProvideApiKeyFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApiKeyFactory(module);
  }

  public static String provideApiKey(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApiKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
