/*
 * Models a definition element tagged "VXMLAnalyticProvider" that adds no data fields of its own,
 * so serialisation, reference search, equality and hashing all pass through to Definition. Most of
 * its content is a table of method names. Each name has a String constant, an int hash of that
 * string, and a static block that adds the name to a class-level set. esHasClassMethod checks that
 * set first and then asks the superclass, so a name is found if either level registers it. The
 * static members must keep their textual order, because Java runs static initialisers from top to
 * bottom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IVXMLAnalyticProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VXMLAnalyticProvider
    extends Definition
    implements IVXMLAnalyticProvider
{
   /**
    * Creates an empty instance; cloneShallow builds its copy with this constructor before calling
    * copyFrom.
    */
   public VXMLAnalyticProvider()
   {
   }

   public VXMLAnalyticProvider(Node dom, Converter converter)
   {
   }

   /**
    * Returns the bare element tag, which is not the same string that getESClassname returns.
    */
   public String getTypeName()
   {
      return "VXMLAnalyticProvider";
   }

   public void copyFrom(Object from)
   {
   }

   /**
    * Builds a new instance with the no-argument constructor and lets copyFrom fill it, so the
    * result is a distinct object of this exact type.
    */
   public VXMLAnalyticProvider cloneShallow()
   {
      VXMLAnalyticProvider copiedObject = new VXMLAnalyticProvider();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   /**
    * Adds no attributes beyond the ones Definition writes.
    */
   protected void addAttributes(StringBuffer xmlBuf)
   {
      super.addAttributes(xmlBuf);
   }

   /**
    * Ignores localeAlreadyWritten and always passes false, so Definition handles locale output as
    * if none had been written yet.
    */
   protected void addElements(StringBuffer xmlBuf, boolean localeAlreadyWritten)
   {
      super.addElements(xmlBuf, false);
   }

   /**
    * Creates a DOM element named "VXMLAnalyticProvider"; getElementContents adds nothing, so this
    * class puts no attributes or children on it.
    */
   public Node getElementNode(Document doc)
   {
      Element element = doc.createElement("VXMLAnalyticProvider");
      getElementContents(doc, element);
      return element;
   }

   protected void getElementContents(Document doc, Element element)
   {
   }

   // Finders
   public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String objectType)
   {
      // Collects results into a new list, separate from the one Definition returns; with no fields
      // here, only inherited references are found.
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, objectType));
      return _results;
   }

   public boolean equals(Object obj)
   {
      // equals and hashCode both defer to Definition, which keeps the pair consistent while this
      // class has no fields of its own.
      return super.equals(obj);
   }

   public int hashCode()
   {
      return super.hashCode();
   }
   /**
    * Method-name constants. Each one gets a matching ...Hash int and a static block that adds it
    * to esClassMethodParams below, so a new name needs all three parts.
    */
   public static final String esCMgetNoMatchCountString = "getNoMatchCount";
   public static final String esCMgetNoInputCountString = "getNoInputCount";
   public static final String esCMgetMisMatchCountString = "getMisMatchCount";
   public static final String esCMgetAvgConfidenceString = "getAvgConfidence";
   public static final String esCMgetHangupCountString = "getHangupCount";
   public static final String esCMgetNoMatchListString = "getNoMatchList";
   public static final String esCMgetNoInputListString = "getNoInputList";
   public static final String esCMgetMisMatchListString = "getMisMatchList";
   public static final String esCMgetConfidenceLevelListString = "getConfidenceLevelList";
   public static final String esCMgetHangupListString = "getHangupList";
   public static final String esCMsetDialsTimeIntervalString = "setDialsTimeInterval";
   public static final String esCMgetDialsTimeIntervalString = "getDialsTimeInterval";
   public static final String esCMgetPreviousDialsTimeIntervalString = "getPreviousDialsTimeInterval";
   public static final String esCMsetPreviousDialsTimeIntervalString = "setPreviousDialsTimeInterval";
   public static final String esCMsetChartsTimeIntervalString = "setChartsTimeInterval";
   public static final String esCMgetChartsTimeIntervalString = "getChartsTimeInterval";
   public static final String esCMgetPreviousNoMatchCountString = "getPreviousNoMatchCount";
   public static final String esCMsetPreviousNoMatchCountString = "setPreviousNoMatchCount";
   public static final String esCMgetPreviousNoInputCountString = "getPreviousNoInputCount";
   public static final String esCMsetPreviousNoInputCountString = "setPreviousNoInputCount";
   public static final String esCMgetPreviousMisMatchCountString = "getPreviousMisMatchCount";
   public static final String esCMsetPreviousMisMatchCountString = "setPreviousMisMatchCount";
   public static final String esCMgetPreviousHangupCountString = "getPreviousHangupCount";
   public static final String esCMsetPreviousHangupCountString = "setPreviousHangupCount";
   /**
    * The ES-side class name, which is not the type name that getTypeName returns.
    */
   private static final String esClassname = "GTVXMLAnalyticProvider";
   public static String getESClassname(){ return esClassname; }

   /**
    * Class-wide set of names that esHasClassMethod accepts at this level. It must be declared
    * before the static blocks that fill it; otherwise those blocks would run while it is still
    * null and class loading would fail with a NullPointerException.
    */
   private static final Set esClassMethodParams=new HashSet();
   /**
    * Returns true if the name is registered here or if Definition reports it. For example,
    * "getHangupList" is found in this set, and the || short-circuit then skips the superclass
    * call.
    */
   public boolean esHasClassMethod(String name){
      return( esClassMethodParams.contains(name) ||
         super.esHasClassMethod(name) );
   }
   /**
    * Set of instance-method names, checked by esHasInstanceMethod before it falls back to
    * Definition.
    */
   private static final Set esInstanceMethodParams=new HashSet();
   public boolean esHasInstanceMethod(String name){
      return( esInstanceMethodParams.contains(name) ||
         super.esHasInstanceMethod(name) );
   }
   /**
    * Hash of the method-name string, computed once during class initialisation with
    * String.hashCode, so its value depends only on the string's characters. The static block next
    * to it registers the same name in esClassMethodParams.
    */
   public static final int esCMgetNoMatchCountHash=esCMgetNoMatchCountString.hashCode();
   static { esClassMethodParams.add(esCMgetNoMatchCountString); }
   public static final int esCMgetNoInputCountHash=esCMgetNoInputCountString.hashCode();
   static { esClassMethodParams.add(esCMgetNoInputCountString); }
   public static final int esCMgetMisMatchCountHash=esCMgetMisMatchCountString.hashCode();
   static { esClassMethodParams.add(esCMgetMisMatchCountString); }
   public static final int esCMgetAvgConfidenceHash=esCMgetAvgConfidenceString.hashCode();
   static { esClassMethodParams.add(esCMgetAvgConfidenceString); }
   public static final int esCMgetHangupCountHash=esCMgetHangupCountString.hashCode();
   static { esClassMethodParams.add(esCMgetHangupCountString); }
   public static final int esCMgetNoMatchListHash=esCMgetNoMatchListString.hashCode();
   static { esClassMethodParams.add(esCMgetNoMatchListString); }
   public static final int esCMgetNoInputListHash=esCMgetNoInputListString.hashCode();
   static { esClassMethodParams.add(esCMgetNoInputListString); }
   public static final int esCMgetMisMatchListHash=esCMgetMisMatchListString.hashCode();
   static { esClassMethodParams.add(esCMgetMisMatchListString); }
   public static final int esCMgetConfidenceLevelListHash=esCMgetConfidenceLevelListString.hashCode();
   static { esClassMethodParams.add(esCMgetConfidenceLevelListString); }
   public static final int esCMgetHangupListHash=esCMgetHangupListString.hashCode();
   static { esClassMethodParams.add(esCMgetHangupListString); }
   /**
    * Setter names go into the class-method set just as getters do, here "setDialsTimeInterval".
    */
   public static final int esCMsetDialsTimeIntervalHash=esCMsetDialsTimeIntervalString.hashCode();
   static { esClassMethodParams.add(esCMsetDialsTimeIntervalString); }
   public static final int esCMgetDialsTimeIntervalHash=esCMgetDialsTimeIntervalString.hashCode();
   static { esClassMethodParams.add(esCMgetDialsTimeIntervalString); }
   public static final int esCMgetPreviousDialsTimeIntervalHash=esCMgetPreviousDialsTimeIntervalString.hashCode();
   static { esClassMethodParams.add(esCMgetPreviousDialsTimeIntervalString); }
   public static final int esCMsetPreviousDialsTimeIntervalHash=esCMsetPreviousDialsTimeIntervalString.hashCode();
   static { esClassMethodParams.add(esCMsetPreviousDialsTimeIntervalString); }
   public static final int esCMsetChartsTimeIntervalHash=esCMsetChartsTimeIntervalString.hashCode();
   static { esClassMethodParams.add(esCMsetChartsTimeIntervalString); }
   public static final int esCMgetChartsTimeIntervalHash=esCMgetChartsTimeIntervalString.hashCode();
   static { esClassMethodParams.add(esCMgetChartsTimeIntervalString); }
   public static final int esCMgetPreviousNoMatchCountHash=esCMgetPreviousNoMatchCountString.hashCode();
   static { esClassMethodParams.add(esCMgetPreviousNoMatchCountString); }
   public static final int esCMsetPreviousNoMatchCountHash=esCMsetPreviousNoMatchCountString.hashCode();
   static { esClassMethodParams.add(esCMsetPreviousNoMatchCountString); }
   public static final int esCMgetPreviousNoInputCountHash=esCMgetPreviousNoInputCountString.hashCode();
   static { esClassMethodParams.add(esCMgetPreviousNoInputCountString); }
   public static final int esCMsetPreviousNoInputCountHash=esCMsetPreviousNoInputCountString.hashCode();
   static { esClassMethodParams.add(esCMsetPreviousNoInputCountString); }
   public static final int esCMgetPreviousMisMatchCountHash=esCMgetPreviousMisMatchCountString.hashCode();
   static { esClassMethodParams.add(esCMgetPreviousMisMatchCountString); }
   public static final int esCMsetPreviousMisMatchCountHash=esCMsetPreviousMisMatchCountString.hashCode();
   static { esClassMethodParams.add(esCMsetPreviousMisMatchCountString); }
   public static final int esCMgetPreviousHangupCountHash=esCMgetPreviousHangupCountString.hashCode();
   static { esClassMethodParams.add(esCMgetPreviousHangupCountString); }
   /**
    * Last registration: once class initialisation finishes, all 24 names from the constant table
    * are in esClassMethodParams.
    */
   public static final int esCMsetPreviousHangupCountHash=esCMsetPreviousHangupCountString.hashCode();
   static { esClassMethodParams.add(esCMsetPreviousHangupCountString); }
}
