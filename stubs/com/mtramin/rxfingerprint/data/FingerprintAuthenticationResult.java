// Stand-in for RxFingerprint's FingerprintAuthenticationResult (library not served): a touch
// outcome with the sensor's help text.
package com.mtramin.rxfingerprint.data;

public class FingerprintAuthenticationResult {

    private final FingerprintResult result;
    private final String message;

    public FingerprintAuthenticationResult(FingerprintResult result, String message) {
        this.result = result;
        this.message = message;
    }

    public FingerprintResult getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
