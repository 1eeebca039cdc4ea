/*
 * Builds a RuleLibraryDescriptor from descriptor XML. The source is parsed to a DOM, and the root
 * element is handed to a shared Converter that creates the object. A parse failure, or a converted
 * object of some other type, yields null instead of an exception.
 */
package com.norlabex.common.bizrules.util;

import com.norlabex.common.bpd.base.ClassFinder;
import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.RuleLibraryDescriptor;
import com.norlabex.common.util.XML;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DescriptorReader 
{
	
	/**
	 * Created once when the class loads and shared by every call to parseDescriptor.
	 */
	private static Converter converter = new Converter(ClassFinder.getInstance());
	
	
	public static RuleLibraryDescriptor parseDescriptor ( InputSource source)
	{
		Document document=null;
		try 
		{
			document = XML.parse(source);
		} 
		catch (ParserConfigurationException e) 
		{
			e.printStackTrace(); 
		} 
		catch (SAXException e) 
		{
			e.printStackTrace();
		}
		catch ( IOException e) 
		{
			// Only I/O errors are logged. Configuration and SAX errors just print a stack trace,
			// and every one of these paths leaves document null.
			ShipsLog.out.asError ( "Rule Library Descriptor Not Found: " + source);
		}
		
		if (document == null)
		{
			return null;
		}
		
		Node root = document.getDocumentElement();
		Object obj = null;
		// The root element's tag name is passed along with the element itself.
		obj = converter.elementToObject(root.getNodeName(), root);
        
		RuleLibraryDescriptor retval = null;
		if (obj instanceof RuleLibraryDescriptor)
		{
			retval = (RuleLibraryDescriptor)obj;
		}

		return retval;
	}
}
