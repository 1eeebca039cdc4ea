/*
 * Models a button control that is read from and written to XML. The node constructor reads four
 * boolean flags on top of what AbstractButton reads. For an object whose runtime class is exactly
 * Button, it also builds a tree of nested Locale objects from each child element whose name ends
 * in "_loc". The flags are written back after the superclass's own output, both as text attributes
 * through addAttributes and as DOM attributes through getElementContents. The inner Locale class
 * holds per-locale data, and cloneLocale copies a locale tree by first building an empty tree of
 * the same shape and then filling it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IButton;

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
 * Class Button
 *          Button has 4 extra properties: complete, abandon, confirm, htmlValidate
 */
public class Button extends AbstractButton implements IButton
{
	private static final String esClassname = "GTButtonControl";

	public Button() {}


	public Button(Node node, Converter conv)
	{
		super(node,conv);

		// Boolean.valueOf gives true only for the text "true" in any letter case, so a value such
		// as "yes" sets the flag false; a missing attribute leaves the field at its default of
		// false.
		NamedNodeMap attrs = node.getAttributes();
		Node attr = null;
		attr = attrs.getNamedItem("confirm");
		if (attr!=null) {
			confirm = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		}

		attr = attrs.getNamedItem("abandon");
		if (attr!=null) {
			abandon = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		}

		attr = attrs.getNamedItem("complete");
		if (attr!=null) {
			complete = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		}

		attr = attrs.getNamedItem("htmlValidate");
		if (attr!=null) {
			htmlValidate = Boolean.valueOf(attr.getNodeValue()).booleanValue();
		}

	    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
	        // The exact class-name check means a subclass that calls this constructor through
	        // super does not build the locale tree here; only a plain Button does it, once for
	        // each matching child.
	        if (child.getNodeName().endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.Button"))
			{
	            // This is the root class so build locales and variant tree
	            Locale l = (Locale)buildLocale(null, child, conv);
	            l.populateLocale(l);
	            setLocale(l);
	        }
	    }
	}

	/**
	 * Recursively builds a Locale for node, whose variants are the direct children carrying the
	 * same element name as node. For example, a Button_loc element holding two Button_loc children
	 * yields a root Locale with two leaf variants. Other child elements are left to the Locale
	 * constructor.
	 */
	public LocalisedData buildLocale(LocalisedData parent, Node node, Converter conv)
	{
		NodeList nl = node.getChildNodes();
		String localeName = node.getNodeName();
		Vector v = new Vector();

		for (int i=0; i<nl.getLength(); i++)
		{
			Node n = nl.item(i);

			if (n.getNodeName().equals(localeName))
			{
				v.addElement(n);
			}
		}


		if (v.size() == 0)
		{
			// This must be leaf node of Locale tree
			parent = new Locale(node, conv);
			return(parent);
		}
		else
		{
			parent = new Locale(node, conv);

			for (int i = 0; i < v.size(); i++)
			{
				// Variants are built and added in document order, so variant index i matches the
				// i-th same-named child element.
				parent.addVariant(buildLocale(parent, (Node)v.elementAt(i), conv));
			}

			return(parent);
		}
	}


    public String getTypeName()
    {
        return "Button";
    }


