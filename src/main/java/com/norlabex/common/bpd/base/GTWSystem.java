/*
 * Gives a Definition subtype its own type name, its XML tag and a lookup of callable names. Data
 * handling, serialisation and reference search are left to Definition. The two static sets are
 * built once when the class loads and are shared by every instance. esHasInstanceMethod checks its
 * own set first and then asks the superclass, so a name counts as known if any class up the chain
 * lists it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTWSystem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTWSystem extends Definition implements 		IGTWSystem
{


	private static final String esClassname ="GTWSystem";


public GTWSystem (){}


/**
 * Neither argument is read, and the implicit no-arg Definition constructor runs, so building from
 * a node gives the same state as the plain constructor.
 */
public GTWSystem(Node node, Converter converter) 
{
}


public String getTypeName() 
{
	return "GTWSystem";
}


public void copyFrom(Object _source) 
{
}


/**
 * copyFrom has an empty body, so the returned instance holds only what the no-arg constructor
 * sets; nothing is read from this.
 */
public GTWSystem cloneShallow() 
{
	GTWSystem _result = new GTWSystem();
	_result.copyFrom(this);
	return _result;
}


protected void addAttributes(StringBuffer _buf) 
{
	super.addAttributes(_buf);
}


/**
 * false is passed whatever the caller asks.
 */
protected void addElements(StringBuffer _buf, boolean localeWritten) 
{
	super.addElements(_buf,false);
}


/**
 * createElement returns a node with no parent in _doc, so the caller has to attach it. Because
 * getElementContents is empty, the element has the tag GTWSystem and no children or attributes.
 */
public Node getElementNode(Document _doc) 
{
	Element _element = _doc.createElement("GTWSystem");
	getElementContents(_doc, _element);
	return _element;
}


protected void getElementContents(Document _doc, Element _element)
{
}


/**
 * The superclass results are copied into a new list, so changing the returned list does not touch
 * the one super returned. A null from super would make addAll throw NullPointerException.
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
 * esClassMethodParams is private and nothing is added to it here, so the answer always comes from
 * super.esHasClassMethod.
 */
public boolean esHasClassMethod(String _methodname) 
{
	return esClassMethodParams.contains(_methodname) || super.esHasClassMethod(_methodname);
}


/**
 * Static initialisers run in source order, so this set already exists when the static block at the
 * end of the class adds to it.
 */
private static final Set esInstanceMethodParams = new HashSet();
public static final String esCFSESSION_IDString = "SESSION_ID";
public boolean esHasInstanceMethod(String _methodname) 
{
	return esInstanceMethodParams.contains(_methodname) || super.esHasInstanceMethod(_methodname);
}
/**
 * Each hash is computed once at class load with String.hashCode, which Java defines exactly, so
 * the values match on every JVM. They come from a method call, so they are not constant
 * expressions and cannot be case labels in a switch.
 */
public static final int esCFSESSION_IDHash = esCFSESSION_IDString.hashCode();
public static final String esCFSESSION_STATUSString = "SESSION_STATUS";
public static final int esCFSESSION_STATUSHash = esCFSESSION_STATUSString.hashCode();
public static final String esCFWORKFLOW_NAMEString = "WORKFLOW_NAME";
public static final int esCFWORKFLOW_NAMEHash = esCFWORKFLOW_NAMEString.hashCode();
public static final String esCFWORKFLOW_LOADED_TIMEString = "WORKFLOW_LOADED_TIME";
public static final int esCFWORKFLOW_LOADED_TIMEHash = esCFWORKFLOW_LOADED_TIMEString.hashCode();
public static final String esCFACTIVITY_IDString = "ACTIVITY_ID";
public static final int esCFACTIVITY_IDHash = esCFACTIVITY_IDString.hashCode();
public static final String esCFACTIVITY_TYPEString = "ACTIVITY_TYPE";
public static final int esCFACTIVITY_TYPEHash = esCFACTIVITY_TYPEString.hashCode();
public static final String esCFACTIVITY_SCHEDULEDString = "ACTIVITY_SCHEDULED";
public static final int esCFACTIVITY_SCHEDULEDHash = esCFACTIVITY_SCHEDULEDString.hashCode();
public static final String esCFACTIVITY_TIMEOUTString = "ACTIVITY_TIMEOUT";
public static final int esCFACTIVITY_TIMEOUTHash = esCFACTIVITY_TIMEOUTString.hashCode();
public static final String esCFACTIVITY_START_TIMEString = "ACTIVITY_START_TIME";
public static final int esCFACTIVITY_START_TIMEHash = esCFACTIVITY_START_TIMEString.hashCode();
public static final String esCFACTIVITY_STATUSString = "ACTIVITY_STATUS";
public static final int esCFACTIVITY_STATUSHash = esCFACTIVITY_STATUSString.hashCode();
public static final String esCFACTIVITY_INFOString = "ACTIVITY_INFO";
public static final int esCFACTIVITY_INFOHash = esCFACTIVITY_INFOString.hashCode();
public static final String esCFACTIVITY_NAMEString = "ACTIVITY_NAME";
public static final int esCFACTIVITY_NAMEHash = esCFACTIVITY_NAMEString.hashCode();
public static final String esCFACTIVITY_CHILD_SESSION_IDString = "ACTIVITY_CHILD_SESSION_ID";
public static final int esCFACTIVITY_CHILD_SESSION_IDHash = esCFACTIVITY_CHILD_SESSION_IDString.hashCode();
public static final String esIMgetPropertyString = "getProperty";
public static final int esIMgetPropertyHash = esIMgetPropertyString.hashCode();
/**
 * Only getProperty enters the lookup set. The esCF names above exist only as constants, so
 * esHasInstanceMethod does not report them unless a superclass does.
 */
static
{
				esInstanceMethodParams.add(esIMgetPropertyString);
	}


}
