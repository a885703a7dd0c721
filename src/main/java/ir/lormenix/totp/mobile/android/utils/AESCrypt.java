package ir.lormenix.totp.mobile.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with the given IV and a key made from SHA-256 of the key text. One IV gives the same
 * ciphertext for the same key and text, which callers rely on when they compare ciphertexts.
 */
public class AESCrypt {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final String mBase64Iv;

    public AESCrypt(String base64Iv) {
        mBase64Iv = base64Iv;
    }

    public String encrypt(String key, String plain) throws GeneralSecurityException {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt(String key, String cipherText) throws GeneralSecurityException {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(decode(cipherText)), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode, String key) throws GeneralSecurityException {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(decode(mBase64Iv)));
        return cipher;
    }

    // Text that is not Base64 is reported like any other bad input, as GeneralSecurityException.
    private static byte[] decode(String text) throws GeneralSecurityException {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
