package com.norlabex.common.parser;

import com.norlabex.common.repository.RepositoryEncoding;
import com.norlabex.common.util.XML;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Unparses a DOM into XML text.
 */
public final class Unparser {

	private static Unparser instance = new Unparser();
	private static IUnparserIndenter formattingIndenter = new FormattingIndenter();
	private static IUnparserIndenter nonFormattingIndenter = new NonFormattingIndenter();
	
	/**
	 * Private 'no arg' constructor.
	 */
	private Unparser() {
	}

	/**
	 * @return The shared Unparser instance.
	 */
	public static Unparser getInstance(){
		return instance;
	}
	
	/**
	 * Unparse a DOM by recursively walking all node contained in the document and add the
	 * text of each node to the given buffer which holds the unparsed result.
	 * @param node A DOM.
	 * @return The DOM as a StringBuffer that has been unparsed.
	 */
	public StringBuffer unparse(Node node) {
		return unparse(node, true);
	}
	
	/**
	 * Unparse a DOM by recursively walking all node contained in the document and add the
	 * text of each node to the given buffer which holds the unparsed result.
	 * @param node A DOM.
	 * @param includeDocType If true, then Document Type will be unparsed into XML.
	 * @return The DOM as a StringBuffer that has been unparsed.
	 */
	public StringBuffer unparse(Node node, boolean includeDocType) {
		return unparse(node, includeDocType, true);
	}
	
	/**
	 * Unparse a DOM by recursively walking all node contained in the document and add the
	 * text of each node to the given buffer which holds the unparsed result.
	 * @param node A DOM.
	 * @param includeDocType If true, then Document Type will be unparsed into XML.
	 * @param format If true, then the output will use nice formatting
	 * (newlines, space indentation), else all text will be on one line.
	 * @return The DOM as a StringBuffer that has been unparsed.
	 */
	public StringBuffer unparse(Node node, boolean includeDocType, boolean format) {
		if (node == null) {
			System.err.println("UNPARSER: *** The given DOM was null ***");
			return null;
		}
		if(!RepositoryEncoding.isRepositoryUTF8Enabled()){
			StringWriter stringWriter = new StringWriter();
			unparse(node, includeDocType, format, stringWriter);
			return stringWriter.getBuffer();
		}
		else{
			try{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				OutputStreamWriter writer = new OutputStreamWriter(baos, "UTF-8");
				unparse(node, includeDocType, format, writer);
				writer.close();
				String content = new String(baos.toByteArray(), "UTF-8");
				return new StringBuffer(content);
			}
			catch(UnsupportedEncodingException e){
				System.err.println("UnsupportedEncoding, cannot unparse xml fragment: " + e.getMessage());
				e.printStackTrace(System.err);
			}
			catch(IOException e){
				System.err.println("IOException, cannot unparse xml fragment: " + e.getMessage());
				e.printStackTrace(System.err);
			}
		}
		return null;
	}
	
	/**
	 * Unparse a DOM by recursively walking all node contained in the document and add the
	 * text of each node to the given writer.
	 * @param node A DOM.
	 * @param includeDocType If true, then Document Type will be unparsed into XML.
	 * @param format If true, then the output will use nice formatting
	 * (newlines, space indentation), else all text will be on one line.
	 * @param writer Writer to write the output.
	 */
	public void unparse(Node node, boolean includeDocType, boolean format, Writer writer) {
		if (node == null) {
			System.err.println("UNPARSER: *** The given DOM was null ***");
			return;
		}
		IUnparserIndenter indenter = (format) ? formattingIndenter : nonFormattingIndenter;
		doUnparse(node, 0 /* level */,false, includeDocType, new PrintWriter(writer), indenter);
	}
	
