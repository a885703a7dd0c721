/*
 * Builds FingerPrintPresenter instances for any view and interactor types that meet the bounds. It
 * holds providers for the interactor, the scheduler provider and a CompositeDisposable, and
 * resolves all three on each get.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;

import javax.inject.Provider;

public final class FingerPrintPresenter_Factory<V extends FingerPrintMvpView, I extends FingerPrintMvpInteractor> implements Factory<FingerPrintPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FingerPrintPresenter_Factory(Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FingerPrintPresenter<V, I> get() {
    // A new presenter is built on every call, and each gets whatever CompositeDisposable the
    // provider returns, so subscriptions are separated between presenters only if that provider
    // hands out fresh instances.
    return new FingerPrintPresenter<V, I>(mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends FingerPrintMvpView, I extends FingerPrintMvpInteractor> FingerPrintPresenter_Factory<V, I> create(Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FingerPrintPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Same construction as get but from ready values, so callers can build a presenter without
   * providers.
   */
  public static <V extends FingerPrintMvpView, I extends FingerPrintMvpInteractor> FingerPrintPresenter<V, I> newInstance(
      I mvpInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new FingerPrintPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
