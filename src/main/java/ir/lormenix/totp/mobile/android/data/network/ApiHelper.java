/*
 * Declares the network calls the app makes, each returning an RxJava Observable of the parsed
 * response. The device identifier and push token are passed as separate arguments on every call,
 * and getApiHeader exposes the shared header object that AppApiHelper attaches to its requests.
 */
package ir.lormenix.totp.mobile.android.data.network;

import io.reactivex.Observable;

import ir.lormenix.totp.mobile.android.model.card.add.AddCardRequest;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardResult;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardRequest;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardResult;
import ir.lormenix.totp.mobile.android.model.channel.ChannelResult;
import ir.lormenix.totp.mobile.android.model.update.CheckUpdateResult;

import javax.inject.Singleton;

@Singleton
public interface ApiHelper {

    ApiHeader getApiHeader();

    Observable<CheckUpdateResult> doCheckUpdate(String imei, String FCMToken);

    Observable<ChannelResult> doFetchChannelInfo(String imei, String FCMToken);

    Observable<AddCardResult> doAddCard(AddCardRequest addCardRequest, String imei, String FCMToken);

    Observable<RemoveCardResult> doRemoveCard(RemoveCardRequest removeCardRequest, String imei, String FCMToken);

}
