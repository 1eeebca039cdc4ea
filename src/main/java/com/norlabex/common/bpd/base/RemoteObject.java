/*
 * Abstract base for definitions that own a list of RemoteProcedure objects, held in a plain array
 * that the XML constructor fills, the writers emit and the list methods grow, shrink and index.
 * The XML constructor lets the superclass read the common definition, then gathers each
 * RemoteProcedure child in document order. Several list methods install a new array, while
 * setRemoteProcedure writes into the current one in place, which matters because copyFrom shares
 * the array with the copy. initialiseDefinition runs the superclass initialisation and then a
 * shared RemoteObjectInitialiser, but only while the object is not yet initialised.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.RemoteObjectInitialiser;
import com.norlabex.common.bpd.interfaces.IRemoteObject;

// Referenced classes of package com.norlabex.common.bpd.base:
//            Definition, RemoteProcedure

public abstract class RemoteObject extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IRemoteObject
{

    public RemoteObject()
    {
        super();
    }

    public RemoteObject(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);
        java.util.Vector remoteProceduresV = new java.util.Vector();
        // Starting from an empty typed array makes toArray return a RemoteProcedure[] of exactly
        // the collected size, a zero-length array rather than null when no child matches.
        this.remoteProcedures = new RemoteProcedure[0];
        for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();
            // Children named with a trailing "_loc" and DOM pseudo-nodes whose names start with
            // '#' are skipped; any other child reuses the object getConverted already holds, or is
            // converted and recorded with putConverted.
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
            {
                continue;
            }
            Object nodeObject = getConverted(childNode);
            if (nodeObject == null)
            {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }
            // A null from the plain conversion is retried with the name qualified as
            // "RemoteObject$" plus the element name, as an object nested in this RemoteObject.
            if ((nodeObject == null) || !(nodeObject instanceof Definition))
            {
                nodeName = "RemoteObject$" + nodeName;
                if (nodeObject == null)
                {
                    nodeObject = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.RemoteObject.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }
            // Every RemoteProcedure child is kept, in document order; other converted objects are
            // ignored here.
            if (nodeObject instanceof RemoteProcedure)
            {
                remoteProceduresV.addElement(nodeObject);
            }
        }

        remoteProcedures = (RemoteProcedure[]) remoteProceduresV.toArray(remoteProcedures);
    }

    public String getTypeName()
    {
        return "RemoteObject";
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
        RemoteObject sourceObject = (RemoteObject) object;
        // The array itself is shared. setRemoteProcedure on either object changes both, while add,
        // remove and newRemoteProcedures install a new array on the object they are called on and
        // leave the other object's array untouched.
        remoteProcedures = sourceObject.remoteProcedures;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, false);
        // Procedures follow the inherited elements in array order; the caller's localeWritten
        // value is not passed on, and false goes to the superclass.
        addArrayOfElements(buffer, remoteProcedures);
    }

    protected void initialiseDefinition() throws InitialisationException
    {
        // Runs only while the inherited initialised flag is false; the superclass step runs before
        // the RemoteObjectInitialiser is applied to this object.
        if (!initialised)
        {
            super.initialiseDefinition();
            initialiser.initialise(this);
        }
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        org.w3c.dom.Element element = document.createElement("RemoteObject");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
        super.getElementContents(document, element);
        // A null array writes no children; otherwise each entry becomes a child element in array
        // order.
        if (remoteProcedures != null)
        {
            for (int i = 0; i < remoteProcedures.length; i++)
            {
                element.appendChild(this.remoteProcedures[i].getElementNode(document));
            }

        }
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
    {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        if (this.remoteProcedures != null)
        {
            for (int i = 0; i < this.remoteProcedures.length; i++)
            {
                // Every entry is searched under the same location with ".remoteProcedures"
                // appended and no index, so results from different entries carry the same location
                // text.
                addToResults(criterion, analyserFactory, _results, this.remoteProcedures[i], location + ".remoteProcedures", objectType);
            }
        }

        return _results;
    }

    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public RemoteProcedure[] getRemoteProcedures()
    {
        return remoteProcedures;
    }

    public void setRemoteProcedures(RemoteProcedure remoteProcedures[])
    {
        this.remoteProcedures = remoteProcedures;
    }

    public com.norlabex.common.bpd.interfaces.IRemoteProcedure[] getIRemoteProcedures()
    {
        return this.getRemoteProcedures();
    }

    public RemoteProcedure[] newRemoteProcedures(int n)
    {
        // Replaces the list with n empty slots for the caller to fill through setRemoteProcedure;
        // an n of 0 gives an empty list and a negative n throws NegativeArraySizeException.
        remoteProcedures = new RemoteProcedure[n];
        return remoteProcedures;
    }

    public void addRemoteProcedure(RemoteProcedure remoteProcedure)
    {
        com.norlabex.common.bpd.base.RemoteProcedure _newArray[];
        // Grows the list by one on each call: with two entries, a new array of three is made, the
        // two are copied and the new entry goes at index 2. A null list becomes a one-element
        // array, and null entries are accepted.
        if (remoteProcedures == null)
        {
            _newArray = new RemoteProcedure[1];
        }
        else
        {
            _newArray = new RemoteProcedure[remoteProcedures.length + 1];
            System.arraycopy(remoteProcedures, 0, _newArray, 0, remoteProcedures.length);
        }
        remoteProcedures = _newArray;
        remoteProcedures[remoteProcedures.length - 1] = remoteProcedure;
    }

    public RemoteProcedure getRemoteProcedure(int i)
    {
        // An out-of-range i throws ArrayIndexOutOfBoundsException, and a null list throws
        // NullPointerException.
        return remoteProcedures[i];
    }

    public com.norlabex.common.bpd.interfaces.IRemoteProcedure getIRemoteProcedure(int n)
    {
        return this.getRemoteProcedure(n);
    }

    public void removeRemoteProcedure(RemoteProcedure remoteProcedure)
    {
        java.util.Vector remoteProceduresV = new java.util.Vector();
        if (remoteProcedures != null)
        {
            for (int i = 0; i < remoteProcedures.length; i++)
            {
                remoteProceduresV.addElement(remoteProcedures[i]);
            }

        }
        // Vector.remove drops only the first entry equal to the argument by equals, which this
        // class leaves to the superclass; e.g. [a, b, a] minus a gives [b, a]. If the argument is
        // absent the contents stay the same, but the list is still rebuilt and is never null
        // afterwards.
        remoteProceduresV.remove(remoteProcedure);
        remoteProcedures = new RemoteProcedure[0];
        remoteProcedures = (RemoteProcedure[]) remoteProceduresV.toArray(remoteProcedures);
    }

    public void setRemoteProcedure(int i, RemoteProcedure remoteProcedure)
    {
        // Writes into the current array in place, so any object sharing that array through
        // copyFrom sees the change; index rules match getRemoteProcedure.
        remoteProcedures[i] = remoteProcedure;
    }

    public int getNumberRemoteProcedures()
    {
        // A null list counts as zero entries.
        return remoteProcedures == null ? 0 : remoteProcedures.length;
    }

    /**
     * One initialiser instance is shared by every RemoteObject and each of its subclasses.
     */
    private static Initialiser initialiser = new RemoteObjectInitialiser();
    private RemoteProcedure remoteProcedures[];

}
