/*
 * Represents a reference to a module: the resolution logic of Reference plus one optional "label"
 * attribute. The label is parsed from the DOM, copied, written as text and as a DOM attribute
 * after the superclass content. getModule casts whatever the superclass resolves to a Module.
 * Search adds nothing beyond the superclass results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IModule;
import com.norlabex.common.bpd.interfaces.IModuleReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ModuleReference extends Reference
    implements IModuleReference {

    /**
     * Optional; stays null when the attribute is absent, and is then left out of the DOM output.
     */
    private String label;

    public ModuleReference() {}

    /**
     * Runs the Reference constructor first, then reads only the "label" attribute; child nodes are
     * left to the superclass.
     */
    public ModuleReference(Node element, Converter conv)
    {
        super(element, conv);
        NamedNodeMap attributes = element.getAttributes();
        Node attributeNode = null;
        attributeNode = attributes.getNamedItem("label");
        if (attributeNode != null)
        {
            this.label = attributeNode.getNodeValue();
        }
    }

    public String getTypeName()
    {
        return "ModuleReference";
    }

    /**
     * Throws ClassCastException when the source is not a ModuleReference; the label string is
     * shared with the source.
     */
    public void copyFrom(Object aObject)
    {
        super.copyFrom(aObject);
        ModuleReference sourceObject = (ModuleReference)aObject;
        this.label = sourceObject.label;
    }

    public ModuleReference cloneShallow()
    {
        ModuleReference copiedObject = new ModuleReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer outputBuffer)
    {
        super.addAttributes(outputBuffer);
        this.addAttribute(outputBuffer, "label", this.label);
    }

    /**
     * The localeWritten flag is not passed on; the superclass always gets false.
     */
    protected void addElements(StringBuffer outputBuffer, boolean localeWritten)
    {
        super.addElements(outputBuffer, false);
    }

    public Node getElementNode(Document aDocument)
    {
        Element element = aDocument.createElement("ModuleReference");
        getElementContents(aDocument, element);
        return element;
    }

    protected void getElementContents(Document aDocument, Element element)
    {
        super.getElementContents(aDocument, element);
        if (this.label != null)
        {
            element.setAttribute("label", this.label + "");
        }
    }

    /**
     * Collects only the superclass results into a new list; the label is not searched.
     */
    @Override
    public List<IReference> findReferences(ISearchCriterion _aCriterion, 
						                   IAnalyserFactory _aReferenceFactory, String loc, String objectType)
    {
        List<IReference>	_results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_aCriterion, _aReferenceFactory, loc, objectType));
        return _results;
    }

    /**
     * Throws ClassCastException if the object resolved by getObject is not a Module; a null object
     * is returned as null.
     */
    public final Module getModule()
    {
        return (Module)this.getObject();
    }

    public IModule getIModule()
    {
        return this.getModule();
    }

    public String getLabel()
    {
        return this.label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

}
