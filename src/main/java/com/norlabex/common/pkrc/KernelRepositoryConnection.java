/*
 * Fetches repository content over a hand-built HTTP/1.0 exchange and turns the replies into
 * PackageJar objects, object-definition strings or URL lists. Each public request method picks a
 * query variant, calls communicate, and then cuts the part it needs out of the returned object
 * report using fixed text markers. Every communicate call opens its own socket through activate,
 * writes one request, reads the reply through readResponse and closes the socket through
 * deactivate, so the socket and stream fields are only meaningful during that call. The cookies
 * map is the one piece of state that lasts across calls: readResponse fills it and every later
 * request sends it back.
 */
package com.norlabex.common.pkrc;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;
import com.norlabex.common.util.Crypt;
import com.norlabex.common.util.UUDecoder;
import com.norlabex.common.util.UUException;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;

/**
 * Class to model the SHIPS Kernel Repository Server Connection.
 * <p/>
 * A valid context is a request for a repository object. e.g.<br>
 * <li>a JAR
 * <li>an object
 * <p/>
 * The scheme is assumed to be URL-based, therefore a KernelRepositoryConnection
 * should only need to be created once during the session.
 * <p/>
 * The KernelRepositoryConnection abstracts all network issues from the caller. 
 * To the caller, the KernelRepositoryConnection is simply a JAR repostory.
 *
 * @see PackageJar
 */
public class KernelRepositoryConnection implements IKernelRepositoryConnection {
	
	/**
	 * Chunk size used when copying an entry's bytes into memory; it does not cap the size of an
	 * entry.
	 */
	private static final int JAR_BUFFER_SIZE = 1024;
	
	/**
	 * PUT_PARAMETERS_1 and PUT_PARAMETERS_2 are joined around the target line in putOnConnection
	 * to form the first query pair of a JAR request.
	 */
	private static final String PUT_PARAMETERS_1 = "requestType=jarFile&options=&command=101&parameters=substitute,binary&targets=";
	private static final String PUT_PARAMETERS_2 = ",NONAME.jar&cmsaddr=&cmsuser=&cmspass=";
	    
    /**
     * readResponse compares each header line against this prefix, so a header only counts as a
     * cookie when it starts exactly with this text, case included.
     */
    private static final String SET_COOKIE = "Set-Cookie:";
        
	/**
	 * In a JAR report, everything after this marker is taken to be the UU-encoded JAR.
	 */
	private static final String NON_XML_TAG = "<?nonxml>";
	/**
	 * An XML declaration opener. Searching for it from its own length onwards skips a declaration
	 * at index 0 and finds the next document.
	 */
	private static final String XML_TAG = "<?xml";

	private static final String GET_COMMAND = "GET ";
    
	private static final String PROTOCOL = " HTTP/1.0";
	private static final String JAR_FILE = "jar:";
	/**
	 * If a report contains this status text and no embedded object, requestObject throws
	 * OBJECT_NOT_FOUND.
	 */
	private static final String FILE_NOT_FOUND = "status=\"FILE NOT FOUND ERROR\"";
	
    /**
     * Supplies the host and port for each socket, and its path is put in front of every request
     * path.
     */
    private URL serverURL;
    private String username;
    private String password;

    /**
     * Maps a cookie name to the cookie text last received for it, so a repeated name replaces the
     * earlier value.
     */
    private final HashMap<String, String> cookies;

    /**
     * fromServer, toServer and socket are set by activate and closed by deactivate inside a single
     * communicate call.
     */
    private InputStream fromServer;

    private PrintWriter toServer;
    
    private Socket socket;
		
	/**
	 * Creates a connection to the given repository server.
	 */
	public static IKernelRepositoryConnection createConnection(
			String serverURL,
			String username,
			String password) throws KernelRepositoryException {
		
		// Only parses the URL; nothing is contacted until open or a request method is called.
		return new KernelRepositoryConnection(serverURL, username, password);
	}
	
	private KernelRepositoryConnection(
			String serverURL,
			String username,
			String password) throws KernelRepositoryException {
		super();
        // A null serverURL is accepted and leaves serverURL, username and password all unset.
        if (serverURL != null) {
        	try {
				this.serverURL = new URL(serverURL);
			} catch (MalformedURLException mue) {
	        	ShipsLog.out.asError("KRC000", serverURL, "Malformed server URL given:[{0}]");
	        	ShipsLog.out.asError(mue);
	        	throw new KernelRepositoryException("Malformed serverURL given");
			}
            this.username = username;
            this.password = password;   
        }
        cookies = new HashMap<String, String>();

	}

