/*
 * Tests how EmailMessageContentParser handles plain-text mail that carries uuencoded blocks, plus
 * a multipart MIME message, a MIME encoded file name and a long subject. Most tests build a
 * javax.mail message with createNewMessage from shared string fragments, pass it to a parser, give
 * the parser the Mockito log mock and call parseMessage before reading numAttachments, getBody or
 * attachmentAt. The expected bodies show the rules under test. A complete begin-to-end block is
 * cut out of the body and becomes an attachment. A block with no end line stays as text, and a
 * block that fails to decode is replaced by a one-line notice. setUp must run before each test so
 * that the log mock exists.
 */
package com.soltedex.emailgateway.messageparsing;

import com.norlabex.common.interfaces.ILog;

import java.util.Properties;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import junit.framework.TestCase;

import org.mockito.Mock;
import org.mockito.MockitoAnnotations;

public class EmailMessageContentParserUUEncodedMessagesTest extends TestCase {
	private static final String FROM = "asr@sender.example";
	private static final String TO = "recipient1@recipient.example";
	/**
	 * The normal text that comes before any uuencoded block. Some of its lines hold a single
	 * space, so a body comparison also checks that whitespace-only lines survive parsing
	 * unchanged.
	 */
	private static final String messageHead = "Please find attached a rejection report.\n \nRegards,\n \nAutomated Service Responder\n \n\n\n";
	
	/**
	 * Opening line of a uuencoded block: the keyword and a mode field, followed by a space. Each
	 * test appends the file name and a newline, and that name later comes back as the attachment's
	 * file name.
	 */
	private static final String begin = "begin 600 ";
	/**
	 * Closing line of a uuencoded block. Most tests add "\n" after it;
	 * testParsingPlainMessageWithoutNewlineAfterEnd leaves the newline off.
	 */
	private static final String end = "end";
	/**
	 * Text placed between two blocks. testParsingPlainMessageWithTwoUUEncodedAttachments expects
	 * it to stay in the body after both blocks are removed.
	 */
	private static final String separator = "-----\n";
	/**
	 * Text that follows the end line. Its presence in the expected bodies shows that text after a
	 * removed block is kept.
	 */
	private static final String messageTail = "\n@\n";
	
	/**
	 * Encoded lines of one attachment, ending with the single-backtick line that comes before
	 * "end" in uuencode. testDecodedAttachmentCanBeRead shows that it decodes to a zip archive
	 * with six entries.
	 */
	private static final String uuencodedData = "M4$L#!!0`\"``(`%M\\2C,````````````````)``0`345402U)3D8O_LH```,`\n" +
	"M4$L'\"``````\"`````````%!+`P04``@`\"`!;?$HS````````````````%```\n" +
	"M`$U%5$$M24Y&+TU!3DE&15-4+DU&\\TW,RTQ++2[1#4LM*L[,S[-2,-0SX.5R\n" +
	"M+DI-+$E-T76J!`F8Z!G%&Y@K:`27YBGX9B87Y1=7%I>DYA8K>.8EZVGR<O%R\n" +
	"M`0!02P<(:CN:J4<```!'````4$L#!`H``````#=\\2C,````````````````%\n" +
	"M````9&ER,2]02P,$\"@``````0'Q*,P````````````````H```!D:7(Q+V1I\n" +
	"M<C(O4$L#!!0`\"``(`$A\\2C,````````````````3````9&ER,2]D:7(R+V9I\n" +
	"M;&4Q+G1X=,M(S<G)YU+@`@!02P<(=_W5APH````(````4$L#!!0`\"``(`$U\\\n" +
	"M2C,````````````````3````9&ER,2]D:7(R+V9I;&4R+G1X=\"O/+\\I)X5+@\n" +
	"M`@!02P<(5&7C:`H````(````4$L!`A0`%``(``@`6WQ*,P`````\"````````\n" +
	"M``D`!````````````````````$U%5$$M24Y&+_[*``!02P$\"%``4``@`\"`!;\n" +
	"M?$HS:CN:J4<```!'````%``````````````````]````345402U)3D8O34%.\n" +
	"M249%4U0N34902P$\"\"@`*```````W?$HS````````````````!0``````````\n" +
	"M``````#&````9&ER,2]02P$\"\"@`*``````!`?$HS````````````````\"@``\n" +
	"M``````````````#I````9&ER,2]D:7(R+U!+`0(4`!0`\"``(`$A\\2C-W_=6'\n" +
	"M\"@````@````3`````````````````!$!``!D:7(Q+V1I<C(O9FEL93$N='AT\n" +
	"M4$L!`A0`%``(``@`37Q*,U1EXV@*````\"````!,`````````````````7`$`\n" +
	"J`&1I<C$O9&ER,B]F:6QE,BYT>'102P4&``````8`!@!J`0``IP$`````\n" +
	"`\n";
	
