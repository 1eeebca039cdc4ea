/*
 * Converts between ICobolCopybookObject fields and a byte stream laid out by COBOL copybook
 * pictures, in both directions. formatToWriter walks each row's fields in index order. Group
 * fields, which have no picture or a TYPE_NONE picture, recurse into a child object with a repeat
 * count from getFieldOccurrences. Leaf fields are written as space-padded text or as numbers,
 * which use display text or binary (two's complement COMP or packed COMP-3) by usage.
 * parseFromReader mirrors that walk, allocating child objects and reading the same widths, so both
 * sides must visit fields in the same order for the stream to line up. The string helpers run the
 * same code over an in-memory stream, and escapeBytesToString and unescapeBytesFromString map
 * bytes 0 to 255 one-to-one onto chars.
 */
package com.norlabex.common.cobol;

import FESI.Exceptions.EcmaScriptException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

/**
 * The CopybookFormatter is used to take an object and format it into a data
 * stream per the copybook (and vice versa).
 */

public class CopybookFormatter {

    /**
     * Writes the fields of an object, per its copybook pictures, to the output stream.
     * 
     * @param ico the object to be formatted
     * @param occurrences the number of occurrences of the 'row'
     * @param stream the stream to use for output
     * @param options Copybook processing options
     * @throws IOException From writing to the stream
     */
    public static void formatToWriter(ICobolCopybookObject ico, int occurrences, MixedOutputStream stream, CopybookOptions options) throws IOException {
        // The object is passed as its own root, so depending-on counters of nested variable-length
        // groups are resolved against this top-level object.
        formatToWriter(ico, ico, occurrences, stream, options);
    }

    /**
     * Writes the given number of rows, and row i picks which occurrence of each field is read.
     * Group fields recurse depth first with the same root, the child for row i and a count from
     * getFieldOccurrences. This yields the stream order that parseRow reads back.
     */
    public static void formatToWriter(ICobolCopybookObject root, ICobolCopybookObject ico, int occurrences, MixedOutputStream stream, CopybookOptions options) throws IOException {
        for (int i = 0; i < occurrences; i++) {
            for (int j = 0; j < ico.getNumberFields(); j++) {
                CopybookPicture p = ico.getPictureForField(j);
                // A missing picture or TYPE_NONE marks a group field, whose content comes from a
                // child object rather than bytes of its own.
                if ((p == null) || (p.getType() == CopybookPicture.TYPE_NONE)) {
                    formatToWriter(root, ico.getObjectField(j, i), getFieldOccurrences(root, ico, j), stream, options);
                } else {
                    if (p.getType() == CopybookPicture.TYPE_ALPHANUMERIC) {
                        String value = ico.getStringField(j, i);
                        formatAlphanumericField(stream, value, p);
                    } else {
                        // Every picture type other than alphanumeric is handled as numeric,
                        // whatever its usage.
                        BigDecimal value = ico.getDecimalField(j, i);
                        formatNumericField(stream, value, p, options);
                    }
                }
            }
        }
    }

    /**
     * Reads one row, consuming for each field exactly the bytes the matching formatter writes.
     * Group fields get their child object allocated first, sized to the occurrence count, and then
     * filled recursively.
     */
    private static void parseRow(MixedInputStream stream, ICobolCopybookObject root, ICobolCopybookObject ico, int row, CopybookOptions options) throws IOException, EcmaScriptException {
        for (int i = 0; i < ico.getNumberFields(); i++) {
            CopybookPicture p = ico.getPictureForField(i);
            if ((p == null) || (p.getType() == CopybookPicture.TYPE_NONE)) {
                // For a variable-length group the count is whatever depending value root holds
                // when this field is reached, so a counter parsed earlier in the stream is the one
                // that applies.
                int occurrences = getFieldOccurrences(root, ico, i);
                ICobolCopybookObject objField = ico.allocObjectField(i, row, occurrences);
                parseFromReader(stream, root, objField, occurrences, options);
            } else {
                if (p.getType() == CopybookPicture.TYPE_ALPHANUMERIC) {
                    String val = parseAlphanumericField(stream, p, options);
                    ico.setStringField(i, row, val);
                } else {
                    BigDecimal val = parseNumericField(stream, p, options);
                    ico.setDecimalField(i, row, val);
                }
            }
        }
    }

