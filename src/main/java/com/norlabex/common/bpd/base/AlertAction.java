package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAlertAction;
import com.norlabex.common.bpd.interfaces.ITargetSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** AlertAction component.
 * @stereotype JavaBean
 */
public class AlertAction extends TypeDefinition implements IAlertAction
{
  // <editor-fold defaultstate="collapsed" desc="import/export/reflection/code snippets">



  /** 
   * Specialize the TypeDefinition.
   * @stereotype constructor
   */
  public AlertAction()
  {  
  }


  /**
   * Construct a AlertAction object from a node and a Converter object.
   * @param node The node to convert.
   * @param converter The Converter object that controls the conversion.
   */
  public AlertAction(Node node, Converter converter)
  {

    super(node, converter);       
    
    String nodeName;
    Object nodeObject;
    
    // Each child node is converted in document order. Results are cached per node through
    // getConverted and putConverted, so a node already converted reuses its object.
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
    {
      nodeName = childNode.getNodeName();
      if (nodeName.endsWith("_loc"))
      {        		
		continue;
      }
      // Node names starting with '#' are the DOM names for text, comment and CDATA nodes. They
      // carry no definition and are skipped.
      if (nodeName.charAt(0) == '#')
      {
        continue;
      }
      nodeObject = getConverted(childNode);
      if (nodeObject == null)
      {
        nodeObject = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, nodeObject);
      }

      // When the generic converter gives null or a non-Definition, the name is qualified as
      // "AlertAction$name". A nested conversion is only tried when the result was null; a non-null
      // non-Definition is kept as it is.
      if (nodeObject == null || !(nodeObject instanceof Definition))
      {
        nodeName ="AlertAction" + '$' + nodeName;
        if (nodeObject == null)
        {
          nodeObject = converter.elementToNestedObject(this, AlertAction.class, nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
      }
     
      // Only TargetSet children are kept. If there are several, the last one wins, and every other
      // child is dropped.
      if (nodeObject instanceof TargetSet)
      {
        targetSet = (TargetSet)nodeObject;
      }
    }
    
  }

  /** 
   * Get the Type name "AlertAction". Used by getJMapData.
   * @return The name of this Type.
   */
  public String getTypeName()
  {
    return "AlertAction";
  }

  /**
   * Copies the contents of another object into this one. Used by cloneShallow().
   * @param source The AlertAction to be copied.
   */
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    AlertAction sourceObject = (AlertAction)source;
    
    // The copy shares the same TargetSet instance as the source.
    targetSet = sourceObject.targetSet;
    
  }

  /**
   * Creates a copy of the object by calling copyFrom().
   * @return The newly created AlertAction object.
   */
  public AlertAction cloneShallow()
  {
    AlertAction copiedObject = new AlertAction();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * addAttributes() Used by toXML(). Gets all the attributes from this element.
   * @param buffer buffer to be appended to
   */
  protected void addAttributes( StringBuffer buffer )
  {
    super.addAttributes(buffer);    
  }

  /**
   * addElements() Used by toXML(). Gets all the child elements from this element.
   * @param buffer buffer to be appended to
   * @param localeWritten ignored; the super call is always made with false.
   */
  protected void addElements( StringBuffer buffer, boolean localeWritten )
  {
    super.addElements(buffer, false);

    // The target set is written after the super class's elements, which fixes its position in the
    // XML.
    addElement(buffer, targetSet);
  }

  // ///////////////////////////////////////////////////////////////
  // DOM Element converters
  // ///////////////////////////////////////////////////////////////

  /**
   * Get the XML/DOM data as an org.w3c.dom.Node object.
   * @param doc The Document node used to create the new DOM nodes.
   * @return The XML/DOM data as an org.w3c.dom.Node object.
   */
  public Node getElementNode(Document doc)
  {
    Element element = doc.createElement("AlertAction");
    getElementContents(doc, element);
    return element;
  }

  /**
   * addElementContents copies the contents of this object into the element node specified. Used by
   * getElementNode()
   * @param doc The Document node used to create the new DOM nodes.
   * @param element The Element node to hold this class's contents.
   */
  protected void getElementContents(Document doc, Element element)
  {
    super.getElementContents(doc, element);

    if (targetSet != null)
    {
      element.appendChild(targetSet.getElementNode(doc));
    }

  }

  // /////////////////////////////////////////////////////
  // TypeDefinition analysis

  /**
   * Returns the references found by the super class and in the target set.
   * @param criterion The search criterion
   * @return A list of references matching the criterion.
   */
  public List<IReference> findReferences(
     ISearchCriterion criterion,
     IAnalyserFactory factory,
     String location,
     String locationType)
   {
     List<IReference> _results = new ArrayList<IReference>();
     // supers search the stuff they own and includes
     _results.addAll(super.findReferences(criterion, factory, location, locationType));
     // The path is extended with the field name; for example, location "a.b" becomes
     // "a.b.targetSet".
     addToResults(criterion, factory, _results, targetSet, location + "." + "targetSet", locationType);
     return _results;
   
 }

  // ////////////////////////////////////
  // Utility methods required by the gui:

  public boolean equals(Object o)
  {
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  // </editor-fold>


// <editor-fold defaultstate="collapsed" desc="ICodeSnippet">
public static String getESClassname() {return "GTAlertAction";}

/**
 * Nothing is ever added to this set, so class-method lookups always fall through to super.
 */
private static final Set esClassMethodParams = new HashSet();

public boolean esHasClassMethod(String memberStr)
{
  if (esClassMethodParams.contains(memberStr)) return true;
  return super.esHasClassMethod(memberStr);
}


private static final Set esInstanceMethodParams = new HashSet();

/**
 * The esIM*String fields are compile-time constants, so this block sees their values even though
 * they are declared further down.
 */
static
{
    esInstanceMethodParams.add(AlertAction.esIMsetIncludesString);
    esInstanceMethodParams.add(AlertAction.esIMsetExcludesString);
    esInstanceMethodParams.add(AlertAction.esIMgetIncludesString);
    esInstanceMethodParams.add(AlertAction.esIMgetExcludesString);
}


public boolean esHasInstanceMethod(String memberStr)
{
  if (esInstanceMethodParams.contains(memberStr)) return true;
  return super.esHasInstanceMethod(memberStr);
}


public static final String esIMsetIncludesString = "setIncludes";
/**
 * The hashes come from String.hashCode, whose result is fixed by the Java specification, so they
 * are the same on every JVM.
 */
public static final int esIMsetIncludesHash = esIMsetIncludesString.hashCode();
public static final String esIMsetExcludesString = "setExcludes";
public static final int esIMsetExcludesHash = esIMsetExcludesString.hashCode();
public static final String esIMgetIncludesString = "getIncludes";
public static final int esIMgetIncludesHash = esIMgetIncludesString.hashCode();
public static final String esIMgetExcludesString = "getExcludes";
public static final int esIMgetExcludesHash = esIMgetExcludesString.hashCode();

// </editor-fold>

  // ////////////////////////////////////
  // Properties:

 

  private TargetSet targetSet;

 

  public TargetSet getTargetSet()
  {
    return targetSet;
  }

  public void setTargetSet(TargetSet param)
  {
    targetSet = param;
  }

  /**
   * Get the recipient list for the alert.
   * IAlertAction API
   */
  public ITargetSet getITargetSet()
  {
    // This returns the same object as getTargetSet, which is null when no target set was parsed.
    return getTargetSet();
  }
   
}//AlertAction
