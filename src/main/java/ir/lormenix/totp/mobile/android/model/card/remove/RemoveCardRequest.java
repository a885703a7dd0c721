/*
 * Request body for removing a card, serialized by Gson under the names in the SerializedName
 * annotations. MainActivity fills the token serial, activation code, channel id and a timestamp in
 * seconds inherited from BaseRequest.
 */
package ir.lormenix.totp.mobile.android.model.card.remove;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.lormenix.totp.mobile.android.model.base.BaseRequest;

public class RemoveCardRequest extends BaseRequest {

    @SerializedName("tokenSerialNo")
    @Expose
    private String tokenSerialNo;
    @SerializedName("activationCode")
    @Expose
    private String activationCode;
    @SerializedName("phoneId")
    @Expose
    private String phoneId;
    /**
     * A primitive long, so when no channel is set it serializes as 0 rather than being left out.
     */
    @SerializedName("channelId")
    @Expose
    private long channelId;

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

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }
}
