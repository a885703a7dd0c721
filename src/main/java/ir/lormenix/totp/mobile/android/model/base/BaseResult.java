/*
 * Common response shape that Gson fills from JSON: two description texts keyed responseDescFa and
 * responseDescEn, a numeric resultCode and a message, each reached through plain getters and
 * setters.
 */
package ir.lormenix.totp.mobile.android.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResult {

    @SerializedName("responseDescFa")
    @Expose
    private String responseDescFa;
    @SerializedName("responseDescEn")
    @Expose
    private String responseDescEn;
    @SerializedName("resultCode")
    @Expose
    private int resultCode;
    @SerializedName("message")
    @Expose
    private String message;

    public String getResponseDescFa() {
        return responseDescFa;
    }

    public void setResponseDescFa(String responseDescFa) {
        this.responseDescFa = responseDescFa;
    }

    public String getResponseDescEn() {
        return responseDescEn;
    }

    public void setResponseDescEn(String responseDescEn) {
        this.responseDescEn = responseDescEn;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
