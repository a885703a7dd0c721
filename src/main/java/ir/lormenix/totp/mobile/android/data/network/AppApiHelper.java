/*
 * Implements ApiHelper with Rx2AndroidNetworking: two GET calls fetch update and channel info, and
 * two POST calls add or remove a card with a JSON body. Every request carries the same headers,
 * first the protected header object's fields and then IMEI and PushToken, and its response is
 * parsed into the given result class. The request runs when the returned Observable is subscribed,
 * and HTTP or parse failures reach the subscriber as onError.
 */
package ir.lormenix.totp.mobile.android.data.network;

import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.model.card.add.AddCardRequest;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardResult;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardRequest;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardResult;
import ir.lormenix.totp.mobile.android.model.channel.ChannelResult;
import ir.lormenix.totp.mobile.android.model.update.CheckUpdateResult;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * This is the same singleton ApiHeader that other code can change through its setters; it is
     * read each time a request is built, not at construction.
     */
    private ApiHeader mApiHeader;

    @Inject
    public AppApiHelper(ApiHeader apiHeader) {
        this.mApiHeader = apiHeader;
    }

    @Override
    public ApiHeader getApiHeader() {
        return mApiHeader;
    }

    @Override
    public Observable<CheckUpdateResult> doCheckUpdate(String imei, String FCMToken) {
        // The library turns the header object into name/value pairs keyed by its @SerializedName
        // names, so renaming those keys changes what the server receives.
        return Rx2AndroidNetworking
                .get(ApiEndPoint.ENDPOINT_CHECK_UPDATE)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addHeaders("IMEI", imei)
                .addHeaders("PushToken", FCMToken)
                .build()
                .getObjectObservable(CheckUpdateResult.class);
    }

    @Override
    public Observable<ChannelResult> doFetchChannelInfo(String imei, String FCMToken) {
        return Rx2AndroidNetworking
                .get(ApiEndPoint.ENDPOINT_CHANNEL_INFO)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addHeaders("IMEI", imei)
                .addHeaders("PushToken", FCMToken)
                .build()
                .getObjectObservable(ChannelResult.class);
    }

    @Override
    public Observable<AddCardResult> doAddCard(AddCardRequest addCardRequest, String imei, String FCMToken) {
        // The request object is serialized to JSON by the library's parser, and the content type
        // is then set explicitly on the request.
        return Rx2AndroidNetworking
                .post(ApiEndPoint.ENDPOINT_ADD_CARD)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addHeaders("IMEI", imei)
                .addHeaders("PushToken", FCMToken)
                .addApplicationJsonBody(addCardRequest)
                .setContentType("application/json")
                .build()
                .getObjectObservable(AddCardResult.class);
    }

    @Override
    public Observable<RemoveCardResult> doRemoveCard(RemoveCardRequest removeCardRequest, String imei, String FCMToken) {
        // Uses the same header and body steps as doAddCard; only the endpoint, the request type
        // and the result class differ.
        return Rx2AndroidNetworking
                .post(ApiEndPoint.ENDPOINT_REMOVE_CARD)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addHeaders("IMEI", imei)
                .addHeaders("PushToken", FCMToken)
                .addApplicationJsonBody(removeCardRequest)
                .setContentType("application/json")
                .build()
                .getObjectObservable(RemoveCardResult.class);
    }
}
