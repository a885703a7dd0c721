/*
 * Checks CommonUtils.generateTotp, called with an ASCII secret, a time in milliseconds, a 30 s
 * step and 8 digits, against the six SHA-1 test values of RFC 6238.
 */
package ir.lormenix.totp.mobile.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** CommonUtils.generateTotp against RFC 6238's SHA-1 test values (appendix B: 8 digits, 30 s). */
public class CommonUtilsTotpTest {

    @Test
    public void matchesRfc6238Sha1TestValues() {
        long[] seconds = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        String[] codes = {"94287082", "07081804", "14050471", "89005924", "69279037", "65353130"};
        for (int i = 0; i < seconds.length; i++) {
            // Seconds are scaled to milliseconds because generateTotp takes milliseconds; e.g. 59
            // s falls in step 1 (59 / 30) and gives 94287082, and 20000000000 s needs long
            // arithmetic.
            assertEquals(codes[i], CommonUtils.generateTotp("12345678901234567890", seconds[i] * 1000, 30, 8));
        }
    }
}
