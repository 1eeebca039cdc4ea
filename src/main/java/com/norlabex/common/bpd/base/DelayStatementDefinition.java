/*
 * Adds a delay, held as a long, to the StatementDefinition fields and moves it between three
 * forms. The node constructor reads it from a DOM element's "delay" attribute, addAttributes
 * writes it into a StringBuffer, and getElementNode sets it on a new DelayStatementDefinition DOM
 * element. copyFrom and cloneShallow copy it after the superclass state. Reference search,
 * equality and hashing are left to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDelayStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base class for DelayStatementDefinition
 */
public class DelayStatementDefinition extends StatementDefinition
      implements IDelayStatementDefinition
{
   /**
    * Delay read from the "delay" attribute; stays 0 when the attribute is absent or the
    * no-argument constructor is used.
    */
   private long delay;

   public DelayStatementDefinition()
   {
   }


   /**
    * The superclass reads its share of the node first; this constructor then reads only the delay
    * attribute.
    */
   public DelayStatementDefinition( Node node, Converter converter )
   {
      super( node, converter );

      NamedNodeMap nnm = node.getAttributes();
      Node attribute = null;

      attribute = nnm.getNamedItem( "delay" );
      if ( attribute != null )
      {
         // Long.parseLong throws NumberFormatException for a value such as "5s" or an empty
         // string, and that exception leaves the constructor.
         delay = Long.parseLong( attribute.getNodeValue() );
      }
   }


   public String getTypeName()
   {
      return "DelayStatementDefinition";
   }


   public void copyFrom( Object object )
   {
      super.copyFrom( object );
      // If object is not a DelayStatementDefinition, this cast throws ClassCastException after the
      // superclass fields have already been copied.
      DelayStatementDefinition sourceObject = ( DelayStatementDefinition )object;
      delay = sourceObject.delay;
   }


   /**
    * Builds an empty instance and fills it through copyFrom, so the copy gets the same delay plus
    * whatever superclass state copyFrom carries.
    */
   public DelayStatementDefinition cloneShallow()
   {
      DelayStatementDefinition copiedObject = new DelayStatementDefinition();
      copiedObject.copyFrom( this );
      return copiedObject;
   }

   /**
    * The delay is written even when it is 0, so an explicit zero survives a round trip.
    */
   protected void addAttributes( StringBuffer buffer )
   {
      super.addAttributes( buffer );
      addAttribute( buffer, "delay", delay );
   }


   /**
    * Adds no child elements of its own and passes false as localeWritten, whatever the caller
    * gave.
    */
   protected void addElements( StringBuffer buffer, boolean localeWritten )
   {
      super.addElements( buffer, false );
   }

   public Node getElementNode( Document d )
   {
      Element node = d.createElement( "DelayStatementDefinition" );
      getElementContents( d, node );
      return node;
   }

   protected void getElementContents( Document d, Element node )
   {
      super.getElementContents( d, node );
      // Written as a decimal string, e.g. 1500 becomes "1500", which is the form Long.parseLong
      // reads back in the node constructor.
      node.setAttribute( "delay", delay + "" );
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
    * The delay takes no part in equality, so two instances that differ only in delay compare as
    * their superclass parts do.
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

   public long getDelay()
   {
      return delay;
   }

   public void setDelay( long delay )
   {
      this.delay = delay;
   }
}
