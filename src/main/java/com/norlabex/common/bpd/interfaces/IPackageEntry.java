/*
 * Base of package entries such as IModule. Imported packages and imported types each come as an
 * array, by position and as a count. It also returns the type definition it holds and its kernel
 * package.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPackageEntry
{
	public IImportPackageDeclaration[] getIImportedPackages();
	public IImportPackageDeclaration getIImportedPackage(int position);
	public int getNumberImportedPackages();
	public IImportDeclaration[] getIImportedTypes();
	public IImportDeclaration getIImportedType(int position);
	public int getNumberImportedTypes();
	public ITypeDefinition getITypeDefinition();
	public IKernelPackage getIKernelPackage();
}
