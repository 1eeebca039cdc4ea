/*
 * Import of a single package entry, built from and kept in step with an object path. populateFrom
 * splits the path into package names plus an entry name, rename and move rewrite the package
 * names, and containsPath and matches compare paths through getImportNameComponents, which lists
 * the package names followed by the entry name. These methods read the package and entry
 * references, so those must be set, as populateFrom does.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.PackageEntryReference;
import com.norlabex.common.bpd.base.PackageName;
import com.norlabex.common.bpd.base.PackageSpecifier;
import com.norlabex.common.session.gtx.IObjectPath;

import org.w3c.dom.Node;

/**
 * Extends the generated ImportDeclaration with the ability to populate itself
 * from an IObjectPath (a logical URL).
 */
public class ImportDeclaration
    extends com.norlabex.common.bpd.base.ImportDeclaration
{
    private static final long serialVersionUID = -6532480443926816021L;

    public ImportDeclaration()
    {
    }

    public ImportDeclaration( final Node node, final Converter converter )
    {
        super(node, converter);
    }

    /**
     * Sets up the import to refer to the last segment in objectPath, within
     * the package given by the preceding segments.
     * 
     * @param objectPath
     */
    public void populateFrom( final IObjectPath objectPath )
    {
        final String[] pathComponents = objectPath.getNameComponents();
        final PackageSpecifier packageSpecifier = new PackageSpecifier();

        // One slot fewer than the components, since the last component is the entry rather than a
        // package; a path with no components gives a negative size and throws.
        final PackageName[] packageNames = new PackageName[pathComponents.length - 1];

        for ( int i = 0; i < packageNames.length; i++ )
        {
            packageNames[i] = newPackageName(pathComponents[i]);
        }

        packageSpecifier.setPackageNames(packageNames);

        final PackageEntryReference packageEntryRef = new PackageEntryReference();
        // The entry reference and the declaration's own name both come from objectPath.getName()
        // rather than from the components array.
        packageEntryRef.setName(objectPath.getName());

        setPackageReference(packageSpecifier);
        setEntryReference(packageEntryRef);
        setName(objectPath.getName());
    }

    private PackageName newPackageName( final String name )
    {
        final PackageName packageName = new PackageName();
        packageName.setName(name);
        return packageName;
    }

    public void rename( final IObjectPath newPath )
    {
        final String[] newPathComponents = newPath.getNameComponents();
        final PackageName[] currentPackageNames = getPackageReference().getPackageNames();
        // Replaces only the first package name that differs from newPath at the same position, in
        // place, then stops; for example, packages Module, P1, P1 with newPath Module, AB become
        // Module, AB, P1. If all compared names match, nothing changes.
        for ( int i = 0; i < newPathComponents.length; i++ )
        {
            final String newPathComponent = newPathComponents[i];
            final PackageName currentPackageName = currentPackageNames[i];
            if ( !newPathComponent.equals(currentPackageName.getName()) )
            {
                currentPackageName.setName(newPathComponent);
                break;
            }
        }
    }

    public void move( final IObjectPath movedPath, final IObjectPath newPackage )
    {
        final PackageSpecifier newPackageSpecifier = new PackageSpecifier();
        final PackageSpecifier originalPackageSpecifier = getPackageReference();
        final PackageName[] originalPackageNames = originalPackageSpecifier.getPackageNames();
        final String[] originalPathComponents = movedPath.getNameComponents();
        final String[] newPathComponents = newPackage.getNameComponents();
        // The result is the new package's components followed by the original package names from
        // index movedPath length minus one; packages Module, P1, P1, a three-component moved path
        // and new package Module2, AB give Module2, AB, P1. Kept names are the same objects, and
        // the entry reference is untouched.
        for ( int i = 0; i < newPathComponents.length; i++ )
        {
            newPackageSpecifier.addPackageName(newPackageName(newPathComponents[i]));
        }
        for ( int i = originalPathComponents.length - 1; i < originalPackageNames.length; i++ )
        {
            newPackageSpecifier.addPackageName(originalPackageNames[i]);
        }
        setPackageReference(newPackageSpecifier);
    }

    public boolean containsPath( final IObjectPath objectPath )
    {
        // The import package reference should be a parent directory of the path
        final String[] pathNameComponents = objectPath.getNameComponents();
        final String[] importNameComponents = getImportNameComponents();
        // Path components must be a prefix of the package names plus entry name; Module, Package1
        // is contained by Module, Package1, Package2, Object. An empty path is contained; a longer
        // one never is.
        if ( pathNameComponents.length > importNameComponents.length )
            return false;

        boolean matched = true;
        for ( int i = 0; i < pathNameComponents.length; i++ )
        {
            if ( !pathNameComponents[i].equals(importNameComponents[i]) )
            {
                matched = false;
                break;
            }
        }
        return matched;
    }

    public boolean matches( ImportDeclaration importDecl )
    {
        String[] importToCheckComponents = importDecl.getImportNameComponents();
        String[] importNameComponents = getImportNameComponents();
        // Equal only when both full component lists, entry name included, match element by
        // element.
        if ( importToCheckComponents.length != importNameComponents.length )
            return false;

        for ( int i = 0; i < importToCheckComponents.length; i++ )
        {
            if ( !importToCheckComponents[i].equals(importNameComponents[i]) )
                return false;
        }
        return true;
    }

    private String[] getImportNameComponents()
    {
        final PackageName[] packageNames = getPackageReference().getPackageNames();
        // The extra last slot holds the entry reference's name.
        final String[] names = new String[packageNames.length + 1];
        for ( int i = 0; i < packageNames.length; i++ )
        {
            names[i] = packageNames[i].getName();
        }

        names[packageNames.length] = getEntryReference().getName();

        return names;
    }
}