    /**
     * Returns the repeat count of a field: the depending-on value looked up through rootObject for
     * variable-length fields, otherwise the fixed OCCURS size. The initial 1 is overwritten on
     * both branches.
     */
    static int getFieldOccurrences(ICobolCopybookObject rootObject, ICobolCopybookObject parent, int fieldIndex) {
        int len = 1;
        if (parent.isVariableLength(fieldIndex)) {
            len = parent.getDependingVariableValue(rootObject, fieldIndex);
        } else {
            len = parent.getOccursSize(fieldIndex);
        }

        return len;
    }

    /**
     * This method is used to parse a raw byte stream of data into a target object.
     * 
     * @param stream The incoming data stream
     * @param ico The target object
     * @param occurrences The number of occurrences of the 'row'
     * @param options Copybook processing options
     * @throws IOException From reading the stream
     * @throws EcmaScriptException From manipulating the target object
     */
    public static void parseFromReader(MixedInputStream stream, ICobolCopybookObject ico, int occurrences, CopybookOptions options) throws IOException, EcmaScriptException {
        // Uses ico as its own root, the same as formatToWriter does.
        parseFromReader(stream, ico, ico, occurrences, options);
    }

    /**
     * Parses consecutive rows into ico, with the loop index choosing the occurrence slot each row
     * is stored in.
     */
    private static void parseFromReader(MixedInputStream stream, ICobolCopybookObject root, ICobolCopybookObject ico, int occurrences, CopybookOptions options) throws IOException, EcmaScriptException {
        for (int i = 0; i < occurrences; i++) {
            parseRow(stream, root, ico, i, options);
        }
    }

    /**
     * Maps every sign except '-' to '+', so a '+' picture position shows '+' for non-negative
     * values instead of the blank that formatPlainNumericField starts with.
     */
    private static char getSignCharIfPlus(char signChar) {
        return ((signChar == '-') ? '-' : '+');
    }

    /**
     * Formats into memory and returns one char per byte via escapeBytesToString, so overpunched
     * and binary bytes keep their values. An IOException is swallowed, and whatever bytes were
     * written by then are returned.
     */
    static String formatNumericField(BigDecimal d, CopybookPicture pic, CopybookOptions options) {
        ByteArrayOutputStream baOut = new ByteArrayOutputStream();
        MixedOutputStream out = new MixedOutputStream(baOut, null);
        try {
            formatNumericField(out, d, pic, options);
            out.close();
        } catch (IOException e) {
        }
        String str = escapeBytesToString(baOut.toByteArray());
        return str;
    }

    /**
     * Formats a string into the appropriate picture length (pads or truncates if necessary).
     * 
     * @param stream the stream to use for output
     * @param text the string to be formatted
     * @param pic the picture to use for formatting
     * @throws IOException From writing to the stream
     */
    static void formatAlphanumericField(MixedOutputStream stream, String text, CopybookPicture pic) throws IOException {
        if (text == null) {
            text = "";
        }
        // Each position returned by the picture iterator emits exactly one character, so longer
        // text is cut and shorter text is padded with spaces. With a five-position picture, "AB"
        // becomes "AB   " and "ABCDEFG" becomes "ABCDE".
        CharacterIterator iter = new PicCharIterator(pic.getPictureString());
        CharacterIterator textIter = new StringCharacterIterator(text);
        char picChar;
        char textChar = textIter.first();
        for (picChar = iter.first(); picChar != CharacterIterator.DONE; picChar = iter.next()) {
            if (textChar == CharacterIterator.DONE) {
                stream.writeChar(' ');
            } else {
                stream.writeChar(textChar);
                textChar = textIter.next();
            }
        }
    }

