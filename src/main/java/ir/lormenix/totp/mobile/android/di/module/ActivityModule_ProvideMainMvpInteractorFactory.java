/*
 * Exposes the main screen's interactor as MainMvpInteractor. get() resolves a MainInteractor
 * through its provider, passes it to ActivityModule.provideMainMvpInteractor and returns what the
 * module returns. The shared static method turns a null from the module into a
 * NullPointerException with the message below.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.activity.main.MainInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpInteractor;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainMvpInteractorFactory
    implements Factory<MainMvpInteractor> {
  private final ActivityModule module;

  private final Provider<MainInteractor> interactorProvider;

  public ActivityModule_ProvideMainMvpInteractorFactory(
      ActivityModule module, Provider<MainInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainMvpInteractor get() {
    // An interactor is requested from the provider on every call; whether that is a fresh object
    // or a shared one is decided by the provider's own binding.
    return provideMainMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideMainMvpInteractorFactory create(
      ActivityModule module, Provider<MainInteractor> interactorProvider) {
    return new ActivityModule_ProvideMainMvpInteractorFactory(module, interactorProvider);
  }

  public static MainMvpInteractor provideMainMvpInteractor(
      ActivityModule instance, MainInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideMainMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
