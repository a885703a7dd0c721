/*
 * Holds one user record: a key, two password strings, three nullable Long login values, a try
 * counter, an int status and registered and locked flags. It has only a full constructor, an empty
 * constructor and plain accessors, with no session link, so callers persist it through the user
 * DAO from DaoSession.
 */
package ir.lormenix.totp.mobile.android.data.database.entity;

public class UserEntity {

    /**
     * Boxed, so unlike ChannelEntity's primitive id this key can be null; the empty constructor
     * leaves it null.
     */
    private Long id;
    private String password;
    private String passwordFinger;
    /**
     * Nullable like preLogin and failedLogin: after the empty constructor all three are null, and
     * unboxing getLastLogin() into a long then throws NullPointerException.
     */
    private Long lastLogin;
    private Long preLogin;
    private Long failedLogin;
    /**
     * After the empty constructor loginTryCount and loginStatus are 0 and registered and locked
     * are false.
     */
    private int loginTryCount;
    private boolean registered;
    private int loginStatus;
    private boolean locked;

    public UserEntity(Long id, String password, String passwordFinger, Long lastLogin, Long preLogin, Long failedLogin, int loginTryCount, boolean registered, int loginStatus, boolean locked) {
        this.id = id;
        this.password = password;
        this.passwordFinger = passwordFinger;
        this.lastLogin = lastLogin;
        this.preLogin = preLogin;
        this.failedLogin = failedLogin;
        this.loginTryCount = loginTryCount;
        this.registered = registered;
        this.loginStatus = loginStatus;
        this.locked = locked;
    }

    public UserEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordFinger() {
        return passwordFinger;
    }

    public void setPasswordFinger(String passwordFinger) {
        this.passwordFinger = passwordFinger;
    }

    public Long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public Long getPreLogin() {
        return preLogin;
    }

    public void setPreLogin(Long preLogin) {
        this.preLogin = preLogin;
    }

    public Long getFailedLogin() {
        return failedLogin;
    }

    public void setFailedLogin(Long failedLogin) {
        this.failedLogin = failedLogin;
    }

    public int getLoginTryCount() {
        return loginTryCount;
    }

    public void setLoginTryCount(int loginTryCount) {
        this.loginTryCount = loginTryCount;
    }

    /**
     * Uses a get prefix rather than is, as getLocked does; callers must use these names.
     */
    public boolean getRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
