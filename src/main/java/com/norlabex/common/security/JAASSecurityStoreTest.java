/*
 * Tests JAASSecurityStore with a JAAS configuration that setUp installs for the whole JVM. It
 * answers every application name with TestLoginModule as a single required module, and tearDown
 * removes it again. Here a successful login returns 0 and a failed one -1. The group principal
 * added at commit is what listGroupsForAgent is expected to report.
 */
package com.norlabex.common.security;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import junit.framework.TestCase;

public class JAASSecurityStoreTest extends TestCase {

	/**
	 * Accepts alice with password secret and gives her the group principal "admins".
	 */
	public static class TestLoginModule implements LoginModule {
		private Subject subject;
		private CallbackHandler handler;

		public void initialize(Subject subject, CallbackHandler handler, Map<String, ?> sharedState, Map<String, ?> options) {
			this.subject = subject;
			this.handler = handler;
		}

		public boolean login() throws LoginException {
			NameCallback name = new NameCallback("name");
			PasswordCallback password = new PasswordCallback("password", false);
			try {
				// The store's handler fills in the name and password; a failure inside it surfaces
				// as a plain LoginException rather than a FailedLoginException.
				handler.handle(new Callback[] { name, password });
			} catch (Exception e) {
				throw new LoginException(e.toString());
			}
			// Any other name or password throws FailedLoginException, so the login context aborts
			// instead of committing and no principal is added.
			if (!"alice".equals(name.getName()) || !"secret".equals(new String(password.getPassword())))
				throw new FailedLoginException();
			return true;
		}

		public boolean commit() {
			// Adds the group to the subject's principals; the tests expect exactly this one group
			// in the store's list.
			subject.getPrincipals().add(new GroupPrincipal("admins"));
			return true;
		}

		public boolean abort() {
			return true;
		}

		public boolean logout() {
			return true;
		}
	}

	protected void setUp() {
		Configuration.setConfiguration(new Configuration() {
			public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
				return new AppConfigurationEntry[] { new AppConfigurationEntry(TestLoginModule.class.getName(),
						AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Collections.<String, Object>emptyMap()) };
			}
		});
	}

	protected void tearDown() {
		// Setting null drops the installed configuration, so later code gets the default one
		// again.
		Configuration.setConfiguration(null);
	}

	public void testLoginAndGroups() throws Exception {
		JAASSecurityStore store = new JAASSecurityStore();
		store.setParameters(new MockSecurityArgProvider(), new MockBasicLogger());

		assertEquals(-1, store.login("alice", "wrong"));
		assertEquals(0, store.login("alice", "secret"));
		List<String> groups = store.listGroupsForAgent("alice");
		assertEquals(Collections.singletonList("admins"), groups);
	}

	public void testFailedLoginKeepsEarlierSession() throws Exception {
		JAASSecurityStore store = new JAASSecurityStore();
		store.setParameters(new MockSecurityArgProvider(), new MockBasicLogger());

		assertEquals(0, store.login("alice", "secret"));
		// The failed second attempt must not clear the groups of the session opened by the first.
		assertEquals(-1, store.login("alice", "wrong"));
		assertEquals(Collections.singletonList("admins"), store.listGroupsForAgent("alice"));
	}
}
