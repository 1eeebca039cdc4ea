package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAsset;
import com.norlabex.common.bpd.interfaces.IAssetLink;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Type definition holding an ordered list of AssetLink children and a locale tree of Asset_loc
 * elements. Variants inherit markup from their parent locale.
 */
public class Asset extends TypeDefinition implements IAsset
{
  // START FIELD ATTRIBUTES
  // END FIELD ATTRIBUTES
  
  // START FIELD ELEMENTS
  private AssetLink[] linkEntrys ;
  // END FIELD ELEMENTS
  
  /**
   * Default constructor
   */
  public Asset()
  {
  } // end contructor
  
  
  /**
   * Construct an instance of this class, populating information from a XML element
   * @param node node of the XML element containing the data
   * @param converter the converter engine, used to construct nested objects
   */
  public Asset( Node node, Converter converter )
  {
    super( node, converter );
    // START ATTRIBUTE ACCESS
    // END ATTRIBUTE ACCESS
    // access the child elements of this node
    Vector linkEntrysV = new Vector( );
    // A zero-length AssetLink array gives toArray a typed target. After parsing, linkEntrys is
    // never null, only possibly empty.
    linkEntrys = new AssetLink[0];
    // Children ending in _loc build the locale. Children whose name starts with '#' (DOM text,
    // comment and CDATA nodes) are skipped. All others go through the converter, reusing any
    // object already recorded for the same node.
    for ( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
    {
      // take child node name
      String nodeName = childNode.getNodeName( );
      // match on tag name
      if ( nodeName.endsWith( "_loc" ) )
      {
        // Only when the runtime class is exactly Asset; subclasses skip this, and _loc children
        // never reach the converter.
        if ( this.getClass().getName().equals( "com.norlabex.common.bpd.base.Asset" ) )
        {
          // write any nested locales
          com.norlabex.common.bpd.base.Asset.Locale _locale = (com.norlabex.common.bpd.base.Asset.Locale)buildLocale( null, childNode, converter );
          _locale.populateLocale( _locale );
          setLocale( _locale );
        } // end if
      } // end if
      else
      {
        // ignore text
        if ( nodeName.charAt( 0 ) != '#' )
        {
          // nested nodes here first check if we already know the node
          Object nodeObject = getConverted( childNode );
          // do we need to convert this node?
          if ( nodeObject == null )
          {
            // call converter to convert the nested object
            nodeObject = converter.elementToObject( nodeName, childNode );
            // add to converted list
            putConverted( childNode, nodeObject );
          } // end if
          // When the result is null or not a Definition, the name is qualified as "Asset$" +
          // nodeName. Nested conversion is tried only if the result is still null, so a
          // non-Definition object is kept as it is.
          if ( nodeObject == null || ( nodeObject instanceof Definition == false ) )
          {
            // qualify the name with the enclosing type
            nodeName = "Asset" + "$" + nodeName;
            // see whether a nested element is required as well
            if ( nodeObject == null )
            {
              // call converter to convert the nested object
              nodeObject = converter.elementToNestedObject( this, com.norlabex.common.bpd.base.Asset.class, nodeName, childNode );
              // add to converted list
              putConverted( childNode, nodeObject );
            } // end if
          } // end if
          // Only AssetLink results are kept, in document order; other converted children are
          // dropped.
          if ( nodeObject instanceof AssetLink )
          {
            linkEntrysV.addElement( nodeObject );
          } // end if
        } // end if
      } // end if
    } // end for
    // create list
    linkEntrys = (AssetLink[])linkEntrysV.toArray( linkEntrys );
  } // end constructor
  
  /**
   * Build a locale for the current XML element
   * @param node node of the XML element containing the data
   * @param converter the converter engine, used to construct nested objects
   * @return Updated locale
   */
  public LocalisedData buildLocale( LocalisedData topLocale, Node node, Converter converter )
  {
    // Same rule as in ArrayField: same-named children become variants recursively, and the
    // incoming topLocale is replaced.
    NodeList children = node.getChildNodes();
    String nodeName = node.getNodeName();
    Vector childrenV = new Vector();
    for ( int i = 0; i < children.getLength(); i++ )
    {
      Node child = children.item(i);
      if ( child.getNodeName().equals( nodeName ) )
      {
        childrenV.addElement(child);
      } // end if
    } // end for
    if ( childrenV.size() == 0 )
    {
      topLocale = new Asset.Locale( node, converter );
      return topLocale;
    } // end if
    // create a new Locale object for the node
    topLocale = new Asset.Locale( node, converter );
    for ( int j = 0; j < childrenV.size(); j++ )
    {
      topLocale.addVariant( buildLocale( topLocale, (Node)childrenV.elementAt(j), converter ) );
    } // end for
    return topLocale;
  } // end method
  
  /**
   * Access the element type name for this definition
   * @return Element name
   */
  public String getTypeName()
  {
    return "Asset";
  } // end method
  
  // START ATTRIBUTE GETTERS/SETTERS
  // END ATTRIBUTE GETTERS/SETTERS
  
  // START ELEMENT GETTERS/SETTERS
  // END ELEMENT GETTERS/SETTERS
  
  /**
   * Copy the contents of another object to this object (shallow copy)
   * @param object another object to copy
   */
  public void copyFrom( Object object )
  {
    super.copyFrom( object );
    // The linkEntrys array is shared, not copied. setLinkEntry on either object changes both,
    // while addLinkEntry and removeLinkEntry replace only the caller's array.
    Asset sourceObject = (Asset)object;
    // START ATTRIBUTE COPY
    // END ATTRIBUTE COPY
    // START ELEMENT COPY
    linkEntrys = sourceObject.linkEntrys;
    // END ELEMENT COPY
  } // end method
  
  /**
   * Clone the contents of this object
   * @return A new instance of this object, populated with the same cdata
   */
  public Asset cloneShallow( )
  {
    Asset copiedObject = new Asset( );
    copiedObject.copyFrom( this );
    return copiedObject;
  } // end method
  
  /**
   * Copy optional Attributes, write to the provided string buffer
   * @param buffer string buffer to write to
   */
  protected void addAttributes( StringBuffer buffer )
  {
    super.addAttributes( buffer );
    // START ATTRIBUTE ADD
    // END ATTRIBUTE ADD
  } // end method
  
  /**
   * Create and add all element (and sub-elements to this element)
   * @param buffer string buffer containing the textual data
   */
  protected void addElements( StringBuffer buffer, boolean localeWritten )
  {
    // True tells the superclass not to write the locale. It is written here after the link
    // entries, so link elements come before the locale element, and it is skipped when the caller
    // has already written it.
    super.addElements( buffer, true );
    // START ELEMENT ADD
    addArrayOfElements( buffer, linkEntrys );
    // END ELEMENT ADD
    if ( localeWritten == false )
    {
      // add the locale to the buffer
      addElement( buffer, getLocale() );
    } // end if
  } // end method
  
  /**
   * Construct a new XML element node
   * @param document the document for which to construct the element
   */
  public Node getElementNode( Document document )
  {
    Element element = document.createElement( "Asset" );
    this.getElementContents( document, element );
    return element;
  } // end method
  
  /**
   * Construct a new element for this object and add contents to it
   * @param document Document to create the element for
   * @param element Element to add contents to. Not to any child elements
   */
  protected void getElementContents( Document document, Element element )
  {
    super.getElementContents( document, element );
    // START ATTRIBUTE CONTENTS
    // END ATTRIBUTE CONTENTS
    // START ELEMENT CONTENTS
    if ( linkEntrys != null ) {
      // Entries are written in array order, and every entry must be non-null.
      for ( int i = 0; i < linkEntrys.length; i++ )
      {
        element.appendChild( linkEntrys[i].getElementNode( document ) );
      } // end for
    } // end if
    // END ELEMENT CONTENTS
  } // end method
  
  // START LOCALE DEFINITION
  /** 
   * Locale specific data for an object.
   */
  public class Locale extends com.norlabex.common.bpd.base.TypeDefinition.Locale implements java.io.Serializable , IAsset.ILocale
  {
    // START LOCALE ATTRIBUTES
    private String markup ;
    // END LOCALE ATTRIBUTES
    
    // START LOCALE ELEMENTS
    // END LOCALE ELEMENTS
    
    public Locale( )
    {
    } // end method
    
    public Locale( Node node, Converter converter )
    {
      super( node, converter );
      // START LOCALE ATTRIBUTE ACCESS
      NamedNodeMap attributes = node.getAttributes( );
      Node attribute = null;
      attribute = attributes.getNamedItem( "locale" );
      if ( attribute != null )
      {
        this.setLocaleString( attribute.getNodeValue() );
      } // end if
      attribute = attributes.getNamedItem( "markup" );
      if ( attribute != null )
      {
        markup = attribute.getNodeValue();
        // Marking markup as set stops populateLocale from replacing it with the top locale's
        // value, even when the attribute is empty.
        memberSet( "markup", true );
      } // end if
      // END LOCALE ATTRIBUTE ACCESS
    } // end method
    
    /**
     * Variants without their own markup take the top locale's markup. That value comes through
     * getMarkup, so it may come from further up. Recursion then continues depth first into each
     * variant's variants.
     */
    public void populateLocale( LocalisedData topLocale )
    {
      super.populateLocale( topLocale );
      int len = topLocale.getVariantsSize();
      if ( len == 0 )
      {
        return;
      } // end if
      for ( int i = 0; i < len; i++ )
      {
        com.norlabex.common.bpd.base.Asset.Locale tLocale = (com.norlabex.common.bpd.base.Asset.Locale)topLocale;
        com.norlabex.common.bpd.base.Asset.Locale vLocale = (com.norlabex.common.bpd.base.Asset.Locale)(tLocale.getVariant( i ));
        // START LOCALE POPULATE ATTRIBUTE
        if ( vLocale.isSet( "markup" ) == false )
        {
          vLocale.setMarkup( tLocale.getMarkup() );
        } // end if
        // END LOCALE POPULATE ATTRIBUTE
        // START LOCALE POPULATE ELEMENT
        // END LOCALE POPULATE ELEMENT
        populateLocale( vLocale );
      } // end for
    } // end method
    
    public void createVariants( com.norlabex.common.bpd.base.Asset.Locale fromLocale )
    {
      int len = fromLocale.getVariantsSize();
      if ( len == 0 )
      {
        return;
      } // end if
      this.newVariants( len );
      for ( int i = 0; i < len; i++ )
      {
        com.norlabex.common.bpd.base.Asset.Locale newLocale = new Locale();
        this.addVariant( newLocale );
        newLocale.createVariants( (com.norlabex.common.bpd.base.Asset.Locale)(fromLocale.getVariant( i )) );
      } // end for
    } // end method
    
    /**
     * This locale must already have at least as many variants as fromLocale, which cloneLocale
     * ensures by calling createVariants first.
     */
    protected void copyLocaleData( com.norlabex.common.bpd.base.Asset.Locale fromLocale )
    {
      super.copyLocaleData( fromLocale );
      // getMarkup may return an inherited value, so the copy holds the resolved markup.
      this.setMarkup( fromLocale.getMarkup() );
      int len = fromLocale.getVariantsSize();
      for ( int i = 0; i < len; i++ )
      {
        com.norlabex.common.bpd.base.Asset.Locale fromVariantLocale = (com.norlabex.common.bpd.base.Asset.Locale)fromLocale.getVariant( i );
        com.norlabex.common.bpd.base.Asset.Locale toVariantLocale = (com.norlabex.common.bpd.base.Asset.Locale)this.getVariant( i );
        // START LOCALE COPY ATTRIBUTE
        // END LOCALE COPY ATTRIBUTE
        // START LOCALE COPY ELEMENT
        // END LOCALE COPY ELEMENT
        toVariantLocale.copyLocaleData( fromVariantLocale );
      } // end for
    } // end method
  
    public Node getElementNode( org.w3c.dom.Document document )
    {
      org.w3c.dom.Element element = document.createElement( "Asset_loc" );
      getElementContents( document, element );
      return element;
    } // end method
    
    protected void getElementContents( org.w3c.dom.Document document, org.w3c.dom.Element element )
    {
      super.getElementContents( document, element );
      // Null markup is omitted, which lets the element inherit on reading.
      if ( markup != null )
      {
        element.setAttribute("markup", markup +"" );
      } // end if
    } // end method
    
    public final Asset.Locale getAssetVariant( int n )
    {
      return (Asset.Locale)getVariant(n);
    } // end method
    
    public final Asset.Locale matchAssetVariant( String locString )
    {
      return (Asset.Locale)matchVariant(locString);
    } // end method
  
    public final IAsset.ILocale matchIAssetVariant( String locString )
    {
      return (IAsset.ILocale)matchAssetVariant(locString);
    } // end method
  
    // START LOCALE STANDARD METHODS
    public String getTypeName()
    {
      return "Asset_loc";
    } // end method
    
    protected void addAttributes( StringBuffer buffer )
    {
      super.addAttributes( buffer );
      // START LOCALE ATTRIBUTE ADD
      addAttribute( buffer, "markup", markup );
      // END LOCALE ATTRIBUTE ADD
    } // end method
    
    protected void addElements( StringBuffer buffer, boolean localeWritten )
    {
      super.addElements( buffer, true );
      // START LOCALE ELEMENT ADD
      // END LOCALE ELEMENT ADD
    } // end method
    
    public void allocateVariants( int numVariants )
    {
      allocateVariantArray( numVariants );
      for ( int i = 0; i < numVariants; i++ )
      {
        Asset.Locale variant = new Asset.Locale();
        setVariant( i, variant );
      } // end for
    } // end method
    
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
    {
      // create the results vector to store references that are found
      List<IReference> _results = new ArrayList<IReference>();
      // do super class for all other object
      _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
      // return the results
      return _results;
    } // end method
    
    // END LOCALE STANDARD METHODS
    // START LOCALE CUSTOM METHODS
    public String getMarkup( )
    {
      // fall back to the parent locale when no markup is held here
      if ( parentLocalisedData != null && markup == null )
      {
        // The parent must be an Asset.Locale, and the lookup repeats up the chain. For example, a
        // root with markup "m" and a variant without markup gives "m" for the variant.
        return ((Asset.Locale)parentLocalisedData).getMarkup();
      } // end if
      return markup;
    } // end method
    
    public void setMarkup( String markup )
    {
      this.markup = markup;
    } // end method
    
    // END LOCALE CUSTOM METHODS
  } // end class
  
 
public final Asset.Locale getAssetLocale()
{
  return (Asset.Locale)getLocale();
} // end method

public final IAsset.ILocale getIAssetLocale()
{
  return (IAsset.ILocale)getLocale();
} // end method

public Asset.Locale cloneLocale( LocalisedData fromLocale )
{
  // createVariants must run before copyLocaleData, which expects the variant tree to exist.
  Asset.Locale toLocale = new Asset.Locale();
  toLocale.createVariants( (Asset.Locale)fromLocale );
  toLocale.copyLocaleData( (Asset.Locale)fromLocale );
  return toLocale;
} // end method
  // END LOCALE DEFINITION
  
  // START STANDARD METHODS
  // END STANDARD METHODS
  public AssetLink[] getLinkEntrys( )
  {
    return linkEntrys;
  } // end method
  public void setLinkEntrys( AssetLink[] linkEntrys )
  {
    this.linkEntrys = linkEntrys;
  } // end method
  
  /**
   * The same array is returned, typed as IAssetLink[]. Storing a non-AssetLink through this view
   * throws ArrayStoreException.
   */
  public IAssetLink[] getILinkEntrys()
  {
    return getLinkEntrys();
  } // end method
  
  /**
   * Replaces the list with n null slots to be filled with setLinkEntry; earlier entries are
   * dropped.
   */
  public AssetLink[] newLinkEntrys( int n )
  {
    linkEntrys = new AssetLink[n];
    return linkEntrys;
  } // end method
  
  /**
   * Grows by one slot per call by copying, and a null list starts at length 1. Adding n entries
   * this way copies about n*n/2 references in total.
   */
  public void addLinkEntry( AssetLink linkEntry )
  {
    AssetLink[] newArray;
    if ( linkEntrys == null )
    {
      newArray = new AssetLink[1];
    } // end if
    else
    {
      newArray = new AssetLink[linkEntrys.length+1];
      System.arraycopy( linkEntrys, 0, newArray, 0, linkEntrys.length );
    } // end else
    linkEntrys = newArray;
    linkEntrys[ linkEntrys.length - 1 ] = linkEntry;
  } // end method
  
  /**
   * Throws ArrayIndexOutOfBoundsException outside 0..length-1, and NullPointerException if the
   * list was never set.
   */
  public AssetLink getLinkEntry( int n )
  {
    return linkEntrys[n];
  } // end method
  
  public IAssetLink getILinkEntry( int n )
  {
    return getLinkEntry( n );
  } // end method
  
  /**
   * Removes only the first entry equal to linkEntry. The array is always rebuilt, so a null list
   * becomes empty, and an absent entry leaves the contents unchanged.
   */
  public void removeLinkEntry( AssetLink linkEntry )
  {
    Vector linkEntrysV = new Vector( );
    if ( linkEntrys != null )
    {
      for ( int i = 0; i < linkEntrys.length; i++ )
      {
        linkEntrysV.addElement( linkEntrys[i] );
      } // end for
    } // end if
    linkEntrysV.remove( linkEntry );
    linkEntrys = new AssetLink[0];
    linkEntrys = (AssetLink[])linkEntrysV.toArray( linkEntrys );
  } // end method
  
  public void setLinkEntry( int n, AssetLink linkEntry )
  {
    this.linkEntrys[n] = linkEntry;
  } // end method
  
  /**
   * A null list counts as 0 entries.
   */
  public int getNumberLinkEntrys()
  {
    return ( linkEntrys != null )?linkEntrys.length:0;
  } // end method
  
 
   public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
   {
    // create the results vector to store references that are found
    List<IReference> _results = new ArrayList<IReference>();
    // do super class for all other object
     _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
    // check all sub objects for ILinkable elements or references to ILinkable objects
    if ( linkEntrys != null )
    {
      for ( int i = 0; i < linkEntrys.length; i++ ) 
      {
        
        // Every entry gets the same location suffix; for example, "root" becomes
        // "root.linkEntrys".
        addToResults( criterion, analyserFactory, _results, linkEntrys[i], location + ".linkEntrys", objectType );
        
      } // end for
    } // end if
    // return the results
    return _results;
  } // end method
   
 
  public boolean equals(Object obj)
  {
    return super.equals( obj );
  } // end method
  
  public int hashCode()
  {
    return super.hashCode();
  } // end method
  
}
