/*
 * Bundles the two sets of request-header values the network layer sends, a public set and a
 * protected set, inside one injected singleton. Each set is a plain holder whose Gson
 * @SerializedName names are the keys its values go out under when a request adds the object as
 * headers. Because the holder is a singleton and both nested objects are mutable, a setter call
 * changes the headers of every request built after it.
 */
package ir.lormenix.totp.mobile.android.data.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.lormenix.totp.mobile.android.di.Agent;
import ir.lormenix.totp.mobile.android.di.ApiInfo;
import ir.lormenix.totp.mobile.android.di.AppVersion;
import ir.lormenix.totp.mobile.android.di.OSVersion;
import ir.lormenix.totp.mobile.android.di.Signature;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ApiHeader {

    private PublicApiHeader mPublicApiHeader;
    /**
     * AppApiHelper reads this on every request it builds, so values changed through its setters
     * appear in the next call.
     */
    private ProtectedApiHeader mProtectedApiHeader;

    @Inject
    public ApiHeader(PublicApiHeader mPublicApiHeader,
                     ProtectedApiHeader mProtectedApiHeader) {
        this.mPublicApiHeader = mPublicApiHeader;
        this.mProtectedApiHeader = mProtectedApiHeader;
    }

    public ProtectedApiHeader getProtectedApiHeader() {
        return mProtectedApiHeader;
    }

    public PublicApiHeader getPublicApiHeader() {
        return mPublicApiHeader;
    }

    /**
     * Adds a user_id to the public fields and sends the versions under the keys AppVersion and
     * OSVersion, where the public set uses AppVer and OSVer.
     */
    public static final class ProtectedApiHeader {

        @Expose
        @SerializedName("api_key")
        private String mApiKey;

        /**
         * Boxed Long, so it can be null; Gson leaves null fields out of its output by default, so
         * a null user id produces no user_id key.
         */
        @Expose
        @SerializedName("user_id")
        private Long mUserId;

        @Expose
        @SerializedName("Signature")
        private String mSignature;

        @Expose
        @SerializedName("Agent")
        private String mAgent;

        @Expose
        @SerializedName("AppVersion")
        private String mAppVersion;

        @Expose
        @SerializedName("OSVersion")
        private String mOSVersion;

        /**
         * Stores each value exactly as given, with no null or format checks.
         */
        public ProtectedApiHeader(String mApiKey,
                                  Long mUserId,
                                  String mSignature,
                                  String mAgent,
                                  String mAppVersion,
                                  String mOSVersion) {
            this.mApiKey = mApiKey;
            this.mUserId = mUserId;
            this.mSignature = mSignature;
            this.mAgent = mAgent;
            this.mAppVersion = mAppVersion;
            this.mOSVersion = mOSVersion;
        }

        public String getApiKey() {
            return mApiKey;
        }

        public void setApiKey(String apiKey) {
            this.mApiKey = apiKey;
        }

        public Long getUserId() {
            return mUserId;
        }

        public void setUserId(Long userId) {
            this.mUserId = userId;
        }

        public String getSignature() {
            return mSignature;
        }

        public void setSignature(String signature) {
            this.mSignature = signature;
        }

        public String getAgent() {
            return mAgent;
        }

        public String getAppVersion() {
            return mAppVersion;
        }

        public void setAppVersion(String appVersion) {
            this.mAppVersion = appVersion;
        }

        public String getOSVersion() {
            return mOSVersion;
        }

        public void setOSVersion(String OSVersion) {
            this.mOSVersion = OSVersion;
        }
    }

    public static final class PublicApiHeader {

        @Expose
        @SerializedName("api_key")
        private String mApiKey;

        @Expose
        @SerializedName("Signature")
        private String mSignature;

        @Expose
        @SerializedName("Agent")
        private String mAgent;

        /**
         * Sent under the short key AppVer, unlike ProtectedApiHeader's AppVersion; the OS version
         * below is sent the same way as OSVer.
         */
        @Expose
        @SerializedName("AppVer")
        private String mAppVersion;

        @Expose
        @SerializedName("OSVer")
        private String mOSVersion;

        @Inject
        public PublicApiHeader(@ApiInfo String mApiKey,
                               @Signature String mSignature,
                               @Agent String mAgent,
                               @AppVersion String mAppVersion,
                               @OSVersion String mOSVersion) {
            this.mApiKey = mApiKey;
            this.mSignature = mSignature;
            this.mAgent = mAgent;
            this.mAppVersion = mAppVersion;
            this.mOSVersion = mOSVersion;
        }

        public String getApiKey() {
            return mApiKey;
        }

        public void setApiKey(String apiKey) {
            this.mApiKey = apiKey;
        }

        public String getSignature() {
            return mSignature;
        }

        public void setSignature(String signature) {
            this.mSignature = signature;
        }

        public String getAgent() {
            return mAgent;
        }

        public void setAgent(String agent) {
            this.mAgent = agent;
        }

        public String getAppVersion() {
            return mAppVersion;
        }

        public void setAppVersion(String appVersion) {
            this.mAppVersion = appVersion;
        }

        public String getOSVersion() {
            return mOSVersion;
        }

        public void setOSVersion(String OSVersion) {
            this.mOSVersion = OSVersion;
        }
    }
}
