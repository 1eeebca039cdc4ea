/*
 * Describes a stored procedure by its fully qualified name, an ordered parameter list and a result
 * type, and converts it to and from XML on top of Referenceable. The XML constructor lets the
 * superclass read its part first. It then reads the fullyQualifiedName attribute and sorts
 * converted children by runtime type into the parameters and the result type. addElements and
 * getElementContents write these back after the superclass content. prepareCallString lives only
 * in memory: copyFrom carries it, but parsing and serialization do not touch it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISQLType;
import com.norlabex.common.bpd.interfaces.IStoredProcedure;
import com.norlabex.common.bpd.interfaces.IStoredProcedureParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class StoredProcedure extends Referenceable
    implements IStoredProcedure
{

    public StoredProcedure()
    {
    }

    public StoredProcedure(Node xmlNode, Converter context)
    {
        // The superclass reads its own attributes and children from the same node before this
        // class looks at it.
        super(xmlNode, context);
        NamedNodeMap m = xmlNode.getAttributes();
        Node childNode = null;
        childNode = m.getNamedItem("fullyQualifiedName");
        if(childNode != null)
            fullyQualifiedName = childNode.getNodeValue();
        Vector childVector_parameters = new Vector();
        // Gives toArray a typed target, so the field is a length-zero array, not null, when no
        // parameter children exist.
        parameters = new StoredProcedureParameter[0];
        childNode = xmlNode.getFirstChild();
        for(; childNode != null; childNode = childNode.getNextSibling())
        {
            String childName = childNode.getNodeName();
            if(!childName.endsWith("_loc") && childName.charAt(0) != '#')
            {
                Object object = getConverted(childNode);
                if(object == null)
                {
                    object = context.elementToObject(childName, childNode);
                    putConverted(childNode, object);
                }
                // A Definition skips the else entirely. Otherwise the nested lookup, keyed by
                // StoredProcedure$ plus the element name, runs only when the first conversion
                // returned null.
                if(object != null && (object instanceof Definition));
                else
                {
                    String attrName = (new StringBuilder()).append("StoredProcedure$").append(childName).toString();
                    if(object == null)
                    {
                        object = context.elementToNestedObject(this, StoredProcedure.class, attrName, childNode);
                        putConverted(childNode, object);
                    }
                }
                // Parameters accumulate in document order. Each SQLType child overwrites
                // resultType, so with two such children the second one is kept.
                if(object instanceof StoredProcedureParameter)
                    childVector_parameters.addElement(object);
                else
                if(object instanceof SQLType)
                    resultType = (SQLType)object;
            }
        }

        parameters = (StoredProcedureParameter[])childVector_parameters.toArray(parameters);
    }

    public String getTypeName()
    {
        return "StoredProcedure";
    }

    public void copyFrom(Object o)
    {
        // Copies the Referenceable fields first, then shares this class's references, so the
        // parameters array is the same object in both afterwards.
        super.copyFrom(o);
        StoredProcedure child = (StoredProcedure)o;
        fullyQualifiedName = child.fullyQualifiedName;
        parameters = child.parameters;
        resultType = child.resultType;
        prepareCallString = child.prepareCallString;
    }

    public StoredProcedure cloneShallow()
    {
        StoredProcedure child = new StoredProcedure();
        child.copyFrom(this);
        return child;
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
        StoredProcedure child = this;
        child.addAttribute(sb, "fullyQualifiedName", fullyQualifiedName);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        super.addElements(sb, false);
        StoredProcedure child = this;
        child.addArrayOfElements(sb, parameters);
        // The result type is written after all parameters; reparsing sorts by type, so the order
        // is not needed to rebuild the fields.
        child.addElement(sb, resultType);
    }

    public Node getElementNode(Document d)
    {
        Element e = d.createElement("StoredProcedure");
        getElementContents(d, e);
        return e;
    }

    protected void getElementContents(Document d, Element e)
    {
        super.getElementContents(d, e);
        if(fullyQualifiedName != null)
            e.setAttribute("fullyQualifiedName", (new StringBuilder()).append("").append(fullyQualifiedName).toString());
        if(parameters != null)
        {
            for(int i = 0; i < parameters.length; i++)
                e.appendChild(parameters[i].getElementNode(d));

        }
        // A null result type adds no child element.
        if(resultType != null)
            e.appendChild(resultType.getElementNode(d));
    }

    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String ownerTypeName)
    {
        List<IReference> results = new ArrayList<>();
        StoredProcedure c = this;
        results.addAll(super.findReferences(searchCriterion, analyserFactory, location, ownerTypeName));
        // The loop reads parameters.length directly, so parameters must be non-null, as it is
        // after the XML constructor.
        for(int ri = 0; ri < c.parameters.length; ri++)
            addToResults(searchCriterion, analyserFactory, results, c.parameters[ri], (new StringBuilder()).append(location).append(".parameters").toString(), ownerTypeName);

        // The result type is passed whether or not it is null, under its own .resultType location.
        addToResults(searchCriterion, analyserFactory, results, c.resultType, (new StringBuilder()).append(location).append(".resultType").toString(), ownerTypeName);
        return results;
    }

    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public String getFullyQualifiedName()
    {
        return fullyQualifiedName;
    }

    public void setFullyQualifiedName(String fullyQualifiedName)
    {
        this.fullyQualifiedName = fullyQualifiedName;
    }

    public StoredProcedureParameter[] getParameters()
    {
        return parameters;
    }

    public void setParameters(StoredProcedureParameter parameters[])
    {
        this.parameters = parameters;
    }

    public IStoredProcedureParameter[] getIParameters()
    {
        return getParameters();
    }

    public StoredProcedureParameter[] newParameters(int n)
    {
        parameters = new StoredProcedureParameter[n];
        return parameters;
    }

    /**
     * Grows by one with a full copy each call; for example, 3 parameters become a length-4 array
     * with the new one at index 3. A null array starts at length 1.
     */
    public void addParameter(StoredProcedureParameter parameter)
    {
        StoredProcedureParameter newArray[];
        if(parameters == null)
            newArray = new StoredProcedureParameter[1];
        else
        {
            newArray = new StoredProcedureParameter[parameters.length + 1];
            System.arraycopy(parameters, 0, newArray, 0, parameters.length);
        }
        parameters = newArray;
        parameters[parameters.length - 1] = parameter;
    }

    public StoredProcedureParameter getParameter(int i)
    {
        return parameters[i];
    }

    public IStoredProcedureParameter getIParameter(int i)
    {
        return getParameter(i);
    }

    /**
     * Removes only the first parameter equal to the argument; a null array ends up as an empty
     * one.
     */
    public void removeParameter(StoredProcedureParameter parameter)
    {
        Vector v = new Vector();
        if(parameters != null)
        {
            for(int i = 0; i < parameters.length; i++)
                v.addElement(parameters[i]);

        }
        v.remove(parameter);
        parameters = new StoredProcedureParameter[0];
        parameters = (StoredProcedureParameter[])v.toArray(parameters);
    }

    public void setParameter(int i, StoredProcedureParameter parameter)
    {
        parameters[i] = parameter;
    }

    public int getNumberParameters()
    {
        return parameters == null ? 0 : parameters.length;
    }

    public SQLType getResultType()
    {
        return resultType;
    }

    public void setResultType(SQLType resultType)
    {
        this.resultType = resultType;
    }

    public ISQLType getIResultType()
    {
        return getResultType();
    }

    /**
     * Set only through setPrepareCallString or copyFrom; no XML attribute or element carries this
     * value.
     */
    public String getPrepareCallString()
    {
        return prepareCallString;
    }

    public void setPrepareCallString(String prepareCallString)
    {
        this.prepareCallString = prepareCallString;
    }

    private String fullyQualifiedName;
    private StoredProcedureParameter parameters[];
    private SQLType resultType;
    private String prepareCallString;
}
