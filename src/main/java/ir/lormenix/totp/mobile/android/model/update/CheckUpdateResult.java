/*
 * Holds the server's answer to an update check: two flags, a version string, a download url and a
 * message text. Gson sets all of them, and they are only read through getters.
 */
package ir.lormenix.totp.mobile.android.model.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.lormenix.totp.mobile.android.model.base.BaseResult;

public class CheckUpdateResult extends BaseResult {

    /**
     * Both flags default to false when absent, so a reply without them reads as no update.
     */
    @SerializedName("forceUpdate")
    @Expose
    private boolean forceUpdate;
    @SerializedName("newVersionIsAvailable")
    @Expose
    private boolean newVersionIsAvailable;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("contentMessage")
    @Expose
    private String contentMessage;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isNewVersionIsAvailable() {
        return newVersionIsAvailable;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContentMessage() {
        return contentMessage;
    }
}
