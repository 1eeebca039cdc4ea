package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssertStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Statement holding an assertion as three optional strings: leftOperand, operator and
 * rightOperand. Each is read from and written to the XML attribute of the same name.
 */
public class AssertStatementDefinition extends StatementDefinition implements IAssertStatementDefinition
{
  // START FIELD ATTRIBUTES
  // left operand, right operand and operator of the assertion
  private String leftOperand ;
  private String rightOperand ;
  private String operator ;
  // END FIELD ATTRIBUTES
  
  // START FIELD ELEMENTS
  // END FIELD ELEMENTS
  
  /**
   * Default constructor
   */
  public AssertStatementDefinition()
  {
  } // end contructor
  
  
  /**
   * Construct an instance of this class, populating information from a XML element
   * @param node node of the XML element containing the data
   * @param converter the converter engine, used to construct nested objects
   */
  public AssertStatementDefinition( Node node, Converter converter )
  {
    super( node, converter );
    // START ATTRIBUTE ACCESS
    NamedNodeMap attributes = node.getAttributes( );
    Node attribute = null;
    // Each attribute is optional, and a missing one leaves its field null.
    attribute = attributes.getNamedItem("leftOperand" );
    if ( attribute != null )
    {
      leftOperand = attribute.getNodeValue();
    } // end if
    attribute = attributes.getNamedItem("rightOperand" );
    if ( attribute != null )
    {
      rightOperand = attribute.getNodeValue();
    } // end if
    attribute = attributes.getNamedItem("operator" );
    if ( attribute != null )
    {
      operator = attribute.getNodeValue();
    } // end if
    // END ATTRIBUTE ACCESS
  } // end constructor
  
  /**
   * Access the element type name for this definition
   * @return Element name
   */
  public String getTypeName()
  {
    return "AssertStatementDefinition";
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
    // The cast throws ClassCastException for other types, after the superclass part has been
    // copied. The operand strings are shared, not duplicated.
    AssertStatementDefinition sourceObject = (AssertStatementDefinition)object;
    // START ATTRIBUTE COPY
    leftOperand = sourceObject.leftOperand;
    rightOperand = sourceObject.rightOperand;
    operator = sourceObject.operator;
    // END ATTRIBUTE COPY
    // START ELEMENT COPY
    // END ELEMENT COPY
  } // end method
  
  /**
   * Clone the contents of this object
   * @return A new instance of this object, populated with the same cdata
   */
  public AssertStatementDefinition cloneShallow( )
  {
    AssertStatementDefinition copiedObject = new AssertStatementDefinition( );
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
    addAttribute( buffer, "leftOperand", leftOperand );
    addAttribute( buffer, "rightOperand", rightOperand );
    addAttribute( buffer, "operator", operator );
    // END ATTRIBUTE ADD
  } // end method
  
  /**
   * Create and add all element (and sub-elements to this element)
   * @param buffer string buffer containing the textual data
   */
  protected void addElements( StringBuffer buffer, boolean localeWritten )
  {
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
    // Must match getTypeName so that written elements parse back to this class.
    Element element = document.createElement( "AssertStatementDefinition" );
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
    // Null operands are left out instead of being written, so reading the element back keeps them
    // null.
    super.getElementContents( document, element );
    // START ATTRIBUTE CONTENTS
    if ( leftOperand != null ) {
      element.setAttribute("leftOperand", leftOperand +"" );
    } // end if
    if ( rightOperand != null ) {
      element.setAttribute("rightOperand", rightOperand +"" );
    } // end if
    if ( operator != null ) {
      element.setAttribute("operator", operator +"" );
    } // end if
    // END ATTRIBUTE CONTENTS
    // START ELEMENT CONTENTS
    // END ELEMENT CONTENTS
  } // end method
  
  // START STANDARD METHODS
  // END STANDARD METHODS
  public String getLeftOperand( )
  {
    return leftOperand;
  } // end method
  public void setLeftOperand( String leftOperand )
  {
    this.leftOperand = leftOperand;
  } // end method
  
  public String getRightOperand( )
  {
    return rightOperand;
  } // end method
  public void setRightOperand( String rightOperand )
  {
    this.rightOperand = rightOperand;
  } // end method
  
  public String getOperator( )
  {
    return operator;
  } // end method
  public void setOperator( String operator )
  {
    this.operator = operator;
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
    boolean areEqual = true;
    // Only the superclass comparison decides the result; the three operands take no part.
    areEqual = areEqual && super.equals( obj );
    return areEqual;
  } // end method
  public int hashCode()
  {
    int hash = 0;
    // hash starts at 0 and x ^ 0 equals x, so this returns the superclass hash unchanged, in step
    // with equals.
    hash = super.hashCode() ^ hash;
    return hash;
  } // end method
  
}
