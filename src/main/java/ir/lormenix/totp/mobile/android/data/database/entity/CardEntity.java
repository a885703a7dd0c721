/*
 * Plain data holder for one card row, with a getter and a setter for each column. CardEntityDao
 * uses the all-argument constructor when it reads a cursor, and id stays null until an insert
 * assigns the row id.
 */
package ir.lormenix.totp.mobile.android.data.database.entity;

/**
 * Entity mapped to table "CardEntity". channelId joins ChannelEntity.getCards.
 */
public class CardEntity {

    /**
     * Boxed so that null can mean the card is not stored yet. CardEntityDao.hasKey tests this
     * value, and updateKeyAfterInsert sets it.
     */
    private Long id;
    private String title;
    private String pan;
    /**
     * Kept in a NOT NULL INTEGER column and always bound, so an entity made with the no-argument
     * constructor stores 0.
     */
    private long date;
    private String activationCode;
    private String tokenSerial;
    /**
     * Stored as 1 or 0. When it is read back, any nonzero stored value becomes true.
     */
    private boolean marked;
    /**
     * Links the card to its channel; CardEntityDao._queryChannelEntity_Cards selects rows by this
     * value. It is primitive, so it defaults to 0 when the no-argument constructor is used.
     */
    private long channelId;

    public CardEntity(Long id, String title, String pan, long date, String activationCode, String tokenSerial, boolean marked, long channelId) {
        this.id = id;
        this.title = title;
        this.pan = pan;
        this.date = date;
        this.activationCode = activationCode;
        this.tokenSerial = tokenSerial;
        this.marked = marked;
        this.channelId = channelId;
    }

    public CardEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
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

    public boolean getMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }
}
