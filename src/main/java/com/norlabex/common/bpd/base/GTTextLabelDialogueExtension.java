/*
 * Gives the GTOutputDialogueExtension model its own type name without adding any fields.
 * Construction from a DOM node, copying, text and DOM output, reference search, equality and
 * hashing all pass straight to the superclass. The static part records two names in a local
 * instance-method set. The esHas checks consult that set first and then fall back to the
 * superclass, so inherited names still answer true.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTextLabelDialogueExtension;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTextLabelDialogueExtension
  extends GTOutputDialogueExtension
  implements IGTTextLabelDialogueExtension
{
  public GTTextLabelDialogueExtension() {}
  
  public GTTextLabelDialogueExtension(Node node, Converter converter)
  {
    super(node, converter);
  }
  
  public String getTypeName()
  {
    return "GTTextLabelDialogueExtension";
  }
  
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }
  
  public GTTextLabelDialogueExtension cloneShallow()
  {
    // Builds the clone through the no-argument constructor and lets copyFrom fill it, so the clone
    // carries only what the superclass copies.
    GTTextLabelDialogueExtension _copiedObject = new GTTextLabelDialogueExtension();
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
    // The tag matches getTypeName. createElement makes a detached node, so the caller must append
    // the returned element to the document tree.
    Element _element = document.createElement("GTTextLabelDialogueExtension");
    getElementContents(document, _element);
    return _element;
  }
  
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    // Copies the superclass results into a fresh list, so a caller can change the returned list
    // without touching the list the superclass built.
    ArrayList _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  public boolean equals(Object object)
  {
    return super.equals(object);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  private static final String esClassname = "GTTextLabelDialogueExtension";
  
  public static String getESClassname()
  {
    return "GTTextLabelDialogueExtension";
  }
  
  private static final Set esClassMethodParams = new HashSet();
  
  public boolean esHasClassMethod(String name)
  {
    return (esClassMethodParams.contains(name)) || (super.esHasClassMethod(name));
  }
  
  private static final Set esInstanceMethodParams = new HashSet();
  public static final String esIMsetCallTransferEnabledString = "setCallTransferEnabled";
  
  public boolean esHasInstanceMethod(String name)
  {
    // Example: "getCallTransferProperties" is in the local set, so || returns true without calling
    // the superclass. Any other name gets the superclass's answer.
    return (esInstanceMethodParams.contains(name)) || (super.esHasInstanceMethod(name));
  }
  
  public static final int esIMsetCallTransferEnabledHash = "setCallTransferEnabled".hashCode();
  public static final String esIMgetCallTransferPropertiesString = "getCallTransferProperties";
  public static final int esIMgetCallTransferPropertiesHash;
  
  // Register the instance methods exposed to scripts
  static
  {
    // Static initializers run in source order, so the set declared above already exists here. The
    // blank final hash must also be assigned exactly once in this block.
    esInstanceMethodParams.add("setCallTransferEnabled");
    esIMgetCallTransferPropertiesHash = "getCallTransferProperties".hashCode();
    esInstanceMethodParams.add("getCallTransferProperties");
  }
}
