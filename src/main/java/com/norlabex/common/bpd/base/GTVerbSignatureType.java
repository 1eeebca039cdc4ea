/*
 * Specialises GTProcessType under the type name GTVerbSignatureType and keeps no fields of its
 * own. Construction from a DOM node, copying, text and DOM output, reference search, equality and
 * hashing therefore all defer to the superclass. Its static block adds "getName" to the local
 * instance-method set that esHasInstanceMethod consults before the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTVerbSignatureType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTVerbSignatureType
  extends GTProcessType
  implements IGTVerbSignatureType
{
  public GTVerbSignatureType() {}
  
  public GTVerbSignatureType(Node node, Converter converter)
  {
    super(node, converter);
  }
  
  public String getTypeName()
  {
    return "GTVerbSignatureType";
  }
  
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }
  
  public GTVerbSignatureType cloneShallow()
  {
    // A new instance from the no-argument constructor, filled by copyFrom(this). With no fields of
    // its own, the clone holds exactly what the superclass copies.
    GTVerbSignatureType _copiedObject = new GTVerbSignatureType();
    _copiedObject.copyFrom(this);
    return _copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }
  
  public Node getElementNode(Document document)
  {
    Element _element = document.createElement("GTVerbSignatureType");
    getElementContents(document, _element);
    return _element;
  }
  
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    ArrayList _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  public boolean equals(Object object)
  {
    // This class adds no fields, so deferring both equals and hashCode to the superclass keeps the
    // two consistent with each other.
    return super.equals(object);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  private static final String esClassname = "GTVerbSignatureType";
  
  public static String getESClassname()
  {
    return "GTVerbSignatureType";
  }
  
  private static final Set esClassMethodParams = new HashSet();
  
  public boolean esHasClassMethod(String name)
  {
    // Nothing is put in the local class-method set, so the answer comes from the superclass. The
    // local check matters only once a name is added to that set.
    return (esClassMethodParams.contains(name)) || (super.esHasClassMethod(name));
  }
  
  private static final Set esInstanceMethodParams = new HashSet();
  public static final String esIMgetNameString = "getName";
  
  public boolean esHasInstanceMethod(String name)
  {
    return (esInstanceMethodParams.contains(name)) || (super.esHasInstanceMethod(name));
  }
  
  public static final int esIMgetNameHash = "getName".hashCode();
  
  // Register the instance methods exposed to scripts
  static
  {
    // Runs once, when the class is initialized. Static initializers run in source order, so the
    // set field above already exists at this point.
    esInstanceMethodParams.add("getName");
  }
}
