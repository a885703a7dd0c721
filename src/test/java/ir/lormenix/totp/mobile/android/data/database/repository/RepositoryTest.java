/*
 * Checks that the user, channel and card updates and the card delete each complete once the row is
 * written. It runs them against the DAO session of an app that is registered, logged in and holds
 * one added card. Each returned stream is subscribed with test() and asserted complete, and the
 * card count then shows that the delete reached the table.
 */
package ir.lormenix.totp.mobile.android.data.database.repository;

import static org.junit.Assert.assertEquals;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;
import ir.lormenix.totp.mobile.android.ui.dialog.card.AddCardServerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The updates and the card delete that jobs 5, 13 and 18 wait on end once the row is written. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void updatesAndDeleteComplete() throws Exception {
        app = new AppDriver().registerAndLogin("Abcdef12");
        AddCardServerTest.addCard(app, "5859831234567890", "TS1100001", "AC7Q2K9M");
        DaoSession db = ((TotpApp) app.app).getComponent().daoSession();
        // Each loadAll().get(0) here expects the earlier steps to have written at least one row to
        // that table.
        CardEntity card = db.getCardEntityDao().loadAll().get(0);
        new UserRepository(db).updateUser(db.getUserEntityDao().loadAll().get(0)).test().assertComplete();
        new ChannelRepository(db).update(db.getChannelEntityDao().loadAll().get(0)).test().assertComplete();
        new CardRepository(db).updateCard(card).test().assertComplete();
        // The delete is keyed by the pan and channel id read back from the stored row, not by the
        // plain number passed to addCard.
        new CardRepository(db).deleteCard(card.getPan(), card.getChannelId()).test().assertComplete();
        assertEquals(0, db.getCardEntityDao().count());
    }
}
