/*
 * Holds the literal parameters and placeholder variables of a builder definition. It reads them
 * from a DOM element and writes them back either as XML text or as a new DOM element. The parsing
 * constructor turns each child of the element into an object through the converter and keeps only
 * literal parameters and placeholder variables, in document order. Both lists live in plain arrays
 * that the accessors replace or index directly, so copies made by copyFrom or cloneShallow share
 * the same arrays. Serialization and reference search handle literal parameters first, then
 * placeholder variables.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBuilderInfo;
import com.norlabex.common.bpd.interfaces.ILiteralParameter;
import com.norlabex.common.bpd.interfaces.IPlaceholderVariable;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Bean for information about type builder
 */

public class BuilderInfo extends Definition implements IBuilderInfo {

    /**
     * Null after the no-argument constructor; the parsing constructor always leaves an array here,
     * empty when no child converted to this type.
     */
    private LiteralParameter  literalParameters[];
    private PlaceholderVariable  placeholderVariables[];

    

    public BuilderInfo(){

    }

    public BuilderInfo(Node node, Converter builder) {
        Node child = null;
        Vector literalParametersV = new Vector();
        // Starting from zero-length arrays gives the toArray calls below their element type, and
        // an element with no matching children ends with empty arrays rather than null.
        literalParameters = new LiteralParameter[0];
        Vector placeholderVariablesV = new Vector();
        placeholderVariables = new PlaceholderVariable[0];



        for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String nodeName = child.getNodeName();
            // Children whose names end in "_loc" are skipped and never become parameters.
            if( nodeName.endsWith( "_loc" ) ) {
                continue;
            }
            // DOM gives non-element nodes names that begin with '#', such as "#text" for
            // whitespace between elements, so those nodes are skipped.
            if( nodeName.charAt( 0 ) == '#' ) {
                continue;
            }
            // An object already recorded for this child node is reused; otherwise the converter
            // builds one and the result is recorded against the node.
            Object obj = getConverted( child );
            if( obj == null ) {
                obj = builder.elementToObject(nodeName,  child );
                putConverted( child, obj );
            }
            // When the converter yields nothing, the lookup is retried as a nested type by
            // qualifying the name with this class, so a child "Foo" is looked up as
            // "BuilderInfo$Foo".
            if( obj == null || !( obj instanceof Definition) ) {
                nodeName = "BuilderInfo$" + nodeName;
                if( obj == null ) {
                    obj = builder.elementToNestedObject( this, BuilderInfo.class, nodeName, child );
                    putConverted( child, obj );
                }
            }
            // Objects of any other type are dropped, and each list keeps document order.
            if( obj instanceof LiteralParameter ) {
                literalParametersV.addElement( obj );
                continue;
            }
            if( obj instanceof PlaceholderVariable ) {
                placeholderVariablesV.addElement( obj );
                continue;
            }
        }
        // toArray fills an array of the given runtime type sized to the vector, so three matching
        // children give a LiteralParameter array of length 3.
        literalParameters = (LiteralParameter[])literalParametersV.toArray( literalParameters );
        placeholderVariables = (PlaceholderVariable[])placeholderVariablesV.toArray( placeholderVariables );
     }

    public String getTypeName(){
        return "BuilderInfo";
    }

    /**
     * The array references are assigned, not copied, so both objects index the same arrays until
     * one replaces its field, for example through an add or remove call.
     */
    public void copyFrom(Object source){
        BuilderInfo  sourceObject = (BuilderInfo) source;
        literalParameters = sourceObject.literalParameters;
        placeholderVariables = sourceObject.placeholderVariables;
    }

    /**
     * The clone starts empty and is filled through copyFrom, so it shares both arrays with this
     * object.
     */
    public BuilderInfo cloneShallow(){
       BuilderInfo  copiedObject = new  BuilderInfo();
       copiedObject.copyFrom(this);
       return copiedObject;
    }

    protected void addAttributes( StringBuffer buffer ) {
        super.addAttributes( buffer );

    }

    /**
     * Child elements follow the parent's content, literal parameters before placeholder variables,
     * and the parent always receives false for localeWritten.
     */
    protected void addElements( StringBuffer buffer, boolean localeWritten ) {
        super.addElements( buffer, false );
 
        addArrayOfElements( buffer, literalParameters );
        addArrayOfElements( buffer, placeholderVariables );
    }

    public Node getElementNode( Document document ) {
        Element element = document.createElement( "BuilderInfo" );
        getElementContents( document, element );
        return element;
    }

    /**
     * One child element is appended per array entry, in array order; a null array is skipped, but
     * a null entry throws NullPointerException.
     */
    protected void getElementContents( Document document, Element element ) {

        if( literalParameters != null ) {
            for( int i=0; i< literalParameters.length; i++ ) {
                element.appendChild(literalParameters[i].getElementNode( document) );
            }
        }
        if( placeholderVariables != null ) {
            for( int i=0; i< placeholderVariables.length; i++ ) {
                element.appendChild(placeholderVariables[i].getElementNode( document) );
            }
        }

    }

    /**
     * The parent's references come first; then each parameter is checked under the location
     * extended by the list name, so "root" becomes "root.literalParameters". Both arrays must be
     * non-null here, as the parsing constructor leaves them.
     */
    public List<IReference> findReferences( ISearchCriterion searchCriterion,
      IAnalyserFactory analyserFactory, String location, String objectType ) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll( super.findReferences(searchCriterion, analyserFactory, location, objectType) );
 
        for( int i=0; i< literalParameters.length; i++ ) {
            addToResults( searchCriterion, analyserFactory, _results, literalParameters[i], location + ".literalParameters", objectType );
        }
        for( int i=0; i< placeholderVariables.length; i++ ) {
            addToResults( searchCriterion, analyserFactory, _results, placeholderVariables[i], location + ".placeholderVariables", objectType );
        }

        return _results;
    }

    /**
     * Equality and hashing both delegate to the parent, which keeps them consistent with each
     * other.
     */
    public boolean equals( Object other ) {
        return super.equals( other );
    }

    public int hashCode() {
        return super.hashCode();
    }

        /* ----------- BEGIN member functions for childrens @literalParameters ------- */

        public LiteralParameter[] getLiteralParameters() {
             // Returns the live array, so writes into it change this object and any copy sharing
             // it.
             return literalParameters;
        }

        public void setLiteralParameters( LiteralParameter[] aLiteralParameters ) {
             literalParameters = aLiteralParameters;
        }

        public ILiteralParameter[] getILiteralParameters() {
             return getLiteralParameters();
        }
        /**
         * Replaces the list with n null slots to be filled through setLiteralParameter; a negative
         * n throws NegativeArraySizeException.
         */
        public LiteralParameter[] newLiteralParameters( int n ) {
            literalParameters = new LiteralParameter[n];
            return literalParameters;
        }
       /**
        * The array grows by exactly one per call after the old entries are copied. With two
        * entries, a new array of length 3 gets them at 0 and 1 and the new one at 2. A null field
        * becomes a one-element array.
        */
       public void addLiteralParameter( LiteralParameter aLiteralParameter ) {
            LiteralParameter[] oldarray = literalParameters;
            if( literalParameters == null ) {
                literalParameters = new LiteralParameter[1];
            }
            else {
                literalParameters = new LiteralParameter[ literalParameters.length + 1 ];
                System.arraycopy( oldarray, 0, literalParameters, 0, oldarray.length );
            }
            literalParameters[literalParameters.length-1] = aLiteralParameter;
       }

        public LiteralParameter getLiteralParameter( int index ) {
            return literalParameters[ index ];
        }
        public ILiteralParameter getILiteralParameter( int index ) {
              return getLiteralParameter( index );
        }

       /**
        * Only the first entry equal to the argument is removed. The result is always a new array,
        * empty if the field was null and with the same entries if nothing matched.
        */
       public void removeLiteralParameter( LiteralParameter aLiteralParameter ) {
            Vector v = new Vector();
            if( literalParameters != null ) {
                for( int i=0;i<literalParameters.length; i++ ) {
                    v.addElement( literalParameters[i]);
                }
            }
            v.remove( aLiteralParameter );
            literalParameters = new LiteralParameter[0];
            literalParameters = (LiteralParameter[])v.toArray( literalParameters );
        }

       /**
        * Writes into the current array in place, so copies sharing it see the change.
        */
       public void setLiteralParameter( int index, LiteralParameter aLiteralParameter ) {
            literalParameters[ index ] = aLiteralParameter;

       }
        public int getNumberLiteralParameters() {
             return literalParameters != null ? literalParameters.length : 0;
        }

        /* ----------- END member functions for childrens @literalParameters ------- */
        /* ----------- BEGIN member functions for childrens @placeholderVariables ------- */

        public PlaceholderVariable[] getPlaceholderVariables() {
             return placeholderVariables;
        }

        public void setPlaceholderVariables( PlaceholderVariable[] aPlaceholderVariables ) {
             placeholderVariables = aPlaceholderVariables;
        }

        public IPlaceholderVariable[] getIPlaceholderVariables() {
             return getPlaceholderVariables();
        }
        public PlaceholderVariable[] newPlaceholderVariables( int n ) {
            placeholderVariables = new PlaceholderVariable[n];
            return placeholderVariables;
        }
       /**
        * Same one-slot growth as addLiteralParameter, with the new variable placed last.
        */
       public void addPlaceholderVariable( PlaceholderVariable aPlaceholderVariable ) {
            PlaceholderVariable[] oldarray = placeholderVariables;
            if( placeholderVariables == null ) {
                placeholderVariables = new PlaceholderVariable[1];
            }
            else {
                placeholderVariables = new PlaceholderVariable[ placeholderVariables.length + 1 ];
                System.arraycopy( oldarray, 0, placeholderVariables, 0, oldarray.length );
            }
            placeholderVariables[placeholderVariables.length-1] = aPlaceholderVariable;
       }

        public PlaceholderVariable getPlaceholderVariable( int index ) {
            return placeholderVariables[ index ];
        }
        public IPlaceholderVariable getIPlaceholderVariable( int index ) {
              return getPlaceholderVariable( index );
        }

       /**
        * Same first-match removal as removeLiteralParameter, always leaving a new array.
        */
       public void removePlaceholderVariable( PlaceholderVariable aPlaceholderVariable ) {
            Vector v = new Vector();
            if( placeholderVariables != null ) {
                for( int i=0;i<placeholderVariables.length; i++ ) {
                    v.addElement( placeholderVariables[i]);
                }
            }
            v.remove( aPlaceholderVariable );
            placeholderVariables = new PlaceholderVariable[0];
            placeholderVariables = (PlaceholderVariable[])v.toArray( placeholderVariables );
        }

       public void setPlaceholderVariable( int index, PlaceholderVariable aPlaceholderVariable ) {
            placeholderVariables[ index ] = aPlaceholderVariable;

       }
        public int getNumberPlaceholderVariables() {
             return placeholderVariables != null ? placeholderVariables.length : 0;
        }

        /* ----------- END member functions for childrens @placeholderVariables ------- */

}
