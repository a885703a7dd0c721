/*
 * Tests the add-card dialog's form and its SMS reading. Picking a channel switches between the
 * four PAN fields and a single ID field, and empty, duplicate and channel-less submissions are
 * refused with toasts. With both SMS permissions granted, a bank SMS already in the inbox or
 * received while the dialog is open fills the activation code for the matching card or national
 * code. Without them nothing is read. Persian digits typed into the form match Latin-digit SMS and
 * stored cards.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bank.BankServer;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.DeviceSms;
import ir.lormenix.totp.mobile.android.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 15 (the form: channels, switching, checks) and 16 (activation code from the bank's SMS). */
@RunWith(RobolectricTestRunner.class)
public class AddCardDialogTest {

    /**
     * Sender number used for every bank SMS put into the fake inbox.
     */
    private static final String BANK = "98700";

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private boolean shown(String id) {
        return app.view(id).getVisibility() == View.VISIBLE;
    }

    /** Picks a row of the open channel list. */
    private void pickChannel(int row) throws Exception {
        ((RecyclerView) app.view("rvChannel")).getChildAt(row).performClick();
        // performClick bypasses the driver, so settle is called to let the pick take effect.
        app.settle();
    }

    /**
     * Splits a 16-digit PAN into four groups of four; Persian digits are single chars, so the same
     * substrings work for them.
     */
    private void typePan(String pan) throws Exception {
        app.type("etPanSectionOne", pan.substring(0, 4)).type("etPanSectionTwo", pan.substring(4, 8))
                .type("etPanSectionThree", pan.substring(8, 12)).type("etPanSectionFour", pan.substring(12));
    }

