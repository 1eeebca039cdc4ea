package com.norlabex.common.dialogue.SRGSParser.grammar;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Grammar loader that looks for the grammar in the file system
 * using a base directory.
 * 
 */
public class FileSystemGrammarLoader implements IGrammarLoader {
	
	/**
	 * The base is joined to each url by plain string concatenation, so it needs its own trailing
	 * separator. Example: "grammars/" + "a.grxml".
	 */
	private String base;
	/**
	 * Constructor with base directory as a file name
	 * @param basedir base directory that is prefixed to each grammar url
	 * before it is loaded.
	 */
	public FileSystemGrammarLoader(String basedir) {
		base = basedir;
	}
   
    /**
     * Loads a grammar from a file.
     * 
     * @param inputStream the file
     * @return the String representation of the file, or null if it
     * couldn't be read
     */
	public String loadGrammar(InputStream inputStream){
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));            
            IAppendable grammarText = AppendableFactory.createAppendable(10,10);
            String line = reader.readLine();
            while(line != null){
                // Every line, including the last, ends with "\n", whatever line endings the file
                // had.
                grammarText.append(line).append("\n");
                line = reader.readLine();
            }
            // Closing the reader also closes the underlying stream.
            reader.close();
            return grammarText.toString();
        }catch(Exception e){
            // Any failure is printed and turned into a null result.
            e.printStackTrace();
        }
        return null;
    }

	@Override
	public String loadGrammar(String url) {
		url = base + url;
		String result = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(new File(url));
			// This returns null if reading fails, even though no exception reaches this method.
			result = loadGrammar(fis);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch(IOException ioe) {
					// do nothing
				}
			}
		}
		return result;
	}

}
