/*
 * Tests Agent with jMock mocks. A mocked request and session check how the constructor derives
 * cookie support. A mocked PlatformIdentifier checks that setPlatformsTable asks for the platform
 * of this agent and then for that platform's ultimate parent. A real PlatformsTable checks
 * identification end to end from a User-Agent header. MockObjectTestCase verifies the once()
 * expectations when each test ends.
 */
package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformReference;
import com.norlabex.common.bpd.base.PlatformsTable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

public class AgentTest extends MockObjectTestCase{
	
    Mock mockServletRequest;
    Mock mockHttpSession;
    Agent agent;
    PlatformIdentifier identifier;

	protected void setUp() throws Exception {
		mockHttpSession = mock(HttpSession.class);
        mockHttpSession.stubs();
		mockServletRequest = mock(HttpServletRequest.class);
		mockServletRequest.stubs();
	}

	public void testCookieSupport() throws Exception {
		// once() fails the test unless the constructor asks for the session exactly once.
		mockServletRequest.expects(once()).method("getSession").will(returnValue(mockHttpSession.proxy()));
		mockHttpSession.expects(once()).method("getAttribute").with(eq("cookieReceived")).will(returnValue(Boolean.TRUE));
		agent = new Agent((HttpServletRequest) mockServletRequest.proxy());
		assertTrue(agent.hasCookieSupport());
	}
	
	public void testNoCookieSupport() throws Exception {
		mockServletRequest.expects(once()).method("getSession").will(returnValue(mockHttpSession.proxy()));
		// No Boolean.TRUE is returned here, so the cookie flag must come out false.
		mockHttpSession.expects(once()).method("getAttribute").with(eq("cookieReceived"));
		agent = new Agent((HttpServletRequest) mockServletRequest.proxy());
		assertFalse(agent.hasCookieSupport());
	}
    
    public void testSetPlatformsTable(){
    	Platform[] platforms = createPlatforms();
    	// The override reads the identifier field when it is called, so assigning the field
    	// further down still takes effect.
    	agent = new Agent() {
            private static final long serialVersionUID = 1L;
            protected PlatformIdentifier createPlatformIdentifier(PlatformsTable table) {
    			return identifier;
    		}
    	};
    	
    	Mock mockIdentifier = mock(PlatformIdentifier.class);
    	// same() demands that the agent itself is passed, not an equal copy.
    	mockIdentifier.expects(once()).method("getPlatformOfConnectingAgent").with(same(agent)).will(returnValue(platforms[0]));
    	mockIdentifier.expects(once()).method("getUltimateParent").with(same(platforms[0])).will(returnValue(platforms[0]));
    	identifier = (PlatformIdentifier) mockIdentifier.proxy();
    	
    	Mock mockTable = mock(PlatformsTable.class);
    	agent.setPlatformsTable((PlatformsTable) mockTable.proxy());
    	// A plain Agent leaves the platform's Ajax flag false, unlike JMSAgent.
    	assertFalse(platforms[0].getAjaxCapable());
    }
    
    public void testIsVXMLPlatform() {
      Mock mockAgent = mock(IAgent.class);
      mockAgent.stubs().method("getFullPlatform").will(returnValue("GT_XML/GT_VXML"));
      assertTrue(Agent.isVxmlPlatform((IAgent) mockAgent.proxy()));
      mockAgent.stubs().method("getFullPlatform").will(returnValue("GT_XML/GT_CCXML"));
      assertFalse(Agent.isVxmlPlatform((IAgent) mockAgent.proxy()));
  }
    
    public void testIdentifiesPlatformFromUserAgent() {
      // Only the User-Agent header is stubbed, and it must match both platforms so that the deeper
      // one can win.
      mockServletRequest.stubs().method("getHeader").with(eq("User-Agent")).will(returnValue("Mozilla/5.0 (X11) Firefox/120.0"));
      PlatformsTable table = new PlatformsTable();
      Platform[] platforms = createPlatforms();
      platforms[0].setName(PlatformsConstants.PL_GT_WEB);
      platforms[0].setIdentificationPolicy(PlatformsConstants.POLICY_SAMEPRODUCT);
      platforms[0].setAppProduct("Mozilla/5.0");
      Platform firefox = new Platform();
      firefox.setName("Firefox");
      firefox.setIdentificationPolicy(PlatformsConstants.POLICY_REG_EXP);
      firefox.setMatchRE("Firefox/\\d+");
      // This reference makes the root the mother of Firefox, giving the chain that getFullPlatform
      // and getUltimateParent walk.
      PlatformReference mother = new PlatformReference();
      mother.setName(PlatformsConstants.PL_GT_WEB);
      mother.setObject(platforms[0]);
      firefox.setMotherFamily(mother);
      table.addPlatform(platforms[0]);
      table.addPlatform(firefox);
      agent = new Agent((HttpServletRequest) mockServletRequest.proxy());
      agent.setPlatformsTable(table);
      // The deeper of the two matches wins; its root is the basic family.
      assertEquals("GT_WEB/Firefox", agent.getFullPlatform());
      assertEquals(PlatformsConstants.PL_GT_WEB, agent.getBasicFamilyName());
    }

	/**
	 * One bare platform named name, shared with JMSAgentTest.
	 */
	protected static Platform[] createPlatforms() {
		Platform[] platforms = new Platform[1];
    	platforms[0] = new Platform();
    	platforms[0].setName("name");
		return platforms;
	}
	

}
