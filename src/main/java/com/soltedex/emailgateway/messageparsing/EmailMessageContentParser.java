package com.soltedex.emailgateway.messageparsing;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.util.UUDecoder;
import com.norlabex.common.util.UUException;
import com.norlabex.common.util.html.HTMLSanitiser;
import com.norlabex.systemProperties.SystemProperties;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.mail.Address;
import javax.mail.Header;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.internet.ParseException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.htmlparser.util.ParserException;

/**
 * 	CLASS:  EmailMessageContentParser
 *	
 *  Email Message Content Parser  
 * 
 */
public class EmailMessageContentParser implements IEmailMessageContentParser {
	
	/**
	 * Subjects longer than this are cut to one char less, with the full text moved into the body.
	 */
	public static final int MAX_SUBJECT_LENGTH = 512;
	
	/*
	Name of the "To" header, used to read the recipients from the headers
	when none could be retrieved from the message itself
	*/
	public static final String TO_HEADER =  "To";
	
	/**
	 * Map for superset charset mappings
	 */
	protected static final Map<String,String> supersetMappings = initialiseSuperSetMappings();
	
	protected static String emailAuditSaveLocation;
	
	
	// Mail message properties
	private StringBuilder body = null;
	
	private List<Header> headers = null;

	private List<Object> attachments = new ArrayList<Object>();
	private List<String> to;
	private List<String> cc;
	private List<String> bcc;
	private List<String> from;
	private List<String> replyTo;
	
	private String subject;

	private Date sentDate;
	private Date receivedDate;
	
	private boolean isPlainTextOnly;
	private StringBuilder plainBody = new StringBuilder();
	private StringBuilder htmlBody = new StringBuilder();
	
	// The UID for the message
	private String uid;
	
	private Object content;
	private int contentLength;
	
	private Message message;
	
	private String gatewayId;
	
	private boolean emailBodyIsPlainText;
	
	private ILog log;

	// These must be null initially
	static Pattern uublockBeginPattern = null;
	private static Pattern uublockEndPattern = null;
	
	private static final long maxBodyChars;
	private static final String maxBodyCharsExceeded;
	
	private static final Pattern htmlMailBodyPattern;

