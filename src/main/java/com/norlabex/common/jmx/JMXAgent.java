/*
 * Registers, unregisters, looks up and reads attributes of MBeans on every MBean server that
 * MBeanServerFactory knows of in this JVM, creating one server first when there are none. Each
 * public method builds an object name as domain + ":" + name, with overloads that fall back to
 * JMX_DOMAIN, then loops over the servers from getMBeanServers. Registration checks the exact
 * name, while unregistering, isRegistered and attribute reads go through queryNames, which matches
 * by property pattern. Registration and the per-server helpers log failures through ShipsLog
 * instead of throwing them.
 */
package com.norlabex.common.jmx;

import com.norlabex.common.util.logging.ShipsLog;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

public class JMXAgent {
	/**
	 * Default domain for the overloads that take only a name.
	 */
	private static String JMX_DOMAIN = "ciboodle";

	private JMXAgent() {
	}

	/**
	 * createMBeanServer, unlike newMBeanServer, keeps a reference to the server it makes, which is
	 * why the second findMBeanServer(null) call returns it.
	 */
	private static Collection<MBeanServer> getMBeanServers() {
		ShipsLog.out.asDebug("Fetching list of MBean servers");
		Collection<MBeanServer> servers = MBeanServerFactory.findMBeanServer(null);
		if (servers.size() == 0) {
			ShipsLog.out.asDebug("Creating MBean server.");
			MBeanServerFactory.createMBeanServer();
			servers = MBeanServerFactory.findMBeanServer(null);
		}
		return servers;
	}

	public static void registerMBean(String name, Object mbean) {
		registerMBean(JMX_DOMAIN, name, mbean);
	}

	public static void registerMBean(String domain, String name, Object mbean) {
		// For example domain "app" and name "type=Cache" give "app:type=Cache"; a name that is not
		// a valid key-property list makes the per-server ObjectName constructor throw, and that is
		// logged there.
		String jmxName = domain + ":" + name;
		try {
			Collection<MBeanServer> servers = getMBeanServers();
			for (MBeanServer server : servers) {
				registerMBean(server, jmxName, mbean);
			}
		} catch (Throwable t) {
			ShipsLog.out.asError("JMX not available. Cannot register [" + jmxName + "]");
			ShipsLog.out.asError(t);
		}
	}

	private static void registerMBean(MBeanServer server, String jmxName, Object mbean) {
		try {
			ObjectName objectName = new ObjectName(jmxName);
			// An MBean already registered under the same name is left in place, so repeat calls
			// neither replace it nor fail.
			if (!server.isRegistered(objectName)) {
				ShipsLog.out.asDebug("Registering [" + jmxName + "] with MBean server [" + server + "]");
				server.registerMBean(mbean, objectName);
			} else {
				ShipsLog.out.asDebug("[" + jmxName + "] already registered with MBean server [" + server + "]");
			}
		} catch (Throwable t) {
			ShipsLog.out.asError("JMX not available. Cannot register [" + jmxName + "] with MBean server [" + server + "]");
			ShipsLog.out.asError(t);
		}
	}

	private static Set<ObjectName> queryNames(MBeanServer server, String jmxName) {
		Set<ObjectName> queryNames;
		try {
			// Appending ",*" turns the name into a property pattern: "app:type=Cache" becomes
			// "app:type=Cache,*", which matches that MBean and any whose name has further key
			// properties. An error gives an empty set, which callers treat as no match.
			ObjectName objectName = new ObjectName(jmxName + ",*");
			queryNames = server.queryNames(objectName, null);
		} catch (Throwable t) {
			ShipsLog.out.asError("JMX not available. Cannot query MBean server [" + server + "] for name [" + jmxName + "]");
			ShipsLog.out.asError(t);
			queryNames = Collections.emptySet();
		}
		return queryNames;
	}

	public static void unregisterMBean(String name) {
		unregisterMBean(JMX_DOMAIN, name);
	}

	public static void unregisterMBean(String domain, String name) {
		String jmxName = domain + ":" + name;
		Collection<MBeanServer> servers = getMBeanServers();
		for (MBeanServer server : servers) {
			unregisterMBean(jmxName, server);
		}
	}

	private static void unregisterMBean(String jmxName, MBeanServer server) {
		Set<ObjectName> registeredNames = queryNames(server, jmxName);
		for (ObjectName objectName : registeredNames) {
			try {
				ShipsLog.out.asDebug("Unregistering [" + objectName + "] from MBean server [" + server + "]");
				server.unregisterMBean(objectName);
			} catch (Throwable t) {
				ShipsLog.out.asError("Problem unregistering [" + objectName + "] from MBean server [" + server + "]");
				ShipsLog.out.asError(t);
			}
		}
	}

	public static boolean isRegistered(String name) {
		return isRegistered(JMX_DOMAIN, name);
	}

	public static boolean isRegistered(String domain, String name) {
		boolean registered = false;
		String jmxName = domain + ":" + name;
		Collection<MBeanServer> servers = getMBeanServers();
		for (MBeanServer server : servers) {
			if (!queryNames(server, jmxName).isEmpty()) {
				registered = true;
				break;
			}
		}
		return registered;
	}

	public static Object queryMBeanAttribute(String name, String attributeName) {
		return queryMBeanAttribute(JMX_DOMAIN, name, attributeName);
	}

	/**
	 * Returns the attribute from the first server where a matching MBean yields it without error,
	 * and null when no server matches, every read fails, or the attribute itself is null. On each
	 * server it uses whichever matching name the set iterates first.
	 */
	public static Object queryMBeanAttribute(String domain, String name, String attributeName) {
		Object result = null;
		String jmxName = domain + ":" + name;
		Collection<MBeanServer> servers = getMBeanServers();
		for (MBeanServer server : servers) {
			Set<ObjectName> registeredNames = queryNames(server, jmxName);
			ObjectName objectName = registeredNames.isEmpty() ? null : registeredNames.iterator().next();
			if (objectName == null) {
				continue;
			}

			try {
				result = server.getAttribute(objectName, attributeName);
			} catch (Throwable t) {
				ShipsLog.out.asError("Problem querying attribute [" + attributeName + "] of MBean [" + objectName + "] from MBean server ["
						+ server + "]");
				ShipsLog.out.asError(t);
				continue;
			}
			break;
		}
		return result;
	}
}
