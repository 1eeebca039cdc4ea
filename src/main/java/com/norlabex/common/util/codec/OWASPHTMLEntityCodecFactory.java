package com.norlabex.common.util.codec;

/**
 * Factory class for the OWASP HTML entity codec. Instances are created while
 * holding the codec class lock.
 */
public class OWASPHTMLEntityCodecFactory {
	
	public static org.owasp.esapi.codecs.HTMLEntityCodec getInstance()
	{
		// A new codec is created on every call; the lock covers only its construction.
		synchronized (org.owasp.esapi.codecs.HTMLEntityCodec.class)
		{
			org.owasp.esapi.codecs.HTMLEntityCodec codec=new org.owasp.esapi.codecs.HTMLEntityCodec();
			return codec;
		}
	}

}
