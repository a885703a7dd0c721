/*
 * Dagger factory for AddCardPresenter that keeps providers for the interactor, scheduler provider
 * and composite disposable. Each get() call asks every provider for a value and builds a new
 * presenter from them, so the factory itself keeps no instance. create wraps a set of providers in
 * a factory, while newInstance builds a presenter straight from ready values.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;

import javax.inject.Provider;

public final class AddCardPresenter_Factory<V extends AddCardMvpView, I extends AddCardMvpInteractor>
    implements Factory<AddCardPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddCardPresenter_Factory(
      Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddCardPresenter<V, I> get() {
    // Arguments are taken from the providers in the constructor's order: interactor, schedulers,
    // disposables.
    return new AddCardPresenter<V, I>(
        mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AddCardMvpView, I extends AddCardMvpInteractor>
      AddCardPresenter_Factory<V, I> create(
          Provider<I> mvpInteractorProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddCardPresenter_Factory<V, I>(
        mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  /** Proxies {@link AddCardPresenter#AddCardPresenter(AddCardMvpInteractor,
   * SchedulerProvider, CompositeDisposable)}. */
  public static <V extends AddCardMvpView, I extends AddCardMvpInteractor>
      AddCardPresenter<V, I> newInstance(
          I mvpInteractor,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    return new AddCardPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
