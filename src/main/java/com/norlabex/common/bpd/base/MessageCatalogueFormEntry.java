/*
 * Models a form entry in the message catalogue. Each node of its localised tree carries four
 * strings: title, shortTitle, tabButtonHintText and tabButtonMnemonic. The constructor builds the
 * Locale tree from the nested "_loc" child elements. It then copies each parent's values into
 * variants that did not set them and stores the root as the entry's locale. Each getter falls back
 * to the parent when its own field is null, while both serialisers write only the fields that are
 * set. cloneLocale first builds an empty tree of the same shape with createVariants and then fills
 * it with copyLocaleData, and that order is required.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueFormEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageCatalogueFormEntry extends MessageCatalogueBaseEntry implements IMessageCatalogueFormEntry
{
	public MessageCatalogueFormEntry()
	{
	}


	public MessageCatalogueFormEntry(Node node, Converter converter)
	{
		super(node, converter);
		
		for (Node child = node.getFirstChild (); child != null; child = child.getNextSibling())
		{
			String name = child.getNodeName();
			if (name.endsWith("_loc"))
			{
				// The tree is built only when the runtime class is exactly this one, so a subclass
				// must build its own. With several "_loc" children, each one is passed to
				// setLocale in document order.
				if (getClass().getName().equals("com.norlabex.common.bpd.base.MessageCatalogueFormEntry"))
				{
					// The null argument is not used, because buildLocale replaces that parameter
					// with a new Locale.
					Locale loc = (Locale) buildLocale(null, child, converter);
					loc.populateLocale(loc);
					setLocale(loc); 
				}
			}
		}
	}

  // Builds the locale tree using this class's locale type.
  public LocalisedData buildLocale(LocalisedData tLoc, Node node, Converter converter)
  {
    NodeList children = node.getChildNodes();
    String name = node.getNodeName();
    // Collects only direct children that have this node's own element name; each becomes a variant
    // through a recursive call, so nesting depth equals tree depth.
    Vector childrenV = new Vector();
    for (int i = 0; i < children.getLength(); i++)
    {
      Node child = children.item(i);
      if (child.getNodeName().equals(name))
        childrenV.addElement(child);
    }

    if (childrenV.size() == 0)
    {
      tLoc = new Locale(node, converter);
    }
    else
    {
      tLoc = new Locale(node, converter);
      for (int i = 0; i < childrenV.size(); i++)
        tLoc.addVariant(buildLocale(tLoc, (Node) childrenV.elementAt(i), converter));
    }
    return tLoc;
  }


	public String getTypeName()
	{
		return "MessageCatalogueFormEntry";
	}
	

	public void copyFrom(Object o)
	{
		super.copyFrom(o);
	}
	

	public MessageCatalogueFormEntry cloneShallow()
	{
		MessageCatalogueFormEntry copiedObject = new MessageCatalogueFormEntry();
		copiedObject.copyFrom (this);
		return copiedObject;
	}


	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);

	}
	

	/**
	 * The base class always receives true, and the locale element is appended here only when the
	 * caller passes false.
	 */
	protected void addElements(StringBuffer sb, boolean writeCurrentLocalisedData)
	{
		super.addElements(sb, true);
		if (!writeCurrentLocalisedData)
			addElement(sb, getLocale());
	}


	public Node getElementNode (Document doc)
	{
		Element element = doc.createElement("MessageCatalogueFormEntry");
		getElementContents(doc, element);
		return element;
	}


	protected void getElementContents(Document doc, Element element)
	{
		super.getElementContents(doc, element);

	}


	public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String elementType)
	{
    	List<IReference> _results = new ArrayList<IReference>();
		
		_results.addAll(super.findReferences (searchCriterion, analyserFactory, location, elementType));

    	// The cast assumes the locale is this class's Locale. Results from the root are appended
    	// after the base-class results.
    	Locale loc = (Locale)getLocale();
    	if (loc != null)
			_results.addAll(loc.findReferences (searchCriterion, analyserFactory, location, elementType));
    
    	return _results;
    }


	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


	public class Locale extends com.norlabex.common.bpd.base.ObjectModelElement.Locale implements Serializable, IMessageCatalogueFormEntry.ILocale
	{
		public Locale (Node node, Converter converter)
		{
			super (node, converter);

			NamedNodeMap attributes = node.getAttributes();
			Node attr = null;
	
			// Each attribute that is present is stored and marked with memberSet. An absent
			// attribute leaves its field null and unmarked, so populateLocale can fill it from the
			// parent.
			if ((attr = attributes.getNamedItem("locale")) != null)
				setLocaleString (attr.getNodeValue());
	
	
			if ((attr = attributes.getNamedItem("title")) != null)
			{
				title = attr.getNodeValue();
				memberSet("title", true);
			}

			if ((attr = attributes.getNamedItem("shortTitle")) != null)
			{
				shortTitle = attr.getNodeValue();
				memberSet("shortTitle", true);
			}

			if ((attr = attributes.getNamedItem("tabButtonHintText")) != null)
			{
				tabButtonHintText = attr.getNodeValue();
				memberSet("tabButtonHintText", true);
			}

			if ((attr = attributes.getNamedItem("tabButtonMnemonic")) != null)
			{
				tabButtonMnemonic = attr.getNodeValue();
				memberSet("tabButtonMnemonic", true);
			}

		}


		public Locale()
		{
		}


		/**
		 * The four fields are handled separately. For example, a variant that sets only title
		 * keeps its own title and takes shortTitle, hint text and mnemonic from the parent. Each
		 * variant is filled before the recursion, so values flow down through every level.
		 */
		public void populateLocale(LocalisedData tLoc)
		{
			super.populateLocale(tLoc);
			int max = tLoc.getVariantsSize();
			if (max == 0)
				return;
			else
			{
				for (int i = 0; i < max; i++)
				{
					Locale tLocale = (Locale) tLoc;
					Locale vLocale = (Locale) tLocale.getVariant(i);
	
					if (!vLocale.isSet("title"))
						vLocale.setTitle(tLocale.getTitle());
					if (!vLocale.isSet("shortTitle"))
						vLocale.setShortTitle(tLocale.getShortTitle());
					if (!vLocale.isSet("tabButtonHintText"))
						vLocale.setTabButtonHintText(tLocale.getTabButtonHintText());
					if (!vLocale.isSet("tabButtonMnemonic"))
						vLocale.setTabButtonMnemonic(tLocale.getTabButtonMnemonic());
					populateLocale(vLocale);
				}
			}
		}


		/**
		 * Builds only the shape of tLoc, recursing into each variant in order. All new nodes hold
		 * null fields until copyLocaleData runs.
		 */
		public void createVariants(Locale tLoc)
		{
			int max = tLoc.getVariantsSize();
			if (max == 0)
				return;
			else
			{
				newVariants(max);
				for (int i =0; i < max; i++)
				{
					Locale newlocale = new Locale();
					addVariant(newlocale);
					newlocale.createVariants((Locale) tLoc.getVariant(i));
				}
			}
		}


		/**
		 * All four values are copied through the getters, so a source node with a null field
		 * receives the value it inherits from its parent. The target must already match the shape
		 * of the source; values are read from toVLoc and written into fromVLoc.
		 */
		protected void copyLocaleData (Locale tLoc)
		{
			super.copyLocaleData (tLoc);
			setTitle(tLoc.getTitle());
			setShortTitle(tLoc.getShortTitle());
			setTabButtonHintText(tLoc.getTabButtonHintText());
			setTabButtonMnemonic(tLoc.getTabButtonMnemonic());
			int len = tLoc.getVariantsSize();
			for (int i = 0; i< len; i++)
			{
				Locale toVLoc = (Locale) tLoc.getVariant(i);
				Locale fromVLoc = (Locale) getVariant(i);
				fromVLoc.copyLocaleData(toVLoc);
			}
		}


		public Node getElementNode (Document doc)
		{	
			Element element = doc.createElement("MessageCatalogueFormEntry_loc");
			getElementContents (doc, element);
			return element;
		}


		/**
		 * Reads the fields directly, so values inherited from the parent are not emitted. Each
		 * null field is left off the element.
		 */
		protected void getElementContents (Document doc, Element element)
		{
			super.getElementContents (doc, element);
			
			if (title != null)
				element.setAttribute("title", title + "");

			if (shortTitle != null)
				element.setAttribute("shortTitle", shortTitle + "");

			if (tabButtonHintText != null)
				element.setAttribute("tabButtonHintText", tabButtonHintText + "");

			if (tabButtonMnemonic != null)
				element.setAttribute("tabButtonMnemonic", tabButtonMnemonic + "");
	
		}


	    public final Locale getMessageCatalogueFormEntryVariant (int i)
	    {
	    	return (Locale) getVariant (i);
	    }
	    

	    public final Locale matchMessageCatalogueFormEntryVariant (String locale)
	    {
	    	return (Locale) matchVariant (locale);
	    }
	    

	    public final IMessageCatalogueFormEntry.ILocale matchIMessageCatalogueFormEntryVariant (String locale)
	    {
	    	return (IMessageCatalogueFormEntry.ILocale) matchMessageCatalogueFormEntryVariant (locale);
	    }
	    

		public String getTypeName()
		{
			return "MessageCatalogueFormEntry_loc";
		}


		protected void addAttributes(StringBuffer sb)
		{
			super.addAttributes(sb);
	
			// These also read the raw fields, not the getters that fall back to the parent.
			addAttribute(sb, "title", title);
			addAttribute(sb, "shortTitle", shortTitle);
			addAttribute(sb, "tabButtonHintText", tabButtonHintText);
			addAttribute(sb, "tabButtonMnemonic", tabButtonMnemonic);

		}


		protected void addElements(StringBuffer sb, boolean writeCurrentLocalisedData)
		{
			super.addElements(sb, true);
		}


		/**
		 * Fills every slot with an empty Locale, so later getVariant calls on indexes below
		 * numVariants do not return null.
		 */
		public void allocateVariants(int numVariants)
		{
			allocateVariantArray(numVariants);
			for (int i = 0; i < numVariants; i++)
				setVariant(i, new Locale());
		}


		public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String elementType)
		{
	    	List<IReference> _results = new ArrayList<IReference>();
	
			_results.addAll(super.findReferences (searchCriterion, analyserFactory, location, elementType));

	    	return _results;

		}
		private String title;

    /**
     * When title is null, the parent's getTitle is used, and this repeats up to the first ancestor
     * whose title is set. A root with no title returns null.
     */
    public String getTitle()
    {
      if (parentLocalisedData != null && title == null)
        return ((Locale) parentLocalisedData).getTitle();
      else
        return title;
    }

		public void setTitle(String title)
		{
	    	this.title = title;
	    }
		private String shortTitle;

    /**
     * Falls back to the parent in the same way as getTitle; a null at the root stays null.
     */
    public String getShortTitle()
    {
      if (parentLocalisedData != null && shortTitle == null)
        return ((Locale) parentLocalisedData).getShortTitle();
      else
        return shortTitle;
    }

		public void setShortTitle(String shortTitle)
		{
	    	this.shortTitle = shortTitle;
	    }
		private String tabButtonHintText;

    /**
     * The parent is consulted only when this node's own value is null.
     */
    public String getTabButtonHintText()
    {
      if (parentLocalisedData != null && tabButtonHintText == null)
        return ((Locale) parentLocalisedData).getTabButtonHintText();
      else
        return tabButtonHintText;
    }

		public void setTabButtonHintText(String tabButtonHintText)
		{
	    	this.tabButtonHintText = tabButtonHintText;
	    }
		private String tabButtonMnemonic;

    /**
     * Resolves through the parent chain in the same way as the other getters.
     */
    public String getTabButtonMnemonic()
    {
      if (parentLocalisedData != null && tabButtonMnemonic == null)
        return ((Locale) parentLocalisedData).getTabButtonMnemonic();
      else
        return tabButtonMnemonic;
    }

		public void setTabButtonMnemonic(String tabButtonMnemonic)
		{
	    	this.tabButtonMnemonic = tabButtonMnemonic;
	    }

	}
    public final Locale getMessageCatalogueFormEntryLocale()
	{
		return (Locale) getLocale();
	}


    public final IMessageCatalogueFormEntry.ILocale getIMessageCatalogueFormEntryLocale()
	{
		return (IMessageCatalogueFormEntry.ILocale) getLocale();
	}


  /**
   * The source must be this class's Locale, or the casts throw ClassCastException. The shape is
   * built first because copyLocaleData writes into the existing variants by index.
   */
  public Locale cloneLocale(LocalisedData fromLoc)
	{
		Locale toLoc = new Locale();
	//
	// Create the new variant structure.
	//
		toLoc.createVariants((Locale)fromLoc);
	//
	// Copy the data over.
	//
		toLoc.copyLocaleData((Locale) fromLoc);
		return toLoc;
	}

}
