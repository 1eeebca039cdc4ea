/*
 * Models an image resource that is rendered at run time: it reads itself from a DOM element,
 * writes itself back either as a DOM node or as text in a StringBuffer, copies itself and reports
 * the references it holds. Render type and the anti-alias flag live on the descriptor itself,
 * while background image, font, text coordinates, text colour and text origin live in a tree of
 * nested Locale objects. The constructor builds that tree from the "_loc" child through
 * buildLocale, then calls populateLocale so variants take on any value they did not set
 * themselves. Converting a child element goes through a per-node cache kept on the outer
 * descriptor. Text origin and render type are stored as int indexes into small string tables.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDynamicImageResourceDescriptor;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IImageResourceDescriptorReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DynamicImageResourceDescriptor extends ImageResourceDescriptor implements IDynamicImageResourceDescriptor {

	/**
	 * Holds the per-locale settings and may have variant locales beneath it; the object-valued
	 * getters fall back to parentLocalisedData when their own field is null, but the int getters
	 * never do.
	 */
	public class Locale extends ObjectDefinition.Locale implements Serializable, IDynamicImageResourceDescriptor.ILocale {
	
		private ImageResourceDescriptorReference backgroundImage;	
		/**
		 * A null field with a parent delegates upward, so a chain of nulls resolves to the nearest
		 * ancestor that has a value, or null at the root.
		 */
		public ImageResourceDescriptorReference getBackgroundImage() {
			if ((this.parentLocalisedData != null) && (this.backgroundImage == null))
				return ((Locale)this.parentLocalisedData).getBackgroundImage();
			return this.backgroundImage;
		}		
		public void setBackgroundImage(ImageResourceDescriptorReference backgroundImage) {this.backgroundImage = backgroundImage;}
		public IImageResourceDescriptorReference getIBackgroundImage() {return getBackgroundImage();}

		
		private FontTagReference font;
		private int textX;
		private int textY;
		private ForegroundColour textForegroundColour;
		
		public Locale() {
			super();		
		}
	
		/**
		 * Each attribute that is present is recorded through memberSet, so populateLocale can tell
		 * explicit values from defaults; a non-numeric textX or textY makes Integer.parseInt throw
		 * NumberFormatException.
		 */
		public Locale(Node node, Converter converter) {
			super(node,converter);
			
			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;
			
			attribute = attributes.getNamedItem("locale");
			if (attribute != null)
				setLocaleString(attribute.getNodeValue());
			
			attribute = attributes.getNamedItem("textX");
			if (attribute != null) {
				this.textX = Integer.parseInt(attribute.getNodeValue());
				this.memberSet("textX",true);
			}
			
			attribute = attributes.getNamedItem("textY");
			if (attribute != null) {
				this.textY = Integer.parseInt(attribute.getNodeValue());
				this.memberSet("textY",true);
			}
			
			attribute = attributes.getNamedItem("textOrigin");
			if (attribute != null) {
				// An unknown origin string is stored as -1 and still counts as set; on output
				// getStringEnumForTextOrigin clamps it to "left".
				this.textOrigin = DynamicImageResourceDescriptor.convertEnumForTextOrigin(attribute.getNodeValue());
				this.memberSet("textOrigin",true);
			}
			
			for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			
				String nodeName = childNode.getNodeName();
				
				if (nodeName.endsWith("_loc")) {
					// ignore nested locales for now, populate them later
				} else if (nodeName.charAt(0) == '#') {
				
					// ignore comments, alternate locale representation
				} else {
				
					// Conversions are cached per DOM node on the enclosing descriptor, so a child
					// that has already been converted is reused rather than converted again.
					Object nodeObject = DynamicImageResourceDescriptor.this.getConverted(childNode);
					if (nodeObject == null) {
						nodeObject = converter.elementToObject(nodeName, childNode);
						DynamicImageResourceDescriptor.this.putConverted(childNode, nodeObject);
					}

					// When general conversion gives nothing, the element is retried as a nested
					// type under the prefixed name, so an element Foo becomes "Locale$Foo"; a
					// non-null result that is not a Definition is kept unchanged.
					if ((nodeObject == null) || (nodeObject instanceof Definition == false)) {
						nodeName = "Locale$" + nodeName;
						if (nodeObject == null) {
							nodeObject = converter.elementToNestedObject(this, Locale.class, nodeName, childNode);
							DynamicImageResourceDescriptor.this.putConverted(childNode, nodeObject);
						}
					}
					
					// The runtime type of the converted object decides which field it fills; a
					// later child of the same type overwrites an earlier one, and objects of any
					// other type are dropped.
					if (nodeObject instanceof ImageResourceDescriptorReference) {
						this.backgroundImage = (ImageResourceDescriptorReference) nodeObject;
						this.memberSet("backgroundImage",true);
					} else if (nodeObject instanceof FontTagReference) {
						this.font = (FontTagReference) nodeObject;
						this.memberSet("font",true);
					} else if (nodeObject instanceof ForegroundColour) {
						this.textForegroundColour = (ForegroundColour) nodeObject;
						this.memberSet("textForegroundColour",true);
					}
				}
			}
		}
		
		/**
		 * For each variant, every field the variant did not set explicitly is copied from
		 * topLocale, and then the call recurses so the variant hands its values down to its own
		 * variants; the constructor starts this at the root by passing the root as topLocale.
		 */
		public void populateLocale(LocalisedData topLocale) {
		
			super.populateLocale(topLocale);
			
			int len = topLocale.getVariantsSize();
			if (len == 0) return;
			
			for (int i = 0; i < len; i++) {
			
				Locale tLocale = (Locale) topLocale;
				Locale vLocale = (Locale) tLocale.getVariant(i);
				
				if (vLocale.isSet("backgroundImage") == false)
					vLocale.setBackgroundImage(tLocale.getBackgroundImage());
				if (vLocale.isSet("font") == false)
					vLocale.setFont(tLocale.getFont());
				if (vLocale.isSet("textX") == false)
					vLocale.setTextX(tLocale.getTextX());
				if (vLocale.isSet("textY") == false)
					vLocale.setTextY(tLocale.getTextY());
				if (vLocale.isSet("textForegroundColour") == false)
					vLocale.setTextForegroundColour(tLocale.getTextForegroundColour());	
				if (vLocale.isSet("textOrigin") == false)
					vLocale.setTextOrigin(tLocale.getTextOrigin());
						
				populateLocale(vLocale); //recursive
			}
		}

		/**
		 * Builds an empty tree with the same shape as fromLocale, depth first; copyLocaleData
		 * relies on this shape because it matches variants by index.
		 */
		public void createVariants(Locale fromLocale) {	
		
			int len = fromLocale.getVariantsSize();
			if (len == 0) return;
			
			newVariants(len);
			for (int i = 0; i < len; i++) {	
				Locale newLocale = new Locale();
				addVariant(newLocale);				
				newLocale.createVariants((Locale) fromLocale.getVariant(i));
			}			
		}

		/**
		 * Values are read through the getters, so a value inherited from a parent becomes the
		 * copy's own value; this must run after createVariants, or this.getVariant(i) has no
		 * target.
		 */
		protected void copyLocaleData(Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			
			setBackgroundImage(fromLocale.getBackgroundImage());
			setFont(fromLocale.getFont());
			setTextX(fromLocale.getTextX());
			setTextY(fromLocale.getTextY());
			setTextForegroundColour(fromLocale.getTextForegroundColour());
			setTextOrigin(fromLocale.getTextOrigin());
			
			int len = fromLocale.getVariantsSize();
			for (int i = 0; i < len; i++) {
				Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
				Locale toVariantLocale = (Locale) this.getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}				
		}

		public Node getElementNode(Document document) {
			Element element = document.createElement("DynamicImageResourceDescriptor_loc");
			getElementContents(document,element);		
			return element;
		}
			
		/**
		 * The object fields are written from the fields rather than the getters, so values
		 * inherited from a parent are left out; textX, textY and textOrigin are always written, so
		 * a re-read marks them as set.
		 */
		protected void getElementContents(Document document, Element element) {
			super.getElementContents(document,element);
		
			if (backgroundImage != null)
				element.appendChild(backgroundImage.getElementNode(document));
					
			if (font != null)
				element.appendChild(font.getElementNode(document));
					
				
			element.setAttribute("textX",this.textX+"");
			element.setAttribute("textY",this.textY+"");
				
				
			if (textForegroundColour != null)
				element.appendChild(textForegroundColour.getElementNode(document));
					
				
			element.setAttribute("textOrigin",DynamicImageResourceDescriptor.getStringEnumForTextOrigin(this.textOrigin));
		}
		
		public final Locale getDynamicImageResourceDescriptorVariant(int i) {
			return (Locale)getVariant(i);
		}
		
		public final Locale matchDynamicImageResourceDescriptorVariant(String localeString) {
			return (Locale)matchVariant(localeString);
		}
		
		public final IDynamicImageResourceDescriptor.ILocale matchIDynamicImageResourceDescriptorVariant(String localeString) {
			return matchDynamicImageResourceDescriptorVariant(localeString);
		}

		public String getTypeName() {	
			return "DynamicImageResourceDescriptor_loc";		
		}
		
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
			
			addAttribute(buffer,"textX",this.textX);
			addAttribute(buffer,"textY",this.textY);
			addAttribute(buffer,"textOrigin",DynamicImageResourceDescriptor.getStringEnumForTextOrigin(this.textOrigin));
		}
		
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, true);

			addElement(buffer,backgroundImage);
			addElement(buffer,font);
			addElement(buffer,textForegroundColour);
		}
		
		/**
		 * Fills each of the i new slots with an empty Locale, so getVariant(j) returns a usable
		 * object for every j below i.
		 */
		public void allocateVariants(int i) {
			allocateVariantArray(i);
			for (int j = 0; j < i; j++) {
				setVariant(j, new Locale());
			}
		}
		
		/**
		 * Adds to the superclass matches those found in the three object fields, extending the
		 * path with the field name, so "d.loc" yields "d.loc.font"; fields are read directly, so
		 * inherited values are not reported here.
		 */
		public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory factory, String path, String objectType) {
			List<IReference> results = new ArrayList<IReference>();
			
			results.addAll(super.findReferences(searchCriterion, factory, path, objectType));
			
			addToResults(searchCriterion, factory, results, backgroundImage, path + ".backgroundImage", objectType);
			addToResults(searchCriterion, factory, results, font, path + ".font", objectType);
			addToResults(searchCriterion, factory, results, textForegroundColour, path + ".textForegroundColour", objectType);

			return results;
		}
	
		public FontTagReference getFont() {
			if ((this.parentLocalisedData != null) && (this.font == null))
				return ((Locale)this.parentLocalisedData).getFont();
			return this.font;
		}
		public void setFont(FontTagReference font) {this.font = font;}
		public IFontTagReference getIFont() {return getFont();}
		
		/**
		 * With no parent fallback, an int that was never set and never filled by populateLocale
		 * reads as 0.
		 */
		public int getTextX() {return this.textX;}
		public void setTextX(int textX) {this.textX = textX;}
		
		public int getTextY() {return this.textY;}
		public void setTextY(int textY) {this.textY = textY;}
		
		public ForegroundColour getTextForegroundColour() {
			if ((this.parentLocalisedData != null) && (this.textForegroundColour == null))
				return ((Locale)this.parentLocalisedData).getTextForegroundColour();
			return this.textForegroundColour;
		}
		public void setTextForegroundColour(ForegroundColour textForegroundColour) {this.textForegroundColour = textForegroundColour;}
		public IForegroundColour getITextForegroundColour() {return getTextForegroundColour();}
		
		
		
		/**
		 * Defaults to TEXTORIGIN_left, which is 0.
		 */
		private int textOrigin = TEXTORIGIN_left;
		public int getTextOrigin() {return this.textOrigin;}
		public void setTextOrigin(int textOrigin) {this.textOrigin = textOrigin;}
	}
	public DynamicImageResourceDescriptor() {}
	
	/**
	 * An unknown renderType string is stored as -1, and any textAntiAlias value other than "true"
	 * (case ignored) gives false; only direct "_loc" children are read, and each one replaces the
	 * previously set locale.
	 */
	public DynamicImageResourceDescriptor(Node node, Converter converter) {
		super(node,converter);
		
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		
		attribute = attributes.getNamedItem("renderType");
		if (attribute != null) {
			this.renderType = DynamicImageResourceDescriptor.convertEnumForRenderType(attribute.getNodeValue());
		}
		
		attribute = attributes.getNamedItem("textAntiAlias");
		if (attribute != null) {
			this.textAntiAlias = (new Boolean(attribute.getNodeValue())).booleanValue();
		}
		
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			
			String nodeName = childNode.getNodeName();
				
			if (nodeName.endsWith("_loc")) {
				// The locale is built only when the runtime class is exactly this class, so
				// subclasses do not build it in this constructor.
				if (getClass().getName().equals("com.norlabex.common.bpd.base.DynamicImageResourceDescriptor")) {
					Locale locale = (Locale) buildLocale(null /* don't need a parent for root locale */, childNode, converter);
					locale.populateLocale(locale);
					setLocale(locale);
				}	
			}
		}
	}
	
	/**
	 * Recursively builds a Locale from node, treating each direct child that has the same element
	 * name as a variant; for example, an X_loc element with two X_loc children yields a Locale
	 * with two variants. The incoming parentLocale value is never read, because it is replaced by
	 * the new Locale that becomes the parent passed into the recursion.
	 */
	public LocalisedData buildLocale(LocalisedData parentLocale, Node node, Converter converter) {
		
		NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();
		
		Vector childrenV = new Vector();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeName().equals(nodeName)) childrenV.addElement(child);
		}

		if (childrenV.size() == 0) {
			parentLocale = new Locale(node, converter);
			return parentLocale;
		}
		
		parentLocale = new Locale(node, converter);
		for (int j = 0; j < childrenV.size(); j++)
			parentLocale.addVariant(buildLocale(parentLocale, (Node)childrenV.elementAt(j), converter));
		
		return parentLocale;
	}

	public String getTypeName() {	
		return "DynamicImageResourceDescriptor";		
	}
	
	/**
	 * Copies the superclass state first and then the two fields of this class; obj must be a
	 * DynamicImageResourceDescriptor or the cast throws ClassCastException.
	 */
	public void copyFrom(Object obj) {
	
		super.copyFrom(obj);
		
		DynamicImageResourceDescriptor object = (DynamicImageResourceDescriptor)obj;
		this.renderType = object.renderType;
		this.textAntiAlias = object.textAntiAlias;
	}
	
	public DynamicImageResourceDescriptor cloneShallow() {
		
		DynamicImageResourceDescriptor obj = new DynamicImageResourceDescriptor();
		obj.copyFrom(this);
		return obj;
	}
		
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"renderType",DynamicImageResourceDescriptor.getStringEnumForRenderType(this.renderType));
		addAttribute(buffer,"textAntiAlias",textAntiAlias);
	}
	
	/**
	 * Passes true so the superclass leaves the locale alone, then appends getLocale() here unless
	 * the caller reports it as already written.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, true);
		if (!localeWritten) addElement(buffer,getLocale());
	}
	
	public Node getElementNode(Document document) {
		Element element = document.createElement("DynamicImageResourceDescriptor");
		getElementContents(document,element);		
		return element;
	}
	
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document,element);
	
		element.setAttribute("renderType",DynamicImageResourceDescriptor.getStringEnumForRenderType(this.renderType));
			
		element.setAttribute("textAntiAlias",this.textAntiAlias+"");
	}
	
	public final Locale getDynamicImageResourceDescriptorLocale() {
		return (Locale)getLocale();
	}
	
	public final IDynamicImageResourceDescriptor.ILocale getIDynamicImageResourceDescriptorLocale() {
		return (IDynamicImageResourceDescriptor.ILocale)getLocale();
	}
	
	/**
	 * Works in two passes, shape first and then data, because copyLocaleData matches variants by
	 * position.
	 */
	public Locale cloneLocale(LocalisedData fromLocale) {
		Locale locale = new Locale();
		
		locale.createVariants((Locale) fromLocale);
		locale.copyLocaleData((Locale) fromLocale);
		
		return locale;
	}
	
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory factory, String path, String objectType) {
		List<IReference> results = new ArrayList<IReference>();
		
		results.addAll(super.findReferences(searchCriterion, factory, path, objectType));
		
		return results;
	}

	
	

	
	
	private int renderType = RENDERTYPE_png;
	public int getRenderType() 	{return this.renderType;}
	public void setRenderType(int renderType) {this.renderType = renderType;}
	
	
	
	
	private boolean textAntiAlias = true;
	public boolean getTextAntiAlias() 	{return this.textAntiAlias;}
	public void setTextAntiAlias(boolean textAntiAlias) {this.textAntiAlias = textAntiAlias;}
	
	public static final int TEXTORIGIN_left = 0;
	public static final int TEXTORIGIN_centre = 1;
	public static final int TEXTORIGIN_right = 2;
	public static final int RENDERTYPE_png = 0;
	public static final int RENDERTYPE_jpg = 1;

	private static final String[] TEXTORIGIN_ENUMS = {"left", "centre", "right"};
	/**
	 * Matches exactly and case-sensitively, and the index equals the matching constant, so
	 * "centre" gives 1 (TEXTORIGIN_centre); an unmatched string gives -1, and a null argument
	 * throws NullPointerException.
	 */
	public static int convertEnumForTextOrigin(String s) {
		for (int i = 0; i < DynamicImageResourceDescriptor.TEXTORIGIN_ENUMS.length; i++)
			if (s.equals(DynamicImageResourceDescriptor.TEXTORIGIN_ENUMS[i])) return(i);
		return(-1);
	}
	public static String getStringEnumForTextOrigin(int i) {
		// Any index outside the table, such as -1 from a failed conversion, falls back to index 0,
		// which is "left".
		if ((i < 0) || (i>= DynamicImageResourceDescriptor.TEXTORIGIN_ENUMS.length)) i = 0;
		return DynamicImageResourceDescriptor.TEXTORIGIN_ENUMS[i];
	}


	private static final String[] RENDERTYPE_ENUMS = {"png", "jpg"};
	/**
	 * Works the same way as the text-origin lookup: "jpg" gives 1 (RENDERTYPE_jpg), and an
	 * unmatched string gives -1.
	 */
	public static int convertEnumForRenderType(String s) {
		for (int i = 0; i < DynamicImageResourceDescriptor.RENDERTYPE_ENUMS.length; i++)
			if (s.equals(DynamicImageResourceDescriptor.RENDERTYPE_ENUMS[i])) return(i);
		return(-1);
	}
	public static String getStringEnumForRenderType(int i) {
		// An index outside the table falls back to "png".
		if ((i < 0) || (i>= DynamicImageResourceDescriptor.RENDERTYPE_ENUMS.length)) i = 0;
		return DynamicImageResourceDescriptor.RENDERTYPE_ENUMS[i];
	}
	
	
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	
	public int hashCode() {
		return super.hashCode();
	}
}
