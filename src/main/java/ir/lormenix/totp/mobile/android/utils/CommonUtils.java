/*
 * Static helpers that turn raw input into the forms the app stores or shows: random Base64 values,
 * password hashes, normalised digits, split or masked card numbers, parsed bank messages and
 * time-based codes. Bank text goes through convertP2EDigits and then the three patterns in
 * parseMessage, which serves both getUserMessage for the inbox and SmsBroadcastReceiver for new
 * messages. Byte results are Base64 with NO_WRAP, so they contain no line breaks.
 */
package ir.lormenix.totp.mobile.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.Base64;

import ir.lormenix.totp.mobile.android.model.message.UserMessage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CommonUtils {

    private static final int PBKDF2_ITERATIONS = 10000;
    private static final int PBKDF2_KEY_BITS = 256;

    // Accepted bank SMS (Persian/Arabic digits allowed, case ignored): "activation code" then the
    // code, and either a card number starting 585983 (16 characters, middle ones may be * or x,
    // groups may be split by - or a space) or "national code" then 10 digits. For example
    // "Card 5859-83**-****-1234 activation code: AB12CD" or "national code: 0012345678 activation code: 7H3K".
    private static final Pattern ACTIVATION_CODE = Pattern.compile(
            "activation\\s*code\\s*:?\\s*([A-Za-z0-9]+)", Pattern.CASE_INSENSITIVE);
    /**
     * Exactly ten digits: an eleven-digit run after the label does not match, because the
     * lookahead rejects a following digit.
     */
    private static final Pattern NATIONAL_CODE = Pattern.compile(
            "national\\s*code\\s*:?\\s*([0-9]{10})(?![0-9])", Pattern.CASE_INSENSITIVE);
    /**
     * Four groups of four, optionally split by '-' or a space. The first three groups allow
     * digits, '*', 'x' or 'X', and the last allows digits only. The lookbehind stops a match from
     * starting inside a longer digit or star run.
     */
    private static final Pattern CARD_PAN = Pattern.compile(
            "(?<![0-9*])(?:[0-9*xX]{4}[- ]?){3}[0-9]{4}(?![0-9])");

    private CommonUtils() {
    }

    public static String getBase64Salt() {
        return randomBase64(16);
    }

    public static String getBase64IV() {
        return randomBase64(16);
    }

    /**
     * 16 bytes encode to 24 Base64 characters, the last two of which are '=' padding.
     */
    private static String randomBase64(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * PBKDF2 (HMAC-SHA1) of the password with the Base64 salt, as Base64 text.
     */
    public static String generatePassword(String salt, String password)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // A salt that is not Base64 makes decode throw IllegalArgumentException. 10000 iterations
        // with a 256-bit key give 32 bytes, which is 44 Base64 characters.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.decode(salt, Base64.NO_WRAP),
                PBKDF2_ITERATIONS, PBKDF2_KEY_BITS);
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /**
     * SHA-256 of the first signing certificate as Base64, or "" when the package has none.
     */
    @SuppressWarnings("deprecation")
    public static String getAppSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes "" instead of null.
        return id == null ? "" : id;
    }

    /**
     * At least 8 characters with at least one letter and one digit.
     */
    public static boolean isValidPassword(String password) {
        // Only ASCII letters count: "abcdefg1" passes, while "abcdefgh" and "abc12" fail.
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    public static String convertP2EDigits(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            // Extended Arabic-Indic digits (U+06F0 to U+06F9) and Arabic-Indic digits (U+0660 to
            // U+0669) map to '0' to '9' by offset, so U+06F5 becomes '5'. Every other character is
            // copied unchanged.
            if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + (c - '\u06F0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * The digits of a card number in four groups of four; missing groups are "".
     */
    public static String[] creditCardNumberSpliter(String value) {
        String digits = extractDigits(convertP2EDigits(value));
        String[] groups = {"", "", "", ""};
        // Stops after four groups or when the digits run out. "5859 8312 34" gives {"5859",
        // "8312", "34", ""}, and digits after the sixteenth are dropped.
        for (int i = 0; i < groups.length && i * 4 < digits.length(); i++) {
            groups[i] = digits.substring(i * 4, Math.min(i * 4 + 4, digits.length()));
        }
        return groups;
    }

    /**
     * "5859831234567890" -> "5859-83**-****-7890"; anything not 16 characters long is returned as is.
     */
    public static String panMaskFormatter(String pan) {
        // Only '-' and spaces are stripped before the length check, so a 15-character input comes
        // back with its separators. The mask keeps the first six and last four characters.
        String value = pan.replaceAll("[- ]", "");
        if (value.length() != 16) {
            return pan;
        }
        return value.substring(0, 4) + "-" + value.substring(4, 6) + "**-****-" + value.substring(12);
    }

    public static String extractDigits(String value) {
        return value.replaceAll("[^0-9]", "");
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Bank messages in the SMS inbox, newest first.
     */
    public static List<UserMessage> getUserMessage(Context context) {
        List<UserMessage> messages = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[]{Telephony.Sms.BODY}, null, null, Telephony.Sms.DATE + " DESC");
        // A null cursor gives an empty list.
        if (cursor == null) {
            return messages;
        }
        try {
            while (cursor.moveToNext()) {
                // Column 0 is the body, the only column requested. Messages that parseMessage
                // rejects are skipped.
                UserMessage message = parseMessage(cursor.getString(0));
                if (message != null) {
                    messages.add(message);
                }
            }
        } finally {
            // Runs even when parsing throws, so the cursor is closed either way.
            cursor.close();
        }
        return messages;
    }

    /**
     * The message in the format stated above, or null.
     */
    static UserMessage parseMessage(String body) {
        if (body == null) {
            return null;
        }
        String text = convertP2EDigits(body);
        Matcher activation = ACTIVATION_CODE.matcher(text);
        if (!activation.find()) {
            return null;
        }
        String cardPan = "";
        Matcher pan = CARD_PAN.matcher(text);
        // The first card-shaped match whose separator-free form starts with 585983 wins, and other
        // matches are skipped. For example, "5859-83**-****-1234" becomes "585983******1234".
        while (pan.find()) {
            String value = pan.group().replaceAll("[- ]", "");
            if (value.startsWith("585983")) {
                cardPan = value;
                break;
            }
        }
        Matcher national = NATIONAL_CODE.matcher(text);
        String nationalCode = national.find() ? national.group(1) : "";
        // A message needs an activation code plus a card number, a national code or both;
        // whichever is missing is passed on as "".
        if (cardPan.isEmpty() && nationalCode.isEmpty()) {
            return null;
        }
        return new UserMessage(cardPan, nationalCode, activation.group(1));
    }

    /**
     * RFC 6238 TOTP with HMAC-SHA1; timeStep in seconds. The key is the UTF-8 bytes of the card's
     * decrypted activation code.
     */
    public static String generateTotp(String key, long timeMillis, int timeStep, int digits) {
        // For example, timeMillis 59000 with timeStep 30 gives counter 1, written big-endian into
        // 8 bytes.
        byte[] counter = ByteBuffer.allocate(8).putLong(timeMillis / 1000 / timeStep).array();
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(counter);
            // The low four bits of the last byte pick an offset from 0 to 15, and the four bytes
            // from there form a value whose sign bit the 0x7f mask clears. For example, a last
            // byte of 0x5A gives offset 10, so bytes 10 to 13 are used.
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // With digits 6, the value is reduced modulo 1000000 and zero-padded, so 42 becomes
            // "000042".
            long otp = binary % (long) Math.pow(10, digits);
            return String.format(Locale.US, "%0" + digits + "d", otp);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures surface as IllegalStateException, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
