/*
 * Models slash-separated package and file paths; create picks the subtype from the ending: ".xml"
 * gives a file, ".grxml" a grammar file, anything else a package, and null or empty gives the
 * shared invalid path. Each instance keeps its slash string and the components split from it.
 * Parent, dot, test-script and import comparisons all work from those components. Equality,
 * ordering and hashing go by getSlashPath, while isSamePath compares components only.
 */
package com.norlabex.common.session.gtx;

import com.norlabex.common.bpd.base.ImportDeclaration;
import com.norlabex.common.bpd.base.ImportPackageDeclaration;
import com.norlabex.common.bpd.base.PackageName;

/**
 * <p>
 * Default implementation of the IObjectPath interface.
 * </p>
 * 
 * ObjectPath objects are used to uniquely identify an object in the system-object namespace.
 * A slash separator is used.
 * 
 */
public abstract class ObjectPath implements IObjectPath {

	/**
	 * Returned by create for null or empty input; its queries give empty strings, empty arrays,
	 * null, false or the invalid path instead of throwing, and compareTo always gives 1.
	 */
	private static class InvalidPath implements IObjectPath {

		public boolean equals(ImportDeclaration importDeclaration) {
			return false;
		}

		public boolean equals(ImportPackageDeclaration importDeclaration) {
			return false;
		}

		public String getDotPath() {
			return "";
		}

		public IObjectPath getInnerPath() {
			return INVALID_PATH;
		}

		public String getName() {
			return "";
		}

		public IObjectPath getParentPackage() {
			return INVALID_PATH;
		}

		public String getSlashPath() {
			return "";
		}

		public int compareTo(IObjectPath o) {
			return 1;
		}

		public boolean equals(Object obj) {
			return obj instanceof InvalidPath;
		}

		public boolean isContainerPath() {
			return false;
		}

		public String[] getNameComponents() {
			return new String[0];
		}
		
		public String getTestScriptFormRepresentation() {
			return null;
		}

		public String getTestScriptRepresentation() {
			return null;
		}

		public String getExtensionlessSlashPath() {
			return "";
		}

		public IObjectPath getFilePath() {
			return this;
		}
		
		public boolean isSamePath(IObjectPath objectPath) {
			return false;
		}
		
		public IObjectPath clone() throws CloneNotSupportedException {
			return (IObjectPath)super.clone();
		}

		public int hashCode() {
			return super.hashCode();
		}
	}

	public static final InvalidPath INVALID_PATH = new InvalidPath();

	/**
	 * Root package "/": its components are a single empty string, and any one-component path's
	 * getParentPackage equals it, which is how the test-script and file-path methods detect top
	 * level.
	 */
	static final IObjectPath USERSPACE_PATH = ObjectPath.create("/");


	private static class PackageObjectPath extends ObjectPath {

		public PackageObjectPath(String path) {
			super(path);
		}

		public IObjectPath getInnerPath() {
			return this;
		}

		public boolean equals(ImportPackageDeclaration importDeclaration) {
			PackageName[] packageNames = importDeclaration.getPackageReference().getPackageNames();
			// Matches only when the import names exactly as many packages as this path has
			// components, each equal in order; for example, "/a/b/" matches packages a, b.
			boolean isSamePath = packageNames.length == nameComponents.length;
			for (int i = 0; i < packageNames.length && isSamePath; i++) {
				isSamePath = nameComponents[i].equals(packageNames[i].getName());
			}
			return isSamePath;
		}

		public boolean isContainerPath() {
			return true;
		}

		public String getTestScriptFormRepresentation() {
			return null;
		}

		public String getTestScriptRepresentation() {
			return buildTestSuiteRepresentation('/');
		}

		public String getExtensionlessSlashPath() {
			return getSlashPath();
		}

