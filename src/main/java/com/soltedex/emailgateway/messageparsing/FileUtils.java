/*
 * Holds the file helpers for the message-parsing code. It defines extension constants that
 * EmailMessageAttachment appends when naming files, writers that save a StringBuilder or an
 * InputStream to a path, directory creation, and decoding of MIME encoded-word file names. Write
 * errors from the writers reach the caller, while createDirectory and removeMalformedMimeEncoding
 * only log theirs through ShipsLog; removeMalformedMimeEncoding then returns null.
 */
package com.soltedex.emailgateway.messageparsing;

import com.norlabex.common.util.logging.ShipsLog;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import javax.mail.internet.MimeUtility;

import org.apache.commons.io.IOUtils;

/**
 * Class that writes a StringBuilder or InputStream to file
 */
public class FileUtils {

    /**
     * Each extension includes its leading dot, so callers append it directly to a base name.
     */
    public static final String EXTENSION_DAT = ".dat";

    public static final String EXTENSION_EMAIL = ".eml";

    public static final String EXTENSION_TEXT = ".txt";

    public static final String EXTENSION_PDF = ".pdf";

    public static final String EXTENSION_MESSAGE = ".msg";

    public static final String EXTENSION_JPG = ".jpg";

    public static final String EXTENSION_JPEG = ".jpeg";

    public static final String EXTENSION_PNG = ".png";

    public static final String EXTENSION_HTML = ".html";

    /**
     * Writes a StringBuilder to filePath
     * 
     * @param stringBuilder
     *            the StringBuilder to write to file
     * @param filePath
     *            the path of the file to write to
     * @throws IOException
     */
    public static void writeToFile(StringBuilder stringBuilder, String filePath)
            throws IOException {
        // FileWriter uses the platform default charset and truncates any existing file. Closing
        // the BufferedWriter flushes it and closes the FileWriter, and any failure there reaches
        // the caller.
        BufferedWriter bufferedWriter = null;

        try {

            FileWriter writer = new FileWriter(filePath);
            bufferedWriter = new BufferedWriter(writer);

            bufferedWriter.append(stringBuilder);

        } finally {
            if (bufferedWriter != null) {
                bufferedWriter.close();
            }
        }
    }

    /**
     * Writes an InputStream to filePath
     * 
     * @param inputStream
     *            the InputStream to write to file
     * @param filePath
     *            the path of the file to write to
     * @throws IOException
     */
    public static void writeToFile(InputStream inputStream, String filePath)
            throws IOException {
        FileOutputStream fileOutputStream = null;
        
        // Stays true when the file already exists, so an existing file is overwritten.
        boolean fileCreated = true;
        
        try {
            
            File file = new File(filePath);
            
            if (!file.exists()) {
                fileCreated = file.createNewFile();
            }
            
            // If createNewFile returned false, the failure is only logged and the method returns
            // without writing or throwing.
            if (fileCreated){
                fileOutputStream = new FileOutputStream(filePath);
                // Copies until end of stream; the input stream is not closed here and remains the
                // caller's to close.
                IOUtils.copy(inputStream, fileOutputStream);
            } else {
                ShipsLog.out.asError("Error trying to create file: " + filePath);
            }
            
        } finally {
            if (fileOutputStream != null) {
                try {
                    // Close errors are logged rather than thrown.
                    fileOutputStream.close();
                } catch (IOException e) {
                    ShipsLog.out.asError(e);
                }
            }
        }
    }
    
    /**
     * Creates a directory
     * 
     * @param directoryPath
     */
    public static void createDirectory(String directoryPath) {
        File directory = null;
        
        directory = new File(directoryPath);
        
        boolean directoryCreated = true;
        
        try {
            if (!directory.exists()) {
                // mkdirs also creates any missing parent directories.
                directoryCreated = directory.mkdirs();
            }
        } catch(Exception e) {
            ShipsLog.out.asError("Error trying to create directory: " + directoryPath + ": " + e.getMessage());
            
        }
        // False only when mkdirs reported failure; an exception leaves it true, so each failure
        // logs just one message.
        if (!directoryCreated) {
                    ShipsLog.out.asError("Error trying to created directory: " + directoryPath);
        }
    }
    
    public static String removeMalformedMimeEncoding(String fileName) {
        
        // Returns the name unchanged unless it contains ?b? or ?q? in any case together with ?=,
        // the markers of an encoded word.
        if(fileName == null || (!fileName.toLowerCase().contains("?b?") && !fileName.toLowerCase().contains("?q?"))  || !fileName.toLowerCase().contains("?=")) {
            ShipsLog.out.asDebug("removeMalformedMimeEncoding returning src= " + fileName);
            return fileName;
        }
        
        String output = null;

        // Splitting =?UTF-8?B?abc?= on ? gives [=, UTF-8, B, abc, =]: index 1 is the charset,
        // index 2 the encoding letter and index 3 the encoded text. Only the first encoded word is
        // used.
        String[] strs = fileName.split("\\?");
        String charset = strs[1];
        String encoding = null;
        
        switch (strs[2].charAt(0)) {
            case 'b' :
            case 'B' :
                encoding = "base64";
                break;
            case 'q':
            case 'Q':
                encoding = "quoted-printable";
                break;
            default:
                break;
                
        }
        
        String subject = strs[3];

        try {
            InputStream is = new ByteArrayInputStream(subject.getBytes());
            InputStream dis = MimeUtility.decode(is, encoding);

            StringBuilder out = new StringBuilder();
            // Each decoded byte becomes one char from 0 to 255, so the ISO-8859-1 conversion below
            // recovers the exact bytes, which are then read in the named charset.
            for (int r = -1; (r = dis.read()) != -1;) {
                out.append((char) r);
            }
            // An unknown charset name falls back to the JVM default instead of failing.
            if (!Charset.isSupported(charset)) {
                charset = Charset.defaultCharset().name();
            }


            output = new String(out.toString().getBytes("ISO-8859-1"), charset);
        } catch (Exception e) {
            // On any failure the error is logged and null is returned, which the attachment
            // factories turn into their Unknown default name.
            ShipsLog.out.asError("Error decoding the subject from the email: " + e.getMessage());            
        }

        return output;
    }
}
