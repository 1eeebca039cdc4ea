/*
 * Exercises ObjectPath.create and the IObjectPath it returns, fixing how a slash path such as
 * "/The/Package/Entry.xml" converts to its other forms: parent package, inner path, dot path, bare
 * name, test-script strings and matching file path. A trailing slash marks a package (container)
 * path and an extension such as ".xml" marks an object file. Tests pin how each method treats both
 * kinds, the root "/", and null or empty input. Every test builds its own paths, so no state
 * carries from one test to the next.
 */
package com.norlabex.common.session.gtx;

import com.norlabex.common.bpd.base.PackageName;
import com.norlabex.common.bpd.base.PackageSpecifier;
import com.norlabex.common.bpd.implementation.ImportPackageDeclaration;

import junit.framework.TestCase;

/**
 * Tests the public interface of {@link ObjectPath}.
 */
public class ObjectPathTest extends TestCase {
    public void testShouldReturnSlashDelineatedString() throws Exception {
        IObjectPath name = ObjectPath.create("/The/Package/Entry.xml");
        assertEquals("/The/Package/Entry.xml", name.getSlashPath());
    }
    
    /**
     * The extension is kept as given rather than forced to ".xml", so ".grxml" comes back
     * unchanged from getSlashPath.
     */
    public void testShouldReturnGrammarSlashPathWithItsOwnExtension() throws Exception {
        assertEquals("/Grammars/Test/Test.grxml", ObjectPath.create("/Grammars/Test/Test.grxml").getSlashPath());
    }

    public void testShouldReturnParentPackage() throws Exception {
        IObjectPath  name = ObjectPath.create("/The/Package/Entry.xml");
        assertEquals("/The/Package/", name.getParentPackage().getSlashPath());
    }
    
    public void testShouldReturnParentPackageOfPackage() throws Exception {
        IObjectPath name = ObjectPath.create("/The/Package/");
        assertEquals("/The/", name.getParentPackage().getSlashPath());
    }

    /**
     * The root has no parent, so the expected parent is the root itself rather than null or an
     * empty path; a loop climbing through parents must compare against the current path to know
     * when to stop.
     */
    public void testShouldReturnSelfAsParentPackageOfRoot() throws Exception {
        IObjectPath name = ObjectPath.create("/");
        assertEquals("/", name.getParentPackage().getSlashPath());
    }

    public void testShouldImplementsEquals() throws Exception {
        IObjectPath one = ObjectPath.create("/The/Package/Entry.xml");
        IObjectPath two = ObjectPath.create("/The/Package/Entry.xml");
        IObjectPath three = ObjectPath.create("/Another/Package/Entry.xml");
        
        assertTrue(one.equals(two));
        assertTrue(two.equals(one));
        // The cast selects the equals(Object) overload explicitly; a null argument must give false
        // rather than throw.
        assertFalse(two.equals((Object) null));
        assertFalse(two.equals(three));
        
        // An argument of an unrelated type must compare unequal instead of causing a
        // ClassCastException.
        assertFalse(one.equals(new Object()));
    }

    public void testShouldImplementsHashcode() throws Exception {
        IObjectPath one = ObjectPath.create("/The/Package/Entry.xml");
        IObjectPath two = ObjectPath.create("/The/Package/Entry.xml");
        IObjectPath three = ObjectPath.create("/Another/Package/Entry.xml");
        
        assertEquals(one.hashCode(), two.hashCode());
        // The hashCode contract does not require different paths to have different hashes, so this
        // assertion holds only for these two particular strings.
        assertFalse(one.hashCode() == three.hashCode());
    }

    public void testShouldReturnInnerPath() throws Exception {
        IObjectPath name = ObjectPath.create("/The/Package/Entry.xml");
        // An object file's inner path drops the extension and appends a slash, turning
        // "/The/Package/Entry.xml" into the package "/The/Package/Entry/"; the next test expects a
        // package to be its own inner path.
        assertEquals("/The/Package/Entry/", name.getInnerPath().getSlashPath());
    }

    public void testShouldReturnSelfForInnerPathOnPackage() throws Exception {
        IObjectPath name = ObjectPath.create("/The/Package/");
        assertEquals("/The/Package/", name.getInnerPath().getSlashPath());
    }

