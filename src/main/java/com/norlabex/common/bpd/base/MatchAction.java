package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMatchAction;
import com.norlabex.common.bpd.interfaces.IProcedureReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definition that holds a single procedure reference.
 */
public class MatchAction extends Definition implements IMatchAction
{
    // Default constructor
    public MatchAction() {
    }

    // Constructor reading data from DOM node
    public MatchAction(Node node, Converter converter) {
        // Extract data valid for all languages
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String name = child.getNodeName();
            // Localised children are ignored; this type keeps no locale data.
            if (name.endsWith("_loc")) {
            } else if (name.charAt(0) == '#') {
                // don't convert text children
            } else {
                // Reuses an earlier conversion of the same node from the cache.
                Object obj = this.getConverted(child);
                if (obj == null) {
                    obj = converter.elementToObject(name, child);
                    this.putConverted(child, obj);
                }
                if (obj == null || !(obj instanceof Definition)) {
                    // As this object is a nested object, prefix its name so that it won't be confused with normal objects
                    // with the same name.
                    name = "MatchAction$" + name;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this, MatchAction.class, name, child);
                        this.putConverted(child, obj);
                    }
                }

                // If several ProcedureReference children appear, the last one wins. Other children
                // are cached but not stored.
                if (obj instanceof ProcedureReference) {
                    this.proc = (ProcedureReference) obj;
                }
            }
        }
    }

    // Return a type name String
    public String getTypeName() {
        return "MatchAction";
    }

    // Copy method
    public void copyFrom(Object obj) {
        // Only proc is assigned, and the copy shares the same ProcedureReference object. A
        // non-MatchAction argument throws ClassCastException.
        MatchAction from = (MatchAction) obj;
        this.proc = from.proc;
    }

    // Shallow copy
    public MatchAction cloneShallow() {
        MatchAction obj = new MatchAction();
        obj.copyFrom(this);
        return obj;
    }

    // Add attributes to the XML buffer
    protected void addAttributes(StringBuffer s) {
        super.addAttributes(s);
    }

    // Add sub-elements to the XML buffer
    protected void addElements(StringBuffer s, boolean keepLocale) {
        super.addElements(s, false);
        this.addElement(s, this.proc);
    }

    // Get Document Element Node
    public Node getElementNode(Document d) {
        Element e = d.createElement("MatchAction");
        this.getElementContents(d, e);
        return e;
    }

    protected void getElementContents(Document d, Element e) {
        // Output sub-elements
        if (this.proc != null) {
            e.appendChild(this.proc.getElementNode(d));
        }
    }

    // Find references to/within this Definition
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, path, objectType));
        // Reported under the path suffix ".proc", for example "p.proc".
        this.addToResults(criterion, analyserFactory, _results, this.proc, path + ".proc", objectType);
        return _results;
    }

    /**
     * Equality and hash both delegate to the superclass, so proc takes no part in either.
     */
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /** Member proc */
    private ProcedureReference proc;

    public ProcedureReference getProc()
    {
        return this.proc;
    }

    public void setProc(ProcedureReference p_Proc)
    {
        this.proc = p_Proc;
    }

    public IProcedureReference getIProc()
    {
        return this.getProc();
    }
}
