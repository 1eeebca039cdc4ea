package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.codehaus.jackson.JsonNode;

/**
* ~(message (NAME "PRODUCT_INFO") (DESCRIPTION Transportable))
*
*/
public class PRODUCT_INFO_Transportable extends com.norlabex.common.client.grasp.Transportable
  implements java.lang.Cloneable
{
  private static final long serialVersionUID = 0L;

public String ProductVersion;

/**
 * Each MaxLength is passed both to stringLength in size() and to write_string in write(), so the
 * counted and written lengths stay in step.
 */
public static final int ProductVersionMaxLength = 129;

public String ProductDate;

public static final int ProductDateMaxLength = 17;

public String ProductCapability;

public static final int ProductCapabilityMaxLength = 751;

public String BrokerVersion;

public static final int BrokerVersionMaxLength = 11;

public String BrokerRelease;

public static final int BrokerReleaseMaxLength = 13;

public String GraspVersion;

public static final int GraspVersionMaxLength = 11;

public String ConfigMgt;

public static final int ConfigMgtMaxLength = 6;

public String SessionID;

public static final int SessionIDMaxLength = 257;

public static final int transport_code = 0;

/**
 * Returns the same fixed code as getTransportCode. toString and toJson also spell it as the
 * literal 0, so all four must change together.
 */
public final int code()
{
    return transport_code;
}

public final int getTransportCode()
{
  return 0;
}

/**
 * The transport code is fixed for this class, so the argument is ignored.
 */
public final void setTransportCode(int code)
{
}

public final String SNPCString()
{
    return "PRODUCT_INFO";
}

/**
 * There are no int fields, so the count starts at 0. It is the sum of stringLength for the eight
 * strings, each under the same limit write uses. The length word written ahead of them is not
 * counted.
 */
public final int size()
{
  int row_size = 0;
  row_size += stringLength(ProductVersion, ProductVersionMaxLength);
  row_size += stringLength(ProductDate, ProductDateMaxLength);
  row_size += stringLength(ProductCapability, ProductCapabilityMaxLength);
  row_size += stringLength(BrokerVersion, BrokerVersionMaxLength);
  row_size += stringLength(BrokerRelease, BrokerReleaseMaxLength);
  row_size += stringLength(GraspVersion, GraspVersionMaxLength);
  row_size += stringLength(ConfigMgt, ConfigMgtMaxLength);
  row_size += stringLength(SessionID, SessionIDMaxLength);
  return row_size;
}

/**
* write the object out.
*
* @param ostream the DataOutputStream to write to.
* @exception java.io.IOException if an error occurs.
*/
public final void write(DataOutputStream ostream) throws java.io.IOException
{
  // The length word comes first, so a string added below must also be added to size() with the
  // same limit.
  write_integer(ostream, size());
  write_string(ostream, ProductVersion, ProductVersionMaxLength);
  write_string(ostream, ProductDate, ProductDateMaxLength);
  write_string(ostream, ProductCapability, ProductCapabilityMaxLength);
  write_string(ostream, BrokerVersion, BrokerVersionMaxLength);
  write_string(ostream, BrokerRelease, BrokerReleaseMaxLength);
  write_string(ostream, GraspVersion, GraspVersionMaxLength);
  write_string(ostream, ConfigMgt, ConfigMgtMaxLength);
  write_string(ostream, SessionID, SessionIDMaxLength);
}

/**
* read the object in.
*
* @param istream the DataInputStream to read from.
* @exception java.io.IOException if an error occurs.
*/
public final void read(DataInputStream istream) throws java.io.IOException
{
  // The eight strings are read in the order write sends them. Nothing in the stream marks which
  // string is which, so reordering either method alone would move values into the wrong fields.
  begin_row(istream);
  ProductVersion = read_string(istream, "");
  ProductDate = read_string(istream, "");
  ProductCapability = read_string(istream, "");
  BrokerVersion = read_string(istream, "");
  BrokerRelease = read_string(istream, "");
  GraspVersion = read_string(istream, "");
  ConfigMgt = read_string(istream, "");
  SessionID = read_string(istream, "");
  end_row(istream);
}

/**
* @return a string representation of the data.
*/
public final String toString()
{
   StringBuffer result = new StringBuffer("Code:" + 0 + "\n");
   result.append("\tProductVersion = " + ProductVersion + "\n");
   result.append("\tProductDate = " + ProductDate + "\n");
   result.append("\tProductCapability = " + ProductCapability + "\n");
   result.append("\tBrokerVersion = " + BrokerVersion + "\n");
   result.append("\tBrokerRelease = " + BrokerRelease + "\n");
   result.append("\tGraspVersion = " + GraspVersion + "\n");
   result.append("\tConfigMgt = " + ConfigMgt + "\n");
   result.append("\tSessionID = " + SessionID + "\n");
   return result.toString();
}

/**
* Sets ProductVersion to val
*
* @param val the new value
*/
public void setProductVersion(final String val)
{
  ProductVersion = val;
}

/**
* @return the current value of ProductVersion
*/
public String getProductVersion()
{
  return ProductVersion;
}

/**
* Sets ProductDate to val
*
* @param val the new value
*/
public void setProductDate(final String val)
{
  ProductDate = val;
}

/**
* @return the current value of ProductDate
*/
public String getProductDate()
{
  return ProductDate;
}

/**
* Sets ProductCapability to val
*
* @param val the new value
*/
public void setProductCapability(final String val)
{
  ProductCapability = val;
}

/**
* @return the current value of ProductCapability
*/
public String getProductCapability()
{
  return ProductCapability;
}

/**
* Sets BrokerVersion to val
*
* @param val the new value
*/
public void setBrokerVersion(final String val)
{
  BrokerVersion = val;
}

/**
* @return the current value of BrokerVersion
*/
public String getBrokerVersion()
{
  return BrokerVersion;
}

/**
* Sets BrokerRelease to val
*
* @param val the new value
*/
public void setBrokerRelease(final String val)
{
  BrokerRelease = val;
}

/**
* @return the current value of BrokerRelease
*/
public String getBrokerRelease()
{
  return BrokerRelease;
}

/**
* Sets GraspVersion to val
*
* @param val the new value
*/
public void setGraspVersion(final String val)
{
  GraspVersion = val;
}

/**
* @return the current value of GraspVersion
*/
public String getGraspVersion()
{
  return GraspVersion;
}

/**
* Sets ConfigMgt to val
*
* @param val the new value
*/
public void setConfigMgt(final String val)
{
  ConfigMgt = val;
}

/**
* @return the current value of ConfigMgt
*/
public String getConfigMgt()
{
  return ConfigMgt;
}

/**
* Sets SessionID to val
*
* @param val the new value
*/
public void setSessionID(final String val)
{
  SessionID = val;
}

/**
* @return the current value of SessionID
*/
public String getSessionID()
{
  return SessionID;
}

  /**
    Clones this object using shallow copying. 
  */
  public Object clone() throws java.lang.CloneNotSupportedException
  {
    // Every field is a String, so the shallow copy shares only String objects, which cannot be
    // changed in place.
    return (PRODUCT_INFO_Transportable) super.clone();
  }
  
  /**
   * Keys are the field names with a lower-case first letter. After transportCode each field opens
   * with its own comma, so a new field must too. With format true, a newline follows each value.
   */
  public void toJson(Appendable buf, boolean format) throws java.io.IOException {
    String nl = format ? "\n" : ""; 
    buf.append('{').append(nl);     
    buf.append("\"clazz\":\"com.norlabex.common.client.grasp.PRODUCT_INFO_Transportable\",");
    buf.append("\"transportCode\":0");
    buf.append(',').append('"').append("productVersion").append("\":");
    jsonEncode(buf, this.ProductVersion);
    buf.append(nl);
    buf.append(',').append('"').append("productDate").append("\":");
    jsonEncode(buf, this.ProductDate);
    buf.append(nl);
    buf.append(',').append('"').append("productCapability").append("\":");
    jsonEncode(buf, this.ProductCapability);
    buf.append(nl);
    buf.append(',').append('"').append("brokerVersion").append("\":");
    jsonEncode(buf, this.BrokerVersion);
    buf.append(nl);
    buf.append(',').append('"').append("brokerRelease").append("\":");
    jsonEncode(buf, this.BrokerRelease);
    buf.append(nl);
    buf.append(',').append('"').append("graspVersion").append("\":");
    jsonEncode(buf, this.GraspVersion);
    buf.append(nl);
    buf.append(',').append('"').append("configMgt").append("\":");
    jsonEncode(buf, this.ConfigMgt);
    buf.append(nl);
    buf.append(',').append('"').append("sessionID").append("\":");
    jsonEncode(buf, this.SessionID);
    buf.append(nl);
    buf.append('}').append(nl);     
  }
  

  /**
   * Reads back the keys toJson writes. clazz and transportCode are not read, and the class and
   * code are fixed regardless of input.
   */
  public void fromJson(JsonNode n) throws java.io.IOException {
    ProductVersion = asText(n,"productVersion");
    ProductDate = asText(n,"productDate");
    ProductCapability = asText(n,"productCapability");
    BrokerVersion = asText(n,"brokerVersion");
    BrokerRelease = asText(n,"brokerRelease");
    GraspVersion = asText(n,"graspVersion");
    ConfigMgt = asText(n,"configMgt");
    SessionID = asText(n,"sessionID");
  }
  
}
