/*
 * Request body that extends BaseRequest, so the dateAndTimeMil timestamp is sent alongside
 * loginId, tokenSerialNo, activationCode, phoneId and channelId. Gson maps each field to the JSON
 * key in its @SerializedName annotation.
 */
package ir.lormenix.totp.mobile.android.model.card.add;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.lormenix.totp.mobile.android.model.base.BaseRequest;

public class AddCardRequest extends BaseRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("tokenSerialNo")
    @Expose
    private String tokenSerialNo;
    /**
     * String fields left null are dropped from the JSON, since Gson skips nulls unless configured
     * to serialize them.
     */
    @SerializedName("activationCode")
    @Expose
    private String activationCode;
    @SerializedName("phoneId")
    @Expose
    private String phoneId;
    /**
     * Primitive long, so an unset channelId is written as 0 rather than omitted.
     */
    @SerializedName("channelId")
    @Expose
    private long channelId;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getTokenSerialNo() {
        return tokenSerialNo;
    }

    public void setTokenSerialNo(String tokenSerialNo) {
        this.tokenSerialNo = tokenSerialNo;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }
}
