/*
 * Models an integer field, built on IntegerField, that carries a list of EnumeratedValue children.
 * Construction lets the superclass read the node, then converts each element child through the
 * Converter and keeps the EnumeratedValue results in order. Serialisation appends those values
 * after the superclass output, both as text and as DOM nodes, and findReferences descends into
 * each of them. Accessors read or replace the array, or rebuild it one entry longer or shorter.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEnumeratedField;
import com.norlabex.common.bpd.interfaces.IEnumeratedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * EnumeratedField
 */
public class EnumeratedField extends IntegerField implements IEnumeratedField {

    /**
     * After the Node constructor this is never null, though it may be empty. The no-argument
     * constructor leaves it null until a setter, newEnumeratedValues or addEnumeratedValue assigns
     * it.
     */
    private EnumeratedValue[] enumeratedValues;

    public EnumeratedField() {
    }

    public EnumeratedField( Node node, Converter converter ) {
        super(node, converter);

        Vector enumeratedValuesV = new Vector();

        enumeratedValues = new EnumeratedValue[0];
        for ( Node childNode = node.getFirstChild();
              childNode != null;
              childNode = childNode.getNextSibling() )
        {
            String nodeName = childNode.getNodeName();
            // Text, comment and other #-named DOM nodes, and _loc elements, are passed over.
            if ( (nodeName.endsWith("_loc") == true) ||
                    (nodeName.charAt(0) == '#') )
            {
                continue;
            }

            // Already-converted nodes are reused. Otherwise the converter result, null included,
            // is recorded through putConverted.
            Object nodeObject = getConverted(childNode);
            if ( nodeObject == null ) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }

            // For a null result the nested lookup is tried with the EnumeratedField$ prefix, as in
            // EnumeratedField$EnumeratedValue. A non-null non-Definition is kept but not collected
            // unless it is an EnumeratedValue.
            if ( (nodeObject == null) ||
                    nodeObject instanceof Definition == false )
            {
                nodeName = "EnumeratedField$" + nodeName;
                if ( nodeObject == null ) {
                    nodeObject = converter.elementToNestedObject(this, EnumeratedField.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }

            if ( nodeObject instanceof EnumeratedValue ) {
                enumeratedValuesV.addElement(nodeObject);
            }

        }
        // The zero-length array set before the loop makes toArray return an array of exactly the
        // collected size.
        enumeratedValues = (EnumeratedValue[]) enumeratedValuesV.toArray(enumeratedValues);
    }

    public String getTypeName() {
        return "EnumeratedField";
    }

    public void copyFrom( Object object ) {
        super.copyFrom(object);
        EnumeratedField sourceObject = (EnumeratedField) object;
        // Only the reference is copied. A later setEnumeratedValue on either object shows in both,
        // while add or remove gives that object a new array.
        enumeratedValues = sourceObject.enumeratedValues;
    }

    public EnumeratedField cloneShallow() {
        EnumeratedField copiedObject = new EnumeratedField();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes( StringBuffer buffer ) {
        super.addAttributes(buffer);
    }

    protected void addElements( StringBuffer buffer, boolean localeWritten ) {
        // False replaces the caller's localeWritten before the superclass call, and the values
        // follow the superclass content.
        super.addElements(buffer, false);
        addArrayOfElements(buffer, enumeratedValues);
    }

    public Node getElementNode( Document document ) {
        Element element = document.createElement("EnumeratedField");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents( Document document, Element element ) {
        super.getElementContents(document, element);

        // One child element per entry, in array order; a null array adds none.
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
        // There is no null check here, so the array must be set. The Node constructor always sets
        // it and the no-argument constructor does not. Each value is searched under location plus
        // .enumeratedValues.
        for ( int i = 0; i < enumeratedValues.length; i++ ) {
            addToResults(criterion, analyserFactory, _results, enumeratedValues[ i ], location + ".enumeratedValues", objectType);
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

    public IEnumeratedValue[] getIEnumeratedValues() {
        return (getEnumeratedValues());
    }

    public EnumeratedValue[] newEnumeratedValues( int _length ) {
        // The new array holds only nulls. A negative length throws NegativeArraySizeException.
        enumeratedValues = new EnumeratedValue[_length];
        return enumeratedValues;
    }

    /**
     * Each call copies the whole array into one a slot longer and puts the value last.
     */
    public void addEnumeratedValue( EnumeratedValue enumeratedValue ) {
        EnumeratedValue[] _newArray;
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
        // The index must lie in 0 to length-1, or ArrayIndexOutOfBoundsException is thrown.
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
        // Only the first equal entry is removed, and an absent value leaves the contents
        // unchanged. The result is always a new non-null array.
        enumeratedValuesV.remove(enumeratedValue);
        enumeratedValues = new EnumeratedValue[0];
        enumeratedValues = (EnumeratedValue[]) enumeratedValuesV.toArray(enumeratedValues);
    }

    public void setEnumeratedValue( int _indx, EnumeratedValue _obj ) {
        enumeratedValues[ _indx ] = _obj;
    }

    public int getNumberEnumeratedValues() {
        return (enumeratedValues != null ? enumeratedValues.length : 0);
    }
}
