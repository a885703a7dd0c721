/*
 * Turns a concrete AddCardInteractor into the AddCardMvpInteractor binding. get() asks
 * interactorProvider for an interactor, hands it to ActivityModule.provideAddCardMvpInteractor and
 * returns what the module gives back.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardInteractor;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardMvpInteractor;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddCardMvpInteractorFactory
    implements Factory<AddCardMvpInteractor> {
  private final ActivityModule module;

  private final Provider<AddCardInteractor> interactorProvider;

  public ActivityModule_ProvideAddCardMvpInteractorFactory(
      ActivityModule module, Provider<AddCardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddCardMvpInteractor get() {
    // Each call pulls from interactorProvider again, so whether the interactor is shared or new
    // follows that provider's scope.
    return provideAddCardMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideAddCardMvpInteractorFactory create(
      ActivityModule module, Provider<AddCardInteractor> interactorProvider) {
    return new ActivityModule_ProvideAddCardMvpInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so the provision can run without a factory instance. A null from the module raises
   * NullPointerException with this message instead of being injected.
   */
  public static AddCardMvpInteractor provideAddCardMvpInteractor(
      ActivityModule instance, AddCardInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideAddCardMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
