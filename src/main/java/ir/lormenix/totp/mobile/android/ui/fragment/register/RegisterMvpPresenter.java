/*
 * Registration presenter contract; onInsertUser receives the user to save along with the password
 * and its confirmation so they can be validated first.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.ui.base.MvpPresenter;

public interface RegisterMvpPresenter<V extends RegisterMvpView, I extends RegisterMvpInteractor> extends MvpPresenter<V, I> {

    void onInsertUser(UserEntity entity, String pass, String confirmPass);
}
