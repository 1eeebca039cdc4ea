/*
 * Models a style table as a TypeDefinition holding an ordered array of StyleDefinitions plus a map
 * kept beside it. The DOM constructor gathers every child that converts to a StyleDefinition into
 * the array. The array then drives addElements, getElementContents and findReferences, and is
 * edited through the add, remove, set and new methods, which replace it or write into it directly.
 * initialiseDefinition runs the superclass step and then a StyleTableInitialiser shared by all
 * instances. The map is only set through its setter or copyFrom, and nothing in this class
 * refreshes it when the array changes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.StyleTableInitialiser;
import com.norlabex.common.bpd.interfaces.IStyleDefinition;
import com.norlabex.common.bpd.interfaces.IStyleTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StyleTable extends TypeDefinition implements IStyleTable
{
  public StyleTable()
  {
  }

  public StyleTable(Node node, Converter converter)
  {
    super(node, converter);
    // Definitions are collected in document order into a Vector and turned into an array once the
    // walk ends.
    Vector styleDefinitionsV = new Vector();
    // Starting from a zero-length array makes toArray return a properly typed StyleDefinition
    // array; with no matching children the empty array itself remains.
    styleDefinitions = new com.norlabex.common.bpd.base.StyleDefinition[0];
    for(Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
    {
      String nodeName = childNode.getNodeName();
      if(nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
        continue;
      Object nodeObject = getConverted(childNode);
      if(nodeObject == null)
      {
        nodeObject = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, nodeObject);
      }
      // An unconverted child named Row is retried as a nested type named StyleTable$Row.
      if((nodeObject == null) || !(nodeObject instanceof Definition))
      {
        nodeName = "StyleTable$" + nodeName;
        if(nodeObject == null)
        {
          nodeObject = converter.elementToNestedObject(this, StyleTable.class, nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
      }
      if(nodeObject instanceof StyleDefinition)
      {
        styleDefinitionsV.addElement(nodeObject);
      }
    }
    styleDefinitions = (com.norlabex.common.bpd.base.StyleDefinition[])styleDefinitionsV.toArray(styleDefinitions);
  }

  public String getTypeName()
  {
    return "StyleTable";
  }

  public void copyFrom(Object object)
  {
    // This is a shallow copy: the array and map are shared with the source, so
    // setStyleDefinition(n, ...) on a clone also changes the original, whereas add and remove
    // replace the array and leave the source alone.
    super.copyFrom(object);
    StyleTable sourceObject = (StyleTable)object;
    styleDefinitions = sourceObject.styleDefinitions;
    styleDefinitionMap = sourceObject.styleDefinitionMap;
  }

    public StyleTable cloneShallow()
  {
    StyleTable copiedObject = new StyleTable();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
    addArrayOfElements(buffer, styleDefinitions);
  }

  private static Initialiser initialiser = new StyleTableInitialiser();

  protected void initialiseDefinition() throws InitialisationException
  {
    // Returns at once on an already initialised table, skipping both the superclass step and the
    // shared initialiser.
    if(initialised)
      return;
    super.initialiseDefinition();
    initialiser.initialise(this);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("StyleTable");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    if(styleDefinitions != null)
    {
      for(int i = 0; i < styleDefinitions.length; i++)
      {
        element.appendChild(styleDefinitions[i].getElementNode(document));
      }
    }
  }

  public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory,String location,String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    
    List<IReference> _superresults = super.findReferences(criterion,analyserFactory,location,objectType);
    _results.addAll(_superresults);
    // Each element is reported under the same location suffix .styleDefinitions, with no index.
    if(styleDefinitions != null)
    {
      for(int i = 0; i < styleDefinitions.length; i++)
        addToResults(criterion,analyserFactory,_results,styleDefinitions[i],(location+".styleDefinitions"),objectType);
    }
    return _results;
  }

  public boolean equals(Object o)
  {
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  private StyleDefinition styleDefinitions[];
  private Map styleDefinitionMap;

  public StyleDefinition[] getStyleDefinitions()
  {
    return styleDefinitions;
  }

  public void setStyleDefinitions(StyleDefinition arg[])
  {
    styleDefinitions = arg;
  }
  
  public IStyleDefinition[] getIStyleDefinitions()
  {
    return (IStyleDefinition[])getStyleDefinitions();
  }
  
  /**
   * Discards the current definitions and installs n null slots for the caller to fill with
   * setStyleDefinition.
   */
  public StyleDefinition[] newStyleDefinitions(int n)
  {
    styleDefinitions = new StyleDefinition[n];
    return styleDefinitions;
  }

  /**
   * Copies into an array one longer and stores the new entry last. For example, a table of 2 gets
   * a 3-slot array with the addition at index 2, and a null array becomes a 1-slot array.
   */
  public void addStyleDefinition(StyleDefinition styleDefinition)
  {
    StyleDefinition _newArray[];
    if(styleDefinitions == null)
    {
      _newArray = new StyleDefinition[1];
    } else
    {
      _newArray = new StyleDefinition[styleDefinitions.length + 1];
      System.arraycopy(styleDefinitions, 0, _newArray, 0, styleDefinitions.length);
    }
    styleDefinitions = _newArray;
    styleDefinitions[styleDefinitions.length - 1] = styleDefinition;
  }
  
  public StyleDefinition getStyleDefinition(int n)
  {
    return styleDefinitions[n];
  }
  
  public IStyleDefinition getIStyleDefinition(int n)
  {
    return (IStyleDefinition)getStyleDefinition(n);
  }

  /**
   * Rebuilds the array without the first entry equal to the argument by equals; if none matches,
   * the contents are unchanged, and a null array ends up as an empty one.
   */
  public void removeStyleDefinition(StyleDefinition styleDefinition)
  {
    Vector styleDefinitionsV = new Vector();
    if(styleDefinitions != null)
    {
      for(int i = 0; i < styleDefinitions.length; i++)
      {
        styleDefinitionsV.addElement(styleDefinitions[i]);
      }
    }
    styleDefinitionsV.remove(styleDefinition);
    styleDefinitions = new StyleDefinition[0];
    styleDefinitions = (StyleDefinition[])styleDefinitionsV.toArray(styleDefinitions);
  }
  
  public void setStyleDefinition(int n, StyleDefinition styleDefinition)
  {
    styleDefinitions[n] = styleDefinition;
  }
  
  /**
   * A null array counts as 0 definitions.
   */
  public int getNumberStyleDefinitions()
  {
    return styleDefinitions == null?0:styleDefinitions.length;
  }

  public Map getStyleDefinitionMap()
  {
    return styleDefinitionMap;
  }

  public void setStyleDefinitionMap(Map styleDefinitionMap)
  {
    this.styleDefinitionMap = styleDefinitionMap;
  }
}
