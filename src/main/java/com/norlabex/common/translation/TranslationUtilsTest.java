package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.TranslationCatalogueKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/**
 * This test case class tests the TranslationUtils class using the test resources known by the class variables
 * BASE_PATH, URL and badURL set in the setUp() method.
 *
 */
public class TranslationUtilsTest extends MockObjectTestCase {

    /**
     * Test resources base path.
     */
    private static final String BASE_PATH = "com/norlabex/common/translation/testResources/";

    /**
     * testTranslationProperties.xml test resource URL.
     */
    private URL URL;

    /**
     * invalidTranslationProperties.xml test resource URL.
     */
    private URL badURL;

    /**
     * The output stream currently assigned to System.err.
     */
    private PrintStream errOutputStream;

    /**
     * Mock of the testInstance of ITranslationUtils.
     */
    private Mock testInstance;

    /**
     * An instance of TranslationCatalogueKey.
     */
    private TranslationCatalogueKey key;

    /**
     * Resets the TranslationUtils instance, locates the test resources, suppresses System.err output and creates the
     * Mock ITranslationUtils.
     */
    @Override
    public void setUp()
    {
        // Ensure local TranslationUtils instance is initially null.
        TranslationUtils.setTestInstance(null);

        // ClassLoader.getSystemResource returns null when the resource is not on the classpath, so
        // a missing test file shows up later as a failure inside initialise rather than here.
        URL = ClassLoader.getSystemResource(BASE_PATH + "testTranslationProperties.xml");

        badURL = ClassLoader.getSystemResource(BASE_PATH + "invalidTranslationProperties.xml");

        // Capture the current output stream assigned to System.err.
        errOutputStream = System.err;

        // Assign a ByteArrayOutputStream to suppress exception trace output so that it does not confuse the test
        // results.
        System.setErr(new PrintStream(new ByteArrayOutputStream()));

        // The tests that use a mock pass this same key instance, and the mock's eq(key)
        // expectation matches it by equality.
        key = new TranslationCatalogueKey();

        // Each test gets a fresh mock, and MockObjectTestCase verifies its expectations when the
        // test ends, so an expected call that never happens fails the test.
        testInstance = mock(ITranslationUtils.class);
    }

    /**
     * Prepare for next test case by setting local TranslationUtils instance to null and setting System.err's output
     * stream to the assigning stream.
     */
    @Override
    public void tearDown()
    {
        // Set local TranslationUtils instance to null so that it does not affect any subsequent tests that use calls to
        // getInstance().
        TranslationUtils.setTestInstance(null);

        // Restore current output stream assigned to System.err that was in effect at the start of the test.
        System.setErr(errOutputStream);
    }

    /**
     * Test that TranslationUtils.initialise(URL) method creates an instance of TranslationUtils.
     * @throws TranslationPropertiesReaderException If a problem occurs reading translation properties.
     */
    public void testInitialise() throws TranslationPropertiesReaderException
    {
        // Test. Must not throw an exception as file is properly formatted XML.
        TranslationUtils.initialise(URL);

        // Needs to ensure that singleton instance has been initialised.
        assertNotNull(TranslationUtils.getInstance());

        // Also needs to ensure that singleton instance has NOT been set to the Null Pattern version.
        assertFalse(TranslationUtils.getInstance() instanceof NullTranslationUtils);
    }

    /**
     * Test that TranslationUtils.initialise(URL) method throws TranslationPropertiesReaderException if URL specifies an
     * XML formatted text file that does not validate against the translation properties XSD.
     */
    public void testInitialiseCanThrowTranslationPropertiesReaderException()
    {
        // The expected exception is caught below, so only reaching fail() marks the test as
        // failed.
        try
        {
            TranslationUtils.initialise(badURL);
            // fail() throws an AssertionFailedError, which the catch below does not handle, so a
            // successful initialise with the invalid file is reported as a failure.
            fail();
        }
        catch (TranslationPropertiesReaderException err)
        {
            // An exception is expected so the test is sucessful.
        }
    }

    /**
     * Test that the TranslationUtils.getInstance() method returns an instance of the NullTranslationUtils instance if
     * the TranslationUtils.initialise(URL) method was not successfully called during the process lifetime.
     */
    public void testNullTranslationUtilsReturnedIfNoInitialiseNotSetAndGetInstanceCalled()
    {
        // initialise is never called in this test, and setUp cleared the test instance, so
        // getInstance() must fall back to the null implementation.
        ITranslationUtils instance = TranslationUtils.getInstance();

        assertTrue(instance instanceof NullTranslationUtils);
    }

    /**
     * Test that TranslationUtils.getFormItemTranslation(TranslationCatalogueKey,String) method returns null if the key
     * provided is null.
     *
     * @throws Exception
     */
    public void testGetFormItemTranslation_nullKeyReturnsNull() throws Exception
    {
        // The real instance is loaded from the valid test file, so the null-key check runs against
        // real lookup code and not against a mock.
        TranslationUtils.initialise(URL);

        assertNull(TranslationUtils.getFormItemTranslation(null, ""));
    }

