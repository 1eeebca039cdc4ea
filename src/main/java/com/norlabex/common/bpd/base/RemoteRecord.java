package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRemoteData;
import com.norlabex.common.bpd.interfaces.IRemoteRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Record definition that adds any number of RemoteData children to RecordDefinition. The datas
 * array is shared, not copied, by copyFrom.
 */
public class RemoteRecord extends com.norlabex.common.bpd.implementation.RecordDefinition implements IRemoteRecord
{
    private RemoteData[] datas;

    public RemoteRecord()
    {
        super();
    }

    public RemoteRecord(Node nodeRemoteRecord, Converter converter)
    {
        // Initialise attributes from the super types
        super(nodeRemoteRecord, converter);

        // Initialise the attributes for this class
        Vector vDatas = new Vector();
        // Seeds toArray with the element type, so a record with no data children ends up with an
        // empty array, never null.
        datas = new RemoteData[0];

        // Read the properties from the child nodes
        for (Node nodeChild = nodeRemoteRecord.getFirstChild(); nodeChild != null;
                nodeChild = nodeChild.getNextSibling())
        {
            String sNodeName = nodeChild.getNodeName();

            // DOM gives text, comment and similar nodes names starting with '#', so these are
            // skipped along with localisation children.
            if (sNodeName.endsWith("_loc") || (sNodeName.charAt(0) == '#'))
            {
                continue;
            }

            // Check the map to see whether it has already been created
            Object objNew = getConverted(nodeChild);

            if (objNew == null)
            {
                // Call up the delegation chain to resolve the object type
                // in the right context
                objNew = converter.elementToObject(sNodeName, nodeChild);

                // Cache the conversion against the node so getConverted returns it if the same
                // node is reached again.
                putConverted(nodeChild, objNew);
            }

            // Check whether this is an overriding object
            if ((objNew == null) || !(objNew instanceof Definition))
            {
                // It's not an overriding object so convert in the local context using
                // a nested name
                String sNestedName = RemoteRecord.class.getSimpleName() + "$" + sNodeName;

                // Only when the global conversion found nothing is the node retried as a nested
                // type, e.g. child "Field" is looked up as "RemoteRecord$Field".
                if (objNew == null)
                {
                    objNew = converter.elementToNestedObject(this, RemoteRecord.class,
                            sNestedName, nodeChild);

                    putConverted(nodeChild, objNew);
                }
            }

            // Now initialise the XML properties with the new objects
            if (objNew instanceof RemoteData)
            {
                // Children converting to anything other than RemoteData are ignored; datas keeps
                // document order.
                vDatas.addElement(objNew);
            }
        }

        // Convert the Vector to arrays
        // Property 'datas' has a maximum cardinality of n
        datas = (RemoteData[]) vDatas.toArray(datas);
    }

    public String getTypeName()
    {
        return "RemoteRecord";
    }

    public void copyFrom(Object objOther)
    {
        // Copy the values from the superclass
        super.copyFrom(objOther);

        // Copy the values from this class
        RemoteRecord other = (RemoteRecord) objOther;

        // The array is shared, so setData on either object is seen by both, while addData or
        // removeData replaces only the caller's array.
        datas = other.datas;
    }

    public RemoteRecord cloneShallow()
    {
        // Create a new instance of this type
        RemoteRecord objClone = new RemoteRecord();

        // Copy from this type
        objClone.copyFrom(this);

        return objClone;
    }

    protected void addAttributes(StringBuffer stringbuffer)
    {
        // Attributes for the superclass
        super.addAttributes(stringbuffer);
    }

    protected void addElements(StringBuffer stringbuffer, boolean localeWritten)
    {
        // Attributes for the superclass
        super.addElements(stringbuffer, false);

        // Attributes for this class
        addArrayOfElements(stringbuffer, datas);
    }

    public Node getElementNode(Document document)
    {
        Element nodeRemoteRecord = document.createElement("RemoteRecord");
        getElementContents(document, nodeRemoteRecord);

        return nodeRemoteRecord;
    }

    protected void getElementContents(Document document, Element nodeRemoteRecord)
    {
        // Contents from superclass
        super.getElementContents(document, nodeRemoteRecord);

        // Contents for this class
        if (datas != null)
        {
            for (int i = 0; i < datas.length; i++)
            {
                // Every slot must be filled; slots left null by newDatas throw
                // NullPointerException here.
                nodeRemoteRecord.appendChild(datas[i].getElementNode(document));
            }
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
        _results.addAll(super.findReferences(iSearchCriterion, iAnalyserFactory, sLocation, objectType));

        if (datas != null)
        {
            for (int i=0; i<datas.length; i++)
            {
                // Every entry is reported under the same ".datas" path, with no index.
                addToResults(iSearchCriterion, iAnalyserFactory, _results
                    ,datas[i]
                    ,sLocation + ".datas"
                    ,objectType);
            }
        }

        return _results;
    }

    public boolean equals(Object objToCheckAgainst)
    {
        // Only superclass state counts, so the datas entries play no part in equality or hashCode.
        boolean ret = super.equals(objToCheckAgainst);

        return ret;
    }

    public int hashCode()
    {
        int ret = super.hashCode();

        return ret;
    }

    public RemoteData[] getDatas()
    {
        return datas;
    }

    public void setDatas(
        RemoteData[] datas)
    {
        this.datas = datas;
    }

    public IRemoteData[] getIDatas()
    {
        return getDatas();
    }

    public RemoteData[] newDatas(int newCardinality)
    {
        datas = new RemoteData[newCardinality];
        return datas;
    }

    public void addData(RemoteData data)
    {
        RemoteData[] datas_new;

        // Increase the cardinality
        if (datas == null)
        {
            datas_new = new RemoteData[1];
        }
        else
        {
            // Grows by one on each call, copying the whole array, e.g. 3 entries become a new
            // array of 4 with the new one at index 3.
            datas_new = new RemoteData[datas.length + 1];

            // Copy the references
            System.arraycopy(datas, 0, datas_new, 0, datas.length);
        }

        // Add the new object
        datas = datas_new;
        datas[datas.length - 1] = data;
    }

    public RemoteData getData(int index)
    {
        return datas[index];
    }

    public IRemoteData getIData(int index)
    {
        return getData(index);
    }

    /**
     * Vector.remove drops only the first entry that equals the candidate. The array is always
     * replaced, and null becomes empty.
     */
    public void removeData(RemoteData candidate)
    {
        Vector vDatas = new Vector();

        // Collate into a Vector
        if (datas != null)
        {
            for (int i1=0; i1<datas.length; i1++)
            {
                vDatas.addElement(datas[i1]);
            }
        }

        // Attempt object removal from Vector
        vDatas.remove(candidate);

        // Assign back to array
        datas = new RemoteData[0];
        datas = (RemoteData[]) vDatas.toArray(datas);
    }

    public void setData(int index, RemoteData data)
    {
        datas[index] = data;
    }

    public int getNumberDatas()
    {
        int iNumber = 0;

        if (datas != null)
        {
            iNumber = datas.length;
        }

        return iNumber;
    }
}
