package com.norlabex.common.bpd.interfaces;

/**
 * Declarations of imported entities consist of a reference to the entry in the
 * packages (specified by the reference to a Package Specifier) as well as an
 * optional reference to the Entry itself. If no entry is specified this implies
 * that the package itself is imported, not any specific entry.
 */
public interface IImportDeclaration
    extends IReferenceable
{
  /**
   * A reference to the Package Specifier to indicate the package containing the
   * entry which is being imported.
   */
  IPackageSpecifier getIPackageReference();

  /**
   * A reference to the Entry within the Package to indicate that the specific
   * entry is being imported. May be null which implies that the package itself
   * is being imported rather than a single entity from within the package.
   */
  IPackageEntryReference getIEntryReference();
}
