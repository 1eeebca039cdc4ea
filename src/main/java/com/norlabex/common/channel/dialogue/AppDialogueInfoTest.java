/*
 * Checks that AppDialogueInfo survives serialization both empty and with a thread attached, using
 * assertSerializable from the SerializableTestCase base. It also checks that the constructor keeps
 * the rules manager it is given.
 */
package com.norlabex.common.channel.dialogue;

import FESI.Data.ESString;
import FESI.Data.ESValue;

import com.norlabex.common.bpd.base.Fork;
import com.norlabex.common.bpd.base.TabbedFormHolder;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.bpd.implementation.Form;

import java.util.HashMap;

/**
 * Unit tests for <code>AppDialogueInfo</code>
 */
public class AppDialogueInfoTest extends SerializableTestCase {

	public AppDialogueInfoTest(final String arg0) {
		super(arg0);
	}

	public void testIsSerializable() throws Exception {
		DisabledGrammarRulesManager disRulesMan = new DisabledGrammarRulesManager();
		final AppDialogueInfo appDialogue = new AppDialogueInfo(disRulesMan);
		this.assertSerializable("Checking AppDialogueInfo", appDialogue);
	}

	public void testIsSerializableWithThread() throws Exception {
		// Builds one process whose form holds a single text field, with a string value and an
		// empty list item map under the same field name, plus a tabbed form holder reference, so
		// serialization walks the nested form, value and map objects.
		final ProcessDialogueInfo process = new ProcessDialogueInfo(null, null, "process1", 1, 1,
				new ThreadIdentifier(new Fork(), null, 1, 1), false);
		final TextField field = new TextField();
		field.setName("field1");
		final Form form = new Form();
		form.addItem(field);
		final HashMap<String, ESValue> values = new HashMap<String, ESValue>();
		values.put("field1", new ESString("value1"));
		final HashMap<String, ListItemMap> listItemMaps = new HashMap<String, ListItemMap>();
		listItemMaps.put("field1", new ListItemMap());
		process.addFormDialogueInfo(new FormDialogueInfo(form, values, 1, false, listItemMaps));
		process.setTabbedFormHolderReference(new TabbedFormHolderReference(form, new TabbedFormHolder(), 1, 2, 3, 3, 1, null));
		final AppDialogueInfo appDialogue = new AppDialogueInfo();
		// The app starts with no top thread group, so addThread creates one for this thread before
		// storing it.
		appDialogue.addThread(new ThreadDialogueInfo(process));
		this.assertSerializable("Checking a populated AppDialogueInfo", appDialogue);
	}

	public void testGetDisabledRulesManager() {
		DisabledGrammarRulesManager disRulesMan = new DisabledGrammarRulesManager();
		final AppDialogueInfo appDialogue = new AppDialogueInfo(disRulesMan);
		// assertSame checks identity, not equality: the manager returned must be the very instance
		// passed in.
		assertSame(disRulesMan, appDialogue.getDisabledGrammarRulesManager());
	}

}
