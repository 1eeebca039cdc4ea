/*
 * Represents a module reference that also carries a preload flag and a refresh rate, and moves
 * those two values between XML and objects. The XML constructor lets the superclass read the
 * common reference data first and then reads the two extra attributes. copyFrom and cloneShallow
 * copy them, and both the StringBuffer path (addAttributes, addElements) and the DOM path
 * (getElementNode, getElementContents) write them back out as attributes. findReferences adds a
 * search over the referenced name, and getReleaseableModule casts the resolved target to
 * ReleaseableModule.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IReleaseableModuleReference;

public class ReleaseableModuleReference extends ModuleReference implements IReleaseableModuleReference
{

    public ReleaseableModuleReference()
    {
        super();
    }

    public ReleaseableModuleReference(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);
        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
        org.w3c.dom.Node attribute = null;
        // An absent attribute leaves preLoad at its Java default of false; Boolean.valueOf yields
        // true only for the text "true" in any letter case, so "yes" or "1" read as false.
        attribute = attributes.getNamedItem("preLoad");
        if (attribute != null)
        {
            preLoad = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        }
        attribute = attributes.getNamedItem("refreshRate");
        if (attribute != null)
        {
            // Integer.parseInt throws NumberFormatException on non-numeric text such as "fast",
            // which aborts construction; if the attribute is absent, refreshRate stays 0.
            refreshRate = Integer.parseInt(attribute.getNodeValue());
        }
    }

    public String getTypeName()
    {
        return "ReleaseableModuleReference";
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
        // The cast throws ClassCastException unless the source is a ReleaseableModuleReference or
        // a subclass; the superclass copy runs first so inherited state is already in place.
        ReleaseableModuleReference sourceObject = (ReleaseableModuleReference) object;
        preLoad = sourceObject.preLoad;
        refreshRate = sourceObject.refreshRate;
    }

    public ReleaseableModuleReference cloneShallow()
    {
        ReleaseableModuleReference copiedObject = new ReleaseableModuleReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
        addAttribute(buffer, "preLoad", preLoad);
        addAttribute(buffer, "refreshRate", refreshRate);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        // The caller's localeWritten value is not passed on; false is handed to the superclass
        // every time.
        super.addElements(buffer, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        org.w3c.dom.Element element = document.createElement("ReleaseableModuleReference");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
        super.getElementContents(document, element);
        // Values are written in their string form, e.g. refreshRate 30 becomes "30" and preLoad
        // false becomes "false", which is the form the XML constructor parses back.
        element.setAttribute("preLoad", preLoad + "");
        element.setAttribute("refreshRate", refreshRate + "");
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
    {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // The referenced name is run through the TypeString analyser with a setter that calls
        // setName, so a criterion that rewrites matches renames the target on this reference; the
        // location is passed on unchanged and the final argument is an empty string.
        _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), this.getName(), new com.norlabex.common.bpd.base.analysers.ISetter()
        {
            public void set(String newValue)
            {
                ReleaseableModuleReference.this.setName(newValue);
            }
        }, location, objectType, ""));
        return _results;
    }

    public final ReleaseableModule getReleaseableModule()
    {
        // The cast throws ClassCastException if the resolved object is not a ReleaseableModule,
        // the only type canReference accepts.
        return (ReleaseableModule) getObject();
    }

    public com.norlabex.common.bpd.interfaces.IReleaseableModule getIReleaseableModule()
    {
        return this.getReleaseableModule();
    }

    public boolean canReference(Object object)
    {
        return object instanceof ReleaseableModule;
    }

    public String getReferenceableType()
    {
        return "ReleaseableModule";
    }

    public boolean getPreLoad()
    {
        return preLoad;
    }

    public void setPreLoad(boolean preLoad)
    {
        this.preLoad = preLoad;
    }

    public int getRefreshRate()
    {
        return refreshRate;
    }

    public void setRefreshRate(int refreshRate)
    {
        this.refreshRate = refreshRate;
    }

    private boolean preLoad;
    private int refreshRate;
}
