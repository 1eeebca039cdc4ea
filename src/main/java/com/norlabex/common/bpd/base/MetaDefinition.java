package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMetaDefinition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Contains metadata which may be used for code generation purposes.
 */
public class MetaDefinition extends TypeDefinition implements IMetaDefinition
{
 	/**
	 * Basic Constructor
	 */
    public MetaDefinition()
    {

    }
    /**
     * Field Constructor, uses DOM method.
     *
     * @param n The DOM node to be converted into an object
     * @param converter The converter that is being used
     */
    public MetaDefinition(Node n, Converter converter)
    {
        // The superclass reads its own part of the node first; the five attributes below are then
        // read on top of it.
        super(n, converter);

        // Each attribute is optional. An absent one leaves its field null, and getElementContents
        // then leaves it out of the element again.
        NamedNodeMap attrs = n.getAttributes();
        Node node = null;

        node = attrs.getNamedItem("type");
        if (node != null)
        {
            type = node.getNodeValue();
        }

        node = attrs.getNamedItem("content");
        if (node != null)
        {
            content = node.getNodeValue();
        }

        node = attrs.getNamedItem("direction");
        if (node != null)
        {
            direction = node.getNodeValue();
        }

        node = attrs.getNamedItem("language");
        if (node != null)
        {
            language = node.getNodeValue();
        }

        node = attrs.getNamedItem("metaContent");
        if (node != null)
        {
            metaContent = node.getNodeValue();
        }
    }

 	/**
	 * Gets the name of the type, used to convert the tag to the object using runtime code.
	 *
	 * @return The type name
	 */
    public String getTypeName()
    {
        return "MetaDefinition";
    }


	/**
	 * Used for cloning/persistence, allows one object to copy another of the same class
	 *
	 * @param o Object to be copied
	 */
    public void copyFrom(Object o)
    {
        // The superclass fields are copied first. The cast throws ClassCastException unless o is a
        // MetaDefinition. Strings are immutable, so sharing them with the source is as good as
        // copying them.
        super.copyFrom(o);

        MetaDefinition od = (MetaDefinition)o;
        this.type = od.type;
        this.content = od.content;
        this.direction = od.direction;
        this.language = od.language;
        this.metaContent = od.metaContent;

    }

	/**
	 * Clones the object, shallow copy, only the top level of components are cloned.
	 *
	 * @return The cloned object
	 */
    public MetaDefinition cloneShallow()
    {
        MetaDefinition clone = new MetaDefinition();
        clone.copyFrom(this);
        return clone;
    }


	/**
	 * Gets the attributes for the definition in "attr='value'" form
	 *
	 * @param xml The buffer to append to
	 */
    protected void addAttributes(StringBuffer xml)
    {
        super.addAttributes(xml);

        addAttribute(xml, "type", type);
        addAttribute(xml, "content", content);
        addAttribute(xml, "direction", direction);
        addAttribute(xml, "language", language);
        addAttribute(xml, "metaContent", metaContent);
    }


	/**
	 * Gets the elements for this definition in string form.
	 *
	 * @param xml The buffer to append to
	 */
    protected void addElements(StringBuffer xml, boolean locale)
    {
        // The locale argument is not passed on; the superclass always receives false.
        super.addElements(xml, false);

    }

    public Node getElementNode(Document doc)
    {
        // The tag name matches getTypeName, so the element carries the same type name used to
        // convert a tag back into an object.
        Element node = doc.createElement("MetaDefinition");
        getElementContents(doc, node);
        return node;
    }

    protected void getElementContents(Document doc, Element node)
    {
        super.getElementContents(doc, node);
        // Null fields are omitted, so reading the element back through the Node constructor gives
        // null for them again.
        if (type != null)
        {
            node.setAttribute("type", type + "");
        }
        if (content != null)
        {
            node.setAttribute("content", content + "");
        }
        if (direction != null)
        {
            node.setAttribute("direction", direction + "");
        }
        if (language != null)
        {
            node.setAttribute("language", language + "");
        }
        if (metaContent != null)
        {
            node.setAttribute("metaContent", metaContent + "");
        }

    }


    /**
     * Find references in this object
     * @param criteria The search criteria
     * @param analyserFactory The factory to pass
     * @param objectHeirachy The current heirarchy
     * @param objectType The object type passed on to the search
     * @return The list of references
     */
    public java.util.List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analyserFactory, String objectHeirachy, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criteria, analyserFactory, objectHeirachy, objectType));

        return _results;
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality and hash code come from the superclass alone; the five string fields are not
        // compared here, which keeps equals and hashCode consistent.
        return super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    private String type = null;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    private String content = null;

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    private String direction = null;

    public String getDirection()
    {
        return direction;
    }

    public void setDirection(String direction)
    {
        this.direction = direction;
    }

    private String language = null;

    public String getLanguage()
    {
        return language;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    private String metaContent = null;
    private static final String esClassname = "GTMeta";
    public String getMetaContent()
    {
        return metaContent;
    }

    public void setMetaContent(String metaContent)
    {
        this.metaContent = metaContent;
    }

    public static String getESClassname()
    {
        return esClassname;
    }
    /**
     * This set stays empty in this class, so esHasClassMethod answers only from the superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String methodName)
    {
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }
    /**
     * This is declared before the static blocks below. Static initialisers run in textual order,
     * so moving it after them would make the add calls hit a null set and fail class
     * initialisation.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(String methodName)
    {
        // This class's setter names are checked first, then the superclass's, so inherited names
        // are still found.
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);

    }
    public static final String esIMsetContentString = "setContent";
    /**
     * String.hashCode is fixed by the language specification, so each hash constant has the same
     * value on every JVM.
     */
    public static final int esIMsetContentHash = esIMsetContentString.hashCode();
    static
    {
        esInstanceMethodParams.add(esIMsetContentString);
    }
    public static final String esIMsetTypeString = "setType";
    public static final int esIMsetTypeHash = esIMsetTypeString.hashCode();
    static
    {
        esInstanceMethodParams.add(esIMsetTypeString);
    }
    public static final String esIMsetDirectionString = "setDirection";
    public static final int esIMsetDirectionHash = esIMsetDirectionString.hashCode();
    static
    {
        esInstanceMethodParams.add(esIMsetDirectionString);
    }
    public static final String esIMsetLanguageString = "setLanguage";
    public static final int esIMsetLanguageHash = esIMsetLanguageString.hashCode();
    static
    {
        esInstanceMethodParams.add(esIMsetLanguageString);
    }
    public static final String esIMsetMetaContentString = "setMetaContent";
    public static final int esIMsetMetaContentHash = esIMsetMetaContentString.hashCode();
    static
    {
        esInstanceMethodParams.add(esIMsetMetaContentString);
    }
}
