/*
 * Holds an ordered array of FailedTestSuiteReport objects and moves it between three forms: a DOM
 * element read by the node constructor, a DOM element or text buffer written by getElementNode and
 * addElements, and the in-memory array changed through the add, remove, set and new methods. The
 * constructor converts each child element through the Converter and the inherited conversion
 * cache, and keeps only the results that are FailedTestSuiteReport instances. The array is the
 * only state of this class. It stays null after the no-argument constructor, and
 * getElementContents, findReferences, getNumberFailedSuites and the add and remove methods treat
 * null as empty.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFailedTestSuiteReport;
import com.norlabex.common.bpd.interfaces.IFailedTestSuiteReports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FailedTestSuiteReports extends Definition implements IFailedTestSuiteReports
{
    /**
     * The reports in document or insertion order. Arrays passed in by setFailedSuites or returned
     * by getFailedSuites are the same object, not copies.
     */
    private FailedTestSuiteReport[] failedSuites;
    
    /**
     * FailedTestSuiteReports
     */
    public FailedTestSuiteReports()
    {
        super();
    }
    /**
     * FailedTestSuiteReports
     */
    public FailedTestSuiteReports(Node pNode, Converter pConverter)
    {
        super();
        Vector failedSuitesV = new Vector();
        // Starting from a zero-length array gives toArray the element type; toArray then allocates
        // an array sized to the collected reports, so a node with no matching children yields an
        // empty array, not null.
        failedSuites = new FailedTestSuiteReport[0];
        Object nodeObject;
        String nodeName;
        for (Node childNode = pNode.getFirstChild();
             childNode != null; 
             childNode = childNode.getNextSibling()) 
        {
            nodeName = childNode.getNodeName();
            // Skips DOM pseudo-nodes such as #text and #comment, and any element whose name ends
            // in _loc.
            if ((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#'))
            {
                // Reuses an object already converted for this node if getConverted returns one;
                // otherwise the element is converted by name and the result recorded with
                // putConverted.
                nodeObject = getConverted(childNode);
                if (nodeObject == null)
                {
                    nodeObject = pConverter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // A null or non-Definition result qualifies the name with this class, so a child
                // named Item becomes FailedTestSuiteReports$Item; only a still-null result gets
                // the nested conversion attempt below.
                if ((nodeObject == null) || !(nodeObject instanceof Definition))
                {
                    nodeName = "FailedTestSuiteReports" + "$" + nodeName;
                    if (nodeObject == null)
                    {
                        nodeObject = pConverter.elementToNestedObject(
                            this, FailedTestSuiteReports.class,
                            nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }
                // Any other converted type is dropped without notice.
                if (nodeObject instanceof FailedTestSuiteReport)
                {
                    failedSuitesV.addElement((FailedTestSuiteReport) nodeObject);
                }
            }
        }
        failedSuites = (FailedTestSuiteReport[]) failedSuitesV.toArray(failedSuites);
    }
    /**
     * Method getTypeName
     */
    public String getTypeName()
    {
        return "FailedTestSuiteReports";
    }
    /**
     * Method copyFrom
     * The argument must ONLY be a FailedTestSuiteReports
     */
    public void copyFrom(Object pObjectToCopyFrom)
    {
        // Any other argument type throws ClassCastException, and the array itself is shared, so a
        // later setFailedSuite on either object shows in both.
        FailedTestSuiteReports fromObject = (FailedTestSuiteReports) pObjectToCopyFrom;
        this.failedSuites = fromObject.failedSuites;
    }
    /**
     * Method cloneShallow
     */
    public FailedTestSuiteReports cloneShallow()
    {
        FailedTestSuiteReports copiedObject = new FailedTestSuiteReports();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    /**
     * Method addAttributes
     */
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }
    /**
     * Method addElements
     */
    protected void addElements(StringBuffer buffer, boolean ignoredBoolean)
    {
        // False is always passed up whatever the caller gives, and the reports are written after
        // the inherited elements.
        super.addElements(buffer, false);
        addArrayOfElements(buffer, failedSuites);
    }
    /**
     * Method getElementNode
     */
    public Node getElementNode(Document pDocument)
    {
        Element element = pDocument.createElement("FailedTestSuiteReports");
        getElementContents(pDocument, element);
        return element;
    }
    /**
     * Method getElementContents
     */
    protected void getElementContents(Document pDocument, Element pElement)
    {
        if (failedSuites != null)
        {
            for (int i=0; i < failedSuites .length; i++)
            {
                // Each report builds its own child in the same document; a slot still null after
                // newFailedSuites would throw here.
                pElement.appendChild(failedSuites[i].getElementNode(pDocument));
            }
        }
    }
    /**
     * Method findReferences
     */
    public List<IReference> findReferences(
        ISearchCriterion pCriterion,
        IAnalyserFactory pFactory,
        String pLocation, String pObjectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(pCriterion, pFactory, pLocation, pObjectType));
        // Every report is searched under the same location suffix, so a location of root gives
        // root.failedSuites for each one, with no index.
        for (int i=0; failedSuites != null && i < failedSuites.length; i++)
        {
            addToResults(pCriterion,
                         pFactory,
                         _results,
                         failedSuites[i],
                         pLocation + ".failedSuites",
                         pObjectType);
        }
        return _results;
    }
    /**
     * Method equals
     */
    public boolean equals(Object o) 
    {
        return super.equals(o);
    }
    /**
     * Method hashCode
     */
    public int hashCode() 
    {
        return super.hashCode();
    }
    /**
     * Property failedSuites
     */
    public FailedTestSuiteReport[] getFailedSuites()
    {
        return this.failedSuites;
    }
    /**
     * Property failedSuites
     */
    public void setFailedSuites(FailedTestSuiteReport[] pFailedSuites)
    {
        this.failedSuites = pFailedSuites;
    }
    /**
     * Method getIFailedSuites
     */
    public IFailedTestSuiteReport[] getIFailedSuites()
    {
        // The interface-typed result is the same array, so storing an IFailedTestSuiteReport that
        // is not a FailedTestSuiteReport into it throws ArrayStoreException.
        return this.getFailedSuites();
    }
    /**
     * Method newFailedSuites
     */
    public FailedTestSuiteReport[] newFailedSuites(int pNumberFailedSuites)
    {
        // All slots start null and the caller fills them through the returned array or
        // setFailedSuite; a negative count throws NegativeArraySizeException.
        failedSuites = new FailedTestSuiteReport[pNumberFailedSuites];
        return failedSuites;
    }
    /**
     * Method addFailedSuite
     */
    public void addFailedSuite(FailedTestSuiteReport pFailedSuite)
    {
        FailedTestSuiteReport[] newArray;
        if (failedSuites == null)
        {
            newArray = new FailedTestSuiteReport[1];
        }
        else
        {
            // Grows by exactly one and copies the old contents on every call: with two reports the
            // new array has length three and the new report goes at index 2.
            newArray = new FailedTestSuiteReport[failedSuites.length+1];
            System.arraycopy(failedSuites, 0, newArray, 0, failedSuites.length);
        }
        failedSuites = newArray;
        failedSuites[ failedSuites.length-1 ] = pFailedSuite;
    }
    /**
     * Method getFailedSuite
     */
    public FailedTestSuiteReport getFailedSuite(int pIndex)
    {
        return failedSuites[pIndex];
    }
    /**
     * Method getIFailedSuite
     */
    public IFailedTestSuiteReport getIFailedSuite(int pIndex)
    {
        return this.getFailedSuite(pIndex);
    }
    /**
     * Method removeFailedSuite
     */
    public void removeFailedSuite(FailedTestSuiteReport pFailedSuite)
    {
        Vector failedSuitesV = new Vector();
        if (failedSuites != null)
        {
            for (int i=0; i < failedSuites.length; i++)
            {
                failedSuitesV.addElement(failedSuites[i]);
            }
        }
        // Vector.remove drops only the first element equal to the argument, so removing a from [a,
        // b, a] leaves [b, a]; an absent argument keeps the contents but still replaces the array,
        // which is never null afterwards.
        failedSuitesV.remove(pFailedSuite);
        failedSuites = new FailedTestSuiteReport[0];
        failedSuites = (FailedTestSuiteReport[]) failedSuitesV.toArray(this.failedSuites);
    }
    /**
     * Method setFailedSuite
     */
    public void setFailedSuite(int pIndex, FailedTestSuiteReport pFailedSuite)
    {
        failedSuites[pIndex] = pFailedSuite;
    }
    /**
     * Method getNumberFailedSuites
     */
    public int getNumberFailedSuites()
    {
        return (failedSuites != null) ? failedSuites.length : 0;
    }
}
