package com.norlabex.common.capabilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Loads model capabilities from a text file based. The format of the text file is as follows
 * <p>
 * <p>
 * Lines prefixed with a '#' character are comments and are not processed. Each capability is defined as follows
 * <pre>
 *  &lt; capability name &gt; :: &lt; capability display name &gt; :: &lt;capability description &gt; :: &lt; version introduced &gt;
 * </pre>
 * <p>
 * Capability names must be unique and must not contain the capability delimiter '::'
 * <p>
 * Here is an example capability
 * <pre>
 * GETTER_SETTER :: Document object model field id attr :: Provides the ability to specify id attr on a field defintion for a document object model node :: 3.7.0
 * </pre>
 * <p>
 * All capabilities must be separated by a new line.
 *
 */
public class ModelCapabilityLoader 
{
    private static final int NUMBER_OF_CAPABILITY_COMPONENTS = 4;

    private static final String CAPABILITY_NOT_DEFINED_CORRECTLY_MESSAGE = "Capability component not defined correctly\nExpected : <name> :: <display name> :: <description> :: <version introduced>\nFound : ";

    private static final String CAPABILITY_DELIMETER = "::";
    
    private static final String COMMENT_CHARACTER = "#";

    private static final ModelCapability DEFAULT_CAPABILITY = new ModelCapability("DEFAULT", "Default", "Default capability", "3.7.0");
    
    /**
     * Loads model capabilities.  The input stream that gets handed in is closed once it has been read.
     * @param is The InputStream to read model capabilities from.
     * @return The model capabilities.
     * @throws ModelCapabilityLoadException if there is a problem loading the model capabilities.
     */
    public List<ModelCapability> loadCapabilities(InputStream is) throws ModelCapabilityLoadException
    {
        // A null stream is rejected up front.
        if (is == null) {
            throw new ModelCapabilityLoadException("InputStream must not be null");
        }
        List<ModelCapability> capabilities = parseCapabilities(is);
        // DEFAULT is appended last unless an equal entry was read, so the returned list is never
        // empty.
        if (!capabilities.contains(DEFAULT_CAPABILITY)) {
            capabilities.add(DEFAULT_CAPABILITY);
        }
        return capabilities;
    }

    private List<ModelCapability> parseCapabilities(InputStream is) throws ModelCapabilityLoadException 
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        List<ModelCapability> capabilities = new ArrayList<ModelCapability>();
        try
        {
            String line = null;
            while ((line = reader.readLine()) != null)
            {
                // The trimmed line is tested, so indented '#' lines and whitespace-only lines are
                // skipped. A '#' after other text is kept as content.
                if (!line.trim().startsWith(COMMENT_CHARACTER) && line.trim().length() > 0)
                {
                    capabilities.add(createCapability(line));
                }
            }
        } 
        catch (IOException ioe) 
        {
            throw new ModelCapabilityLoadException(ioe);
        } 
        finally
        {
            try
            {
                // Closed in finally so the stream is released on parse errors too. A close failure
                // thrown here replaces any earlier exception.
                reader.close();
            } 
            catch (IOException ioe) 
            {
                throw new ModelCapabilityLoadException(ioe);
            }
        }
        return capabilities;
    }

    private ModelCapability createCapability(String line) throws ModelCapabilityLoadException 
    {
        // "::" is treated as a set of delimiter characters, not a two-character separator. Any
        // single ':' also splits, and runs of colons merge, so a colon inside a field changes the
        // token count.
        StringTokenizer tokenizer = new StringTokenizer(line, CAPABILITY_DELIMETER);
        // Exactly four fields are required. For example, "A :: B :: C" gives three tokens and is
        // rejected.
        if (tokenizer.countTokens() != NUMBER_OF_CAPABILITY_COMPONENTS) 
        {
            throw new ModelCapabilityLoadException(CAPABILITY_NOT_DEFINED_CORRECTLY_MESSAGE + line);
        }
        String capName = getValue(tokenizer);
        String capDisplayName = getValue(tokenizer);
        String capDescription = getValue(tokenizer);
        String capVersion = getValue(tokenizer);
        return new ModelCapability(capName, capDisplayName, capDescription, capVersion);
    }

    private String getValue(StringTokenizer tokenizer) throws ModelCapabilityLoadException 
    {
        String value = tokenizer.nextToken().trim();
        // A whitespace-only field, as in "A :: :: C :: D", trims to empty and is rejected here.
        if (value.length() == 0) 
        {
            throw new ModelCapabilityLoadException(CAPABILITY_NOT_DEFINED_CORRECTLY_MESSAGE + value);
        }
        return value;
    }
}
