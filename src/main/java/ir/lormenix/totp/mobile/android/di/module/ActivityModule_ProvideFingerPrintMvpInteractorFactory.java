/*
 * Maps a concrete FingerPrintInteractor onto the FingerPrintMvpInteractor binding. get() takes an
 * interactor from interactorProvider, gives it to ActivityModule.provideFingerPrintMvpInteractor
 * and returns what comes back.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpInteractor;

import javax.inject.Provider;

public final class ActivityModule_ProvideFingerPrintMvpInteractorFactory
    implements Factory<FingerPrintMvpInteractor> {
  private final ActivityModule module;

  /**
   * Where the concrete interactor comes from; its scoping, not this class, decides reuse.
   */
  private final Provider<FingerPrintInteractor> interactorProvider;

  public ActivityModule_ProvideFingerPrintMvpInteractorFactory(
      ActivityModule module, Provider<FingerPrintInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FingerPrintMvpInteractor get() {
    // Every call reaches into interactorProvider again; this factory holds no instance of its own.
    return provideFingerPrintMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideFingerPrintMvpInteractorFactory create(
      ActivityModule module, Provider<FingerPrintInteractor> interactorProvider) {
    return new ActivityModule_ProvideFingerPrintMvpInteractorFactory(module, interactorProvider);
  }

  /**
   * Callable statically. A null from the module triggers NullPointerException with this message
   * instead of being passed on.
   */
  public static FingerPrintMvpInteractor provideFingerPrintMvpInteractor(
      ActivityModule instance, FingerPrintInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideFingerPrintMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
