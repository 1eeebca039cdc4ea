/*
 * A scoped reference whose target must be an ApplicationServer. Parsing, copying, serialising and
 * reference searching are all left to ReferenceByScope, with nothing added. This type only
 * supplies its own element name, the canReference check and a typed accessor that casts the
 * referenced object. cloneShallow builds an empty instance and fills it through copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IApplicationServer;
import com.norlabex.common.bpd.interfaces.IApplicationServerReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Java class for ApplicationServerReference element declaration.
 * 
 */
public class ApplicationServerReference
    extends ReferenceByScope implements IApplicationServerReference
{

    /**
     * default constructor
     * 
     */
    public ApplicationServerReference() {
    }

    /**
     * constructor
     * 
     * @param node
     * @param converter
     */
    public ApplicationServerReference(final Node node, final Converter converter) {
        super(node, converter);
    } // end of constructor (Node node, Converter converter)

    public String getTypeName() {
        return "ApplicationServerReference";
    }

    public void copyFrom(final Object object) {
        super.copyFrom(object);
    }

    public ApplicationServerReference cloneShallow() {
        ApplicationServerReference copiedObject = new ApplicationServerReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(final StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    protected void addElements(final StringBuffer buffer,
                        final boolean localeWritten) {
        // Passes false for localeWritten rather than the value received, and adds no elements of
        // its own.
        super.addElements(buffer, false);
    }

    public org.w3c.dom.Node getElementNode(final org.w3c.dom.Document document) {
        final org.w3c.dom.Element element =
                        document.createElement("ApplicationServerReference");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(final org.w3c.dom.Document document,
                        final org.w3c.dom.Element element) {
        // No content beyond the superclass's; only the element name "ApplicationServerReference"
        // differs.
        super.getElementContents(document, element);

    } // end getElementContents()

    public List<IReference> findReferences(
                final ISearchCriterion criterion,
                final IAnalyserFactory analyserFactory,
                final String location, final String objectType) {
        // The superclass results are copied into a new list, so the caller gets a list separate
        // from the one the superclass returned.
        final List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory,
                        location, objectType));
        return _results;
    } // end findReferences()

    // implementation of IApplicationServerReference

    public final ApplicationServer getApplicationServer() {
        // The referenced object is cast, so a non-ApplicationServer target throws
        // ClassCastException, while a null target gives null.
        return (ApplicationServer) this.getObject();
    }

    public IApplicationServer getIApplicationServer() {
        return this.getApplicationServer();
    }

    public boolean canReference(Object otherObject) {
        // True only for ApplicationServer instances or subclasses; null is never accepted, since
        // instanceof is false for null.
        return (otherObject instanceof ApplicationServer);
    }

    public String getReferenceableType() {
        // Matches the string that ApplicationServer.getTypeName returns, naming the kind of object
        // this reference may point at.
        return "ApplicationServer";
    }

} // end class ApplicationServerReference