    /**
     * Test that TranslationUtils.getFormItemTranslation(TranslationCatalogueKey,String) method returns the entry if the
     * key provided is not null.
     *
     * @throws Exception
     */
    public void testGetFormItemTranslation_notNullKeyReturnsEntry() throws Exception
    {
        Mock formItemTranslation = mock(IFormItemTranslation.class);

        // once() means that a second call, or a call with different arguments, fails mock
        // verification.
        testInstance.expects(once()).method("getFormItemTranslation")
                    .with(eq(key), eq(""))
                    .will(returnValue(formItemTranslation.proxy()));

        // From here on, the static TranslationUtils methods delegate to the mock proxy.
        TranslationUtils.setTestInstance((ITranslationUtils) testInstance.proxy());

        IFormItemTranslation returnedValue = TranslationUtils.getFormItemTranslation(key, "");

        assertNotNull(returnedValue);
    }

    /**
     * Test that TranslationUtils.getFormTranslation(TranslationCatalogueKey,String) method returns null if the key
     * provided is null.
     *
     * @throws Exception
     */
    public void testGetFormTranslation_nullKeyReturnsNull() throws Exception
    {
        TranslationUtils.initialise(URL);

        assertNull(TranslationUtils.getFormTranslation(null, ""));
    }

    /**
     * Test that TranslationUtils.getFormTranslation(TranslationCatalogueKey,String) method returns the entry if the
     * key provided is not null.
     *
     * @throws Exception
     */
    public void testGetFormTranslation_notNullKeyReturnsEntry() throws Exception
    {
        Mock formTranslation = mock(IFormTranslation.class);

        testInstance.expects(once()).method("getFormTranslation")
                    .with(eq(key), eq(""))
                    .will(returnValue(formTranslation.proxy()));

        TranslationUtils.setTestInstance((ITranslationUtils) testInstance.proxy());

        IFormTranslation returnedValue = TranslationUtils.getFormTranslation(key, "");

        assertNotNull(returnedValue);
    }

    /**
     * Test that TranslationUtils.getFormTranslation(TranslationCatalogueKey,String) method returns null if the key
     * provided is null.
     */
    public void testGetFormTranslation_nullStringReturnsNull()
        throws Exception
    {
        TranslationUtils.initialise(URL);

        assertNull(TranslationUtils.getFormTranslation(null, ""));
    }

    /**
     * Test that TranslationUtils.getStringTranslation(TranslationCatalogueKey,String,String) method returns null if
     * the key provided is null.
     *
     */
    public void testGetStringTranslation_nullKeyReturnsNull()
        throws Exception
    {
        TranslationUtils.initialise(URL);

        // The third argument is null, and the result must still be null because the key is null.
        assertNull(TranslationUtils.getStringTranslation(null,"",null));
    }

    /**
     * Test that TranslationUtils.getStringTranslation(TranslationCatalogueKey,String,String) method returns the entry
     * if the key provided is not null.
     */
    public void testGetStringTranslation_notNullKeyReturnsEntry()
        throws Exception
    {
        Mock stringTranslation = mock(IStringTranslation.class);

        testInstance.expects(once()).method("getStringTranslation")
                    .with(eq(key), eq(""), eq(null))
                    .will(returnValue(stringTranslation.proxy()));

        TranslationUtils.setTestInstance((ITranslationUtils) testInstance.proxy());

        IStringTranslation returnedValue = TranslationUtils.getStringTranslation(key, "", null);

        assertNotNull(returnedValue);
    }

    /**
     * Test that TranslationUtils.getNamespaces() method returns the namespaces provided by the instance.
     */
    public void testGetNamespacesDelegatesToInstance()
        throws Exception
    {
        List<String> namespaces = new ArrayList<String>();

        // This local mock shadows the field; the field mock created in setUp is given no
        // expectations in this test.
        Mock testInstance = mock(ITranslationUtils.class);
        testInstance.expects(once()).method("getNamespaces")
                    .will(returnValue(namespaces));

        TranslationUtils.setTestInstance((ITranslationUtils) testInstance.proxy());

        // assertSame requires the exact list supplied by the instance, not an equal copy.
        assertSame(namespaces, TranslationUtils.getNamespaces());
    }

    /**
     * Test that TranslationUtils.getStringTranslationMap(String,String) method returns the map provided by the
     * instance.
     */
    public void testGetStringTranslationMap()
        throws Exception
    {
        testInstance.expects(once()).method("getStringTranslationMap")
                    .with(eq("test"), eq(""))
                    .will(returnValue(new HashMap<String, String>()));

        TranslationUtils.setTestInstance((ITranslationUtils) testInstance.proxy());

        Map<String, String> returnedValue = TranslationUtils.getStringTranslationMap("test", "");

        assertNotNull(returnedValue);
    }

    /**
     * Test that TranslationUtils.getStringTranslationMap(String,String) method returns null if the namespace and locale
     * provided are null.
     */
    public void testGetStringTranslationMap_nullNamespaceAndLocaleReturnsNull()
        throws Exception
    {
        TranslationUtils.initialise(URL);

        assertNull(TranslationUtils.getStringTranslationMap(null, null));
    }

    /**
     * Test that TranslationUtils.getStringTranslationMap(String,String) method returns null for an invalid namespace and locale
     * provided.
     */
    public void testGetStringTranslationMap_invalidlNamespaceAndLocaleReturnsNull()
        throws Exception
    {
        TranslationUtils.initialise(URL);

        // A namespace and locale with no match must give null, not an empty map.
        assertNull(TranslationUtils.getStringTranslationMap("Invalid", "Invalid"));
    }
}
