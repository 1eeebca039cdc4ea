/*
 * Builds a form node from a DOM element and writes it back out, adding one optional form reference
 * to what IconNode handles. The constructor converts each element child through the Converter and
 * caches the result per node. It keeps any child that is a FormReference, and the string writer,
 * DOM writer, copyFrom and findReferences all use that same reference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormNode;
import com.norlabex.common.bpd.interfaces.IFormReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FormNode extends IconNode implements IFormNode
{
    public FormNode() {
        super();
	}

    /**
     * Each converted child is cached with putConverted, so a later lookup of the same DOM node
     * reuses it. If several children convert to FormReference, the last one wins.
     */
    public FormNode(Node e, Converter converter)
    {
        super(e,converter);
        for(Node child = e.getFirstChild(); child != null; child = child.getNextSibling())
        {
	        String name = child.getNodeName();
	        // Skips locale children and DOM pseudo-nodes such as #text and #comment, whose names
	        // begin with '#'.
	        if(name.endsWith("_loc") || name.charAt(0) == '#')
	            continue;
	        Object obj = getConverted(child);
	        if(obj == null)
	        {
	            obj = converter.elementToObject(name, child);
	            putConverted(child, obj);
	        }
	        if(obj == null || !(obj instanceof Definition))
	        {
            	name = (new StringBuilder("FormNode$")).append(name).toString();
				// The nested lookup under the FormNode$-prefixed name is tried only when the plain
				// conversion returned nothing.
				if(obj == null)
				{
			    	obj = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.FormNode.class, name, child);
			    	putConverted(child, obj);
				}
	        }
	        if(obj instanceof FormReference)
	        {
	            formRef = (FormReference)obj;
	        }
        }
	}
    
    @Override
	public String getTypeName() {
		return "FormNode";
	}

	@Override
	public void copyFrom(Object o) {
		super.copyFrom(o);
		// Throws ClassCastException for an argument that is not a FormNode; the reference object
		// is shared with the source, not duplicated.
		FormNode iptarg = (FormNode)o;
		formRef = iptarg.formRef;
	}
	@Override
	public FormNode cloneShallow() {
		FormNode newobj = new FormNode();
		newobj.copyFrom(this);

		return newobj;
	}

	protected void addAttributes(StringBuffer buf)
	{
		super.addAttributes(buf);
	} 

	protected void addElements(StringBuffer buf,boolean no_loc)
	{
		super.addElements( buf, false);
        addElement(buf, formRef);
	}

	public Node getElementNode(Document doc)
	{
		Element e = doc.createElement("FormNode");
		getElementContents(doc, e);
		return e;
	}
   
	protected void getElementContents(Document doc, Element e)
	{
		super.getElementContents(doc, e);
		// The reference element comes after the parent's contents and is left out when no
		// reference is set.
		if(formRef != null)
	    	e.appendChild(formRef.getElementNode(doc));
	}
    
    @Override
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // Searches the reference under a path extended by .formRef, so a location of root reports
        // it as root.formRef.
        addToResults(criterion, analyserFactory, _results, formRef, location+".formRef", objectType);
        return _results;
    }
    

    @Override
    public boolean equals(Object obj) {
        // Equality and hash come only from the parent, so two nodes that differ only in formRef
        // compare equal.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public FormReference getFormRef() {
        return formRef;
    }

    public void setFormRef(FormReference formRef) {
        this.formRef = formRef;
    }

    private FormReference formRef;

    public IFormReference getIFormRef() {
        return getFormRef();
    }
}
