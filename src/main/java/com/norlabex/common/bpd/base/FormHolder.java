/*
 * Reads a form-holder control from an XML DOM node and writes it back out, either as text into a
 * StringBuffer (addAttributes/addElements) or as a DOM element
 * (getElementNode/getElementContents). The constructor reads the two scroll flags, turns a "_loc"
 * child into a tree of Locale objects, and converts the other children through the Converter,
 * keeping the last FormReference as innerForm and the last DialogueExtension as dialogueExtension.
 * The inner Locale class holds a per-locale hideBorder flag and nested variants. populateLocale
 * passes inherited values down that tree, and cloneLocale copies it. Static sets list the method
 * names reported by esHasInstanceMethod and esHasClassMethod.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;
import com.norlabex.common.bpd.interfaces.IFormHolder;
import com.norlabex.common.bpd.interfaces.IFormReference;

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

public class FormHolder extends FormObject implements IFormHolder
{
	private static final String esClassname = "GTFormHolderControl";

	public FormHolder()
	{
	}

	public FormHolder (Node node, Converter converter)
	{
		super (node, converter);

		NamedNodeMap attributes = node.getAttributes ();
		Node attribute = null;

		// Boolean.valueOf gives true only for "true" in any letter case, so any other text reads
		// as false; a missing attribute leaves the default false.
		if ((attribute = attributes.getNamedItem ("horizontalScroll")) != null)
		{
			horizontalScroll = Boolean.valueOf (attribute.getNodeValue ());
		}
		if ((attribute = attributes.getNamedItem ("verticalScroll")) != null)
		{
			verticalScroll = Boolean.valueOf (attribute.getNodeValue ());
		}

		for (Node childNode = node.getFirstChild (); childNode != null;
				childNode = childNode.getNextSibling ())
		{
			String nodeName = childNode.getNodeName ();

			if (nodeName.endsWith ("_loc"))
			{
				// The exact class-name test means an instance of a subclass builds no Locale here,
				// but the "_loc" child is skipped either way.
				if ((getClass ().getName ().equals ("com.norlabex.common.bpd.base.FormHolder")))
				{
					Locale locale = (Locale) buildLocale (null, childNode, converter);

					// The root is passed as its own top locale so that its hideBorder value flows
					// down to every variant that did not set hideBorder itself.
					locale.populateLocale (locale);
					setLocale (locale);
				}
				continue;
			}
			else if (nodeName.charAt (0) == '#')
			{
				// Nothing to do for text, comment and other '#' nodes
				continue;
			}

			// The converted-node cache means a node that has already been converted is reused
			// rather than converted a second time.
			Object nodeObject = getConverted (childNode);

			if (nodeObject == null)
			{
				nodeObject = converter.elementToObject (nodeName, childNode);
				putConverted (childNode, nodeObject);
			}

			if ((nodeObject != null) && (nodeObject instanceof Definition))
			{
				// Nothing to do for a Definition
			}
			else
			{
				// The prefixed name is used only for the nested-object lookup, which runs when
				// plain conversion gave null.
				nodeName = "FormHolder$" + nodeName;
				if (nodeObject == null)
				{
					nodeObject = converter.elementToNestedObject (this, FormHolder.class, nodeName, childNode);
					putConverted (childNode, nodeObject);
				}
			}

			// A later child of the same type overwrites an earlier one; converted objects of any
			// other type are cached but not kept on this holder.
			if (nodeObject instanceof FormReference)
			{
				innerForm = (FormReference) nodeObject;
			}
			else if (nodeObject instanceof DialogueExtension)
			{
				dialogueExtension = (DialogueExtension) nodeObject;
			}
		}
	}

	/**
	 * A child element is taken as a variant only when it has the same element name as this node,
	 * and each one is built recursively. For example, a FormHolder_loc holding two FormHolder_loc
	 * children gives one Locale with two variants. Both branches build the Locale from this node
	 * itself.
	 */
	public LocalisedData buildLocale (LocalisedData topLocale, Node node,
		Converter converter)
	{
		NodeList children = node.getChildNodes ();
		String nodeName = node.getNodeName ();
		Vector childrenV = new Vector ();

		for (int i = 0; i < children.getLength (); i++)
		{
			Node child = children.item (i);
			if (child.getNodeName ().equals (nodeName))
			{
				childrenV.addElement (child);
			}
		}

		if (childrenV.size () == 0)
		{
			topLocale = new Locale (node, converter);
			return topLocale;
		}

		topLocale = new Locale (node, converter);

		for (int i = 0; i < childrenV.size (); i++)
		{
			topLocale.addVariant (buildLocale (topLocale,
				(Node) childrenV.elementAt (i),
				converter));
		}

		return topLocale;
	}

	/**
	 * Obtains a String that uniquely identifies the type of object.
	 *
	 * @return String that uniquely identifies the type of object.
	 */
	public String getTypeName ()
	{
		return "FormHolder";
	}

	/**
	 * Copies the details of a given object into this object.
	 *
	 * @param object Object to copy from
	 */
	public void copyFrom (Object object)
	{
		super.copyFrom (object);

		// Throws ClassCastException when the source is not a FormHolder; innerForm and
		// dialogueExtension are shared by reference with the source, not duplicated.
		FormHolder sourceObject = (FormHolder) object;

		horizontalScroll = sourceObject.horizontalScroll;
		verticalScroll = sourceObject.verticalScroll;
		innerForm = sourceObject.innerForm;
		dialogueExtension = sourceObject.dialogueExtension;
	}

	/**
	 * Creates a shallow copy of the object and returns it.
	 *
	 * @return Copy of the object.
	 */
	public FormHolder cloneShallow ()
	{
		FormHolder copiedObject = new FormHolder ();

		copiedObject.copyFrom (this);

		return copiedObject;
	}

	protected void addAttributes (StringBuffer buffer)
	{
		super.addAttributes (buffer);
		addAttribute (buffer, "horizontalScroll", horizontalScroll);
		addAttribute (buffer, "verticalScroll", verticalScroll);
	}

	protected void addElements (StringBuffer buffer, boolean localeWritten)
	{
		// The superclass is told that the locale is already written. This method writes it itself,
		// after innerForm and dialogueExtension, and only when the caller has not written it.
		super.addElements (buffer, true);
		addElement (buffer, innerForm);
		addElement (buffer, dialogueExtension);
		if (! localeWritten)
			addElement (buffer, getLocale ());
	}
	public Node getElementNode (Document document)
	{
		Element element = document.createElement("FormHolder");

		getElementContents (document, element);

		return (Node) element;
	}

	protected void getElementContents (Document document,
				  Element element)
	{
		super.getElementContents (document, element);
		// Both scroll flags are always written as "true" or "false", while the child elements are
		// added only when they are non-null.
		element.setAttribute ("horizontalScroll", horizontalScroll + "");
		element.setAttribute ("verticalScroll", verticalScroll + "");
		if (innerForm != null)
		{
			element.appendChild (innerForm.getElementNode (document));
		}
		if (dialogueExtension != null)
		{
			element.appendChild (dialogueExtension.getElementNode (document));
		}

	}
	/**
	 * Adds the superclass matches first, then those under each complex member, with the location
	 * extended by the member name, so a location "f" searches "f.innerForm" and
	 * "f.dialogueExtension".
	 */
	public List<IReference> findReferences (ISearchCriterion criterion,
		IAnalyserFactory analyserFactory, String location,
		String objectType)
	{
		List<IReference> _results = new ArrayList<IReference> ();

		_results.addAll (super.findReferences (criterion, analyserFactory, 
			location, objectType));

		// Reference contents using complex members
		addToResults (criterion, analyserFactory, _results, innerForm, 
					  location + ".innerForm", objectType);
		addToResults (criterion, analyserFactory, _results, dialogueExtension, 
					  location + ".dialogueExtension", objectType);
		return _results;
	}

	/**
	 * Equality check, delegated to the superclass.
	 */
	public boolean equals (Object o)
	{
		// The scroll flags, innerForm and dialogueExtension are not compared here; equality and
		// hashCode are left entirely to the superclass.
		return super.equals (o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public static String getESClassname()
	{
		return esClassname;
	}
	/**
	 * Nothing in this class adds to this set, so class-method lookups are answered by the
	 * superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName)
	{
		return esClassMethodParams.contains(methodName) ||
			   super.esHasClassMethod(methodName);
	}
	/**
	 * Filled by the static block with putForm, removeForm, clear and getDisplayedForm. "innerForm"
	 * has its name and hash constants but is not added.
	 */
	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esIFinnerFormString = "innerForm";
	public static final int esIFinnerFormHash = "innerForm".hashCode();
	public static final String esIMputFormString = "putForm";
	public static final int esIMputFormHash = "putForm".hashCode();
	public static final String esIMremoveFormString = "removeForm";
	public static final int esIMremoveFormHash;
	public static final String esIMclearString = "clear";
	public static final int esIMclearHash;
	public static final String esIMgetDisplayedFormString = "getDisplayedForm";
	public static final int esIMgetDisplayedFormHash;

	public boolean esHasInstanceMethod(String methodName)
	{
		return esInstanceMethodParams.contains(methodName) ||
			   super.esHasInstanceMethod(methodName);
	}

	/**
	 * Runs after the set fields above are initialised, since static initialisers run in textual
	 * order. The three hashes declared without a value are assigned here.
	 */
	static
	{
		esInstanceMethodParams.add(FormHolder.esIMputFormString);
		esIMremoveFormHash = "removeForm".hashCode();
		esInstanceMethodParams.add(FormHolder.esIMremoveFormString);
		esIMclearHash = "clear".hashCode();
		esInstanceMethodParams.add(FormHolder.esIMclearString);
		esIMgetDisplayedFormHash = "getDisplayedForm".hashCode();
		esInstanceMethodParams.add(FormHolder.esIMgetDisplayedFormString);
	}

	// Attributes
	private boolean horizontalScroll = false;
	public static final int HORIZONTALSCROLL_BIT = 32;

	public boolean getHorizontalScroll ()
	{
		return horizontalScroll;
	}

	public void setHorizontalScroll (boolean horizontalScroll)
	{
		this.horizontalScroll = horizontalScroll;
	}
	private boolean verticalScroll = false;
	public static final int VERTICALSCROLL_BIT = 64;

	public boolean getVerticalScroll ()
	{
		return verticalScroll;
	}

	public void setVerticalScroll (boolean verticalScroll)
	{
		this.verticalScroll = verticalScroll;
	}

	private FormReference innerForm;

	public FormReference getInnerForm ()
	{
		return innerForm;
	}

	public void setInnerForm (FormReference innerForm)
	{
		this.innerForm = innerForm;
	}

	public IFormReference getIInnerForm()
	{
		return (IFormReference)getInnerForm();
	}

	private DialogueExtension dialogueExtension;

	public DialogueExtension getDialogueExtension ()
	{
		return dialogueExtension;
	}

	public void setDialogueExtension (DialogueExtension dialogueExtension)
	{
		this.dialogueExtension = dialogueExtension;
	}

	public IDialogueExtension getIDialogueExtension()
	{
		return (IDialogueExtension)getDialogueExtension();
	}

	/**
	 * A non-static inner class, so each Locale belongs to an enclosing FormHolder. It holds this
	 * control's locale-specific data and any variants.
	 */
	public class Locale extends FormObject.Locale 
		implements Serializable, IFormHolder.ILocale 
	{
		// Locale variables
		private boolean hideBorder;
		public static final int HIDEBORDER_BIT = 16;

		public Locale ()
		{
		}

		public Locale (Node node, Converter converter)
		{
			super (node, converter);

			NamedNodeMap attributes = node.getAttributes ();
			Node attribute = null;

			if ((attribute = attributes.getNamedItem ("locale")) != null)
			{
				setLocaleString (attribute.getNodeValue ());
			}
			// hideBorder is marked as set only when the attribute is present, and populateLocale
			// relies on that mark to decide what to inherit.
			if ((attribute = attributes.getNamedItem ("hideBorder")) != null)
			{
				this.hideBorder = Boolean.valueOf (attribute.getNodeValue ());
				memberSet ("hideBorder", true);
			}
		}

		/**
		 * Works depth-first. Each variant that did not set hideBorder takes its parent's value
		 * before recursing, so the value flows down further. For example, with a root of true, a
		 * variant with no attribute and its own unmarked children all become true, while a variant
		 * with hideBorder="false" keeps false and passes false on.
		 */
		public void populateLocale (LocalisedData topLocale)
		{
			super.populateLocale (topLocale);

			int len = topLocale.getVariantsSize ();
			if (len == 0)
			{
				return;
			}

			for (int i = 0; i < len; i++)
			{
				// The top locale and its variants must be FormHolder Locales, otherwise the casts
				// throw ClassCastException.
				Locale tLocale = (Locale) topLocale;
				Locale vLocale = (Locale) tLocale.getVariant (i);

				if (! vLocale.isSet ("hideBorder"))
				{
					vLocale.setHideBorder (tLocale.getHideBorder ());
				}

				populateLocale (vLocale);
			}
		}

		/**
		 * Rebuilds only the shape of fromLocale's variant tree with empty default Locales; no data
		 * is copied here.
		 */
		public void createVariants (Locale fromLocale)
		{
			int len = fromLocale.getVariantsSize ();
			if (len == 0)
			{
				return;
			}

			newVariants (len);

			for (int i = 0; i < len; i++)
			{
				Locale newLocale = new Locale ();

				addVariant (newLocale);

				newLocale.createVariants ((Locale)fromLocale.getVariant (i));
			}
		}

		/**
		 * Indexes this locale's variants by position, so it needs a variant tree at least as large
		 * as fromLocale's. cloneLocale sets that up first with createVariants.
		 */
		protected void copyLocaleData (Locale fromLocale)
		{
			super.copyLocaleData (fromLocale);

			setHideBorder (fromLocale.getHideBorder ());

			int len = fromLocale.getVariantsSize ();
			for (int i = 0; i < len; i++)
			{
				Locale fromVariantLocale = (Locale) fromLocale.getVariant (i);
				Locale toVariantLocale = (Locale) getVariant (i);

				toVariantLocale.copyLocaleData (fromVariantLocale);
			}
		}

		/**
		 * Obtains an element representation for this object.
		 */
		public Node getElementNode (Document document)
		{
			Element element = document.createElement("FormHolder_loc");

			getElementContents (document, element);

			return (Node) element;
		}

		protected void getElementContents (Document document,
						  Element element)
		{
			super.getElementContents (document, element);
			// hideBorder is always written, even when it was inherited, so after reading the
			// output back in every locale counts it as explicitly set.
			element.setAttribute ("hideBorder", hideBorder + "");
		}

		public final Locale getFormHolderVariant (int index)
		{
			return (Locale)getVariant (index);
		}

		public final Locale matchFormHolderVariant (String name)
		{
			return (Locale)matchVariant (name);
		}

		public final IFormHolder.ILocale matchIFormHolderVariant (String name)
		{
			return matchFormHolderVariant (name);
		}

		/**
		 * Obtains a String that uniquely identifies the type of object.
		 *
		 * @return String that uniquely identifies the type of object.
		 */
		public String getTypeName ()
		{
			return "FormHolder_loc";
		}
		protected void addAttributes (StringBuffer buffer)
		{
			super.addAttributes (buffer);
			addAttribute (buffer, "hideBorder", hideBorder);
		}

		protected void addElements (StringBuffer buffer, boolean localeWritten)
		{
			super.addElements (buffer, true);
		}

		/**
		 * Allocate n new Locale variants
		 * @param n number of new Locale variant objects
		 */
		public void allocateVariants (int n)
		{
			allocateVariantArray (n);
			//set up each variant with a new default Locale
			for (int i = 0; i < n; i++)
			{
				Locale tmp = new Locale ();
				setVariant (i,tmp);
			}
		}

		public List<IReference> findReferences (ISearchCriterion criterion,
			IAnalyserFactory analyserFactory, String location,
			String objectType)
		{
			List<IReference> _results = new ArrayList<IReference> ();

			_results.addAll (super.findReferences (criterion, analyserFactory, 
				location, objectType));

			return _results;
		}

		// Locale accessors
		public boolean getHideBorder ()
		{
			return hideBorder;
		}

		public void setHideBorder (boolean hideBorder)
		{
			this.hideBorder = hideBorder;
		}

	}	// end inner class Locale

	public final Locale getFormHolderLocale ()
	{
		return (Locale) getLocale();
	}

	public final IFormHolder.ILocale getIFormHolderLocale ()
	{
		return (IFormHolder.ILocale)getLocale();
	}

	/**
	 * Builds the shape first and then copies the data; doing these in the reverse order would
	 * leave copyLocaleData without target variants to index.
	 */
	public Locale cloneLocale (LocalisedData fromLocale)
	{
		Locale toLocale = new Locale ();
		toLocale.createVariants ((Locale)fromLocale);
		toLocale.copyLocaleData ((Locale)fromLocale);
		return toLocale;
	}
}
