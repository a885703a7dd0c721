/*
 * Holds one channel row's settings. Once a session is attached, it lazily loads the channel's
 * cards and forwards delete, refresh and update to the channel DAO. The DAO builds it with the
 * eleven-argument constructor or refills it through the setters, and calls __setDaoSession when
 * attaching it. getChannelInfo copies every field except currentTime into a new ChannelInfo. The
 * relation and DAO calls throw DaoException until a non-null session has been set.
 */
package ir.lormenix.totp.mobile.android.data.database.entity;

import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ChannelEntity".
 */
public class ChannelEntity {

    /**
     * Primitive key, so it is never null. It is written to column _id, and updateKeyAfterInsert
     * overwrites it with the row id SQLite reports.
     */
    private long id;
    private String channelNameEN;
    private String channelNameFA;
    /**
     * Stored in its own NOT NULL column, but getChannelInfo does not copy it.
     */
    private long currentTime;
    private int otpDigitCount;
    private int otpDisplayTimeStep;
    private int otpTimeStep;
    private String userNameType;
    private String userNameCharType;
    private int userNameMinLength;
    private int userNameMaxLength;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ChannelEntityDao myDao;

    /**
     * Null means the cards are not loaded yet or were reset; getCards fills it from the card DAO.
     */
    private List<CardEntity> cards;

    /**
     * Parameter order matches column order 0..10, which readEntity relies on when it passes cursor
     * values positionally.
     */
    public ChannelEntity(long id, String channelNameEN, String channelNameFA, long currentTime, int otpDigitCount, int otpDisplayTimeStep, int otpTimeStep, String userNameType, String userNameCharType, int userNameMinLength, int userNameMaxLength) {
        this.id = id;
        this.channelNameEN = channelNameEN;
        this.channelNameFA = channelNameFA;
        this.currentTime = currentTime;
        this.otpDigitCount = otpDigitCount;
        this.otpDisplayTimeStep = otpDisplayTimeStep;
        this.otpTimeStep = otpTimeStep;
        this.userNameType = userNameType;
        this.userNameCharType = userNameCharType;
        this.userNameMinLength = userNameMinLength;
        this.userNameMaxLength = userNameMaxLength;
    }

    /**
     * Leaves id and every int at 0 and every string at null until setters or readEntity fill them.
     */
    public ChannelEntity() {
    }

    /**
     * Builds a fresh ChannelInfo on every call, so changing the result does not change this
     * entity; id becomes channelId.
     */
    public ChannelInfo getChannelInfo() {
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setChannelId(id);
        channelInfo.setChannelNameEN(channelNameEN);
        channelInfo.setChannelNameFA(channelNameFA);
        channelInfo.setOtpDigitCount(otpDigitCount);
        channelInfo.setOtpDisplayTimeStep(otpDisplayTimeStep);
        channelInfo.setOtpTimeStep(otpTimeStep);
        channelInfo.setUserNameType(userNameType);
        channelInfo.setUserNameMaxLength(userNameMaxLength);
        channelInfo.setUserNameMinLength(userNameMinLength);
        channelInfo.setUserNameCharType(userNameCharType);
        return channelInfo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getChannelNameEN() {
        return channelNameEN;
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

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getOtpDigitCount() {
        return otpDigitCount;
    }

    public void setOtpDigitCount(int otpDigitCount) {
        this.otpDigitCount = otpDigitCount;
    }

    /**
     * The field is an int, so this widens it to long; the DAO binds it with bindLong either way.
     */
    public long getOtpDisplayTimeStep() {
        return otpDisplayTimeStep;
    }

    public void setOtpDisplayTimeStep(int otpDisplayTimeStep) {
        this.otpDisplayTimeStep = otpDisplayTimeStep;
    }

    /**
     * Same int-to-long widening as getOtpDisplayTimeStep.
     */
    public long getOtpTimeStep() {
        return otpTimeStep;
    }

    public void setOtpTimeStep(int otpTimeStep) {
        this.otpTimeStep = otpTimeStep;
    }

    public String getUserNameType() {
        return userNameType;
    }

    public void setUserNameType(String userNameType) {
        this.userNameType = userNameType;
    }

    public String getUserNameCharType() {
        return userNameCharType;
    }

    public void setUserNameCharType(String userNameCharType) {
        this.userNameCharType = userNameCharType;
    }

    public int getUserNameMinLength() {
        return userNameMinLength;
    }

    public void setUserNameMinLength(int userNameMinLength) {
        this.userNameMinLength = userNameMinLength;
    }

    public int getUserNameMaxLength() {
        return userNameMaxLength;
    }

    public void setUserNameMaxLength(int userNameMaxLength) {
        this.userNameMaxLength = userNameMaxLength;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     * make changes to the target entity.
     */
    public List<CardEntity> getCards() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // stored, and later callers all get that same list.
        if (cards == null) {
            final DaoSession daoSession = this.daoSession;
            // The session is null until __setDaoSession receives a non-null session, for example
            // on an entity made with new.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardEntityDao targetDao = daoSession.getCardEntityDao();
            // Asks the card DAO for the cards linked to this channel's id; an id of 0 is queried
            // like any other.
            List<CardEntity> cardsNew = targetDao._queryChannelEntity_Cards(this.id);
            synchronized (this) {
                if (cards == null) {
                    cards = cardsNew;
                }
            }
        }
        return cards;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCards() {
        // Synchronised like the assignment in getCards, so a reset cannot land between its null
        // check and its store; the next getCards queries again.
        cards = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession; the same check guards refresh and update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both fields become null, so delete, refresh, update
        // and an unloaded getCards throw DaoException.
        myDao = daoSession != null ? daoSession.getChannelEntityDao() : null;
    }

}
