package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IArrayField;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Field definition that carries an expected array length. The length is read from and written to
 * the "length" XML attribute, and the locale tree uses ArrayField_loc elements.
 */
public class ArrayField extends FieldDefinition implements IArrayField
{
  // START FIELD ATTRIBUTES
  // Expected length of array
  private int length ;
  // END FIELD ATTRIBUTES
  
  // START FIELD ELEMENTS
  // END FIELD ELEMENTS
  
  /**
   * Default constructor
   */
  public ArrayField()
  {
  } // end contructor
  
  
  /**
   * Construct an instance of this class, populating information from a XML element
   * @param node node of the XML element containing the data
   * @param converter the converter engine, used to construct nested objects
   */
  public ArrayField( Node node, Converter converter )
  {
    // The superclass constructor runs first, so its state is in place before length and the nested
    // locales are read here.
    super( node, converter );
    // START ATTRIBUTE ACCESS
    NamedNodeMap attributes = node.getAttributes( );
    Node attribute = null;
    attribute = attributes.getNamedItem("length" );
    if ( attribute != null )
    {
      // If the attribute is absent, length stays 0. A non-numeric value throws
      // NumberFormatException and construction stops.
      length = Integer.parseInt(attribute.getNodeValue());
    } // end if
    // END ATTRIBUTE ACCESS
    // access the child elements of this node
    for ( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
    {
      // take child node name
      String nodeName = childNode.getNodeName( );
      // match on tag name
      if ( nodeName.endsWith( "_loc" ) && this.getClass().getName().equals( "com.norlabex.common.bpd.base.ArrayField" ) )
      {
        // write any nested locales
        com.norlabex.common.bpd.base.ArrayField.Locale _locale = (com.norlabex.common.bpd.base.ArrayField.Locale)buildLocale( null, childNode, converter );
        // This is reached only when the runtime class is exactly ArrayField, so subclasses skip
        // it. Passing the root as its own top locale lets inherited values flow from the root down
        // through every variant.
        _locale.populateLocale( _locale );
        // Called once for each child whose name ends in _loc, after populateLocale has run on that
        // tree.
        setLocale( _locale );
      } // end if
    } // end for
  } // end constructor
  
  /**
   * Build a locale for the current XML element
   * @param node node of the XML element containing the data
   * @param converter the converter engine, used to construct nested objects
   * @return Updated locale
   */
  public LocalisedData buildLocale( LocalisedData topLocale, Node node, Converter converter )
  {
    // Children with the same tag name as this node become variants and are built recursively;
    // other children are ignored here. For example, ArrayField_loc holding two ArrayField_loc
    // children gives one locale with two variant locales. The incoming topLocale is not read; it
    // is replaced.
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
    // A node with no same-named children becomes a leaf locale with no variants.
    if ( childrenV.size() == 0 )
    {
      topLocale = new ArrayField.Locale( node, converter );
      return topLocale;
    } // end if
    // create a new Locale object for the node
    topLocale = new ArrayField.Locale( node, converter );
    for ( int j = 0; j < childrenV.size(); j++ )
    {
      // Variants are added in document order, so variant i matches the i-th nested element.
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
    // Must match the element name created in getElementNode.
    return "ArrayField";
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
    // The superclass part is copied first. A non-ArrayField argument then throws
    // ClassCastException at the cast, after that part is already copied.
    super.copyFrom( object );
    ArrayField sourceObject = (ArrayField)object;
    // START ATTRIBUTE COPY
    length = sourceObject.length;
    // END ATTRIBUTE COPY
    // START ELEMENT COPY
    // END ELEMENT COPY
  } // end method
  
  /**
   * Clone the contents of this object
   * @return A new instance of this object, populated with the same cdata
   */
  public ArrayField cloneShallow( )
  {
    // The no-arg constructor reads no XML, so all state comes from copyFrom.
    ArrayField copiedObject = new ArrayField( );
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
    addAttribute( buffer, "length", length );
    // END ATTRIBUTE ADD
  } // end method
  
  /**
   * Create and add all element (and sub-elements to this element)
   * @param buffer string buffer containing the textual data
   */
  protected void addElements( StringBuffer buffer, boolean localeWritten )
  {
    // False is passed whatever the caller's flag is, and this class adds no elements of its own.
    super.addElements( buffer, false );
    // START ELEMENT ADD
    // END ELEMENT ADD
  } // end method
  
  /**
   * Construct a new XML element node
   * @param document the document for which to construct the element
   */
  public Node getElementNode( Document document )
  {
    Element element = document.createElement( "ArrayField" );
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
    // After the superclass contents, length is always written, as "0" when it was never set.
    super.getElementContents( document, element );
    // START ATTRIBUTE CONTENTS
    element.setAttribute("length", length +"" );
    // END ATTRIBUTE CONTENTS
    // START ELEMENT CONTENTS
    // END ELEMENT CONTENTS
  } // end method
  
  // START LOCALE DEFINITION
  /** 
   * Locale specific data for an object.
   */
  public class Locale extends com.norlabex.common.bpd.base.FieldDefinition.Locale implements java.io.Serializable , IArrayField.ILocale
  {
    // START LOCALE ATTRIBUTES
    // END LOCALE ATTRIBUTES
    
    // START LOCALE ELEMENTS
    // END LOCALE ELEMENTS
    
    public Locale( )
    {
    } // end method
    
    /**
     * The locale attribute is optional; without it the locale string stays as the superclass
     * constructor left it.
     */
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
      // END LOCALE ATTRIBUTE ACCESS
    } // end method
    
    /**
     * ArrayField locales have no attributes of their own to inherit. After the superclass step,
     * this only recurses depth first into every variant.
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
        com.norlabex.common.bpd.base.ArrayField.Locale tLocale = (com.norlabex.common.bpd.base.ArrayField.Locale)topLocale;
        com.norlabex.common.bpd.base.ArrayField.Locale vLocale = (com.norlabex.common.bpd.base.ArrayField.Locale)(tLocale.getVariant( i ));
        // START LOCALE POPULATE ATTRIBUTE
        // END LOCALE POPULATE ATTRIBUTE
        // START LOCALE POPULATE ELEMENT
        // END LOCALE POPULATE ELEMENT
        populateLocale( vLocale );
      } // end for
    } // end method
    
    /**
     * Builds an empty variant tree with the same shape as fromLocale; no data is copied. A source
     * with no variants leaves this locale untouched.
     */
    public void createVariants( com.norlabex.common.bpd.base.ArrayField.Locale fromLocale )
    {
      int len = fromLocale.getVariantsSize();
      if ( len == 0 )
      {
        return;
      } // end if
      this.newVariants( len );
      for ( int i = 0; i < len; i++ )
      {
        com.norlabex.common.bpd.base.ArrayField.Locale newLocale = new Locale();
        this.addVariant( newLocale );
        newLocale.createVariants( (com.norlabex.common.bpd.base.ArrayField.Locale)(fromLocale.getVariant( i )) );
      } // end for
    } // end method
    
    /**
     * This locale must already hold at least as many variants as fromLocale, for example from
     * createVariants. Each getVariant(i) is cast and used directly.
     */
    protected void copyLocaleData( com.norlabex.common.bpd.base.ArrayField.Locale fromLocale )
    {
      super.copyLocaleData( fromLocale );
      int len = fromLocale.getVariantsSize();
      for ( int i = 0; i < len; i++ )
      {
        com.norlabex.common.bpd.base.ArrayField.Locale fromVariantLocale = (com.norlabex.common.bpd.base.ArrayField.Locale)fromLocale.getVariant( i );
        com.norlabex.common.bpd.base.ArrayField.Locale toVariantLocale = (com.norlabex.common.bpd.base.ArrayField.Locale)this.getVariant( i );
        // START LOCALE COPY ATTRIBUTE
        // END LOCALE COPY ATTRIBUTE
        // START LOCALE COPY ELEMENT
        // END LOCALE COPY ELEMENT
        toVariantLocale.copyLocaleData( fromVariantLocale );
      } // end for
    } // end method
  
    public Node getElementNode( org.w3c.dom.Document document )
    {
      org.w3c.dom.Element element = document.createElement( "ArrayField_loc" );
      getElementContents( document, element );
      return element;
    } // end method
    
    protected void getElementContents( org.w3c.dom.Document document, org.w3c.dom.Element element )
    {
      super.getElementContents( document, element );
    } // end method
    
    public final ArrayField.Locale getArrayFieldVariant( int n )
    {
      return (ArrayField.Locale)getVariant(n);
    } // end method
    
    public final ArrayField.Locale matchArrayFieldVariant( String locString )
    {
      return (ArrayField.Locale)matchVariant(locString);
    } // end method
  
    public final IArrayField.ILocale matchIArrayFieldVariant( String locString )
    {
      return (IArrayField.ILocale)matchArrayFieldVariant(locString);
    } // end method
  
    // START LOCALE STANDARD METHODS
    public String getTypeName()
    {
      return "ArrayField_loc";
    } // end method
    
    protected void addAttributes( StringBuffer buffer )
    {
      super.addAttributes( buffer );
      // START LOCALE ATTRIBUTE ADD
      // END LOCALE ATTRIBUTE ADD
    } // end method
    
    protected void addElements( StringBuffer buffer, boolean localeWritten )
    {
      super.addElements( buffer, false );
      // START LOCALE ELEMENT ADD
      // END LOCALE ELEMENT ADD
    } // end method
    
    /**
     * Every slot gets a fresh empty ArrayField.Locale, so the casts in getArrayFieldVariant and
     * populateLocale hold.
     */
    public void allocateVariants( int numVariants )
    {
      allocateVariantArray( numVariants );
      for ( int i = 0; i < numVariants; i++ )
      {
        ArrayField.Locale variant = new ArrayField.Locale();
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
    // END LOCALE CUSTOM METHODS
  } // end class
  
 
/**
 * The stored locale is cast, so a locale of another type throws ClassCastException.
 */
public final ArrayField.Locale getArrayFieldLocale()
{
  return (ArrayField.Locale)getLocale();
} // end method

public final IArrayField.ILocale getIArrayFieldLocale()
{
  return (IArrayField.ILocale)getLocale();
} // end method

/**
 * createVariants must run before copyLocaleData, because copying walks this.getVariant(i) and
 * needs the variant tree in place. fromLocale must be an ArrayField.Locale.
 */
public ArrayField.Locale cloneLocale( LocalisedData fromLocale )
{
  ArrayField.Locale toLocale = new com.norlabex.common.bpd.base.ArrayField.Locale();
  toLocale.createVariants( (com.norlabex.common.bpd.base.ArrayField.Locale)fromLocale );
  toLocale.copyLocaleData( (com.norlabex.common.bpd.base.ArrayField.Locale)fromLocale );
  return toLocale;
} // end method
// END LOCALE DEFINITION
  // START STANDARD METHODS
  // END STANDARD METHODS
  public int getLength( )
  {
    return length;
  } // end method
  public void setLength( int length )
  {
    this.length = length;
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
   
  public boolean equals(Object obj)
  {
    return super.equals( obj );
  } // end method

  public int hashCode()
  {
    return super.hashCode();
  } // end method
  
}