	/**
	 * A failed connection test is logged but not thrown, so callers learn nothing from open
	 * itself.
	 */
	public void open() {
		ShipsLog.out.asDebug("KRC100", serverURL, username,
			"Repository Connection established. ServerURL=[{0}], username=[{1}]");
		
		ShipsLog.out.asDebug("KRC105", "Testing connection");
		
		if (!testConnection()) {
			ShipsLog.out.asError("KRC013", "Repository Server Test connection failed");
		}
	}
	
	/**
	 * Test the connectivity of the repository.
	 * 
	 * @return true if the test request completed without error
	 */
	private boolean testConnection() {
	
		try {
			// Passes no parameter pairs, so communicate adds no user prefix and the request goes
			// to the server path plus "/".
			return communicate( GET_COMMAND, "/", null, null) != null;
		}
		
		catch (Throwable t) {
			ShipsLog.out.asError(t);
			return false;
		}

	}
	
	/**
	 * @see IKernelRepositoryConnection#requestJar(java.lang.String)
	 */
	public PackageJar requestJar(String request)
			throws KernelRepositoryException {
			
		if (request == null) {
			return null;
		}
		
		PackageJar pj = null;
		String objectReportXMLtext = "";

		// A "jar:" URL is read locally through JarURLConnection, and objectReportXMLtext stays
		// empty on this path, so any later log shows an empty report.
		if (request.startsWith(JAR_FILE)) {
	        ShipsLog.out.asDebug("KRC104", request,
                    "Performing JAR Request [{0}] on JarURLConnection.");			
			pj = jarURLtoPackageJar(request);
		}
		else {
			// request the JAR from the repository server
			ShipsLog.out.asDebug("KRC101", request,
                    "Performing JAR request [{0}] on repository server");
			
			// A null reply means the connection could not be made, and it gives a null PackageJar
			// rather than an exception.
			objectReportXMLtext = putOnConnection(request);
			pj = (objectReportXMLtext == null ? null : objectReportToPackageJar(objectReportXMLtext));
		}

		// Every failure that does not throw ends here as a logged null return.
		if (pj == null) {
			ShipsLog.out.asError("KRC010", objectReportXMLtext,
					"JAR Request failed. Object Report [{0}]");
			return null; 
		}
		
		// An empty JAR still counts as success: it is returned after a warning.
		if (pj.numberOfEntries() == 0) {
			ShipsLog.out.asWarning("KRC200", objectReportXMLtext,
					"No contents found for JAR request. Object Report [{0}]");	
		}
		
		return pj;

	}

	public String requestObject(
	        String request)
	        throws KernelRepositoryException {
			
		if (request == null) {
			return null;
		}
		ShipsLog.out.asDebug("KRC102", request,
                    "Performing Object request [{0}]");
			
	    // Uses the populated GET. Unlike requestJar, a missing reply throws here, and the report
	    // parser may throw OBJECT_NOT_FOUND or return null when neither marker is present.
	    String objectReportXMLtext = getOnConnection(request);
	    if (objectReportXMLtext == null) {
	    	throw new KernelRepositoryException("Unable to contact repository server");
	    }
	    String objectDef = objectReportToObjectDef(objectReportXMLtext);
	    return objectDef;
	}

	public List<String> requestListing(String request) {
		if (request == null) {
			return null;
		}
		ShipsLog.out.asDebug("KRC102", request,
                "Performing Listing request [{0}]");
		// no listings for single XML objects
		if (request.endsWith(".xml")) {
			// A path ending in ".xml" gives an empty list without contacting the server.
			return new ArrayList<String>();
		}
		
	    // Asks for the listing without populated content; a null reply is turned into an empty
	    // list, so this method only returns null for a null request.
	    String objectReportXMLtext = getUnPopulatedOnConnection(request);
	    List<String> listing = (objectReportXMLtext == null ? new ArrayList<String>() : objectReportToListing(objectReportXMLtext));
	    return listing;
	}

