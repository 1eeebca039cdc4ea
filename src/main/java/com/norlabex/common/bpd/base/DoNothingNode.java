package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDoNothingNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for DoNothingNode
 */
public class DoNothingNode extends ExecutableNavigationNode
      implements IDoNothingNode
{
   /**
    * This type has no state of its own; everything below delegates to ExecutableNavigationNode.
    */
   public DoNothingNode()
   {
   }


   public DoNothingNode( Node node, Converter converter )
   {
      super( node, converter );
   }


   public String getTypeName()
   {
      return "DoNothingNode";
   }


   /**
    * All copied state is inherited. The source's type is only checked by the superclass, if at
    * all.
    */
   public void copyFrom( Object object )
   {
      super.copyFrom( object );

   }


   /**
    * Copies only inherited fields, which copyFrom assigns rather than cloning.
    */
   public DoNothingNode cloneShallow()
   {
      DoNothingNode copiedObject = new DoNothingNode();
      copiedObject.copyFrom( this );
      return copiedObject;
   }

   protected void addAttributes( StringBuffer buffer )
   {
      super.addAttributes( buffer );
   }


   /**
    * The locale flag passed in is ignored; the superclass always receives false.
    */
   protected void addElements( StringBuffer buffer, boolean localeWritten )
   {
      super.addElements( buffer, false );

   }

   /**
    * The element name must stay "DoNothingNode" to match getTypeName() and the name read back from
    * the XML.
    */
   public Node getElementNode( Document d )
   {
      Element node = d.createElement( "DoNothingNode" );
      getElementContents( d, node );
      return node;
   }

   protected void getElementContents( Document d, Element node )
   {
      super.getElementContents( d, node );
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
      // A fresh list is returned, holding only the superclass results, since this type adds no
      // references.
      List<IReference> _results = new ArrayList<IReference>();

      _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
      return _results;

   }

   /**
    * Equality is the superclass's, since this type adds no fields.
    */
   public boolean equals( Object o )
   {
      return super.equals( o );
   }


   public int hashCode()
   {
      return super.hashCode();
   }

}
