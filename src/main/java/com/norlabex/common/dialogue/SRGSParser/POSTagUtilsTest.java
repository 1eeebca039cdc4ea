package com.norlabex.common.dialogue.SRGSParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

/**
 * POSTagUtils keeps its dividers and associations in static fields, so whatever one test sets is
 * still in force for the next.
 */
public class POSTagUtilsTest extends TestCase {
 
  /**
   * Only checks that the implicit public constructor exists.
   */
  public void testPOSTagUtils(){
    POSTagUtils constructorTest = null;
    assertNull(constructorTest);
    constructorTest = new POSTagUtils();
    assertNotNull(constructorTest);
  }
   
  public void testCompare() {
    // if there is no tag then failed
    assertFalse(POSTagUtils.compare(null, null));
    // one param is null but other not
    assertFalse(POSTagUtils.compare("test", null));
    assertFalse(POSTagUtils.compare(null, "test"));
    // are two tags equal
    assertTrue(POSTagUtils.compare("test", "test"));
    // checking against an empty string means that they
    // are equal
    assertTrue(POSTagUtils.compare("test", ""));
    // question marks are used to mean - dont check POS Tag
    String expectedPOSTag = "?";
    assertTrue(POSTagUtils.compare("noun", expectedPOSTag));
    assertTrue(POSTagUtils.compare("", expectedPOSTag));
    assertTrue(POSTagUtils.compare("noun|verb", expectedPOSTag));
    // now check with default divider
    expectedPOSTag = "noun|verb|determinant";
    assertTrue(POSTagUtils.compare("noun", expectedPOSTag));
    assertTrue(POSTagUtils.compare("verb", expectedPOSTag));
    assertTrue(POSTagUtils.compare("determinant", expectedPOSTag));
    // if none of the tags match then 
    // they are not equal
    assertFalse(POSTagUtils.compare("adverb", expectedPOSTag));
    // now check split current and expected tags with the default dividers
    assertTrue(POSTagUtils.compare("A-B", "A"));
    // "A-B" splits into [A, B], and neither is in [C, D].
    assertFalse(POSTagUtils.compare("A-B", "C|D"));
    assertTrue(POSTagUtils.compare("A", "A|B"));
    assertFalse(POSTagUtils.compare("A", "B|C"));
    // Now use different divider symbols
    POSTagUtils.setCurrentDivider(",");
    POSTagUtils.setExpectedDivider(":");
    assertTrue(POSTagUtils.compare("A,B", "A"));
    assertTrue(POSTagUtils.compare("A", "A:B"));
    // The current divider is now ",", so "A:B" stays one tag, and that does not equal "A".
    assertFalse(POSTagUtils.compare("A:B", "A"));
    assertFalse(POSTagUtils.compare("A,B", "C:D"));
  }

    
  public void testCompareUsingAlternatives() {  
    // first of all set the divider
    POSTagUtils.setExpectedDivider("|");
    // now add some part of speech tags to the associated POS Tags repository
    POSTagUtils.associatePOSTags("noun", "prenoun|postnoun");
    // check that noun correctly is judged to be a noun
    assertTrue(POSTagUtils.compare("noun","noun"));
    // check that the associated parts of speech are correctly judged to be nouns
    assertTrue(POSTagUtils.compare("noun","prenoun"));
    assertTrue(POSTagUtils.compare("noun","postnoun"));
    // check that the associated parts of speech are correctly judged to be nouns
    // when compared to different parts of speech
    assertTrue(POSTagUtils.compare("prenoun","noun"));
    assertTrue(POSTagUtils.compare("prenoun","prenoun"));
    assertTrue(POSTagUtils.compare("postnoun","noun"));
    assertTrue(POSTagUtils.compare("postnoun","postnoun"));
    // however check that associated parts of speech are not judged to be the
    // same if they are not the same part of speech
    assertFalse(POSTagUtils.compare("prenoun","postnoun"));
    assertFalse(POSTagUtils.compare("postnoun","prenoun"));
    // check that other parts of speech are correctly judged to be different
    assertFalse(POSTagUtils.compare("noun","verb"));
    // now remove the noun associations by passing an empty string
    POSTagUtils.associatePOSTags("noun", "");
  }
  
  public void testReturnAlternatePOSTags(){
    // create some POS Tags to use
    String POSTag = "noun";
    String otherPOSTag = "verb";
    String[] alternatives = new String[] {"adverb", "verb", "determinant"};
    String[] otherAlternatives = new String[] { "adjective", "noun"};
    // now add these POS Tags to the existing list
    POSTagUtils.associatePOSTags(POSTag, alternatives);
    // check that using a POS Tag that can not exist
    assertNull(POSTagUtils.returnAlternatePOSTags(null));
    // also check a POS Tag that does not exist yet
    assertNull(POSTagUtils.returnAlternatePOSTags(otherPOSTag));
    // check that the first test is working properly
    List<String> returnedValues = POSTagUtils.returnAlternatePOSTags(POSTag);
    assertNotNull(returnedValues);
    // The list is backed by the alternatives array, so the size and order are the same.
    assertEquals(alternatives.length, returnedValues.size());
    for (int i = 0; i < returnedValues.size(); i++ ) {
      assertEquals(alternatives[i], returnedValues.get(i));
    }
    // now try adding alternatives to a question-mark item
    POSTagUtils.associatePOSTags("?", otherAlternatives);
    assertNull(POSTagUtils.returnAlternatePOSTags("?"));
    // now try adding alternatives to an empty-string item
    POSTagUtils.associatePOSTags("", otherAlternatives);
    assertNull(POSTagUtils.returnAlternatePOSTags(""));
    // now associate adjectives with NOUN
    POSTagUtils.associatePOSTags(POSTag, otherAlternatives);
    // now get them out again and check that both of these arrays are found
    returnedValues = POSTagUtils.returnAlternatePOSTags(POSTag);
    assertNotNull(returnedValues);
    ArrayList<String> expectedResults = new ArrayList<String>();
    expectedResults.addAll(Arrays.asList(alternatives));
    expectedResults.addAll(Arrays.asList(otherAlternatives));
    assertEquals(expectedResults.size(), returnedValues.size());
    for (int i = 0; i < returnedValues.size(); i++ ) {
      assertEquals(expectedResults.get(i), returnedValues.get(i));
    }
    // now test adding an empty string to remove it
    POSTagUtils.associatePOSTags(POSTag,"");
    assertNull(POSTagUtils.returnAlternatePOSTags(POSTag));
  }
}
