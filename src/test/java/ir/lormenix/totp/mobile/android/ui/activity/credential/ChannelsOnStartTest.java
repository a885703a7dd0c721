/*
 * Checks what the launch stores from the bank's channel list. With a reachable server, every
 * channel is written and channel 11's OTP settings go into preferences. With the server stopped,
 * the app still reaches registration, shows no toast, stores no channels and keeps the preference
 * defaults. Channels and OTP values are read back as short strings, so a single assertEquals
 * compares each.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.ChannelEntity;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.di.component.ApplicationComponent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1 (server part): the start fetches the bank's channels, stores them and channel 11's OTP settings. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsOnStartTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Renders the channel table as "id nameEN;" per row in loadAll order, so an empty table gives
     * the empty string.
     */
    private String channels(ApplicationComponent graph) {
        StringBuilder out = new StringBuilder();
        for (ChannelEntity c : graph.daoSession().getChannelEntityDao().loadAll()) {
            out.append(c.getId()).append(' ').append(c.getChannelNameEN()).append(';');
        }
        return out.toString();
    }

    private String otp(PreferencesHelper pref) {
        // Formats as timeStep/displayTimeStep/digitCount, so the untouched defaults read 30/60/8.
        return pref.getTimeStep() + "/" + pref.getDisplayTimeStep() + "/" + pref.getDigitCount();
    }

    @Test
    public void startStoresEveryChannelAndChannel11OtpSettings() throws Exception {
        // Channel 11's settings differ from the preference defaults (30/60/8) and from channel 12's.
        String data = new String(Files.readAllBytes(Paths.get("stubs/bank/bank/bank-data.json")), "UTF-8").replace(
                "\"otpDigitCount\": 6, \"otpTimeStep\": 30, \"otpDisplayTimeStep\": 60",
                "\"otpDigitCount\": 7, \"otpTimeStep\": 45, \"otpDisplayTimeStep\": 90");
        // Fails here, rather than at the settings check, if the replaced text is not in the data
        // file as written.
        assertTrue(data.contains("\"otpDigitCount\": 7"));
        File file = tmp.newFile("bank.json");
        Files.write(file.toPath(), data.getBytes("UTF-8"));

        // The driver is given a device id and the edited file's path, so the bank serves channel
        // 11 with 7 digits, a 45 s step and a 90 s display time.
        app = new AppDriver("device-0001", file.getPath()).launch(null);
        ApplicationComponent graph = ((TotpApp) app.app).getComponent();
        assertEquals("11 Bank card;12 Internet bank;", channels(graph));
        assertEquals("45/90/7", otp(graph.preferencesHelper()));
    }

    @Test
    public void unreachableBankStillReachesRegisterAndStoresNothing() throws Exception {
        app = new AppDriver();
        // The server is stopped before launch, so the channel fetch fails during the start.
        app.bank.stop();
        app.launch(null);
        ApplicationComponent graph = ((TotpApp) app.app).getComponent();
        assertTrue(((CredentialActivity) app.activity).getSupportFragmentManager().findFragmentByTag("RegisterFragment") != null);
        assertEquals("", app.toast());
        assertEquals("", channels(graph));
        assertEquals("30/60/8", otp(graph.preferencesHelper()));
    }
}
