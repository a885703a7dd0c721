/*
 * Keeps the app's settings and account flags in one private SharedPreferences file whose name is
 * injected. Each value has its own key constant. Every setter opens an editor, writes or removes a
 * single key, and commits with apply(), so the new value is visible in memory at once and reaches
 * disk in the background. Every getter reads its key back with a fixed default, so a value that
 * was never written reads as empty text, false, or the OTP defaults 30, 60 and 8.
 */
package ir.lormenix.totp.mobile.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import ir.lormenix.totp.mobile.android.di.ApplicationContext;
import ir.lormenix.totp.mobile.android.di.PreferenceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton in the application graph, so every caller of PreferencesHelper shares this
 * one instance.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * These strings are the actual entry names in the preferences file. Renaming one leaves values
     * saved under the old name unreachable through this class.
     */
    private static final String PREF_IV = "IV";
    private static final String PREF_SALT = "SALT";

    private static final String PREF_MIGRATED = "PREF_MIGRATED";

    private static final String PREF_USER_REGISTERED = "USER_REGISTERED";
    private static final String PREF_FINGER_REGISTERED = "FINGER_REGISTERED";

    private static final String PREF_FCM_TOKEN = "FCM_TOKEN";

    private static final String PREF_IMEI = "PREF_IMEI";

    private static final String PREF_USER_PASSWORD = "USER_PASSWORD";

    private static final String PREF_OTP_TIME_STEP = "TIME_STEP";
    private static final String PREF_OTP_DISPLAY_TIME_STEP = "DISPLAY_TIME_STEP";
    private static final String PREF_OTP_DIGIT_COUNT = "DIGIT_COUNT";

    /**
     * Assigned once in the constructor. Every getter and setter goes through this handle.
     */
    private final SharedPreferences mPrefs;

    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context, @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE limits the file to this app. Asking for the same file name returns the same
        // backing store, so values written here are seen by any other reader of that file.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public Long getUserId() {
        return 0L;
    }

    @Override
    public String getPassword() {
        return mPrefs.getString(PREF_USER_PASSWORD, "");
    }

    @Override
    public void removePassword() {
        // Removing the key, rather than writing empty text, makes getPassword fall back to its ""
        // default.
        mPrefs.edit().remove(PREF_USER_PASSWORD).apply();
    }

    @Override
    public void removeRegistered() {
        // After removal, isRegistered reads false, the same as on a device that never registered.
        mPrefs.edit().remove(PREF_USER_REGISTERED).apply();
    }

    @Override
    public void setRegistered(boolean value) {
        mPrefs.edit().putBoolean(PREF_USER_REGISTERED, value).apply();
    }

    @Override
    public boolean isRegistered() {
        return mPrefs.getBoolean(PREF_USER_REGISTERED, false);
    }

    @Override
    public void setFingerPrintEnabled(boolean value) {
        mPrefs.edit().putBoolean(PREF_FINGER_REGISTERED, value).apply();
    }

    @Override
    public boolean isFingerPrintEnabled() {
        return mPrefs.getBoolean(PREF_FINGER_REGISTERED, false);
    }

    @Override
    public void setFCMToken(String token) {
        mPrefs.edit().putString(PREF_FCM_TOKEN, token).apply();
    }

    @Override
    public String getFCMToken() {
        return mPrefs.getString(PREF_FCM_TOKEN, "");
    }

    @Override
    public void setIMEI(String imei) {
        mPrefs.edit().putString(PREF_IMEI, imei).apply();
    }

    @Override
    public String getIMEI() {
        return mPrefs.getString(PREF_IMEI, "");
    }

    @Override
    public void setSalt(String salt) {
        mPrefs.edit().putString(PREF_SALT, salt).apply();
    }

    @Override
    public String getSalt() {
        return mPrefs.getString(PREF_SALT, "");
    }

    @Override
    public void setIV(String iv) {
        mPrefs.edit().putString(PREF_IV, iv).apply();
    }

    @Override
    public String getIV() {
        return mPrefs.getString(PREF_IV, "");
    }

    @Override
    public void setMigrate(boolean value) {
        mPrefs.edit().putBoolean(PREF_MIGRATED, value).apply();
    }

    @Override
    public boolean isMigrated() {
        return mPrefs.getBoolean(PREF_MIGRATED, false);
    }

    @Override
    public void setTimeStep(int value) {
        mPrefs.edit().putInt(PREF_OTP_TIME_STEP, value).apply();
    }

    @Override
    public int getTimeStep() {
        // Returns 30 until setTimeStep stores a value. Stored values come back as they were
        // written, with no range check, so zero or negative numbers pass through.
        return mPrefs.getInt(PREF_OTP_TIME_STEP, 30);
    }

    @Override
    public void setDisplayTimeStep(int value) {
        mPrefs.edit().putInt(PREF_OTP_DISPLAY_TIME_STEP, value).apply();
    }

    @Override
    public int getDisplayTimeStep() {
        // Default 60 is independent of getTimeStep, so the two keys only stay consistent if
        // callers set both.
        return mPrefs.getInt(PREF_OTP_DISPLAY_TIME_STEP, 60);
    }

    @Override
    public void setDigitCount(int value) {
        mPrefs.edit().putInt(PREF_OTP_DIGIT_COUNT, value).apply();
    }

    @Override
    public int getDigitCount() {
        // Default of 8 applies until setDigitCount stores another count. There is no bound on the
        // stored number.
        return mPrefs.getInt(PREF_OTP_DIGIT_COUNT, 8);
    }
}
