package com.norlabex.common.dialogue.SRGSParser.grammar;

import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class handles grammar processing within the repository and 
 * returns the text of the appropriate grammar.
 * 
 *
 */

public class RepositoryGrammarLoader implements IGrammarLoader {
	
	private static IGrammarLoader theGrammarLoader = null;
	
	private static final String HTTP_SERVLET_URL = "/GTConnect/HttpAcceptor";
	/**
	 * Stored as an int char code; String.indexOf(int) finds the '?'.
	 */
	private static final int ARGS_START_DELIMETER = '?';
	
	
	/**
	 * This method is not thread safe.
	 * 
	 * @return an instance of the RepositoryGrammarLoader class
	 */
	public static IGrammarLoader getGrammarLoader(){
		// Creation is lazy and unsynchronized, so concurrent first calls may each create an
		// instance.
		if(theGrammarLoader == null){
			theGrammarLoader = new RepositoryGrammarLoader();
		}
		
		return theGrammarLoader;
	}
	
	/**
	 * Finds the appropriate grammar file within the Repository object store. The expected url will be 
	 * of the format '/GTConnect/HttpAcceptor/<package/_grammar.srgs', optionally followed by
	 * arguments after a '?', or a url without the servlet prefix such as '/grammars/verbii/_grammar.grxml'.
	 */
	public String loadGrammar(String url)
	{
		if(url == null){
			return null;
		}
		
		//MAKE THE URL A SIMPLE /<package/_grammar.srgs.
		url = processURL(url);
		ILocator locator = Locator.getInstance();
		//find the last slash and from that point on that will be grammar.
		int index = url.lastIndexOf('/');
		//check we don't have a leading '/' rather then something like '/foo/_grammar.xml
		int start = (url.charAt(0) != '/')? 0 : 1;
			
		// Example: "/GTConnect/HttpAcceptor/grammars/verbii/_grammar.srgs?x=1" becomes
		// "/grammars/verbii/_grammar.srgs". The file name after the last '/' is dropped and the
		// leading '/' skipped, giving "grammars.verbii".
		String address = url.substring(start, index);
		//transform into a dot separated address
		address = address.replace('/', '.');
		
		com.norlabex.common.bpd.base.Grammar grammar = (com.norlabex.common.bpd.base.Grammar) locator.findQualifiedObject(address);
		if(grammar == null){
			ShipsLog.out.asError("Grammar not found. URL: " + url);
			return null;
		}
		InputStream stream = grammar.getData().getInputStream("grxml");
		// An InputStreamReader without a charset decodes with the platform default.
		BufferedReader reader = new BufferedReader (new InputStreamReader(stream));
		StringBuilder grammarString;
		try{
			grammarString = readGrammarText(reader);
		}finally{
			try{
				reader.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		return (grammarString == null) ? null : grammarString.toString();
	}
	
	/**
	 * Read in the entire Grammar text
	 * FIX: We should read the input stream directly without doing this.
	 * 
	 * @param reader a buffered reader containing the grammar text
	 * @return the text read, with each line followed by a newline, or null if reading fails
	 */
	private StringBuilder readGrammarText(BufferedReader reader){
		StringBuilder grammarString = new StringBuilder("");
		try{
				for(String line = reader.readLine(); line != null; line = reader.readLine()){
					// Every line gets "\n", so line endings are normalised and the text always
					// ends with a newline.
					grammarString.append(line).append("\n");

				}
		}catch(Exception e){
			// Read errors are printed, and no text is returned.
			e.printStackTrace();
			return null;
		}
		
		
		return grammarString;
	}

	
	/**
	 * Strip the servlet prefix and any arguments from the url.
	 * 
	 * @param url the url to process
	 * @return the url without the servlet prefix and arguments
	 */
	private String processURL(String url){
		//NOTE: This will only work with the use of the HttpAcceptor.
		
		//STRIP OFF THE SERVLET PREFIX
		if(url.startsWith(HTTP_SERVLET_URL))
		{
			url = url.substring(HTTP_SERVLET_URL.length());
		}
		//REMOVE THE METHOD ARGUMENTS FROM THE URL IF INCLUDED
		int argsStart = url.indexOf(ARGS_START_DELIMETER);
		// Only a '?' after the first character counts as the start of arguments.
		if(argsStart > 0){
			url = url.substring(0, argsStart);
		}
		
		return url;
	}
	
	/**
	 * This method is reserved for testing.
	 * @param testLoader the loader to return from getGrammarLoader
	 */
	public static void setTestGrammarLoader(IGrammarLoader testLoader){
		// Replaces whatever getGrammarLoader returns, even after the default instance was created.
		theGrammarLoader = testLoader;
	}

}
