/*
 * Parses a COBOL picture string once, in the constructor, and keeps the results for the getters.
 * The input is upper-cased, and the picture is typed as alphanumeric when it contains an X,
 * numeric otherwise, and none when it is empty. For a number, a leading S is stripped and the rest
 * is split at V (implied point), at '.' (explicit point), or before a trailing sign.
 * getUncompressedSize then expands the bracketed counts to fix the three lengths, so every getter
 * only returns a stored value.
 */
package com.norlabex.common.cobol;

import java.io.Serializable;

/**
 * Holds a COBOL elementary item picture clause.  The picture string is upper
 * cased and split into its main and decimal parts, and the uncompressed
 * character lengths, type and usage of the picture are computed.
 */
public class CopybookPicture implements Serializable
{
  private static final long serialVersionUID = 4875856081793098100L;

  /**
   * Values held in typeCode: the constructor picks exactly one of these.
   */
  public static final int TYPE_NUMBER = 1;
  public static final int TYPE_ALPHANUMERIC = 2;
  public static final int TYPE_NONE = 3;
  
  /**
   * Usage codes double as indexes into USAGE_NAMES, so the two must stay in the same order.
   */
  public static final int USAGE_UNKNOWN = 0;
  public static final int USAGE_DISPLAY = 1;
  public static final int USAGE_COMP = 2;
  public static final int USAGE_COMP1 = 3;
  public static final int USAGE_COMP2 = 4;
  public static final int USAGE_COMP3 = 5;
  public static final int USAGE_COMP4 = 6;
  public static final int USAGE_BINARY = 7;
  public static final int USAGE_PACKED_DECIMAL = 8;

  /**
   * Indexed by usage code: USAGE_UNKNOWN is 0 and maps to "unknown", and USAGE_PACKED_DECIMAL is 8
   * and maps to the last entry.
   */
  private static final String[] USAGE_NAMES = new String[] {"unknown", "display",
      "comp", "comp-1", "comp-2", "comp-3", "comp-4", "binary", "packed-decimal"};

  private String mainPart;
  private String decimalPart;
  private String pictureString;
  /**
   * All three lengths are computed once at the end of the constructor from the parts as they stand
   * after splitting.
   */
  private final int mainPartLength;
  private final int decimalPartLength;
  private final int pictureStringLength;
  private int typeCode;
  /**
   * Only a '.' split clears this, so it stays true for alphanumeric and empty pictures as well.
   */
  private boolean decimalImplied = true;
  private int usageCode;
  private boolean signedDecimal = false;

  public CopybookPicture(String pictureString, String usage)
  {
    // A null picture is treated as empty, which leads to TYPE_NONE with null parts and zero
    // lengths.
    this.pictureString = pictureString == null ? "" : pictureString.toUpperCase();

    if (this.pictureString.equals(""))
    {
      mainPart = null;
      decimalPart = null;
      typeCode = TYPE_NONE;
      usageCode = USAGE_UNKNOWN;
    }
    else if (this.pictureString.indexOf('X') == -1)
    {
      // The S is removed from the stored picture string, so "S9(3)" is kept as "9(3)" and its
      // picture length is 3, not 4.
      if (this.pictureString.startsWith("S"))
      {
        signedDecimal = true;
        this.pictureString = this.pictureString.substring(1);
      }
      SplitResult splitPicture;
      // V is checked before '.', so when a picture holds both, the split is made at the V and
      // decimalImplied stays true.
      if (this.pictureString.indexOf('V') != -1)
        splitPicture = splitIntoTwo(this.pictureString, 'V');
      else if (this.pictureString.indexOf('.') != -1)
      {
        splitPicture = splitIntoTwo(this.pictureString, '.');
        decimalImplied = false;
      }
      else
      {
        // With no V or '.', a trailing + or - becomes the decimal part: "9(3)-" gives main "9(3)",
        // decimal "-", with lengths 3 and 1.
        final int length = this.pictureString.length();
        final char lastchar = this.pictureString.charAt(length - 1);
        splitPicture = new SplitResult();

        if (lastchar == '+' || lastchar == '-')
        {
          splitPicture.before = this.pictureString.substring(0, length - 1);
          splitPicture.after = String.valueOf(lastchar);
        }
        else
        {
          splitPicture.before = this.pictureString;
          splitPicture.after = "";
        }
      }
      mainPart = splitPicture.before;
      decimalPart = splitPicture.after;
      typeCode = TYPE_NUMBER;
      // The usage text is parsed only for numeric pictures.
      usageCode = parseUsage(usage);
    }
    else
    {
      // Alphanumeric pictures always get DISPLAY, whatever usage text was passed.
      mainPart    = this.pictureString;
      decimalPart = null;
      typeCode    = TYPE_ALPHANUMERIC;
      usageCode   = USAGE_DISPLAY;
    }

    // A null part counts as length 0, so alphanumeric and empty pictures report a decimal length
    // of 0.
    mainPartLength = getUncompressedSize(mainPart);
    decimalPartLength = getUncompressedSize(decimalPart);
    pictureStringLength = getUncompressedSize(this.pictureString);
  }

