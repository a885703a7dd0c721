package ir.lormenix.totp.mobile.android.ui.activity.main;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainMvpView, I extends MainMvpInteractor> implements Factory<MainPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainPresenter_Factory(Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainPresenter<V, I> get() {
    // get never caches: each call constructs a new MainPresenter from newly requested
    // dependencies.
    return new MainPresenter<V, I>(mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends MainMvpView, I extends MainMvpInteractor> MainPresenter_Factory<V, I> create(
      Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // create only wraps the providers; no dependency is requested until get is called.
    return new MainPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MainMvpView, I extends MainMvpInteractor> MainPresenter<V, I> newInstance(
      I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new MainPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