    static String formatAlphanumericField(String text, CopybookPicture pic) {
        ByteArrayOutputStream baOut = new ByteArrayOutputStream();
        MixedOutputStream stream = new MixedOutputStream(baOut, null);
        try {
            formatAlphanumericField(stream, text, pic);
            // The bytes are decoded with the platform default charset here, and an IOException is
            // turned into IllegalArgumentException.
            String result = baOut.toString();
            stream.close();
            return result;
        } catch (IOException e) {
            throw new IllegalArgumentException("Unexpected IO exception reading picture string");
        }
    }

    static BigDecimal parseNumericField(MixedInputStream stream, CopybookPicture pic, CopybookOptions options) throws IOException {
        // Display usage is read as text, and every other usage goes to binary decoding, which
        // throws for usages it does not recognise.
        if (pic.getUsage() == CopybookPicture.USAGE_DISPLAY) {
            return parsePlainNumericField(stream, pic);
        } else {
            return parseBinaryNumericField(stream, pic, options);
        }
    }

    static BigDecimal parsePlainNumericField(MixedInputStream stream, CopybookPicture pic) throws IOException {
        // Each non-'V' picture position consumes one input unit, while 'V' consumes nothing but
        // inserts '.' so BigDecimal gets the implied scale. inputCount starts at the picture
        // length and counts down, so on a signed picture the position where it reaches zero is
        // read as the overpunched sign digit.
        CharacterIterator iter = new PicCharIterator(pic.getPictureString());
        StringBuilder buff = new StringBuilder();
        boolean isNegative = false;
        boolean signedDecimal = pic.isSignedDecimal();
        int inputCount = pic.getPictureStringLength();
        for (char picChar = iter.first(); picChar != CharacterIterator.DONE; picChar = iter.next()) {
            if (picChar == 'V') {
                buff.append('.');
            } else {
                inputCount--;
                if (signedDecimal && inputCount == 0) {
                    // This position is read as a raw byte: the low nibble is the digit and the
                    // high nibble the sign zone. Only a 0xD0 zone marks the value negative; 0xD5
                    // gives 5 and negative, while 0xC5 gives 5 and positive.
                    int c = stream.read();
                    int val = c & 0x0F;
                    buff.append(Character.forDigit(val, 10));
                    int sign = c & 0xF0;
                    if (sign == NEGATIVE_SIGNED_HI) {
                        isNegative = true;
                    }
                } else {
                    int c = stream.readChar();
                    // Spaces are skipped, '-' anywhere makes the value negative, '+' is dropped,
                    // and any other character is appended unchecked. With no 'V', " -12" collects
                    // "12" and returns -12.
                    if (c != ' ') {
                        if (c == '-') {
                            isNegative = true;
                        } else if (c != '+') {
                            buff.append((char) c);

                        }
                    }
                }
            }
        }
        BigDecimal d = null;
        try {
            String numberString = buff.toString();
            // An all-blank field parses as 0, and text that BigDecimal rejects also falls back to
            // 0 rather than throwing.
            d = new BigDecimal((numberString.length() == 0) ? "0" : numberString);
        } catch (NumberFormatException nfe) {
            d = new BigDecimal("0");
        }

        if (isNegative) {
            d = d.negate();
        }

        return d;
    }