	/**
	 * A copy of the first encoded line of uuencodedData, cut short.
	 * testParsingPlainMessageWithInvalidUUEncodedAttachment uses it to check that the parser
	 * reports the failure rather than producing an attachment.
	 */
	private static final String invalidUUEncodedData = "M4$L#!!0`\"``(`%M\\2C,````\n";

	/**
	 * Package-private, unlike the other fragments. It is the same text the no-attachment tests
	 * build inline.
	 */
	static final String noAttachmentMessage = messageHead + messageTail;

	/**
	 * Expected body when two removed blocks leave only the head, the separator and the tail.
	 */
	private static final String noAttachmentWithSeparatorMessageResult = messageHead + separator + messageTail;

	/**
	 * Checks the fallback when the static begin pattern is missing: the message is parsed with no
	 * attachments and the body is left exactly as it was.
	 */
	public void testParsingPlainMessageWithoutUUEncodedAttachmentsButFailedRECompilation() throws Exception {
		Message message = createNewMessage(FROM, TO, "Some subject", messageHead + messageTail);
		// The pattern is a static field, so every parser instance shares it. It is saved here and
		// restored in the finally block; otherwise the tests that run after this one would also
		// see null.
		Pattern uublockBeginREProgramBackup = EmailMessageContentParser.uublockBeginPattern;
		try {
			// A null begin pattern simulates a failed compilation of the regular expression.
			EmailMessageContentParser.uublockBeginPattern = null;
			EmailMessageContentParser parser = new EmailMessageContentParser(message, false);
			parser.setLog(mockLog);
			parser.parseMessage();
			assertEquals("Expected no attachments", 0, parser.numAttachments());
			assertEquals("Expecting body to be same as input", messageHead + messageTail, parser.getBody());
		} finally {
			EmailMessageContentParser.uublockBeginPattern = uublockBeginREProgramBackup;
		}
	}

	/**
	 * The name is passed as a MIME encoded word with B (Base64) encoding. The test checks that
	 * removeMalformedMimeEncoding decodes it in the charset named inside the word, so the accented
	 * characters come out as shown.
	 */
	public void testRemoveMalformedMimeEncodingReadsNameInItsCharset() throws Exception {
		// "w6l0w6kudHh0" is the Base64 of the UTF-8 bytes of the name.
		assertEquals("\u00e9t\u00e9.txt", FileUtils.removeMalformedMimeEncoding("=?UTF-8?B?w6l0w6kudHh0?="));
	}

	/**
	 * Baseline: text with no begin line yields no attachments and an unchanged body.
	 */
	public void testParsingPlainMessageWithoutUUEncodedAttachments() throws Exception {
		Message message = createNewMessage(FROM, TO, "Some subject", messageHead + messageTail);
		EmailMessageContentParser parser = new EmailMessageContentParser(message, false);
		parser.setLog(mockLog);
		parser.parseMessage();
		assertEquals("Expected no attachments", 0, parser.numAttachments());
		assertEquals("Expecting body to be same as input", messageHead + messageTail, parser.getBody());
	}
	
	/**
	 * The whole block, from the begin line through "end\n", is removed. That is why the expected
	 * body is messageHead + messageTail, with nothing left between them.
	 */
	public void testParsingPlainMessageWithOneUUEncodedAttachment() throws Exception {
		Message message = createNewMessage(FROM, TO, "Some subject", messageHead + begin + "testuu.zip\n" + uuencodedData + end + "\n" + messageTail);
		EmailMessageContentParser parser = new EmailMessageContentParser(message, false);
		parser.setLog(mockLog);
		parser.parseMessage();
		assertEquals("Expected one attachment", 1, parser.numAttachments());
		assertEquals("Expecting body to be same as if no attachment", messageHead + messageTail, parser.getBody());
	}
	