	/**
	 * copyFrom method takes an object of the same class and copies its
	 *          properties into this object
	 */
	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// The cast throws ClassCastException if source is not a Button; super.copyFrom runs first
		// so inherited properties are copied before the four flags.
		Button s = (Button)source;
		confirm = s.confirm;
		abandon = s.abandon;
		complete = s.complete;
		htmlValidate = s.htmlValidate;
	}


	/**
	 * Clone a Button
	 */
	public Button cloneShallow()
	{
		// The clone starts from the empty constructor and gets the inherited properties and the
		// four flags through copyFrom.
		Button ret = new Button();
		ret.copyFrom(this);
		return ret;
	}


	protected void addAttributes(StringBuffer buf)
	{
		super.addAttributes(buf);
		addAttribute(buf, "confirm", confirm);
		addAttribute(buf, "abandon", abandon);
		addAttribute(buf, "complete", complete);
		addAttribute(buf, "htmlValidate", htmlValidate);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten)
	{
		super.addElements(buf, false);
	}

	public Node getElementNode(Document doc)
	{
		// "Button" pairs with the "Button_loc" name used for locale elements.
		Element e = doc.createElement("Button");
		getElementContents(doc,e);
		return (Node)e;
	}


	protected void getElementContents(Document document, Element retval)
	{
		super.getElementContents(document, retval);
		// Each flag is written as "true" or "false", which the node constructor reads back with
		// Boolean.valueOf.
		retval.setAttribute("confirm", confirm+"");
		retval.setAttribute("abandon", abandon+"");
		retval.setAttribute("complete", complete+"");
		retval.setAttribute("htmlValidate", htmlValidate+"");

	}


    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
        List<IReference> results = new ArrayList<>();
        // Button adds no references of its own, so the list holds only the superclass's results.
        results.addAll(super.findReferences(criterion, factory, location, objectType));

        return results;
    }


/**
 * Standard equals method
 */
public boolean equals(Object o)
{
	// Equality and hashing come only from the superclass; the four flags play no part in them
	// here.
	return super.equals(o);
}


/**
 * Standard hashCode method
 */