    static BigDecimal parseBinaryNumericField(MixedInputStream stream, CopybookPicture pic, CopybookOptions options) throws IOException {
        // One-element arrays act as out-parameters for the decoded digit string and the sign flag.
        Boolean[] negative = new Boolean[1];
        String[] parsed = new String[1];
        boolean ignorePictureLength = false;
        int byteLength;
        int[] bytes;
        int i, length;
        switch (pic.getUsage()) {
            case CopybookPicture.USAGE_COMP:
            case CopybookPicture.USAGE_COMP4:
            case CopybookPicture.USAGE_BINARY:
                // Width follows the digit count, matching formatValueAsComp: up to 4 digits is 2
                // bytes, up to 9 is 4 bytes, and more is 8 bytes.
                length = pic.getPictureStringLength();
                if (length <= 4) {
                    byteLength = 2;
                } else if (length <= 9) {
                    byteLength = 4;
                } else {
                    byteLength = 8;
                }
                bytes = new int[byteLength];
                for (i = 0; i < byteLength; i++) {
                    bytes[i] = stream.read();
                }
                parseValueAsComp(bytes, parsed, negative);
                // With truncbin set, a decoded value keeps every digit even if it is longer than
                // the picture; otherwise only the rightmost picture-length digits survive.
                ignorePictureLength = options.truncbin;
                break;
            case CopybookPicture.USAGE_COMP3:
            case CopybookPicture.USAGE_PACKED_DECIMAL:
                length = pic.getPictureStringLength();
                // Digits plus one sign nibble must fill whole bytes, so an even digit count gets
                // an extra leading nibble. Five digits read (5+2)/2 = 3 bytes, and four digits
                // become five and also read 3 bytes.
                if (length % 2 == 0) {
                    length++; // add a leading zero for parsing
                }
                byteLength = (length + 2) / 2;
                bytes = new int[byteLength];
                for (i = 0; i < byteLength; i++) {
                    bytes[i] = stream.read();
                }
                parseValueAsComp3(bytes, parsed, negative);
                break;
            default:
                throw new IllegalArgumentException("Unsupported binary usage while formatting numeric field: " + CopybookPicture.usageCodeToString(pic.getUsage()));
        }
        BigDecimal d = null;
        String numberString = parsed[0];
        int numberLength = pic.getPictureStringLength();
        // With a picture length of 3 and decoded digits "12345", truncation keeps "345".
        if (!ignorePictureLength && (numberString.length() > numberLength)) {
            numberString = numberString.substring(numberString.length() - numberLength);
        }
        // Restore leading zeros dropped by the binary conversion
        StringBuilder padded = new StringBuilder();
        // Leading zeros restore the full picture width so that digits line up with picture
        // positions below; "7" with length 4 becomes "0007".
        for (int pad = numberString.length(); pad < numberLength; pad++) {
            padded.append('0');
        }
        numberString = padded.append(numberString).toString();
        // Rebuilds the number by walking the picture: each '9' takes the next digit, 'V' inserts
        // '.', and other picture characters add nothing. With two '9's, a 'V' and two more '9's,
        // digits "1234" become "12.34".
        if (pic.getPictureString().indexOf('V') != -1) { // implied decimal point
            CharacterIterator picIter = new PicCharIterator(pic.getPictureString());
            StringBuilder buff = new StringBuilder();
            int index = 0;
            for (char picChar = picIter.first(); picChar != CharacterIterator.DONE; picChar = picIter.next()) {
                if (picChar == 'V') {
                    buff.append('.');
                } else if (picChar == '9') {
                    buff.append(numberString.charAt(index++));
                }
            }
            numberString = buff.toString();
        }
        try {
            d = new BigDecimal((numberString.length() == 0) ? "0" : numberString);
        } catch (NumberFormatException nfe) {
            d = new BigDecimal("0");
        }

        // The sign comes from the bytes as decoded, not from whether the picture is signed.
        if (negative[0].booleanValue()) {
            d = d.negate();
        }

        return d;
    }

    /**
     * A null string is read as empty. Running out of characters surfaces as IOException and is
     * rethrown as IllegalArgumentException carrying the input.
     */
    static BigDecimal parseNumericField(String s, CopybookPicture pic, CopybookOptions options) throws IllegalArgumentException {
        if (s == null) {
            s = "";
        }
        try {
            MixedInputStream in = new MixedInputStream(s, null);
            BigDecimal val = parseNumericField(in, pic, options);
            in.close();
            return val;
        } catch (IOException e) {
            throw new IllegalArgumentException("Not enough characters in numeric field: " + s);
        }
    }

    /**
     * Reads an alphanumeric field of the picture's length from the stream.
     * 
     * @param stream The raw data stream
     * @param pic The picture giving the size of the field
     * @param options Copybook option data
     * @return The string value
     * @throws IOException
     **/
    static String parseAlphanumericField(MixedInputStream stream, CopybookPicture pic, CopybookOptions options) throws IOException {
        // Reads exactly the picture length in characters. With trimStrings set, String.trim
        // removes leading and trailing characters at or below a space, including the padding
        // written by formatAlphanumericField.
        char[] carray = new char[pic.getPictureStringLength()];
        int length = pic.getPictureStringLength();
        for (int i = 0; i < length; i++) {
            carray[i] = (char) stream.readChar();
        }
        if (options.trimStrings) {
            return new String(carray).trim();
        } else {
            return new String(carray);
        }
    }