	/**
	 * Each block is removed on its own, so the separator between them stays in place. The expected
	 * body becomes messageHead + separator + messageTail, and two attachments are counted.
	 */
	public void testParsingPlainMessageWithTwoUUEncodedAttachments() throws Exception {
		Message message = createNewMessage(FROM, TO, "Some subject", messageHead + begin + "testuu1.zip\n" + uuencodedData + end + "\n" + separator + begin + "testuu2.zip\n" + uuencodedData + end + "\n" + messageTail);
		EmailMessageContentParser parser = new EmailMessageContentParser(message, false);
		parser.setLog(mockLog);
		parser.parseMessage();
		assertEquals("Expected two attachment", 2, parser.numAttachments());
		assertEquals("Expecting body to be same as if no attachment but with separator", messageHead + separator + messageTail, parser.getBody());
	}
	
	/**
	 * The message stops after the encoded lines and has no end line. The parser then treats the
	 * block as plain text: no attachment is created and the body equals the input.
	 */
	public void testParsingPlainMessageWithSingleUnendedUUEncodedAttachment() throws Exception {
		String incompleteUncodedAttachment = begin + "testuu.zip\n" + uuencodedData;
		String message = messageHead + incompleteUncodedAttachment;
		Message emailMessage = createNewMessage(FROM, TO, "Some subject", message);
		EmailMessageContentParser parser = new EmailMessageContentParser(emailMessage, false);
		parser.setLog(mockLog);
		parser.parseMessage();
		assertEquals("Expected no attachments", 0, parser.numAttachments());
		assertEquals("Expecting body to be same as input", messageHead + incompleteUncodedAttachment, parser.getBody());
	}
	
	/**
	 * With a block that fails to decode, the count stays at zero. The block is replaced in place
	 * by the notice "UUEncoded attachment 'testuu.zip' failed to parse.", followed by a newline,
	 * and the head and tail around it are kept.
	 */
	public void testParsingPlainMessageWithInvalidUUEncodedAttachment() throws Exception {
		Message message = createNewMessage(FROM, TO, "Some subject", messageHead + begin + "testuu.zip\n" + invalidUUEncodedData + end + "\n" + messageTail);
		EmailMessageContentParser parser = new EmailMessageContentParser(message, false);
		parser.setLog(mockLog);
		parser.parseMessage();
		assertEquals("Expected no attachments", 0, parser.numAttachments());
		assertEquals("Expecting body with error message", messageHead + "UUEncoded attachment 'testuu.zip' failed to parse.\n" + messageTail, parser.getBody());
	}
	
	/**
	 * Goes beyond counting attachments. The attachment must be an InputStreamHolder whose file
	 * name comes from the begin line, and its stream must read as the expected zip archive.
	 */
	public void testDecodedAttachmentCanBeRead() throws Exception {
		Message message = createNewMessage(FROM, TO, "Some subject", messageHead + begin + "testuu.zip\n" + uuencodedData + end + "\n" + messageTail);
		EmailMessageContentParser parser = new EmailMessageContentParser(message, false);
		parser.setLog(mockLog);
		parser.parseMessage();
		assertEquals("Expected one attachment", 1, parser.numAttachments());
		Object obj = parser.attachmentAt(0);
		assertTrue("Attachment not an instance of an inputstream", obj instanceof InputStreamHolder);
		InputStreamHolder attachment = (InputStreamHolder) obj;
		assertEquals("Attachment name not as expected", "testuu.zip", attachment.getFilename());
		// The entries are checked in archive order. Each testNextZipEntry call moves the stream on
		// by one entry, so swapping two of these lines would make the test fail.
		ZipInputStream in = new ZipInputStream(attachment.getInputStream());
		testNextZipEntry(in, "META-INF/", true);
		testNextZipEntry(in, "META-INF/MANIFEST.MF", false);
		testNextZipEntry(in, "dir1/", true);
		testNextZipEntry(in, "dir1/dir2/", true);
		testNextZipEntry(in, "dir1/dir2/file1.txt", false);
		testNextZipEntry(in, "dir1/dir2/file2.txt", false);
	}
	