public int hashCode()
{
	return super.hashCode();
}


	public static String getESClassname() {
		return "GTButtonControl";
	}


	/**
	 * Nothing in this class adds to this set, so esHasClassMethod always falls through to the
	 * superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();


	public boolean esHasClassMethod(String methodName) {
		if (esClassMethodParams.contains(methodName)) {
			return true;
		}
		return super.esHasClassMethod(methodName);
	}

	private static final Set esInstanceMethodParams = new HashSet();
	static {
		// Filled once at class load; any other name is looked up in the superclass.
		esInstanceMethodParams.add("getDialogueExtension");
	}

	public boolean esHasInstanceMethod(String methodName) {
		if (esInstanceMethodParams.contains(methodName)) {
			return true;
		}
		return super.esHasInstanceMethod(methodName);
	}

	public static final String esIMgetDialogueExtensionString = "getDialogueExtension";
	/**
	 * Computed once at class load with String.hashCode of the method name.
	 */
	public static final int esIMgetDialogueExtensionHash = esIMgetDialogueExtensionString.hashCode();


	private boolean confirm = false;

	public static final int CONFIRM_BIT   =	0x0008;


	public boolean getConfirm() {
		return confirm;
	}


	public void setConfirm(boolean c) {
		confirm = c;
	}


	private boolean abandon = false;

	public static final int ABANDON_BIT   =	0x0010;


	public boolean getAbandon() {
		return abandon;
	}


	public void setAbandon(boolean o) {
		abandon = o;
	}


	private boolean complete = false;

	public static final int COMPLETE_BIT   =	0x0020;


	public boolean getComplete() {
		return complete;
	}


	public void setComplete(boolean c) {
		complete = c;
	}


	private boolean htmlValidate = false;

	public static final int HTMLVALIDATE_BIT   =	0x0040;


	public boolean getHtmlValidate() {
		return htmlValidate;
	}


	public void setHtmlValidate(boolean h) {
		htmlValidate = h;
	}


			/**
			 * Per-locale data for a Button, whose variants form a tree of nested Locale objects.
			 * The tree is either built from nested Button_loc elements or copied from another
			 * tree. As a non-static inner class, each instance belongs to the Button that created
			 * it.
			 */
			public class Locale extends AbstractButton.Locale implements IButton.ILocale, Serializable
			{
				// Empty constructor
				public Locale() {
				}

						public Locale(Node node, Converter conv)
						{
							super(node, conv);
							NamedNodeMap attrs = node.getAttributes();

							Node attr = null;
							attr = attrs.getNamedItem("locale");

							// Without a locale attribute, setLocaleString is not called and the
							// locale string stays as the superclass left it.
							if (attr!=null)
							{
								setLocaleString(attr.getNodeValue());
							}
						}


	/**
	 * Runs the superclass population on the given locale, then recurses into each of its variants,
	 * so every node of the tree is visited depth first. The casts assume every node is a
	 * Button.Locale.
	 */
	public void populateLocale(LocalisedData locale)
	{
		super.populateLocale(locale);

		int len = locale.getVariantsSize();

		if (len != 0)
		{

			for (int i = 0; i < len; i++)
			{
				Locale tLocale = (Locale)locale;
				Locale vLocale = (Locale)tLocale.getVariant(i);
				populateLocale(vLocale);
			}
		}
	} // end populateLocale


	/**
	 * Builds an empty tree with the same shape as l, adding one blank Locale per variant of l and
	 * recursing into each. A leaf returns before newVariants, so it gets no variant storage.
	 */
	public void createVariants(Locale l)
	{
		int len = l.getVariantsSize();

		if (len == 0)
			return;
		newVariants(len);

		for (int i = 0; i < len; i++)
		{
			Locale newLocale = new Locale();
			addVariant(newLocale);
			newLocale.createVariants((Locale)l.getVariant(i));
		}
	} // end createVariants


	/**
	 * Copies data node by node into a tree that must already have l's shape, because getVariant(i)
	 * on this side has to return a Locale; cloneLocale ensures this by calling createVariants
	 * first.
	 */
	protected void copyLocaleData(Locale l)
	{
		super.copyLocaleData(l);
		int len = l.getVariantsSize();

		for (int i = 0; i < len; i++)
		{
			Locale vL = (Locale)l.getVariant(i);
			Locale tVL = (Locale)getVariant(i);
			tVL.copyLocaleData(vL);
		}

	} // end copyLocaleData


	public Node getElementNode(Document doc)
	{
		// The name matches getTypeName below and the "_loc" suffix the Button constructor looks
		// for.
		Element e = doc.createElement("Button_loc");
		getElementContents(doc,e);
		return (Node)e;
	}


	protected void getElementContents(Document document, Element retval)
	{
		super.getElementContents(document, retval);

	}


		public final Locale getButtonVariant(int i) {
			// The cast throws ClassCastException if the stored variant is not a Button.Locale.
			return (Locale)getVariant(i);
		}


		public final Locale matchButtonVariant(String locStr) {
			return (Locale)matchVariant(locStr);
		}
		/**
		 * Exposes the same lookup under the interface type.
		 */
		public final IButton.ILocale matchIButtonVariant(String locStr) {
			return matchButtonVariant(locStr);
		}


                public String getTypeName()
                {
                    return "Button" + "_loc";
    			}

    			protected void addAttributes(StringBuffer buf)
    			{
    				super.addAttributes(buf);

    			}
    			protected void addElements(StringBuffer buf, boolean localeWritten)
    			{
    				super.addElements(buf, false);

    			}


    /**
     * Every slot from 0 to size-1 receives a new empty Locale, so no slot is left unset after
     * allocation.
     */
    public void allocateVariants(int size)
    {
        allocateVariantArray(size);

        for (int i = 0; i < size; i++)
        {
            setVariant(i, new Locale());
        }
    }


    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
         List<IReference> results = new ArrayList<>();
        results.addAll(super.findReferences(criterion, factory, location, objectType));

        return results;
    }

			} // end class Button_loc


	/**
		* getButtonLocale method returns typed locale
		*/
	public final Locale getButtonLocale()
	{
		// The cast throws ClassCastException if the stored locale is of another type.
		return (Locale)getLocale();
	}


	/**
	 * get the ILocale for this Button
	 *
	 */
	public final IButton.ILocale getIButtonLocale()
	{
		return (IButton.ILocale)getLocale();
	}


	/**
	 * The order matters: createVariants builds the matching empty tree, and only then can
	 * copyLocaleData fill each variant, since it needs the target variants to exist.
	 */
	public Locale cloneLocale(LocalisedData l)
	{
		Locale nl = new Locale();
		nl.createVariants((Locale)l);
		nl.copyLocaleData((Locale)l);
		return  nl;
	} // end cloneLocale

}
