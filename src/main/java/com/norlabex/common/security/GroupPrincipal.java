package com.norlabex.common.security;

import java.security.Principal;

/**
 * Wraps a group name as a Principal whose getName returns a fixed label, so the group is read
 * through getGroup; equals and hashCode use only the group, where null equals null and hashes like
 * the empty string.
 */
public class GroupPrincipal implements Principal {
	private String group;

	public GroupPrincipal(String group) {
		this.group = group;
	}

	public String getGroup() {
		return group;
	}

	@Override
	public String getName() {
		return "GroupPrincipal";
	}

	@Override
	public String toString() {
		return getName() + ": " + group;
	}

	@Override
	public int hashCode() {
		return (group != null) ? group.hashCode() : "".hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (obj instanceof GroupPrincipal) {
			GroupPrincipal other = (GroupPrincipal) obj;

			if (this.group == null) {
				return (other.group == null);
			} else {
				return group.equals(other.group);
			}
		}
		return false;
	}

}