	/**
	 * Reads the next entry and checks both its kind and its name. If the archive has fewer entries
	 * than expected, getNextEntry returns null and the call to isDirectory throws.
	 */
	private void testNextZipEntry(ZipInputStream in, String expectedName, boolean expectedDirectory) throws Exception {
		ZipEntry entry = in.getNextEntry();
		if (expectedDirectory) {
			assertTrue("Expected a directory", entry.isDirectory());
		} else {
			assertTrue("Expected a file", !entry.isDirectory());
		}
		assertEquals("Entry not named as expected", expectedName, entry.getName());
	}
	
	/**
	 * When "end" is the last text in the message, the block is still decoded into one attachment.
	 * The body keeps only messageHead, because nothing follows the removed block.
	 */
	public void testParsingPlainMessageWithoutNewlineAfterEnd() throws Exception {
		Message message = createNewMessage(FROM, TO, "Some subject", messageHead + begin + "testuu.zip\n" + uuencodedData + end);
		EmailMessageContentParser parser = new EmailMessageContentParser(message, false);
		parser.setLog(mockLog);
		parser.parseMessage();
		assertEquals("Expected no attachments", 1, parser.numAttachments());
		assertEquals("Expecting body with error message", messageHead, parser.getBody());
	}

	/**
	 * A multipart MIME message through the default factory, as the gateway parses it: the text part
	 * is the body and the part with a file name an attachment.
	 */
	public void testParsingMultipartMessageFromFactory() throws Exception {
		// Builds a two-part message: a plain text part with no file name, and a text part marked
		// as an attachment named order.csv.
		MimeMultipart multipart = new MimeMultipart();
		MimeBodyPart text = new MimeBodyPart();
		text.setText("Order 42 attached");
		multipart.addBodyPart(text);
		MimeBodyPart file = new MimeBodyPart();
		file.setText("a,b\n1,2\n");
		file.setFileName("order.csv");
		file.setDisposition(Part.ATTACHMENT);
		multipart.addBodyPart(file);
		// The empty text set by createNewMessage is replaced by the multipart content. saveChanges
		// then updates the headers so that they match the new content.
		Message message = createNewMessage(FROM, TO, "Order", "");
		message.setContent(multipart);
		message.saveChanges();
		// Unlike the other tests, this one gets its parser from the default factory instead of
		// calling the constructor.
		EmailMessageContentParser parser = ParserFactory.getDefault().getEmailMessageContentParser(message, false, "uid1", "gateway1");
		parser.setLog(mockLog);
		parser.parseMessage();
		assertEquals("Order 42 attached", parser.getBody());
		// getTo is compared through its toString form. The bracketed result shows a collection
		// holding only the single recipient.
		assertEquals("[" + TO + "]", parser.getTo().toString());
		assertEquals(1, parser.numAttachments());
		// The attachment comes back as a javax.mail Part, not as an InputStreamHolder, and its
		// file name is the one set on the body part.
		assertEquals("order.csv", ((Part) parser.attachmentAt(0)).getFileName());
	}

	/**
	 * A subject longer than MAX_SUBJECT_LENGTH is put once into an HTML body, right after an
	 * opening body tag that carries a style attribute.
	 */
	public void testLongSubjectGoesAfterStyledBodyTag() throws Exception {
		// The subject is one character longer than the limit. For a limit of N, it is N+1 copies
		// of "s", which is the shortest length treated as long.
		String subject = "s".repeat(EmailMessageContentParser.MAX_SUBJECT_LENGTH + 1);
		// Uses the no-argument constructor, since only processLongSubject and getBody are tested
		// here and no message is needed.
		EmailMessageContentParser parser = new EmailMessageContentParser();
		parser.processLongSubject(subject, new StringBuilder("<html><body style=\"margin:0;\">Hi</body></html>"));
		// The two paragraphs go after the whole opening tag, including its style attribute, and
		// before the existing content "Hi". The subject appears exactly once.
		assertEquals("<html><body style=\"margin:0;\"><p>Truncated subject</p><p>" + subject + "</p>Hi</body></html>", parser.getBody());
	}

