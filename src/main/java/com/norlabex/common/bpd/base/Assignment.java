/*
 * Represents a definition whose own data is the assignedTo string, read from the XML attribute of
 * that name. The DOM constructor reads it, and addAttributes writes it into the text form after
 * the superclass attributes. getElementContents sets it on a DOM element, and copyFrom and the
 * accessors pass it through unchanged.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssignment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

@SuppressWarnings( { "deprecation", "unused", "unchecked" })
public class Assignment extends Definition implements IAssignment
{
  // Null when the attribute was absent or the instance came from the no-argument constructor. A
  // null value is left out of the DOM output.
  private String assignedTo;
  
  public Assignment()
  {
  }
  
  public Assignment( Node node, Converter converter )
  {
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem( "assignedTo" );
    // A missing attribute leaves the field null rather than an empty string.
    if ( attribute != null )
      assignedTo = attribute.getNodeValue();
  }
  
  public String getTypeName()
  {
    return "Assignment";
  }
  
  public void copyFrom( Object object )
  {
    Assignment sourceObject = (Assignment) object;
    // Strings are immutable, so sharing the reference gives the copy a value that later changes to
    // the source cannot alter.
    assignedTo = sourceObject.assignedTo;
  }
  
  public Assignment cloneShallow()
  {
    Assignment copiedObject = new Assignment();
    copiedObject.copyFrom( this );
    return copiedObject;
  }
  
  protected void addAttributes( StringBuffer buffer )
  {
    super.addAttributes( buffer );
    // Appended after the superclass attributes, so it follows them in the text form.
    addAttribute( buffer, "assignedTo", assignedTo );
  }
  
  protected void addElements( StringBuffer buffer, boolean localeWritten )
  {
    super.addElements( buffer, false );
  }
  
  public Node getElementNode( Document document )
  {
    Element element = document.createElement( "Assignment" );
    getElementContents( document, element );
    return element;
  }
  
  protected void getElementContents( Document document, Element element )
  {
    // The attribute is left out entirely when assignedTo is null. An empty string is still
    // written, as an empty attribute.
    if ( assignedTo != null )
      element.setAttribute( "assignedTo", assignedTo + "" );
  }
  
  public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
      // Wraps the superclass results in a new ArrayList; this type adds no searchable children of
      // its own.
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      return _results;
  }
  
  public boolean equals( Object o )
  {
    return super.equals( o );
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  public String getAssignedTo()
  {
    return assignedTo;
  }
  
  public void setAssignedTo( String assignedTo )
  {
    this.assignedTo = assignedTo;
  }
}
