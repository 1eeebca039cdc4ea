/*
 * Models a form paragraph definition that is read from an XML DOM element and written back out,
 * either as a DOM node or as text into a StringBuffer. The constructor reads four display
 * attributes and walks the child elements, using the Converter to turn each into an object and
 * keeping only FormParagraphObject children in the objects array. A child ending in "_loc" becomes
 * a tree of Locale variants; text and url that a variant does not set are filled from its parent
 * by populateLocale and also resolved through the parent in getText and getUrl. findReferences
 * searches the inherited members and then each object, and the static sets answer which script
 * methods the class adds.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormParagraph;
import com.norlabex.common.bpd.interfaces.IFormParagraphObject;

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

public class FormParagraph extends Field
 implements IFormParagraph
 {
  /** empty constructor to be used if you want to populate
   * with your own data
   */
  public FormParagraph( )
  {
  }

  /** <p>create FormParagraph from xml DOM</p>
   * @param node DOM element node to construct definition from
   */
  public
  FormParagraph( Node node, Converter converter )
  {
   super( node, converter );

    NamedNodeMap attributes = node.getAttributes();
    Node attNode = null;

            attNode = attributes.getNamedItem("showHtmlContent");
        if ( attNode != null ){
              // An unrecognised value becomes -1, because the match is case-sensitive: "ALL" gives
              // 2 but "all" gives -1, which is later written out as "NONE".
              this.showHtmlContent = convertEnumForShowHtmlContent(attNode.getNodeValue());
              }
            attNode = attributes.getNamedItem("scrollType");
        if ( attNode != null ){
              this.scrollType = attNode.getNodeValue();
              }
            attNode = attributes.getNamedItem("horizontalScroll");
        if ( attNode != null ){
              // Boolean.valueOf yields true only for "true" in any letter case, so any other text,
              // such as "yes", leaves the flag false.
              this.horizontalScroll = (Boolean.valueOf(attNode.getNodeValue())).booleanValue();
              }
            attNode = attributes.getNamedItem("verticalScroll");
        if ( attNode != null ){
              this.verticalScroll = (Boolean.valueOf(attNode.getNodeValue())).booleanValue();
              }

    // Starting with a zero-length typed array means the final toArray yields FormParagraphObject[]
    // and leaves objects empty rather than null when there are no object children.
    Vector objectsV = new Vector();
    this.objects = new FormParagraphObject[0];

    for ( Node subNode = node.getFirstChild();
          subNode != null;
          subNode = subNode.getNextSibling() )
    {
     String subNodeName = subNode.getNodeName();
     if ( subNodeName.endsWith("_loc") )
     {
      // the locale element (don't build loc's for nested classes)
      if ( this.getClass().getName().
           equals("com.norlabex.common.bpd.base.FormParagraph") )
      {
       Locale loc = (Locale)buildLocale( null, subNode, converter );
       // Passing the root as its own parent makes every variant that lacks text or url take them
       // from the level above, recursively down the tree.
       loc.populateLocale( loc ); // populate children from parent
       this.setLocale( loc );
      }
     }
     else
     if ( subNodeName.charAt(0) != '#' )
     {
      // An object already stored for this node through putConverted is reused, so the converter is
      // not asked twice for the same node.
      Object obj = this.getConverted( subNode );
      if ( obj == null )
      {
       obj = converter.elementToObject( subNodeName, subNode );
       this.putConverted( subNode, obj );
      }
      // Non-definition results and failed lookups are retried under a nested name; for example, a
      // child "Item" that gives null is passed on as "FormParagraph$Item".
      if ( obj == null  ||  !( obj instanceof Definition ) )
      {
       subNodeName = "FormParagraph" + "$" + subNodeName;
       if ( obj == null )
       {
        obj = converter.elementToNestedObject(
         this, FormParagraph.class, subNodeName, subNode );
        this.putConverted( subNode, obj );
       }
      }
      // Only FormParagraphObject results are kept in objects; other converted children are cached
      // but not stored on this instance.
      if ( obj instanceof FormParagraphObject ) objectsV.addElement(obj);
     }
    }
    this.objects = (FormParagraphObject[])objectsV.toArray(this.objects);
  }
  /** create a LocalisedData object and populate it recursively with variants
   * for all sub-variants
   * @param parentLocalisedData reference for parent lookup or null
   * @param node
   * @param converter
   */
  public LocalisedData
  buildLocale( LocalisedData parentLocalisedData,
               Node node, Converter converter )
  {
   // Variants are direct children with the same element name as this node, so a
   // "FormParagraph_loc" nested inside another "FormParagraph_loc" becomes its variant.
   NodeList nl = node.getChildNodes();
   String childNodeName = node.getNodeName();
   Vector nodes = new Vector();
   for ( int i = 0;  i < nl.getLength();  i++ )
      {
    Node children = nl.item(i);
    if ( children.getNodeName().equals(childNodeName) )
        {
          nodes.addElement(children);
    }
   }
   LocalisedData locData =
    parentLocalisedData;
   // A node with no same-named children is a leaf and gets no variants.
   if ( nodes.size() == 0 )
   {
    locData = new FormParagraph.Locale(node, converter);
      return locData;
   }
   locData = new FormParagraph.Locale(node, converter);
   // Each variant is built recursively, so the returned Locale mirrors the full nesting depth of
   // the XML.
   for( int i = 0;  i < nodes.size();  i++ )
   {
    locData.addVariant(
     buildLocale( locData, (Node)nodes.elementAt(i), converter )
    );
   }
   return locData;
  }

  public String getTypeName()
  {
   return "FormParagraph";
  }

  public void
  copyFrom( Object obj )
  {
   super.copyFrom( obj );
   FormParagraph form =
    (FormParagraph)obj;
       this.showHtmlContent = form.showHtmlContent;
       this.scrollType = form.scrollType;
       this.horizontalScroll = form.horizontalScroll;
       this.verticalScroll = form.verticalScroll;
       // The same array instance is assigned, so after copyFrom or cloneShallow both instances
       // share it, and setObject on one is seen by the other.
       this.objects = form.objects;
  }

  public FormParagraph
  cloneShallow()
  {
   FormParagraph obj = new FormParagraph();
   obj.copyFrom( this );
   return obj;
  }

  protected void
  addAttributes( StringBuffer sb )
  {
   super.addAttributes( sb );
          addAttribute( sb, "showHtmlContent", getStringEnumForShowHtmlContent(this.showHtmlContent) );
                addAttribute( sb, "scrollType", this.scrollType );
                addAttribute( sb, "horizontalScroll", this.horizontalScroll );
                addAttribute( sb, "verticalScroll", this.verticalScroll );
  }

  protected void
  addElements( StringBuffer sb, boolean locWritten )
  {
   // Passing true stops the superclass from writing its own locale, so this class writes the
   // objects first and then the locale once, unless the caller has already written it.
   super.addElements( sb, true );
          addArrayOfElements( sb, this.objects );
   if ( !locWritten ) addElement( sb, this.getLocale() );
  }

    /** creates an element node and calls getElementContents */
  public Node
  getElementNode( Document xmlDoc )
  {
   Element node = xmlDoc.createElement("FormParagraph");
   this.getElementContents( xmlDoc, node );
   return node;
  }
  /** implements the interface so that subclasses can count on another call to super
   * in the recipient method to add their contents...
   * NOTE: does not add a locale element
   */
  protected void
  getElementContents( Document xmlDoc, Element node )
  {
   super.getElementContents( xmlDoc, node );
   // showHtmlContent is always written, with out-of-range values written as "NONE", while
   // scrollType is skipped when null.
   node.setAttribute( "showHtmlContent",
       FormParagraph.getStringEnumForShowHtmlContent(this.showHtmlContent) );
          if ( this.scrollType != null )
          {
        node.setAttribute( "scrollType",
            this.scrollType + "" );
           }
        node.setAttribute( "horizontalScroll",
          this.horizontalScroll + "" );
        node.setAttribute( "verticalScroll",
          this.verticalScroll + "" );
          if (this.objects != null)
          {
        for ( int i = 0;  i < this.objects.length;  i++ )
           {
         node.appendChild(this.objects[i].getElementNode( xmlDoc ));
        }
       }
  }

  public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyser, String location, String className
                                        )
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences( criterion, analyser, location, className ) );
    // Every object is reported under the same location suffix ".objects", without its index.
    for ( int i = 0; this.objects != null && i < this.objects.length; i++ )
    {
      this.addToResults( criterion, analyser, _results, this.objects[i], location + ".objects", className );
    }

    return _results;
  }

  public boolean equals (Object o)
  { return super.equals(o); }

  public int hashCode ()
  { return super.hashCode(); }

    /**
     * The default of 1 is SHOWHTMLCONTENT_SAFE.
     */
    private int showHtmlContent = 1;
    public int getShowHtmlContent() { return showHtmlContent; }
    public void setShowHtmlContent(int value) { this.showHtmlContent = value; }

    private String scrollType;
    public String getScrollType() { return scrollType; }
    public void setScrollType(String value) { this.scrollType = value; }

    private boolean horizontalScroll = false;
    /**
     * The bit masks are 2 for horizontal and 4 for vertical scrolling.
     */
    public final static int HORIZONTALSCROLL_BIT = ( 1 << 1 );
    public boolean getHorizontalScroll() { return horizontalScroll; }
    public void setHorizontalScroll(boolean value) { this.horizontalScroll = value; }

    private boolean verticalScroll = false;
    public final static int VERTICALSCROLL_BIT = ( 1 << 2 );
    public boolean getVerticalScroll() { return verticalScroll; }
    public void setVerticalScroll(boolean value) { this.verticalScroll = value; }

    private static final String esClassname = "GTFormParagraphControl";

    /**
     * the script extension class name for this class
     */

    public static String getESClassname()
    { return esClassname; }

    /**
     * Nothing in this class adds to this set, so esHasClassMethod answers only from the
     * superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String methodName)
    {
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }

    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIMgetDialogueExtensionString =
        "getDialogueExtension";
    static {
        // The static block registers getDialogueExtension as the one instance method this class
        // adds for scripts.
        esInstanceMethodParams.add(esIMgetDialogueExtensionString);
    }

    public boolean esHasInstanceMethod(String methodName)
    {
        return esInstanceMethodParams.contains(methodName)
                || super.esHasInstanceMethod(methodName);
    }

    /**
     * The hash is the String.hashCode of the method name, computed once when the class loads.
     */
    public static final int esIMgetDialogueExtensionHash =
        esIMgetDialogueExtensionString.hashCode();

    private FormParagraphObject[] objects;

    public static final int SHOWHTMLCONTENT_NONE = 0;
    public static final int SHOWHTMLCONTENT_SAFE = 1;
    public static final int SHOWHTMLCONTENT_ALL = 2;
    private static final String[] SHOWHTMLCONTENT_ENUMS = { "NONE", "SAFE", "ALL" };

