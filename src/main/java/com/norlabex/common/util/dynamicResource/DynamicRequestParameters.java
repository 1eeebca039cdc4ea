package com.norlabex.common.util.dynamicResource;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A Class to handle the parsing and serialisation of a dynamic request to a string and back. 
 */
public class DynamicRequestParameters
{
	/**
	 * The character used to open a parameter/value entry delivered in the URL.
	 */
	protected static final char OPEN_CHAR = '[';

	/**
	 * The character used to close a parameter/value entry delivered in the URL.
	 */
	protected static final char CLOSE_CHAR = ']';
	
	/**
	 * The character used to separate the parameter from the value.
	 */
	protected static final String EQUALS_CHAR = "=";

	/**
	 * Keys are stored as given, and only values are URL encoded or decoded. HashMap iteration
	 * order is undefined, which is why encode() sorts the keys.
	 */
	private Map<String, String> parametersMap = new HashMap<String, String>();

	/**
	 * Public constructor to create an object and add parameter/value entries.
	 */
	public DynamicRequestParameters() { }
	
	/**
	 * Constructor to create a populated objects from an encoded string input.
	 * 
	 * @param dynamicPartsString the dynamic part of a dynamic resource request encoded string
	 * in the format '[p1=v1][p2=v2]'. This string does not include the servlet
	 * prefix. For example '/ResourceService/myResource[p1=v1][p2=v2]' will instead be passed 
	 * as '[p1=v1][p2=v2]'.
	 */
	public DynamicRequestParameters(String dynamicPartsString) 
	{
		// Only text inside "[...]" is read, and anything outside the brackets is ignored. An empty
		// string gives an empty map.
		int indexOfOpen = dynamicPartsString.indexOf(OPEN_CHAR);
		while(indexOfOpen != -1) {
			// A '[' at the very end has no content after it.
			if(indexOfOpen == dynamicPartsString.length() - 1) {
				// Edge case, probably invalid string, nothing left to parse.
				break;
			}
			// The entry ends at the first ']' after the '['. Encoded values never contain ']',
			// since encode() escapes them.
			int indexOfClose = dynamicPartsString.indexOf(CLOSE_CHAR, indexOfOpen);
			if(indexOfClose == -1) {
				// Just break if ']' is missing and string not well formed.
				break;
			}
			
			// Parse the individual parameter/value couple.
			String part = dynamicPartsString.substring(indexOfOpen + 1, indexOfClose);
			// The entry is split at the first '=', so a key cannot contain '='. An entry with no
			// '=', such as "[bla]", is dropped.
			int indexOfEquals = part.indexOf(EQUALS_CHAR);
			if(indexOfEquals != -1) {
				String parameter = part.substring(0, indexOfEquals);
				String value = part.substring(indexOfEquals + 1);
				// If a key appears twice, the later entry replaces the earlier one.
				parametersMap.put(parameter, urlDecodeValue(value));
			}
			// The search resumes just past the previous '[' rather than past the ']'.
			indexOfOpen = dynamicPartsString.indexOf(OPEN_CHAR, indexOfOpen + 1);
		}
	}
	
	/**
	 * Gets the value of the parameter requested.
	 * @param partName the key to lookup the parameter 
	 * @return the value of the parameter or <code>null</code> if parameter could not be found.
	 */
	public String getParameterValue(String partName) 
	{
		return this.parametersMap.get(partName);
	}
	
