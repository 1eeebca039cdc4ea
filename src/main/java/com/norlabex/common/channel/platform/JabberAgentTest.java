package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.PlatformsTable;

import junit.framework.TestCase;

/**
 * The test class for JabberAgent.
 */

public class JabberAgentTest extends TestCase {	
	/**
	 * Despite the name, this holds a real JabberAgent, not a mock.
	 */
	private IAgent mockJabberAgent;

	protected void setUp() throws Exception{
		super.setUp();
		mockJabberAgent = new JabberAgent();
	}

	protected void tearDown() throws Exception{
		super.tearDown();
		mockJabberAgent = null;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	//                                                                                                //
	// Constructor Section                                                                            //
	//                                                                                                //
	////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public JabberAgentTest(String arg0){
		// Name constructor that JUnit 3 uses to run a single test.
		super(arg0);
	}
	
	/**
	 * This method performs a test on the method  getSpecificPlatformName() on the JabberAgent class, checking
	 * that it returns the platform name correctly.
	 * 
	 */
	public void testGetSpecificPlatformName(){	
		String specificPlatformName = mockJabberAgent.getSpecificPlatformName();
		// Check that the returned string is not null
		assertNotNull("The platform name returned must not be null", specificPlatformName);
		// Now check that the string returned is the correct platform name
		assertEquals("The specific platform name should be GT_JABBER", "GT_JABBER", specificPlatformName);
	}
	
	/** 
	 * This method performs a test on the method getBasicFamilyName on the JabberAgent class
	 * 
	 */
	public void testGetBasicFamilyName(){
		String basicFamilyName = mockJabberAgent.getBasicFamilyName();
		// Check that the returned string is not null
		assertNotNull("The JabberAgent must return a not null String", basicFamilyName);
		// Now check to see that basicFamily now equals the correct platform
		assertEquals("The basicFamily should equal the GT_XML platform constant", "GT_XML", basicFamilyName);
	}
	
	/**
	 * This method performs a test to see that we can construct a JabberAgent
	 * 
	 */
	public void testJabberAgent(){
		JabberAgent testAgent = new JabberAgent();
		// Make sure that we have instantiated the Agent
		assertNotNull("The constructor should have initialised the JabberAgent object", testAgent);
	}
	
	/**
	 * Reflection checks that a public setPlatformsTable taking a PlatformsTable resolves.
	 * getMethod also finds inherited public methods, so the one from Agent satisfies this.
	 */
	public void testSetPlatformsTable(){
		// Using reflection, check to see if method is defined by JabberAgent class
		Class<? extends IAgent> jabberAgentClass = mockJabberAgent.getClass();
		PlatformsTable platformsTable = new PlatformsTable();
		Class<? extends PlatformsTable> platformsTableClass = platformsTable.getClass();
		Class<?>[] parameter = new Class[1];
		parameter[0] = platformsTableClass;
		try{
			// The parameter type must match exactly; a subclass of PlatformsTable would not
			// resolve.
			jabberAgentClass.getMethod("setPlatformsTable", parameter);	
		} catch (NoSuchMethodException e){
			// The method is missing, so this assertion fails
			assertNull("The method setPlatformsTable must exist in JabberAgent", e);
		}
	}
		
}
