/*
 * Builds EmailMessageAttachment records from one of three sources: an InputStreamHolder, a
 * javax.mail Part, or a message body held in a StringBuilder. The Part path does the most work. It
 * rewrites the Content-Disposition header, then decodes and sanitises the file name through
 * FileUtils and InputStreamHolder. It then picks an extension from the MIME type, puts a UUID
 * before the extension, and shortens the name so the whole storage path fits in 255 UTF-8 bytes.
 * The UUID source is a static field shared by every call and set through setUUIDGenerator. The
 * results are plain mutable beans.
 */
package com.soltedex.emailgateway.messageparsing;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

import javax.mail.MessagingException;
import javax.mail.Part;

/**
 * Class that represents the attachment details of an email.
 *
 */
public class EmailMessageAttachment {

    /**
     * Base name used when no usable file name is found; the extension is added separately.
     */
    private static final String DEFAULT_FILE_NAME = "Unknown";

    private static final String MESSAGE_RFC822 = "message/rfc822";

    private static final String BODY_ATTACHMENT_NAME = "Body";

    /**
     * Upper bound, in UTF-8 bytes, for attachment path plus stored name. attachmentPathIsTooLong
     * checks it and truncateFilename enforces it.
     */
    private static final int MAXIMUM_PATH_LENGTH = 255;

    /**
     * Stored name; for Part attachments it carries the UUID, e.g. report + uuid + .pdf.
     */
    private String fileName;

    /**
     * Same as fileName without the UUID, taken after any truncation.
     */
    private String originalFileName;

    private InputStream inputStream;

    /**
     * Size as reported by the source; Part.getSize() gives -1 when the size cannot be determined.
     */
    private int attachmentLength;

    /**
     * Set only for body attachments, which carry text instead of a stream.
     */
    private StringBuilder attachmentContent;

    private boolean isEmailBodyPlainText;

    /**
     * Static and shared by every thread; while null, getUUID falls back to a random UUID.
     */
    private static UUIDGenerator uuidGenerator = null;

    public static void setUUIDGenerator(UUIDGenerator gen) {
        // Affects every later Part-based creation; passing null restores random UUIDs.
        uuidGenerator = gen;
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return this.fileName;
    }

    /**
     * @param fileName
     *            the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    
    public String getOriginalFileName() {
    	return this.originalFileName;
    }
    
    public void setOriginalFileName(String originalFileName) {
    	this.originalFileName = originalFileName;
    }
    /**
     * @return the inputStream
     */
    public InputStream getInputStream() {
        return this.inputStream;
    }

    /**
     * @param inputStream
     *            the inputStream to set
     */
    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * @return the attachmentLength
     */
    public int getAttachmentLength() {
        return this.attachmentLength;
    }

    /**
     * @param attachmentLength
     *            the attachmentLength to set
     */
    public void setAttachmentLength(int attachmentLength) {
        this.attachmentLength = attachmentLength;
    }

    /**
     * @return the attachmentContent
     */
    public StringBuilder getAttachmentContent() {
        // Returns the builder itself, so edits by the caller change this attachment's content.
        return this.attachmentContent;
    }

    /**
     * @param attachmentContent
     *            the attachmentContent to set
     */
    public void setAttachmentContent(StringBuilder attachmentContent) {
        this.attachmentContent = attachmentContent;
    }

    /**
     * @return the isEmailBodyPlainText
     */
    public boolean isEmailBodyPlainText() {
        return this.isEmailBodyPlainText;
    }

    /**
     * @param isEmailBodyPlainText
     *            the isEmailBodyPlainText to set
     */
    public void setEmailBodyPlainText(boolean isEmailBodyPlainText) {
        this.isEmailBodyPlainText = isEmailBodyPlainText;
    }

    /**
     * Static factory method that returns an EmailMessageAttachment based upon the InputStreamHolder.
     * 
     * @param inputStreamHolder
     *            the holder of the attachment's name, stream and length
     * @return an EmailMessageAttachment
     */
    public static EmailMessageAttachment createAttachment(InputStreamHolder inputStreamHolder) {
        // A null holder yields an instance with every field at its default. Unlike the Part
        // factory, no UUID is added and no length check is made, so fileName and originalFileName
        // end up equal.
        EmailMessageAttachment emailAttachment = new EmailMessageAttachment();
        if (inputStreamHolder != null) {

            // The holder already sanitised its name in its constructor. The MIME cleanup returns
            // null when decoding fails, and validateFilename passes that null on to the default
            // below, giving Unknown.dat.
            String fileName = InputStreamHolder.validateFilename(FileUtils.removeMalformedMimeEncoding(inputStreamHolder
                    .getFilename()));

            if (fileName == null) {
                fileName = DEFAULT_FILE_NAME + FileUtils.EXTENSION_DAT;
            }

            emailAttachment.setOriginalFileName(fileName);
            emailAttachment.setFileName(fileName);
            emailAttachment.setAttachmentLength(inputStreamHolder.getInputStreamLength());
            emailAttachment.setInputStream(inputStreamHolder.getInputStream());
        }
        return emailAttachment;
    }