	/**
	 * Spelled-out text equal to messageHead + begin + "testuu.zip\n" + uuencodedData + end + "\n"
	 * + messageTail, the message used in the one-attachment tests.
	 */
	private static final String singleAttachmentMessage = 
		"Please find attached a rejection report.\n" + 
		" \n" + 
		"Regards,\n" + 
		" \n" + 
		"Automated Service Responder\n" + 
		" \n" + 
		"\n" + 
		"\n" + 
		"begin 600 testuu.zip\n" + 
		"M4$L#!!0`\"``(`%M\\2C,````````````````)``0`345402U)3D8O_LH```,`\n" + 
		"M4$L'\"``````\"`````````%!+`P04``@`\"`!;?$HS````````````````%```\n" + 
		"M`$U%5$$M24Y&+TU!3DE&15-4+DU&\\TW,RTQ++2[1#4LM*L[,S[-2,-0SX.5R\n" + 
		"M+DI-+$E-T76J!`F8Z!G%&Y@K:`27YBGX9B87Y1=7%I>DYA8K>.8EZVGR<O%R\n" + 
		"M`0!02P<(:CN:J4<```!'````4$L#!`H``````#=\\2C,````````````````%\n" + 
		"M````9&ER,2]02P,$\"@``````0'Q*,P````````````````H```!D:7(Q+V1I\n" + 
		"M<C(O4$L#!!0`\"``(`$A\\2C,````````````````3````9&ER,2]D:7(R+V9I\n" + 
		"M;&4Q+G1X=,M(S<G)YU+@`@!02P<(=_W5APH````(````4$L#!!0`\"``(`$U\\\n" + 
		"M2C,````````````````3````9&ER,2]D:7(R+V9I;&4R+G1X=\"O/+\\I)X5+@\n" + 
		"M`@!02P<(5&7C:`H````(````4$L!`A0`%``(``@`6WQ*,P`````\"````````\n" + 
		"M``D`!````````````````````$U%5$$M24Y&+_[*``!02P$\"%``4``@`\"`!;\n" + 
		"M?$HS:CN:J4<```!'````%``````````````````]````345402U)3D8O34%.\n" + 
		"M249%4U0N34902P$\"\"@`*```````W?$HS````````````````!0``````````\n" + 
		"M``````#&````9&ER,2]02P$\"\"@`*``````!`?$HS````````````````\"@``\n" + 
		"M``````````````#I````9&ER,2]D:7(R+U!+`0(4`!0`\"``(`$A\\2C-W_=6'\n" + 
		"M\"@````@````3`````````````````!$!``!D:7(Q+V1I<C(O9FEL93$N='AT\n" + 
		"M4$L!`A0`%``(``@`37Q*,U1EXV@*````\"````!,`````````````````7`$`\n" + 
		"J`&1I<C$O9&ER,B]F:6QE,BYT>'102P4&``````8`!@!J`0``IP$`````\n" + 
		"`\n" + 
		"end\n" + 
		"\n" + 
		"@\n";
	
