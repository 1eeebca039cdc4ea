/*
 * Models a button with an upload type reference and a boolean flag, read from and written back to
 * XML, along with a tree of per-language Locale objects. The Node constructor reads the two
 * attributes. It then builds a Locale tree with buildLocale from each child element whose name
 * ends in _loc, populates it with populateLocale and installs it with setLocale.
 * getElementContents and addAttributes write the same attribute names, so the output can be read
 * back. Cloning a locale takes two passes: createVariants copies the shape of the tree, then
 * copyLocaleData fills it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFileUploadButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileUploadButton
        extends AbstractButton
        implements IFileUploadButton {

    /**
     * Stays null when the source element has no uploadTypeReference attribute, and
     * getElementContents then leaves the attribute out.
     */
    private String uploadTypeReference;

    /**
     * Defaults to false, and only the attribute text "true", in any letter case, sets it when read
     * from XML.
     */
    private boolean fileUploadButton;

    public static final int FILEUPLOADBUTTON_BIT = 32768;

    /**
     * Empty instance that cloneShallow creates before copyFrom fills it.
     */
    public FileUploadButton() { }

    public FileUploadButton(final Node root, final Converter converter) {
        super(root,
              converter);
        // The superclass constructor has already handled the inherited attributes; an absent
        // attribute here leaves the field at its default.
        final NamedNodeMap attributes = root.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("uploadTypeReference");
        if (attribute != null) {
            uploadTypeReference = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("fileUploadButton");
        if (attribute != null) {
            // Boolean.valueOf gives false for any text other than "true" ignoring case, so "yes"
            // yields false.
            fileUploadButton = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        }
        for (Node childNode = root.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            final String nodeName = childNode.getNodeName();
            // The exact class-name test means a subclass instance skips this block. Each matching
            // child is built and passed to setLocale in document order.
            if (nodeName.endsWith("_loc")
                    && getClass().getName().equals("com.norlabex.common.bpd.base.FileUploadButton")) {
                final Locale locale = (Locale)buildLocale(null,
                                                          childNode,
                                                          converter);
                // The root is passed to its own populateLocale, which carries the step down
                // through every variant.
                locale.populateLocale(locale);
                setLocale(locale);
            }    
        }
    }

    /**
     * Builds a Locale from root and, for each direct child with the same element name as root,
     * recurses and adds the result as a variant. For example, a FileUploadButton_loc holding two
     * nested FileUploadButton_loc elements yields a root with two leaf variants. Children with
     * other names are not visited, and topLocale is reassigned before it is read, so the tree
     * depends only on root.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, final Node root, final Converter converter) {

        final NodeList children = root.getChildNodes();
        final String nodeName = root.getNodeName();
        Vector childrenV = new Vector();
        for (int i = 0; i < children.getLength(); i++) {
            final Node child = children.item(i);
            if (child.getNodeName().equals(nodeName)) {
                childrenV.addElement(child);
            }
        }
        if (childrenV.size() == 0) {
            // Leaf case with no nested variants. Locale is an inner class, so the new object is
            // bound to this button.
            topLocale = new FileUploadButton.Locale(root, converter);
            return topLocale;
        }
        topLocale = new FileUploadButton.Locale(root, converter);
        for (int j = 0; j < childrenV.size(); j++) {
            topLocale.addVariant(buildLocale(topLocale, (Node) childrenV.elementAt(j), converter));
        }
        return topLocale;
    }

    public String getTypeName() {
        return "FileUploadButton";
    }

    public void copyFrom(final Object object) {
        super.copyFrom(object);
        // Throws ClassCastException unless object is a FileUploadButton.
        final FileUploadButton sourceObject = (FileUploadButton)object;
        uploadTypeReference = sourceObject.uploadTypeReference;
        fileUploadButton = sourceObject.fileUploadButton;
    }

    /**
     * The copy is always a plain FileUploadButton, even when this method is called on a subclass.
     */
    public FileUploadButton cloneShallow() {
        final FileUploadButton copiedObject = new FileUploadButton();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * Appends the two attributes after the inherited ones, under the names the Node constructor
     * reads.
     */
    protected void addAttributes(final StringBuffer ret) {
        super.addAttributes(ret);
        addAttribute(ret,
                     "uploadTypeReference",
                     uploadTypeReference);
        addAttribute(ret,
                     "fileUploadButton",
                     fileUploadButton);
    }


    protected void addElements(final StringBuffer ret, final boolean localeWritten) {
        // The caller's localeWritten is not passed on; the superclass always receives false.
        super.addElements(ret,
                          false);
    }

    public Node getElementNode(final Document doc) {
        final Element element = doc.createElement("FileUploadButton");
        getElementContents(doc,
                           element);
        return element;
    }

    // XML model creation
    protected void getElementContents(Document doc, Element element) {
        super.getElementContents(doc,
                                 element);
        // A null reference writes no attribute, which the constructor reads back as null.
        if (uploadTypeReference != null) {
            element.setAttribute("uploadTypeReference",
                                 uploadTypeReference + "");
        }
        // Always written as "true" or "false", so reading it back gives the same value.
        element.setAttribute("fileUploadButton",
                             fileUploadButton + "");
    }

    /**
     * Adds no references of its own. The result is a new list holding the superclass's references.
     */
    public List<IReference> findReferences(final ISearchCriterion criterion,
                                               final IAnalyserFactory factory,
                                               final String location,
                                               final String objectType) {
        final List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, factory, location, objectType));
        return _results;
    }

    /**
     * Equality and hash come from the superclass; uploadTypeReference and fileUploadButton play no
     * part in them.
     */
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

	public String getUploadTypeReference() {
		return this.uploadTypeReference;	
	} 
	
	public void setUploadTypeReference(String uploadTypeReference) {
		this.uploadTypeReference = uploadTypeReference;
	}

	public boolean getFileUploadButton() {
		return this.fileUploadButton;	
	} 
	
	public void setFileUploadButton(boolean fileUploadButton) {
		this.fileUploadButton = fileUploadButton;
	} 
	/**
	 * Per-language data whose variants nest to mirror nested _loc elements. Because this is a
	 * non-static inner class, each instance needs an enclosing FileUploadButton.
	 */
	public class Locale extends AbstractButton.Locale
            implements Serializable, IFileUploadButton.ILocale {

        public Locale() { }

        public Locale(final Node root, final Converter converter) {
            super(root,
                  converter);
            final NamedNodeMap attributes = root.getAttributes();
            Node attribute = null;
            // Without a locale attribute, the language string is left as the superclass
            // constructor set it.
            attribute = attributes.getNamedItem("locale");
            if (attribute != null) {
                setLocaleString(attribute.getNodeValue());
            }
        }

        /**
         * Runs the superclass step for topLocale, then recurses into each variant in index order,
         * depth first. The recursion keeps this as the receiver and passes the variant as the
         * argument. Any variant that is not a FileUploadButton.Locale makes the cast throw.
         */
        public void populateLocale(LocalisedData topLocale) {

            super.populateLocale(topLocale);
            int len = topLocale.getVariantsSize();
            if (len == 0) {
                return;
            }
            for (int i = 0; i < len; i++) {
                Locale tLocale = (Locale) topLocale;
                Locale vLocale = (Locale) tLocale.getVariant(i);
                populateLocale(vLocale);
            }
        }

        /**
         * Copies only the shape of fromLocale's variant tree, using empty Locales. For example, a
         * source with two variants, the first holding one sub-variant, gives two new variants, the
         * first with one empty sub-variant. A source with no variants changes nothing.
         */
        public void createVariants(Locale fromLocale) {
            int len = fromLocale.getVariantsSize();
            if (len == 0) {
                return;
            }
            this.newVariants(len);
            for (int i = 0; i < len; i++) {
                Locale newLocale = new Locale();
                this.addVariant(newLocale);
                newLocale.createVariants((Locale) fromLocale.getVariant(i));
            }
        }

        /**
         * Copies this level through the superclass, then pairs variants by index. It calls
         * getVariant(i) on this for every source index, so createVariants must have built a
         * matching tree first.
         */
        protected void copyLocaleData(Locale fromLocale) {

            super.copyLocaleData(fromLocale);
            int len = fromLocale.getVariantsSize();
            for (int i = 0; i < len; i++) {
                Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
                Locale toVariantLocale = (Locale) getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }

        // XML model creation
        public Node getElementNode(Document doc) {
            // The _loc suffix is what the outer constructor looks for, so the element is picked up
            // again when read back.
            final Element element = doc.createElement("FileUploadButton_loc");
            getElementContents(doc,
                               element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            super.getElementContents(doc,
                                     element);
        }

        public final Locale getFileUploadButtonVariant(int i) {
            return (FileUploadButton.Locale) getVariant(i);
        }

        /**
         * Casts whatever matchVariant returns, so the match must be a FileUploadButton.Locale.
         */
        public final Locale matchFileUploadButtonVariant(String lang) {
            return (FileUploadButton.Locale) matchVariant(lang);
        }

        public final IFileUploadButton.ILocale matchIFileUploadButtonVariant(String lang) {
            return (IFileUploadButton.ILocale) matchFileUploadButtonVariant(lang);
        }

        public String getTypeName() {
            return "FileUploadButton_loc";
        }

        protected void addAttributes(final StringBuffer ret) {
            super.addAttributes(ret);
        }


        protected void addElements(final StringBuffer ret, final boolean localeWritten) {
            super.addElements(ret,
                              false);
        }


        /**
         * Reserves number slots and fills each one with an empty Locale; zero fills nothing.
         */
        public void allocateVariants(final int number) {
            allocateVariantArray(number);
            for (int i = 0; i < number; i++) {
                setVariant(i,
                           new FileUploadButton.Locale());
            }
        }

        public List<IReference> findReferences(final ISearchCriterion criterion,
                                               final IAnalyserFactory factory,
                                               final String location,
                                               final String objectType) {
            final List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, factory, location, objectType));
            return _results;
        }
    }

    //This method returns locale for defined enviroment
    public final Locale getFileUploadButtonLocale() {
        // Throws ClassCastException if the installed locale is another type; a null locale comes
        // back as null.
        return (Locale) getLocale();
    }

    //This method returns locale for defined enviroment
    public final IFileUploadButton.ILocale getIFileUploadButtonLocale() {
        return (IFileUploadButton.ILocale) getLocale();
    }

    /**
     * Creates an empty Locale bound to this button, copies fromLocale's variant shape, then copies
     * the data. Reversing the two steps would leave copyLocaleData with no target variants to
     * fill.
     */
    public Locale cloneLocale(LocalisedData fromLocale) {
        Locale toLocale = new Locale();
        toLocale.createVariants((Locale) fromLocale);
        toLocale.copyLocaleData((Locale) fromLocale);
        return toLocale;
    }


}
