/*
 * Screen callbacks a presenter drives: loading indicator, errors and messages by string resource
 * or text, navigation to the credential and main screens, app exit and event tracking.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import androidx.annotation.StringRes;

public interface MvpView {

    void showLoading();

    void hideLoading();

    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(String message, int duration);

    void showMessage(@StringRes int resId);

    void openCredentialActivity();

    void closeApp();

    void eventTracking(String eventCategory);

    void openMainActivity(String message, long id, String title, String description);

}
