/*
 * Holds one style's settings: foreground, background and font objects, a border flag, a CSS class
 * name, tab image and icon paths, a title alignment code, padding and an ordered list of style
 * components. The XML constructor reads the attributes first and then turns child elements into
 * objects through the Converter, caching each result per node. The objects go back out as XML
 * either as text (addAttributes, addElements) or as DOM nodes (getElementNode,
 * getElementContents). findReferences searches the child objects and the six path strings, handing
 * over setters so that matches can be written back. Title alignment is kept as an int index into a
 * fixed table of names and converted to and from text on each read and write.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IStyleComponent;
import com.norlabex.common.bpd.interfaces.IStyleDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Style definition that can be built from a DOM element, copied shallowly, written back to XML and
 * searched for references held in its fields.
 */
public class StyleDefinition extends Referenceable
        implements IStyleDefinition {

	/**
	 * Default constructor. 
	 */
    public StyleDefinition() {
        super();
    }

	/**
	 * Constructor. <p>
	 * Creates a StyleDefinition instance as initialised from the supplied XML element.
	 * @param node org.w3c.dom.Node
	 */
    public StyleDefinition(Node node, Converter converter) {
        super(node, converter);
        // Each attribute is optional, and an absent one leaves the field at its declared default.
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;

        // Set attributes of the node:
        attribute = attributes.getNamedItem("hideBorder");
        // Boolean.valueOf yields true only for "true" in any letter case, so a value such as "yes"
        // or "1" sets false.
        if (attribute != null)
            hideBorder = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        attribute = attributes.getNamedItem("cssClassName");
        if (attribute != null)
            cssClassName = attribute.getNodeValue();

        attribute = attributes.getNamedItem("tabImage");
        if (attribute != null)
            tabImage = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        attribute = attributes.getNamedItem("naturalSizeTabImage");
        if (attribute != null)
            naturalSizeTabImage = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        attribute = attributes.getNamedItem("titleAlignment");
        // The lookup is case-sensitive and gives -1 for unknown text, so "left" or "MIDDLE" stores
        // -1 rather than LEFT (1); without the attribute the field stays CENTRE (2).
        if (attribute != null)
            titleAlignment =  convertEnumForTitleAlignment(attribute.getNodeValue());
        attribute = attributes.getNamedItem("tabImageDefault");
        if (attribute != null)
            tabImageDefault = attribute.getNodeValue();
        attribute = attributes.getNamedItem("tabImageSelected");
        if (attribute != null)
            tabImageSelected = attribute.getNodeValue();
        attribute = attributes.getNamedItem("tabImageDisabled");
        if (attribute != null)
            tabImageDisabled = attribute.getNodeValue();
        attribute = attributes.getNamedItem("iconSourceDefault");
        if (attribute != null)
            iconSourceDefault = attribute.getNodeValue();
        attribute = attributes.getNamedItem("iconSourceClicked");
        if (attribute != null)
            iconSourceClicked = attribute.getNodeValue();
        attribute = attributes.getNamedItem("iconSourceDisabled");
        if (attribute != null)
            iconSourceDisabled = attribute.getNodeValue();
        attribute = attributes.getNamedItem("padding");
        // Integer.parseInt throws NumberFormatException for text such as "10px", which aborts
        // construction; without the attribute padding stays 0.
        if (attribute != null)
            padding = Integer.parseInt(attribute.getNodeValue());

        // Collects style components in document order; a Vector is used because the count is not
        // known until all children have been visited.
        Vector styleComponentsV = new Vector();    
        // If no child turns out to be a StyleComponent, the field ends as an empty array, not
        // null.
        styleComponents = new StyleComponent[0];
        	// Typed empty array, used for the toArray call below.
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// Skips names ending in "_loc" and DOM special nodes whose names begin with '#', such
			// as "#text" and "#comment".
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				// Element - convert it, reusing an earlier conversion if there is one.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					// Records the result (even null) against the node so later lookups for it get
					// this object.
					putConverted(childNode, nodeObject);
				}
				// A non-null result that is not a Definition is kept as it is; only a null result
				// goes on to the nested conversion below.
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// Object node:
					nodeName = "StyleDefinition$" + nodeName;	
						// Make sure that class instances always get translated into nested objects.
					if (nodeObject == null) {
						// Nested lookup uses the prefixed name, so a child element "Foo" is looked
						// up as "StyleDefinition$Foo" in the scope of this class.
						nodeObject = converter.
								elementToNestedObject(this, StyleDefinition.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Chooses the field by runtime type, not by element name; a second foreground,
				// background or font child replaces the first, and objects of other types are
				// dropped.
				if (nodeObject instanceof ForegroundColour)
					foreground = (ForegroundColour)nodeObject;
				else if (nodeObject instanceof BackgroundColour)
					background = (BackgroundColour)nodeObject;
				else if (nodeObject instanceof FontTagReference)
					font = (FontTagReference)nodeObject;
				else if (nodeObject instanceof StyleComponent)
					styleComponentsV.addElement(nodeObject);
			}
		}
		// toArray with the zero-length typed array returns a new StyleComponent array sized to the
		// Vector, e.g. three children give length 3.
		styleComponents = (StyleComponent[])styleComponentsV.toArray(styleComponents);
    }
    
    /**
     * Return typename as per definition. 
     */
    public String getTypeName()
    {
        return "StyleDefinition";
    }
    
    /**
     * Copy all data from a supplied object into 'this'.
     */
    public void copyFrom(Object object)
    {
    	// The superclass copies its own fields first; the cast throws ClassCastException if the
    	// argument is not a StyleDefinition.
    	super.copyFrom(object);
        StyleDefinition sourceObject = (StyleDefinition)object;
        foreground = sourceObject.foreground;
        background = sourceObject.background;
        font = sourceObject.font;

        hideBorder = sourceObject.hideBorder;
        cssClassName = sourceObject.cssClassName;

        tabImage = sourceObject.tabImage;
        naturalSizeTabImage = sourceObject.naturalSizeTabImage;
        titleAlignment = sourceObject.titleAlignment;
        tabImageDefault = sourceObject.tabImageDefault;
        tabImageSelected = sourceObject.tabImageSelected;
        tabImageDisabled = sourceObject.tabImageDisabled;
        iconSourceDefault = sourceObject.iconSourceDefault;
        iconSourceClicked = sourceObject.iconSourceClicked;
        iconSourceDisabled = sourceObject.iconSourceDisabled;
        padding = sourceObject.padding;
        // The array and the map are shared with the source, not copied. setStyleComponent on
        // either object changes both, while addStyleComponent or removeStyleComponent swap in a
        // new array for that object alone.
        styleComponents = sourceObject.styleComponents;
        styleComponentMap = sourceObject.styleComponentMap;
    }
    
    /**
     * Copy 'this' into a new object of the same type.
     */
    public StyleDefinition cloneShallow()
    {
    	// Starts from the no-argument constructor and copies everything across, so child objects,
    	// the component array and the map are shared with this instance.
    	StyleDefinition copiedObject = new StyleDefinition();
    	copiedObject.copyFrom(this);
    	return copiedObject;
    }
    
    /**
     * Add attributes for XML.
     */
    protected void addAttributes (StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "hideBorder", hideBorder);
        addAttribute(buffer, "cssClassName", cssClassName);
        addAttribute(buffer, "tabImage", tabImage);
        addAttribute(buffer, "naturalSizeTabImage", naturalSizeTabImage);
        // Alignment is written as its name; an out-of-range code such as -1 is written as "DUMMY".
        addAttribute(buffer, "titleAlignment", getStringEnumForTitleAlignment(titleAlignment));
        addAttribute(buffer, "tabImageDefault", tabImageDefault);
        addAttribute(buffer, "tabImageSelected", tabImageSelected);
        addAttribute(buffer, "tabImageDisabled", tabImageDisabled);
        addAttribute(buffer, "iconSourceDefault", iconSourceDefault);
        addAttribute(buffer, "iconSourceClicked", iconSourceClicked);
        addAttribute(buffer, "iconSourceDisabled", iconSourceDisabled);
        addAttribute(buffer, "padding", padding);
    }	    
    
    /**
     * Write elements for XML String.
     * If the parent is responsible for writing the locale, this is indicated using 'localeWritten'
     */
    protected void addElements (StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        // Writes foreground, background and font before the components; the constructor picks
        // objects by type, so this order does not affect reading them back.
        addElement(buffer, foreground);
        addElement(buffer, background);
        addElement(buffer, font);
        // Elements:
        addArrayOfElements(buffer, styleComponents);
    }
    
    /**
     * Return XML element node.
     */
    public Node getElementNode(Document document) {
        // The element name matches getTypeName.
        Element element = document.createElement("StyleDefinition");
        this.getElementContents(document, element);
        return element;
    }
    
    /**
     * Fill in XML contents of an element.
     */
    protected void getElementContents (Document document, Element element) {
        super.getElementContents(document, element);
        // Null child objects and null strings are left out, but the booleans, alignment and
        // padding are always set, so a round trip writes e.g. padding="0" and tabImage="false"
        // even when the input had neither.
        if (foreground != null)
            element.appendChild(foreground.getElementNode(document));
        if (background != null)
            element.appendChild(background.getElementNode(document));
        if (font != null)
            element.appendChild(font.getElementNode(document));
        element.setAttribute("hideBorder", hideBorder+"");
        if (cssClassName != null)
            element.setAttribute("cssClassName", cssClassName + "");

        element.setAttribute("tabImage", tabImage + "");
        element.setAttribute("naturalSizeTabImage", naturalSizeTabImage + "");
        element.setAttribute("titleAlignment", getStringEnumForTitleAlignment(titleAlignment));
        if (tabImageDefault != null)
            element.setAttribute("tabImageDefault", tabImageDefault + "");
        if (tabImageSelected != null)
            element.setAttribute("tabImageSelected", tabImageSelected + "");
        if (tabImageDisabled != null)
            element.setAttribute("tabImageDisabled", tabImageDisabled + "");
        if (iconSourceDefault != null)
            element.setAttribute("iconSourceDefault", iconSourceDefault + "");
        if (iconSourceClicked != null)
            element.setAttribute("iconSourceClicked", iconSourceClicked + "");
        if (iconSourceDisabled != null)
            element.setAttribute("iconSourceDisabled", iconSourceDisabled + "");
        element.setAttribute("padding", padding+"");
        // children:
        if (styleComponents != null) {
			for (int i = 0; i < styleComponents.length; i++)
			    element.appendChild(styleComponents[i].getElementNode(document));
        }
    }

    /**
     * Add results of a search to a supplied array of results.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        // Gathers the superclass results first, then those of the three child objects, each under
        // its location with a suffix such as ".foreground".
        List<IReference> _results = new ArrayList<>();
       	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
   		addToResults(criterion, analyserFactory, _results, foreground, location + ".foreground", objectType);
   		addToResults(criterion, analyserFactory, _results, background, location + ".background", objectType);
   		addToResults(criterion, analyserFactory, _results, font, location + ".font", objectType);
   		// DotPathString: tabImageDefault
   		_results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"),
                getTabImageDefault(), new ISetter() {
            // Callback the search result can use to replace the matched path; it writes through
            // the setter into this instance, so a rename updates this field in place.
            public void set(String newValue) {
                setTabImageDefault(newValue);
            }
        }, location, objectType, ""));
        // DotPathString: tabImageSelected
        _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"),
                getTabImageSelected(), new ISetter() {
            public void set(String newValue) {
                setTabImageSelected(newValue);
            }
        }, location, objectType, ""));
        // DotPathString: tabImageDisabled
        _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"),
                getTabImageDisabled(), new ISetter() {
            public void set(String newValue) {
                setTabImageDisabled(newValue);
            }
        }, location, objectType, ""));
        // DotPathString: iconSourceDefault
        _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"),
                getIconSourceDefault(), new ISetter() {
            public void set(String newValue) {
                setIconSourceDefault(newValue);
            }
        }, location, objectType, ""));
        // DotPathString: iconSourceClicked
        _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"),
                getIconSourceClicked(), new ISetter() {
            public void set(String newValue) {
                setIconSourceClicked(newValue);
            }
        }, location, objectType, ""));
        // DotPathString: iconSourceDisabled
        _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"),
                getIconSourceDisabled(), new ISetter() {
            public void set(String newValue) {
                setIconSourceDisabled(newValue);
            }
        }, location, objectType, ""));
   		
		// Each component is searched under the same ".styleComponents" location without an index,
		// so matches from different components carry identical locations.
		if (styleComponents != null)
		for (int i = 0; i < styleComponents.length; i++)
   			addToResults(criterion, analyserFactory, _results, styleComponents[i], location + ".styleComponents", objectType);
   			
   		// Returns a new list each call; an object with no matches still gives a non-null list,
   		// holding at least what the superclass found.
   		return _results;
    }

    /**
     * Return true if objects are equal to each other.
     */
    public boolean equals (Object o) {
        // NB add fields to this if you think they might change/be different.
  		return super.equals(o);
  	}
  
    /**
     * Return hashcode.
     */
    public int hashCode () {
        // NB All fields * a prime to this if you think they might change.
   		return super.hashCode();
    }
    	
    ///////////////////////////////
    // Local (getters and setters) 
    ///////////////////////////////
    private ForegroundColour foreground = null; // NB ForegroundColour
    public ForegroundColour getForeground() {return foreground;} // NB ForegroundColour
    public void setForeground(ForegroundColour foreground) {this.foreground = foreground;} // NB ForegroundColour
    /**
     * Casts the concrete object to its interface type; null passes through unchanged.
     */
    public IForegroundColour getIForeground() {return (IForegroundColour)getForeground();}

    private BackgroundColour background = null; // NB BackgroundColour
    public BackgroundColour getBackground() {return background;} // NB BackgroundColour
    public void setBackground(BackgroundColour background) {this.background = background;} // NB BackgroundColour
    public IBackgroundColour getIBackground() {return (IBackgroundColour)getBackground();}

    private FontTagReference font = null; // NB FontTagReference
    /**
     * Defaults to false when neither the XML nor a setter supplies a value.
     */
    private boolean hideBorder;
    public FontTagReference getFont() {return font;} // NB FontTagReference
    public void setFont(FontTagReference font) {this.font = font;} // NB FontTagReference
    public IFontTagReference getIFont() {return (IFontTagReference)getFont();}

    public boolean getHideBorder() { return hideBorder; }
    public void setHideBorder (boolean hideBorder) { this.hideBorder = hideBorder; }

    private String cssClassName = null;
    public String getCssClassName() { return cssClassName; }
    public void setCssClassName (String cssClassName) { this.cssClassName = cssClassName; }

    private boolean tabImage = false;
    public boolean getTabImage() {return tabImage;}
    public void setTabImage(boolean tabImage) {this.tabImage = tabImage;}

    private boolean naturalSizeTabImage = false;
    public boolean getNaturalSizeTabImage() {return naturalSizeTabImage;}
    public void setNaturalSizeTabImage(boolean naturalSizeTabImage) {this.naturalSizeTabImage = naturalSizeTabImage;}

    /**
     * Defaults to CENTRE (2), which is what the XML constructor keeps when the attribute is
     * absent.
     */
    private int titleAlignment = TITLEALIGNMENT_CENTRE;
    private String tabImageDefault;
    private String tabImageSelected;
    private String tabImageDisabled;
    private String iconSourceDefault;
    private String iconSourceClicked;
    private String iconSourceDisabled;
    private int padding;
    private StyleComponent[] styleComponents;
    /**
     * Not read or written by the XML or search code here; only setStyleComponentMap and copyFrom
     * assign it.
     */
    private Map styleComponentMap;

    public int getTitleAlignment() {return titleAlignment;}
    public void setTitleAlignment(int titleAlignment) {this.titleAlignment = titleAlignment;}
    public String getTabImageDefault() {return tabImageDefault;}
    public void setTabImageDefault(String tabImageDefault) {this.tabImageDefault = tabImageDefault;}
    public String getTabImageSelected() {return tabImageSelected;}
    public void setTabImageSelected(String tabImageSelected) {this.tabImageSelected = tabImageSelected;}
    public String getTabImageDisabled() {return tabImageDisabled;}
    public void setTabImageDisabled(String tabImageDisabled) {this.tabImageDisabled = tabImageDisabled;}
    public String getIconSourceDefault() {return iconSourceDefault;}
    public void setIconSourceDefault(String iconSourceDefault) {this.iconSourceDefault = iconSourceDefault;}
    public String getIconSourceClicked() {return iconSourceClicked;}
    public void setIconSourceClicked(String iconSourceClicked) {this.iconSourceClicked = iconSourceClicked;}
    public String getIconSourceDisabled() {return iconSourceDisabled;}
    public void setIconSourceDisabled(String iconSourceDisabled) {this.iconSourceDisabled = iconSourceDisabled;}
    public int getPadding() {return padding;}
    public void setPadding(int padding) {this.padding = padding;}
    public StyleComponent[] getStyleComponents() {return styleComponents;}
    public void setStyleComponents(StyleComponent[] styleComponents) {this.styleComponents = styleComponents;}
    public IStyleComponent[] getIStyleComponents() {return (IStyleComponent[])getStyleComponents();}
    
    public StyleComponent[] newStyleComponents(int size) {
        // Replaces the current array with one of the given size whose slots are all null; callers
        // fill them with setStyleComponent.
        styleComponents = new StyleComponent[size];
        return styleComponents;
    }
        
    public void addStyleComponent(StyleComponent styleComponent) {
        StyleComponent[] newArray;
        // Grows the array by exactly one slot per call by copying, e.g. length 2 becomes 3 with
        // the new component at index 2; a null array becomes length 1.
        if (styleComponents == null)
            newArray = new StyleComponent[1];
        else {
            newArray = new StyleComponent[styleComponents.length + 1];
            System.arraycopy(styleComponents, 0, newArray, 0, styleComponents.length);
        }
        styleComponents = newArray;
        styleComponents[styleComponents.length - 1] =  styleComponent;     
    }
    
    public StyleComponent getStyleComponent(int index) {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException, and a null array
        // throws NullPointerException.
        return styleComponents[index];
    }
    
    public IStyleComponent getIStyleComponent(int index) {
        return (IStyleComponent)getStyleComponent(index);
    }
    
    public void removeStyleComponent(StyleComponent styleComponent) {
        Vector styleComponentsV = new Vector();    
        if (styleComponents != null)
	        for (int i = 0; i < styleComponents.length; i++)
	            styleComponentsV.addElement(styleComponents[i]);
        // Vector.remove removes only the first element equal to the argument by equals; a
        // component that is absent leaves the contents unchanged.
        styleComponentsV.remove(styleComponent);
        styleComponents = new StyleComponent[0];
        // Always leaves a non-null array, so even a null field becomes an empty array after any
        // removal attempt.
        styleComponents = (StyleComponent[])styleComponentsV.toArray(styleComponents);
    }
    
    public void setStyleComponent (int index, StyleComponent styleComponent) {
        // Writes into the existing array in place, so a clone sharing this array sees the change
        // too.
        styleComponents[index] =  styleComponent;
    }
        
    public int getNumberStyleComponents() {
        // Treats a null array as zero components.
        return (styleComponents != null) ? styleComponents.length : 0;
    }
   
    public Map getStyleComponentMap() {return styleComponentMap;}
    public void setStyleComponentMap(Map styleComponentMap) {this.styleComponentMap = styleComponentMap;}
        
    ///////////////////////////////////
    // Constants for enumerated types
    ///////////////////////////////////
    public static final int TITLEALIGNMENT_DUMMY = 0; // NB This is just a dummy for not defined value - perhaps should not be part of enumeration, but rather null/-1 for not defined?
    public static final int TITLEALIGNMENT_LEFT = 1;
    public static final int TITLEALIGNMENT_CENTRE = 2;
    public static final int TITLEALIGNMENT_RIGHT = 3;

    /**
     * Position in this table equals the constant's value, e.g. "LEFT" at index 1 matches
     * TITLEALIGNMENT_LEFT.
     */
    private static final String[] TITLEALIGNMENT_ENUMS = {"DUMMY",
    	    												"LEFT",
    	    												"CENTRE",
    	    												"RIGHT"
    	    											  };

    /**
     * Linear, case-sensitive search over the names; a null argument throws NullPointerException.
     */
    public static int convertEnumForTitleAlignment (String str) {
        for (int i = 0; i < TITLEALIGNMENT_ENUMS.length; i++)
            if (str.equals(TITLEALIGNMENT_ENUMS[i]))
                return i;
        return -1;
    }
    
    public static String getStringEnumForTitleAlignment (int i) {
        // Out-of-range codes fall back to index 0, so -1 from an unknown input is written as
        // "DUMMY" and read back as 0, not -1.
        if (i < 0 || i >= TITLEALIGNMENT_ENUMS.length)
        	i = 0;
        return TITLEALIGNMENT_ENUMS[i];
    }
    
}
