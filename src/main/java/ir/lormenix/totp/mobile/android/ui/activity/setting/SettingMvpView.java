/*
 * Lists the calls the settings presenter may make back to its screen.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import ir.lormenix.totp.mobile.android.ui.base.MvpView;

public interface SettingMvpView extends MvpView {

    void onFingerPrintStatus(boolean status);

    void showCredentialDialog();

    void openAboutActivity();
}
