/*
 * Yields the fingerprint presenter as FingerPrintMvpPresenter. get() draws a concrete
 * FingerPrintPresenter, typed over FingerPrintMvpView and FingerPrintMvpInteractor, from
 * presenterProvider and sends it through ActivityModule.provideFingerPrintPresenter, whose return
 * value is handed out. create() builds the factory and the static provide method runs the module
 * step on its own.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintMvpView;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideFingerPrintPresenterFactory
    implements Factory<FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter; this factory does no construction itself.
   */
  private final Provider<FingerPrintPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>>
      presenterProvider;

  public ActivityModule_ProvideFingerPrintPresenterFactory(
      ActivityModule module,
      Provider<FingerPrintPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor> get() {
    // No result is stored, so each get() depends on presenterProvider for whether the presenter is
    // new or shared.
    return provideFingerPrintPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFingerPrintPresenterFactory create(
      ActivityModule module,
      Provider<FingerPrintPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>>
          presenterProvider) {
    return new ActivityModule_ProvideFingerPrintPresenterFactory(module, presenterProvider);
  }

  /**
   * The module decides what to return for the given concrete presenter. A null result is rejected
   * with NullPointerException and the message below rather than injected.
   */
  public static FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor>
      provideFingerPrintPresenter(
          ActivityModule instance,
          FingerPrintPresenter<FingerPrintMvpView, FingerPrintMvpInteractor> presenter) {
    return Preconditions.checkNotNull(
        instance.provideFingerPrintPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