public FormParagraphObject[] getObjects() { return objects; }
public void setObjects(FormParagraphObject[] value) { objects = value;}
public IFormParagraphObject[] getIObjects() { return getObjects(); }
public FormParagraphObject[] newObjects(int n) { objects = new FormParagraphObject[n]; return objects;}
/**
 * Each call grows the array by one and copies the old entries, and a null array is treated as
 * empty.
 */
public void addObject(FormParagraphObject value)
{
    FormParagraphObject[] newObjects;
    if (objects == null)
    {
        newObjects = new FormParagraphObject[1];
    }
    else
    {
        newObjects = new FormParagraphObject[objects.length + 1];
        System.arraycopy(objects, 0, newObjects, 0, objects.length);
    }

    objects = newObjects;
    objects[objects.length - 1] = value;

}
/**
 * Like setObject, this throws when objects is null or the index is out of range.
 */
public FormParagraphObject getObject(int index) { return objects[index]; }
public IFormParagraphObject getIObject(int index) { return getObject(index); }
public void removeObject(FormParagraphObject value)
    {
                Vector values = new Vector();
        if (objects != null)
        {
            for (int i=0; i < objects.length; i++) values.addElement(objects[i]);
        }
        // Vector.remove takes out only the first element equal to value; if none matches, the
        // array is rebuilt unchanged, and a null array becomes an empty one.
        values.remove(value);
                objects = new FormParagraphObject[0];
                objects = (FormParagraphObject[])values.toArray(objects);
    }
