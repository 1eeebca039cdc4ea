/*
 * Adds no state of its own to ProcessRunner; each override delegates to the superclass. The
 * differences are the type and element name "InteractiveProcessRunner" and passing false as
 * localeWritten when writing elements.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IInteractiveProcessRunner;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InteractiveProcessRunner
  extends ProcessRunner
  implements IInteractiveProcessRunner
{
  public InteractiveProcessRunner()
  {
  }

  public InteractiveProcessRunner(Node n, Converter converter)
  {
    super(n, converter);
  }

  public String getTypeName() { return "InteractiveProcessRunner"; }

  public void copyFrom(Object source)
  {
    super.copyFrom(source);
  }

  /**
   * Creating this subclass rather than using the superclass clone keeps the clone's runtime type,
   * while copyFrom copies only superclass state.
   */
  public InteractiveProcessRunner cloneShallow()
  {
    InteractiveProcessRunner clonedObject = new InteractiveProcessRunner();
    clonedObject.copyFrom(this);
    return clonedObject;
  }

  protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
  }

  /**
   * Whatever value the caller passes, the superclass is always given false.
   */
  protected void addElements(StringBuffer sb, boolean localeWritten) {
    super.addElements(sb, false);
  }

  public Node getElementNode(Document d)
  {
    Element n = d.createElement("InteractiveProcessRunner");
    getElementContents(d, n);
    return n;
  }

  protected void getElementContents(Document d, Element n)
  {
    super.getElementContents(d, n);
  }

  /**
   * Returns a new list holding the superclass results, so the caller can change it without
   * touching the list the superclass returned.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();
    _results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));
    return _results;
  }

  public boolean equals(Object obj)
  {
    return super.equals(obj);
  }

  public int hashCode() {
    return super.hashCode();
  }
}
