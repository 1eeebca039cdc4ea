/*
 * Subtype of BinaryResourceDescriptor that adds no fields; parsing, copying, serialising and
 * reference search all pass through to the superclass. It differs only in its type name and DOM
 * tag, both AudioResourceDescriptor. AudioResourceDescriptorReference accepts this type as its
 * target.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAudioResourceDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings( { "deprecation", "unused", "unchecked" })
public class AudioResourceDescriptor extends BinaryResourceDescriptor implements IAudioResourceDescriptor
{
  public AudioResourceDescriptor()
  {
  }
  
  public AudioResourceDescriptor( Node node, Converter converter )
  {
    super( node, converter );
  }
  
  public String getTypeName()
  {
    return "AudioResourceDescriptor";
  }
  
  public void copyFrom( Object object )
  {
    super.copyFrom( object );
  }
  
  public AudioResourceDescriptor cloneShallow()
  {
    // The no-argument constructor leaves the instance empty, and copyFrom then supplies all state
    // through the superclass copy.
    AudioResourceDescriptor copiedObject = new AudioResourceDescriptor();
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
    // The tag is the only thing this class decides; every attribute and child comes from
    // BinaryResourceDescriptor.getElementContents.
    Element element = document.createElement( "AudioResourceDescriptor" );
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
