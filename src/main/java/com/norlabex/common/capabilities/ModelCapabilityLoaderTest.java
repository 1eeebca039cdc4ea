/*
 * Tests the parsing rules of ModelCapabilityLoader.loadCapabilities by feeding it in-memory byte
 * streams. Each record line holds four fields separated by "::": name, display name, description
 * and version. Whitespace around fields is trimmed, and lines starting with "#" or holding only
 * whitespace are skipped. The result lists the parsed capabilities in input order, followed by
 * ModelCapabilities.DEFAULT_CAPABILITY. A null stream, a blank field, or a line with a field count
 * other than four must raise ModelCapabilityLoadException.
 */
package com.norlabex.common.capabilities;

import java.io.ByteArrayInputStream;
import java.util.List;

import junit.framework.TestCase;

/**
 * The JUnit 3 runner finds each public void method whose name starts with "test" by reflection.
 * Each test builds its own loader, so no state carries from one test to the next.
 */
public class ModelCapabilityLoaderTest extends TestCase {


    public void testLoadCapabilitiesThrowsExceptionIfNullInputStreamSupplied() throws Exception {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();

        // The flag is set only inside the catch, so the final assertTrue proves that the expected
        // exception type was raised.
        boolean exceptionThrown = false;

        try {
            loader.loadCapabilities(null);
            // This line is reached only if loadCapabilities returns normally, and fail then ends
            // the test as a failure.
            fail("Should not attempt to work with null input stream");
        }
        catch (ModelCapabilityLoadException err)
        {
            exceptionThrown = true;
        }

        assertTrue(exceptionThrown);
    }

    public void testLoadCapabilitiesForEmptyFileReturnsDefaultCapabilities() throws Exception {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();
        // An empty stream has no lines, so the result holds only the default capability, giving a
        // size of 1.
        List<ModelCapability> capabilities = loader.loadCapabilities(new ByteArrayInputStream("".getBytes()));
        assertEquals(1, capabilities.size());
        assertTrue(capabilities.contains(ModelCapabilities.DEFAULT_CAPABILITY));
    }

    public void testLoadCapabilitiesForMalformedCapabilitiesFileMissingNameThrowsException() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();

        boolean exceptionThrown = false;

        try
        {
            // The name field is two spaces, which must count as missing once trimmed, not as a
            // valid name.
            loader.loadCapabilities(new ByteArrayInputStream("  ::blah::blah::1.2.3".getBytes()));
            fail("Should fail as empty name supplied");
        }
        catch (ModelCapabilityLoadException err)
        {
            exceptionThrown = true;
        }

