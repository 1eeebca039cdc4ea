/*
 * Fetches a grammar document from a URL and returns its whole text, with a newline after each line
 * read, or null after printing the stack trace if opening or reading fails. Paths under the
 * grammar directory are first made absolute against a local web server.
 */
package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class URLGrammarLoader implements IGrammarLoader {

    public URLGrammarLoader()
    {
        
    }

    public String loadGrammar(String grammarURL) {
        // A bare path has no scheme or host, so new URL would reject it; adding the server prefix
        // makes it a full URL.
        if(grammarURL.startsWith("/GTDConnect/Grammars/"))
        {
            grammarURL = "http://localhost:8080" + grammarURL;
        }
        
        try {
            URL grammar = new URL(grammarURL);
            StringBuilder grammarString = new StringBuilder();
            InputStream stream = grammar.openStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            
            try
            {
                String line = reader.readLine();
                while(line != null)
                {
                    grammarString.append(line).append("\n");
                    line = reader.readLine();
                }
            }
            finally
            {
                // Closing the reader in finally also closes the stream under it when readLine
                // throws.
                reader.close();
            }
            
            return grammarString.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } 
    }

}
