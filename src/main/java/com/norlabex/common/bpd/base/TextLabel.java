/*
 * Reads a text label and its tree of locale variants from a DOM element, and writes them back out
 * either as text through addAttributes/addElements or as DOM nodes through getElementNode. The
 * outer TextLabel holds only labelFor, while per-locale values (transparent background and text
 * alignment) live in the inner Locale. A Locale's variants nest inside it as child elements with
 * the same tag. After parsing, populateLocale pushes each member a variant leaves unset down from
 * its parent, so every node of the tree ends up with a value.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITextLabel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TextLabel extends Label implements ITextLabel
{
	public TextLabel()
	{
	}

	public TextLabel(Node node, Converter converter)
	{
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("labelFor");
		if(attribute != null)
		{
			// Left null when the attribute is absent, and getElementContents then writes no
			// labelFor attribute.
			labelFor = attribute.getNodeValue();
		}
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			String nodeName = childNode.getNodeName();
			// the locale is only built here when this object is exactly a TextLabel, not a subclass
			if (nodeName.endsWith("_loc") && (getClass().getName().equals("com.norlabex.common.bpd.base.TextLabel")))
			{
				// The whole variant tree is built before populateLocale runs, so inheritance sees
				// every member that was set explicitly in the XML.
				TextLabel.Locale locale = (TextLabel.Locale)buildLocale(null, childNode, converter);
				locale.populateLocale(locale);
				setLocale(locale);
			}
		}
	}

	/**
	 * Builds one Locale from the node, then recurses into each direct child with the same tag name
	 * and adds the result as a variant, so XML nesting depth becomes variant depth. The incoming
	 * parent is overwritten and never read. Example: a TextLabel_loc holding two TextLabel_loc
	 * children yields a root Locale with two variants, each without variants unless its own
	 * element nests further.
	 */
	@Override
	public LocalisedData buildLocale(LocalisedData parent, Node node, Converter converter)
	{
		NodeList multiple = node.getChildNodes();
		String tagName = node.getNodeName();
		Vector multipleV = new java.util.Vector();
		for (int multipleType = 0; multipleType < multiple.getLength(); multipleType++) 
		{
		    Node m = multiple.item(multipleType);
		    if (m.getNodeName().equals(tagName))
		        multipleV.addElement(m);
		}
        if(multipleV.size() == 0)
        {
            TextLabel.Locale textLabel = new TextLabel.Locale(node, converter);
            parent = textLabel;
            return parent;
        }
		else
		{
		    TextLabel.Locale textLabel = new TextLabel.Locale(node, converter);
		    parent = textLabel;
			for(int index = 0; index < multipleV.size(); index++)
				textLabel.addVariant(buildLocale(parent, (Node)multipleV.elementAt(index), converter));
		}
		return parent;
	}

	public String getTypeName()
	{
		return ("TextLabel");
	}

    public void copyFrom(Object source)
    {
        super.copyFrom(source);
		// The cast throws ClassCastException when source is not a TextLabel, after the superclass
		// copy has already run.
		TextLabel sourceObject = (TextLabel)source;
		labelFor = sourceObject.labelFor;
    }

    public TextLabel cloneShallow()
	{
		TextLabel targetObject = new TextLabel();
		targetObject.copyFrom(this);
		return(targetObject);
	}

	protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
		addAttribute(sb, "labelFor", labelFor);
    }

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		// The superclass always receives true, and the locale is appended here only when the
		// caller's flag is false.
		super.addElements(sb, true);
		if(!localeWritten)
		{
			addElement(sb, getLocale());
		}
	}

	public Node getElementNode(org.w3c.dom.Document document)
	{
		Element node = document.createElement("TextLabel");
		getElementContents(document, node);
		return node;
	}

	protected void getElementContents(org.w3c.dom.Document document, Element node)
	{
		super.getElementContents(document, node);

		if(labelFor != null)
		{
			node.setAttribute("labelFor", labelFor + "");
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String refType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, refType));
		return _results;

	}

	public boolean equals(Object Obj)
	{
		return super.equals(Obj);
	}
	public int hashCode()
	{
		return super.hashCode();
	}


	public static String getESClassname()
	{
		return("GTTextLabelControl");
	}
	private final static String esClassname = "GTTextLabelControl";

	/**
	 * Nothing in this class adds to this set, so esHasClassMethod always falls through to the
	 * superclass answer.
	 */
	private final static Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String mName)
	{
		if(esClassMethodParams.contains(mName))
			return true;
		return super.esHasClassMethod(mName);
    }


    /**
     * Filled by the static block further down. That block must stay after this initializer,
     * because static initializers run in textual order and the set would still be null before it.
     */
    private final static Set esInstanceMethodParams = new HashSet();
	public static final String esIMgetDialogueExtensionString = "getDialogueExtension";

	public boolean esHasInstanceMethod(String mName)
	{
		if(esInstanceMethodParams.contains(mName))
			return true;
		return super.esHasInstanceMethod(mName);
    }

	public final static int esIMgetDialogueExtensionHash = esIMgetDialogueExtensionString.hashCode();

	private String labelFor;
	/**
	 * Each constant equals the index of its name in TEXTALIGNMENT_ENUMS, for example LEFT (1) maps
	 * to "LEFT", so the two must change together.
	 */
	public static final int TEXTALIGNMENT_DUMMY = 0;
	public static final int TEXTALIGNMENT_LEFT = 1;
	public static final int TEXTALIGNMENT_CENTRE = 2;
	public static final int TEXTALIGNMENT_RIGHT = 3;
	private static final String[] TEXTALIGNMENT_ENUMS = { "DUMMY", "LEFT", "CENTRE", "RIGHT" };
	static
	{
	    esInstanceMethodParams.add(esIMgetDialogueExtensionString);
	}


	public class Locale extends Label.Locale implements java.io.Serializable, ITextLabel.ILocale
	{

		public Locale()
		{
			super();
		}

		/**
		 * Field initializers run after super returns and before this body, so the defaults (false,
		 * LEFT) are in place first and are then replaced by whichever attributes are present.
		 * memberSet marks each replaced member so that populateLocale keeps it instead of
		 * inheriting the parent's value.
		 */
		public Locale(Node node, Converter converter)
		{
			super(node,converter);
			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;

			attribute = attributes.getNamedItem("locale");
			if(attribute != null)
			{
				setLocaleString(attribute.getNodeValue());
			}

			attribute = attributes.getNamedItem("transparentBackground");
			if(attribute != null)
			{
				// Boolean.valueOf gives true only for "true" in any letter case, and any other
				// text gives false but still counts as set.
				transparentBackground = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
				memberSet("transparentBackground", true);
			}

			attribute = attributes.getNamedItem("textAlignment");
			if(attribute != null)
			{
				// An unknown name such as "center" becomes -1, which is later written back as
				// "DUMMY".
				textAlignment = TextLabel.convertEnumForTextAlignment(attribute.getNodeValue());
				memberSet("textAlignment", true);
			}

		}

		/**
		 * Runs the superclass pass, then for each variant fills unset members from the parent and
		 * recurses with that variant as the new parent, so values flow down parent before child.
		 * Example: root CENTRE, child and grandchild unset: the child gets CENTRE, then the
		 * grandchild inherits CENTRE from the child. Every variant is cast to TextLabel.Locale.
		 */
		public void populateLocale(LocalisedData parent)
	    {
            super.populateLocale(parent);

			int numVariants = parent.getVariantsSize();
			if(numVariants == 0)
				return;

        // each variant inherits the members it does not set itself from its parent, then passes them on
        for(int i = 0; i < numVariants; i++)
	    {
			TextLabel.Locale thisParent = (TextLabel.Locale)parent;
			TextLabel.Locale thisVariant = (TextLabel.Locale)thisParent.getVariant(i);

			if(!thisVariant.isSet("transparentBackground"))
			{
				thisVariant.setTransparentBackground(thisParent.getTransparentBackground());
			}

			if(!thisVariant.isSet("textAlignment"))
			{
				thisVariant.setTextAlignment(thisParent.getTextAlignment());
			}

             populateLocale(thisVariant);

		}
}

		/**
		 * Builds an empty variant tree with the same shape as fromLocale's. copyLocaleData depends
		 * on this, because it indexes the target's variants by the source's positions.
		 */
		public void createVariants(TextLabel.Locale fromLocale)
		{
				int numberVariants = fromLocale.getVariantsSize();
				if(numberVariants == 0)
					return;

				newVariants(numberVariants);
			    for(int i = 0; i < numberVariants; i++)
				{
					TextLabel.Locale newVariant = new TextLabel.Locale();
					addVariant(newVariant);
					TextLabel.Locale oldVariant = (TextLabel.Locale)fromLocale.getVariant(i);
					newVariant.createVariants(oldVariant);
				}
		 }
		/**
		 * Copies this level's values, then pairs each source variant with the target variant at
		 * the same index, recursing to every depth.
		 */
		protected void copyLocaleData(TextLabel.Locale source)
		 {
				super.copyLocaleData(source);
				this.setTransparentBackground(source.getTransparentBackground());
				this.setTextAlignment(source.getTextAlignment());

				int numVariants = source.getVariantsSize();
				for(int i = 0; i < numVariants; i++)
				{
					TextLabel.Locale sourceVariant = (TextLabel.Locale)source.getVariant(i);
					TextLabel.Locale targetVariant = (TextLabel.Locale)this.getVariant(i);
					targetVariant.copyLocaleData(sourceVariant);
				}
		 }

		public Node getElementNode(org.w3c.dom.Document document)
		{
			Element node = document.createElement("TextLabel_loc");
			getElementContents(document, node);
			return node;
		}

		protected void getElementContents(org.w3c.dom.Document document, Element node)
		{
			super.getElementContents(document, node);
			// Both attributes are always written, even when never set. textAlignment goes through
			// the clamp, so -1 is written as "DUMMY".
			node.setAttribute("transparentBackground", this.transparentBackground + "");
			node.setAttribute("textAlignment", TextLabel.getStringEnumForTextAlignment(this.textAlignment));
		}

		public final TextLabel.Locale getTextLabelVariant(int i)
		{
			return (TextLabel.Locale)getVariant(i);
		}

		public final TextLabel.Locale matchTextLabelVariant(String locale)
		{
			return (TextLabel.Locale)matchVariant(locale);
		}


		public final ITextLabel.ILocale matchITextLabelVariant(String locale)
		{
			return (ITextLabel.ILocale)matchTextLabelVariant(locale);
		}

        public String getTypeName()
        {
            return ("TextLabel_loc");
        }

        protected void addAttributes(StringBuffer sb)
        {
            super.addAttributes(sb);
			addAttribute(sb, "transparentBackground", this.transparentBackground);
			addAttribute(sb, "textAlignment", TextLabel.getStringEnumForTextAlignment(this.textAlignment));
        }

        protected void addElements(StringBuffer sb, boolean localeWritten)
        {
            super.addElements(sb, true);
        }

		/**
		 * Every slot gets an empty Locale with default values, so getVariant on these indexes
		 * returns a Locale rather than null.
		 */
		public void allocateVariants(int nVariants)
		{
			allocateVariantArray(nVariants);
			for(int i = 0; i < nVariants; i++)
			{
				setVariant(i, new TextLabel.Locale());
			}
		}

		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String refType)
		{
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, factory, path, refType));
			return _results;
		}

		private boolean transparentBackground = false;
		public static final int TRANSPARENTBACKGROUND_BIT = 4;
		public boolean getTransparentBackground()
		{
			return (transparentBackground);
		}

		public void setTransparentBackground(boolean newValue)
		{
			// This setter does not call memberSet, so a value set or inherited through it still
			// counts as unset to populateLocale.
			this.transparentBackground = newValue;
		}

		private int textAlignment = TEXTALIGNMENT_LEFT;
		public int getTextAlignment()
		{
			return (textAlignment);
		}

		public void setTextAlignment(int newValue)
		{
			this.textAlignment = newValue;
		}

	}

	public final TextLabel.Locale getTextLabelLocale()
	{
		return (TextLabel.Locale)getLocale();
	}

	public final ITextLabel.ILocale getITextLabelLocale()
	{
		return (ITextLabel.ILocale)getLocale();
	}

	/**
	 * Returns a deep copy of source's tree whose Locales are enclosed by this TextLabel. The casts
	 * throw when source is not a TextLabel.Locale.
	 */
	public TextLabel.Locale cloneLocale(LocalisedData source)
	{
			TextLabel.Locale newLocale = new TextLabel.Locale();
			newLocale.createVariants((TextLabel.Locale)source);
			newLocale.copyLocaleData((TextLabel.Locale)source);
			return newLocale;
	}

	public String getLabelFor()
	{
		return labelFor;
	}

	public void setLabelFor(String newValue)
	{
		labelFor = newValue;
	}
	/**
	 * Case-sensitive linear search that returns the index of the exact match, or -1 when none
	 * matches. A null argument throws NullPointerException. Example: "CENTRE" gives 2, while
	 * "Centre" gives -1.
	 */
	public static int convertEnumForTextAlignment(String s)
    {
    for(int i=0; i<TEXTALIGNMENT_ENUMS.length; i++)
    {
    	if(s.equals(TEXTALIGNMENT_ENUMS[i]))
    		return(i);
    }
    return(-1);
    }

    /**
     * Any index outside 0..3 is clamped to 0, so -1 and 7 both give "DUMMY", and an unknown name
     * read and written back ends up as 0.
     */
    public static String getStringEnumForTextAlignment(int i)
    {
        if(i < 0 || i >= TEXTALIGNMENT_ENUMS.length)
        i = 0;
        return TEXTALIGNMENT_ENUMS[i];
    }

}
