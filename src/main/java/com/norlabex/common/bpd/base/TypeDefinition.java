/*
 * Models a type definition that is read from XML and written back to it. It carries private and
 * nested flags, links to a containing object and package entry, a logical URL, a timestamp, a
 * dummy flag and a tree of localised data. The XML constructor reads the two flags and turns any
 * child element whose tag ends in "_loc" into a Locale tree; addAttributes and getElementContents
 * write the same two flags back as "true" or "false". A Locale tree comes either from XML through
 * buildLocale or from another tree through cloneLocale, which first builds the variant shape and
 * then copies the data. findReferences gathers matches from the superclass, then the locale tree,
 * then the type's own name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.TypeDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IObjectDefinition;
import com.norlabex.common.bpd.interfaces.IPackageEntry;
import com.norlabex.common.bpd.interfaces.ITypeDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TypeDefinition extends RepositoryDocument implements ITypeDefinition {
   public TypeDefinition()
   {
   }

   /**
    * The superclass reads its share of the element first; after that the isPrivate and nested
    * attributes are parsed with Boolean.valueOf, so any text other than "true" (ignoring case)
    * gives false, and a missing attribute leaves the field false.
    */
   public TypeDefinition(Node element, Converter c)
   { super(element,c);
     NamedNodeMap attrmap = element.getAttributes();
     Node attr = null;

     attr = attrmap.getNamedItem("isPrivate");
     if(attr != null) { 
        isPrivate = (Boolean.valueOf(attr.getNodeValue())).booleanValue();

     }

     attr = attrmap.getNamedItem("nested");
     if(attr != null) { 
        nested = (Boolean.valueOf(attr.getNodeValue())).booleanValue();

     }

      Node e = element.getFirstChild();
      String s;

       while(e != null)
       { s = e.getNodeName();
          // The class-name test is exact, so this loop does nothing for a subclass instance. If
          // there are several "_loc" children, each one replaces the last through setLocale, so
          // the last one wins.
          if(s.endsWith("_loc") && (this.getClass().getName().equals("com.norlabex.common.bpd.base.TypeDefinition")))
          { 
            Locale l;
            l = (Locale) buildLocale(null, e,c);
        // Calling populateLocale on the root walks the whole variant tree, so every nested variant
        // is populated, not just the top.
        l.populateLocale(l);
        setLocale ( l );
          } 
          e = e.getNextSibling();
       }
     
   }

   /**
    * Returns a new Locale for element and, recursively, one variant for each direct child with the
    * same tag name. For example, a TypeDefinition_loc that holds two TypeDefinition_loc children,
    * the first of which holds one more, yields a root with two variants, and the first of those
    * has one variant. The l passed in is replaced rather than read, so callers rely on the return
    * value.
    */
   public LocalisedData buildLocale(LocalisedData l, Node element, Converter c)
   { NodeList nl = element.getChildNodes();
     String thisname = element.getNodeName();
     Vector w = new Vector();
     int i;
     for(i = 0; i < nl.getLength(); i++) 
     { Node e = nl.item(i);
        String s = e.getNodeName();
        if(s.equals(thisname)) { w.addElement( e ); }
     }
     // With no same-named children the locale is returned with no variants, ending the recursion.
     if(w.size() == 0)
     { l = new Locale(element, c);
       return l;
     }

     l = new Locale(element, c);
     for(i = 0; i < w.size(); i++) 
     { l.addVariant( buildLocale(l,(Node) w.elementAt(i), c) );
     }
     return l;
   }

   public String getTypeName() { return "TypeDefinition"; }

   /**
    * Copies this level's fields after the superclass's. o must be a TypeDefinition or the cast
    * throws ClassCastException. containingObject and containingEntry are copied as references, so
    * the copy shares them with the source.
    */
   public void copyFrom( Object o)
   {
      super.copyFrom( o );
    TypeDefinition co = (TypeDefinition) o ;
      isPrivate = co.isPrivate;
      constructorIndex = co.constructorIndex;
      containingObject = co.containingObject;
      containingEntry = co.containingEntry;
      logicalUrl = co.logicalUrl;
      timestamp = co.timestamp;
      isDummy = co.isDummy;
      nested = co.nested;
   }

   /**
    * Builds a fresh instance through the default constructor and fills it with copyFrom, so the
    * result holds the copied field values and shares referenced objects.
    */
   public TypeDefinition cloneShallow()
   {
      TypeDefinition c = new TypeDefinition();
      c.copyFrom( this  );
      return c;
   }

  /**
   * The flags are appended after the superclass's attributes. addElements passes false for
   * localeWritten whatever value it receives.
   */
  protected void addAttributes(StringBuffer sb)
  { super.addAttributes(sb);
    addAttribute( sb,  "isPrivate", isPrivate );
    addAttribute( sb,  "nested", nested );
  }

  protected void addElements(StringBuffer sb, boolean localeWritten)
  { super.addElements( sb, false);
  }  
               
   /**
    * A single initialiser instance, held statically, serves every TypeDefinition.
    */
   static private Initialiser initialiser = new TypeDefinitionInitialiser();
   static private final String esClassname = "GTType"; 

   /**
    * The superclass step runs before this type's initialiser; the initialised flag keeps both from
    * running again once it is set.
    */
   protected void initialiseDefinition() throws InitialisationException
   {
       if ( !initialised ) {
       super.initialiseDefinition();
       initialiser.initialise( this );
       }
   }
 

   public Node getElementNode(Document doc)
   { Element e = doc.createElement("TypeDefinition");
     getElementContents(doc,e);
     return e;
   }

   protected void getElementContents(Document doc, Element e)
   {
       super.getElementContents(doc,e);
       // Joining a boolean with "" gives "true" or "false", the form Boolean.valueOf reads back in
       // the XML constructor.
       e.setAttribute( "isPrivate", isPrivate + "");
       e.setAttribute( "nested", nested + "");
}

   /**
    * Results come in a fixed order: superclass matches, then locale matches when a locale is set,
    * then matches found in the name by the TypeString analyser. The setter passed with the name
    * writes any new value back through setName.
    */
   public List<IReference> findReferences(ISearchCriterion criterion,
                                          IAnalyserFactory af, String location,
                                          String objectType) {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion, af, location, objectType) );
      Locale thisLocale = (Locale) getLocale();
      if (thisLocale != null) {
         _results.addAll (thisLocale.findReferences(criterion, af, location, objectType) );
      }
      _results.addAll (criterion.findReferences(af.getAnalyser("TypeString"), 
          getName(), 
          new ISetter() {
          public void set(String newValue) {
              setName (newValue);
          }

      }, location, objectType, "") );
      return _results;
   }

   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   public static String getESClassname() {
      return esClassname;
   }

   private static final Set esClassMethodParams = new HashSet();

   public boolean esHasClassMethod ( String key ) {
      return esClassMethodParams.contains( key )
         || super.esHasClassMethod( key );
   }

   private static final Set esInstanceMethodParams = new HashSet();

   /**
    * This name and the fully qualified name are put into esInstanceMethodParams by the static
    * block below.
    */
   public static final String esIMgetTypeNameString = "getTypeName"; //$NON-NLS-1$
   public boolean esHasInstanceMethod ( String key ) {
      return esInstanceMethodParams.contains( key )
         || super.esHasInstanceMethod( key );
   }

   /**
    * Computed from the same literal, so it always equals esIMgetTypeNameString.hashCode().
    */
   public static final int esIMgetTypeNameHash = "getTypeName".hashCode();
   public static final String esIMgetFullyQualifiedNameString = "getFullyQualifiedName"; //$NON-NLS-1$
   public static final int esIMgetFullyQualifiedNameHash = "getFullyQualifiedName".hashCode(); //$NON-NLS-1$

   // member variables

   private boolean isPrivate;
   /**
    * Unlike the primitive timestamp, which defaults to 0, this Integer stays null until it is set.
    */
   private Integer constructorIndex;
   private ObjectDefinition containingObject;
   private PackageEntry containingEntry;
   private String logicalUrl;
   private long timestamp;

   public boolean getIsPrivate()
   {
      return isPrivate;
   }

   public void setIsPrivate( boolean iPrivate )
   {
      isPrivate = iPrivate;
   }

   /**
    * Localised data for a TypeDefinition, arranged as a tree in which each locale may hold
    * variants of the same type. As an inner class, each instance is tied to an enclosing
    * TypeDefinition.
    */
   public class Locale extends Referenceable.Locale implements Serializable, ITypeDefinition.ILocale {

      public Locale()
      { super();
      }

      public Locale(Node element, Converter c)
      { super(element,c);
        NamedNodeMap attrmap = element.getAttributes();
        Node attr = null;

        // A "locale" attribute, when present, sets the locale string. When it is absent, whatever
        // the superclass constructor set is kept.
        attr = attrmap.getNamedItem("locale");
        if(attr != null) 
        {
            setLocaleString(attr.getNodeValue());
        }
      }

      /**
       * Populates top through the superclass, then each of its variants depth first through this
       * same method. top must be a TypeDefinition.Locale, because it and its variants are cast to
       * it.
       */
      public void populateLocale(LocalisedData top)
      { super.populateLocale(top);

        int len = top.getVariantsSize();
        if (len == 0) return;

        for(int i = 0; i < len; i++) 
        { Locale theVar = (Locale) (  ((Locale)top).getVariant(i) );
          populateLocale( theVar);
        }
      }

      /**
       * Gives this locale an empty variant tree of the same shape as model. For example, a model
       * with two variants, the first of which has three, produces two new Locales, the first with
       * three of its own. No data is copied here.
       */
      public void createVariants(Locale model)
      { int len = model.getVariantsSize();
        if (len == 0) return;

        newVariants(len);

        for(int i = 0; i< len; i++)
        { Locale nl = new Locale();
          addVariant( nl  );
          nl.createVariants( (Locale) (model.getVariant(i)) );
        }
      }

      /**
       * Copies data level by level. This locale must already have a variant at every index
       * fromLocale has, which cloneLocale ensures by calling createVariants first.
       */
      protected void copyLocaleData(Locale fromLocale)
      {
         super.copyLocaleData(fromLocale);
         int len = fromLocale.getVariantsSize();
         for (int i = 0; i < len; ++i)
         {
            Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
            Locale toVariantLocale = (Locale) getVariant(i);
            toVariantLocale.copyLocaleData( fromVariantLocale );
         }
      }

      public Node getElementNode(Document doc)
      { Element e = doc.createElement("TypeDefinition_loc");
        getElementContents(doc,e);
        return e;
      }

      protected void getElementContents(Document doc, Element e)
      { super.getElementContents(doc,e) ;
      
      }

      public final TypeDefinition.Locale getTypeDefinitionVariant(int i) { return (Locale) getVariant(i); }
            public final TypeDefinition.Locale matchTypeDefinitionVariant(String id) { return (Locale) matchVariant(id); }

      public final /*override*/ ITypeDefinition.ILocale matchITypeDefinitionVariant(String id) { return matchTypeDefinitionVariant(id); }
   public String getTypeName() { return "TypeDefinition_loc"; }
   protected void addAttributes(StringBuffer sb)
   { super.addAttributes(sb);
   }

   protected void addElements(StringBuffer sb, boolean localeWritten)
   { super.addElements( sb, false);
   }

      /**
       * Fills each allocated slot with a fresh Locale, so getVariant(j) for every j below i
       * returns a Locale rather than an empty slot.
       */
      public void allocateVariants(int i)
      { allocateVariantArray(i);
        for(int j = 0; j<i;j++) this.setVariant(j,new Locale() );

      }

      public List<IReference> findReferences(ISearchCriterion criterion,
                                             IAnalyserFactory af,
                                             String location,
                                             String objectType) {
         List<IReference> _results = new ArrayList<IReference>();
         _results.addAll(super.findReferences(criterion, af, location, objectType) );
         return _results;
      }

   } // end inner class
   public final Locale getTypeDefinitionLocale() { return (Locale) getLocale(); }
   public final /*override*/ ITypeDefinition.ILocale getITypeDefinitionLocale() { return (ITypeDefinition.ILocale) getLocale(); }

   /**
    * Builds a new tree from model in two passes: createVariants builds the shape, then
    * copyLocaleData fills it. Reversing the order would leave no variants for the copy to reach.
    * model must be a TypeDefinition.Locale.
    */
   public Locale cloneLocale(LocalisedData model)
   { Locale l = new Locale();
     l.createVariants((Locale)model);
     l.copyLocaleData((Locale)model);
     return l;
   }

   public Integer getConstructorIndex()
   {
      return constructorIndex;
   }

   public void setConstructorIndex( Integer iConstructorIndex )
   {
      constructorIndex = iConstructorIndex;
   }

   public ObjectDefinition getContainingObject()
   {
      return containingObject;
   }

   public void setContainingObject( ObjectDefinition iContainingObject )
   {
      containingObject = iContainingObject;
   }

   public /*override*/ IObjectDefinition getIContainingObject() { return getContainingObject(); }

   public PackageEntry getContainingEntry()
   {
      return containingEntry;
   }

   public void setContainingEntry( PackageEntry iContainingEntry )
   {
      containingEntry = iContainingEntry;
   }

   public /*override*/ IPackageEntry getIContainingEntry() { return getContainingEntry(); }

   public String getLogicalUrl()
   {
      return logicalUrl;
   }

   public void setLogicalUrl( String iLogicalUrl )
   {
      logicalUrl = iLogicalUrl;
   }

   public long getTimestamp()
   {
      return timestamp;
   }

   public void setTimestamp( long iTimestamp )
   {
      timestamp = iTimestamp;
   }

   /**
    * Starts false and, like the other fields, is carried over by copyFrom.
    */
   private boolean isDummy = false;

   static {
      // Runs after esInstanceMethodParams is created at its declaration above, because static
      // initialisers run in text order.
      esInstanceMethodParams.add( esIMgetTypeNameString );
      esInstanceMethodParams.add(esIMgetFullyQualifiedNameString);
   }

   public boolean getIsDummy()
   {
      return isDummy;
   }

   public void setIsDummy( boolean iDummy )
   {
      isDummy = iDummy;
   }

   private boolean nested;

   public boolean getNested()
   {
      return nested;
   }

   public void setNested( boolean iNested )
   {
      nested = iNested;
   }
} // end class
