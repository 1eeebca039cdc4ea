package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IImageLabel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents a label that can be rendered either as an image label or textual.
 */
public class ImageLabel extends Label implements IImageLabel {
  /**
   * Default constructor.
   */
  public ImageLabel() {
    super();
  }
  /**
   * Convert a DOM node to an ImageLabel.
   *
   * @param implementationNode Reference to the node.
   * @param converter Reference to the Converter
   */
  public ImageLabel(
    Node implementationNode,
    Converter converter
  ) {
    super(implementationNode, converter);
    NamedNodeMap _attributeList = implementationNode.getAttributes();
    Node _nextNode = null;
    // The field starts as true, so a missing attribute leaves the label as an image label.
    // Boolean.valueOf gives true only for "true" in any letter case, so any other text, such as
    // "yes", turns it off.
    _nextNode = _attributeList.getNamedItem("imageLabel");
    if (_nextNode != null) {
      imageLabel = Boolean.valueOf(_nextNode.getNodeValue()).booleanValue();
    }
    for (
      Node _convertNode = implementationNode.getFirstChild();
      _convertNode != null;
      _convertNode = _convertNode.getNextSibling()
    ) {
      String _nodeName = _convertNode.getNodeName();
      // e.g. Person_loc
      if (_nodeName.endsWith("_loc")){
    	  // populate the Locale
    	  if (getClass().getName().equals("com.norlabex.common.bpd.base.ImageLabel")){
	    	  // The root of the locale tree is built with a null parent. Nested variants are built
	    	  // recursively inside buildLocale.
	    	  Locale l = (Locale)buildLocale(null, _convertNode, converter);
	    	  // This pushes unset properties down from the root into every variant, level by
	    	  // level. It must run after the whole tree is built.
	    	  l.populateLocale(l);
	    	  setLocale(l);
    	  }
      }
    }
  }
  
