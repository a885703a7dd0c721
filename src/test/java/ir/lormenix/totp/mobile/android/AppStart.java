package ir.lormenix.totp.mobile.android;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The start (README): mvn -B -q test -Pstart [-Dstart.script=FILE]. Launches the app on an
 * emulated device with an id and the bank server stand-in, prints the screen, then follows the
 * script's lines, one command each, printing the screen after each:
 * type ID TEXT | click ID | row ID N | back | wait SECONDS | grant PERMISSION | sms inbox|receive TEXT |
 * sensor | finger ok|fail | restart. When the app closes itself (System.exit), the start says so and ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The bank's SMS number. */
    private static final String BANK = "98700";

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("bank server stand-in at " + app.bank.url());
        System.out.print(app.launch(null).screen());
        String script = System.getProperty("start.script");
        AppDriver.trapExit();
        try {
            if (script != null && !script.isEmpty()) {
                for (String line : Files.readAllLines(Paths.get(script))) {
                    if (line.isBlank() || line.startsWith("#")) continue;
                    System.out.println("> " + line);
                    run(app, line.trim().split(" ", 3));
                    System.out.print(app.screen());
                }
            }
        } catch (SecurityException exit) {
            if (!String.valueOf(exit.getMessage()).startsWith("exit ")) throw exit;
            System.out.println("the app closed itself (" + exit.getMessage() + ")");
        } finally {
            System.setSecurityManager(null);
            app.close();
        }
    }

    private static void run(AppDriver app, String[] words) throws Exception {
        ShadowFingerprintManager sensor = Shadow.extract(app.app.getSystemService(Context.FINGERPRINT_SERVICE));
        switch (words[0]) {
            case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
            case "click": app.click(words[1]); break;
            case "row":
                ((RecyclerView) app.view(words[1])).findViewHolderForAdapterPosition(Integer.parseInt(words[2]))
                        .itemView.performClick();
                app.settle();
                break;
            case "back": app.back(); break;
            case "sms":
                if (words[1].equals("inbox")) DeviceSms.inbox(app.app, BANK, words[2]);
                else DeviceSms.receive(app.app, BANK, words[2]);
                app.settle();
                break;
            case "wait": app.waitFor(Duration.ofSeconds(Long.parseLong(words[1]))); break;
            case "grant": org.robolectric.Shadows.shadowOf(app.app).grantPermissions(words[1]); break;
            case "sensor": sensor.setIsHardwareDetected(true); sensor.setDefaultFingerprints(1); break;
            case "finger":
                if (words[1].equals("ok")) sensor.authenticationSucceeds(); else sensor.authenticationFails();
                app.settle();
                break;
            case "restart": app.launch(null); break;
            default: throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }
}
