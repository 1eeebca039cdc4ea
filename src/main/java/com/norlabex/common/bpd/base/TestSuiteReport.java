/*
 * Holds one test suite's name, its time taken and two nested result objects, success statistics
 * and per-script successes, and moves them between XML and objects. The Node constructor reads the
 * two attributes, then walks the child nodes, turning each element into an object through the
 * Converter and keeping it in whichever field its type matches. addAttributes and addElements
 * write the same data into a StringBuffer, while getElementNode builds a DOM element from it.
 * findReferences searches this object first and then its two children.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISuccessStatistics;
import com.norlabex.common.bpd.interfaces.ITestScriptSuccesses;
import com.norlabex.common.bpd.interfaces.ITestSuiteReport;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class TestSuiteReport extends Definition implements ITestSuiteReport 
{
	private String testSuiteName;
	private long timeTaken;
	private SuccessStatistics statistics;
	private TestScriptSuccesses successes;
	
	public TestSuiteReport()
	{
		super();
	} 
	
	/**
	 * Because the class is abstract, this constructor runs only through a subclass. An absent
	 * attribute leaves its field at the default, so a missing timeTaken reads as 0 and a missing
	 * testSuiteName as null.
	 */
	public TestSuiteReport(Node element, Converter converter)
    {
        this();
        
        NamedNodeMap attributes = element.getAttributes();
        Node attribute = null;
        
        attribute = attributes.getNamedItem("testSuiteName"); 
        if (attribute != null)
        {
            testSuiteName = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("timeTaken"); 
        if (attribute != null)
        {
            // Long.parseLong throws NumberFormatException for text such as "12.5" or an empty
            // value, and that ends construction.
            timeTaken = Long.parseLong(attribute.getNodeValue());
        }
        
        Node child = element.getFirstChild();
        
        while (child != null)
        {
            String n = child.getNodeName();

            // Only element children are converted. DOM node names such as "#text" and "#comment"
            // start with '#', and names ending in "_loc" are skipped as well.
            if (!(n.endsWith("_loc")) && n.charAt(0) != '#')
            {
                // An object already stored for this child with putConverted is reused. The
                // converter is called only when getConverted returns null, and its result is
                // stored for the next lookup.
                Object item = getConverted(child);
                if (item == null)
                { 
                    item = converter.elementToObject(n, child);
                    putConverted(child, item);
                }
                // When the plain name yields null, a second attempt qualifies it, for example as
                // "TestSuiteReport$statistics", and passes it to elementToNestedObject together
                // with this object and its class.
                if (item == null || !(item instanceof com.norlabex.common.bpd.base.Definition))
                {
                    n = "TestSuiteReport$" + n; 
                    if (item == null)
                    {
                        item = converter.elementToNestedObject(this, TestSuiteReport.class, n, child);
                        putConverted(child, item);
                    }
                }
                // Each child is kept by its runtime type, not its element name. A second child of
                // the same type replaces the first, and objects of any other type, or null, are
                // dropped.
                if (item instanceof com.norlabex.common.bpd.base.SuccessStatistics)
                    statistics = (SuccessStatistics)item;
                else
                if (item instanceof com.norlabex.common.bpd.base.TestScriptSuccesses)
                    successes = (TestScriptSuccesses)item;
            }
            child = child.getNextSibling();
        }
    }

    public String getTypeName()
    {
        return "TestSuiteReport";
    }

    /**
     * Assigns field by field without duplicating anything, so both reports then share the same
     * statistics and successes objects. An argument that is not a TestSuiteReport throws
     * ClassCastException.
     */
    public void copyFrom(Object o)
    {
        TestSuiteReport other = (TestSuiteReport)o;
        testSuiteName = other.testSuiteName;
        timeTaken = other.timeTaken;
        statistics = other.statistics;
        successes = other.successes;
    }

    protected void addAttributes(StringBuffer xml)
    {
        super.addAttributes(xml);
        addAttribute(xml, "testSuiteName", testSuiteName);
        addAttribute(xml, "timeTaken", timeTaken);
    }

    protected void addElements(StringBuffer xml, boolean localeWritten)
    {
        // localeWritten is not passed on; the superclass always receives false.
        super.addElements(xml, false);
        
        // Statistics come before successes, the same order getElementContents uses. Reading the
        // output back does not depend on this order, because the constructor matches children by
        // type.
        addElement(xml, statistics);
        addElement(xml, successes);
    }

    public Node getElementNode(Document ownerDoc)
    {
        Element p = ownerDoc.createElement("TestSuiteReport");
        getElementContents(ownerDoc, p);
        return p;
    }

    /**
     * Writes only the fields declared here. testSuiteName is left out when null, but timeTaken is
     * always written, so a report that was never timed gets timeTaken="0". A null child produces
     * no element.
     */
    protected void getElementContents(Document ownerDoc, Element e)
    {
        if (testSuiteName != null)
        {
            e.setAttribute("testSuiteName", testSuiteName + "");
        }
        e.setAttribute("timeTaken", timeTaken + "");
        if (statistics != null)
        {
            e.appendChild(statistics.getElementNode(ownerDoc));
        }
        if (successes != null)
        {
            e.appendChild(successes.getElementNode(ownerDoc));
        }
    }
    
    /**
     * Returns a list of references matching the given criterion, found in this
     * object and its statistics and successes.
     * 
     * @param criterion The criterion to search for.
     * @param analyserFactory The analyser factory for the search.
     * @param path The location of this object.
     * @param objectType The object type passed on to the search.
     * @return A list of references.
     */
    public List<IReference> findReferences(ISearchCriterion criterion,
    		IAnalyserFactory analyserFactory,
    		String path, String objectType)
    {
    	// Matches from the superclass come first. Each child is then searched with its field name
    	// added to the path: for a path of "report", the children are searched as
    	// "report.statistics" and "report.successes".
    	List<IReference> _results = new ArrayList<IReference>();
    	_results.addAll(super.findReferences(criterion, analyserFactory, 
    			path, objectType));
    	addToResults(criterion, analyserFactory, _results, this.statistics,
    			path + ".statistics", objectType);
    	addToResults(criterion, analyserFactory, _results, this.successes,
    			path + ".successes", objectType);
    	return _results;
    }
    
    //==========================================================================
    // Begin Object methods
    //==========================================================================  
    
    public boolean equals(Object object)
    {
        // Equality and hashing are left to Definition; this class compares none of the fields it
        // declares.
        return super.equals(object);
    }
    
    public int hashCode()
    {
        return super.hashCode();
    }

    //==========================================================================
    // Begin ITestSuiteReport interface
    //==========================================================================    
    
    public String getTestSuiteName()
    {
        return testSuiteName;
    }

    public void setTestSuiteName(String testSuiteName)
    {
        this.testSuiteName = testSuiteName;
    }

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
        // Returns the same object as getStatistics, viewed through its interface type; a null
        // field gives null.
        return (ISuccessStatistics)getStatistics();
    }

    public TestScriptSuccesses getSuccesses()
    {
        return successes;
    }

    public void setSuccesses(TestScriptSuccesses successes)
    {
        this.successes = successes;
    }

    public ITestScriptSuccesses getISuccesses()
    {
        return (ITestScriptSuccesses)getSuccesses();
    }

    
}