    /**
     * Static factory method that returns an EmailMessageAttachment based upon the attachment Part.
     * 
     * @param messagePart
     *            the attachment part
     * @param attachmentPath
     *            the path the attachment will be stored under
     * @return an EmailMessageAttachment
     * @throws MessagingException
     * @throws IOException
     */
    public static EmailMessageAttachment createAttachment(final Part messagePart, String attachmentPath)
            throws MessagingException, IOException {
        EmailMessageAttachment emailAttachment = new EmailMessageAttachment();
        if (messagePart != null) {

            // JavaMail IMAP body parts are read-only and their setHeader throws, so the header
            // rewrite is skipped for them by class name.
            if (!messagePart.getClass().getSimpleName().equals("IMAPBodyPart")) {
                updateFilenameHeaderForMultiByteCharsets(messagePart);
            }

            String sanitisedFileName = FileUtils
                    .removeMalformedMimeEncoding(messagePart.getFileName());

            String fileName = InputStreamHolder.validateFilename(sanitisedFileName);

            String extension = "";

            // With no name, the content type picks the extension. For example, message/rfc822
            // gives Unknown + uuid + .eml, and text/html gives .txt because it starts with text.
            if (fileName == null) {
                fileName = DEFAULT_FILE_NAME;
                String attachType = messagePart.getContentType();
                if (MESSAGE_RFC822.equalsIgnoreCase(attachType)) {
                    extension = FileUtils.EXTENSION_EMAIL;
                } else if ((attachType != null) && attachType.startsWith("text")) {
                    extension = FileUtils.EXTENSION_TEXT;
                } else {
                    extension = FileUtils.EXTENSION_DAT;
                }
            } else {

                // A name was found, so an extension is added only where the MIME type calls for
                // one the name lacks; for JPEG, either .jpeg or .jpg is accepted.
                if (messagePart.isMimeType("application/pdf")) {

                    if (!fileName.toLowerCase().endsWith(FileUtils.EXTENSION_PDF)) {
                        extension = FileUtils.EXTENSION_PDF;
                    }

                } else if (messagePart.isMimeType("application/plain")) {

                    if (!fileName.contains(".")) {
                        extension = FileUtils.EXTENSION_TEXT;
                    }

                } else if (messagePart.isMimeType("application/x-extension-msg")) {

                    if (!fileName.contains(".")) {
                        extension = FileUtils.EXTENSION_MESSAGE;
                    }

                } else if (messagePart.isMimeType("image/jpeg")) {

                    if (!fileName.toLowerCase().endsWith(FileUtils.EXTENSION_JPEG)
                            && !fileName.toLowerCase().endsWith(FileUtils.EXTENSION_JPG)) {
                        extension = FileUtils.EXTENSION_JPG;
                    }

                } else if (messagePart.isMimeType("image/png")) {

                    if (!fileName.toLowerCase().endsWith(FileUtils.EXTENSION_PNG)) {
                        extension = FileUtils.EXTENSION_PNG;
                    }

                } else if (messagePart.isMimeType("text/plain")) {
                    if (!fileName.toLowerCase().endsWith(FileUtils.EXTENSION_TEXT)) {
                        extension = FileUtils.EXTENSION_TEXT;
                    }
                } else if (!fileName.contains(".")) {
                    extension = FileUtils.EXTENSION_DAT;
                }
            }

            // Any dot left by validateFilename splits off the name's own extension, which
            // overrides the one chosen above. For example, scan.tmp of type application/pdf ends
            // as scan + uuid + .tmp.
            if (fileName.contains(".")) {
                extension = fileName.substring(fileName.lastIndexOf("."));
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            }

            // A default UUID is 36 characters, so it takes 36 of the 255 bytes.
            String uuid = getUUID();

            // attachmentPathIsTooLong throws IOException when path, UUID and extension alone
            // exceed the limit; otherwise only the base name is shortened.
            if (attachmentPathIsTooLong(attachmentPath, fileName, uuid, extension))
                fileName = truncateFilename(attachmentPath, fileName, uuid, extension);

            // The stored file name carries the UUID; the original name is kept separately.
            String fullFileName = fileName + uuid + extension;

            // Built from the possibly truncated base name, so it can be shorter than the name in
            // the part.
            emailAttachment.setOriginalFileName(fileName + extension);
            emailAttachment.setFileName(fullFileName);
            emailAttachment.setAttachmentLength(messagePart.getSize());
            // The stream comes straight from the part and is not read here; whoever writes it out
            // consumes it.
            emailAttachment.setInputStream(messagePart.getInputStream());
        }

        return emailAttachment;
    }

