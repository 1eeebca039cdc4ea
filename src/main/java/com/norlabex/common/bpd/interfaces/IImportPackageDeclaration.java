package com.norlabex.common.bpd.interfaces;

public interface IImportPackageDeclaration
    extends IObjectModelElement
{
  /**
   * <PRE>
   * A reference to the package that is being imported.
   * </PRE>
   */
  IPackageSpecifier getIPackageReference();

  /**
   * Exposes an IKernelPackage alongside the IPackageSpecifier reference above.
   */
  IKernelPackage getIKernelPackage();
}
