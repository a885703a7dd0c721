/*
 * Holds the fixed request URLs that AppApiHelper uses; they are package-private, so only classes
 * in this network package can reach them.
 */
package ir.lormenix.totp.mobile.android.data.network;

/**
 * API end points container.
 */
public final class ApiEndPoint {

    static final String ENDPOINT_ADD_CARD = "https://totp.bank.example/api/Totp/Verification";

    static final String ENDPOINT_REMOVE_CARD = "https://totp.bank.example/api/Totp/RemovePhone";

    static final String ENDPOINT_CHANNEL_INFO = "https://totp.bank.example/api/Totp/getChannelsInfo";

    static final String ENDPOINT_CHECK_UPDATE = "https://totp.bank.example/api/Auths/GetAppInfo";
}
