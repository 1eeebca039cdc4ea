/*
 * Extends a primitive subtype definition with an ordered array of Range children. The node
 * constructor walks the child elements and skips _loc and #-named nodes. It converts each
 * remaining child through the conversion cache and the Converter, and keeps only the results that
 * are Range objects. The same array is written back as child elements, searched under the location
 * suffix .ranges, and edited through helpers. addRange and removeRange build a new array on each
 * call.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRange;
import com.norlabex.common.bpd.interfaces.IRangeSubtypeDefinition;

import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RangeSubtypeDefinition extends PrimitiveSubtypeDefinition implements IRangeSubtypeDefinition {

    public RangeSubtypeDefinition() {
        super();
    }

    public RangeSubtypeDefinition(Node node, Converter converter) {
        super(node, converter);
        Vector rangesV = new Vector();
        // Seeds toArray with a typed array. With no Range children, the result is a zero-length
        // array, not null.
        ranges = new Range[0];
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // DOM gives text and comment nodes names such as #text and #comment, which this branch
            // skips.
            if (nodeName.endsWith("_loc")) {
            } else if (nodeName.charAt(0) == '#') {
            } else {
                // The cache is checked first, so a node that was already converted yields the same
                // object. New conversions are stored with putConverted.
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // A null or non-Definition result qualifies the name, for example Foo becomes
                // RangeSubtypeDefinition$Foo. The nested conversion is attempted only when the
                // result was null.
                if (nodeObject == null || !(nodeObject instanceof Definition)) {
                    nodeName = "RangeSubtypeDefinition" + "$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this, RangeSubtypeDefinition.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }
                // Other converted children stay in the cache but are left out of this array.
                if (nodeObject instanceof Range) {
                    rangesV.addElement(nodeObject);
                }

            }
        }
        // Array order follows document order.
        ranges = (Range[]) rangesV.toArray(ranges);
    }

    @Override
    public String getTypeName() {
        return "RangeSubtypeDefinition";
    }

    @Override
    public void copyFrom(Object object) {
        super.copyFrom(object);
        RangeSubtypeDefinition sourceObject = (RangeSubtypeDefinition) object;
        // Assigns the same array reference, so a later setRange on either object changes what both
        // see.
        ranges = sourceObject.ranges;
    }

    public RangeSubtypeDefinition cloneShallow() {
        RangeSubtypeDefinition copiedObject = new RangeSubtypeDefinition();
        copiedObject.copyFrom(this);
        return (copiedObject);
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addArrayOfElements(buffer, ranges);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("RangeSubtypeDefinition");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        // Each Range becomes a child element in array order.
        if (ranges != null) {
            for (int i = 0; i < ranges.length; i++) {
                element.appendChild(ranges[i].getElementNode(document));
            }
        }

    }

    public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        if (ranges != null) {
            for (int i = 0; i < ranges.length; i++) {
                // The location gains the suffix .ranges; for example "root.type" becomes
                // "root.type.ranges".
                addToResults(criterion, analyserFactory, _results, ranges[i], location + ".ranges", objectType);
            }
        }
        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private Range[] ranges;

    public Range[] getRanges() {
        return ranges;
    }

    public void setRanges(Range[] ranges) {
        this.ranges = ranges;
    }

    public IRange[] getIRanges() {
        return (getRanges());
    }

    /**
     * Replaces the array with n null slots. Each slot must be filled through setRange before
     * output, because getElementContents calls a method on every entry.
     */
    public Range[] newRanges(int n) {
        ranges = new Range[n];
        return (ranges);
    }

    /**
     * Copies the entries into an array one longer and puts range last. For example, length 2
     * becomes length 3 with range at index 2. A null array becomes length 1.
     */
    public void addRange(Range range) {
        Range newArray[];
        if (ranges == null) {
            newArray = new Range[1];
        } else {
            newArray = new Range[ranges.length + 1];
            System.arraycopy(ranges, 0, newArray, 0, ranges.length);
        }
        ranges = newArray;
        ranges[ranges.length - 1] = range;
    }

    public Range getRange(int n) {
        // n must lie in 0 to length-1, otherwise ArrayIndexOutOfBoundsException is thrown.
        return (ranges[n]);
    }

    public IRange getIRange(int n) {
        return (getRange(n));
    }

    /**
     * Vector.remove drops only the first entry for which equals matches, so a duplicate stays.
     * With no match, the array is still rebuilt, and a null array becomes zero-length.
     */
    public void removeRange(Range range) {
        Vector rangesV = new Vector();
        if (ranges != null) {
            for (int i = 0; i < ranges.length; i++) {
                rangesV.addElement(ranges[i]);
            }
        }
        rangesV.remove(range);
        ranges = new Range[0];
        ranges = (Range[]) rangesV.toArray(ranges);
    }

    public void setRange(int n, Range range) {
        ranges[n] = range;
    }

    public int getNumberRanges() {
        // A null array counts as zero ranges.
        return ranges != null ? ranges.length : 0;
    }

}
