/*
 * Exposes a concrete RegisterInteractor as RegisterMvpInteractor. get() pulls an interactor from
 * interactorProvider, runs it through ActivityModule.provideRegisterMvpInteractor and returns the
 * result.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterMvpInteractor;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterMvpInteractorFactory
    implements Factory<RegisterMvpInteractor> {
  private final ActivityModule module;

  /**
   * Concrete interactor source; its scope governs whether injections share one instance.
   */
  private final Provider<RegisterInteractor> interactorProvider;

  public ActivityModule_ProvideRegisterMvpInteractorFactory(
      ActivityModule module, Provider<RegisterInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RegisterMvpInteractor get() {
    // The provider is asked afresh on each call; nothing is cached here.
    return provideRegisterMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideRegisterMvpInteractorFactory create(
      ActivityModule module, Provider<RegisterInteractor> interactorProvider) {
    return new ActivityModule_ProvideRegisterMvpInteractorFactory(module, interactorProvider);
  }

  /**
   * Works without a factory instance. A null returned by the module raises NullPointerException
   * with this message.
   */
  public static RegisterMvpInteractor provideRegisterMvpInteractor(
      ActivityModule instance, RegisterInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideRegisterMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