	private void doUnparse(Node node, int indentationLevel, boolean verbose, boolean includeDocTypeElement, PrintWriter unparsedText, IUnparserIndenter indenter) {

		if (node == null)
			return;

		int type = node.getNodeType();

		switch (type) {
			// Document node
			case Node.DOCUMENT_NODE: 
				if (verbose) System.out.println("<document>");
				unparsedText.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
				indenter.newline(unparsedText);
				if (verbose) System.out.println("Children of Document element:");
				NodeList list = node.getChildNodes();
				String docTag = "";
				for (int    i = 0; i < list.getLength(); i++) {
					if (verbose) System.out.println("Item: " + i + " = [" + list.item(i).getNodeName() + "]");
					if (!list.item(i).getNodeName().startsWith("#")) {
						docTag = list.item(i).getNodeName();
						break;
					}
				}
				if (includeDocTypeElement) {
					unparsedText.append("<!DOCTYPE " + docTag + " [] >");
					indenter.newline(unparsedText);
				}
				doUnparse(((Document)node).getDocumentElement(), 0, verbose, includeDocTypeElement, unparsedText, indenter);
				break;

			// Element node
			case Node.ELEMENT_NODE: 

				indentationLevel++;
				indenter.indent(indentationLevel, unparsedText);
				unparsedText.append("<");
				unparsedText.append(node.getNodeName());
				Attr attrs[] = sortAttributes(node.getAttributes());
				for (int i = 0; i < attrs.length; i++) {
					Attr attr = attrs[i];
					indenter.newline(unparsedText);
					indenter.indent(indentationLevel, unparsedText);
					indenter.indentAttribute(unparsedText);
					unparsedText.append(attr.getNodeName());
					unparsedText.append("=\"");
					unparsedText.append(XML.escapeCtrlChars(attr.getNodeValue()));
					unparsedText.append("\"");
				}
				NodeList children = node.getChildNodes();
				int len = children.getLength();
				if (len > 0) {
					unparsedText.append(">");
					indenter.newline(unparsedText);
					String lastNodeName = null;
					for (int i = 0; i < len; i++) {
						lastNodeName = node.getNodeName();
						doUnparse(children.item(i), indentationLevel, verbose, includeDocTypeElement, unparsedText, indenter);
					}
					indenter.indent(indentationLevel, unparsedText);
					unparsedText.append("</");
					unparsedText.append(lastNodeName);
					unparsedText.append(">");
				}
				else {
					unparsedText.append(" />");
				}
				indenter.newline(unparsedText);
				break;

			// Processing instruction (of type <?xxx > )
			case Node.PROCESSING_INSTRUCTION_NODE: 
				unparsedText.append("<?");
				unparsedText.append(node.getNodeName());
				String data = node.getNodeValue();
				if (data != null && data.length() > 0) {
					unparsedText.append("  ");
					unparsedText.append(data);
				}
				unparsedText.append("?>");
				indenter.newline(unparsedText);
				break;

			// Comment node
			case Node.COMMENT_NODE: 
				String v = node.getNodeValue().trim();
				if (v.length() > 0) {
					unparsedText.append("<!-- ");
					unparsedText.append(XML.escapeCtrlChars(v));
					unparsedText.append(" -->");
					indenter.newline(unparsedText);
				}
				break;

			// CDATA 
			case Node.CDATA_SECTION_NODE:
				unparsedText.append("<![CDATA[");
				unparsedText.append(node.getNodeValue());
				unparsedText.append("]]>");
				indenter.newline(unparsedText);
				break;

			// Entity reference: unparse its children in place
			case Node.ENTITY_REFERENCE_NODE:
				
				NodeList childList = node.getChildNodes();
				if(childList != null) {									
					int length = childList.getLength();
					for(int i=0; i<length; i++) {
						doUnparse(childList.item(i), indentationLevel, verbose, includeDocTypeElement, unparsedText, indenter);
					}
					
				}				
				break;
				
			// Plain text node
			case Node.TEXT_NODE: 
				String t = node.getNodeValue();
				t = t.trim();
				if (t.length() > 0) {
					indentationLevel++;
					indenter.indent(indentationLevel, unparsedText);
					unparsedText.append(XML.escapeCtrlChars(t));
					indenter.newline(unparsedText);
				}
				break;
			  
			default :
				break;
		}
	}
	
	private static Attr[] sortAttributes(NamedNodeMap attrs) {

		int len = (attrs != null) ? attrs.getLength() : 0;
		Attr array[] = new Attr[len];
		for (int i = 0; i < len; i++) {
			array[i] = (Attr)attrs.item(i);
		}
		for (int i = 0; i < len - 1; i++) {
			String name = array[i].getNodeName();
			int index = i;
			for (int j = i + 1; j < len; j++) {
				String curName = array[j].getNodeName();
				if (curName.compareTo(name) < 0) {
					name = curName;
					index = j;
				}
			}
			if (index != i) {
				Attr temp = array[i];
				array[i] = array[index];
				array[index] = temp;
			}
		}
		return (array);
	}
	
	/**
	 * Provides the function of indenting where appropriate, depending on
	 * whether we want pretty indentation or not.
	 *
	 */
	private interface IUnparserIndenter {
		void indent(int ind, PrintWriter printWriter);
		void newline(PrintWriter printWriter);
		void indentAttribute(PrintWriter printWriter);
	}
	
	/**
	 * This indenter adds no newlines or indentation, only a single space before attributes.
	 *
	 */
	private static class NonFormattingIndenter implements IUnparserIndenter {
		private static final String SPACES_FOR_ATTRIBUTE = " ";
		
		public NonFormattingIndenter() {
		}
		public void indent(int ind, PrintWriter printWriter) {
		}

		public void newline(PrintWriter printWriter) {
		}
		
		public void indentAttribute(PrintWriter printWriter) {
		    printWriter.append(SPACES_FOR_ATTRIBUTE);
		}
	}
	
	/**
	 * This indenter does pretty formatting.
	 *
	 */
	private static class FormattingIndenter implements IUnparserIndenter {
		private static final String SPACES_FOR_ELEMENT = "  ";
		private static final String SPACES_FOR_ATTRIBUTE = "    ";
		
		public FormattingIndenter() {
		}
		
		public void indent(int ind, PrintWriter printWriter) {
			for (int i = 0; i < ind; i++) {
			    printWriter.append(SPACES_FOR_ELEMENT);
			}
		}

		public void newline(PrintWriter printWriter) {
		    printWriter.append('\n');
		}
		public void indentAttribute(PrintWriter printWriter) {
			printWriter.append(SPACES_FOR_ATTRIBUTE);
		}
	}
}
