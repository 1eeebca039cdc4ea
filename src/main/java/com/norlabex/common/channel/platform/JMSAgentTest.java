/*
 * Tests JMSAgent: its fixed GT_WEB names, and that setPlatformsTable marks the resolved platform
 * Ajax-capable. The platform test swaps in a mocked PlatformIdentifier through an anonymous
 * subclass and reuses the single-platform fixture from AgentTest.
 */
package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformsTable;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

public class JMSAgentTest extends MockObjectTestCase{
	
	private JMSAgent agent;
    PlatformIdentifier identifier;

	protected void setUp() throws Exception {
		agent = new JMSAgent();
	}

	public void testGetBasicFamilyName() {
		assertEquals("GT_WEB", agent.getBasicFamilyName());
	}

	public void testGetSpecificPlatformName() {
		assertEquals("GT_WEB", agent.getSpecificPlatformName());
	}

	public void testGetFullPlatform() {
		assertEquals("GT_WEB", agent.getFullPlatform());
	} 
	
    public void testSetPlatformsTable(){
    	Platform[] platforms = AgentTest.createPlatforms();
    	agent = new JMSAgent() {
            private static final long serialVersionUID = 1L;
            // Reads the identifier field when called, so the proxy assigned after construction is
            // what setPlatformsTable gets.
            protected PlatformIdentifier createPlatformIdentifier(PlatformsTable table) {
    			return identifier;
    		}
    	};
    	
    	Mock mockIdentifier = mock(PlatformIdentifier.class);
    	// same() requires the anonymous agent itself to be passed to the identifier.
    	mockIdentifier.expects(once()).method("getPlatformOfConnectingAgent").with(same(agent)).will(returnValue(platforms[0]));
    	mockIdentifier.expects(once()).method("getUltimateParent").with(same(platforms[0])).will(returnValue(platforms[0]));
    	identifier = (PlatformIdentifier) mockIdentifier.proxy();
    	
    	Mock mockTable = mock(PlatformsTable.class);
    	agent.setPlatformsTable((PlatformsTable) mockTable.proxy());
    	// The opposite of AgentTest, where a plain Agent leaves this flag false.
    	assertTrue(platforms[0].getAjaxCapable());
    }
}
