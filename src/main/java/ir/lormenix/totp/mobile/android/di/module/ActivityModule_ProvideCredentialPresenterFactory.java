/*
 * Produces the credential presenter under its interface type. get() fetches a CredentialPresenter,
 * parameterised by CredentialMvpView and CredentialMvpInteractor, from presenterProvider and
 * routes it through ActivityModule.provideCredentialPresenter, returning the module's result. The
 * static create and provide methods offer the same path without needing an existing instance.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideCredentialPresenterFactory
    implements Factory<CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Concrete presenter source; the factory only forwards what this yields.
   */
  private final Provider<CredentialPresenter<CredentialMvpView, CredentialMvpInteractor>>
      presenterProvider;

  public ActivityModule_ProvideCredentialPresenterFactory(
      ActivityModule module,
      Provider<CredentialPresenter<CredentialMvpView, CredentialMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor> get() {
    // Called per injection with no caching, so presenter sharing follows presenterProvider's
    // scope.
    return provideCredentialPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCredentialPresenterFactory create(
      ActivityModule module,
      Provider<CredentialPresenter<CredentialMvpView, CredentialMvpInteractor>>
          presenterProvider) {
    return new ActivityModule_ProvideCredentialPresenterFactory(module, presenterProvider);
  }

  /**
   * The module receives the concrete presenter and returns it typed as CredentialMvpPresenter. If
   * it returns null, checkNotNull throws NullPointerException with the message below, so no
   * injection site sees null.
   */
  public static CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor>
      provideCredentialPresenter(
          ActivityModule instance,
          CredentialPresenter<CredentialMvpView, CredentialMvpInteractor> presenter) {
    return Preconditions.checkNotNull(
        instance.provideCredentialPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
