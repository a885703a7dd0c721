/*
 * View callbacks for registration: open the password policy dialog, or report that registration
 * finished.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import ir.lormenix.totp.mobile.android.ui.base.MvpView;

public interface RegisterMvpView extends MvpView {

    void openPasswordPolicyDialog();
    void onRegistered();
}
