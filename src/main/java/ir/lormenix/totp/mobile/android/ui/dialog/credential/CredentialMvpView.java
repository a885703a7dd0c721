/*
 * View contract for the credential dialog that can also open the password policy dialog.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.credential;

import ir.lormenix.totp.mobile.android.ui.base.MvpView;

public interface CredentialMvpView extends MvpView {

    void openPasswordPolicyDialog();

}
