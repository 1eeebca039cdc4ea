/*
 * Builds form items with preset sizes and settings from a component type name, and can turn them
 * into DOM elements or groups. Each builder goes through getDefaultFormItem. getDefaultElement
 * turns that method's item into a node of the given Document. The compound builders put a
 * TextLabel inside a compound label, then add one default item per type name. The radio builders
 * make a named group and can turn each button into an element. getDefaultBpdFileNameForFieldType
 * maps a field-type name to a type name these builders accept, and no state is kept between calls.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.AccordionFormHolder;
import com.norlabex.common.bpd.base.ActiveXFormObject;
import com.norlabex.common.bpd.base.Button;
import com.norlabex.common.bpd.base.CheckBox;
import com.norlabex.common.bpd.base.Combo;
import com.norlabex.common.bpd.base.CompoundComponent;
import com.norlabex.common.bpd.base.CompoundComponentLabel;
import com.norlabex.common.bpd.base.CustomComponent;
import com.norlabex.common.bpd.base.DateInputField;
import com.norlabex.common.bpd.base.EventComponent;
import com.norlabex.common.bpd.base.FormHolder;
import com.norlabex.common.bpd.base.FormItem;
import com.norlabex.common.bpd.base.FormObject;
import com.norlabex.common.bpd.base.FormParagraph;
import com.norlabex.common.bpd.base.GraphicBox;
import com.norlabex.common.bpd.base.GraphicLine;
import com.norlabex.common.bpd.base.ImageLabel;
import com.norlabex.common.bpd.base.Label;
import com.norlabex.common.bpd.base.ListBox;
import com.norlabex.common.bpd.base.MenuButton;
import com.norlabex.common.bpd.base.ObjectHolder;
import com.norlabex.common.bpd.base.OptionMenu;
import com.norlabex.common.bpd.base.PopdownCombo;
import com.norlabex.common.bpd.base.RadioButton;
import com.norlabex.common.bpd.base.ScriptTextComponent;
import com.norlabex.common.bpd.base.SpinnerCombo;
import com.norlabex.common.bpd.base.TabbedFormHolder;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.bpd.base.TextLabel;
import com.norlabex.common.bpd.base.TimeInputField;
import com.norlabex.common.bpd.base.TimerComponent;
import com.norlabex.common.bpd.base.TreeComponent;
import com.norlabex.common.bpd.base.WebLink;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FormComponentFactory implements IElementFactory {
	/**
	 * These values match the literal widths and heights in getDefaultFormItem, but that method
	 * does not read them, so changing a constant here leaves the built items unchanged.
	 */
	public static final int DEFAULT_COMPONENT_HEIGHT = 20;
	public static final int DEFAULT_COMPONENT_WIDTH = 90;
	public static final int DEFAULT_RADIO_BUTTON_WIDTH = 90;
	public static final int DEFAULT_OBJECT_HOLDER_HEIGHT = 250;
	public static final int DEFAULT_OBJECT_HOLDER_WIDTH = 300;
	public static final int DEFAULT_LIST_HEIGHT = 150;
	public static final int DEFAULT_LIST_WIDTH = 180;
	public static final int DEFAULT_GRAPHIC_LINE_HEIGHT = 0;
	public static final int DEFAULT_GRAPHIC_LINE_WIDTH = 50;
	public static final int DEFAULT_IMAGE_LABEL_HEIGHT = 100;
	public static final int DEFAULT_IMAGE_LABEL_WIDTH = 100;
	public static final int DEFAULT_COMBO_HEIGHT = 100;
	public static final int DEFAULT_COMBO_WIDTH = 120;
	public static final int DEFAULT_OPTION_MENU_HEIGHT = 25;
	public static final int DEFAULT_OPTION_MENU_WIDTH = 120;
	public static final int DEFAULT_BUTTON_HEIGHT = 25;
	public static final int DEFAULT_BUTTON_WIDTH = 120;

	public FormComponentFactory() {
		super();
	}

	/**
	 * Produces a CompoundComponent element whose first child is a CompoundComponentLabel element
	 * wrapping a default TextLabel, followed by the default element for bpdFileName; unlike
	 * getDefaultCompoundComponent, no type is set.
	 */
	public static Element getDefaultCompoundComponentElement(String bpdFileName, Document dom) {
		Element compCompElem = dom.createElement("CompoundComponent");
		Element compCompLblElem = dom.createElement("CompoundComponentLabel");
		compCompLblElem.appendChild(getDefaultElement("TextLabel", dom));
		compCompElem.appendChild(compCompLblElem);
		compCompElem.appendChild(getDefaultElement(bpdFileName, dom));
		return compCompElem;
	}

	/**
	 * Children follow the collection's iteration order, so ["TextField", "CheckBox"] yields the
	 * label element, then a TextField element, then a CheckBox element; an empty collection leaves
	 * only the label.
	 */
	public static Element getDefaultCompoundComponentElement(Collection<String> bpdFileNames, Document dom) {
		Element compCompElem = dom.createElement("CompoundComponent");
		Element compCompLblElem = dom.createElement("CompoundComponentLabel");
		compCompLblElem.appendChild(getDefaultElement("TextLabel", dom));
		compCompElem.appendChild(compCompLblElem);
		for (Iterator<String> iter = bpdFileNames.iterator(); iter.hasNext();) {
			compCompElem.appendChild(getDefaultElement(iter.next(), dom));
		}
		return compCompElem;
	}

	/**
	 * Wraps the single name in a one-element Vector so the collection overload does all the work.
	 */
	public static CompoundComponent getDefaultCompoundComponent(String bpdFileName) {
		Collection<String> bpdFileNames = new Vector<String>();
		bpdFileNames.add(bpdFileName);
		return getDefaultCompoundComponent(bpdFileNames);
	}

	/**
	 * Builds the object form of the compound component: a label holding a default TextLabel, then
	 * one default item per name, in iteration order.
	 */
	public static CompoundComponent getDefaultCompoundComponent(Collection<String> bpdFileNames) {
		CompoundComponent compComponent = new CompoundComponent();
		CompoundComponentLabel ccLabel = new CompoundComponentLabel();
		FormItem label = getDefaultFormItem("TextLabel");
		// The cast holds because the "TextLabel" branch of getDefaultFormItem creates a TextLabel.
		ccLabel.setLabel((TextLabel) label);
		compComponent.setCompCompLabel(ccLabel);
		for (Iterator<String> iter = bpdFileNames.iterator(); iter.hasNext();) {
			String bpdFileName = iter.next();
			compComponent.addItem(getDefaultFormItem(bpdFileName));
			// setType runs on every pass, so the type ends as the last name: ["TextField",
			// "CheckBox"] gives type "CheckBox", and an empty collection never sets it.
			compComponent.setType(bpdFileName);
		}
		return compComponent;
	}

	/**
	 * Creates numberOfButtons default radio buttons sharing groupName, with default values
	 * numbered from zero; for 3 that is "value0", "value1", "value2", and zero or a negative count
	 * gives an empty collection.
	 */
	public static Collection<RadioButton> getRadioButtonGroup(int numberOfButtons, String groupName) {
		Vector<RadioButton> radioButtons = new Vector<RadioButton>();
		for (int i = 0; i < numberOfButtons; i++) {
			// The "RadioButton" branch returns a RadioButton whose locale is a RadioButton.Locale,
			// which is why both casts below hold.
			RadioButton button = (RadioButton) FormComponentFactory.getDefaultFormItem("RadioButton");
			((RadioButton.Locale) button.getLocale()).setDefaultValue("value" + i);
			button.setGroupName(groupName);
			radioButtons.add(button);
		}
		return radioButtons;
	}

	/**
	 * Builds the same group as getRadioButtonGroup, then turns each button into an element of dom,
	 * keeping the group's order.
	 */
	public static Collection<Element> getRadioButtonGroupElements(int numberOfButtons, String groupName, Document dom) {
		Vector<Element> radioButtonElems = new Vector<Element>();
		Iterator<RadioButton> buttons = getRadioButtonGroup(numberOfButtons, groupName).iterator();
		while (buttons.hasNext()) {
			RadioButton button = buttons.next();
			Element buttonElement = (Element) button.getElementNode(dom);
			// The locale's own node is appended under the button's element, so each returned
			// element carries the numbered default value and label.
			buttonElement.appendChild(button.getLocale().getElementNode(dom));
			radioButtonElems.add(buttonElement);
		}
		return radioButtonElems;
	}

	/**
	 * Matching is exact and case-sensitive, except that both "Label" and "label" give a Label. A
	 * null name throws NullPointerException at the first equals. Any other name, including
	 * "TextField", falls through to the TextField branch.
	 */
	public static FormItem getDefaultFormItem(String bpdFileName) {
		FormItem formItem = null;
		FormItem.Locale locale = null;
		if (bpdFileName.equals("TextLabel")) {
			formItem = new TextLabel();
			// Each Locale is created as an inner instance of its own item, then filled with size
			// and settings and attached once at the end.
			locale = ((TextLabel) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("CheckBox")) {
			formItem = new CheckBox();
			locale = ((CheckBox) formItem).new Locale();
			((CheckBox) formItem).setEvents(1);
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("RadioButton")) {
			formItem = new RadioButton();
			// RadioButton and Button are the only branches that set a locale label; both use
			// "label".
			locale = ((RadioButton) formItem).new Locale();
			((RadioButton) formItem).setEvents(1);
			((RadioButton.Locale) locale).setLabel("label");
			((RadioButton.Locale) locale).setWidth(90);
			((RadioButton.Locale) locale).setHeight(20);
		} else if (bpdFileName.equals("ObjectHolder")) {
			formItem = new ObjectHolder();
			locale = ((ObjectHolder) formItem).new Locale();
			locale.setWidth(300);
			locale.setHeight(250);
		} else if (bpdFileName.equals("DateInputField")) {
			formItem = new DateInputField();
			locale = ((DateInputField) formItem).new Locale();
			((DateInputField) formItem).setEvents(2048);
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("ListBox")) {
			formItem = new ListBox();
			locale = ((ListBox) formItem).new Locale();
			((ListBox) formItem).setEvents(32);
			locale.setWidth(180);
			locale.setHeight(150);
		} else if (bpdFileName.equals("GraphicLine")) {
			formItem = new GraphicLine();
			locale = ((GraphicLine) formItem).new Locale();
			((GraphicLine.Locale) locale).setLineThickness(1);
			locale.setWidth(50);
			locale.setHeight(0);
		} else if (bpdFileName.equals("ImageLabel")) {
			formItem = new ImageLabel();
			locale = ((ImageLabel) formItem).new Locale();
			locale.setWidth(100);
			locale.setHeight(100);
			((ImageLabel.Locale) locale).setNaturalSize(true);
		} else if (bpdFileName.equals("PopdownCombo")) {
			formItem = new PopdownCombo();
			locale = ((PopdownCombo) formItem).new Locale();
			((PopdownCombo) formItem).setEvents(1);
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("SpinnerCombo")) {
			formItem = new SpinnerCombo();
			locale = ((SpinnerCombo) formItem).new Locale();
			((SpinnerCombo) formItem).setEvents(1);
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("Combo")) {
			formItem = new Combo();
			locale = ((Combo) formItem).new Locale();
			((Combo) formItem).setEvents(1);
			locale.setWidth(120);
			locale.setHeight(100);
		} else if (bpdFileName.equals("OptionMenu")) {
			formItem = new OptionMenu();
			locale = ((OptionMenu) formItem).new Locale();
			((OptionMenu) formItem).setEvents(1);
			locale.setWidth(120);
			locale.setHeight(25);
		} else if (bpdFileName.equals("Button")) {
			// Buttons are marked as not image buttons before their locale is built.
			formItem = new Button();
			((Button) formItem).setImageButton(false);
			locale = ((Button) formItem).new Locale();
			locale.setWidth(120);
			locale.setHeight(25);
			((Button.Locale) locale).setLabel("label");
			((Button) formItem).setEvents(8);
		} else if (bpdFileName.equals("FormObject")) {
			formItem = new FormObject();
			locale = ((FormObject) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("FormHolder")) {
			formItem = new FormHolder();
			locale = ((FormHolder) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("TabbedFormHolder")) {
			formItem = new TabbedFormHolder();
			locale = ((TabbedFormHolder) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("AccordionFormHolder")) {
			formItem = new AccordionFormHolder();
			locale = ((AccordionFormHolder) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("GraphicBox")) {
			formItem = new GraphicBox();
			locale = ((GraphicBox) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("TimeInputField")) {
			formItem = new TimeInputField();
			locale = ((TimeInputField) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("Label") || bpdFileName.equals("label")) {
			formItem = new Label();
			locale = ((Label) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("TimerComponent")) {
			formItem = new TimerComponent();
			locale = ((TimerComponent) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("EventComponent")) {
			formItem = new EventComponent();
			locale = ((EventComponent) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("WebLink")) {
			formItem = new WebLink();
			locale = ((WebLink) formItem).new Locale();
			locale.setWidth(100);
			locale.setHeight(100);
			((WebLink.Locale) locale).setNaturalSize(true);
		} else if (bpdFileName.equals("FormParagraph")) {
			formItem = new FormParagraph();
			locale = ((FormParagraph) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("TreeComponent")) {
			formItem = new TreeComponent();
			locale = ((TreeComponent) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("ActiveXFormObject")) {
			formItem = new ActiveXFormObject();
			locale = ((ActiveXFormObject) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("MenuButton")) {
			formItem = new MenuButton();
			locale = ((MenuButton) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("ScriptTextComponent")) {
			formItem = new ScriptTextComponent();
			locale = ((ScriptTextComponent) formItem).new Locale();
			locale.setWidth(90);
			locale.setHeight(20);
			locale.setWidth(90);
			locale.setHeight(20);
		} else if (bpdFileName.equals("CustomComponent")) {
			// No locale is created here, so locale is still null when setLocale is called below.
			formItem = new CustomComponent();
			((CustomComponent) formItem).setEvents(1);
		} else {
			// Fallback for every unmatched name: a non-wrapping TextField with maximum length 100,
			// sized 90 by 20.
			formItem = new TextField();
			locale = ((TextField) formItem).new Locale();
			((TextField) formItem).setWrapText(false);
			((TextField) formItem).setMaxLength(100);
			((TextField) formItem).setEvents(1);
			locale.setWidth(90);
			locale.setHeight(20);
		}
		// Attaches the locale built in whichever branch ran; getElementNode callers rely on the
		// item carrying it.
		formItem.setLocale(locale);
		return formItem;
	}

	/**
	 * Builds the default item for bpdFileName and returns the element node it produces for dom.
	 */
	public static Element getDefaultElement(String bpdFileName, Document dom) {
		FormItem formItem = getDefaultFormItem(bpdFileName);
		if (formItem == null) {
			return null;
		}
		Element formItemElem = (Element) formItem.getElementNode(dom);
		return formItemElem;
	}

	/**
	 * Maps a field-type name to a type name for getDefaultFormItem. Null and every unlisted type
	 * give "TextField", BooleanField gives "CheckBox", DateField gives "DateInputField" and
	 * ObjectField gives "ObjectHolder".
	 */
	public static String getDefaultBpdFileNameForFieldType(String fieldType) {
		if (fieldType == null) {
			return "TextField";
		} else if (fieldType.equals("StringField")) {
			return "TextField";
		} else if (fieldType.equals("BooleanField")) {
			return "CheckBox";
		} else if (fieldType.equals("DateField")) {
			return "DateInputField";
		} else if (fieldType.equals("NumberField")) {
			return "TextField";
		} else if (fieldType.equals("CharacterField")) {
			return "TextField";
		} else if (fieldType.equals("IntegerField")) {
			return "TextField";
		} else if (fieldType.equals("FloatField")) {
			return "TextField";
		} else if (fieldType.equals("DecimalField")) {
			return "TextField";
		}
		// Reached only for non-null names not matched above; anything other than "ObjectField"
		// still ends as "TextField".
		if (fieldType.equals("ObjectField")) {
			return "ObjectHolder";
		}
		return "TextField";
	}
}
