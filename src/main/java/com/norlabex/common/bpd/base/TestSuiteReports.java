/*
 * Holds the totals for a set of test-suite runs: the time taken, one success-statistics object and
 * two groups of reports, one for successful suites and one for failed ones. The Node constructor
 * reads the timeTaken attribute, then converts each element child through the Converter and sorts
 * it into a field by its runtime type. Output goes either to a StringBuffer via addAttributes and
 * addElements or to a DOM element via getElementNode, each time in the order statistics,
 * successful reports, failed reports. cloneShallow and copyFrom share the child objects rather
 * than copying them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFailedTestSuiteReports;
import com.norlabex.common.bpd.interfaces.ISuccessStatistics;
import com.norlabex.common.bpd.interfaces.ISuccessfulTestSuiteReports;
import com.norlabex.common.bpd.interfaces.ITestSuiteReports;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TestSuiteReports extends Definition implements ITestSuiteReports 
{
	private long timeTaken;
	private SuccessStatistics statistics;
	private SuccessfulTestSuiteReports successfulReports;
	private FailedTestSuiteReports failedReports;
	
	public TestSuiteReports()
	{
		super();
	}
	
	public TestSuiteReports(Node element, Converter converter)
    {
        this();
        
        NamedNodeMap attributes = element.getAttributes();
        Node attribute = null;
        
        // A missing timeTaken attribute leaves the field at 0. A value that is not a whole number
        // makes Long.parseLong throw NumberFormatException.
        attribute = attributes.getNamedItem("timeTaken"); 
        if (attribute != null)
        {
            timeTaken = Long.parseLong(attribute.getNodeValue());
        }
        
        Node child = element.getFirstChild();
        
        while (child != null)
        {
            String n = child.getNodeName();

            // DOM names such as "#text" and "#comment" start with '#', so only element children
            // reach the converter. Names ending in "_loc" are passed over too.
            if (!(n.endsWith("_loc")) && n.charAt(0) != '#')
            {
                // getConverted is checked first, so a child that was already converted is not
                // converted again. A new result from elementToObject is stored with putConverted.
                Object item = getConverted(child);
                if (item == null)
                { 
                    item = converter.elementToObject(n, child);
                    putConverted(child, item);
                }
                // When the result is null, the name is qualified as "TestSuiteReports$" plus the
                // element name, for example "TestSuiteReports$failedReports". It is then handed to
                // elementToNestedObject together with this object and its class.
                if (item == null || !(item instanceof com.norlabex.common.bpd.base.Definition))
                {
                    n = "TestSuiteReports$" + n; 
                    if (item == null)
                    {
                        item = converter.elementToNestedObject(this, TestSuiteReports.class, n, child);
                        putConverted(child, item);
                    }
                }
                // The if-else chain matches on the item's class, so the element name does not
                // decide the field. A repeated type overwrites the earlier one, and unmatched or
                // null items are ignored.
                if (item instanceof com.norlabex.common.bpd.base.SuccessStatistics)
                    statistics = (SuccessStatistics)item;
                else
                if (item instanceof com.norlabex.common.bpd.base.SuccessfulTestSuiteReports)
                    successfulReports = (SuccessfulTestSuiteReports)item;
                else
                if (item instanceof com.norlabex.common.bpd.base.FailedTestSuiteReports)
                    failedReports = (FailedTestSuiteReports)item;
            }
            child = child.getNextSibling();
        }
    }

    public String getTypeName()
    {
        return "TestSuiteReports";
    }

    public void copyFrom(Object o)
    {
        // Assigns field by field, so both objects then refer to the same statistics and report
        // groups. Passing anything other than a TestSuiteReports throws ClassCastException.
        TestSuiteReports other = (TestSuiteReports)o;
        timeTaken = other.timeTaken;
        statistics = other.statistics;
        successfulReports = other.successfulReports;
        failedReports = other.failedReports;
    }

    /**
     * Creates and returns a shallow copy of this item.
     * 
     * @return A new copy of this item.
     */
    public TestSuiteReports cloneShallow()
    {
        // The clone is built with the no-argument constructor and then filled by copyFrom. Its
        // statistics and report groups are therefore the very objects this instance holds, and
        // changing one changes the other.
        TestSuiteReports clone = new TestSuiteReports();
        clone.copyFrom(this);
        return clone;
    }

    protected void addAttributes(StringBuffer xml)
    {
        super.addAttributes(xml);
        addAttribute(xml, "timeTaken", timeTaken);
    }

    protected void addElements(StringBuffer xml, boolean localeWritten)
    {
        // The superclass is always called with false, whatever localeWritten holds.
        super.addElements(xml, false);
        // This order matches getElementContents. Parsing does not rely on it, because the
        // constructor assigns each child by type.
        addElement(xml, statistics);
        addElement(xml, successfulReports);
        addElement(xml, failedReports);
    }

    public Node getElementNode(Document ownerDoc)
    {
        Element p = ownerDoc.createElement("TestSuiteReports");
        getElementContents(ownerDoc, p);
        return p;
    }

    protected void getElementContents(Document ownerDoc, Element e)
    {
        // timeTaken is written even when it is zero, giving timeTaken="0". Each child element is
        // added only when its field is non-null.
        e.setAttribute("timeTaken", timeTaken + "");
        if (statistics != null)
        {
            e.appendChild(statistics.getElementNode(ownerDoc));
        }
        if (successfulReports != null)
        {
            e.appendChild(successfulReports.getElementNode(ownerDoc));
        }
        if (failedReports != null)
        {
            e.appendChild(failedReports.getElementNode(ownerDoc));
        }
    }
    
    /**
	 * Use this method to find references matching the given criterion in this
	 * object and its children.
	 * 
	 * @param criterion
	 *            The criterion to search for.
	 * @param analyserFactory
	 *            The analyser factory for the search.
	 * @param path
	 *            The location of this object.
	 * @param objectType
	 *            The object type passed on to the search.
	 * @return A list of references.
	 */
    public List<IReference> findReferences(ISearchCriterion criterion,
    		IAnalyserFactory analyserFactory,
    		String path, String objectType)
    {
    	// Results from Definition come first, followed by one search per child with its field name
    	// joined to the path. For a path of "runs", the failed group is searched as
    	// "runs.failedReports".
    	List<IReference> _results = new ArrayList<IReference>();
    	_results.addAll(super.findReferences(criterion, analyserFactory, 
    			path, objectType));
    	addToResults(criterion, analyserFactory, _results, this.statistics,
    			path + ".statistics", objectType);
    	addToResults(criterion, analyserFactory, _results, this.successfulReports,
    			path + ".successfulReports", objectType);
    	addToResults(criterion, analyserFactory, _results, this.failedReports,
    			path + ".failedReports", objectType);
    	return _results;
    }
    
    //==========================================================================
    // Begin Object methods
    //==========================================================================  
    
    public boolean equals(Object object)
    {
        // Equality and hashing are decided by Definition; this class compares none of its four
        // fields.
        return super.equals(object);
    }
    
    public int hashCode()
    {
        return super.hashCode();
    }

    //==========================================================================
    // Begin ITestSuiteReports interface
    //==========================================================================    
    
    public long getTimeTaken()
    {
        return timeTaken;
    }

    public void setTimeTaken(long timeTaken)
    {
        this.timeTaken = timeTaken;
    }

    public SuccessStatistics getStatistics()
    {
        return statistics;
    }

    public void setStatistics(SuccessStatistics statistics)
    {
        this.statistics = statistics;
    }

    public ISuccessStatistics getIStatistics()
    {
        // Returns the same object as getStatistics, seen through its interface type; null stays
        // null.
        return (ISuccessStatistics)getStatistics();
    }

    public SuccessfulTestSuiteReports getSuccessfulReports()
    {
        return successfulReports;
    }

    public void setSuccessfulReports(SuccessfulTestSuiteReports successfulReports)
    {
        this.successfulReports = successfulReports;
    }

    public ISuccessfulTestSuiteReports getISuccessfulReports()
    {
        return (ISuccessfulTestSuiteReports)getSuccessfulReports();
    }

    public FailedTestSuiteReports getFailedReports()
    {
        return failedReports;
    }

    public void setFailedReports(FailedTestSuiteReports failedReports)
    {
        this.failedReports = failedReports;
    }

    public IFailedTestSuiteReports getIFailedReports()
    {
        return (IFailedTestSuiteReports)getFailedReports();
    }

    
}
