/*
 * Agent built without a request that reports fixed platform names; Agent.isVxmlPlatform returns
 * true for it because getFullPlatform gives GT_VXML.
 */
package com.norlabex.common.channel.platform;

public class GenericVXMLAgent extends Agent {

  private static final long serialVersionUID = 506173639867957778L;

  public GenericVXMLAgent() {
    super(null);
  }

  public String getBasicFamilyName() {
    return "GT_XML";
  }

  public String getSpecificPlatformName() {
    return "GT_VXML";
  }

  public String getFullPlatform() {
    return "GT_VXML";
  }

}
