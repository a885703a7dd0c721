/*
 * Covers the upgrade of an older install and the integration start. oldInstall writes a plain-text
 * user and card straight through the DAOs and turns fingerprint login on before the first launch,
 * so that launch runs the migration. The tests then check that the stored values are no longer
 * plain, that fingerprint is switched off with a toast, that the old password still logs in and
 * that a second launch leaves the migrated values alone. The integration test launches with intent
 * extras that name the calling bundle.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;
import ir.lormenix.totp.mobile.android.utils.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8 (upgrade of an older install) and its run-once rule, job 2 (integration start). */
@RunWith(RobolectricTestRunner.class)
public class CredentialTest {

    private static final String PW = "Abcdef12", PAN = "5859831234567890";
    private AppDriver app;
    private DaoSession db;
    private PreferencesHelper prefs;

    @After
    public void tearDown() {
        app.close();
    }

    /** What an older version left: plain password and card, fingerprint login on. */
    private void oldInstall() throws Exception {
        // The driver is built without launching, so the rows below are in place before the app's
        // start code first runs.
        app = new AppDriver();
        db = ((TotpApp) app.app).getComponent().daoSession();
        prefs = ((TotpApp) app.app).getComponent().preferencesHelper();
        // The password column holds the plain password, as the older install left it.
        db.getUserEntityDao().insert(new UserEntity(null, PW, null, 0L, 0L, 0L, 0, false, 0, false));
        // A channel 11 card with a plain PAN, activation code and token serial; the upgrade must
        // change all three.
        db.getCardEntityDao().insert(new CardEntity(null, "Salary card", PAN, 0, "AC7Q2K9M", "TS1100001", false, 11));
        prefs.setFingerPrintEnabled(true);
    }

    private AppDriver login() throws Exception {
        return app.type("etPassword", PW).click("btnConfirm");
    }

    @Test
    public void upgradeEncryptsOldDataAndTheOldPasswordStillLogsIn() throws Exception {
        oldInstall();
        app.launch(null);
        // Fingerprint login does not survive the upgrade: the launch toasts that it was lost and
        // turns the preference off.
        assertEquals(app.string(R.string.fingerprint_lost), app.toast());
        assertFalse(prefs.isFingerPrintEnabled());
        CardEntity card = db.getCardEntityDao().loadAll().get(0);
        assertNotEquals(PAN, card.getPan());
        assertNotEquals("AC7Q2K9M", card.getActivationCode());
        assertNotEquals("TS1100001", card.getTokenSerial());

        // The stored values differ from the plain ones, yet the list shows the masked PAN, so the
        // migrated data still decrypts with the old password.
        assertTrue(login().activity instanceof MainActivity);
        // The mask keeps the first six and last four digits: 5859831234567890 shows as
        // 5859-83**-****-7890.
        assertTrue(app.screen().contains("Salary card\n") && app.screen().contains("5859-83**-****-7890"));
    }

    @Test
    public void migrationIsStoredAndRunsOnce() throws Exception {
        oldInstall();
        app.launch(null);
        // db.clear() drops the session's cached entities, so the next loads read the table rather
        // than objects held from before the launch.
        db.clear();
        String pan = db.getCardEntityDao().loadAll().get(0).getPan();
        assertNotEquals(PW, db.getUserEntityDao().loadAll().get(0).getPassword());

        // A second launch must not migrate again: the PAN read after it must equal the one read
        // after the first launch.
        app.launch(null);
        db.clear();
        assertEquals(pan, db.getCardEntityDao().loadAll().get(0).getPan());
        assertTrue(login().activity instanceof MainActivity);
        assertTrue(app.screen().contains("5859-83**-****-7890"));
    }

    @Test
    public void integrationStartPrefillsAddCardAfterLoginAndRefusesUnknownBundles() throws Exception {
        // A bundle that is not in AppConstants.VALID_BUNDLES finishes the start activity at once.
        app = new AppDriver().launch(new Intent().putExtra("totp_bundle", "com.example.other"));
        assertTrue(app.activity.isFinishing());

        // Registers first, so the next integrated launch lands on the login rather than on
        // registration.
        app.launch(null).type("etPassword", PW).type("etRePassword", PW).click("btnConfirm");
        app.launch(new Intent().putExtra("totp_bundle", AppConstants.VALID_BUNDLES[0])
                .putExtra("totp_integrated", PAN).putExtra("totp_integrated_channel", 11)
                .putExtra("totp_integrated_serial", "TS1100001").putExtra("totp_integrated_action", "add"));
        // After login, the add-card form opens filled from the extras: the PAN split into four
        // groups of four, and the serial.
        assertTrue(login().activity instanceof MainActivity);
        String[] ids = {"etPanSectionOne", "etPanSectionTwo", "etPanSectionThree", "etPanSectionFour", "etTokenSerial"};
        String[] values = {"5859", "8312", "3456", "7890", "TS1100001"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], ((TextView) app.view(ids[i])).getText().toString());
        }
    }
}
