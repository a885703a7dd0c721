/*
 * Builds RegisterPresenter instances for any view and interactor types within its bounds. get
 * reads the interactor, scheduler provider and CompositeDisposable from their providers on each
 * call, so each presenter receives whatever those providers hand out. create and newInstance offer
 * the provider-based and direct routes.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;

import javax.inject.Provider;

public final class RegisterPresenter_Factory<V extends RegisterMvpView, I extends RegisterMvpInteractor>
    implements Factory<RegisterPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterPresenter_Factory(Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterPresenter<V, I> get() {
    // A new presenter per call; this factory keeps no instance of its own.
    return new RegisterPresenter<V, I>(
        mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends RegisterMvpView, I extends RegisterMvpInteractor> RegisterPresenter_Factory<V, I> create(
      Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter straight from values the caller already holds, skipping the providers.
   */
  public static <V extends RegisterMvpView, I extends RegisterMvpInteractor> RegisterPresenter<V, I> newInstance(
      I mvpInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new RegisterPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
