package com.norlabex.common.client.soap;

import junit.framework.TestCase;

public class SoapWriterTest extends TestCase {

	/**
	 * As the main does: one document is embedded in another, whose element points to its root.
	 */
	public void testEmbedsDocument() {
		SoapWriter soap = new SoapWriter("Message");
		StringRecord record = new StringRecord("recOne");
		record.addField("Name", "Pi");
		soap.addRecord(record, "Message.methodOne");
		SoapWriter soap2 = new SoapWriter("Envelope");
		soap2.addElement(soap.getDocument(), "Envelope.Content");
		String xml = soap2.writeDocument();
		assertTrue(xml, xml.indexOf("<Content href=\"#id2\"></Content>") > 0);
		assertTrue(xml, xml.indexOf("<Message id=\"id2\"><methodOne><recOne><Name>Pi</Name>") > 0);
	}

	/**
	 * As the main does: the embedded paramOne's href points at the copy of its value, so the reader
	 * finds the value and walks the paths.
	 */
	public void testEmbeddedReferencesPointAtTheirCopies() throws Exception {
		SoapWriter soap = new SoapWriter("Message");
		soap.addElement("Hello", "Message.methodOne.paramOne[0].data");
		SoapWriter soap2 = new SoapWriter("Envelope");
		soap2.addElement(soap.getDocument(), "Envelope.Content");
		SoapReader reader = new SoapReader(soap2.writeDocument());
		assertEquals("Hello", reader.getElement("Envelope.Content.methodOne.paramOne[0].data"));
		assertEquals("[Envelope.Content[0].methodOne.paramOne[0].data]", reader.getElementPaths().toString());
	}

	/**
	 * A node copied by name into a named element is written out with its content.
	 */
	public void testCopiesNamedNodeIntoElement() throws Exception {
		SoapWriter soap = new SoapWriter("Message");
		StringRecord record = new StringRecord("recOne");
		record.addField("Name", "Pi");
		soap.addRecord(record, "Message.methodOne");
		SoapWriter soap2 = new SoapWriter("Envelope");
		soap2.addElement(soap.getDocument(), "recOne", "Envelope.Content");
		assertEquals("Pi", new SoapReader(soap2.writeDocument()).getElement("Envelope.Content.recOne.Name"));
	}
}
