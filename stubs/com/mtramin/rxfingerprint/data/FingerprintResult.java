// Stand-in for RxFingerprint's FingerprintResult (library not served): outcome of one touch.
package com.mtramin.rxfingerprint.data;

public enum FingerprintResult {
    FAILED, HELP, AUTHENTICATED
}