    public void testShouldImplementComparable() throws Exception {
        IObjectPath one = ObjectPath.create("/The/Package/Entry.xml");
        IObjectPath two = ObjectPath.create("/The/Package/Entry.xml");
        IObjectPath three = ObjectPath.create("/Another/Package/Entry.xml");

        assertEquals(0, one.compareTo(two));
        // "/The/..." must sort after "/Another/...", and the reverse comparison must be negative,
        // so compareTo has to be antisymmetric for these inputs.
        assertTrue(one.compareTo(three) > 0);
        assertTrue(three.compareTo(two) < 0);
    }
    
    /**
     * Test method for {@link ObjectPath#getName()}.
     */
    public void testShouldReturnFileReferenceName() throws Exception {
      IObjectPath path = ObjectPath.create("/The/Pack/Entry.xml");
      // The name keeps only the last segment and drops the ".xml" extension.
      assertEquals("Entry", path.getName());
    }

    /**
     * Test method for {@link ObjectPath#getName()}.
     */
    public void testShouldReturnPackageReferenceName() throws Exception {
      IObjectPath path = ObjectPath.create("/The/Pack/Entry/");
      // For a package the name is the last segment without its surrounding slashes, so it matches
      // the name of the corresponding file.
      assertEquals("Entry", path.getName());
    }

    /**
     * Test method for {@link ObjectPath#equals(java.lang.Object)}.
     */
    public void testShouldImplementsEqualsImportPackageDeclaration() throws Exception {
        ImportPackageDeclaration importDeclaration = new ImportPackageDeclaration();
        PackageSpecifier packageSpecifier = new PackageSpecifier();
        for (String packageName : new String[] { "RootModule", "ParentPackage" }) {
            packageSpecifier.addPackageName(createPackageName(packageName));
        }
        importDeclaration.setPackageReference(packageSpecifier);
        // A path is expected to equal an import declaration whose package specifier lists the same
        // names in the same order, here RootModule then ParentPackage for
        // "/RootModule/ParentPackage/"; only this direction of the comparison is asserted.
        assertTrue(ObjectPath.create("/RootModule/ParentPackage/").equals(importDeclaration));
    }

    /**
     * Creates a Packagename from the given value.
     * @param packageNameValue
     * @return Created PackageName
     */
    public static PackageName createPackageName(String packageNameValue) {
        PackageName packageName = new PackageName();
        packageName.setName(packageNameValue);
        return packageName;
    }
    
    public void testShouldReturnDotSeperatedPathForFile() throws Exception {
        IObjectPath objectPath = ObjectPath.create("/Package/Object.xml");
        // The dot path drops the leading slash and the extension and joins segments with dots; for
        // a package the trailing slash also goes, giving "Package.SubPackage".
        assertEquals("Package.Object", objectPath.getDotPath());
    }

    public void testShouldReturnDotSeperatedPathForPackage() throws Exception {
        IObjectPath objectPath = ObjectPath.create("/Package/SubPackage/");
        assertEquals("Package.SubPackage", objectPath.getDotPath());
    }

    public void testShouldHandleNullURL() throws Exception {
        // Null input must still yield a usable path object whose string forms and derived paths
        // are all empty, so callers need no null check after create.
        IObjectPath objectPath = ObjectPath.create(null);
        assertEquals("", objectPath.getSlashPath());
        assertEquals("", objectPath.getDotPath());
        assertEquals("", objectPath.getName());
        assertEquals("", objectPath.getParentPackage().getSlashPath());
        assertEquals("", objectPath.getInnerPath().getSlashPath());
    }

    public void testShouldHandleEmptyURL() throws Exception {
        // Empty input must behave exactly like null input.
        IObjectPath objectPath = ObjectPath.create("");
        assertEquals("", objectPath.getSlashPath());
        assertEquals("", objectPath.getDotPath());
        assertEquals("", objectPath.getName());
        assertEquals("", objectPath.getParentPackage().getSlashPath());
        assertEquals("", objectPath.getInnerPath().getSlashPath());
    }
    
    public void testIsContainerPathReturnsTrueForPackage() {
    	IObjectPath packagePath = ObjectPath.create("/Test/Path/");
    	// Container status depends on the trailing slash: "/Test/Path/" is a package, while
    	// "/Test/Object.xml" below is not.
    	assertTrue(packagePath.isContainerPath());
    }
    
    public void testIsContainerPathReturnsFalseForObject() {
    	IObjectPath objPath = ObjectPath.create("/Test/Object.xml");
    	assertFalse(objPath.isContainerPath());
    }
    
