/*
 * Unit tests of the CommonUtils text helpers behind the add-card form. Persian and Arabic-Indic
 * digits must become ASCII, and card numbers must split into four groups whatever the separators
 * and be masked in the middle. Bank SMS texts must parse into a UserMessage, or give null when
 * they are not in the expected form.
 */
package ir.lormenix.totp.mobile.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ir.lormenix.totp.mobile.android.model.message.UserMessage;

import org.junit.Test;

/** The rules the add-card form rests on: digit conversion, card number splitting and masking, bank SMS parsing. */
public class CommonUtilsTest {

    @Test
    public void persianAndArabicDigitsBecomeAscii() {
        assertEquals("0123456789 0123456789 ab", CommonUtils.convertP2EDigits("۰۱۲۳۴۵۶۷۸۹ ٠١٢٣٤٥٦٧٨٩ ab"));
    }

    @Test
    public void cardNumbersSplitIntoFourGroupsAndMask() {
        // Hyphens and spaces are dropped before splitting; a short number fills the groups in
        // order and leaves the rest empty, e.g. "585983" gives "5859", "83", "", "".
        assertArrayEquals(new String[]{"5859", "8312", "3456", "7890"}, CommonUtils.creditCardNumberSpliter("۵۸۵۹-8312 3456-7890"));
        assertArrayEquals(new String[]{"5859", "83", "", ""}, CommonUtils.creditCardNumberSpliter("585983"));
        // Masking keeps the first six and last four digits; a value that is not a card number,
        // such as "ibuser01", comes back unchanged.
        assertEquals("5859-83**-****-7890", CommonUtils.panMaskFormatter("5859-8312-3456-7890"));
        assertEquals("ibuser01", CommonUtils.panMaskFormatter("ibuser01"));
    }

    @Test
    public void bankMessagesInTheStatedFormatAreRead() {
        // Persian digits in the message are converted before reading, the xx placeholders stay in
        // the PAN, and the code's Persian digits come back as ASCII.
        UserMessage card = CommonUtils.parseMessage("کارت ۵۸۵۹ ۸۳xx xxxx ۷۸۹۰ ACTIVATION CODE ۷H۳K");
        assertEquals("585983xxxxxx7890", card.getCardPan());
        assertEquals("7H3K", card.getActivationCode());
        // A national-code message gives an empty PAN, not null, and the trailing full stop is not
        // part of the activation code.
        UserMessage person = CommonUtils.parseMessage("national code: 0012345678 activation code: AB12CD.");
        assertEquals("", person.getCardPan());
        assertEquals("0012345678", person.getNationalCode());
        assertEquals("AB12CD", person.getActivationCode());

        // Each of these must give null: a balance message with no activation code, a card in the
        // dashed masked form even when an activation code follows, and an 11-digit national code.
        assertNull(CommonUtils.parseMessage("Card 5859-83**-****-7890 balance 1200"));
        assertNull(CommonUtils.parseMessage("Card 6037-99**-****-7890 activation code: AB12CD"));
        assertNull(CommonUtils.parseMessage("national code: 00123456789 activation code: AB12CD"));
    }
}
