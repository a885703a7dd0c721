/*
 * Declares the actions the settings screen sends to its presenter. It is typed over the settings
 * view and interactor, so a presenter can only be paired with those.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.ui.base.MvpPresenter;

public interface SettingMvpPresenter <V extends SettingMvpView, I extends SettingMvpInteractor>
        extends MvpPresenter<V, I> {

    void onViewPrepared();

    void onDisableFingerPrint();

    void onCredentialClick(String currentPassword, String newPassword);

    void onUpdateUser(UserEntity userEntity);
}
