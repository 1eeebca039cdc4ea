/*
 * Contract for slash-separated package and file paths that can be compared, ordered, cloned and
 * rendered in slash, dot and test-script forms.
 */
package com.norlabex.common.session.gtx;

import com.norlabex.common.bpd.base.ImportDeclaration;
import com.norlabex.common.bpd.base.ImportPackageDeclaration;

/**
 * <p>
 * Interface representing an Object Path based reference
 * 
 */
public interface IObjectPath extends Comparable<IObjectPath>, Cloneable {
	public String getSlashPath();

	public String getExtensionlessSlashPath();

	public IObjectPath getParentPackage();

	public IObjectPath getInnerPath();

	public String getName();

	public boolean equals(ImportDeclaration importDeclaration);

	public boolean equals(ImportPackageDeclaration importDeclaration);

	public String getDotPath();

	public boolean isContainerPath();

	public String[] getNameComponents();

	public String getTestScriptFormRepresentation();

	public String getTestScriptRepresentation();

	public IObjectPath getFilePath();
	
	/**
	 * ObjectPath answers this by comparing name components only, so a file and a package with the
	 * same components match even though equals treats them as different.
	 */
	public boolean isSamePath(IObjectPath objectPath);

	public IObjectPath clone() throws CloneNotSupportedException;
}
