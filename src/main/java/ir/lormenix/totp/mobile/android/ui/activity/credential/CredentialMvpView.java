/*
 * Declares the calls a presenter can make on the credential screen to choose its fragment.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import ir.lormenix.totp.mobile.android.ui.base.MvpView;

public interface CredentialMvpView extends MvpView {

    void onUserCredentialStatus(boolean hasUser);

    void showRegisterFragment();

    void showLoginFragment();

    void showFingerFragment(String password);

}
