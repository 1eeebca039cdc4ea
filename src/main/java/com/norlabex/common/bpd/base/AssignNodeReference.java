/*
 * Points at an AssignNode through the NavigationNodeReference machinery and adds no state of its
 * own. Parsing, copying, serialising and reference search all delegate to the superclass. This
 * class fixes the element and type names to AssignNodeReference and narrows the target to
 * AssignNode through canReference and the typed getters.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssignNode;
import com.norlabex.common.bpd.interfaces.IAssignNodeReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings( { "deprecation", "unchecked", "unused" })
public class AssignNodeReference extends NavigationNodeReference implements IAssignNodeReference
{
    public AssignNodeReference()
    {
    }
  
    public AssignNodeReference( Node node, Converter converter )
    {
        super( node, converter );
    }
  
    public String getTypeName()
    {
        return "AssignNodeReference";
    }
  
    public void copyFrom( Object object )
    {
        super.copyFrom( object );
    }
    
    public AssignNodeReference cloneShallow()
    {
        AssignNodeReference copiedObject = new AssignNodeReference();
        copiedObject.copyFrom( this );
        return copiedObject;
    }
      
    protected void addAttributes( StringBuffer buffer )
    {
        super.addAttributes( buffer );
    }
    
    protected void addElements( StringBuffer buffer, boolean localeWritten )
    {
        super.addElements( buffer, false );
    }
    
    public Node getElementNode( Document document )
    {
        // Only the tag name is set here; every attribute and child comes from the superclass
        // getElementContents.
        Element element = document.createElement( "AssignNodeReference" );
        getElementContents( document, element );
        return element;
    }
  
    protected void getElementContents( Document document, Element element )
    {
        super.getElementContents( document, element );
    }
    
    public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        // Wraps the superclass results in a new ArrayList, so the caller receives a list of its
        // own.
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }
    
    public final AssignNode getAssignNode()
    {
        // Casts whatever getObject returns. A target of any other type throws ClassCastException,
        // and canReference accepts only AssignNode targets, which matches this cast.
        return (AssignNode) getObject();
    }
    
    public IAssignNode getIAssignNode()
    {
        return getAssignNode();
    }
      
    public boolean canReference( Object object )
    {
        // instanceof also accepts subclasses of AssignNode and returns false for null.
        return object instanceof AssignNode;
    }
      
    public String getReferenceableType()
    {
        // Names the referenced type, AssignNode, as opposed to getTypeName, which names this
        // reference type.
        return "AssignNode";
    }
}
