/*
 * Exercises ImportDeclaration against object paths: populating, moving and renaming are each
 * checked by comparing an ObjectPath with the resulting declaration, and containsPath and matches
 * are checked for full, partial, differing and length-mismatched paths. Each test builds its
 * declarations through populateFrom, so the package and entry references are set before use.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.session.gtx.IObjectPath;
import com.norlabex.common.session.gtx.ObjectPath;

import junit.framework.TestCase;

public class ImportDeclarationTest extends TestCase {

  public void testShouldReplaceComponentsOfImportPath() throws Exception {
    IObjectPath originalLocation = ObjectPath.create("/Module/P1/P1/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(originalLocation);

    IObjectPath newPackage = ObjectPath.create("/Module2/AB/");
    IObjectPath movedPath = ObjectPath.create("/Module/P1/P1/");
    // If the moved path splits into Module, P1, P1, move keeps the package names from index 2
    // onward, so the result is Module2, AB, P1 with the entry unchanged.
    importDeclaration.move(movedPath, newPackage);

    assertTrue(ObjectPath.create("/Module2/AB/P1/Object.xml").equals(importDeclaration));
  }

  public void testRenameShouldReplaceComponentsOfImportPath() throws Exception {
    IObjectPath originalLocation = ObjectPath.create("/Module/P1/P1/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(originalLocation);

    IObjectPath newPackage = ObjectPath.create("/Module/AB/");
    // rename changes only the first differing package name, here the second one from P1 to AB, and
    // leaves the last P1.
    importDeclaration.rename(newPackage);

    assertTrue(ObjectPath.create("/Module/AB/P1/Object.xml").equals(importDeclaration));
  }

  public void testShouldPopuplateFromObjectPath() throws Exception {
    IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(objectPath);

    // The asserted name is Object, not the last path text Object.xml.
    assertEquals("Object", importDeclaration.getName());
    assertTrue(objectPath.equals(importDeclaration));
  }

  public void testShouldContainObjectPath() throws Exception {
    IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(objectPath);
    // A path equal to the imported one is contained, as the prefix then covers the full length.
    assertTrue(importDeclaration.containsPath(ObjectPath.create("/Module/Package1/Package2/Object.xml")));
  }

  public void testShouldNotContainObjectPath() throws Exception {
    IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(objectPath);
    // Same length but different from the second component on, so not contained.
    assertFalse(importDeclaration.containsPath(ObjectPath.create("/Module/Some/Other/Object.xml")));
  }

  public void testShouldPartContainObjectPath() throws Exception {
    IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(objectPath);
    // A shorter path that is a prefix of the import counts as contained.
    assertTrue(importDeclaration.containsPath(ObjectPath.create("/Module/Package1/")));
  }

  public void testMatches_failsWhenDifferingLengths() {
    IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(objectPath);
    ImportDeclaration toMatch = new ImportDeclaration();
    toMatch.populateFrom(ObjectPath.create("/My/Test/"));

    // The /My/Test/ import has a different component count, so matching fails before any names are
    // compared.
    assertFalse(importDeclaration.matches(toMatch));
  }

  public void testMatches_exactMatch() {
    IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(objectPath);
    ImportDeclaration toMatch = new ImportDeclaration();
    toMatch.populateFrom(objectPath);

    assertTrue(importDeclaration.matches(toMatch));
  }

  public void testMatches_noMatch() {
    IObjectPath objectPath = ObjectPath.create("/Module/Package1/Package2/Object.xml");
    ImportDeclaration importDeclaration = new ImportDeclaration();
    importDeclaration.populateFrom(objectPath);
    ImportDeclaration toMatch = new ImportDeclaration();
    toMatch.populateFrom(ObjectPath.create("/Module/Package1/Package2/Yo.xml"));

    // Same packages but a different entry, so the final component differs.
    assertFalse(importDeclaration.matches(toMatch));
  }
}
