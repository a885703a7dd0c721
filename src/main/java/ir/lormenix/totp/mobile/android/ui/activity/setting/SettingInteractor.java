/*
 * Gives the settings screen its data access. User and card reads and writes go straight to the two
 * repositories, while the preferences, API and channel helpers go to the base class. Each method
 * returns the repository's observable unchanged, so threading and error handling are left to
 * whoever subscribes.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.database.repository.CardRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.ui.base.BaseInteractor;

import java.util.List;

import javax.inject.Inject;

public class SettingInteractor extends BaseInteractor implements SettingMvpInteractor {

    /**
     * Held here rather than in the base class, whose constructor only takes the preferences, API
     * and channel dependencies.
     */
    private CardRepository mCardRepository;
    private UserRepository mUserRepository;

    @Inject
    public SettingInteractor(PreferencesHelper preferencesHelper,
                             ApiHelper apiHelper, ChannelRepository channelRepository,
                             UserRepository userRepository, CardRepository cardRepository) {
        super(preferencesHelper, apiHelper, channelRepository);
        this.mUserRepository = userRepository;
        this.mCardRepository = cardRepository;
    }

    @Override
    public Observable<List<UserEntity>> getUser() {
        // Returns a list; the presenter reads only its first entry, as the current user.
        return mUserRepository.getUser();
    }

    @Override
    public Observable<Void> updateUser(UserEntity user) {
        return mUserRepository.updateUser(user);
    }

    @Override
    public Observable<List<CardEntity>> getCards() {
        return mCardRepository.getCards();
    }

    @Override
    public Observable<Void> updateCard(CardEntity cardEntity) {
        return mCardRepository.updateCard(cardEntity);
    }
}
