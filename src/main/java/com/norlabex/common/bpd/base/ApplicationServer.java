/*
 * Holds a list of Property objects, read from the Property children of a DOM element, and keeps
 * them in a plain array. The array can be serialised to text or to DOM, searched for references,
 * and edited through array-style accessors. The constructor leaves an empty array when no property
 * child exists. The setters and newInitialContextProperties can leave null or null-filled arrays,
 * which some methods guard against and others do not. copyFrom and cloneShallow share the same
 * array between objects.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IApplicationServer;
import com.norlabex.common.bpd.interfaces.IProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Java class for ApplicationServer element declaration.
 * 
 */
public class ApplicationServer
    extends Referenceable implements IApplicationServer
{

    /**
     * Every Property child in document order; after the constructor it is never null, though
     * setInitialContextProperties can set it to null.
     */
    private Property[] initialContextProperties;

    /**
     * default constructor
     * 
     */
    public ApplicationServer() {
    }

    /**
     * constructor
     * 
     * @param node
     * @param converter
     */
    public ApplicationServer(final Node node, final Converter converter) {
        super(node, converter);
        // copy nested elements
        Vector<Property> initialContextPropertiesV =
            new Vector<Property>();
        // Serves as the typed target for toArray: with no properties the vector returns this same
        // zero-length array; otherwise toArray makes a new one of the right size.
        this.initialContextProperties = new Property[0];
        for (Node childNode = node.getFirstChild(); childNode != null;
                        childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // Names starting with '#' are DOM text, comment and CDATA nodes, e.g. whitespace
            // between elements, so they are skipped along with "_loc" tags.
            if (nodeName.endsWith("_loc") || (nodeName.charAt(0) == '#')) {
                // localization tag or comment : ignored
                continue;
            }
            // A child converted earlier is reused from the cache; a new conversion is stored so
            // later lookups find it.
            Object nodeObject = this.getConverted(childNode);
            if (nodeObject == null) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                this.putConverted(childNode, nodeObject);
            }
            // A null or non-Definition result leads to a name such as "ApplicationServer$foo";
            // nested conversion runs only when the result was null.
            if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
                nodeName = ("ApplicationServer$"+ nodeName);
                if (nodeObject == null) {
                    nodeObject = converter.elementToNestedObject(this,
                                                            ApplicationServer.class,
                                                            nodeName,
                                                            childNode);
                    this.putConverted(childNode, nodeObject);
                }
            }
            // Only Property objects are collected, kept in the order met; other children are
            // cached but dropped here.
            if (nodeObject instanceof Property) {
                initialContextPropertiesV.addElement(
                                (Property) nodeObject);
            }
        } // end of copy element initialContextProperties
        this.initialContextProperties =
            initialContextPropertiesV.toArray(this.initialContextProperties);
    } // end of constructor (Node node, Converter converter)

    public String getTypeName() {
        return "ApplicationServer";
    }

    public void copyFrom(final Object object) {
        super.copyFrom(object);
        final ApplicationServer sourceObject =
                        (ApplicationServer) object;
        // The array reference is shared, so changing a slot through one object is seen through the
        // other.
        this.initialContextProperties = sourceObject.initialContextProperties;
    }

    public ApplicationServer cloneShallow() {
        ApplicationServer copiedObject = new ApplicationServer();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(final StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    protected void addElements(final StringBuffer buffer,
                        final boolean localeWritten) {
        super.addElements(buffer, false);
        // Each property is written after the superclass's elements, in array order.
        addArrayOfElements(buffer, this.initialContextProperties);
    }

    public org.w3c.dom.Node getElementNode(final org.w3c.dom.Document document) {
        final org.w3c.dom.Element element =
                        document.createElement("ApplicationServer");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(final org.w3c.dom.Document document,
                        final org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        // copy initialContextProperties
        if (this.initialContextProperties != null) {
            for (int i = 0; i < this.initialContextProperties.length; i++) {
                // Each slot's getElementNode is called, so a null slot, as left by
                // newInitialContextProperties, throws NullPointerException.
                element.appendChild(
                   this.initialContextProperties[i].getElementNode(document));
            }
        }
    } // end getElementContents()

    public List<IReference> findReferences(
                final ISearchCriterion criterion,
                final IAnalyserFactory analyserFactory,
                final String location, final String objectType) {
        final List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory,
                        location, objectType));
        if (this.initialContextProperties != null) {
            for (int i = 0; i < this.initialContextProperties.length; i++) {
                // Every property is searched under the same path, e.g.
                // "srv.initialContextProperties", with no index added.
                addToResults(criterion, analyserFactory, _results, 
                    this.initialContextProperties[i], 
                    location+".initialContextProperties", objectType);
            }
        }
        return _results;
    } // end findReferences()

    public boolean equals(Object o) {
        return super.equals(o);
    } // end equals(...)

    public int hashCode() {
        return super.hashCode();
    } // end hashCode()

    // implementation of IApplicationServer

    /**
     * initialContextProperties
     */
    public Property[] getInitialContextProperties() {
        return this.initialContextProperties;
    }

    /**
     * initialContextProperties
     */
    public void setInitialContextProperties(
                    Property[] initialContextProperties) {
        this.initialContextProperties = initialContextProperties;
    }

    public IProperty[] getIInitialContextProperties() {
        return this.getInitialContextProperties();
    }

    /**
     * Replaces the array with number null slots to be filled through setInitialContextPropertie; a
     * negative number throws NegativeArraySizeException.
     */
    public Property[] newInitialContextProperties(final int number) {
        this.initialContextProperties = new Property[number];
        return this.initialContextProperties;
    }

    /**
     * Copies into a new array one slot longer and puts the item last, e.g. length 2 becomes 3 with
     * the item at index 2; a null array becomes length 1.
     */
    public void addInitialContextPropertie(
                    final Property initialContextPropertie) {
        Property[] _newArray;
        if (this.initialContextProperties == null) {
            _newArray = new Property[1];
        } else {
            _newArray = new Property[this.initialContextProperties.length + 1];
            System.arraycopy(this.initialContextProperties,
                            0, _newArray,
                            0, this.initialContextProperties.length);
        }
        this.initialContextProperties = _newArray;
        this.initialContextProperties[
             this.initialContextProperties.length - 1] = initialContextPropertie;
    }

    public Property getInitialContextPropertie(final int index) {
        // No bounds check: an index outside 0..length-1 throws ArrayIndexOutOfBoundsException, and
        // a null array throws NullPointerException.
        return this.initialContextProperties[index];
    }

    public IProperty getIInitialContextPropertie(final int index) {
        return this.getInitialContextPropertie(index);
    }

    /**
     * Vector.remove takes out only the first element equal to the argument by equals; if none
     * matches, the rebuilt array keeps the same content; a null array comes back empty.
     */
    public void removeInitialContextPropertie(
                    final Property initialContextPropertie) {
        Vector<Property> _vector = 
                        new Vector<Property>();
        if (this.initialContextProperties != null) {
            for (int i = 0; i < this.initialContextProperties.length; i++) {
                _vector.addElement(this.initialContextProperties[i]);
            }
        }
        _vector.remove(initialContextPropertie);
        this.initialContextProperties = new Property[0];
        this.initialContextProperties =
            _vector.toArray(this.initialContextProperties);
    }

    public void setInitialContextPropertie(final int index,
                    final Property initialContextPropertie) {
        // Overwrites an existing slot only; the array must already exist and be large enough.
        this.initialContextProperties[index] = initialContextPropertie;
    }

    public int getNumberInitialContextProperties() {
        // A null array counts as zero properties.
        return (this.initialContextProperties != null) ?
                this.initialContextProperties.length : 0;
    } // end getNumberInitialContextProperties()

} // end class ApplicationServer