	/**
	 * Spelled-out text of the two-block message: the testuu1.zip block, then the separator, then
	 * the testuu2.zip block, then the tail. It is protected, so subclasses can reach it.
	 */
	protected static final String multipleAttachmentsMessage = 
		"Please find attached a rejection report.\n" + 
		" \n" + 
		"Regards,\n" + 
		" \n" + 
		"Automated Service Responder\n" + 
		" \n" + 
		"\n" + 
		"\n" + 
		"begin 600 testuu1.zip\n" + 
		"M4$L#!!0`\"``(`%M\\2C,````````````````)``0`345402U)3D8O_LH```,`\n" + 
		"M4$L'\"``````\"`````````%!+`P04``@`\"`!;?$HS````````````````%```\n" + 
		"M`$U%5$$M24Y&+TU!3DE&15-4+DU&\\TW,RTQ++2[1#4LM*L[,S[-2,-0SX.5R\n" + 
		"M+DI-+$E-T76J!`F8Z!G%&Y@K:`27YBGX9B87Y1=7%I>DYA8K>.8EZVGR<O%R\n" + 
		"M`0!02P<(:CN:J4<```!'````4$L#!`H``````#=\\2C,````````````````%\n" + 
		"M````9&ER,2]02P,$\"@``````0'Q*,P````````````````H```!D:7(Q+V1I\n" + 
		"M<C(O4$L#!!0`\"``(`$A\\2C,````````````````3````9&ER,2]D:7(R+V9I\n" + 
		"M;&4Q+G1X=,M(S<G)YU+@`@!02P<(=_W5APH````(````4$L#!!0`\"``(`$U\\\n" + 
		"M2C,````````````````3````9&ER,2]D:7(R+V9I;&4R+G1X=\"O/+\\I)X5+@\n" + 
		"M`@!02P<(5&7C:`H````(````4$L!`A0`%``(``@`6WQ*,P`````\"````````\n" + 
		"M``D`!````````````````````$U%5$$M24Y&+_[*``!02P$\"%``4``@`\"`!;\n" + 
		"M?$HS:CN:J4<```!'````%``````````````````]````345402U)3D8O34%.\n" + 
		"M249%4U0N34902P$\"\"@`*```````W?$HS````````````````!0``````````\n" + 
		"M``````#&````9&ER,2]02P$\"\"@`*``````!`?$HS````````````````\"@``\n" + 
		"M``````````````#I````9&ER,2]D:7(R+U!+`0(4`!0`\"``(`$A\\2C-W_=6'\n" + 
		"M\"@````@````3`````````````````!$!``!D:7(Q+V1I<C(O9FEL93$N='AT\n" + 
		"M4$L!`A0`%``(``@`37Q*,U1EXV@*````\"````!,`````````````````7`$`\n" + 
		"J`&1I<C$O9&ER,B]F:6QE,BYT>'102P4&``````8`!@!J`0``IP$`````\n" + 
		"`\n" + 
		"end\n" + 
		"-----\n" + 
		"begin 600 testuu2.zip\n" + 
		"M4$L#!!0`\"``(`%M\\2C,````````````````)``0`345402U)3D8O_LH```,`\n" + 
		"M4$L'\"``````\"`````````%!+`P04``@`\"`!;?$HS````````````````%```\n" + 
		"M`$U%5$$M24Y&+TU!3DE&15-4+DU&\\TW,RTQ++2[1#4LM*L[,S[-2,-0SX.5R\n" + 
		"M+DI-+$E-T76J!`F8Z!G%&Y@K:`27YBGX9B87Y1=7%I>DYA8K>.8EZVGR<O%R\n" + 
		"M`0!02P<(:CN:J4<```!'````4$L#!`H``````#=\\2C,````````````````%\n" + 
		"M````9&ER,2]02P,$\"@``````0'Q*,P````````````````H```!D:7(Q+V1I\n" + 
		"M<C(O4$L#!!0`\"``(`$A\\2C,````````````````3````9&ER,2]D:7(R+V9I\n" + 
		"M;&4Q+G1X=,M(S<G)YU+@`@!02P<(=_W5APH````(````4$L#!!0`\"``(`$U\\\n" + 
		"M2C,````````````````3````9&ER,2]D:7(R+V9I;&4R+G1X=\"O/+\\I)X5+@\n" + 
		"M`@!02P<(5&7C:`H````(````4$L!`A0`%``(``@`6WQ*,P`````\"````````\n" + 
		"M``D`!````````````````````$U%5$$M24Y&+_[*``!02P$\"%``4``@`\"`!;\n" + 
		"M?$HS:CN:J4<```!'````%``````````````````]````345402U)3D8O34%.\n" + 
		"M249%4U0N34902P$\"\"@`*```````W?$HS````````````````!0``````````\n" + 
		"M``````#&````9&ER,2]02P$\"\"@`*``````!`?$HS````````````````\"@``\n" + 
		"M``````````````#I````9&ER,2]D:7(R+U!+`0(4`!0`\"``(`$A\\2C-W_=6'\n" + 
		"M\"@````@````3`````````````````!$!``!D:7(Q+V1I<C(O9FEL93$N='AT\n" + 
		"M4$L!`A0`%``(``@`37Q*,U1EXV@*````\"````!,`````````````````7`$`\n" + 
		"J`&1I<C$O9&ER,B]F:6QE,BYT>'102P4&``````8`!@!J`0``IP$`````\n" + 
		"`\n" + 
		"end\n" + 
		"\n" + 
		"@\n";
	