    static String parseAlphanumericField(String s, CopybookPicture pic, CopybookOptions options) {
        // A null string is read as empty, and a short input becomes IllegalArgumentException.
        if (s == null) {
            s = "";
        }
        try {
            MixedInputStream in = new MixedInputStream(s, null);
            String result = parseAlphanumericField(in, pic, options);
            in.close();
            return result;
        } catch (IOException e) {
            throw new IllegalArgumentException("Not enough characters in numeric field: " + s);
        }
    }

    /**
     * High-nibble zones mark the sign of an overpunched display digit, and low-nibble codes are
     * the sign nibble of packed decimal; in both, C means positive and D negative.
     */
    private static int POSITIVE_SIGNED_HI = 0xC0;
    private static int NEGATIVE_SIGNED_HI = 0xD0;
    private static int POSITIVE_SIGNED_LO = 0xC;
    private static int NEGATIVE_SIGNED_LO = 0xD;

    static void formatNumericField(MixedOutputStream stream, BigDecimal d, CopybookPicture picture, CopybookOptions options) throws IllegalArgumentException, IOException {
        // Display usage writes text; all other usages go to the binary writer, which throws for
        // unknown ones.
        if (picture.getUsage() == CopybookPicture.USAGE_DISPLAY) {
            formatPlainNumericField(stream, d, picture);
        } else {
            formatBinaryNumericField(stream, d, picture, options);
        }
    }

    static void formatBinaryNumericField(MixedOutputStream stream, BigDecimal d, CopybookPicture picture, CopybookOptions options) throws IllegalArgumentException, IOException {
        // A value is written as negative only when it is below zero and the picture is signed;
        // taking abs means unsigned pictures drop the sign.
        boolean negative = (d.signum() < 0 && picture.isSignedDecimal());
        d = d.abs();
        int[] bytes;
        String formattedValue;
        switch (picture.getUsage()) {
            case CopybookPicture.USAGE_COMP:
            case CopybookPicture.USAGE_COMP4:
            case CopybookPicture.USAGE_BINARY:
                // Digits are laid out by picture with no decimal point, then turned into two's
                // complement bytes. truncbin keeps integer digits that overflow the picture
                // instead of cutting them.
                formattedValue = getDecimalAsFormattedString(d, picture, options.truncbin);
                bytes = formatValueAsComp(formattedValue, negative, picture.getMainPartLength());
                break;
            case CopybookPicture.USAGE_COMP3:
            case CopybookPicture.USAGE_PACKED_DECIMAL:
                // Packed decimal always cuts integer digits to the picture width.
                formattedValue = getDecimalAsFormattedString(d, picture, false);
                bytes = formatValueAsComp3(formattedValue, negative);
                break;
            default:
                throw new IllegalArgumentException("Unsupported binary usage while formatting numeric field: " + CopybookPicture.usageCodeToString(picture.getUsage()));
        }
        for (int i = 0; i < bytes.length; i++) {
            stream.write(bytes[i]);
        }
    }

