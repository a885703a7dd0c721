/*
 * Creates SettingPresenter instances, generic over the view and interactor types, from three
 * providers. Each get call resolves the interactor, scheduler provider and composite disposable
 * anew, then passes them to newInstance, which calls the presenter constructor in that order.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;

import javax.inject.Provider;

public final class SettingPresenter_Factory<V extends SettingMvpView, I extends SettingMvpInteractor> implements Factory<SettingPresenter<V, I>> {
    /**
     * Typed as I, so whoever builds the factory through create fixes the interactor type.
     */
    private final Provider<I> mvpInteractorProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SettingPresenter_Factory(Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.mvpInteractorProvider = mvpInteractorProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SettingPresenter<V, I> get() {
        // Each call yields a separate presenter; whether its CompositeDisposable is shared with
        // other objects depends on that provider.
        return newInstance(mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends SettingMvpView, I extends SettingMvpInteractor> SettingPresenter_Factory<V, I> create(Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SettingPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Lets callers build a presenter directly when all three arguments are already available.
     */
    public static <V extends SettingMvpView, I extends SettingMvpInteractor> SettingPresenter<V, I> newInstance(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SettingPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
    }
}
