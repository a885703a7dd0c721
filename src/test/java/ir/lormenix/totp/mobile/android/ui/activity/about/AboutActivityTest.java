/*
 * Opens About from the settings screen after registering and logging in, checks its version line,
 * and checks that the exit control finishes About and returns to the settings activity.
 */
package ir.lormenix.totp.mobile.android.ui.activity.about;

import static org.junit.Assert.assertTrue;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.ui.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: About, opened from the settings, shows the version; exit closes it, back to the settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void showsVersionAndExitCloses() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12").click("btnSetting").click("layoutAbout");
        assertTrue(app.activity instanceof AboutActivity);
        assertTrue(app.screen().contains(app.string(R.string.app_version) + " 2.1.1"));
        // The About instance is kept before the click because app.activity then points to the
        // settings screen, and isFinishing must be asked of About itself.
        AboutActivity about = (AboutActivity) app.activity;
        assertTrue(app.click("layoutExit").activity instanceof SettingActivity);
        assertTrue(about.isFinishing());
    }
}
