/*
 * Represents a call to a procedure as an executable node that adds one optional string attribute,
 * "type", to what its superclass reads and writes. The DOM constructor takes the attribute when
 * present, copyFrom carries it over, and both the XML text and DOM writers emit it. Searching,
 * equality and hashing are left wholly to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IProcedureCall;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**Represents a procedure call in the business process definition.*/

public class ProcedureCall extends ExecutableFunctionNode
        implements
    IProcedureCall
{

    public ProcedureCall() {
    }

    public ProcedureCall(Node inode, Converter inconverter) {
        super(inode, inconverter);
        NamedNodeMap attrs = inode.getAttributes();
        Node tmpnode;
        tmpnode = attrs.getNamedItem("type");
        if (tmpnode != null) {
            // A missing "type" attribute leaves the field null; any present value, even an empty
            // one, is stored as is.
            this.type = tmpnode.getNodeValue();
        }
    }

    public String getTypeName() {
        return "ProcedureCall";
    }

    /**Copies the content of the object.
     * @param inobj The object to copy
     */
    public void copyFrom(Object inobj) {
        super.copyFrom(inobj);
        ProcedureCall obj = (ProcedureCall) inobj;
        // Only the string reference is copied; the superclass copies everything else.
        this.type = obj.type;
    }

    /**Returns a clone of the object, with only simple objects cloned*/
    public ProcedureCall cloneShallow() {
        ProcedureCall copiedobj = new ProcedureCall();
        copiedobj.copyFrom(this);
        return copiedobj;
    }

    /**Overrides method from superclass*/
    protected void addAttributes(StringBuffer tostring) {
        super.addAttributes(tostring);
        addAttribute(tostring, "type", this.type);
    }

    /**Overrides method from superclass*/
    protected void addElements(StringBuffer xmlstring,
                               boolean localeWritten) {
        super.addElements(xmlstring, false);
    }

    public Node getElementNode(Document doc) {
        Element e = doc.createElement("ProcedureCall");
        getElementContents(doc, e);
        return e;
    }

    protected void getElementContents(Document doc, Element e) {
        super.getElementContents(doc, e);
        // Omitting the attribute when type is null lets a call without a type be written to DOM
        // and read back without gaining one.
        if (this.type != null) {
            e.setAttribute("type", this.type + "");
        }
    }
    /**Overrides method from superclass*/
    public List<IReference> findReferences(ISearchCriterion in_searchCriterion,
                                           IAnalyserFactory in_analyserFactory,
                                           String in_location,
                                           String objectType) {
      List<IReference> _results = new ArrayList<IReference>();
      // The type string takes no part in searches; only superclass hits are returned, in a new
      // list.
      _results.addAll(super.findReferences(in_searchCriterion, in_analyserFactory, in_location, objectType));
      return _results;
    }
    /**
     * Equality and hashing ignore type unless the superclass compares it.
     */
    public boolean equals(Object inobj) {
        return super.equals(inobj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    // property
    // type of procedure
    private String type;

    public String getType() {
    	return this.type;
    }
    
    /**Sets the type property */
    public void setType(String type) {
     this.type = type;
    }
}
