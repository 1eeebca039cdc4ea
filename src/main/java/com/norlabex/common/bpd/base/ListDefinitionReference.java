/*
 * Defines a reference whose target is a list definition, built empty or from an XML node through a
 * Converter and written back as a ListDefinitionReference element. Copying, attribute and element
 * writing, element contents and reference search all pass straight to ObjectDefinitionReference.
 * The class adds only a typed getter that casts the referenced object, and a check that admits
 * ListDefinition instances alone as targets.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IListDefinition;
import com.norlabex.common.bpd.interfaces.IListDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A reference to a list definition
 */
public class ListDefinitionReference extends ObjectDefinitionReference implements IListDefinitionReference {

    public ListDefinitionReference() {
	super();
    }
		
    public ListDefinitionReference(Node element, Converter converter) {
		super(element,converter);
    }
    
    public String getTypeName() {
		return "ListDefinitionReference";
    }

    public void copyFrom(Object object) {
		super.copyFrom(object);
    }
	
    public ListDefinitionReference cloneShallow() {
		ListDefinitionReference part = new ListDefinitionReference();
		part.copyFrom(this);
		return part;  
    }

    protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
		
    }

    protected void addElements(StringBuffer buff,boolean localeWritten) {
		// The localeWritten argument is not passed on; the superclass always receives false here.
		super.addElements(buff,false);
		
    }
    
    public Node getElementNode(Document doc) {
	  Element element = doc.createElement("ListDefinitionReference");
	  getElementContents(doc,element);
      return element;
	}

	protected void getElementContents(Document doc, Element element) {
		super.getElementContents(doc,element);
	}

    	public List<IReference> findReferences(ISearchCriterion cr,IAnalyserFactory factory,java.lang.String from,java.lang.String objectType) {
		List<IReference> _results=new ArrayList<>();
		// Results go into a fresh list, so a caller changing the returned list leaves the list the
		// superclass returned untouched.
		_results.addAll(super.findReferences(cr,factory,from,objectType));
		return _results;
	}
	
	
	public final ListDefinition getListDefinition() {
		// Throws ClassCastException if the referenced object is not a ListDefinition, the only
		// type canReference admits.
		return (ListDefinition)getObject();
	}

	public IListDefinition getIListDefinition() {
		return getListDefinition();
	}
	public boolean canReference(Object obj) {
	      return (obj instanceof ListDefinition);
	}

	public String getReferenceableType() {
	      return "ListDefinition";
	}
	

}
