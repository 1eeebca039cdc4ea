package com.norlabex.common.util.dialogue;

import com.norlabex.common.bpd.base.DialogueEntry;
import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.ExternalDialogueProperties;
import com.norlabex.common.bpd.base.ExternalDialoguePropertiesReference;
import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.TextLabel;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.TestLocator;
import com.norlabex.common.bpd.implementation.Form;

import java.util.Map;

import junit.framework.TestCase;

/**
 * Unit test for dialogue extension utility class.
 */
public class ExternalDialoguePropertiesUtilTest extends TestCase
{

	ExternalDialogueProperties extDiaProp;
	Form test;
	ExternalDialoguePropertiesReference edpr;
	TextLabel comp;
	DialogueEntry[] entry0;
	DialogueEntry[] entry1;
	DialogueEntry[] entry2;
	private ILocator oldLocator;

	@Override
	protected void setUp() throws Exception
	{
		super.setUp();
		// use test locator for service locator on this thread. 
		oldLocator = Locator.overrideInstance(new TestLocator());		

		extDiaProp = new ExternalDialogueProperties();
		// There are arrays of zero, one and two entries. Their keys are "test1", and "test1" plus
		// "test2".
		entry0 = new DialogueEntry[0];
		entry1 = new DialogueEntry[1];
		entry2 = new DialogueEntry[2];
		entry1[0] = createEntry("test1");
		entry2[0] = createEntry("test1");
		entry2[1] = createEntry("test2");
		test = new Form();
		edpr = new ExternalDialoguePropertiesReference();
		test.setExternalDialoguePropertiesReference(edpr);
		// The reference points at extDiaProp itself, so entries set and initialised in each test
		// are seen through the form.
		edpr.setObject(extDiaProp);
		comp = new TextLabel();
	}

	@Override
	protected void tearDown() throws Exception
	{
		// Restore the previous locator, or clear it if none existed, so the test locator does not
		// remain on this thread for later tests.
		if(oldLocator!=null){
			Locator.overrideInstance(oldLocator);
		}else{
			Locator.unsetInstance();
		}
		super.tearDown();
	}

	/**
	 * Creates a Dialogue Entry with a Dialogue Extenstion
	 * 
	 * @param name
	 *            - the Entry key
	 * @return an entry with the specified key and a Dialogue Extension
	 */
	protected DialogueEntry createEntry(String name)
	{
		DialogueEntry temp = new DialogueEntry();
		temp.setKey(name);
		temp.setDialogueExtension(new DialogueExtension());
		return temp;
	}

	/**
	 * tests intialisation of DialogueExtension Map with size controls
	 * 
	 * @throws InitialisationException
	 */
	public void testInitDialogueExtMap1() throws InitialisationException
	{
		extDiaProp.setDialogueEntriess(entry0);
		extDiaProp.setLoaded(true);
		extDiaProp.initialise();
		assertTrue(((Map) extDiaProp.getDialogueMap()).size() == 0);

	}

	/**
	 * tests intialisation of DialogueExtension Map with size controls
	 * 
	 * @throws InitialisationException
	 */
	public void testInitDialogueExtMap2() throws InitialisationException
	{
		extDiaProp.setDialogueEntriess(entry1);
		extDiaProp.setLoaded(true);
		extDiaProp.initialise();
		assertTrue(((Map) extDiaProp.getDialogueMap()).size() == 1);

	}

	/**
	 * tests intialisation of DialogueExtension Map with size controls
	 * 
	 * @throws InitialisationException
	 */
	public void testInitDialogueExtMap3() throws InitialisationException
	{
		extDiaProp.setDialogueEntriess(entry2);
		extDiaProp.setLoaded(true);
		extDiaProp.initialise();
		assertTrue(((Map) extDiaProp.getDialogueMap()).size() == 2);

	}

	/**
	 * tests intialisation of DialogueExtension Map with size controls
	 * 
	 * @throws InitialisationException
	 */
	public void testInitDialogueExtMap4() throws InitialisationException
	{
		// An entry with a null key is left out of the map: two entries, one of them keyless, give
		// size 1.
		entry2[1] = createEntry(null);
		extDiaProp.setDialogueEntriess(entry2);
		extDiaProp.setLoaded(true);
		extDiaProp.initialise();
		assertTrue(((Map) extDiaProp.getDialogueMap()).size() == 1);

	}

	/**
	 * tests intialisation of DialogueExtension Map with size controls
	 * 
	 * @throws InitialisationException
	 */
	public void testInitDialogueExtMap5() throws InitialisationException
	{
		entry2[1] = createEntry("test2");
		// Only the second assignment takes effect, so the expected result matches the null-key
		// case: size 1.
		entry2[1] = createEntry(null);
		extDiaProp.setDialogueEntriess(entry2);
		extDiaProp.setLoaded(true);
		extDiaProp.initialise();

		assertTrue(((Map) extDiaProp.getDialogueMap()).size() == 1);

	}

	/**
	 * tests deliver of dialogue extension
	 * 
	 * @throws InitialisationException
	 */
	public void testGetDialogueExtension() throws InitialisationException
	{
		extDiaProp.setDialogueEntriess(entry2);
		extDiaProp.setLoaded(true);
		extDiaProp.initialise();
		
		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(test,"test1") != null);
		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(test,"test2") != null);
		
		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(test,"garbage") == null);

		// Without a reference, every map lookup returns null whatever the name.
		test.setExternalDialoguePropertiesReference(null);

		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(test,"test1") == null);

		// test look up by form
		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(test)==null);
		// test look up by form first using embedded dialogue extension
		test.setDialogueExtension(new DialogueExtension());
		// The embedded extension is returned without consulting the map.
		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(test)!=null);
		
		comp.setName("test3");
		// "test3" has no embedded extension and there is no reference, so the result is null. That
		// null is stored on comp.
		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(comp,test)==null);
		// test look up by component first using embedded dialogue extension
		comp.setDialogueExtension(new DialogueExtension());
		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(comp,test)!=null);
		
		// Clearing the embedded extension forces the next lookup to go to the map.
		comp.setDialogueExtension(null);
		
		comp.setName("test1");
		test.setExternalDialoguePropertiesReference(edpr);
		// The form is re-attached and the map re-initialised, so "test1" is found and then stored
		// on comp.
		extDiaProp.initialise();
		
		// test autoregistering
		assertTrue(ExternalDialoguePropertiesUtil.getDialogueExtension(comp,test)!=null);
	}
}
