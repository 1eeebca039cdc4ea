/*
 * Models a module as a package entry with six optional string attributes, two arrays of references
 * (dependencies and ignored packages) and at most one message-catalogue reference. The parsing
 * constructor reads attributes from a DOM node, converts each child through the Converter and
 * sorts the results by type. Output then runs the other way: addAttributes/addElements write text
 * and getElementNode/getElementContents build a DOM element, each after the superclass content and
 * in the same order. findReferences walks the same three groups. Only the parsing constructor
 * makes the two arrays non-null; the no-arg constructor leaves them null until they are set or
 * added to.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueReference;
import com.norlabex.common.bpd.interfaces.IModule;
import com.norlabex.common.bpd.interfaces.IModuleReference;
import com.norlabex.common.bpd.interfaces.IPackageEntryReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Module extends PackageEntry
    implements IModule {

    private String name;

    private String description;

    private String accessRights;

    private String version;

    private String creator;

    private String creationDate;

    /**
     * Filled from ModuleReference children in document order; findReferences reports every entry
     * under the location suffix ".dependencies".
     */
    private ModuleReference[] dependencies;

    /**
     * Filled from PackageEntryReference children in document order and searched under the suffix
     * ".ignoredPackages".
     */
    private PackageEntryReference[] ignoredPackages;

    /**
     * Holds a single reference. If the parsed element has several MessageCatalogueReference
     * children, each one overwrites the previous, so the last one read is kept.
     */
    private MessageCatalogueReference messageCatalogue;

    /**
     * Leaves every field null; cloneShallow relies on this before copyFrom fills it.
     * findReferences reads both array lengths unchecked, so the arrays must be set before it runs.
     */
    public Module() {}

    /**
     * Reads the six attributes first, then converts the child nodes one at a time; the superclass
     * constructor runs first so its own state exists before the children are sorted.
     */
    public Module(Node element, Converter conv)
    {
        super(element, conv);
        // An absent attribute leaves its field null, and getElementContents skips null fields, so
        // an attribute missing on input is also missing on output.
        NamedNodeMap attributes = element.getAttributes();
        Node attributeNode = null;
        attributeNode = attributes.getNamedItem("name");
        if (attributeNode != null)
        {
            this.name = attributeNode.getNodeValue();
        }
        attributeNode = attributes.getNamedItem("description");
        if (attributeNode != null)
        {
            this.description = attributeNode.getNodeValue();
        }
        attributeNode = attributes.getNamedItem("accessRights");
        if (attributeNode != null)
        {
            this.accessRights = attributeNode.getNodeValue();
        }
        attributeNode = attributes.getNamedItem("version");
        if (attributeNode != null)
        {
            this.version = attributeNode.getNodeValue();
        }
        attributeNode = attributes.getNamedItem("creator");
        if (attributeNode != null)
        {
            this.creator = attributeNode.getNodeValue();
        }
        attributeNode = attributes.getNamedItem("creationDate");
        if (attributeNode != null)
        {
            this.creationDate = attributeNode.getNodeValue();
        }
        // Both arrays start at length zero so toArray later returns correctly typed arrays; with
        // no matching children the fields end as empty arrays rather than null.
        java.util.Vector dependenciesV = new java.util.Vector();
        dependencies = new ModuleReference[0];
        java.util.Vector ignoredPackagesV = new java.util.Vector();
        ignoredPackages = new PackageEntryReference[0];
        Node node = element.getFirstChild();
        while (node != null)
        {
            String nodeName = node.getNodeName();
            // DOM gives text and comment nodes names beginning with '#', such as "#text", so those
            // are skipped along with names ending in "_loc".
            if (nodeName.endsWith("_loc") || nodeName.charAt(0)=='#')
            {
                node = node.getNextSibling();
                continue;
            }
            // getConverted/putConverted cache the object per node, so a node already converted
            // elsewhere is reused instead of being built twice.
            Object obj = this.getConverted(node);
            if (obj == null)
            {
                obj = conv.elementToObject(nodeName, node);
                this.putConverted(node, obj);
            }
            // A child that did not convert to a Definition gets the nested form of its name, for
            // example "Foo" becomes "Module$Foo", and is retried through elementToNestedObject
            // only if conversion gave nothing.
            if (obj == null || !(obj instanceof Definition))
            {
                nodeName = "Module" + "$" + nodeName;
                if (obj == null)
                {
                    obj = conv.elementToNestedObject(this, Module.class, nodeName, node);
                    this.putConverted(node, obj);
                }
            }
            // The tests run in this order, so an object matching an earlier test never reaches a
            // later one; any other type is dropped and stored nowhere.
            if (obj instanceof ModuleReference)
            {
                dependenciesV.addElement(obj);
            }
            else if (obj instanceof PackageEntryReference)
            {
                ignoredPackagesV.addElement(obj);
            }
            else if (obj instanceof MessageCatalogueReference)
            {
                this.messageCatalogue = (MessageCatalogueReference)obj;
            }
            node = node.getNextSibling();
        }
        // For example, two ModuleReference children and no PackageEntryReference children give
        // dependencies of length 2 in document order and ignoredPackages of length 0.
        this.dependencies = (ModuleReference[])dependenciesV.toArray(this.dependencies);
        this.ignoredPackages = (PackageEntryReference[])ignoredPackagesV.toArray(this.ignoredPackages);
    }

    public String getTypeName()
    {
        return "Module";
    }

    /**
     * Throws ClassCastException for a non-Module argument. The arrays and reference objects are
     * shared with the source rather than copied, so setDependencie on the copy also changes the
     * source.
     */
    public void copyFrom(Object aObject)
    {
        super.copyFrom(aObject);
        Module sourceObject = (Module)aObject;
        this.name = sourceObject.name;
        this.description = sourceObject.description;
        this.accessRights = sourceObject.accessRights;
        this.version = sourceObject.version;
        this.creator = sourceObject.creator;
        this.creationDate = sourceObject.creationDate;
        this.dependencies = sourceObject.dependencies;
        this.ignoredPackages = sourceObject.ignoredPackages;
        this.messageCatalogue = sourceObject.messageCatalogue;
    }

    /**
     * Shallow in the sense of copyFrom: the new Module shares its arrays and references with this
     * one.
     */
    public Module cloneShallow()
    {
        Module copiedObject = new Module();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * The attribute order here, after the superclass attributes, fixes the order in the written
     * text.
     */
    protected void addAttributes(StringBuffer outputBuffer)
    {
        super.addAttributes(outputBuffer);
        this.addAttribute(outputBuffer, "name", this.name);
        this.addAttribute(outputBuffer, "description", this.description);
        this.addAttribute(outputBuffer, "accessRights", this.accessRights);
        this.addAttribute(outputBuffer, "version", this.version);
        this.addAttribute(outputBuffer, "creator", this.creator);
        this.addAttribute(outputBuffer, "creationDate", this.creationDate);
    }

    /**
     * The localeWritten flag is not passed on; the superclass always gets false. Children are written
     * in the same order that getElementContents appends them.
     */
    protected void addElements(StringBuffer outputBuffer, boolean localeWritten)
    {
        super.addElements(outputBuffer, false);
        this.addArrayOfElements(outputBuffer, this.dependencies);
        this.addArrayOfElements(outputBuffer, this.ignoredPackages);
        this.addElement(outputBuffer, this.messageCatalogue);
    }

    /**
     * The element name matches getTypeName; all content comes from getElementContents so that
     * subclasses can reuse it under their own element name.
     */
    public Node getElementNode(Document aDocument)
    {
        Element element = aDocument.createElement("Module");
        getElementContents(aDocument, element);
        return element;
    }

    protected void getElementContents(Document aDocument, Element element)
    {
        super.getElementContents(aDocument, element);
        if (this.name != null)
        {
            element.setAttribute("name", this.name + "");
        }
        if (this.description != null)
        {
            element.setAttribute("description", this.description + "");
        }
        if (this.accessRights != null)
        {
            element.setAttribute("accessRights", this.accessRights + "");
        }
        if (this.version != null)
        {
            element.setAttribute("version", this.version + "");
        }
        if (this.creator != null)
        {
            element.setAttribute("creator", this.creator + "");
        }
        if (this.creationDate != null)
        {
            element.setAttribute("creationDate", this.creationDate + "");
        }
        // A null array is skipped, but every entry inside a non-null array must itself be
        // non-null, because getElementNode is called on each.
        if (this.dependencies != null)
        {
            for (int i = 0; i < this.dependencies.length; i++)
            {
                element.appendChild(this.dependencies[i].getElementNode(aDocument));
            }
        }
        if (this.ignoredPackages != null)
        {
            for (int i = 0; i < this.ignoredPackages.length; i++)
            {
                element.appendChild(this.ignoredPackages[i].getElementNode(aDocument));
            }
        }
        if (this.messageCatalogue != null)
        {
            element.appendChild(this.messageCatalogue.getElementNode(aDocument));
        }
    }

    /**
     * The superclass results come first, then each dependency, each ignored package and the
     * catalogue. Every dependency shares one location: with loc "m1", all of them are reported at
     * "m1.dependencies", with no index.
     */
    @Override
    public List<IReference> findReferences(ISearchCriterion _aCriterion, 
						                   IAnalyserFactory _aReferenceFactory, String loc, String objectType)
    {
        List<IReference>	_results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_aCriterion, _aReferenceFactory, loc, objectType));
        // Unlike getElementContents, there is no null check here; a Module built with the no-arg
        // constructor and never given arrays throws NullPointerException.
        for(int i = 0; i < dependencies.length; i++)
		{
        	addToResults(_aCriterion, _aReferenceFactory, _results, dependencies[i], loc + ".dependencies", objectType);
        }
        for(int i = 0; i < ignoredPackages.length; i++)
		{
        	addToResults(_aCriterion, _aReferenceFactory, _results, ignoredPackages[i], loc + ".ignoredPackages", objectType);
        }
        // The catalogue is passed even when null; what happens then is up to addToResults.
        addToResults(_aCriterion, _aReferenceFactory, _results, messageCatalogue, loc + ".messageCatalogue", objectType);
        return _results;
    }

    /**
     * Delegates to PackageEntry, so two Modules differing only in the fields declared here may
     * still compare equal; hashCode follows the same rule to stay consistent.
     */
    public boolean equals(Object compareObject)
    {
        return super.equals(compareObject);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getAccessRights()
    {
        return this.accessRights;
    }

    public void setAccessRights(String accessRights)
    {
        this.accessRights = accessRights;
    }

    public String getVersion()
    {
        return this.version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getCreator()
    {
        return this.creator;
    }

    public void setCreator(String creator)
    {
        this.creator = creator;
    }

    public String getCreationDate()
    {
        return this.creationDate;
    }

    public void setCreationDate(String creationDate)
    {
        this.creationDate = creationDate;
    }

    /**
     * Returns the live array, not a copy; writing into it changes this Module.
     */
    public ModuleReference[] getDependencies()
    {
        return this.dependencies;
    }

    public void setDependencies(ModuleReference[] dependencies)
    {
        this.dependencies = dependencies;
    }

    public IModuleReference[] getIDependencies()
    {
        return this.getDependencies();
    }

    /**
     * Replaces the array with one of the given length filled with nulls; each slot must be filled,
     * for example via setDependencie, before output or search.
     */
    public ModuleReference[] newDependencies(int length)
    {
        this.dependencies = new ModuleReference[length];
        return this.dependencies;
    }

    /**
     * Grows the array by one and appends: length 2 becomes length 3 with the new item at index 2;
     * from null it becomes a one-element array.
     */
    public void addDependencie(ModuleReference dependencie)
    {
        ModuleReference newArray[];
        if (this.dependencies == null)
            newArray = new ModuleReference[1];
        else
        {
            newArray = new ModuleReference[this.dependencies.length + 1];
            System.arraycopy(this.dependencies, 0, newArray, 0, this.dependencies.length);
        }
        this.dependencies = newArray;
        this.dependencies[this.dependencies.length - 1] = dependencie;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for a position outside 0..length-1, or
     * NullPointerException while the array is null.
     */
    public ModuleReference getDependencie(int pos)
    {
        return this.dependencies[pos];
    }

    public IModuleReference getIDependencie(int pos)
    {
        return this.getDependencie(pos);
    }

    /**
     * Always replaces the array, even when nothing is removed; a null array becomes an empty one.
     */
    public void removeDependencie(ModuleReference dependencie)
    {
        java.util.Vector newDependencies = new java.util.Vector();
        if (this.dependencies != null)
        {
            for (int i = 0; i < this.dependencies.length; i++)
            {
                newDependencies.addElement(this.dependencies[i]);
            }
        }
        // Vector.remove(Object) removes only the first element equal to the argument by equals, so
        // a duplicate entry survives one call.
        newDependencies.remove(dependencie);
        this.dependencies = new ModuleReference[0];
        this.dependencies = (ModuleReference[])newDependencies.toArray(this.dependencies);
    }

    /**
     * Overwrites an existing slot only; it never grows the array.
     */
    public void setDependencie(int pos, ModuleReference dependencie)
    {
        this.dependencies[pos] = dependencie;
    }

    public int getNumberDependencies()
    {
        return (this.dependencies != null) ? this.dependencies.length : 0;
    }

    public PackageEntryReference[] getIgnoredPackages()
    {
        return this.ignoredPackages;
    }

    public void setIgnoredPackages(PackageEntryReference[] ignoredPackages)
    {
        this.ignoredPackages = ignoredPackages;
    }

    public IPackageEntryReference[] getIIgnoredPackages()
    {
        return this.getIgnoredPackages();
    }

    public PackageEntryReference[] newIgnoredPackages(int length)
    {
        this.ignoredPackages = new PackageEntryReference[length];
        return this.ignoredPackages;
    }

    /**
     * Same grow-by-one append as addDependencie: null becomes length 1, length n becomes n+1 with
     * the new item last.
     */
    public void addIgnoredPackage(PackageEntryReference ignoredPackage)
    {
        PackageEntryReference newArray[];
        if (this.ignoredPackages == null)
            newArray = new PackageEntryReference[1];
        else
        {
            newArray = new PackageEntryReference[this.ignoredPackages.length + 1];
            System.arraycopy(this.ignoredPackages, 0, newArray, 0, this.ignoredPackages.length);
        }
        this.ignoredPackages = newArray;
        this.ignoredPackages[this.ignoredPackages.length - 1] = ignoredPackage;
    }

    public PackageEntryReference getIgnoredPackage(int pos)
    {
        return this.ignoredPackages[pos];
    }

    public IPackageEntryReference getIIgnoredPackage(int pos)
    {
        return this.getIgnoredPackage(pos);
    }

    /**
     * Same rebuild as removeDependencie: only the first equal entry is removed, and a null array
     * becomes empty.
     */
    public void removeIgnoredPackage(PackageEntryReference ignoredPackage)
    {
        java.util.Vector newIgnoredPackages = new java.util.Vector();
        if (this.ignoredPackages != null)
        {
            for (int i = 0; i < this.ignoredPackages.length; i++)
            {
                newIgnoredPackages.addElement(this.ignoredPackages[i]);
            }
        }
        newIgnoredPackages.remove(ignoredPackage);
        this.ignoredPackages = new PackageEntryReference[0];
        this.ignoredPackages = (PackageEntryReference[])newIgnoredPackages.toArray(this.ignoredPackages);
    }

    public void setIgnoredPackage(int pos, PackageEntryReference ignoredPackage)
    {
        this.ignoredPackages[pos] = ignoredPackage;
    }

    public int getNumberIgnoredPackages()
    {
        return (this.ignoredPackages != null) ? this.ignoredPackages.length : 0;
    }

    /**
     * May be null after parsing, since nothing is set when the element has no catalogue child.
     */
    public MessageCatalogueReference getMessageCatalogue()
    {
        return this.messageCatalogue;
    }

    public void setMessageCatalogue(MessageCatalogueReference messageCatalogue)
    {
        this.messageCatalogue = messageCatalogue;
    }

    public IMessageCatalogueReference getIMessageCatalogue()
    {
        return this.getMessageCatalogue();
    }

}