	private PackageJar objectReportToPackageJar(String objectReportXML)
		throws KernelRepositoryException {
		
		// Takes the text after the first marker; with no marker there is no JAR and null is
		// returned.
		int objDefStart = objectReportXML.indexOf(NON_XML_TAG);
    	if (objDefStart != -1) {
    	    return createPackageJar(objectReportXML.substring(objDefStart + NON_XML_TAG.length()));
    	}
        return null;
    
	}
	
	private String objectReportToObjectDef(String objectReportXML)
		throws KernelRepositoryException {
    		
    	// Starts the search after a possible declaration at the start of the report. For a report
    	// "<?xml r?><R/><?xml o?><O/>" the result is "<?xml o?><O/>", running to the end of the
    	// report.
    	int objDefStart = objectReportXML.indexOf(XML_TAG, XML_TAG.length());
    	if (objDefStart != -1) {
    		return objectReportXML.substring(objDefStart);
    	}
    	else if (objectReportXML.indexOf(FILE_NOT_FOUND) != -1) {
    		// The whole report is used as the exception message.
    		throw new KernelRepositoryException(objectReportXML,
					KernelRepositoryException.OBJECT_NOT_FOUND);
    	}
    
        return null;
		
    }

	/**
	 * Must match the report text exactly, including the run of spaces after "url=", or no URL is
	 * found.
	 */
	private static final String URL_EQUALS = "url=        \"";
	private static final String DESCRIPTOR = "<DESCRIPTOR";
	private List<String> objectReportToListing(String objectReportXML) {
		    		
    	List<String> listing = new ArrayList<String>();
    	
    	// find all of the URLs
    	int descIndex = objectReportXML.indexOf(DESCRIPTOR);
    	int urlIndex = 0;
    	int closeQuoteIndex = 0;
    	
    	// For each descriptor tag, takes the first url value found after it. For example, a
    	// descriptor followed by url=        "pkg/a.xml" adds "pkg/a.xml" to the list.
    	while (descIndex != -1) {
    		
        	// find the URL=" after descIndex
        	urlIndex = objectReportXML.indexOf(URL_EQUALS, descIndex);
        	if (urlIndex != -1) {
        		closeQuoteIndex = objectReportXML.indexOf("\"", urlIndex + URL_EQUALS.length());
        		if (closeQuoteIndex != -1) {
        			listing.add(objectReportXML.substring(urlIndex + URL_EQUALS.length(), closeQuoteIndex));
        		}
        	}
        	
        	// Searches again from one character past the current tag, so each descriptor tag is
        	// visited once and the loop ends when none remain.
        	descIndex = objectReportXML.indexOf(DESCRIPTOR, descIndex+1);
        }

    
    	return listing;
		
    }
 
    /**
     * Creates a full PackageJar structure from a single JAR.
     * 
     * @param jarContentsEnc a UU-encoded JAR to create the PackageJar from
     * @return the PackageJar, or null if decoding failed
     */
    public static PackageJar createPackageJar(String jarContentsEnc) 
	    throws KernelRepositoryException {
	    
      	// getBytes uses the platform default charset, which the UU-encoded text is expected to
      	// survive unchanged.
      	ByteArrayInputStream bais = new ByteArrayInputStream(jarContentsEnc.getBytes());
      	ByteArrayOutputStream baos = new ByteArrayOutputStream();
      	PackageJar pj = null;
      	
    	try {
			UUDecoder decoder = new UUDecoder(bais,baos);
			decoder.decode();
			InputStream in = new ByteArrayInputStream(baos.toByteArray());
        	pj = jarToPackageJar(in);		
    	}
    	catch (UUException uue) {
    		ShipsLog.out.asError("KRC001", "UUException occured during decoding of JAR contents");
    		ShipsLog.out.asError(uue);
    	}
    	catch (IOException ioe) {
    		ShipsLog.out.asError("KRC002", "IOException occureed during decoding of JAR contents");
    		ShipsLog.out.asError(ioe);
    	}
    	finally {
    		try {
    			bais.close();
    			baos.close();
    		}
    		catch (Exception e) {
				ShipsLog.out.asError(e);
    		}
    	}
    	
    	// Decode and IO failures are logged and give null, while a KernelRepositoryException from
    	// jarToPackageJar passes through to the caller.
    	return pj;

	}

