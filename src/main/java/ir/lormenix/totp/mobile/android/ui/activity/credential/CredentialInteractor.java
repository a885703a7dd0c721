/*
 * Serves the credential presenter with channel info from the network API and with users and cards
 * from local repositories. Each method hands back the RxJava Observable from the underlying helper
 * or repository without transforming it. The preference helper, API helper and channel repository
 * are kept by BaseInteractor, while the user and card repositories are held here.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.model.channel.ChannelResult;
import ir.lormenix.totp.mobile.android.ui.base.BaseInteractor;

import java.util.List;

import javax.inject.Inject;

public class CredentialInteractor extends BaseInteractor implements CredentialMvpInteractor {

    private UserRepository mUserRepository;
    private CardRepository mCardRepository;

    /**
     * The first three dependencies go to BaseInteractor; only the user and card repositories are
     * stored in this class.
     */
    @Inject
    public CredentialInteractor(PreferencesHelper preferencesHelper,
                                ApiHelper apiHelper,
                                ChannelRepository channelRepository,
                                UserRepository userRepository,
                                CardRepository cardRepository) {
        super(preferencesHelper, apiHelper, channelRepository);
        this.mUserRepository = userRepository;
        this.mCardRepository = cardRepository;
    }

    @Override
    public Observable<ChannelResult> fetchChannels() {
        // The device ID and FCM token come from BaseInteractor's getters and are read when
        // fetchChannels is called, not when the returned Observable is subscribed.
        return getApiHelper()
                .doFetchChannelInfo(getIMEI(),
                        getFCMToken());
    }

    @Override
    public Observable<List<UserEntity>> getUser() {
        return mUserRepository.getUser();
    }

    @Override
    public Observable<Void> updateCard(CardEntity cards) {
        return mCardRepository.updateCard(cards);
    }

    @Override
    public Observable<List<CardEntity>> getCards() {
        return mCardRepository.getCards();
    }

    @Override
    public Observable<Long> insertUser(UserEntity userEntity) {
        return mUserRepository.insertUser(userEntity);
    }

}
