/*
 * Holds a function entry of the data model on top of everything RecordDataNode keeps: a method
 * name, the parameter names as one string, the name of a list parameter, and two flags. Values
 * come in through the DOM constructor or copyFrom. They go out as attributes of a FunctionDataNode
 * DOM element or through the inherited StringBuffer writers. findReferences adds method-name
 * matches to whatever the superclass finds, and passes a setter so a match can be rewritten in
 * place. The constructor, copyFrom, addAttributes, getElementContents and findReferences each call
 * the superclass first, so inherited state is handled before the fields declared here.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IFunctionDataNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A function node in the datamodel.
 */
public class FunctionDataNode
  extends RecordDataNode
  implements IFunctionDataNode
{



      /**
       * Null until set or read from a methodName attribute; it is also the text given to the
       * MethodName analyser in findReferences.
       */
      private String methodName;
      private boolean classMethod;
      /**
       * Kept as one unparsed string; nothing in this class splits it into separate names.
       */
      private String parameterNames;
      private boolean iterating;
      private String listParameterName;



  public FunctionDataNode()
  {
  }

  /**
   * An attribute that is absent leaves its default in place: null for the strings and false for
   * the flags.
   */
  public FunctionDataNode(Node node, Converter converter)
  {
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("methodName"); if (attribute != null) { methodName = attribute.getNodeValue(); }
    // Boolean.valueOf yields true only for the text true in any letter case, so an attribute
    // reading yes or 1 sets the flag to false.
    attribute = attributes.getNamedItem("classMethod"); if (attribute != null) { classMethod = Boolean.valueOf(attribute.getNodeValue()).booleanValue(); }
    attribute = attributes.getNamedItem("parameterNames"); if (attribute != null) { parameterNames = attribute.getNodeValue(); }
    attribute = attributes.getNamedItem("iterating"); if (attribute != null) { iterating = Boolean.valueOf(attribute.getNodeValue()).booleanValue(); }
    attribute = attributes.getNamedItem("listParameterName"); if (attribute != null) { listParameterName = attribute.getNodeValue(); }
  }


  public String getTypeName()
  {
    return "FunctionDataNode";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    // The cast throws ClassCastException if object is not a FunctionDataNode; by that point the
    // superclass fields have already been copied onto this node.
    FunctionDataNode sourceObject = (FunctionDataNode) object;
    methodName = sourceObject.methodName;
    classMethod = sourceObject.classMethod;
    parameterNames = sourceObject.parameterNames;
    iterating = sourceObject.iterating;
    listParameterName = sourceObject.listParameterName;
  }

  public FunctionDataNode cloneShallow()
  {
    // Built empty and then filled by copyFrom, so the string fields share references with the
    // source, which strings being immutable makes harmless.
    FunctionDataNode copiedObject = new FunctionDataNode();
    copiedObject.copyFrom(this);
    return copiedObject;
  }



  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "methodName", methodName);
    addAttribute(buffer, "classMethod", classMethod);
    addAttribute(buffer, "parameterNames", parameterNames);
    addAttribute(buffer, "iterating", iterating);
    addAttribute(buffer, "listParameterName", listParameterName);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    // Passes false to the superclass whatever localeWritten says.
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    org.w3c.dom.Element element = document.createElement("FunctionDataNode");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, org.w3c.dom.Element element)
  {
    super.getElementContents(document, element);
    // Null strings are left out rather than written, so reading the element back through the DOM
    // constructor restores them as null; booleans are always written, e.g. a false classMethod
    // becomes classMethod="false".
    if (methodName != null) element.setAttribute("methodName", methodName+"");
    element.setAttribute("classMethod", classMethod+"");
    if (parameterNames != null) element.setAttribute("parameterNames", parameterNames+"");
    element.setAttribute("iterating", iterating+"");
    if (listParameterName != null) element.setAttribute("listParameterName", listParameterName+"");
  }

  /**
   * Called to recursively search the descendants and return all
   * occurrences matching a given search criterion.  Each reference
   * should include the path object (which includes all ancestors up the
   * path) and a reference to this object.
   */
  public java.util.List<IReference> findReferences( 
      ISearchCriterion criterion,
      IAnalyserFactory analyserFactory, 
      final String location,
      final String objectType) {
    final List<IReference> _results = new ArrayList<IReference>();

    // Superclass matches come first in the returned list, followed by any method-name matches.
    _results.addAll( super.findReferences(criterion, analyserFactory, location, objectType));
    // The anonymous setter calls setMethodName on this node, letting the criterion replace the
    // name where it matched; the last argument is the record definition's name, or null when no
    // record definition is attached.
    _results.addAll( 
        criterion.findReferences( analyserFactory.getAnalyser("MethodName"),
            getMethodName(),  
            new ISetter() { public void set(String newValue) { setMethodName(newValue); } },
            location,  
            objectType,  
            getRecordDef() != null ? getRecordDef().getName() : null ) );


    return _results;
  }


    /**
     * Delegates to the superclass alone; none of the five fields declared here is compared
     * directly.
     */
    public boolean equals(Object o)
    {
        return super.equals(o);
    }
    public int hashCode()
    {
        return super.hashCode();
    }




    
    public String  getMethodName() { return methodName; } public void setMethodName(String methodName) { this.methodName = methodName; }
    
    public boolean  getClassMethod() { return classMethod; } public void setClassMethod(boolean classMethod) { this.classMethod = classMethod; }
    
    public String  getParameterNames() { return parameterNames; } public void setParameterNames(String parameterNames) { this.parameterNames = parameterNames; }
    
    public boolean  getIterating() { return iterating; } public void setIterating(boolean iterating) { this.iterating = iterating; }
    
    public String  getListParameterName() { return listParameterName; } public void setListParameterName(String listParameterName) { this.listParameterName = listParameterName; }
    
}
