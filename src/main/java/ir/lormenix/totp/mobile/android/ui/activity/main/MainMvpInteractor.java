/*
 * Data contract for the main presenter: two server calls, for card removal and the update check,
 * plus local reads and writes of users and cards. Each is returned as an Observable that the
 * caller subscribes to.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardRequest;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardResult;
import ir.lormenix.totp.mobile.android.model.update.CheckUpdateResult;
import ir.lormenix.totp.mobile.android.ui.base.MvpInteractor;

import java.util.List;

public interface MainMvpInteractor extends MvpInteractor {

    Observable<RemoveCardResult> removeCard(RemoveCardRequest request);

    Observable<List<UserEntity>> getUser();

    Observable<List<CardEntity>> getCards();

    /**
     * This overload only deletes the local row by PAN and channel id, unlike the request-based
     * removeCard, which calls the server.
     */
    Observable<Void> removeCard(String pan, long channelId);

    Observable<Void> updateCard(CardEntity entity);

    Observable<CheckUpdateResult> checkUpdate();

}
