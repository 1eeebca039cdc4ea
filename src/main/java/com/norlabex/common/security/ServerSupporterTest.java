/*
 * Builds users from a USERS text, adds their passwords from a PASSWD text and their groups from a
 * GROUPS text, then checks the combined result. Each import step fills the same users list, so
 * this test depends on the order USERS, then PASSWD, then GROUPS.
 */
package com.norlabex.common.security;

import com.norlabex.common.util.Crypt;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;

import junit.framework.TestCase;

public class ServerSupporterTest extends TestCase {

	/**
	 * Wraps the text so that each import reads it as if it came from a file.
	 */
	private BufferedReader reader(String text) {
		return new BufferedReader(new StringReader(text));
	}

	public void testImportUsersPasswordsAndGroups() throws Exception {
		ArrayList<User> users = new ArrayList<User>();
		// The blank line between the two records must yield no user, as the size check of 2 below
		// expects.
		ServerSupporter.generateUsersAndGroupsSetsFromUSERS(reader("alice, Alice Smith, admin\n\nbob, Bob Jones, clerk\n"), users);
		// The PASSWD line carries alice's password in the hex form that the import reads; the
		// check below expects "secret" back after trimming.
		String scrambled = Crypt.textToHex(Crypt.gtpMakeEncrypted("passwdfile", "alice", "secret", 8));
		ServerSupporter.generateUsersAndGroupsSetsFromPASSWD(reader("alice, " + scrambled + "\n"), users);
		ArrayList<Group> groups = new ArrayList<Group>();
		// Three groups at indexes 0 to 2; the checks below expect alice to get group type 1, bob
		// to get type 2, and bob to be the first child of the group at index 2.
		groups.add(new Group(0));
		groups.add(new Group(1));
		groups.add(new Group(2));
		ServerSupporter.generateUsersAndGroupsSetsFromGROUPS(reader("admins, alice\nclerks, bob\n"), users, groups);

		assertEquals(2, users.size());
		assertEquals("Bob Jones", users.get(1).getFullName());
		assertEquals("secret", new String(users.get(0).getPasswd()).trim());
		assertEquals(1, users.get(0).getGroupType());
		assertEquals(2, users.get(1).getGroupType());
		assertSame(users.get(1), groups.get(2).getChildren().nextElement());
	}
}
