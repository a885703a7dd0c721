// Stand-in for RxFingerprint's EncryptionMethod (library not served): only AES is implemented.
package com.mtramin.rxfingerprint;

public enum EncryptionMethod {
    AES
}
