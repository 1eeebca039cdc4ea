/*
 * Builds an activity from a DOM element by reading its "application" attribute and a
 * JavascriptFunction child that becomes the arguments. The object can be written back out in two
 * ways: as text into a StringBuffer through addAttributes and addElements, or as a new DOM element
 * through getElementNode. In every path the superclass's content is handled first and this type's
 * additions come after it. The constructor asks the converter to turn each child into an object
 * and records the result with putConverted, so a node already converted is reused. copyFrom and
 * cloneShallow share field values rather than duplicating them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IApplicationActivity;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Java class for ApplicationActivity element declaration.
 * 
 */
public class ApplicationActivity
    extends CCIActivity implements IApplicationActivity
{

    /**
     * Value of the "application" attribute, or null when the attribute is absent; a null value is
     * left out by getElementContents.
     */
    private String application;
    /**
     * Taken from a JavascriptFunction child; with several such children the last one in document
     * order remains, because each one overwrites the field.
     */
    private JavascriptFunction arguments;

    /**
     * default constructor
     * 
     */
    public ApplicationActivity() {
    }

    /**
     * constructor
     * 
     * @param node
     * @param converter
     */
    public ApplicationActivity(final Node node, final Converter converter) {
        // The superclass reads its own attributes and children first; this constructor then picks
        // out only the pieces this type adds.
        super(node, converter);
        // copy attributes
        final NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        // attribute application
        attribute = attributes.getNamedItem("application");
        if (attribute != null) {
            this.application = attribute.getNodeValue();
        }
        // copy nested elements
        for (Node childNode = node.getFirstChild(); childNode != null;
                        childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // DOM gives text, comment and CDATA nodes names starting with '#', such as "#text", so
            // whitespace between elements is skipped here along with "_loc" tags.
            if (nodeName.endsWith("_loc") || (nodeName.charAt(0) == '#')) {
                // localization tag or comment : ignored
                continue;
            }
            // A child converted earlier is fetched from the cache and not converted a second time.
            Object nodeObject = this.getConverted(childNode);
            if (nodeObject == null) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                this.putConverted(childNode, nodeObject);
            }
            // When the general conversion yields nothing or a non-Definition, the name is
            // qualified, e.g. "args" becomes "ApplicationActivity$args"; the nested conversion is
            // tried only when the result was null.
            if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
                nodeName = ("ApplicationActivity$"+ nodeName);
                if (nodeObject == null) {
                    nodeObject = converter.elementToNestedObject(this,
                                                            ApplicationActivity.class,
                                                            nodeName,
                                                            childNode);
                    this.putConverted(childNode, nodeObject);
                }
            }
            // Only a JavascriptFunction is kept in a field; other converted children stay in the
            // cache but are not stored here.
            if (nodeObject instanceof JavascriptFunction) {
                this.arguments = (JavascriptFunction) nodeObject;
            }
        } // end of copy nested elements
    } // end of constructor (Node node, Converter converter)

    public String getTypeName() {
        return "ApplicationActivity";
    }

    /**
     * The argument must be an ApplicationActivity or the cast throws ClassCastException; arguments
     * is shared by reference, not copied.
     */
    public void copyFrom(final Object object) {
        super.copyFrom(object);
        final ApplicationActivity sourceObject =
                        (ApplicationActivity) object;
        this.application = sourceObject.application;
        this.arguments = sourceObject.arguments;
    }

    public ApplicationActivity cloneShallow() {
        ApplicationActivity copiedObject = new ApplicationActivity();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(final StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "application", this.application);
    }

    protected void addElements(final StringBuffer buffer,
                        final boolean localeWritten) {
        super.addElements(buffer, false);
        // Written after the superclass's elements, so in the output it follows the inherited
        // content.
        addElement(buffer, this.arguments);
    }

    public org.w3c.dom.Node getElementNode(final org.w3c.dom.Document document) {
        final org.w3c.dom.Element element =
                        document.createElement("ApplicationActivity");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(final org.w3c.dom.Document document,
                        final org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        // copy attribute application
        if (this.application != null) {
            element.setAttribute("application", this.application+ "");
        }
        // copy arguments
        if (this.arguments != null) {
            // Appended after whatever the superclass added, matching the order that addElements
            // uses.
            element.appendChild(this.arguments.getElementNode(document));
        }
    } // end getElementContents()

    public List<IReference> findReferences(
                final ISearchCriterion criterion,
                final IAnalyserFactory analyserFactory,
                final String location, final String objectType) {
        final List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory,
                        location, objectType));
        // Superclass results come first; the path is extended, e.g. "main.step" becomes
        // "main.step.arguments".
        addToResults(criterion, analyserFactory, _results, 
                        this.arguments, location+".arguments", objectType);
        return _results;
    } // end findReferences()

    /**
     * Equality and hashing defer to the superclass, so application and arguments play no part in
     * them.
     */
    public boolean equals(Object o) {
        return super.equals(o);
    } // end equals(...)

    public int hashCode() {
        return super.hashCode();
    } // end hashCode()

    // implementation of IApplicationActivity

    /**
     * application
     */
    public String getApplication() {
        return this.application;
    }

    /**
     * application
     */
    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * arguments
     */
    public JavascriptFunction getArguments() {
        return this.arguments;
    }

    /**
     * arguments
     */
    public void setArguments(JavascriptFunction arguments) {
        this.arguments = arguments;
    }

    public IJavascriptFunction getIArguments() {
        return this.getArguments();
    }

} // end class ApplicationActivity
