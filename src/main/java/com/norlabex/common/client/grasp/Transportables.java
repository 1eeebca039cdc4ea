package com.norlabex.common.client.grasp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Container for one or more Transportables of the same
 * type.
 * 
 *
 */
public class Transportables
{
	private int m_code;
	private Transportable[] m_transportables;

	/**
	 * Constructor - Combine a Transportable (or Tranportable[])
	 * with the code.
	 * 
	 * @param code		the transportable type code
	 * @param transports	the array of transportables of the type matching the code.
	 */
	public Transportables(int code, Transportable[] transports)
	{
		m_code = code;
		// The array is kept as given, so later changes by the caller show through here.
		// getTransports returns this same array.
		m_transportables = transports;

	}

	/**
	 * Get the number of Transportables contained.
	 * 
	 * @return	the size of the Transportables array contained.
	 */
	public int getCount()
	{
		return m_transportables.length;
	}

	/**
	 * The Transportable type code.
	 * @return the type code
	 */
	public int getCode()
	{
		return m_code;
	}

	/**
	 * Get all the Transportables in the encapsulation.
	 * It is the responsability of the caller to cast the Transportables to the 
	 * correct Transportable class.
	 * 
	 * @return the array of Transportables.
	 */
	public Transportable[] getTransports()
	{
		return m_transportables;
	}

	/**
	 * Return a single Transportable - It is the responsability of the caller 
	 * to cast the Transportable to the correct subclass.
	 * @param i the index into the array.
	 * 
	 * @return the Transportable at the index.
	 */
	public Transportable getTransport(int i)
	{
		return m_transportables[i];
	}



    /**
     * Read a set of bytes and convert them to instance.
     * 
     * @param bais	the ByteArrayInputStream to be read from.
     * @return	an instance of Transportables.
     * @throws IOException
     */
	public static Transportables read(ByteArrayInputStream bais) throws IOException
	{
		DataInputStream is = new DataInputStream(bais);
		// The wire format is the type code, then the count, both as big-endian 16-bit shorts, then
		// each record in order.
		short transportCode = is.readShort();
		// The count is signed. write keeps only the low 16 bits of the length, so only up to 32767
		// records read back with the right count.
		short count = is.readShort();

		Transportable[] transports = TransportableFactory.newTransportableArray(transportCode, count);
		for (int i = 0; i < count; i++)
		{
			// Each slot gets a fresh instance from the factory before it reads its own record from
			// the shared stream.
			transports[i] = TransportableFactory.newTransportable(transportCode);
			transports[i].read(is);
		}

		Transportables transportables = new Transportables(transportCode, transports);

		return transportables;
	}


    /**
     * Compare two Transportables instances.
     * 
     * @param obj	the compare to instance.
     * @return	true, if the contents of the instance are the same.
     */
	public boolean equals(Object obj)
	{
		boolean result = false;

		// Equality needs the same code, the same length, and matching toString() output element by
		// element. A null element throws NullPointerException.
		if (obj instanceof Transportables)
		{
			Transportables other = (Transportables) obj;
			if (other.m_code == this.m_code
				&& other.m_transportables.length == this.m_transportables.length)
			{
				result = true;
				for (int i = 0; result && i < m_transportables.length; i++)
				{
					result = this.m_transportables[i].toString().equals(
						other.m_transportables[i].toString());            
				}
			}
		}

		return result;
	}
    
    /**
     * The hash code built from the code and each element's toString(), matching equals.
     * 
     * @return the hash code for the instance.
     */
    public int hashCode()
    {
      int result = m_code;
      for (int i = 0; i < m_transportables.length; i++)
      {
        result = 31 * result + m_transportables[i].toString().hashCode();
      }
      return result;
    }



    /**
     * A String representation of the Transportables.
     * 
     * @return	the String representation of the Transportables.
     */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append("Transportables Code:").append(m_code).append(" { ");

		for (int i = 0; i < m_transportables.length; i++)
		{
			buffer.append("\n [").append(m_transportables[i].toString()).append(
				" ]");
		}

		buffer.append("}");

		return buffer.toString();
	}

    /**
     * Write the Transportables to the DataOutputStream.
     * 
     * @param stream		the DataOutputStream
     * @throws IOException
     */
	public void write(DataOutputStream stream) throws IOException
	{
		// These two shorts must stay in the order read() expects.
		stream.writeShort(m_code);
		stream.writeShort(m_transportables.length);
		
		for (int i = 0; i < m_transportables.length; i++)
		{
			m_transportables[i].write(stream);
		}
	}

    /**
     * Add a new Transportable to the Transportables.
     * 
     * @param transportable	the Transportable to add to the list.
     */
	public void add( Transportable transportable )
	{
        int length = m_transportables.length;
        // Each call copies the whole array into a new one of length + 1. A caller's original array
        // is left unchanged and stops being the one held here.
        Transportable[] newArray = new Transportable[length + 1];
        System.arraycopy(m_transportables, 0, newArray, 0, length);
        newArray[length] = transportable;
        m_transportables = newArray;
	}

}
