/*
 * Defines a form as part of a definition model that is read from and written back to XML. The DOM
 * constructor reads optional boolean window attributes and a numeric events value. It then turns
 * each child element into an object and places it by its runtime type, either into the growable
 * arrays or into the single-object fields. Child elements whose names end in "_loc" become a tree
 * of nested Locale objects. buildLocale builds that tree and populateLocale then copies values a
 * variant did not set itself down from its parent. Output goes two ways:
 * getElementNode/getElementContents build DOM elements, and addAttributes/addElements fill a
 * StringBuffer. findReferences walks every held child with a search criterion, and the static es*
 * names list the method names this form answers to when scripted.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.base.initialise.FormInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IClientRuleBook;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;
import com.norlabex.common.bpd.interfaces.IExternalDialoguePropertiesReference;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IForm;
import com.norlabex.common.bpd.interfaces.IFormItem;
import com.norlabex.common.bpd.interfaces.IFormLayout;
import com.norlabex.common.bpd.interfaces.ILayer;
import com.norlabex.common.bpd.interfaces.ILayoutContainer;
import com.norlabex.common.bpd.interfaces.IPane;
import com.norlabex.common.bpd.interfaces.IRepresentationReference;
import com.norlabex.common.bpd.interfaces.IScriptTextCatalogueReference;
import com.norlabex.common.bpd.interfaces.IStyleObjectReference;
import com.norlabex.common.bpd.interfaces.ITabOrder;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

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

/**
 * <b><u>Attributes</u></b><br>
 * <ul>
 * <li>minimiseOnStart: whether form is minimised when layed out</li>
 * <li>staticForm: whether form is static for entire session.</li>
 * </ul><br>
 */
@SuppressWarnings("unchecked")

/**
 * <b>Element Structure :-</b>
 *  <ul>
 * <li><b> Inheritance: </b> TypeDefinition</li>
 * <br>
 * <li><b> Content: </b> <b>Form&nbsp;:</b> 
 * representationss  scriptTextCatalogueReference  layers  items  tabOrders  dialogueExtension  externalDialoguePropertiesReference  layout  pane  translationKey  clientRuleBook  rootLayoutContainer 
 * <br>
 * <li><b> Attributes: </b> closable modal centred screenRelative lockOnAction lockAll iconisable showHints stayUp maximisable resizable maximiseOnStart minimiseOnStart restorable naturalSizeTabImage autoSizePopupWidth autoSizePopupHeight events staticForm
 * </ul>
 * 
**/
public abstract class Form extends TypeDefinition	implements IForm
{
    /**
     * Leaves every field at its declared initialiser, so centred, showHints, maximisable,
     * resizable, restorable and staticForm start true. The four element arrays stay null here,
     * unlike the DOM constructor, which makes them zero-length; the getNumber* methods and the
     * null checks in getElementContents and findReferences cover both states.
     */
    public Form ()
	{
	    super();
	}

    // create object from DOM node
    public Form(Node _node, Converter _converter)
	{
        // The superclass reads the inherited definition data from the same node before this
        // constructor reads the Form-specific attributes and children.
        super(_node, _converter);

	    // Get the attributes
	    NamedNodeMap attrs = _node.getAttributes();
	    Node attr = null;
		// Each attribute is optional, and an absent one keeps the field's default. Boolean.valueOf
		// gives true only for the text "true" in any letter case, so a value such as "yes" or "1"
		// is read as false rather than rejected.
		attr = attrs.getNamedItem("closable");
		if (attr != null) closable = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("modal");
		if (attr != null) modal = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("centred");
		if (attr != null) centred = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("screenRelative");
		if (attr != null) screenRelative = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("lockOnAction");
		if (attr != null) lockOnAction = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("lockAll");
		if (attr != null) lockAll = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("iconisable");
		if (attr != null) iconisable = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("showHints");
		if (attr != null) showHints = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("stayUp");
		if (attr != null) stayUp = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("maximisable");
		if (attr != null) maximisable = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("resizable");
		if (attr != null) resizable = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("maximiseOnStart");
		if (attr != null) maximiseOnStart = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("minimiseOnStart");
		if (attr != null) minimiseOnStart = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("restorable");
		if (attr != null) restorable = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("naturalSizeTabImage");
		if (attr != null) naturalSizeTabImage = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("autoSizePopupWidth");
		if (attr != null) autoSizePopupWidth = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("autoSizePopupHeight");
		if (attr != null) autoSizePopupHeight = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		attr = attrs.getNamedItem("events");
		// Long.parseLong throws NumberFormatException for text such as "" or "0x10", so a
		// malformed events attribute stops construction of the whole form.
		if (attr != null) events = Long.parseLong(attr.getNodeValue());
		attr = attrs.getNamedItem("staticForm");
		if (attr != null) staticForm = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		// Declare holding vectors for Elements and initialise arrays
		Vector representationssV = new Vector();
		// Zero-length arrays serve here as typed templates for the Vector.toArray calls after the
		// loop. They also mean a form whose XML has no children of a kind ends up with an empty
		// array, not null.
		representationss = new RepresentationReference[0];
		Vector layersV = new Vector();
		layers = new Layer[0];
		Vector itemsV = new Vector();
		items = new FormItem[0];
		Vector tabOrdersV = new Vector();
		tabOrders = new TabOrder[0];
			
		// Walk the child Nodes of this node
		for (Node child = _node.getFirstChild(); child != null; child = child.getNextSibling()) {
		    // DOM gives text and comment nodes names such as "#text" and "#comment", and the
		    // checks below rely on this.
		    String nodeName = child.getNodeName();
			// Locale elements are routed away before object conversion, and every "_loc" child is
			// handled this way, including ones that appear after other children.
			if (nodeName.endsWith("_loc"))
		    {
		    	// Only build the locale when this is exactly the implementation Form class
				if (getClass().getName().equals("com.norlabex.common.bpd.implementation.Form"))
				{
				    // buildLocale turns this node and any nested same-named nodes into a variant
				    // tree. populateLocale(l) then copies values each variant did not set itself
				    // down from its parent, so the tree is complete before setLocale stores it.
				    Locale l = (Locale) buildLocale(null, child, _converter);
				    l.populateLocale(l);
	                setLocale(l);
				}
				continue;   // allows more than one locale in place
		    }
		    
			// Character 0 of a DOM node name is never missing, because element names are non-empty
			// and the special nodes start with '#'.
			if (nodeName.charAt(0) == '#') continue;  // Don't care whitespace, comments, etc.
		    
		    // Where did this object come from ?
		    Object obj = getConverted(child);
		    // The node has no object yet, so the converter builds one by element name. The result
		    // is stored even when it is null, so a later lookup for the same node returns the
		    // stored value.
		    if (obj == null)
		    {
		        // If it was not read from XMI file in stream then fetch
		        obj = _converter.elementToObject(nodeName, child);
		        putConverted(child, obj);
		    }
            // It wasn't a known object type so should really be a tag
		    if (obj == null || !(obj instanceof Definition)) 
		    {
			    // The "Form$" prefix names the lookup after this class, in the same form as a Java
			    // nested-class binary name, so the converter can tell that a tag is nested inside
			    // a Form.
			    nodeName = "Form$" + nodeName;
 		        if (obj == null)
 		        {   
 		            // Passing this and Form.class lets the converter build the nested object in
 		            // the context of this form instance. The result is stored against the node,
 		            // just as the Definition path does.
 		            obj = _converter.elementToNestedObject(this, Form.class, nodeName, child);
			        putConverted(child, obj);
			    }
		    }
		
			// Place in appropriate place	
			if (obj instanceof RepresentationReference) {
				// The checks run in a fixed order and the first match wins, so an object that
				// passes two of these instanceof tests lands only in the earlier one. Objects
				// matching none of them are dropped without any error.
				representationssV.addElement(obj);
				continue;
			  }
			// Single-valued fields are overwritten, so if the XML holds two such children, the
			// later one in document order is kept.
			if (obj instanceof ScriptTextCatalogueReference) {
				scriptTextCatalogueReference = (ScriptTextCatalogueReference) obj;
				continue;
			  }
			if (obj instanceof Layer) {
				layersV.addElement(obj);
				continue;
			  }
			if (obj instanceof FormItem) {
				itemsV.addElement(obj);
				continue;
			  }
			if (obj instanceof TabOrder) {
				tabOrdersV.addElement(obj);
				continue;
			  }
			if (obj instanceof DialogueExtension) {
				dialogueExtension = (DialogueExtension) obj;
				continue;
			  }
			if (obj instanceof ExternalDialoguePropertiesReference) {
				externalDialoguePropertiesReference = (ExternalDialoguePropertiesReference) obj;
				continue;
			  }
			if (obj instanceof FormLayout) {
				layout = (FormLayout) obj;
				continue;
			  }
			if (obj instanceof Pane) {
				pane = (Pane) obj;
				continue;
			  }
			if (obj instanceof TranslationCatalogueKey) {
				translationKey = (TranslationCatalogueKey) obj;
				continue;
			  }
			if (obj instanceof ClientRuleBook) {
				clientRuleBook = (ClientRuleBook) obj;
				continue;
			  }
			// LayoutContainer is tested last, after FormLayout and Pane, so a FormLayout or Pane
			// that also extends LayoutContainer goes to its own earlier field.
			if (obj instanceof LayoutContainer) {
				rootLayoutContainer = (LayoutContainer) obj;
				continue;
			  }
		}

		// initialise arrays with correct sizes
		representationss = (RepresentationReference[])
	        	representationssV.toArray(representationss);
		// toArray with the zero-length template allocates a new array of exactly the Vector's size
		// and keeps document order; three layer children, for example, give a Layer[3] in the
		// order they appeared.
		layers = (Layer[])
	        	layersV.toArray(layers);
		items = (FormItem[])
	        	itemsV.toArray(items);
		tabOrders = (TabOrder[])
	        	tabOrdersV.toArray(tabOrders);
    }
    
    // Builds a locale from a _loc node, recursing into nested variant nodes of the same name
    public LocalisedData buildLocale(LocalisedData topLocale, Node _node, Converter _converter)
    {

        // Get a list of matching elements within this document
        NodeList nl = _node.getChildNodes();
        // Variants are the direct children that share this node's own name, so a "Form_loc" node's
        // variants are its "Form_loc" child elements. Grandchildren are reached only through the
        // recursion below.
        String nodeName = _node.getNodeName();
        Vector v = new Vector();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node c = nl.item(i);
            if (c.getNodeName().equals(nodeName))
            {
                v.addElement(c);
            }
        }
        // Now this method will be called for our child locale elements as well so determine
        // whether we are the last in our family tree
        if (v.size() == 0)
        {
            // With no same-named children, this node is a leaf and becomes a single Locale with no
            // variants. The topLocale argument is never read as input; it is only overwritten and
            // returned.
            topLocale = new Locale(_node, _converter);
            return topLocale;
        }
        
        // OK we have some children so loop building them as well
        topLocale = new Locale(_node, _converter);

        // Each child is built by recursion before being added, so the whole subtree exists first.
        // A root with two variant nodes, one of which has its own variant, becomes a tree of four
        // Locales, three levels deep.
        for (int i = 0; i < v.size(); i++)
        {
            // Build me my child
            LocalisedData c = buildLocale (topLocale, (Node) v.elementAt(i), _converter);
            // Make him my variant
            topLocale.addVariant(c);
        }
        
