/*
 * Declares the data operations the settings presenter needs: reading the user and the cards as
 * lists, and writing one user or one card, each returned as an observable.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.ui.base.MvpInteractor;

import java.util.List;

public interface SettingMvpInteractor extends MvpInteractor {

    Observable<List<UserEntity>> getUser();

    Observable<Void> updateUser(UserEntity user);

    Observable<List<CardEntity>> getCards();

    Observable<Void> updateCard(CardEntity cardEntity);
}