	/**
	 * Converts a JAR URL to an in-memory PackageJar, by reading the JarURLConnection
	 * associated with the JAR URL. The vast majority of operations are made via an
	 * in-memory representation of the JAR.
	 * @param url
	 * @return
	 * @throws KernelRepositoryException
	 */
	private PackageJar jarURLtoPackageJar(String url)
	throws KernelRepositoryException {

		URL jarURL;
		try	{
			// Failures here are logged under the same code and message as a bad server URL in the
			// constructor.
			jarURL = new URL(url);
		}
		catch (MalformedURLException mue) {
	      	ShipsLog.out.asError("KRC000", serverURL,
				"Malformed server URL given:[{0}]");
      	   	ShipsLog.out.asError(mue);
			throw new KernelRepositoryException(
				"Malformed serverURL given");		
		}
	
		JarURLConnection connection;
		try {
	    	// The cast relies on the "jar:" prefix checked in requestJar, which makes the URL
	    	// handler return a JarURLConnection.
	    	connection = (JarURLConnection)jarURL.openConnection();
		}
		catch (IOException ioe) {
			ShipsLog.out.asError("KRC012", url,
					"IOException occured during connection to jarURL [{0}]");
      	   	ShipsLog.out.asError(ioe);
			throw new KernelRepositoryException(
				"IOException occured during connection to jarURL");
		}
        
        InputStream in = null;
		PackageJar pj = new PackageJar();
		
        try {
	        JarFile jarFile = connection.getJarFile();
	        Enumeration<JarEntry> entries = jarFile.entries();
	        while (entries.hasMoreElements()) {
	        	JarEntry jarEntry = entries.nextElement();
	        	// File entries are read in full through the JarFile; directory entries are stored
	        	// by name only, with no content.
	        	if (!jarEntry.isDirectory()) {
		        	in =
		        		jarFile.getInputStream(jarEntry);
		            pj.addEntry(
		            	jarEntryToPackageJarEntry(in, jarEntry));
		            	in.close();		        		
	        	}
	        	else {
	        		// This takes the single-argument constructor, so the whole entry name becomes
	        		// the package name and the entry is marked as a directory.
	        		pj.addEntry(new PackageJarEntry(jarEntry.getName()));
	        	}
	        	
	        }
        }
        catch (IOException ioe) {
			ShipsLog.out.asError("KRC003", "IOException occured whilst reading JAR contents");
      	   	ShipsLog.out.asError(ioe);
      	   	throw new KernelRepositoryException("IOException occured whilst reading JAR contents");
        }
        
        finally {
			try {
				if (in != null) in.close();
			}
			catch (Exception e) {
				ShipsLog.out.asError(e);
			}
        }
        
        return pj;

	}
    

	/**
	 *  Converts an InputStream which assumes to describe a JAR into a PackageJar.
	 * @param in
	 * @return PackageJar
	 */
	public PackageJar jarFileToPackageJar(InputStream in)
	throws KernelRepositoryException {
		return jarToPackageJar(in);
	}
	
	/**
	 * Reads a JAR stream into a PackageJar and closes the stream.
	 * @param in
	 * @return
	 */
	private static PackageJar jarToPackageJar(InputStream in)
	throws KernelRepositoryException {
			
        PackageJar pj = new PackageJar();
        JarInputStream jis = null;
        	
		try {
			jis = new JarInputStream(in);
			
			JarEntry jarEntry = null;
			// Reads the entries in stream order. jarEntryToPackageJarEntry reads from the
			// JarInputStream itself, which stops at the end of the current entry.
			while ((jarEntry = jis.getNextJarEntry()) != null) {
		        if (!jarEntry.isDirectory()) {
		        	pj.addEntry(jarEntryToPackageJarEntry(jis, jarEntry));
		        }
		        else {
		        	pj.addEntry(new PackageJarEntry(jarEntry.getName()));
		        }
			}
        }
        catch (IOException ioe) {
			ShipsLog.out.asError("KRC003", "IOException occured whilst reading JAR contents");
      	   	ShipsLog.out.asError(ioe);
      	   	throw new KernelRepositoryException("Error while reading JAR contents");
        }
        finally {
			try {
				if (jis != null) jis.close();
				if (in != null) in.close();
			}
			catch (Exception e) {
				ShipsLog.out.asError(e);
			}
        }
    
		return pj;
	
	}
	
