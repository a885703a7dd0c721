/*
 * Wraps ApplicationModule.provideAgent in a Factory<String>; each get calls the module again, so
 * any caching is up to the module.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAgentFactory
    implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAgentFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAgent(module);
  }

  public static ApplicationModule_ProvideAgentFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAgentFactory(module);
  }

  /**
   * Also usable without a factory instance; checkNotNull throws NullPointerException with this
   * message when the module returns null.
   */
  public static String provideAgent(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
