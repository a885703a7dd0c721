/*
 * Callbacks a login presenter uses to drive the screen: fingerprint display and mode, login
 * outcome, lockout and check result.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import ir.lormenix.totp.mobile.android.ui.base.MvpView;

public interface LoginMvpView extends MvpView {
    void openFingerPrintDialog();

    void showFingerPrint(boolean check);

    void enabledFingerPrint(boolean isEnabled);

    void onLoginSuccess();

    void onLoginFailed();

    void onShowFingerPassword(String fingerPrintEncryptedPassword);

    void onLockedTime(long tickTime);

    void onCheckSuccess(String encrypt);
}