        return topLocale;
    }

    /**
     * This is the same name getElementNode uses for the element it creates.
     */
    public String getTypeName() {
	    return "Form";
	}

	// copy data from another object
	public void copyFrom(Object _fromThis) 
	{
		// Copy the superclass
		super.copyFrom(_fromThis);
		// A cast that fails throws ClassCastException, and that happens only after super.copyFrom
		// has already run.
		Form from = (Form) _fromThis;

		closable = from.closable;
		modal = from.modal;
		centred = from.centred;
		screenRelative = from.screenRelative;
		lockOnAction = from.lockOnAction;
		lockAll = from.lockAll;
		iconisable = from.iconisable;
		showHints = from.showHints;
		stayUp = from.stayUp;
		maximisable = from.maximisable;
		resizable = from.resizable;
		maximiseOnStart = from.maximiseOnStart;
		minimiseOnStart = from.minimiseOnStart;
		restorable = from.restorable;
		naturalSizeTabImage = from.naturalSizeTabImage;
		autoSizePopupWidth = from.autoSizePopupWidth;
		autoSizePopupHeight = from.autoSizePopupHeight;
		events = from.events;
		// Arrays and child objects are assigned by reference, so both forms share them.
		// setLayer(0, x) on one form is then seen by the other, while addLayer gives only the
		// caller a new array.
		representationss = from.representationss;
		scriptTextCatalogueReference = from.scriptTextCatalogueReference;
		layers = from.layers;
		items = from.items;
		tabOrders = from.tabOrders;
		dialogueExtension = from.dialogueExtension;
		externalDialoguePropertiesReference = from.externalDialoguePropertiesReference;
		layout = from.layout;
		pane = from.pane;
		translationKey = from.translationKey;
		clientRuleBook = from.clientRuleBook;
		rootLayoutContainer = from.rootLayoutContainer;
		staticForm = from.staticForm;
	}

	public com.norlabex.common.bpd.implementation.Form  cloneShallow() 
	{
		// The no-argument constructor makes an object of the concrete implementation class, and
		// copyFrom then fills it. The copy is shallow, sharing the arrays and children listed in
		// copyFrom.
		com.norlabex.common.bpd.implementation.Form clone = new com.norlabex.common.bpd.implementation.Form();
		clone.copyFrom(this);
		return clone;
	}
	
	 /* (non-Javadoc)
     * @see com.norlabex.common.bpd.base.TypeDefinition#addAttributes(java.lang.StringBuffer)
     */
    protected void addAttributes(StringBuffer sb) 
    {
        // Inherited attributes are written first. The Form attributes follow in the same order the
        // DOM constructor reads them, and all are written whatever their value, defaults included.
        super.addAttributes(sb);
        addAttribute(sb, "closable",  closable);
        addAttribute(sb, "modal",  modal);
        addAttribute(sb, "centred",  centred);
        addAttribute(sb, "screenRelative",  screenRelative);
        addAttribute(sb, "lockOnAction",  lockOnAction);
        addAttribute(sb, "lockAll",  lockAll);
        addAttribute(sb, "iconisable",  iconisable);
        addAttribute(sb, "showHints",  showHints);
        addAttribute(sb, "stayUp",  stayUp);
        addAttribute(sb, "maximisable",  maximisable);
        addAttribute(sb, "resizable",  resizable);
        addAttribute(sb, "maximiseOnStart",  maximiseOnStart);
        addAttribute(sb, "minimiseOnStart",  minimiseOnStart);
        addAttribute(sb, "restorable",  restorable);
        addAttribute(sb, "naturalSizeTabImage",  naturalSizeTabImage);
        addAttribute(sb, "autoSizePopupWidth",  autoSizePopupWidth);
        addAttribute(sb, "autoSizePopupHeight",  autoSizePopupHeight);
        addAttribute(sb, "events",  events);
        addAttribute(sb, "staticForm",  staticForm);
    }
  
    
    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.base.TypeDefinition#addElements(java.lang.StringBuffer)
     */
    protected void addElements(StringBuffer sb, boolean localeWritten) 
    {
        super.addElements(sb, true); // the locale is written here, not by the superclass
        
        addArrayOfElements(sb, representationss);
        addElement(sb, scriptTextCatalogueReference);
        addArrayOfElements(sb, layers);
        addArrayOfElements(sb, items);
        addArrayOfElements(sb, tabOrders);
        addElement(sb, dialogueExtension);
        addElement(sb, externalDialoguePropertiesReference);
        addElement(sb, layout);
        addElement(sb, pane);
        addElement(sb, translationKey);
        addElement(sb, clientRuleBook);
        addElement(sb, rootLayoutContainer);

        // Whether the locale is written at the end depends only on the caller's argument, because
        // the call to the superclass above always passes true.
        if (!localeWritten) addElement(sb, getLocale());
    }
    
    /**
     * One static instance serves every Form, so FormInitialiser must not keep state that belongs
     * to a single form.
     */
    private static Initialiser initialiser = new FormInitialiser();  

    
    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.base.TypeDefinition#initialiseDefinition()
     */
    protected void initialiseDefinition() throws InitialisationException
    {
        // The guard reads the inherited initialised flag and does not set it. Whether a second
        // call repeats the work depends on the superclass updating that flag.
        if (!initialised)
        {
            // The superclass part is initialised before FormInitialiser runs, so the initialiser
            // can rely on the inherited data being ready.
            super.initialiseDefinition();
            initialiser.initialise(this);
        }
    }
    
	/* (non-Javadoc)
	 * Write the XMI element
	 */
	public Node getElementNode(Document doc)
	{
	    // The element is always named "Form", including for subclasses that do not override this
	    // method.
	    Element element = doc.createElement("Form");
        getElementContents(doc, element);
        return element;
	} 

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.base.TypeDefinition#getElementContents(org.w3c.dom.Document, org.w3c.dom.Element)
	 */
	protected void getElementContents(Document doc, Element element)
	{
        // Boolean and long values are written with string concatenation, giving "true"/"false" and
        // decimal text, which the DOM constructor's Boolean.valueOf and Long.parseLong read back
        // unchanged.
        super.getElementContents(doc, element);
        element.setAttribute("closable",  (closable)+"");
        element.setAttribute("modal",  (modal)+"");
        element.setAttribute("centred",  (centred)+"");
        element.setAttribute("screenRelative",  (screenRelative)+"");
        element.setAttribute("lockOnAction",  (lockOnAction)+"");
        element.setAttribute("lockAll",  (lockAll)+"");
        element.setAttribute("iconisable",  (iconisable)+"");
        element.setAttribute("showHints",  (showHints)+"");
        element.setAttribute("stayUp",  (stayUp)+"");
        element.setAttribute("maximisable",  (maximisable)+"");
        element.setAttribute("resizable",  (resizable)+"");
        element.setAttribute("maximiseOnStart",  (maximiseOnStart)+"");
        element.setAttribute("minimiseOnStart",  (minimiseOnStart)+"");
        element.setAttribute("restorable",  (restorable)+"");
        element.setAttribute("naturalSizeTabImage",  (naturalSizeTabImage)+"");
        element.setAttribute("autoSizePopupWidth",  (autoSizePopupWidth)+"");
        element.setAttribute("autoSizePopupHeight",  (autoSizePopupHeight)+"");
        element.setAttribute("events",  (events)+"");
		// The arrays can be null after the no-argument constructor or a set call with null. A null
		// entry inside an array is not checked, though, so getElementNode would then be called on
		// null.
		if (representationss != null)
		{
			for (int i = 0; i < representationss.length; i++)
			{
				element.appendChild(representationss[i].getElementNode(doc));
			}
		}
		if (scriptTextCatalogueReference != null)
		{
			element.appendChild(
				scriptTextCatalogueReference.getElementNode(doc));
		}
		if (layers != null)
		{
			for (int i = 0; i < layers.length; i++)
			{
				element.appendChild(layers[i].getElementNode(doc));
			}
		}
		if (items != null)
		{
			for (int i = 0; i < items.length; i++)
			{
				element.appendChild(items[i].getElementNode(doc));
			}
		}
		if (tabOrders != null)
		{
			for (int i = 0; i < tabOrders.length; i++)
			{
				element.appendChild(tabOrders[i].getElementNode(doc));
			}
		}
		if (dialogueExtension != null)
		{
			element.appendChild(
				dialogueExtension.getElementNode(doc));
		}
		if (externalDialoguePropertiesReference != null)
		{
			element.appendChild(
				externalDialoguePropertiesReference.getElementNode(doc));
		}
		if (layout != null)
		{
			element.appendChild(
				layout.getElementNode(doc));
		}
		if (pane != null)
		{
			element.appendChild(
				pane.getElementNode(doc));
		}
		if (translationKey != null)
		{
			element.appendChild(
				translationKey.getElementNode(doc));
		}
		if (clientRuleBook != null)
		{
			element.appendChild(
				clientRuleBook.getElementNode(doc));
		}
		if (rootLayoutContainer != null)
		{
			element.appendChild(
				rootLayoutContainer.getElementNode(doc));
		}
        // staticForm is set after the children are appended, yet it still becomes an attribute of
        // the same element, because DOM attributes and child nodes are kept apart.
        element.setAttribute("staticForm",  (staticForm)+"");
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.base.TypeDefinition#findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory, java.lang.String, java.lang.String)
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
	        IAnalyserFactory analyserFactory, String location, String objectType)
    {
        // Results from the superclass come first, then one search per held child in the same order
        // the children are written out.
        List<IReference> _results = new ArrayList<>();
        
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        // Analyse each Element
		for (int i = 0; representationss != null && i < representationss.length; i++)
        {
            // Every entry in an array is reported under the same location suffix, with no index; a
            // form at location "F" gives "F.representationss" for each representation.
            addToResults(criterion, analyserFactory, _results, representationss[i], location + ".representationss", objectType);
         }
		// Single-valued children are passed even when null, so null handling is left to
		// addToResults.
		addToResults(criterion, analyserFactory, _results, scriptTextCatalogueReference, location + ".scriptTextCatalogueReference", objectType);
		for (int i = 0; layers != null && i < layers.length; i++)
        {
            addToResults(criterion, analyserFactory, _results, layers[i], location + ".layers", objectType);
         }
		for (int i = 0; items != null && i < items.length; i++)
        {
            addToResults(criterion, analyserFactory, _results, items[i], location + ".items", objectType);
         }
		for (int i = 0; tabOrders != null && i < tabOrders.length; i++)
        {
            addToResults(criterion, analyserFactory, _results, tabOrders[i], location + ".tabOrders", objectType);
         }
		addToResults(criterion, analyserFactory, _results, dialogueExtension, location + ".dialogueExtension", objectType);
		addToResults(criterion, analyserFactory, _results, externalDialoguePropertiesReference, location + ".externalDialoguePropertiesReference", objectType);
		addToResults(criterion, analyserFactory, _results, layout, location + ".layout", objectType);
		addToResults(criterion, analyserFactory, _results, pane, location + ".pane", objectType);
		addToResults(criterion, analyserFactory, _results, translationKey, location + ".translationKey", objectType);
		addToResults(criterion, analyserFactory, _results, clientRuleBook, location + ".clientRuleBook", objectType);
		addToResults(criterion, analyserFactory, _results, rootLayoutContainer, location + ".rootLayoutContainer", objectType);
        
		return _results;
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.base.Definition#equals(java.lang.Object)
	 */
	public boolean equals(Object obj)
	{
		// Equality and hashing are both delegated to the superclass, so they stay consistent with
		// each other, and none of the Form fields above affect either.
		return super.equals(obj);
	}

	/* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return super.hashCode();
    }
    
	// Scripting methods and fields
	public static String getESClassname() { return esClassname; }
	/**
	 * The name this class has for scripting is fixed here and returned by getESClassname.
	 */
	private static final String esClassname = "GTForm";
	/**
	 * No code in this class adds to this set. esHasClassMethod checks it first and then asks the
	 * superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();
	/**
	 * A method name counts as present if this class or any superclass lists it, so subclasses only
	 * add names and never hide inherited ones.
	 */
	public boolean esHasClassMethod(String _method) { return esClassMethodParams.contains(_method) || super.esHasClassMethod(_method); }
	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esCFCURRENTString = "CURRENT";
	/**
	 * Each hash is String.hashCode() of its constant, computed once when the class loads. It is
	 * therefore equal to the hashCode of any equal string given at run time.
	 */
	public static final int    esCFCURRENTHash = esCFCURRENTString.hashCode();
	public boolean esHasInstanceMethod(String _method) 
	{ return esInstanceMethodParams.contains(_method) || super.esHasInstanceMethod(_method); }
	public static final String esIMpopupString = "popup";
	public static final int    esIMpopupHash = esIMpopupString.hashCode();
	public static final String esIMpopdownString = "popdown";
	public static final int    esIMpopdownHash = esIMpopdownString.hashCode();
	public static final String esIMclearString = "clear";
	public static final int    esIMclearHash = esIMclearString.hashCode();
	public static final String esIMrefreshString = "refresh";
	public static final int    esIMrefreshHash = esIMrefreshString.hashCode();
	public static final String esIMlowerString = "lower";
	public static final int    esIMlowerHash = esIMlowerString.hashCode();
	public static final String esIMraiseString = "raise";
	public static final int    esIMraiseHash = esIMraiseString.hashCode();
	public static final String esIMgetInputStatusString = "getInputStatus";
	public static final int    esIMgetInputStatusHash = esIMgetInputStatusString.hashCode();
	public static final String esIMsetInputStatusString = "setInputStatus";
	public static final int    esIMsetInputStatusHash = esIMsetInputStatusString.hashCode();
	public static final String esIMresetInputStatusString = "resetInputStatus";
	public static final int    esIMresetInputStatusHash = esIMresetInputStatusString.hashCode();
	public static final String esIMgetStateString = "getState";
	public static final int    esIMgetStateHash = esIMgetStateString.hashCode();
	public static final String esIMsetAttributeString = "setAttribute";
	public static final int    esIMsetAttributeHash = esIMsetAttributeString.hashCode();
	public static final String esIMsetRepresentationParameterString = "setRepresentationParameter";
	public static final int    esIMsetRepresentationParameterHash = esIMsetRepresentationParameterString.hashCode();
	public static final String esIMsetShortTitleString = "setShortTitle";
	public static final int    esIMsetShortTitleHash = esIMsetShortTitleString.hashCode();
	public static final String esIMenableAllString = "enableAll";
	public static final int    esIMenableAllHash = esIMenableAllString.hashCode();
	public static final String esIMdisableAllString = "disableAll";
	public static final int    esIMdisableAllHash = esIMdisableAllString.hashCode();
	public static final String esIMgetComponentsString = "getComponents";
	public static final int    esIMgetComponentsHash = esIMgetComponentsString.hashCode();
	public static final String esIMgetDialogueExtensionString = "getDialogueExtension";
	public static final int    esIMgetDialogueExtensionHash = esIMgetDialogueExtensionString.hashCode();
	public static final String esIMsetLayoutGroupStateString = "setLayoutGroupState";
	public static final int    esIMsetLayoutGroupStateHash = esIMsetLayoutGroupStateString.hashCode();
	public static final String esIMgetLayoutGroupStateString = "getLayoutGroupState";
	public static final int    esIMgetLayoutGroupStateHash = esIMgetLayoutGroupStateString.hashCode();
	public static final String esIMcheckRequiredFieldsString = "checkRequiredFields";
	public static final int    esIMcheckRequiredFieldsHash = esIMcheckRequiredFieldsString.hashCode();
	
	static {
		// The sets and strings are declared above this block, so they are already initialised when
		// it runs. The block registers twenty instance method names; "CURRENT" is not among them,
		// so esHasInstanceMethod("CURRENT") depends on the superclass.
		esInstanceMethodParams.add(esIMpopupString);
		esInstanceMethodParams.add(esIMpopdownString);
		esInstanceMethodParams.add(esIMclearString);
		esInstanceMethodParams.add(esIMrefreshString);
		esInstanceMethodParams.add(esIMlowerString);
		esInstanceMethodParams.add(esIMraiseString);
		esInstanceMethodParams.add(esIMgetInputStatusString);
		esInstanceMethodParams.add(esIMsetInputStatusString);
		esInstanceMethodParams.add(esIMresetInputStatusString);
		esInstanceMethodParams.add(esIMgetStateString);
		esInstanceMethodParams.add(esIMsetAttributeString);
		esInstanceMethodParams.add(esIMsetRepresentationParameterString);
		esInstanceMethodParams.add(esIMsetShortTitleString);
		esInstanceMethodParams.add(esIMenableAllString);
		esInstanceMethodParams.add(esIMdisableAllString);
		esInstanceMethodParams.add(esIMgetComponentsString);
		esInstanceMethodParams.add(esIMgetDialogueExtensionString);
		esInstanceMethodParams.add(esIMsetLayoutGroupStateString);
		esInstanceMethodParams.add(esIMgetLayoutGroupStateString);
		esInstanceMethodParams.add(esIMcheckRequiredFieldsString);
	}


	// Simple fields
	private boolean closable = false;
	/**
	 * Each *_BIT constant is a distinct single bit, so several can be combined with | and tested
	 * with &. For example, MODAL_BIT | CENTRED_BIT is 0x5, and (0x5 & CENTRED_BIT) != 0 is true.
	 */
	public static final int CLOSABLE_BIT = 0x100;
	public boolean getClosable() { return closable; }
	public void setClosable(boolean _closable) { closable = _closable; }
	
	private boolean modal = false;
	public static final int MODAL_BIT = 0x1;
	public boolean getModal() { return modal; }
	public void setModal(boolean _modal) { modal = _modal; }
	
	/**
	 * A form is centred unless its XML says centred="false", because this default applies whenever
	 * the attribute is missing.
	 */
	private boolean centred = true;
	public static final int CENTRED_BIT = 0x4;
	public boolean getCentred() { return centred; }
	public void setCentred(boolean _centred) { centred = _centred; }
	
	private boolean screenRelative = false;
	public static final int SCREENRELATIVE_BIT = 0x8;
	public boolean getScreenRelative() { return screenRelative; }
	public void setScreenRelative(boolean _screenRelative) { screenRelative = _screenRelative; }
	
	private boolean lockOnAction = false;
	public static final int LOCKONACTION_BIT = 0x10;
	public boolean getLockOnAction() { return lockOnAction; }
	public void setLockOnAction(boolean _lockOnAction) { lockOnAction = _lockOnAction; }
	
	private boolean lockAll = false;
	public static final int LOCKALL_BIT = 0x20;
	public boolean getLockAll() { return lockAll; }
	public void setLockAll(boolean _lockAll) { lockAll = _lockAll; }
	
	private boolean iconisable = false;
	public static final int ICONISABLE_BIT = 0x80;
	public boolean getIconisable() { return iconisable; }
	public void setIconisable(boolean _iconisable) { iconisable = _iconisable; }
	
	/**
	 * Hints are shown by default, the same way as centred, maximisable, resizable, restorable and
	 * staticForm; the other flags default to false.
	 */
	private boolean showHints = true;
	public static final int SHOWHINTS_BIT = 0x200;
	public boolean getShowHints() { return showHints; }
	public void setShowHints(boolean _showHints) { showHints = _showHints; }
	
	private boolean stayUp = false;
	public static final int STAYUP_BIT = 0x400;
	public boolean getStayUp() { return stayUp; }
	public void setStayUp(boolean _stayUp) { stayUp = _stayUp; }
	
	private boolean maximisable = true;
	public static final int MAXIMISABLE_BIT = 0x2000;
	public boolean getMaximisable() { return maximisable; }
	public void setMaximisable(boolean _maximisable) { maximisable = _maximisable; }
	
	private boolean resizable = true;
	public static final int RESIZABLE_BIT = 0x4000;
	public boolean getResizable() { return resizable; }
	public void setResizable(boolean _resizable) { resizable = _resizable; }
	
	private boolean maximiseOnStart = false;
	public static final int MAXIMISEONSTART_BIT = 0x8000;
	public boolean getMaximiseOnStart() { return maximiseOnStart; }
	public void setMaximiseOnStart(boolean _maximiseOnStart) { maximiseOnStart = _maximiseOnStart; }
	
	private boolean minimiseOnStart = false;
	public static final int MINIMISEONSTART_BIT = 0x10000;
	public boolean getMinimiseOnStart() { return minimiseOnStart; }
	public void setMinimiseOnStart(boolean _minimiseOnStart) { minimiseOnStart = _minimiseOnStart; }
	
	private boolean restorable = true;
	public static final int RESTORABLE_BIT = 0x20000;
	public boolean getRestorable() { return restorable; }
	public void setRestorable(boolean _restorable) { restorable = _restorable; }
	
	private boolean naturalSizeTabImage = false;
	public static final int NATURALSIZETABIMAGE_BIT = 0x40000;
	public boolean getNaturalSizeTabImage() { return naturalSizeTabImage; }
	public void setNaturalSizeTabImage(boolean _naturalSizeTabImage) { naturalSizeTabImage = _naturalSizeTabImage; }
	
	private boolean autoSizePopupWidth = false;
	public static final int AUTOSIZEPOPUPWIDTH_BIT = 0x80000;
	public boolean getAutoSizePopupWidth() { return autoSizePopupWidth; }
	public void setAutoSizePopupWidth(boolean _autoSizePopupWidth) { autoSizePopupWidth = _autoSizePopupWidth; }
	
	private boolean autoSizePopupHeight = false;
	public static final int AUTOSIZEPOPUPHEIGHT_BIT = 0x100000;
	public boolean getAutoSizePopupHeight() { return autoSizePopupHeight; }
	public void setAutoSizePopupHeight(boolean _autoSizePopupHeight) { autoSizePopupHeight = _autoSizePopupHeight; }
	
	/**
	 * events is 0 unless the XML gives a value. It is always written out, even when it is 0.
	 */
	private long events;
	public long getEvents() { return events; }
	public void setEvents(long _events) { events = _events; }
	
	// Elements that occur an array of times
	private RepresentationReference[] representationss;
	/**
	 * @return an array of Representations objects.
	 */
	public              RepresentationReference[] getRepresentationss() { return representationss; }
	/**
	 * The given array is stored as it is, not copied, so later changes the caller makes to it show
	 * up in this form.
	 */
	public              void setRepresentationss(RepresentationReference[] _representationss) { representationss = _representationss; }
	public             IRepresentationReference[] getIRepresentationss() { return getRepresentationss(); }
	
	
	/**
	 * The new array replaces any existing representations and holds only nulls until the caller
	 * fills every slot, because getElementContents does not skip null entries.
	 */
	public RepresentationReference[] newRepresentationss(int _size) 
	{
		 representationss = new RepresentationReference[_size];
		 return representationss;
	}
	
	/**
	 * Add a Representations to the Representationss objects.
	 * @param _addThis - Representations instance to add
	 * @see RepresentationReference 
	 */
	public  void addRepresentations(RepresentationReference _addThis)
	{
		// Each add allocates an array one longer and copies the old one into it, so n calls do
		// O(n²) copying. With two entries, for example, a length-3 array is made, both are copied
		// and the new one goes at index 2.
		RepresentationReference[] na;
		if (representationss == null) {
			na = new RepresentationReference[1];
		}
		else {
			na = new RepresentationReference[representationss.length + 1];
			System.arraycopy(representationss, 0, na, 0, representationss.length);
		}
		representationss = na;
		representationss[representationss.length-1] = _addThis;
	}
	
	public RepresentationReference getRepresentations(int _n)
	{
		// There is no bounds or null check, so a bad index throws ArrayIndexOutOfBoundsException,
		// and a null array throws NullPointerException.
		return representationss[_n];
	}

	public IRepresentationReference getIRepresentations(int _n)
	{
		return getRepresentations(_n);
	}


	/**
	 * Remove a Representations from the Representationss objects.
	 * @param _removeThis - Representations instance to remove
	 * @see RepresentationReference 
	 */
	public  void removeRepresentations(RepresentationReference _removeThis)
	{
		// Removal goes through a Vector so Vector.remove(Object) can find the entry with equals().
		// Only the first matching entry is removed, and if none matches, an equal new array is
		// built anyway.
		Vector v = new Vector();
		if (representationss != null)
		{
			for (int i = 0; i < representationss.length; i++)
				v.addElement(representationss[i]);
		}
		// A null array counts as empty here, so removing from a form with no array leaves it with
		// a zero-length array, not null.
		v.remove(_removeThis);
		representationss = new RepresentationReference[0];
		representationss = (RepresentationReference[])  v.toArray(representationss);
	}

	/**
	 * Replace an existing Representations in the Representationss objects.
	 * @param _n index of item to replace
	 * @param _replaceWithThis RepresentationReference instance to replace existing
	 * @see RepresentationReference
	 */
	public  void setRepresentations(int _n, RepresentationReference _replaceWithThis)
	{
		// This replaces the slot in the existing array, so any form sharing that array through
		// copyFrom or cloneShallow sees the change too.
		representationss[_n] = _replaceWithThis;
	}

	public int getNumberRepresentationss() {
		// A null array gives 0, so callers can loop on this count without checking for null first.
		return representationss != null ? representationss.length : 0;
	}
	
	/**
	 * At most one script text catalogue reference is kept. The DOM constructor keeps the last such
	 * child it sees.
	 */
	private ScriptTextCatalogueReference scriptTextCatalogueReference;
	/**
	 * @return a ScriptTextCatalogueReference object.
	 */
	public ScriptTextCatalogueReference getScriptTextCatalogueReference() { return scriptTextCatalogueReference; }
	public void setScriptTextCatalogueReference(ScriptTextCatalogueReference _scriptTextCatalogueReference) { scriptTextCatalogueReference = _scriptTextCatalogueReference; }
	public IScriptTextCatalogueReference getIScriptTextCatalogueReference() { return getScriptTextCatalogueReference(); }

	// Elements that occur an array of times
	private Layer[] layers;
	/**
	 * @return an array of Layer objects.
	 */
	public              Layer[] getLayers() { return layers; }
	public              void setLayers(Layer[] _layers) { layers = _layers; }
	public             ILayer[] getILayers() { return getLayers(); }
	
	
	/**
	 * A new array replaces the current layers outright, and every slot holds null until filled.
	 */
	public Layer[] newLayers(int _size) 
	{
		 layers = new Layer[_size];
		 return layers;
	}
	
	/**
	 * Add a Layer to the Layers objects.
	 * @param _addThis - Layer instance to add
	 * @see Layer 
	 */
	public  void addLayer(Layer _addThis)
	{
		// This grows the array the same way as addRepresentations, so after three adds to an empty
		// form, getNumberLayers() returns 3.
		Layer[] na;
		if (layers == null) {
			na = new Layer[1];
		}
		else {
			na = new Layer[layers.length + 1];
			System.arraycopy(layers, 0, na, 0, layers.length);
		}
		layers = na;
		layers[layers.length-1] = _addThis;
	}
	
	public Layer getLayer(int _n)
	{
		return layers[_n];
	}

	public ILayer getILayer(int _n)
	{
		return getLayer(_n);
	}


	/**
	 * Remove a Layer from the Layers objects.
	 * @param _removeThis - Layer instance to remove
	 * @see Layer 
	 */
	public  void removeLayer(Layer _removeThis)
	{
		Vector v = new Vector();
		if (layers != null)
		{
			for (int i = 0; i < layers.length; i++)
				v.addElement(layers[i]);
		}
		// When the same Layer object is held twice, only the first occurrence is removed, so the
		// count drops by one, not by two.
		v.remove(_removeThis);
		layers = new Layer[0];
		layers = (Layer[])  v.toArray(layers);
	}

	/**
	 * Replace an existing Layer in the Layers objects.
	 * @param _n index of item to replace
	 * @param _replaceWithThis Layer instance to replace existing
	 * @see Layer
	 */
	public  void setLayer(int _n, Layer _replaceWithThis)
	{
		// The slot must already exist; use addLayer to grow the array.
		layers[_n] = _replaceWithThis;
	}

	public int getNumberLayers() {
		return layers != null ? layers.length : 0;
	}
	
	// Elements that occur an array of times
	private FormItem[] items;
	/**
	 * @return an array of Item objects.
	 */
	public              FormItem[] getItems() { return items; }
	public              void setItems(FormItem[] _items) { items = _items; }
	public             IFormItem[] getIItems() { return getItems(); }
	
	
	/**
	 * This resets the items; slots stay null until set with setItem.
	 */
	public FormItem[] newItems(int _size) 
	{
		 items = new FormItem[_size];
		 return items;
	}
	
	/**
	 * Add a Item to the Items objects.
	 * @param _addThis - Item instance to add
	 * @see FormItem 
	 */
	public  void addItem(FormItem _addThis)
	{
		FormItem[] na;
		// A null array is treated as empty, so the first addItem on a form made with the
		// no-argument constructor gives a one-element array.
		if (items == null) {
			na = new FormItem[1];
		}
		else {
			na = new FormItem[items.length + 1];
			System.arraycopy(items, 0, na, 0, items.length);
		}
		items = na;
		items[items.length-1] = _addThis;
	}
	
	public FormItem getItem(int _n)
	{
		return items[_n];
	}

	public IFormItem getIItem(int _n)
	{
		return getItem(_n);
	}


	/**
	 * Remove a Item from the Items objects.
	 * @param _removeThis - Item instance to remove
	 * @see FormItem 
	 */
	public  void removeItem(FormItem _removeThis)
	{
		Vector v = new Vector();
		if (items != null)
		{
			for (int i = 0; i < items.length; i++)
				v.addElement(items[i]);
		}
		// Matching uses the equals method of the held objects, so an item that is equal but not
		// the same object can also be removed.
		v.remove(_removeThis);
		items = new FormItem[0];
		items = (FormItem[])  v.toArray(items);
	}

	/**
	 * Replace an existing Item in the Items objects.
	 * @param _n index of item to replace
	 * @param _replaceWithThis Item instance to replace existing
	 * @see FormItem
	 */
	public  void setItem(int _n, FormItem _replaceWithThis)
	{
		items[_n] = _replaceWithThis;
	}

	public int getNumberItems() {
		return items != null ? items.length : 0;
	}
	
	// Elements that occur an array of times
	private TabOrder[] tabOrders;
	/**
	 * @return an array of TabOrder objects.
	 */
	public              TabOrder[] getTabOrders() { return tabOrders; }
	public              void setTabOrders(TabOrder[] _tabOrders) { tabOrders = _tabOrders; }
	public             ITabOrder[] getITabOrders() { return getTabOrders(); }
	
	
	/**
	 * This replaces the tab orders with a fresh array of nulls of the given size.
	 */
	public TabOrder[] newTabOrders(int _size) 
	{
		 tabOrders = new TabOrder[_size];
		 return tabOrders;
	}
	
	/**
	 * Add a TabOrder to the TabOrders objects.
	 * @param _addThis - TabOrder instance to add
	 * @see TabOrder 
	 */
	public  void addTabOrder(TabOrder _addThis)
	{
		TabOrder[] na;
		if (tabOrders == null) {
			na = new TabOrder[1];
		}
		else {
			na = new TabOrder[tabOrders.length + 1];
			System.arraycopy(tabOrders, 0, na, 0, tabOrders.length);
		}
		tabOrders = na;
		tabOrders[tabOrders.length-1] = _addThis;
	}
	
	public TabOrder getTabOrder(int _n)
	{
		return tabOrders[_n];
	}

	public ITabOrder getITabOrder(int _n)
	{
		return getTabOrder(_n);
	}


	/**
	 * Remove a TabOrder from the TabOrders objects.
	 * @param _removeThis - TabOrder instance to remove
	 * @see TabOrder 
	 */
	public  void removeTabOrder(TabOrder _removeThis)
	{
		Vector v = new Vector();
		if (tabOrders != null)
		{
			for (int i = 0; i < tabOrders.length; i++)
				v.addElement(tabOrders[i]);
		}
		// Removal keeps the order of the remaining tab orders, because the Vector preserves their
		// original positions.
		v.remove(_removeThis);
		tabOrders = new TabOrder[0];
		tabOrders = (TabOrder[])  v.toArray(tabOrders);
	}

	/**
	 * Replace an existing TabOrder in the TabOrders objects.
	 * @param _n index of item to replace
	 * @param _replaceWithThis TabOrder instance to replace existing
	 * @see TabOrder
	 */
	public  void setTabOrder(int _n, TabOrder _replaceWithThis)
	{
		tabOrders[_n] = _replaceWithThis;
	}

	public int getNumberTabOrders() {
		return tabOrders != null ? tabOrders.length : 0;
	}
	
	/**
	 * These single-valued children, like the others, are shared by reference after copyFrom and
	 * are written only when not null.
	 */
	private DialogueExtension dialogueExtension;
	/**
	 * @return a DialogueExtension object.
	 */
	public DialogueExtension getDialogueExtension() { return dialogueExtension; }
	public void setDialogueExtension(DialogueExtension _dialogueExtension) { dialogueExtension = _dialogueExtension; }
	public IDialogueExtension getIDialogueExtension() { return getDialogueExtension(); }

	/**
	 * This reference is filled from an ExternalDialoguePropertiesReference child of the XML and
	 * searched under the ".externalDialoguePropertiesReference" location.
	 */
	private ExternalDialoguePropertiesReference externalDialoguePropertiesReference;
	/**
	 * @return a ExternalDialoguePropertiesReference object.
	 */
	public ExternalDialoguePropertiesReference getExternalDialoguePropertiesReference() { return externalDialoguePropertiesReference; }
	public void setExternalDialoguePropertiesReference(ExternalDialoguePropertiesReference _externalDialoguePropertiesReference) { externalDialoguePropertiesReference = _externalDialoguePropertiesReference; }
	public IExternalDialoguePropertiesReference getIExternalDialoguePropertiesReference() { return getExternalDialoguePropertiesReference(); }

	/**
	 * FormLayout is tested before LayoutContainer when placing children, so a FormLayout child
	 * always lands here, not in rootLayoutContainer.
	 */
	private FormLayout layout;
	/**
	 * @return a FormLayout object.
	 */
	public FormLayout getLayout() { return layout; }
	public void setLayout(FormLayout _layout) { layout = _layout; }
	public IFormLayout getILayout() { return getLayout(); }

	// Elements that are single items of particular type
	private Pane pane;
	/**
	 * @return a Pane object.
	 */
	public Pane getPane() { return pane; }
	/**
	 * getPane() and setPane(Pane) use this single field, while the overloads that take an index
	 * use the separate panes array below.
	 */
	public void setPane(Pane _pane) { pane = _pane; }
	public IPane getIPane() { return getPane(); }

	private TranslationCatalogueKey translationKey;
	/**
	 * @return a TranslationCatalogueKey object.
	 */
	public TranslationCatalogueKey getTranslationKey() { return translationKey; }
	public void setTranslationKey(TranslationCatalogueKey _translationKey) { translationKey = _translationKey; }
	public ITranslationCatalogueKey getITranslationKey() { return getTranslationKey(); }

	// Elements that occur an array of times
	private Pane [] panes;
	/**
	 * @return an array of Pane objects.
	 */
	public Pane [] getPanes() { return panes; }
	public void setPanes(Pane [] _panes) { panes = _panes; }
	public IPane[] getIPanes() { return getPanes(); }

	/**
	 * This allocates the panes array, which is kept apart from the single pane field read from the
	 * XML.
	 */
	public Pane[] newPanes(int size) {
		panes = new Pane[size];
		return panes;
	}
	
	public void addPane(Pane _addThis) 
	{
		Pane na[];
		if (panes == null) 
		{
			na = new Pane[1];
		}
		else
		{
			na = new Pane[panes.length + 1];
			System.arraycopy(panes, 0, na, 0, panes.length);
		}
		panes = na;
		panes[panes.length - 1] = _addThis;
	}
	
	/**
	 * This reads from the panes array, not from the pane field, so getPane(0) and getPane() may
	 * return different objects.
	 */
	public Pane getPane(int _n) 
	{
		return panes[_n];
	}

	public IPane getIPane(int _n) 
	{
		return getPane(_n);
	}
	
	
	public void removePane(Pane _removeThis)
	{
		Vector v = new Vector();
		if (panes != null) 
		{
			for (int i = 0; i < panes.length; i ++)
			{
				v.addElement(panes[i]);
			}
		}
		v.remove(_removeThis);
		panes = new Pane[0];
		panes = (Pane[]) v.toArray(panes);
	}
	
	/**
	 * This overload writes into the panes array at an existing index and does not touch the single
	 * pane field.
	 */
	public void setPane(int _index, Pane _pane)
	{
		panes[_index] = _pane;
	}

	public int getNumberPanes() { return panes != null ? panes.length : 0; }

	private ClientRuleBook clientRuleBook;
	/**
	 * @return a ClientRuleBook object.
	 */
	public ClientRuleBook getClientRuleBook() { return clientRuleBook; }
	public void setClientRuleBook(ClientRuleBook _clientRuleBook) { clientRuleBook = _clientRuleBook; }
	public IClientRuleBook getIClientRuleBook() { return getClientRuleBook(); }

	private LayoutContainer rootLayoutContainer;
	/**
	 * @return a LayoutContainer object.
	 */
	public LayoutContainer getRootLayoutContainer() { return rootLayoutContainer; }
	public void setRootLayoutContainer(LayoutContainer _rootLayoutContainer) { rootLayoutContainer = _rootLayoutContainer; }
	public ILayoutContainer getIRootLayoutContainer() { return getRootLayoutContainer(); }

	/**
	 * A form is static unless its XML gives staticForm="false", because this default applies when
	 * the attribute is missing.
	 */
	private boolean staticForm = true;
	public boolean getStaticForm() {return staticForm;}
	public void setStaticForm(boolean staticForm) {this.staticForm=staticForm;}
	
	// Static fields
	public static final int  TITLEALIGNMENT_DUMMY = 0;
	/**
	 * Each TITLEALIGNMENT value is the index of its name in TITLEALIGNMENT_ENUMS, so
	 * TITLEALIGNMENT_CENTRE (2) matches "CENTRE".
	 */
	public static final int  TITLEALIGNMENT_LEFT = 1;
	public static final int  TITLEALIGNMENT_CENTRE = 2;
	public static final int  TITLEALIGNMENT_RIGHT = 3;
	/**
	 * The UNITS values are also array indices: UNITS_CM 0 is "CM", UNITS_IN 1 is "IN", and
	 * UNITS_PIXELS 2 is "PIXELS".
	 */
	public static final int  UNITS_CM = 0;
	public static final int  UNITS_IN = 1;
	public static final int  UNITS_PIXELS = 2;


	// Enumerations
	private static final String[] TITLEALIGNMENT_ENUMS = { "DUMMY",  "LEFT",  "CENTRE",  "RIGHT" };
	/**
	 * A linear search with exact, case-sensitive String.equals. "CENTRE" gives 2, "centre" gives
	 * -1, and a null argument throws NullPointerException.
	 */
	public static int convertEnumForTitleAlignment(String _s)  {
		for (int i = 0; i < TITLEALIGNMENT_ENUMS.length; i++) {
			if (_s.equals(TITLEALIGNMENT_ENUMS[i]))
				return i;
		}
		return -1;
	}

	/**
	 * An out-of-range index falls back to 0, so a value of -1 from a failed parse is written back
	 * as "DUMMY". A titleAlignment read as "Centre" therefore comes back out as "DUMMY".
	 */
	public static String getStringEnumForTitleAlignment(int _n)  {
		if (_n < 0 || _n >= TITLEALIGNMENT_ENUMS.length) 
			_n = 0;
		return TITLEALIGNMENT_ENUMS[_n];
	}

	/**
	 * The same approach is used for units. The order of this array must stay in step with the
	 * UNITS_* constants.
	 */
	private static final String[] UNITS_ENUMS = { "CM",  "IN",  "PIXELS" };
	/**
	 * An unknown units string such as "px" gives -1, which getStringEnumForUnits later writes out
	 * as "CM".
	 */
	public static int convertEnumForUnits(String _s)  {
		for (int i = 0; i < UNITS_ENUMS.length; i++) {
			if (_s.equals(UNITS_ENUMS[i]))
				return i;
		}
		return -1;
	}

	/**
	 * An index outside 0..2 is written as "CM", the first entry.
	 */
	public static String getStringEnumForUnits(int _n)  {
		if (_n < 0 || _n >= UNITS_ENUMS.length) 
			_n = 0;
		return UNITS_ENUMS[_n];
	}
	// Locale class
	public class Locale
	extends TypeDefinition.Locale implements Serializable, IForm.ILocale
	{
		
		// Constructors
		public Locale() {super(); }

		/**
		 * Each attribute that is present both sets its field and records memberSet(name, true).
		 * populateLocale checks that flag to decide whether a variant keeps its own value or takes
		 * its parent's.
		 */
		public Locale(Node _node, Converter _converter) {
		    super(_node, _converter);

		    // Get the attributes
		    NamedNodeMap attrs = _node.getAttributes();
		    Node attr = null;
			// The locale name itself goes through setLocaleString and is not recorded with
			// memberSet.
			attr = attrs.getNamedItem("locale");
			if (attr != null) setLocaleString(attr.getNodeValue());
			attr = attrs.getNamedItem("title");
			// The order of these reads does not matter, because each attribute sets only its own
			// field and flag.
			if (attr != null)
			{
				this.title = attr.getNodeValue();
				memberSet("title", true);
			}
			attr = attrs.getNamedItem("shortTitle");
			if (attr != null)
			{
				this.shortTitle = attr.getNodeValue();
				memberSet("shortTitle", true);
			}
			attr = attrs.getNamedItem("tabImage");
			if (attr != null)
			{
				this.tabImage = attr.getNodeValue();
				memberSet("tabImage", true);
			}
			attr = attrs.getNamedItem("tabSelectedImage");
			if (attr != null)
			{
				this.tabSelectedImage = attr.getNodeValue();
				memberSet("tabSelectedImage", true);
			}
			attr = attrs.getNamedItem("tabDisabledImage");
			if (attr != null)
			{
				this.tabDisabledImage = attr.getNodeValue();
				memberSet("tabDisabledImage", true);
			}
			attr = attrs.getNamedItem("useTabImage");
			if (attr != null)
			{
				this.useTabImage = Boolean.valueOf(attr.getNodeValue()).booleanValue();
				memberSet("useTabImage", true);
			}
			attr = attrs.getNamedItem("iconSource");
			if (attr != null)
			{
				this.iconSource = attr.getNodeValue();
				memberSet("iconSource", true);
			}
			attr = attrs.getNamedItem("iconSourceSelected");
			if (attr != null)
			{
				this.iconSourceSelected = attr.getNodeValue();
				memberSet("iconSourceSelected", true);
			}
			attr = attrs.getNamedItem("iconSourceDisabled");
			if (attr != null)
			{
				this.iconSourceDisabled = attr.getNodeValue();
				memberSet("iconSourceDisabled", true);
			}
			attr = attrs.getNamedItem("padding");
			if (attr != null)
			{
				// Integer.parseInt throws on non-numeric text, which stops the locale from being
				// built. The same holds for xCoord, yCoord, width and height.
				this.padding = Integer.parseInt(attr.getNodeValue());
				memberSet("padding", true);
			}
			attr = attrs.getNamedItem("titleAlignment");
			if (attr != null)
			{
				// An unknown name is stored as -1 and still flagged as set, so populateLocale will
				// not replace it with the parent's alignment.
				this.titleAlignment = convertEnumForTitleAlignment(attr.getNodeValue());
				memberSet("titleAlignment", true);
			}
			attr = attrs.getNamedItem("useTabButton");
			if (attr != null)
			{
				this.useTabButton = Boolean.valueOf(attr.getNodeValue()).booleanValue();
				memberSet("useTabButton", true);
			}
			attr = attrs.getNamedItem("tabButtonHintText");
			if (attr != null)
			{
				this.tabButtonHintText = attr.getNodeValue();
				memberSet("tabButtonHintText", true);
			}
			attr = attrs.getNamedItem("tabButtonCSSClass");
			if (attr != null)
			{
				this.tabButtonCSSClass = attr.getNodeValue();
				memberSet("tabButtonCSSClass", true);
			}
			attr = attrs.getNamedItem("tabButtonImage");
			if (attr != null)
			{
				this.tabButtonImage = attr.getNodeValue();
				memberSet("tabButtonImage", true);
			}
			attr = attrs.getNamedItem("tabButtonRolloverImage");
			if (attr != null)
			{
				this.tabButtonRolloverImage = attr.getNodeValue();
				memberSet("tabButtonRolloverImage", true);
			}
			attr = attrs.getNamedItem("tabButtonMnemonic");
			if (attr != null)
			{
				this.tabButtonMnemonic = attr.getNodeValue();
				memberSet("tabButtonMnemonic", true);
			}
			attr = attrs.getNamedItem("backgroundImage");
			if (attr != null)
			{
				this.backgroundImage = attr.getNodeValue();
				memberSet("backgroundImage", true);
			}
			attr = attrs.getNamedItem("xCoord");
			if (attr != null)
			{
				this.xCoord = Integer.parseInt(attr.getNodeValue());
				memberSet("xCoord", true);
			}
			attr = attrs.getNamedItem("yCoord");
			if (attr != null)
			{
				this.yCoord = Integer.parseInt(attr.getNodeValue());
				memberSet("yCoord", true);
			}
			attr = attrs.getNamedItem("width");
			if (attr != null)
			{
				this.width = Integer.parseInt(attr.getNodeValue());
				memberSet("width", true);
			}
			attr = attrs.getNamedItem("height");
			if (attr != null)
			{
				this.height = Integer.parseInt(attr.getNodeValue());
				memberSet("height", true);
			}
			attr = attrs.getNamedItem("units");
			if (attr != null)
			{
				// An unknown units string is stored as -1 and flagged as set, just like
				// titleAlignment.
				this.units = convertEnumForUnits(attr.getNodeValue());
				memberSet("units", true);
			}
			attr = attrs.getNamedItem("scriptText");
			if (attr != null)
			{
				this.scriptText = attr.getNodeValue();
				memberSet("scriptText", true);
			}
			attr = attrs.getNamedItem("formClassName");
			if (attr != null)
			{
				this.formClassName = attr.getNodeValue();
				memberSet("formClassName", true);
			}

			// Child elements here are resolved through the same cache-then-converter steps as in
			// the Form constructor.
			for (Node child = _node.getFirstChild(); child != null; child = child.getNextSibling()) {
				String nodeName = child.getNodeName();
				// Nested "_loc" children are variants, which buildLocale builds, so they are
				// skipped here rather than turned into objects.
				if (nodeName.endsWith("_loc")) continue;
				if (nodeName.charAt(0) != '#') 
				{
					// Where did this object come from ?
				    Object obj = getConverted(child);
				    if (obj == null)
				    {
				        // If it was not read from XMI file in stream then fetch
				        obj = _converter.elementToObject(nodeName, child);
				        putConverted(child, obj);
				    }
				    // It wasn't a known object type so should really be a tag
				    if (obj == null || !(obj instanceof Definition)) 
				    {
					    // The "Locale$" prefix and Locale.class have the same role as "Form$" and
					    // Form.class in the outer constructor, but for tags nested in a locale.
					    nodeName = "Locale$" + nodeName;
			 		    if (obj == null)
			 		    {
			 		        // This instance is passed as the context, so any nested object is
			 		        // built inside this locale and not in the enclosing form.
			 		        obj = _converter.elementToNestedObject(this, Locale.class, nodeName, child);
					        putConverted(child, obj);
					    }
				    }

					// Place in appropriate place	
					if (obj instanceof FontTagReference) {
						// Each of the four object kinds is flagged with memberSet, so a variant
						// that has its own font keeps it during populateLocale.
						font = (FontTagReference) obj;
						memberSet("font", true);
						continue;
					  }
					if (obj instanceof ForegroundColour) {
						foreground = (ForegroundColour) obj;
						memberSet("foreground", true);
						continue;
					  }
					if (obj instanceof BackgroundColour) {
						background = (BackgroundColour) obj;
						memberSet("background", true);
						continue;
					  }
					if (obj instanceof StyleObjectReference) {
						styleObjectRef = (StyleObjectReference) obj;
						memberSet("styleObjectRef", true);
						continue;
					  }
				}
		    }
		}
		
		/**
		 * Pushes inherited values down the variant tree. For each variant of topLocale, every member that
		 * the variant's own XML did not mark with memberSet is copied from topLocale. The same is then
		 * done for that variant's own variants. Primitive members such as padding, xCoord, units
		 * or useTabImage have no null fallback in their getters, so this copy is the only way a
		 * variant inherits them. topLocale and each of its variants must be Form.Locale instances, or the
		 * casts below fail.
		 */
		public void populateLocale(LocalisedData topLocale)
		{
		    super.populateLocale(topLocale);
		    
		    // Now any unprocessed elements then should get from their parents
	        int len = topLocale.getVariantsSize();
	        // When there are no variants, there is nothing to fill, and only the superclass step
	        // above has run.
	        if (len == 0) return;  // we must be the last node
	        
	        // Each variant is filled first and then used as the parent for its own variants, depth
	        // first. Values therefore pass down through every level: a title on the root reaches a
	        // grandchild that sets no title itself.
	        for (int i = 0; i < len; i++)
	        { 
	            // Both casts throw ClassCastException if the tree holds a LocalisedData that is
	            // not a Form.Locale.
	            Locale t = (Locale) topLocale;
	            Locale c = (Locale) t.getVariant(i);
	            // Values are read through t's getters, so a string t leaves null is itself taken
	            // from t's parent when one is set. With root title "Orders" and child shortTitle
	            // "Ord" only, the child ends up with title "Orders".
	            if (!c.isSet("title"))
	            {
	                // The copied value is stored without memberSet, so the variant still does not
	                // count as having set its own title.
	                c.setTitle(t.getTitle());
	            }
	            if (!c.isSet("shortTitle"))
	            {
	                c.setShortTitle(t.getShortTitle());
	            }
	            if (!c.isSet("tabImage"))
	            {
	                c.setTabImage(t.getTabImage());
	            }
	            if (!c.isSet("tabSelectedImage"))
	            {
	                c.setTabSelectedImage(t.getTabSelectedImage());
	            }
	            if (!c.isSet("tabDisabledImage"))
	            {
	                c.setTabDisabledImage(t.getTabDisabledImage());
	            }
	            if (!c.isSet("useTabImage"))
	            {
	                c.setUseTabImage(t.getUseTabImage());
	            }
	            if (!c.isSet("iconSource"))
	            {
	                c.setIconSource(t.getIconSource());
	            }
	            if (!c.isSet("iconSourceSelected"))
	            {
	                c.setIconSourceSelected(t.getIconSourceSelected());
	            }
	            if (!c.isSet("iconSourceDisabled"))
	            {
	                c.setIconSourceDisabled(t.getIconSourceDisabled());
	            }
	            if (!c.isSet("padding"))
	            {
	                c.setPadding(t.getPadding());
	            }
	            if (!c.isSet("titleAlignment"))
	            {
	                c.setTitleAlignment(t.getTitleAlignment());
	            }
	            if (!c.isSet("useTabButton"))
	            {
	                c.setUseTabButton(t.getUseTabButton());
	            }
	            if (!c.isSet("tabButtonHintText"))
	            {
	                c.setTabButtonHintText(t.getTabButtonHintText());
	            }
	            if (!c.isSet("tabButtonCSSClass"))
	            {
	                c.setTabButtonCSSClass(t.getTabButtonCSSClass());
	            }
	            if (!c.isSet("tabButtonImage"))
	            {
	                c.setTabButtonImage(t.getTabButtonImage());
	            }
	            if (!c.isSet("tabButtonRolloverImage"))
	            {
	                c.setTabButtonRolloverImage(t.getTabButtonRolloverImage());
	            }
	            if (!c.isSet("tabButtonMnemonic"))
	            {
	                c.setTabButtonMnemonic(t.getTabButtonMnemonic());
	            }
	            if (!c.isSet("backgroundImage"))
	            {
	                c.setBackgroundImage(t.getBackgroundImage());
	            }
	            if (!c.isSet("font"))
	            {
	                c.setFont(t.getFont());
	            }
	            if (!c.isSet("foreground"))
	            {
	                c.setForeground(t.getForeground());
	            }
	            if (!c.isSet("background"))
	            {
	                c.setBackground(t.getBackground());
	            }
	            if (!c.isSet("xCoord"))
	            {
	                c.setXCoord(t.getXCoord());
	            }
	            if (!c.isSet("yCoord"))
	            {
	                c.setYCoord(t.getYCoord());
	            }
	            if (!c.isSet("width"))
	            {
	                c.setWidth(t.getWidth());
	            }
	            if (!c.isSet("height"))
	            {
	                c.setHeight(t.getHeight());
	            }
	            if (!c.isSet("units"))
	            {
	                c.setUnits(t.getUnits());
	            }
	            if (!c.isSet("styleObjectRef"))
	            {
	                c.setStyleObjectRef(t.getStyleObjectRef());
	            }
	            if (!c.isSet("scriptText"))
	            {
	                c.setScriptText(t.getScriptText());
	            }
	            if (!c.isSet("formClassName"))
	            {
	                c.setFormClassName(t.getFormClassName());
	            }
	            // Now get our child's children to populate as well
	            populateLocale(c);
	        }
		}
		
		/**
		 * This builds a tree of empty Locale objects with the same shape as from, one new child
		 * per variant, recursively. copyLocaleData needs that shape, because it reads
		 * getVariant(i) on this object for each variant of the source.
		 */
		public void createVariants (Locale from)
		{
			// Create an empty variant tree mirroring the source's variants
			int len = from.getVariantsSize(); 
			// A leaf source adds no variants, so newVariants is not called and this locale keeps
			// its existing variant storage.
			if (len == 0) return;
			// The variant storage is sized for len entries before the loop adds each new child
			// with addVariant.
			newVariants(len);
			for (int i = 0; i < len; i++)
			{
				Locale l = new Locale();
				addVariant(l);
				// The recursion continues only after l has been attached, so every level is in
				// place before its children are made.
				l.createVariants( (Locale) from.getVariant(i));
			}
		}
	
		/* (non-Javadoc)
		 * @see com.norlabex.common.bpd.base.TypeDefinition.Locale#copyLocaleData(com.norlabex.common.bpd.base.TypeDefinition.Locale)
		 */
		protected void copyLocaleData(Locale from)
		{
			// Values are read through the source's getters, so strings the source inherits from
			// its parent are stored here as this locale's own values.
			super.copyLocaleData(from);
			// Copy simple fields
			setTitle(from.getTitle());
			// These setters do not call memberSet, so the flags populateLocale reads are not set
			// by this copy.
			setShortTitle(from.getShortTitle());
			setTabImage(from.getTabImage());
			setTabSelectedImage(from.getTabSelectedImage());
			setTabDisabledImage(from.getTabDisabledImage());
			setUseTabImage(from.getUseTabImage());
			setIconSource(from.getIconSource());
			setIconSourceSelected(from.getIconSourceSelected());
			setIconSourceDisabled(from.getIconSourceDisabled());
			setPadding(from.getPadding());
			setTitleAlignment(from.getTitleAlignment());
			setUseTabButton(from.getUseTabButton());
			setTabButtonHintText(from.getTabButtonHintText());
			setTabButtonCSSClass(from.getTabButtonCSSClass());
			setTabButtonImage(from.getTabButtonImage());
			setTabButtonRolloverImage(from.getTabButtonRolloverImage());
			setTabButtonMnemonic(from.getTabButtonMnemonic());
			setBackgroundImage(from.getBackgroundImage());
			setFont(from.getFont());
			setForeground(from.getForeground());
			setBackground(from.getBackground());
			setXCoord(from.getXCoord());
			setYCoord(from.getYCoord());
			setWidth(from.getWidth());
			setHeight(from.getHeight());
			setUnits(from.getUnits());
			setStyleObjectRef(from.getStyleObjectRef());
			setScriptText(from.getScriptText());
			setFormClassName(from.getFormClassName());

			// This step needs the same variant shape on both sides. With fewer variants here than
			// in from, getVariant(i) reaches an index that has no entry.
			int len = from.getVariantsSize();
			for (int i = 0; i < len; i++)
			{
				Locale fromLocale = (Locale) from.getVariant(i);
				// Variants are matched by position, so the i-th source variant is copied into the
				// i-th target variant.
				Locale toLocale = (Locale) getVariant(i);
				toLocale.copyLocaleData(fromLocale);
			}
		}
		
		
		/* (non-Javadoc)
		 * Write the XMI element
		 */
		public Node getElementNode(Document doc)
		{
		    // The "Form_loc" name ends in "_loc", which is how the Form constructor routes these
		    // elements back to buildLocale when they are read again.
		    Element element = doc.createElement("Form_loc");
	        getElementContents(doc, element);
	        return element;
		} 
	
		/* (non-Javadoc)
		 * @see com.norlabex.common.bpd.base.TypeDefinition.Locale#getElementContents(org.w3c.dom.Document, org.w3c.dom.Element)
		 */
		protected void getElementContents(Document doc, Element element)
		{
	        // Attributes come from the fields, not the getters, so values this locale only
	        // inherits are not written again under it.
	        super.getElementContents(doc, element);
	        // A string attribute is left out when its field is null, so on reading it back the
	        // field stays null and again falls back to the parent.
	        if (title != null)
	        {
	            element.setAttribute("title",  title + "");
	        }
	        if (shortTitle != null)
	        {
	            element.setAttribute("shortTitle",  shortTitle + "");
	        }
	        if (tabImage != null)
	        {
	            element.setAttribute("tabImage",  tabImage + "");
	        }
	        if (tabSelectedImage != null)
	        {
	            element.setAttribute("tabSelectedImage",  tabSelectedImage + "");
	        }
	        if (tabDisabledImage != null)
	        {
	            element.setAttribute("tabDisabledImage",  tabDisabledImage + "");
	        }
	        // Boolean and int members are always written, including their defaults, because they
	        // have no null state to tell "not set" apart from a value.
	        element.setAttribute("useTabImage",  (useTabImage)+"");
	        if (iconSource != null)
	        {
	            element.setAttribute("iconSource",  iconSource + "");
	        }
	        if (iconSourceSelected != null)
	        {
	            element.setAttribute("iconSourceSelected",  iconSourceSelected + "");
	        }
	        if (iconSourceDisabled != null)
	        {
	            element.setAttribute("iconSourceDisabled",  iconSourceDisabled + "");
	        }
	        element.setAttribute("padding",  (padding)+"");
	        // A stored -1 from an unknown alignment is written as "DUMMY" by the fallback in
	        // getStringEnumForTitleAlignment.
	        element.setAttribute("titleAlignment", getStringEnumForTitleAlignment(titleAlignment));
	        element.setAttribute("useTabButton",  (useTabButton)+"");
	        if (tabButtonHintText != null)
	        {
	            element.setAttribute("tabButtonHintText",  tabButtonHintText + "");
	        }
	        if (tabButtonCSSClass != null)
	        {
	            element.setAttribute("tabButtonCSSClass",  tabButtonCSSClass + "");
	        }
	        if (tabButtonImage != null)
	        {
	            element.setAttribute("tabButtonImage",  tabButtonImage + "");
	        }
	        if (tabButtonRolloverImage != null)
	        {
	            element.setAttribute("tabButtonRolloverImage",  tabButtonRolloverImage + "");
	        }
	        if (tabButtonMnemonic != null)
	        {
	            element.setAttribute("tabButtonMnemonic",  tabButtonMnemonic + "");
	        }
	        if (backgroundImage != null)
	        {
	            element.setAttribute("backgroundImage",  backgroundImage + "");
	        }
	        // singleton element objects
	        if (font != null)
	        {
	            element.appendChild(font.getElementNode(doc));
	        }
	        if (foreground != null)
	        {
	            element.appendChild(foreground.getElementNode(doc));
	        }
	        if (background != null)
	        {
	            element.appendChild(background.getElementNode(doc));
	        }
	        // Coordinates and size are written as decimal text, which Integer.parseInt in the
	        // constructor reads back unchanged.
	        element.setAttribute("xCoord",  xCoord + "");
	        element.setAttribute("yCoord",  yCoord + "");
	        element.setAttribute("width",  width + "");
	        element.setAttribute("height",  height + "");
	        element.setAttribute("units", getStringEnumForUnits(units));
	        if (styleObjectRef != null)
	        {
	            element.appendChild(styleObjectRef.getElementNode(doc));
	        }
	        if (scriptText != null)
	        {
	            element.setAttribute("scriptText",  scriptText + "");
	        }
	        if (formClassName != null)
	        {
	            element.setAttribute("formClassName",  formClassName + "");
	        }
		}


		// Accessor	for this subclass
		public final Locale getFormVariant(int n) { return (Locale) getVariant(n); }
		/**
		 * The result of matchVariant is cast to this Locale type. A null result passes the cast
		 * and is returned as null.
		 */
		public final Locale matchFormVariant(String a) { return (Locale) matchVariant(a); }
		public final IForm.ILocale matchIFormVariant(String a) { return matchFormVariant(a); }
		/**
		 * Specify the type name of the element when written to XMI
		 */
		public String getTypeName() {
			// This matches the element name getElementNode uses for locales.
			return "Form_loc";
		}
		/* (non-Javadoc)
	     * @see com.norlabex.common.bpd.base.TypeDefinition#addAttributes(java.lang.StringBuffer)
	     */
	    protected void addAttributes(StringBuffer sb) 
	    {
	        // Strings, ints and booleans go through addAttribute overloads, while the two enums
	        // are written as names, never as numbers.
	        super.addAttributes(sb);

	        addAttribute(sb, "title",  title);
	        addAttribute(sb, "shortTitle",  shortTitle);
	        addAttribute(sb, "tabImage",  tabImage);
	        addAttribute(sb, "tabSelectedImage",  tabSelectedImage);
	        addAttribute(sb, "tabDisabledImage",  tabDisabledImage);
	        addAttribute(sb, "useTabImage",  useTabImage);
	        addAttribute(sb, "iconSource",  iconSource);
	        addAttribute(sb, "iconSourceSelected",  iconSourceSelected);
	        addAttribute(sb, "iconSourceDisabled",  iconSourceDisabled);
	        addAttribute(sb, "padding",  padding);
	        addAttribute(sb, "titleAlignment", getStringEnumForTitleAlignment(titleAlignment));
	        addAttribute(sb, "useTabButton",  useTabButton);
	        addAttribute(sb, "tabButtonHintText",  tabButtonHintText);
	        addAttribute(sb, "tabButtonCSSClass",  tabButtonCSSClass);
	        addAttribute(sb, "tabButtonImage",  tabButtonImage);
	        addAttribute(sb, "tabButtonRolloverImage",  tabButtonRolloverImage);
	        addAttribute(sb, "tabButtonMnemonic",  tabButtonMnemonic);
	        addAttribute(sb, "backgroundImage",  backgroundImage);
	        addAttribute(sb, "xCoord",  xCoord);
	        addAttribute(sb, "yCoord",  yCoord);
	        addAttribute(sb, "width",  width);
	        addAttribute(sb, "height",  height);
	        addAttribute(sb, "units", getStringEnumForUnits(units));
	        addAttribute(sb, "scriptText",  scriptText);
	        addAttribute(sb, "formClassName",  formClassName);
	    }
	    
	    
	    /**
	     * This routine always assumes that the other elements are complelety
	     * local to this object. This saves addition locale logic stuff.
	     */
	    protected void addElements(StringBuffer sb, boolean localeWritten) 
	    {
	        // Passing true means the superclass is told the locale is already written, and this
	        // method then adds only the four style children.
	        super.addElements(sb, true);
	        
	        addElement(sb, font);
	        addElement(sb, foreground);
	        addElement(sb, background);
	        addElement(sb, styleObjectRef);
	    }
	    

		/**
		 * Every slot gets a new Form.Locale, so no variant is null after this call. The qualified
		 * new takes the Form instance that encloses this Locale.
		 */
		public void allocateVariants(int n) {
			allocateVariantArray(n);
			// Each new variant is an empty Locale with field defaults: titleAlignment CENTRE,
			// units PIXELS, and null strings.
			for ( int i = 0; i < n; i++) setVariant(i, new Form.Locale());
		}
		
		
		
		/* (non-Javadoc)
		 * @see com.norlabex.common.bpd.base.TypeDefinition.Locale#findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory, java.lang.String, java.lang.String)
		 */
		public List<IReference> findReferences(ISearchCriterion criterion,
		        IAnalyserFactory analyserFactory, String location, String objectType)
	    {
	        // The superclass results come first, then seven image and icon strings checked with
	        // the "TypeString" analyser, then the four style children.
	        List<IReference> _results = new ArrayList<>(); 
	        
	        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	        
	        // Each value is read through its getter, so a value inherited from the parent is
	        // checked here too.
	        _results.addAll(criterion.findReferences(
		        analyserFactory.getAnalyser("TypeString"), 
		        getTabImage(), 
		        new ISetter() {
						// The setter lets a search-and-replace write a new value. It always writes
						// to this locale's own field, even when the matched value came from the
						// parent.
						public void set(String newValue) {
							setTabImage(newValue);
						}
		        },
		        location, objectType, ""));
	        _results.addAll(criterion.findReferences(
		        analyserFactory.getAnalyser("TypeString"), 
		        getTabSelectedImage(), 
		        new ISetter() {
						public void set(String newValue) {
							setTabSelectedImage(newValue);
						}
		        },
		        location, objectType, ""));
	        _results.addAll(criterion.findReferences(
		        analyserFactory.getAnalyser("TypeString"), 
		        getTabDisabledImage(), 
		        new ISetter() {
						public void set(String newValue) {
							setTabDisabledImage(newValue);
						}
		        },
		        location, objectType, ""));
	        _results.addAll(criterion.findReferences(
		        analyserFactory.getAnalyser("TypeString"), 
		        getIconSource(), 
		        new ISetter() {
						public void set(String newValue) {
							setIconSource(newValue);
						}
		        },
		        location, objectType, ""));
	        _results.addAll(criterion.findReferences(
		        analyserFactory.getAnalyser("TypeString"), 
		        getIconSourceSelected(), 
		        new ISetter() {
						public void set(String newValue) {
							setIconSourceSelected(newValue);
						}
		        },
		        location, objectType, ""));
	        _results.addAll(criterion.findReferences(
		        analyserFactory.getAnalyser("TypeString"), 
		        getIconSourceDisabled(), 
		        new ISetter() {
						public void set(String newValue) {
							setIconSourceDisabled(newValue);
						}
		        },
		        location, objectType, ""));
	        _results.addAll(criterion.findReferences(
		        analyserFactory.getAnalyser("TypeString"), getBackgroundImage(), 
		        new ISetter() {
						public void set(String newValue) {
							setBackgroundImage(newValue);
						}
		        },
		        location, objectType, ""));
			// Style children are searched under location suffixes such as ".font", which mirror
			// the member names.
			addToResults(criterion, analyserFactory, _results, font, location + ".font", objectType);
			addToResults(criterion, analyserFactory, _results, foreground, location + ".foreground", objectType);
			addToResults(criterion, analyserFactory, _results, background, location + ".background", objectType);
			addToResults(criterion, analyserFactory, _results, styleObjectRef, location + ".styleObjectRef", objectType);

			return _results;
		}
		
	
		//Simple fields for Locale subclass
		private String title;

			/**
			 * When this title is null and a parent exists, the lookup moves up the chain until one
			 * has a value. With a root title of "A" and null titles on child and grandchild, the
			 * grandchild's getTitle() returns "A".
			 */
			public String getTitle() {
			    // If no ancestor has a title, the root returns its own null. The cast requires the
			    // parent to be a Form.Locale.
			    if (parentLocalisedData != null && title == null)
			    {
			        return ((Locale) parentLocalisedData).getTitle();
				}
				else
				{
	    			return title;
	    		}
			}
			
			public void setTitle(String _title) { title = _title; }

			private String shortTitle;

			public String getShortTitle() {
			    if (parentLocalisedData != null && shortTitle == null)
			    {
			        return ((Locale) parentLocalisedData).getShortTitle();
				}
				else
				{
	    			return shortTitle;
	    		}
			}
			
			public void setShortTitle(String _shortTitle) { shortTitle = _shortTitle; }

			private String tabImage;

			public String getTabImage() {
			    if (parentLocalisedData != null && tabImage == null)
			    {
			        return ((Locale) parentLocalisedData).getTabImage();
				}
				else
				{
	    			return tabImage;
	    		}
			}
			
			public void setTabImage(String _tabImage) { tabImage = _tabImage; }

			private String tabSelectedImage;

			public String getTabSelectedImage() {
			    if (parentLocalisedData != null && tabSelectedImage == null)
			    {
			        return ((Locale) parentLocalisedData).getTabSelectedImage();
				}
				else
				{
	    			return tabSelectedImage;
	    		}
			}
			
			public void setTabSelectedImage(String _tabSelectedImage) { tabSelectedImage = _tabSelectedImage; }

			private String tabDisabledImage;

			public String getTabDisabledImage() {
			    if (parentLocalisedData != null && tabDisabledImage == null)
			    {
			        return ((Locale) parentLocalisedData).getTabDisabledImage();
				}
				else
				{
	    			return tabDisabledImage;
	    		}
			}
			
			public void setTabDisabledImage(String _tabDisabledImage) { tabDisabledImage = _tabDisabledImage; }

			private boolean useTabImage = false;

			/**
			 * This getter has no parent fallback. A variant gets its parent's value only through
			 * populateLocale or copyLocaleData.
			 */
			public boolean getUseTabImage() {return useTabImage; }
			public void setUseTabImage(boolean _useTabImage) { useTabImage = _useTabImage; }

			private String iconSource;

			public String getIconSource() {
			    if (parentLocalisedData != null && iconSource == null)
			    {
			        return ((Locale) parentLocalisedData).getIconSource();
				}
				else
				{
	    			return iconSource;
	    		}
			}
			
			public void setIconSource(String _iconSource) { iconSource = _iconSource; }

			private String iconSourceSelected;

			public String getIconSourceSelected() {
			    if (parentLocalisedData != null && iconSourceSelected == null)
			    {
			        return ((Locale) parentLocalisedData).getIconSourceSelected();
				}
				else
				{
	    			return iconSourceSelected;
	    		}
			}
			
			public void setIconSourceSelected(String _iconSourceSelected) { iconSourceSelected = _iconSourceSelected; }

			private String iconSourceDisabled;

			public String getIconSourceDisabled() {
			    if (parentLocalisedData != null && iconSourceDisabled == null)
			    {
			        return ((Locale) parentLocalisedData).getIconSourceDisabled();
				}
				else
				{
	    			return iconSourceDisabled;
	    		}
			}
			
			public void setIconSourceDisabled(String _iconSourceDisabled) { iconSourceDisabled = _iconSourceDisabled; }

			private int padding;

			/**
			 * padding defaults to 0 and, like the other int members, falls back to no parent.
			 */
			public int getPadding() {return padding; }
			public void setPadding(int _padding) { padding = _padding; }

			/**
			 * The default is TITLEALIGNMENT_CENTRE (2), which getStringEnumForTitleAlignment
			 * writes as "CENTRE".
			 */
			private int titleAlignment = TITLEALIGNMENT_CENTRE;
			public int getTitleAlignment() { return titleAlignment; }
			public void setTitleAlignment(int _titleAlignment) { titleAlignment = _titleAlignment; }

			private boolean useTabButton = false;

			public boolean getUseTabButton() {return useTabButton; }
			public void setUseTabButton(boolean _useTabButton) { useTabButton = _useTabButton; }

			private String tabButtonHintText;

			public String getTabButtonHintText() {
			    if (parentLocalisedData != null && tabButtonHintText == null)
			    {
			        return ((Locale) parentLocalisedData).getTabButtonHintText();
				}
				else
				{
	    			return tabButtonHintText;
	    		}
			}
			
			public void setTabButtonHintText(String _tabButtonHintText) { tabButtonHintText = _tabButtonHintText; }

			private String tabButtonCSSClass;

			public String getTabButtonCSSClass() {
			    if (parentLocalisedData != null && tabButtonCSSClass == null)
			    {
			        return ((Locale) parentLocalisedData).getTabButtonCSSClass();
				}
				else
				{
	    			return tabButtonCSSClass;
	    		}
			}
			
			public void setTabButtonCSSClass(String _tabButtonCSSClass) { tabButtonCSSClass = _tabButtonCSSClass; }

			private String tabButtonImage;

			public String getTabButtonImage() {
			    if (parentLocalisedData != null && tabButtonImage == null)
			    {
			        return ((Locale) parentLocalisedData).getTabButtonImage();
				}
				else
				{
	    			return tabButtonImage;
	    		}
			}
			
			public void setTabButtonImage(String _tabButtonImage) { tabButtonImage = _tabButtonImage; }

			private String tabButtonRolloverImage;

			public String getTabButtonRolloverImage() {
			    if (parentLocalisedData != null && tabButtonRolloverImage == null)
			    {
			        return ((Locale) parentLocalisedData).getTabButtonRolloverImage();
				}
				else
				{
	    			return tabButtonRolloverImage;
	    		}
			}
			
			public void setTabButtonRolloverImage(String _tabButtonRolloverImage) { tabButtonRolloverImage = _tabButtonRolloverImage; }

			private String tabButtonMnemonic;

			public String getTabButtonMnemonic() {
			    if (parentLocalisedData != null && tabButtonMnemonic == null)
			    {
			        return ((Locale) parentLocalisedData).getTabButtonMnemonic();
				}
				else
				{
	    			return tabButtonMnemonic;
	    		}
			}
			
			public void setTabButtonMnemonic(String _tabButtonMnemonic) { tabButtonMnemonic = _tabButtonMnemonic; }

			private String backgroundImage;

			public String getBackgroundImage() {
			    if (parentLocalisedData != null && backgroundImage == null)
			    {
			        return ((Locale) parentLocalisedData).getBackgroundImage();
				}
				else
				{
	    			return backgroundImage;
	    		}
			}
			
			public void setBackgroundImage(String _backgroundImage) { backgroundImage = _backgroundImage; }

		/**
		 * The four style references fall back to the parent like the strings do, so a variant with
		 * no own font uses its nearest ancestor's font.
		 */
		private FontTagReference font;
		public FontTagReference getFont() {
				    if (parentLocalisedData != null && font == null)
			    {
			        return ((Locale) parentLocalisedData).getFont();
				}
				else
				{
		    		return font;
		    	}
			}
		public void setFont( FontTagReference _font) { font = _font; }

		public IFontTagReference getIFont() {
			return getFont();
		}
		private ForegroundColour foreground;
		public ForegroundColour getForeground() {
				    if (parentLocalisedData != null && foreground == null)
			    {
			        return ((Locale) parentLocalisedData).getForeground();
				}
				else
				{
		    		return foreground;
		    	}
			}
		public void setForeground( ForegroundColour _foreground) { foreground = _foreground; }

		public IForegroundColour getIForeground() {
			return getForeground();
		}
		private BackgroundColour background;
		public BackgroundColour getBackground() {
				    if (parentLocalisedData != null && background == null)
			    {
			        return ((Locale) parentLocalisedData).getBackground();
				}
				else
				{
		    		return background;
		    	}
			}
		public void setBackground( BackgroundColour _background) { background = _background; }

		public IBackgroundColour getIBackground() {
			return getBackground();
		}
			/**
			 * xCoord, yCoord, width and height default to 0 and are always written out.
			 */
			private int xCoord;

			public int getXCoord() {return xCoord; }
			public void setXCoord(int _xCoord) { xCoord = _xCoord; }

			private int yCoord;

			public int getYCoord() {return yCoord; }
			public void setYCoord(int _yCoord) { yCoord = _yCoord; }

			private int width;

			public int getWidth() {return width; }
			public void setWidth(int _width) { width = _width; }

			private int height;

			public int getHeight() {return height; }
			public void setHeight(int _height) { height = _height; }

			/**
			 * The default unit is UNITS_PIXELS (2), written as "PIXELS".
			 */
			private int units = UNITS_PIXELS;

			public int getUnits() {return units; }
			public void setUnits(int _units) { units = _units; }

		private StyleObjectReference styleObjectRef;
		public StyleObjectReference getStyleObjectRef() {
				    if (parentLocalisedData != null && styleObjectRef == null)
			    {
			        return ((Locale) parentLocalisedData).getStyleObjectRef();
				}
				else
				{
		    		return styleObjectRef;
		    	}
			}
		public void setStyleObjectRef( StyleObjectReference _styleObjectRef) { styleObjectRef = _styleObjectRef; }

		public IStyleObjectReference getIStyleObjectRef() {
			return getStyleObjectRef();
		}

			private String scriptText;

			public String getScriptText() {
			    if (parentLocalisedData != null && scriptText == null)
			    {
			        return ((Locale) parentLocalisedData).getScriptText();
				}
				else
				{
	    			return scriptText;
	    		}
			}
			
			public void setScriptText(String _scriptText) { scriptText = _scriptText; }

			/**
			 * The three current*TabImageUrl members are not read from XML, written out, copied or
			 * pushed to variants by the methods in this class; only their getters fall back to the
			 * parent.
			 */
			private String currentDefaultTabImageUrl;

			public String getCurrentDefaultTabImageUrl() {
			    if (parentLocalisedData != null && currentDefaultTabImageUrl == null)
			    {
			        return ((Locale) parentLocalisedData).getCurrentDefaultTabImageUrl();
				}
				else
				{
	    			return currentDefaultTabImageUrl;
	    		}
			}
			
			public void setCurrentDefaultTabImageUrl(String _currentDefaultTabImageUrl) { currentDefaultTabImageUrl = _currentDefaultTabImageUrl; }

			private String currentSelectedTabImageUrl;

			public String getCurrentSelectedTabImageUrl() {
			    if (parentLocalisedData != null && currentSelectedTabImageUrl == null)
			    {
			        return ((Locale) parentLocalisedData).getCurrentSelectedTabImageUrl();
				}
				else
				{
	    			return currentSelectedTabImageUrl;
	    		}
			}
			
			public void setCurrentSelectedTabImageUrl(String _currentSelectedTabImageUrl) { currentSelectedTabImageUrl = _currentSelectedTabImageUrl; }

			private String currentDisabledTabImageUrl;

			public String getCurrentDisabledTabImageUrl() {
			    if (parentLocalisedData != null && currentDisabledTabImageUrl == null)
			    {
			        return ((Locale) parentLocalisedData).getCurrentDisabledTabImageUrl();
				}
				else
				{
	    			return currentDisabledTabImageUrl;
	    		}
			}
			
			public void setCurrentDisabledTabImageUrl(String _currentDisabledTabImageUrl) { currentDisabledTabImageUrl = _currentDisabledTabImageUrl; }

			private String formClassName;

			public String getFormClassName() {
			    if (parentLocalisedData != null && formClassName == null)
			    {
			        return ((Locale) parentLocalisedData).getFormClassName();
				}
				else
				{
	    			return formClassName;
	    		}
			}
			
			public void setFormClassName(String _formClassName) { formClassName = _formClassName; }
	}
/**
 * Both accessors cast the inherited locale, so a locale that is not an IForm.ILocale, or not a
 * Form.Locale, throws ClassCastException.
 */
public final IForm.ILocale getIFormLocale() { return (IForm.ILocale) getLocale();}
public final Locale getFormLocale() { return (Locale) getLocale();}
/**
 * The copy is deep in shape but shares the font, colour and style objects by reference. A source
 * with two variants, one of which has its own variant, gives a new tree of four Locales.
 */
public Locale cloneLocale(LocalisedData fromLocale)
{
    Locale n;
    n = new Locale();
    // createVariants must run before copyLocaleData, because the copy reads getVariant(i) on the
    // new tree and needs the matching entries to exist.
    n.createVariants((Locale) fromLocale);
	// Inherited string values are resolved while copying, so the new tree holds them as its own
	// values, and no members are flagged with memberSet.
	n.copyLocaleData((Locale) fromLocale);
    return n;
}
}
