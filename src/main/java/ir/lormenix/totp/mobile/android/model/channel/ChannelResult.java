/*
 * Server reply that lists channels. Gson fills channelList, which stays null if the JSON has no
 * such key, and getChannelList returns that same list object.
 */
package ir.lormenix.totp.mobile.android.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.lormenix.totp.mobile.android.model.base.BaseResult;

import java.util.List;

public class ChannelResult extends BaseResult {

    @SerializedName("channelList")
    @Expose
    private List<ChannelInfo> channelList;

    public List<ChannelInfo> getChannelList() {
        return channelList;
    }
}
