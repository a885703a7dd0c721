package ir.lormenix.totp.mobile.android.model.message;

/**
 * A bank SMS read for its activation code. The card pan and national code are "" when the
 * message holds none.
 */
public class UserMessage {

    private String cardPan;

    private String nationalCode;

    private String activationCode;

    public UserMessage(String cardPan, String nationalCode, String activationCode) {
        this.cardPan = cardPan;
        this.nationalCode = nationalCode;
        this.activationCode = activationCode;
    }

    public String getCardPan() {
        return cardPan;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getActivationCode() {
        return activationCode;
    }
}
