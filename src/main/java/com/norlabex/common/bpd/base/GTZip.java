/*
 * Describes a zip definition for the scripting layer, answering which class-method and
 * instance-method names it supports from static name sets and falling back to Definition for any
 * others. It holds no fields of its own: the node constructor and copyFrom do nothing, and
 * getElementContents adds nothing to the element it is given.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTZip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTZip extends Definition implements IGTZip
{
	/**
	 * Returned by the static getESClassname, so callers can get the scripting class name without
	 * an instance.
	 */
	private static final String esClassname = "GTZip";
	
	public static String getESClassname()
	{
		return esClassname;
	}

  public GTZip()
  {
  }

  /**
   * Reads nothing from the node and runs only Definition's no-arg constructor, so an object read
   * from XML matches one made with new GTZip().
   */
  public GTZip(Node fromNode, Converter converter)
  {
  }

    public String getTypeName()
    {
        return("GTZip");
    }

    private static final Set esClassMethodParams = new HashSet();

    /**
     *  @return  true if the zip class has a
     *           java-like class method with this name
     */
    public boolean esHasClassMethod(String methodName)
    {
      // Looks first in this class's name set, then asks the superclass, so names that Definition
      // supports stay visible here.
      return(esClassMethodParams.contains(methodName)
             || super.esHasClassMethod(methodName));
    }
    
    /**
     * Nothing is ever added to this set, so esHasInstanceMethod answers only through the
     * superclass.
     */
    private static final Set esInstanceMethodParams = new HashSet();
    
	public static final String esCMzipString = "zip";
	/**
	 * The String.hashCode of the method name, worked out once at class load.
	 */
	public static final int esCMzipHash = esCMzipString.hashCode();

	public static final String esCMcreateJarFromDirectoryString =
    "createJarFromDirectory";
	public static final int esCMcreateJarFromDirectoryHash =
    esCMcreateJarFromDirectoryString.hashCode();
	/**
	 * Static blocks run in the order they appear at class load. Together the two blocks put "zip",
	 * "createJarFromDirectory" and "deflateJarToDirectory" in the class-method set, whichever
	 * block adds which.
	 */
	static
	{
		esClassMethodParams.add(esCMzipString);
  }
	public static final String esCMdeflateJarToDirectoryString =
    "deflateJarToDirectory";
	public static final int esCMdeflateJarToDirectoryHash =
    esCMdeflateJarToDirectoryString.hashCode();
	static
	{
		esClassMethodParams.add(esCMcreateJarFromDirectoryString);
		esClassMethodParams.add(esCMdeflateJarToDirectoryString);
	}

  
    /**
     *  @return  true if the zip class has a
     *           java-like instance method with this name
     */
    public boolean esHasInstanceMethod(String methodName)
    {
      return(esInstanceMethodParams.contains(methodName)
             || super.esHasInstanceMethod(methodName));
    }

    
    public void copyFrom(Object obj)
    {
	    // todo: should we copy the parent's attributes into
	    //  this object's?
    }
    
    
    /**
     * Because copyFrom is empty, this returns a new GTZip in its default state, carrying nothing
     * over from this object.
     */
    public GTZip cloneShallow()
    {
        GTZip newOb = new GTZip();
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
      Element n = doc.createElement("GTZip");
      getElementContents(doc, n);
      return n;
    }

    /**
     * Adds nothing and does not call the superclass, so the "GTZip" element from getElementNode
     * has no attributes or children.
     */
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
