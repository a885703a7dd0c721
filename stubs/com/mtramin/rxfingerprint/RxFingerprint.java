// Stand-in for RxFingerprint (library not served): fingerprint authentication, and AES
// encryption and decryption released by a touch, through the platform FingerprintManager.
// There is no AndroidKeyStore under Robolectric, so each key name's AES key is kept in the
// private SharedPreferences file "rxfingerprint_keys" (one entry per key name).
package com.mtramin.rxfingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Base64;

import com.mtramin.rxfingerprint.data.FingerprintAuthenticationResult;
import com.mtramin.rxfingerprint.data.FingerprintDecryptionResult;
import com.mtramin.rxfingerprint.data.FingerprintEncryptionResult;
import com.mtramin.rxfingerprint.data.FingerprintResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RxFingerprint {

    private static final String KEY_PREFS = "rxfingerprint_keys";
    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    private static final String SEPARATOR = ":";

    public static boolean isAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = manager(context);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public static Observable<FingerprintAuthenticationResult> authenticate(Context context) {
        return Observable.create(emitter -> listen(context, null, emitter,
                (result, message) -> new FingerprintAuthenticationResult(result, message)));
    }

    /**
     * The ciphertext is Base64(iv) + ":" + Base64(encrypted text).
     */
    public static Observable<FingerprintEncryptionResult> encrypt(EncryptionMethod method, Context context,
                                                                  String keyName, String toEncrypt) {
        return Observable.create(emitter -> {
            // The method argument is ignored and AES is always used, whereas the real
            // RxFingerprint chooses between AES and RSA by it.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(context, keyName, true));
            listen(context, cipher, emitter, (result, message) -> {
                if (result != FingerprintResult.AUTHENTICATED) {
                    return new FingerprintEncryptionResult(result, message, null);
                }
                byte[] encrypted = cipher.doFinal(toEncrypt.getBytes(StandardCharsets.UTF_8));
                return new FingerprintEncryptionResult(result, message,
                        Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + SEPARATOR
                                + Base64.encodeToString(encrypted, Base64.NO_WRAP));
            });
        });
    }

    public static Observable<FingerprintDecryptionResult> decrypt(EncryptionMethod method, Context context,
                                                                  String keyName, String toDecrypt) {
        return Observable.create(emitter -> {
            String[] parts = toDecrypt.split(SEPARATOR);
            if (parts.length != 2) {
                throw new IllegalArgumentException("Not a fingerprint ciphertext");
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(context, keyName, false),
                    new IvParameterSpec(Base64.decode(parts[0], Base64.NO_WRAP)));
            listen(context, cipher, emitter, (result, message) -> {
                if (result != FingerprintResult.AUTHENTICATED) {
                    return new FingerprintDecryptionResult(result, message, null);
                }
                byte[] decrypted = cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP));
                return new FingerprintDecryptionResult(result, message, new String(decrypted, StandardCharsets.UTF_8));
            });
        });
    }

    public static boolean keyInvalidated(Throwable throwable) {
        return throwable instanceof KeyPermanentlyInvalidatedException;
    }

    private static FingerprintManager manager(Context context) {
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * A missing key for decryption counts as invalidated, like a key store key dropped after a
     * new fingerprint was enrolled.
     */
    private static SecretKey key(Context context, String keyName, boolean create) throws GeneralSecurityException {
        SharedPreferences prefs = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(keyName, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        if (!create) {
            throw new KeyPermanentlyInvalidatedException("No key named " + keyName);
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        prefs.edit().putString(keyName, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        return key;
    }

    private interface Outcome<T> {
        T make(FingerprintResult result, String message) throws Exception;
    }

    /**
     * Emits FAILED and HELP for each such touch, and AUTHENTICATED followed by completion.
     */
    private static <T> void listen(Context context, Cipher cipher, ObservableEmitter<T> emitter, Outcome<T> outcome) {
        CancellationSignal signal = new CancellationSignal();
        emitter.setCancellable(signal::cancel);
        manager(context).authenticate(cipher == null ? null : new FingerprintManager.CryptoObject(cipher),
                signal, 0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        emitter.tryOnError(new IllegalStateException(String.valueOf(errString)));
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        emit(FingerprintResult.HELP, String.valueOf(helpString), false);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        emit(FingerprintResult.AUTHENTICATED, null, true);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        emit(FingerprintResult.FAILED, null, false);
                    }

                    private void emit(FingerprintResult result, String message, boolean last) {
                        try {
                            emitter.onNext(outcome.make(result, message));
                            if (last) {
                                emitter.onComplete();
                            }
                        } catch (Exception e) {
                            emitter.tryOnError(e);
                        }
                    }
                }, null);
    }
}