    /**
     * Builds a digit string with no point: integer digits right-aligned to the main part's '9's,
     * then fraction digits left-aligned to the decimal part's '9's, with zeros filling gaps. With
     * main part 999, decimal part 99 and value 12.5, the result is "012" plus "50", giving
     * "01250".
     */
    private static String getDecimalAsFormattedString(BigDecimal d, CopybookPicture picture, boolean retainAllDigits) {
        StringBuilder sb = new StringBuilder();
        CopybookPicture.SplitResult decParts = CopybookPicture.splitIntoTwo(d.toString(), '.');

        int picLen = picture.getMainPartLength();
        // An integer part of "0" counts as no digits, so for 0.5 every integer position gets '0'.
        int decLen = decParts.before.equals("0") ? 0 : decParts.before.length();
        int decPos = decLen - picLen;
        String picBefore = picture.getMainPart();
        PicCharIterator p = new PicCharIterator(picBefore);

        // decPos is negative when the picture is wider than the number and positive when the
        // number has extra high-order digits. Those extra digits are kept here only when asked:
        // picture 99 with value 1234 gives "1234", or "34" without this step.
        if (retainAllDigits) {
            for (int pos = 0; pos < decPos; pos++) {
                sb.append(decParts.before.charAt(pos));
            }
        }

        char picChar;
        for (picChar = p.first(); picChar != CharacterIterator.DONE; picChar = p.next()) {
            // Binary pictures accept only '9' positions; any other character throws.
            switch (picChar) {
                case '9':
                    char c;
                    if (decPos > -1) {
                        c = decParts.before.charAt(decPos);
                    } else {
                        c = '0';
                    }
                    sb.append(c);
                    decPos++;
                    break;

                default:
                    throw new IllegalArgumentException("Unsupported field type in picture: " + picChar);
            }
        }

        // Now do decimal places
        decLen = decParts.after.length();
        decPos = 0;
        p = new PicCharIterator(picture.getDecimalPart());
        for (picChar = p.first(); picChar != CharacterIterator.DONE; picChar = p.next()) {
            char c;
            switch (picChar) {
                case '9':
                    if (decPos < decLen) {
                        c = decParts.after.charAt(decPos);
                    } else {
                        c = '0';
                    }
                    break;

                default:
                    throw new IllegalArgumentException("Unsupported field type in picture after decimal point: " + picChar);
            }
            sb.append(c);
            decPos++;
        }

        return sb.toString();
    }

