/*
 * Calls handleApiError directly on the main screen's live presenter with a table of ANError cases.
 * For each case the test checks what the user sees: a toast text, the credential screen opening,
 * or nothing. The presenter is read from MainActivity's private field by reflection so the errors
 * reach a presenter whose view is attached.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.androidnetworking.error.ANError;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.ui.activity.main.MainActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 20: handleApiError's branches, on the main screen's presenter while the screen is attached. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * Marker used in the table instead of a toast text for rows whose error starts
     * CredentialActivity.
     */
    private static final String OPENS_CREDENTIAL = "opens credential";
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Builds an error body with a top-level message and a messages array; body(1, "Expired") gives
     * {"message":"Expired","messages":[{"code":1,"text":"Expired"}]}. Text is inserted as it is,
     * so it must hold no quotes or backslashes.
     */
    private static String body(int code, String text) {
        return "{\"message\":\"" + text + "\",\"messages\":[{\"code\":" + code + ",\"text\":\"" + text + "\"}]}";
    }

    @Test
    public void eachErrorShowsItsTextOpensTheCredentialScreenOrStaysSilent() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12");
        // Reflection reaches the private mPresenter field of the activity the driver is showing.
        Field field = MainActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        MvpPresenter<?, ?> presenter = (MvpPresenter<?, ?>) field.get(app.activity);
        String fallback = app.string(R.string.default_error);
        // On a 406, codes 100010, 109997 and 109998 open the credential screen, 109995 stays
        // silent, and other codes show their own text. A missing or empty messages list falls back
        // to the default error.
        Object[][] cases = {
                // HTTP code, detail, body, then what the user sees ("" nothing)
                {401, "responseFromServerError", body(1, "Expired"), ""},
                {403, "responseFromServerError", "{}", fallback},
                {406, "responseFromServerError", body(100010, "Log in"), OPENS_CREDENTIAL},
                {406, "responseFromServerError", body(109997, "Log in"), OPENS_CREDENTIAL},
                {406, "responseFromServerError", body(109998, "Log in"), OPENS_CREDENTIAL},
                {406, "responseFromServerError", body(109995, "Quiet"), ""},
                {406, "responseFromServerError", body(100000, "Device headers IMEI and Agent are required"),
                        "Device headers IMEI and Agent are required"},
                {406, "responseFromServerError", body(100020, "Card blocked"), "Card blocked"},
                {406, "responseFromServerError", "{\"message\":\"none\"}", fallback},
                {406, "responseFromServerError", "{\"message\":\"none\",\"messages\":[]}", fallback},
                {500, "responseFromServerError", body(1, "Server busy"), "Server busy"},
                {500, "responseFromServerError", "{\"message\":\"no list\"}", fallback},
                {400, "responseFromServerError", "<html>Bad request</html>", fallback},
                {0, "connectionError", "", ""},
                {0, "requestCancelledError", "", app.string(R.string.api_retry_error)},
                {0, "parseError", null, fallback},
        };
        for (Object[] c : cases) {
            int toasts = ShadowToast.shownToastCount();
            // The ANError is built from the row's code, body and detail, in that argument order.
            presenter.handleApiError(new ANError((Integer) c[0], (String) c[2], (String) c[1], null));
            // getNextStartedActivity consumes the intent, so each row sees only what its own call
            // started.
            Intent started = shadowOf(app.activity).getNextStartedActivity();
            // A started activity takes precedence over toasts; one other than CredentialActivity
            // shows as its intent string so the mismatch is visible. Otherwise an unchanged toast
            // count means silence, and a changed one means the latest toast.
            String seen = started != null ? (started.getComponent().getShortClassName().endsWith("CredentialActivity")
                    ? OPENS_CREDENTIAL : started.toString())
                    : ShadowToast.shownToastCount() == toasts ? "" : app.toast();
            // The message names the row's code and body, so a failure points at its case.
            assertEquals(c[0] + " " + c[2], c[3], seen);
        }
    }
}
