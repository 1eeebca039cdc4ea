package com.norlabex.api.broker;

import java.io.Serializable;

/**
 * A message passed through the GT broker: the marshalled buffer and who sent it to whom. The buffer
 * stays null until a session fills the message in.
 */
public class GtBrokerMessage implements Serializable
{
    private static final long serialVersionUID = 1L;

    private byte[] buffer;
    private int fromOid;
    private int toOid;
    private String fromType;
    private String toType;

    public byte[] getBuffer()
    {
        return buffer;
    }

    public void setBuffer(byte[] buffer)
    {
        this.buffer = buffer;
    }

    public int getFromOid()
    {
        return fromOid;
    }

    public void setFromOid(int fromOid)
    {
        this.fromOid = fromOid;
    }

    public void setToOid(int toOid)
    {
        this.toOid = toOid;
    }

    public String getFromType()
    {
        return fromType;
    }

    public void setFromType(String fromType)
    {
        this.fromType = fromType;
    }

    public String getToType()
    {
        return toType;
    }

    public void setToType(String toType)
    {
        this.toType = toType;
    }
}
