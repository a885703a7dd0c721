/*
 * Tests removing a card from the main screen's menu against the stub bank. Each test registers and
 * logs in through AppDriver, adds one card through the add-card dialog, then presses remove. The
 * first test expects the success toast, an empty card table and the empty-list text, and then a
 * second registration of the same card to be accepted. The second test stops the bank first and
 * expects no toast, no progress dialog and the card still stored and listed.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardServerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 13 (remove part): the bank's RemovePhone, then the local delete. */
@RunWith(RobolectricTestRunner.class)
public class RemoveCardTest {

    /**
     * Assigned by each test and closed in tearDown, so every test gets a fresh app, database and
     * bank.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Counts rows in the card table through the app's component graph, so the checks see what is
     * persisted and not only what the list shows.
     */
    private long stored() {
        return ((TotpApp) app.app).getComponent().daoSession().getCardEntityDao().count();
    }

    @Test
    public void removeUnregistersOnTheServerAndDeletesTheCard() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12");
        AddCardServerTest.addCard(app, "5859831234567890", "TS1100001", "AC7Q2K9M");
        app.click("ivMenu").click("btnRemove");
        assertEquals(app.string(R.string.remove_card_done), app.toast());
        assertEquals(0, stored());
        assertTrue(app.screen().contains(app.string(R.string.main_ui_no_card)));
        // The bank let the token go: registering it again is accepted.
        AddCardServerTest.addCard(app, "5859831234567890", "TS1100001", "AC7Q2K9M");
        assertEquals(1, stored());
    }

    @Test
    public void unreachableBankKeepsTheCardAndShowsNothing() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12");
        AddCardServerTest.addCard(app, "5859831234567890", "TS1100001", "AC7Q2K9M");
        // With the stub bank stopped, the remove request fails with a connection error, which the
        // app shows no message for.
        app.bank.stop();
        // Records the toast count before the click, so the check at 53 proves no new toast
        // appeared, whatever earlier steps showed.
        int toasts = ShadowToast.shownToastCount();
        app.click("ivMenu").click("btnRemove");
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, stored());
        // The masked form of 5859831234567890 keeps the first six and last four digits, so the
        // card is still listed.
        assertTrue(app.screen().contains("5859-83**-****-7890"));
        // A null lookup means the progress dialog was dismissed after the failed call.
        assertTrue(((MainActivity) app.activity).getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);
    }
}