        assertTrue(exceptionThrown);
    }

    public void testLoadCapabilitiesForMalformedCapabilitiesFileMissingDisplayNameThrowsException() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();

        boolean exceptionThrown = false;

        try
        {
            // Same blank-field check as the name test, moved to the second field (display name).
            loader.loadCapabilities(new ByteArrayInputStream("blah::  ::blah::1.2.3".getBytes()));
            fail("Should fail as empty name supplied");
        }
        catch (ModelCapabilityLoadException err)
        {
            exceptionThrown = true;
        }

        assertTrue(exceptionThrown);
    }

    public void testLoadCapabilitiesForMalformedCapabilitiesFileMissingDescriptionThrowsException() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();

        boolean exceptionThrown = false;

        try
        {
            // Same blank-field check, here on the third field (description).
            loader.loadCapabilities(new ByteArrayInputStream("blah::blah::  ::1.2.3".getBytes()));
            fail("Should fail as empty name supplied");
        }
        catch (ModelCapabilityLoadException err)
        {
            exceptionThrown = true;
        }

        assertTrue(exceptionThrown);
    }

    public void testLoadCapabilitiesForMalformedCapabilitiesFileMissingComponentsThrowsException() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();

        boolean exceptionThrown = false;

        try
        {
            // "blah" contains no "::", so it yields one field where four are required.
            loader.loadCapabilities(new ByteArrayInputStream("blah".getBytes()));
            fail("Should fail as string is not of correct format");
        }
        catch (ModelCapabilityLoadException err)
        {
            exceptionThrown = true;
        }

        assertTrue(exceptionThrown);
    }

    public void testLoadCapabilitiesForMalformedCapabilitiesFileTooManyComponentsThrowsException() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();

        boolean exceptionThrown = false;

        try
        {
            // This line has five fields, one more than allowed, so a wrong count in either
            // direction must fail.
            loader.loadCapabilities(new ByteArrayInputStream("blah::blah::blah::blah::blah".getBytes()));
            fail("Should fail as string is not of correct format");
        }
        catch (ModelCapabilityLoadException err)
        {
            exceptionThrown = true;
        }

        assertTrue(exceptionThrown);
    }

    public void testLoadFileWithSingleCapabilityEnsuresDefaultCapabilityAdded() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();
        List<ModelCapability> capabilities = loader.loadCapabilities(new ByteArrayInputStream("hello::Hello::hello world::3.5.0".getBytes()));
        // One parsed line plus the appended default gives 2.
        assertEquals(2, capabilities.size());
        assertTrue(capabilities.contains(ModelCapabilities.DEFAULT_CAPABILITY));

        // Index 0 is the parsed record, which shows the default capability is placed after parsed
        // entries.
        ModelCapability modelCapability = capabilities.get(0);

        assertEquals("hello",modelCapability.getName());
        assertEquals("Hello",modelCapability.getDisplayName());
        assertEquals("hello world",modelCapability.getDescription());
        assertEquals("3.5.0", modelCapability.getVersion());
    }

    public void testLoadingMultipleCapabilitiesEnsuresDefaultCapabilityAdded() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();
        // "\n" splits the input into two records. 2 parsed plus the default gives 3, and indices 0
        // and 1 follow input order, which leaves the default at index 2.
        List<ModelCapability> capabilities = loader.loadCapabilities(new ByteArrayInputStream("hello::Hello::hello world::3.1.2\nblah::BLAH::arghy blah::4.5.6".getBytes()));
        assertEquals(3, capabilities.size());
        assertTrue(capabilities.contains(ModelCapabilities.DEFAULT_CAPABILITY));

        ModelCapability modelCapability = capabilities.get(0);

        assertEquals("hello",modelCapability.getName());
        assertEquals("Hello",modelCapability.getDisplayName());
        assertEquals("hello world",modelCapability.getDescription());
        assertEquals("3.1.2", modelCapability.getVersion());

        modelCapability = capabilities.get(1);

        assertEquals("blah",modelCapability.getName());
        assertEquals("BLAH",modelCapability.getDisplayName());
        assertEquals("arghy blah",modelCapability.getDescription());
        assertEquals("4.5.6", modelCapability.getVersion());
    }

    public void testLoadCapabilitiesIgnoresComments() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();
        // The "#blah" line is skipped, so only the Mark record adds to the count.
        List<ModelCapability> capabilities = loader.loadCapabilities(new ByteArrayInputStream("#blah\nMark::B::YO::3.4.5".getBytes()));
        assertEquals(2, capabilities.size());
        assertTrue(capabilities.contains(ModelCapabilities.DEFAULT_CAPABILITY));

        assertEquals("Mark",capabilities.get(0).getName());

    }

    public void testLoadSingleCapabilityIgnoresWhiteSpace() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();
        // Spaces before and after each field are trimmed, but the inner space of "hello world" is
        // kept.
        List<ModelCapability> capabilities = loader.loadCapabilities(new ByteArrayInputStream(" hello::    Hello::  hello world::    1.2.3".getBytes()));
        assertEquals(2, capabilities.size());
        assertTrue(capabilities.contains(ModelCapabilities.DEFAULT_CAPABILITY));

        ModelCapability modelCapability = capabilities.get(0);

        assertEquals("hello",modelCapability.getName());
        assertEquals("Hello",modelCapability.getDisplayName());
        assertEquals("hello world",modelCapability.getDescription());
        assertEquals("1.2.3",modelCapability.getVersion());
    }

    public void testLoadSingleCapabilityIgnoresBlankLines() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();

        // The whitespace-only line and the empty line before the record are both skipped, so the
        // count stays at 2.
        List<ModelCapability> capabilities = loader.loadCapabilities(new ByteArrayInputStream("  \n\nhello::    Hello::  hello world::   1.2.3".getBytes()));

        assertEquals(2, capabilities.size());
        assertTrue(capabilities.contains(ModelCapabilities.DEFAULT_CAPABILITY));

        ModelCapability modelCapability = capabilities.get(0);

        assertEquals("hello",modelCapability.getName());
        assertEquals("Hello",modelCapability.getDisplayName());
        assertEquals("hello world",modelCapability.getDescription());
        assertEquals("1.2.3",modelCapability.getVersion());
    }

    public void testIncrementalLoadingCapabilityPresent() throws Exception
    {
        ModelCapabilityLoader loader = new ModelCapabilityLoader();
        // This record has spaces around every "::" and trailing spaces after the version, and each
        // field must come back trimmed.
        List<ModelCapability> capabilities = loader.loadCapabilities(new ByteArrayInputStream(" INCREMENTAL_DOWNLOAD_RESOURCES :: Incremental Download of Javascript Resources support :: Javascript Resources in Platform Config is visible if incremental download capability is present :: 3.8.0  ".getBytes()));
        assertEquals(2, capabilities.size());
        assertTrue(capabilities.contains(ModelCapabilities.DEFAULT_CAPABILITY));

        ModelCapability modelCapability = capabilities.get(0);

        assertEquals("INCREMENTAL_DOWNLOAD_RESOURCES",modelCapability.getName());
        assertEquals("Incremental Download of Javascript Resources support",modelCapability.getDisplayName());
        assertEquals("Javascript Resources in Platform Config is visible if incremental download capability is present", modelCapability.getDescription());
        assertEquals("3.8.0",modelCapability.getVersion());
    }
}