	/**
	 * Reads the current entry's bytes and wraps them in a PackageJarEntry.
	 * @param in
	 * @param jarEntry
	 * @return
	 */
	private static PackageJarEntry jarEntryToPackageJarEntry(
			InputStream in, JarEntry jarEntry)
	throws IOException {
	
		byte[] buffer = new byte[JAR_BUFFER_SIZE];
        ByteArrayOutputStream currentEntry = new ByteArrayOutputStream();
        int val = 0;
        // Stops when read returns 0 or -1, so the whole entry ends up in memory.
        while ((val = in.read(buffer, 0, buffer.length)) > 0) {
        	currentEntry.write(buffer, 0, val);
        }
        String packageName = null;
        // Splits at the last slash: "com/x/Foo.xml" gives package "com/x" and name "Foo.xml",
        // while "Foo.xml" gives a null package and the name "Foo.xml".
        int nameStart = jarEntry.getName().lastIndexOf('/')+1;
    	if (nameStart != 0) {
      		packageName = jarEntry.getName().substring(0, nameStart-1);
    	}
        	
        String name = jarEntry.getName().substring(nameStart);
        byte[] contentBytes = currentEntry.toByteArray();
        String content = null;
        // Content starting with "<?xml" is decoded as UTF-8. Anything else uses ISO8859-1, which
        // maps each byte to exactly one char, so binary bytes survive the conversion to a String.
        if (xmlContent(contentBytes)) {
        	content = new String(contentBytes, "UTF-8");
        }
        else {
        	content = new String(contentBytes, "ISO8859-1");
        }
        
        // getTime returns -1 when the JAR records no time.
        long timestamp = jarEntry.getTime();
       	PackageJarEntry pje =
      		new PackageJarEntry(packageName, name, content, timestamp);
		
		currentEntry.close();
		
		return pje;
				
	}
	
	private static boolean xmlContent(byte[] content) {
		// Needs at least 5 bytes, because indexes 0 to 4 are compared; shorter content is never
		// treated as XML.
		if (content.length > 4) {
			return 
				content[0] == '<' &&
				content[1] == '?' &&
				content[2] == 'x' &&
				content[3] == 'm' &&				 
				content[4] == 'l';
		}
		return false;
	}

	/** 
	 * Performs a standard GET on the given path. Use only for objects represented
	 * by single XML objects.
	 * 
	 * @param fullPath
	 * @return
	 */
	private String getOnConnection(String fullPath) {
		
		// Because the first pair is "VERSION=", communicate puts "/user/<username>" in front of
		// the path.
		return communicate(GET_COMMAND, fullPath,
			new String[]{"VERSION=", "fileSpace=USER", "populate=TRUE"}, null);
	}
	
	private String getUnPopulatedOnConnection(String fullPath) {
		// Same as getOnConnection except for populate=FALSE, which requestListing uses.
		return communicate(GET_COMMAND, fullPath,
				new String[]{"VERSION=", "fileSpace=USER", "populate=FALSE"}, null);
	}
	
	/** 
	 * Performs a standard PUT. Use only for requesting JARs to be
	 * build from multiple XML SHIPS objects.
	 * 
	 * @param targetLine
	 * @return
	 */
	private String putOnConnection(String targetLine) {
		
		// The target line ends up twice in the request: inside this first query pair and again as
		// the request body.
		String command = PUT_PARAMETERS_1 + targetLine + PUT_PARAMETERS_2;
		
		// Sent as an extra query pair naming the caller's user space.
		String userspace = "userspace" + "=" + "/user/" + username; 
		
		// Build the request body
		String s = (targetLine == null ? "" : (targetLine + "\n"));
		// The body always ends in a newline; a null target line gives a body of just "\n".
		if (!s.endsWith("\n")) {
			s += "\n";
		}
		
		// PUT is really a GET withe a body
		return communicate( GET_COMMAND, "",
			new String[] { command, userspace }, s);
	}

