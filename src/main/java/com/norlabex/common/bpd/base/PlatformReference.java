/*
 * A reference that points at a Platform. Storage, parsing, serialisation and resolution of the
 * target are inherited from TypeDefinitionReference. This class fixes only the XML element name,
 * the referenceable type label and the kind of object it accepts.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPlatform;
import com.norlabex.common.bpd.interfaces.IPlatformReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlatformReference extends TypeDefinitionReference implements IPlatformReference {

    public PlatformReference() {
    }

    public PlatformReference(Node pNode, Converter pConverter) {
        super(pNode, pConverter);
    }

    public String getTypeName() {
        return "PlatformReference";
    }

    public void copyFrom(Object pSource) {
        super.copyFrom(pSource);
    }

    /**
     * A new empty reference is filled by copyFrom, so how deep the copy goes is decided entirely
     * by the parent's copyFrom.
     */
    public PlatformReference cloneShallow() {
        PlatformReference lClone = new PlatformReference();
        lClone.copyFrom(this);
        return lClone;
    }

    protected void addAttributes(StringBuffer pBuf) {
        super.addAttributes(pBuf);
    }

    protected void addElements(StringBuffer pBuf, boolean pLocaleWritten) {
        super.addElements(pBuf, false);

    }

    /**
     * Only the tag name is set here; the attributes and children come from the parent's
     * getElementContents.
     */
    public Node getElementNode(Document pDoc) {
        Node lNode = pDoc.createElement("PlatformReference");
        getElementContents(pDoc, (Element) lNode);
        return lNode;
    }

    protected void getElementContents(Document pDoc, Element pElement) {
        super.getElementContents(pDoc, pElement);
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String parentsType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, parentsType));

        return _results;
    }

    /**
     * Casts whatever getObject returns: a null target gives null, and a target that is not a
     * Platform throws ClassCastException.
     */
    public final Platform getPlatform() {
        return (Platform) this.getObject();
    }

    public IPlatform getIPlatform() {
        return getPlatform();
    }

    /**
     * Accepts Platform and any subclass; null is rejected because instanceof is false for null.
     */
    public boolean canReference(Object pObject) {
        return pObject instanceof Platform;
    }

    /**
     * The label that names the target kind, matching the class tested in canReference.
     */
    public String getReferenceableType() {
        return "Platform";
    }

}
