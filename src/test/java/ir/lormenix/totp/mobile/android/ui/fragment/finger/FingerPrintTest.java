/*
 * Robolectric test of fingerprint enrolment straight after registration. A shadowed sensor
 * reporting hardware and one enrolled finger makes registration show FingerPrintFragment instead
 * of the login screen. A failed touch must toast fingerprint_failed without ending enrolment. A
 * later successful touch must open MainActivity, set the fingerprint-enabled preference and store
 * a fingerprint ciphertext on the user row.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.di.component.ApplicationComponent;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Job 4: fingerprint enrolment after registering on a device with a sensor. */
@RunWith(RobolectricTestRunner.class)
public class FingerPrintTest {

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void enrolmentStoresSensorCiphertextAndOpensMain() throws Exception {
        app = new AppDriver();
        // The sensor has to be set up before launch: registration offers fingerprint enrolment
        // only when the device reports hardware and an enrolled finger; RegisterTest, with no
        // sensor set, ends on the login fragment.
        ShadowFingerprintManager sensor = Shadow.extract(app.app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        app.launch(null).type("etPassword", "Abcdef12").type("etRePassword", "Abcdef12").click("btnConfirm");
        assertNotNull(((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentByTag("FingerPrintFragment"));

        // Confirm starts the sensor-backed encryption; authenticationFails and
        // authenticationSucceeds then fire the callbacks of that one pending authentication.
        app.click("btnConfirm");
        sensor.authenticationFails();
        assertEquals(app.string(R.string.fingerprint_failed), app.settle().toast());
        // The earlier failure did not end the authentication, so this success still completes the
        // same enrolment.
        sensor.authenticationSucceeds();
        app.settle();

        ApplicationComponent graph = ((TotpApp) app.app).getComponent();
        assertTrue(app.activity instanceof MainActivity);
        assertTrue(graph.preferencesHelper().isFingerPrintEnabled());
        // The fingerprint ciphertext is stored on the user row beside the password; null here
        // means the successful touch never reached storage.
        assertNotNull(graph.daoSession().getUserEntityDao().loadAll().get(0).getPasswordFinger());
    }
}
