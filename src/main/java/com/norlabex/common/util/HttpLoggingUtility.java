package com.norlabex.common.util;

import com.norlabex.common.parser.Unparser;
import com.norlabex.common.util.logging.HttpShipsLogLoggerFactory;
import com.norlabex.common.util.logging.IHttpLogger;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import java.io.FileInputStream;

import org.w3c.dom.Document;

public class HttpLoggingUtility
{
	public static final String HTTP_LOGGING_GTX = "http.logging.gtx";
	public static final String HTTP_LOGGING_EXTERNAL = "http.logging.external";
	public static final String HTTP_OVERRIDE_REQUEST = "http.override.gtxrequestbody.file";
	public static final String HTTP_OVERRIDE_RESPONSE = "http.override.gtxresponsebody.file";
	private static final String key = "";
	private static final IHttpLogger logger;
	static 
	{
		// check for alternative
		String logAsLevel = SystemProperties.getValue("http.logging.logaslevel");
		if (logAsLevel == null || "".equals(logAsLevel)) {
			logAsLevel = SystemProperties.getDefaultValue("http.logging.logaslevel");
		}
		logger = HttpShipsLogLoggerFactory.getLog(logAsLevel);
	}

	
	/**
	 * Read a SOAP message from a file and return it if the file can be read.
	 * Otherwise, return null.  
	 * 
	 * @param filename - Filename of the soap message.
	 * @return  A string representation of the soap message file.  Null if
	 * the file can't be read.
	 */
	private static String getSoapMessageFromFile(String filename)
	{
		FileInputStream fin = null;
		StringBuilder soapMessage;
		
		try
		{
			fin = new FileInputStream(filename);

			soapMessage = new StringBuilder();
			byte[] buf = new byte[16384];
			int count = 0;

			while ((count = fin.read(buf)) > 0)
			{
				soapMessage.append(new String(buf, 0, count));
			}
			fin.close();

			return soapMessage.toString();
		}
		catch(Exception ex)
		{
			//Request file doesn't exist
			ShipsLog.out.asDebug(key, "Request file not found: " + filename);
			return null;
		}
		
	}
	
	/**
	 * This method allows the developer the ability to override the request 
	 * body coming from GTX. If the system property "http.override.gtxrequestbody.file"
	 * is set and points to a file, then the request will be replaced with
	 * the contents of the file. 
	 * 
	 * It will also log the request if the system property "http.logging.gtx"
	 * is set to true
	 * 
	 * @param request - The incoming request from GTX.
	 * 
	 * @return The scrubbed request.
	 */
	public static String logAndOverrideHttpRequest(String request)
	{
		return logAndOverrideHttpRequest(request, null);
	}
	
	/**
	 * This method allows the developer the ability to override the request 
	 * body coming from GTX. If the system property "http.override.gtxrequestbody.file"
	 * is set and points to a file, then the request will be replaced with
	 * the contents of the file. 
	 * 
	 * It will also log the request if the given boolean overrideLogging is set or
	 * the override is null and the system property "http.logging.gtx" is set to true,
	 * 
	 * @param request - The incoming request from GTX.
	 * @return The scrubbed request.
	 */
	public static String logAndOverrideHttpRequest(String request, Boolean overrideLogging)
	{
		String overrideRequestFilename;
		boolean isLogging;
		String overrideBody;
		overrideRequestFilename = SystemProperties.getInstance().getValue(HTTP_OVERRIDE_REQUEST);
		
		if(overrideLogging != null)
		{
			isLogging = overrideLogging;
		}
		else
		{
			isLogging = SystemProperties.getInstance().getValueAsBoolean(HTTP_LOGGING_GTX);
		}


		if(isLogging) // Log the request
		{
			logMessage(key, "Prepared http request");
			logMessage(key, request);	
		}

		if(overrideRequestFilename == null || overrideRequestFilename.length() == 0)
		{
			//No override file
			return request;
		}

		
		overrideBody = getSoapMessageFromFile(overrideRequestFilename);
		if(overrideBody != null)	//Only replace the request if we read in a file
		{
			request = overrideBody;
			
			//Log the override
			if(isLogging)
			{
				logMessage(key, "Overriden http request body from " + overrideRequestFilename);
				logMessage(key, request);	
			
			}
		}
		
		return request;
	}


