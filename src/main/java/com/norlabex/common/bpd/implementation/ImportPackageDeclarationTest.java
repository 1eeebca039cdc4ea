/*
 * Tests how an import package declaration is built from an object path and then queried and
 * rewritten. Each test fills a fresh declaration through populateFrom and checks one result:
 * equality with the source path, containsPath, move, rename or matches. The expected paths in the
 * assertions act as worked examples of how each operation treats path components.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.session.gtx.IObjectPath;
import com.norlabex.common.session.gtx.ObjectPath;

import junit.framework.TestCase;

public class ImportPackageDeclarationTest
    extends TestCase
{

    public void testShouldPopuplateFromObjectPath()
        throws Exception
    {
        IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(objectPath);

        // The equality check is called on the path with the declaration as argument, so a
        // populated declaration must compare equal to the IObjectPath it came from.
        assertTrue(objectPath.equals(importDeclaration));
    }
    
    public void testShouldContainObjectPath()
        throws Exception
    {
        IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Objects/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(objectPath);

        // A declaration contains the exact path it was populated from.
        assertTrue(importDeclaration.containsPath(ObjectPath.create("/Module/Package1/Package2/Objects/")));
    }
    
    public void testShouldNotContainObjectPath()
        throws Exception
    {
        IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(objectPath);

        // Paths that share only the leading "Module" component and then diverge are not contained.
        assertFalse(importDeclaration.containsPath(ObjectPath.create("/Module/Some/Other/Object/")));
    }
    
    public void testShouldPartContainObjectPath()
        throws Exception
    {
        IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(objectPath);

        // A shorter path whose components are all a leading part of the declaration,
        // "/Module/Package1/" inside "/Module/Package1/Package2/", counts as contained.
        assertTrue(importDeclaration.containsPath(ObjectPath.create("/Module/Package1/")));
    }
    
    public void testShouldNotContainObjectPathLonger()
        throws Exception
    {
        IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(objectPath);

        // A query longer than the declaration that also diverges after "Module" is rejected.
        assertFalse(importDeclaration.containsPath(ObjectPath.create("/Module/Some/Other/Object/Thingy/Thing/")));
    }
    
    public void testShouldReplaceComponentsOfImportPath()
        throws Exception
    {
        IObjectPath originalLocation = ObjectPath.create("/Module/P1/P1/Object/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(originalLocation);
        
        IObjectPath newPackage = ObjectPath.create("/Module2/AB/");
        IObjectPath movedPath = ObjectPath.create("/Module/P1/P1/");
        // Moving "/Module/P1/P1/" to "/Module2/AB/" is expected to yield "/Module2/AB/P1/Object/",
        // so the trailing "P1" and "Object" survive.
        importDeclaration.move(movedPath, newPackage);
        
        assertTrue(ObjectPath.create("/Module2/AB/P1/Object/").equals(importDeclaration));
    }
    
    public void testRenameShouldReplaceComponentsOfImportPath()
        throws Exception
    {
        IObjectPath originalLocation = ObjectPath.create("/Module/P1/P1/Object/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(originalLocation);
        
        IObjectPath newPackage = ObjectPath.create("/Module/AB/");
        // Renaming with "/Module/AB/" on "/Module/P1/P1/Object/" is expected to give
        // "/Module/AB/P1/Object/", keeping the last two components.
        importDeclaration.rename(newPackage);
        
        assertTrue(ObjectPath.create("/Module/AB/P1/Object/").equals(importDeclaration));
    }
    
    public void testMatches_failsWhenDifferingLengths() {
        IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(objectPath);
        ImportPackageDeclaration toMatch = new ImportPackageDeclaration();
        toMatch.populateFrom(ObjectPath.create("/My/Test/"));
        // Three components against two must not match.
        assertFalse(importDeclaration.matches(toMatch));
    }

    public void testMatches_exactMatch() {
        IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(objectPath);
        ImportPackageDeclaration toMatch = new ImportPackageDeclaration();
        toMatch.populateFrom(objectPath);
        // Two declarations populated from the same path object match.
        assertTrue(importDeclaration.matches(toMatch));
    }
    public void testMatches_noMatch() {
        IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/");
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        importDeclaration.populateFrom(objectPath);
        ImportPackageDeclaration toMatch = new ImportPackageDeclaration();
        toMatch.populateFrom(ObjectPath.create("/Module/Package1/Package22/"));
        // Equal length but a different last component, "Package2" against "Package22", must not
        // match.
        assertFalse(importDeclaration.matches(toMatch));
    }
}
