/*
 * Exercises TranslationNamespaceLookup.initialise, which creates providers by reflection from
 * class names, and then checks lookUp and getAvailableNamespaces. Because the lookup builds the
 * provider instances itself, the nested test providers report back through static fields. Their
 * init sets initCalled or init2Called and checks the argument array it receives. setUp clears the
 * flags so one test cannot pass on another test's calls. The failure tests swap the shared kernel
 * logger for a jMock proxy that expects asError, then restore the original logger.
 */
package com.norlabex.common.translation;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class TranslationNamespaceLookupTest extends MockObjectTestCase
{
   /**
    * Static because a reflectively created provider has no reference to the test instance.
    */
   static boolean initCalled;
   static boolean init2Called;
   /**
    * Holds the array from provider.getArguments() taken before initialise; TestProvider.init
    * asserts it receives this exact instance.
    */
   static Argument[] args;
   
   protected void setUp() throws Exception
   {
      super.setUp();
      initCalled = false;
      init2Called = false;
   }
   
   public void testInitialise_singleProvider() throws Exception
   {
      TranslationNamespaceLookup lookup = new TranslationNamespaceLookup();
      TranslationProviders providers = new TranslationProviders();
      TranslationProvider provider = new TranslationProvider();
      providers.addTranslationProvider(provider);
      
      // Nested classes are named with "$" because Class.forName takes the binary class name.
      provider.setClassname("com.norlabex.common.translation.TranslationNamespaceLookupTest$TestProvider");
      provider.setNamespace("fake");
      Argument arg = new Argument();
      provider.addArgument(arg);
      args = provider.getArguments();
      lookup.initialise(providers);      
      ITranslationProvider initialisedProvider = lookup.lookUp("fake");
      assertNotNull(initialisedProvider);
      assertTrue(initialisedProvider instanceof TestProvider);
      // initCalled proves that init ran, not only that construction succeeded.
      assertTrue(initCalled);
      
      List<String> namespaces = lookup.getAvailableNamespaces();
      assertEquals(1, namespaces.size());
      assertTrue(namespaces.contains("fake"));
   }
   
   public void testInitialise_mutliProviders() throws Exception
   {
      TranslationNamespaceLookup lookup = new TranslationNamespaceLookup();
      
      TranslationProviders providers = new TranslationProviders();
      TranslationProvider provider = new TranslationProvider();
      TranslationProvider provider2 = new TranslationProvider();
      providers.addTranslationProvider(provider);
      providers.addTranslationProvider(provider2);
      
      provider.setClassname("com.norlabex.common.translation.TranslationNamespaceLookupTest$TestProvider");
      // provider2 gets no Argument, and TestProvider2.init asserts null, so getArguments is
      // expected to return null rather than an empty array when none were added.
      provider2.setClassname("com.norlabex.common.translation.TranslationNamespaceLookupTest$TestProvider2");
      provider.setNamespace("fake");
      provider2.setNamespace("fake2");
      Argument arg = new Argument();
      provider.addArgument(arg);
      args = provider.getArguments();
      lookup.initialise(providers);
      ITranslationProvider initialisedProvider = lookup.lookUp("fake");
      assertNotNull(initialisedProvider);
      assertTrue(initialisedProvider instanceof TestProvider);
      assertTrue(initCalled);
      
      initialisedProvider = lookup.lookUp("fake2");
      assertNotNull(initialisedProvider);
      assertTrue(initialisedProvider instanceof TestProvider2);
      assertTrue(init2Called);
      
      List<String> namespaces = lookup.getAvailableNamespaces();
      assertEquals(2, namespaces.size());
      assertTrue(namespaces.contains("fake"));
      assertTrue(namespaces.contains("fake2"));
   }
   
   public void testLookupInvalidNamespaceReturnsNull()
   {
      TranslationNamespaceLookup lookup = new TranslationNamespaceLookup();
      assertNull(lookup.lookUp("test"));
   }
   
   public void testInitialiseEmptyProviderList()
   {
      TranslationNamespaceLookup lookup = new TranslationNamespaceLookup();
      TranslationProviders providers = new TranslationProviders();
      
      lookup.initialise(providers);
      // With no providers the loop in initialise never runs, so every namespace stays unmapped.
      assertNull(lookup.lookUp("test"));
   }
   
   public void testClassNotFoundExceptionLogged() throws Exception
   {
      // "com.blah" names no class, so Class.forName throws ClassNotFoundException.
      testExceptionLogged("com.blah");
   }
   
   public void testInstantiationExceptionLogged() throws Exception
   {
      testExceptionLogged("com.norlabex.common.translation.TranslationNamespaceLookupTest$TestProvider3");
   }
   
   public void testIllegalAccessExceptionLogged() throws Exception
   {
      testExceptionLogged("com.norlabex.common.translation.TranslationNamespaceLookupTest$TestProvider4");
   }
   
   public void testClassCastExceptionLogged() throws Exception
   {
      // A class that does not implement ITranslationProvider fails the cast in initialise.
      testExceptionLogged("java.lang.Object");
   }
   
   private void testExceptionLogged(String className) throws Exception
   {
      // ShipsLog.kernel is a static shared by all code, so the original is saved here and restored
      // in finally even when an assertion fails.
      ILog oldLog = ShipsLog.kernel;
      try
      {
         Mock mockLog = mock(ILog.class);
         ShipsLog.kernel = (ILog) mockLog.proxy();
         
         // Each failure path in initialise calls asError twice, once with the message and once
         // with the exception, so at least one call is required.
         mockLog.expects(atLeastOnce()).method("asError");
         
         TranslationNamespaceLookup lookup = new TranslationNamespaceLookup();
         TranslationProviders providers = new TranslationProviders();
         TranslationProvider provider = new TranslationProvider();
         providers.addTranslationProvider(provider);
         provider.setClassname(className);
         provider.setNamespace("fake");
         
         lookup.initialise(providers);
         // A provider that fails to load is skipped, so its namespace must stay unmapped.
         assertNull(lookup.lookUp("fake"));
         
      }
      finally
      {
         ShipsLog.kernel = oldLog;
      }
      
   }
   
   /**
    * Abstract so that instantiating it fails with an InstantiationException.
    */
   abstract static class TestProvider3 implements ITranslationProvider
   {
   }
   
   /**
    * Private constructor so that instantiating it fails with an IllegalAccessException.
    */
   static class TestProvider4 extends BaseTestProvider
   {
      private TestProvider4() {}
   }
   
   /**
    * A do-nothing ITranslationProvider so that the test providers only override init. It is static
    * and keeps the implicit no-argument constructor that Class.newInstance needs; a non-static
    * inner class would require an enclosing instance.
    */
   static class BaseTestProvider implements ITranslationProvider
   {
      
      public IFormItemTranslation getFormItemTranslation(String key, String locale)
      {
         return null;
      }
      
      public IFormTranslation getFormTranslation(String key, String locale)
      {
         return null;
      }
      
      public IStringTranslation getStringTranslation(String key, String locale,
               Object[] optionalArgs)
      {
         return null;
      }

      public void prepare()
      {
      }

      public void init(Argument[] initArguments)
      {
      }

      public String addTranslation(ITranslationValue value)
      {
         return null;
      }

      public void commitChanges()
      {
      }

      public int getFormItemTranslationCount()
      {
         return 0;
      }

      public int getFormTranslationCount()
      {
         return 0;
      }

      public int getStringTranslationCount()
      {
         return 0;
      }

      public IFormItemTranslation getFormItemTranslation(String label, String hintText, String scriptText,
               String mnemonic, String errorMessage, String locale)
      {
         return null;
      }

      public IFormTranslation getFormTranslation(String formTitle, String shortTitle, String tabButtonHintText,
               String tabButtonMnemonic, String locale)
      {
         return null;
      }

      public IStringTranslation getStringTranslationEx(String message, String locale)
      {
         return null;
      }

      public Map<String, String> getStringTranslationMap(String locale)
      {
         return null;
      }
   }
   
   /**
    * A package-private static class with a default constructor, so TranslationNamespaceLookup in
    * the same package can instantiate it.
    */
   static class TestProvider extends BaseTestProvider
   {

      public void init(Argument[] initArguments)
      {
         initCalled = true;
         // A failing assertion here throws AssertionFailedError, an Error and not one of the
         // exceptions initialise catches, so it escapes and fails the test instead of being
         // logged.
         Assert.assertSame(args, initArguments);
      }
      
   }
   
   static class TestProvider2 extends BaseTestProvider
   {

      public void init(Argument[] initArguments)
      {
         init2Called = true;
         // provider2 had no arguments added, so null is expected here.
         Assert.assertNull(initArguments);
      }
      
   }
}
