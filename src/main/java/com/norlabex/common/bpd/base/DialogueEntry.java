/*
 * Holds a dialogue entry's key and an optional DialogueExtension child. The node constructor
 * builds it from a DOM element, and addAttributes/addElements or getElementNode write it back out.
 * The constructor reads the key attribute, converts each element child through the Converter,
 * caches every result in Definition's per-instance conversion cache, and keeps a DialogueExtension
 * if one turns up. It extends Definition directly. Its constructor, copyFrom and
 * getElementContents do not call the superclass versions, while addAttributes, addElements and
 * findReferences do.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDialogueEntry;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base class for DialogueEntry
 */
public class DialogueEntry extends Definition
      implements IDialogueEntry
{
   /**
    * Null when the node has no key attribute.
    */
   private String key;

   /**
    * Last DialogueExtension found among the element's children, or null if there is none.
    */
   private DialogueExtension dialogueExtension;

   public DialogueEntry()
   {
   }


   /**
    * Only the implicit no-argument Definition constructor runs, so the superclass does no parsing
    * of the node.
    */
   public DialogueEntry( Node node, Converter converter )
   {

      NamedNodeMap nnm = node.getAttributes();
      Node attribute = null;

      attribute = nnm.getNamedItem( "key" );
      if ( attribute != null )
      {
         key = attribute.getNodeValue();
      }

      Object obj;
      String name;
      Node childNode;
      for ( childNode = node.getFirstChild(); childNode != null;
            childNode = childNode.getNextSibling() )
      {
         name = childNode.getNodeName();
         // Skips nodes whose names start with '#', such as #text and #comment, and localisation
         // elements whose names end in "_loc".
         if ( !name.endsWith( "_loc" ) && name.charAt( 0 ) != '#' )
         {

            // The cache starts empty for a new object and each sibling is visited once, so during
            // construction this lookup finds nothing and the Converter is asked for every child.
            obj = getConverted( childNode );
            if ( obj == null )
            {
               obj = converter.elementToObject( name, childNode );
               putConverted( childNode, obj );
            }
            // When the result is missing or not a Definition, the child is treated as a nested
            // element and its name gets the "DialogueEntry$" prefix, e.g. "Foo" becomes
            // "DialogueEntry$Foo".
            if ( obj == null || !( obj instanceof Definition ) )
            {
               name = "DialogueEntry$" + name;
               if ( obj == null )
               {
                  // The second attempt, with the nested name and this object as owner, is made
                  // only when the first conversion returned null; a non-Definition result is kept
                  // as it is.
                  obj = converter.elementToNestedObject( this, DialogueEntry.class, name, childNode );
                  putConverted( childNode, obj );
               }
            }

            // Only a DialogueExtension is kept. Other converted children are cached and then
            // dropped, and if several extensions appear the last one wins.
            if ( obj instanceof DialogueExtension )
            {
               dialogueExtension = ( DialogueExtension )obj;
               continue;
            }
         }
      }
   }


   public String getTypeName()
   {
      return "DialogueEntry";
   }


   public void copyFrom( Object object )
   {
      // Throws ClassCastException for any other type; no superclass state is copied.
      DialogueEntry sourceObject = ( DialogueEntry )object;
      key = sourceObject.key;
      // The extension is shared, not copied, so a clone and its source refer to the same
      // DialogueExtension object.
      dialogueExtension = sourceObject.dialogueExtension;

   }


   public DialogueEntry cloneShallow()
   {
      DialogueEntry copiedObject = new DialogueEntry();
      copiedObject.copyFrom( this );
      return copiedObject;
   }

   protected void addAttributes( StringBuffer buffer )
   {
      super.addAttributes( buffer );
      addAttribute( buffer, "key", key );
   }


   /**
    * Writes the superclass elements and then the extension; localeWritten is replaced by false.
    */
   protected void addElements( StringBuffer buffer, boolean localeWritten )
   {
      super.addElements( buffer, false );
      addElement( buffer, dialogueExtension );

   }

   public Node getElementNode( Document d )
   {
      Element node = d.createElement( "DialogueEntry" );
      getElementContents( d, node );
      return node;
   }

   /**
    * super.getElementContents is not called, so the element gets only the key attribute and the
    * extension child; a null key leaves the attribute out.
    */
   protected void getElementContents( Document d, Element node )
   {
      if ( key != null )
      {
         node.setAttribute( "key", key + "" );
      }

      // A missing extension adds no child element.
      if ( dialogueExtension != null )
         node.appendChild( dialogueExtension.getElementNode( d ) );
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
      List<IReference> _results = new ArrayList<IReference>();

      _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
      // Searches the extension under the location extended with ".dialogueExtension", e.g.
      // "/Pkg.Entry1" becomes "/Pkg.Entry1.dialogueExtension".
      addToResults( criterion, analyserFactory, _results, dialogueExtension, location + ".dialogueExtension", objectType );
      return _results;

   }

   /**
    * The key and the extension take no part in equals or hashCode.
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

   public String getKey()
   {
      return key;
   }

   public void setKey( String key )
   {
      this.key = key;
   }

   public DialogueExtension getDialogueExtension()
   {
      return dialogueExtension;
   }

   public void setDialogueExtension( DialogueExtension dialogueExtension )
   {
      this.dialogueExtension = dialogueExtension;
   }

   /**
    * Returns the same extension object, typed as the IDialogueExtension interface.
    */
   public IDialogueExtension getIDialogueExtension()
   {
      return getDialogueExtension();
   }

}
