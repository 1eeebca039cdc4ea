package com.norlabex.common.parser;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class GTEntityResolver implements EntityResolver {
	private InputSource inputSource;
	private String dtdText;
	
	public GTEntityResolver(String dtdString) {
		String s = "";
		s = dtdString;
		dtdText = s;
		StringReader theDTDtext = new StringReader(s);
		inputSource = new InputSource(theDTDtext);
	}
	
	public synchronized InputSource resolveEntity(String publicId, String systemId) {
		inputSource = new InputSource(new StringReader(dtdText));
		return inputSource;
	}	
}
