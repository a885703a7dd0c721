/*
 * Base for Gson request bodies; dateAndTime is written under the JSON key dateAndTimeMil.
 */
package ir.lormenix.totp.mobile.android.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @SerializedName("dateAndTimeMil")
    @Expose
    private Long dateAndTime;

    public Long getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(Long dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

}
