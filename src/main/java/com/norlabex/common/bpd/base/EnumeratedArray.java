/*
 * Models an array-typed field whose allowed entries are a list of EnumeratedValue objects. The
 * Node constructor lets ArrayField read its own part first. It then converts each element child
 * through the Converter and keeps only the EnumeratedValue results, in document order. The list is
 * written after the superclass content, both as text through addArrayOfElements and as DOM
 * children, and findReferences searches it. The remaining methods read, replace, grow or shrink
 * this one array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEnumeratedArray;
import com.norlabex.common.bpd.interfaces.IEnumeratedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EnumeratedArray extends ArrayField implements IEnumeratedArray {

    /**
     * Entries are kept in document or insertion order. The field is null after the no-argument
     * constructor and an array, possibly empty, after the Node constructor.
     */
    private EnumeratedValue[] enumeratedValues;

    public EnumeratedArray() {
    }

    public EnumeratedArray( Node node, Converter converter ) {
        super(node, converter);

        Vector enumeratedValuesV = new Vector();

        // Starting from a zero-length array lets toArray below allocate one of exactly the
        // collected size, so an element with no matching children yields an empty array.
        enumeratedValues = new EnumeratedValue[0];
        for ( Node childNode = node.getFirstChild();
                childNode != null;
                childNode = childNode.getNextSibling() )
        {
            String nodeName = childNode.getNodeName();
            // DOM pseudo-names such as #text and #comment, and names ending in _loc, are skipped,
            // so whitespace and comments between child elements never reach the converter.
            if ( (nodeName.endsWith("_loc") == true) ||
                    (nodeName.charAt(0) == '#') )
            {
                continue;
            }

            // A non-null result from getConverted is reused as is. Otherwise the converter's
            // result, even null, is passed to putConverted.
            Object nodeObject = getConverted(childNode);
            if ( nodeObject == null ) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }

            // A null or non-Definition result renames the node with the EnumeratedArray$ prefix,
            // so EnumeratedValue becomes EnumeratedArray$EnumeratedValue. Only a null result
            // triggers the nested lookup.
            if ( (nodeObject == null) ||
                nodeObject instanceof Definition == false )
            {
                nodeName = "EnumeratedArray$" + nodeName;
                if ( nodeObject == null ) {
                    nodeObject = converter.elementToNestedObject(this, EnumeratedArray.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }

            if ( nodeObject instanceof EnumeratedValue ) {
                enumeratedValuesV.addElement(nodeObject);
            }

        }
        enumeratedValues = (EnumeratedValue[]) enumeratedValuesV.toArray(enumeratedValues);
    }

    public String getTypeName() {
        return "EnumeratedArray";
    }

    public void copyFrom( Object object ) {
        super.copyFrom(object);
        // A source that is not an EnumeratedArray throws ClassCastException after super.copyFrom
        // has already run. The array reference is taken, so both objects share one array until
        // either adds or removes an entry.
        EnumeratedArray sourceObject = (EnumeratedArray) object;
        enumeratedValues = sourceObject.enumeratedValues;
    }

    public EnumeratedArray cloneShallow() {
        EnumeratedArray copiedObject = new EnumeratedArray();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes( StringBuffer buffer ) {
        super.addAttributes(buffer);
    }

    protected void addElements( StringBuffer buffer, boolean localeWritten ) {
        // The caller's localeWritten flag is ignored and false is passed up.
        super.addElements(buffer, false);
        addArrayOfElements(buffer, enumeratedValues);
    }

    public Node getElementNode( Document document ) {
        Element element = document.createElement("EnumeratedArray");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents( Document document, Element element ) {
        super.getElementContents(document, element);

        if ( enumeratedValues != null ) {
            for ( int i = 0; i < enumeratedValues.length; i++ ) {
                element.appendChild(enumeratedValues[ i ].getElementNode(document));
            }
        }
    }

    /**
     * List the objects' containment hierarchies where the given search criterion
     * is true.
     * 
     * @param criterion
     *            The criterion to be tested against the object.
     * @param location
     *            Current dot-delimited containment info for the container;
     *            this method descends into contained objects and adds to this
     *            string and passes it further down.
     * @return List of references found in this object and its contained objects.
     */
    public List<IReference> findReferences( ISearchCriterion criterion,
                                            IAnalyserFactory analyserFactory,
                                            String location,
                                            String objectType
    ) {
        List<IReference> _results = new ArrayList();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        if ( enumeratedValues != null ) {
            for ( int i = 0; i < enumeratedValues.length; i++ ) {
                // Every entry is searched under the same path, the caller's location plus
                // .enumeratedValues with no index: status becomes status.enumeratedValues.
                // Superclass results come first.
                addToResults(criterion, analyserFactory, _results, enumeratedValues[ i ], location + ".enumeratedValues", objectType);
            }
        }
        return _results;
    }

    public boolean equals( Object o ) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public EnumeratedValue[] getEnumeratedValues() {
        return this.enumeratedValues;
    }

    public void setEnumeratedValues( EnumeratedValue[] enumeratedValues ) {
        this.enumeratedValues = enumeratedValues;
    }

    /**
     * Returns the same array seen through array covariance, so storing a non-EnumeratedValue
     * IEnumeratedValue into it throws ArrayStoreException.
     */
    public IEnumeratedValue[] getIEnumeratedValues() {
        return (getEnumeratedValues());
    }

    public EnumeratedValue[] newEnumeratedValues( int _length ) {
        // Replaces the list with an array of nulls for the caller to fill by index.
        enumeratedValues = new EnumeratedValue[_length];
        return enumeratedValues;
    }

    /**
     * Copies into an array one longer: three entries become four, with the new value at index 3. A
     * null array counts as empty.
     */
    public void addEnumeratedValue( EnumeratedValue enumeratedValue ) {
        EnumeratedValue[] _newArray = null;
        if ( enumeratedValues == null ) {
            _newArray = new EnumeratedValue[1];
        } else {
            _newArray = new EnumeratedValue[enumeratedValues.length + 1];
            System.arraycopy(enumeratedValues, 0, _newArray, 0, enumeratedValues.length);
        }
        enumeratedValues = _newArray;
        enumeratedValues[ enumeratedValues.length - 1 ] = enumeratedValue;
    }

    public EnumeratedValue getEnumeratedValue( int _indx ) {
        return (enumeratedValues[ _indx ]);
    }

    public IEnumeratedValue getIEnumeratedValue( int _indx ) {
        return (getEnumeratedValue(_indx));
    }

    public void removeEnumeratedValue( com.norlabex.common.bpd.base.EnumeratedValue enumeratedValue ) {
        Vector enumeratedValuesV = new Vector();
        if ( enumeratedValues != null ) {
            for ( int i = 0; i < enumeratedValues.length; i++ ) {
                enumeratedValuesV.addElement(enumeratedValues[ i ]);
            }
        }
        // Vector.remove(Object) drops only the first entry that is equal by equals, so [a, b, a]
        // less a becomes [b, a].
        enumeratedValuesV.remove(enumeratedValue);
        enumeratedValues = new EnumeratedValue[0];
        enumeratedValues = (EnumeratedValue[]) enumeratedValuesV.toArray(enumeratedValues);
    }

    public void setEnumeratedValue( int _indx, EnumeratedValue _obj ) {
        enumeratedValues[ _indx ] = _obj;
    }

    public int getNumberEnumeratedValues() {
        // A null array counts as zero entries.
        return (enumeratedValues != null ? enumeratedValues.length : 0);
    }
}
