package com.norlabex.common.dialogue.SRGSParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/** This class is responsible for comparing POS Tags */
public class POSTagUtils {

  /**
   * The Expected Divider text is used to split part of speech tags when the parser is looking for a
   * particular POS Tag: For example, it could contain "noun|verb" to indicate that the parser was
   * looking for either a noun or a verb.
   */
  private static String expectedDivider = "|";

  /**
   * The Regular Expression escape character is needed because the divider is passed to the split
   * method and the Expected Divider may be a regular expression character that needs escaping. So
   * if the character was a "|" then the String should evaluate to "\|".
   */
  private static String regExEscapeChar = "\\";

  /**
   * The Current Divider text is used to split the part of speech tags given to the parser; For
   * example it could contain "noun-sing" to indicate that the current tag is a singular noun.
   */
  private static String currentDivider = "-";

  /**
   * This hashmap keeps a list of part of speech tags that are associated with other tags, in order
   * to avoid excessive defining of sub rules: For example when a noun is required "noun" is
   * checked, but it could also be an "adjective" or a "proper_noun", so that a grammar rule does
   * not need defining for each of these possibilities, this hashmap contains the associations: "key
   * = "noun", values = "adjective" and "proper_noun"
   */
  private static HashMap<String, List<String>> associatedPOSTags = new HashMap<String, List<String>>();

  private static String QUESTION_MARK = "?";
  private static String EMPTY_STRING = "";

  public static void setExpectedDivider(String divider) {
    expectedDivider = divider;
  }

  public static void setCurrentDivider(String divider) {
    currentDivider = divider;
  }

  /**
   * Uses the static dividers. The setters change them for every caller in the JVM.
   */
  public static boolean compare(String currentTag, String expectedTag) {
    return POSTagUtils.compare(currentTag, expectedTag, expectedDivider, currentDivider);
  }

  /**
   * A null on either side never matches. An expected tag of "?" or "" matches any current tag,
   * including "".
   */
  public static boolean compare(String currentPOSTag, String expectedPOSTag,
      String expectedDivider, String currentDivider) {
    // if there is no current POS tag or no expected POS tag to compare
    // then there is no match
    if (currentPOSTag == null || expectedPOSTag == null) {
      return false;
    }
    // Question mark or empty expected tag indicates don't care
    if (expectedPOSTag.equals(QUESTION_MARK) || expectedPOSTag.equals(EMPTY_STRING)) {
      return true;
    }
    // The current divider goes to split as a regex without escaping. It must not be a regex
    // metacharacter: "|" here would split into single characters.
    String[] currentTags = currentPOSTag.split(currentDivider);
    // The backslash escapes one character. For example, "noun|verb" split on "\|" gives [noun,
    // verb].
    String[] expectedTags = expectedPOSTag.split(regExEscapeChar + expectedDivider);
    // first of all check that there is a direct match - this makes subsequent
    // checks unnecessary
    // Note - splitting the text on dashes means that "wh-adverb" could match "adverb"
    for (int i = 0; i < currentTags.length; i++) {
      for (int j = 0; j < expectedTags.length; j++) {
        // The direct match ignores case. The alternative match below uses List.contains, which is
        // case-sensitive.
        if (currentTags[i].equalsIgnoreCase(expectedTags[j])) {
          // they are the same, so break out returning true
          return true;
        }
      }
    }
    // if we are here then no direct match was found
    // check for alternatives
    for (int i = 0; i < currentTags.length; i++) {
      List<String> alternateTags = new ArrayList<String>();
      List<String> returnedTags = returnAlternatePOSTags(currentTags[i]);
      if (returnedTags != null) {
        alternateTags.addAll(returnedTags);
      }
      alternateTags.add(currentTags[i]);
      for (int j = 0; j < expectedTags.length; j++) {
        List<String> alternateExpectedTags = new ArrayList<String>();
        List<String> alternateReturnedTags = returnAlternatePOSTags(expectedTags[j]);
        if (alternateReturnedTags != null) {
          alternateExpectedTags.addAll(alternateReturnedTags);
        }
        alternateExpectedTags.add(expectedTags[j]);
        // Now we have two lists - one for the current tags, and the other for the expected tags
        // each containing alternatives. If any of the current tags matches any of the
        // expected tags, then return true
        if (compareLists(alternateTags, alternateExpectedTags)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Null, "?" and "" keys are ignored, since "?" and "" already match everything. Null
   * alternatives remove the key. New alternatives are appended, and duplicates are kept.
   */
  public static void associatePOSTags(String originalTag, String[] alternativeTags) {
    if (originalTag == null) {
      return;
    }
    if (originalTag.equals(QUESTION_MARK) || originalTag.equals(EMPTY_STRING)) {
      return;
    }
    if (alternativeTags == null) {
      associatedPOSTags.remove(originalTag);
      return;
    }
    // Arrays.asList is fixed-size and backed by the caller's array. Appending therefore builds a
    // new ArrayList instead of adding to this one.
    List<String> newTags = Arrays.asList(alternativeTags);
    // if the map already contains alternative tags
    // then append the new alternatives to the existing list
    if (associatedPOSTags.containsKey(originalTag)) {
      List<String> existingTags = returnAlternatePOSTags(originalTag);
      ArrayList<String> allTags = new ArrayList<String>();
      allTags.addAll(existingTags);
      allTags.addAll(newTags);
      associatedPOSTags.put(originalTag, allTags);
    } else {
      associatedPOSTags.put(originalTag, newTags);
    }
  }

  /**
   * Splits on the current divider first, then the expected divider. An empty string gives null,
   * which removes the key. A null argument throws NullPointerException from indexOf.
   */
  public static void associatePOSTags(String originalTag, String alternativeTags) {
    String[] splitTags = null;
    if (alternativeTags.indexOf(currentDivider) > -1) {
      splitTags = alternativeTags.split(currentDivider);
    } else if (alternativeTags.indexOf(expectedDivider) > -1) {
      splitTags = alternativeTags.split(regExEscapeChar + expectedDivider);
    } else {
      if (!alternativeTags.equals("")) {
        splitTags = new String[] {
            alternativeTags
        };
      }
    }
    POSTagUtils.associatePOSTags(originalTag, splitTags);
  }

  public static List<String> returnAlternatePOSTags(String originalTag) {
    if (originalTag == null) {
      return null;
    }
    if (!associatedPOSTags.containsKey(originalTag)) {
      return null;
    }
    List<String> mapEntry = associatedPOSTags.get(originalTag);
    // The stored list itself is returned, so changes by the caller alter the association.
    return mapEntry;
  }

  /**
   * Matching uses equals, so unlike the direct match in compare it is case-sensitive.
   */
  public static boolean compareLists(List<String> POSTags, List<String> otherPOSTags) {
    if (POSTags == null || otherPOSTags == null) {
      return false;
    }
    // Iterate through the first list of POS tags
    ListIterator<String> listIterator = POSTags.listIterator();
    while (listIterator.hasNext()) {
      Object tag = listIterator.next();
      // if the tag is found in the second list then return true
      // else we will return false at the end of the while loop
      if (otherPOSTags.contains(tag)) {
        return true;
      }
    }
    return false;
  }

}