    /*
     * The part 'header' is updated to remove the long encoded filename reference, and to leave only the ASCII
     * representation.
     */
    private static void updateFilenameHeaderForMultiByteCharsets(final Part messagePart)
            throws MessagingException {
        // Only the first Content-Disposition value is examined, and only when it holds a percent
        // sign. The regex removes each folded "; CRLF filename*N" prefix whose index does not
        // start with 0, through its "*=", so the value pieces join onto the filename*0* parameter:
        // filename*0*=UTF-8''a%20;\r\n filename*1*=b becomes filename*0*=UTF-8''a%20b. A regex dot
        // does not cross line breaks, so each match stays within one line.
        if (messagePart.getHeader("Content-Disposition") != null) {
            String originalHeader = messagePart.getHeader("Content-Disposition")[0];
            if (originalHeader.indexOf('%') > -1) {
                String modifiedHeader = originalHeader.replaceAll(
                        ";\\r\\n filename\\*[^0].*\\*=", "");
                messagePart.setHeader("Content-Disposition", modifiedHeader);
            }
        }
    }

    /**
     * Cuts one character at a time from the end and re-measures the full UTF-8 length each pass,
     * so multi-byte characters count at their real width. Example: a 200-byte path, a 36-byte UUID
     * and .pdf leave 15 bytes, so a 20-letter ASCII name keeps its first 15 letters. The loop
     * stops before the name is empty because attachmentPathIsTooLong has already made sure the
     * rest fits.
     */
    private static String truncateFilename(String path, String filename, String uuid,
            String extension) throws UnsupportedEncodingException {
        String truncatedFilename = filename;

        int fullPathLength =
                (path + truncatedFilename + uuid + extension).getBytes("UTF-8").length;

        while (fullPathLength > MAXIMUM_PATH_LENGTH) {
            truncatedFilename = truncatedFilename.substring(0, truncatedFilename.length() - 1);
            fullPathLength =
                    (path + truncatedFilename + uuid + extension).getBytes("UTF-8").length;
        }

        return truncatedFilename;

    }

    /**
     * Measures the pieces as a plain concatenation in UTF-8 bytes, so any separator must already
     * be part of path. Example: a 100-byte path + 36 + 4 = 140, so any name over 115 bytes returns
     * true.
     */
    private static boolean attachmentPathIsTooLong(String path, String filename, String uuid,
            String extension) throws IOException {
        int filenameLength = filename.getBytes("UTF-8").length;

        int restOfPathLength = (path + uuid + extension).getBytes("UTF-8").length;

        if (restOfPathLength > MAXIMUM_PATH_LENGTH) {
            throw new IOException(
                    "Can't save any attachments as the file storage path is too long.");
        }

        if ((filenameLength + restOfPathLength) > MAXIMUM_PATH_LENGTH) {
            return true;
        } else {
            return false;
        }
    }

    private static String getUUID() {
        if (uuidGenerator != null)
            return uuidGenerator.generateUUID();
        else
            return UUID.randomUUID().toString();
    }

    /**
     * Static factory method that returns an EmailMessageAttachment based upon the attachment StringBuilder.
     * 
     * @param stringBuilder
     *            the body of the message used as an attachment
     * @param isEmailBodyPlainText
     *            if the body is plain text
     * @return EmailMessageAttachment
     */
    public static EmailMessageAttachment createAttachment(StringBuilder stringBuilder,
            boolean isEmailBodyPlainText) {

        // Body attachments get no stream or length, and the flag's only effect here is to choose
        // between Body.txt and Body.html.
        EmailMessageAttachment emailAttachment = new EmailMessageAttachment();

        emailAttachment.setAttachmentContent(stringBuilder);

        if (isEmailBodyPlainText) {
            emailAttachment.setFileName(EmailMessageAttachment.BODY_ATTACHMENT_NAME
                    + FileUtils.EXTENSION_TEXT);
        } else {
            emailAttachment.setFileName(EmailMessageAttachment.BODY_ATTACHMENT_NAME
                    + FileUtils.EXTENSION_HTML);
        }

        return emailAttachment;
    }
}
