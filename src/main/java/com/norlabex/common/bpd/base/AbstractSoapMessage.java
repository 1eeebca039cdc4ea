/*
 * Carries a name and a use mode read from a DOM node's attributes, and writes them back as buffer
 * or DOM attributes. Use is held as an int index into USE_ENUMS and is turned to and from text by
 * the two static helpers. It adds nothing to the base class's references or child elements.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAbstractSoapMessage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class AbstractSoapMessage extends Definition implements IAbstractSoapMessage {

	public AbstractSoapMessage() {}
	
	/**
	 * A missing attribute leaves its field at the default: name stays null and use stays 0, which
	 * is USE_literal. Unrecognised use text such as rpc is stored as -1.
	 */
	public AbstractSoapMessage(Node node, Converter converter) {
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("name");
		if (attribute != null) {
			name = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("use");
		if (attribute != null) {
			use = convertEnumForUse(attribute.getNodeValue());
		}
	}
	
	public String getTypeName() {
		return ("AbstractSoapMessage");
	}

	public void copyFrom(Object object) {
		AbstractSoapMessage sourceObject = (AbstractSoapMessage)object; 
		name = sourceObject.name;
		use = sourceObject.use;
	}
	
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "name", name);
		addAttribute(buffer, "use", getStringEnumForUse(use));
	}	
	
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}		

	public Node getElementNode(Document document) {	
		Element element = document.createElement("AbstractSoapMessage");
		getElementContents(document, element);
		return element;	
	}
	
	protected void getElementContents(Document document, Element element) {
		// Name is written only when set, but use is always written. An out-of-range value, such as
		// the -1 from unknown text, comes out as literal.
		if (name != null) element.setAttribute("name", name+"");
		element.setAttribute("use", getStringEnumForUse(use));
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, 
			String location, String objectType) {
		
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

public boolean equals(Object o) {
	return super.equals(o);
}

public int hashCode() {
	return super.hashCode();
}
private String name       ;
//===========================================================================
        public String getName(                                                               ) { return name;                                  }
//===========================================================================
        public void setName(                                                         String         name         ) { this.name               = name;         }
//===========================================================================
private int    use        ;
//===========================================================================
        public static final int USE_literal = 0;
        /**
         * Each constant equals the index of its text in USE_ENUMS, so reordering either side
         * changes what is read and written.
         */
        public static final int    USE_encoded = 1;
        public int getUse(                                                               ) { return use;                                      }
//===========================================================================
        public void setUse(                                                         int             use         ) { this.use               = use;         }
//===========================================================================
private static final String[] USE_ENUMS = {
        "literal",
        "encoded",
    };
    public static int convertEnumForUse(String enumName) {
        // Linear search by exact, case-sensitive match: encoded gives 1, while Literal gives -1.
        // enumName must not be null.
        for (int i = 0; i < USE_ENUMS.length; i++) if (enumName.equals(USE_ENUMS[i])) return i;
        return -1;
    }
    public static String getStringEnumForUse(int enumVal) {
        // Any index outside the array is clamped to 0, so -1 or 5 both yield literal instead of
        // throwing.
        if (enumVal < 0 || enumVal >= USE_ENUMS.length) enumVal = 0;
        return USE_ENUMS[enumVal];
    }


}
