/*
 * One entry in ApiError's messages list: an integer code, 0 when missing, and its text.
 */
package ir.lormenix.totp.mobile.android.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("text")
    @Expose
    private String text;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
