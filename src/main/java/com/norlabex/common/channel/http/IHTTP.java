/*
 * Shared string constants for HTTP: method names, protocol version strings, header names, one
 * status code and MIME types keyed by file extension. Several extension constants share one value,
 * for example DOC_JPEG, DOC_JPG and DOC_JPE, so a content type compared against them cannot tell
 * which extension it came from. Code that matches against header names here needs to allow for
 * case, since HTTP header names are case-insensitive.
 */
package com.norlabex.common.channel.http;

public interface IHTTP {
  public static final String HTTP = "HTTP";
  public static final String GET = "GET";
  public static final String POST = "POST";
  /**
   * HTPP11 and HTPP10 hold the version text as it appears on a request or status line.
   */
  public static final String HTPP11 = "HTTP/1.1";
  public static final String HTPP10 = "HTTP/1.0";
  public static final String ACCEPT = "Accept";
  public static final String ACCEPT_LANGUAGE = "Accept-Language";
  public static final String ACCEPT_ENCODING = "Accept-Encoding";
  public static final String CONTENT_ENCODING = "Content-Encoding";
  public static final String CONTENT_LANGUAGE = "Content-Language";
  public static final String CONTENT_LENGTH = "Content-Length";
  /**
   * Differs from CONTENT_LENGTH only in the case of one letter; a plain equals test treats the two
   * as different names, so a lookup that must find either has to check both.
   */
  public static final String NETSCAPE47_CONTENT_LENGTH = "Content-length";
  public static final String DATE = "Date";
  public static final String SERVER = "Server";
  public static final String USER_AGENT = "User-Agent";
  public static final String EXPIRES = "Expires";
  public static final String CONTENT_TYPE = "Content-Type";
  public static final String HOST = "Host";
  public static final String CACHE_CONTROL = "Cache-Control";
  public static final String PRAGMA = "Pragma";
  /**
   * HTTP compares header names without regard to case, so a header sent as SOAPAction is the same
   * header as this one.
   */
  public static final String SOAP_ACTION = "SoapAction";
  /**
   * The constant uses a different spelling, but the value is the standard Authorization header
   * name.
   */
  public static final String AUTHORISATION = "Authorization";
  public static final String CONNECTION = "Connection";
  public static final String CONTENT_DISPOSITION = "Content-Disposition";
  /**
   * WEB_CLIENT_TIME_TAKEN, EVENT_INTERACTION_ID and SERVER_TIME_TAKEN are not headers defined by
   * HTTP itself.
   */
  public static final String WEB_CLIENT_TIME_TAKEN = "WebClientTimeTaken";
  public static final String EVENT_INTERACTION_ID = "EventInteractionID";
  public static final String SERVER_TIME_TAKEN = "ServerTimeTaken";
  public static final String COOKIE = "Cookie";
  public static final String SET_COOKIE = "Set-Cookie";
  public static final String SET_COOKIE2 = "Set-Cookie2";
  /**
   * A string, for comparison with the status text rather than with a numeric code.
   */
  public static final String STATUS_200 = "200";
  /**
   * Wildcard that matches any media type; AcceptHeaderParser returns the same value when the
   * header is null.
   */
  public static final String DOC_ALL = "*/*";
  public static final String DOC_DOC = "application/msword";
  public static final String DOC_WPD = "application/wordperfect5.1";
  public static final String DOC_BIN = "application/octet-stream";
  public static final String DOC_PDF = "application/pdf";
  /**
   * DOC_AI, DOC_EPS and DOC_PS share one type.
   */
  public static final String DOC_AI = "application/postscript";
  public static final String DOC_EPS = "application/postscript";
  public static final String DOC_PS = "application/postscript";
  public static final String DOC_RTF = "application/rtf";
  public static final String DOC_GTAR = "application/x-gtar";
  public static final String DOC_TAR = "application/x-tar";
  public static final String DOC_TCL = "application/x-tcl";
  public static final String DOC_ZIP = "application/zip";
  /**
   * DOC_XML and DOC_DTD share text/xml.
   */
  public static final String DOC_XML = "text/xml";
  public static final String DOC_DTD = "text/xml";
  public static final String DOC_AU = "audio/basic";
  public static final String DOC_SND = "audio/basic";
  public static final String DOC_WAV = "audio/x-wav";
  public static final String DOC_GIF = "image/gif";
  public static final String DOC_JPEG = "image/jpeg";
  public static final String DOC_JPG = "image/jpeg";
  public static final String DOC_JPE = "image/jpeg";
  public static final String DOC_PNG = "image/png";
  public static final String DOC_TIFF = "image/tiff";
  public static final String DOC_TIF = "image/tiff";
  public static final String DOC_HTML = "text/html";
  public static final String DOC_HTM = "text/html";
  public static final String DOC_TXT = "text/plain";
  public static final String DOC_RTX = "text/richtext";
  public static final String DOC_MPG = "video/mpeg";
  public static final String DOC_MPEG = "video/mpeg";
  public static final String DOC_MPE = "video/mpeg";
  public static final String DOC_AVI = "video/x-msvideo";
  public static final String DOC_QT = "video/quicktime";
  public static final String DOC_MOV = "video/quicktime";
  /**
   * Same value as DOC_AVI.
   */
  public static final String DOC_QVI = "video/x-msvideo";
  public static final String DOC_MOVIE = "video/x-sgi-movie";
  /**
   * Multipart type in which each part replaces the one before, which lets a server push a stream
   * of updates over one response.
   */
  public static final String X_MIXED_REPLACED = "multipart/x-mixed-replace";
}
