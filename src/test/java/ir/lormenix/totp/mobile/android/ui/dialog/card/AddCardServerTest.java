/*
 * Tests that adding a card goes through the bank's registration before anything is stored. A
 * registered card is stored on channel 11 with its PAN, token serial and activation code encrypted
 * under the logged-in password's hash and the stored IV. A token the bank refuses shows the bank's
 * text, stores nothing and leaves the dialog open. With the bank stopped, opening the dialog shows
 * the default error and closes it. addCard is public static so other tests add cards the same way.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15 (server part): the bank's Verification registers a card before it is stored. */
@RunWith(RobolectricTestRunner.class)
public class AddCardServerTest {

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    /** On the main screen: fills the add-card dialog for channel 11 and confirms. */
    public static void addCard(AppDriver app, String pan, String serial, String code) throws Exception {
        app.click("btnAddCard");
        String[][] fields = {{"etPanSectionOne", pan.substring(0, 4)}, {"etPanSectionTwo", pan.substring(4, 8)},
                {"etPanSectionThree", pan.substring(8, 12)}, {"etPanSectionFour", pan.substring(12)},
                {"etTokenSerial", serial}, {"etActivationCode", code}, {"etTitle", "Salary"}};
        // Sets each field's text directly rather than through the driver's type, then confirms
        // once.
        for (String[] field : fields) ((TextView) app.view(field[0])).setText(field[1]);
        app.click("btnConfirm");
    }

    private List<CardEntity> stored() {
        return ((TotpApp) app.app).getComponent().daoSession().getCardEntityDao().loadAll();
    }

    @Test
    public void registeredCardIsStoredEncryptedAndListed() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12");
        // Serial and code are typed lower case; the decrypted values at 646 and 647 are upper
        // case.
        addCard(app, "5859831234567890", "ts1100001", "ac7q2k9m");

        CardEntity card = stored().get(0);
        AESCrypt aes = new AESCrypt(((TotpApp) app.app).getComponent().preferencesHelper().getIV());
        String key = UserCredential.getInstance().getHashPassword();
        assertEquals(1, stored().size());
        assertEquals(11, card.getChannelId());
        // The stored PAN lacks the plain prefix, showing the column holds ciphertext.
        assertTrue(!card.getPan().contains("585983"));
        assertEquals("5859831234567890", aes.decrypt(key, card.getPan()));
        assertEquals("TS1100001", aes.decrypt(key, card.getTokenSerial()));
        assertEquals("AC7Q2K9M", aes.decrypt(key, card.getActivationCode()));
        assertTrue(app.screen().contains("Salary\n  5859-83**-****-7890"));
    }

    @Test
    public void refusedCardShowsTheServersTextAndIsNotStored() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12");
        // The bank registered this token to other-phone-01.
        addCard(app, "5859835555666677", "TS1100003", "H6D3W8RT");
        assertEquals("این توکن قبلا ثبت شده است", app.toast());
        assertEquals(0, stored().size());
        // The serial is still on screen, so the dialog stayed open with its input after the
        // refusal.
        assertTrue(app.screen().contains("TS1100003"));
    }

    @Test
    public void unreachableBankClosesTheDialogWithTheDefaultError() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12");
        // With the bank stopped, opening the dialog already fails: the default error shows and the
        // PAN label is gone, so the dialog closed.
        app.bank.stop();
        app.click("btnAddCard");
        assertEquals(app.string(R.string.default_error), app.toast());
        assertTrue(!app.screen().contains(app.string(R.string.dialog_add_card_pan)));
    }
}
