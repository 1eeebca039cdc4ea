/*
 * Specialises ObjectDefinitionReference for test suites. It adds no state of its own and hands
 * parsing, copying, serialisation and reference search to the base class. It only sets the element
 * name, limits referenceable objects to TestSuite and casts the resolved object back to TestSuite.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITestSuite;
import com.norlabex.common.bpd.interfaces.ITestSuiteReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A reference to a test suite definition
 */
public class TestSuiteReference extends ObjectDefinitionReference implements ITestSuiteReference {

    public TestSuiteReference() {
	super();
    }
		
    public TestSuiteReference(Node element, Converter converter) {
		super(element,converter);
    }
    
    public String getTypeName() {
		return "TestSuiteReference";
    }

    public void copyFrom(Object object) {
		super.copyFrom(object);
    }
	
    public TestSuiteReference cloneShallow() {
		TestSuiteReference part = new TestSuiteReference();
		part.copyFrom(this);
		return part;  
    }

    protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
		
    }

    protected void addElements(StringBuffer buff,boolean localeWritten) {
		super.addElements(buff,false);
		
    }
    
    public Node getElementNode(Document doc) {
	  Element element = doc.createElement("TestSuiteReference");
	  getElementContents(doc,element);
      return element;
	}

	protected void getElementContents(Document doc, Element element) {
		super.getElementContents(doc,element);
	}

    	public List<IReference> findReferences(ISearchCriterion cr,IAnalyserFactory factory,java.lang.String from,java.lang.String objectType) {
		List<IReference> _results=new ArrayList<>();
		_results.addAll(super.findReferences(cr,factory,from,objectType));
		return _results;
	}
	
	
	public final TestSuite getTestSuite() {
		// The cast throws ClassCastException if getObject returns anything other than a TestSuite;
		// a null result passes through as null.
		return (TestSuite)getObject();
	}

	public ITestSuite getITestSuite() {
		return getTestSuite();
	}
	public boolean canReference(Object obj) {
	      // Subclasses of TestSuite are accepted too, and null is rejected because instanceof is
	      // false for null.
	      return (obj instanceof TestSuite);
	}

	public String getReferenceableType() {
	      // Matches the type name TestSuite.getTypeName returns.
	      return "TestSuite";
	}
	

}
