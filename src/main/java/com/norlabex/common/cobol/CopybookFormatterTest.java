/*
 * Checks CopybookFormatter's conversions between decimal digit strings and COBOL binary (COMP,
 * big-endian two's complement) and packed decimal (COMP-3, two digits per byte plus a sign
 * nibble), in both directions. The low-level calls work on int arrays that hold one unsigned byte
 * each, and they return parsed results through one-element String and Boolean arrays. The
 * field-level calls go further. A CopybookPicture supplies the digit count, the implied decimal
 * places and the usage, and CopybookOptions supplies flags. The bytes travel as a string made by
 * escapeBytesToString and read back by unescapeBytesFromString. Each test builds its own inputs,
 * so the tests share no state and need no order.
 */
package com.norlabex.common.cobol;

import java.math.BigDecimal;

import junit.framework.TestCase;

public class CopybookFormatterTest extends TestCase {

  /**
   * JUnit 3 passes the test method name here, and the superclass uses it to choose which test
   * method to run.
   */
  public CopybookFormatterTest(String name) {
    super(name);
  }
  
  public void testFormatValueAsComp01() {
    
    // The third argument is the digit count: four digits take two bytes, with one int per byte and
    // the high byte first, so 99 becomes 0x00 0x63.
    int bin[] = CopybookFormatter.formatValueAsComp("0099", false, 4);
    assertEquals(2, bin.length);

    assertEquals(0x00, bin[0]);
    assertEquals(0x63, bin[1]);
  }

