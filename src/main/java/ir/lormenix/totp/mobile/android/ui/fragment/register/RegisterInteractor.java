/*
 * Registration data access: the preference, network and channel dependencies go up to
 * BaseInteractor, and a user repository is kept here. insertUser hands the entity straight to that
 * repository and returns its Observable, which emits a Long.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.ui.base.BaseInteractor;

import javax.inject.Inject;

public class RegisterInteractor extends BaseInteractor implements RegisterMvpInteractor {

    /**
     * Set once in the constructor and used only by insertUser.
     */
    private UserRepository mUserRepository;

    @Inject
    public RegisterInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper, ChannelRepository channelRepository, UserRepository userRepository) {
        super(preferencesHelper, apiHelper, channelRepository);
        this.mUserRepository = userRepository;
    }

    @Override
    public Observable<Long> insertUser(UserEntity userEntity) {
        return mUserRepository.insertUser(userEntity);
    }
}
