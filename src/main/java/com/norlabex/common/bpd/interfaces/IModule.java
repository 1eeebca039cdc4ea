/*
 * Describes a module as a package entry. It has descriptive strings for name, description, access
 * rights, version, creator and creation date. Its module dependencies and ignored packages are
 * each offered as an array, by position and as a count, alongside a message catalogue reference.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IModule extends IPackageEntry
{
	public String getName();
	public String getDescription();
	public String getAccessRights();
	public String getVersion();
	public String getCreator();
	public String getCreationDate();
	public IModuleReference[] getIDependencies();
	public IModuleReference getIDependencie(int position);
	public int getNumberDependencies();
	public IPackageEntryReference[] getIIgnoredPackages();
	public IPackageEntryReference getIIgnoredPackage(int position);
	public int getNumberIgnoredPackages();
	public IMessageCatalogueReference getIMessageCatalogue();
}
