/*
 * Shared data-access layer for presenters. It receives the preference store, network helper and
 * channel repository by injection and forwards each call to one of them without adding logic.
 * Password, registration, fingerprint, FCM token, IMEI, salt, IV, migration, time-step and
 * digit-count values are read and written through PreferencesHelper. Channel rows are inserted and
 * listed through ChannelRepository, whose Observables are returned unchanged.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.ChannelEntity;
import ir.lormenix.totp.mobile.android.data.database.repository.ChannelRepository;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import java.util.List;

import javax.inject.Inject;

public class BaseInteractor implements MvpInteractor {

    /**
     * The preference and network helpers are final; the repository is set once in the constructor
     * but is not declared final.
     */
    private final PreferencesHelper mPreferencesHelper;
    private final ApiHelper mApiHelper;
    private ChannelRepository mChannelRepository;

    /**
     * Dagger supplies the three collaborators. None is checked for null here, so a null dependency
     * fails only when its first delegating method runs.
     */
    @Inject
    public BaseInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper, ChannelRepository channelRepository) {
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
        mChannelRepository = channelRepository;
    }

    @Override
    public ApiHelper getApiHelper() {
        return mApiHelper;
    }

    @Override
    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }

    @Override
    public String getPassword() {
        // Each preference accessor goes through getPreferencesHelper() rather than the field, so a
        // subclass that overrides that getter redirects all of them.
        return getPreferencesHelper().getPassword();
    }

    @Override
    public void removePassword(){
        getPreferencesHelper().removePassword();
    }

    @Override
    public void removeRegistered() {
        getPreferencesHelper().removeRegistered();
    }

    @Override
    public void setFingerPrintEnabled(boolean enabled) {
        getPreferencesHelper().setFingerPrintEnabled(enabled);
    }

    @Override
    public boolean isFingerPrintEnabled() {
        return getPreferencesHelper().isFingerPrintEnabled();
    }

    @Override
    public boolean isRegistered() {
        return getPreferencesHelper().isRegistered();
    }

    @Override
    public void setRegistered(boolean value) {
        getPreferencesHelper().setRegistered(value);
    }

    @Override
    public void setFCMToken(String value) {
        getPreferencesHelper().setFCMToken(value);
    }

    @Override
    public String getFCMToken() {
        return getPreferencesHelper().getFCMToken();
    }

    @Override
    public void setIMEI(String value) {
        getPreferencesHelper().setIMEI(value);
    }

    @Override
    public String getIMEI() {
        return getPreferencesHelper().getIMEI();
    }

    @Override
    public void setSalt(String value) {
        getPreferencesHelper().setSalt(value);
    }

    @Override
    public String getSalt() {
        return getPreferencesHelper().getSalt();
    }

    @Override
    public void setIV(String value) {
        getPreferencesHelper().setIV(value);
    }

    @Override
    public String getIV() {
        return getPreferencesHelper().getIV();
    }

    @Override
    public void setMigrate(boolean value) {
        getPreferencesHelper().setMigrate(value);
    }

    @Override
    public boolean isMigrated() {
        return getPreferencesHelper().isMigrated();
    }

    @Override
    public void setTimeStep(int timeStep) {
        // The value is stored as given, with no range check here.
        getPreferencesHelper().setTimeStep(timeStep);
    }

    @Override
    public int getTimeStep() {
        return getPreferencesHelper().getTimeStep();
    }

    @Override
    public void setDisplayTimeStep(int value) {
        getPreferencesHelper().setDisplayTimeStep(value);
    }

    @Override
    public int getDisplayTimeStep() {
        return getPreferencesHelper().getDisplayTimeStep();
    }

    @Override
    public void setDigitCount(int value) {
        getPreferencesHelper().setDigitCount(value);
    }

    @Override
    public int getDigitCount() {
        return getPreferencesHelper().getDigitCount();
    }

    @Override
    public Observable<Long> insertChannel(ChannelEntity entity) {
        // Returns the repository's Observable for the insert; the Long it emits comes from the
        // repository.
        return mChannelRepository.insert(entity);
    }

    @Override
    public Observable<List<ChannelEntity>> getChannels() {
        // Returns the repository's Observable for the full channel list.
        return mChannelRepository.getAll();
    }
}