  /**
   * Builds a LocalisedData hierarchy.
   * @param parentLocalisedData the parent in a LocalisedData hierarchy
   * @param localisedDataNode a node of a DOM tree
   * @param converter the configurable converter
   * @return a LocalisedData hierarchy corresponding to this XML node
   */
  public LocalisedData buildLocale(LocalisedData parentLocalisedData, Node localisedDataNode, Converter converter) {
	// Variants are direct children with the same element name as this node. For example,
	// ImageLabel_loc elements nested inside an ImageLabel_loc. Deeper nesting is handled by the
	// recursion below.
	NodeList ll = localisedDataNode.getChildNodes(); 
	String searchForNodeName = localisedDataNode.getNodeName();
  	Vector<Node> childrenV = new Vector<Node>();
  	for (int i=0; i<ll.getLength(); i++) {
  		Node child = ll.item(i);
  		if (child.getNodeName().equals(searchForNodeName))
  			childrenV.addElement(child); 
  	}
  	// This is a leaf with no variants. The parent argument is never read; it is overwritten in
  	// both branches.
  	if (childrenV.size() == 0) {
  		// a LocalisedData with no variants
  		parentLocalisedData = new Locale(localisedDataNode, converter);
  		return parentLocalisedData;
  	}

  	parentLocalisedData =  new Locale(localisedDataNode, converter);
  	// Variants are added in document order. Recursion depth equals the nesting depth of the locale
  	// elements.
  	for (int i=0; i<childrenV.size(); i++) {
  		parentLocalisedData.addVariant(buildLocale(parentLocalisedData, childrenV.elementAt(i), converter));
  	}
  	return parentLocalisedData;
  }
  /**
   * Get the name of the node.
   *
   * @return type name
   */
  public String getTypeName() {
    return "ImageLabel";
  }
  /**
   * Copy all values held in a node to this node.
   *
   * @param sourceObject Node to be copied from.
   */
  public void copyFrom(Object sourceObject) {
    super.copyFrom(sourceObject);
    // This throws ClassCastException if the source is not an ImageLabel. The superclass values are
    // copied first.
    ImageLabel _other = (ImageLabel)sourceObject;
    imageLabel = _other.imageLabel;
  }
  /**
   * Create a copy of this node and return it.
   * This does not copy the children of this node.
   *
   * @return the copy
   */
  public ImageLabel cloneShallow() {
    ImageLabel _clone = new ImageLabel();
    _clone.copyFrom(this);
    return _clone;
  }
  /**
   * Add all attributes of this object to the supplied java.lang.StringBuffer.
   *
   * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
   * you know what you are doing. It is automatically called by the hierarchy.
   *
   * @param _buffer the java.lang.StringBuffer to write the attributes to.
   */
  protected void addAttributes(StringBuffer _buffer) {
    super.addAttributes(_buffer);
    addAttribute(_buffer, "imageLabel", imageLabel);
  }
  /**
   * Add any child elements for this object to the supplied java.lang.StringBuffer.
   *
   * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
   * you know what you are doing. It is automatically called by the hierarchy.
   *
   * @param _buffer the java.lang.StringBuffer to write the children to.
   * @param _localeUsed whether localised children are used
   */
  protected void addElements(StringBuffer _buffer, boolean _localeUsed) {
    // The superclass always receives true. The locale element is added here only when the caller
    // passed false.
    super.addElements(_buffer, true);
    if(!_localeUsed) addElement(_buffer, getLocale());
  }
  /**
   * Get an XML DOM representation of this object.
   *
   * @param _document the XML DOM Document that will hold the representation.
   * @return the XML DOM element.
   */
  public Node getElementNode(Document _document) {
    Element _element = _document.createElement("ImageLabel");
    getElementContents(_document, _element);
    return _element;
  }
  /**
   * Copies this object's properties to the supplied XML DOM Document.
   *
   * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
   * you know what you are doing. It is automatically called by the hierarchy.
   *
   * @param _document the XML DOM Document that will hold the representation.
   * @param _element the XML DOM Element to copy the properties to.
   */
  protected void getElementContents(Document _document, Element _element) {
    super.getElementContents(_document, _element);
    // This is always written as "true" or "false", including when the value is the default.
    _element.setAttribute("imageLabel", imageLabel + "");
  }
  /**
   * Find all references to the target object specified by the ISearchCriterion.
   *
   * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
   * you know what you are doing. It is automatically called by the hierarchy.
   *
   * @param _criterion an ISearchCriterion to identify the object to be searched for.
   * @param _analyserFactory the reference search analyser factory.
   * @param _path a String describing a path to the object.
   * @param _targetType the name of the object to be searched for.
   * @return an java.util.List of references to the object.
   */
  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _targetType) {
    List<IReference> _results = new ArrayList<IReference>();
    // ImageLabel adds no references of its own. The result is a fresh list holding only the
    // superclass results.
    _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _targetType));
    return _results;
  }
  /**
   * Compares two ImageLabels.
   *
   * @param _object ImageLabel to compare against.
   * @return boolean indicating if the ImageLabels are considered equal.
   */
  public boolean equals(final Object _object) {
    // imageLabel does not take part in equality at this level. It is also left out of hashCode, so
    // the two stay consistent.
    return super.equals(_object);
  }
  /**
   * Get a hash code for this ImageLabel.
   *
   * @return hash code as int.
   */
  public int hashCode() {
    return super.hashCode();
  }
  /**
   * The default is true. The DOM constructor changes it only when the imageLabel attribute is
   * present.
   */
  private boolean imageLabel = true;
  /**
   * The bit values are distinct powers of two: 2 here, and 4, 8 and 16 in Locale. Each has its own
   * bit, for example 2 | 8 = 10.
   */
  public static final int IMAGELABEL_BIT = 2;
  /**
   * Checks if the image label flag is set.
   *
   * @return boolean flag value
   */
  public boolean getImageLabel() {
    return imageLabel;
  }
  /**
   * Sets the image label flag.
   *
   * @param _imageLabel true/false for the image label to render
   */
  public void setImageLabel(boolean _imageLabel) {
    imageLabel = _imageLabel;
  }
  /**
   * Represents a Locale for this ImageLabel.
   */
  public class Locale extends Label.Locale implements Serializable, IImageLabel.ILocale {
    /**
     * Default constructor.
     */
    public Locale() {
      super();
    }
    /**
     * Convert a DOM node to a Locale for this ImageLabel.
     *
     * @param implementationNode Reference to the node
     * @param converter Reference to the converter
     */
    public Locale(Node implementationNode, Converter converter) {
      super(implementationNode, converter);
      NamedNodeMap _attributeList = implementationNode.getAttributes();
      Node _nextNode = null;
      // The locale string is not recorded with memberSet, so populateLocale never copies it from a
      // parent.
      _nextNode = _attributeList.getNamedItem("locale");
      if(_nextNode != null) {
        setLocaleString(_nextNode.getNodeValue());
      }
      _nextNode = _attributeList.getNamedItem("imageSource");
      if(_nextNode != null) {
        imageSource = _nextNode.getNodeValue();
        // memberSet marks the value as given explicitly. populateLocale then keeps it instead of
        // overwriting it with the parent's value.
        memberSet("imageSource", true);
      }
      _nextNode = _attributeList.getNamedItem("transparentBackground");
      if(_nextNode != null) {
        // Boolean.valueOf is true only for "true" in any case. Any other text present still counts
        // as set, with the value false.
        transparentBackground = Boolean.valueOf(_nextNode.getNodeValue()).booleanValue();
        memberSet("transparentBackground", true);
      }
      _nextNode = _attributeList.getNamedItem("hideBorder");
      if(_nextNode != null) {
        hideBorder = Boolean.valueOf(_nextNode.getNodeValue()).booleanValue();
        memberSet("hideBorder", true);
      }
      _nextNode = _attributeList.getNamedItem("textAntiAliasing");
      if(_nextNode != null) {
        textAntiAliasing = Boolean.valueOf(_nextNode.getNodeValue()).booleanValue();
        memberSet("textAntiAliasing", true);
      }
    }
    /**
     * Sets any properties not set in this Locale to the values of the parent.
     *
     * @param topLocale top Locale
     */
    public void populateLocale(LocalisedData topLocale) {
      super.populateLocale(topLocale);
      // Only direct variants are handled in this loop. The recursive call carries values one level
      // further down, so a grandchild inherits from its already-filled parent.
      int len = topLocale.getVariantsSize();
      if (len == 0) return;
      for (int i=0; i<len; i++) {
        // The cast requires topLocale to be an ImageLabel.Locale whenever it has variants.
        ImageLabel.Locale tLocale = (ImageLabel.Locale)topLocale;
        ImageLabel.Locale vLocale = (ImageLabel.Locale) tLocale.getVariant(i);
        if (!vLocale.isSet("imageSource")) {vLocale.setImageSource(tLocale.getImageSource());}
        if (!vLocale.isSet("transparentBackground")) {vLocale.setTransparentBackground(tLocale.getTransparentBackground());}
        if (!vLocale.isSet("hideBorder")) {vLocale.setHideBorder(tLocale.getHideBorder());}
        if (!vLocale.isSet("textAntiAliasing")) {vLocale.setTextAntiAliasing(tLocale.getTextAntiAliasing());}
        // Filled values are not marked with memberSet. A later pass can therefore overwrite them
        // again from the parent.
        populateLocale(vLocale);
      }
    }
    /**
     * Creates the Locale variants of this ImageLabel from the supplied Locale.
     *
     * @param fromLocale Locale of image label to base creation on
     */
    public void createVariants(Locale fromLocale) {
      // This builds an empty tree with the same shape as fromLocale and copies no property values.
      // copyLocaleData fills them afterwards.
      int len = fromLocale.getVariantsSize();
      if (len == 0) return;
      newVariants(len);
      for (int i=0; i<len; i++) {
        Locale newLocale = new Locale();
        addVariant(newLocale);
        newLocale.createVariants((Locale) fromLocale.getVariant(i));
      }
    }
    /**
     * Copy all values held in a node to this node.
     *
     * @param fromLocale Node to be copied from
     */
    protected void copyLocaleData(Locale fromLocale) {
      // The target must already have at least as many variants as fromLocale at every level,
      // because getVariant(i) is read on this tree. cloneLocale ensures this by calling
      // createVariants first.
      super.copyLocaleData(fromLocale);
      // This copies through the getter, so a null imageSource in the source picks up the value
      // inherited from the source's parent.
      setImageSource(fromLocale.getImageSource());
      setTransparentBackground(fromLocale.getTransparentBackground());
      setHideBorder(fromLocale.getHideBorder());
      setTextAntiAliasing(fromLocale.getTextAntiAliasing());
      int len = fromLocale.getVariantsSize();
      for (int i=0; i<len; i++) {
        ImageLabel.Locale fromVariantLocale = (ImageLabel.Locale) fromLocale.getVariant(i);
        ImageLabel.Locale toVariantLocale   = (ImageLabel.Locale) getVariant(i);
        toVariantLocale.copyLocaleData(fromVariantLocale);
      }
    }
    /**
     * Get an XML DOM representation of this object.
     *
     * @param _document the XML DOM Document that will hold the representation.
     */
    public Node getElementNode(Document _document) {
      Element _element = _document.createElement("ImageLabel_loc");
      getElementContents(_document, _element);
      return _element;
    }
    /**
     * Copies this object's properties to the supplied XML DOM Document.
     *
     * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
     * you know what you are doing. It is automatically called by the hierarchy.
     *
     * @param _document the XML DOM Document that will hold the representation.
     * @param _element the XML DOM Element to copy the properties to.
     */
    protected void getElementContents(Document _document, Element _element) {
      super.getElementContents(_document, _element);
      // imageSource is omitted when null, and the field is used, so an inherited value is not
      // written. The boolean attributes are always written.
      if(this.imageSource != null) _element.setAttribute("imageSource", imageSource + "");
      _element.setAttribute("transparentBackground", transparentBackground+"");
      _element.setAttribute("hideBorder", hideBorder+"");
      _element.setAttribute("textAntiAliasing", textAntiAliasing+"");
    }
    /**
     * Get a Variant of the Locale of this ImageLabel.
     *
     * @param _index index of Variant required
     * @return Variant Locale or null if nonexistant
     */
    public final Locale getImageLabelVariant(int _index) {
      return (Locale)getVariant(_index);
    }
    /**
     * Find mathing variant for a particular String hierarchy.
     *
     * @param _string String hierarchy to match
     * @return ImageLabel.Locale of the variant found.
     */
    public final ImageLabel.Locale matchImageLabelVariant(String _string) {
      return (ImageLabel.Locale) matchVariant(_string);
    }
    /**
     * Find mathing variant for a particular String hierarchy.
     *
     * @param _string String hierarchy to match
     * @return IImageLabel.ILocale interface of the variant found.
     */
    public final IImageLabel.ILocale matchIImageLabelVariant(String _string) {
      return (IImageLabel.ILocale) matchImageLabelVariant(_string);
    }
    /**
     * Get the name of the node.
     *
     * @return type name
     */
    public String getTypeName() {
      return "ImageLabel_loc";
    }
    /**
     * Add all attributes of this object to the supplied java.lang.StringBuffer.
     *
     * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
     * you know what you are doing. It is automatically called by the hierarchy.
     *
     * @param _buffer Buffer to write the attributes to
     */
    protected void addAttributes(StringBuffer _buffer) {
      super.addAttributes(_buffer);
      // This passes the raw field, not getImageSource(), so a value inherited from the parent is
      // not written here.
      addAttribute(_buffer, "imageSource", imageSource);
      addAttribute(_buffer, "transparentBackground", transparentBackground);
      addAttribute(_buffer, "hideBorder", hideBorder);
      addAttribute(_buffer, "textAntiAliasing", textAntiAliasing);
    }
    /**
     * Add any child elements for this object to the supplied java.lang.StringBuffer.
     *
     * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
     * you know what you are doing. It is automatically called by the hierarchy.
     *
     * @param _buffer Buffer to write the children to
     * @param _localeUsed whether localised children are used
     */
    protected void addElements(StringBuffer _buffer, boolean _localeUsed) {
      // The superclass always receives true, whatever the caller passed.
      super.addElements(_buffer, true);
    }
    /**
     * Function to create array to hold variants in this Locale.
     *
     * @param _count number of variants to create
     */
    public void allocateVariants(int _count) {
      // Every slot receives a fresh empty Locale, so no slot is null after allocation.
      allocateVariantArray(_count);
      for(int _index = 0; _index < _count; _index++){
        setVariant(_index, new Locale());
      }
    }
    /**
     * Find all references to the target object specified by the ISearchCriterion.
     *
     * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
     * you know what you are doing. It is automatically called by the hierarchy.
     *
     * @param _criterion an ISearchCriterion to identify the object to be searched for.
     * @param _analyserFactory the reference search analyser factory.
     * @param _path a String describing a path to the object.
     * @param _targetType the name of the object to be searched for.
     * @return an java.util.List of references to the object.
     */
    public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _targetType) {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _targetType));
      // imageSource is searched as a TypeString. The setter writes any replacement into this
      // locale's own field, even when the value found was inherited from the parent.
      _results.addAll(_criterion.findReferences(_analyserFactory.getAnalyser("TypeString"),getImageSource(), new ISetter(){
        public void set(String _newValue) {
          setImageSource(_newValue);
        }
      },_path,_targetType,""));
      return _results;
    }
    private String imageSource;
    /**
     * Returns the filename (including the filetype) for the image to display.
     *
     * @return name of the image to display.
     */
    public String getImageSource() {
      // A null imageSource falls back up the parent chain until a locale with a value or the root
      // is reached. The root returns null if none is set.
      if ((parentLocalisedData != null) && (imageSource == null))
        return ((ImageLabel.Locale)parentLocalisedData).getImageSource();

      return imageSource;
    }
    /**
     * Assigns a string value to the field imageSource.
     *
     * @param _source String value to assign to imageSource.
     */
    public void setImageSource(String _source) {
      imageSource = _source;
    }
    /**
     * The boolean properties have no parent fallback in their getters. They inherit only through
     * populateLocale.
     */
    private boolean transparentBackground = false;
    public static final int TRANSPARENTBACKGROUND_BIT = 4;
    /**
     * Returns true if the background of this graphic should be transparent.
     *
     * @return true if the background of this graphic should be transparent.
     */
    public boolean getTransparentBackground() {
      return transparentBackground;
    }
    /**
     * Sets the transparent background flag.
     *
     * @param _transparentBackground true if graphic background is transparent, false otherwise
     */
    public void setTransparentBackground(boolean _transparentBackground) {
      transparentBackground = _transparentBackground;
    }
    /**
     * The default is true, so a border is hidden unless the attribute says otherwise.
     */
    private boolean hideBorder = true;
    public static final int HIDEBORDER_BIT = 8;
    /**
     * Returns true if the flag to hide the border is set.
     *
     * @return true if border is hidden, false otherwise.
     */
    public boolean getHideBorder() {
      return hideBorder;
    }
    /**
     * Sets the flag to hide the border.
     *
     * @param _hideBorder true if border is hidden, false if displayed
     */
    public void setHideBorder(boolean _hideBorder) {
      hideBorder = _hideBorder;
    }
    /**
     * The default is true.
     */
    private boolean textAntiAliasing = true;
    public static final int TEXTANTIALIASING_BIT = 16;
    /**
     * Get the antialiasing flag - true if text should apply anti-aliasing.
     *
     * @return anti-aliasing flag value
     */
    public boolean getTextAntiAliasing() {
      return textAntiAliasing;
    }
    /**
     * Sets the antialiasing flag - true if text should apply anti-aliasing.
     *
     * @param _textAntiAliasing boolean indicating whether text is anti-aliased
     */
    public void setTextAntiAliasing(boolean _textAntiAliasing) {
      textAntiAliasing = _textAntiAliasing;
    }
  } // end Locale
  /**
   * Get Locale of this ImageLabel.
   *
   * @return Locale of this ImageLabel
   */
  public final ImageLabel.Locale getImageLabelLocale() {
    // This throws ClassCastException if the locale set on this label is not an ImageLabel.Locale.
    return (ImageLabel.Locale)getLocale();
  }
  /**
   * Get the IImageLabel.ILocale interface.
   *
   * @return IImageLabel.ILocale interface
   */
  public final IImageLabel.ILocale getIImageLabelLocale() {
    return (IImageLabel.ILocale) getLocale();
  }
	/**
	 * Clones the supplied locale and returns it.
	 *
	 * @param source the locale to clone
	 * @return the cloned locale
	 */
	public  ImageLabel.Locale cloneLocale(LocalisedData source) {
		Locale newLocale = new Locale();
		// The order matters. The variant tree must exist before copyLocaleData can index into it.
		newLocale.createVariants((Locale)source);
		newLocale.copyLocaleData((Locale)source);
		return newLocale;
	}
}
