/*
 * Gives a Definition subtype a type name, an XML tag and a table of twenty-four callable names.
 * The names are getters and setters such as getWork, setPriority, getSessionId, setActivityId and
 * getDescription. Each name is exposed both as a string constant with a precomputed hash and as an
 * entry in a lookup set. Node parsing, copying and element contents are empty here. Attribute and
 * element writing, reference search, equals and hashCode all defer to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTWorkflowMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTWorkflowMessage extends Definition implements 		IGTWorkflowMessage
{


	private static final String esClassname ="GTWorkflowMessage";


public GTWorkflowMessage (){}


/**
 * Both arguments are ignored, and the implicit Definition no-arg constructor runs, so the result
 * matches new GTWorkflowMessage().
 */
public GTWorkflowMessage(Node node, Converter converter) 
{
}


public String getTypeName() 
{
	return "GTWorkflowMessage";
}


public void copyFrom(Object _source) 
{
}


/**
 * copyFrom has an empty body, so the clone holds only what the no-arg constructor sets.
 */
public GTWorkflowMessage cloneShallow() 
{
	GTWorkflowMessage _result = new GTWorkflowMessage();
	_result.copyFrom(this);
	return _result;
}


protected void addAttributes(StringBuffer _buf) 
{
	super.addAttributes(_buf);
}


/**
 * Definition always receives false here, whatever localeWritten the caller passes.
 */
protected void addElements(StringBuffer _buf, boolean localeWritten) 
{
	super.addElements(_buf,false);
}


/**
 * The element is returned empty and with no parent in _doc, because getElementContents adds
 * nothing. The caller has to attach it.
 */
public Node getElementNode(Document _doc) 
{
	Element _element = _doc.createElement("GTWorkflowMessage");
	getElementContents(_doc, _element);
	return _element;
}


protected void getElementContents(Document _doc, Element _element)
{
}


/**
 * Results from super are copied into a new list, so changes made by the caller do not reach the
 * list super returned. A null from super would make addAll throw NullPointerException.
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
 * The private esClassMethodParams set receives no entries, so this always returns whatever
 * super.esHasClassMethod answers.
 */
public boolean esHasClassMethod(String _methodname) 
{
	return esClassMethodParams.contains(_methodname) || super.esHasClassMethod(_methodname);
}


private static final Set esInstanceMethodParams = new HashSet();
public static final String esIMgetActivityNameString = "getActivityName";
/**
 * Each of the twenty-four esIM names declared below is in the set, so any of them returns true
 * without consulting super. For example, "getExpiry" matches, while "getexpiry" does not, because
 * HashSet lookup uses exact, case-sensitive String equality, so that name falls through to super.
 */
public boolean esHasInstanceMethod(String _methodname) 
{
	return esInstanceMethodParams.contains(_methodname) || super.esHasInstanceMethod(_methodname);
}
/**
 * Every Hash constant is computed with String.hashCode when the class loads and is stable across
 * JVMs. Since each is a method result rather than a constant expression, none can be a switch case
 * label.
 */