public void setObject(int index, FormParagraphObject value) { objects[index] = value; }
/**
 * A null objects array counts as zero objects.
 */
public int getNumberObjects() { return objects != null ? objects.length : 0; }

public class Locale extends Field.Locale
 implements Serializable, IFormParagraph.ILocale
 {
  public Locale()
  {
   super();
  }

  public Locale( Node node, Converter converter )
  {
   super( node, converter );

   NamedNodeMap attributes = node.getAttributes();
   Node attNode = null;

     // Each attribute that is present is marked with memberSet, so populateLocale will not
     // overwrite it with the parent's value.
     attNode = attributes.getNamedItem( "locale" );
     if ( attNode != null ) this.setLocaleString( attNode.getNodeValue() );
     attNode = attributes.getNamedItem("text");
        if (attNode != null)
        {
            this.text = attNode.getNodeValue();
            this.memberSet( "text", true );
        }
     attNode = attributes.getNamedItem("url");
        if (attNode != null)
        {
            this.url = attNode.getNodeValue();
            this.memberSet( "url", true );
        }
  }

  public void populateLocale( LocalisedData parentLocalisedData )
  {
   super.populateLocale( parentLocalisedData );
   // The parent is only read here, so a locale with no variants returns at once after the
   // superclass step.
   int len = parentLocalisedData.getVariantsSize();
   if ( len == 0 ) return;
   for ( int i = 0;  i < len;  i++ )
   {
    FormParagraph.Locale parent = (FormParagraph.Locale)
     parentLocalisedData;
    FormParagraph.Locale loc = (FormParagraph.Locale)
     parent.getVariant( i );
    // For example, if the parent has text "Hello" and a variant has no text attribute, the variant
    // gets "Hello" and then passes it on to its own variants in the recursive call.
    if ( !loc.isSet( "text" ) )
    {
     loc.setText( parent.getText() );
    }
   if ( !loc.isSet( "url" ) )
    {
     loc.setUrl( parent.getUrl() );
    }
    populateLocale( loc );
   }
  }

  public void createVariants( FormParagraph.Locale fromLocale )
  {
   // This builds an empty Locale tree with the same shape as fromLocale, which copyLocaleData
   // relies on.
   int len = fromLocale.getVariantsSize();
   if ( len == 0 ) return;
   this.newVariants( len );
   for ( int i = 0;  i < len;  i++ )
   {
    FormParagraph.Locale childLocale = new Locale();
    this.addVariant( (LocalisedData)childLocale );
    childLocale.createVariants( (FormParagraph.Locale)
                                fromLocale.getVariant(i) );
   }
  }

  protected void copyLocaleData( FormParagraph.Locale fromLocale )
  {
   // This expects this locale to already have at least as many variants as fromLocale at every
   // level, as createVariants produces; otherwise getVariant and the cast below fail.
   super.copyLocaleData( fromLocale );
   this.setText( fromLocale.getText() );
   this.setUrl( fromLocale.getUrl() );
   int len = fromLocale.getVariantsSize();
   for ( int i = 0;  i < len;  i++ )
   {
    FormParagraph.Locale locData =
     (FormParagraph.Locale)fromLocale.getVariant(i);
    FormParagraph.Locale childLocale =
     (FormParagraph.Locale)this.getVariant(i);
    childLocale.copyLocaleData( locData );
   }
  }

    /** creates an element node and calls getElementContents */
  public Node
  getElementNode( Document xmlDoc )
  {
   // The "_loc" suffix is the one the FormParagraph constructor uses to recognise locale elements
   // when reading back.
   Element node = xmlDoc.createElement("FormParagraph_loc");
   this.getElementContents( xmlDoc, node );
   return node;
  }
  /** implements the interface so that subclasses can count on another call to super
   * in the recipient method to add their contents...
   */
  protected void
  getElementContents( Document xmlDoc, Element node )
  {
   super.getElementContents( xmlDoc, node );
     // Only the fields held on this locale itself are written, not values inherited through
     // getText or getUrl, so an inherited value is not repeated on every variant.
     if ( this.text != null )
     {
       node.setAttribute( "text", this.text + "" );
       }
     if ( this.url != null )
     {
       node.setAttribute( "url", this.url + "" );
       }
  }

  public final FormParagraph.Locale getFormParagraphVariant( int index )
  {
   return (FormParagraph.Locale)this.getVariant(index);
  }
  public final FormParagraph.Locale matchFormParagraphVariant( String str )
  {
   return (FormParagraph.Locale)this.matchVariant(str);
  }
  /** IFormParagraph version to implement the interface (calls FormParagraph version) */
  public final IFormParagraph.ILocale matchIFormParagraphVariant( String str )
  {
   return this.matchFormParagraphVariant(str);
  }
  public String getTypeName() { return "FormParagraph_loc"; }
  protected void addAttributes( StringBuffer sb )
  {
   super.addAttributes( sb );
     addAttribute( sb, "text", this.text );
     addAttribute( sb, "url", this.url );
}
  /**
   * Passing true stops the superclass from writing a nested locale element inside this one.
   */
  protected void addElements( StringBuffer sb, boolean locWritten ) { super.addElements( sb, true ); }
  public void allocateVariants( int num )
  {
   // Each slot gets a fresh empty Locale, so getVariant casts on this locale succeed after
   // allocation.
   this.allocateVariantArray( num );
   for ( int i = 0;  i < num;  i++ )
   {
    this.setVariant( i, (LocalisedData)new FormParagraph.Locale() );
   }
  }
  /**
   * Only the superclass members are searched; text and url add no references.
   */
  public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyser, String location, String className
                                        )
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences( criterion, analyser, location, className ) );
    return _results;
  }

    private String text;
    public void setText(String value) { this.text = value; }

    /**
     * A null text falls back to the parent, and so on up the chain: if only the root sets text
     * "Hi", a grandchild's getText returns "Hi".
     */
    public String getText()
    {
        if ( this.parentLocalisedData != null  &&  this.text == null )
        {
            FormParagraph.Locale parent =
                (FormParagraph.Locale) this.parentLocalisedData;
            return parent.getText();
        }

        return text;
    }

    private String url;
    public void setUrl(String value) { this.url = value; }

    /**
     * url is resolved the same way as text, walking up through parents until one is non-null or
     * the root is reached.
     */
    public String getUrl()
    {
        if ( this.parentLocalisedData != null  &&  this.url == null )
        {
            FormParagraph.Locale parent =
                (FormParagraph.Locale) this.parentLocalisedData;
            return parent.getUrl();
        }

        return url;
    }

 }
 /**
  * implements IFormParagraph interface
  */
  public final FormParagraph.Locale getFormParagraphLocale()
  { return (FormParagraph.Locale)this.getLocale(); }
  /** IFormParagraph version (calls FormParagraph version) */
  public final IFormParagraph.ILocale getIFormParagraphLocale()
  { return (IFormParagraph.ILocale) this.getLocale(); }
  /** create a copy of the hierarchical locale structure with its variants
   * @param fromLocale LocalisedData from which to copy the hierarchical locale structure
   * @return the copied structure
   */
  public FormParagraph.Locale
  cloneLocale( LocalisedData fromLocale )
  {
   // The variant shape is built before the data is copied, because copyLocaleData reads this
   // locale's variants by index.
   FormParagraph.Locale toLocale =
    new Locale();
   toLocale.createVariants( (FormParagraph.Locale)fromLocale );
   toLocale.copyLocaleData( (FormParagraph.Locale)fromLocale );
   return toLocale;
  }

/**
 * The return value is the array index, so "NONE" is 0, "SAFE" is 1 and "ALL" is 2; a null str
 * throws NullPointerException.
 */
public static int convertEnumForShowHtmlContent(String str)
{
    for (int i = 0; i < FormParagraph.SHOWHTMLCONTENT_ENUMS.length; i++)
    {
        if (str.equals(FormParagraph.SHOWHTMLCONTENT_ENUMS[i]))
        {
            return i;
        }
    }
    return -1;
}

public static String getStringEnumForShowHtmlContent(int i)
{
        // Any index outside 0 to 2 is written as "NONE"; for example, the -1 returned for an
        // unknown string is written back as "NONE".
        if (i < 0 || i >= FormParagraph.SHOWHTMLCONTENT_ENUMS.length)
          i = 0;
    return FormParagraph.SHOWHTMLCONTENT_ENUMS[i];
}
}
