/*
 * Holds an ordered array of FieldDefinition objects and moves it between a DOM element, a string
 * buffer and a new DOM node. The Node constructor walks the element's children, converts each one
 * through the Converter with a per-node cache, and keeps only FieldDefinition results in document
 * order. copyFrom and cloneShallow share the same array reference, so in-place edits through
 * setField show up in both objects, while addField and removeField swap in a new array.
 * findReferences searches the inherited content first and then each field under the path suffix
 * ".fields".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IClassFieldSignatures;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ClassFieldSignatures extends Definition implements IClassFieldSignatures {

    // Object content
    private FieldDefinition[] fields;             // field definitions

    // Empty constructor
    public ClassFieldSignatures() {
    } // ClassFieldSignatures()

    // Construct from an element
    public ClassFieldSignatures( Node element, Converter converter ) {
        // Children go into a Vector first because their count is known only when the walk ends;
        // the typed empty array on the next line gives toArray its runtime type.
        Vector fieldsV = new Vector();
        fields = new FieldDefinition[0];
        // Get children
        for ( Node child = element.getFirstChild(); child != null; child = child.getNextSibling() ) {
            String tag = child.getNodeName();

            // DOM gives text, comment and CDATA nodes names starting with '#', so this skip,
            // together with the "_loc" suffix check, leaves only element children to convert.
            if ( tag.endsWith("_loc") || (tag.charAt(0)=='#') ) continue;
            // A node already converted is reused from the cache, and a fresh conversion is stored
            // with putConverted so a later lookup of the same node returns the same object.
            Object nested = getConverted( child );
            if ( nested==null ) {
                nested = converter.elementToObject( tag, child );
                putConverted( child, nested );
            }
            // When the plain conversion yields nothing or a non-Definition, the tag is qualified
            // as "ClassFieldSignatures$tag"; the nested conversion runs only if the first result
            // was null, so a non-null non-Definition result is kept as it is.
            if ( nested==null || !(nested instanceof Definition) ) {
                tag = "ClassFieldSignatures" +"$"+ tag;
                if ( nested==null ) {
                    nested = converter.elementToNestedObject( this, ClassFieldSignatures.class, tag, child );
                    putConverted( child, nested );
                }
            }
            // Only FieldDefinition results are kept; any other converted child is dropped.
            if ( nested instanceof FieldDefinition ) {
                fieldsV.addElement( (FieldDefinition) nested );
            }
        }
        // toArray builds a new array sized to the Vector, so three FieldDefinition children give a
        // length-3 array and none leaves it at length 0.
        fields = (FieldDefinition[]) fieldsV.toArray( fields );
    } // ClassFieldSignatures( Node, Converter )


    // Get this element's type name
    public String getTypeName() { return "ClassFieldSignatures"; }

    // Copy content from object, shallow copy
    public void copyFrom( Object object )
    {
        ClassFieldSignatures fellow = (ClassFieldSignatures) object;
        // The array reference is shared, not copied, so setField on either object changes both
        // until one of them replaces the array.
        fields = fellow.fields;
    } // copyFrom( Object )


    // Clone object, shallow copy
    public ClassFieldSignatures cloneShallow()
    {
        ClassFieldSignatures newObject = new ClassFieldSignatures();
        newObject.copyFrom( this );
        return newObject;
    } // cloneShallow()


    // Add element attributes to string buffer
    protected void addAttributes( StringBuffer toBuffer )
    {
        super.addAttributes( toBuffer );
    } // addAttributes( StringBuffer )


    // Add element element children to string buffer
    protected void addElements( StringBuffer toBuffer, boolean localeWritten )
    {
        super.addElements( toBuffer, false );
        // Fields are written after the inherited elements, and the incoming localeWritten flag is
        // ignored because false is passed up.
        addArrayOfElements( toBuffer, fields );
    } // addElements( StringBuffer, boolean )

    // Get this element's content as a node
    public Node getElementNode( Document document )
    {
        Element element = document.createElement( "ClassFieldSignatures" );
        getElementContents( document, element );
        return element;
    } // getElementNode( Document )

    // Add element's content to an element node
    protected void getElementContents( Document document, Element element )
    {
        // A null array adds no children; otherwise each field becomes a child node in array order.
        if ( fields != null ) {
            for ( int i = 0; i < fields.length; i++ ) {
                element.appendChild( fields[i].getElementNode(document) );
            }
        }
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
        // Every field is searched under the same path with no index, so "root" becomes
        // "root.fields" for each one, and a null array adds nothing.
        for ( int i = 0; fields != null && i < fields.length; i++ ) {
            addToResults( criterion, analyserFactory, _results, fields[i], locationPath + /* field string */ ".fields", objectType );
        }
        return _results;
    } // findReferences( ISearchCriterion, IAnalyserFactory, String, String )


    @Override
    public boolean equals(Object o) {
       return  super.equals(o);
    }

    @Override
    public int hashCode() {
        return  super.hashCode();
   }

        // fields
        public FieldDefinition[] getFields() { return fields; }
        public void setFields( FieldDefinition[] value ) { fields = value; }
        public IFieldDefinition[] getIFields() { return getFields(); }
        /**
         * Replaces the array with one of the given size whose slots stay null until set.
         */
        public FieldDefinition[] newFields( int size ) { fields = new FieldDefinition[ size ]; return fields; }
        /**
         * Grows by one per call: with two fields a length-3 array is made, the two are copied, and
         * newItem goes to index 2; a null array starts at length 1.
         */
        public void addField( FieldDefinition newItem ) {
            FieldDefinition[] newArray;
            if ( fields == null ) {
                newArray = new FieldDefinition[ 1 ];
            } else {
                newArray = new FieldDefinition[ fields.length + 1 ];
                System.arraycopy( fields, 0, newArray, 0, fields.length );
            }
            fields = newArray;
            fields[ fields.length -1 ] = newItem;
        }
        /**
         * Throws if the array is null or the index is outside 0 to length-1.
         */
        public FieldDefinition getField( int index ) { return fields[ index ]; }
        public IFieldDefinition getIField( int index ) { return getField( index ); }
        /**
         * Vector.remove deletes only the first element equal to oldItem by equals; if none
         * matches, the array is rebuilt unchanged, and a null array becomes an empty one.
         */
        public void removeField( FieldDefinition oldItem ) {
            Vector elements = new Vector();
            if ( fields != null ) {
                for ( int i = 0; i < fields.length; i++ ) {
                    elements.addElement( fields[i] );
                }
            }
            elements.remove( oldItem );
            fields = new FieldDefinition[ 0 ];
            fields = (FieldDefinition[]) elements.toArray( fields );
        }
        /**
         * Writes into the current array in place, with the same null and bounds failures as
         * getField.
         */
        public void setField( int index, FieldDefinition value ) { fields[ index ] = value; }
        /**
         * Reports 0 for a null array so callers need not check for null.
         */
        public int getNumberFields() { return (fields != null) ? fields.length : 0; }

} // ClassFieldSignatures
