/*
 * Process-wide holder: getInstance lazily creates one shared object. Callers store and read the
 * two derived password strings through plain setters and getters; the values start out null and
 * are lost when the process ends.
 */
package ir.lormenix.totp.mobile.android.utils;

/**
 * Holds the derived password values of the logged-in user for this process.
 */
public class UserCredential {

    private static UserCredential sInstance;

    private String hashPassword;

    private String encryptedPassword;

    private UserCredential() {
    }

    /**
     * Synchronized so that two threads calling it for the first time cannot create two instances.
     */
    public static synchronized UserCredential getInstance() {
        if (sInstance == null) {
            sInstance = new UserCredential();
        }
        return sInstance;
    }

    public String getHashPassword() {
        return hashPassword;
    }

    public void setHashPassword(String hashPassword) {
        this.hashPassword = hashPassword;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }
}
