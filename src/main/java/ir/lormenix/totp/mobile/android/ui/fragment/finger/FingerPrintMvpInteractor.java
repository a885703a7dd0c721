/*
 * Declares the user data operations the fingerprint screen needs: reading the stored users as a
 * list and updating one record.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.ui.base.MvpInteractor;

import java.util.List;

public interface FingerPrintMvpInteractor extends MvpInteractor {

    Observable<List<UserEntity>> getUser();

    Observable<Void> updateUser(UserEntity userEntity);

}
