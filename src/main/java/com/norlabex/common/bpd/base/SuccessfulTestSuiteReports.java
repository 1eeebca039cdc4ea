package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISuccessfulTestSuiteReport;
import com.norlabex.common.bpd.interfaces.ISuccessfulTestSuiteReports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds zero or more SuccessfulTestSuiteReport children. equals and hashCode only defer to
 * Definition, so the successfulSuites array is not compared here.
 */
public class SuccessfulTestSuiteReports extends Definition implements ISuccessfulTestSuiteReports
{
    // Constructors

    public SuccessfulTestSuiteReports()
    {
    }

    /**
     * Builds the list from the child elements of node. Only children that convert to a
     * SuccessfulTestSuiteReport are kept. Any other child is dropped without error.
     */
    public SuccessfulTestSuiteReports(Node node, Converter converter)
    {
        Vector successfulSuitesV = new Vector();

        // Starting from an empty typed array means a node with no matching children gives an empty
        // array rather than null.
        successfulSuites = new SuccessfulTestSuiteReport[0];
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();

            // Skip location info elements
            if (nodeName.endsWith("_loc")) continue;

            // Avoid DOM built in elements
            if (nodeName.charAt(0) == '#') continue;

            // Some elements are nested objects
            Object nodeObject = getConverted(childNode);
            // Reuses a conversion already cached for this DOM node, so repeated passes over the
            // same node yield the same object.
            if (nodeObject == null) {
               nodeObject = converter.elementToObject(nodeName, childNode);
               putConverted(childNode, nodeObject);
            }
            // A result that is not a Definition is looked up again as a nested type under the
            // qualified name "SuccessfulTestSuiteReports$" plus the element name. The nested
            // conversion is only attempted when the first lookup returned null.
            if (!(nodeObject != null && (nodeObject instanceof Definition))) {
               nodeName = "SuccessfulTestSuiteReports$" + nodeName;
               if (nodeObject == null) {
                  nodeObject = converter.elementToNestedObject(this, SuccessfulTestSuiteReports.class, nodeName, childNode);
                  putConverted(childNode, nodeObject);
               }
            }

            if (nodeObject instanceof SuccessfulTestSuiteReport) {
               successfulSuitesV.addElement(nodeObject);
            }
        }