  public void testFormatValueAsComp02() {

    // Negative values come out in two's complement: 65536 - 44 = 65492 = 0xFFD4.
    int bin[] = CopybookFormatter.formatValueAsComp("0044", true, 4);
    assertEquals(2, bin.length);

    assertEquals(0xFF, bin[0]);
    assertEquals(0xD4, bin[1]);
    
    //Convert back
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];
    // The caller must allocate both one-element arrays before the call, because the digit string
    // and the sign come back in their first slots.
    CopybookFormatter.parseValueAsComp(bin, decArr, negArr);
    assertEquals("44", decArr[0]);
    assertEquals(true, negArr[0].booleanValue());
  }

  public void testFormatValueAsComp03() {
    
    // 8888 = 0x22B8, so the high byte is 0x22.
    int bin[] = CopybookFormatter.formatValueAsComp("8888", false, 4);
    assertEquals(2, bin.
        length);

    assertEquals(0x22, bin[0]);
    assertEquals(0xB8, bin[1]);
  }


  public void testFormatValueAsComp04() {

    // 65536 - 3333 = 62203 = 0xF2FB.
    int bin[] = CopybookFormatter.formatValueAsComp("3333", true, 4);
    assertEquals(2, bin.length);

    assertEquals(0xF2, bin[0]);
    assertEquals(0xFB, bin[1]);

  }

  public void testFormatValueAsComp05() {

    // 65536 - 99 = 65437 = 0xFF9D.
    int bin[] = CopybookFormatter.formatValueAsComp("0099", true, 4);
    assertEquals(2, bin.length);

    assertEquals(0xFF, bin[0]);
    assertEquals(0x9D, bin[1]);
  }
  
  public void testFormatValueAsComp06() {
    
    // The size follows the digit count of 4, not the five-character string, and 20099 = 0x4E83
    // still fits in two bytes, so it is written whole.
    int bin[] = CopybookFormatter.formatValueAsComp("20099", false, 4);
    assertEquals(2, bin.
        length);

    assertEquals(0x4E, bin[0]);
    assertEquals(0x83, bin[1]);
  }
  
  public void testFormatValueAsComp07() {

    // 65536 - 20099 = 45437 = 0xB17D.
    int bin[] = CopybookFormatter.formatValueAsComp("20099", true, 4);
    assertEquals(2, bin.length);

    assertEquals(0xB1, bin[0]);
    assertEquals(0x7D, bin[1]);

  }

  public void testFormatValueAsComp08() {

    // 80000 does not fit in two bytes, so only the low 16 bits remain: 80000 - 65536 = 14464 =
    // 0x3880.
    int bin[] = CopybookFormatter.formatValueAsComp("80000", false, 4);
    assertEquals(2, bin.length);

    assertEquals(0x38, bin[0]);
    assertEquals(0x80, bin[1]);

  }

  public void testFormatValueAsComp09() {

    // A negative value whose kept digits are all zero is written as zero, not padded with F.
    int bin[] = CopybookFormatter.formatValueAsComp("0000", true, 4);
    assertEquals(0x00, bin[0]);
    assertEquals(0x00, bin[1]);
  }

  public void testParseValueAsComp01() {

    // Inputs are unsigned byte values held in ints, the same form that formatValueAsComp returns;
    // a high byte of 0x00 has its top bit clear, so the value is positive.
    int bin[] = {0x00, 0x63};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp(bin, decArr, negArr);

    assertEquals("99", decArr[0]);
    assertEquals(false, negArr[0].booleanValue());

  }

  public void testParseValueAsComp02() {

    // The top bit is set, so the value is negative, with magnitude 65536 - 0xFFD4 = 44.
    int bin[] = {0xFF, 0xD4};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp(bin, decArr, negArr);

    assertEquals("44", decArr[0]);
    assertEquals(true, negArr[0].booleanValue());

  }

  public void testParseValueAsComp03() {

    // 0x22B8 = 8888, which has no leading zeros to drop.
    int bin[] = {0x22, 0xB8};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp(bin, decArr, negArr);

    assertEquals("8888", decArr[0]);
    assertEquals(false, negArr[0].booleanValue());
  }


  public void testParseValueAsComp04() {

    // 65536 - 0xF2FB = 3333, reported with the sign flag set.
    int bin[] = {0xF2, 0xFB};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp(bin, decArr, negArr);

    assertEquals("3333", decArr[0]);
    assertEquals(true, negArr[0].booleanValue());

  }

  public void testParseValueAsComp05() {

    int bin[] = {0xFF, 0x9D};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp(bin, decArr, negArr);
    
    //The padded 0s should not be in String representation of binaryNum
    assertEquals("99", decArr[0]);
    assertEquals(true, negArr[0].booleanValue());

  }


  public void testFormatValueAsComp3_01() {

    // Four digits plus the sign nibble (0xC for positive) make five nibbles, so a leading zero
    // nibble pads them to three bytes: 0 0 | 0 9 | 9 C.
    int bin[] = CopybookFormatter.formatValueAsComp3("0099", false);
    assertEquals(3, bin.length);

    assertEquals(0x00, bin[0]);
    assertEquals(0x09, bin[1]);
    assertEquals(0x9C, bin[2]);

  }

  public void testFormatValueAsComp3_02() {

    // After the digits 0044 comes the negative sign nibble 0xD.
    int bin[] = CopybookFormatter.formatValueAsComp3("0044", true);
    assertEquals(3, bin.length);

    assertEquals(0x00, bin[0]);
    assertEquals(0x04, bin[1]);
    assertEquals(0x4D, bin[2]);

  }

  public void testFormatValueAsComp3_03() {

    // The digits 8888 with one padding zero in front give 08 88 8C.
    int bin[] = CopybookFormatter.formatValueAsComp3("8888", false);
    assertEquals(3, bin.length);

    assertEquals(0x08, bin[0]);
    assertEquals(0x88, bin[1]);
    assertEquals(0x8C, bin[2]);

  }


  public void testFormatValueAsComp3_04() {

    int bin[] = CopybookFormatter.formatValueAsComp3("3333", true);
    assertEquals(3, bin.length);

    assertEquals(0x03, bin[0]);
    assertEquals(0x33, bin[1]);
    assertEquals(0x3D, bin[2]);

  }

  public void testParseValueAsComp3_01() {

    int bin[] = {0x00, 0x09, 0x9C};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp3(bin, decArr, negArr);

    // The result is compared as an int, so leading zeros in the returned string do not affect this
    // check.
    assertEquals(99, Integer.parseInt(decArr[0]));
    assertEquals(false, negArr[0].booleanValue());

  }

  public void testParseValueAsComp3_02() {

    int bin[] = {0x00, 0x04, 0x4D};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp3(bin, decArr, negArr);

    assertEquals(44, Integer.parseInt(decArr[0]));
    assertEquals(true, negArr[0].booleanValue());

  }

  public void testParseValueAsComp3_03() {

    int bin[] = {0x08, 0x88, 0x8C};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp3(bin, decArr, negArr);

    assertEquals(8888, Integer.parseInt(decArr[0]));
    assertEquals(false, negArr[0].booleanValue());
  }
  
  public void testParseValueAsComp3_04() {

    int bin[] = {0x03, 0x33, 0x3D};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp3(bin, decArr, negArr);

    assertEquals(3333, Integer.parseInt(decArr[0]));
    assertEquals(true, negArr[0].booleanValue());

  }

  public void testParseValueAsComp3_05() {

    // The nibbles read 0 2 | 0 3 | 4 C, which gives the digits 02034, and the final 0xC gives the
    // sign, so the result is 2034 and positive.
    int bin[] = {0x02, 0x03, 0x4C};
    String decArr[] = new String[1];
    Boolean negArr[] = new Boolean[1];

    CopybookFormatter.parseValueAsComp3(bin, decArr, negArr);

    assertEquals(2034, Integer.parseInt(decArr[0]));
    assertEquals(false, negArr[0].booleanValue());

  }


  public void testNumericParse_01() {

    // The bytes go in as an escaped string. S9(2)V99 has two implied decimal places, so the packed
    // digits 3333 with sign 0xD become -33.33.
    byte []bytes = new byte[]{0x03, 0x33, 0x3D};
    String strVal = CopybookFormatter.escapeBytesToString(bytes);
    CopybookPicture picture = new CopybookPicture("S9(2)V99", "comp-3");
    BigDecimal decVal = CopybookFormatter.parseNumericField(strVal, picture, new CopybookOptions());
    assertEquals(new BigDecimal("-33.33"), decVal);
    
  }
  
  public void testNumericParse_02() {
    
    // -14 and -5 are the signed Java bytes 0xF2 and 0xFB, which the comp decode reads as -3333 and
    // scales to -33.33.
    byte[] bytes = new byte[]{-14, -5};
    String value = CopybookFormatter.escapeBytesToString(bytes);
    CopybookPicture pict = new CopybookPicture("S9(2)V99", "comp");
    BigDecimal decVal = CopybookFormatter.parseNumericField(value, pict, new CopybookOptions());
    assertEquals(new BigDecimal("-33.33"), decVal);
    
  }
  

  public void testNumericParse_03() {
    
    // Nine digits take four bytes here, and 0x3B9AC9FF = 999999999, the largest value S9(9)
    // allows.
    byte[] bytes = new byte[]{0x3B, (byte) 0x9A, (byte) 0xC9, (byte) 0xFF};
    String value = CopybookFormatter.escapeBytesToString(bytes);
    CopybookPicture pict = new CopybookPicture("S9(9)", "comp");
    BigDecimal decVal = CopybookFormatter.parseNumericField(value, pict, new CopybookOptions());
    
    assertEquals(new BigDecimal("999999999"), decVal);
    
  }
  
  public void testNumericParse_04() {
    // S9(4) takes two bytes, and 0x008E = 142 with no decimal places.
    byte[] bytes = new byte[]{0x0, (byte) 0x8E};
    String value = CopybookFormatter.escapeBytesToString(bytes);
    CopybookPicture pict = new CopybookPicture("S9(4)", "comp");
    BigDecimal decVal = CopybookFormatter.parseNumericField(value, pict, new CopybookOptions());
    
    assertEquals(new BigDecimal("142"), decVal);
    
  }
  
  public void testNumericParse_05() {
    
    // Eleven digits plus the sign nibble fill six bytes; the digits 00000001929 with scale 2 give
    // 19.29.
    byte[] bytes = new byte[]{0x0, 0x0, 0x0, 0x1, (byte) 0x92, (byte) 0x9C};
    String value = CopybookFormatter.escapeBytesToString(bytes);
    CopybookPicture pict = new CopybookPicture("S9(9)V9(2)", "comp-3");
    BigDecimal decVal = CopybookFormatter.parseNumericField(value, pict, new CopybookOptions());
    
    assertEquals(new BigDecimal("19.29"), decVal);
  }
  

  public void testNumericParse_06() {
    
    // The digits 00000002956 with sign 0xC and scale 2 give 29.56.
    byte[] bytes = new byte[]{0x0, 0x0, 0x0, 0x2, (byte) 0x95, (byte) 0x6C};
    String value = CopybookFormatter.escapeBytesToString(bytes);
    CopybookPicture pict = new CopybookPicture("S9(9)V9(2)", "comp-3");
    BigDecimal decVal = CopybookFormatter.parseNumericField(value, pict, new CopybookOptions());
    
    assertEquals(new BigDecimal("29.56"), decVal);

  }

  public void testNumericParse_07() {
    
    // Only the last two bytes hold nonzero digits: 971 at scale 2 is 9.71.
    byte[] bytes = new byte[]{0x0, 0x0, 0x0, 0x0, (byte) 0x97, (byte) 0x1C};
    String value = CopybookFormatter.escapeBytesToString(bytes);
    CopybookPicture pict = new CopybookPicture("S9(9)V9(2)", "comp-3");
    BigDecimal decVal = CopybookFormatter.parseNumericField(value, pict, new CopybookOptions());
    
    assertEquals(new BigDecimal("9.71"), decVal);
    
  }
  

  public void testNumericFormat_01() {
    
    BigDecimal decVal = new BigDecimal("29.56");
    CopybookPicture picture = new CopybookPicture("S9(9)V9(2)","comp-3");
    
    // Formatting runs the other way: the two V9(2) places scale 29.56 to 2956, which is packed
    // into six bytes with sign 0xC and escaped; unescapeBytesFromString turns the string back into
    // bytes.
    String value = CopybookFormatter.formatNumericField(decVal, picture, new CopybookOptions());
    byte[] bytes = CopybookFormatter.unescapeBytesFromString(value);

    int i = 0;
    assertEquals((byte) 0x00, bytes[i++]);
    assertEquals((byte) 0x00, bytes[i++]);
    assertEquals((byte) 0x00, bytes[i++]);
    assertEquals((byte) 0x02, bytes[i++]);
    assertEquals((byte) 0x95, bytes[i++]);
    assertEquals((byte) 0x6c, bytes[i++]);
    
  }

  public void testNumericFormat_02() {
    
    BigDecimal decVal = new BigDecimal("29.56");
    CopybookPicture picture = new CopybookPicture("S9(2)V9(2)", "comp");
    
    // The value scales to 2956, which is 0x0B8C as a two-byte binary.
    String value = CopybookFormatter.formatNumericField(decVal, picture, new CopybookOptions());
    
    byte[] bytes = CopybookFormatter.unescapeBytesFromString(value);

    int i = 0;
    assertEquals((byte) 0x0b, bytes[i++]);
    assertEquals((byte) 0x8c, bytes[i++]);
    
  }

  public void testNumericFormat_03() {
    
    BigDecimal decVal = new BigDecimal("129.56");
    CopybookPicture picture = new CopybookPicture("S9(2)V9(2)", "comp");
    CopybookOptions options = new CopybookOptions();
    // With truncbin set, 129.56 scales to 12956, which still fits in two bytes and is written
    // whole as 0x329C, not cut to the picture's four digits.
    options.truncbin = true;
    
    String value = CopybookFormatter.formatNumericField(decVal, picture, options);
    
    byte[] bytes = CopybookFormatter.unescapeBytesFromString(value);

    
    int i = 0;
    assertEquals((byte) 0x32, bytes[i++]);
    assertEquals((byte) 0x9c, bytes[i++]);

  }

  public void testNumericFormat_04() {
    
    BigDecimal decVal = new BigDecimal("1129.56");
    CopybookPicture picture = new CopybookPicture("S9(2)V9(2)", "comp");
    CopybookOptions options = new CopybookOptions();
    options.truncbin = true;
    
    // 112956 overflows two bytes, so only the low 16 bits remain: 112956 - 65536 = 47420 = 0xB93C.
    String value = CopybookFormatter.formatNumericField(decVal, picture, options);
    
    byte[] bytes = CopybookFormatter.unescapeBytesFromString(value);
    
    int i = 0;
    assertEquals((byte) 0xb9, bytes[i++]);
    assertEquals((byte) 0x3c, bytes[i++]);

  }  

  public void testNumericFormat_05() {
    
    BigDecimal decVal = new BigDecimal("-1129.56");
    CopybookPicture picture = new CopybookPicture("S9(2)V9(2)", "comp");
    CopybookOptions options = new CopybookOptions();
    options.truncbin = true;
    
    // In two's complement, -112956 leaves 131072 - 112956 = 18116 = 0x46C4 in its low 16 bits.
    String value = CopybookFormatter.formatNumericField(decVal, picture, options);
    
    byte[] bytes = CopybookFormatter.unescapeBytesFromString(value);
    
    int i = 0;
    assertEquals((byte) 0x46, bytes[i++]);
    assertEquals((byte) 0xc4, bytes[i++]);

  }  

  public void testNumericFormat_06() {
    
    BigDecimal decVal = new BigDecimal("0.56");
    CopybookPicture picture = new CopybookPicture("S9(2)V9(2)", "comp");
    CopybookOptions options = new CopybookOptions();
    options.truncbin = true;
    
    // 0.56 scales to 56 = 0x0038, so the high byte is zero.
    String value = CopybookFormatter.formatNumericField(decVal, picture, options);
    
    byte[] bytes = CopybookFormatter.unescapeBytesFromString(value);
    int i = 0;
    assertEquals((byte) 0x0, bytes[i++]);
    assertEquals((byte) 0x38, bytes[i++]);

  }  

  
}
