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
}
