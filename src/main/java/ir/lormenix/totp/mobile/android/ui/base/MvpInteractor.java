/*
 * Defines the data side of an MVP screen: access to the API and preferences helpers, stored
 * settings read and written as get and set pairs (fingerprint flag, salt, IV, migration flag, time
 * steps, digit count, registration flag, IMEI, FCM token), password and registration removal, and
 * channel storage exposed as RxJava Observables.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.data.database.entity.ChannelEntity;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;

import java.util.List;

public interface MvpInteractor {

    ApiHelper getApiHelper();

    PreferencesHelper getPreferencesHelper();

    boolean isFingerPrintEnabled();

    void setFingerPrintEnabled(boolean enable);

    String getSalt();

    void setSalt(String salt);

    String getIV();

    boolean isMigrated();

    void setMigrate(boolean enable);

    void setIV(String iv);

    int getTimeStep();

    void setTimeStep(int timeStep);

    int getDisplayTimeStep();

    void setDisplayTimeStep(int displayTimeStep);

    int getDigitCount();

    void setDigitCount(int digitCount);

    /**
     * The password has only a getter and a remover here; this interface declares no setter for it.
     */
    String getPassword();

    void removePassword();

    void removeRegistered();

    void setIMEI(String IMEI);

    String getIMEI();

    void setFCMToken(String FCMToken);

    String getFCMToken();

    boolean isRegistered();

    void setRegistered(boolean enable);

    Observable<Long> insertChannel(ChannelEntity channelEntity);

    Observable<List<ChannelEntity>> getChannels();
}
