/*
 * Defines an enumeration subtype as a list of EnumerationValue children on top of
 * PrimitiveSubtypeDefinition. Like the other enumerated containers, its Node constructor converts
 * each element child through the Converter and keeps the EnumerationValue results in order, and
 * the list is serialised after the superclass content and searched by findReferences. A static
 * table of seven class-method names answers esHasClassMethod, falling back to the superclass for
 * other names. The instance-method set is empty, so esHasInstanceMethod depends wholly on the
 * superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEnumerationSubtypeDefinition;
import com.norlabex.common.bpd.interfaces.IEnumerationValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * EnumerationSubtypeDefinition
 */
public class EnumerationSubtypeDefinition extends PrimitiveSubtypeDefinition implements IEnumerationSubtypeDefinition {

    /**
     * After the Node constructor this is non-null, possibly empty. The no-argument constructor
     * leaves it null.
     */
    private EnumerationValue[] values;

    /**
     * Holds the same text that getESClassname returns as a literal.
     */
    private static final String esClassname = "GTEnumerationSubtype";

    public EnumerationSubtypeDefinition() {
    }

    public EnumerationSubtypeDefinition( Node node, Converter converter ) {
        super(node, converter);

        Vector valuesV = new Vector();

        values = new EnumerationValue[0];
        for ( Node childNode = node.getFirstChild();
            childNode != null;
                childNode = childNode.getNextSibling() )
        {
            String nodeName = childNode.getNodeName();
            // Whitespace, comments and other #-named nodes, and _loc elements, never reach the
            // converter.
            if ( (nodeName.endsWith("_loc") == true) ||
                 (nodeName.charAt(0) == '#') )
            {
                continue;
            }

            // A node already converted is reused; otherwise the converter's result is recorded
            // even when null.
            Object nodeObject = getConverted(childNode);
            if ( nodeObject == null ) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }

            // For a null result the nested lookup is tried with the EnumerationSubtypeDefinition$
            // prefix. Only EnumerationValue results are then collected.
            if ( (nodeObject == null) ||
                 nodeObject instanceof Definition == false )
            {
                nodeName = "EnumerationSubtypeDefinition$" + nodeName;
                if ( nodeObject == null ) {
                    nodeObject = converter.elementToNestedObject(this, EnumerationSubtypeDefinition.class, nodeName,
                            childNode);
                    putConverted(childNode, nodeObject);
                }
            }

            if ( nodeObject instanceof EnumerationValue ) {
                valuesV.addElement(nodeObject);
            }

        }
        // Because values was set to a zero-length array before the loop, toArray sizes the result
        // to exactly the collected count.
        values = (EnumerationValue[]) valuesV.toArray(values);
    }

    public String getTypeName() {
        return "EnumerationSubtypeDefinition";
    }

    public void copyFrom( Object object ) {
        super.copyFrom(object);
        EnumerationSubtypeDefinition sourceObject = (EnumerationSubtypeDefinition) object;
        // The source's array is shared, not copied. A non-matching source type throws
        // ClassCastException after super.copyFrom has run.
        values = sourceObject.values;
    }

    public EnumerationSubtypeDefinition cloneShallow() {
        EnumerationSubtypeDefinition copiedObject = new EnumerationSubtypeDefinition();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes( StringBuffer buffer ) {
        super.addAttributes(buffer);
    }

    protected void addElements( StringBuffer buffer, boolean localeWritten ) {
        // The superclass always receives false, whatever localeWritten the caller passed.
        super.addElements(buffer, false);
        addArrayOfElements(buffer, values);
    }

    public Node getElementNode( Document document ) {
        Element element = document.createElement("EnumerationSubtypeDefinition");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents( Document document, Element element ) {
        super.getElementContents(document, element);

        // Each value contributes its own element, in array order, after the superclass content.
        if ( values != null ) {
            for ( int i = 0; i < values.length; i++ ) {
                element.appendChild(values[ i ].getElementNode(document));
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
     *            string and passes it further down
     * @return List of references found in this object and its contained objects.
     */
    public List<IReference> findReferences( ISearchCriterion criterion,
                                            IAnalyserFactory analyserFactory,
                                            String location,
                                            String objectType
    ) {
        List<IReference> _results = new ArrayList();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // The array must be non-null here, as no check guards it. Each value is searched under
        // location plus .values, so unit becomes unit.values for every entry.
        for ( int i = 0; i < values.length; i++ ) {
            addToResults(criterion, analyserFactory, _results, values[ i ], location + ".values", objectType);
        }
        return _results;
    }

    public boolean equals( Object o ) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public EnumerationValue[] getValues() {
        return this.values;
    }

    public void setValues( EnumerationValue[] values ) {
        this.values = values;
    }

    /**
     * The same array is returned, typed as IEnumerationValue[] by array covariance, so storing a
     * non-EnumerationValue into it throws ArrayStoreException.
     */
    public IEnumerationValue[] getIValues() {
        return (getValues());
    }

    /**
     * The returned array is filled with nulls and becomes the list itself, to be filled in place.
     */
    public EnumerationValue[] newValues( int _length ) {
        values = new EnumerationValue[_length];
        return values;
    }

    /**
     * A null list counts as empty: adding to it gives a one-element array, and two existing values
     * become three with the new one at index 2.
     */
    public void addValue( EnumerationValue value ) {
        EnumerationValue[] _newArray;
        if ( values == null ) {
            _newArray = new EnumerationValue[1];
        } else {
            _newArray = new EnumerationValue[values.length + 1];
            System.arraycopy(values, 0, _newArray, 0, values.length);
        }
        values = _newArray;
        values[ values.length - 1 ] = value;
    }

    public EnumerationValue getValue( int _indx ) {
        // The index must be 0 to length-1, or ArrayIndexOutOfBoundsException is thrown.
        return (values[ _indx ]);
    }

    public IEnumerationValue getIValue( int _indx ) {
        return (getValue(_indx));
    }

    public void removeValue( EnumerationValue value ) {
        Vector valuesV = new Vector();
        if ( values != null ) {
            for ( int i = 0; i < values.length; i++ ) {
                valuesV.addElement(values[ i ]);
            }
        }
        // Vector.remove(Object) removes only the first entry equal by equals, so [x, y, x] less x
        // becomes [y, x]. A new array is built even if nothing matched.
        valuesV.remove(value);
        values = new EnumerationValue[0];
        values = (EnumerationValue[]) valuesV.toArray(values);
    }

    public void setValue( int _indx, EnumerationValue value ) {
        values[ _indx ] = value;
    }

    public int getNumberValues() {
        // Zero when values is null.
        return (values != null ? values.length : 0);
    }

    public static String getESClassname() {
        return "GTEnumerationSubtype";
    }

    /**
     * This must stay declared before the static block that fills it. Static initialisers run in
     * textual order, so a later declaration would leave it null there.
     */
    private static final Set esClassMethodParams = new HashSet();
    static {
        // These are the same seven names as the esCM...String constants below.
        esClassMethodParams.add("getValues");

        esClassMethodParams.add("getValue");
        esClassMethodParams.add("indexOf");

        esClassMethodParams.add("first");
        esClassMethodParams.add("last");
        esClassMethodParams.add("getNext");
        esClassMethodParams.add("getPrevious");
    }

    public boolean esHasClassMethod( String methodName ) {
        // Names outside the set are answered by the superclass.
        return ( esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName) );
    }

    /**
     * Nothing is ever added, so esHasInstanceMethod returns whatever the superclass answers.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod( String methodName ) {
        return ( esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName) );
    }

    public static final String esCMgetValuesString = "getValues";

    /**
     * The value is fixed by the String.hashCode definition, so it is the same in every run. Each
     * of the seven name constants has such a paired hash.
     */
    public static final int esCMgetValuesHash = esCMgetValuesString.hashCode();

    public static final String esCMgetValueString = "getValue";

    public static final int esCMgetValueHash = esCMgetValueString.hashCode();

    public static final String esCMindexOfString = "indexOf";

    public static final int esCMindexOfHash = esCMindexOfString.hashCode();

    public static final String esCMfirstString = "first";

    public static final int esCMfirstHash = esCMfirstString.hashCode();

    public static final String esCMlastString = "last";

    public static final int esCMlastHash = esCMlastString.hashCode();

    public static final String esCMgetNextString = "getNext";

    public static final int esCMgetNextHash = esCMgetNextString.hashCode();

    public static final String esCMgetPreviousString = "getPrevious";

    public static final int esCMgetPreviousHash = esCMgetPreviousString.hashCode();

}
