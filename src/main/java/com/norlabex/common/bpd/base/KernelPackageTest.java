/*
 * Exercises KernelPackage lookup and addition with JUnit 3 tests. Each test builds a fresh
 * package, adds entries whose type definition is named after the entry and linked back to it, then
 * checks findPackageEntry or the list. setUp installs a TestLocator because findPackageEntry calls
 * Locator.getInstance(), and tearDown removes it so no test inherits it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.initialise.TestLocator;

import junit.framework.TestCase;

/**
 * Unit tests for the KernelPackage.
 */
public class KernelPackageTest extends TestCase {
    
    @Override
    public void setUp() throws Exception {
        super.setUp();
        
        Locator.setInstance(new TestLocator());
    }

    @Override
    public void tearDown() throws Exception {
        super.tearDown();
        
        Locator.unsetInstance();
    }
    
    public void testFindPackageEntryWithOnePackageEntry() {
       KernelPackage kernelPackage = new KernelPackage("testPackage");
       PackageEntry entry = addPackageEntry(kernelPackage, "entry1");
       PackageEntry foundEntry = kernelPackage.findPackageEntry("entry1");
       assertEquals("Found Entry should be first entry added", entry, foundEntry);
    }
    
    public void testFindPackageEntryWithTwoPackageEntries() {
        KernelPackage kernelPackage = new KernelPackage("testPackage");
        String entry1Name = "entry1";
        addPackageEntry(kernelPackage, entry1Name);
        PackageEntry entry2 = addPackageEntry(kernelPackage, "entry2Name");
        PackageEntry foundEntry = kernelPackage.findPackageEntry("entry2Name");
        assertEquals("Found Entry should be second entry added", entry2, foundEntry);
     }
    
    public void testFindPackageEntryNotFound() {
        KernelPackage kernelPackage = new KernelPackage("testPackage");
       addPackageEntry(kernelPackage, "entryY");
       PackageEntry foundEntry  = kernelPackage.findPackageEntry("entry1");
       // Only "entryY" was added, so the name map has no "entry1" key and the lookup returns null
       // before the Locator is consulted.
       assertEquals("Found Entry should be null", null, foundEntry);
    }
 
    public void testFindPackageNullTypedefinition() {
        KernelPackage kernelPackage = new KernelPackage("testPackage");
        PackageEntry entry = new PackageEntry();
        // An entry without a type definition is listed but never mapped, so no name reaches it.
        entry.setTypeDefinition(null);
        kernelPackage.addPackageEntry(entry);
        PackageEntry foundEntry  = kernelPackage.findPackageEntry("entry1");
        assertEquals("Null Entry OK", null, foundEntry);
    }
    
    public void testFindPackageIgnoreDeleted() {
        KernelPackage kernelPackage = new KernelPackage("testPackage");
        PackageEntry entry = addPackageEntry(kernelPackage, "entryY");
        PackageEntry foundEntry = kernelPackage.findPackageEntry("entryY");
        assertEquals("Found Entry should original entry", entry, foundEntry);
        TypeDefinition t = entry.getTypeDefinition();
        // The package's entry still refers to this same type definition object, so the next lookup
        // sees the deleted flag and returns null.
        t.setDeleted(true);
        foundEntry = kernelPackage.findPackageEntry("entryY");
        assertEquals("Found Entry should be null as it has been deleted", null, foundEntry);
    }
    
    private PackageEntry createPackageEntry(String entryName) {
        TypeDefinition testTypeDefinition  = new TypeDefinition();
        testTypeDefinition .setName(entryName);
        PackageEntry entry = new PackageEntry();
        entry.setTypeDefinition(testTypeDefinition);
        // findPackageEntry returns the type definition's containing entry, so this back link makes
        // the lookup return this same entry.
        testTypeDefinition.setContainingEntry(entry);
        return entry;
    }
    
    /**
     * Add a package entry with a specific name to the kernel package.
     */
    private PackageEntry addPackageEntry(KernelPackage kernelPackage, String entryName) {
        PackageEntry entry = createPackageEntry(entryName);
        kernelPackage.addPackageEntry(entry);
        return entry;
    }
 
    /**
     * Tests add package entry.
     */
    public void testAddPackageEntry() {
        KernelPackage kernelPackage = new KernelPackage("testPackage");
        PackageEntry pe1 = createPackageEntry("pe1");
        PackageEntry pe2 = createPackageEntry("pe2");
        PackageEntry pe3 = createPackageEntry("pe3");
        
        // add the first package entry
        kernelPackage.addPackageEntry(pe1);
        assertEquals(1, kernelPackage.getNumberPackageEntries());
        assertEquals(pe1, kernelPackage.getPackageEntry(0));
    
        // add more package entries
        kernelPackage.addPackageEntry(pe2);
        kernelPackage.addPackageEntry(pe3);
        
        // add pe1 with same name again. it should not be added. instead it should replace pe1
        PackageEntry newPE1 = createPackageEntry("pe1");
        kernelPackage.addPackageEntry(newPE1);
        
        // replacePackageEntry reuses pe1's list index, which is why index 0 holds newPE1 and the
        // count stays 3.
        assertEquals(3, kernelPackage.getNumberPackageEntries());
        assertEquals(newPE1, kernelPackage.getPackageEntry(0));
    }
}
