package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IIntegrationObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Object definition with an optional encoding, exposing the
 * "encode" and "decode" instance methods to scripts.
 */

public class IntegrationObject
    extends com.norlabex.common.bpd.implementation.ObjectDefinition
    implements IIntegrationObject

{

    /**
     * Creates an IntegrationObject with a null definition
     */
    public IntegrationObject() {

        super();
    }

    /**
     * Creates an IntegrationObject with the specified definition
     * @param source the definition of the IntegrationObject
     */
    public IntegrationObject(Node source,
        Converter converter) {

        super(source, converter);
        NamedNodeMap map = null;
        Node node = null;

        map = source.getAttributes();

        node = null;

        // An absent attribute leaves encoding null.
        node = map.getNamedItem("encoding");
        if (node != null) {
            encoding = node.getNodeValue();

        }

    }

    /**
     * Get the doctype of the class.
     */
    public String getTypeName() {

        return "IntegrationObject";
    }



    //
    // Object Methods
    //

    /**
     * Copies all the field from another object into this object.
     * @param object Object to copy from.
     */
    public void copyFrom(Object object) {

        super.copyFrom(object);
        // Throws ClassCastException unless object is an IntegrationObject.
        IntegrationObject copyFrom = (IntegrationObject)object;
        encoding = copyFrom.encoding;
    }

    /**
     * Returns copy of current object, minus having any relation.
     * @return copy of object.
     */
    public IntegrationObject cloneShallow() {

        IntegrationObject result = new IntegrationObject();

        result.copyFrom(this);
        return result;
    }

    /**
     * Adds all the attributes of this class to a StringBuffer.
     * @param buffer StringBuffer to add the attributes to.
     */
    protected void addAttributes(StringBuffer buffer) {

        super.addAttributes(buffer);
        addAttribute(buffer, "encoding", encoding);
    }

    /**
     * Add the elements of the object to the buffer.
     */
    protected void addElements(StringBuffer buf, boolean localeWritten) {

        super.addElements( buf, false);
    }


    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {

        org.w3c.dom.Element el = document.createElement("IntegrationObject");

        getElementContents(document, el);
        return el;
    }

    /*
     * Get the contents of the doctype
     * @param document Document used to create Node.
     * @param element Element which will be populated with this doctype.
     */
    protected void getElementContents(org.w3c.dom.Document document,
        Element element) {

        super.getElementContents(document, element);
        // Omitted when null, so a null encoding is read back as null by the constructor.
        if (encoding != null)
            element.setAttribute("encoding", encoding+"");
    }


    /**
     * Collects the references found by the superclass.
     */
    @Override
    public java.util.List<IReference> findReferences(
        ISearchCriterion criterion,
        IAnalyserFactory analyserFactory,
        String location,
        String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(
            super.findReferences( criterion, analyserFactory, location, objectType));

        return _results;
    }


    /**
     * Default implementation for equals.
     * <br>{@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        // encoding takes no part in equality; hashCode likewise uses only the superclass, so the
        // two stay consistent.
        if (super.equals(obj) == false) {
            return false;
        }

        return true;
    }

    /**
     * Default implementation for hashCode.
     * <br>{@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }


    private String encoding = null;

//gen-section-start:integration-methods

    public String getEncoding()
    {
        return encoding;
    }
    
    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }
    
    private static final String esClassname = "GTIntegrationObject";
    public static String getESClassname()
    {
		return esClassname;
    }
    
    /**
     * Nothing in this class adds to this set, so esHasClassMethod answers entirely from the
     * superclass.
     */
    private static final Set esClassMethodParams = new HashSet();
    public boolean esHasClassMethod(String methodname)
    {
        // HashSet lookup matches names exactly, case included; the superclass is asked only when
        // this class does not list the name.
        return esClassMethodParams.contains(methodname)
               || super.esHasClassMethod(methodname);
    }

    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIMencodeString = "encode";
    
    public boolean esHasInstanceMethod(String methodname)
    {
        // Only "encode" and "decode" are listed here; any other name is decided by the superclass.
        return esInstanceMethodParams.contains(methodname)
               || super.esHasInstanceMethod(methodname);
    }
    /**
     * Precomputed String.hashCode of the method name; equal hashes do not prove equal names, so a
     * hash match still needs the string compared.
     */
    public static final int esIMencodeHash = "encode".hashCode();
    /**
     * Static blocks run in textual order during class initialisation. This block and the next must
     * stay below the declarations of esInstanceMethodParams and the name constants, since a static
     * initializer cannot read a later-declared field by its simple name.
     */
    static
    {
        esInstanceMethodParams.add(esIMencodeString);
    }

    public static final String esIMdecodeString = "decode";
    public static final int esIMdecodeHash = "decode".hashCode();
    static
    {
        esInstanceMethodParams.add(esIMdecodeString);
    }


//gen-section-end:integration-methods


}
