/*
 * Binds a concrete SettingInteractor to SettingMvpInteractor. get() gets an interactor from
 * interactorProvider, hands it to ActivityModule.provideSettingMvpInteractor and returns the
 * module's result.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingMvpInteractor;

import javax.inject.Provider;

public final class ActivityModule_ProvideSettingMvpInteractorFactory
    implements Factory<SettingMvpInteractor> {
  private final ActivityModule module;

  /**
   * Concrete interactor source; whether repeated injections share one depends on its scope.
   */
  private final Provider<SettingInteractor> interactorProvider;

  public ActivityModule_ProvideSettingMvpInteractorFactory(
      ActivityModule module, Provider<SettingInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingMvpInteractor get() {
    // There is no caching: every call goes back to interactorProvider.
    return provideSettingMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideSettingMvpInteractorFactory create(
      ActivityModule module, Provider<SettingInteractor> interactorProvider) {
    return new ActivityModule_ProvideSettingMvpInteractorFactory(module, interactorProvider);
  }

  /**
   * Runs without a factory instance. A null from the module becomes a NullPointerException with
   * this message.
   */
  public static SettingMvpInteractor provideSettingMvpInteractor(
      ActivityModule instance, SettingInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideSettingMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
