package com.norlabex.common.util;

import java.io.IOException;

/**
 * Makes a SOAP document fit to parse: drops the characters that XML does not allow.
 */
public class SOAPValidator
{
    public static String validate(String description) throws IOException
    {
        if (description == null) {
            throw new IOException("No SOAP document");
        }
        StringBuilder sb = new StringBuilder(description.length());
        for (int i = 0; i < description.length(); i++) {
            char c = description.charAt(i);
            if (XML.isValidXMLCharacters(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
