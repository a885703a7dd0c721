/*
 * Adds to MvpPresenter the steps the fingerprint screen drives: view prepared, user updated with a
 * salt, registration finished.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import ir.lormenix.totp.mobile.android.ui.base.MvpPresenter;

public interface FingerPrintMvpPresenter<V extends FingerPrintMvpView, I extends FingerPrintMvpInteractor>
        extends MvpPresenter<V, I> {

    void onViewPrepared();

    void onUpdateUser(String salt);

    void onFingerPrintRegistered();

}
