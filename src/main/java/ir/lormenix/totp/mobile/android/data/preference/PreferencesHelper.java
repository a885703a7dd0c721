/*
 * Declares the settings store the app depends on: paired getters and setters for registration,
 * fingerprint, FCM token, IMEI, salt, IV, migration and OTP timing values, plus removal of the
 * password and the registration flag.
 */
package ir.lormenix.totp.mobile.android.data.preference;

import javax.inject.Singleton;

@Singleton
public interface PreferencesHelper {

    Long getUserId();

    String getPassword();

    void removePassword();

    void removeRegistered();

    void setRegistered(boolean value);

    boolean isRegistered();

    void setFingerPrintEnabled(boolean value);

    boolean isFingerPrintEnabled();

    void setFCMToken(String token);

    String getFCMToken();

    void setIMEI(String imei);

    String getIMEI();

    void setSalt(String salt);

    String getSalt();

    void setIV(String value);

    String getIV();

    void setMigrate(boolean value);

    boolean isMigrated();

    void setTimeStep(int value);

    int getTimeStep();

    void setDisplayTimeStep(int value);

    int getDisplayTimeStep();

    void setDigitCount(int value);

    int getDigitCount();

}
