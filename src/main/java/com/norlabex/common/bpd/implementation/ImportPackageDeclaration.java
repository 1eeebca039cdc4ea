/*
 * Import of a whole package, built from an object path whose every component is a package name.
 * rename and move rewrite those names as for single-entry imports, and containsPath and matches
 * compare paths against the package names alone, since no entry reference is involved.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.PackageName;
import com.norlabex.common.bpd.base.PackageSpecifier;
import com.norlabex.common.session.gtx.IObjectPath;

import org.w3c.dom.Node;

/**
 * Extends the generated ImportPackageDeclaration with the ability to populate
 * itself from an IObjectPath (a logical URL).
 */
public class ImportPackageDeclaration
  extends com.norlabex.common.bpd.base.ImportPackageDeclaration
{
  private static final long serialVersionUID = -5727934454977689165L;

  public ImportPackageDeclaration()
  {
  }

  public ImportPackageDeclaration( final Node node, final Converter converter )
  {
    super(node, converter);
  }

  public void rename( final IObjectPath newPath )
  {
    final String[] newPathComponents = newPath.getNameComponents();
    // Replaces the first package name that differs from newPath at the same index, in place, and
    // stops; Module, P1 renamed with Module, AB becomes Module, AB. Identical names leave it
    // unchanged; a longer newPath with no earlier difference throws
    // ArrayIndexOutOfBoundsException.
    final PackageName[] currentPackageNames = getPackageReference().getPackageNames();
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
    // The result is the new package's components followed by the original names from index
    // movedPath length minus one; Module, P1, Q with a two-component moved path and new package X
    // give X, P1, Q. Kept names are reused as objects.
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

  /**
   * Sets up the import as the package given by all segments of objectPath.
   * 
   * @param objectPath
   */
  public void populateFrom( final IObjectPath objectPath )
  {
    final String[] pathComponents = objectPath.getNameComponents();
    final PackageSpecifier packageSpecifier = new PackageSpecifier();

    // Unlike the single-entry import, every component becomes a package name and no entry
    // reference or name is set.
    final PackageName[] packageNames = new PackageName[pathComponents.length];
    for ( int i = 0; i < packageNames.length; i++ )
    {
      packageNames[i] = newPackageName(pathComponents[i]);
    }

    packageSpecifier.setPackageNames(packageNames);

    setPackageReference(packageSpecifier);
  }

  private PackageName newPackageName( final String name )
  {
    final PackageName packageName = new PackageName();
    packageName.setName(name);
    return packageName;
  }

  public boolean containsPath( final IObjectPath objectPath )
  {
    // The import package reference should be a parent directory of the path
    final String[] pathNameComponents = objectPath.getNameComponents();
    final String[] importNameComponents = getImportNameComponents();
    // Prefix test against the package names only: Module is contained by Module, P1, while Module,
    // P2 and anything longer are not; an empty path is contained.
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

  public boolean matches( ImportPackageDeclaration importPackageDecl )
  {
    String[] importToCheckComponents = importPackageDecl.getImportNameComponents();
    String[] importNameComponents = getImportNameComponents();
    // Both equal lengths and equal names at every index are required.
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
    // Exactly the package names, with no trailing entry slot.
    final String[] names = new String[packageNames.length];
    for ( int i = 0; i < packageNames.length; i++ )
    {
      names[i] = packageNames[i].getName();
    }

    return names;
  }
}
