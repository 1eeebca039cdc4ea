/*
 * Holds a glossary: a type definition plus an ordered array of GlossaryDefinition entries. The
 * node constructor converts each child element through the Converter, caches the result against
 * that node, and keeps only children that come back as GlossaryDefinition. addDefinition and
 * removeDefinition replace the array rather than changing it in place. Serialisation, element
 * output and reference search walk it in order, after the superclass's part.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGlossary;
import com.norlabex.common.bpd.interfaces.IGlossaryDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Glossary extends TypeDefinition implements IGlossary
{
	/**
	 * Stays null after the no-arg constructor until it is set. getNumberDefinitions then returns
	 * 0, and getElementContents and findReferences skip the loop.
	 */
	private GlossaryDefinition definitions[];

  public Glossary()
  {
  }

  public Glossary(Node fromNode, Converter converter)
  {
    super(fromNode, converter);

	  Vector v_definitions = new Vector();
	  // Starts from an empty array, so a glossary read from XML never has a null list.
	  // findReferences still checks for null, since the no-arg constructor leaves it unset.
	  definitions = new GlossaryDefinition[0];
	  
	  for (Node prop = fromNode.getFirstChild();
	       prop != null;
	       prop = prop.getNextSibling())
	  {
		  String propName = prop.getNodeName();

		  // Skips locale children and DOM nodes whose names start with '#', such as "#text" and
		  // "#comment".
		  if (propName.endsWith("_loc") || (propName.charAt(0) == '#'))
		  {
			  continue;
		  } 
	    // A cached conversion for this node is reused, so each element is converted at most once
	    // through this path.
	    Object propObj = getConverted(prop);
	    if (propObj == null)
      {
        propObj = converter.elementToObject(propName,prop);
        putConverted(prop,propObj);
      }
	    // The nested-class lookup under the "Glossary$" prefix runs only when the plain conversion
	    // returned null. A non-null result that is not a Definition is kept as it is.
	    if (propObj == null || !(propObj instanceof Definition))
	    {
		    propName = "Glossary$" + propName;
        if (propObj == null)
        {
          propObj = converter.elementToNestedObject(this,
                                                    Glossary.class,
                                                    propName, prop);
          putConverted(prop, propObj);
        }
	    }

	    // Only GlossaryDefinition results are collected; any other converted child is dropped.
	    if (propObj instanceof GlossaryDefinition)
	    {
		    v_definitions.addElement(propObj);
		    continue;
	    }
	  }

	  //create the array of definition objects
	  definitions = (GlossaryDefinition[])v_definitions.toArray(definitions);
    }

    public String getTypeName()
    {
        return("Glossary");
    }

  public void copyFrom(Object obj)
  {
	  super.copyFrom(obj);

	  Glossary other = (Glossary)obj;

	  // The array reference is shared, so setDefinition on either object changes both.
	  // addDefinition and removeDefinition give the caller a new array and end the sharing.
	  definitions = other.definitions;
  }
  
  public Glossary cloneShallow()
    {
        Glossary newOb = new Glossary();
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
        // The superclass's elements are written first, then each definition in array order.
        addArrayOfElements(ret, definitions);
    }

    public Node getElementNode(Document doc)
    {
      Element n = doc.createElement("Glossary");
      getElementContents(doc, n);
      return n;
    }

    protected void getElementContents(Document doc, Element n)
    {
      super.getElementContents(doc, n);

    if (definitions != null)
    {
      for (int i = 0; i < definitions.length; i++)
      {
        n.appendChild(definitions[i].getElementNode(doc));
      }
    }
  }
    
public List<IReference> findReferences(ISearchCriterion searchCriterion,
                                  IAnalyserFactory anAnalyserFactory,
                                  String location, String searchType) {
List<IReference> _results = new ArrayList<IReference>();
_results.addAll(super.findReferences(searchCriterion, anAnalyserFactory, location, searchType));
	// Each entry is searched with the location extended by ".definitions".
	for (int definitionsIdx = 0; definitions != null && definitionsIdx < definitions.length; definitionsIdx++) {
		addToResults(searchCriterion, anAnalyserFactory, _results, definitions[definitionsIdx], location + ".definitions", searchType);
	}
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


	public GlossaryDefinition[] getDefinitions()
	{
		return definitions;
	}
    
	public void setDefinitions(GlossaryDefinition[] definitions)
	{
		this.definitions = definitions;
	}
        
    public IGlossaryDefinition[] getIDefinitions()
    {
    return getDefinitions();
    }

	    
	/**
	 * Every slot starts as null until setDefinition fills it.
	 */
	public GlossaryDefinition[] newDefinitions(int n)
	{
		definitions = new GlossaryDefinition[n];
    return definitions;
	}
    
	/**
	 * Copies into an array one longer and puts the new entry last. Example: two entries become
	 * three, with the argument at index 2. A null array gives a one-element array.
	 */
	public void addDefinition(GlossaryDefinition definitions)
	{
	GlossaryDefinition newA[];
      
	  if (this.definitions == null)
	  {
			newA = new GlossaryDefinition[1];
	  }
	  else
	  {
			newA = new GlossaryDefinition[this.definitions.length + 1];
			System.arraycopy(this.definitions, 0, newA, 0, this.definitions.length);
	  }
    
	  this.definitions = newA;
	  this.definitions[this.definitions.length-1] = definitions;
	}
    
	public GlossaryDefinition getDefinition(int i)
	{
		return definitions[i];
	}
        
    public IGlossaryDefinition getIDefinition(int i)
    {
    return getDefinition(i);
    }

	public void removeDefinition(GlossaryDefinition definitions)
	{
	// Vector.remove takes out only the first element equal to the argument, using equals. If
	// nothing matches, the array is rebuilt with the same entries.
	Vector v_definitions = new Vector();

		  //add the old definition objects to the vector
	  if (this.definitions != null)
	  {
			for (int i = 0; i < this.definitions.length; i++)
				v_definitions.addElement(this.definitions[i]);
	  }

		  //remove the old definition objects from the vector
	  v_definitions.remove(definitions);

		  //create the definition arrays
	  this.definitions = new GlossaryDefinition[0];
	  this.definitions = (GlossaryDefinition[])v_definitions.toArray(this.definitions);
  }

	public void setDefinition(int i, GlossaryDefinition definitions)
	{
		this.definitions[i] = definitions;
	}
    
	public int getNumberDefinitions()
	{
		// Reports 0 for a null array instead of throwing.
		return ((definitions != null) ? definitions.length : 0);
	}
}
