package ir.lormenix.totp.mobile.android.utils;

public final class AppConstants {

    /**
     * Packages allowed to start the app with the totp_bundle extra.
     */
    public static final String[] VALID_BUNDLES = {
            "ir.lormenix.mobile.android"
    };

    private AppConstants() {
    }
}
