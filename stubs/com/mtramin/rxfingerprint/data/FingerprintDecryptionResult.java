// Stand-in for RxFingerprint's FingerprintDecryptionResult (library not served): a touch outcome
// with the plain text once authenticated.
package com.mtramin.rxfingerprint.data;

public class FingerprintDecryptionResult extends FingerprintAuthenticationResult {

    private final String decrypted;

    public FingerprintDecryptionResult(FingerprintResult result, String message, String decrypted) {
        super(result, message);
        this.decrypted = decrypted;
    }

    public String getDecrypted() {
        return decrypted;
    }
}
