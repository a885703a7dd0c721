/*
 * Actions the main screen sends to its presenter: loading data once the view is ready, removing,
 * marking and renaming cards by list position, unlocking by password or fingerprint, and checking
 * for updates.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardRequest;
import ir.lormenix.totp.mobile.android.ui.base.MvpPresenter;

public interface MainMvpPresenter<V extends MainMvpView, I extends MainMvpInteractor> extends MvpPresenter<V, I> {

    void onViewPrepared();

    void removeCardClick(RemoveCardRequest request, int position, String phoneId);

    void removeLocalCard(int position);

    void markCard(int position);

    void updateCard(int position, String title);

    void onEnteredPassword(String s, int position);

    void onFingerPrintEnable() ;

    void onTouchedFingerPrint(int position);

    void checkUpdate();

}
