/*
 * Tests the update check that the main screen runs against the stub bank after login. The forced
 * case copies the stub bank's data file, raises minimumVersion from 2.0.0 to 2.2.0 and starts the
 * driver on that copy. It expects a dialog that can't be cancelled and whose button opens the
 * download link. With the stock data only a minor-update toast appears and no dialog does. An app
 * version the bank can't read, set before login, brings back the server's own refusal text as a
 * toast.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10 (update part): the main screen asks the bank for an update; the app sends version 2.1.1. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static final String PW = "Abcdef12";
    /**
     * Holds the edited bank file and deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Finds the update dialog by its fragment tag; null when none was shown.
     */
    private DialogFragment updateDialog() {
        return (DialogFragment) ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentByTag("UpdateDialog");
    }

    @Test
    public void forcedUpdateShowsNonCancelableDialogWhoseButtonOpensTheStore() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/bank/bank/bank-data.json")), "UTF-8")
                .replace("\"minimumVersion\": \"2.0.0\"", "\"minimumVersion\": \"2.2.0\"");
        // Guards the replace: if the stock file's spacing differed, replace would change nothing
        // and the test would run against the stock minimum.
        assertTrue(data.contains("\"minimumVersion\": \"2.2.0\""));
        File file = tmp.newFile("bank.json");
        Files.write(file.toPath(), data.getBytes("UTF-8"));
        // The two-argument driver constructor takes a device id and the path of the bank data file
        // to serve.
        app = new AppDriver("device-0001", file.getPath()).registerAndLogin(PW);

        assertFalse(updateDialog().isCancelable());
        assertEquals("Version 2.2.0 is out: faster card list and fixes.",
                ((TextView) app.view("tvMessage")).getText().toString());
        // Clicked without AppDriver.settle, which would follow the credential screen it also opens; the idle
        // lets ButterKnife's click debounce enable clicks again.
        app.view("btnConfirm").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every started intent, because the click opens the credential screen as well;
        // collecting them all finds the store intent whatever its position.
        List<String> opened = new ArrayList<>();
        for (Intent i; (i = shadowOf(app.activity).getNextStartedActivity()) != null; ) {
            opened.add(i.getAction() + " " + i.getDataString());
        }
        // The message lists every opened intent, so a failure shows what was started instead.
        assertTrue(opened.toString(), opened.contains(Intent.ACTION_VIEW + " https://totp.bank.example/download/security.apk"));
    }

    @Test
    public void minorUpdateShowsItsMessageOnly() throws Exception {
        app = new AppDriver().registerAndLogin(PW);
        // The stock minimum 2.0.0 is below the app's 2.1.1, so the newer 2.2.0 only produces this
        // toast.
        assertEquals(app.app.getString(R.string.main_ui_minor_update, "2.2.0"), app.toast());
        assertNull(updateDialog());
    }

    @Test
    public void refusedCheckShowsTheServersText() throws Exception {
        app = new AppDriver();
        // A version the bank can't read: it answers resultCode 1005.
        ((TotpApp) app.app).getComponent().apiHelper().getApiHeader().getProtectedApiHeader().setAppVersion("beta");
        app.registerAndLogin(PW);
        // The toast is the bank's own message text, not an app string.
        assertEquals("نسخه برنامه نامعتبر است", app.toast());
        assertNull(updateDialog());
    }
}
