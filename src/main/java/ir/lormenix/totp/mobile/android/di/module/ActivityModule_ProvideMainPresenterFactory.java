/*
 * Provides MainActivity's presenter, declared as MainMvpPresenter<MainMvpView, MainMvpInteractor>.
 * It takes a MainPresenter from its provider and hands it to ActivityModule.provideMainPresenter.
 * MainActivity injects exactly this interface type into its mPresenter field, so the concrete
 * class stays behind the module call. The static provide method checks the result and throws a
 * NullPointerException on null.
 */
package ir.lormenix.totp.mobile.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpInteractor;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpPresenter;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainMvpView;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainPresenterFactory
    implements Factory<MainMvpPresenter<MainMvpView, MainMvpInteractor>> {
  private final ActivityModule module;

  private final Provider<MainPresenter<MainMvpView, MainMvpInteractor>> presenterProvider;

  public ActivityModule_ProvideMainPresenterFactory(
      ActivityModule module,
      Provider<MainPresenter<MainMvpView, MainMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainMvpPresenter<MainMvpView, MainMvpInteractor> get() {
    // The presenter is resolved before the module runs, so a failure inside
    // presenterProvider.get() surfaces before provideMainPresenter is reached.
    return provideMainPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMainPresenterFactory create(
      ActivityModule module,
      Provider<MainPresenter<MainMvpView, MainMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  public static MainMvpPresenter<MainMvpView, MainMvpInteractor> provideMainPresenter(
      ActivityModule instance, MainPresenter<MainMvpView, MainMvpInteractor> presenter) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
