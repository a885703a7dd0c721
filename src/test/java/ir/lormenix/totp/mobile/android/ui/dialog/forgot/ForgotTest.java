/*
 * Robolectric test that registers a user and then opens the forgot flow with btnForgot. A first
 * btnConfirm, with chbVerify unticked, must leave the dialog showing and the single user row in
 * place. Ticking chbVerify and confirming again must empty the user table, clear the registered
 * flag in preferences and show the fragment tagged RegisterFragment.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import ir.lormenix.totp.mobile.android.AppDriver;
import ir.lormenix.totp.mobile.android.TotpApp;
import ir.lormenix.totp.mobile.android.di.component.ApplicationComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: forgot password wipes only when confirmed with the box ticked. */
@RunWith(RobolectricTestRunner.class)
public class ForgotTest {

    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void tickedConfirmWipesAndOffersRegistration() throws Exception {
        app = new AppDriver().launch(null);
        // Registering with a matching, policy-passing password creates the one user row that the
        // forgot flow is then expected to delete.
        app.type("etPassword", "Abcdef12").type("etRePassword", "Abcdef12").click("btnConfirm");
        ApplicationComponent graph = ((TotpApp) app.app).getComponent();

        app.click("btnForgot").click("btnConfirm");
        assertNotNull(app.view("chbVerify"));
        // Counting rows straight from the DAO checks the database itself rather than any screen
        // state.
        assertEquals(1, graph.daoSession().getUserEntityDao().count());

        app.click("chbVerify").click("btnConfirm");
        assertEquals(0, graph.daoSession().getUserEntityDao().count());
        assertFalse(graph.preferencesHelper().isRegistered());
        assertNotNull(((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentByTag("RegisterFragment"));
    }
}
