/*
 * Describes an object view entry that pairs a procedure reference with a button. The XML
 * constructor first lets ObjectViewItem read the attributes and then walks the child nodes. It
 * converts each child through the Converter, using a per-node cache through getConverted and
 * putConverted, and stores the result in procedure or button according to its runtime class.
 * copyFrom shares the two child objects rather than duplicating them. String output, DOM output
 * and reference search each handle procedure and then button after the inherited content.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IButton;
import com.norlabex.common.bpd.interfaces.IObjectViewProcedure;
import com.norlabex.common.bpd.interfaces.IProcedureReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ObjectViewProcedure extends ObjectViewItem implements IObjectViewProcedure {
    public ObjectViewProcedure() {
    }

    public ObjectViewProcedure(Node definitionNode, Converter converter) {
        super(definitionNode, converter);

        Node current = definitionNode.getFirstChild();
        while (current != null) {
            String elementName = current.getNodeName();
            // Children whose name ends in "_loc" are skipped, as are DOM nodes named with a
            // leading '#', such as "#text" for whitespace and "#comment". Only real child elements
            // get converted.
            if (!elementName.endsWith("_loc") && elementName.charAt(0) != '#') {
                // A node converted earlier is taken from the cache. On a miss, the Converter
                // builds the object by element name, and the result is cached even when it is
                // null.
                Object element = getConverted(current);
                if (element == null) {
                    element = converter.elementToObject(elementName, current);
                    putConverted(current, element);
                }

                // A null or non-Definition result gets its name prefixed, so "Foo" becomes
                // "ObjectViewProcedure$Foo". A nested conversion is attempted only when nothing
                // was produced; a non-Definition object is kept as it is.
                if ((element == null) || !(element instanceof Definition)) {
                    elementName = "ObjectViewProcedure$" + elementName;

                    if (element == null) {
                        element = converter.elementToNestedObject(this, ObjectViewProcedure.class, elementName, current);
                        putConverted(current, element);
                    }
                }

                // Results of any other class are dropped. When the node has several
                // ProcedureReference or Button children, the last one of each kind wins.
                if (element instanceof ProcedureReference) {
                    procedure = (ProcedureReference) element;
                } else if (element instanceof Button) {
                    button = (Button) element;
                }
            }
            current = current.getNextSibling();
        }
    }

    public String getTypeName() {
        return "ObjectViewProcedure";
    }

    public void copyFrom(Object source) {
        super.copyFrom(source);
        ObjectViewProcedure other = (ObjectViewProcedure) source;
        // Shallow copy: both objects share the same ProcedureReference and Button instances, so
        // changing one through either owner affects the other.
        procedure = other.procedure;
        button = other.button;
    }

    public ObjectViewProcedure cloneShallow() {
        ObjectViewProcedure result = new ObjectViewProcedure();
        result.copyFrom(this);
        return result;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean addLocale) {
        super.addElements(sb, false);
        // Procedure is emitted before button, matching the order used by the DOM and search paths.
        addElement(sb, procedure);
        addElement(sb, button);
    }

    public Node getElementNode(Document document) {
        Element node = document.createElement("ObjectViewProcedure");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(Document document, Element node) {
        super.getElementContents(document, node);

        // A null child adds no element, so an entry without a button round-trips without one.
        if (procedure != null) node.appendChild(procedure.getElementNode(document));
        if (button != null) node.appendChild(button.getElementNode(document));
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
        List<IReference> _results = new ArrayList<IReference>();
        
        _results.addAll(super.findReferences(criterion, analyserFactory, location, itemType));
        // Each child is searched under its own path. For example, location "view" yields
        // "view.procedure" and "view.button", which shows the child where a match was found.
        addToResults(criterion, analyserFactory, _results, procedure, location + ".procedure", itemType);
        addToResults(criterion, analyserFactory, _results, button, location + ".button", itemType);

        return _results;
    }

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Null until the XML or setProcedure supplies one.
	 */
	private ProcedureReference procedure;
	public ProcedureReference getProcedure() {
		return procedure;
	}
	
	public void setProcedure(ProcedureReference value) {
		this.procedure = value;
	}

    @Override
    public IProcedureReference getIProcedure() {
        return getProcedure();
    }
	
	/**
	 * Null until a Button child is parsed or setButton is called.
	 */
	private Button button;
	public Button getButton() {
		return button;
	}
	
	public void setButton(Button value) {
		this.button = value;
	}

    @Override
    public IButton getIButton() {
        return getButton();
    }
}
