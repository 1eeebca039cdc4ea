/*
 * Refers to an `ExecutableFunctionNode` and adds no state of its own. Construction, copying,
 * serialisation and searching all pass straight to `NavigationNodeReference`. This class only
 * fixes the element and type names, narrows the accepted target type and exposes the resolved
 * target already cast.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExecutableFunctionNode;
import com.norlabex.common.bpd.interfaces.IExecutableFunctionNodeReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExecutableFunctionNodeReference extends NavigationNodeReference implements IExecutableFunctionNodeReference {
    
    public ExecutableFunctionNodeReference() {
        super();
    }
    
    public ExecutableFunctionNodeReference(Node node,Converter converter) {
        super(node,converter);
    }
    
    public String getTypeName() {
        return "ExecutableFunctionNodeReference";
    }
    
    public void copyFrom(Object object) {
        super.copyFrom(object);
    }
    
    public ExecutableFunctionNodeReference cloneShallow() {
        ExecutableFunctionNodeReference copiedObject = new ExecutableFunctionNodeReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }
    
    /**
     * Always passes false for `localeWritten`, whatever the caller supplied.
     */
    protected void addElements(StringBuffer buffer,boolean localeWritten) {
        super.addElements(buffer,false);
    }
    
    public Node getElementNode(Document document) {
        Element element = document.createElement("ExecutableFunctionNodeReference");
        getElementContents(document,element);
        return element;
    }
    
    protected void getElementContents(Document document,Element element) {
        super.getElementContents(document,element);
    }
    
    public List<IReference> findReferences(ISearchCriterion criterion,
            IAnalyserFactory analyserFactory,String location,String objectType) {
        // Returns a fresh list holding the superclass's results, so callers can append to it
        // without touching the superclass's list.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        return _results;
    }
    
    /**
     * Casts whatever `getObject` resolves. A different type throws `ClassCastException`, while
     * null passes through as null.
     */
    public final ExecutableFunctionNode getExecutableFunctionNode() {
        return (ExecutableFunctionNode) getObject();
    }
    
    public IExecutableFunctionNode getIExecutableFunctionNode() {
        return getExecutableFunctionNode();
    }
    
    /**
     * `instanceof` is false for null, so this returns true only for an actual
     * `ExecutableFunctionNode`.
     */
    public boolean canReference(Object object) {
        return object instanceof ExecutableFunctionNode;
    }
    
    public String getReferenceableType() {
        return "ExecutableFunctionNode";
    }
    
}
