/*
 * Lists the callbacks the presenter uses to drive the add-card dialog: closing it, reporting an
 * added card, refreshing channels and showing user messages.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.model.message.UserMessage;
import ir.lormenix.totp.mobile.android.ui.base.MvpView;

import java.util.List;

public interface AddCardMvpView extends MvpView {
    void dismissDialog();

    void onAddedCard();

    void updateChannelsList(List<ChannelInfo> channelList);

    void onShowMessaged(List<UserMessage> result);
}
