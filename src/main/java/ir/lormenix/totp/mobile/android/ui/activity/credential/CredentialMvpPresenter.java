/*
 * Declares what CredentialActivity asks of its presenter: device ID registration, view
 * preparation, channel and FCM token fetches, and bundle validation.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import ir.lormenix.totp.mobile.android.ui.base.MvpPresenter;

public interface CredentialMvpPresenter<V extends CredentialMvpView, I extends CredentialMvpInteractor>
        extends MvpPresenter<V, I> {

    void onRegisterIMEI(String IMEI);

    void onViewPrepared();

    void getChannelInfo();

    void onFetchFCMToken();

    boolean isValidBundle(String sourceBundle);

}
