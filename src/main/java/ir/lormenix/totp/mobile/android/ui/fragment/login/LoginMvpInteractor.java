/*
 * Data operations for login: read, insert and update user rows as RxJava Observables, and drop
 * tables.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.ui.base.MvpInteractor;

import java.util.List;

public interface LoginMvpInteractor extends MvpInteractor {
    Observable<Void> updateUser(UserEntity user);

    Observable<List<UserEntity>> getUser();

    Observable<Long> insertUser(UserEntity user);

    void dropTables();
}
