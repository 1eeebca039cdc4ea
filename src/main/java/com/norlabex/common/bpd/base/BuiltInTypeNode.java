/*
 * Represents a built-in type with an optional type attribute and a list of name/value parameters,
 * and builds on the parent node's own parsing, copying and serialization. Each of those steps runs
 * the parent's part first, then the type attribute, then the parameters in array order. Children
 * of the element that convert to BuiltInTypeParameter become the parameters; other children are
 * not kept in that array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBuiltInTypeNode;
import com.norlabex.common.bpd.interfaces.IBuiltInTypeParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Bean for Representation of built in type with its parameters.
 */


public class BuiltInTypeNode extends IconNode implements IBuiltInTypeNode {

    private String type;
    /**
     * Null after the no-argument constructor; the parsing constructor always sets an array,
     * possibly empty.
     */
    private BuiltInTypeParameter  paramss[];


    

    public BuiltInTypeNode(){

    }

    public BuiltInTypeNode(Node node, Converter builder) {
        // The parent parses the same element first, so its state is set before the type attribute
        // and the parameters are read.
        super( node, builder );
        

        NamedNodeMap namedNodeMap = node.getAttributes();
        Node namedItem = null;
        namedItem = namedNodeMap.getNamedItem( "type" );
        // A missing attribute leaves type null, and then no type attribute is written back.
        if( namedItem != null ) {
            type = namedItem.getNodeValue();
        }
        Node child = null;
        Vector paramssV = new Vector();
        paramss = new BuiltInTypeParameter[0];

        // Children named with "_loc" or starting with '#', such as text nodes, are skipped.
        // Already converted nodes are reused, and unconverted ones are retried with the name
        // qualified as "BuiltInTypeNode$" plus the child name.
        for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String nodeName = child.getNodeName();
            if( nodeName.endsWith( "_loc" ) ) {
                continue;
            }
            if( nodeName.charAt( 0 ) == '#' ) {
                continue;
            }
            Object obj = getConverted( child );
            if( obj == null ) {
                obj = builder.elementToObject(nodeName,  child );
                putConverted( child, obj );
            }
            if( obj == null || !( obj instanceof Definition) ) {
                nodeName = "BuiltInTypeNode$" + nodeName;
                if( obj == null ) {
                    obj = builder.elementToNestedObject( this, BuiltInTypeNode.class, nodeName, child );
                    putConverted( child, obj );
                }
            }
            if( obj instanceof BuiltInTypeParameter ) {
                paramssV.addElement( obj );
                continue;
            }
        }
        // The result is a BuiltInTypeParameter array in document order, empty when no child
        // matched.
        paramss = (BuiltInTypeParameter[])paramssV.toArray( paramss );
    }

    public String getTypeName(){
        return "BuiltInTypeNode";
    }

    /**
     * The parent's fields are copied first; the parameter array is shared by reference, not
     * copied.
     */
    public void copyFrom(Object source){
        super.copyFrom( source );
        
        BuiltInTypeNode  sourceObject = (BuiltInTypeNode) source;
        type = sourceObject.type;
        paramss = sourceObject.paramss;
    }

    public BuiltInTypeNode cloneShallow(){
       BuiltInTypeNode  copiedObject = new  BuiltInTypeNode();
       copiedObject.copyFrom(this);
       return copiedObject;
    }

    protected void addAttributes( StringBuffer buffer ) {
        super.addAttributes( buffer );
        addAttribute( buffer, "type", type );

    }

    protected void addElements( StringBuffer buffer, boolean localeWritten ) {
        super.addElements( buffer, false );
 
        addArrayOfElements( buffer, paramss );
    }

    

    public Node getElementNode( Document document ) {
        Element element = document.createElement( "BuiltInTypeNode" );
        getElementContents( document, element );
        return element;
    }

    /**
     * The parent's content comes first, then the type attribute when set, then one child element
     * per parameter; a null entry throws NullPointerException.
     */
    protected void getElementContents( Document document, Element element ) {
        super.getElementContents( document, element );
        
        if( type != null ) {
            element.setAttribute( "type", type + "" );
        }
        if( paramss != null ) {
            for( int i=0; i< paramss.length; i++ ) {
                element.appendChild(paramss[i].getElementNode( document) );
            }
        }

    }

    /**
     * Each parameter is searched under the location extended by ".paramss"; paramss must be
     * non-null here.
     */
    public List<IReference> findReferences( ISearchCriterion searchCriterion,
      IAnalyserFactory analyserFactory, String location, String objectType ) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll( super.findReferences(searchCriterion, analyserFactory, location, objectType) );
 
        for( int i=0; i< paramss.length; i++ ) {
            addToResults( searchCriterion, analyserFactory, _results, paramss[i], location + ".paramss", objectType );
        }

        return _results;
    }

    public boolean equals( Object other ) {
        return super.equals( other );
    }

    public int hashCode() {
        return super.hashCode();
    }

        /* ----------- BEGIN member functions for childrens @paramss ------- */

        public BuiltInTypeParameter[] getParamss() {
             return paramss;
        }

        public void setParamss( BuiltInTypeParameter[] aParamss ) {
             paramss = aParamss;
        }

        public IBuiltInTypeParameter[] getIParamss() {
             return getParamss();
        }
        public BuiltInTypeParameter[] newParamss( int n ) {
            paramss = new BuiltInTypeParameter[n];
            return paramss;
        }
       /**
        * The array grows by one per call after the old entries are copied, so two parameters
        * become three with the new one last; a null field becomes a one-element array.
        */
       public void addParams( BuiltInTypeParameter aParams ) {
            BuiltInTypeParameter[] oldarray = paramss;
            if( paramss == null ) {
                paramss = new BuiltInTypeParameter[1];
            }
            else {
                paramss = new BuiltInTypeParameter[ paramss.length + 1 ];
                System.arraycopy( oldarray, 0, paramss, 0, oldarray.length );
            }
            paramss[paramss.length-1] = aParams;
       }

        public BuiltInTypeParameter getParams( int index ) {
            return paramss[ index ];
        }
        public IBuiltInTypeParameter getIParams( int index ) {
              return getParams( index );
        }

       /**
        * Only the first equal entry is removed, and the field always ends as a new array, empty if
        * it was null.
        */
       public void removeParams( BuiltInTypeParameter aParams ) {
            Vector v = new Vector();
            if( paramss != null ) {
                for( int i=0;i<paramss.length; i++ ) {
                    v.addElement( paramss[i]);
                }
            }
            v.remove( aParams );
            paramss = new BuiltInTypeParameter[0];
            paramss = (BuiltInTypeParameter[])v.toArray( paramss );
        }

       /**
        * Writes in place, visible to any copy sharing the array; the index must lie within the
        * current length.
        */
       public void setParams( int index, BuiltInTypeParameter aParams ) {
            paramss[ index ] = aParams;

       }
        /**
         * A null array counts as zero parameters.
         */
        public int getNumberParamss() {
             return paramss != null ? paramss.length : 0;
        }

        /* ----------- END member functions for childrens @paramss ------- */

        /* ----------------- BEGIN other roles ---------------- */
        public String getType() {
             return type;
        }

        public void setType( String aType ) {
             type = aType;
        }

}
