/*
 * Holds a child reference id, a process URL and a map from parameter names to FESI ESValue values,
 * and reports transport code 182 through code(). The three private fields are reached only through
 * their getters and setters. equals, hashCode and toString are all built from these fields.
 */
package com.norlabex.common.client.grasp;

import FESI.Data.ESValue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class ASYNC_PROC_Transportable extends Transportable
{
    private static final long serialVersionUID = 3959785414557093010L;

    // private field for the ChildRefId
    private String childRefId;
    private String processUrl;
    private Map<String, ESValue> parametersMap;

    /* Transport code */
    public static final int transport_code = 182;
    /**
     * All three fields stay null until their setters are called.
     */
    public ASYNC_PROC_Transportable()
    {
    }

    public String getChildRefId()
    {
        return childRefId;
    }

    public void setChildRefId(String childRefId)
    {
        this.childRefId = childRefId;
    }

    public String getProcessUrl()
    {
        return processUrl;
    }

    public void setProcessUrl(String processUrl)
    {
        this.processUrl = processUrl;
    }

    public Map<String, ESValue> getParametersMap()
    {
        return parametersMap;
    }

    /**
     * Stores the caller's map reference itself rather than a copy, so later changes the caller
     * makes to that map show through getParametersMap, equals and hashCode.
     */
    public void setParametersMap(Map<String, ESValue> parameters)
    {
        this.parametersMap = parameters;
    }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException
    {

    }

    @Override
    public int size()
    {
        return 0;
    }

    @Override
    public void write(DataOutputStream ostream) throws IOException
    {

    }

    @Override
    public void read(DataInputStream istream) throws IOException
    {

    }

    @Override
    public int code()
    {
        return transport_code;
    }

    @Override
    public String SNPCString()
    {
        return null;
    }

    @Override
    public boolean equals(Object o)
    {
        // Identity is a shortcut; the getClass comparison then makes an instance of any subclass
        // unequal to an instance of this class.
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }

        ASYNC_PROC_Transportable that = (ASYNC_PROC_Transportable) o;

        // Each field is compared null-safely: two nulls count as equal, and a null against a
        // non-null does not.
        if(childRefId != null ? !childRefId.equals(that.childRefId) : that.childRefId != null)
        {
            return false;
        }
        if(parametersMap != null ? !parametersMap.equals(that.parametersMap) : that.parametersMap != null)
        {
            return false;
        }
        if(processUrl != null ? !processUrl.equals(that.processUrl) : that.processUrl != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Starts from the superclass hash and folds in each field with multiplier 31, with a null
        // field contributing 0.
        int result = super.hashCode();
        result = 31 * result + (childRefId != null ? childRefId.hashCode() : 0);
        result = 31 * result + (processUrl != null ? processUrl.hashCode() : 0);
        result = 31 * result + (parametersMap != null ? parametersMap.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Quotes the two strings, and a null field appears as null; the map prints through its own
        // toString.
        final StringBuilder sb = new StringBuilder("ASYNC_PROC_Transportable{");
        sb.append("childRefId='").append(childRefId).append('\'');
        sb.append(", processUrl='").append(processUrl).append('\'');
        sb.append(", parametersMap=").append(parametersMap);
        sb.append('}');
        return sb.toString();
    }
}
