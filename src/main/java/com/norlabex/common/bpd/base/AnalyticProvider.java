package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAnalyticProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *
 * 
 * <p>Instance of <b>com.norlabex.common.bpd.interfaces.IAnalyticProvider</b>.</p> 
 *
 */

public class AnalyticProvider extends Definition implements IAnalyticProvider
{ 

    /**
    * <p>Default Constructor.</p> 
    */
    public AnalyticProvider()
    {
        // Both constructors leave an instance in the same state, because the node-based one reads
        // nothing from its node and runs only the implicit super().
        super();
    }

    /**
     * <p>Konstruktor f√ºr das Erzeugen einer Instanz aus einem DOM Node Objekt.</p>
     * 
     * @param node DOM Objekt mit Daten f√ºr diese Instanz.
     * @param converter <b>com.norlabex.common.bpd.base.Converter</b> Instanz, die f√ºr das Konvertieren des DOM Knoten verwendet wird.
     */
    public AnalyticProvider(Node node, Converter converter)
    {
    }

    public String getTypeName()
    {
        return "AnalyticProvider"; 
    }

    /**
      * copyFrom Funktion fuer "shallow copy"  
    */
    public void copyFrom(Object object)
    {
    }

    /**
      * "shallow copy" Funktion 
    */
    public AnalyticProvider cloneShallow()
    {
        // copyFrom takes nothing over, so the clone is the same as a freshly constructed instance.
        AnalyticProvider copiedObject = new AnalyticProvider();
        copiedObject.copyFrom(this);
        return copiedObject;
    }


    /**
     * <p>Funktion, die die XML Attribute dieses Elementes hinzuf√ºgt.</p> 
     * 
     * @param buffer StringBuffer das auszugeben ist.
     */
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, false);
    }



    /**
    * <p>Funktion, das einen DOM Knoten f√ºr diese Instanz und alle ihre Unterelemente erzeugt.</p>
    * 
    * @return DOM Knoten f√ºr diese Instanz.
    * 
    */
    public Node getElementNode(Document document)
    {
        // Produces an empty element: getElementContents adds no children, not even the
        // superclass's.
        Element element = document.createElement("AnalyticProvider");
        getElementContents(document, element);
        return element;
    }




    protected void getElementContents(Document document, Element element)
    {
    }

    /**
     * <p>Returns list of references which match the given search criterion.</p>
     * @param criterion the search criterion
     * @param location the location in the overall tree of generated list
     * @param analyserFactory the factory which is used for analyzing search criterion match 
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }


    //-----------------------------------------
    //  Javascript package information
    //-----------------------------------------
    private static final String esClassname = "GTAnalyticProvider";
    public static String getESClassname()
    {
        return esClassname;
    }

    //-----------------------------------------
    //  Javascript (static) class methods
    //-----------------------------------------
    private static final Set esClassMethodParams = new HashSet();

    /**
     * True for the nine names the static blocks below register, otherwise whatever the superclass
     * answers. Matching is by exact, case-sensitive string. The set is private and filled only
     * during class initialization; afterwards it is only read here.
     */
    public boolean esHasClassMethod(String methodName) {
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }

    //-----------------------------------------
    //  Javascript (non-static) instance methods
    //-----------------------------------------
    private static final Set esInstanceMethodParams = new HashSet();
    /**
     * Static initializers run in source order, so the set these blocks fill must stay declared and
     * created above them.
     */
    public static final String esCMgetKeyProcessHitsCountString = "getKeyProcessHitsCount";
    /**
     * String.hashCode is fixed by the language specification, so these values are the same on
     * every JVM. Equal hashes do not prove equal names, so a hash match still needs a string
     * comparison.
     */
    public static final int esCMgetKeyProcessHitsCountHash = esCMgetKeyProcessHitsCountString.hashCode();
    static { esClassMethodParams.add(esCMgetKeyProcessHitsCountString); }
    public static final String esCMgetKeyProcessHitsListString = "getKeyProcessHitsList";
    public static final int esCMgetKeyProcessHitsListHash = esCMgetKeyProcessHitsListString.hashCode();
    static { esClassMethodParams.add(esCMgetKeyProcessHitsListString); }
    public static final String esCMsetDialsTimeIntervalString = "setDialsTimeInterval";
    public static final int esCMsetDialsTimeIntervalHash = esCMsetDialsTimeIntervalString.hashCode();
    static { esClassMethodParams.add(esCMsetDialsTimeIntervalString); }
    public static final String esCMgetDialsTimeIntervalString = "getDialsTimeInterval";
    public static final int esCMgetDialsTimeIntervalHash = esCMgetDialsTimeIntervalString.hashCode();
    static { esClassMethodParams.add(esCMgetDialsTimeIntervalString); }
    public static final String esCMgetPreviousDialsTimeIntervalString = "getPreviousDialsTimeInterval";
    public static final int esCMgetPreviousDialsTimeIntervalHash = esCMgetPreviousDialsTimeIntervalString.hashCode();
    static { esClassMethodParams.add(esCMgetPreviousDialsTimeIntervalString); }
    public static final String esCMsetPreviousDialsTimeIntervalString = "setPreviousDialsTimeInterval";
    public static final int esCMsetPreviousDialsTimeIntervalHash = esCMsetPreviousDialsTimeIntervalString.hashCode();
    static { esClassMethodParams.add(esCMsetPreviousDialsTimeIntervalString); }
    public static final String esCMsetChartsTimeIntervalString = "setChartsTimeInterval";
    public static final int esCMsetChartsTimeIntervalHash = esCMsetChartsTimeIntervalString.hashCode();
    static { esClassMethodParams.add(esCMsetChartsTimeIntervalString); }
    public static final String esCMgetChartsTimeIntervalString = "getChartsTimeInterval";
    public static final int esCMgetChartsTimeIntervalHash = esCMgetChartsTimeIntervalString.hashCode();
    static { esClassMethodParams.add(esCMgetChartsTimeIntervalString); }
    public static final String esCMgetPreviousKeyProcessHitsCountString = "getPreviousKeyProcessHitsCount";
    public static final int esCMgetPreviousKeyProcessHitsCountHash = esCMgetPreviousKeyProcessHitsCountString.hashCode();
    static { esClassMethodParams.add(esCMgetPreviousKeyProcessHitsCountString); }
    public static final String esCMsetPreviousKeyProcessHitsCountString = "setPreviousKeyProcessHitsCount";
    public static final int esCMsetPreviousKeyProcessHitsCountHash = esCMsetPreviousKeyProcessHitsCountString.hashCode();
    static { esClassMethodParams.add(esCMsetPreviousKeyProcessHitsCountString); }

    public boolean esHasInstanceMethod(String methodName) {
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
    }



}
