/*
 * Holds the attached view, the interactor, a scheduler provider and a subscription holder for the
 * MVP screens, and turns network errors into view messages. A view joins with onAttach and leaves
 * with onDetach, which clears both the view and the interactor. Every view call in handleApiError
 * first checks isViewAttached, so an error that arrives after detach is dropped without output.
 * Salt and IV lookups pass straight through to the interactor.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.model.common.ApiError;
import ir.lormenix.totp.mobile.android.model.common.Message;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

public class BasePresenter<V extends MvpView, I extends MvpInteractor> implements MvpPresenter<V, I> {

    /**
     * Given to subclasses through getSchedulerProvider; nothing in this class uses it directly.
     */
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Null until onAttach and null again after onDetach; isViewAttached tests only this field.
     */
    private V mMvpView;
    private I mMvpInteractor;

    @Inject
    public BasePresenter(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        mMvpInteractor = mvpInteractor;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mMvpView = null;
        mMvpInteractor = null;
    }

    @Override
    public V getMvpView() {
        return mMvpView;
    }

    @Override
    public I getInteractor() {
        return mMvpInteractor;
    }

    @Override
    public boolean isViewAttached() {
        return mMvpView != null;
    }

    @Override
    public void checkViewAttached() throws MvpViewNotAttachedException {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void handleApiError(ANError error) {

        if (error == null || error.getErrorBody() == null) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onError(R.string.default_error);
            return;
        }

        // A connection error that carries a body shows nothing here; only the attachment check
        // runs.
        if (error.getErrorCode() == 0 && error.getErrorDetail().equals("connectionError")) {
            if (!isViewAttached()) {
                return;
            }
        } else if (error.getErrorCode() == 0 && error.getErrorDetail().equals("requestCancelledError")) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onError(R.string.api_retry_error);

        } else {
            // Only fields marked with Gson's Expose annotation are read from the body.
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            final Gson gson = gsonBuilder.create();

            try {
                ApiError apiError = gson.fromJson(error.getErrorBody(), ApiError.class);
                int responseCode = error.getErrorCode();

                // 401 and 403 log the user out first; the default error appears only when there is
                // no ApiError or it has no message, otherwise nothing is shown here.
                if (responseCode == HttpsURLConnection.HTTP_UNAUTHORIZED ||
                        responseCode == HttpsURLConnection.HTTP_FORBIDDEN) {
                    setUserAsLoggedOut();
                    if (!isViewAttached()) {
                        return;
                    }
                    if (apiError == null || apiError.getMessage() == null) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(R.string.default_error);
                    }

                } else if (responseCode == 406) {

                    // For 406, the first message's code picks the action. Codes 100010, 109997 and
                    // 109998 open the credential screen. Code 109995 returns without any message.
                    // Every other code then shows the first message's text once.
                    if (apiError.getMessages().get(0) != null) {

                        // The first two case groups break out and reach the message shown after
                        // the switch; 100010, 109997 and 109998 also reach it after opening the
                        // credential screen.
                        switch (apiError.getMessages().get(0).getCode()) {
                            case 100000:
                            case 100032:
                                if (!isViewAttached()) {
                                    return;
                                }

                                break;

                            case 100023:
                            case 100024:
                            case 100025:
                            case 100026:
                            case 100027:
                            case 100028:
                                break;

                            case 100010:

                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().openCredentialActivity();
                                break;

                            case 109997:
                            case 109998:
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().openCredentialActivity();
                                break;

                            case 109995:
                                // no message is shown for this code
                                return;

                            default:
                                if (!isViewAttached()) {
                                    return;
                                }

                                getMvpView().onError(apiError.getMessages().get(0).getText());

                                return;
                        }
                    }

                    // Reached after any break above; if the first message was null, getText throws
                    // NullPointerException and the catch shows the default error.
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onError(apiError.getMessages().get(0).getText());

                } else {
                    // Any other status shows the server's first message when one exists, so a 500
                    // with one message shows its text, while a 500 with an empty list shows the
                    // default error.
                    if (apiError != null && apiError.getMessages() != null && apiError.getMessages().size() > 0) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().onError(apiError.getMessages().get(0).getText());
                        return;
                    }
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onError(R.string.default_error);
                }

            } catch (JsonSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
                // A body that is not valid JSON, or a 406 body without messages or with an empty
                // list, ends here and shows the default error.
                if (!isViewAttached()) {
                    return;
                }

                getMvpView().onError(R.string.default_error);
            }
        }
    }

    @Override
    public String onRetrieveSalt() {
        // Forwards to the interactor; usable only before onDetach, which nulls it.
        return getInteractor().getSalt();
    }

    @Override
    public String onRetrieveIV() {
        return getInteractor().getIV();
    }

    @Override
    public void setUserAsLoggedOut() {

    }

    /**
     * Thrown by checkViewAttached; its constructor is package-private, so only code in this
     * package can create it.
     */
    public static class MvpViewNotAttachedException extends RuntimeException {

        MvpViewNotAttachedException() {
        }
    }
}
