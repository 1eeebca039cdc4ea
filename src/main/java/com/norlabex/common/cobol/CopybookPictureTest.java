/*
 * JUnit cases for the sign flag and the usage code, showing that any X makes a picture
 * alphanumeric, that only a leading S sets the sign, and that usage text is matched without regard
 * to case.
 */
package com.norlabex.common.cobol;

import junit.framework.TestCase;

public class CopybookPictureTest extends TestCase
{
  public CopybookPictureTest(String name)
  {
    super(name);
  }

  /*
   * Test for boolean isSignedDecimal()
   */
  public void testCopybookPicture01()
  {
    // An alphanumeric picture with no S leaves the sign flag false.
    final CopybookPicture pic = new CopybookPicture("X(3)9(5)", "");
    assertEquals(false, pic.isSignedDecimal());
  }

  public void testCopybookPicture02()
  {
    // The X makes this picture alphanumeric, and that branch never looks for an S, so the flag
    // stays false.
    final CopybookPicture pic = new CopybookPicture("SX(3)9(5)", "");
    assertEquals(false, pic.isSignedDecimal());
  }

  public void testCopybookPicture03()
  {
    final CopybookPicture pic = new CopybookPicture("S9(3)", "");
    assertEquals(true, pic.isSignedDecimal());
  }

  public void testCopybookPicture04()
  {
    // The S is stripped before the split at '.', so an explicit point does not stop the sign from
    // being detected.
    final CopybookPicture pic = new CopybookPicture("S9(3).9(2)", "");
    assertEquals(true, pic.isSignedDecimal());
  }

  public void testCopybookPicture05()
  {
    final CopybookPicture pic = new CopybookPicture("9(3).9(2)", "");
    assertEquals(false, pic.isSignedDecimal());
  }

  public void testCopybookPicture06()
  {
    // The S is not at the start of the string, so it is not taken as a sign.
    final CopybookPicture pic = new CopybookPicture("9(3).S9(2)", "");
    assertEquals(false, pic.isSignedDecimal());
  }

  public void testParseUsage01()
  {
    // Alphanumeric pictures report DISPLAY even when the usage text is empty.
    final CopybookPicture pic = new CopybookPicture("X(5)", "");
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
  }

  public void testParseUsage02()
  {
    final CopybookPicture pic = new CopybookPicture("X(5)", null);
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
  }

  public void testParseUsage03()
  {
    // COMP is ignored for alphanumeric pictures, so the result is still DISPLAY.
    final CopybookPicture pic = new CopybookPicture("X(5)", "COMP");
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
  }

  public void testParseUsage04()
  {
    final CopybookPicture pic = new CopybookPicture("X(5)", "comp");
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
  }

  public void testParseUsage05()
  {
    // Mixed case does not matter here either; the X branch never parses the usage text.
    final CopybookPicture pic = new CopybookPicture("X(5)", "compuTational");
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
  }

  public void testParseUsage06()
  {
    // A numeric picture with empty usage text maps to DISPLAY.
    final CopybookPicture pic = new CopybookPicture("9(5)", "");
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
  }

  public void testParseUsage07()
  {
    final CopybookPicture pic = new CopybookPicture("9(5)", null);
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
  }

  public void testParseUsage08()
  {
    // COMP on a numeric picture yields USAGE_COMP.
    final CopybookPicture pic = new CopybookPicture("9(5)", "COMP");
    assertEquals(CopybookPicture.USAGE_COMP, pic.getUsage());
  }

  public void testParseUsage09()
  {
    final CopybookPicture pic = new CopybookPicture("9(5)", "comp");
    assertEquals(CopybookPicture.USAGE_COMP, pic.getUsage());
  }

  public void testParseUsage10()
  {
    // The usage text is upper-cased first, so "compuTational" matches COMPUTATIONAL.
    final CopybookPicture pic = new CopybookPicture("9(5)", "compuTational");
    assertEquals(CopybookPicture.USAGE_COMP, pic.getUsage());
  }

  public void testParseUsage11()
  {
    final CopybookPicture pic = new CopybookPicture("S9(5)", "");
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
    assertEquals(true, pic.isSignedDecimal());
  }

  public void testParseUsage12()
  {
    final CopybookPicture pic = new CopybookPicture("9(5)", "display");
    assertEquals(CopybookPicture.USAGE_DISPLAY, pic.getUsage());
  }

  public void testParseUsage13()
  {
    // comp-3 yields USAGE_COMP3 without a sign, since no S is present.
    final CopybookPicture pic = new CopybookPicture("9(5)", "comp-3");
    assertEquals(CopybookPicture.USAGE_COMP3, pic.getUsage());
    assertEquals(false, pic.isSignedDecimal());
  }

  public void testParseUsage14()
  {
    // The sign and the usage are set independently: the S is stripped and the packed usage is
    // still recognised.
    final CopybookPicture pic = new CopybookPicture("S9(5)", "computational-3");
    assertEquals(CopybookPicture.USAGE_COMP3, pic.getUsage());
    assertEquals(true, pic.isSignedDecimal());
  }
}
