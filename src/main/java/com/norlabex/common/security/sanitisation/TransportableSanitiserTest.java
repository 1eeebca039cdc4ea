/*
 * Tests TransportableSanitiser against the real AntiSamy policy. The fixtures hold one to three
 * columns joined by COLUMN_MARKER, and the assertions expect each column to be sanitised on its
 * own with its markers kept in place. setUp points the AntiSamy config property at the test policy
 * file and builds a fresh sanitiser, and tearDown puts the earlier value back. Some tests pass a
 * FormParagraph or TextField, whose showHtmlContent level picks the operation, while others pass
 * ENCODE or CLEAN directly.
 */
package com.norlabex.common.security.sanitisation;

import com.norlabex.common.bpd.base.FormParagraph;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.client.grasp.FORM_LIST_UPDATE_Transportable;
import com.norlabex.common.client.grasp.FORM_TEXT_UPDATE_Transportable;
import com.norlabex.common.client.grasp.FORM_TEXT_VALUE_Transportable;
import com.norlabex.systemProperties.SystemProperties;

import junit.framework.TestCase;

public class TransportableSanitiserTest extends TestCase
{
	private static final String TEST_STRING_1 =  "test<b>test</b>";
	private static final String TEST_STRING_1_ENCODED = "test&lt;b&gt;test&lt;/b&gt;";
	/**
	 * TEST_STRING_1_CLEARED equals the input, so the test policy is expected to keep <b>, while
	 * ENCODE escapes its angle brackets.
	 */
	private static final String TEST_STRING_1_CLEARED =  "test<b>test</b>";
	
	private static final String TEST_STRING_2 =  "test<img src=\"test\" onerror=\"alert('test')\">";
	/**
	 * Every quote, angle bracket and apostrophe becomes an entity. No &amp; appears because the
	 * input has no &.
	 */
	private static final String TEST_STRING_2_ENCODED = "test&lt;img src=&quot;test&quot; onerror=&quot;alert(&#39;test&#39;)&quot;&gt;";
	/**
	 * CLEAN is expected to drop the onerror attribute and write img as a self-closed tag, while
	 * the src attribute survives.
	 */
	private static final String TEST_STRING_2_CLEARED =  "test<img src=\"test\" />";
	
	private TransportableSanitiser sanitiser;
	/**
	 * Holds the property value seen before setUp overrides it, so that tearDown can restore it for
	 * later tests.
	 */
	private String originalConfigLocation;

    @Override
	protected void setUp() throws Exception
	{
    	this.originalConfigLocation = SystemProperties.getValue(OwaspHtmlSanitiser.ANTISAMY_CONFIG_LOCATION_PROPERTY);
		// The policy is loaded in OwaspHtmlSanitiser's static block, so this override only has an
		// effect if it is in place before that class is first loaded in the JVM; later tests reuse
		// the policy that is already loaded.
		SystemProperties.setOverrideValue(OwaspHtmlSanitiser.ANTISAMY_CONFIG_LOCATION_PROPERTY, OwaspHtmlSanitiserTest.ANTISAMY_TEST_CONFIG_LOCATION);
		this.sanitiser = new TransportableSanitiser();
	}
    
    public void testIsInitialised()
    {
    	// isInitialised only reports that the OwaspHtmlSanitiser constructor did not throw. A
    	// policy that failed to load still passes here and shows up instead as null results from
    	// CLEAN.
    	assertTrue(this.sanitiser.isInitialised());
    }
    
    public void testSanitiseParagraphTransportableShowNone()
    {
    	FormParagraph paragraph = new FormParagraph();
    	FORM_TEXT_UPDATE_Transportable transportable = new FORM_TEXT_UPDATE_Transportable();
    	transportable.Value = TEST_STRING_2;
    	// Level 0 maps to ENCODE in getOperationType, so every quote, angle bracket and apostrophe
    	// in TEST_STRING_2 becomes an entity.
    	paragraph.setShowHtmlContent(0);
    	
    	this.sanitiser.sanitiseTransportableContent(transportable, paragraph);
    	
    	assertEquals(TEST_STRING_2_ENCODED, transportable.Value);
    }
    
