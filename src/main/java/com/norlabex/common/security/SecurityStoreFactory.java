package com.norlabex.common.security;

import com.norlabex.common.bpd.base.SecurityProvider;
import com.norlabex.common.bpd.base.SecurityProviderArgument;
import com.norlabex.common.util.logging.IBasicLogger;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * The SecurityStoreFactory acts as a ISecurityArgumentProvider in the
 * creation of an ISecurityStore instance.
 */
public class SecurityStoreFactory implements ISecurityArgumentProvider,
		IBasicLogger, Serializable {

	private static final long serialVersionUID = 8436654745098421266L;

	/**
	 * Static, so the value set through createStore(provider, logging) applies to every factory
	 * instance, existing ones included.
	 */
	private static boolean logging = true;

	private SecurityProvider securityProvider;

	private SecurityStoreFactory(SecurityProvider securityProvider) {
		this.securityProvider = securityProvider;
	}

	public String getValue(String name, String defaultValue) {
		// Both an absent name and a name with a null value end up as defaultValue. Null comes back
		// only when defaultValue is null.
		String retVal = findValueinArguments(name, defaultValue);
		if (retVal == null)
			retVal = defaultValue;
		return retVal;
	}

	/**
	 * Creates an instance of the ISecurityStore that is configured in the
	 * SecurityProvider.
	 * 
	 * @param securityProvider
	 * @param logging whether the factory logs messages passed to it
	 * @return ISecurityStore - might be null
	 */
	public static ISecurityStore createStore(SecurityProvider securityProvider, boolean logging) {
		SecurityStoreFactory.logging = logging;
		return SecurityStoreFactory.createStore(securityProvider);
	}	
	
	/**
	 * Creates an instance of the ISecurityStore that is configured in the
	 * SecurityProvider.
	 * 
	 * @param securityProvider
	 * @return ISecurityStore - might be null
	 */
	public static ISecurityStore createStore(SecurityProvider securityProvider) {
		ISecurityStore store;
		try {
			String spClassName = securityProvider.getClassname();
			// A null class name gives a null store and logs nothing.
			if (securityProvider.getClassname() == null)
				return null;

			// An empty provider is filled from SystemProperties, changing the caller's object in
			// place.
			if (securityProvider.getNumberSecurityArguments() == 0) {
				ShipsLog.kernel.asWarning("Initialising security provider [" + spClassName + "] with parameters from SystemProperties");
				initialiseProviderWithArguments(securityProvider);
			}
			// The store class needs an accessible no-argument constructor.
			store = (ISecurityStore) Class.forName(spClassName).newInstance();
			// Checked again after filling. If SystemProperties supplied no arguments either,
			// setParameters is never called.
			if (securityProvider.getNumberSecurityArguments() > 0) {
				SecurityStoreFactory factory = new SecurityStoreFactory(
						securityProvider);
				// The same factory serves as both the argument source and the logger.
				store.setParameters(factory, factory);
			}
			return store;
		} catch (Exception e) {
			// Any failure, setParameters included, is printed and turned into a null return.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Creates a store from the security provider configured in
	 * SystemProperties; when it has arguments, a SecurityStoreFactory is
	 * passed to setParameters on the store.
	 * 
	 * @return ISecurityStore - might be null
	 */
	public static ISecurityStore createStore() {
		return createStore(getDefaultSecurityProvider());
	}

	protected static SecurityProvider getDefaultSecurityProvider() {
		SecurityProvider sp = new SecurityProvider();
		String classname = SystemProperties.getInstance().getValue(
				"kernel.securityprovider.classname");
		sp.setClassname(classname);
		// A null class name from SystemProperties is kept, and createStore then returns null.
		initialiseProviderWithArguments(sp);
		return sp;
	}

	/**
	 * Arguments are appended without checking for duplicate names.
	 */
	private static void initialiseProviderWithArguments(SecurityProvider provider) {
		Map<String, String> args;
		args = SystemProperties.getInstance().getPropertyMap("kernel.securityprovider.arguments");
		if (args != null) {
			Iterator<Map.Entry<String, String>> it = args.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				String argName = entry.getKey();
				SecurityProviderArgument arg = new SecurityProviderArgument();
				arg.setName(argName);
				arg.setValue(entry.getValue());
				provider.addSecurityArgument(arg);
			}
		}
	}

	private String findValueinArguments(String name, String defaultValue) {
		int max = securityProvider.getNumberSecurityArguments();
		for (int i = 0; i < max; i++) {
			SecurityProviderArgument arg = securityProvider
					.getSecurityArgument(i);
			// Names match case-sensitively, and the first match wins.
			if (arg.getName().equals(name)) {
				String value = arg.getValue();
				return (value == null) ? defaultValue : value;
			}
		}
		return null;
	}

	public void log(String message) {
		if (logging)
			ShipsLog.out.asDebug(message);
	}

	/**
	 * Appends rather than replaces, so a name already present keeps its earlier value for
	 * getValue.
	 */
	public void setValue(String name, String value) {
		SecurityProviderArgument spa = new SecurityProviderArgument();
		spa.setName(name);
		spa.setValue(value);
		securityProvider.addSecurityArgument(spa);
	}
}
