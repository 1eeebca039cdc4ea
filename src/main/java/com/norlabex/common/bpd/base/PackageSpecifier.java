package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPackageName;
import com.norlabex.common.bpd.interfaces.IPackageSpecifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Qualified package names for a type definition.
 */
public class PackageSpecifier extends Definition implements IPackageSpecifier {

	/**
	 * Create a new PackageSpecifier.
	 */
	public PackageSpecifier() {
		super();
	}

	/**
	 * Create a PackageSpecifier from an XML Node.
	 */
	public PackageSpecifier(Node node, Converter converter) {
		super();

		// The array starts empty rather than null, so a specifier with no PackageName children has
		// a zero-length array. The typed empty array also sets the runtime type that toArray
		// returns.
		Vector packageNamesV = new Vector();
		packageNames = new PackageName[0];

		// look at all the child nodes
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			// get the node name
			String nodeName = childNode.getNodeName();

			// don't handle localisations or comments
			if ((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
				// try to get the object without constructing it from the
				// cache (e.g. for aliases)
				Object nodeObject = getConverted(childNode);

				// if not, create a new object
				if (nodeObject == null) {
					// The converter is used only on a cache miss. Text and comment nodes (names
					// starting with '#') and _loc nodes are skipped above. putConverted is called
					// even when the result is null.
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}

				// if not known, creating a nested class
				if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
					// append the outer class name
					nodeName = "PackageSpecifier$" + nodeName;

					// again try to create the object
					if (nodeObject == null) {
						// This runs only when plain conversion gave null, e.g. a child "Foo" is
						// retried as "PackageSpecifier$Foo".
						nodeObject = converter.elementToNestedObject(this, PackageSpecifier.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}

				// Only PackageName children are kept, in document order. Any other converted child
				// is dropped.
				if (nodeObject instanceof PackageName) {
					packageNamesV.addElement(nodeObject);
				} // if

			} // if
		} // for

		// With no PackageName children, the empty array passed in is returned, so the field stays
		// non-null.
		packageNames = (PackageName[]) packageNamesV.toArray(packageNames);
	} // PackageSpecifier

	/**
	 * Get the type of this object, as it would appear in XML.
	 */
	@Override
	public String getTypeName() {
		return "PackageSpecifier";
	} // getTypeName

	/**
	 * Copy attributes from a PackageSpecifier. This is a shallow copy, so
	 * element objects will be shared between this and the source instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	public void copyFrom(Object object) {
		PackageSpecifier sourceObject = (PackageSpecifier) object;

		// The array is shared, so setPackageName on either object is seen by both until an add or
		// remove replaces one side's array.
		packageNames = sourceObject.packageNames;

	} // copyFrom

	/**
	 * Make a copy of this PackageSpecifier. This is a shallow copy, so element
	 * objects will be shared between this and the source instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	public PackageSpecifier cloneShallow() {
		PackageSpecifier copiedObject = new PackageSpecifier();
		copiedObject.copyFrom(this);
		return copiedObject;
	} // cloneShallow

	/**
	 * Append all of the XML attributes of this PackageSpecifier to the buffer.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	} // addAttributes

	/**
	 * Append all of the XML elements of this PackageSpecifier to the buffer.
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		// The locale flag is always passed as false.
		addArrayOfElements(buffer, packageNames);
	} // addElements

	// attributes
	/**
	 * The list of qualified and non-qualified package names.
	 */
	private PackageName[] packageNames;

	/**
	 * Get an XML Node holding all of the attributes and elements of the object
	 * corresponding to this node.
	 */
	public Node getElementNode(Document document) {
		Element element = document.createElement("PackageSpecifier");
		getElementContents(document, element);
		return (element);
	} // getElementNode

	/**
	 * Append all of the attributes and elements of the object corresponding to
	 * this node.
	 */
	protected void getElementContents(Document document, Element element) {
		// append any package names
		if (packageNames != null) {
			for (int i = 0; i < packageNames.length; i++) {
				// A null slot left by newPackageNames makes this call throw NullPointerException.
				element.appendChild(packageNames[i].getElementNode(document));
			} // for
		}

	} // getElementContents

	/**
	 * Find all instances matching the search criterion.
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(criterion, analyserFactory,
				location, objectType));

		// Every name shares the location suffix ".packageNames" with no index. A null array is
		// treated as empty.
		for (int i = 0; packageNames != null && i < packageNames.length; i++) {
			addToResults(criterion, analyserFactory, _results,
					packageNames[i], location + ".packageNames", objectType);
		}
		return _results;
	}

	/**
	 * Determine whether or not an object is equal to this object.
	 */
	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/**
	 * Get a hashCode for this object.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Get the list of qualified and non-qualified package names.
	 */
	public PackageName[] getPackageNames() {
		// This returns the live field, not a copy.
		return packageNames;
	} // getPackageNames

	/**
	 * Set the list of qualified and non-qualified package names.
	 */
	public void setPackageNames(PackageName[] packageNames) {
		this.packageNames = packageNames;
	} // setPackageNames

	/**
	 * Get the list of qualified and non-qualified package names.
	 */
	@Override
	public IPackageName[] getIPackageNames() {
		return getPackageNames();
	} // getIPackageNames

	/**
	 * Create an array of new entries of that type.
	 */
	public PackageName[] newPackageNames(int n) {
		// This replaces the current names with n null slots, which must be filled before
		// serialising.
		packageNames = new PackageName[n];
		return packageNames;
	} // newPackageNames

	/**
	 * Add a new package name to the specifier.
	 */
	public void addPackageName(PackageName packageName) {
		PackageName[] newArray;
		// A null array counts as empty. Each add copies the array and grows it by one, e.g. length
		// 2 becomes 3 with the new name at index 2.
		if (packageNames == null) {
			newArray = new PackageName[1];
		} else {
			newArray = new PackageName[packageNames.length + 1];
			System.arraycopy(packageNames, 0, newArray, 0, packageNames.length);
		}
		packageNames = newArray;

		packageNames[packageNames.length - 1] = packageName;
	} // addPackageName

	/**
	 * Get a package name from the specifier.
	 */
	public PackageName getPackageName(int n) {
		return packageNames[n];
	} // getPackageName

	/**
	 * Get a package name from the specifier.
	 */
	@Override
	public IPackageName getIPackageName(int n) {
		return getPackageName(n);
	} // getIPackageName

	/**
	 * Remove a package name from the specifier.
	 */
	public void removePackageName(PackageName packageName) {
		// remove the element
		Vector packageNamesV = new Vector();
		if (packageNames != null) {
			for (int i = 0; i < packageNames.length; i++) {
				packageNamesV.addElement(packageNames[i]);
			}
		}
		// Only the first element equal to the argument is removed. If none matches, the contents
		// stay the same. A null field becomes an empty array.
		packageNamesV.remove(packageName);

		// update the array attribute
		packageNames = new PackageName[0];
		packageNames = (PackageName[]) packageNamesV.toArray(packageNames);
	} // removePackageName

	/**
	 * Set a package name in the specifier.
	 */
	public void setPackageName(int n, PackageName packageName) {
		// The index must lie in 0..length-1. The array is not grown.
		packageNames[n] = packageName;
	} // setPackageName

	/**
	 * Get the number of package names in the specifier.
	 */
	@Override
	public int getNumberPackageNames() {
		// This is null-safe, unlike the indexed accessors.
		return packageNames != null ? packageNames.length : 0;
	}

} // PackageSpecifier
