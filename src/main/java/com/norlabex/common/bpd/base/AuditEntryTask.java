/*
 * Models a Task that holds one JavascriptFunction child in the javascript field. The DOM
 * constructor scans the children through the converted-object store and the Converter, and keeps
 * the last JavascriptFunction it meets. addElements and getElementContents write that function
 * after the superclass content, and findReferences searches it under the path location +
 * ".javascript". copyFrom and cloneShallow share the function object rather than copying it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAuditEntryTask;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings( { "deprecation", "unchecked" })
public class AuditEntryTask extends Task implements IAuditEntryTask
{
  // Null when no JavascriptFunction child was parsed or set; getElementContents then writes no
  // child for it.
  private JavascriptFunction javascript;
  
  public AuditEntryTask()
  {
  }
  
  public AuditEntryTask( Node node, Converter converter )
  {
    super( node, converter );
    for ( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
    {
      String nodeName = childNode.getNodeName();
      // Skips children whose names end in _loc, and DOM pseudo-nodes such as #text, whose names
      // start with '#'.
      if ( !nodeName.endsWith( "_loc" ) && ( nodeName.charAt( 0 ) != '#' ) )
      {
        // Looks up a stored conversion for this DOM node first. Only when none is stored does it
        // convert the node and record the result with putConverted.
        Object nodeObject = getConverted( childNode );
        if ( nodeObject == null )
        {
          nodeObject = converter.elementToObject( nodeName, childNode );
          putConverted( childNode, nodeObject );
        }
        // A result that is null or not a Definition gets the prefixed name AuditEntryTask$<child
        // name>. That name is used only when the plain conversion returned null.
        if ( ( nodeObject == null ) || !( nodeObject instanceof Definition ) )
        {
          nodeName = "AuditEntryTask$" + nodeName;
          if ( nodeObject == null )
          {
            nodeObject = converter.elementToNestedObject( this, AuditEntryTask.class, nodeName, childNode );
            putConverted( childNode, nodeObject );
          }
        }
        // Each match overwrites the field, so with two JavascriptFunction children the later one
        // wins. Subtypes such as AssignmentField and AssignmentValue also match.
        if ( nodeObject instanceof JavascriptFunction )
          javascript = (JavascriptFunction) nodeObject;
      }
    }
  }
  
  public String getTypeName()
  {
    return "AuditEntryTask";
  }
  
  public void copyFrom( Object object )
  {
    super.copyFrom( object );
    AuditEntryTask sourceObject = (AuditEntryTask) object;
    // Copies the reference, so the source and the copy point at the same JavascriptFunction
    // instance.
    javascript = sourceObject.javascript;
  }
  
  public AuditEntryTask cloneShallow()
  {
    AuditEntryTask copiedObject = new AuditEntryTask();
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
    addElement( buffer, javascript );
  }
  
  public Node getElementNode( Document document )
  {
    Element element = document.createElement( "AuditEntryTask" );
    getElementContents( document, element );
    return element;
  }
  
  protected void getElementContents( Document document, Element element )
  {
    super.getElementContents( document, element );
    // Appended after the superclass content. With a null function, no child element is written.
    if ( javascript != null )
      element.appendChild( javascript.getElementNode( document ) );
  }
  
  public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      // Superclass results come first. A location of "task" gives the path "task.javascript".
      addToResults(criterion, analyserFactory, _results, javascript, location + ".javascript", objectType);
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
  
  public JavascriptFunction getJavascript()
  {
    return javascript;
  }
  
  public void setJavascript( JavascriptFunction javascript )
  {
    // Replaces the child wholesale. Passing null makes getElementContents write no child for it.
    this.javascript = javascript;
  }
  
  public IJavascriptFunction getIJavascript()
  {
    return getJavascript();
  }
}
