/*
 * Holds one node of a plugin tree read from a DOM element: three attributes (alias, niceName,
 * autoRun) and child elements. The children become a plugin reference, an image reference, a
 * translation key and any number of nested PluginStructureNode children. The nested children make
 * the structure recursive, and getElementContents and findReferences walk it by calling the same
 * methods on each child. Serialisation writes the elements in the same order whether it builds a
 * StringBuffer or a DOM Element. The esHas* checks consult static sets first and then fall back to
 * the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IImageResourceDescriptorReference;
import com.norlabex.common.bpd.interfaces.IPluginProcessReference;
import com.norlabex.common.bpd.interfaces.IPluginStructureNode;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PluginStructureNode extends Referenceable
       implements IPluginStructureNode
{
    // Instance method and class constants.
    private static final String esClassname = "GTPluginStructureNode";
    /**
     * Static, so one set serves every instance of the class.
     */
    private static final Set    esClassMethodParams    = new HashSet();


    public boolean esHasClassMethod( String signatureString )
    {
        // The local set is checked first, and the superclass only when it holds no match, because
        // || short-circuits.
        return esClassMethodParams.contains( signatureString ) || super.esHasClassMethod( signatureString );
    }


    private static final Set    esInstanceMethodParams    = new HashSet();


    public boolean esHasInstanceMethod( String signatureString )
    {
        // Uses the same two-step lookup as esHasClassMethod, against the instance set.
        return esInstanceMethodParams.contains( signatureString ) || super.esHasInstanceMethod( signatureString );
    }


    // Constructor.
    public PluginStructureNode() {
    }


    // Create the top level object using data from the DOM definition file.
    public PluginStructureNode (Node node, Converter converter) {
        super(node, converter);
        // Attributes are read from the same node the superclass read. An absent attribute leaves
        // its field at the default: null for the strings and false for autoRun.
        NamedNodeMap attributes = node.getAttributes();
        Node temp = null;

        temp = attributes.getNamedItem("alias");
        if (temp != null) {
            alias = temp.getNodeValue();
        }
        temp = attributes.getNamedItem("niceName");
        if (temp != null) {
            niceName = temp.getNodeValue();
        }
        temp = attributes.getNamedItem("autoRun");
        if (temp != null) {
            // Boolean.valueOf yields true only for "true" in any letter case; any other text, such
            // as "yes" or "1", gives false.
            autoRun = Boolean.valueOf(temp.getNodeValue()).booleanValue();
        }
        Vector childPluginssV = new Vector();
        // Starting from a zero-length typed array means toArray below returns a
        // PluginStructureNode[]. A node with no children then gets an empty array rather than
        // null.
        childPluginss = new PluginStructureNode[0];
        for (Node n = node.getFirstChild(); (n != null); n = n.getNextSibling()) {
            String nodeName = n.getNodeName();
            // Skips "_loc" children and DOM nodes whose names start with '#', such as text and
            // comments.
            if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#')) {
                // A node already converted is reused from the cache; otherwise the converter
                // builds it and the result is cached.
                Object value = getConverted(n);
                if (value == null) {
                    value = converter.elementToObject(nodeName, n);
                    putConverted(n, value);
                }
                // A missing or non-Definition result is looked up again under
                // "PluginStructureNode$" plus the name, and is built anew only when nothing was
                // produced.
                if ((value == null) || !(value instanceof Definition)) {
                    nodeName = "PluginStructureNode$" + nodeName;
                    if (value == null) {
                        value = converter.elementToNestedObject(this, PluginStructureNode.class, nodeName, n);
                        putConverted(n, value);
                    }
                }
                // Each converted child is sorted by its type. For the single-valued fields a later
                // child of the same type replaces an earlier one, and types not listed here are
                // dropped.
                if (value instanceof PluginProcessReference) {
                    plugin = (PluginProcessReference)value;
                }
                else if (value instanceof ImageResourceDescriptorReference) {
                    image = (ImageResourceDescriptorReference)value;
                }
                else if (value instanceof PluginStructureNode) {
                    // Nested nodes are collected in document order, which is the order they keep
                    // in the array and in the output.
                    childPluginssV.addElement(value);
                }
                else if (value instanceof TranslationCatalogueKey) {
                    translationKey = (TranslationCatalogueKey)value;
                }
            }
        }
        childPluginss = (PluginStructureNode[])childPluginssV.toArray(childPluginss);
    }


    // Return the XML DTD top level element name for this object.
    public String getTypeName() {
        return "PluginStructureNode";
    }


    public void copyFrom(Object object) {
        super.copyFrom(object);
        PluginStructureNode sourceObject = (PluginStructureNode)object;
        plugin = sourceObject.plugin;
        image = sourceObject.image;
        // The children array is shared with the source, so setChildPlugins on either object
        // changes both until one of them adds or removes a child.
        childPluginss = sourceObject.childPluginss;
        translationKey = sourceObject.translationKey;
        alias = sourceObject.alias;
        niceName = sourceObject.niceName;
        autoRun = sourceObject.autoRun;
    }


    // Create a shallow-copy clone of this object.
    public PluginStructureNode cloneShallow() {
        PluginStructureNode copiedObject = new PluginStructureNode();
        copiedObject.copyFrom(this);
        return copiedObject;
    }


    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "alias",           alias);
        addAttribute(buffer, "niceName",        niceName);
        addAttribute(buffer, "autoRun",            autoRun);
    }


    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // False is passed to the superclass regardless of localeWritten. This class's elements
        // then follow in a fixed order: plugin, image, children, translation key.
        super.addElements(buffer, false);
        addElement(buffer, plugin);
        addElement(buffer, image);
        addArrayOfElements(buffer, childPluginss);
        addElement(buffer, translationKey);
    }


    public Node getElementNode(Document document) {
        Element element = document.createElement("PluginStructureNode");
        getElementContents(document, element);
        return element;
    }


    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);

        if (plugin != null) {
            element.appendChild(plugin.getElementNode(document));
        }
        if (image != null) {
            element.appendChild(image.getElementNode(document));
        }
        // Each child builds its own element recursively, so a whole subtree is appended; a null
        // array adds nothing.
        for (int i = 0 ; ((childPluginss != null) && (i < childPluginss.length)); i++) {
            element.appendChild(childPluginss[i].getElementNode(document));
        }
        if (translationKey != null) {
            element.appendChild(translationKey.getElementNode(document));
        }
        // Null strings are left out as attributes, while autoRun is always written, as "true" or
        // "false".
        if (alias != null) {
            element.setAttribute("alias", alias + "");
        }
        if (niceName != null) {
            element.setAttribute("niceName", niceName + "");
        }
        element.setAttribute("autoRun", autoRun + "");
    }


    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // Each part is searched under the caller's path plus its field name, so "root" gives
        // "root.plugin".
        addToResults(criterion, analyserFactory, _results, plugin, location + ".plugin", objectType);
        addToResults(criterion, analyserFactory, _results, image, location + ".image", objectType);
        for (int i = 0; ((childPluginss != null) && (i < childPluginss.length)); i++) {
            // Every child is reported under the same ".childPluginss" path with no index, so
            // matches from different children cannot be told apart by location.
            addToResults(criterion, analyserFactory, _results, childPluginss[i], location + ".childPluginss", objectType);
        }
        addToResults(criterion, analyserFactory, _results, translationKey, location + ".translationKey", objectType);
        return _results;
    }


    public boolean equals(Object o) {
        // Equality and hashing come only from the superclass, and none of this class's fields are
        // compared. removeChildPlugins drops the first child equal to its argument, so this
        // superclass equality decides which child goes.
        return super.equals(o);
    }


    public int hashCode() {
        return super.hashCode();
    }


    public static String getESClassname() {
        return esClassname;
    }

    public PluginProcessReference getPlugin() {
        return plugin;
    }

    public void setPlugin(PluginProcessReference plugin) {
        this.plugin = plugin;
    }
    public IPluginProcessReference getIPlugin() {
        return getPlugin();
    }
    public ImageResourceDescriptorReference getImage() {
        return image;
    }

    public void setImage(ImageResourceDescriptorReference image) {
        this.image = image;
    }
    public IImageResourceDescriptorReference getIImage() {
        return getImage();
    }
    private PluginStructureNode[] childPluginss;

    public PluginStructureNode[] getChildPluginss() {
        return childPluginss;
    }

    public void setChildPluginss(PluginStructureNode[] childPluginss) {
        this.childPluginss = childPluginss;
    }
    public IPluginStructureNode[] getIChildPluginss() {
        return getChildPluginss();
    }


    public PluginStructureNode[] newChildPluginss(int size) {
        childPluginss = new PluginStructureNode[size];
        return childPluginss;
    }

    /**
     * Each call allocates an array one longer and copies the existing children, so 3 children
     * become 4 with the new one at index 3. A null array becomes length 1.
     */
    public void addChildPlugins(PluginStructureNode childPlugins) {
        PluginStructureNode[] newArray;
        if (childPluginss == null) {
            newArray = new PluginStructureNode[1];
        }
        else {
            newArray = new PluginStructureNode[childPluginss.length + 1];
            System.arraycopy(childPluginss, 0, newArray, 0, childPluginss.length);
        }
        childPluginss = newArray;
        childPluginss[childPluginss.length - 1] = childPlugins;
    }

    public PluginStructureNode getChildPlugins(int index) {
        // Throws NullPointerException if the array is null, and ArrayIndexOutOfBoundsException for
        // an index outside 0 to length-1.
        return childPluginss[index];
    }
    public IPluginStructureNode getIChildPlugins(int index) {
        return getChildPlugins(index);
    }

    /**
     * Rebuilds the array without the first equal child. A child that is not present leaves the
     * contents as they were, and a null array ends up zero-length.
     */
    public void removeChildPlugins(PluginStructureNode childPlugins) {
        Vector childPluginssV = new Vector();
        if (childPluginss != null) {
            for (int i = 0; (i < childPluginss.length); i++) {
                childPluginssV.addElement(childPluginss[i]);
            }
        }
        childPluginssV.remove(childPlugins);
        childPluginss = new PluginStructureNode[0];
        childPluginss = (PluginStructureNode[])childPluginssV.toArray(childPluginss);
    }

    public void setChildPlugins(int index, PluginStructureNode childPlugins) {
        // Replaces in place, so the array must already exist and reach the index, for example
        // after newChildPluginss.
        childPluginss[ index ] = childPlugins;
    }

    public int getNumberChildPluginss() {
        // Returns 0 when the array is null, so loops need no null check.
        return (childPluginss != null) ? childPluginss.length : 0 ;
    }
    public TranslationCatalogueKey getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(TranslationCatalogueKey translationKey) {
        this.translationKey = translationKey;
    }
    public ITranslationCatalogueKey getITranslationKey() {
        return getTranslationKey();
    }
    private String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
    private String niceName;

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }
    /**
     * Defaults to false, which the DOM constructor keeps when the autoRun attribute is absent.
     */
    private boolean autoRun = false;

    public boolean getAutoRun() {
        return autoRun;
    }

    public void setAutoRun(boolean value) {
        autoRun = value;
    }

    private PluginProcessReference plugin;
    private ImageResourceDescriptorReference image;
    private TranslationCatalogueKey translationKey;
}