	private String communicate
		( String cmd, String path, String[] pairs, String body) {

		// Makes sure there is exactly one leading slash, so "pkg/a.xml" becomes "/pkg/a.xml"
		// before the user prefix is checked.
		if (!path.startsWith("/")) {
			path = "/" + path;
		}
		
        if (pairs != null) {
            if (pairs.length > 0) {
                if (pairs[0] != null) {
                	
                	// Only the first pair decides this: "system=true" or "syssave=true", in any
                	// case, leaves the path as it is. Any other non-null first pair adds the
                	// prefix, so "/pkg/a.xml" for user "u" becomes "/user/u/pkg/a.xml".
                	if (pairs[0].equalsIgnoreCase("system=true") ||
                	    pairs[0].equalsIgnoreCase("syssave=true")) {
                		/* do nothing */
                    }
                	
                	else {
                    	
                	    // prepend the user space if not there already
                	    if (!path.startsWith("/user/" + username)) {
                	    	path = "/user/" + username + path;
                	    }                	
                	    
                	}
                    
                }
            }
        }
        
        // A new socket is opened for every request, and nothing is sent if that fails.
        if (!activate()) {
            ShipsLog.out.asError("KRC007", "Unable to activate connection");
            return null;
        }

		StringBuilder message = new StringBuilder();
        String response;

        // assemble the message
        message.append(cmd);
        message.append(serverURL.getPath());
        message.append(path);
        message.append(constructParameterString(pairs));
        message.append(PROTOCOL);
        message.append("\r\n");
        // URL.getPort returns -1 when no port is given, so 80 is used. activate makes the same
        // choice for the socket.
        int port = (serverURL.getPort() == -1 ? 80 : serverURL.getPort());
        message.append("Host: ");
        message.append(serverURL.getHost());
        message.append(":");
        message.append(port);
        message.append("\r\n");
        
        message.append("Accept-Charset: utf-8");
        message.append("\r\n");
        // Sends back every cookie collected by earlier calls, one header per cookie.
        Iterator<String> cookieIter = cookies.values().iterator();
        while (cookieIter.hasNext()) {
            String cookie = cookieIter.next();
            message.append("Cookie: ");
            message.append(cookie);
            message.append("\r\n");
        }

        // add the body
        if (body != null) {
        	
        	int contentLength;
        	try {
        		// The length counts UTF-8 bytes to match the writer's encoding; the character
        		// count is only a fallback.
        		contentLength = body.getBytes("UTF-8").length;
        	}
        	catch (UnsupportedEncodingException uue) {
        		contentLength = body.length();
        	}
        	
        	message.append("Content-Length: ");
        	message.append(contentLength);
            message.append("\r\n");
            message.append("Content-Type: text/plain");
            
            // The body must start after 2 empty CRLF
            message.append("\r\n\r\n");
            message.append(body);
            message.append("\r\n");
        }
        // must finish message and send 2 EMPTY lines
        else {
            message.append("\r\n\r\n\r\n");
        }

        // send message
 		toServer.println(message.toString());
        toServer.flush();

        // The whole reply is read before deactivate closes the socket; closing first would cut the
        // read short.
        StringBuffer sb = readResponse();
        deactivate();

        if (sb == null) {
            ShipsLog.out.asError("KRC008", "No report was returned!");
            return null;
        }
        response = sb.toString();

        return response;
   
	}
	
	private String constructParameterString(String[] pairs) {
	        // The password is encrypted and hex-encoded by Crypt before it goes into the query.
	        String encoded = Crypt.textToHex(Crypt.gtpMakeEncrypted("RepositoryCommand", username, password,
	                password.length()));
	        if (pairs != null && pairs.length != 0) {
	            IAppendable line = AppendableFactory.createAppendable (pairs.length + 10, 100);
	            line.append("?");
	            for (int i = 0; i < pairs.length; i++) {
	                line.append(pairs[i]).append("&");
	            }
	            // The credentials always come last. For example, pairs {"a=1","b=2"} give
	            // "?a=1&b=2&user=u&passwd=<hex>".
	            line.append(new String[] { "user=", username, "&passwd=", encoded });
	            return line.toString();
	        } else {
	        	return "?user=" + username + "&passwd=" + encoded;
	        }
	    }

