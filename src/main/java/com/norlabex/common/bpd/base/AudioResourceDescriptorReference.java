/*
 * Points at an AudioResourceDescriptor through the TypeDefinitionReference machinery and adds no
 * state of its own. Parsing, copying, serialising and reference search delegate to the superclass.
 * This class fixes the element and type names to AudioResourceDescriptorReference and narrows the
 * target through canReference and the typed getters.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAudioResourceDescriptor;
import com.norlabex.common.bpd.interfaces.IAudioResourceDescriptorReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings( { "deprecation", "unused", "unchecked" })
public class AudioResourceDescriptorReference extends TypeDefinitionReference implements IAudioResourceDescriptorReference
{
  public AudioResourceDescriptorReference()
  {
  }
  
  public AudioResourceDescriptorReference( Node node, Converter converter )
  {
    super( node, converter );
  }
  
  public String getTypeName()
  {
    return "AudioResourceDescriptorReference";
  }
  
  public void copyFrom( Object object )
  {
    super.copyFrom( object );
  }
  
  public AudioResourceDescriptorReference cloneShallow()
  {
    AudioResourceDescriptorReference copiedObject = new AudioResourceDescriptorReference();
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
    // Only the tag name is set here; the contents come from
    // TypeDefinitionReference.getElementContents.
    Element element = document.createElement( "AudioResourceDescriptorReference" );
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
  
  public final AudioResourceDescriptor getAudioResourceDescriptor()
  {
    // Casts whatever getObject returns. A target of any other type throws ClassCastException, and
    // canReference accepts only AudioResourceDescriptor targets, which matches this cast.
    return (AudioResourceDescriptor) getObject();
  }
  
  public IAudioResourceDescriptor getIAudioResourceDescriptor()
  {
    return getAudioResourceDescriptor();
  }
  
  public boolean canReference( Object object )
  {
    // instanceof also accepts subclasses of AudioResourceDescriptor and returns false for null.
    return object instanceof AudioResourceDescriptor;
  }
  
  public String getReferenceableType()
  {
    // Names the referenced type, AudioResourceDescriptor, as opposed to getTypeName, which names
    // this reference type.
    return "AudioResourceDescriptor";
  }
}