  public String getMainPart()
  {
    return mainPart;
  }
  
  public String getPictureString()
  { 
    return pictureString;
  }

  public String getDecimalPart()
  {
    return decimalPart;
  }

  public int getMainPartLength()
  {
    return mainPartLength;
  }

  public int getDecimalPartLength()
  {
    return decimalPartLength;
  }

  public int getPictureStringLength()
  {
    return pictureStringLength;
  }

  /**
   * Holder for the two halves of a split, both starting as empty strings rather than null.
   */
  static class SplitResult
  {
    public String before;
    public String after;

    SplitResult()
    {
     before = "";
     after = "";
    }
  }

  /**
   * Splits at the first occurrence only and drops the separator itself: "9(5)V9(2)" split on 'V'
   * gives "9(5)" and "9(2)".
   */
  static SplitResult splitIntoTwo(String picture, char splitOn)
  {
    final int pointPos = picture.indexOf(splitOn);
    SplitResult result = new SplitResult();

    if (pointPos != -1)
    {
      result.before = picture.substring(0, pointPos);
      if (pointPos != picture.length())
        result.after = picture.substring(pointPos + 1);
    }
    else
      result.before = picture;

    return result;
  }

  /**
   * Computes the character length of the passed COBOL format picture
   * string.  For example a picture string of X(1)V9(4) would have
   * length of 5, picture format of X(1)V99(5) would have length of 7.
   * Decimals do not directly affect a pictures string character length.
   * @return The character length of the passed picture string.
   * @param picString The picture string format to find the length of.
   */
  public static int getUncompressedSize(String picString)
  {
    if (picString == null)
      return 0;

    int size = 0;

    // Put the picture string chars into a character array.  This loop then
    // steps through the characters determining the character size of the
    // picture string.
    char[] picchars = picString.toLowerCase().toCharArray();
    // i always points at the next unread character, so the inner loop below can consume a
    // bracketed count in place.
    int i = 0;
    while (i < picchars.length)
    {
      char c = picchars[i++];
      // V marks the position of an implied point and takes up no character, so it adds nothing.
      if (c == 'v')
        continue;
      else if (c == '(')
      {
        StringBuilder temp = new StringBuilder();
        while (i < picchars.length && (c = picchars[i]) != ')')
        {
          temp.append(c);
          i++;
        }

        // Steps past the ')' so it is not counted as a character.
        i++;
        int repCount = 0;

        try
        {
          repCount = Integer.parseInt(temp.toString());
        }
        catch (NumberFormatException nfe)
        {
        }
        size += (repCount - 1);
      }
      else
        size++;
    }
    return size;
  }

  /**
   * Matching ignores case; null and empty both mean DISPLAY. COMP, COMPUTATIONAL, BINARY, COMP-4
   * and COMPUTATIONAL-4 all give USAGE_COMP, while COMP-3, COMPUTATIONAL-3 and PACKED-DECIMAL give
   * USAGE_COMP3. Any other text gives USAGE_UNKNOWN.
   */
  private static int parseUsage(String usage)
  {
    if (usage == null)
      return USAGE_DISPLAY;

    usage = usage.toUpperCase();

    if (usage.equals("DISPLAY") || usage.equals(""))
      return USAGE_DISPLAY;
    else if (usage.equals("COMP") || usage.equals("COMPUTATIONAL") ||
             usage.equals("BINARY") || usage.equals("COMP-4") || usage.equals("COMPUTATIONAL-4"))
      return USAGE_COMP;
    else if (usage.equals("COMP-3") || usage.equals("COMPUTATIONAL-3") || usage.equals("PACKED-DECIMAL"))
      return USAGE_COMP3;
    else
      return USAGE_UNKNOWN;
  }

  /**
   * The bounds check keeps out-of-range codes from indexing the array and returns a fixed text for
   * them instead.
   */
  static String usageCodeToString(int code)
  {
    if (code >= USAGE_UNKNOWN && code < USAGE_NAMES.length)
      return USAGE_NAMES[code];
    else
      return "unknown code";
  }

  public boolean isDecimalImplied()
  {
    return decimalImplied;
  }

  public boolean isSignedDecimal()
  {
    return signedDecimal;
  }

  public int getType()
  {
    return typeCode;
  }

  public int getUsage()
  {
    return usageCode;
  }
}