	    /**
	     * Extract the page and cookies information
	     **/
	    private StringBuffer readResponse() {
	        StringBuffer response = new StringBuffer();
	        Reader in = null;
	        BufferedReader r = null;
	        try {
	        	in = new InputStreamReader(fromServer, "UTF-8");
	        	r = new BufferedReader(in);
	        }
	        catch (UnsupportedEncodingException ex) {
    			ShipsLog.out.asError(ex);
    			in = new InputStreamReader(fromServer);
		        r = new BufferedReader(in);
	        }

	        String line = null;
	        
		    try {
	        	// Reads the status line and headers until the first blank line. The status line is
	        	// only compared against the cookie prefix, so the HTTP status is never inspected.
	        	while ((line = r.readLine()) != null &&
	        			!line.trim().equals("")) {
	        		
                    // extract cookies and preserve them
	        		if (line.startsWith(SET_COOKIE)) {
						// The cookie is the text after the first colon up to the first ';'. Its
						// name is the part before '=', or the whole text if there is no '='.
						StringTokenizer st =
							new StringTokenizer(line.substring(line.indexOf(":") + 1), ";");
						
						String cookie = st.nextToken();
						
						int pos = cookie.indexOf('=');
						String cookieName = 
							(pos != -1 ? cookie.substring(0, pos) : cookie);

						// add it maybe overwriting
						cookies.put(cookieName, cookie);

	        		}

			    }
		    	
				// now read everything until end of stream
		    	while ((line = r.readLine()) != null) {		   	 
		            // Only the body is returned. Line endings are normalised to CRLF, and the
		            // result is never null, only empty on failure.
		            response.append(line);
		            response.append("\r\n");
		    	}
		    	
	        } catch (IOException ioe) {
    			ShipsLog.out.asError("KRC004", "IOException occurred during response read");
      	   		ShipsLog.out.asError(ioe);
	        }
	        
	        finally {
	        	try {
	        		// Closing the readers also closes fromServer, before deactivate closes it
	        		// again.
	        		in.close();
	        		r.close();
	        	}
	        	catch (Exception e) {
					ShipsLog.out.asError(e);
	        	}
	        }

        return response;
    }
	    

	    /**
	     * Activate our streams from the socket
	     */
	    private boolean activate() {
	    
	        try {
	            // Open a socket
	            int port = (serverURL.getPort() == -1 ? 80 : serverURL.getPort());
	            // Each call replaces the fields set by the previous activate; communicate always
	            // pairs this with deactivate after the reply.
	            socket = new Socket(serverURL.getHost(), port);
	            fromServer = socket.getInputStream();
	            toServer = new PrintWriter(
	                new OutputStreamWriter(socket.getOutputStream(), "UTF-8"));
	            return true;
	        } catch (UnknownHostException uhe) {
    			ShipsLog.out.asError("KRC006", "UnknownHostException occured during activate");
      	   		ShipsLog.out.asError(uhe);
	        } catch (IOException ioe) {
    			ShipsLog.out.asError("KRC005", "IOException occured during activate");
      	   		ShipsLog.out.asError(ioe);
	        }
	        return false;
	    }
	    
	    private void deactivate() {
	    
	        try {
                // If closing the socket throws, the two stream closes are skipped and the error is
                // only logged.
                socket.close();				
                fromServer.close();
                toServer.close();
			}
			catch (IOException ioe) {
				ShipsLog.out.asError("KRC0011", "IOException occured during deactivate");
		   		ShipsLog.out.asError(ioe);
			}
	    }

		/**
		 * @return a new PackageJar without entries
		 */
		public static PackageJar createEmptyPackage() {
			// Gives outside callers an empty PackageJar, since the PackageJar constructor is
			// package-private.
			return new PackageJar();
		}
		
		 public static PackageJar translate(String packageName, String object) {
			 if (object != null) {
				 PackageJar pj = new PackageJar();
				 pj.addEntry(new PackageJarEntry(packageName));
				 int beginIndex = 0;
				 // Splits a string of concatenated XML documents at each later "<?xml". "<?xml
				 // a?><A/><?xml b?><B/>" gives a directory entry, then "<?xml a?><A/>" and "<?xml
				 // b?><B/>", each with a null name and a timestamp of 0.
				 int endIndex = object.indexOf(XML_TAG, XML_TAG.length());
				 while (endIndex != -1 && beginIndex != endIndex) {
					 String content = object.substring(beginIndex, endIndex);
					 PackageJarEntry entry = new PackageJarEntry(packageName, null, content, 0);
					 pj.addEntry(entry);
					 beginIndex = endIndex;
					 endIndex = object.indexOf(XML_TAG, beginIndex + XML_TAG.length());
				 }
				 // The last document, or the whole string if there is only one, is always added; a
				 // null object gives null instead.
				 String content = object.substring(beginIndex);
				 PackageJarEntry entry = new PackageJarEntry(packageName, null, content, 0);
				 pj.addEntry(entry);
				 return pj;
			 }
			 return null;
		 }
}
