/*
 * Checks each static naming helper of ObjectModelGeneratorHelper with JUnit 3 assertions. Most
 * cases pair an input the helper must change with one already in the target form, so both paths
 * give the same expected string.
 */
package com.norlabex.common.bpd.gen;

import junit.framework.TestCase;

/**
 * Test class for ObjectModelGeneratorHelper
 */
public class ObjectModelGeneratorHelperTest extends TestCase
{
  /**
   * Test method for {@link com.norlabex.common.bpd.gen.ObjectModelGeneratorHelper#createGetAccessorName(String, String)}.
   */
  public void testCreateGetAccessorName()
  {
    // A non-boolean type takes the "get" branch: "widget" is capitalised to "Widget", giving
    // "getWidget".
    assertEquals("getWidget", ObjectModelGeneratorHelper.createGetAccessorName("String", "widget"));
    // An already capitalised name passes through capitaliseInitialCharacter unchanged, so the
    // result matches the line above.
    assertEquals("getWidget", ObjectModelGeneratorHelper.createGetAccessorName("String", "Widget"));

    // The boolean type takes the "is" branch, because the name does not start with "is" followed
    // by an upper case letter.
    assertEquals("isYourMummyVeryPretty", ObjectModelGeneratorHelper.createGetAccessorName("boolean",
        "yourMummyVeryPretty"));
    assertEquals("isYourMummyVeryPretty", ObjectModelGeneratorHelper.createGetAccessorName("boolean",
        "YourMummyVeryPretty"));
  }

  /**
   * Test method for {@link com.norlabex.common.bpd.gen.ObjectModelGeneratorHelper#capitaliseInitialCharacter(String)}.
   */
  public void testCapitaliseInitialCharacter()
  {
    assertEquals("Bob", ObjectModelGeneratorHelper.capitaliseInitialCharacter("bob"));
    assertEquals("Bob", ObjectModelGeneratorHelper.capitaliseInitialCharacter("Bob"));
  }

  /**
   * Test method for {@link com.norlabex.common.bpd.gen.ObjectModelGeneratorHelper#uncapitaliseInitialCharacter(String)}.
   */
  public void testUncapitaliseInitialCharacter()
  {
    assertEquals("bob", ObjectModelGeneratorHelper.uncapitaliseInitialCharacter("bob"));
    assertEquals("bob", ObjectModelGeneratorHelper.uncapitaliseInitialCharacter("Bob"));
  }

  /**
   * Test method for {@link com.norlabex.common.bpd.gen.ObjectModelGeneratorHelper#getModifiedSupertype(String)}.
   */
  public void testGetModifiedSupertype()
  {
    // The null check runs first in getModifiedSupertype, so the null case below returns
    // NamedElement rather than failing on equals.
    assertEquals("NamedElement", ObjectModelGeneratorHelper.getModifiedSupertype("Referenceable"));
    assertEquals("NamedElement", ObjectModelGeneratorHelper.getModifiedSupertype("Reference"));
    assertEquals("NamedElement", ObjectModelGeneratorHelper.getModifiedSupertype("ReferenceByScope"));
    assertEquals("NamedElement", ObjectModelGeneratorHelper.getModifiedSupertype(null));
    // Any supertype outside the replaced set is returned as given.
    assertEquals("Bob", ObjectModelGeneratorHelper.getModifiedSupertype("Bob"));
  }

  /**
   * Test method for {@link com.norlabex.common.bpd.gen.ObjectModelGeneratorHelper#getPluralisedName}.
   */
  public void testGetPluralisedName()
  {
    assertEquals("bobs", ObjectModelGeneratorHelper.getPluralisedName("bob"));
    // A name already ending in "s" is returned unchanged rather than gaining a second "s".
    assertEquals("bobs", ObjectModelGeneratorHelper.getPluralisedName("bobs"));
  }
}