    public void testSanitiseParagraphTransportableShowSafe()
    {
    	FormParagraph paragraph = new FormParagraph();
    	FORM_TEXT_VALUE_Transportable transportable = new FORM_TEXT_VALUE_Transportable();
    	transportable.Value = TEST_STRING_2;
    	// Level 1 maps to CLEAN, which runs the anchor-target rewrite (a no-op here, as there is
    	// no anchor) and then the AntiSamy scan.
    	paragraph.setShowHtmlContent(1);
    	this.sanitiser.sanitiseTransportableContent(transportable, paragraph);
    	assertEquals(TEST_STRING_2_CLEARED, transportable.Value);
    }
    
    public void testSanitiseParagraphTransportableShowAll()
    {
    	FormParagraph paragraph = new FormParagraph();
    	FORM_TEXT_VALUE_Transportable transportable = new FORM_TEXT_VALUE_Transportable();
    	transportable.Value = TEST_STRING_2;
    	// Level 2 is outside the 0 and 1 cases, so getOperationType returns NONE and the value
    	// must come back exactly as set.
    	paragraph.setShowHtmlContent(2);
    	this.sanitiser.sanitiseTransportableContent(transportable, paragraph);
    	assertEquals(TEST_STRING_2, transportable.Value);
    }
    
    public void testEncodeTransportable() throws Exception
    {
    	FORM_LIST_UPDATE_Transportable[] transportables = getTestListUpdateTransportables();
    	// The array overload with an explicit type skips the DataComponent lookup and the ListBox
    	// check, and applies ENCODE to each element through the FORM_LIST_UPDATE branch.
    	this.sanitiser.sanitiseTransportableContent(transportables, TransportableSanitiser.SanitisingOperationType.ENCODE);
    	assertEncodeTestTransportables(transportables);
    }
    
    public void testCleanTransportable() throws Exception
    {
    	FORM_LIST_UPDATE_Transportable[] transportables = getTestListUpdateTransportables();
    	// Uses the same fixtures as the encode test, but each column is scanned on its own by
    	// AntiSamy under the test policy.
    	this.sanitiser.sanitiseTransportableContent(transportables, TransportableSanitiser.SanitisingOperationType.CLEAN);
    	assertCleanTestTransportables(transportables);
    }
    
    public void testKeepsTrailingEmptyColumn()
    {
    	FORM_TEXT_UPDATE_Transportable transportable = new FORM_TEXT_UPDATE_Transportable();
    	// split with limit -1 yields [TEST_STRING_1, ""]; the empty column encodes to "" and the
    	// rejoin adds the marker back, so the trailing marker must survive.
    	transportable.Value = TEST_STRING_1 + TransportableSanitiser.COLUMN_MARKER;
    	this.sanitiser.sanitiseTransportableContent(transportable, TransportableSanitiser.SanitisingOperationType.ENCODE);
    	assertEquals(TEST_STRING_1_ENCODED + TransportableSanitiser.COLUMN_MARKER, transportable.Value);
    }
    
    public void testSanitiseTextField_SanitisationLevelNone_TransportableUnchanged()
    {
    	TextField textField = new TextField();
    	FORM_TEXT_UPDATE_Transportable[] transportables = getTestTextUpdateTransportables();
    	
    	// Level 2 gives NONE, so the array overload returns before touching any element.
    	textField.setShowHtmlContent(2);
    	this.sanitiser.sanitiseTransportableContent(transportables, textField);
    	
    	assertUnchangedTextFieldTransportables(transportables);
    }
    
    public void testSanitiseTextField_SanitisationLevelEncode_TransportableEncoded()
    {
    	TextField textField = new TextField();
    	FORM_TEXT_UPDATE_Transportable[] transportables = getTestTextUpdateTransportables();
    	
    	textField.setShowHtmlContent(0);
    	// TextField is not a ListBox, so the array overload goes on to read level 0 from it and
    	// encodes every element.
    	this.sanitiser.sanitiseTransportableContent(transportables, textField);
    	
    	assertEncodeTextFieldTransportables(transportables);
    }
    
    public void testSanitiseTextField_SanitisationLevelClean_TransportableCleaned()
    {
    	TextField textField = new TextField();
    	FORM_TEXT_UPDATE_Transportable[] transportables = getTestTextUpdateTransportables();
    	
    	textField.setShowHtmlContent(1);
    	// Level 1 on a TextField selects CLEAN, exactly as it does for a FormParagraph.
    	this.sanitiser.sanitiseTransportableContent(transportables, textField);
    	
    	assertCleanTextFieldTransportables(transportables);
    }
    
