/*
 * Adds a name to a PackageEntry and carries it between three forms: a DOM element's "name"
 * attribute, the StringBuffer writer and a DeploymentDescriptor DOM element. The node constructor
 * reads the attribute after the superclass has read the node. copyFrom, and through it
 * cloneShallow, copies the name after the superclass state. No child elements or references are
 * added, and equality and hashing are those of the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDeploymentDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base class for DeploymentDescriptor
 */
public class DeploymentDescriptor extends PackageEntry
      implements IDeploymentDescriptor
{
   /**
    * Null when the node had no name attribute or the object was built with the no-argument
    * constructor.
    */
   private String name;

   public DeploymentDescriptor()
   {
   }


   public DeploymentDescriptor( Node node, Converter converter )
   {
      super( node, converter );

      NamedNodeMap nnm = node.getAttributes();
      Node attribute = null;

      attribute = nnm.getNamedItem( "name" );
      if ( attribute != null )
      {
         // The attribute value is taken as it stands, with no trimming; an empty attribute gives
         // an empty string, not null.
         name = attribute.getNodeValue();
      }
   }


   public String getTypeName()
   {
      return "DeploymentDescriptor";
   }


   public void copyFrom( Object object )
   {
      super.copyFrom( object );
      // Throws ClassCastException for any other type, after super.copyFrom has already run.
      DeploymentDescriptor sourceObject = ( DeploymentDescriptor )object;
      name = sourceObject.name;
   }


   /**
    * A new instance filled by copyFrom; the name String is shared between the two objects.
    */
   public DeploymentDescriptor cloneShallow()
   {
      DeploymentDescriptor copiedObject = new DeploymentDescriptor();
      copiedObject.copyFrom( this );
      return copiedObject;
   }

   /**
    * The name is passed here even when null, whereas getElementContents leaves a null name out.
    */
   protected void addAttributes( StringBuffer buffer )
   {
      super.addAttributes( buffer );
      addAttribute( buffer, "name", name );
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
      Element node = d.createElement( "DeploymentDescriptor" );
      getElementContents( d, node );
      return node;
   }

   protected void getElementContents( Document d, Element node )
   {
      super.getElementContents( d, node );
      // A null name leaves the attribute off the element, so reading the element back gives null
      // again rather than the text "null".
      if ( name != null )
      {
         node.setAttribute( "name", name + "" );
      }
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
    * The name is ignored by equals and hashCode.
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

   public String getName()
   {
      return name;
   }

   public void setName( String name )
   {
      this.name = name;
   }
}
