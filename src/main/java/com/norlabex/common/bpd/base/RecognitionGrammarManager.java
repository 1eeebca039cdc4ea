/*
 * Describes a definition with no fields of its own. Its node constructor, copyFrom and
 * getElementContents do nothing, so the DOM element it builds has no attributes or children. Its
 * other role is a static name table: getESClassname returns a fixed class name, and
 * esHasClassMethod answers true for disableRule and enableRule before deferring to the base class
 * for other names. The private instance-method set is never filled in this class, so
 * esHasInstanceMethod depends on the base class alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRecognitionGrammarManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RecognitionGrammarManager extends Definition implements IRecognitionGrammarManager {

    public RecognitionGrammarManager() {
        super();
    }

    public RecognitionGrammarManager(Node node, Converter converter) {
    }

    public String getTypeName() {
        return "RecognitionGrammarManager";
    }

    public void copyFrom(Object object) {
    }

    public RecognitionGrammarManager cloneShallow() {
        RecognitionGrammarManager copiedObject = new RecognitionGrammarManager();
        copiedObject.copyFrom(this);
        return (copiedObject);
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("RecognitionGrammarManager");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
    }

    public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private static final String esClassname = "GTRecognitionGrammarManager";

    public static String getESClassname() {
        return esClassname;
    }

    /**
     * Raw set of method-name strings, static and so shared by all instances.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String name) {
        // The || short-circuits, so the base class is asked only about names not registered here.
        return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
    }

    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esCMdisableRuleString = "disableRule";

    public boolean esHasInstanceMethod(String name) {
        return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
    }

    /**
     * Computed once at class load. String.hashCode is specified by the language, so the value is
     * fixed for this string.
     */
    public static final int esCMdisableRuleHash = esCMdisableRuleString.hashCode();

    public static final String esCMenableRuleString = "enableRule";

    public static final int esCMenableRuleHash = esCMenableRuleString.hashCode();

    static {
        // Runs once at class initialisation. After that, nothing in this class changes the set
        // again.
        esClassMethodParams.add("disableRule");
        esClassMethodParams.add("enableRule");
    }

}
