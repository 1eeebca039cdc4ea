/*
 * Points to a CookieDefinition through the inherited reference machinery and narrows it to that
 * type. canReference accepts only a CookieDefinition, and getCookieDefinition casts whatever the
 * reference resolves to. Parsing, serialisation, copying and reference search all defer to the
 * superclass, so this class adds only its element and type names.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICookieDefinition;
import com.norlabex.common.bpd.interfaces.ICookieDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>
 * CookieDefinitionReference<br>
 * <br>
 * 
 * Reference to a CookieDefinition.
 * 
 */
public class CookieDefinitionReference extends TypeDefinitionReference implements ICookieDefinitionReference {

    public CookieDefinitionReference() {
    }

    public CookieDefinitionReference(Node node, com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);
    }

    public String getTypeName() {
        return "CookieDefinitionReference";
    }

    public void copyFrom(Object object) {
        super.copyFrom(object);
    }

    public CookieDefinitionReference cloneShallow() {
        // Built with the no-argument constructor so no XML is read; copyFrom then supplies all
        // inherited state.
        CookieDefinitionReference copiedObject = new CookieDefinitionReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Always passes false for localeWritten, whatever the caller supplied.
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document) {
        // The element name matches getTypeName, which lets the Converter map this element back to
        // this class.
        Element element = document.createElement("CookieDefinitionReference");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location,
            String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        // Returns a new list holding only the superclass results; nothing cookie-specific is
        // searched.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public final CookieDefinition getCookieDefinition() {
        // The cast throws ClassCastException if the resolved object is of another type; a null
        // object gives null.
        return (CookieDefinition) getObject();
    }

    public ICookieDefinition getICookieDefinition() {
        return getCookieDefinition();
    }

    public boolean canReference(Object object) {
        // instanceof is false for null, so a null object is never accepted.
        return object instanceof CookieDefinition;
    }

    public String getReferenceableType() {
        return "CookieDefinition";
    }

}
