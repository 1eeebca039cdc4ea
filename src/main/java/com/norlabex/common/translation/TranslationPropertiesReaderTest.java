/*
 * Tests TranslationPropertiesReader.load against an unreadable URL, a malformed XML resource and a
 * valid resource on the classpath. setUp swaps System.err for a discarding stream so error output
 * written during loading is hidden, and tearDown puts the original stream back.
 */
package com.norlabex.common.translation;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;

import junit.framework.TestCase;

/** 
 * Test for TranslationPropertiesReader
 * 
 */
public class TranslationPropertiesReaderTest extends TestCase
{
   private static final String BASE_PATH =
      "com/norlabex/common/translation/testResources/";
   private PrintStream errOutputStream;
   
   public void setUp() 
   {
      errOutputStream = System.err;
      System.setErr(new PrintStream(new ByteArrayOutputStream()));
   }
   
   public void testLoadNonExistantFileThrowsException() throws Exception
   {
      // A syntactically valid file URL, so the URL constructor succeeds and the failure comes from
      // opening the stream inside load.
      String noFile = "file:will fail";
      try
      {
         TranslationPropertiesReader.load(new URL(noFile));
         fail();
      }
      catch (TranslationPropertiesReaderException err)
      {
         // expected
      }
   }
   
   public void testLoadFileWithInvalidXMLThrowsException() throws Exception
   {
      // If this resource is missing, getSystemResource returns null and load throws a
      // NullPointerException rather than the expected exception.
      URL invalidXMLURL = 
         ClassLoader.getSystemResource(BASE_PATH + "invalidTranslationProperties.xml");
      try
      {
         TranslationPropertiesReader.load(invalidXMLURL);
         fail();
      }
      catch (TranslationPropertiesReaderException err)
      {
         // expected
      }
   }

   public void testReturnsValidTranslationProvidersObject() throws Exception
   {
      TranslationProviders translationProviders;
      TranslationProvider [] providers;
      TranslationProvider provider;
      Argument arg;
      URL url = 
         ClassLoader.getSystemResource(BASE_PATH + "testTranslationProperties.xml");
      translationProviders = TranslationPropertiesReader.load(url);
      assertNotNull(translationProviders);
      providers = translationProviders.getTranslationProviders();
      // The expected values come from testTranslationProperties.xml, which must define three
      // providers, the first with one argument as asserted below.
      assertEquals(3, providers.length);
      
      provider = providers[0];
      assertEquals("my.class.name",provider.getClassname());
      assertEquals("namespace1", provider.getNamespace());
      assertEquals(1,provider.getNumberArguments());
      arg = provider.getArgument(0);
      assertEquals("arg1", arg.getName());
      assertEquals("value1", arg.getValue());
      
   }
   
   public void tearDown()
   {
      System.setErr(errOutputStream);
   }
}
