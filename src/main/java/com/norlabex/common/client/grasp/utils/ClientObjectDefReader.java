package com.norlabex.common.client.grasp.utils;

import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Parses a string that contains the definition of the ActiveX object
 * (passed to the Client Engine in the SO_Definition object)
 * and assists in returning it as a list of functions that the ActiveX
 * object provides.
 */
public class ClientObjectDefReader implements IClientObjectDef {

	/**
	 * Reads the "FUNCTIONS: " section up to the last "TYPES: " (without one, to the end of its
	 * line), and the "LOCAL_IDS: " section, if there is one, up to the last newline.
	 */
	private String dataString;
	private Map<String,String> localIDs = new HashMap<String,String>() ; //platform as key
	private ArrayList<ActiveXFunction> functionsList = new ArrayList<ActiveXFunction>();
	private ArrayList<ActiveXEvent> eventsList = new ArrayList<ActiveXEvent>();
   
	public ClientObjectDefReader(byte[] data){
		// Decoded with the platform default charset.
		this.dataString = new String(data);
		parse();
	}

	private void parse(){
		parseLocalIDs();
		parseCalls();
	}

	/**
	 * Parses LOCAL_IDS section of the data into localIDs map.
	 */
	private void parseLocalIDs(){
	    if (dataString.indexOf("LOCAL_IDS: ") < 0)
	      return;
	    String localIDString = dataString.substring( dataString.indexOf("LOCAL_IDS: "),
	    		                                    dataString.lastIndexOf("\n"));
	    // Starting at the first quote drops the "LOCAL_IDS: " prefix.
	    localIDString = localIDString.substring(localIDString.indexOf('\"'));
	    
	    StringTokenizer tokens = new StringTokenizer(localIDString,";");
	    while (tokens.hasMoreTokens()){
	      String localID = tokens.nextToken();
	      // For "\"MYACTIVEX.MyActiveXCtrl.1\",GT_WINDOWS," the value is the text between the
	      // quotes, and the platform is the text between the first and last commas. Each entry
	      // therefore needs its trailing comma. A repeated platform keeps the last value.
	      String value = localID.substring(localID.indexOf('\"')+1,
	    		                           localID.lastIndexOf('\"'));
	      String platform = localID.substring(localID.indexOf(',')+1,
	    		                              localID.lastIndexOf(','));
	      localIDs.put(platform,value);
	    }
	}

	private void parseCalls(){
	    int start = dataString.indexOf("FUNCTIONS: ") + "FUNCTIONS: ".length();
	    int end = dataString.lastIndexOf("TYPES: ");
	    // ClientObjectDefWriter leaves the TYPES line out when there are no record types.
	    String callsString = dataString.substring(start, end < 0 ? dataString.indexOf("\n", start) : end);
	    StringTokenizer calls = new StringTokenizer(callsString,";");
	    while (calls.hasMoreTokens()){
	       String call = calls.nextToken();
	       // the final element is empty, so skip it and don't add to functionsList
	       if (!call.equals("\n")){
	          try{
	            parseSingleFunction(call);
	          }
	          catch (NumberFormatException nfe){
	            // The bad entry is skipped and parsing goes on with the next one.
	            ShipsLog.kernel.asError("Error while parsing SO_Definition function/event");
	          }
	       }
	    }
	}

	private void parseSingleFunction(String function) throws NumberFormatException{
	    StringTokenizer tokens = new StringTokenizer(function,",");
	    // "2,SetInputParameter,NULL,0,char value IN \n" gives id 2, return value 0 and one
	    // parameter built from "char value IN \n".
	    int id = Integer.valueOf(tokens.nextToken()).intValue();
	    String functionName = tokens.nextToken();
	    tokens.nextToken(); //skip the element after the name (NULL)
	    ArrayList<ActiveXParameter> parameters = null;
	    // An entry with nothing after NULL keeps return value -1 and null parameters, not an empty
	    // list.
	    int returnValue = -1;
	    if (tokens.hasMoreTokens()){
	      returnValue = Integer.valueOf(tokens.nextToken()).intValue();
	      parameters = new ArrayList<ActiveXParameter>();
	      while (tokens.hasMoreTokens()){
	    	parameters.add(new ActiveXParameter(tokens.nextToken()));
	      }
	    }
	    // non-negative ids are functions, negative ids are events
	    if (id >= 0){
	      // Repeated ids are kept as separate entries.
	      functionsList.add(new ActiveXFunction(id,functionName,returnValue,parameters));
	    }
	    else{
	      eventsList.add(new ActiveXEvent(id,functionName,parameters));
	    }
	}

	//----------------------------------------------------------------
	// IClientObjectDef
	//----------------------------------------------------------------

	public String getLocalIDForPlatform(String platform){
        return localIDs.get(platform);
    }

	public List<ActiveXFunction> getFunctions(){
	    // The internal list is returned without copying, so changes by the caller affect this
	    // reader.
	    return functionsList;
	}

	public List<ActiveXEvent> getEvents(){
	    return eventsList;
	}
}
