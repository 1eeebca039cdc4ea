package com.norlabex.common.bpd.base;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base definition that holds a locale.
 */
public class ObjectModelElement extends Definition {
	private static final long serialVersionUID = 2698591168261941127L;

	/**
	 * ObjectModelElement constructor.
	 */
	protected ObjectModelElement() {
		super();
	}

	/**
	 * ObjectModelElement Reader constructor.
	 * @param p_node		DOM node for this ObjectModelElement.
	 * @param p_converter	The main Converter.
	 */
	protected ObjectModelElement(Node p_node, Converter p_converter) {
		// Nothing is read from the node here; the node and converter are not used.
		super();
	}
	/**
	 * Override of copyFrom().
	 * @param p_object		ObjectModelElement whose data we will copy.
	 */
	public void copyFrom(Object p_object) {
		// Copies only the locale reference, so source and copy share one locale object. A p_object
		// of another class throws ClassCastException.
		ObjectModelElement m_sourceObject = (ObjectModelElement)p_object;
		locale = m_sourceObject.locale;
	}
	/**
	 * Override of Definition.getElementContents().
	 */

    protected void getElementContents(Document doc, Element elem) {
        if (locale != null)
            elem.appendChild(locale.getElementNode(doc));
    }



	public abstract class Locale extends LocalisedData {
		private static final long serialVersionUID = 1100384640335057954L;

		/**
		 * ObjectModelElement Locale constructor.
		 */
		public Locale() {
			super();
		}
		/**
		 * ObjectModelElement Locale Reader constructor.
		 * @param	p_node		DOM node for this ObjectModelElement.
		 * @param	p_converter	The main Converter.
		 */
		public Locale(Node p_node, Converter p_converter) {
			super();
		}
	    public abstract Node getElementNode(Document doc);
	    protected void getElementContents(Document doc, Element elem) {
	        if (getLocaleString() != null)
	            elem.setAttribute("locale", getLocaleString());
	        for (int i = 0; i < getVariantsSize(); i++)
	            elem.appendChild(((Locale) getVariant(i)).getElementNode(doc));
	    }
	}

	public Locale getLocale() { return locale; }
	public void setLocale(Locale p_locale) { locale = p_locale; }
	private Locale locale;

}
