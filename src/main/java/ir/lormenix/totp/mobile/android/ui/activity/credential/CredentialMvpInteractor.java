/*
 * Declares the data operations the credential presenter may call: fetching channel info, reading
 * users and cards, updating a card and inserting a user, each returned as an RxJava Observable.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.model.channel.ChannelResult;
import ir.lormenix.totp.mobile.android.ui.base.MvpInteractor;

import java.util.List;

public interface CredentialMvpInteractor extends MvpInteractor {

    Observable<ChannelResult> fetchChannels();

    Observable<List<UserEntity>> getUser();

    Observable<Void> updateCard(CardEntity cards);

    Observable<List<CardEntity>> getCards();

    Observable<Long> insertUser(UserEntity userEntity);

}
