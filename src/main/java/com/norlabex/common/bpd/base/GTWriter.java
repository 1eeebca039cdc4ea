/*
 * Gives a Definition subtype its type name, its XML tag and a single callable name, append.
 * Parsing, copying and element contents do nothing here, and everything else defers to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTWriter extends Definition implements 		IGTWriter
{


	private static final String esClassname ="GTWriter";


public GTWriter (){}


/**
 * The node and converter are never read, so this matches the no-arg constructor.
 */
public GTWriter(Node node, Converter converter) 
{
}


public String getTypeName() 
{
	return "GTWriter";
}


public void copyFrom(Object _source) 
{
}


/**
 * copyFrom is empty, so the clone holds only no-arg constructor state.
 */
public GTWriter cloneShallow() 
{
	GTWriter _result = new GTWriter();
	_result.copyFrom(this);
	return _result;
}


protected void addAttributes(StringBuffer _buf) 
{
	super.addAttributes(_buf);
}


/**
 * false replaces the caller's localeWritten on every call.
 */
protected void addElements(StringBuffer _buf, boolean localeWritten) 
{
	super.addElements(_buf,false);
}


/**
 * The element has the tag GTWriter, no content, and no parent in _doc until the caller attaches
 * it.
 */
public Node getElementNode(Document _doc) 
{
	Element _element = _doc.createElement("GTWriter");
	getElementContents(_doc, _element);
	return _element;
}


protected void getElementContents(Document _doc, Element _element)
{
}


/**
 * A fresh ArrayList holds super's results, so the caller can modify it freely. A null from super
 * would make addAll throw NullPointerException.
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
 * Nothing is ever added to esClassMethodParams here, so the result always comes from super.
 */
public boolean esHasClassMethod(String _methodname) 
{
	return esClassMethodParams.contains(_methodname) || super.esHasClassMethod(_methodname);
}


private static final Set esInstanceMethodParams = new HashSet();
public static final String esIMappendString = "append";
/**
 * "append" returns true from the local set, and any other name is decided by
 * super.esHasInstanceMethod.
 */
public boolean esHasInstanceMethod(String _methodname) 
{
	return esInstanceMethodParams.contains(_methodname) || super.esHasInstanceMethod(_methodname);
}
public static final int esIMappendHash = esIMappendString.hashCode();
/**
 * This runs once at class load, after the set and esIMappendString above have been initialised.
 */
static
{
				esInstanceMethodParams.add(esIMappendString);
	}


}
