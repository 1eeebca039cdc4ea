/*
 * Models one column of a list: the DOM-reading constructor fills display flags, field names, two
 * enumerated settings and references from an element's attributes and children, and the object
 * writes them back out either as DOM nodes (getElementContents) or as XML text (addAttributes and
 * addElements). The inner Locale class holds per-locale values (label, format, width, background,
 * list view, select prompt) in a tree of variants built by buildLocale. populateLocale pushes a
 * parent's values into variants that did not set them, and most getters also fall back to the
 * parent. findReferences gathers matches from the superclass, the locale, fileName and both
 * references. Static tables map the enumerated names to int codes and list the instance method
 * names reported by esHasInstanceMethod.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IEnumerationSubtypeDefinitionReference;
import com.norlabex.common.bpd.interfaces.IFormat;
import com.norlabex.common.bpd.interfaces.IListColumn;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;
import com.norlabex.common.bpd.interfaces.IViewDefinitionReference;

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

public class ListColumn extends ObjectModelElement
    implements IListColumn
{
  private String fileName;
  private String fieldName;
  private boolean hidden;
  /**
   * The *_BIT constants are distinct powers of two (1, 2, 4 … 2048), so any mix of them can be
   * OR'd into one int; for example, hidden plus frozen gives 1 | 8 = 9.
   */
  public static final int HIDDEN_BIT = 1;
  private boolean editable;
  public static final int EDITABLE_BIT = 2;
  private boolean showAsImage;
  public static final int SHOWASIMAGE_BIT = 4;
  private boolean frozen;
  public static final int FROZEN_BIT = 8;
  private boolean colour;
  public static final int COLOUR_BIT = 16;
  private boolean rightAlign;
  public static final int RIGHTALIGN_BIT = 256;
  private boolean centreAlign;
  public static final int CENTREALIGN_BIT = 512;
  private boolean fgColour;
  public static final int FGCOLOUR_BIT = 64;
  private boolean selectable;
  public static final int SELECTABLE_BIT = 32;
  private boolean showAsCheckBox;
  public static final int SHOWASCHECKBOX_BIT = 128;
  private boolean showAsButton;
  public static final int SHOWASBUTTON_BIT = 1024;
  private boolean showAsOptionMenu;
  public static final int SHOWASOPTIONMENU_BIT = 2048;

  public ListColumn ()
  {
  }

  /**
   * Each attribute is read only when present; a missing one keeps its default (false, null, or the
   * values set by the instance initializers further down).
   */
  public ListColumn ( Node elementNode, Converter converter )
  {
    super (elementNode, converter);

    NamedNodeMap attributes = elementNode.getAttributes ();
    Node attribute = null;

    //_____  fileName
    attribute = attributes.getNamedItem ("fileName");
    if (attribute != null) {
      fileName = attribute.getNodeValue ();
    }

    //_____  fieldName
    attribute = attributes.getNamedItem ("fieldName");
    if (attribute != null) {
      fieldName = attribute.getNodeValue ();
    }

    //_____  hidden
    attribute = attributes.getNamedItem ("hidden");
    if (attribute != null) {
      // Boolean.valueOf yields true only for "true", ignoring case; any other text, such as "yes"
      // or "1", leaves the flag false.
      hidden = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  editable
    attribute = attributes.getNamedItem ("editable");
    if (attribute != null) {
      editable = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  showAsImage
    attribute = attributes.getNamedItem ("showAsImage");
    if (attribute != null) {
      showAsImage = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  frozen
    attribute = attributes.getNamedItem ("frozen");
    if (attribute != null) {
      frozen = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  colour
    attribute = attributes.getNamedItem ("colour");
    if (attribute != null) {
      colour = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  rightAlign
    attribute = attributes.getNamedItem ("rightAlign");
    if (attribute != null) {
      rightAlign = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  centreAlign
    attribute = attributes.getNamedItem ("centreAlign");
    if (attribute != null) {
      centreAlign = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  fgColour
    attribute = attributes.getNamedItem ("fgColour");
    if (attribute != null) {
      fgColour = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  selectable
    attribute = attributes.getNamedItem ("selectable");
    if (attribute != null) {
      selectable = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  showAsCheckBox
    attribute = attributes.getNamedItem ("showAsCheckBox");
    if (attribute != null) {
      showAsCheckBox = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  showAsButton
    attribute = attributes.getNamedItem ("showAsButton");
    if (attribute != null) {
      showAsButton = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  showAsOptionMenu
    attribute = attributes.getNamedItem ("showAsOptionMenu");
    if (attribute != null) {
      showAsOptionMenu = Boolean.valueOf (attribute.getNodeValue ()).booleanValue ();
    }

    //_____  fieldType
    attribute = attributes.getNamedItem ("fieldType");
    if (attribute != null) {
      // An unknown name is stored as -1; getStringEnumForFieldType later turns it back into "TEXT"
      // on output. For example, "DATE" is stored as 8.
      fieldType = convertEnumForFieldType (attribute.getNodeValue ());
    }

    //_____  showHtmlContent
    attribute = attributes.getNamedItem ("showHtmlContent");
    if (attribute != null) {
      // An unknown name becomes -1 here, and it is written back as "NONE", not as the field's
      // default "SAFE".
      showHtmlContent = convertEnumForShowHtmlContent (attribute.getNodeValue ());
    }

    //_____  listField
    attribute = attributes.getNamedItem ("listField");
    if (attribute != null) {
      listField = attribute.getNodeValue ();
    }

    //_____  listType
    attribute = attributes.getNamedItem ("listType");
    if (attribute != null) {
      listType = attribute.getNodeValue ();
    }

    //_____  boundField
    attribute = attributes.getNamedItem ("boundField");
    if (attribute != null) {
      boundField = attribute.getNodeValue ();
    }

    // Children are scanned in document order, so when two children convert to the same type the
    // later one replaces the earlier.
    for (Node childNode = elementNode.getFirstChild (); childNode != null; childNode = childNode.getNextSibling ()) {
      String nodeName = childNode.getNodeName ();

      // Names ending in "_loc" are locale trees. They are built here only when the runtime class
      // is exactly ListColumn, so when a subclass runs this constructor, this block skips them.
      if (nodeName.endsWith ("_loc")) {
        // locale
        if (getClass ().getName ().equals ("com.norlabex.common.bpd.base.ListColumn")) {
          // buildLocale turns nested "_loc" elements into variants, and populateLocale then copies
          // unset values from each parent into its variants before the tree is attached.
          Locale topLocale = (Locale) buildLocale (null, childNode, converter);
          topLocale.populateLocale (topLocale);
          setLocale (topLocale);
        }
      } else if (nodeName.charAt (0) != '#') {
        // ignore text
        Object element = getConverted (childNode);

        // A node's conversion is cached through getConverted and putConverted, so a node that has
        // already been converted is reused rather than converted again.
        if (element == null) {
          element = converter.elementToObject (nodeName, childNode);
          putConverted (childNode, element);
        }

        // Definition objects are left as they are. Any other node not yet converted is retried as
        // a nested class, with the "ListColumn$" prefix added to its name. When elementToObject
        // already returned a non-Definition object, that object is kept and no nested conversion
        // is tried.
        if ((element != null) && (element instanceof Definition)) {
          // definitions are handled by the converter
        }
        else {
          // appropriate to access inner class
          // add prefix so element is returned by elementToNestedObject
          nodeName = "ListColumn$" + nodeName;

          // this element is nested in this class
          if (element == null) {
            // Both `this` and ListColumn.class are passed so that the converter can create the
            // nested object within this instance.
            element = converter.elementToNestedObject (this, ListColumn.class, nodeName, childNode);
            putConverted (childNode, element);
          }
          // assume that the object was converted lower down and is available
        }

        // Only these two result types are kept; every other converted child is cached but not
        // assigned to any field.
        if (element instanceof TranslationCatalogueKey) {
          translationKey = (TranslationCatalogueKey) element;
        }
        else if (element instanceof EnumerationSubtypeDefinitionReference) {
          enumeration = (EnumerationSubtypeDefinitionReference) element;
        }
      }
    }
  }

  // builds the locale tree, nesting variants with the same element name
  public LocalisedData buildLocale (LocalisedData topLocale, Node elementNode, Converter converter)
  {
    // Only children whose name matches this element's own name become variants. For example, a
    // ListColumn_loc holding two ListColumn_loc children yields one Locale with two variants, and
    // each variant is built by the same recursion.
    NodeList children = elementNode.getChildNodes ();
    String nodeName = elementNode.getNodeName ();

    Vector childrenV = new Vector ();

    for (int i = 0; i < children.getLength (); i++) {
      Node child = children.item (i);

      if (child.getNodeName ().equals (nodeName)) {
        childrenV.addElement (child);
      }
    }

    // A leaf element produces a Locale with no variants. Each Locale is an inner instance of this
    // ListColumn, so its child conversions share this object's cache.
    if (childrenV.size () == 0) {
      topLocale = new Locale (elementNode, converter);
      return topLocale;
    }

    topLocale = new Locale (elementNode, converter);

    for (int i = 0; i < childrenV.size (); i++) {
      topLocale.addVariant (buildLocale (topLocale, (Node) childrenV.elementAt (i), converter));
    }

    return topLocale;
  }

  public String getTypeName ()
  {
    return "ListColumn";
  }

  /**
   * The source must be a ListColumn, or the cast throws. Object fields are copied by reference, so
   * both objects then share translationKey and enumeration. fileNameHash, fieldIndex and
   * isClassField are also copied, although they are never read from or written to XML.
   */
  public void copyFrom (Object source)
  {
    super.copyFrom (source);

    ListColumn src = (ListColumn) source;

    fileName = src.fileName;
    fieldName = src.fieldName;
    hidden = src.hidden;
    editable = src.editable;
    showAsImage = src.showAsImage;
    frozen = src.frozen;
    colour = src.colour;
    rightAlign = src.rightAlign;
    centreAlign = src.centreAlign;
    fgColour = src.fgColour;
    selectable = src.selectable;
    showAsCheckBox = src.showAsCheckBox;
    showAsButton = src.showAsButton;
    showAsOptionMenu = src.showAsOptionMenu;
    fieldType = src.fieldType;
    showHtmlContent = src.showHtmlContent;
    translationKey = src.translationKey;
    listField = src.listField;
    listType = src.listType;
    boundField = src.boundField;
    enumeration = src.enumeration;
    fileNameHash = src.fileNameHash;
    fieldIndex = src.fieldIndex;
    isClassField = src.isClassField;
  }

  /**
   * The copy is shallow: it is a new ListColumn whose referenced objects are the same instances as
   * this one's.
   */
  public ListColumn cloneShallow ()
  {
    ListColumn myClone = new ListColumn ();
    myClone.copyFrom (this);

    return myClone;
  }

  /**
   * Every field is passed to addAttribute, including null strings; the enums are written by name
   * through the lookup tables, so out-of-range codes come out as their fallback names.
   */
  protected void addAttributes (StringBuffer xmlString)
  {
    super.addAttributes (xmlString);

    addAttribute (xmlString, "fileName", fileName);
    addAttribute (xmlString, "fieldName", fieldName);

    addAttribute (xmlString, "hidden", hidden);
    addAttribute (xmlString, "editable", editable);
    addAttribute (xmlString, "showAsImage", showAsImage);

    addAttribute (xmlString, "frozen", frozen);
    addAttribute (xmlString, "colour", colour);
    addAttribute (xmlString, "rightAlign", rightAlign);
    addAttribute (xmlString, "centreAlign", centreAlign);
    addAttribute (xmlString, "fgColour", fgColour);
    addAttribute (xmlString, "selectable", selectable);
    addAttribute (xmlString, "showAsCheckBox", showAsCheckBox);
    addAttribute (xmlString, "showAsButton", showAsButton);
    addAttribute (xmlString, "showAsOptionMenu", showAsOptionMenu);
    addAttribute (xmlString, "fieldType", getStringEnumForFieldType (fieldType));
    addAttribute (xmlString, "showHtmlContent", getStringEnumForShowHtmlContent (showHtmlContent));
    addAttribute (xmlString, "listField", listField);
    addAttribute (xmlString, "listType", listType);
    addAttribute (xmlString, "boundField", boundField);
  }

  /**
   * true is passed to the superclass so that it does not write the locale itself; this class adds
   * the locale after translationKey and enumeration, unless the caller says it has already written
   * it.
   */
  protected void addElements (StringBuffer xmlString, boolean localeWritten)
  {
    super.addElements (xmlString, true);
    addElement (xmlString, translationKey);
    addElement (xmlString, enumeration);
    if (! localeWritten)
    addElement (xmlString, getLocale ());
  }

  // returns an org.w3c.dom.Node representing this object
  public Node getElementNode (Document document)
  {
    // The element name "ListColumn" matches what getTypeName returns.
    Element elementNode = document.createElement ("ListColumn");

    getElementContents (document, elementNode);

    return elementNode;
  }

  // overrides from ObjectModelElement
  protected void getElementContents (Document document, Element elementNode)
  {
    // Null strings and null references are skipped, while every boolean flag and both enums are
    // always written, so a node read back later gets every flag explicitly.
    super.getElementContents (document, elementNode);

    if (fileName != null) elementNode.setAttribute ("fileName", fileName + "");
    if (fieldName != null) elementNode.setAttribute ("fieldName", fieldName + "");

    elementNode.setAttribute ("hidden", hidden + "");
    elementNode.setAttribute ("editable", editable + "");
    elementNode.setAttribute ("showAsImage", showAsImage + "");

    elementNode.setAttribute ("frozen", frozen + "");
    elementNode.setAttribute ("colour", colour + "");
    elementNode.setAttribute ("rightAlign", rightAlign + "");
    elementNode.setAttribute ("centreAlign", centreAlign + "");
    elementNode.setAttribute ("fgColour", fgColour + "");
    elementNode.setAttribute ("selectable", selectable + "");
    elementNode.setAttribute ("showAsCheckBox", showAsCheckBox + "");
    elementNode.setAttribute ("showAsButton", showAsButton + "");
    elementNode.setAttribute ("showAsOptionMenu", showAsOptionMenu + "");
    elementNode.setAttribute ("fieldType", getStringEnumForFieldType (fieldType));
    elementNode.setAttribute ("showHtmlContent", getStringEnumForShowHtmlContent (showHtmlContent));
    if (translationKey != null) {
      elementNode.appendChild (translationKey.getElementNode (document));
    }
    if (listField != null) {
      elementNode.setAttribute ("listField", listField + "");
    }
    if (listType != null) {
      elementNode.setAttribute ("listType", listType + "");
    }
    if (boundField != null) {
      elementNode.setAttribute ("boundField", boundField + "");
    }
    if (enumeration != null) {
      elementNode.appendChild (enumeration.getElementNode (document));
    }
  }

  // override from ObjectModelElement
  public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, final String location, final String objectType)
  {
    // Matches from the superclass, the locale tree, fileName and the two references are
    // concatenated in that order.
    List<IReference> _results = new ArrayList<IReference> ();
    _results.addAll (super.findReferences (searchCriterion, analyserFactory, location, objectType));

    // getLocale is cast to this class's Locale, so that the locale-level findReferences below
    // (format, background, listView) is the one that runs.
    Locale locale = (Locale) getLocale ();

    if (locale != null) {
      _results.addAll (locale.findReferences (searchCriterion, analyserFactory, location, objectType));
    }

    // fileName is checked with the "TypeString" analyser, and an empty string is passed as the
    // final argument. The setter lets the criterion write a new value back into fileName through
    // setFileName.
    _results.addAll (searchCriterion.findReferences (analyserFactory.getAnalyser("TypeString"), this.getFileName(), new ISetter() {
                                                                                                                                           public void set( String value ) {
                                                                                                                                             ListColumn.this.setFileName( value );
                                                                                                                                           }
                                                                                                                                         }, location, objectType, ""));
    // Locations are extended with the field name, for example "col1" becomes
    // "col1.translationKey", so that each result identifies where it was found.
    addToResults (searchCriterion, analyserFactory, _results, translationKey, location + ".translationKey", objectType);
    addToResults (searchCriterion, analyserFactory, _results, enumeration, location + ".enumeration", objectType);

    return _results;
  }

  /**
   * Equality and the hash code come entirely from the superclass; none of the fields declared in
   * this class take part.
   */
  public boolean equals (final Object obj)
  {
    return super.equals (obj);
  }

  public int hashCode ()
  {
    return super.hashCode ();
  }

  //getters and setters
  public String getFileName ()
  {
    return fileName;
  }

  public void setFileName (String value)
  {
    fileName = value;
  }

  public String getFieldName ()
  {
    return fieldName;
  }

  public void setFieldName (String value)
  {
    fieldName = value;
  }

  public boolean getHidden ()
  {
    return hidden;
  }

  public void setHidden (boolean value)
  {
    hidden = value;
  }

  public boolean getEditable ()
  {
    return editable;
  }

  public void setEditable (boolean value)
  {
    editable = value;
  }

  public boolean getShowAsImage ()
  {
    return showAsImage;
  }

  public void setShowAsImage (boolean value)
  {
    showAsImage = value;
  }

  public boolean getFrozen ()
  {
    return frozen;
  }

  public void setFrozen (boolean value)
  {
    frozen = value;
  }

  public boolean getColour ()
  {
    return colour;
  }

  public void setColour (boolean value)
  {
    colour = value;
  }

  public boolean getRightAlign ()
  {
    return rightAlign;
  }

  public void setRightAlign (boolean value)
  {
    rightAlign = value;
  }

  public boolean getCentreAlign ()
  {
    return centreAlign;
  }

  public void setCentreAlign (boolean value)
  {
    centreAlign = value;
  }

  public boolean getFgColour ()
  {
    return fgColour;
  }

  public void setFgColour (boolean value)
  {
    fgColour = value;
  }

  public boolean getSelectable ()
  {
    return selectable;
  }

  public void setSelectable (boolean value)
  {
    selectable = value;
  }

  public boolean getShowAsCheckBox ()
  {
    return showAsCheckBox;
  }

  public void setShowAsCheckBox (boolean value)
  {
    showAsCheckBox = value;
  }

  public boolean getShowAsButton ()
  {
    return showAsButton;
  }

  public void setShowAsButton (boolean value)
  {
    showAsButton = value;
  }

  public boolean getShowAsOptionMenu ()
  {
    return showAsOptionMenu;
  }

  public void setShowAsOptionMenu (boolean value)
  {
    showAsOptionMenu = value;
  }

  public int getFieldType ()
  {
    return fieldType;
  }

  public void setFieldType (int value)
  {
    fieldType = value;
  }

  public int getShowHtmlContent ()
  {
    return showHtmlContent;
  }

  public void setShowHtmlContent (int value)
  {
    showHtmlContent = value;
  }

  public TranslationCatalogueKey getTranslationKey ()
  {
    return translationKey;
  }

  public void setTranslationKey (TranslationCatalogueKey value)
  {
    translationKey = value;
  }

  /**
   * Returns the same object as getTranslationKey, typed as the interface.
   */
  public ITranslationCatalogueKey getITranslationKey ()
  {
    return getTranslationKey ();
  }

  public String getListField ()
  {
    return listField;
  }

  public void setListField (String value)
  {
    listField = value;
  }

  public String getListType ()
  {
    return listType;
  }

  public void setListType (String value)
  {
    listType = value;
  }

  public String getBoundField ()
  {
    return boundField;
  }

  public void setBoundField (String value)
  {
    boundField = value;
  }

  public EnumerationSubtypeDefinitionReference getEnumeration ()
  {
    return enumeration;
  }

  public void setEnumeration (EnumerationSubtypeDefinitionReference value)
  {
    enumeration = value;
  }

  public IEnumerationSubtypeDefinitionReference getIEnumeration ()
  {
    return getEnumeration ();
  }

  public int getFileNameHash ()
  {
    return fileNameHash;
  }

  public void setFileNameHash (int value)
  {
    fileNameHash = value;
  }

  public int getFieldIndex ()
  {
    return fieldIndex;
  }

  public void setFieldIndex (int value)
  {
    fieldIndex = value;
  }

  public boolean getIsClassField ()
  {
    return isClassField;
  }

  public void setIsClassField (boolean value)
  {
    isClassField = value;
  }

  /**
   * Locale is a non-static inner class, so every instance belongs to an enclosing ListColumn and
   * uses that object's conversion cache.
   */
  public class Locale extends ObjectModelElement.Locale
      implements Serializable, IListColumn.ILocale
  {
    public Locale ()
    {
      super ();
    }

    /**
     * memberSet records which values came from the element; populateLocale reads those marks to
     * decide which values to inherit from the parent.
     */
    public Locale ( Node elementNode, Converter converter )
    {
      super (elementNode, converter);
      NamedNodeMap attributes = elementNode.getAttributes ();
      Node attribute;

      attribute = attributes.getNamedItem ("locale");
      if (attribute != null) {
        setLocaleString (attribute.getNodeValue ());
      }

      attribute = attributes.getNamedItem ("label");
      if (attribute != null) {
        label = attribute.getNodeValue ();
        memberSet ("label", true);
      }

      attribute = attributes.getNamedItem ("width");
      if (attribute != null) {
        // A non-numeric width makes Integer.parseInt throw a NumberFormatException, which aborts
        // the construction.
        width = Integer.parseInt (attribute.getNodeValue ());
        memberSet ("width", true);
      }

      attribute = attributes.getNamedItem ("pleaseSelectText");
      if (attribute != null) {
        pleaseSelectText = attribute.getNodeValue ();
        memberSet ("pleaseSelectText", true);
      }

      for (Node childNode = elementNode.getFirstChild (); childNode != null; childNode = childNode.getNextSibling ()) {
        String nodeName = childNode.getNodeName ();

        // Nested "_loc" children are not parsed here; buildLocale turns them into separate variant
        // Locales.
        if (nodeName.endsWith ("_loc")) {
          // ignore locale variants
        } else if (nodeName.charAt (0) != '#') {
          // ignore text
          Object element = ListColumn.this.getConverted (childNode);

          // The conversion step mirrors the one in the outer constructor, but it caches results in
          // the enclosing ListColumn's map.
          if (element == null) {
            element = converter.elementToObject (nodeName, childNode);
            ListColumn.this.putConverted (childNode, element);
          }

          if ((element != null) && (element instanceof Definition)) {
            // definitions are handled by the converter
          }
          else {
            // appropriate to access inner class
            // add prefix so element is returned by elementToNestedObject
            nodeName = "Locale$" + nodeName;

            // this element is nested in this class
            if (element == null) {
              // The "Locale$" prefix together with Locale.class steers the converter towards
              // classes nested in this Locale.
              element = converter.elementToNestedObject (this, Locale.class, nodeName, childNode);
              ListColumn.this.putConverted (childNode, element);
            }
            // assume that the object was converted lower down and is available
          }

          // Format, BackgroundColour and ViewDefinitionReference children are kept and marked as
          // set; any other type is ignored.
          if (element instanceof Format) {
            format = (Format) element;
            memberSet ("format", true);
          }
          else if (element instanceof BackgroundColour) {
            background = (BackgroundColour) element;
            memberSet ("background", true);
          }
          else if (element instanceof ViewDefinitionReference) {
            listView = (ViewDefinitionReference) element;
            memberSet ("listView", true);
          }
        }
      }
    }

    /**
     * For each variant, every member that the variant did not mark as set is copied from this
     * parent, and the recursion then continues into the variant's own variants. For example, a
     * parent with width 120 and a variant with no width attribute gives the variant 120. The
     * setters used here do not call memberSet, so the copied values stay unmarked.
     */
    public void populateLocale (LocalisedData topLocale)
    {
      super.populateLocale (topLocale);

      // A Locale with no variants needs no propagation, so the method returns at once.
      int len = topLocale.getVariantsSize ();

      if (len == 0) {
        return;
      }

      for (int i = 0; i < len; i++) {
        // The cast assumes that every variant in the tree is a ListColumn.Locale; buildLocale and
        // allocateVariants create only that class.
        Locale tLocale = (Locale) topLocale;
        Locale vLocale = (Locale) tLocale.getVariant (i);

        // propagate
        if (! (vLocale.isSet ("label"))) {
          vLocale.setLabel (tLocale.getLabel ());
        }
        if (! (vLocale.isSet ("format"))) {
          vLocale.setFormat (tLocale.getFormat ());
        }
        if (! (vLocale.isSet ("width"))) {
          vLocale.setWidth (tLocale.getWidth ());
        }
        if (! (vLocale.isSet ("background"))) {
          vLocale.setBackground (tLocale.getBackground ());
        }
        if (! (vLocale.isSet ("listView"))) {
          vLocale.setListView (tLocale.getListView ());
        }
        if (! (vLocale.isSet ("pleaseSelectText"))) {
          vLocale.setPleaseSelectText (tLocale.getPleaseSelectText ());
        }

        // propagate to variants
        populateLocale (vLocale);
      }
    }

    // creates the variant tree with the correct variant class
    public void createVariants (Locale fromLocale)
    {
      int len = fromLocale.getVariantsSize ();

      if (len == 0) {
        return;
      }

      // The variant storage is sized before addVariant appends the new entries.
      newVariants (len);

      for (int i = 0; i < len; i++) {
        Locale newLocale = new Locale ();
        addVariant (newLocale);
        newLocale.createVariants ((Locale) fromLocale.getVariant (i));
      }
    }

    // copies all fields, including those of the variants
    protected void copyLocaleData (Locale fromLocale)
    {
      super.copyLocaleData (fromLocale);

      setLabel (fromLocale.getLabel ());
      setFormat (fromLocale.getFormat ());
      setWidth (fromLocale.getWidth ());
      setBackground (fromLocale.getBackground ());
      setListView (fromLocale.getListView ());
      setPleaseSelectText (fromLocale.getPleaseSelectText ());

      int len = fromLocale.getVariantsSize ();

      for (int i = 0; i < len; i++) {
        Locale fromVariantLocale = (Locale) fromLocale.getVariant (i);
        Locale toVariantLocale = (Locale) getVariant (i);

        toVariantLocale.copyLocaleData (fromVariantLocale);
      }
    }

    // returns an org.w3c.dom.Node representing this object
    public Node getElementNode (Document document)
    {
      // "ListColumn_loc" ends in "_loc", which is what the outer constructor looks for, so a
      // written locale is recognised again when it is read back.
      Element elementNode = document.createElement ("ListColumn_loc");
      getElementContents (document, elementNode);
      return elementNode;
    }

    // protected method called from public method getElementNode
    // allows objects derived from this object model element to easily add
    // additional elements
    protected void getElementContents (Document document, Element elementNode)
    {
      // The raw fields are written, not the getters, so values inherited from a parent are not
      // duplicated into variants. width is always written, as 0 when it was never set.
      super.getElementContents (document, elementNode);

      if (label != null) {
        elementNode.setAttribute ("label", label + "");
      }

      if (format != null) {
        elementNode.appendChild (format.getElementNode (document));
      }

      elementNode.setAttribute ("width", width + "");

      if (background != null) {
        elementNode.appendChild (background.getElementNode (document));
      }

      if (listView != null) {
        elementNode.appendChild (listView.getElementNode (document));
      }

      if (pleaseSelectText != null) {
        elementNode.setAttribute ("pleaseSelectText", pleaseSelectText + "");
      }

    }

    /**
     * Casts the variant to this class's Locale; the cast holds for trees built by buildLocale,
     * createVariants or allocateVariants.
     */
    public final ListColumn.Locale getListColumnVariant( int n ) {
      return (ListColumn.Locale)getVariant( n );
    }

    public final ListColumn.Locale matchListColumnVariant (String locale)
    {
      return (ListColumn.Locale) matchVariant (locale);
    }

    public final IListColumn.ILocale matchIListColumnVariant (String locale)
    {
      return matchListColumnVariant (locale);
    }

    public String getTypeName ()
    {
      return "ListColumn_loc";
    }

    protected void addAttributes (StringBuffer xmlString)
    {
      super.addAttributes (xmlString);
      addAttribute (xmlString, "label", label);
      // width is an int, so this addAttribute call always has a value to write, unlike the two
      // strings beside it.
      addAttribute (xmlString, "width", width);
      addAttribute (xmlString, "pleaseSelectText", pleaseSelectText);
    }

    /**
     * true is passed to the superclass for the same reason as in the outer addElements. The three
     * child references follow in a fixed order: format, background, listView.
     */
    protected void addElements (StringBuffer xmlString, boolean localeWritten)
    {
      super.addElements (xmlString, true);
      addElement (xmlString, format);
      addElement (xmlString, background);
      addElement (xmlString, listView);
    }

    /**
     * After the array is allocated, every slot is filled with a fresh ListColumn.Locale, so the
     * later casts to this class hold.
     */
    public void allocateVariants( int n )
    {
      allocateVariantArray( n );

      for( int i = 0; i < n; i++ ) {
        setVariant( i, new ListColumn.Locale() );
      }
    }

    /**
     * Each reference is reported under a location that has the field's name appended to it, after
     * whatever the superclass found.
     */
    public List<IReference> findReferences( ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, final String location, final String objectType )
    {
      List<IReference> _results = new ArrayList<IReference> ();
      _results.addAll (super.findReferences (searchCriterion, analyserFactory, location, objectType));
      addToResults (searchCriterion, analyserFactory, _results, format, location + ".format", objectType);
      addToResults (searchCriterion, analyserFactory, _results, background, location + ".background", objectType);
      addToResults (searchCriterion, analyserFactory, _results, listView, location + ".listView", objectType);
      return _results;
    }

    public String getLabel ()
    {
      // A null label is looked up in the parent, and from there up the chain. For example, a
      // variant with no label whose parent's label is "Name" returns "Name"; null is returned only
      // when no ancestor has a label.
      if ( (parentLocalisedData != null) && (label == null)) {
        return ((ListColumn.Locale) parentLocalisedData).getLabel ();
      }
      return label;
    }

    public void setLabel (String value)
    {
      label = value;
    }

    public Format getFormat ()
    {
      if ( (parentLocalisedData != null) && (format == null)) {
        return ((ListColumn.Locale) parentLocalisedData).getFormat ();
      }
      return format;
    }

    public void setFormat (Format value)
    {
      format = value;
    }

    public IFormat getIFormat ()
    {
      return getFormat ();
    }

    /**
     * Unlike the other getters, width has no parent fallback; an unset variant returns its own
     * value, which is 0 unless populateLocale or copyLocaleData filled it in.
     */
    public int getWidth ()
    {
      return width;
    }

    public void setWidth (int value)
    {
      width = value;
    }

    public BackgroundColour getBackground ()
    {
      if ( (parentLocalisedData != null) && (background == null)) {
        return ((ListColumn.Locale) parentLocalisedData).getBackground ();
      }
      return background;
    }

    public void setBackground (BackgroundColour value)
    {
      background = value;
    }

    public IBackgroundColour getIBackground ()
    {
      return getBackground ();
    }

    public ViewDefinitionReference getListView ()
    {
      if ( (parentLocalisedData != null) && (listView == null)) {
        return ((ListColumn.Locale) parentLocalisedData).getListView ();
      }
      return listView;
    }

    public void setListView (ViewDefinitionReference value)
    {
      listView = value;
    }

    public IViewDefinitionReference getIListView ()
    {
      return getListView ();
    }

    public String getPleaseSelectText ()
    {
      if ( (parentLocalisedData != null) && (pleaseSelectText == null)) {
        return ((ListColumn.Locale) parentLocalisedData).getPleaseSelectText ();
      }
      return pleaseSelectText;
    }

    public void setPleaseSelectText (String value)
    {
      pleaseSelectText = value;
    }

    /**
     * A null in any object field here means "inherit from the parent" for the getters that fall
     * back.
     */
    private String label;
    private Format format;
    private int width;
    private BackgroundColour background;
    private ViewDefinitionReference listView;
    private String pleaseSelectText;
  }

  /**
   * Both locale getters cast the superclass's locale; the casts hold when the locale was built by
   * this class's constructor or by cloneLocale.
   */
  public final ListColumn.Locale getListColumnLocale ()
  {
    return (ListColumn.Locale) getLocale ();
  }

  public final IListColumn.ILocale getIListColumnLocale ()
  {
    return (IListColumn.ILocale) getLocale ();
  }

  /**
   * The source must be a ListColumn.Locale. createVariants runs first so that the variant slots
   * exist for copyLocaleData. The result has its own Locale objects at every level but shares the
   * Format, BackgroundColour and ViewDefinitionReference instances with the source.
   */
  public ListColumn.Locale cloneLocale (LocalisedData source)
  {
    ListColumn.Locale myClone = new ListColumn.Locale ();
    myClone.createVariants ((ListColumn.Locale) source);
    myClone.copyLocaleData ((ListColumn.Locale) source);

    return myClone;
  }

  public static String getESClassname () { return esClassname; }
  private static final String esClassname = "GTListColumn";

  /**
   * Nothing is added to this set in the code shown here, so esHasClassMethod is decided by the
   * superclass.
   */
  private static final Set esClassMethodParams = new HashSet ();

  /**
   * A name counts when this class lists it or when any superclass does.
   */
  public boolean esHasClassMethod (String name)
  {
    return esClassMethodParams.contains (name) || super.esHasClassMethod (name);
  }

  private static final Set esInstanceMethodParams = new HashSet ();

  public boolean esHasInstanceMethod (String name)
  {
    return esInstanceMethodParams.contains (name) || super.esHasInstanceMethod (name);
  }

  /**
   * Each method name is paired with its String.hashCode value, computed once when the class loads.
   */
  public static final String esIMsetLabelString = "setLabel";
  public static final int esIMsetLabelHash = esIMsetLabelString.hashCode ();
  public static final String esIMsetFieldNameString = "setFieldName";
  public static final int esIMsetFieldNameHash = esIMsetFieldNameString.hashCode ();
  public static final String esIMsetWidthString = "setWidth";
  public static final int esIMsetWidthHash = esIMsetWidthString.hashCode ();
  public static final String esIMsetAlignmentString = "setAlignment";
  public static final int esIMsetAlignmentHash = esIMsetAlignmentString.hashCode ();
  public static final String esIMsetBackgroundColourString = "setBackgroundColour";
  public static final int esIMsetBackgroundColourHash = esIMsetBackgroundColourString.hashCode ();
  public static final String esIMsetEditableString = "setEditable";
  public static final int esIMsetEditableHash = esIMsetEditableString.hashCode ();
  public static final String esIMsetFormatterString = "setFormatter";
  public static final int esIMsetFormatterHash = esIMsetFormatterString.hashCode ();
  public static final String esIMsetFormatParameterString = "setFormatParameter";
  public static final int esIMsetFormatParameterHash = esIMsetFormatParameterString.hashCode ();
  public static final String esIMsetHiddenString = "setHidden";
  public static final int esIMsetHiddenHash = esIMsetHiddenString.hashCode ();
  public static final String esIMsetRenderAsString = "setRenderAs";
  public static final int esIMsetRenderAsHash = esIMsetRenderAsString.hashCode ();
  public static final String esIMsetRenderingComponentString = "setRenderingComponent";
  public static final int esIMsetRenderingComponentHash = esIMsetRenderingComponentString.hashCode ();
  public static final String esIMsetTypeString = "setType";
  public static final int esIMsetTypeHash = esIMsetTypeString.hashCode ();
  public static final String esIMsetListTypeString = "setListType";
  public static final int esIMsetListTypeHash = esIMsetListTypeString.hashCode ();
  public static final String esIMsetListFieldString = "setListField";
  public static final int esIMsetListFieldHash = esIMsetListFieldString.hashCode ();
  public static final String esIMsetListViewString = "setListView";
  public static final int esIMsetListViewHash = esIMsetListViewString.hashCode ();
  public static final String esIMsetBoundFieldString = "setBoundField";
  public static final int esIMsetBoundFieldHash = esIMsetBoundFieldString.hashCode ();
  public static final String esIMsetPleaseSelectTextString = "setPleaseSelectText";
  public static final int esIMsetPleaseSelectTextHash = esIMsetPleaseSelectTextString.hashCode ();
  public static final String esIMsetEnumerationString = "setEnumeration";
  public static final int esIMsetEnumerationHash = esIMsetEnumerationString.hashCode ();
  public static final String esIMsetShowHtmlContentString = "setShowHtmlContent";
  public static final int esIMsetShowHtmlContentHash = esIMsetShowHtmlContentString.hashCode ();

  /**
   * Registers all nineteen names above as instance methods, so that esHasInstanceMethod returns
   * true for them.
   */
  static
  {
    esInstanceMethodParams.add (esIMsetLabelString);
    esInstanceMethodParams.add (esIMsetFieldNameString);
    esInstanceMethodParams.add (esIMsetWidthString);
    esInstanceMethodParams.add (esIMsetAlignmentString);
    esInstanceMethodParams.add (esIMsetBackgroundColourString);
    esInstanceMethodParams.add (esIMsetEditableString);
    esInstanceMethodParams.add (esIMsetFormatterString);
    esInstanceMethodParams.add (esIMsetFormatParameterString);
    esInstanceMethodParams.add (esIMsetHiddenString);
    esInstanceMethodParams.add (esIMsetRenderAsString);
    esInstanceMethodParams.add (esIMsetRenderingComponentString);
    esInstanceMethodParams.add (esIMsetTypeString);
    esInstanceMethodParams.add (esIMsetListTypeString);
    esInstanceMethodParams.add (esIMsetListFieldString);
    esInstanceMethodParams.add (esIMsetListViewString);
    esInstanceMethodParams.add (esIMsetBoundFieldString);
    esInstanceMethodParams.add (esIMsetPleaseSelectTextString);
    esInstanceMethodParams.add (esIMsetEnumerationString);
    esInstanceMethodParams.add (esIMsetShowHtmlContentString);
  }

  /**
   * Each FIELDTYPE code equals its index in FIELDTYPE_ENUMS (for example, 9 matches "MONEY"), so
   * the constants and the array must stay in the same order.
   */
  public static final int FIELDTYPE_TEXT = 0;
  public static final int FIELDTYPE_DUMMY = 1;
  public static final int FIELDTYPE_INTEGER = 2;
  public static final int FIELDTYPE_LONG = 3;
  public static final int FIELDTYPE_FLOAT = 4;
  public static final int FIELDTYPE_DOUBLE = 5;
  public static final int FIELDTYPE_DUMMY2 = 6;
  public static final int FIELDTYPE_DECIMAL = 7;
  public static final int FIELDTYPE_DATE = 8;
  public static final int FIELDTYPE_MONEY = 9;
  /**
   * These codes likewise equal their index in SHOWHTMLCONTENT_ENUMS.
   */
  public static final int SHOWHTMLCONTENT_NONE = 0;
  public static final int SHOWHTMLCONTENT_SAFE = 1;
  public static final int SHOWHTMLCONTENT_ALL = 2;

  /**
   * Instance initializers run before the constructor body, so TEXT and SAFE act as defaults that
   * the parsed attributes overwrite.
   */
  private int fieldType;
  {
    fieldType = FIELDTYPE_TEXT;
  }
  private int showHtmlContent;
  {
    showHtmlContent = SHOWHTMLCONTENT_SAFE;
  }
  private TranslationCatalogueKey translationKey;
  private String listField;
  private String listType;
  private String boundField;
  private EnumerationSubtypeDefinitionReference enumeration;

  /**
   * These three are not read from XML or written to it; they change only through their setters and
   * copyFrom.
   */
  private int fileNameHash;
  private int fieldIndex;
  private boolean isClassField;

  private static final String[] FIELDTYPE_ENUMS = new String[]{"TEXT", "DUMMY", "INTEGER", "LONG", "FLOAT", "DOUBLE", "DUMMY2", "DECIMAL", "DATE", "MONEY"};

  /**
   * The search is a linear, case-sensitive match, so "date" gives -1. A null name throws a
   * NullPointerException from equals.
   */
  public static int convertEnumForFieldType(String name)
  {
    for (int i = 0; i < FIELDTYPE_ENUMS.length; i++) {
      if (name.equals(FIELDTYPE_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  public static String getStringEnumForFieldType(int value)
  {
    // Out-of-range codes, including the -1 returned for unknown names, are written as "TEXT".
    if ((value < 0) || (value >= FIELDTYPE_ENUMS.length)) {
      value = FIELDTYPE_TEXT;
    }

    return FIELDTYPE_ENUMS[value];
  }

  private static final String[] SHOWHTMLCONTENT_ENUMS = new String[]{"NONE", "SAFE", "ALL"};

  public static int convertEnumForShowHtmlContent(String name)
  {
    for (int i = 0; i < SHOWHTMLCONTENT_ENUMS.length; i++) {
      if (name.equals(SHOWHTMLCONTENT_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  public static String getStringEnumForShowHtmlContent(int value)
  {
    // Out-of-range codes fall back to "NONE", although a new object starts as SAFE, so a column
    // with an unrecognised value is written out as NONE.
    if ((value < 0) || (value >= SHOWHTMLCONTENT_ENUMS.length)) {
      value = SHOWHTMLCONTENT_NONE;
    }

    return SHOWHTMLCONTENT_ENUMS[value];
  }

}
