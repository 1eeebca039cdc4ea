/*
 * Serializable carrier of a transport code and an array of transportables. It is built either from
 * a code plus an existing array, or from one transportable, which is wrapped in a one-element
 * array from TransportableFactory using that transportable's own code. Accessors hand out the
 * stored array, a fixed-size list view of it, or its first element, and equality and hashing use
 * the code plus the array's contents.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.client.grasp.Transportable;
import com.norlabex.common.client.grasp.TransportableFactory;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The class used to send transportables as requested by an application server client grasp channel operation.
 *
 */
public class SendCommandDescriptor implements ISendCommandDescriptor, Serializable
{
    private static final long serialVersionUID = -2215417067574024968L;

    private Integer transportCode;
    private Transportable[] transportables;

    /**
     * Keeps the given array reference without copying, so later changes to that array show through
     * this descriptor.
     */
    public SendCommandDescriptor(int code, Transportable[] transportables)
    {
        init(code, transportables);
    }

    private void init(int code, Transportable[] transportables)
    {
        this.transportCode = code;
        this.transportables = transportables;
    }

    /**
     * Constructor
     *
     * @param transportable The transportable used to create the SendCommandDescriptor. Its code is used
     *                      as the SendCommandDescriptor code.
     */
    public SendCommandDescriptor(Transportable transportable)
    {
        if (transportable == null) {
            throw new NullPointerException("Cannot construct a SendCommandDescriptor with a null transportable");
        }
        // The factory builds an array of length 1 for the transportable's code, and the
        // transportable then fills slot 0.
        Transportable[] transportableArray = TransportableFactory.newTransportableArray(transportable.code(), 1);
        transportableArray[0] = transportable;
        init(transportable.code(), transportableArray);
    }


    public Integer getTransportCode()
    {
        return transportCode;
    }

    public Transportable[] getTransportables()
    {
        return transportables;
    }

    public List<Transportable> getTransportablesList()
    {
        if (transportables != null)
        {
            return Arrays.asList(transportables);            
        }
        else
        {
            // A null array yields the shared immutable empty list, so callers must not add to the
            // result.
            return Collections.EMPTY_LIST;
        }
    }

    public Transportable getTransportable()
    {
        // Returns the first transportable
        return transportables[0];
    }

    public String toString()
    {
        if (transportables.length == 0) {
            return "Size: 0";
        } else {
            return "Size:" + transportables.length + " [0] " + getTransportable().toString();
        }
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SendCommandDescriptor that = (SendCommandDescriptor) o;

        if (transportCode != null ? !transportCode.equals(that.transportCode) : that.transportCode != null)
            return false;
        // Arrays.equals compares elements pairwise with their own equals, so separate arrays with
        // equal elements still match.
        if (!Arrays.equals(transportables, that.transportables)) return false;

        return true;
    }

    public int hashCode()
    {
        int result;
        result = (transportCode != null ? transportCode.hashCode() : 0);
        // Mirrors equals: the code's hash times 31 plus the array's content hash; for example a
        // null code and null array give 0.
        result = 31 * result + (transportables != null ? Arrays.hashCode(transportables) : 0);
        return result;
    }
}