    /**
     * Walks the main part, then writes an optional '.', then walks the decimal part. decPos
     * right-aligns integer digits so that negative values mark leading positions before the first
     * significant digit. outputCount counts remaining positions so the field's last position can
     * carry the overpunched sign.
     */
    static void formatPlainNumericField(MixedOutputStream stream, BigDecimal d, CopybookPicture picture) throws IllegalArgumentException, IOException {
        // The sign starts as '-' or blank; a '+' picture position turns the blank into '+'.
        char signChar = (d.signum() < 0 ? '-' : ' ');
        d = d.abs();
        int outputCount = picture.getPictureStringLength();
        boolean signedDecimal = picture.isSignedDecimal();
        CopybookPicture.SplitResult decParts = CopybookPicture.splitIntoTwo(d.toString(), '.');
        PicCharIterator p;
        char picChar, c;

        int picLen = picture.getMainPartLength();
        int decLen = decParts.before.equals("0") ? 0 : decParts.before.length();
        int decPos = decLen - picLen;
        String picBefore = picture.getMainPart();

        // Holds the sign character the picture uses, so a run of repeated sign positions can be
        // detected; it becomes '+' once a '+' is met.
        char caseChar = '-';
        p = new PicCharIterator(picBefore);
        for (picChar = p.first(); picChar != CharacterIterator.DONE; picChar = p.next()) {
            outputCount--;
            switch (picChar) {
                // '+' falls through into the shared branch after fixing the sign. A position
                // inside the number gets its digit, and the position just before the first digit
                // (decPos -1) gets the sign. Further-left positions get the sign only if the next
                // picture character is neither the sign character nor a comma, and otherwise a
                // blank. Picture "--9" with -5 writes " -5".
                case '+':
                    signChar = getSignCharIfPlus(signChar);
                    caseChar = '+';
                case '-':
                case ',':
                    if (decPos > -1) {
                        stream.writeChar(decParts.before.charAt(decPos));
                    } else if (decPos == -1) {
                        stream.writeChar(signChar);
                    } else if (p.hasNext() && p.peek() != caseChar && p.peek() != ',') {
                        stream.writeChar(signChar);
                    } else
                        stream.writeChar(' ');
                    break;
                case '9':
                    if (decPos > -1) {
                        c = decParts.before.charAt(decPos);
                    } else {
                        c = '0';
                    }
                    // On a signed picture the field's last output position is written as a raw
                    // byte, the digit plus a zone; -12 ending in a '9' position writes 0xD2 last.
                    if (signedDecimal && (outputCount == 0)) {
                        int val = Character.digit(c, 10);
                        if (signChar == '-') {
                            stream.write(val + NEGATIVE_SIGNED_HI);
                        } else {
                            stream.write(val + POSITIVE_SIGNED_HI);
                        }
                    } else {
                        stream.writeChar(c);
                    }
                    break;
                // 'Z' blanks positions before the first significant digit and writes digits within
                // the number.
                case 'Z':
                    if (decPos > -1) {
                        c = decParts.before.charAt(decPos);
                        stream.writeChar(c);
                    } else {
                        stream.writeChar(' ');
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported field type in picture: " + picChar);
            }
            decPos++;
        }
        // Write out a decimal point if necessary
        if (!picture.isDecimalImplied()) {
            outputCount--;
            stream.writeChar('.');
        }

        // Now do decimal places
        picLen = picture.getDecimalPartLength();
        decLen = decParts.after.length();
        decPos = 0;
        p = new PicCharIterator(picture.getDecimalPart());
        for (picChar = p.first(); picChar != CharacterIterator.DONE; picChar = p.next()) {
            outputCount--;
            switch (picChar) {
                case '+':
                    signChar = getSignCharIfPlus(signChar);
                case '-':
                    if (p.getIndex() == picLen) {
                        stream.writeChar(signChar);
                    } else if (decPos < decLen) {
                        stream.writeChar(decParts.after.charAt(decPos));
                    } else {
                        stream.writeChar(' ');
                    }
                    break;

                // Fraction digits are left-aligned and missing ones become '0', and the last
                // position of a signed field is overpunched as in the main part.
                case '9':
                    if (decPos < decLen) {
                        c = decParts.after.charAt(decPos);
                    } else {
                        c = '0';
                    }
                    if (signedDecimal && (outputCount == 0)) {
                        int val = Character.digit(c, 10);
                        if (signChar == '-') {
                            stream.write(val + NEGATIVE_SIGNED_HI);
                        } else {
                            stream.write(val + POSITIVE_SIGNED_HI);
                        }
                    } else {
                        stream.writeChar(c);
                    }
                    break;
                case 'Z':
                    if (decPos < decLen) {
                        c = decParts.after.charAt(decPos);
                        stream.writeChar(c);
                    } else {
                        stream.writeChar(' ');
                    }
                    break;

                default:
                    throw new IllegalArgumentException("Unsupported field type in picture after decimal point: " + picChar);
            }
            decPos++;
        }
    }

    /**
     * The digit string is parsed to a long, negated if needed, and rendered in hex; negatives
     * produce 16 hex digits of two's complement. Too many hex digits keep the low-order ones, and
     * too few are sign-extended with 'F' or '0'. Value -5 with picture length 3 gives "FFFB", so
     * the bytes are 0xFF and 0xFB. Value 300 with length 4 gives "012C", so the bytes are 0x01 and
     * 0x2C.
     */
    static int[] formatValueAsComp(String value, boolean negative, int pictureLength) {
        long longValue = Long.parseLong(value);
        if (negative) {
            longValue = 0 - longValue;
        }
        String hexValue = Long.toHexString(longValue).toUpperCase();
        int byteLength;
        if (pictureLength <= 4) {
            byteLength = 2;
        } else if (pictureLength <= 9) {
            byteLength = 4;
        } else {
            byteLength = 8;
        }
        int digitLength = byteLength * 2;

        if (hexValue.length() > digitLength) {
            int overlap = hexValue.length() - digitLength;
            hexValue = hexValue.substring(overlap);
        } else {
            int remainder = digitLength - hexValue.length();
            StringBuilder sb = new StringBuilder(digitLength);
            if (longValue < 0) {
                while (remainder > 0) {
                    sb.append('F');
                    remainder--;
                }
            } else {
                while (remainder > 0) {
                    sb.append('0');
                    remainder--;
                }
            }
            sb.append(hexValue);
            hexValue = sb.toString();
        }

        // Now hexValue is exactly digitLength hex digits
        int[] bytes = new int[byteLength];
        // Each pair of hex digits becomes one byte, most significant first.
        for (int i = 0; i < byteLength; i++) {
            char hic = hexValue.charAt(i * 2);
            char loc = hexValue.charAt(i * 2 + 1);
            int cval = Character.digit(hic, 16) * 16;
            cval += Character.digit(loc, 16);
            bytes[i] = cval;
        }

        return bytes;
    }

    /**
     * Decodes big-endian bytes; a first byte above 127 means negative, and the magnitude is
     * rebuilt by inverting each byte and adding 1. Bytes 0xFF and 0xFB invert to 0x00 and 0x04,
     * giving 4+1 = 5, so parsed is "5" with negative true.
     */
    static void parseValueAsComp(int[] bytes, String[] parsed, Boolean[] negative) {
        long total = 0;
        boolean neg = (bytes[0] > 127);
        if (neg) {
            for (int i = 0; i < bytes.length; i++) {
                int cval = 255 - bytes[i];
                total *= 256;
                total += cval;
            }
            total += 1;
        } else {
            for (int i = 0; i < bytes.length; i++) {
                int cval = bytes[i];
                total *= 256;
                total += cval;
            }
        }
        negative[0] = Boolean.valueOf(neg);
        parsed[0] = String.valueOf(total);
    }

    static int[] formatValueAsComp3(String value, boolean negative) {
        // Pads to an odd digit count so that the digits plus the sign nibble fill whole bytes. Two
        // digits are packed per byte, and the last byte holds the final digit in its high nibble
        // and the sign code in its low nibble. "123" negative gives 0x12 and 0x3D, and "1234"
        // positive becomes "01234" and gives 0x01, 0x23 and 0x4C.
        if (value.length() % 2 == 0) {
            value = "0" + value;
        }
        int length = (value.length() + 2) / 2;
        int[] bytes = new int[length];
        length -= 1;
        for (int i = 0; i < length; i++) {
            int cval = Character.digit(value.charAt(i * 2), 10) * 16;
            cval += Character.digit(value.charAt(i * 2 + 1), 10);
            bytes[i] = cval;
        }
        int cval = Character.digit(value.charAt(length * 2), 10) * 16;
        if (negative) {
            cval += NEGATIVE_SIGNED_LO;
        } else {
            cval += POSITIVE_SIGNED_LO;
        }
        bytes[length] = cval;
        return bytes;
    }

    /**
     * Unpacks two digits per byte except the last, whose low nibble is the sign; only a 0xD sign
     * nibble reports negative. Bytes 0x12 and 0x3D give "123", negative.
     */
    static void parseValueAsComp3(int[] bytes, String[] parsed, Boolean[] negative) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < (bytes.length - 1); i++) {
            int cval = bytes[i];
            int hival = (cval & 0xF0) / 16;
            int loval = cval & 0x0F;
            sb.append(Character.forDigit(hival, 10));
            sb.append(Character.forDigit(loval, 10));
        }
        int cval = bytes[bytes.length - 1];
        int hival = (cval & 0xF0) / 16;
        int loval = cval & 0x0F;
        sb.append(Character.forDigit(hival, 10));
        parsed[0] = sb.toString();
        negative[0] = Boolean.valueOf(loval == NEGATIVE_SIGNED_LO);
    }

    /**
     * Turns each signed byte into a char 0 to 255, one char per byte, so byte -1 becomes char 255;
     * unescapeBytesFromString reverses it exactly.
     */
    public static String escapeBytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            int c = bytes[i];
            if (c < 0) {
                c = 256 + c;
            }
            sb.append((char) c);
        }
        return sb.toString();
    }

    /**
     * Unescape a string previously escaped using CopybookFormatter.escapeBytesToString
     * 
     * @param str The string to unescape
     * @return The array of byte values
     */
    public static byte[] unescapeBytesFromString(String str) {
        // Chars 128 to 255 go back to negative bytes, so 255 becomes -1. For chars above 255 the
        // byte cast keeps only the low eight bits.
        byte[] bytes = new byte[str.length()];
        for (int i = 0; i < bytes.length; i++) {
            int c = (int) str.charAt(i);
            if (c > 255) {
                c = c - 65536;
            } else if (c > 127) {
                c = c - 256;
            }
            bytes[i] = (byte) c;
        }
        return bytes;
    }

}