	/**
	 * Spelled-out form of the unended input used in
	 * testParsingPlainMessageWithSingleUnendedUUEncodedAttachment: the head followed by the block
	 * with no end line.
	 */
	private static final String singleAttachmentMessageWithoutEnd = 
		"Please find attached a rejection report.\n" + 
		" \n" + 
		"Regards,\n" + 
		" \n" + 
		"Automated Service Responder\n" + 
		" \n" + 
		"\n" + 
		"\n" + 
		"begin 600 testuu.zip\n" + 
		"M4$L#!!0`\"``(`%M\\2C,````````````````)``0`345402U)3D8O_LH```,`\n" + 
		"M4$L'\"``````\"`````````%!+`P04``@`\"`!;?$HS````````````````%```\n" + 
		"M`$U%5$$M24Y&+TU!3DE&15-4+DU&\\TW,RTQ++2[1#4LM*L[,S[-2,-0SX.5R\n" + 
		"M+DI-+$E-T76J!`F8Z!G%&Y@K:`27YBGX9B87Y1=7%I>DYA8K>.8EZVGR<O%R\n" + 
		"M`0!02P<(:CN:J4<```!'````4$L#!`H``````#=\\2C,````````````````%\n" + 
		"M````9&ER,2]02P,$\"@``````0'Q*,P````````````````H```!D:7(Q+V1I\n" + 
		"M<C(O4$L#!!0`\"``(`$A\\2C,````````````````3````9&ER,2]D:7(R+V9I\n" + 
		"M;&4Q+G1X=,M(S<G)YU+@`@!02P<(=_W5APH````(````4$L#!!0`\"``(`$U\\\n" + 
		"M2C,````````````````3````9&ER,2]D:7(R+V9I;&4R+G1X=\"O/+\\I)X5+@\n" + 
		"M`@!02P<(5&7C:`H````(````4$L!`A0`%``(``@`6WQ*,P`````\"````````\n" + 
		"M``D`!````````````````````$U%5$$M24Y&+_[*``!02P$\"%``4``@`\"`!;\n" + 
		"M?$HS:CN:J4<```!'````%``````````````````]````345402U)3D8O34%.\n" + 
		"M249%4U0N34902P$\"\"@`*```````W?$HS````````````````!0``````````\n" + 
		"M``````#&````9&ER,2]02P$\"\"@`*``````!`?$HS````````````````\"@``\n" + 
		"M``````````````#I````9&ER,2]D:7(R+U!+`0(4`!0`\"``(`$A\\2C-W_=6'\n" + 
		"M\"@````@````3`````````````````!$!``!D:7(Q+V1I<C(O9FEL93$N='AT\n" + 
		"M4$L!`A0`%``(``@`37Q*,U1EXV@*````\"````!,`````````````````7`$`\n" + 
		"J`&1I<C$O9&ER,B]F:6QE,BYT>'102P4&``````8`!@!J`0``IP$`````\n" + 
		"`\n";
	
	
	/**
	 * Spelled-out form of the invalid-data message: the head, then a block holding the cut-short
	 * line, then the end line and the tail.
	 */
	private static final String singleInvalidAttachmentMessage = 
		"Please find attached a rejection report.\n" + 
		" \n" + 
		"Regards,\n" + 
		" \n" + 
		"Automated Service Responder\n" + 
		" \n" + 
		"\n" + 
		"\n" + 
		"begin 600 testuu.zip\n" + 
		"M4$L#!!0`\"``(`%M\\2C,````\n" + 
		"end\n" + 
		"\n" + 
		"@\n";
	
	/**
	 * Expected body for the invalid-data message. The notice line stands where the block was, and
	 * the blank line and "@" after it are kept.
	 */
	private static final String singleInvalidAttachmentMessageResult = 
		"Please find attached a rejection report.\n" + 
		" \n" + 
		"Regards,\n" + 
		" \n" + 
		"Automated Service Responder\n" + 
		" \n" + 
		"\n" + 
		"\n" + 
		"UUEncoded attachment 'testuu.zip' failed to parse.\n" + 
		"\n" + 
		"@\n";
	
