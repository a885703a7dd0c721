/*
 * Binds the LoginMvpInteractor interface to a concrete instance. get() pulls a LoginInteractor
 * from its provider and hands it to ActivityModule.provideLoginMvpInteractor, whose return value
 * becomes the injected interactor. A null from the module stops with a NullPointerException
 * carrying the message below rather than injecting null.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginMvpInteractor;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginMvpInteractorFactory
    implements Factory<LoginMvpInteractor> {
  private final ActivityModule module;

  private final Provider<LoginInteractor> interactorProvider;

  public ActivityModule_ProvideLoginMvpInteractorFactory(
      ActivityModule module, Provider<LoginInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginMvpInteractor get() {
    return provideLoginMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideLoginMvpInteractorFactory create(
      ActivityModule module, Provider<LoginInteractor> interactorProvider) {
    return new ActivityModule_ProvideLoginMvpInteractorFactory(module, interactorProvider);
  }

  /**
   * Being static, this lets a caller that holds a module and an interactor reach the binding
   * without a factory instance; get() delegates here as well.
   */
  public static LoginMvpInteractor provideLoginMvpInteractor(
      ActivityModule instance, LoginInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideLoginMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
