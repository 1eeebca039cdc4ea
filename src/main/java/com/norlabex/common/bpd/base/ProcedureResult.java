package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IProcedureResult;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Represents the result of a procedure.
 */
public class ProcedureResult
  extends Definition
  implements IProcedureResult
{
  /**
   * Null until set or read from a FieldDefinition child.
   */
  private FieldDefinition resultType;

  /**
   * Default Constructor
   * <p>
   */
  public ProcedureResult()
  {
  }

  /**
   * Constructor from XML element
   * <p>
   * @param  node  XML Element
   * @param c converter to use for translating objects
   */
  public ProcedureResult(Node node, Converter c)
  {
    

    // If several children convert to FieldDefinition, the last one in document order wins. With
    // none, resultType stays null.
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
        childName = "ProcedureResult$" + childName;
        if (convertedChild == null) {
          convertedChild = c.elementToNestedObject(this, ProcedureResult.class, childName, curChild);
          putConverted(curChild, convertedChild);
        }
      }

      
      if (convertedChild instanceof FieldDefinition)
      {
        resultType = (FieldDefinition) convertedChild;
      }
    }
  }
  
    /**
     * Get the type name. This is the "xsi:type" attribute of this object in the XML.
     * @return Type name
     */
    public String getTypeName()
    {
        return "ProcedureResult";
    }

  
  /**
   * copyFrom - copies all attributes and elements (shallow)
   * Called by derived classes' cloneShallow() method
   * @param object Source object to copy from.
   */
  public void copyFrom(Object object)
  {
    // Clone only the top-level attributes/elements
    ProcedureResult source = (ProcedureResult) object;

    // The FieldDefinition is shared with the source, not copied, so changes to it show through
    // both objects.
    resultType = source.resultType;
    
  }

  /**
   * Shallow clone operation. This creates a copy of the current object, and only copies top-level attributes/elements.
   * @return Shallow clone of the object.
   */
  public ProcedureResult cloneShallow()
  {
    ProcedureResult copiedObject
      = new ProcedureResult();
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
    // The constructor finds the FieldDefinition at any child position, so its place in the output
    // does not matter for reading back.
    addElement(buffer, resultType);

  }

  /**
   * Get XML fragment for this object. This method produces a DOM tree from this object.
   * @param  document  Root document
   * @return  <code>Node</code> instance containing generated tree for this object.
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
  {
    Element aElement = document.createElement("ProcedureResult");
    getElementContents(document, aElement);
    return aElement;
  }


  /**
   * Adds the elements of this class as XML.
   * @param document XML Document being edited
   * @param aElement XML element to add content to
   */
  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element aElement)
  {
    // Only the result type is emitted here, and nothing at all when it is null.
    if(resultType != null) aElement.appendChild(resultType.getElementNode(document));
    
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

            // resultType may be null here, for example when the XML had no FieldDefinition child.
            addToResults(criteria,af,_results,resultType,path+".resultType",objectType);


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
       * Declares the field definition for this returned value.
       */
      public FieldDefinition getResultType()
      {
         return resultType;
      }

      /**
       * Declares the field definition for this returned value.
       */
      public void setResultType(FieldDefinition newResultType)
      {
         resultType = newResultType;
      }
      public IFieldDefinition getIResultType()
      {
         return getResultType();
      }
}
