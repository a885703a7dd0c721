/*
 * Robolectric test of the registration form. The all-lower-case "abcdefgh" opens
 * PasswordPolicyDialog. Repeats that differ in a digit or only in letter case store nothing. A
 * matching "Abcdef12" stores one user, marks the app registered and shows LoginFragment. The
 * stored password must equal the AES encryption, under the stored IV, of the salted hash from
 * CommonUtils.generatePassword.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntityDao;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: register (policy, mismatch, stored encrypted as login checks it; no sensor: login screen). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void registerChecksPolicyAndMatchThenStoresEncryptedUser() throws Exception {
        app = new AppDriver().launch(null);
        FragmentManager fm = ((androidx.fragment.app.FragmentActivity) app.activity).getSupportFragmentManager();
        UserEntityDao users = ((TotpApp) app.app).getComponent().daoSession().getUserEntityDao();
        PreferencesHelper prefs = ((TotpApp) app.app).getComponent().preferencesHelper();

        app.type("etPassword", "abcdefgh").type("etRePassword", "abcdefgh").click("btnConfirm");
        assertNotNull(fm.findFragmentByTag("PasswordPolicyDialog"));
        // The dialog's btnConfirm dismisses it; Abcdef13 differs from Abcdef12 in one digit and
        // must give the mismatch toast.
        app.click("btnConfirm").type("etPassword", "Abcdef12").type("etRePassword", "Abcdef13").click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_password_dis_match), app.toast());
        assertEquals(0, users.count());
        // Only the repeat field is retyped; ABCDEF12 differs from Abcdef12 only in case and must
        // still be refused, so the match check is case-sensitive.
        app.type("etRePassword", "ABCDEF12").click("btnConfirm");
        assertEquals(0, users.count());

        app.type("etRePassword", "Abcdef12").click("btnConfirm");
        // The expected value is rebuilt from the stored salt and IV with the same helpers, so the
        // test checks that registration stores what login will recompute, not a fixed string.
        String hash = CommonUtils.generatePassword(prefs.getSalt(), "Abcdef12");
        assertEquals(new AESCrypt(prefs.getIV()).encrypt(hash, "Abcdef12"), users.loadAll().get(0).getPassword());
        assertTrue(prefs.isRegistered());
        assertNotNull(fm.findFragmentByTag("LoginFragment"));
    }
}