	public static StringBuffer logAndOverrideHttpResponse(StringBuffer response) {
		boolean isLogging;
		
		isLogging = SystemProperties.getInstance().getValueAsBoolean(HTTP_LOGGING_GTX);
		if (!isLogging) {
			return response;
		}
		return new StringBuffer(logAndOverrideHttpResponse(response.toString(), true));
	}

	public static String logAndOverrideHttpResponse(String response)
	{
		boolean isLogging;
		
		isLogging = SystemProperties.getInstance().getValueAsBoolean(HTTP_LOGGING_GTX);

		return logAndOverrideHttpResponse(response, isLogging);
	}

	private static String logAndOverrideHttpResponse(String response, boolean isLogging)
	{
		String overrideResponseFilename;
		String overrideBody;
		
		overrideResponseFilename = SystemProperties.getInstance().getValue(HTTP_OVERRIDE_RESPONSE);

		if(isLogging) // Log response without the override
		{
			logMessage(key, "Prepared http response");
			logMessage(key, response);	
		}

		if(overrideResponseFilename == null || overrideResponseFilename.length() == 0)
		{
			//No override file
			return response;
		}

		
		overrideBody = getSoapMessageFromFile(overrideResponseFilename);
		if(overrideBody != null)	//Only replace the response if we read in a file
		{
			response = overrideBody;
			
			//Log the override
			if(isLogging)
			{
				logMessage(key, "Overriden http request body from " + overrideResponseFilename);
				logMessage(key, response);
			}
		}

		return response;
	}
	
	private static void logResponseMessage(String message)
	{
		logMessage(key, "Received response from http request");
		logMessage(key, message);
	}
	
	private static void logRequestMessage(String message)
	{
		logMessage(key, "Received http request");
		logMessage(key, message);
	}
	
	public static void logExternalResponse(String str)
	{
		if (SystemProperties.getInstance().getValueAsBoolean(HTTP_LOGGING_EXTERNAL))
		{
			logResponseMessage(str);
		}
	}
	

	
	public static void logExternalResponse(Document doc)
	{
		logExternalResponse(doc, null);
	}
	
	// Logs when override is true; when override is null, the system property decides
	public static void logExternalResponse(Document doc, Boolean override)
	{
		if(override == null)
		{
			if (SystemProperties.getInstance().getValueAsBoolean(HTTP_LOGGING_EXTERNAL))
			{
				StringBuffer unparsed = Unparser.getInstance().unparse(doc);
				logResponseMessage(unparsed.toString());
			}
		}
		else if(override)
		{
			StringBuffer unparsed = Unparser.getInstance().unparse(doc);
			logResponseMessage(unparsed.toString());
		}
	}
	
	public static void logExternalResponse(byte[] bytes)
	{
		if (SystemProperties.getInstance().getValueAsBoolean(HTTP_LOGGING_EXTERNAL))
		{
			logResponseMessage(new String(bytes));
		}
	}
	
	public static void logExternalRequest(String str)
	{
		if (SystemProperties.getInstance().getValueAsBoolean(HTTP_LOGGING_EXTERNAL))
		{
			logRequestMessage(str);
		}
	}
	
	
	public static void logExternalRequest(Document doc)
	{
		if (SystemProperties.getInstance().getValueAsBoolean(HTTP_LOGGING_EXTERNAL))
		{
			StringBuffer unparsed = Unparser.getInstance().unparse(doc);
			logRequestMessage(unparsed.toString());
		}
	}
	
	
	private static void logMessage(String key, String message)
	{
		logger.log(key, message);
	}
	
}