		/**
		 * For "/a/b/" the text before the last slash gives the file "/a/b.xml"; a top-level
		 * package such as "/a/" returns the root instead.
		 */
		public IObjectPath getFilePath() {
			if (getParentPackage().equals(USERSPACE_PATH)) {
				return USERSPACE_PATH;
			}
			String parent = slashSeparatedPathAndName.substring(0, slashSeparatedPathAndName.lastIndexOf(SLASH_SEPARATOR));
			StringBuilder stringBuilder = new StringBuilder(parent.length() + 4);
			stringBuilder.append(parent);
			stringBuilder.append(".xml");
			return ObjectPath.create(stringBuilder.toString());
		}
	}

	private static class FileObjectPath extends ObjectPath {

		public FileObjectPath(String path) {
			// The extension after the last dot is stripped before the base constructor splits, so
			// "/a/b.xml" stores "/a/b" with components a and b; getSlashPath adds ".xml" back.
			super(path.substring(0, path.lastIndexOf(".")));
		}

		public IObjectPath getInnerPath() {
			// Calls ObjectPath.getSlashPath, so the extensionless "/a/b" becomes the package
			// "/a/b/"; grammar files inherit this.
			return new PackageObjectPath(super.getSlashPath() + "/");
		}

		public String getSlashPath() {
			return super.getSlashPath() + ".xml";
		}

		public boolean equals(ImportDeclaration importDeclaration) {
			PackageName[] packageNames = importDeclaration.getPackageReference()
					.getPackageNames();
			// An import of entry C from packages a, b matches "/a/b/C.xml": there is one fewer
			// package than components and the final name is the same, then the loop checks the
			// leading components.
			boolean isSamePath = packageNames.length == nameComponents.length - 1 &&
				importDeclaration.getEntryReference().getName().equals(this.getName());
			for (int i = 0; i < packageNames.length && isSamePath; i++) {
				isSamePath = nameComponents[i].equals(packageNames[i].getName());
			}
			return isSamePath;
		}

		public boolean isContainerPath() {
			return false;
		}

		public String getTestScriptFormRepresentation() {
			// For "/a/b/C.xml" this gives "a/b:C", while getTestScriptRepresentation gives
			// "a/b/C".
			char finalSeparator = ':';
			return buildTestSuiteRepresentation(finalSeparator);
		}

		public String getTestScriptRepresentation() {
			char finalSeparator = '/';
			return buildTestSuiteRepresentation(finalSeparator);
		}

		public String getExtensionlessSlashPath() {
			return super.getSlashPath();
		}


		/**
		 * @return this
		 */
		public IObjectPath getFilePath() {
			return this;
		}
	}

	/**
	 * Reuses file behaviour, including the extension stripping in the constructor, but reports
	 * ".grxml" as its extension.
	 */
	private static class GrammarFileObjectPath extends ObjectPath.FileObjectPath {

		public GrammarFileObjectPath(String path) {
			super(path);
		}

		public String getSlashPath() {
			return getExtensionlessSlashPath() + ".grxml";
		}
	}

	public boolean equals(ImportDeclaration importDeclaration) {
		return false;
	}

	public boolean equals(ImportPackageDeclaration importDeclaration) {
		return false;
	}

	public ObjectPath getParentPackage() {
		// Uses all but the last component: "/a/b.xml" gives "/a", returned as the package "/a/". A
		// one-component path gives "" and so the package "/", equal to the root.
		String packageName = assemble(SLASH_SEPARATOR, SLASH_SEPARATOR, nameComponents.length - 1);
		return new PackageObjectPath(packageName + "/" );
	}

	public String getName() {
		return nameComponents[nameComponents.length - 1];
	}

	private static final String SLASH_SEPARATOR = "/";

	protected final String slashSeparatedPathAndName;

	protected ObjectPath(String slashSeparatedPathAndName) {
		this.slashSeparatedPathAndName = slashSeparatedPathAndName;
		// The leading slash is dropped before splitting; String.split discards trailing empty
		// strings, so "/a/b/" and "/a/b" both give a and b, while "/" gives one empty string.
		this.nameComponents = slashSeparatedPathAndName.substring(1).split(SLASH_SEPARATOR);
	}


