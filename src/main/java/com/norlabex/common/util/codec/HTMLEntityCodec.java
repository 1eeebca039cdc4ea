/*
 * Adapts the OWASP ESAPI HTML entity codec to this Codec type by forwarding each encode and decode
 * call to a wrapped instance set up in the constructor.
 */
package com.norlabex.common.util.codec;

import org.owasp.esapi.codecs.Codec;
import org.owasp.esapi.codecs.PushbackString;

public class HTMLEntityCodec extends Codec{
	
	org.owasp.esapi.codecs.HTMLEntityCodec wrappedCodec = null;

	
	public HTMLEntityCodec() {
		// The factory builds a new wrapped codec on each call, so instances share none.
		wrappedCodec= OWASPHTMLEntityCodecFactory.getInstance();
	}
	
	public String encode(char[] immune, String string) {
		return wrappedCodec.encode(immune, string);
	}

	public String decode(String encodedString) {
		return wrappedCodec.decode(encodedString);
	}

	public String encodeCharacter(char[] immune, Character encodedCharacter) {
		return wrappedCodec.encodeCharacter(immune, encodedCharacter);
	}

	public Character decodeCharacter(PushbackString character) {
		return wrappedCodec.decodeCharacter(character);
	}

}
