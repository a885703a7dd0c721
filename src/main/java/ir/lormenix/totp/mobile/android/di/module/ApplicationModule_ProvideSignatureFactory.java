/*
 * Exposes ApplicationModule.provideSignature as a Factory<String>; nothing is cached, so every get
 * goes back to the module.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSignatureFactory
    implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSignatureFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSignature(module);
  }

  public static ApplicationModule_ProvideSignatureFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSignatureFactory(module);
  }

  /**
   * Called by get and usable on its own; a null signature from the module fails with a
   * NullPointerException carrying this message.
   */
  public static String provideSignature(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSignature(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
