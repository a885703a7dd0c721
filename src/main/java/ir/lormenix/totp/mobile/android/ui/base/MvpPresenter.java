package ir.lormenix.totp.mobile.android.ui.base;

import com.androidnetworking.error.ANError;

/**
 * Contract for presenters. The view is set by onAttach and cleared by onDetach, and getMvpView
 * returns null in between.
 */
public interface MvpPresenter<V extends MvpView, I extends MvpInteractor> {

    void onAttach(V mvpView);

    void onDetach();

    V getMvpView();

    I getInteractor();

    boolean isViewAttached();

    void checkViewAttached() throws BasePresenter.MvpViewNotAttachedException;

    /**
     * this method will return the salt from the interactor
     */
    String onRetrieveSalt();

    /**
     * this method will return the IV from the interactor
     */
    String onRetrieveIV();

    /**
     * this method will handle a network error
     *
     * @param error the network error
     */
    void handleApiError(ANError error);

    /**
     * Called by handleApiError on 401 and 403 responses.
     */
    void setUserAsLoggedOut();
}
