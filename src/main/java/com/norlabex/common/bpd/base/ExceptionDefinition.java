package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExceptionDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception definition whose own state is errorMessage and stackTrace. Neither field is written by
 * addAttributes, addElements or getElementContents, so the XML form holds only the inherited
 * content; copyFrom is the only shown path that carries them.
 */
public class ExceptionDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IExceptionDefinition
{

  public ExceptionDefinition()
  {
  }

  public ExceptionDefinition(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter)
  {
    super(node, converter);
  }

  /**
   * Gets the type name of this object's definition.
   */
  public String getTypeName()
  {
    return "ExceptionDefinition";
  }

  /**
   * Copies the target object's property values into this object.
   */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    // The cast throws ClassCastException for any object that is not an ExceptionDefinition.
    ExceptionDefinition sourceObject = (ExceptionDefinition)object;
    errorMessage = sourceObject.errorMessage;
    // The same List instance is shared with the source, so changing its entries affects both
    // objects.
    stackTrace = sourceObject.stackTrace;
  }

  public ExceptionDefinition cloneShallow()
  {
    ExceptionDefinition copiedObject = new ExceptionDefinition();
    copiedObject.copyFrom(this);
    return(copiedObject);
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes( buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements( buffer, false);
  }

  /**
   * @param domDoc The DOM document that is to own the element node
   * @return This object converted to an element node
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document domDoc)
  {
    org.w3c.dom.Element element = domDoc.createElement("ExceptionDefinition");
    getElementContents( domDoc, element);
    return element;
  }

  /**
   * Adds the element contents and attributes for this object to the specified element node
   */
  protected void getElementContents(org.w3c.dom.Document domDoc, org.w3c.dom.Element element)
  {
    super.getElementContents( domDoc, element);
  }

  /**
   * Accumulates the results of a reference search for the subject criterion on this object by adding reference objects to the results list.
   * @param criterion The search criterion to search for
   * @param analyserFactory The extensible factory of analysers
   * @param location The relative location of the reference criterion within this object in the searched-for object tree
   * @param objectType The type name of this definition
   * @return The updated results list
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    // Only inherited content is searched; errorMessage and stackTrace are never examined for
    // references.
    List<IReference> _results = new ArrayList();
    _results.addAll(super.findReferences( criterion, analyserFactory, location, objectType));
    return _results;
  }

  /**
   * Compares this definition to the object being compared against.
   */
  public boolean equals(Object o)
  {
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  private static final String esClassname = "GTException";

  public static String getESClassname()
  {
    return esClassname;
  }

  /**
   * Nothing in this class adds to this set, so esHasClassMethod always falls through to the
   * superclass.
   */
  private static final java.util.Set esClassMethodParams = new java.util.HashSet();

  public boolean esHasClassMethod(String methodName)
  {
    if (esClassMethodParams.contains(methodName))
    {
      return true;
    }
    else
    {
      return super.esHasClassMethod(methodName);
    }
  }

  /**
   * Each static block runs in textual order right after its constant, so once the class is
   * initialised the set holds exactly the five getter names. Each hash constant equals the name's
   * String.hashCode(), which the Java spec fixes. esIFsourceString is not added to this set.
   */
  private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esIMgetErrorMessageString = "getErrorMessage";
  public static final int esIMgetErrorMessageHash =  esIMgetErrorMessageString.hashCode();
  static {  
    esInstanceMethodParams.add(esIMgetErrorMessageString); }
  public static final String esIMgetStackTraceString = "getStackTrace";
  public static final int esIMgetStackTraceHash =  esIMgetStackTraceString.hashCode();
  static {  
    esInstanceMethodParams.add(esIMgetStackTraceString); }
  public static final String esIMgetCauseTypeString = "getCauseType";
  public static final int esIMgetCauseTypeHash =  esIMgetCauseTypeString.hashCode();
  static {  
    esInstanceMethodParams.add(esIMgetCauseTypeString); }
  public static final String esIMgetCauseMessageString = "getCauseMessage";
  public static final int esIMgetCauseMessageHash =  esIMgetCauseMessageString.hashCode();
  static {  
    esInstanceMethodParams.add(esIMgetCauseMessageString); }
  public static final String esIMgetErrorCodeString = "getErrorCode";
  public static final int esIMgetErrorCodeHash =  esIMgetErrorCodeString.hashCode();
  static {  
    esInstanceMethodParams.add(esIMgetErrorCodeString); }
  public static final String esIFsourceString = "source";
  public static final int esIFsourceHash =  esIFsourceString.hashCode();

  /**
   * A null name is not in the HashSet and is passed on to the superclass.
   */
  public boolean esHasInstanceMethod(String methodName)
  {
    if (esInstanceMethodParams.contains(methodName))
    {
      return true;
    }
    else
    {
      return super.esHasInstanceMethod(methodName);
    }
  }

  private String errorMessage;

  public String getErrorMessage(){return errorMessage;}
  public void setErrorMessage(String newValue) {errorMessage = newValue; }

  private java.util.List stackTrace;

  public java.util.List getStackTrace(){return stackTrace;}
  public void setStackTrace(java.util.List newValue) {stackTrace = newValue; }
}
