/*
 * Gson target for an error body, with one message and a list of coded Message entries; either is
 * null when the body omits it.
 */
package ir.lormenix.totp.mobile.android.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of an HTTP error response.
 */
public class ApiError {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("messages")
    @Expose
    private List<Message> messages;

    public String getMessage() {
        return message;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
