package ir.lormenix.totp.mobile.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ir.lormenix.totp.mobile.android";
  public static final String BUILD_TYPE = "live";
  public static final int VERSION_CODE = 211;
  public static final String VERSION_NAME = "2.1.1";
  public static final long LOCAL_TIME_OUT = 3600000L;
  public static final String BASE_URL = "https://otp.host.example/api";
  public static final String API_KEY = "";
  public static final String PREFIX_URL = "/api";
  public static final String AGENT = "ANDROID";
}
