/*
 * Drives the main screen of a registered, logged-in app through AppDriver. Cards are seeded
 * straight into the DAO, encrypted with the salted password hash and the preference IV, between
 * registration and login, so the list loads them when the main screen opens. Helpers then read the
 * RecyclerView's bound rows by position: titles, icons and the digit boxes of the shown code. The
 * later tests check the rules the screen rests on: code settings come from preferences and the
 * code hides after the display time, and a fingerprint touch unlocks a row.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.ui.dialog.progress.ProgressDialog;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10-14 and 21 on the main screen, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PW = "Abcdef12";
    /**
     * Fields in the order seed reads them: title, PAN, token serial, activation code, channel id.
     */
    private static final String[] CARD = {"Salary", "5859831234567890", "TS1100001", "AC7Q2K9M", "11"};
    /**
     * An entry whose login id is a user name, so it shows unmasked and with the other-type icon.
     */
    private static final String[] IB = {"Bank site", "ibuser01", "TS1200001", "K2M7P4QZ", "12"};
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    /** Registers, stores the cards encrypted as AddCardPresenter does, logs in: the main screen. */
    private void main(String deviceId, String[]... cards) throws Exception {
        // seed runs between registration and login, so the cards are in the table when the main
        // screen first loads its list.
        app = new AppDriver(deviceId).launch(null).type("etPassword", PW).type("etRePassword", PW).click("btnConfirm");
        seed(cards);
        login();
    }

    private void seed(String[]... cards) throws Exception {
        PreferencesHelper pref = pref();
        // The key is the password hashed with the stored salt, and the IV comes from preferences,
        // so seed needs registration to have written both.
        String hash = CommonUtils.generatePassword(pref.getSalt(), PW);
        AESCrypt aes = new AESCrypt(pref.getIV());
        for (String[] c : cards) {
            ((TotpApp) app.app).getComponent().daoSession().getCardEntityDao().insert(new CardEntity(null, c[0],
                    aes.encrypt(hash, c[1]), 0, aes.encrypt(hash, c[3]), aes.encrypt(hash, c[2]), false, Long.parseLong(c[4])));
        }
    }

    private void login() throws Exception {
        app.type("etPassword", PW).click("btnConfirm");
        // The screen text is the failure message, showing where the login ended instead.
        assertTrue(app.screen(), app.activity instanceof MainActivity);
    }

    private PreferencesHelper pref() {
        return ((TotpApp) app.app).getComponent().preferencesHelper();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // position off screen fails here with a NullPointerException.
        return ((RecyclerView) app.view("rvCard")).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private int icon(int position, int id) {
        // Compares by resource id, which Robolectric's drawable shadow records when the drawable
        // is created from a resource.
        return shadowOf(((ImageView) row(position).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void click(View view) throws Exception {
        view.performClick();
        // Clicks made straight on a view are followed by settle, as the start script does for its
        // row and finger commands.
        app.settle();
    }

    private void unlock(int position, String password) throws Exception {
        click(row(position));
        app.type("etPassword", password).click("btnConfirm");
    }

    /** The digits the active row shows, one box each. */
    private String pin(int position) {
        ViewGroup boxes = row(position).findViewById(R.id.pinLayout);
        StringBuilder digits = new StringBuilder();
        // A missing pinLayout, or one with no boxes, yields the empty string, which the tests read
        // as the code being hidden.
        for (int i = 0; boxes != null && i < boxes.getChildCount(); i++) {
            // Each box is a group whose first child holds one digit.
            digits.append(((TextView) ((ViewGroup) boxes.getChildAt(i)).getChildAt(0)).getText());
        }
        return digits.toString();
    }

    /** The row shows the card's code for the (real) time from before the unlock or now. */
    private void assertCode(long before, int step, int digits) {
        String shown = pin(0);
        // Either time is accepted because a step may roll over between taking before and reading
        // the row: with a 30 s step, before at 29.9 s into a step and a read at 30.1 s give two
        // different codes.
        assertTrue(shown, shown.equals(CommonUtils.generateTotp("AC7Q2K9M", before, step, digits))
                || shown.equals(CommonUtils.generateTotp("AC7Q2K9M", System.currentTimeMillis(), step, digits)));
    }

    private int toastColor() {
        // Reads the background colour of the latest toast's view, which carries the success or
        // error colour.
        return ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor();
    }

    @Test
    public void cardListShowsStoredCardsOrTheNoItemRow() throws Exception {
        main("device-0001");
        assertEquals(app.string(R.string.main_ui_no_card), ((TextView) app.view("tvNoItem")).getText().toString());

        seed(CARD, IB);
        // Relaunch and log in again, so the list reloads and picks up the cards seeded after the
        // first login.
        app.launch(null);
        login();
        assertEquals("Salary", text(0, R.id.tvCardTitle));
        assertEquals("5859-83**-****-7890", text(0, R.id.tvLoginID));
        // The card entry gets the card icon and the masked PAN; the user-name entry gets the other
        // icon and its plain login id.
        assertEquals(R.mipmap.img_item_card, icon(0, R.id.imgType));
        assertEquals("Bank site", text(1, R.id.tvCardTitle));
        assertEquals("ibuser01", text(1, R.id.tvLoginID));
        assertEquals(R.mipmap.img_item_other, icon(1, R.id.imgType));
    }

    @Test
    public void rightPasswordShowsTheCodeToCopyOrMask() throws Exception {
        main("device-0001", CARD);
        click(row(0));
        assertEquals(app.string(R.string.main_ui_password_text), ((TextView) app.view("tvMessage")).getText().toString());
        // A wrong password toasts the password error and leaves the code hidden.
        app.type("etPassword", "Wrong123").click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_password_null), app.toast());
        assertEquals("", pin(0));

        long before = System.currentTimeMillis();
        unlock(0, PW);
        // With untouched preferences, the code uses a 30 s step and 6 digits.
        assertCode(before, 30, 6);
        click(row(0).findViewById(R.id.ivClipboard));
        ClipboardManager clipboard = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the digits shown in the row.
        assertEquals(pin(0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(row(0).findViewById(R.id.ivMask));
        assertEquals("", pin(0));
    }

    @Test
    public void markingOneCardUnmarksTheOthersAndSurvivesRestart() throws Exception {
        main("device-0001", CARD, IB);
        click(row(0).findViewById(R.id.ivMark));
        // Marking row 1 after row 0 must clear row 0's mark, so at most one card is marked.
        click(row(1).findViewById(R.id.ivMark));
        assertEquals(R.mipmap.ic_un_mark, icon(0, R.id.ivMark));
        // The marks are read again after a relaunch, so the marked state has to be stored, not
        // only held by the list.
        app.launch(null);
        login();
        assertEquals(R.mipmap.ic_un_mark, icon(0, R.id.ivMark));
        assertEquals(R.mipmap.ic_mark, icon(1, R.id.ivMark));
    }

    @Test
    public void editRenamesTheCardButRefusesABlankTitle() throws Exception {
        main("device-0001", CARD);
        click(row(0).findViewById(R.id.ivMenu));
        app.click("btnEdit");
        assertEquals("5859-83**-****-7890", ((TextView) app.view("tvCardPan")).getText().toString());
        // A title of only spaces counts as blank and is refused with a toast.
        app.type("etTitle", "  ").click("tvSubmit");
        assertEquals(app.string(R.string.data_validation_update_card_title), app.toast());
        app.type("etTitle", "Rent").click("tvSubmit");
        assertEquals("Rent", text(0, R.id.tvCardTitle));
        app.launch(null);
        login();
        assertEquals("Rent", text(0, R.id.tvCardTitle));
    }

    @Test
    public void backAsksAndOnlyConfirmClosesTheApp() throws Exception {
        main("device-0001");
        app.back();
        assertTrue(app.screen().contains(app.string(R.string.main_ui_exit_question)));
        app.click("btnCancel");
        assertFalse(app.screen().contains(app.string(R.string.main_ui_exit_question)));
        assertFalse(app.activity.isFinishing());

        app.back();
        // trapExit turns System.exit into a SecurityException whose message is "exit" plus the
        // status, so the test outlives the call.
        AppDriver.trapExit();
        try {
            // Confirm in the exit dialog calls System.exit, which the catch below expects with
            // status 0.
            app.view("btnConfirm").performClick();
            fail("no System.exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The security manager is removed in finally, so later code exits normally again.
            System.setSecurityManager(null);
        }
        app.settle(); // runs ButterKnife's re-enable of clicks, which later tests need
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void loadingShowsAroundAServerCallThenItsToast() throws Exception {
        // The bank registered TS1100003 to other-phone-01 only: removing TS1100001 is refused.
        main("other-phone-01", CARD, new String[]{"Other", "5859835555666677", "TS1100003", "H6D3W8RT", "11"});
        // Logs each ProgressDialog start and destroy in order, so the list shows whether the
        // loading dialog appeared and was gone by the time the toast is read; false leaves child
        // fragments untracked.
        List<String> loading = new ArrayList<>();
        ((FragmentActivity) app.activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentStarted(FragmentManager fm, Fragment f) {
                        if (f instanceof ProgressDialog) loading.add("shown");
                    }

                    @Override
                    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                        if (f instanceof ProgressDialog) loading.add("gone");
                    }
                }, false);
        click(row(0).findViewById(R.id.ivMenu));
        app.click("btnRemove");
        assertEquals("[shown, gone]", loading.toString());
        // The server's refusal text is shown as the toast, on a red background.
        assertEquals("این توکن روی این گوشی ثبت نشده است", app.toast());
        assertEquals(app.app.getColor(android.R.color.holo_red_dark), toastColor());

        // Row 1 holds the TS1100003 card registered to this device id, so removing it succeeds
        // with a green toast.
        click(row(1).findViewById(R.id.ivMenu));
        app.click("btnRemove");
        assertEquals("[shown, gone, shown, gone]", loading.toString());
        assertEquals(app.string(R.string.remove_card_done), app.toast());
        assertEquals(app.app.getColor(android.R.color.holo_green_dark), toastColor());
    }

    // Rules the jobs rest on.

    @Test
    public void codeTakesDigitsAndStepFromPreferencesAndHidesAfterTheDisplayTime() throws Exception {
        main("device-0001", CARD);
        // Preferences changed after login are read on unlock, so the code uses a 60 s step, 8
        // digits and a 150 s display time.
        pref().setDigitCount(8);
        pref().setTimeStep(60);
        pref().setDisplayTimeStep(150);
        long before = System.currentTimeMillis();
        unlock(0, PW);
        assertCode(before, 60, 8);
        // At 149 s the code is still shown; 2 s more passes the 150 s display time, so the boxes
        // empty.
        app.waitFor(Duration.ofSeconds(149));
        assertEquals(8, pin(0).length());
        app.waitFor(Duration.ofSeconds(2));
        assertEquals("", pin(0));
    }

    @Test
    public void fingerprintTouchShowsTheCodeWhenEnabled() throws Exception {
        app = new AppDriver();
        ShadowFingerprintManager sensor = Shadow.extract(app.app.getSystemService(Context.FINGERPRINT_SERVICE));
        // Hardware and one enrolled fingerprint are set before the launch, so the app finds a
        // usable sensor from its start.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        app.launch(null).type("etPassword", PW).type("etRePassword", PW).click("btnConfirm");
        seed(CARD);
        app.click("btnConfirm"); // enrolment, then the main screen
        sensor.authenticationSucceeds();
        app.settle();
        click(row(0));
        // With fingerprint login on, the unlock dialog shows the text that offers a touch.
        assertEquals(app.string(R.string.dialog_password_text_with_fingerprint),
                ((TextView) app.view("tvMessage")).getText().toString());
        long before = System.currentTimeMillis();
        // A successful touch, with no password typed, unlocks the row and shows the default 30 s,
        // 6-digit code.
        sensor.authenticationSucceeds();
        app.settle();
        assertCode(before, 30, 6);
    }
}
