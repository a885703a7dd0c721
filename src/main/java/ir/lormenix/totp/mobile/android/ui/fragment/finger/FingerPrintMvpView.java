/*
 * Lets the presenter ask the view to open the fingerprint dialog.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import ir.lormenix.totp.mobile.android.ui.base.MvpView;

public interface FingerPrintMvpView extends MvpView {

    void openFingerPrintDialog();

}
