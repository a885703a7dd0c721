/*
 * Holds one card with a title, pan and pin strings, active and marked flags, an activation code, a
 * token serial and a ChannelInfo. It has no JSON annotations and is Serializable; Java
 * serialization of an instance whose channel is non-null succeeds only if ChannelInfo is
 * Serializable too.
 */
package ir.lormenix.totp.mobile.android.model.card;

import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;

import java.io.Serializable;

public class UserCard implements Serializable {

    private String title;

    private String pan;

    private String pin;

    private boolean isActive;

    private boolean isMarked;

    private String activationCode;

    private String tokenSerial;

    private ChannelInfo channel;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The setter is named setActive but writes the isActive field; the boolean getters follow the
     * isX pattern.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setMarked(boolean marked) {
        isMarked = marked;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getTokenSerial() {
        return tokenSerial;
    }

    public void setTokenSerial(String tokenSerial) {
        this.tokenSerial = tokenSerial;
    }

    /**
     * The only constructor takes every field, so there is no no-arg constructor; all values, nulls
     * included, are stored as given without checks.
     */
    public UserCard(String title, String pan, String pin, boolean isActive, boolean isMarked, String activationCode, String tokenSerial, ChannelInfo channel) {
        this.title = title;
        this.pan = pan;
        this.pin = pin;
        this.isActive = isActive;
        this.isMarked = isMarked;
        this.activationCode = activationCode;
        this.tokenSerial = tokenSerial;
        this.channel = channel;
    }

    public ChannelInfo getChannel() {
        return channel;
    }

    public void setChannel(ChannelInfo channel) {
        this.channel = channel;
    }
}
