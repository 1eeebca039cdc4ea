/*
 * Gives a Definition subtype its type name, its XML tag and a lookup of three callable names:
 * setWindow, putForm and getWindow. Node parsing, copying and element contents do nothing here.
 * Attributes, elements, references, equality and hashing defer to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTWindow extends Definition implements 		IGTWindow
{


	private static final String esClassname ="GTWindow";


public GTWindow (){}


/**
 * Neither argument is read, so this builds the same object as the no-arg constructor.
 */
public GTWindow(Node node, Converter converter) 
{
}


public String getTypeName() 
{
	return "GTWindow";
}


public void copyFrom(Object _source) 
{
}


/**
 * copyFrom is empty, so the clone carries only no-arg constructor state.
 */
public GTWindow cloneShallow() 
{
	GTWindow _result = new GTWindow();
	_result.copyFrom(this);
	return _result;
}


protected void addAttributes(StringBuffer _buf) 
{
	super.addAttributes(_buf);
}


/**
 * localeWritten is dropped, and false is always passed to Definition.
 */
protected void addElements(StringBuffer _buf, boolean localeWritten) 
{
	super.addElements(_buf,false);
}


/**
 * The element comes back with no parent in _doc and empty, because getElementContents adds
 * nothing.
 */
public Node getElementNode(Document _doc) 
{
	Element _element = _doc.createElement("GTWindow");
	getElementContents(_doc, _element);
	return _element;
}


protected void getElementContents(Document _doc, Element _element)
{
}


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
public boolean esHasClassMethod(String _methodname) 
{
	return esClassMethodParams.contains(_methodname) || super.esHasClassMethod(_methodname);
}


private static final Set esInstanceMethodParams = new HashSet();
public static final String esIFwindowString = "window";
/**
 * For example, "putForm" is found in the local set, while "window" is only a constant here, so its
 * answer rests on super.esHasInstanceMethod.
 */
public boolean esHasInstanceMethod(String _methodname) 
{
	return esInstanceMethodParams.contains(_methodname) || super.esHasInstanceMethod(_methodname);
}
public static final int esIFwindowHash = esIFwindowString.hashCode();
public static final String esIMsetWindowString = "setWindow";
public static final int esIMsetWindowHash = esIMsetWindowString.hashCode();
public static final String esIMputFormString = "putForm";
public static final int esIMputFormHash = esIMputFormString.hashCode();
public static final String esIMgetWindowString = "getWindow";
public static final int esIMgetWindowHash = esIMgetWindowString.hashCode();
/**
 * The set is filled once at class load, before any instance can call esHasInstanceMethod.
 */
static
{
				esInstanceMethodParams.add(esIMsetWindowString);
			esInstanceMethodParams.add(esIMputFormString);
			esInstanceMethodParams.add(esIMgetWindowString);
	}


}
