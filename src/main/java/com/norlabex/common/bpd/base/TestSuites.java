/*
 * Keeps an ordered array of test-suite references and moves it between XML and objects. The Node
 * constructor collects each element child that converts to a TestSuiteReference into a Vector,
 * then turns the Vector into an array of matching size, so a parsed object never has a null array.
 * The add, remove and new methods replace that array, and setTestSuiteReference edits it in place.
 * getTestSuiteReferences hands the array out without copying, so changes made on either side show
 * on both. Serialising writes one child element per entry, in array order, to a StringBuffer or a
 * DOM element.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITestSuiteReference;
import com.norlabex.common.bpd.interfaces.ITestSuites;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TestSuites extends Definition implements ITestSuites 
{
	private TestSuiteReference[] testSuiteReferences;
	
	public TestSuites()
	{
		super();
	}
	
	public TestSuites(Node element, Converter converter)
    {
        this();
        // The field starts as a zero-length array, which also serves as the type argument for
        // toArray below. When no children match, the field stays empty rather than null.
        Vector testSuiteReferencesV = new Vector();
        testSuiteReferences = new TestSuiteReference[0];
        
        Node child = element.getFirstChild();
        
        while (child != null)
        {
            String n = child.getNodeName();

            // Text, comment and other DOM nodes whose names start with '#' are skipped, and so are
            // names ending in "_loc".
            if (!(n.endsWith("_loc")) && n.charAt(0) != '#')
            {
                // A child already held by getConverted is reused. Otherwise elementToObject
                // converts it and putConverted stores the result.
                Object item = getConverted(child);
                if (item == null)
                { 
                    item = converter.elementToObject(n, child);
                    putConverted(child, item);
                }
                if (item == null || !(item instanceof com.norlabex.common.bpd.base.Definition))
                {
                    // The qualified name, for example "TestSuites$testSuiteReference", is tried
                    // through elementToNestedObject only when the plain name gave null.
                    n = "TestSuites$" + n; 
                    if (item == null)
                    {
                        item = converter.elementToNestedObject(this, TestSuites.class, n, child);
                        putConverted(child, item);
                    }
                }
                // Children of any other type are ignored; matching ones keep their document order.
                if (item instanceof com.norlabex.common.bpd.base.TestSuiteReference)
                    testSuiteReferencesV.addElement(item);
            }
            child = child.getNextSibling();
        }
        // Vector.toArray allocates a new array of exactly the collected size when the one passed
        // in is too small, so three matches give an array of length 3.
        testSuiteReferences = (TestSuiteReference[])testSuiteReferencesV.toArray(testSuiteReferences);
    }

    public String getTypeName()
    {
        return "TestSuites";
    }

    public void copyFrom(Object o)
    {
        TestSuites other = (TestSuites)o;
        // Assigns the array itself, so the copy and the source share one array, and
        // setTestSuiteReference on either changes both.
        testSuiteReferences = other.testSuiteReferences;
    }

    public TestSuites cloneShallow()
    {
        TestSuites clone = new TestSuites();
        clone.copyFrom(this);
        return clone;
    }

    protected void addAttributes(StringBuffer xml)
    {
        super.addAttributes(xml);
    }

    protected void addElements(StringBuffer xml, boolean localeWritten)
    {
        super.addElements(xml, false);
        addArrayOfElements(xml, testSuiteReferences);
    }

    public Node getElementNode(Document ownerDoc)
    {
        Element p = ownerDoc.createElement("TestSuites");
        getElementContents(ownerDoc, p);
        return p;
    }

    protected void getElementContents(Document ownerDoc, Element e)
    {
        if (testSuiteReferences != null)
        {
            for (int i = 0; i < testSuiteReferences.length; i++)
            {                
                // Each slot is dereferenced here, so every entry must be non-null before the
                // element is built, including after newTestSuiteReferences.
                e.appendChild(testSuiteReferences[i].getElementNode(ownerDoc));
            }
        }
    }
    
    public List<IReference> findReferences(ISearchCriterion criterion,
    		IAnalyserFactory analyserFactory,
    		String path, String objectType)
    {
    	List<IReference> _results = new ArrayList<IReference>();
    	_results.addAll(super.findReferences(criterion, analyserFactory, 
    			path, objectType));
    	if (testSuiteReferences != null)
    	{
    		// Every entry is searched under the same path with ".testSuiteReferences" added and no
    		// index. For a path of "s", each entry is searched as "s.testSuiteReferences".
    		for (int i = 0; i < testSuiteReferences.length; i++)
    		{
    			addToResults(criterion, analyserFactory, _results, this.testSuiteReferences[i],
        				path + ".testSuiteReferences", objectType);
    		}
    	}
    	return _results;
    }
  
    //==========================================================================
    // Begin Object methods
    //==========================================================================  
    
    public boolean equals(Object object)
    {
        return super.equals(object);
    }
    
    public int hashCode()
    {
        return super.hashCode();
    }

    //==========================================================================
    // Begin ITestSuites interface
    //==========================================================================    
    
    public TestSuiteReference[] getTestSuiteReferences()
    {
        return testSuiteReferences;
    }

    public void setTestSuiteReferences(TestSuiteReference[] testSuiteReferences)
    {
        this.testSuiteReferences = testSuiteReferences;
    }

    public ITestSuiteReference[] getITestSuiteReferences()
    {
        // Returns the same array object cast to the interface array type; no copy is made.
        return (ITestSuiteReference[])getTestSuiteReferences();
    }

    public TestSuiteReference[] newTestSuiteReferences(int tCount)
    {
        // Replaces the current references with tCount empty slots, for example four nulls for a
        // tCount of 4, which are filled with setTestSuiteReference. A negative count throws
        // NegativeArraySizeException.
        testSuiteReferences = new TestSuiteReference[tCount];
        return testSuiteReferences;
    }

    public void addTestSuiteReference(TestSuiteReference testSuiteReference)
    {
        TestSuiteReference[] tArray;
        // Each call allocates a new array one longer and copies the old entries across. With two
        // entries, the new array has length 3 and the argument goes at index 2; a null field
        // starts a one-slot array.
        if (testSuiteReferences == null)
        {
            tArray = new TestSuiteReference[1];
        }
        else
        {
            tArray = new TestSuiteReference[testSuiteReferences.length + 1];
            System.arraycopy(testSuiteReferences, 0, tArray, 0, testSuiteReferences.length);
        }
        testSuiteReferences = tArray;
        testSuiteReferences[testSuiteReferences.length - 1] = testSuiteReference;
    }

    public TestSuiteReference getTestSuiteReference(int index)
    {
        // Throws NullPointerException when the array is null, and ArrayIndexOutOfBoundsException
        // for an index outside 0 to length minus 1.
        return testSuiteReferences[index];
    }

    public ITestSuiteReference getITestSuiteReference(int index)
    {
        return (ITestSuiteReference)getTestSuiteReference(index);
    }

    public void removeTestSuiteReference(TestSuiteReference testSuiteReference)
    {
        // Vector.remove(Object) drops only the first entry that equals the argument, and if
        // nothing matches, the entries stay as they were. The field is left as a non-null array,
        // which is empty when it was null.
        Vector testSuiteReferencesV = new Vector();
        if (testSuiteReferences != null)
        {
            for (int i = 0; i < testSuiteReferences.length; i++)
            {
                testSuiteReferencesV.addElement(testSuiteReferences[i]);
            }
        }
        testSuiteReferencesV.remove(testSuiteReference);
        testSuiteReferences = new TestSuiteReference[0];
        testSuiteReferences = (TestSuiteReference[])testSuiteReferencesV.toArray(testSuiteReferences);
    }

    public void setTestSuiteReference(int index, TestSuiteReference testSuiteReference)
    {
        // The array does not grow here. index must be below the current length, otherwise
        // ArrayIndexOutOfBoundsException is thrown.
        testSuiteReferences[index] = testSuiteReference;
    }

    public int getNumberTestSuiteReferences()
    {
        // A null array counts as zero entries.
        return testSuiteReferences == null ? 0 : testSuiteReferences.length;
    }

    
}
