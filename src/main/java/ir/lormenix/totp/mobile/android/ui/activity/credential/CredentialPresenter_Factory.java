/*
 * Builds CredentialPresenter instances for Dagger, taking the interactor, scheduler provider and
 * disposable container from their providers. get() reads each provider on every call, so each call
 * constructs a new presenter. newInstance skips providers for callers that already hold the
 * dependencies.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;

import javax.inject.Provider;

public final class CredentialPresenter_Factory<V extends CredentialMvpView, I extends CredentialMvpInteractor> implements Factory<CredentialPresenter<V, I>> {
  /**
   * One provider per constructor argument, kept for reading in get().
   */
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CredentialPresenter_Factory(Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CredentialPresenter<V, I> get() {
    // Arguments are read in constructor order: interactor, schedulers, then disposables.
    return new CredentialPresenter<V, I>(mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only wraps the providers; none of them is read until get() is called.
   */
  public static <V extends CredentialMvpView, I extends CredentialMvpInteractor> CredentialPresenter_Factory<V, I> create(
      Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CredentialPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CredentialMvpView, I extends CredentialMvpInteractor> CredentialPresenter<V, I> newInstance(
      I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new CredentialPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
