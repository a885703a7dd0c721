/*
 * Launches the app three ways. A normal new install must show registration with the version and
 * stay open. A driver given no device id must toast the IMEI error and finish. An su file on the
 * first PATH entry must toast the root error and finish.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterFragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the start, and the two mistakes it checks (no device id, rooted device). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void newInstallShowsRegisterScreenWithVersion() throws Exception {
        app = new AppDriver().launch(null);
        CredentialActivity activity = (CredentialActivity) app.activity;
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("RegisterFragment") instanceof RegisterFragment);
        assertTrue(app.screen().contains(app.string(R.string.app_version) + " 2.1.1"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void noDeviceIdEndsWithImeiBreak() throws Exception {
        // AppDriver(null) gives the emulated device no id.
        app = new AppDriver(null).launch(null);
        assertEquals(app.string(R.string.imei_break), app.toast());
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void suOnTheDevicePathEndsWithRootBreak() throws Exception {
        // The tests' PATH is target/device-bin (pom.xml): an su there is an su on the device.
        File su = new File(System.getenv("PATH").split(":")[0], "su");
        // createNewFile returns false if an su is already there, and the check stops the test from
        // running on a file it did not create.
        assertTrue(su.createNewFile());
        try {
            // The su file exists only for the launch; finally deletes it even if the launch
            // throws, so later tests do not see a rooted device.
            app = new AppDriver().launch(null);
        } finally {
            su.delete();
        }
        assertEquals(app.string(R.string.root_break), app.toast());
        assertTrue(app.activity.isFinishing());
    }
}
