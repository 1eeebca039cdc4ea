/*
 * Models a remote procedure as a referenceable definition that holds a numeric procedure ID, an
 * ordered array of parameters, an optional result field definition and an optional event
 * procedure. The Node constructor builds it from XML. It reads the procedureID attribute, then
 * converts each element child through the Converter, reusing any object already cached for that
 * node, and files the outcome by its runtime type. getElementNode, addAttributes and addElements
 * write the same state back as a DOM element or into a StringBuffer, always after the superclass's
 * contents. findReferences searches the superclass first, then each parameter, the result and the
 * event procedure, and tags each hit with a dotted location.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IRemoteEventProcedure;
import com.norlabex.common.bpd.interfaces.IRemoteParameter;
import com.norlabex.common.bpd.interfaces.IRemoteProcedure;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RemoteProcedure extends Referenceable implements IRemoteProcedure
{
    /**
     * Read from the procedureID attribute and left at 0 when the attribute is absent. It is always
     * written back, even when 0.
     */
    private int procedureID;

    /**
     * After XML construction this is never null: it starts as an empty array and gets one entry
     * per converted RemoteParameter child, in document order.
     */
    private RemoteParameter[] parameters;

    /**
     * Set from a FieldDefinition child; if several appear, the last one wins. Null when none is
     * present, and then no element is written for it.
     */
    private FieldDefinition result;

    /**
     * Same rule as result: the last RemoteEventProcedure child wins, and it stays null if there is
     * none.
     */
    private RemoteEventProcedure eventProcedure;

    /**
     * Leaves ID 0 and every reference null; cloneShallow relies on this before copyFrom fills the
     * instance in.
     */
    public RemoteProcedure()
    {
        super();
    }

    public RemoteProcedure(Node nodeProcedure, Converter converter)
    {
        // Initialise attributes from the super types
        super(nodeProcedure, converter);

        // Initialise the attributes for this class
        NamedNodeMap nnm = nodeProcedure.getAttributes();
        Node n = null;

        n = nnm.getNamedItem("procedureID");

        if (n != null)
        {
            // Integer.parseInt throws NumberFormatException on a non-numeric or empty value, so a
            // malformed attribute aborts construction.
            procedureID = Integer.parseInt(n.getNodeValue());
        }

        Vector vParameters = new Vector();
        // The zero-length typed array makes toArray below return a RemoteParameter[] rather than
        // an Object[]. With no parameter children the field ends up as this empty array.
        parameters = new RemoteParameter[0];

        // Read the properties from the child nodes
        for (Node nodeChild = nodeProcedure.getFirstChild(); nodeChild != null;
                nodeChild = nodeChild.getNextSibling())
        {
            String sNodeName = nodeChild.getNodeName();

            // Skips DOM nodes whose names begin with '#', such as #text and #comment, and children
            // whose names end in _loc.
            if (sNodeName.endsWith("_loc") || (sNodeName.charAt(0) == '#'))
            {
                continue;
            }

            // Check the map to see whether it has already been created
            Object objNew = getConverted(nodeChild);

            // Only a node with no cached object is converted, and putConverted stores the result
            // so a later lookup of the same node returns that instance.
            if (objNew == null)
            {
                // Call up the delegation chain to resolve the object type
                // in the right context
                objNew = converter.elementToObject(sNodeName, nodeChild);

                putConverted(nodeChild, objNew);
            }

            // Check whether this is an overriding object
            if ((objNew == null) || !(objNew instanceof Definition))
            {
                // It's not an overriding object so convert in the local context using
                // a nested name
                String sNestedName = RemoteProcedure.class.getSimpleName() + "$" + sNodeName;

                // The nested name qualifies the child by this class, so a child named param
                // becomes RemoteProcedure$param. It is tried only when the global lookup returned
                // null.
                if (objNew == null)
                {
                    objNew = converter.elementToNestedObject(this, RemoteProcedure.class, sNestedName,
                            nodeChild);

                    // The cache is overwritten with the nested result, which may itself be null. A
                    // null object matches none of the type checks below, so that child is ignored.
                    putConverted(nodeChild, objNew);
                }
            }

            // Now initialise the XML properties with the new objects
            if (objNew instanceof RemoteParameter)
            {
                // Parameters keep document order. Children of any type not tested here are dropped
                // without error.
                vParameters.addElement(objNew);
            }
            else if (objNew instanceof FieldDefinition)
            {
                result = (FieldDefinition) objNew;
            }
            else if (objNew instanceof RemoteEventProcedure)
            {
                eventProcedure = (RemoteEventProcedure) objNew;
            }
        }

        // Convert the Vector to arrays
        // Property 'parameters' has a maximum cardinality of n
        parameters = (RemoteParameter[]) vParameters.toArray(parameters);
    }

    public String getTypeName()
    {
        return "RemoteProcedure";
    }

    /**
     * Precondition: objOther must be a RemoteProcedure, or the cast throws ClassCastException
     * after the superclass has already copied its part.
     */
    public void copyFrom(Object objOther)
    {
        // Copy the values from the superclass
        super.copyFrom(objOther);

        // Copy the values from this class
        RemoteProcedure other = (RemoteProcedure) objOther;

        procedureID = other.procedureID;

        // The array reference is shared, not duplicated. setParameter on either object changes
        // both, while addParameter, removeParameter and newParameters replace the array and so
        // separate the two.
        parameters = other.parameters;

        result = other.result;

        eventProcedure = other.eventProcedure;
    }

    public RemoteProcedure cloneShallow()
    {
        // Create a new instance of this type
        RemoteProcedure objClone = new RemoteProcedure();

        // Copy from this type
        objClone.copyFrom(this);

        return objClone;
    }

    protected void addAttributes(StringBuffer stringbuffer)
    {
        // Attributes for the superclass
        super.addAttributes(stringbuffer);

        // Attributes for this class
        addAttribute(stringbuffer, "procedureID", procedureID);
    }

    /**
     * The incoming localeWritten flag is not forwarded; the superclass always receives false.
     * Parameters, result and event procedure are then appended in that fixed order.
     */
    protected void addElements(StringBuffer stringbuffer, boolean localeWritten)
    {
        // Attributes for the superclass
        super.addElements(stringbuffer, false);

        // Attributes for this class
        addArrayOfElements(stringbuffer, parameters);

        addElement(stringbuffer, result);

        addElement(stringbuffer, eventProcedure);
    }

    public Node getElementNode(Document document)
    {
        Element nodeRemoteProcedure = document.createElement("RemoteProcedure");
        getElementContents(document, nodeRemoteProcedure);

        return nodeRemoteProcedure;
    }

    protected void getElementContents(Document document, Element nodeRemoteProcedure)
    {
        // Contents from superclass
        super.getElementContents(document, nodeRemoteProcedure);

        // Contents for this class
        nodeRemoteProcedure.setAttribute("procedureID", procedureID + "");

        // Every slot must be non-null here, because each entry is asked for its own element. A
        // slot left empty by newParameters would throw NullPointerException.
        if (parameters != null)
        {
            for (int i = 0; i < parameters.length; i++)
            {
                nodeRemoteProcedure.appendChild(parameters[i].getElementNode(document));
            }
        }

        if (result != null)
        {
            nodeRemoteProcedure.appendChild(result.getElementNode(document));
        }

        if (eventProcedure != null)
        {
            nodeRemoteProcedure.appendChild(eventProcedure.getElementNode(document));
        }
    }

    public List<IReference> findReferences(
       ISearchCriterion iSearchCriterion
      ,IAnalyserFactory iAnalyserFactory
      ,String sLocation
      ,String objectType)
    {
        // Find references in the superclass
        List<IReference> _results = new ArrayList<IReference>();
        // Superclass hits come first in the returned list, followed by those for the parameters,
        // the result and the event procedure.
        _results.addAll(super.findReferences(iSearchCriterion, iAnalyserFactory, sLocation, objectType));

        if (parameters != null)
        {
            for (int i=0; i<parameters.length; i++)
            {
                // All parameters share one location suffix with no index, so with sLocation proc
                // every hit is reported under proc.parameters.
                addToResults(iSearchCriterion, iAnalyserFactory, _results
                    ,parameters[i]
                    ,sLocation + ".parameters"
                    ,objectType);
            }
        }

        // result and eventProcedure are passed even when null, and addToResults decides what a
        // null target means.
        addToResults(iSearchCriterion, iAnalyserFactory, _results
            ,result
            ,sLocation + ".result"
            ,objectType);

        addToResults(iSearchCriterion, iAnalyserFactory, _results
            ,eventProcedure
            ,sLocation + ".eventProcedure"
            ,objectType);

        return _results;
    }

    /**
     * Equality and the hash code come only from the superclass; procedureID, parameters, result
     * and event procedure play no part in either.
     */
    public boolean equals(Object objToCheckAgainst)
    {
        boolean ret = super.equals(objToCheckAgainst);

        return ret;
    }

    public int hashCode()
    {
        int ret = super.hashCode();

        return ret;
    }

    public int getProcedureID()
    {
        return procedureID;
    }

    public void setProcedureID(int procedureID)
    {
        this.procedureID = procedureID;
    }

    public RemoteParameter[] getParameters()
    {
        return parameters;
    }

    public void setParameters(
        RemoteParameter[] parameters)
    {
        // Stores the caller's array itself, so later changes the caller makes to that array show
        // through this object.
        this.parameters = parameters;
    }

    public IRemoteParameter[] getIParameters()
    {
        return getParameters();
    }

    public RemoteParameter[] newParameters(int newCardinality)
    {
        // Replaces the current array with newCardinality null slots and returns it for the caller
        // to fill. A negative size throws NegativeArraySizeException.
        parameters = new RemoteParameter[newCardinality];
        return parameters;
    }

    public void addParameter(RemoteParameter parameter)
    {
        RemoteParameter[] parameters_new;

        // Increase the cardinality
        if (parameters == null)
        {
            parameters_new = new RemoteParameter[1];
        }
        else
        {
            // Each call grows the array by one and copies the old references. For example, length
            // 2 becomes 3 with the new parameter at index 2.
            parameters_new = new RemoteParameter[parameters.length + 1];

            // Copy the references
            System.arraycopy(parameters, 0, parameters_new, 0, parameters.length);
        }

        // Add the new object
        parameters = parameters_new;
        parameters[parameters.length - 1] = parameter;
    }

    public RemoteParameter getParameter(int index)
    {
        // There is no bounds check: an index outside 0 to length-1 throws
        // ArrayIndexOutOfBoundsException.
        return parameters[index];
    }

    public IRemoteParameter getIParameter(int index)
    {
        return getParameter(index);
    }

    public void removeParameter(RemoteParameter candidate)
    {
        Vector vParameters = new Vector();

        // Collate into a Vector
        if (parameters != null)
        {
            for (int i1=0; i1<parameters.length; i1++)
            {
                vParameters.addElement(parameters[i1]);
            }
        }

        // Attempt object removal from Vector
        vParameters.remove(candidate);

        // Assign back to array
        parameters = new RemoteParameter[0];
        // Vector.remove drops only the first element equal to candidate by equals, so [a, b, a]
        // minus a gives [b, a]. A new array is always assigned, and a null array becomes empty.
        parameters = (RemoteParameter[]) vParameters.toArray(parameters);
    }

    public void setParameter(int index, RemoteParameter parameter)
    {
        // Writes into the existing array, which copyFrom may share with another instance. The
        // index must already be in range.
        parameters[index] = parameter;
    }

    public int getNumberParameters()
    {
        int iNumber = 0;

        // A null array counts as zero parameters.
        if (parameters != null)
        {
            iNumber = parameters.length;
        }

        return iNumber;
    }

    public FieldDefinition getResult()
    {
        return result;
    }

    public void setResult(
        FieldDefinition result)
    {
        this.result = result;
    }

    public IFieldDefinition getIResult()
    {
        return getResult();
    }

    public RemoteEventProcedure getEventProcedure()
    {
        return eventProcedure;
    }

    public void setEventProcedure(
        RemoteEventProcedure eventProcedure)
    {
        this.eventProcedure = eventProcedure;
    }

    public IRemoteEventProcedure getIEventProcedure()
    {
        return getEventProcedure();
    }
}
