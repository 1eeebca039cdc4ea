/*
 * Describes the JMSMessageConsumer type in the same way as its sibling definition types: a type
 * name, XML output and reference search that defer to Definition, and a method-name table. When
 * the class loads, the static blocks register close, getMessageSelector, receive and receiveNoWait
 * in esInstanceMethodParams and assign the blank hash constants. After that, esHasInstanceMethod
 * answers from that set before asking the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSMessageConsumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JMSMessageConsumer extends Definition implements IJMSMessageConsumer {
    
    private static final String esClassname = "JMSMessageConsumer";

    // 
    // Constructors
    //
    public JMSMessageConsumer() {
        
    }

    // 
    // Constructor for persistence read
    //
    public JMSMessageConsumer(Node node, Converter converter) {
    }
    
    /**
     * Returns "JMSMessageConsumer" whatever the runtime class, unless a subclass overrides the
     * method.
     */
    public String getTypeName() {
      return esClassname;
    }

	public void copyFrom(Object object) {
	    
	}
    
    /**
     * The copy comes from the no-arg constructor followed by copyFrom(this), so it is a separate
     * object carrying only what copyFrom transfers.
     */
    public com.norlabex.common.bpd.base.JMSMessageConsumer cloneShallow() {
        com.norlabex.common.bpd.base.JMSMessageConsumer copiedObject = new com.norlabex.common.bpd.base.JMSMessageConsumer();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    
    // -----------------------------------------------------------------------
    // XML persistence
    // -----------------------------------------------------------------------
    
    protected void addAttributes(StringBuffer result) {
        super.addAttributes(result);
    }

    protected void addElements(StringBuffer result, boolean localeWritten) {
        super.addElements(result, false);
    }

    /**
     * The returned element is not yet in the tree; the caller appends it into the document.
     */
    public Node getElementNode(Document document) {
        Element element = document.createElement("JMSMessageConsumer");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element){
    }
    
    //---------------------------------------------------------------------------------------
    //			BEGIN finder/reference support
    //--------------------------------------------------------------------------------------
    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {
		// Wrapping the results in a new ArrayList gives each caller its own list.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, objectType));
		return _results;
    }
    //-----------------------------------------------------------------------
	//			BEGIN memory access
	//-----------------------------------------------------------------------
		
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * No names are added here, so class-method lookups rest entirely on the superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String key) {
		return esClassMethodParams.contains(key) || super.esHasClassMethod(key);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String key) {
		return esInstanceMethodParams.contains(key) || super.esHasInstanceMethod(key);
	}

	public static final String esIMcloseString = "close";
	/**
	 * Worked value: "close".hashCode() is ((((99*31+108)*31+111)*31+115)*31+101) = 94756344, fixed
	 * by the String hashing rule.
	 */
	public static final int esIMcloseHash = esIMcloseString.hashCode();
	public static final String esIMgetMessageSelectorString = "getMessageSelector";
	public static final int esIMgetMessageSelectorHash;
	public static final String esIMreceiveString = "receive";
	public static final int esIMreceiveHash;
	public static final String esIMreceiveNoWaitString = "receiveNoWait";
	public static final int esIMreceiveNoWaitHash;

		static {
			// Runs before the next block, since static blocks execute in written order after the
			// sets above are created.
			esInstanceMethodParams.add(esIMcloseString);
		}

		static{
			esIMgetMessageSelectorHash = esIMgetMessageSelectorString.hashCode();
			esInstanceMethodParams.add(esIMgetMessageSelectorString);
			esIMreceiveHash = esIMreceiveString.hashCode();
			esInstanceMethodParams.add(esIMreceiveString);
			// A HashSet ignores an element it already holds, so this repeat add leaves the set at
			// four names.
			esInstanceMethodParams.add(esIMreceiveString);
			esIMreceiveNoWaitHash = esIMreceiveNoWaitString.hashCode();
			esInstanceMethodParams.add(esIMreceiveNoWaitString);
		}
	
	//-----------------------------------------------------------------------
	//			END memory access

}
