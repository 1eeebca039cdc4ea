/*
 * Abstract base for page definitions that adds one string property, markupText, to TypeDefinition.
 * It reads markupText from a DOM attribute, copies it in copyFrom, and writes it both to a
 * StringBuffer attribute list and to a DOM element, each time after the superclass has done its
 * part. It also publishes script-facing metadata: a class name constant and static sets of method
 * names that esHasClassMethod and esHasInstanceMethod check before asking the superclass.
 * Subclasses such as StaleDataPageDefinition inherit all of this and only rename the type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStandardPageDefinition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class StandardPageDefinition extends TypeDefinition implements IStandardPageDefinition{

    public StandardPageDefinition() {
    }

    public StandardPageDefinition(Node n, Converter converter) {
        super(n,converter);
        NamedNodeMap nnm = n.getAttributes();
        Node nm = null;
                      nm = nnm.getNamedItem("markupText"); if (nm != null)markupText = nm.getNodeValue();
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#getTypeName()
     */
    public String getTypeName() {
        return "StandardPageDefinition";
    }

    /**
     * The cast comes after the superclass copy, so an argument that is not a
     * StandardPageDefinition throws ClassCastException after the inherited fields are already
     * copied.
     */
    public void copyFrom(Object o)
    {
        super.copyFrom(o);
        StandardPageDefinition other = (StandardPageDefinition)o;

        markupText = other.markupText;
    }


    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
          addAttribute(sb,"markupText", markupText);
    }

    protected void addElements(StringBuffer sb, boolean filterEmbeddedLocales) {
        super.addElements(sb, false);
}    

    /**
     * Although the class is abstract, this builds an element named StandardPageDefinition;
     * subclasses override it to supply their own element name and reuse getElementContents.
     */
    public Node getElementNode(Document doc)
    {
        Element e = doc.createElement("StandardPageDefinition");
        getElementContents(doc,e);
        return e;
    }
    
    protected void getElementContents(Document doc,Element e)    
    {
        super.getElementContents(doc,e);
          if (markupText != null) e.setAttribute("markupText", markupText+ "");
    
    }
    
    public List<IReference> findReferences(ISearchCriterion sc, IAnalyserFactory af, String location,
    String parentMetaTypeName)
    {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(sc, af, location, parentMetaTypeName));
      

      return _results;
    }        

    public boolean equals(Object other)
    {
        return super.equals(other);
    }
    public int hashCode()
    {
        return super.hashCode();
    }

      public String getMarkupText()     {return markupText;}
      public void setMarkupText(String markupText) {this.markupText = markupText;}

      private String markupText;

    //ES related methods
    private static final String esClassname = "GTStandardPage";
    public static String getESClassname() {return esClassname;}


    //  Class methods
    private static final Set esClassMethodParams = new HashSet();

    /**
     * Checks this class's own set first; nothing is added to that set in this class, so the answer
     * comes from the superclass.
     */
    public boolean esHasClassMethod(String methodName) {
        if (esClassMethodParams.contains(methodName)) return true;
        return super.esHasClassMethod(methodName);
    }

    //  Instance methods
    private static final Set esInstanceMethodParams = new HashSet();

    /**
     * Answers true for setMarkupText and getMarkupText, registered below, and otherwise defers to
     * the superclass.
     */
    public boolean esHasInstanceMethod(String methodName) {
        if (esInstanceMethodParams.contains(methodName)) return true;
        return super.esHasInstanceMethod(methodName);
    }
    //  Instance method:  setMarkupText
      public static final String esIMsetMarkupTextString = "setMarkupText";
      /**
       * Computes the name's String.hashCode once, when the class loads.
       */
      public static final int esIMsetMarkupTextHash = esIMsetMarkupTextString.hashCode();
     static {
         // Static initialisers run in textual order, so the set declared above already exists when
         // this block adds to it; placing the block before that declaration would find the set
         // still null.
         esInstanceMethodParams.add(esIMsetMarkupTextString);
       }

    //  Instance method:  getMarkupText
      public static final String esIMgetMarkupTextString = "getMarkupText";
      public static final int esIMgetMarkupTextHash = esIMgetMarkupTextString.hashCode();
     static {
         esInstanceMethodParams.add(esIMgetMarkupTextString);
       }

}
