/*
 * Checks how GTRuntimeTranslationProvider resolves its message catalogue from the
 * "MessageCatalogueLocation" init argument. Each test that supplies a path first installs a jMock
 * ILocator into the Locator singleton. It then removes that locator in a finally block, so the
 * mock cannot leak into later tests even when an assertion fails.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.MessageCatalogue;
import com.norlabex.common.bpd.base.TypeDefinition;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class GTRuntimeTranslationProviderGetMessageCatalogueTest extends MockObjectTestCase {

	private GTRuntimeTranslationProvider provider;


	@Override
	public void setUp() throws Exception {
		provider = new GTRuntimeTranslationProvider();
	}


	/**
	 * A null location value must leave the catalogue null; no locator is installed here, so any
	 * lookup would not reach a mock.
	 */
	public void testGetMessageCatalogue_noPathSpecified() throws Exception {

		provider.init(createSinglePathArgument(null));

		assertNull(provider.getMessageCatalogue());
	}

	/**
	 * With no arguments at all, the location is absent and the catalogue must stay null.
	 */
	public void testGetMessageCatalogue_noLocationArgSpecified() throws Exception {
		Argument[] initArguments = new Argument[0];
		provider.init(initArguments);

		assertNull(provider.getMessageCatalogue());

	}

	public void testGetMessageCatalogue_pathSpecifiedEndsWithXML() throws Exception{

		try {
			// The located object is a real MessageCatalogue, so the provider should hand it back.
			setLocatorToFindQualifiedType(new MessageCatalogue());

			provider.init(createSinglePathArgument("test/bob.xml"));

			assertNotNull(provider.getMessageCatalogue());
		}
		finally {
			Locator.unsetInstance();
		}
	}

	public void testGetMessageCatalogue_pathSpecifiedIsNotAMessageCatalogue() throws Exception{

		try {
			// The locator finds something for the path that is not a MessageCatalogue, and the
			// provider must answer null rather than return it.
			setLocatorToFindQualifiedType(new TypeDefinition());

			provider.init(createSinglePathArgument("test/bob.xml"));

			assertNull(provider.getMessageCatalogue());
		}
		finally {
			Locator.unsetInstance();
		}
	}

	/**
	 * The mock allows the lookup only once, so this also fails if init and the two
	 * getMessageCatalogue calls between them resolve the path more than once.
	 */
	public void testGetMessageCatalogue_returnsSameObjectOnMultipleInvocations(){
		
		try {
			setLocatorToFindQualifiedType(new MessageCatalogue());
			
			provider.init(createSinglePathArgument("test/bob.xml"));
			
			MessageCatalogue messCat = provider.getMessageCatalogue();
			MessageCatalogue messCat2 = provider.getMessageCatalogue();
			
			assertSame(messCat, messCat2);
			
			
		}
		finally {
			Locator.unsetInstance();
		}
	}


	/**
	 * once() makes a second findQualifiedTypeDefinition call fail the test, and MockObjectTestCase
	 * also fails it if the expected call never happens.
	 */
	private void setLocatorToFindQualifiedType(Object objToFind) {
		
		Mock mockLocator = mock(ILocator.class);
		
		// The mock only matches "test.bob", so a path such as "test/bob.xml" must be turned into
		// that dotted name without the ".xml" suffix.
		mockLocator.expects(once()).method("findQualifiedTypeDefinition").with(eq("test.bob")).will(returnValue(objToFind));
		
		Locator.setInstance((ILocator) mockLocator.proxy());
	}


	/**
	 * The argument name must be exactly "MessageCatalogueLocation" for the provider to treat its
	 * value as the catalogue path.
	 */
	private Argument[] createSinglePathArgument(String path) {
		Argument arg = new Argument();
		arg.setName("MessageCatalogueLocation");
		arg.setValue(path);
		Argument[] initArguments = new Argument[1];
		initArguments[0] = arg;
		return initArguments;
	}
}
