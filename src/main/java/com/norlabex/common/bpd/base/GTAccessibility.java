/*
 * Definition type with no state of its own that names itself and declares three class-level method
 * names: playSound, turnOffSounds and turnOnSounds. esHasClassMethod and esHasInstanceMethod check
 * this class's static name sets and then fall back to the superclass. A lookup therefore succeeds
 * if this class or one up the chain lists the name. The sets are filled once, by the static block,
 * when the class is initialized, and every instance shares them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTAccessibility;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class GTAccessibility
  extends Definition
  implements IGTAccessibility
{
    
    /**
     * Returned by the static getESClassname; being static, that method is hidden rather than
     * overridden, so the value seen depends on the class name used in the call.
     */
    private static final String esClassname = "GTAccessibility";



  public GTAccessibility()
  {
  }

  public GTAccessibility(Node node, Converter converter)
  {
  }


  public String getTypeName()
  {
    return "GTAccessibility";
  }

  public void copyFrom(Object object)
  {
  }

  public GTAccessibility cloneShallow()
  {
    GTAccessibility copiedObject = new GTAccessibility();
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
    org.w3c.dom.Element element = document.createElement("GTAccessibility");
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

    // No matches are added beyond the superclass's, so the list holds exactly what Definition
    // returns, copied into a new ArrayList.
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
     * Static, so one set serves all instances; it is a raw HashSet holding the String names added
     * in the static block.
     */
    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

    /**
     * This class's set is checked first and the superclass is asked only on a miss; e.g. playSound
     * returns true here without consulting Definition.
     */
    public boolean esHasClassMethod(String methodname) { 
        return (esClassMethodParams.contains(methodname) || super.esHasClassMethod(methodname));
    }
    /**
     * Stays empty in this class, so instance-method lookups rest wholly on the superclass.
     */
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

    public boolean esHasInstanceMethod(String methodname) { 
        return (esInstanceMethodParams.contains(methodname) || super.esHasInstanceMethod(methodname)); 
    } 
    public static final String esCMplaySoundString = "playSound";

    /**
     * Fixed at class initialization from String.hashCode of the paired name, so it equals that
     * name's hashCode; equal hashes alone do not prove equal names.
     */
    public static final int esCMplaySoundHash = esCMplaySoundString.hashCode();
    public static final String esCMturnOffSoundsString = "turnOffSounds";

    public static final int esCMturnOffSoundsHash = esCMturnOffSoundsString.hashCode();
    public static final String esCMturnOnSoundsString = "turnOnSounds";

    public static final int esCMturnOnSoundsHash = esCMturnOnSoundsString.hashCode();
    static {
        // Must stay after the declarations of the sets and strings it reads, since static
        // initializers run in textual order.
        esClassMethodParams.add(esCMplaySoundString );
        esClassMethodParams.add(esCMturnOffSoundsString );
        esClassMethodParams.add(esCMturnOnSoundsString );
    }
}