	/**
	 * Encodes the parameters into a single string with keys in alphabetical ascending order. This
	 * method will attempt to URL encode the values using UTF-8. If UTF-8 encoding isn't supported,
	 * the values are replaced by the empty string.
	 * 
	 * @return the encoded string.
	 */
	public String encode() 
	{
		// Sort the keys into alphabetical order to give a deterministic result
		Set<String> keySet = this.parametersMap.keySet();
		ArrayList<String> orderedKeysList = new ArrayList<String>(keySet);
		// Sorting makes equal maps encode to the same string. For example {b="x y", a="1"} gives
		// "[a=1][b=x+y]".
		Collections.sort(orderedKeysList);
		// This is only a size hint of about 50 characters per entry. The builder grows as needed.
		StringBuilder parameterString = new StringBuilder(keySet.size() * 50);
		Iterator<String> keySetIter = orderedKeysList.iterator();
		while (keySetIter.hasNext()) 
		{
			String paramName = keySetIter.next();
			String value = this.parametersMap.get(paramName);
			parameterString.append(OPEN_CHAR);
			// The key is appended unescaped, so it must not contain '[', ']' or '='.
			parameterString.append(paramName);
			parameterString.append(EQUALS_CHAR);
			// The value is URL encoded, so brackets and '=' inside it cannot split the entry when
			// it is parsed back.
			parameterString.append(urlEncodeValue(value));
			parameterString.append(CLOSE_CHAR);
		}
		
		return parameterString.toString();
	}

	/**
	 * URL encodes a string with UTF-8.
	 * @param value string to URL encode
	 * @return the encoded string or the empty string if UTF-8 encoding is not supported
	 */
	private String urlEncodeValue(String value) 
	{
		try 
		{
			return URLEncoder.encode(value,"UTF-8");
		} 
		catch (UnsupportedEncodingException exc) 
		{
			return "";
		}
	}
	
	/**
	 * URL decodes a string with UTF-8.
	 * @param value string to URL decode
	 * @return the decoded string or an empty string if UTF-8 decoding is not supported
	 */
	private String urlDecodeValue(String value) 
	{
		try 
		{
			return URLDecoder.decode(value,"UTF-8");
		} 
		catch (UnsupportedEncodingException exc) 
		{
			return "";
		}
	}

	/**
	 *  Plain Java beans-like method to add a parameter with string value to the Request.
	 *  @param param parameter name (i.e. the key in the 'Map")
	 *  @param value parameter value (i.e value in the 'Map')
	 */
	public void addParameter(String param, String value) 
	{
		this.parametersMap.put(param, value);
	}
	
	/**
	 * Get the number of parameters in the DynamicRequest object.
	 * @return the number of parameters in the object.
	 */
	public int getNumParameters()
	{
		return this.parametersMap.size();
	}
	
	/**
	 * Check to see if this object is equal to another one, checking that all the attributes match
	 * 
	 * @param o The object to check for equality against
	 * @return true if the value is the pretty much the same as this one 
	 */
	public boolean equals(Object o) 
	{
		if (!(o instanceof DynamicRequestParameters))
		{
			return false;
		}
		
		DynamicRequestParameters params = (DynamicRequestParameters)o;
		// With equal sizes, finding every key of this map in the other one means both key sets are
		// identical.
		if (params.parametersMap.size() != this.parametersMap.size())
			return false;
		
		// should make sure both objects have the same parameter names and that their
		// values are the same
		Iterator<String> paramIter = parametersMap.keySet().iterator();
		while(paramIter.hasNext()) {
			String parameter = paramIter.next();
			
			if (!params.parametersMap.containsKey(parameter)) {
				return false;
			}

			if (!params.parametersMap.get(parameter).equals(this.parametersMap.get(parameter))) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Only the equals method has been implemented in the class so the method shouldn't be used
	 * 
	 * @see java.util.Map#hashCode()
	 */
	public int hashCode()
	{
		// The assertion only fires when assertions are enabled. Otherwise every instance hashes to
		// 37, which is still consistent with equals.
		assert(false): "hashCode not designed";
		return 37;
	}
	
	/**
	 * Add these parameters to the identifier store and return a new DynamicRequestParameter object
	 * that only contains an identifier for this request
	 * 
	 * @param sessionState the session state store
	 * @return the new dynamic request parameters object that contains an identifier for the this request
	 */
	public DynamicRequestParameters createIdForLabel( IDynamicRequestParameterStore sessionState ) {
		
		// The store keeps this object, and the returned object holds only "id". For example an id
		// of 7 encodes as "[id=7]".
		int id = sessionState.addDynamicRequestParameters(this);		
		DynamicRequestParameters labelParams = new DynamicRequestParameters();
		labelParams.addParameter( "id", Integer.toString(id));
		return labelParams;
	}
	
}
