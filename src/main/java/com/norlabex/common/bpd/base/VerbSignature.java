/*
 * Defines a verb signature as a BaseProcess subtype with no fields of its own. Reading from XML,
 * copying, text and DOM output, reference searching and equality all defer to BaseProcess. The
 * class mainly gives the type its own name, its own DOM element tag and its own script-facing
 * class name and method lookup.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IVerbSignature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds no state, so an instance holds only what BaseProcess holds.
 */
public class VerbSignature extends BaseProcess implements IVerbSignature
{


public VerbSignature ()
{
}

public VerbSignature(Node node, Converter converter)
{
  // All reading of attributes and children is left to BaseProcess.
  super(node, converter);

}

public String getTypeName()
{
  return "VerbSignature";
}

public void copyFrom (Object object)
{
  // Copies only the parent's state, because this class has none.
  super.copyFrom (object);
}

/**
 * The copy starts from the no-argument constructor and is then filled by copyFrom. That makes it
 * only as deep as the parent's copyFrom.
 */
public VerbSignature cloneShallow ()
{
  VerbSignature copiedObject = new VerbSignature ();
  copiedObject.copyFrom (this);
  return copiedObject;
}

protected void addAttributes(StringBuffer theBuffer)
{
  super.addAttributes(theBuffer);
}

protected void addElements(StringBuffer theBuffer, boolean isLocaleVersion)
{
  // Passes false to the parent whatever isLocaleVersion holds.
  super.addElements(theBuffer, false);
}

public Node getElementNode(Document document)
{
    // Uses the tag "VerbSignature", which matches getTypeName.
    Element element = document.createElement("VerbSignature");
    getElementContents(document, element);

    return element;
}

protected void getElementContents(Document document, Element element)
{
    super.getElementContents(document, element);

}

public List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                        IAnalyserFactory analyserFactory, String location, String objectType)
{
  List<IReference>  _results = new ArrayList<>();
  // Returns the parent's results unchanged, wrapped in a fresh list that callers may modify.
  _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

  return _results;
}

public boolean equals(Object object)
{
  return super.equals(object);
}

public int hashCode()
{
  int result = super.hashCode();
  return result;
}

  //
  // ExtensionScript additions
  //

  public static String getESClassname()
  {
    return "GTVerbSignature";
  }

  // now add the explicit methods
  private static final Set esClassMethodParams = new HashSet();

  public boolean esHasClassMethod(String methodName)
  {
    // Checks the local set, then the parent, so every name the parent knows counts as a class
    // method here.
    return(esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName));
  }


  // the instance methods

  private static final Set esInstanceMethodParams = new HashSet();


  // needed for checking if we
  // have a method of that name
  public boolean esHasInstanceMethod(String methodName)
  {
    // Instance method names fall back to the parent in the same way.
    return(esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName));
  }



  /*
   * instance field names and their hashes
   */

  public static final String esIFentityString = "entity";
  /**
   * The name string and its String.hashCode are paired constants, and the hash is fixed when the
   * class loads.
   */
  public static final int esIFentityHash = esIFentityString.hashCode();

  /** @exclude */
  public static final String esIFentityDefinitionString = "entityDefinition";
  /** @exclude */
  public static final int esIFentityDefinitionHash = esIFentityDefinitionString.hashCode();
  public static final String esIFcontextString = "context";
  public static final int esIFcontextHash = esIFcontextString.hashCode();
  public static final String esIFfactoryString = "factory";
  public static final int esIFfactoryHash = esIFfactoryString.hashCode();
  public static final String esIFformHolderString = "formHolder";
  public static final int esIFformHolderHash = esIFformHolderString.hashCode();
}