public static final int esIMgetActivityNameHash = esIMgetActivityNameString.hashCode();
public static final String esIMgetWorkString = "getWork";
public static final int esIMgetWorkHash = esIMgetWorkString.hashCode();
public static final String esIMgetMessageIdString = "getMessageId";
public static final int esIMgetMessageIdHash = esIMgetMessageIdString.hashCode();
public static final String esIMgetPriorityString = "getPriority";
public static final int esIMgetPriorityHash = esIMgetPriorityString.hashCode();
public static final String esIMgetExpiryString = "getExpiry";
public static final int esIMgetExpiryHash = esIMgetExpiryString.hashCode();
public static final String esIMgetSessionIdString = "getSessionId";
public static final int esIMgetSessionIdHash = esIMgetSessionIdString.hashCode();
public static final String esIMgetTargetString = "getTarget";
public static final int esIMgetTargetHash = esIMgetTargetString.hashCode();
public static final String esIMgetExcludesString = "getExcludes";
public static final int esIMgetExcludesHash = esIMgetExcludesString.hashCode();
public static final String esIMgetWorkflowNameString = "getWorkflowName";
public static final int esIMgetWorkflowNameHash = esIMgetWorkflowNameString.hashCode();
public static final String esIMsetWorkString = "setWork";
public static final int esIMsetWorkHash = esIMsetWorkString.hashCode();
public static final String esIMsetWorkflowNameString = "setWorkflowName";
public static final int esIMsetWorkflowNameHash = esIMsetWorkflowNameString.hashCode();
public static final String esIMgetRoleString = "getRole";
public static final int esIMgetRoleHash = esIMgetRoleString.hashCode();
public static final String esIMsetRoleString = "setRole";
public static final int esIMsetRoleHash = esIMsetRoleString.hashCode();
public static final String esIMsetActivityNameString = "setActivityName";
public static final int esIMsetActivityNameHash = esIMsetActivityNameString.hashCode();
public static final String esIMsetActivityIdString = "setActivityId";
public static final int esIMsetActivityIdHash = esIMsetActivityIdString.hashCode();
public static final String esIMgetActivityIdString = "getActivityId";
public static final int esIMgetActivityIdHash = esIMgetActivityIdString.hashCode();
public static final String esIMsetSessionIdString = "setSessionId";
public static final int esIMsetSessionIdHash = esIMsetSessionIdString.hashCode();
public static final String esIMsetPriorityString = "setPriority";
public static final int esIMsetPriorityHash = esIMsetPriorityString.hashCode();
public static final String esIMsetDescriptionString = "setDescription";
public static final int esIMsetDescriptionHash = esIMsetDescriptionString.hashCode();
public static final String esIMgetWorkflowLoadedString = "getWorkflowLoaded";
public static final int esIMgetWorkflowLoadedHash = esIMgetWorkflowLoadedString.hashCode();
public static final String esIMsetWorkflowLoadedString = "setWorkflowLoaded";
public static final int esIMsetWorkflowLoadedHash = esIMsetWorkflowLoadedString.hashCode();
public static final String esIMgetDescriptionString = "getDescription";
public static final int esIMgetDescriptionHash = esIMgetDescriptionString.hashCode();
public static final String esIMgetWorkTypeString = "getWorkType";
public static final int esIMgetWorkTypeHash = esIMgetWorkTypeString.hashCode();
public static final String esIMsetWorkTypeString = "setWorkType";
public static final int esIMsetWorkTypeHash = esIMsetWorkTypeString.hashCode();
/**
 * Static initialisers run in textual order, so the set and every name constant exist before this
 * block adds all twenty-four names.
 */
static
{
				esInstanceMethodParams.add(esIMgetActivityNameString);
			esInstanceMethodParams.add(esIMgetWorkString);
			esInstanceMethodParams.add(esIMgetMessageIdString);
			esInstanceMethodParams.add(esIMgetPriorityString);
			esInstanceMethodParams.add(esIMgetExpiryString);
			esInstanceMethodParams.add(esIMgetSessionIdString);
			esInstanceMethodParams.add(esIMgetTargetString);
			esInstanceMethodParams.add(esIMgetExcludesString);
			esInstanceMethodParams.add(esIMgetWorkflowNameString);
			esInstanceMethodParams.add(esIMsetWorkString);
			esInstanceMethodParams.add(esIMsetWorkflowNameString);
			esInstanceMethodParams.add(esIMgetRoleString);
			esInstanceMethodParams.add(esIMsetRoleString);
			esInstanceMethodParams.add(esIMsetActivityNameString);
			esInstanceMethodParams.add(esIMsetActivityIdString);
			esInstanceMethodParams.add(esIMgetActivityIdString);
			esInstanceMethodParams.add(esIMsetSessionIdString);
			esInstanceMethodParams.add(esIMsetPriorityString);
			esInstanceMethodParams.add(esIMsetDescriptionString);
			esInstanceMethodParams.add(esIMgetWorkflowLoadedString);
			esInstanceMethodParams.add(esIMsetWorkflowLoadedString);
			esInstanceMethodParams.add(esIMgetDescriptionString);
			esInstanceMethodParams.add(esIMgetWorkTypeString);
			esInstanceMethodParams.add(esIMsetWorkTypeString);
	}


}
