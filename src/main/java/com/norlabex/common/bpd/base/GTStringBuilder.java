/*
 * Definition subtype for the built-in GTStringBuilder script type, with no script methods
 * registered at this level. Class and instance method checks pass through empty sets to
 * Definition. Serialisation emits an empty GTStringBuilder element or the superclass's string
 * content, and reference searching returns the superclass results copied into a new list.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTStringBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Built-in GTStringBuilder type: a definition with no fields of its own.
 */
public class GTStringBuilder extends Definition implements IGTStringBuilder
{
	/**
	 * Script-side name of the type, exposed by getESClassname.
	 */
	private static final String esClassname = "GTStringBuilder";
	
	public static String getESClassname()
	{
		return esClassname;
	}

  public GTStringBuilder()
  {
  }

  /**
   * The node and converter are not read, so the object matches one from the no-argument
   * constructor.
   */
  public GTStringBuilder(Node fromNode, Converter converter)
  {
  }

    public String getTypeName()
    {
        return("GTStringBuilder");
    }

    /**
     * Empty, so every class method name is decided by Definition.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String methodName)
    {
      return(esClassMethodParams.contains(methodName)
             || super.esHasClassMethod(methodName));
    }
    
    private static final Set esInstanceMethodParams = new HashSet();


    public boolean esHasInstanceMethod(String methodName)
    {
      return(esInstanceMethodParams.contains(methodName)
             || super.esHasInstanceMethod(methodName));
    }

    
    public void copyFrom(Object obj)
    {
    }
    
    
    /**
     * Produces a default GTStringBuilder run through copyFrom.
     */
    public GTStringBuilder cloneShallow()
    {
        GTStringBuilder newOb = new GTStringBuilder();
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
    
    /**
     * The created element gets no attributes or children here, because getElementContents is
     * empty.
     */
    public Node getElementNode(Document doc)
    {
      Element n = doc.createElement("GTStringBuilder");
      getElementContents(doc, n);
      return n;
    }

    protected void getElementContents(Document doc, Element n)
    {
    }

/**
 * No references are added beyond those the superclass finds.
 */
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
