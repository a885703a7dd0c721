/*
 * Declares the data operations the add-card presenter can request: fetching channels, adding a
 * card remotely, storing a CardEntity locally, and loading user messages from a Context. Each
 * result is an Observable for the caller to subscribe to.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import android.content.Context;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardRequest;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardResult;
import ir.lormenix.totp.mobile.android.model.channel.ChannelResult;
import ir.lormenix.totp.mobile.android.model.message.UserMessage;
import ir.lormenix.totp.mobile.android.ui.base.MvpInteractor;

import java.util.List;

public interface AddCardMvpInteractor extends MvpInteractor{
    Observable<ChannelResult> fetchChannels();

    Observable<AddCardResult> addCard(AddCardRequest addCardReq);

    Observable<Long> insertCard(CardEntity cardEntity);

    Observable<List<UserMessage>> getUserMessage(Context context);
}
