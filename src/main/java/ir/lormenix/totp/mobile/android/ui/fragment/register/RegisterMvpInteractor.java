/*
 * Registration data contract: on top of MvpInteractor it adds only insertUser, whose Observable
 * emits a Long.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.ui.base.MvpInteractor;

public interface RegisterMvpInteractor extends MvpInteractor {

    Observable<Long> insertUser(UserEntity entity);
}
