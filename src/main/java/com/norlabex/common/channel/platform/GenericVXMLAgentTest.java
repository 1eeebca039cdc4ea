/*
 * Checks that GenericVXMLAgent returns its fixed names with no platforms table set, so none of
 * them depend on setPlatformsTable having run.
 */
package com.norlabex.common.channel.platform;

import junit.framework.TestCase;

public class GenericVXMLAgentTest extends TestCase {

  public void testBasicFamilyName() {
    assertEquals("GT_XML", new GenericVXMLAgent().getBasicFamilyName());
  }

  public void testSpecificPlatformName() {
    assertEquals("GT_VXML", new GenericVXMLAgent().getSpecificPlatformName());
  }

  public void testFullPlatform() {
    assertEquals("GT_VXML", new GenericVXMLAgent().getFullPlatform());
  }

}
