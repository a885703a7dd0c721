/*
 * Tests the settings screen's fingerprint switch and its change-password flow end to end. A shadow
 * fingerprint sensor with hardware and one enrolled finger lets registration turn fingerprint
 * login on. Switching it off, or changing the password, must leave the login screen asking for a
 * typed password. The password change validates its fields, rejects a wrong current password and
 * re-encrypts every stored card under the new password. If any card fails to decrypt, the old
 * password and cards stay as they were.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.di.component.ApplicationComponent;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardServerTest;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Jobs 17 and 18: the fingerprint switch and change password, from the start. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String PW = "Abcdef12";
    /**
     * Passes the password policy like PW, while "abcdefgh" at 234 fails it.
     */
    private static final String NEW = "Newpass34";
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Reads the switch on the settings screen, so it is only valid while SettingActivity is shown.
     */
    private boolean switchOn() {
        return ((CompoundButton) app.view("scFingerPrint")).isChecked();
    }

    /**
     * Registers with the sensor available; the second btnConfirm click acts on the screen the
     * first leads to, and the shadow then reports a successful scan, after which settle must end
     * on the main screen.
     */
    private void registerWithFingerprint() throws Exception {
        ShadowFingerprintManager sensor = Shadow.extract(app.app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        app.launch(null).type("etPassword", PW).type("etRePassword", PW).click("btnConfirm").click("btnConfirm");
        sensor.authenticationSucceeds();
        assertTrue(app.settle().activity instanceof MainActivity);
    }

    /** Off, the login screen's fingerprint area asks for a typed password instead of opening the sensor dialog. */
    private void assertLoginOffersNoSensor() throws Exception {
        app.click("layoutFingerPrint");
        assertNull(((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentByTag("FingerPrintFragment"));
        assertEquals(app.string(R.string.data_validation_password_null), app.toast());
    }

    @Test
    public void switchShowsFingerprintLoginAndTurningItOffEndsSensorLogin() throws Exception {
        app = new AppDriver();
        registerWithFingerprint();
        assertTrue(app.click("btnSetting").activity instanceof SettingActivity);
        assertTrue(switchOn());
        app.click("scFingerPrint");
        assertFalse(switchOn());
        // Relaunches from the start to reach the login screen with the switch's new state.
        app.launch(null);
        assertLoginOffersNoSensor();
    }

    @Test
    public void changeChecksItsFieldsTurnsFingerprintOffAndSwitchCannotTurnItOn() throws Exception {
        app = new AppDriver();
        registerWithFingerprint();
        // "Abc12" is a wrong current password; it gets the same toast as an empty one, and the
        // form stays open for the next attempt.
        app.click("btnSetting").click("btnCredential").type("etPassword", "Abc12").click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_password_null), app.toast());
        // The current password is now right, so the check moves to the new one, and "abcdefgh"
        // opens the policy dialog.
        app.type("etPassword", PW).type("etRePassword", "abcdefgh").type("etNewRePassword", "abcdefgh").click("btnConfirm");
        FragmentManager fm = ((FragmentActivity) app.activity).getSupportFragmentManager();
        assertNotNull(fm.findFragmentByTag("PasswordPolicyDialog"));
        // This btnConfirm belongs to the policy dialog and closes it; etPassword keeps PW, so only
        // the new fields are retyped.
        app.click("btnConfirm");
        assertNull(fm.findFragmentByTag("PasswordPolicyDialog"));
        app.type("etRePassword", NEW).type("etNewRePassword", NEW + "x").click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_password_dis_match), app.toast());
        // A successful change returns to the credential screen with fingerprint login already off.
        assertTrue(app.type("etNewRePassword", NEW).click("btnConfirm").activity instanceof CredentialActivity);
        assertLoginOffersNoSensor();

        // Logs in with NEW and taps the switch; it stays off, since the switch can't turn
        // fingerprint back on after a change.
        app.type("etPassword", NEW).click("btnConfirm").click("btnSetting").click("scFingerPrint");
        assertFalse(switchOn());
    }

    @Test
    public void changePasswordReEncryptsCardsUnderTheNewPassword() throws Exception {
        // The card is added through the form itself, with the title Salary shown above its masked
        // number.
        app = new AppDriver().registerAndLogin(PW).click("btnAddCard")
                .type("etPanSectionOne", "5859").type("etPanSectionTwo", "8312").type("etPanSectionThree", "3456")
                .type("etPanSectionFour", "7890").type("etTokenSerial", "TS1100001")
                .type("etActivationCode", "AC7Q2K9M").type("etTitle", "Salary").click("btnConfirm");
        assertTrue(app.screen(), app.screen().contains("Salary\n  5859-83**-****-7890"));

        // A wrong current password in a well-formed entry gets the same toast, and the change form
        // has to be opened again at 259.
        app.click("btnSetting").click("btnCredential").type("etPassword", "Wrong999")
                .type("etRePassword", NEW).type("etNewRePassword", NEW).click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_password_null), app.toast());
        app.click("btnCredential").type("etPassword", PW)
                .type("etRePassword", NEW).type("etNewRePassword", NEW).click("btnConfirm");
        assertEquals(app.string(R.string.success_request), app.toast());
        assertTrue(app.activity instanceof CredentialActivity);
        ApplicationComponent graph = ((TotpApp) app.app).getComponent();
        graph.daoSession().clear(); // read back from the database, as after the app restarts

        // The old password is refused after the change even with the session cache cleared.
        app.type("etPassword", PW).click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_password_null), app.toast());
        assertTrue(app.type("etPassword", NEW).click("btnConfirm").activity instanceof MainActivity);
        assertTrue(app.screen().contains("Salary\n  5859-83**-****-7890"));
        // Decrypts with the IV from preferences and the hash of the password just logged in with
        // (NEW), which proves the cards were re-encrypted, not just relisted.
        CardEntity card = graph.daoSession().getCardEntityDao().loadAll().get(0);
        AESCrypt aes = new AESCrypt(graph.preferencesHelper().getIV());
        String key = UserCredential.getInstance().getHashPassword();
        assertEquals("5859831234567890 TS1100001 AC7Q2K9M", aes.decrypt(key, card.getPan()) + " "
                + aes.decrypt(key, card.getTokenSerial()) + " " + aes.decrypt(key, card.getActivationCode()));
    }

    @Test
    public void aCardThatDoesNotDecryptLeavesThePasswordAndTheCardsAsTheyWere() throws Exception {
        app = new AppDriver().registerAndLogin(PW);
        AddCardServerTest.addCard(app, "5859831234567890", "TS1100001", "AC7Q2K9M");
        ApplicationComponent graph = ((TotpApp) app.app).getComponent();
        // A card row whose encrypted fields are "AAAA" can't be decrypted under the current key,
        // so re-encryption hits a failure partway through.
        graph.daoSession().getCardEntityDao().insert(new CardEntity(null, "Broken", "AAAA", 0, "AAAA", "AAAA", false, 11));

        app.click("btnSetting").click("btnCredential").type("etPassword", PW)
                .type("etRePassword", NEW).type("etNewRePassword", NEW).click("btnConfirm");
        // The change fails with the default error instead of the success toast.
        assertEquals(app.string(R.string.default_error), app.toast());
        // Clearing the cache and logging in with the old password shows it still works and the
        // good card still decrypts and lists.
        graph.daoSession().clear();
        assertTrue(app.launch(null).type("etPassword", PW).click("btnConfirm").activity instanceof MainActivity);
        assertTrue(app.screen().contains("Salary\n  5859-83**-****-7890"));
    }
}