	static {
		try {
			uublockBeginPattern = Pattern.compile("^begin [0-9]{3} (.*)$", Pattern.MULTILINE);
			// Matches "end" at the start of a line plus at most one line break, so endIndex lands
			// after the block's final line. Any text following "end" on the same line stays in the
			// body.
			uublockEndPattern = Pattern.compile("^end(\n\r|\r\n|\n|\r)?", Pattern.MULTILINE);
		} catch (PatternSyntaxException e) {
			// Ignored; uuencoded attachments are then not extracted
		}
		
		htmlMailBodyPattern = Pattern.compile("<body[^>]*>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		
		emailAuditSaveLocation = SystemProperties.getValue("mailfolderclient.email.audit.saveLocation");
		
		//set max length of email body in chars
		maxBodyChars = SystemProperties.getValueAsLong("mailfolderclient.maxBodyCharacters");
		maxBodyCharsExceeded = SystemProperties.getValue("mailfolderclient.maxBodyCharactersExceededMsg");
	}
	
	
	public EmailMessageContentParser()
	{
		
	}
	
	
	/*
	 * 	CONSTRUCTOR:  EmailMessageContentParser
	 * 
	 *  Passes the mail message for processing
	 *  Overload allowing plain text parsing only
	 * 
	 *  @param (message) - A mail message to be parsed
	 *  @param (plainTxtOnly) - Whether only the plain text body is used
	 */
	public EmailMessageContentParser(Message message, boolean plainTxtOnly) {
		this(message,plainTxtOnly,null);
	}
	
	public EmailMessageContentParser(Message message, boolean plainTextOnly, String uid) {
		this(message,plainTextOnly,uid,null);
	}
	
	public EmailMessageContentParser(Message message, boolean plainTextOnly, String uid, String gatewayId) {
		this.message = message;
		this.isPlainTextOnly = plainTextOnly;
		this.uid = uid;
		this.gatewayId = gatewayId;
		// Ensure superset charset mappings loaded
		initialiseSuperSetMappings();
	}

	@Override
	public void parseMessage() {
		String parsedSubjectHeader = null;
		
		// setLog must be called before parseMessage, since every path here logs through getLog.
		// Call parseMessage once per instance: body and headers are reset here, but plainBody,
		// htmlBody and attachments keep what earlier calls appended.
		getLog().asInfo("MessageContentParser: ");
		
		// prepare the body StringBuffer
		body = new StringBuilder();
		headers = new ArrayList<Header> ();

		try {
			// We need to parse the headers as these may contain whacky encoding.  If all parsing is done via the javamail methods then any
			// encoding will be ignored
			Enumeration<Header> headersEnum = message.getAllHeaders();
			if(headersEnum != null){
				while(headersEnum.hasMoreElements()){
					Header header = headersEnum.nextElement();
					String name = sanitiseText(header.getName());
					String value = sanitiseText(header.getValue());
					// The decoded subject is both stored in headers and reused as the subject
					// field, so both stay consistent.
					if(name.equals("Subject")){
						parsedSubjectHeader = parseSubjectHeader(value);
						if (parsedSubjectHeader != null) {
							headers.add(new Header(name,parsedSubjectHeader));
						}
						else {
							headers.add(new Header(name,value));
						}
					}
					else {
						headers.add(new Header(name,value));
					}
				}
			}
			
			to = parseAddressField(new IAddressField() {
				@Override
				public Address[] getAddresses() throws MessagingException {
					Address[] addresses = null;
					try {
						// The exception is swallowed and null returned so that the header fallback
						// below runs instead of an empty list being final.
						addresses = getMessage().getRecipients(Message.RecipientType.TO);
					} catch (MessagingException e) {
						// Catching here will allow the to list to be populated from the headers below
						getLog().asError("No to address was retrieved from the message, it will be retrieved from the headers.");
					}
					return addresses;
				}
			});	

			// If nothing was parsed from the "to" then parse from headers
			if(to == null || to.size() == 0){
				String[] toHeaders = getMessage().getHeader(TO_HEADER);
				List<String> toHeadersToReturn = new ArrayList<String>();
				if(toHeaders != null && toHeaders.length > 0){
					InternetAddress[] addresses = InternetAddress.parseHeader(toHeaders[0], false);
					for(int j=0; j< addresses.length; j++){
						toHeadersToReturn.add(sanitiseText(addresses[j].getAddress()));
					}
				}
				to = toHeadersToReturn;
			}
			
			cc = parseAddressField(new IAddressField() {
				@Override
				public Address[] getAddresses() throws MessagingException {
					return getMessage().getRecipients(Message.RecipientType.CC);
				}
			});
			
			bcc = parseAddressField(new IAddressField() {
				@Override
				public Address[] getAddresses() throws MessagingException {
					return getMessage().getRecipients(Message.RecipientType.BCC);
				}
			});
			replyTo = parseAddressField(new IAddressField() {
				@Override
				public Address[] getAddresses() throws MessagingException {
					return getMessage().getReplyTo();
				}
			});
			from = parseAddressField(new IAddressField() {
				@Override
				public Address[] getAddresses() {
					Address[] addresses = null;
					try {
						addresses = getMessage().getFrom();
					} catch (MessagingException e) {
						getLog().asError("No from address was retrieved from the message, it will be retrieved from the headers.");
					}
					return addresses;
				}
			});

			// Subject header
			if (parsedSubjectHeader == null) {
				subject = sanitiseText(parseSubject(message));
			}
			else {
				subject = parsedSubjectHeader;
			}			
			sentDate = parseSentDate(message);
			receivedDate = parseReceivedDate(message);
			getLog().asInfo("Email received from: " + from);
			getLog().asInfo("Email subject: " + subject);

			// Get the email data
			content = message.getContent();
			contentLength = message.getSize();
			getLog().asInfo("Email size: " + contentLength);
			parseMessageContentObject(message);
			
			
			
		} catch (IOException e) {			
			getLog().asError("MessageContentParser : error parsing content");
			getLog().asError(e);
		} catch (MessagingException e) {
			getLog().asError("MessageContentParser : error parsing content");
			getLog().asError(e);
		}catch (ParserException e) {
			getLog().asError("MessageContentParser : error parsing content");
			getLog().asError(e);
		}
		
		// Check if we are parsing plain text only or use html
		if(isPlainTextOnly || htmlBody.length() == 0)
		{
			body = plainBody;
			emailBodyIsPlainText = true;
		}
		else
		{
			body = htmlBody;
			emailBodyIsPlainText = false;
		}
		
		//set a max length of email body; if exceeded, put body into attachment and msg in body
		if (maxBodyChars > 0 && body != null && body.length() > maxBodyChars) {
			getLog().asInfo("MessageContentParser : Body text limit exceeded - body converted to attachment");			
			attachments.add(body);
			body = new StringBuilder(maxBodyCharsExceeded);
		}
		
		
		//If the subject is > 512 characters it is truncated so move it into the email body...
		if (subject != null && subject.length() > MAX_SUBJECT_LENGTH) {
			processLongSubject(subject, body);
		}
		
		
		getLog().asInfo("Email contains " + attachments.size() + " attachments.");
		
	}
	
	/**
	 * Parses the string using the HTML sanitiser
	 * @param text The text to sanitise
	 * @param removeNewLineChars Whether new line characters are removed
	 * @return The string with HTML tags removed/replaced
	 * @throws ParserException
	 */
	private String sanitiseText(String text, boolean removeNewLineChars) throws ParserException{
		if(text == null){
			return null;
		}
		
		return parseHTML(text, removeNewLineChars);
	}
	
	String parseHTML(String text, boolean removeNewLineChars) throws ParserException {

		return HTMLSanitiser.parseHTML(text, removeNewLineChars);
	}
	/**
	 * Parses the string using the HTML sanitiser
	 * @param text The text to sanitise
	 * @return The string with HTML tags removed/replaced
	 * @throws ParserException
	 */
	private String sanitiseText(String text) throws ParserException{
		if(text == null){
			return null;
		}
		
		return HTMLSanitiser.parseHTML(text);
	}
	
	/**
	 * Truncates the subject at 511 chars and moves the whole subject into the email body
	 */
	protected void processLongSubject(String subject, StringBuilder body) {
		String bodyString = body.toString();
		// Plain-text bodies get the subject as a header block before the existing text.
		if (bodyString.contains("<html")) {
			Matcher matcher = htmlMailBodyPattern.matcher(bodyString);
			String bodyTag = "";
			if (matcher.find()) {
				bodyTag = matcher.group(0);
			}
			// The subject is inserted once, right after the opening body tag found by
			// htmlMailBodyPattern, or at the start of the body when it has no body tag.
			bodyString = bodyString.replaceFirst(Pattern.quote(bodyTag), Matcher.quoteReplacement(bodyTag + "<p>Truncated subject</p><p>" + subject + "</p>"));
			// Keeps MAX_SUBJECT_LENGTH - 1 chars, e.g. a 600-char subject becomes 511 chars. The
			// whole subject is kept in the body.
			subject = subject.substring(0, MAX_SUBJECT_LENGTH - 1);
		}
		else {
			bodyString = "Truncated subject:\n" + subject + "\n----------\n" + bodyString;
			subject = subject.substring(0, MAX_SUBJECT_LENGTH - 1);
		}
		this.subject = subject;
		this.body = new StringBuilder(bodyString);		
	}
	
	@SuppressWarnings("deprecation")
	private void parseMessageContentObject(Message msg) throws IOException, MessagingException{
		// A message whose own disposition makes it an attachment is stored whole, and no body is
		// extracted.
		if (isAttachment(msg)) {
			// Attachment only
			getLog().asInfo("EmailMessage: Attachment only Message content type");
			addAttachmentPart(msg);
		}else if (content instanceof Multipart) {
			getLog().asInfo("EmailMessage: Multipart Message content type");
			Multipart mp = (Multipart) content;
			
			// A part count that cannot be parsed gives 0, so the multipart adds nothing.
			int partCount = getPartCount(mp); 
			
			for (int i = 0; i < partCount; i++) {
				getLog().asTrace("Parsing part " + (i+1) + " of " + partCount);
		    	Part part = mp.getBodyPart(i);
		    	parsePart(part);
			 }
		}
		else if (content instanceof String) {			
			getLog().asInfo("EmailMessage: String Message content type " + content.getClass());
			// Non-multipart - parse body from message only
			try {
				
				// Initially parsing so all UUEncoded attachments will need to be parsed.
				extractUUEncodedAttachments((String)content);
				
				// Only the content field is sanitised here. plainBody still holds what
				// extractUUEncodedAttachments appended, and it is sanitised below only for
				// text/html.
				content = sanitiseText((String)content);
				String type = msg.getContentType();
				String charset = getCharsetFromContentTypeString(type);
				if (charset != null && getSupersetCharset(charset) != null) {
					getLog().asDebug("Message contains content using subset charset " + charset + ". Need to convert it to use "
							+ getSupersetCharset(charset));
					String convertedString = convertInputStreamToCharset(msg.getInputStream(),getSupersetCharset(charset.toLowerCase()));
					if (convertedString != null) {
						// We only want to convert the plain body at this point.
						plainBody = new StringBuilder(convertedString);
					}
				}
				if(type != null && type.contains("text/html")){
					// Need to sanitise the body
					plainBody = new StringBuilder(sanitiseText(plainBody.toString()));
				}
			} catch (ParserException e) {
				getLog().asError("MessageContentParser : error parsing content");
				getLog().asError(e);
			}
		}
		else {
			InputStream is = null;
			if (content instanceof InputStream){
				getLog().asInfo("EmailMessage: InputStream content type");
				is = (InputStream)content;
			}
			else{
				getLog().asInfo("EmailMessage: InputStream fallback");
				is = msg.getInputStream();
				
			}
			// getSize may return -1 when the size cannot be determined, and that value is passed
			// on as the length.
			InputStreamHolder isHolder = new InputStreamHolder(msg.getFileName(),is,contentLength);
			attachments.add(isHolder);
		}
	}

	private void extractUUEncodedAttachments(String contentString) {

		// Without the begin pattern, the whole content becomes plain body unchanged.
		if (uublockBeginPattern == null) {
			getLog().asError("Cannot check for UUEncoded attachments, regular expression is not valid");
			plainBody.append(contentString);
			logPlainBody();
			return;
		}

		Matcher uublockEndMatcher = uublockEndPattern.matcher(contentString);

		// Matcher
		Matcher uublockBeginMatcher = uublockBeginPattern.matcher(contentString);
		boolean beginMatches = uublockBeginMatcher.find();

		int fromIndex = 0;
		// Loop between occurrences
		while (beginMatches) {

			// Index at beginning of first match of begin block
			int beginIndex = uublockBeginMatcher.start();
			// Index at end of first match of end block, searching from beginning of begin block. 
			boolean endMatches = uublockEndMatcher.find(beginIndex);
			// If no match for an end block then fail
			if (!endMatches){
				// With no end marker after this begin line, the loop stops. The text from
				// fromIndex on, including this unterminated block, is then kept as plain body
				// below.
				break;
			};

			int endIndex = uublockEndMatcher.end();

			// Append everything between the last begin end block and this block
			plainBody.append(contentString.substring(fromIndex, beginIndex));

			String name = uublockBeginMatcher.group(1).trim();
			String uuencodedBlock = contentString.substring(beginIndex, endIndex); 

			boolean valid = handleUUEncodedAttachment(uuencodedBlock, name);
			if (!valid) {
				String errorMessage = "UUEncoded attachment '" + name + "' failed to parse.\n";
				getLog().asError(errorMessage);
				getLog().asError(uuencodedBlock);
				plainBody.append(errorMessage);
			}
			
			// Have found next string block up to end of begin ... end block
			fromIndex = endIndex;

			// Check if there are more begin ... end matches
			beginMatches = uublockBeginMatcher.find(fromIndex);
		}
			
		if (fromIndex < contentString.length()) {
			plainBody.append(contentString.substring(fromIndex));
		}


		logPlainBody();
	}

	private void logPlainBody() {
		String prefix= "Added string body content: ";
		StringBuilder sb = new StringBuilder(prefix.length() + plainBody.length());
		sb.append(prefix).append(plainBody);
		getLog().asInfo(sb.toString());
	}

	private boolean handleUUEncodedAttachment(String uuencodedBlock, String name) {
		byte[] attachmentBytes = parseUUEncodedBlock(uuencodedBlock);
		if (attachmentBytes == null) {
			return false;
		}

		int attachmentBytesLength = attachmentBytes.length;
		getLog().asInfo("Parsed uuencoded attachment of size: " + attachmentBytesLength);
		
		addAttachment(name, attachmentBytes);

		getLog().asInfo("Added uuencoded attachment with name: " + name);
		return true;
	}

	private byte[] parseUUEncodedBlock(String uuencodedBlock) {

		// Input
		StringReader in = new StringReader(uuencodedBlock);

		// Output - expand out to assumed capacity of 3 encode bytes for every 4 output
		ByteArrayOutputStream out = new ByteArrayOutputStream(uuencodedBlock.length() * 3 /4  + 4);
		UUDecoder uudecoder = new UUDecoder(in, out);

		byte[] bytes = null;

		try {
			uudecoder.decode();
			bytes = out.toByteArray();
		}
		catch (IOException e) {
			getLog().asError("Failed to parse uuencoded attachment, IOException occurred");
			getLog().asError(e);
		} catch (UUException e) {
			getLog().asError("Failed to parse uuencoded attachment");
			getLog().asError(e);
		}

		return bytes;
	}

	private void addAttachment(String name, byte[] attachmentBytes) {
		ByteArrayInputStream bytesIn = new ByteArrayInputStream(attachmentBytes);
		InputStreamHolder attachment = new InputStreamHolder(name, bytesIn, attachmentBytes.length);
		attachments.add(attachment);
	}

	private int getPartCount(Multipart mp) throws MessagingException {
		int partCount = 0;
		try {
		    // CAN FAIL
			partCount = mp.getCount(); 
		} catch (ParseException e) {
			getLog().asError("EmailMessage: Multipart Message, failed to get part count");
		}
		return partCount;
	}
	
	
	/*
	 * 	METHOD:  parsePart
	 * 
	 *  Parses a specific MultiPart mail message part
	 * 
	 *  @param (part) - The message part to parse
	 */
	protected void parsePart(Part part) throws IOException{
		String disposition = null;
		try {
			disposition = part.getDisposition();
		} catch (MessagingException e1) {
			getLog().asError("Unable to get disposition for email part");
		}
		if (isAttachment(part)) {
			addAttachmentPart(part);
			
		}else if (disposition == null || disposition.equals(Part.INLINE)){

			// This will be more than one text part on some messages.  One will be the standard text part, the other will be text part with 
			// html tags included.  For the moment will prefer a text only part if it exists.
			MimeBodyPart mbp = (MimeBodyPart)part; 
			// May be an HTML Part - if not plain text
			
			boolean handled = handlePlainTextPart(mbp);
			
			if(!handled){
				// The plain text check will also check the subtype, since both plain and html body could exist within the same parent part
				if(!isPlainTextOnly){
					handled = handleHTMLTextPart(mbp);
				}
			}
				
			// Parts that are neither usable plain nor HTML text are either recursed into as
			// multiparts or stored as attachments.
			if (!handled) {
				try {
					Object obj = mbp.getContent();
					if (obj instanceof MimeMultipart){
						MimeMultipart mmp = (MimeMultipart) obj;

						int partCount = getPartCount(mmp);
						getLog().asInfo("Part has inner parts.");
						for (int i = 0; i < partCount; i++) {
							getLog().asTrace("Parsing inner part " + i + " of " + partCount);
						    Part mPart = mmp.getBodyPart(i);
						    parsePart(mPart);
						}	
					}else if (obj instanceof Part){
						// The enclosing part is stored, not the inner object.
						addAttachmentPart(part);
						
					}
				} catch (MessagingException e) {
					String desc = null;
					try{
						desc = part.getDescription();
					}catch (MessagingException e2) {
						desc = "(description could not be parsed)";
					}	
					getLog().asError("Error parsing Email part " + desc);
				}
			}
		}
    }
	
	/*
	 * 	METHOD:  isAttachment
	 * 
	 *  Determines whether this MIME or MIME Multipart component is an ATTACHMENT
	 * 	or a standard INLINE TEXT body section. 
	 *  
	 * 	Checks the part or message's disposition content header.
	 *  
	 *  If the disposition is INLINE and of MIME type TEXT/*, then it is an ATTACHMENT only
	 *  if a filename is present; inline multipart/alternative, multipart/mixed and
	 *  multipart/related parts are not ATTACHMENTS; any other inline part is.
	 *  
	 *  If there's no disposition present, then check if there's a filename present.  If so,
	 *  it's an ATTACHMENT.
	 * 	
	 *  @param (part) - The message or message part passed in
	 *   
	 *  @returns (boolean) - TRUE if the message or message part is an ATTACHMENT
	 */
	protected boolean isAttachment(Part part){
        
		
		// Defaults to false, so a part whose headers cannot be read is treated as body content.
		boolean attachment = false;
		String disposition = null;
		try {
			disposition = part.getDisposition();
			if ( disposition != null ) {
				if (disposition.equals(Part.ATTACHMENT) ){
					attachment = true;
				} else if (disposition.equals(Part.INLINE)) {
					if (part.isMimeType("text/*")) {
						// Inline text counts as an attachment only when it carries a filename.
						attachment = (null != part.getFileName());
					} else if (part.isMimeType("multipart/alternative")) {
						attachment = false;
					} else if (part.isMimeType("multipart/mixed")) {
						attachment = false; // as we always traverse the multipart itself, ignore it here.
					} else if (part.isMimeType("multipart/related")) {
						attachment = false; // as we always traverse the multipart itself, ignore it here.
					} else {
						attachment = true;
					}
				}
			} else {
				attachment = (null != part.getFileName());
			}
		} catch (MessagingException e1) {
			getLog().asError("Error reading information from mail part");
		}

		return attachment;
	}
	
	/*
	 * 	METHOD:  addAttachmentPart
	 * 
	 *  Adds the passed part to the parsed content Attachments collection
	 *  Checks for, and parses for ATTACHMENT content if needed.
	 *  
	 *   @param (part) - The message or message part passed
	 */
	private void addAttachmentPart(Part part){

		String decodedName = "";
		try {
			decodedName = removeMalformedMimeEncoding(part.getFileName());
			decodedName = escapeHTML(decodedName,true);
			getLog().asInfo("Found Attachment:" + part.getFileName() +" decoded name = "+decodedName );
		} catch (MessagingException e) {
			try {
				// A fallback filename is set only when reading the name failed. On success the
				// part keeps its original filename, and decodedName is used only for logging.
				if (decodedName == null || decodedName.equals("")) {
					part.setFileName("unknown.dat");
				} else {
					part.setFileName(decodedName);
				}
			} catch (MessagingException e2) {
				getLog().asError("Unable to set filename for email part");
			}
		}

		try{
			if(part.isMimeType("text/*")){
				// Sanitise the text in the attachment for HTML characters
				part.setContent(sanitiseText((String)part.getContent(), false), part.getContentType());
			}
		}
		catch(Exception ex){
			getLog().asError("MessageContentParser : error parsing content");
			getLog().asError(ex);
		}
		
		attachments.add(part);		

	}

	/**
	 * Process the message part as a MIME type text/plain. The parts can be of a mixed type, containing both plain and html parts.
	 * 
	 * @param mbp the MimeBodyPart to process
	 * @return true if the content was a: Mime type of text/plain, contained text as a string and the content has been acquired. false otherwise
	 */
	private boolean handlePlainTextPart(Part mbp) {
		boolean typeMatch = false;
		try {
			typeMatch = mbp.isMimeType("text/plain");
			if (typeMatch) {
	            getLog().asInfo("Found text/plain");

	            String content = returnStringWithEncoding(mbp);
		        if(content == null) {
					getLog().asInfo("text/plain part does not contain string data");
					// Returning false lets parsePart go on to try HTML and then inner-part
					// handling for this part.
					typeMatch = false;
		        }
		        else {
		        	// Prepare the body
					plainBody.append(content);
		        }
		        
				//We want to strip the HTML from the plain text.
				try {
					// The whole accumulated plain body is sanitised again on each plain part,
					// keeping newline characters.
					String htmlString = sanitiseText(getPlainBody(), false);
					plainBody = new StringBuilder(htmlString);
				} catch (ParserException e) {
					getLog().asError("MessageContentParser : error parsing content");
					getLog().asError(e);
				}
			}
		}catch (MessagingException e) {
			getLog().asError("MessagingException during parse of MimeType 'text/plain'");
		}
		return typeMatch;
	}

	private boolean handleHTMLTextPart(Part mbp) {
		boolean typeMatch = false;
		try {
			typeMatch = mbp.isMimeType("text/html");
			if(typeMatch){
	            getLog().asInfo("Found text/html");

	            String content = returnStringWithEncoding(mbp);
		        if(content == null){
					getLog().asInfo("text/html part does not contain string data");
					typeMatch = false;
		        }
		        else {
		        	// Prepare the body
					htmlBody.append(content);
		        }
		        
		        getLog().asInfo("Stripping unwanted html from email.");
				//We want to strip the unwanted html that might have been introduced by some email clients.
				try {
					// The whole accumulated HTML body is sanitised again on each HTML part.
					String htmlString = sanitiseText(htmlBody.toString());
					htmlBody = new StringBuilder(htmlString);
				} catch (ParserException e) {
					getLog().asError("MessageContentParser : error parsing content");
					getLog().asError(e);
				}
			}
		}
		catch(MessagingException e){
			getLog().asError("MessagingException during parse of MimeType 'text/html'");
		}
		
		return typeMatch;
	}
	
	/*
	 * 	METHOD:  numAttachments
	 * 
	 *  Return the number of attachment available
	 *  
	 *  @return - number of attachments
	 */
	public int numAttachments() {
		if(attachments == null){
			return 0;
		}
		return attachments.size();
	}

	/*
	 * 	METHOD:  attachmentAt
	 * 
	 *  The attachment at the specified index
	 * 
	 *  @returns - A Part, an InputStreamHolder or the oversized body. Null if index out of bounds
	 */
	/*TODO does its return value need to be further restricted? */
	public Object attachmentAt(int i) {
		
		// Returns null for an index at or beyond the end.
		if(attachments != null && i < attachments.size()){
			return attachments.get(i);
		}else{
			//This should *never* happen
			getLog().asError("Index out of bounds - attachment " + i);
			return null;
		}
	}
	
	/*
	 * 	METHOD:  parseSentDate
	 * 
	 *  Returns the Date parsed from the date header on the mail message
	 *  
	 *  @param (msg) - The mail message
	 *  
	 *  @returns (Date)
	 */
	private Date parseSentDate(Message msg) {
		// Date - sync to header
		Date date = null;
		try {
			date = msg.getSentDate();
		} catch (MessagingException e) {
			getLog().asError("Error getting message DATE field: " + e.getMessage());
		}
		
		return date;
		
	}
	
	private Date parseReceivedDate(Message msg) {
		// Received Date - needed for ordering on the screen
		Date date = null;
		try {
			date = msg.getReceivedDate();
			
		} catch (MessagingException e) {
			getLog().asError("Error getting message DATE field: " + e.getMessage());
		}
		
		//Date is used for sorting and may have a null entry.  Use the current date if no received date available
		if(date==null)
		{
			// The received date is never null after parsing, so sorting by it needs no null check.
			date = new Date();
		}
		
		return date;			
	}

	protected boolean isUrlEncoded(String value){
		if(value==null){
			return false;
		}
		// True only when unescaping HTML entities changes the value, e.g. "&amp;" becomes "&".
		String unescapedValue = StringEscapeUtils.unescapeHtml(value);
		
		return (!value.equals(unescapedValue));
	}
	
	private String parseSubject(Message msg) {
		
		String subject = null;
		
		try {
			subject = sanitiseText(msg.getSubject());
			// A missing subject gives "" and skips the encoded-word decoding below.
			if(msg.getSubject()==null){
				subject = "";
				return subject;
			}
		} catch (ParserException e) {
			getLog().asError("Error getting message subject: " + e.getMessage());
		}
		catch (MessagingException e) {
			getLog().asError("Error getting message subject: " + e.getMessage());
		}
		
		// Check if has ?b? or ?q? for mime encoding and decode

		subject = removeMalformedMimeEncoding(subject);
		
		return subject;
		
	}
	
	private String getContent(String content) {
		// Round-trips through the platform default charset. Characters that charset cannot encode
		// come back as replacement characters.
		return new String(content.getBytes());
	}
		
	private String returnStringWithEncoding(Part input) {

		Object content = null;
		String contentType = "";
		String charset = null;
		boolean containsSubsetContent = false;
		
		try {
			contentType = input.getContentType();
		} catch (MessagingException e2) {
			// Do nothing
			return null;
		}
		
		charset = getCharsetFromContentTypeString(contentType); 
		
		if (charset != null && getSupersetCharset(charset) != null) {
			// This charset has a superset map
			getLog().asDebug("Message contains content using subset charset " + charset + ". Need to convert it to use "
					+ getSupersetCharset(charset));
			containsSubsetContent = true;
		}
		
		try
		{
			content = input.getContent();

			if (content instanceof String)
			{
				if (containsSubsetContent) {
					String convertedContent = convertInputStreamToCharset(input.getInputStream(),getSupersetCharset(charset));
					if (convertedContent != null) {
						return convertedContent;
					}
				}
				
				return (getContent((String) content));
			}
			else if (content instanceof InputStream)
			{
				
				// ASCII TEXT
				InputStream is = (InputStream)content;
				StringBuilder out = new StringBuilder();
				int r = -1;
				try
				{
					while((r = is.read()) != -1)
					{
						// Each byte becomes one char, so multi-byte encodings are not decoded on
						// this path.
						out.append((char)r);
					}
				}
				finally
				{
					is.close();
				}
				return out.toString();
			}
		}
		catch (MessagingException me)
		{
			// text
			try
			{
				InputStream is = input.getInputStream();
				StringBuilder out = new StringBuilder();
				int r = -1;
				while((r = is.read()) != -1)
				{
					out.append((char)r);
				}
				return out.toString();
			}
			catch (Exception e)
			{
				return null;
			}
		}
		catch (IOException ioe)
		{
			// text
			try
			{
				InputStream is = input.getInputStream();
				StringBuilder out = new StringBuilder();
				int r = -1;
				while((r = is.read()) != -1)
				{
					out.append((char)r);
				}
				return out.toString();
			}
			catch (Exception e)
			{
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Get the charset specified in headers of the content type
	 * @param contentType The content type contains the charset being used to encode the content
	 * @return charset
	 */
	protected String getCharsetFromContentTypeString(String contentType) {
		ContentType actualContentType;
		try {
			// A null or unparsable content type yields a null charset, which callers treat as no
			// conversion.
			actualContentType = new ContentType(contentType);
		} catch (Exception e) {
			return null;
		}
		
		return actualContentType.getParameter("charset");
	} 


	/**
	 * Convert the content of an input stream to the specified charset
	 * @param is The InputStream containing the content. 
	 * @param charset The target charset in which to represent the content
	 * @return A string of the converted content
	 */
	private String convertInputStreamToCharset(InputStream is, String charset) {
		try {
			getLog().asDebug("Converting message to charset " + charset);
			
			StringBuilder builder = new StringBuilder();
			
			//Decode the stream using the passed-in charset
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, charset));
			int c = 0;
			while ((c = reader.read()) != -1) {
				builder.append((char)c);
			}
			// Also overwrites the content field with the converted text as a side effect.
			content = builder.toString();
			return (String) content;
		} 
		catch (UnsupportedEncodingException e) {
			getLog().asDebug("Exception encountered converting to charset " + charset);
			return null;
		} 
		catch (IOException e) {
			getLog().asDebug("Exception encountered converting to charset " + charset);
			return null;
		}
	}
	
	/*
	 * 	METHOD:  escapeHTML
	 *   
	 *  Escape a string to prevent cross-site scripting (XSS) and HTML injection.
	 *  Filenames are validated instead of escaped.
	 *   
	 *  @param (src) - The string to escape
	 *  
	 *  @return (String)
	 */
	protected String escapeHTML(String src, boolean isFilename){
		if(src==null){
			return src;
		}else if (isFilename == true) {
			// Filenames go through InputStreamHolder.validateFilename instead of HTML escaping.
			getLog().asDebug("isFilename, returning filename = " +InputStreamHolder.validateFilename(src));
			return InputStreamHolder.validateFilename(src);
		} else {
			return StringEscapeUtils.escapeHtml(src);
		}
	}
	
	protected String removeMalformedMimeEncoding(String src){
		
		if (src != null && 
				((src.toLowerCase().contains("?b?") ||src.toLowerCase().contains("?q?")) && (src.toLowerCase().contains("?=")))){
			String output = null;
	    	
			// Splitting on "?" gives, for "=?UTF-8?B?xxxx?=", the parts "=", "UTF-8", "B", "xxxx",
			// "=". Only the first encoded word is decoded, and text before or after it is not
			// returned.
			String[] strs = src.split("\\?");
	    	
			String charset = strs[1];
			String encoding = null;
	    	switch (strs[2].charAt(0)) { 
	    		case 'B' : encoding = "base64"; break; 
	    		case 'Q' : encoding = "quoted-printable"; break; 
	    		case 'b' : encoding = "base64"; break; 
	    		case 'q' : encoding = "quoted-printable"; break; 
	    	} 
	    			
	    	String subject = strs[3];
			
	    	try {
		    	InputStream is = new ByteArrayInputStream(subject.getBytes());
		    	InputStream dis = MimeUtility.decode(is, encoding);
		    	StringBuilder out = new StringBuilder();
		    	int r = -1;
	    		while((r = dis.read()) != -1)
	    		{
	    			// Each decoded byte becomes one char. The ISO-8859-1 round trip below turns
	    			// those chars back into the bytes and reads them in the declared charset.
	    			out.append((char)r);
	    		}
	    		
	    		// If the charset from the email is not supported then default to the system default
	    		if (!Charset.isSupported(charset)) {
	    			// A charset name Java does not know falls back to the platform default, not to
	    			// an error.
	    			charset = Charset.defaultCharset().name();
	    		}
	    		output = new String(out.toString().getBytes("ISO-8859-1"), charset);
	    		
	    	}catch(Exception e) {
				getLog().asError("Error decoding the subject from the email: " + e.getMessage());					
	    	}
			// Stays null when decoding fails, so callers can receive null for a non-null input.
			return output;

			
		}else{
			getLog().asDebug("removeMalformedMimeEncoding returning src= "+src);
			return src;
		}
		

    	
	}
	
	/**
	 * 
	 * @param addressField Addresses accessor - a MessagingException thrown from here is logged and an empty list returned.
	 * @return The List of sanitised mail addresses
	 */
	private List<String> parseAddressField(IAddressField addressField) {
		// Always returns a list, empty when the accessor throws or yields null.
		List<String> addressesToReturn = new ArrayList<String>();
		
		try {
			Address[] addresses = addressField.getAddresses();
			if(addresses != null){
				for (Address address : addresses) {
					// toString keeps any display name, unlike the bare addresses taken from the To
					// header fallback.
					addressesToReturn.add(sanitiseText(address.toString()));
				}
			}
		} catch (MessagingException messagingException) {
			getLog().asError(messagingException);
		} catch (ParserException parserException) {
			getLog().asError(parserException);
		}
		return addressesToReturn;
		
	}
	
	/**
	 * Parse the header subject string and check if it contains mime encoded values for non-ascii characters. If it does
	 * then have to supply superset charsets to decode this manually
	 * @param subject The header subject value
	 * @return Decoded string if it has been manually decoded, otherwise null which signals the programme to continue as before
	 */
	private String parseSubjectHeader(String subject) {
		
		if (subject != null && 
				((subject.toLowerCase().contains("?b?") || subject.toLowerCase().contains("?q?")) && (subject.toLowerCase().contains("?=")))){
			
	    	// subject can look like
			// =?WINDOWS-1252?Q?=E9_=E9?=
	    	String[] strs = subject.split("\\?");
	    	
	    	// First array element will be "=" at index 0, charset will be at index 1
	    	String charset = strs[1];
	    	// Returning null for charsets without a configured superset makes parseMessage fall
	    	// back to parseSubject.
	    	if (getSupersetCharset(charset) != null) {
	    		getLog().asDebug("Subject header encoded in " + charset + " should decode manually to use superset " + 
	    				getSupersetCharset(charset));
			 	
	    		// So in this case need to decode but not using the method below
	    		strs[1] = getSupersetCharset(charset);
	    		String newSubject = StringUtils.join(strs, "?");
	    		try {
	    			subject = MimeUtility.decodeText(newSubject);
	    			return subject;
	    		} catch (Exception e) {
					// Do not propagate problem since all else has gone swimmingly to this point
					getLog().asDebug("Error decoding the subject from the email: " + e.getMessage());
					return null;
				}
	    	}
	    	else {
	    		getLog().asDebug("Do not need to convert subject to use superset charset so proceed as before");
	    		return null;
	    	}
	    	
	    }
		else{
			getLog().asDebug("Do not need to parse subject manually so proceed as before");
		}
		return null;
	}
	
	// ================= Get PROPERTIES =================
	
	public Message getMessage() {
		return message;
	}

	public boolean isPlainTextOnly() {
		return isPlainTextOnly;
	}
	
	public String getUid() {
		return uid;
	}

	public String getGatewayId() {
		return gatewayId;
	}

	public String getBody() {
		if(body == null){
			return null;
		}
		return body.toString();
	}
	
	public String getPlainBody() {
		if(plainBody == null){
			return null;
		}
		return plainBody.toString();
	}
	
	public String getHTMLBody() {
		if(htmlBody == null){
			return null;
		}
		return htmlBody.toString();
	}

	public String getSubject() {
		return subject;
	}

	public List<String> getTo() {
		return to;
	}

	public List<String> getBcc() {
		return bcc;
	}
	
	public List<String> getCc() {
		return cc;
	}

	public List<String> getFrom() {
		return from;
	}

	public List<String> getReplyTo() {
		return replyTo;
	}

	public Date getSentDate() {
		// Returns a copy so callers cannot change the stored date.
		return sentDate != null ? new Date(sentDate.getTime()) : null;
	}
	public Date getReceivedDate() {
		return receivedDate != null ? new Date(receivedDate.getTime()) : null;
	}
	
	public List<Header> getHeaders() {
		return headers;
	}

	public List<Object> getAttachments() {
		return attachments;
	}
	
	public boolean isEmailBodyPlainText() {
		return emailBodyIsPlainText;
	}

	public ILog getLog() {
		return log;
	}
	public void setLog(ILog log) {
		this.log = log;
	}
	
	
	// ============== Private implementation class(s) ================
	private static interface IAddressField {
		/**
		 * Lets each address field supply its own accessor and its own handling of read failures.
		 */
		Address[] getAddresses() throws MessagingException;
	}
	
	
	/**
	 * Initialise the converted superset charset mappings from the system properties.
	 * @return The superset mappings
	 */
	protected static Map<String,String> initialiseSuperSetMappings()
	{
		Map<String,String> mappings = SystemProperties.getInstance().getPropertyMap("emailGateway.charset.superset.mapping");
		
		Set<String> keys = mappings.keySet();
		
		Map<String,String> supersetMappings = new HashMap<String,String>();
		
		for(String key:keys) {
			String value = mappings.get(key);
			if (value != null) {
				// Keys and values are lowercased so lookups are case-insensitive. Entries with
				// null values are skipped.
				supersetMappings.put(key.toLowerCase(), value.toLowerCase());
			}
		}
		
		return supersetMappings;
	}
	
	/**
	 * Discover the superset mapping of an encoding
	 * @param charset The subset charset from which to find its superset
	 * @return The superset charset or null otherwise
	 */
	protected static String getSupersetCharset(String charset) {
		// The charset must be non-null, and every caller checks this first.
		return supersetMappings.get(charset.toLowerCase());
	}
	
}
