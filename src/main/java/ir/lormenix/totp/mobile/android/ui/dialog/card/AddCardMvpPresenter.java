/*
 * Lists the actions the add-card view hands to its presenter, typed by view and interactor. These
 * cover channel selection and display, preparing with a Context, submitting a request with card,
 * channel and serial data, and inserting a CardEntity.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import android.content.Context;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.model.card.UserCard;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardRequest;
import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.ui.base.MvpPresenter;

public interface AddCardMvpPresenter<V extends AddCardMvpView, I extends AddCardMvpInteractor>
        extends MvpPresenter<V, I>{
    void onChannelInfoClick();

    void onViewPrepared(Context context);

    void addCardClick(AddCardRequest addCardReq, UserCard cardInfo, ChannelInfo channelInfo, String tempSerialChannel);

    void onInsertCardClick(CardEntity cardEntity);

    void showChannels();
}
