/*
 * Holds one client environment row, made of seven strings plus the ints Capabilities and
 * DesignOID, under transport code 16, and moves it over a binary stream or JSON. write puts the
 * byte count from size() first, then the fields in declaration order, with the two ints placed
 * where they are declared. read takes them back in that exact order between begin_row and end_row.
 * toJson writes clazz, transportCode and every field under lower-camel keys, with the ints as bare
 * decimal numbers, and fromJson reads the same keys with asText and asInt. Field order has to stay
 * identical across size, write, read, toJson and fromJson.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public  class ENVIRONMENT_Transportable extends Transportable implements Cloneable {
private static final long serialVersionUID = 1355866624L;

	final public int code ()
	{
		return transport_code;
	}

	final public int getTransportCode ()
	{
		return transport_code;
	}

	final public void setTransportCode (int code)
	{
		// Does nothing; the transport code is the static constant 16, whatever is passed in.
		;
	}

	final public  String SNPCString () { return "ENVIRONMENT"; }
	final public int size ()
	{
		// Starts at 8 for the two int fields Capabilities and DesignOID, then adds each string's
		// length against its max length; the leading count that write emits is not part of it.
		int
			row_size = 8;
		row_size += stringLength (Display, DisplayMaxLength);
		row_size += stringLength (Platform, PlatformMaxLength);
		row_size += stringLength (DeviceID, DeviceIDMaxLength);
		row_size += stringLength (DateStyle, DateStyleMaxLength);
		row_size += stringLength (OperatingSystem, OperatingSystemMaxLength);
		row_size += stringLength (LocaleCode, LocaleCodeMaxLength);
		row_size += stringLength (Config, ConfigMaxLength);
		return row_size;
	}

	final public void write (DataOutputStream ostream ) throws IOException
	{
		write_integer (ostream, size ());
		write_string (ostream, Display, DisplayMaxLength);
		write_string (ostream, Platform, PlatformMaxLength);
		write_string (ostream, DeviceID, DeviceIDMaxLength);
		// Capabilities sits between DeviceID and DateStyle in the stream, so read has to fetch it
		// at the same point.
		write_integer (ostream, Capabilities);
		write_string (ostream, DateStyle, DateStyleMaxLength);
		write_string (ostream, OperatingSystem, OperatingSystemMaxLength);
		write_string (ostream, LocaleCode, LocaleCodeMaxLength);
		write_string (ostream, Config, ConfigMaxLength);
		write_integer (ostream, DesignOID);
	}

	final public void read (DataInputStream istream ) throws IOException
	{
		begin_row (istream);
		Display = read_string (istream, "");
		Platform = read_string (istream, "");
		DeviceID = read_string (istream, "");
		// Ints default to 0 and strings to "" in these reads, through the second argument to
		// read_integer and read_string.
		Capabilities = read_integer (istream, 0);
		DateStyle = read_string (istream, "");
		OperatingSystem = read_string (istream, "");
		LocaleCode = read_string (istream, "");
		Config = read_string (istream, "");
		DesignOID = read_integer (istream, 0);
		end_row (istream);
	}

public String Display;
public String Platform;
public String DeviceID;
public int Capabilities;
public String DateStyle;
public String OperatingSystem;
public String LocaleCode;
public String Config;
public int DesignOID;
	/**
	 * Max lengths given to stringLength and write_string for each string field; the two ints take
	 * none.
	 */
	public static final int DisplayMaxLength = 81;
	public static final int PlatformMaxLength = 31;
	public static final int DeviceIDMaxLength = 81;
	public static final int DateStyleMaxLength = 31;
	public static final int OperatingSystemMaxLength = 81;
	public static final int LocaleCodeMaxLength = 31;
	public static final int ConfigMaxLength = 31;


	final public  String toString ()
	{
		StringBuffer
			result = new StringBuffer ("Code:");
		// The printed code 16 is a literal rather than transport_code, so the two have to change
		// together.
		result.append ("16");
		result.append ("\n");
		result.append ("\tDisplay = " + Display + "\n");
		result.append ("\tPlatform = " + Platform + "\n");
		result.append ("\tDeviceID = " + DeviceID + "\n");
		result.append ("\tCapabilities = " + Capabilities + "\n");
		result.append ("\tDateStyle = " + DateStyle + "\n");
		result.append ("\tOperatingSystem = " + OperatingSystem + "\n");
		result.append ("\tLocaleCode = " + LocaleCode + "\n");
		result.append ("\tConfig = " + Config + "\n");
		result.append ("\tDesignOID = " + DesignOID + "\n");
		return result.toString ();
	}


	public  void setDisplay(String val){Display = val;}
    public  String getDisplay(){return Display;}
	public  void setPlatform(String val){Platform = val;}
    public  String getPlatform(){return Platform;}
	public  void setDeviceID(String deviceID){DeviceID = deviceID;}
    public  String getDeviceID(){return DeviceID;}    
	public  void setCapabilities(int capabilities){Capabilities = capabilities;}
    public  int getCapabilities(){return Capabilities;}
	public  void setDateStyle(String dateStyle){DateStyle = dateStyle;}
    public  String getDateStyle(){return DateStyle;}    
	public  void setOperatingSystem(String operatingSystem){OperatingSystem = operatingSystem;}
    public  String getOperatingSystem(){return OperatingSystem;}    
	public  void setLocaleCode(String localeCode){LocaleCode = localeCode;}
    public  String getLocaleCode(){return LocaleCode;}    
	public  void setConfig(String config){Config = config;}
    public  String getConfig(){return Config;}
	public  void setDesignOID(int designOID){DesignOID = designOID;}
    public  int getDesignOID(){return DesignOID;}
	@Override
	public Object clone() throws CloneNotSupportedException {
	    // Object.clone copies the Strings and ints field by field, which is enough because none of
	    // them is mutable.
	    ENVIRONMENT_Transportable clone = (ENVIRONMENT_Transportable)super.clone();
		return clone;
	}
	public static final int transport_code = 16;
	@Override
	public void toJson( Appendable output,
			boolean prettyPrint) throws IOException {
		String nl = prettyPrint?"\n":"";
		// The object opens with clazz naming this class and transportCode 16, ahead of the data
		// fields.
		output.append('{').append(nl);		output.append("\"clazz\":\"com.norlabex.common.client.grasp.ENVIRONMENT_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append("\"").append("display").append("\":");		
		jsonEncode(output, Display);
		output.append(nl);
		output.append(',');
		output.append("\"").append("platform").append("\":");		
		jsonEncode(output, Platform);
		output.append(nl);
		output.append(',');
		output.append("\"").append("deviceID").append("\":");		
		jsonEncode(output, DeviceID);
		output.append(nl);
		output.append(',');
		output.append("\"").append("capabilities").append("\":");		
		// Ints are written as base-10 digits without quotes, unlike the strings, which go through
		// jsonEncode.
		output.append(Integer.toString(Capabilities,10));
		output.append(nl);
		output.append(',');
		output.append("\"").append("dateStyle").append("\":");		
		jsonEncode(output, DateStyle);
		output.append(nl);
		output.append(',');
		output.append("\"").append("operatingSystem").append("\":");		
		jsonEncode(output, OperatingSystem);
		output.append(nl);
		output.append(',');
		output.append("\"").append("localeCode").append("\":");		
		jsonEncode(output, LocaleCode);
		output.append(nl);
		output.append(',');
		output.append("\"").append("config").append("\":");		
		jsonEncode(output, Config);
		output.append(nl);
		output.append(',');
		output.append("\"").append("designOID").append("\":");		
		output.append(Integer.toString(DesignOID,10));
		output.append(nl);
		output.append('}').append(nl);			
	}
	@Override
	public void fromJson( JsonNode node) throws IOException {
		Display = asText(node, "display");
		Platform = asText(node, "platform");
		DeviceID = asText(node, "deviceID");
		// asInt reads capabilities and designOID back as numbers, matching the unquoted form
		// toJson writes.
		Capabilities = asInt(node, "capabilities");
		DateStyle = asText(node, "dateStyle");
		OperatingSystem = asText(node, "operatingSystem");
		LocaleCode = asText(node, "localeCode");
		Config = asText(node, "config");
		DesignOID = asInt(node, "designOID");
	}
}