	protected String[] nameComponents;


	public String getSlashPath() {
		return slashSeparatedPathAndName;
	}

	public String getDotPath() {
		return assemble("", ".", nameComponents.length);
	}

	/**
	 * Joins the first length components, putting initialSeparator before the first and
	 * midTermSeparator before each later one; a length of zero gives "".
	 */
	private String assemble(String initialSeparator, String midTermSeparator, int length) {
		String separator = initialSeparator;
		StringBuilder assembledPath = new StringBuilder(length * 8);
		for (int i = 0; i < length; i++) {
			assembledPath.append(separator);
			assembledPath.append(nameComponents[i]);
			separator = midTermSeparator;
		}
		return assembledPath.toString();
	}

	/**
	 * Two IObjectPaths are considered equal if their slash paths,
	 * as returned by getSlashPath(), are equal.
	 *
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof IObjectPath)) return false;

		return getSlashPath().equals(((IObjectPath)obj).getSlashPath());
	}

	public int compareTo(IObjectPath o) {
		return getSlashPath().compareTo(o.getSlashPath());
	}


	public int hashCode() {
		return getSlashPath().hashCode();
	}

	public abstract IObjectPath getInnerPath();

	public static IObjectPath create(String slashPath) {
		if (slashPath == null || slashPath.length() == 0){
			return INVALID_PATH;
		}
		if (slashPath.endsWith(".xml")) {
			return new FileObjectPath(slashPath);
		}
		if (slashPath.endsWith(".grxml")) {
			return new GrammarFileObjectPath(slashPath);
		}
		return new PackageObjectPath(slashPath);
	}

	public String toString() {
		return "ObjectPath:" + slashSeparatedPathAndName;
	}

	public String[] getNameComponents() {
		return nameComponents;
	}


	/**
	 * A path whose parent is the root yields its bare name; otherwise the parent's components are
	 * joined with slashes, then the final separator and the name follow.
	 */
	protected String buildTestSuiteRepresentation(char finalSeparator){
		IObjectPath parentPackagePath = getParentPackage();
		if (parentPackagePath.equals(USERSPACE_PATH)) {
			return getName();
		}
		String[] nameComponents = getParentPackage().getNameComponents();
		StringBuilder searchValue = new StringBuilder(nameComponents.length *  8);
		String separator = "";
		for (int i = 0; i < nameComponents.length; i++) {
			searchValue.append(separator);
			searchValue.append(nameComponents[i]);
			separator = SLASH_SEPARATOR;
		}
		searchValue.append(finalSeparator);
		searchValue.append(getName());
		return searchValue.toString(); 
	}
	
	public boolean isSamePath(IObjectPath objectPath) {
		if (objectPath == null) {
			return false;
		}

		String[] nameComponents2 = objectPath.getNameComponents();
		// Only components are compared, so the file "/a/b.xml" and the package "/a/b/" count as
		// the same path here, though equals says they differ.
		if (nameComponents.length != nameComponents2.length) {
			return false;
		}
		
		for (int i = 0; i < nameComponents.length; i++) {    		
			if (!nameComponents[i].equals(nameComponents2[i])) {
				return false;
			}
		}
		return true;
	}
	
	public static IObjectPath createFilePathFromDottedPath(String dottedFilePath) {
		if (dottedFilePath == null) return null;
		
		// "a.b.C" becomes "/a/b/C.xml", always a file path; null returns null rather than the
		// invalid path.
		return ObjectPath.create(SLASH_SEPARATOR + dottedFilePath.replace('.', '/') + ".xml");
	}
	
	public IObjectPath clone() throws CloneNotSupportedException {
		return (ObjectPath) super.clone();	
	}
}
