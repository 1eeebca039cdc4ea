/*
 * Holds an ordered set of template forms read from an XML definition node and writes them back out
 * as XML. The XML constructor walks the node's children, converts each through the Converter,
 * caches each result against its node, and keeps only the results that are Form. That single array
 * is then the state that copying, string and DOM serialisation, reference search and the add,
 * remove and set accessors all read or replace.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IForm;
import com.norlabex.common.bpd.interfaces.IPageTemplates;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PageTemplates extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IPageTemplates {
    /**
     * Can be null if set through setTemplateForms; getTemplateForm and setTemplateForm need a
     * non-null array and an index in range.
     */
    private Form[] templateForms;

    // Default constructor for Definition objects
    public PageTemplates() {
        super();
    }

    // XML constructor
    public PageTemplates(Node definitionNode, Converter converter) {
        super(definitionNode, converter);
        Node child;
        String name;
        Object definition;

        Vector templateFormsV = new Vector();
        // An empty Form array is the toArray target so the result is typed Form[]; with no Form
        // children the field stays empty rather than null.
        templateForms = new Form[0];

        for (child = definitionNode.getFirstChild();child != null;child = child.getNextSibling()) {
            name = child.getNodeName();

            // Deal with localisation nodes and comment nodes, ignore both of them
            if(!(name.endsWith("_loc")))
            {
                // DOM gives text and comment nodes names such as "#text" and "#comment", so the
                // leading '#' test skips them.
                if(name.charAt(0)!='#') {
                    // See if this node has an object associated with it
                    definition = getConverted(child);
                    if(definition==null) {
                        definition = converter.elementToObject(name, child);
                        putConverted(child, definition);
                    }

                    // A nested object is built only when the converter returned null; a non-null
                    // result that is not a Definition is kept as is, and only the name gets the
                    // prefix (child "Form" becomes "PageTemplates$Form").
                    if(definition==null || !(definition instanceof Definition))
                    {
                        // Must create a nested object
                        name = "PageTemplates$"+name;
                        if(definition==null) {
                            definition = converter.elementToNestedObject(this,PageTemplates.class,name,child);
                            putConverted(child,definition);
                        }
                    }

                      // Children that convert to anything other than a Form stay in the cache but
                      // are not stored in this object.
                      if(definition instanceof Form) {
                        templateFormsV.addElement(definition);
                    }
                }
            }
        }

        templateForms = (Form[])templateFormsV.toArray(templateForms);
    }

    public String getTypeName() {
        return "PageTemplates";
    }

    public void copyFrom(Object otherObject) {
        super.copyFrom(otherObject);
        PageTemplates theOther = (PageTemplates)otherObject;

        // Only the array reference is assigned, so both objects share it and setTemplateForm on
        // one shows in the other.
        templateForms = theOther.templateForms;

    }

    public PageTemplates cloneShallow() {
        PageTemplates copiedObject = new PageTemplates();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buff) {
        super.addAttributes(buff);
    }

    protected void addElements(StringBuffer buff, boolean locElementOnly) {
        // The parent is always passed false, whatever locElementOnly is, and the forms are then
        // appended after the parent's elements.
        super.addElements(buff,false);
        addArrayOfElements(buff,templateForms);
    }

    public Node getElementNode(Document doc) {
        Element elementNode;

        elementNode = doc.createElement("PageTemplates");

        getElementContents(doc,elementNode);
        return elementNode;
    }

    protected void getElementContents(Document doc, Element pageTemplatesNode) {
        super.getElementContents(doc,pageTemplatesNode);

        if(templateForms!=null) {
            for(int i=0;i<templateForms.length;i++) {
                 pageTemplatesNode.appendChild(templateForms[i].getElementNode(doc));
            }
        }
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, final String location, final String objectType)
    {
        final List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        if(templateForms!=null) {
            for(int i=0;i<templateForms.length;i++) {
                // Each form is searched under the location with ".templateForms" appended, so
                // "root" becomes "root.templateForms".
                addToResults(criterion,analyserFactory,_results,templateForms[i],location+".templateForms",objectType);
            }
        }
        return _results;
    }

    public boolean equals(Object otherObject) {
        return super.equals(otherObject);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public Form[] getTemplateForms()
    {
        return templateForms;
    }

    public void setTemplateForms(Form[] templateForms)
    {
        this.templateForms = templateForms;
    }

    public IForm[] getITemplateForms()
    {
        return getTemplateForms();
    }

    public Form[] newTemplateForms(int num) {
        templateForms = new Form[num];
        return templateForms;
    }

    /**
     * Builds a new array one longer and copies the old entries, treating a null array as empty;
     * with two forms the item lands at index 2 of a length-3 array.
     */
    public void addTemplateForm(Form item) {
        Form[] newArray;

        if(templateForms==null) {
            newArray = new Form[1];
        } else {
            newArray = new Form[templateForms.length+1];
            System.arraycopy(templateForms,0,newArray,0,templateForms.length);
        }

        templateForms = newArray;
        templateForms[templateForms.length-1] = item;
    }

    public Form getTemplateForm(int num) {
        return templateForms[num];
    }

    public IForm getITemplateForm(int num) {
        return getTemplateForm(num);
    }

    public void removeTemplateForm(Form item) {
        Vector v = new Vector();
        if(templateForms!=null) {
            for(int i=0;i<templateForms.length;i++) {
                v.addElement(templateForms[i]);
            }
        }
        // Vector.remove drops only the first element equal to item; if none matches the contents
        // are unchanged, though a fresh array still replaces the field.
        v.remove(item);
        templateForms = new Form[0];
        templateForms = (Form[])v.toArray(templateForms);
    }

    public void setTemplateForm(int num, Form item) {
        templateForms[num] = item;
    }

    public int getNumberTemplateForms()
    {
        // A null array counts as zero forms.
        return templateForms!=null?templateForms.length:0;
    }

}
