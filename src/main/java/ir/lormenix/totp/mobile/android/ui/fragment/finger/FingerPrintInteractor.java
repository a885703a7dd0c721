/*
 * Gives the fingerprint screen access to the stored user record. The user repository is kept here,
 * and the preferences, API and channel dependencies are handed to BaseInteractor. Both methods
 * forward to the repository and return its Observable unchanged, so threading and error handling
 * are left to whoever subscribes.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.ui.base.BaseInteractor;

import java.util.List;

import javax.inject.Inject;

public class FingerPrintInteractor extends BaseInteractor
        implements FingerPrintMvpInteractor {

    private UserRepository mUserRepository;

    @Inject
    public FingerPrintInteractor(PreferencesHelper preferencesHelper,
                                 ApiHelper apiHelper,
                                 ChannelRepository channelRepository,
                                 UserRepository userRepository) {
        super(preferencesHelper, apiHelper, channelRepository);
        mUserRepository = userRepository;
    }

    @Override
    public Observable<List<UserEntity>> getUser() {
        // Returns a list, so callers must handle an empty result themselves.
        return mUserRepository.getUser();
    }

    @Override
    public Observable<Void> updateUser(UserEntity userEntity) {
        return mUserRepository.updateUser(userEntity);
    }

}
