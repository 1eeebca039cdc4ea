/*
 * Runs JUnit 3 checks against a live repository server. setUp builds one connection from a URL
 * made of host, port and servlet path, and each test then fetches through that connection. Any
 * exception from setup or from a request is printed to standard error and turned into a test
 * failure. main calls setUp and then the object test directly, without a test runner.
 */
package com.norlabex.common.pkrc;

import java.util.List;

import junit.framework.TestCase;

/**
 * Integration test: needs a repository server reachable over HTTP at the host, port and servlet
 * path below, with valid credentials. The system properties pkrc.host and pkrc.port point it at
 * another server.
 */
public class TestKernelRepositoryConnection extends TestCase
{
	private IKernelRepositoryConnection krc;
	
	/**
	 * hostName and portNumber read their system properties once, at class load, and fall back to
	 * these defaults when the properties are unset.
	 */
	private static final String hostName = System.getProperty("pkrc.host", "repo-server.example");
	private static final String portNumber = System.getProperty("pkrc.port", "30016");
	private static final String servletPath = "/RepositoryServer/RepositoryServer"; 
	private static final String objectPath = "V64/Main.xml";
	private static final String packagePath = "V64";
	private static final String userName = "<username>";
	private static final String password = "<password>";
	
	public TestKernelRepositoryConnection(String name)
	{
		super(name);
	}

	@Override
	public void setUp() 
	{
		try
		{
			super.setUp();
			
			krc = KernelRepositoryConnection.createConnection(
					"http://" + hostName + ":" + portNumber + servletPath,
					userName, password);
		}
		catch (KernelRepositoryException krex)
		{
			krex.printStackTrace(System.err);
			fail(krex.toString());
		} 
		catch (Exception e)
		{
			e.printStackTrace(System.err);
			fail(e.toString());
		}
	}

	public void testRequestObject()
	{
		try
		{
			String objectString = krc.requestObject(objectPath);
			assertNotNull(objectString);
		}
		catch (KernelRepositoryException krex)
		{
			krex.printStackTrace(System.err);
			fail(krex.toString());
		}
	}

	public void testRequestListing()
	{
		try
		{
			List<String> listing = krc.requestListing(packagePath);
			// Passes only if the listing for packagePath holds at least one entry.
			assertTrue(listing.size() > 0);
		}
		catch (KernelRepositoryException krex)
		{
			krex.printStackTrace(System.err);
			fail(krex.toString());
		}
	}
	
	
	public static void main(String[] args)
	{
		TestKernelRepositoryConnection tkrc = new TestKernelRepositoryConnection("Main");
		// setUp has to run first, because krc stays null until it does.
		tkrc.setUp();
		// Only testRequestObject runs here; main does not call testRequestListing.
		tkrc.testRequestObject();
	}
	
}
