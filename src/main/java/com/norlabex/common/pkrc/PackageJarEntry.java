/*
 * Holds one item of a PackageJar: a directory, given only a package name, or a resource with its
 * package, name, decoded text content and timestamp. PackageJar indexes entries by getPath.
 */
package com.norlabex.common.pkrc;

/**
 * A single entry of a {@link PackageJar}: either a directory
 * or a named resource with its content and timestamp.
 */
public class PackageJarEntry {	
	private String packageName;
	private String name;
	private String content;
	private boolean isDirectory;
	private long timestamp;
	
	PackageJarEntry(String packageName) {
		this.packageName = packageName;
		isDirectory = true;
	}

	PackageJarEntry(
		String packageName,
		String name,
		String content,
		long timestamp) {
			
		this.packageName = packageName;
		this.name = name;
		this.content = content;
		this.isDirectory = false;
		this.timestamp = timestamp;
	}

	/**
	 * Joins the package and name with a slash, so "com/x" and "Foo.xml" give "com/x/Foo.xml".
	 */
	public String getPath() {
		return getPackageName() + "/" + getName();
	}
	
	public String getPackageName() { 
		return packageName;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getContent() {
		return content;
	}
	
	public long getTimeStamp() {
		return timestamp;
	}
	
	public boolean isDirectory() {
		return isDirectory;
	}
}
