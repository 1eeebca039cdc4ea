/*
 * Models a client object with a mimeType attribute, an ordered array of Implementation objects and
 * one ClientObjectReference fallback, and converts it between a DOM element, a string buffer and a
 * new DOM node. The Node constructor lets the superclass read its part first, then reads mimeType
 * and converts each element child through the Converter with a per-node cache. Both serialisers
 * emit inherited content, then the implementations in array order, then the fallback.
 * findReferences searches inherited content, each implementation and the fallback, and copyFrom
 * shares the array and reference rather than copying them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IClientObject;
import com.norlabex.common.bpd.interfaces.IClientObjectReference;
import com.norlabex.common.bpd.interfaces.IImplementation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ClientObject extends ServiceObject implements IClientObject {

    // Object content
    private String mimeType;                      // mime type
    private Implementation[] implementations;     // list of implementations
    private ClientObjectReference fallbackType;   // fallback type

    // Empty constructor
    public ClientObject() {
    } // ClientObject()

    // Construct from an element
    public ClientObject( Node element, Converter converter ) {
        // The superclass reads its own part of the element first; this constructor then adds only
        // the fields ClientObject owns.
        super( element, converter );
        //Get ClientObject attributes
        Node attribute = null;
        NamedNodeMap attributes = element.getAttributes();
        attribute = attributes.getNamedItem( "mimeType" );
        // An absent attribute leaves mimeType null, which later keeps both serialisers from
        // writing it.
        if ( attribute != null ) { mimeType = attribute.getNodeValue(); }
        Node child;
        String tag;
        Vector implementationsVector = new Vector();
        // The typed empty array gives toArray its runtime type, so with no Implementation child
        // the result is length 0 rather than null.
        implementations = new Implementation[0];
        // Get children
        for ( child = element.getFirstChild(); child != null; child = child.getNextSibling() ) {
            tag = child.getNodeName();

            // Children whose DOM name starts with '#' (text, comments) and tags ending in "_loc"
            // are skipped, so only element children are converted.
            if ( tag.endsWith("_loc") || (tag.charAt(0)=='#')  ) continue;
            // A node already converted is reused from the cache, and a fresh result is stored with
            // putConverted so the same node maps to the same object.
            Object nested = getConverted( child );
            if ( nested==null ) {
                nested = converter.elementToObject( tag, child );
                putConverted( child, nested );
            }
            // A null or non-Definition result gets the tag qualified as "ClientObject$tag", but
            // the nested conversion runs only when the first result was null.
            if ( nested==null || !(nested instanceof Definition) ) {
                tag = "ClientObject" +"$"+ tag;
                if ( nested==null ) {
                    nested = converter.elementToNestedObject( this, ClientObject.class, tag, child );
                    putConverted( child, nested );
                }
            }
            // Implementation results are kept in document order and a ClientObjectReference becomes
            // the fallback type. Every other child is dropped.
            if ( nested instanceof Implementation ) {
                implementationsVector.addElement( (Implementation) nested );
            }
            else if ( nested instanceof ClientObjectReference ) {
                // Each ClientObjectReference child overwrites the previous one, so with several of
                // them the last in document order is kept.
                fallbackType = (ClientObjectReference) nested;
            }
        }
        // Two Implementation children, for example, give a length-2 array in document order.
        implementations = (Implementation[]) implementationsVector.toArray( implementations );
    } // ClientObject( Node, Converter )


    // Get this element's type name
    public String getTypeName() { return "ClientObject"; }

    // Copy content from object, shallow copy
    public void copyFrom( Object object )
    {
        super.copyFrom( object );
        // The cast throws ClassCastException if object is not a ClientObject; the array and
        // fallback are shared with the source, not copied.
        ClientObject fellow = (ClientObject) object;
        mimeType = fellow.mimeType;
        implementations = fellow.implementations;
        fallbackType = fellow.fallbackType;
    } // copyFrom( Object )


    // Clone object, shallow copy
    public ClientObject cloneShallow()
    {
        ClientObject newObject = new ClientObject();
        newObject.copyFrom( this );
        return newObject;
    } // cloneShallow()


    // Add element attributes to string buffer
    protected void addAttributes( StringBuffer toBuffer )
    {
        super.addAttributes( toBuffer );
        addAttribute( toBuffer, "mimeType", mimeType );
    } // addAttributes( StringBuffer )


    // Add element element children to string buffer
    protected void addElements( StringBuffer toBuffer, boolean localeWritten )
    {
        super.addElements( toBuffer, false );
        // Implementations are written in array order and the fallback follows them, matching the
        // child order used by getElementContents.
        addArrayOfElements( toBuffer, implementations );
        addElement( toBuffer, fallbackType );
    } // addElements( StringBuffer, boolean )

    // Get this element's content as a node
    public Node getElementNode( Document document )
    {
        Element element = document.createElement( "ClientObject" );
        getElementContents( document, element );
        return element;
    } // getElementNode( Document )

    // Add element's content to an element node
    protected void getElementContents( Document document, Element element )
    {
        super.getElementContents( document, element );
        // The attribute is set only when mimeType is present; the empty-string concatenation
        // leaves the text unchanged.
        if ( mimeType != null ) { element.setAttribute( "mimeType", mimeType + "" ); }
        if ( implementations != null ) {
            for ( int i = 0; i < implementations.length; i++ ) {
                element.appendChild( implementations[i].getElementNode(document) );
            }
        }
        // A null fallback adds no child node.
        if ( fallbackType != null ) { element.appendChild( fallbackType.getElementNode(document) ); }
    } // getElementContents( Document, Element )


    // Fill a result list with mentions of a string
    public List<IReference> findReferences(
            ISearchCriterion criterion,
            IAnalyserFactory analyserFactory,
            String locationPath,
            String objectType
        )
    {
        List<IReference> _results = new ArrayList<>();
        _results.addAll( super.findReferences( criterion, analyserFactory, locationPath, objectType ) );
        if ( implementations != null ) {
            for ( int i = 0; i < implementations.length; i++ ) {
                // Each implementation is searched under the same unindexed path, so "obj" becomes
                // "obj.implementations" for all of them.
                addToResults( criterion, analyserFactory, _results, implementations[i], locationPath + /* field string */ ".implementations", objectType );
            }
        }
        // The fallback is searched under "obj.fallbackType" for locationPath "obj" and is passed
        // along even when null, so addToResults receives that case.
        addToResults( criterion, analyserFactory, _results, fallbackType, locationPath + ".fallbackType", objectType );
        return _results;
    } // findReferences( ISearchCriterion, IAnalyserFactory, String, String )


    @Override
    public boolean equals(Object o) {
       // No comparison of mimeType, implementations or fallbackType is made here; equality and
       // hashing are left to the superclass.
       return  super.equals(o);
    }

    @Override
    public int hashCode() {
        return  super.hashCode();
   }

    // mimeType
    public String getMimeType() { return mimeType; }
    public void setMimeType( String value ) { mimeType = value; }

    // implementations
    public Implementation[] getImplementations() { return implementations; }
    public void setImplementations( Implementation[] value ) { implementations = value; }
    public IImplementation[] getIImplementations() { return getImplementations(); }
    /**
     * Replaces the array with one of the given size whose slots stay null until set.
     */
    public Implementation[] newImplementations( int size ) { implementations = new Implementation[ size ]; return implementations; }
    /**
     * Grows by one per call: with two implementations a length-3 array is made, both are copied,
     * and newItem lands at index 2; a null array starts at length 1.
     */
    public void addImplementation( Implementation newItem ) {
        Implementation[] newArray;
        if ( implementations == null ) {
            newArray = new Implementation[ 1 ];
        } else {
            newArray = new Implementation[ implementations.length + 1 ];
            System.arraycopy( implementations, 0, newArray, 0, implementations.length );
        }
        implementations = newArray;
        implementations[ implementations.length -1 ] = newItem;
    }
    /**
     * Throws if the array is null or the index is outside 0 to length-1.
     */
    public Implementation getImplementation( int index ) { return implementations[ index ]; }
    public IImplementation getIImplementation( int index ) { return getImplementation( index ); }
    /**
     * Vector.remove drops only the first element equal to oldItem by equals; with no match the
     * array is rebuilt unchanged, and a null array becomes empty.
     */
    public void removeImplementation( Implementation oldItem ) {
        Vector elements = new Vector();
        if ( implementations != null ) {
            for ( int i = 0; i < implementations.length; i++ ) {
                elements.addElement( implementations[i] );
            }
        }
        elements.remove( oldItem );
        implementations = new Implementation[ 0 ];
        implementations = (Implementation[]) elements.toArray( implementations );
    }
    /**
     * Writes into the current array in place, so an object sharing it through copyFrom sees the
     * change.
     */
    public void setImplementation( int index, Implementation value ) { implementations[ index ] = value; }
    /**
     * Reports 0 for a null array so callers need not check for null.
     */
    public int getNumberImplementations() { return (implementations != null) ? implementations.length : 0; }

    // fallbackType
    public ClientObjectReference getFallbackType() { return fallbackType; }
    /**
     * Replaces the single fallback, and null clears it so neither serialiser writes one.
     */
    public void setFallbackType( ClientObjectReference value ) { fallbackType = value; }
    public IClientObjectReference getIFallbackType() { return getFallbackType(); }

} // ClientObject
