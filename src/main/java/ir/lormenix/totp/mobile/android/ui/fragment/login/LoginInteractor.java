/*
 * Gives the login screen access to stored users. Each user method passes the call straight to the
 * injected UserRepository and returns its Observable unchanged, while preferences, network and
 * channel access come from BaseInteractor. Threading is left to the caller, which picks the
 * schedulers and subscribes.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.database.repository.UserRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.ui.base.BaseInteractor;

import java.util.List;

import javax.inject.Inject;

/**
 * Adds user storage access on top of BaseInteractor for the login screen.
 */
public class LoginInteractor extends BaseInteractor implements LoginMvpInteractor {

    private UserRepository mUserRepository;

    @Inject
    public LoginInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper,
                           ChannelRepository channelRepository, UserRepository userRepository) {
        // The three shared dependencies go to the base class; only the user repository is kept
        // here.
        super(preferencesHelper, apiHelper, channelRepository);
        mUserRepository = userRepository;
    }

    @Override
    public Observable<Void> updateUser(UserEntity user) {
        return mUserRepository.updateUser(user);
    }

    @Override
    public Observable<List<UserEntity>> getUser() {
        return mUserRepository.getUser();
    }

    @Override
    public Observable<Long> insertUser(UserEntity user) {
        return mUserRepository.insertUser(user);
    }

    @Override
    public void dropTables() {
        // Returns nothing for a caller to schedule, so it runs on whatever thread calls it.
        mUserRepository.dropUserTables();
    }
}