	/**
	 * Spelled-out form of the message whose last characters are "end", with no trailing newline.
	 */
	private static final String singleAttachmentMessageWithoutNewlineAfterEnd = 
		"Please find attached a rejection report.\n" + 
		" \n" + 
		"Regards,\n" + 
		" \n" + 
		"Automated Service Responder\n" + 
		" \n" + 
		"\n" + 
		"\n" + 
		"begin 600 testuu.zip\n" + 
		"M4$L#!!0`\"``(`%M\\2C,````````````````)``0`345402U)3D8O_LH```,`\n" + 
		"M4$L'\"``````\"`````````%!+`P04``@`\"`!;?$HS````````````````%```\n" + 
		"M`$U%5$$M24Y&+TU!3DE&15-4+DU&\\TW,RTQ++2[1#4LM*L[,S[-2,-0SX.5R\n" + 
		"M+DI-+$E-T76J!`F8Z!G%&Y@K:`27YBGX9B87Y1=7%I>DYA8K>.8EZVGR<O%R\n" + 
		"M`0!02P<(:CN:J4<```!'````4$L#!`H``````#=\\2C,````````````````%\n" + 
		"M````9&ER,2]02P,$\"@``````0'Q*,P````````````````H```!D:7(Q+V1I\n" + 
		"M<C(O4$L#!!0`\"``(`$A\\2C,````````````````3````9&ER,2]D:7(R+V9I\n" + 
		"M;&4Q+G1X=,M(S<G)YU+@`@!02P<(=_W5APH````(````4$L#!!0`\"``(`$U\\\n" + 
		"M2C,````````````````3````9&ER,2]D:7(R+V9I;&4R+G1X=\"O/+\\I)X5+@\n" + 
		"M`@!02P<(5&7C:`H````(````4$L!`A0`%``(``@`6WQ*,P`````\"````````\n" + 
		"M``D`!````````````````````$U%5$$M24Y&+_[*``!02P$\"%``4``@`\"`!;\n" + 
		"M?$HS:CN:J4<```!'````%``````````````````]````345402U)3D8O34%.\n" + 
		"M249%4U0N34902P$\"\"@`*```````W?$HS````````````````!0``````````\n" + 
		"M``````#&````9&ER,2]02P$\"\"@`*``````!`?$HS````````````````\"@``\n" + 
		"M``````````````#I````9&ER,2]D:7(R+U!+`0(4`!0`\"``(`$A\\2C-W_=6'\n" + 
		"M\"@````@````3`````````````````!$!``!D:7(Q+V1I<C(O9FEL93$N='AT\n" + 
		"M4$L!`A0`%``(``@`37Q*,U1EXV@*````\"````!,`````````````````7`$`\n" + 
		"J`&1I<C$O9&ER,B]F:6QE,BYT>'102P4&``````8`!@!J`0``IP$`````\n" + 
		"`\n" + 
		"end";
	
	/**
	 * Expected body for that message: only the head is left, because the block reached the end of
	 * the text.
	 */
	private static final String singleAttachmentMessageWithoutNewlineAfterEndResult = 
		"Please find attached a rejection report.\n" + 
		" \n" + 
		"Regards,\n" + 
		" \n" + 
		"Automated Service Responder\n" + 
		" \n" + 
		"\n" + 
		"\n";
	
	/**
	 * Created by MockitoAnnotations in setUp. It stays null until setUp has run, and each test
	 * passes it to its parser with setLog.
	 */
	@Mock private ILog mockLog;

	@Override
	public void setUp() throws Exception {
		// JUnit 3 calls setUp before every test method, so each test gets a freshly initialized
		// mock.
		MockitoAnnotations.initMocks(this);
	}
	
	/**
	 * Builds a MimeMessage on the shared default Session, with one To recipient, one From address
	 * and the subject. setText stores the content as plain text, so the parser sees it as the
	 * message body.
	 */
	private Message createNewMessage(String from, String recipient, String subject, String content) throws Exception {
		Session session = Session.getDefaultInstance(new Properties());
		Message message = new MimeMessage(session);
		message.addRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
		message.addFrom(new Address[]{new InternetAddress(from)});
		message.setSubject(subject);
		message.setText(content);
		return message;
	}
}
