/*
 * Callbacks the main presenter uses to drive the screen: showing the card list, opening dialogs
 * and menus, reporting a successful unlock for a card position, showing fingerprint availability,
 * and showing forced or optional update prompts.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.ui.base.MvpView;

import java.util.List;

public interface MainMvpView extends MvpView {

    void openAddCardDialog();

    void openSettingActivity();

    void openCardMenu(int position);

    void onShowCards(List<CardEntity> cards);

    void openInAppAuthDialog(final int position);

    void onSuccessLogin(final int position);

    void showFingerPrintEnabled(boolean enabled);

    void showForceUpdate(String version, String url, String contentMessage);

    void showMinorUpdate(String newVersion, String url);

}
