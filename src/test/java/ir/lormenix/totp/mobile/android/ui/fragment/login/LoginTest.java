/*
 * Robolectric tests of the login screen after registration. They cover password login and its
 * failure counter, fingerprint login including a lost sensor key, lock windows that grow from the
 * fifth to the ninth failure with a wipe on the tenth, and the counter reset after a login past an
 * expired lock. registerAndOpen must run before stored or failedSecondsAgo, since it sets db.
 * Failure states are staged by writing loginTryCount and failedLogin straight into the user row,
 * so no test waits out a real lock.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Jobs 5 and 6 (password and fingerprint login), then the lock windows and the count reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A password the registration policy accepts, used both to register and for every correct
     * login.
     */
    private static final String PW = "Abcdef12";
    private AppDriver app;
    private DaoSession db;

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Launches, registers PW and keeps the app's DaoSession, which the helpers below use to read
     * and rewrite the user row.
     */
    private void registerAndOpen() throws Exception {
        app.launch(null).type("etPassword", PW).type("etRePassword", PW).click("btnConfirm");
        db = ((TotpApp) app.app).getComponent().daoSession();
    }

    /**
     * Uses the same etPassword field and btnConfirm ids as registration; returns the driver so
     * callers can check which activity resulted.
     */
    private AppDriver login(String password) throws Exception {
        return app.type("etPassword", password).click("btnConfirm");
    }

    /** The stored user as the database holds it (as a new process would read it). */
    private UserEntity stored() {
        // Clearing the session's cache makes loadAll read the row from the database instead of
        // returning an entity already held in memory; get(0) throws if no user is stored.
        db.clear();
        return db.getUserEntityDao().loadAll().get(0);
    }

    private void failedSecondsAgo(int count, int seconds) {
        UserEntity user = stored();
        user.setLoginTryCount(count);
        // For example, count 5 and seconds 25 store a failure time of now minus 25000 ms; 1000L
        // makes the product a long before it is subtracted.
        user.setFailedLogin(System.currentTimeMillis() - seconds * 1000L);
        db.getUserEntityDao().update(user);
    }

    @Test
    public void passwordLoginCountsFailuresAndLocksAtFive() throws Exception {
        app = new AppDriver();
        registerAndOpen();
        assertTrue(login(PW).activity instanceof MainActivity);

        // After relaunching to the login screen, confirming with an empty field gives the same
        // data_validation_password_null toast as the wrong passwords below.
        app.launch(null).click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_password_null), app.toast());
        for (int i = 1; i <= 4; i++) login("wrong00" + i);
        assertEquals(app.string(R.string.data_validation_password_null), app.toast());
        // Four failures are counted in the row but do not lock yet.
        assertEquals(4, stored().getLoginTryCount());

        // The fifth failure starts a lock: the five-time toast, a disabled button whose text
        // counts down from "Locked 00:", and the correct password no longer reaching MainActivity.
        login("wrong005");
        assertEquals(app.string(R.string.invalid_password_five_time), app.toast());
        TextView button = (TextView) app.view("btnConfirm");
        assertTrue(button.getText().toString().startsWith("Locked 00:"));
        assertFalse(button.isEnabled());
        assertTrue(login(PW).activity instanceof CredentialActivity);
    }

    @Test
    public void fingerprintLoginAfterEnrolmentFromTheLoginScreen() throws Exception {
        app = new AppDriver();
        ShadowFingerprintManager sensor = Shadow.extract(app.app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        registerAndOpen();
        // Cancel skips enrolment after registration and leads to the login screen; with the
        // password typed, tapping layoutFingerPrint offers enrolment there.
        app.click("btnCancel").type("etPassword", PW).click("layoutFingerPrint");
        assertNotNull(((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentByTag("FingerPrintFragment"));
        app.click("btnConfirm");
        sensor.authenticationSucceeds();
        assertTrue(app.settle().activity instanceof MainActivity);

        // Once enrolled, a later launch logs in with a touch alone, no password typed.
        app.launch(null).click("layoutFingerPrint");
        sensor.authenticationSucceeds();
        assertTrue(app.settle().activity instanceof MainActivity);

        // A new enrolment voids the sensor's key: the dialog says so and closes, and the password still logs in.
        app.app.getSharedPreferences("rxfingerprint_keys", Context.MODE_PRIVATE).edit().clear().commit();
        // The cleared file held the stub RxFingerprint's AES keys, so decryption now finds no key
        // and errors with KeyPermanentlyInvalidatedException, as a new enrolment would cause.
        app.launch(null).click("layoutFingerPrint");
        assertEquals(app.string(R.string.fingerprint_failed), app.toast());
        assertNull(((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentByTag("FingerPrintFragment"));
        assertTrue(login(PW).activity instanceof MainActivity);
    }

    @Test
    public void lockWindowsGrowWithEachFailureAndTheTenthWipes() throws Exception {
        app = new AppDriver();
        registerAndOpen();
        // Lock length in seconds for failure count 5 + i: 30 s, 1 min, 3 min, 30 min and 1 h.
        int[] windows = {30, 60, 180, 1800, 3600};
        int[] messages = {R.string.invalid_password_five_time, R.string.invalid_password_six_time,
                R.string.invalid_password_seven_time, R.string.invalid_password_eight_time,
                R.string.invalid_password_nine_time};
        for (int i = 0; i < 5; i++) {
            // Staged 5 s inside the window, even the correct password is refused with that count's
            // message; e.g. i = 2 stores count 7 failed 175 s ago and expects
            // invalid_password_seven_time.
            failedSecondsAgo(5 + i, windows[i] - 5);
            assertTrue(login(PW).activity instanceof CredentialActivity);
            assertEquals(app.string(messages[i]), app.toast());
            // Staged 2 s past the window, a wrong password is counted again; e.g. i = 2 stores 182
            // s ago and the count rises from 7 to 8.
            failedSecondsAgo(5 + i, windows[i] + 2);
            login("wrong123");
            assertEquals(6 + i, stored().getLoginTryCount());
        }
        // With the count at 10 after the loop, even the correct password gets the ten-time
        // message, the user row is deleted and registration is shown again.
        login(PW);
        assertEquals(app.string(R.string.invalid_password_ten_time), app.toast());
        assertEquals(0, db.getUserEntityDao().count());
        assertNotNull(((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentByTag("RegisterFragment"));
    }

    @Test
    public void successAfterAnExpiredLockResetsTheCount() throws Exception {
        app = new AppDriver();
        registerAndOpen();
        // Count 9 with the last failure 3602 s ago is 2 s past the 3600 s ninth window, so the
        // correct password is accepted.
        failedSecondsAgo(9, 3602);
        assertTrue(login(PW).activity instanceof MainActivity);
        assertEquals(0, stored().getLoginTryCount());
        // Success resets both the count and the failure time to zero.
        assertEquals(0L, (long) stored().getFailedLogin());
        app.launch(null);
        login("wrong123");
        // One new wrong password gives only the plain message, showing the count restarted rather
        // than resuming at 9.
        assertEquals(app.string(R.string.data_validation_password_null), app.toast());
    }
}
