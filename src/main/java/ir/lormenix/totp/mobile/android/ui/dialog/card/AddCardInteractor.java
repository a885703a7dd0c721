/*
 * Supplies the add-card screen's data operations as RxJava Observables. There are two remote calls
 * through the API helper inherited from BaseInteractor, a local insert through the card
 * repository, and a deferred read of user messages. Both remote calls attach the getIMEI() and
 * getFCMToken() values from the base class. None of the methods subscribes or picks schedulers, so
 * threading is left to the caller.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import android.content.Context;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardRequest;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardResult;
import ir.lormenix.totp.mobile.android.model.channel.ChannelResult;
import ir.lormenix.totp.mobile.android.model.message.UserMessage;
import ir.lormenix.totp.mobile.android.ui.base.BaseInteractor;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class AddCardInteractor extends BaseInteractor implements AddCardMvpInteractor {
    /**
     * The only dependency kept here. The preferences helper, API helper and channel repository are
     * passed to the superclass.
     */
    private CardRepository mCardRepository;

    @Inject
    public AddCardInteractor(PreferencesHelper preferencesHelper,
                             ApiHelper apiHelper,
                             ChannelRepository channelRepository,
                             CardRepository cardRepository) {
        super(preferencesHelper, apiHelper, channelRepository);

        mCardRepository = cardRepository;
    }

    @Override
    public Observable<ChannelResult> fetchChannels() {
        // getIMEI() and getFCMToken() are evaluated when fetchChannels is called, not when the
        // returned Observable is subscribed. The same holds for addCard.
        return getApiHelper().doFetchChannelInfo(getIMEI(), getFCMToken());
    }

    @Override
    public Observable<AddCardResult> addCard(AddCardRequest addCardReq) {
        return getApiHelper().doAddCard(addCardReq, getIMEI(), getFCMToken());
    }

    @Override
    public Observable<Long> insertCard(CardEntity cardEntity) {
        return mCardRepository.insertCard(cardEntity);
    }

    @Override
    public Observable<List<UserMessage>> getUserMessage(Context context) {
        // fromCallable defers the read until subscription and runs it on the subscribing thread.
        // An exception, or a null list, from getUserMessage reaches the subscriber as onError.
        return Observable.fromCallable(new Callable<List<UserMessage>>() {
            @Override
            public List<UserMessage> call() {
                return CommonUtils.getUserMessage(context);
            }
        });
    }
}
