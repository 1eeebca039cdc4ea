package com.norlabex.common.parser;

public interface SOAP {
		public static final String SOAP__ADDRESS    = "soap:address";
		public static final String SOAP__BINDING    = "soap:binding";
		public static final String SOAP__OPERATION  = "soap:operation";
		public static final String SOAP__BODY       = "soap:body";
		public static final String SOAP__FAULT      = "soap:fault";
		public static final String SOAP__HEADER     = "soap:header";
		public static final String SOAP__HEADERFAULT= "soap:headerfault";

		public static final String ENCODING_STYLE   = "encodingStyle";
		public static final String NAMESPACE        = "namespace";
		public static final String SOAP_ACTION      = "soapAction";
		public static final String TRANSPORT        = "transport";
		public static final String USE              = "use";
		public static final String PARTS            = "parts";
		public static final String STYLE            = "style";

		public static final String SOAP_TRANSPORT_HTTP = 
			"http://schemas.xmlsoap.org/soap/http";

		public static final String RPC              = "rpc";
		public static final String DOCUMENT         = "document";
		public static final String ENCODED          = "encoded";
		public static final String LITERAL          = "literal";

		public static final String ENVELOPE_TAG     = "SOAP-ENV:Envelope";
		public static final String BODY_TAG         = "SOAP-ENV:Body";
		public static final String HEADER_TAG       = "SOAP-ENV:Header";
		public static final String FAULT_TAG        = "SOAP-ENV:Fault";
		public static final String FAULT_CODE_TAG   = "faultcode";
		public static final String FAULT_STRING_TAG = "faultstring";
		public static final String FAULT_DETAIL_TAG = "detail";
		public static final String FAULT_ACTOR_TAG  = "faultactor";
}
