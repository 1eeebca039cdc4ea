/*
 * Exercises ComponentDialogueInfo against one shared Form. setUp builds an info for each of seven
 * item kinds, with kernel IDs 1 to 7, and gives the combo and the list box the same item map. The
 * tests check type classification and the item names, main-view items and indices drawn from that
 * map. They also cover the null results when no map is given, the multiple-select flag, the DTMF
 * string, the verify flag and event support.
 */
package com.norlabex.common.channel.dialogue;

import FESI.Data.ESNull;
import FESI.Data.ESString;

import com.norlabex.common.bpd.base.Button;
import com.norlabex.common.bpd.base.Combo;
import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.ListBox;
import com.norlabex.common.bpd.base.OptionMenu;
import com.norlabex.common.bpd.base.PopdownCombo;
import com.norlabex.common.bpd.base.SpinnerCombo;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.bpd.implementation.Form;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

/**
 * Unit tests for <code>ComponentDialogueInfo</code>
 */
public class ComponentDialogueInfoTest extends TestCase {

	private Form testForm;
	private ComponentDialogueInfo textFieldDlgInfo;
	private ComponentDialogueInfo comboDlgInfo;
	private ComponentDialogueInfo popdownComboDlgInfo;
	private ComponentDialogueInfo optionMenuDlgInfo;
	private ComponentDialogueInfo spinnerComboDlgInfo;
	private ComponentDialogueInfo buttonDlgInfo;
	private ComponentDialogueInfo listBoxDlgInfo;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		testForm = new Form();
		testForm.setName("TEST FORM");
		final TextField testTextField = new TextField();
		final ListBox testListBox = new ListBox();
		final Combo testCombo = new Combo();
		final PopdownCombo testPopdownCombo = new PopdownCombo();
		final OptionMenu testOptionMenu = new OptionMenu();
		final SpinnerCombo testSpinnerCombo = new SpinnerCombo();
		final Button testButton = new Button();
		// Gives the button an event setting so testSupportsEvent has something to query; the other
		// components keep their defaults.
		testButton.setEvents(8L);
		// One map instance serves both the combo and the list box, so tests on either see the same
		// names and indices.
		final ListItemMap itemMap = this.createComboItemMap();
		textFieldDlgInfo = new ComponentDialogueInfo(testForm, testTextField, new ESString("value"), 1, false, null);
		comboDlgInfo = new ComponentDialogueInfo(testForm, testCombo, ESNull.theNull, 2, false, itemMap);
		popdownComboDlgInfo = new ComponentDialogueInfo(testForm, testPopdownCombo, ESNull.theNull, 3, false, null);
		optionMenuDlgInfo = new ComponentDialogueInfo(testForm, testOptionMenu, ESNull.theNull, 4, false, null);
		spinnerComboDlgInfo = new ComponentDialogueInfo(testForm, testSpinnerCombo, ESNull.theNull, 5, false, null);
		buttonDlgInfo = new ComponentDialogueInfo(testForm, testButton, ESNull.theNull, 6, false, null);
		listBoxDlgInfo = new ComponentDialogueInfo(testForm, testListBox, ESNull.theNull, 7, false, itemMap);
	}

	/**
	 * Three full names form the main view, and the map keys two short names to their positions:
	 * "alice" to 0 and 1, and "bob" to 2. That gives two distinct names for three items.
	 */
	private ListItemMap createComboItemMap() {
		final ListItemMap itemMap = new ListItemMap();
		final List<String> originals = new ArrayList<String>();
		final String alice = "alice smith";
		final String alice2 = "alice jones";
		final String bob = "bob brown";
		originals.add(alice);
		originals.add(alice2);
		originals.add(bob);
		itemMap.setMainViewItems(originals);
		itemMap.addItem("alice", 0);
		itemMap.addItem("alice", 1);
		itemMap.addItem("bob", 2);
		return itemMap;
	}

	public void testgetType() {
		assertEquals("TextField type should be InputComponent", textFieldDlgInfo.getType(),
				ComponentDialogueInfo.INPUT_COMPONENT);
		assertEquals("Combo type should be ComboComponent", comboDlgInfo.getType(),
				ComponentDialogueInfo.COMBO_COMPONENT);
		// The test expects popdown, spinner and option-menu combos to classify as combos too,
		// which relies on them passing getType's Combo check.
		assertEquals("PopdownCombo type should be ComboComponent", popdownComboDlgInfo.getType(),
				ComponentDialogueInfo.COMBO_COMPONENT);
		assertEquals("SpinnerCombo type should be ComboComponent", spinnerComboDlgInfo.getType(),
				ComponentDialogueInfo.COMBO_COMPONENT);
		assertEquals("OptionMenu type should be ComboComponent", optionMenuDlgInfo.getType(),
				ComponentDialogueInfo.COMBO_COMPONENT);
		assertEquals("TextField type should be ActionComponent", buttonDlgInfo.getType(),
				ComponentDialogueInfo.ACTION_COMPONENT);
		assertEquals("ListBox type should be ListComponent", listBoxDlgInfo.getType(),
				ComponentDialogueInfo.LIST_COMPONENT);
	}

	public void testMandatoryVerify() {
		// A locale is set so the base constructor's prompt loading gets past its null-locale
		// check; mandatoryVerify then reads the verify flag straight from the extension.
		final DialogueExtension ext = new DialogueExtension();
		ext.setVerify(true);
		ext.setLocale(ext.new Locale());
		final TextField testTextField = new TextField();
		testTextField.setDialogueExtension(ext);

		textFieldDlgInfo = new ComponentDialogueInfo(testForm, testTextField, new ESString("value"), 1, false, null);
		assertTrue(textFieldDlgInfo.mandatoryVerify());
	}

	public void testGetDTMFString() {
		// Uses the no-argument constructor, which loads nothing, and sets the protected dlgExt
		// field directly from the same package.
		final ComponentDialogueInfo cmpDlgInfo = new ComponentDialogueInfo();
		cmpDlgInfo.dlgExt = new DialogueExtension();
		cmpDlgInfo.dlgExt.setDtmfString("123");
		assertEquals("123", cmpDlgInfo.getDTMFString());
	}

	public void testGetComboList() {
		final List<String> names = this.comboDlgInfo.getItemList();
		this.checkFirstNames(names);
	}

	public void testGetComboListListBox() {
		final List<String> names = this.listBoxDlgInfo.getItemList();
		this.checkFirstNames(names);
	}

	private void checkFirstNames(final List<String> names) {
		// Three items added under two distinct names must yield exactly two entries in
		// getItemList.
		assertEquals(2, names.size());
		assertTrue(names.contains("alice"));
		assertTrue(names.contains("bob"));
	}

	public void testGetComboOriginalItems() {
		final List<String> names = this.comboDlgInfo.getMainViewItems();
		this.checkOriginalItems(names);
	}

	public void testGetComboOriginalItemsListBox() {
		final List<String> names = this.listBoxDlgInfo.getMainViewItems();
		this.checkOriginalItems(names);
	}

	private void checkOriginalItems(final List<String> originalItems) {
		// All three full names set as main-view items must come back.
		assertEquals(3, originalItems.size());
		assertTrue(originalItems.contains("alice smith"));
		assertTrue(originalItems.contains("alice jones"));
		assertTrue(originalItems.contains("bob brown"));
	}

	public void testGetComboItemMapIndices() {
		final int[] indices = this.comboDlgInfo.getListItemMapIndices("alice");
		this.checkIndices(indices);
	}

	public void testGetComboItemMapIndicesListBox() {
		final int[] indices = this.listBoxDlgInfo.getListItemMapIndices("alice");
		this.checkIndices(indices);
	}

	private void checkIndices(final int[] indices) {
		// "alice" was mapped to positions 0 and 1 in that order, so the indices array must be [0,
		// 1].
		assertEquals(2, indices.length);
		assertEquals(0, indices[0]);
		assertEquals(1, indices[1]);
	}

	public void testCreateComboNoItemMap() {
		final Combo testCombo = new Combo();
		// Rebuilding the combo without an item map checks the null path: item list, indices and
		// main-view items are all null.
		this.comboDlgInfo = new ComponentDialogueInfo(this.testForm, testCombo, ESNull.theNull, 2, false, null);
		assertNull(this.comboDlgInfo.getItemList());
		assertNull(this.comboDlgInfo.getListItemMapIndices("alice"));
		assertNull(this.comboDlgInfo.getMainViewItems());
	}

	public void testCreateListBoxNoItemMap() {
		final ListBox testListBox = new ListBox();
		// Runs the same null checks for a list box, plus allowMultipleSelect reporting false when
		// the list box flag was never set.
		this.listBoxDlgInfo = new ComponentDialogueInfo(this.testForm, testListBox, ESNull.theNull, 7, false, null);
		assertNull(listBoxDlgInfo.getItemList());
		assertNull(this.listBoxDlgInfo.getListItemMapIndices("alice"));
		assertNull(this.listBoxDlgInfo.getMainViewItems());
		assertFalse(listBoxDlgInfo.allowMultipleSelect());
	}

	public void testCreateListBoxNoItemMapAllowMultipleSelect() {
		final ListBox testListBox = new ListBox();
		// Setting the flag on the ListBox before construction must show up through
		// allowMultipleSelect, since only list components copy it.
		testListBox.setMultipleSelect(true);
		this.listBoxDlgInfo = new ComponentDialogueInfo(this.testForm, testListBox, ESNull.theNull, 7, false, null);
		assertNull(listBoxDlgInfo.getItemList());
		assertNull(this.listBoxDlgInfo.getListItemMapIndices("alice"));
		assertNull(this.listBoxDlgInfo.getMainViewItems());
		assertTrue(listBoxDlgInfo.allowMultipleSelect());
	}

	public void testSupportsEvent() {
		// Queries the button given an event setting in setUp; the answer comes from
		// EventComponentUtils through the stored EventComponent reference.
		assertTrue(buttonDlgInfo.supportsEvent(4));

	}

}
