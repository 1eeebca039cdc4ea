/*
 * JUnit cases that check the main, decimal and whole lengths CopybookPicture computes for repeated
 * characters, bracketed counts, an implied V and an explicit point.
 */
package com.norlabex.common.cobol;

import junit.framework.TestCase;

public class CopybookPictureLengthTest extends TestCase
{

  public CopybookPictureLengthTest(String name)
  {
    super(name);
  }

  public void testLengthsA()
  {
    final CopybookPicture pic = new CopybookPicture("XXX", "");

    assertEquals(3, pic.getMainPartLength());
    assertEquals(0, pic.getDecimalPartLength());
    assertEquals(3, pic.getPictureStringLength());
  }

  public void testLengthsB()
  {
    // Three X characters count 3, and "(3)" adds 2 more for the last X, giving 5.
    final CopybookPicture pic = new CopybookPicture("XXX(3)", "");

    assertEquals(5, pic.getMainPartLength());
    assertEquals(0, pic.getDecimalPartLength());
    assertEquals(5, pic.getPictureStringLength());
  }

  public void testLengthsC()
  {
    final CopybookPicture pic = new CopybookPicture("X(3)9(5)", "");

    assertEquals(8, pic.getMainPartLength());
    assertEquals(0, pic.getDecimalPartLength());
    assertEquals(8, pic.getPictureStringLength());
  }

  public void testLengthsD()
  {
    // V adds no length, so 5 + 2 gives a picture length of 7.
    final CopybookPicture pic = new CopybookPicture("9(5)V99", "");

    assertEquals(5, pic.getMainPartLength());
    assertEquals(2, pic.getDecimalPartLength());
    assertEquals(7, pic.getPictureStringLength());
  }

  public void testLengthsE()
  {
    final CopybookPicture pic = new CopybookPicture("9(5)V9(2)", "");

    assertEquals(5, pic.getMainPartLength());
    assertEquals(2, pic.getDecimalPartLength());
    assertEquals(7, pic.getPictureStringLength());
  }

  public void testLengthsF()
  {
    // Unlike V, the '.' counts as one character, so the whole picture is 8 while the two parts
    // still sum to 7.
    final CopybookPicture pic = new CopybookPicture("9(5).9(2)", "");

    assertEquals(5, pic.getMainPartLength());
    assertEquals(2, pic.getDecimalPartLength());
    assertEquals(8, pic.getPictureStringLength());
  }

}
