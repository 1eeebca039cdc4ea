/*
 * Tests a kernel repository connection end to end over HTTP on loopback. setUp builds a temporary
 * repository holding package V64 with a single object, starts a RepositoryServer on it and opens a
 * connection. tearDown closes the server and clears the host and port properties that the manual
 * check sets.
 */
package com.norlabex.common.pkrc;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import junit.framework.TestCase;
import repositoryserver.RepositoryServer;

/**
 * Runs the connection against the repository server stand-in on loopback, serving a package V64
 * that holds one object, Main.xml.
 */
public class KernelRepositoryConnectionTest extends TestCase
{
	/**
	 * The object text uses CRLF line ends and the tests compare it exactly, so any rewriting of
	 * line ends on the way would fail them.
	 */
	private static final String MAIN = "<?xml version=\"1.0\"?>\r\n<PackageEntry name=\"Main\"/>\r\n";

	private RepositoryServer server;

	private IKernelRepositoryConnection krc;

	@Override
	public void setUp() throws Exception
	{
		File root = Files.createTempDirectory("repository").toFile();
		new File(root, "V64").mkdir();
		Files.write(new File(root, "V64/Main.xml").toPath(), MAIN.getBytes("UTF-8"));
		// Port 0 lets the server take a free port; getPort then gives the port actually used,
		// which goes into the URL.
		server = new RepositoryServer(0, root);
		server.start();
		krc = KernelRepositoryConnection.createConnection(
				"http://127.0.0.1:" + server.getPort() + "/RepositoryServer/RepositoryServer", "user", "password");
	}

	@Override
	public void tearDown() throws Exception
	{
		server.close();
		System.clearProperty("pkrc.host");
		System.clearProperty("pkrc.port");
	}

	public void testRequestsObjectListingAndJar() throws Exception
	{
		assertEquals(MAIN, krc.requestObject("V64/Main.xml"));

		List<String> listing = krc.requestListing("V64");
		assertEquals(1, listing.size());
		assertEquals("V64/Main.xml", listing.get(0));

		PackageJar jar = krc.requestJar("V64");
		assertEquals(MAIN, jar.lookupEntry("V64/Main.xml").getContent());
	}

	public void testMissingObjectIsReportedAsNotFound()
	{
		try
		{
			krc.requestObject("V64/Missing.xml");
			fail();
		}
		catch (KernelRepositoryException krex)
		{
			assertEquals(KernelRepositoryException.OBJECT_NOT_FOUND, krex.getType());
		}
	}

	public void testUnreachableServerIsReportedAsRepositoryException() throws Exception
	{
		// Closing the server first makes the request fail to connect; any
		// KernelRepositoryException passes, whatever its type.
		server.close();
		try
		{
			krc.requestObject("V64/Main.xml");
			fail();
		}
		catch (KernelRepositoryException krex)
		{
		}
	}

	/** P9, pointed at the stand-in by its settings. */
	public void testManualCheckRequestsTheObject()
	{
		System.setProperty("pkrc.port", Integer.toString(server.getPort()));
		System.setProperty("pkrc.host", "127.0.0.1");
		TestKernelRepositoryConnection.main(new String[0]);
	}
}
