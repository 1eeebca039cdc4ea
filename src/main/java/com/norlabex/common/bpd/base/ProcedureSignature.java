package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IParameterList;
import com.norlabex.common.bpd.interfaces.IProcedureResult;
import com.norlabex.common.bpd.interfaces.IProcedureSignature;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Represents a procedure signature: its parameter list and its result.
 */
public class ProcedureSignature
  extends Referenceable
  implements IProcedureSignature
{
  /**
   * Both parts stay null until set or read from a matching child element.
   */
  private ParameterList parameterList;
  private ProcedureResult result;

  /**
   * Default Constructor
   * <p>
   */
  public ProcedureSignature()
  {
  }

  /**
   * Constructor from XML element
   * <p>
   * @param  node  XML Element
   * @param c converter to use for translating objects
   */
  public ProcedureSignature(Node node, Converter c)
  {
		// The base class reads its own part of the node first. The loop then picks the parameter
		// list and the result out of the children.
		super(node, c);

    for (Node curChild = node.getFirstChild(); curChild != null; curChild = curChild.getNextSibling())
    {
      String childName = curChild.getNodeName();

      // Skips localized _loc elements and DOM pseudo-nodes such as #text and #comment, whose names
      // start with '#'.
      if (childName.endsWith("_loc") || (childName.charAt(0) == '#'))
        continue;  // comment or whitespace or localized text

      Object convertedChild = getConverted(curChild);
      if (convertedChild == null) {
        convertedChild = c.elementToObject(childName, curChild);
        putConverted(curChild, convertedChild);
      }
      // The prefixed name is used only for the nested conversion. A non-null result that is not a
      // Definition is kept unchanged.
      if (convertedChild == null || !(convertedChild instanceof Definition)) {
        // conversion failed - fall back to nested conversion
        childName = "ProcedureSignature$" + childName;
        if (convertedChild == null) {
          convertedChild = c.elementToNestedObject(this, ProcedureSignature.class, childName, curChild);
          putConverted(curChild, convertedChild);
        }
      }


      // If several children convert to the same type, the last one in document order wins.
      // Children of other types are ignored, and either field may stay null.
      if (convertedChild instanceof ParameterList)
      {
        parameterList = (ParameterList) convertedChild;
      }
      else if (convertedChild instanceof ProcedureResult )
      {
      	result = (ProcedureResult)convertedChild;
      }
    }
  }
  
    /**
     * Get the type name. This is the "xsi:type" attribute of this object in the XML.
     * @return Type name
     */
    public String getTypeName()
    {
        return "ProcedureSignature";
    }

  
  /**
   * copyFrom - copies all attributes and elements (shallow)
   * Called by derived classes' cloneShallow() method
   * @param object Source object to copy from.
   */
  public void copyFrom(Object object)
  {
    // Call inherited method
    super.copyFrom(object);
    

    // Clone only the top-level attributes/elements
    ProcedureSignature source = (ProcedureSignature) object;

    // Both parts are shared with the source, not copied, so changes made inside them show through
    // both signatures.
    parameterList = source.parameterList;
    result = source.result;
    
  }

  /**
   * Shallow clone operation. This creates a copy of the current object, and only copies top-level attributes/elements.
   * @return Shallow clone of the object.
   */
  public ProcedureSignature cloneShallow()
  {
    ProcedureSignature copiedObject
      = new ProcedureSignature();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  /**
   * Adds attributes (from base class and this class)
   * @param  buffer  XML output buffer
   */
  protected void addAttributes(StringBuffer buffer)
  {
   // Base class version
   super.addAttributes(buffer);
  }
 
  /**
   * Adds elements (from base class and this class)
   * @param  buffer  XML output buffer
   * @param  doLocalesOnly true if only _loc tags should be written, false otherwise.
   */
  protected void addElements(StringBuffer buffer, boolean doLocalesOnly)
  {

    // Call base class first
  	super.addElements(buffer, false);
    // The parameter list is written before the result. The constructor accepts them in either
    // order.
    addElement(buffer, parameterList);
    addElement(buffer, result);

  }

  /**
   * Get XML fragment for this object. This method produces a DOM tree from this object.
   * @param  document  Root document
   * @return  <code>Node</code> instance containing generated tree for this object.
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
  {
    Element aElement = document.createElement("ProcedureSignature");
    getElementContents(document, aElement);
    return aElement;
  }


  /**
   * Adds attributes and elements as XML (from base class and this class).
   * @param document XML Document being edited
   * @param aElement XML element to add content to
   */
  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element aElement)
  {
	  super.getElementContents(document, aElement);
	  // Each part is optional. A null one is left out rather than written as an empty element.
	  if (parameterList != null)
	  {
		  aElement.appendChild(parameterList.getElementNode(document));
	  }
	  if (result != null)
	  {
		  aElement.appendChild((result.getElementNode(document)));
	  }
  }
  


   /*
    * Add all underlying references to the results vector.
    * This ensures that every component is checked for existing references.
    */
   @Override
  public java.util.List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory af, String path, String objectType)
   {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criteria,af,path,objectType));
    	 // Either field may be null here. The path suffix names the field each reference was found
    	 // under.
    	 addToResults(criteria,af,_results,parameterList,path+".parameterList",objectType);
    	 addToResults(criteria,af,_results,result,path+".result",objectType);
      return _results;
   }

   /**
    * Compares this object to the passed object.
    * @param  obj  Object to compare for equality to this object.
    * @return  result of the superclass comparison.
    */
   public boolean equals(Object obj)
   {
      return super.equals(obj);
   }

   /**
    * Returns the hash code for this object.
    * @return  The hash code for this object.
    */
   public int hashCode()
   {
      return super.hashCode();
   }


      /**
       * Parameter list of the procedure.
       */
      public ParameterList getParameterList()
      {
         return parameterList;
      }
      public void setParameterList(ParameterList vParameterList)
      {
         parameterList = vParameterList;
      }
      public IParameterList getIParameterList()
      {
         return getParameterList();
      }
      /**
       * Result of the procedure.
       */
      public ProcedureResult getResult() {
          return result;
      }

      /**
       * Sets the result of the procedure.
       */
      public void setResult(ProcedureResult vResult) {
          result = vResult;
      }
    public IProcedureResult getIResult()
    {
      return getResult();
    }      
}
