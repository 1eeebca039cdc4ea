package com.soltedex.emailgateway.messageparsing;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;

/**
 * Immutable. The filename is sanitised once, at construction.
 */
public class InputStreamHolder {

    private final InputStream inputStream;
    private final int inputStreamLength;
    private final String filename;

    public InputStreamHolder(String string, InputStream is, int length) {

        // sanitize the filename
        filename =  validateFilename(string);

        inputStream = is;
        inputStreamLength = length;
    }

    /**
     * getter for filename
     * @return
     */
    public String getFilename() {
        return filename;
    }

    /**
     * getter for inputStream
     * @return
     */
    public InputStream getInputStream() {
        return inputStream;
    }

    /**
     * getter for input stream length
     * @return
     */
    public int getInputStreamLength(){
        return inputStreamLength;
    }

    /**
     * Validate a Filename to make sure it contains no illegal characters.
     *
     * @param string the name of the file
     * @return String the name of the file with any illegal characters removed.
     */
    public static String validateFilename(String string) {

        //-------------------------------------------------------------------------------------
        // if the string is null we're done
        //-------------------------------------------------------------------------------------
        if (string == null) {
            return null;
        }

        //-------------------------------------------------------------------------------------
        // if the filename is base64Encoded we need to decode it
        //-------------------------------------------------------------------------------------
        if (string.toUpperCase().startsWith("=?UTF-8?B?")) {
            // Strips the 10-character "=?UTF-8?B?" prefix, which is matched ignoring case. Any
            // decoding failure returns "unknown.dat".
            String base64Content = string.substring(10, string.length());
            Base64 decoder = new Base64();

            byte[] base64DecodedContent;

            try {
                base64DecodedContent = (byte[]) decoder.decode(base64Content);

                try {
                    string = new String(base64DecodedContent, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return "unknown.dat";
                }

            } catch (DecoderException e1) {
                return "unknown.dat";
            }
        }

        // Every character that is not a letter or digit becomes '_', and only the last '.' is
        // kept, so the length never changes: "my file.v2.pdf" becomes "my_file_v2.pdf". An empty
        // string returns empty, not null.
        StringBuilder convertedFilename = new StringBuilder(string.length());
        int lastDot = string.lastIndexOf(".");

        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (Character.isLetterOrDigit(c) || (c == '.' && i == lastDot)) {
                convertedFilename.append(c);
            }
            else {
                convertedFilename.append("_");
            }
        }

        return (convertedFilename.toString());

    }

}
