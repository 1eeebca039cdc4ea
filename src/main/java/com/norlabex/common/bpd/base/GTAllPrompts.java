/*
 * Definition type with no state of its own that names itself GTAllPrompts and declares three
 * instance-level method names: setPrompt, setNoMatch and setNoInput. esHasInstanceMethod checks
 * this class's static set before asking Definition. esHasClassMethod relies on the superclass for
 * everything, since its own set stays empty. Both sets are static, filled once by the static block
 * at class initialization and shared by every instance.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTAllPrompts;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class GTAllPrompts
  extends Definition
  implements IGTAllPrompts
{
    
    private static final String esClassname = "GTAllPrompts";



  public GTAllPrompts()
  {
  }

  public GTAllPrompts(Node node, Converter converter)
  {
  }


  public String getTypeName()
  {
    return "GTAllPrompts";
  }

  public void copyFrom(Object object)
  {
  }

  /**
   * Creates an instance and runs copyFrom on it, so the clone holds only what copyFrom transfers.
   */
  public GTAllPrompts cloneShallow()
  {
    GTAllPrompts copiedObject = new GTAllPrompts();
    copiedObject.copyFrom(this);
    return copiedObject;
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
    org.w3c.dom.Element element = document.createElement("GTAllPrompts");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, org.w3c.dom.Element element)
  {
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

    // Superclass matches are the whole result; this type adds none.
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
     * No names are added to this set, so class-method checks fall through to Definition.
     */
    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

    public boolean esHasClassMethod(String methodname) { 
        return (esClassMethodParams.contains(methodname) || super.esHasClassMethod(methodname));
    }
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

    /**
     * E.g. setNoMatch is in this class's set and returns true at once; an unknown name is passed
     * to the superclass.
     */
    public boolean esHasInstanceMethod(String methodname) { 
        return (esInstanceMethodParams.contains(methodname) || super.esHasInstanceMethod(methodname)); 
    } 
    public static final String esIMsetPromptString = "setPrompt";

    /**
     * Set once from String.hashCode of setPrompt; it matches that string's hashCode but does not
     * by itself prove a name is setPrompt.
     */
    public static final int esIMsetPromptHash = esIMsetPromptString.hashCode();
    public static final String esIMsetNoMatchString = "setNoMatch";

    public static final int esIMsetNoMatchHash = esIMsetNoMatchString.hashCode();
    public static final String esIMsetNoInputString = "setNoInput";

    public static final int esIMsetNoInputHash = esIMsetNoInputString.hashCode();
    static {
        // Must follow the declarations of esInstanceMethodParams and the name strings, since
        // static initialization runs top to bottom.
        esInstanceMethodParams.add(esIMsetPromptString );
        esInstanceMethodParams.add(esIMsetNoMatchString );
        esInstanceMethodParams.add(esIMsetNoInputString );
    }
}
