/*
 * Models a text-input field definition that can be read from and written back to XML. The outer
 * constructor reads field-level attributes such as scrolling, wrapping, maximum length and
 * rows/columns, then builds a tree of inner Locale objects from child elements whose names end in
 * "_loc". Each Locale holds per-locale display and validation settings plus an optional Format.
 * populateLocale pushes any value a variant did not set itself down from its parent, so the tree
 * must be built before values are read. cloneLocale copies a tree by first creating the same shape
 * with createVariants and then filling it with copyLocaleData.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormat;
import com.norlabex.common.bpd.interfaces.ITextField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TextField extends Field implements ITextField {

  public TextField() {
  }

  /**
   * Every attribute is optional; an absent attribute leaves the field at its declared default, for
   * example wrapText stays true and maxLength stays 0.
   */
  public TextField(Node e, Converter c) {
    super(e, c);
    NamedNodeMap al = e.getAttributes();

    Node attribute = null;
    attribute = al.getNamedItem("showHtmlContent");
	if (attribute != null) {
		// An unknown name gives -1, which is stored unchanged, so "safe" in lower case is kept as
		// -1 rather than SAFE.
		showHtmlContent =
            (Integer) convertEnumForShowHtmlContent(attribute.getNodeValue());
	}
	
    attribute = al.getNamedItem("horizontalScroll");
	if (attribute != null) {
		// Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" gives false.
		horizontalScroll = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
	}
	
    attribute = al.getNamedItem("verticalScroll");
	if (attribute != null) {
		verticalScroll = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
	}
	
    attribute = al.getNamedItem("wrapText");
	if (attribute != null) {
		wrapText = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
	}
	
    attribute = al.getNamedItem("readOnly");
	if (attribute != null) {
		readOnly = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
	}
	
    attribute = al.getNamedItem("secret");
	if (attribute != null) {
		secret = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
	}
	
    attribute = al.getNamedItem("checkSpelling");
	if (attribute != null) {
		checkSpelling = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
	}
	
    attribute = al.getNamedItem("eagerUpdate");
	if (attribute != null) {
		eagerUpdate = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
	}
	
    attribute = al.getNamedItem("maxLength");
	if (attribute != null) {
		// Integer.parseInt throws NumberFormatException on a non-numeric value, and the
		// constructor does not catch it.
		maxLength = Integer.parseInt(attribute.getNodeValue());
	}
	
    attribute = al.getNamedItem("rows");
	if (attribute != null) {
		rows = Integer.parseInt(attribute.getNodeValue());
	}
	
    attribute = al.getNamedItem("columns");
	if (attribute != null) {
		columns = Integer.parseInt(attribute.getNodeValue());
	}

    Node childNode;
	// Only the direct children of the field element are scanned; deeper "_loc" elements become
	// variants inside buildLocale.
	for (childNode = e.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
		String n = childNode.getNodeName();
	
		// The exact class-name test means subclasses of TextField skip this step, even though they
		// run this constructor through super.
		if (n.endsWith("_loc") &&
				getClass().getName().equals("com.norlabex.common.bpd.base.TextField")) {
			TextField.Locale dl =
                (TextField.Locale) buildLocale(null, childNode, c);
			// Inherited values are propagated through the whole variant tree before the locale is
			// installed, so each variant already holds its effective settings when it is first
			// read.
			dl.populateLocale((LocalisedData)dl);
			setLocale(dl);
		}

	}
}

  /**
   * The argument l is not read; it is always replaced by a new Locale bound to this TextField
   * instance.
   */
  public com.norlabex.common.bpd.base.LocalisedData buildLocale(com.norlabex.common.bpd.base.LocalisedData l,
                                                             org.w3c.dom.Node n, Converter c) {
    NodeList nl = n.getChildNodes();
    String nn = n.getNodeName();
    Vector childrenV = new Vector();
    for (int i = 0; i < nl.getLength(); i++) {
      Node cn = nl.item(i);
      // Only children with the same element name as n count as nested variants, so a TextField_loc
      // inside a TextField_loc becomes a variant while other children are handled by the Locale
      // constructor.
      if (cn.getNodeName().equals(nn)) {
        childrenV.addElement(cn);
      }
    }

    // Both branches build the node the same way; the else branch then recurses into each
    // same-named child, so the depth of the result matches the nesting depth in the XML.
    if (childrenV.size() == 0) {
      l = new TextField.Locale(n, c);
      return l;
    } else {
      l = new TextField.Locale(n, c);
      for (int j = 0; j < childrenV.size(); j++) {
        l.addVariant(buildLocale(l, (Node) childrenV.elementAt(j), c));
      }
      return l;
    }

  }

  public String getTypeName() {
    return "TextField";
  }

  /**
   * The cast throws ClassCastException unless o is a TextField; the superclass state is copied
   * first, then this class's flags and sizes.
   */
  public void copyFrom(Object o) {
  	super.copyFrom(o);
    TextField ff = (TextField) o;
	showHtmlContent = ff.showHtmlContent;
	horizontalScroll = ff.horizontalScroll;
	verticalScroll = ff.verticalScroll;
	wrapText = ff.wrapText;
	readOnly = ff.readOnly;
	secret = ff.secret;
	checkSpelling = ff.checkSpelling;
	eagerUpdate = ff.eagerUpdate;
	maxLength = ff.maxLength;
	rows = ff.rows;
	columns = ff.columns;
  }

  /**
   * A fresh TextField from the no-argument constructor gets its values through copyFrom, so it
   * holds whatever copyFrom copies and nothing more.
   */
  public TextField cloneShallow() {
    TextField copiedObject = new TextField();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * Writes every field-level attribute on each call, defaults included; showHtmlContent goes out
   * as its name, for example 1 becomes "SAFE".
   */
  protected void addAttributes(StringBuffer buf) {
  	super.addAttributes(buf);

	addAttribute(buf, "showHtmlContent", getStringEnumForShowHtmlContent(showHtmlContent));
	addAttribute(buf, "horizontalScroll", horizontalScroll);
	addAttribute(buf, "verticalScroll", verticalScroll);
	addAttribute(buf, "wrapText", wrapText);
	addAttribute(buf, "readOnly", readOnly);
	addAttribute(buf, "secret", secret);
	addAttribute(buf, "checkSpelling", checkSpelling);
	addAttribute(buf, "eagerUpdate", eagerUpdate);
	addAttribute(buf, "maxLength", maxLength);
	addAttribute(buf, "rows", rows);
	addAttribute(buf, "columns", columns);
  }

  /**
   * The superclass is always called with true; this class then writes its own locale element only
   * when the caller passed false.
   */
  protected void addElements(StringBuffer buf, boolean useParentLocale) {
    super.addElements(buf, true);

    if(!useParentLocale) {
      addElement(buf, getLocale());
    }
  }

  public Node getElementNode(Document doc) {
    Element e = doc.createElement("TextField");
    getElementContents(doc, e);
    return (Node) e;
  }

  /**
   * Boolean and int values are turned into text by string concatenation, for example rows 5
   * becomes "5", so they can be parsed back by the constructor.
   */
  protected void getElementContents(Document doc, Element e) {
    super.getElementContents(doc, e);
		e.setAttribute("showHtmlContent", getStringEnumForShowHtmlContent(showHtmlContent));
        e.setAttribute("horizontalScroll", horizontalScroll + "");
        e.setAttribute("verticalScroll", verticalScroll + "");
        e.setAttribute("wrapText", wrapText + "");
        e.setAttribute("readOnly", readOnly + "");
        e.setAttribute("secret", secret + "");
        e.setAttribute("checkSpelling", checkSpelling + "");
        e.setAttribute("eagerUpdate", eagerUpdate + "");
        e.setAttribute("maxLength", maxLength + "");
        e.setAttribute("rows", rows + "");
        e.setAttribute("columns", columns + "");
  }

    /**
     * Adds no references of its own; the list holds exactly what the superclass reports.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String type) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, path, type));
        return _results;
    }

  /**
   * Equality and hashing are delegated entirely to the superclass, which keeps the two methods
   * consistent with each other.
   */
  public boolean equals(Object obj) {
    return super.equals(obj);
  }

  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Defaults to SAFE (1), so a field read from XML without a showHtmlContent attribute keeps that
   * value.
   */
  private int showHtmlContent = SHOWHTMLCONTENT_SAFE;

  public int getShowHtmlContent() {
  	return showHtmlContent;
  }

  public void setShowHtmlContent(int showHtmlContent) {
  	this.showHtmlContent = showHtmlContent;
  }

  /**
   * Nothing is added to this set, so class-method lookups are answered only by the superclass.
   */
  private static final Set esClassMethodParams = new HashSet();
  private static final String esClassname = "GTTextFieldControl";

  public static String getESClassname() {
    return esClassname;
  }

  /**
   * A name is accepted when this class lists it or when any superclass accepts it.
   */
  public boolean esHasClassMethod(String smeth) {
    return esClassMethodParams.contains(smeth) ||
      super.esHasClassMethod(smeth);
  }

  private static final Set esInstanceMethodParams = new HashSet();

  public static final String esIMgetDialogueExtensionString = "getDialogueExtension";

  static {
      // This is the only instance-method name registered at this level; all others are answered by
      // the superclass.
      esInstanceMethodParams.add("getDialogueExtension");
  }

  public boolean esHasInstanceMethod(String smeth) {
    return esInstanceMethodParams.contains(smeth) ||
      super.esHasInstanceMethod(smeth);
  }

  /**
   * Holds the String hashCode of the same method name as esIMgetDialogueExtensionString.
   */
  public static final int esIMgetDialogueExtensionHash = "getDialogueExtension".hashCode();
  private boolean horizontalScroll = false;
  /**
   * The _BIT constants here and in Locale are each a single bit, and no two of them share a bit.
   */
  public static final int HORIZONTALSCROLL_BIT = 0x00000002;

  public boolean getHorizontalScroll() {
  	return horizontalScroll;
  }

  public void setHorizontalScroll(boolean horizontalScroll) {
  	this.horizontalScroll = horizontalScroll;
  }
  private boolean verticalScroll = false;
  public static final int VERTICALSCROLL_BIT = 0x00000004;

  public boolean getVerticalScroll() {
  	return verticalScroll;
  }

  public void setVerticalScroll(boolean verticalScroll) {
  	this.verticalScroll = verticalScroll;
  }
  /**
   * Unlike the other boolean flags, wrapText starts as true.
   */
  private boolean wrapText = true;
  public static final int WRAPTEXT_BIT = 0x00000008;

  public boolean getWrapText() {
  	return wrapText;
  }

  public void setWrapText(boolean wrapText) {
  	this.wrapText = wrapText;
  }
  private boolean readOnly = false;
  public static final int READONLY_BIT = 0x00000020;

  public boolean getReadOnly() {
  	return readOnly;
  }

  public void setReadOnly(boolean readOnly) {
  	this.readOnly = readOnly;
  }
  private boolean secret = false;
  public static final int SECRET_BIT = 0x00001000;

  public boolean getSecret() {
  	return secret;
  }

  public void setSecret(boolean secret) {
  	this.secret = secret;
  }
  private boolean checkSpelling = false;
  public static final int CHECKSPELLING_BIT = 0x00020000;

  public boolean getCheckSpelling() {
  	return checkSpelling;
  }

  public void setCheckSpelling(boolean checkSpelling) {
  	this.checkSpelling = checkSpelling;
  }
  private boolean eagerUpdate = false;
  public static final int EAGERUPDATE_BIT = 0x00080000;

  public boolean getEagerUpdate() {
  	return eagerUpdate;
  }

  public void setEagerUpdate(boolean eagerUpdate) {
  	this.eagerUpdate = eagerUpdate;
  }
  private int maxLength = 0;

  public int getMaxLength() {
  	return maxLength;
  }

  public void setMaxLength(int maxLength) {
  	this.maxLength = maxLength;
  }
  /**
   * rows and columns have no explicit default, so they start at 0 until an attribute or setter
   * supplies a value.
   */
  private int rows;

  public int getRows() {
  	return rows;
  }

  public void setRows(int rows) {
  	this.rows = rows;
  }
  private int columns;

  public int getColumns() {
  	return columns;
  }

  public void setColumns(int columns) {
  	this.columns = columns;
  }

/**
 * Non-static inner class: every Locale is tied to one enclosing TextField, whose converted-node
 * store it uses while reading child elements.
 */
public class Locale extends Field.Locale implements Serializable, ITextField.ILocale {

  public Locale() {
  }

  /**
   * The cast throws ClassCastException if the variant at index is not a TextField.Locale.
   */
  public final com.norlabex.common.bpd.base.TextField.Locale getTextFieldVariant(int index) {
    return (com.norlabex.common.bpd.base.TextField.Locale) getVariant(index);
  }

  public final com.norlabex.common.bpd.base.TextField.Locale matchTextFieldVariant(String localeString) {
    return (com.norlabex.common.bpd.base.TextField.Locale) matchVariant(localeString);
  }

  public final ITextField.ILocale matchITextFieldVariant(String localeString){

      return matchTextFieldVariant(localeString);
  }

  /**
   * Each recognised attribute that is present is also recorded with memberSet, which is how
   * populateLocale later tells an explicit value from one to inherit.
   */
  public Locale(Node e, Converter c) {
    super(e, c);

    NamedNodeMap al = e.getAttributes();
    Node attribute = null;

    // The locale string is applied but not recorded with memberSet, so populateLocale never copies
    // it to variants.
    attribute = al.getNamedItem("locale");
	if (attribute != null) {
		setLocaleString(attribute.getNodeValue());
	}

    attribute = al.getNamedItem("invisible");
	if (attribute != null) {
		invisible = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		memberSet("invisible", true);

	}

    attribute = al.getNamedItem("automaticTab");
	if (attribute != null) {
		automaticTab = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		memberSet("automaticTab", true);

	}

    attribute = al.getNamedItem("autoSelect");
	if (attribute != null) {
		autoSelect = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		memberSet("autoSelect", true);

	}

    attribute = al.getNamedItem("explainValidation");
	if (attribute != null) {
		explainValidation = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		memberSet("explainValidation", true);

	}

    attribute = al.getNamedItem("hideBorder");
	if (attribute != null) {
		hideBorder = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		memberSet("hideBorder", true);

	}

    attribute = al.getNamedItem("isPerlTypeValidation");
	if (attribute != null) {
		isPerlTypeValidation = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		memberSet("isPerlTypeValidation", true);

	}

    attribute = al.getNamedItem("textCase");
	if (attribute != null) {
		// textCase and textAlignment go through the name tables below; for example "CENTRE"
		// becomes 2 and an unknown name becomes -1.
		textCase =
            ((Integer) convertEnumForTextCase(attribute.getNodeValue())).intValue();
		memberSet("textCase", true);

	}

    attribute = al.getNamedItem("textAlignment");
	if (attribute != null) {
		textAlignment =
            ((Integer) convertEnumForTextAlignment(attribute.getNodeValue())).intValue();
		memberSet("textAlignment", true);

	}

    attribute = al.getNamedItem("clientValidate");
	if (attribute != null) {
		// The attribute text is kept verbatim, including an empty string.
		clientValidate = attribute.getNodeValue();
		memberSet("clientValidate", true);

	}
	
    attribute = al.getNamedItem("errorMessageValidation");
	if (attribute != null) {
		errorMessageValidation = attribute.getNodeValue();
		memberSet("errorMessageValidation", true);

	}
	
	Node childNode;
	for (childNode = e.getFirstChild(); childNode != null;
			 childNode = childNode.getNextSibling()) {
		String nodeName = childNode.getNodeName();
        
		// Skips nested "_loc" elements, which buildLocale turns into variants, and DOM nodes such
		// as "#text" and "#comment" whose names start with '#'.
		if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {

		// Looks up the node with getConverted first and only converts it and stores the result
		// with putConverted when that lookup gives null.
		Object localVal = TextField.this.getConverted(childNode);
		if (localVal == null) {
          localVal = c.elementToObject(nodeName, childNode);
		  TextField.this.putConverted(childNode, localVal);
		}
		// When no top-level object results, the node is converted again as a nested Locale member
		// under the name prefixed with "Locale$".
		if (localVal == null || !(localVal instanceof Definition)) {
		  nodeName = "Locale$"+nodeName;
		  if (localVal == null) {
            localVal = c.elementToNestedObject(this, TextField.Locale.class, nodeName, childNode);
		    TextField.this.putConverted(childNode, localVal);
		  }
        }

		// Only a Format result is kept; any other converted child is left unused by this
		// constructor.
		if (localVal instanceof com.norlabex.common.bpd.base.Format) {
			format = (Format) localVal;
			memberSet("format", true);

		}
	}}
  }

  /**
   * The superclass fills its own members first; a node with no variants stops the recursion here.
   */
  public void populateLocale(LocalisedData vd) {
	super.populateLocale(vd);
	int len = vd.getVariantsSize();
	if (len == 0)
	  return;

	
    for (int i = 0; i < len;i++) {
		TextField.Locale tLocale = (TextField.Locale) vd;
		TextField.Locale vLocale = (TextField.Locale) tLocale.getVariant(i);

		// For each member the variant did not set itself, the parent's value is copied down; for
		// example a parent with textCase UPPER and a child without a textCase attribute gives the
		// child UPPER.
		if (vLocale.isSet("invisible") == false) {
			vLocale.setInvisible(tLocale.getInvisible());
		}
		if (vLocale.isSet("automaticTab") == false) {
			vLocale.setAutomaticTab(tLocale.getAutomaticTab());
		}
		if (vLocale.isSet("autoSelect") == false) {
			vLocale.setAutoSelect(tLocale.getAutoSelect());
		}
		if (vLocale.isSet("explainValidation") == false) {
			vLocale.setExplainValidation(tLocale.getExplainValidation());
		}
		if (vLocale.isSet("hideBorder") == false) {
			vLocale.setHideBorder(tLocale.getHideBorder());
		}
		if (vLocale.isSet("isPerlTypeValidation") == false) {
			vLocale.setIsPerlTypeValidation(tLocale.getIsPerlTypeValidation());
		}
		if (vLocale.isSet("textCase") == false) {
			vLocale.setTextCase(tLocale.getTextCase());
		}
		if (vLocale.isSet("textAlignment") == false) {
			vLocale.setTextAlignment(tLocale.getTextAlignment());
		}
		if (vLocale.isSet("clientValidate") == false) {
		  vLocale.setClientValidate(tLocale.getClientValidate());
        }
        if (vLocale.isSet("errorMessageValidation") == false) {
		  vLocale.setErrorMessageValidation(tLocale.getErrorMessageValidation());
        }
        if (vLocale.isSet("format") == false) {
		  // The Format object is shared by reference, not copied.
		  vLocale.setFormat(tLocale.getFormat());
        }
		// Recursing after the copy means grandchildren inherit the values already filled into the
		// child, so a setting flows down any number of levels.
		populateLocale(vLocale);
	}
  }

  /**
   * Builds only the shape of s's variant tree with empty Locales; copyLocaleData needs this shape
   * in place before it runs.
   */
  public void createVariants(com.norlabex.common.bpd.base.TextField.Locale s) {
	int len = s.getVariantsSize();
    if (len == 0)
      return;

	newVariants(len);

	for (int i = 0; i < len; i++) {
	  // New variants are bound to this Locale's enclosing TextField, not to the one that owns s.
	  com.norlabex.common.bpd.base.TextField.Locale l = TextField.this.new Locale();
	  addVariant(l);
	  l.createVariants(s.getTextFieldVariant(i));
    }
  }

  /**
   * Copies values through s's getters, so a null string or format in s is replaced by what s's
   * parent supplies.
   */
  protected void copyLocaleData(com.norlabex.common.bpd.base.TextField.Locale s) {
	
  	super.copyLocaleData(s);
	setInvisible(s.getInvisible());
	setAutomaticTab(s.getAutomaticTab());
	setAutoSelect(s.getAutoSelect());
	setExplainValidation(s.getExplainValidation());
	setHideBorder(s.getHideBorder());
	setIsPerlTypeValidation(s.getIsPerlTypeValidation());
	setTextCase(s.getTextCase());
	setTextAlignment(s.getTextAlignment());
	setClientValidate(s.getClientValidate());
	setErrorMessageValidation(s.getErrorMessageValidation());
    setFormat(s.getFormat());

	// getVariant(i) on this object must already exist, so the tree needs at least as many variants
	// as s at every level, which createVariants provides.
	int len = s.getVariantsSize();
    
    for (int i = 0;i < len;i++) {
      com.norlabex.common.bpd.base.TextField.Locale t = (com.norlabex.common.bpd.base.TextField.Locale) s.getVariant(i);
	  com.norlabex.common.bpd.base.TextField.Locale n = (com.norlabex.common.bpd.base.TextField.Locale)getVariant(i);
	  n.copyLocaleData(t);
    }

  }

  public Node getElementNode(Document doc) {
	Element e = doc.createElement("TextField_loc");
	getElementContents(doc,e);
	return (Node)e;
  }

  /**
   * Booleans and enum names are always written; the two strings and the format are written only
   * when the field itself is non-null, so a value read through a parent is not written here.
   */
  protected void getElementContents(Document doc, Element e) {
	super.getElementContents(doc,e);

      e.setAttribute("invisible", invisible + "");
      e.setAttribute("automaticTab", automaticTab + "");
      e.setAttribute("autoSelect", autoSelect + "");
      e.setAttribute("explainValidation", explainValidation + "");
      e.setAttribute("hideBorder", hideBorder + "");
      e.setAttribute("isPerlTypeValidation", isPerlTypeValidation + "");
		e.setAttribute("textCase", getStringEnumForTextCase(textCase));
		e.setAttribute("textAlignment", getStringEnumForTextAlignment(textAlignment));
      if (clientValidate != null) {
        e.setAttribute("clientValidate", clientValidate + "");
	  }
      if (errorMessageValidation != null) {
        e.setAttribute("errorMessageValidation", errorMessageValidation + "");
	  }
      if (format != null) {
        e.appendChild(format.getElementNode(doc));
	  }
  }

  public String getTypeName() {
    return "TextField_loc";
  } 

  protected void addAttributes(StringBuffer buf) {
    super.addAttributes(buf);

	addAttribute(buf, "invisible", invisible);
	addAttribute(buf, "automaticTab", automaticTab);
	addAttribute(buf, "autoSelect", autoSelect);
	addAttribute(buf, "explainValidation", explainValidation);
	addAttribute(buf, "hideBorder", hideBorder);
	addAttribute(buf, "isPerlTypeValidation", isPerlTypeValidation);
	addAttribute(buf, "textCase", getStringEnumForTextCase(textCase));
	addAttribute(buf, "textAlignment", getStringEnumForTextAlignment(textAlignment));
	addAttribute(buf, "clientValidate", clientValidate);
	addAttribute(buf, "errorMessageValidation", errorMessageValidation);
  }

  /**
   * The format is written as a child element after whatever the superclass adds.
   */
  protected void addElements(StringBuffer buf, boolean useParentLocale) {
    super.addElements(buf, true);

    addElement(buf, format);
  }

  /**
   * After the array is allocated, each of the n slots gets a fresh empty Locale; n of 0 leaves no
   * variants.
   */
  public void allocateVariants(int n) {
		allocateVariantArray(n);

		for (int i = 0; i < n; i++) {
			setVariant(i, new TextField.Locale());
		}
  }

    /**
     * Adds the format's references under the path suffix ".format" to those found by the
     * superclass.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String type) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, path, type));
        addToResults(criterion, analyserFactory, _results, format, path + ".format", type);
        return _results;
    }

  private boolean invisible = false;
  public static final int INVISIBLE_BIT = 0x00000010;

  public boolean getInvisible() {
  	return invisible;
  }

  public void setInvisible(boolean invisible) {
  	this.invisible = invisible;
  }
  private boolean automaticTab = false;
  public static final int AUTOMATICTAB_BIT = 0x00000040;

  public boolean getAutomaticTab() {
  	return automaticTab;
  }

  public void setAutomaticTab(boolean automaticTab) {
  	this.automaticTab = automaticTab;
  }
  private boolean autoSelect = false;
  public static final int AUTOSELECT_BIT = 0x00000080;

  public boolean getAutoSelect() {
  	return autoSelect;
  }

  public void setAutoSelect(boolean autoSelect) {
  	this.autoSelect = autoSelect;
  }
  /**
   * Unlike the other locale flags, explainValidation starts as true.
   */
  private boolean explainValidation = true;
  public static final int EXPLAINVALIDATION_BIT = 0x00002000;

  public boolean getExplainValidation() {
  	return explainValidation;
  }

  public void setExplainValidation(boolean explainValidation) {
  	this.explainValidation = explainValidation;
  }
  private boolean hideBorder = false;
  public static final int HIDEBORDER_BIT = 0x02000000;

  public boolean getHideBorder() {
  	return hideBorder;
  }

  public void setHideBorder(boolean hideBorder) {
  	this.hideBorder = hideBorder;
  }
  private boolean isPerlTypeValidation = false;
  public static final int ISPERLTYPEVALIDATION_BIT = 0x10000000;

  public boolean getIsPerlTypeValidation() {
  	return isPerlTypeValidation;
  }

  public void setIsPerlTypeValidation(boolean isPerlTypeValidation) {
  	this.isPerlTypeValidation = isPerlTypeValidation;
  }
  private int textCase = TEXTCASE_AS_IS;

  public int getTextCase() {
  	return textCase;
  }

  public void setTextCase(int textCase) {
  	this.textCase = textCase;
  }
  /**
   * The default is LEFT (1), not the first table entry DUMMY (0).
   */
  private int textAlignment = TEXTALIGNMENT_LEFT;

  public int getTextAlignment() {
  	return textAlignment;
  }

  public void setTextAlignment(int textAlignment) {
  	this.textAlignment = textAlignment;
  }
  /**
   * Starts as an empty string, not null, so the parent fallback in the getter applies only after a
   * setter stores null.
   */
  private String clientValidate = "";

  public String getClientValidate() {
      // A null own value falls back to the parent locale's value, which may in turn fall back to
      // its own parent.
      if(parentLocalisedData != null && clientValidate == null){
          return ((Locale)parentLocalisedData).getClientValidate();
      }
      
  	return clientValidate;
  }

  public void setClientValidate(String clientValidate) {
  	this.clientValidate = clientValidate;
  }
  private String errorMessageValidation = "";
  
  public String getErrorMessageValidation() {
      if(parentLocalisedData != null && errorMessageValidation == null){
          return ((Locale)parentLocalisedData).getErrorMessageValidation();
      }
      
  	return errorMessageValidation;
  }

  public void setErrorMessageValidation(String errorMessageValidation) {
  	this.errorMessageValidation = errorMessageValidation;
  }
  private Format format;

  public Format getFormat() {
      // Returns the nearest non-null format found walking up through parent locales, or null if
      // none has one.
      if(parentLocalisedData != null && format == null){
          return ((Locale)parentLocalisedData).getFormat();
      }
      
  	return format;
  }

  public IFormat getIFormat() {
  	return getFormat();
  }
  public void setFormat(Format format) {
  	this.format = format;
  }

}
/**
 * The cast throws ClassCastException if the installed locale is not a TextField.Locale.
 */
public final com.norlabex.common.bpd.base.TextField.Locale getTextFieldLocale() {
  return (com.norlabex.common.bpd.base.TextField.Locale) getLocale();
}

public final ITextField.ILocale getITextFieldLocale(){
    return (ITextField.ILocale) getLocale();
}

/**
 * Builds the variant tree first and copies values second; doing it in the other order would fail
 * when copyLocaleData reaches a variant that does not exist yet.
 */
public com.norlabex.common.bpd.base.TextField.Locale cloneLocale(com.norlabex.common.bpd.base.LocalisedData s) {
  com.norlabex.common.bpd.base.TextField.Locale l = new com.norlabex.common.bpd.base.TextField.Locale();
  l.createVariants((com.norlabex.common.bpd.base.TextField.Locale) s);
  l.copyLocaleData((com.norlabex.common.bpd.base.TextField.Locale) s);
  return l;
}
  /** Constant for <em>NONE</em> value. */
  public static final int SHOWHTMLCONTENT_NONE = 0;
  /** Constant for <em>SAFE</em> value. */
  public static final int SHOWHTMLCONTENT_SAFE = 1;
  /** Constant for <em>ALL</em> value. */
  public static final int SHOWHTMLCONTENT_ALL = 2;

  /**
   * The position of each name equals its SHOWHTMLCONTENT_ constant, so the index doubles as the
   * stored value.
   */
  private static final String[] SHOWHTMLCONTENT_ENUMS = {"NONE","SAFE","ALL"};

/**
 * Linear, case-sensitive search; for example "ALL" returns 2 and "all" returns -1.
 */
public static int convertEnumForShowHtmlContent(String name) {
    for (int i = 0; i < SHOWHTMLCONTENT_ENUMS.length; i++) {
        if (name.equals(SHOWHTMLCONTENT_ENUMS[i])) {
            return i;
        }
    }
    return -1;
}

/**
 * Any value outside the table is written as the first entry, so -1 or 5 both become "NONE".
 */
public static String getStringEnumForShowHtmlContent(int enumVal) {
    if (enumVal < 0 || enumVal >= SHOWHTMLCONTENT_ENUMS.length) {
        enumVal = 0;
    }

    return SHOWHTMLCONTENT_ENUMS[enumVal];
}

  /** Constant for <em>AS_IS</em> value. */
  public static final int TEXTCASE_AS_IS = 0;
  /** Constant for <em>UPPER</em> value. */
  public static final int TEXTCASE_UPPER = 1;
  /** Constant for <em>LOWER</em> value. */
  public static final int TEXTCASE_LOWER = 2;
  /** Constant for <em>INITIAL</em> value. */
  public static final int TEXTCASE_INITIAL = 3;

  /**
   * Index order matches the TEXTCASE_ constants, so "INITIAL" maps to 3.
   */
  private static final String[] TEXTCASE_ENUMS = {"AS_IS","UPPER","LOWER","INITIAL"};

public static int convertEnumForTextCase(String name) {
    for (int i = 0; i < TEXTCASE_ENUMS.length; i++) {
        if (name.equals(TEXTCASE_ENUMS[i])) {
            return i;
        }
    }
    return -1;
}

/**
 * Out-of-range values, including the -1 from an unknown name, are written as "AS_IS".
 */
public static String getStringEnumForTextCase(int enumVal) {
    if (enumVal < 0 || enumVal >= TEXTCASE_ENUMS.length) {
        enumVal = 0;
    }

    return TEXTCASE_ENUMS[enumVal];
}

  /** Constant for <em>DUMMY</em> value. */
  public static final int TEXTALIGNMENT_DUMMY = 0;
  /** Constant for <em>LEFT</em> value. */
  public static final int TEXTALIGNMENT_LEFT = 1;
  /** Constant for <em>CENTRE</em> value. */
  public static final int TEXTALIGNMENT_CENTRE = 2;
  /** Constant for <em>RIGHT</em> value. */
  public static final int TEXTALIGNMENT_RIGHT = 3;

  /**
   * Index order matches the TEXTALIGNMENT_ constants; index 0 is DUMMY, so an out-of-range value
   * is written as "DUMMY" rather than the LEFT default.
   */
  private static final String[] TEXTALIGNMENT_ENUMS = {"DUMMY","LEFT","CENTRE","RIGHT"};

public static int convertEnumForTextAlignment(String name) {
    for (int i = 0; i < TEXTALIGNMENT_ENUMS.length; i++) {
        if (name.equals(TEXTALIGNMENT_ENUMS[i])) {
            return i;
        }
    }
    return -1;
}

public static String getStringEnumForTextAlignment(int enumVal) {
    if (enumVal < 0 || enumVal >= TEXTALIGNMENT_ENUMS.length) {
        enumVal = 0;
    }

    return TEXTALIGNMENT_ENUMS[enumVal];
}

}
