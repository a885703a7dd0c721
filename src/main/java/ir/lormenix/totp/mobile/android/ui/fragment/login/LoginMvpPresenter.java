/*
 * Presenter contract for the login screen: entry points for view setup, password and fingerprint
 * actions, forgot-password and saving user rows.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.ui.base.MvpPresenter;

public interface LoginMvpPresenter<V extends LoginMvpView, I extends LoginMvpInteractor>
        extends MvpPresenter<V, I> {

    void onViewPrepared();

    void onLoginClick(String password);

    void onInsertUser(UserEntity user);

    void onUpdateUser(UserEntity user);

    void onCheckClick(String password);

    void onFingerPrintRegistered();

    void onFingerPrintStatus();

    void onForgotPassword();
}
