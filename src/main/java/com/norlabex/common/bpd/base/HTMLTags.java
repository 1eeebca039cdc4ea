/*
 * Holds up to one A and one Img object parsed from the child elements of a DOM node, and writes
 * them back in that order. The constructor walks the children, converting each through a per-node
 * cache and the Converter, and keeps the last A and the last Img it finds. copyFrom and
 * cloneShallow share those objects rather than copying them, and findReferences searches both
 * under their own paths.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IA;
import com.norlabex.common.bpd.interfaces.IHTMLTags;
import com.norlabex.common.bpd.interfaces.IImg;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HTMLTags extends ObjectModelElement implements IHTMLTags {
    /**
     * Null when no child converts to an A; getElementContents skips null fields.
     */
    private A a;
    private Img image;

    public HTMLTags() {
    }

    public HTMLTags(org.w3c.dom.Node domNode, Converter converter) {
        super(domNode, converter);
        
        Node n;

        for (n = domNode.getFirstChild(); n != null; n = n.getNextSibling()) {
            String elementName = n.getNodeName();

            // Nodes whose names start with '#' (text, comment and similar DOM nodes) and names
            // ending in _loc are skipped.
            if (!elementName.endsWith("_loc") && elementName.charAt(0) != '#') {
                // Results are stored with putConverted so a later lookup of the same node reuses
                // the object instead of running the Converter again.
                Object obj = getConverted(n);
                if (obj == null) {
                    obj = converter.elementToObject(elementName, n);
                    putConverted(n, obj);
                }
                // When the plain name gives nothing, or gives an object that is not a Definition,
                // the name is qualified as HTMLTags$name; a second conversion, as a nested type of
                // HTMLTags, is tried only in the null case.
                if (obj == null || !(obj instanceof Definition)) {
                    elementName = "HTMLTags$" + elementName;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this, HTMLTags.class, elementName, n);
                        putConverted(n, obj);
                    }

                }
                // Any other converted type falls through both checks and is dropped.
                if (obj instanceof A) {
                    this.a = (A) obj;
                }

                else if (obj instanceof Img) {
                    this.image = (Img) obj;
                }

            }
        }
    }

    public String getTypeName() {
        return "HTMLTags";
    }

    public void copyFrom(Object obj) {
        super.copyFrom(obj);
        HTMLTags copy = (HTMLTags) obj;
        this.a = copy.a;
        this.image = copy.image;

    }

    public HTMLTags cloneShallow() {
        HTMLTags clone = new HTMLTags();
        clone.copyFrom(this);
        return clone;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        // Text output order, a then image, matches the DOM output in getElementContents.
        addElement(buffer, this.a);
        addElement(buffer, this.image);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element node = document.createElement("HTMLTags");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node) {
        super.getElementContents(document, node);
        if (this.a != null) {
            node.appendChild(this.a.getElementNode(document));
        }

        if (this.image != null) {
            node.appendChild(this.image.getElementNode(document));
        }

    }

    /**
     * For a location of page, results come from the superclass first, then from a under page.a and
     * from image under page.image.
     */
    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(_criteria, _factory, location, objectType));
        addToResults(_criteria, _factory, _results, this.a, location + ".a", objectType);
        addToResults(_criteria, _factory, _results, this.image, location + ".image", objectType);
        return _results;
    }

    /**
     * Adds no comparison of a or image; equality and hash come entirely from the superclass.
     */
    public boolean equals(Object object) {
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Gets the a
     * @return Returns a A
     */
    public A getA() {
        return a;
    }
    /**
     * Sets the a
     * @param a The a to set
     */
    public void setA(A a) {
        this.a = a;
    }

    public IA getIA() {
        return getA();
    }

    /**
     * Gets the image
     * @return Returns a Img
     */
    public Img getImage() {
        return image;
    }
    /**
     * Sets the image
     * @param image The image to set
     */
    public void setImage(Img image) {
        this.image = image;
    }

    public IImg getIImage() {
        return getImage();
    }


}
