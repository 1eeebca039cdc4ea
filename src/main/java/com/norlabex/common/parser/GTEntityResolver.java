package com.norlabex.common.parser;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class GTEntityResolver implements EntityResolver {
	private InputSource inputSource;
	
	public GTEntityResolver(String dtdString) {
		String s = "";
		s = dtdString;
		StringReader theDTDtext = new StringReader(s);
		inputSource = new InputSource(theDTDtext);
	}
	
	public synchronized InputSource resolveEntity(String publicId, String systemId) {
		return inputSource;
	}	
}
