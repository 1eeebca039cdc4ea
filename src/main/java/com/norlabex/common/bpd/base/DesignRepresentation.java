/*
 * Extends RepresentationDetails with one boolean flag, designRepresentationAsInit. The flag moves
 * between a DOM element's attribute, the StringBuffer writer and a DesignRepresentation DOM
 * element. The node constructor lets the superclass read the node before it reads the flag, and
 * copyFrom copies the superclass state before the flag. cloneShallow builds an empty instance and
 * calls copyFrom, so the clone gets both. References, equality and hashing come from the
 * superclass unchanged.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDesignRepresentation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base class for DesignRepresentation
 */
public class DesignRepresentation extends RepresentationDetails
      implements IDesignRepresentation
{
   /**
    * False unless the source attribute reads "true" or the setter sets it.
    */
   private boolean designRepresentationAsInit;

   public DesignRepresentation()
   {
   }


   /**
    * The superclass parses the node first; only the one flag attribute is read here.
    */
   public DesignRepresentation( Node node, Converter converter )
   {
      super( node, converter );

      NamedNodeMap nnm = node.getAttributes();
      Node attribute = null;

      attribute = nnm.getNamedItem( "designRepresentationAsInit" );
      if ( attribute != null )
      {
         // Boolean.valueOf ignores case and never fails. "true" and "TRUE" give true, while "yes",
         // "1" or an empty string give false rather than an error.
         designRepresentationAsInit = Boolean.valueOf( attribute.getNodeValue() ).booleanValue();
      }
   }


   public String getTypeName()
   {
      return "DesignRepresentation";
   }


   public void copyFrom( Object object )
   {
      super.copyFrom( object );
      // Throws ClassCastException for any other type of object; the superclass fields have been
      // copied first.
      DesignRepresentation sourceObject = ( DesignRepresentation )object;
      designRepresentationAsInit = sourceObject.designRepresentationAsInit;
   }


   public DesignRepresentation cloneShallow()
   {
      DesignRepresentation copiedObject = new DesignRepresentation();
      copiedObject.copyFrom( this );
      return copiedObject;
   }

   /**
    * The flag is always written, including when it is false.
    */
   protected void addAttributes( StringBuffer buffer )
   {
      super.addAttributes( buffer );
      addAttribute( buffer, "designRepresentationAsInit", designRepresentationAsInit );
   }


   /**
    * No child elements of its own; localeWritten is always passed on as false.
    */
   protected void addElements( StringBuffer buffer, boolean localeWritten )
   {
      super.addElements( buffer, false );
   }

   public Node getElementNode( Document d )
   {
      Element node = d.createElement( "DesignRepresentation" );
      getElementContents( d, node );
      return node;
   }

   protected void getElementContents( Document d, Element node )
   {
      super.getElementContents( d, node );
      // Written as "true" or "false", which Boolean.valueOf in the node constructor reads back to
      // the same value.
      node.setAttribute( "designRepresentationAsInit", designRepresentationAsInit + "" );
   }

   /**
    * Away of going through a structure and finding references to objects.
    *
    * @param criterion determine whether a reference should be included within the
    *                  search results.
    * @param location  Dot seperated text that provides the context of this
    *                  object i.e. /ModelPackage.PackageName2.BusinessObjectModel.Processes.Process1.
    * @param objectType is the type of object being referenced.
    */
   public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
   {
      // Contributes no references of its own; the superclass results are copied into a new list.
      List<IReference> _results = new ArrayList<IReference>();

      _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
      return _results;

   }

   /**
    * The flag does not affect equality or hashing.
    */
   public boolean equals( Object o )
   {
      return super.equals( o );
   }


   public int hashCode()
   {
      return super.hashCode();
   }

   /*
    * Start of Interface methods
    */

   public boolean getDesignRepresentationAsInit()
   {
      return designRepresentationAsInit;
   }

   public void setDesignRepresentationAsInit( boolean designRepresentationAsInit )
   {
      this.designRepresentationAsInit = designRepresentationAsInit;
   }
}
