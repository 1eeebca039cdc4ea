/*
 * Definition subtype for the built-in GTSoapParser script type, declaring toSoap and fromSoap as
 * class methods and no instance methods. A static block loads those names into
 * esClassMethodParams, and esHasClassMethod answers true for them before deferring to Definition.
 * Serialisation writes a bare GTSoapParser element or the superclass's string content, and
 * reference searches return only the superclass results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTSoapParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Built-in GTSoapParser type: a definition with no fields of its own, and the class methods its static procedures list.
 */
public class GTSoapParser extends Definition implements IGTSoapParser
{
	/**
	 * Script-side class name returned by getESClassname.
	 */
	private static final String esClassname = "GTSoapParser";
	
	public static String getESClassname()
	{
		return esClassname;
	}

  public GTSoapParser()
  {
  }

  /**
   * Reads nothing from the node, leaving the same state as the no-argument constructor.
   */
  public GTSoapParser(Node fromNode, Converter converter)
  {
  }

    public String getTypeName()
    {
        return("GTSoapParser");
    }

    private static final Set esClassMethodParams = new HashSet();

    /**
     * For example "toSoap" is found in this class's set, while any name not listed falls through
     * to the superclass check.
     */
    public boolean esHasClassMethod(String methodName)
    {
      return(esClassMethodParams.contains(methodName)
             || super.esHasClassMethod(methodName));
    }
    
    private static final Set esInstanceMethodParams = new HashSet();

	public static final String esCMtoSoapString = "toSoap";
	/**
	 * String.hashCode of the method name, computed once at class load.
	 */
	public static final int esCMtoSoapHash = esCMtoSoapString.hashCode();

	public static final String esCMfromSoapString = "fromSoap";
	public static final int esCMfromSoapHash = esCMfromSoapString.hashCode();
	/**
	 * Must stay below the esClassMethodParams declaration: static initialisers run in source
	 * order, so the set would still be null here otherwise.
	 */
	static
	{
		esClassMethodParams.add(esCMtoSoapString);
		esClassMethodParams.add(esCMfromSoapString);
	}


    /**
     * esInstanceMethodParams is never filled, so instance method lookups rest wholly on
     * Definition.
     */
    public boolean esHasInstanceMethod(String methodName)
    {
      return(esInstanceMethodParams.contains(methodName)
             || super.esHasInstanceMethod(methodName));
    }

    
    public void copyFrom(Object obj)
    {
    }
    
    
    public GTSoapParser cloneShallow()
    {
        GTSoapParser newOb = new GTSoapParser();
        newOb.copyFrom(this);
        return newOb;
    }

    protected void addAttributes(StringBuffer ret)
    {
       super.addAttributes(ret);
    }

    protected void addElements(StringBuffer ret, boolean localeWritten)
    {
        super.addElements(ret, false); // don't process locales here
    }
    
    public Node getElementNode(Document doc)
    {
      Element n = doc.createElement("GTSoapParser");
      getElementContents(doc, n);
      return n;
    }

    protected void getElementContents(Document doc, Element n)
    {
    }

public List<IReference> findReferences(ISearchCriterion searchCriterion,
                                       IAnalyserFactory anAnalyserFactory,
                                       String location, String searchType) {
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(searchCriterion, anAnalyserFactory, location, searchType));
	return _results;
}

   public boolean equals(Object ob)
  {
    return super.equals(ob);
  }

  public int hashCode()
  {
    return super.hashCode();
  }
}
