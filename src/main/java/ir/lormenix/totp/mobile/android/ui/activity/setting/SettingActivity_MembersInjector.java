/*
 * Fills the settings activity's presenter field from a provider. The injector keeps the provider,
 * and each injectMembers call asks it for a presenter and assigns it through the static helper.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingMvpPresenter<SettingMvpView, SettingMvpInteractor>> mPresenterProvider;

    public SettingActivity_MembersInjector(Provider<SettingMvpPresenter<SettingMvpView, SettingMvpInteractor>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        // Each call makes a fresh get(), so the provider decides whether activities share a
        // presenter. The field is written directly, so it must stay visible within this package.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingMvpPresenter<SettingMvpView, SettingMvpInteractor>> mPresenterProvider) {
        return new SettingActivity_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(SettingActivity instance, SettingMvpPresenter<SettingMvpView, SettingMvpInteractor> mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
