/*
 * Exposes a concrete CredentialInteractor as the CredentialMvpInteractor binding. get() fetches
 * the interactor from interactorProvider, passes it to
 * ActivityModule.provideCredentialMvpInteractor and returns the module's answer.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpInteractor;

import javax.inject.Provider;

public final class ActivityModule_ProvideCredentialMvpInteractorFactory
    implements Factory<CredentialMvpInteractor> {
  private final ActivityModule module;

  /**
   * Source of the concrete interactor; its scope decides whether repeated get() calls share one
   * instance.
   */
  private final Provider<CredentialInteractor> interactorProvider;

  public ActivityModule_ProvideCredentialMvpInteractorFactory(
      ActivityModule module, Provider<CredentialInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CredentialMvpInteractor get() {
    // The provider is queried anew on every call; no result is kept in this factory.
    return provideCredentialMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideCredentialMvpInteractorFactory create(
      ActivityModule module, Provider<CredentialInteractor> interactorProvider) {
    return new ActivityModule_ProvideCredentialMvpInteractorFactory(module, interactorProvider);
  }

  /**
   * Usable without a factory instance. A null from the module becomes a NullPointerException
   * carrying this message.
   */
  public static CredentialMvpInteractor provideCredentialMvpInteractor(
      ActivityModule instance, CredentialInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideCredentialMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
