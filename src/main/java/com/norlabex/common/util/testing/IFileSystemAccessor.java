/*
 * Resolves test file and directory paths from a test package and file name.
 */
package com.norlabex.common.util.testing;

public interface IFileSystemAccessor {

  public String getQualifiedFileName (String testPackage, String baseName );
  public String getQualifiedDirectory (String testPackage);

}
