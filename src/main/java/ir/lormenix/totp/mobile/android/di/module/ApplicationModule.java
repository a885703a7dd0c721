/*
 * Binds application-wide objects for Dagger: the Application itself, qualified String values
 * (signature, OS version, agent, API key, app version, database name and preference name), and
 * singleton instances of the preferences helper, API helper, protected API header and database
 * session. Several bindings feed each other. The protected header is built from the qualified
 * strings plus the user id read from PreferencesHelper, and the database session opens its
 * writable database using the app signature. The module holds only the Application passed to its
 * constructor.
 */
package ir.lormenix.totp.mobile.android.di.module;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import dagger.Module;
import dagger.Provides;

import ir.lormenix.totp.mobile.android.data.database.DbOpenHelper;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoMaster;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;
import ir.lormenix.totp.mobile.android.data.network.ApiHeader;
import ir.lormenix.totp.mobile.android.data.network.ApiHelper;
import ir.lormenix.totp.mobile.android.data.network.AppApiHelper;
import ir.lormenix.totp.mobile.android.data.preference.AppPreferencesHelper;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.di.Agent;
import ir.lormenix.totp.mobile.android.di.ApiInfo;
import ir.lormenix.totp.mobile.android.di.AppVersion;
import ir.lormenix.totp.mobile.android.di.ApplicationContext;
import ir.lormenix.totp.mobile.android.di.DatabaseInfo;
import ir.lormenix.totp.mobile.android.di.OSVersion;
import ir.lormenix.totp.mobile.android.di.PreferenceInfo;
import ir.lormenix.totp.mobile.android.di.Signature;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    /**
     * The module's only state; every context-related binding returns it or derives from it.
     */
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    /**
     * Built once per singleton component, so the user id is whatever getUserId() returned at that
     * first construction.
     */
    @Provides
    @Singleton
    ApiHeader.ProtectedApiHeader provideProtectedApiHeader(@ApiInfo String apiKey,
                                                           PreferencesHelper appPreferencesHelper,
                                                           @Signature String signature,
                                                           @Agent String agent,
                                                           @AppVersion String appVersion,
                                                           @OSVersion String osVersion) {
        return new ApiHeader.ProtectedApiHeader(apiKey, appPreferencesHelper.getUserId(), signature, agent, appVersion, osVersion);
    }

    @Provides
    @Signature
    String provideSignature() {
        Context applicationContext = provideApplication().getApplicationContext();
        return CommonUtils.getAppSignature(applicationContext);
    }


    @Provides
    @OSVersion
    String provideOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession(DbOpenHelper dbOpenHelper) {
        // The database is encrypted with the app signature as its password
        DaoMaster daoMaster = new DaoMaster(dbOpenHelper.getEncryptedWritableDb(CommonUtils.getAppSignature(provideApplication().getApplicationContext())));
        return daoMaster.newSession();
    }

    @Provides
    @Agent
    String provideAgent() {
        return "ANDROID";
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @ApiInfo
    String provideApiKey() {
        return "";
    }

    @Provides
    @AppVersion
    String provideAppVersion() {
        return "2.1.1";
    }


    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        return "tejarat.db";
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return "tejarat_pref";
    }

    /**
     * Binds the PreferencesHelper interface to AppPreferencesHelper. The protected API header
     * reads the user id from this same singleton.
     */
    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    /**
     * Unqualified, so any plain String injection point in this component receives this value.
     */
    @Provides
    String providePushToken() {
        return "";
    }
}
