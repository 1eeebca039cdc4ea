package com.norlabex.common.client.soap;

import com.norlabex.common.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;

import junit.framework.TestCase;

public class SoapReaderTest extends TestCase {

	/**
	 * As the main does with a SOAP file and an output file: the Base64 element is saved decoded.
	 */
	public void testSavesBase64ElementToFile() throws Exception {
		String text = new String(IOUtils.readEntireStream(getClass().getResourceAsStream("base64.xml")));
		File out = File.createTempFile("soap", ".bin");
		out.deleteOnExit();
		new SoapReader(text).saveByteElement("Message.methodOne.paramOne", out.getPath());
		FileInputStream in = new FileInputStream(out);
		assertEquals("Hello, SOAP bytes\n", new String(IOUtils.readEntireStream(in)));
		in.close();
	}

	/**
	 * Text the writer escapes comes back unchanged from the reader.
	 */
	public void testReadsWhatWriterWrote() throws Exception {
		SoapWriter writer = new SoapWriter("Message");
		writer.addElement("<A & B>\t", "Message.methodOne.paramOne[0]");
		SoapReader reader = new SoapReader(writer.writeDocument());
		assertEquals("<A & B>\t", reader.getElement("Message.methodOne.paramOne[0]"));
	}

	/**
	 * An indented document whose list items refer to their records reads back the records' fields.
	 */
	public void testReadsRecordListOfIndentedDocument() throws Exception {
		String text = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
				+ " <SOAP-ENV:Body>\n  <GTObject>\n   <Message>\n    <listOne>\n     <recOne href=\"#id1\"/>\n"
				+ "    </listOne>\n   </Message>\n   <recOne id=\"id1\">\n    <Name>Pi</Name>\n   </recOne>\n"
				+ "  </GTObject>\n </SOAP-ENV:Body>\n</SOAP-ENV:Envelope>";
		StringRecord record = new SoapReader(text).getRecordList("listOne", "Message").recordAt(0);
		assertEquals(1, record.getNumFields());
		assertEquals("Pi", record.fieldAt(0).getValue());
	}
}
