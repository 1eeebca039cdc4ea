/*
 * Builds parts of outgoing JavaMail messages from loose strings. It pulls addresses out of
 * free-form recipient fields, and it sets subject, sender, reply-to and recipients on a message.
 * It also adds bodies and attachments to a MimeMultipart that the caller creates and later
 * attaches to the message. No state is kept between calls, so the setters and add methods can be
 * called in any order.
 */
package com.norlabex.common.util.email;

import com.norlabex.systemProperties.SystemProperties;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.activation.URLDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * Class to provide email utilities required elsewhere within the application.
 */
public class EmailUtil {
	/**
	 * Get a string of comma separated e-mail addresses from the supplied string
	 * of params Returns all parts which contain @ sign.
	 * 
	 * @param field
	 *            the field to parse
	 * @return comma separated string of e-mail addresses
	 */
	public static String getMailAddress(String field) {
		if (field == null)
			return "";
		// Only tokens containing '@' are kept, so display names and bracket characters drop out;
		// e.g. "a@b; c <d@e>" splits into a@b, c and d@e and returns "a@b,d@e". The count keeps a
		// comma from being written before the first address.
		StringBuilder retval = new StringBuilder();
		int count = 0;
		StringTokenizer tokens = getTokenizer(field);
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			// it's an email since it contains an '@' char
			if (token.indexOf('@') != -1) {
				if (count > 0) {
					retval.append(",");
				}
				count++;
				retval.append(token);
			}
		}
		return retval.toString();
	}

	public static InternetAddress[] getMailAddressAsArray(String field) throws AddressException {
		if (field == null)
			return new InternetAddress[0];
		StringTokenizer tokens = getTokenizer(field);
		List<InternetAddress> addressList = new ArrayList<InternetAddress>();

		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			// it's an email since it contains an '@' char
			if (token.indexOf('@') != -1) {
				addressList.add(new InternetAddress(token));
			}
		}
		return addressList.toArray(new InternetAddress[addressList.size()]);
	}

	protected static StringTokenizer getTokenizer(String field) {
		// The delimiters are space, double quote, angle brackets, tab, CR, LF, semicolon and
		// comma, so quoted names and bracketed addresses both break into bare words.
		StringTokenizer tokens = new StringTokenizer(field, " \"<>\t\r\n;,");
		return tokens;
	}

	public static String getPersonalName(String emailAddress) {
		String personalName = "";
		// pattern to match a personal name followed by an address in angle
		// brackets, e.g. "Some Name" <address>
		Pattern pattern = Pattern.compile("^(.+)\\s<.+@.+>$");
		// The greedy group with the anchors captures everything before the whitespace that
		// precedes the final bracketed address; e.g. "\"A B\" <x@y>" gives "\"A B\"" and, after
		// quote removal, "A B". A bare address has no such prefix and yields "".
		Matcher matcher = pattern.matcher(emailAddress);
		if (matcher.find()) {
			personalName = matcher.group(1);
			personalName = personalName.replace("\"", ""); // remove quotes
		}
		return personalName;
	}

	public static void setSubject(MimeMessage message, String subject) throws MessagingException {
		if (subject != null && subject.length() > 0) {
			message.setSubject(subject, "UTF-8");
		}
	}

	public static boolean setRecipients(Message message, Message.RecipientType recipientType, String recipients)
			throws AddressException, MessagingException {
		if (recipients != null && !recipients.equals("")) {
			// The false flag selects non-strict parsing. On success setRecipients replaces any
			// earlier recipients of this type rather than adding to them, and the method returns
			// true only when at least one address was set.
			InternetAddress[] recipientAddress = InternetAddress.parse(recipients, false);
			if (recipientAddress != null && recipientAddress.length > 0) {
				message.setRecipients(recipientType, recipientAddress);
				return true;
			}
		}
		return false;
	}

	public static void setBody(MimeMultipart multipart, String body) throws MessagingException {
		if (body != null) {
			// Plain text goes in first and HTML second, because in multipart/alternative readers
			// favour the last part they can display. When containsHTML finds no markup, the HTML
			// part is skipped and a single plain part remains.
			MimeMultipart alternativeMultiPart = new MimeMultipart("alternative");

			MimeBodyPart bodyTextPlain = new MimeBodyPart();
			String temp = HTMLStripper.stripHTML(body);
			bodyTextPlain.setContent(temp, "text/plain;charset=UTF-8");
			alternativeMultiPart.addBodyPart(bodyTextPlain);

			if (HTMLStripper.containsHTML(body)) {
				MimeBodyPart bodyTextHTML = new MimeBodyPart();
				bodyTextHTML.setContent(body, "text/html;charset=UTF-8");
				alternativeMultiPart.addBodyPart(bodyTextHTML);
			}

			// Wrapping the alternative set in one body part lets it sit as a single entry beside
			// attachments in the caller's multipart.
			MimeBodyPart bodyTextWrapper = new MimeBodyPart();
			bodyTextWrapper.setContent(alternativeMultiPart);
			multipart.addBodyPart(bodyTextWrapper);
		}
	}

	public static void setFrom(MimeMessage message, String fromField, String fromPersonalName)
			throws UnsupportedEncodingException, AddressException, MessagingException {
		InternetAddress address = null;

		if (fromField != null) {
			if (fromPersonalName != null && fromPersonalName.length() > 0) {
				address = new InternetAddress(fromField, fromPersonalName);
			} else {
				address = new InternetAddress(fromField);
			}
			message.setFrom(address);
		}
	}

	public static void setReplyTo(MimeMessage message, InternetAddress[] replyTos) throws MessagingException {
		if (replyTos != null && replyTos.length > 0) {
			message.setReplyTo(replyTos);
		}
	}

	/**
	 * Supports both URL attachments and normal filesystem attachments
	 * 
	 * @param file
	 *            Supports both URL or file system path
	 * @throws MessagingException
	 */
	public static void addAttachment(MimeMultipart multipart, String file, String contentId, String originalFileName)
			throws MessagingException {
		File f = new File(file);
		DataSource source = null;
		String fileName = null;

		// A path naming an existing file is read from disk under the file's own name. Anything
		// else is treated as a URL: getURL strips the storage prefix, and the name is the text
		// after the last '/'.
		if (f.exists()) {
			source = new FileDataSource(f);
			fileName = f.getName();
		} else {
			source = new URLDataSource(getURL(file));
			fileName = getFileName(file);
		}

		MimeBodyPart part = new MimeBodyPart();
		part.setDataHandler(new DataHandler(source));
		// With a Content-ID the part gets no attachment disposition, so the message's HTML can
		// refer to it by that id; without one it is marked as an attachment.
		if (contentId != null) {
			part.setHeader("Content-ID", contentId);
		} else {
			part.setDisposition(Part.ATTACHMENT);
		}

		if (originalFileName != null) {
			fileName = originalFileName;
		}

		try {
			// originalFileName, when given, replaces the derived name. Passing null as the
			// encoding lets MimeUtility choose it, and a pure-ASCII name comes back unchanged.
			fileName = MimeUtility.encodeText(fileName, "utf-8", null);
		} catch (UnsupportedEncodingException e) {
			throw new MessagingException(e.toString());
		}

		part.setFileName(fileName);
		multipart.addBodyPart(part);
	}

	/**
	 * Return prepared Url for javax object
	 * 
	 * @throws MessagingException
	 */
	private static URL getURL(String filePath) throws MessagingException {
		String fileStorageLocation = SystemProperties.getValue("fileStorage.location") + "/";
		URL url = null;
		try {
			url = new URL(filePath.replace(fileStorageLocation, ""));
			// Rebuilding through the multi-argument URI constructor percent-encodes characters the
			// URL class let through; e.g. the path "/a b.pdf" becomes "/a%20b.pdf". toASCIIString
			// also escapes non-ASCII characters, and any fragment is dropped because null is
			// passed for it.
			URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(),
					url.getQuery(), null);
			url = new URL(uri.toASCIIString());
		} catch (URISyntaxException use) {
			throw new MessagingException(use.toString());
		} catch (MalformedURLException mue) {
			throw new MessagingException(mue.toString());
		}

		return url;
	}

	/**
	 * Extracts filename from file path
	 */
	private static String getFileName(String url) {
		String result = "";
		if (url != null && url.length() > 0) {
			int index = url.lastIndexOf("/");
			if (index < 0) {
				return result;
			} else {
				result = url.substring(index + 1);
				return result;
			}
		} else {
			return result;
		}
	}

	public static void addAttachment(MimeMultipart multipart, URL file) throws MessagingException {
		MimeBodyPart attachment = new MimeBodyPart();
		URLDataSource ds = new URLDataSource(file);
		attachment.setDataHandler(new DataHandler(ds));
		attachment.setFileName(ds.getName());
		attachment.setDisposition(Part.ATTACHMENT);
		multipart.addBodyPart(attachment);
	}

	public static void addAttachment(MimeMultipart mutipart, byte[] dataBytes, String fileName)
			throws MessagingException {
		InternetHeaders headers = new InternetHeaders();
		headers.addHeader("Content-Type", "Application/Octet-Stream");
		headers.addHeader("Content-Transfer-Encoding", "base64");
		headers.addHeader("Content-Disposition", "attachment;  filename=\"" + fileName + "\"");

		MimeBodyPart attachment = new MimeBodyPart(headers, dataBytes);
		mutipart.addBodyPart(attachment);
	}
}
