/*
 * Connects the main screen's presenter to its data sources. Card removal and the update check go
 * to the server through the inherited ApiHelper, together with the IMEI and FCM token. Reading
 * users and cards, and deleting or updating a card, go to the local repositories. Each method
 * forwards to a single call and returns that Observable unchanged, so the caller chooses the
 * threads and subscribes.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardRequest;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardResult;
import ir.lormenix.totp.mobile.android.model.update.CheckUpdateResult;
import ir.lormenix.totp.mobile.android.ui.base.BaseInteractor;

import java.util.List;

import javax.inject.Inject;

/**
 * The base class holds the preferences, the API helper and the channel repository, so only the
 * card and user repositories are kept here.
 */
public class MainInteractor extends BaseInteractor implements MainMvpInteractor {
    private CardRepository mCardRepository ;
    private UserRepository mUserRepository ;

    @Inject
    public MainInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper, ChannelRepository channelRepository, CardRepository cardRepository, UserRepository userRepository) {
        super(preferencesHelper, apiHelper, channelRepository);
        mCardRepository = cardRepository ;
        mUserRepository = userRepository ;
    }

    @Override
    public Observable<RemoveCardResult> removeCard(RemoveCardRequest request) {
        // The IMEI and FCM token are read from the base class on every call and passed beside the
        // request, not stored inside it.
        return getApiHelper().doRemoveCard(request, getIMEI(), getFCMToken());
    }

    @Override
    public Observable<List<UserEntity>> getUser() {
        return mUserRepository.getUser() ;
    }

    @Override
    public Observable<List<CardEntity>> getCards() {
        return mCardRepository.getCards() ;
    }

    @Override
    public Observable<Void> removeCard(String pan, long channelId) {
        // deleteCard receives both the PAN and the channel id, so the row is chosen by the pair
        // rather than by the PAN alone.
        return mCardRepository.deleteCard(pan ,channelId) ;
    }

    @Override
    public Observable<Void> updateCard(CardEntity entity) {
        return mCardRepository.updateCard(entity);
    }

    @Override
    public Observable<CheckUpdateResult> checkUpdate() {
        return getApiHelper().doCheckUpdate(getIMEI(), getFCMToken());
    }


}
