/*
 * Subtype of JavascriptFunction that adds no fields; each method delegates to JavascriptFunction.
 * It differs only in its type name and element tag, both AssignmentField. Because it is a
 * JavascriptFunction, an instanceof JavascriptFunction test accepts it, as AuditEntryTask's
 * constructor does.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssignmentField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings( { "deprecation", "unused", "unchecked" })
public class AssignmentField extends JavascriptFunction implements IAssignmentField
{
  public AssignmentField()
  {
  }
  
  public AssignmentField( Node node, Converter converter )
  {
    super( node, converter );
  }
  
  public String getTypeName()
  {
    return "AssignmentField";
  }
  
  public void copyFrom( Object object )
  {
    super.copyFrom( object );
  }
  
  public AssignmentField cloneShallow()
  {
    // The no-argument constructor leaves the instance empty, and copyFrom then supplies all state
    // through the superclass copy.
    AssignmentField copiedObject = new AssignmentField();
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
    // The tag is the only thing this class decides; the contents come from
    // JavascriptFunction.getElementContents.
    Element element = document.createElement( "AssignmentField" );
    getElementContents( document, element );
    return element;
  }
  
  protected void getElementContents( Document document, Element element )
  {
    super.getElementContents( document, element );
  }
  
  public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
      // Wraps the superclass results in a new ArrayList, so the caller gets a list of its own.
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      return _results;
  }
  
  public boolean equals( Object o )
  {
    // equals and hashCode both delegate to the superclass together, which keeps them consistent
    // with each other.
    return super.equals( o );
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
}
