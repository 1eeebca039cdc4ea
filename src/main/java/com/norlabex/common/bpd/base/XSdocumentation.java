/*
 * Holds one documentation entry with three optional string attributes, source, language and
 * content. The constructor reads them from a DOM element, and they are written back either as text
 * attributes into a StringBuffer or as attributes of a new DOM element; this class reads and
 * writes no child elements of its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSdocumentation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSdocumentation extends ObjectModelElement implements IXSdocumentation {

    public XSdocumentation() {
    }

    /**
     * content is taken from an attribute rather than from the element's text, so text inside the
     * element isn't read here; any absent attribute leaves its field null.
     */
    public XSdocumentation(final Node node, final Converter converter) {
        super(node, converter);
        final NamedNodeMap map = node.getAttributes();
        Node attr = null;
        attr = map.getNamedItem("source");
        if (attr != null) source = attr.getNodeValue();
        attr = map.getNamedItem("language");
        if (attr != null) language = attr.getNodeValue();
        attr = map.getNamedItem("content");
        if (attr != null) content = attr.getNodeValue();
    }

    public String getTypeName() {
        return "XSdocumentation";
    }

    /**
     * The local variable named source hides the field, which is why each assignment uses this;
     * only references are copied, and the cast throws ClassCastException for any other type.
     */
    public void copyFrom(final Object obj) {
        super.copyFrom(obj);
        final XSdocumentation source = (XSdocumentation) obj;
        this.source = source.source;
        this.language = source.language;
        this.content = source.content;
    }

    public XSdocumentation cloneShallow() {
        final XSdocumentation result = new XSdocumentation();
        result.copyFrom(this);
        return result;
    }

    /**
     * Each value is passed as it is, null included; addAttribute decides what a null produces.
     */
    protected void addAttributes(final StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "source", source);
        addAttribute(buffer, "language", language);
        addAttribute(buffer, "content", content);
    }

    /**
     * The superclass is always called with false whatever localeWritten holds, and no elements of
     * this class follow.
     */
    protected void addElements(final StringBuffer buffer, final boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public Node getElementNode(final Document document) {
        final Element result = document.createElement("XSdocumentation");
        getElementContents(document, result);
        return result;
    }

    /**
     * Null fields are omitted rather than written as empty attributes, so reading the document back
     * restores them as null.
     */
    protected void getElementContents(final Document document, final Element result) {
        super.getElementContents(document, result);
        if (source != null) {
            result.setAttribute("source", source + "");
        }
        if (language != null) {
            result.setAttribute("language", language + "");
        }
        if (content != null) {
            result.setAttribute("content", content + "");
        }
    }

    /**
     * Adds nothing beyond the superclass results, which are copied into a new list owned by the
     * caller.
     */
    public List<IReference> findReferences(final ISearchCriterion _criterion, final IAnalyserFactory _analyserFactory,
                                           final String location, final String objectType) {
        final List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, location, objectType));
        return _results;
    }

    /**
     * Defers wholly to the superclass; source, language and content aren't compared in this class.
     */
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private String source;
    private String language;
    private String content;

    public String getSource() {
        return source;
    }

    public void setSource(final String _value) {
        source = _value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String _value) {
        language = _value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String _value) {
        content = _value;
    }

}