    @Test
    public void channelsSwitchTheFieldsAndTheFormIsChecked() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12").click("btnAddCard");
        // The card channel is preselected, with the PAN fields shown and the ID field hidden.
        assertEquals("کارت بانکی", text("tvGateway"));
        assertTrue(shown("panelCardInput") && !shown("etOtherID"));
        // Confirming an empty form is refused before any request.
        app.click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_add_card), app.toast());

        app.click("tvGateway");
        // The list shows the card channel first and internet bank second, so row 1 is internet
        // bank.
        assertTrue(app.screen().contains("کارت بانکی\n  اینترنت بانک\n"));
        pickChannel(1);
        assertEquals("اینترنت بانک", text("tvGateway"));
        assertEquals(app.string(R.string.dialog_add_id_code), text("tvItemNumber"));
        assertTrue(!shown("panelCardInput") && shown("etOtherID"));
        app.type("etOtherID", "ibuser01").type("etTokenSerial", "TS1200001").type("etActivationCode", "K2M7P4QZ")
                .click("btnConfirm");
        assertTrue(app.screen().contains("اینترنت بانک\n  ibuser01\n"));

        // The same ID and token serial a second time are refused with the already-registered
        // toast.
        app.click("btnAddCard").click("tvGateway");
        pickChannel(1);
        app.type("etOtherID", "ibuser01").type("etTokenSerial", "TS1200001").type("etActivationCode", "K2M7P4QZ")
                .click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_already_other), app.toast());
    }

    @Test
    public void bankSmsInTheInboxAndReceivedFillTheActivationCode() throws Exception {
        app = new AppDriver();
        // Both permissions are granted before the dialog opens.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        // The SMS masks the PAN as 5859-83**-****-7890, and typing 5859831234567890 matches it and
        // fills AC7Q2K9M.
        DeviceSms.inbox(app.app, BANK, "Card 5859-83**-****-7890 activation code: AC7Q2K9M");
        app.registerAndLogin("Abcdef12").click("btnAddCard");
        typePan("5859831234567890");
        assertEquals("AC7Q2K9M", text("etActivationCode"));

        // A PAN with no matching SMS clears the code filled for the previous one.
        typePan("5859830000111122");
        assertEquals("", text("etActivationCode"));
        // A newly received SMS for the typed PAN fills the field once the main looper settles.
        DeviceSms.receive(app.app, BANK, "Card 5859-83**-****-1122 activation code: B4X8N2PL");
        app.settle();
        assertEquals("B4X8N2PL", text("etActivationCode"));
        app.type("etTokenSerial", "TS1100002").click("btnConfirm");
        assertTrue(app.screen().contains("5859-83**-****-1122"));
    }

    @Test
    public void withoutSmsPermissionNothingIsRead() throws Exception {
        app = new AppDriver();
        // No permissions are granted, so neither the inbox nor the received SMS fills anything.
        DeviceSms.inbox(app.app, BANK, "Card 5859-83**-****-7890 activation code: AC7Q2K9M");
        app.registerAndLogin("Abcdef12").click("btnAddCard");
        typePan("5859831234567890");
        assertEquals("", text("etActivationCode"));
        DeviceSms.receive(app.app, BANK, "Card 5859-83**-****-7890 activation code: AC7Q2K9M");
        app.settle();
        assertEquals("", text("etActivationCode"));
    }

    /** The bank's data without channels. */
    private static String bankWithoutChannels() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/bank/bank/bank-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.add("channels", new JsonArray());
        Path file = Files.createTempFile("bank", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        file.toFile().deleteOnExit();
        return file.toString();
    }

    @Test
    public void noChannelIsRefused() throws Exception {
        // With no channels from the bank, confirm is refused and the channel list shows its empty
        // text.
        app = new AppDriver("device-0001", bankWithoutChannels()).registerAndLogin("Abcdef12").click("btnAddCard");
        typePan("5859831234567890");
        app.type("etTokenSerial", "TS1100001").type("etActivationCode", "AC7Q2K9M").click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_channel_info), app.toast());
        app.click("tvGateway");
        assertTrue(app.screen().contains(app.string(R.string.no_channel)));
    }

    @Test
    public void storedChannelsAreListedWhenTheBankListsNone() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12");
        // A second bank with no channels is started on any free port after login, and
        // totp.bank.url points the dialog at it; the list still shows channels stored earlier.
        BankServer bank = BankServer.start(0, bankWithoutChannels());
        System.setProperty("totp.bank.url", bank.url());
        try {
            app.click("btnAddCard").click("tvGateway");
            assertTrue(app.screen().contains("کارت بانکی\n  اینترنت بانک\n"));
        } finally {
            bank.stop();
        }
    }

    /** Persian digits typed in the form match the bank's SMS (card, only with prefix 585983, and national code) and stored cards. */
    @Test
    public void persianDigitsMatchBankSmsAndStoredCards() throws Exception {
        app = new AppDriver();
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        DeviceSms.inbox(app.app, BANK, "Card 5859-83**-****-7890 activation code: AC7Q2K9M");
        // A second SMS keyed by a national code written in Persian digits.
        DeviceSms.inbox(app.app, BANK, "national code: ۰۰۱۲۳۴۵۶۷۸ activation code: 7H3K");
        app.registerAndLogin("Abcdef12").click("btnAddCard");
        // This PAN ends in 7890 like the SMS but lacks the 585983 prefix, so nothing fills.
        typePan("6037991234567890");
        assertEquals("", text("etActivationCode"));
        // The same PAN typed in Persian digits matches the Latin-digit SMS.
        typePan("۵۸۵۹۸۳۱۲۳۴۵۶۷۸۹۰");
        assertEquals("AC7Q2K9M", text("etActivationCode"));
        app.type("etTokenSerial", "TS1100001").click("btnConfirm");

        app.click("btnAddCard");
        // Typed in Persian digits, the stored card is still recognised and refused as a duplicate.
        typePan("۵۸۵۹۸۳۱۲۳۴۵۶۷۸۹۰");
        app.type("etTokenSerial", "TS1100001").click("btnConfirm");
        assertEquals(app.string(R.string.data_validation_already_card), app.toast());
        app.click("tvGateway");
        pickChannel(1);
        // On the internet bank channel a Persian national code matches the SMS and fills 7H3K.
        app.type("etOtherID", "۰۰۱۲۳۴۵۶۷۸");
        assertEquals("7H3K", text("etActivationCode"));
    }
}
