/*
 * Value object for one search hit, filled by the constructor; afterwards only searchTerm can
 * change. Equality compares path, name, type, the inner flag, qualified name and transaction
 * behaviour, but not the search term, and the hash uses path alone.
 */
package com.norlabex.common.util;

import com.norlabex.common.session.gtx.IObjectPath;

/**
 * One hit of a search through the definitions: where it was found and what it is.
 */
public class SearchResult {

	private IObjectPath path;
	private String name;
	private String type;
	private boolean innerType;
	/**
	 * Has no getter; it is read only by equals.
	 */
	private String qualifiedName;
	/**
	 * Has no getter; it is read only by equals.
	 */
	private String transactionBehaviour;
	/**
	 * Not set by the constructor and left out of equals, so two hits that differ only in search
	 * term are equal.
	 */
	private String searchTerm;

	public SearchResult(IObjectPath path, String name, String type, boolean innerType, String qualifiedName, String transactionBehaviour) {
		this.path = path;
		this.name = name;
		this.type = type;
		this.innerType = innerType;
		this.qualifiedName = qualifiedName;
		this.transactionBehaviour = transactionBehaviour;
	}

	public IObjectPath getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public boolean isInnerType() {
		return innerType;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof SearchResult)) {
			return false;
		}
		SearchResult other = (SearchResult) obj;
		return same(path, other.path) && same(name, other.name) && same(type, other.type) && innerType == other.innerType
				&& same(qualifiedName, other.qualifiedName) && same(transactionBehaviour, other.transactionBehaviour);
	}

	public int hashCode() {
		// Equal results always have equal paths, so hashing on path alone is consistent with
		// equals; a null path hashes to 0.
		return path == null ? 0 : path.hashCode();
	}

	private static boolean same(Object a, Object b) {
		// Treats two nulls as the same, and a null as different from any non-null value.
		return a == null ? b == null : a.equals(b);
	}
}
