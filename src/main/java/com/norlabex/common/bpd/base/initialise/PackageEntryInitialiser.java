package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ImportDeclaration;
import com.norlabex.common.bpd.base.ImportPackageDeclaration;
import com.norlabex.common.bpd.base.KernelPackage;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.PackageEntry;
import com.norlabex.common.bpd.base.PackageEntryReference;
import com.norlabex.common.bpd.base.PackageSpecifier;
import com.norlabex.common.bpd.base.TypeDefinition;

import java.text.MessageFormat;

/**
 * This class provides the operations to initialise extra information about the PackageEntries
 * held in the definition, i.e. the imports. It also sets the containing entries the appropriate
 * references.
 *
 */
public class PackageEntryInitialiser extends Initialiser
{
    /**
     * This method initialises extra information held in the PackageEntry. This currently only
     * pertains to the imports.
     */
    @Override
    public void initialise(Object definition) throws InitialisationException
    {
        PackageEntry packageEntry = (PackageEntry)definition;
        resolveImports(packageEntry);
    }

    /**
     * This method initialises the import declarations held in the PackageEntry object.
     * @param packageEntry The PackageEntry object to validate.
     * @throws InitialisationException if the Import is not valid.
     */
    private static void resolveImports(PackageEntry packageEntry) throws InitialisationException
    {
        // For each of the imported packages, validate that the imported package reference
        // exists.
        int numberImportPackages = packageEntry.getNumberImportedPackages();
        // Stops at the first import whose package cannot be found, so later imports are not
        // resolved.
        for (int i = 0; i < numberImportPackages; i++)
        {
            // Determine that the package specified by the import actually exists.
            ImportPackageDeclaration importPackageDeclaration = packageEntry.getImportedPackage(i);
            PackageSpecifier packageSpecifier = importPackageDeclaration.getPackageReference();
            KernelPackage subPackage = Locator.getInstance().findPackage(packageSpecifier);
            if(subPackage == null)
            {
                Object[] args = {outputToString(packageSpecifier), outputToString(packageEntry)};
                throw new InitialisationException(MessageFormat.format(
                        "Invalid Import Declaration: Could not find package {0} referenced by {1}", args));
            }
            // The resolved package is stored on the declaration only after it has been found.
            importPackageDeclaration.setKernelPackage(subPackage);
        }

        // For each of the imported package types, validate that the imported type reference
        // exists.
        int numberImports = packageEntry.getNumberImportedTypes();
        // Each type import resolves its package separately, even when a package import already
        // names the same package.
        for(int i=0; i<numberImports; i++)
        {
            ImportDeclaration importDeclaration = packageEntry.getImportedType(i);
            // Determine that the package specified by the import actually exists.
            PackageSpecifier ps = importDeclaration.getPackageReference();
            KernelPackage subPackage = Locator.getInstance().findPackage(ps);
            if ( subPackage == null )
            {
                Object[] args = { outputToString(ps), outputToString(packageEntry) };
                throw new InitialisationException(MessageFormat.format(
                    "Invalid Import Declaration: Could not find package {0} referenced by {1}", args ));
            }
            // Determine that the type specified by the import actually exists.
            PackageEntryReference peRef = importDeclaration.getEntryReference();
            // If the entry reference or its name is null, the type check is skipped and only the
            // package is checked.
            if(peRef != null)
            {
                String entryName = peRef.getName();
                if ( entryName != null )
                {
                    // Keep only the first segment of a dotted entry name.
                    if (entryName.indexOf(".") > 0)
                        entryName = entryName.substring(0, entryName.indexOf("."));

                    // See if we already know about the object that this reference references
                    Object found = Locator.getInstance().findInPackage(subPackage, entryName);
                    // The fallback searches on the declaration's full name, qualified by the
                    // package's toString, not on the shortened entryName.
                    if (found == null)
                        found = Locator.getInstance().findQualifiedObject(subPackage.toString() + '.' + importDeclaration.getName());
                    // Anything found that is not a TypeDefinition is reported the same way as
                    // nothing found.
                    if (found == null || !(found instanceof TypeDefinition ))
                    {
                        Object[] args = { entryName, outputToString(ps), outputToString(packageEntry) };
                        throw new InitialisationException(MessageFormat.format(
                         "Invalid Import Declaration: type named {0} not found in package {1}" +
                            " referenced by {2}",
                            args));
                    }
                    // The reference is bound to the type's containing entry, not to the type
                    // itself.
                    importDeclaration.getEntryReference().setObject(((TypeDefinition)found).getContainingEntry());
                }
            }
        }
    }

    /**
     * This method constructs the string that is used as the address of PackageEntry objects
     * in error messages. This ensures that every address is formed using the same algorithm.
     * @param packageEntry The PackageEntry for which the address is to be constructed.
     * @return The string describing the address of the object.
     */
	private static String outputToString(PackageEntry packageEntry)
	{	    
	    // Every PackageEntry in an error message is addressed through the Locator, so all messages
	    // use the same form.
	    return Locator.getTypeDefinitionAddress(packageEntry.getTypeDefinition());
	}

    private static String outputToString(PackageSpecifier ps)
    {
        return packageSpecifierToString(ps);
    }

    /**
     * Joins the package names with dots. For example, a, b and c give "a.b.c". With no names the
     * result is an empty string.
     */
    public static String packageSpecifierToString(PackageSpecifier ps)
    {
    	StringBuilder sb = new StringBuilder();
        int lastIndex = ps.getNumberPackageNames() - 1;
        if(lastIndex >= 0)
        {
            // The last name is appended outside the loop, so there is no trailing dot.
            for(int i=0; i<lastIndex; i++)
            {
                sb.append(ps.getPackageName(i).getName());
                sb.append('.');
            }
            sb.append(ps.getPackageName(lastIndex).getName());
        }
        return sb.toString();
    }
}