    public void testShouldConstructTestScriptFormRepresentation() throws Exception {
    	IObjectPath objPath = ObjectPath.create("/Test/Package/Object.xml");
    	// The form representation puts a colon before the object name, so
    	// "/Test/Package/Object.xml" becomes "Test/Package:Object", while
    	// getTestScriptRepresentation keeps a slash there.
    	assertEquals("Test/Package:Object", objPath.getTestScriptFormRepresentation());
    }

    public void testShouldConstructTestScriptRepresentationForPackage() throws Exception {
        IObjectPath objPath = ObjectPath.create("/Test/Package/");
        assertEquals("Test/Package", objPath.getTestScriptRepresentation());
    }

    public void testShouldConstructTestScriptRepresentationForModule() throws Exception {
        IObjectPath objPath = ObjectPath.create("/Test/");
        // A single-segment module loses both its leading and trailing slash, leaving "Test".
        assertEquals("Test", objPath.getTestScriptRepresentation());
    }
    
    public void testShouldConstructTestScriptRepresentation() throws Exception {
        IObjectPath objPath = ObjectPath.create("/Test/Package/Object.xml");
        assertEquals("Test/Package/Object", objPath.getTestScriptRepresentation());
    }
    
    public void testShouldConstructExtensionlessSlashPathForPackage() throws Exception {
        IObjectPath objPath = ObjectPath.create("/Test/");
        // A package path has no extension to strip, so it comes back unchanged, trailing slash
        // included.
        assertEquals("/Test/", objPath.getExtensionlessSlashPath());
    }
    
    public void testShouldConstructExtensionlessSlashPathForFile() throws Exception {
        IObjectPath objPath = ObjectPath.create("/Test/Package/Object.xml");
        assertEquals("/Test/Package/Object", objPath.getExtensionlessSlashPath());
    }
    
    public void testShouldReturnFilePathForFile() throws Exception {
        IObjectPath objPath = ObjectPath.create("/Test/Package/Object.xml");
        // For an object file, getFilePath returns a path equal to itself.
        assertEquals(objPath, objPath.getFilePath());
    }
    
    public void testShouldReturnFilePathForPackage() throws Exception {
        IObjectPath objPath = ObjectPath.create("/Test/Package/Object/");
        // For a package, getFilePath gives the sibling ".xml" file with the same name in the
        // parent package, which reverses getInnerPath.
        assertEquals(ObjectPath.create("/Test/Package/Object.xml"), objPath.getFilePath());
    }
    
    public void testShouldReturnUserspacePathForModulesParentFilePath() {
    	IObjectPath objPath = ObjectPath.create("/Test/");
    	// The parent of the module "/Test/" is the root "/", and the root's file path is expected
    	// to be the root itself rather than some ".xml" file.
    	assertEquals(ObjectPath.create("/"), objPath.getParentPackage().getFilePath());
    }
    
    public void testCreateFilePathFromDottedPath() {
    	// The last dotted segment becomes an object file with ".xml" added and the earlier
    	// segments become packages, so "A.B.C" yields "/A/B/C.xml".
    	IObjectPath objPath = ObjectPath.createFilePathFromDottedPath("A.B.C");
    	
    	assertEquals("/A/B/C.xml", objPath.getSlashPath());
    	assertEquals("/A/B/C", objPath.getExtensionlessSlashPath());
    	assertEquals("A.B.C", objPath.getDotPath());
    	assertEquals("C", objPath.getName());
    	assertEquals("/A/B/", objPath.getParentPackage().getSlashPath());
    	String[] expectedNameComponents = {"A", "B", "C"};
    	// Name components are the dotted segments in order, with no extension on the last one.
    	assertArraysEqual(expectedNameComponents, objPath.getNameComponents());
    }
    
    /**
     * Compares the arrays element by element with assertEquals; two null arrays pass, and a length
     * mismatch fails before any element is read, so the loop never indexes past the end of arr2.
     */
    private void assertArraysEqual(Object[] arr1, Object[] arr2) {
    	if (arr1 == null) {
    		assertNull(arr2);
    		return;
    	}
    	assertNotNull(arr2);
    	assertEquals(arr1.length, arr2.length);
    	for (int i=0; i< arr1.length; i++) {
    		assertEquals(arr1[i], arr2[i]);
    	}
    }
}
