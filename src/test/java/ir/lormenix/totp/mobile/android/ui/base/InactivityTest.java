/*
 * Tests the inactivity lock: after registering and logging in by hand, the driver's clock is
 * advanced and the card list tapped. Two 59-minute gaps keep the main screen, and a 61-minute gap
 * opens the credential screen.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import static org.junit.Assert.assertTrue;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.ui.activity.credential.CredentialActivity;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: more than an hour after the last input the credential screen opens. */
@RunWith(RobolectricTestRunner.class)
public class InactivityTest {

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void anHourWithoutInputLocks() throws Exception {
        app = new AppDriver().launch(null);
        app.type("etPassword", "Abcdef12").type("etRePassword", "Abcdef12").click("btnConfirm");
        app.type("etPassword", "Abcdef12").click("btnConfirm");
        assertTrue(app.activity instanceof MainActivity);
        // The two waits total 118 minutes, so staying on the main screen proves the hour counts
        // from the last tap, not from login.
        for (int i = 0; i < 2; i++) {
            app.waitFor(Duration.ofMinutes(59)).click("rvCard");
            assertTrue(app.activity instanceof MainActivity);
        }
        app.waitFor(Duration.ofMinutes(61)).click("rvCard");
        assertTrue(app.activity instanceof CredentialActivity);
    }
}
