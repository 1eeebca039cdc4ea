/*
 * Models a match-action procedure that holds a Procedure and a GrammarReference, read from a DOM
 * element and written back as XML text or DOM. The constructor converts each element child once,
 * caching the result per node, and sorts the results into the two members by type. Output and
 * findReferences then visit procedure before ref, in the same order each time. Localised _loc
 * children are not read here.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGrammarReference;
import com.norlabex.common.bpd.interfaces.IMatchActionProcedure;
import com.norlabex.common.bpd.interfaces.IProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MatchActionProcedure extends Referenceable implements IMatchActionProcedure
{
    // Default constructor
    public MatchActionProcedure() {
    }

    // Constructor reading data from DOM node
    public MatchActionProcedure(Node node, Converter converter) {
        super(node, converter);

        // Extract data valid for all languages
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String name = child.getNodeName();
            if (name.endsWith("_loc")) {
            } else if (name.charAt(0) == '#') {
                // don't convert text children
            } else {
                // Conversion results are cached per DOM node, so a node met again reuses its
                // earlier object.
                Object obj = this.getConverted(child);
                if (obj == null) {
                    obj = converter.elementToObject(name, child);
                    this.putConverted(child, obj);
                }
                // Non-Definition results get the class prefix, so a child named abc is asked for
                // as MatchActionProcedure$abc, and the nested conversion runs only when the plain
                // one gave null.
                if (obj == null || !(obj instanceof Definition)) {
                    // As this object is a nested object, prefix its name so that it won't be confused with normal objects
                    // with the same name.
                    name = "MatchActionProcedure$" + name;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this, MatchActionProcedure.class, name, child);
                        this.putConverted(child, obj);
                    }
                }

                // The Procedure test comes first, so an object that is both a Procedure and a
                // GrammarReference lands in procedure; for repeated children of either type the
                // last one wins.
                if (obj instanceof Procedure) {
                    this.procedure = (Procedure) obj;
                } else if (obj instanceof GrammarReference) {
                    this.ref = (GrammarReference) obj;
                }
            }
        }
    }

    // Return a type name String
    public String getTypeName() {
        return "MatchActionProcedure";
    }

    // Copy method
    public void copyFrom(Object obj) {
        // After the inherited members are copied, both members are shared with the source, not
        // duplicated.
        super.copyFrom(obj);
        MatchActionProcedure from = (MatchActionProcedure) obj;
        this.procedure = from.procedure;
        this.ref = from.ref;
    }

    // Shallow copy
    public MatchActionProcedure cloneShallow() {
        MatchActionProcedure obj = new MatchActionProcedure();
        obj.copyFrom(this);
        return obj;
    }

    // Add attributes to the XML buffer
    protected void addAttributes(StringBuffer s) {
        super.addAttributes(s);
    }

    // Add sub-elements to the XML buffer
    protected void addElements(StringBuffer s, boolean keepLocale) {
        // Procedure is written before ref, the same order getElementContents uses for the DOM.
        super.addElements(s, false);
        this.addElement(s, this.procedure);
        this.addElement(s, this.ref);
    }

    // Get Document Element Node
    public Node getElementNode(Document d) {
        Element e = d.createElement("MatchActionProcedure");
        this.getElementContents(d, e);
        return e;
    }

    /**
     * Null members are left out rather than written as empty elements.
     */
    protected void getElementContents(Document d, Element e) {
        super.getElementContents(d, e);
        // Output sub-elements
        if (this.procedure != null) {
            e.appendChild(this.procedure.getElementNode(d));
        }
        if (this.ref != null) {
            e.appendChild(this.ref.getElementNode(d));
        }
    }

    // Find references to/within this Definition
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType) {
        // Inherited references come first, then procedure and ref under extended paths; for a path
        // p the entries are checked as p.procedure and then p.ref.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, path, objectType));
        this.addToResults(criterion, analyserFactory, _results, this.procedure, path + ".procedure", objectType);
        this.addToResults(criterion, analyserFactory, _results, this.ref, path + ".ref", objectType);
        return _results;
    }

    /**
     * Equality and hashing come wholly from the superclass, so procedure and ref play no part in
     * them.
     */
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /** Member procedure */
    private Procedure procedure;

    public Procedure getProcedure()
    {
        return this.procedure;
    }

    public void setProcedure(Procedure p_Procedure)
    {
        this.procedure = p_Procedure;
    }

    public IProcedure getIProcedure()
    {
        return this.getProcedure();
    }

    /** Member ref */
    private GrammarReference ref;

    public GrammarReference getRef()
    {
        return this.ref;
    }

    public void setRef(GrammarReference p_Ref)
    {
        this.ref = p_Ref;
    }

    public IGrammarReference getIRef()
    {
        return this.getRef();
    }
}
