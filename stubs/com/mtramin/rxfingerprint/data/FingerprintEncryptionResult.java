// Stand-in for RxFingerprint's FingerprintEncryptionResult (library not served): a touch outcome
// with the ciphertext once authenticated.
package com.mtramin.rxfingerprint.data;

public class FingerprintEncryptionResult extends FingerprintAuthenticationResult {

    private final String encrypted;

    public FingerprintEncryptionResult(FingerprintResult result, String message, String encrypted) {
        super(result, message);
        this.encrypted = encrypted;
    }

    public String getEncrypted() {
        return encrypted;
    }
}
