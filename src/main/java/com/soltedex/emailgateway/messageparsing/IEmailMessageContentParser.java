package com.soltedex.emailgateway.messageparsing;

import java.util.Date;
import java.util.List;

import javax.mail.Header;
import javax.mail.Message;

/**
 * Interface for the EmailMessageContentParser
 */
public interface IEmailMessageContentParser {

    /**
     * Obtains the contents of the Email Message and parses it. The headers are parsed and stored within a map of name/value pairs, in addition the Email
     * Message headers are also stored within a separate array. The type of each of the parts of the main body are parsed and additional supported parts are
     * stored as attachments. The attachments are written to file and are accessible via a list of file paths within itself
     */
    void parseMessage();

    /**
     * @return the message
     */
    Message getMessage();

    /**
     * @return the isPlainTextOnly
     */
    boolean isPlainTextOnly();

    /**
     * @return the uid
     */
    String getUid();

    /**
     * @return the gatewayId
     */
    String getGatewayId();

    /**
     * @return the body The main body of the email, which is always HTML. If the contents of the email body are plain text, rather the HTML, the plain text
     *         is converted to HTML and then returned.
     */
    String getBody();

    /**
     * @return the plainBody
     */
    String getPlainBody();

    /**
     * @return the HTMLBody
     */
    String getHTMLBody();

    /**
     * @return the subject
     */
    String getSubject();

    /**
     * @return the to
     */
    List<String> getTo();

    /**
     * @return the bcc
     */
    List<String> getBcc();

    /**
     * @return the cc
     */
    List<String> getCc();

    /**
     * @return the from
     */
    List<String> getFrom();

    /**
     * @return the replyTo
     */
    List<String> getReplyTo();

    /**
     * @return the sentDate
     */
    Date getSentDate();

    /**
     * @return the receivedDate
     */
    Date getReceivedDate();

    /**
     * @return the headers
     */
    List<Header> getHeaders();

    /**
     * @return the attachments
     */
    List<Object> getAttachments();

    /**
     * @return the isEmailBodyPlainText
     */
    boolean isEmailBodyPlainText();

}
