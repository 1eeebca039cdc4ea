/*
 * Models a custom component carrying a type string, a glass-on-event flag, arrays of custom
 * properties and allowed event references, and a tree of localised data. The DOM constructor reads
 * the attributes, sorts converted children into the two arrays in document order and, for an
 * object of exactly this class, builds its _loc child into a Locale tree with buildLocale before
 * populating and installing it. The inner Locale class mirrors that tree; cloneLocale shapes an
 * empty copy with createVariants and then fills it by index with copyLocaleData. The accessors
 * grow, shrink and replace the arrays, which addElements and getElementContents write back out.
 */
package com.norlabex.common.bpd.base;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CustomComponent extends com.norlabex.common.bpd.base.DataComponent implements com.norlabex.common.bpd.interfaces.ICustomComponent {
	public CustomComponent(){}

	public CustomComponent(Node node, Converter converter){
		super(node,converter);
		NamedNodeMap attributes = node.getAttributes();
		Node		 attribute = null;

		attribute=attributes.getNamedItem("customType");
		if(attribute !=null)
			this.customType= attribute.getNodeValue();

		// Boolean.valueOf yields true only for the text true in any letter case, so any other
		// showGlassOnEvent value reads as false.
		attribute=attributes.getNamedItem("showGlassOnEvent");
		if(attribute !=null)
			this.showGlassOnEvent= Boolean.valueOf( attribute.getNodeValue()).booleanValue();

		// Children are gathered into Vectors and turned into arrays after the loop; the empty
		// arrays set here also act as type templates for toArray, so both fields end up as
		// non-null arrays even when no child matches.
		Vector customPropertysV = new Vector();
		customPropertys = new CustomComponentProperty[0];
		Vector allowedEventsV = new Vector();
		allowedEvents = new EventDefinitionReference[0];
		Node		 child  = null;
		String nodeName;
		Object converted;
		Object object;
		for (child=node.getFirstChild(); child!=null; child=child.getNextSibling()){
			nodeName=child.getNodeName();
			if(nodeName.endsWith("_loc")){
				// The _loc child is built here only when the runtime class is exactly
				// CustomComponent, so a subclass calling this constructor does not get this Locale
				// type installed by it.
				if(this.getClass().getName().equals("com.norlabex.common.bpd.base.CustomComponent")){
					com.norlabex.common.bpd.base.CustomComponent.Locale locale =(com.norlabex.common.bpd.base.CustomComponent.Locale)buildLocale(null,child,converter);
					// The root locale is passed as its own argument so populateLocale walks the
					// whole variant tree from the top.
					locale.populateLocale(locale);
					setLocale(locale);
				}
			}else if(nodeName.charAt(0)!='#'){
				// A conversion already cached for this node is reused; a null result gets a second
				// try as a nested class keyed by CustomComponent$ plus the child name.
				converted = getConverted(child);
				if (converted==null){
					object=converter.elementToObject(nodeName,child);
					putConverted(child,object);
				}else{
					object=converted;
				}
				if(object !=null && object instanceof com.norlabex.common.bpd.base.Definition){
				 // do nothing
				}else{
					nodeName="CustomComponent$"+nodeName;
					if(object==null){
						object=converter.elementToNestedObject(this,com.norlabex.common.bpd.base.CustomComponent.class, nodeName,child);
						putConverted(child,object);
					}
				}
				// Children that convert to neither type, Definitions included, are not stored by
				// this class.
				if(object instanceof com.norlabex.common.bpd.base.CustomComponentProperty)customPropertysV.addElement(object);
				else if(object instanceof com.norlabex.common.bpd.base.EventDefinitionReference)allowedEventsV.addElement(object);
			}
		}
		customPropertys=(CustomComponentProperty[])customPropertysV.toArray(customPropertys);
		allowedEvents=(EventDefinitionReference[])allowedEventsV.toArray(allowedEvents);
	}
	//**** Start of Localised Data Code ****//

	public com.norlabex.common.bpd.base.LocalisedData buildLocale(com.norlabex.common.bpd.base.LocalisedData topLocale, Node node,Converter converter){
		//
		//count and create variants
		//
		NodeList children = node.getChildNodes();
		// Variants are the direct children that repeat this element's own name; for example a
		// CustomComponent_loc holding two CustomComponent_loc children yields a Locale with two
		// variants, each built the same way recursively. The topLocale argument is overwritten, so
		// the value passed in is not used.
		String nodeName = node.getNodeName();
		Vector childrenV = new Vector();
		for (int i=0;i<children.getLength();i++){
			Node child = children.item(i);
			if(child.getNodeName().equals(nodeName)){
				childrenV.addElement(child);
			}
		};
		// With no matching children the new Locale is a leaf; otherwise it gets one recursively
		// built variant per matching child, in document order.
		if (childrenV.size()==0){
			topLocale = this.new Locale(node, converter);
			return topLocale;
		} else {
			topLocale = this.new Locale(node, converter);
			for (int i=0;i<childrenV.size();i++){
				topLocale.addVariant(buildLocale( topLocale ,(Node)childrenV.elementAt(i),converter));
			}
			return topLocale;
		}
	 }
	/**
	 * An inner, non-static class, so each Locale needs an enclosing CustomComponent; that is why
	 * instances are created with this.new or CustomComponent.this.new.
	 */
	public class Locale extends EventComponent.Locale implements java.io.Serializable, com.norlabex.common.bpd.interfaces.ICustomComponent.ILocale {
		public Locale() {
			super();
		}

		public Locale(Node node, Converter converter) {
			super(node, converter);
			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;

			// The locale attribute, when present, becomes this locale's locale string.
			attribute = attributes.getNamedItem("locale");
			if (attribute != null) {
				setLocaleString(
						attribute.getNodeValue());
			}
		}

		public void populateLocale(com.norlabex.common.bpd.base.LocalisedData topLocale) {
			super.populateLocale(topLocale);
			// After the superclass step, recursion runs on this same object with each variant of
			// topLocale as the new argument, visiting the tree depth first; every variant must be
			// a CustomComponent.Locale or the cast throws ClassCastException.
			int len=topLocale.getVariantsSize();
			if (len==0) return;
			com.norlabex.common.bpd.base.CustomComponent.Locale tLocale;
			com.norlabex.common.bpd.base.CustomComponent.Locale vLocale;
			for (int i=0;i<len;i++){
				tLocale =	(com.norlabex.common.bpd.base.CustomComponent.Locale)topLocale;
				vLocale =	(com.norlabex.common.bpd.base.CustomComponent.Locale)tLocale.getVariant(i);
				populateLocale(vLocale);
			}
		}
		public void createVariants(com.norlabex.common.bpd.base.CustomComponent.Locale fromLocale){
			// Builds only the shape: for each variant of fromLocale an empty Locale is added here
			// and given the same nested shape recursively, with no data copied; with no variants
			// nothing is allocated.
			int len = fromLocale.getVariantsSize();
			if (len==0) return;
			this.newVariants(len);
			com.norlabex.common.bpd.base.CustomComponent.Locale newLocale;
			for (int i=0;i<len;i++){
				// create a new locale to add to the extent
				newLocale = CustomComponent.this.new Locale();
				addVariant(newLocale);
				newLocale.createVariants((com.norlabex.common.bpd.base.CustomComponent.Locale)fromLocale.getVariant(i));
			}
		}

		protected void copyLocaleData(com.norlabex.common.bpd.base.CustomComponent.Locale fromLocale){
			super.copyLocaleData(fromLocale);
			// Pairs variants by index, so this locale must already have the same variant shape as
			// fromLocale, which cloneLocale ensures by calling createVariants first.
			int len = fromLocale.getVariantsSize();
			com.norlabex.common.bpd.base.CustomComponent.Locale fromVariantLocale;
			com.norlabex.common.bpd.base.CustomComponent.Locale toVariantLocale;
			for (int i=0;i<len;i++){
				fromVariantLocale = (com.norlabex.common.bpd.base.CustomComponent.Locale)fromLocale.getVariant(i);
				toVariantLocale = (com.norlabex.common.bpd.base.CustomComponent.Locale)getVariant(i);
				//
				// recurse
				//
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}
		public Node getElementNode(Document document){
			// The _loc suffix of this element name is what the owning constructor uses to
			// recognise localised children when the XML is read back.
			Element element = document.createElement("CustomComponent_loc");
			getElementContents(document,element);
			return element;
		}

		protected void getElementContents(Document document, Element element){
			super.getElementContents(document,element);

		}
		public final com.norlabex.common.bpd.base.CustomComponent.Locale getCustomComponentVariant(int index) {
			return (com.norlabex.common.bpd.base.CustomComponent.Locale)getVariant(index);
		}
		public final com.norlabex.common.bpd.base.CustomComponent.Locale matchCustomComponentVariant(String locale){
			return (com.norlabex.common.bpd.base.CustomComponent.Locale)matchVariant(locale);
		}
		public final com.norlabex.common.bpd.interfaces.ICustomComponent.ILocale matchICustomComponentVariant(String locale){
			return matchCustomComponentVariant(locale);
		}
		public String getTypeName(){
			return "CustomComponent_loc";
		}
		/****************************************************************************
		 * Used to add attributes to a StringBuffer
		 ****************************************************************************/
		protected void addAttributes(StringBuffer buffer){
			super.addAttributes(buffer);
		}

		/****************************************************************************
		 * Used to add elements to a StringBuffer
		 ****************************************************************************/
		protected void addElements(StringBuffer buffer, boolean writeLocalised){
			// As in the outer class, the superclass always receives false for writeLocalised.
			super.addElements(buffer,false);
		}
		public void allocateVariants(int size){
			// Each slot gets a fresh empty Locale bound to the same enclosing component.
			allocateVariantArray(size);
			for (int i=0;i<size;i++){
				setVariant(i, CustomComponent.this.new Locale() );
			}
		}
		public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType){
			java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
			_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
			return _results;
		}
	}

	public final CustomComponent.Locale getCustomComponentLocale(){

		return (CustomComponent.Locale)getLocale();
	}
	public final com.norlabex.common.bpd.interfaces.ICustomComponent.ILocale getICustomComponentLocale(){
		return (com.norlabex.common.bpd.interfaces.ICustomComponent.ILocale)getLocale();
	}
	public CustomComponent.Locale cloneLocale(LocalisedData fromLocale){
		// Order matters: createVariants must shape the target before copyLocaleData fills it by
		// index; fromLocale must be a CustomComponent.Locale or the casts throw
		// ClassCastException.
		com.norlabex.common.bpd.base.CustomComponent.Locale toLocale = new com.norlabex.common.bpd.base.CustomComponent.Locale();
		toLocale.createVariants((com.norlabex.common.bpd.base.CustomComponent.Locale)fromLocale);
		toLocale.copyLocaleData((com.norlabex.common.bpd.base.CustomComponent.Locale) fromLocale);
		return toLocale;
	}
	//**** End of Localised Data Code ****//
	/****************************************************************************
	*	Standard interface to copy java objects to this object
	*****************************************************************************/
	public void copyFrom(Object object){
		super.copyFrom(object);
		// Arrays are assigned by reference, so a shallow clone shares customPropertys and
		// allowedEvents with its source and setCustomProperty or setAllowedEvent on one is seen by
		// the other; add and remove build a new array and so detach them.
		CustomComponent sourceObject = (CustomComponent)object;
		customType = sourceObject.customType;
		customPropertys = sourceObject.customPropertys;
		allowedEvents = sourceObject.allowedEvents;
		showGlassOnEvent = sourceObject.showGlassOnEvent;

	}

	public CustomComponent cloneShallow(){
		CustomComponent copiedObject = new CustomComponent();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/****************************************************************************
	 * Used to add attributes to a StringBuffer
	 ****************************************************************************/
	protected void addAttributes(StringBuffer buffer){
		super.addAttributes(buffer);

		addAttribute(buffer,"customType",customType);
		addAttribute(buffer,"showGlassOnEvent",showGlassOnEvent);
	}

	/****************************************************************************
	 * Used to add elements to a StringBuffer
	 ****************************************************************************/
	protected void addElements(StringBuffer buffer,boolean writeLocalised){
		super.addElements(buffer,false);
		addArrayOfElements(buffer,customPropertys);
		addArrayOfElements(buffer,allowedEvents);
	}
	public Node getElementNode(Document document){
		Element element = document.createElement("CustomComponent");
		getElementContents(document,element);
		return element;
	}
	protected void getElementContents(Document document, Element element){
		super.getElementContents(document,element);

		// customType is written only when non-null, each array element becomes its own child
		// element in array order, and showGlassOnEvent is always written as true or false.
		if(customType!=null)element.setAttribute("customType",customType +"");
		if(customPropertys!=null){
			for (int i=0;i<customPropertys.length; i++){
				element.appendChild(customPropertys[i].getElementNode(document));}
		}
		if(allowedEvents!=null){
			for (int i=0;i<allowedEvents.length; i++){
				element.appendChild(allowedEvents[i].getElementNode(document));}
		}
		element.setAttribute("showGlassOnEvent",showGlassOnEvent+"");
	}
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType){
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
		// The null check sits in the loop condition, so a null array adds nothing; every element
		// is reported under the same location suffix, with no index.
		for (int i=0;customPropertys!=null && i<customPropertys.length; i++){
			addToResults(criterion,analyserFactory,_results,customPropertys[i],location +".customPropertys",objectType);
			}
		for (int i=0;allowedEvents!=null && i<allowedEvents.length; i++){
			addToResults(criterion,analyserFactory,_results,allowedEvents[i],location +".allowedEvents",objectType);
			}
		return _results;
	}

	@Override
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	//** Default field declarations

	private String customType;
	private com.norlabex.common.bpd.base.CustomComponentProperty[] customPropertys;
	private com.norlabex.common.bpd.base.EventDefinitionReference[] allowedEvents;
	private boolean showGlassOnEvent=false;
	public final static int SHOWGLASSONEVENT_BIT=1;
	private static final String esClassname = "GTCustomComponent";

	//** Default field get and set methods
	public String getCustomType(){
		return customType;
	}

	public void setCustomType(String value){
		customType = value;
	}

	public com.norlabex.common.bpd.base.CustomComponentProperty[] getCustomPropertys(){
		return customPropertys;
	}

	public void setCustomPropertys(com.norlabex.common.bpd.base.CustomComponentProperty[] value){
		customPropertys = value;
	}

	public com.norlabex.common.bpd.interfaces.ICustomComponentProperty[] getICustomPropertys() {
		// The cast returns the same array object, not a copy, so changes through it reach this
		// component.
		return (com.norlabex.common.bpd.interfaces.ICustomComponentProperty[])getCustomPropertys();
	}

	public com.norlabex.common.bpd.base.CustomComponentProperty[] newCustomPropertys(int size){
		// Replaces the array with one of the given size whose slots stay null until set.
		customPropertys = new com.norlabex.common.bpd.base.CustomComponentProperty[size];
		return customPropertys;
	}

	public void addCustomProperty(com.norlabex.common.bpd.base.CustomComponentProperty object){
		 com.norlabex.common.bpd.base.CustomComponentProperty[] newArray;
		 // Grows by copying into a new array one longer and putting the object last, e.g. three
		 // properties become four with the new one at index 3; a null array becomes a one-element
		 // array.
		 if(customPropertys==null){
			 newArray = new com.norlabex.common.bpd.base.CustomComponentProperty[1];
		 }else{
			 newArray = new com.norlabex.common.bpd.base.CustomComponentProperty[customPropertys.length + 1];
			 System.arraycopy(customPropertys, 0, newArray, 0, customPropertys.length);
		 }
		 customPropertys=newArray;
		 customPropertys[customPropertys.length - 1] = object;
	}

	public com.norlabex.common.bpd.base.CustomComponentProperty getCustomProperty(int index){
		 // Throws ArrayIndexOutOfBoundsException for an index outside the array, and
		 // NullPointerException when the array is null.
		 return customPropertys[index];
	}

	public com.norlabex.common.bpd.interfaces.ICustomComponentProperty getICustomProperty(int index) {
		return (com.norlabex.common.bpd.interfaces.ICustomComponentProperty)getCustomProperty(index);
	}

	public void removeCustomProperty(com.norlabex.common.bpd.base.CustomComponentProperty object){
		Vector customPropertysV= new Vector();
		if(customPropertys!=null){
			for (int i=0;i<customPropertys.length; i++){
			 customPropertysV.addElement(customPropertys[i]);
			}
		}
		// Vector.remove drops only the first element equal to object, so a second copy stays, and
		// a missing object leaves the contents unchanged; the rebuilt array is never null, even
		// when the old one was.
		customPropertysV.remove(object);
		customPropertys = new CustomComponentProperty[0];
		customPropertys=(CustomComponentProperty[])customPropertysV.toArray(customPropertys);
	}

	public void setCustomProperty(int index, com.norlabex.common.bpd.base.CustomComponentProperty object){
		customPropertys[index]= object;
	}

	public int getNumberCustomPropertys(){
		// A null array counts as zero elements.
		return (customPropertys!=null)?customPropertys.length:0;
	}

	public com.norlabex.common.bpd.base.EventDefinitionReference[] getAllowedEvents(){
		return allowedEvents;
	}

	public void setAllowedEvents(com.norlabex.common.bpd.base.EventDefinitionReference[] value){
		allowedEvents = value;
	}

	public com.norlabex.common.bpd.interfaces.IEventDefinitionReference[] getIAllowedEvents() {
		return (com.norlabex.common.bpd.interfaces.IEventDefinitionReference[])getAllowedEvents();
	}

	public com.norlabex.common.bpd.base.EventDefinitionReference[] newAllowedEvents(int size){
		allowedEvents = new com.norlabex.common.bpd.base.EventDefinitionReference[size];
		return allowedEvents;
	}

	public void addAllowedEvent(com.norlabex.common.bpd.base.EventDefinitionReference object){
		 com.norlabex.common.bpd.base.EventDefinitionReference[] newArray;
		 // Same grow-by-one copy as addCustomProperty, e.g. two events become three with the new
		 // one at index 2.
		 if(allowedEvents==null){
			 newArray = new com.norlabex.common.bpd.base.EventDefinitionReference[1];
		 }else{
			 newArray = new com.norlabex.common.bpd.base.EventDefinitionReference[allowedEvents.length + 1];
			 System.arraycopy(allowedEvents, 0, newArray, 0, allowedEvents.length);
		 }
		 allowedEvents=newArray;
		 allowedEvents[allowedEvents.length - 1] = object;
	}

	public com.norlabex.common.bpd.base.EventDefinitionReference getAllowedEvent(int index){
		 return allowedEvents[index];
	}

	public com.norlabex.common.bpd.interfaces.IEventDefinitionReference getIAllowedEvent(int index) {
		return (com.norlabex.common.bpd.interfaces.IEventDefinitionReference)getAllowedEvent(index);
	}

	public void removeAllowedEvent(com.norlabex.common.bpd.base.EventDefinitionReference object){
		Vector allowedEventsV= new Vector();
		if(allowedEvents!=null){
			for (int i=0;i<allowedEvents.length; i++){
			 allowedEventsV.addElement(allowedEvents[i]);
			}
		}
		// Removes only the first equal element; the rebuilt array is non-null even if the old one
		// was null.
		allowedEventsV.remove(object);
		allowedEvents = new EventDefinitionReference[0];
		allowedEvents=(EventDefinitionReference[])allowedEventsV.toArray(allowedEvents);
	}

	public void setAllowedEvent(int index, com.norlabex.common.bpd.base.EventDefinitionReference object){
		allowedEvents[index]= object;
	}

	public int getNumberAllowedEvents(){
		return (allowedEvents!=null)?allowedEvents.length:0;
	}

	public boolean getShowGlassOnEvent(){
		return showGlassOnEvent;
	}

	public void setShowGlassOnEvent(boolean value){
		showGlassOnEvent = value;
	}

	//** End of default field declarations
		public static String getESClassname(){return esClassname;}
	/**
	 * Nothing is added to this set, so class-method lookups are answered by the superclass.
	 */
	static private final java.util.Set esClassMethodParams = new java.util.HashSet();
	public static final String esIMsendMessageString = "sendMessage";
	/**
	 * The hash of the method name is computed once, when the class is initialised.
	 */
	public static final int esIMsendMessageHash = esIMsendMessageString.hashCode();

	public boolean esHasClassMethod(String name){
		return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
	}
	static private final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	static{
		// Registers sendMessage as the instance method this class adds; esHasInstanceMethod
		// answers true for it or for any name the superclass accepts.
		esInstanceMethodParams.add(esIMsendMessageString);
	}

	public boolean esHasInstanceMethod(String name){
		return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
	}
}
