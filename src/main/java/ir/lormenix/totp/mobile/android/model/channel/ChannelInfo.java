/*
 * Holds one channel's settings as Gson reads them from JSON: names, server time, OTP digit count,
 * two time steps and username rules. getChannelEntity() converts them into a ChannelEntity for the
 * database. The class is Serializable, so a whole instance can be placed in a Bundle or Intent.
 * Several fields have only setters and reach other code only through getChannelEntity().
 * MainActivity builds instances with just the channel id set, leaving every other field at its
 * Java default.
 */
package ir.lormenix.totp.mobile.android.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.lormenix.totp.mobile.android.data.database.entity.ChannelEntity;

import java.io.Serializable;

/**
 * One channel of the server's channel list, and the channel a UserCard carries.
 */
public class ChannelInfo implements Serializable {

    @SerializedName("channelId")
    @Expose
    private long channelId;
    @SerializedName("channelNameEN")
    @Expose
    private String channelNameEN;
    @SerializedName("channelNameFA")
    @Expose
    private String channelNameFA;
    /**
     * Reachable only through getChannelEntity(), which copies it into the entity.
     */
    @SerializedName("currentTime")
    @Expose
    private long currentTime;
    /**
     * Zero when the key is missing from the JSON, since Gson leaves primitives at their default.
     */
    @SerializedName("otpDigitCount")
    @Expose
    private int otpDigitCount;
    /**
     * Kept separate from otpTimeStep, and each is copied into the entity on its own.
     */
    @SerializedName("otpDisplayTimeStep")
    @Expose
    private int otpDisplayTimeStep;
    @SerializedName("otpTimeStep")
    @Expose
    private int otpTimeStep;
    @SerializedName("userNameType")
    @Expose
    private String userNameType;
    @SerializedName("userNameCharType")
    @Expose
    private String userNameCharType;
    @SerializedName("userNameMinLength")
    @Expose
    private int userNameMinLength;
    @SerializedName("userNameMaxLength")
    @Expose
    private int userNameMaxLength;

    /**
     * Builds a new ChannelEntity from the current field values on every call, passing them in
     * order from channelId to userNameMaxLength. Any reordering here must match the ChannelEntity
     * constructor's parameter order. String fields are null when the JSON lacked them.
     */
    public ChannelEntity getChannelEntity() {
        return new ChannelEntity(channelId, channelNameEN, channelNameFA, currentTime, otpDigitCount,
                otpDisplayTimeStep, otpTimeStep, userNameType, userNameCharType, userNameMinLength,
                userNameMaxLength);
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setChannelNameEN(String channelNameEN) {
        this.channelNameEN = channelNameEN;
    }

    public String getChannelNameFA() {
        return channelNameFA;
    }

    public void setChannelNameFA(String channelNameFA) {
        this.channelNameFA = channelNameFA;
    }

    public int getOtpDigitCount() {
        return otpDigitCount;
    }

    public void setOtpDigitCount(int otpDigitCount) {
        this.otpDigitCount = otpDigitCount;
    }

    public int getOtpDisplayTimeStep() {
        return otpDisplayTimeStep;
    }

    public void setOtpDisplayTimeStep(int otpDisplayTimeStep) {
        this.otpDisplayTimeStep = otpDisplayTimeStep;
    }

    public int getOtpTimeStep() {
        return otpTimeStep;
    }

    public void setOtpTimeStep(int otpTimeStep) {
        this.otpTimeStep = otpTimeStep;
    }

    public void setUserNameType(String userNameType) {
        this.userNameType = userNameType;
    }

    public void setUserNameCharType(String userNameCharType) {
        this.userNameCharType = userNameCharType;
    }

    public void setUserNameMinLength(int userNameMinLength) {
        this.userNameMinLength = userNameMinLength;
    }

    public void setUserNameMaxLength(int userNameMaxLength) {
        this.userNameMaxLength = userNameMaxLength;
    }
}
