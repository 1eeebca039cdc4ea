/*
 * Reads an XML translation properties document from a URL and turns its root element into
 * TranslationProviders, using a Converter backed by the shared ClassFinder instance. I/O failures,
 * parser setup failures and parse failures are wrapped in TranslationPropertiesReaderException,
 * and a null parse result raises one too. Once the stream has been opened, it is closed on every
 * path.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.util.XML;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utility class to read the translation providers from a specified translation properties file.
 *
 */
public class TranslationPropertiesReader
{
   /**
    * @param translationPropertiesURL the URL of the translation properties file to load
    * @return TranslationProviders object loaded from the properties file
    * @throws TranslationPropertiesReaderException
    * 
    */
   public static TranslationProviders load(URL translationPropertiesURL) throws TranslationPropertiesReaderException
   {
      
      InputStream inputStream = null;
      InputSource inputSource;
      Document parsedDoc;
      try
      {
         // A null URL fails here with a NullPointerException, which is not wrapped.
         inputStream = new BufferedInputStream(translationPropertiesURL.openStream());
         inputSource = new InputSource(inputStream);
         parsedDoc = XML.parse(inputSource);
         if (parsedDoc == null)
         {
            // Thrown inside the try, so it passes the catch clauses, but the finally block still
            // closes the stream.
            throw new TranslationPropertiesReaderException("Parsing exception : parsed document was null");
         }
         Element docElement = parsedDoc.getDocumentElement();
         
         Converter converter = new Converter(ClassFinder.getInstance());
         return new TranslationProviders(docElement, converter);         
      }
      catch(IOException e)
      {
         throw new TranslationPropertiesReaderException(e);
      }
      catch(ParserConfigurationException e)
      {
         throw new TranslationPropertiesReaderException(e);
      }
      catch(SAXException e)
      {
         throw new TranslationPropertiesReaderException(e);
      }
      finally
      {
         // The stream is null only when openStream itself failed.
         if (inputStream != null)
         {
            try
            {
               inputStream.close();
            }
            catch(IOException e)
            {
               // Thrown from finally, this replaces whatever the try block returned or threw.
               throw new TranslationPropertiesReaderException(e);
            }
         }
      }
   }
}
