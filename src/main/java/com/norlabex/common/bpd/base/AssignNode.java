/*
 * Models an executable navigation node that carries an ordered array of AssignElement children.
 * The DOM constructor walks the node's children, converts each one through the converted-object
 * store and the Converter, and keeps only the AssignElement results. getElementContents and
 * addElements write those elements after the superclass content, and findReferences searches them
 * after the superclass. The mutators build a new array instead of growing the old one in place, so
 * a shallow clone keeps the old array after its source adds or removes an element.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssignElement;
import com.norlabex.common.bpd.interfaces.IAssignNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings( { "deprecation", "unchecked" })
public class AssignNode extends ExecutableNavigationNode implements IAssignNode
{
    // Null until the DOM constructor, copyFrom, a setter or newAssignElements assigns it.
    // getNumberAssignElements, getElementContents and findReferences treat null as empty.
    private AssignElement[] assignElements;
  
    public AssignNode()
    {
    }
  
    public AssignNode( Node node, Converter converter )
    {
        super( node, converter );
        Vector assignElementsV = new Vector();
        // Seeds an empty typed array so that toArray at the end returns an AssignElement[]. When
        // no child qualifies, the field ends as a zero-length array, not null.
        assignElements = new AssignElement[0];
    
        for ( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
        {
            String nodeName = childNode.getNodeName();
            // Skips children whose names end in _loc, and DOM pseudo-nodes such as #text and
            // #comment, whose names start with '#'.
            if ( !nodeName.endsWith( "_loc" ) && ( nodeName.charAt( 0 ) != '#' ) )
            {
                // Looks up a stored conversion for this DOM node first. Only when none is stored
                // does it convert the node and record the result with putConverted.
                Object nodeObject = getConverted( childNode );
                if ( nodeObject == null )
                {
                    nodeObject = converter.elementToObject( nodeName, childNode );
                    putConverted( childNode, nodeObject );
                }
                // A result that is null or not a Definition gets the prefixed name
                // AssignNode$<child name>. That name is used only when the plain conversion
                // returned null, as a second try through elementToNestedObject.
                if ( ( nodeObject == null ) || !( nodeObject instanceof Definition ) )
                {
                    nodeName = "AssignNode$" + nodeName;
                    if ( nodeObject == null )
                    {
                        nodeObject = converter.elementToNestedObject( this, AssignNode.class, nodeName, childNode );
                        putConverted( childNode, nodeObject );
                    }
                }
                // Only AssignElement results are kept, in document order. Other converted children
                // stay recorded by putConverted but are dropped from this node.
                if ( nodeObject instanceof AssignElement )
                    assignElementsV.addElement( nodeObject );
            }
        }
        assignElements = (AssignElement[]) assignElementsV.toArray(assignElements);
    }
  
    public String getTypeName()
    {
        return "AssignNode";
    }
  
    public void copyFrom( Object object )
    {
        super.copyFrom( object );
        AssignNode sourceObject = (AssignNode) object;
        // Copies the array reference, not the elements. Copy and source share slots until one of
        // them reallocates through addAssignElement, removeAssignElement or newAssignElements.
        assignElements = sourceObject.assignElements;
    }
    
    public AssignNode cloneShallow()
    {
        AssignNode copiedObject = new AssignNode();
        copiedObject.copyFrom( this );
        return copiedObject;
    }
      
    protected void addAttributes( StringBuffer buffer )
    {
        super.addAttributes( buffer );
    }
    
    protected void addElements( StringBuffer buffer, boolean localeWritten )
    {
        super.addElements( buffer, false );
        addArrayOfElements( buffer, assignElements );
    }
    
    public Node getElementNode( Document document )
    {
        Element element = document.createElement( "AssignNode" );
        getElementContents( document, element );
        return element;
    }
  
    protected void getElementContents( Document document, Element element )
    {
        // Superclass content is written first, then each element in array order, so the DOM output
        // follows the parsed child order.
        super.getElementContents( document, element );
        if (assignElements != null)
            for (int i = 0; i < assignElements.length; ++i) {
              element.appendChild(assignElements[i].getElementNode(document));
            }
    }
    
    public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<>();
     
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    
        for (int i = 0; assignElements != null && i < assignElements.length; ++i) {
            // Each element is reported under the path location + ".assignElements", for example
            // "root.assignElements" for location "root". Superclass results come before element
            // results.
            addToResults(criterion, analyserFactory, _results, assignElements[i], location + ".assignElements", objectType);
        }    
        
        return _results;
    }
      
    public boolean equals(Object o)
    {
        return super.equals( o );
    }
    
    public int hashCode()
    {
        return super.hashCode();
    }
    
    public AssignElement[] getAssignElements()
    {
        return assignElements;
    }
    
    public void setAssignElements( AssignElement[] assignElements )
    {
        this.assignElements = assignElements;
    }
    
    public IAssignElement[] getIAssignElements()
    {
        return getAssignElements();
    }
    
    public AssignElement[] newAssignElements( int n )
    {
        // Discards the current elements and returns an array of n null slots for the caller to
        // fill with setAssignElement. Every slot must be filled before getElementContents runs,
        // because it calls getElementNode on each slot.
        assignElements = new AssignElement[n];
        return assignElements;
    }
    
    public void addAssignElement( AssignElement assignElement )
    {
        AssignElement[] newArray;
        // A null array counts as empty, so the first add yields a one-element array.
        if ( assignElements == null )
            newArray = new AssignElement[1];
        else
        {
            // Grows by exactly one per call. With 3 elements a 4-slot array is made, the old 3 are
            // copied to indexes 0 to 2, and the new element lands at index 3.
            newArray = new AssignElement[assignElements.length + 1];
            System.arraycopy( assignElements, 0, newArray, 0, assignElements.length );
        }
        assignElements = newArray;
        assignElements[( assignElements.length - 1 )] = assignElement;
    }
    
    public AssignElement getAssignElement( int n )
    {
        // No bounds or null check: an index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
        return assignElements[n];
    }
    
    public IAssignElement getIAssignElement( int n )
    {
        return getAssignElement(n);
    }
    
    public void removeAssignElement( AssignElement assignElement )
    {
        Vector assignElementsV = new Vector();
        if ( assignElements != null )
        {
            for ( int i = 0; i < assignElements.length; i++ )
                assignElementsV.addElement( assignElements[i] );
        }
        // Vector.remove(Object) drops only the first element equal by equals, which here delegates
        // to the superclass. If nothing matches, the contents stay the same but a fresh array
        // still replaces the old one, and a null array becomes zero-length.
        assignElementsV.remove( assignElement );
        assignElements = new AssignElement[0];
        assignElements = (AssignElement[]) assignElementsV.toArray( assignElements );
    }
    
    public void setAssignElement( int n, AssignElement assignElement )
    {
        // Writes into the existing array, so a shallow clone that shares this array sees the
        // change too.
        assignElements[n] = assignElement;
    }
    
    public int getNumberAssignElements()
    {
        return assignElements != null ? assignElements.length : 0;
    }
}
