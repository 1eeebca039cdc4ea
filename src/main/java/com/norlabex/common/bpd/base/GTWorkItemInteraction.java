/*
 * Extends GTInteraction with its own type name, its XML tag and a set of twelve callable names,
 * among them send, accept, suspend and submit. Unlike its Definition-based siblings, its node
 * constructor, copyFrom and getElementContents all pass through to GTInteraction, so parsing,
 * copying and element contents come from the parent. The class adds no instance state of its own.
 * equals and hashCode both defer to the parent, which keeps the two consistent with each other.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTWorkItemInteraction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTWorkItemInteraction extends GTInteraction implements 		IGTWorkItemInteraction
{


	private static final String esClassname ="GTWorkItemInteraction";


public GTWorkItemInteraction (){}


/**
 * All reading of the node and converter is left to GTInteraction.
 */
public GTWorkItemInteraction(Node node, Converter converter) 
{
	super(node, converter);
}


public String getTypeName() 
{
	return "GTWorkItemInteraction";
}


public void copyFrom(Object _source) 
{
	super.copyFrom(_source);
}


/**
 * copyFrom defers to GTInteraction.copyFrom, so the clone receives whatever that parent copies
 * from this. This class has no fields of its own to add.
 */
public GTWorkItemInteraction cloneShallow() 
{
	GTWorkItemInteraction _result = new GTWorkItemInteraction();
	_result.copyFrom(this);
	return _result;
}


protected void addAttributes(StringBuffer _buf) 
{
	super.addAttributes(_buf);
}


protected void addElements(StringBuffer _buf, boolean localeWritten) 
{
	// false is passed regardless of localeWritten.
	super.addElements(_buf,false);
}


/**
 * The element is created with no parent in _doc under the tag GTWorkItemInteraction, and
 * GTInteraction's contents are then added through getElementContents. The caller has to attach the
 * result.
 */
public Node getElementNode(Document _doc) 
{
	Element _element = _doc.createElement("GTWorkItemInteraction");
	getElementContents(_doc, _element);
	return _element;
}


protected void getElementContents(Document _doc, Element _element)
{
	super.getElementContents(_doc, _element);
}


/**
 * Copying into a fresh ArrayList means edits to the returned list stay separate from the list
 * super returned. A null from super would make addAll throw NullPointerException.
 */
public List<IReference> findReferences(ISearchCriterion _sc, IAnalyserFactory _af, String _location, String _objectType) 
{
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(_sc, _af, _location, _objectType));
	return _results;
}


public boolean equals(Object _obj)
{
	return super.equals(_obj);
}


public int hashCode() 
{
	return super.hashCode();
}


public static String getESClassname()
{
	return esClassname;
}


private static final Set esClassMethodParams = new HashSet();
/**
 * esClassMethodParams is never filled here, so class-method answers always come from
 * GTInteraction's lookup.
 */
public boolean esHasClassMethod(String _methodname) 
{
	return esClassMethodParams.contains(_methodname) || super.esHasClassMethod(_methodname);
}


private static final Set esInstanceMethodParams = new HashSet();
public static final String esIFworkflowMessageString = "workflowMessage";
/**
 * "accept" is in the local set, so the answer is true without asking super. "workflowMessage" is
 * only a constant and is not in the set, so its answer rests on super.esHasInstanceMethod.
 */
public boolean esHasInstanceMethod(String _methodname) 
{
	return esInstanceMethodParams.contains(_methodname) || super.esHasInstanceMethod(_methodname);
}
/**
 * Hashes are computed at class load through String.hashCode. Because they are not compile-time
 * constants, they cannot serve as switch case labels.
 */
public static final int esIFworkflowMessageHash = esIFworkflowMessageString.hashCode();
public static final String esIFworkItemContentString = "workItemContent";
public static final int esIFworkItemContentHash = esIFworkItemContentString.hashCode();
public static final String esIMsendString = "send";
public static final int esIMsendHash = esIMsendString.hashCode();
public static final String esIMreassignString = "reassign";
public static final int esIMreassignHash = esIMreassignString.hashCode();
public static final String esIMacceptString = "accept";
public static final int esIMacceptHash = esIMacceptString.hashCode();
public static final String esIMrestoreString = "restore";
public static final int esIMrestoreHash = esIMrestoreString.hashCode();
public static final String esIMrescheduleString = "reschedule";
public static final int esIMrescheduleHash = esIMrescheduleString.hashCode();
public static final String esIMremoveString = "remove";
public static final int esIMremoveHash = esIMremoveString.hashCode();
public static final String esIMsuspendString = "suspend";
public static final int esIMsuspendHash = esIMsuspendString.hashCode();
public static final String esIMpendString = "pend";
public static final int esIMpendHash = esIMpendString.hashCode();
public static final String esIMsubmitString = "submit";
public static final int esIMsubmitHash = esIMsubmitString.hashCode();
public static final String esIMgetQueueNameString = "getQueueName";
public static final int esIMgetQueueNameHash = esIMgetQueueNameString.hashCode();
public static final String esIMsetQueueNameString = "setQueueName";
public static final int esIMsetQueueNameHash = esIMsetQueueNameString.hashCode();
public static final String esIMsetWorkItemContentString = "setWorkItemContent";
public static final int esIMsetWorkItemContentHash = esIMsetWorkItemContentString.hashCode();
/**
 * This runs once when the class loads, after esInstanceMethodParams has been created above. It
 * adds every esIM name but neither of the two esIF names.
 */
static
{
				esInstanceMethodParams.add(esIMsendString);
			esInstanceMethodParams.add(esIMreassignString);
			esInstanceMethodParams.add(esIMacceptString);
			esInstanceMethodParams.add(esIMrestoreString);
			esInstanceMethodParams.add(esIMrescheduleString);
			esInstanceMethodParams.add(esIMremoveString);
			esInstanceMethodParams.add(esIMsuspendString);
			esInstanceMethodParams.add(esIMpendString);
			esInstanceMethodParams.add(esIMsubmitString);
			esInstanceMethodParams.add(esIMgetQueueNameString);
			esInstanceMethodParams.add(esIMsetQueueNameString);
			esInstanceMethodParams.add(esIMsetWorkItemContentString);
	}


}
