/*
 * Dialogue extension type that adds no fields to GTDialogueExtension. Every data method passes
 * straight through to the superclass, while getTypeName and getElementNode supply the
 * GTActionDialogueExtension name. Its own contribution is two instance-level method names,
 * setGrammarReference and setDtmfString, kept in a static set that is filled when the class is
 * initialized. esHasInstanceMethod and esHasClassMethod consult this class's sets before the
 * superclass, so names declared anywhere up the chain also answer true.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTActionDialogueExtension;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class GTActionDialogueExtension
  extends GTDialogueExtension
  implements IGTActionDialogueExtension
{
    
    private static final String esClassname = "GTActionDialogueExtension";



  public GTActionDialogueExtension()
  {
  }

  public GTActionDialogueExtension(Node node, Converter converter)
  {
    super(node, converter);
  }


  public String getTypeName()
  {
    return "GTActionDialogueExtension";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  /**
   * Because copyFrom only delegates, the copy carries exactly the state that GTDialogueExtension
   * copies.
   */
  public GTActionDialogueExtension cloneShallow()
  {
    GTActionDialogueExtension copiedObject = new GTActionDialogueExtension();
    copiedObject.copyFrom(this);
    return copiedObject;
  }



  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    // False is passed on whatever localeWritten holds.
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    // The element name matches getTypeName; the element's contents come wholly from the
    // superclass.
    org.w3c.dom.Element element = document.createElement("GTActionDialogueExtension");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, org.w3c.dom.Element element)
  {
    super.getElementContents(document, element);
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

    _results.addAll( super.findReferences(criterion, analyserFactory, location, objectType));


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








    public static String getESClassname() { return esClassname; }

    /**
     * Left empty here, so class-method lookups are decided by the superclass.
     */
    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

    public boolean esHasClassMethod(String methodname) { 
        return (esClassMethodParams.contains(methodname) || super.esHasClassMethod(methodname));
    }
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

    /**
     * E.g. setDtmfString is in this class's set and returns true; any other name is passed to
     * GTDialogueExtension.
     */
    public boolean esHasInstanceMethod(String methodname) { 
        return (esInstanceMethodParams.contains(methodname) || super.esHasInstanceMethod(methodname)); 
    } 
    public static final String esIMsetGrammarReferenceString = "setGrammarReference";

    public static final int esIMsetGrammarReferenceHash = esIMsetGrammarReferenceString.hashCode();
    public static final String esIMsetDtmfStringString = "setDtmfString";

    public static final int esIMsetDtmfStringHash = esIMsetDtmfStringString.hashCode();
    static {
        // Runs once at class initialization, which is why the set and the name strings must be
        // declared above this block.
        esInstanceMethodParams.add(esIMsetGrammarReferenceString );
        esInstanceMethodParams.add(esIMsetDtmfStringString );
    }
}