    /**
     * These fixtures have one, two and three columns. Each column is sanitised on its own, and the
     * markers must come back in the same places.
     */
    private FORM_TEXT_UPDATE_Transportable[] getTestTextUpdateTransportables()
    {
    	FORM_TEXT_UPDATE_Transportable[] transportables = new FORM_TEXT_UPDATE_Transportable[3];
    	
    	transportables[0] = new FORM_TEXT_UPDATE_Transportable();
    	transportables[0].Value = TEST_STRING_2;
    	
    	transportables[1] = new FORM_TEXT_UPDATE_Transportable();
    	transportables[1].Value = TEST_STRING_1 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2;
    	
    	transportables[2] = new FORM_TEXT_UPDATE_Transportable();
    	// Three columns put TEST_STRING_1 between two TEST_STRING_2 values, so a mix-up in column
    	// order or a lost middle marker changes the result.
    	transportables[2].Value = TEST_STRING_2 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_1 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2;
    	return transportables;
    }
    
    private void assertUnchangedTextFieldTransportables(FORM_TEXT_UPDATE_Transportable[] transportables)
    {
    	assertEquals(TEST_STRING_2, transportables[0].Value);
    	assertEquals(TEST_STRING_1 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2, transportables[1].Value);
    	assertEquals(TEST_STRING_2 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_1 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2, transportables[2].Value);
    }
    
    private void assertEncodeTextFieldTransportables(FORM_TEXT_UPDATE_Transportable[] transportables)
    {
    	assertEquals(TEST_STRING_2_ENCODED, transportables[0].Value);
    	// Expected values are built per column; for example, the two-column fixture must equal
    	// TEST_STRING_1_ENCODED, then the marker, then TEST_STRING_2_ENCODED.
    	assertEquals(TEST_STRING_1_ENCODED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2_ENCODED, transportables[1].Value);
    	assertEquals(TEST_STRING_2_ENCODED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_1_ENCODED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2_ENCODED, transportables[2].Value);
    }
    
    private void assertCleanTextFieldTransportables(FORM_TEXT_UPDATE_Transportable[] transportables)
    {
    	assertEquals(TEST_STRING_2_CLEARED, transportables[0].Value);
    	assertEquals(TEST_STRING_1_CLEARED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2_CLEARED, transportables[1].Value);
    	assertEquals(TEST_STRING_2_CLEARED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_1_CLEARED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2_CLEARED, transportables[2].Value);
    }
    
    /**
     * Builds the same three value shapes as the text-update fixtures, but as
     * FORM_LIST_UPDATE_Transportable, so the list branch of the type dispatch is exercised.
     */
    private FORM_LIST_UPDATE_Transportable[] getTestListUpdateTransportables()
    {
    	FORM_LIST_UPDATE_Transportable[] transportables = new FORM_LIST_UPDATE_Transportable[3];
    	
    	transportables[0] = new FORM_LIST_UPDATE_Transportable();
    	transportables[0].Value = TEST_STRING_2;
    	
    	transportables[1] = new FORM_LIST_UPDATE_Transportable();
    	transportables[1].Value = TEST_STRING_1 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2;
    	
    	transportables[2] = new FORM_LIST_UPDATE_Transportable();
    	transportables[2].Value = TEST_STRING_2 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_1 + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2;
    	return transportables;
    }
    
    private void assertEncodeTestTransportables(FORM_LIST_UPDATE_Transportable[] transportables)
    {
    	assertEquals(TEST_STRING_2_ENCODED, transportables[0].Value);
    	assertEquals(TEST_STRING_1_ENCODED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2_ENCODED, transportables[1].Value);
    	assertEquals(TEST_STRING_2_ENCODED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_1_ENCODED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2_ENCODED, transportables[2].Value);
    }
    
    private void assertCleanTestTransportables(FORM_LIST_UPDATE_Transportable[] transportables)
    {
    	assertEquals(TEST_STRING_2_CLEARED, transportables[0].Value);
    	assertEquals(TEST_STRING_1_CLEARED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2_CLEARED, transportables[1].Value);
    	assertEquals(TEST_STRING_2_CLEARED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_1_CLEARED + TransportableSanitiser.COLUMN_MARKER + TEST_STRING_2_CLEARED, transportables[2].Value);
    }
    
    @Override
	protected void tearDown() throws Exception
	{
		super.tearDown();		
		// Runs after super.tearDown and writes back the value read in setUp, undoing the test
		// policy override.
		SystemProperties.setOverrideValue(OwaspHtmlSanitiser.ANTISAMY_CONFIG_LOCATION_PROPERTY, originalConfigLocation);
	}
}