        // The zero-length typed array makes toArray allocate a SuccessfulTestSuiteReport[] of the
        // right size, so the cast holds.
        successfulSuites = (SuccessfulTestSuiteReport[])successfulSuitesV.toArray(successfulSuites);
    }

    // Fields

   /**
    * Cardinality: zeroOrMore
    */
    private SuccessfulTestSuiteReport[] successfulSuites;

    // Methods

    public String getTypeName()
    {
        return "SuccessfulTestSuiteReports";
    }

    public void copyFrom(Object object)
    {
        SuccessfulTestSuiteReports sourceObject = (SuccessfulTestSuiteReports) object;

        // The array reference is shared, not copied. setSuccessfulSuite on either object
        // afterwards changes both.
        successfulSuites = sourceObject.successfulSuites;
    }

    public SuccessfulTestSuiteReports cloneShallow()
    {
        SuccessfulTestSuiteReports copiedObject = new SuccessfulTestSuiteReports();

        copiedObject.copyFrom(this);

        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        // localeWritten is not forwarded; the superclass always receives false.
        super.addElements(buffer, false);

        addArrayOfElements(buffer, successfulSuites);
    }

    public Node getElementNode(Document document)
    {
        Element element = document.createElement("SuccessfulTestSuiteReports");

        getElementContents(document, element);

        return element;
    }

    protected void getElementContents(Document document, Element element)
    {
        // The array may be null after the default constructor or setSuccessfulSuites(null);
        // nothing is appended then.
        if (successfulSuites != null)
        {
            for (int i = 0; i < successfulSuites.length; i++)
            {
                element.appendChild(successfulSuites[i].getElementNode(document));
            }
        }
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        if (successfulSuites != null)
        {
            for (int i = 0; i < successfulSuites.length; i++)
            {
                // Every element gets the same path without an index. For example, location "root"
                // gives "root.successfulSuites" for each entry.
                addToResults(criterion, analyserFactory, _results, successfulSuites[i], location + ".successfulSuites", objectType);
            }
        }

        return _results;
    }

    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

   /**
    * Gets array of SuccessfulTestSuiteReport elements for this definition
    *
    * @return array of SuccessfulTestSuiteReport objects
    */
    public SuccessfulTestSuiteReport[] getSuccessfulSuites()
    {
        return successfulSuites;
    }

   /**
    * Sets array of SuccessfulTestSuiteReport elements for this definition
    *
    * @param successfulSuites  array of SuccessfulTestSuiteReport objects
    */
    public void setSuccessfulSuites(SuccessfulTestSuiteReport[] successfulSuites)
    {
        this.successfulSuites = successfulSuites;
    }

    // ISuccessfulTestSuiteReports

    public ISuccessfulTestSuiteReport[] getISuccessfulSuites() { return getSuccessfulSuites(); }

   /**
    * Allocates a new array of SuccessfulTestSuiteReport objects for this definition
    *
    * @param count  the number of SuccessfulTestSuiteReport objects to allocate
    * @return the newly allocated array of SuccessfulTestSuiteReport objects
    */
    public SuccessfulTestSuiteReport[] newSuccessfulSuites(int count)
    {
        // Replaces any existing entries. All slots stay null until setSuccessfulSuite fills them.
        successfulSuites = new SuccessfulTestSuiteReport[count];

        return successfulSuites;
    }

   /**
    * Adds a SuccessfulTestSuiteReport object to this definition
    *
    * @param successfulSuite  the SuccessfulTestSuiteReport object to add
    */
    public void addSuccessfulSuite(SuccessfulTestSuiteReport successfulSuite)
    {
        SuccessfulTestSuiteReport[] newArray;

        // A null array is treated as empty. For example, 3 existing entries give a new array of 4,
        // with the added one at index 3. A null argument is stored as it is.
        if (successfulSuites == null)
            newArray = new SuccessfulTestSuiteReport[1];
        else
        {
            // Move existing array elements to new array which is one
            // element larger and added element at end of array
            newArray = new SuccessfulTestSuiteReport [successfulSuites.length + 1];
            System.arraycopy(successfulSuites, 0, newArray, 0, successfulSuites.length);
        }

        successfulSuites = newArray;
        successfulSuites[successfulSuites.length - 1] = successfulSuite;
    }

   /**
    * Gets a SuccessfulTestSuiteReport object of this definition by its index
    *
    * @param index  the index of the SuccessfulTestSuiteReport object
    * @return the SuccessfulTestSuiteReport object
    */
    public SuccessfulTestSuiteReport getSuccessfulSuite(int index)
    {
        // There is no bounds check, so an invalid index throws ArrayIndexOutOfBoundsException.
        return successfulSuites[index];
    }

    public ISuccessfulTestSuiteReport getISuccessfulSuite(int index) { return getSuccessfulSuite(index); }

   /**
    * Removes a SuccessfulTestSuiteReport object from this definition
    *
    * @param successfulSuite  the SuccessfulTestSuiteReport object to remove from this definition
    */
    public void removeSuccessfulSuite(SuccessfulTestSuiteReport successfulSuite)
    {
        Vector successfulSuitesV = new Vector();

        if (successfulSuites != null)
        {
            for (int i = 0; i < successfulSuites.length; i++)
            {
                successfulSuitesV.addElement(successfulSuites[i]);
            }
        }

        // Removes only the first entry equal to the argument, and does nothing if there is no
        // match. Afterwards the array is never null, even if it was null before.
        successfulSuitesV.remove(successfulSuite);

        successfulSuites = new SuccessfulTestSuiteReport[0];
        successfulSuites = (SuccessfulTestSuiteReport[])successfulSuitesV.toArray(successfulSuites);
    }

   /**
    * Sets an array element of SuccessfulTestSuiteReports
    *
    * @param index  the array index
    * @param successfulSuite  the SuccessfulTestSuiteReport object to set
    */
    public void setSuccessfulSuite(int index, SuccessfulTestSuiteReport successfulSuite)
    {
        successfulSuites[index] = successfulSuite;
    }

   /**
    * Gets the number of SuccessfulTestSuiteReport objects
    *
    * @return the number of objects
    */
    public int getNumberSuccessfulSuites()
    {
        // A null array counts as zero entries.
        return (successfulSuites != null) ? successfulSuites.length : 0;
    }
}
