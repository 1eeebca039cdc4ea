package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.PackageEntryInitialiser;
import com.norlabex.common.bpd.interfaces.IImportDeclaration;
import com.norlabex.common.bpd.interfaces.IImportPackageDeclaration;
import com.norlabex.common.bpd.interfaces.IKernelPackage;
import com.norlabex.common.bpd.interfaces.IPackageEntry;
import com.norlabex.common.bpd.interfaces.ITypeDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Enclosed types and specifier.
 */
public class PackageEntry extends Definition implements IPackageEntry, Loadable {

	/**
	 * Create a new PackageEntry.
	 */
	public PackageEntry() {
		super();
	}

	/**
	 * Create a PackageEntry from an XML Node.
	 */
	public PackageEntry(Node node, Converter converter) {
		super();

		// Both arrays start as empty arrays rather than null, so an entry parsed from XML with no
		// import children still has zero-length arrays. The typed empty arrays also set the
		// runtime type of the arrays that toArray returns below.
		Vector importedPackagesV = new Vector();
		importedPackages = new ImportPackageDeclaration[0];
		Vector importedTypesV = new Vector();
		importedTypes = new ImportDeclaration[0];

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
					// The converter is used only when the cache has nothing for this node. Only
					// element children get this far, because DOM names starting with '#' (#text,
					// #comment) and localisation names ending in _loc are skipped above.
					// putConverted is called even when the converter returns null.
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}

				// if not known, creating a nested class
				if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
					// append the outer class name
					nodeName = "PackageEntry$" + nodeName;

					// again try to create the object
					if (nodeObject == null) {
						// The nested fallback runs only when plain conversion gave null. A
						// non-null object that is not a Definition is kept as it is and falls
						// through the checks below. The name takes the nested-class form, e.g. a
						// child "Foo" is tried as "PackageEntry$Foo".
						nodeObject = converter.elementToNestedObject(this, PackageEntry.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}

				// Each object is filed under the first type it matches only. Anything that matches
				// none of the three is dropped from the entry.
				if (nodeObject instanceof ImportPackageDeclaration) {
					importedPackagesV.addElement(nodeObject);
				} else if (nodeObject instanceof ImportDeclaration) {
					importedTypesV.addElement(nodeObject);
				} else if (nodeObject instanceof TypeDefinition) {
					// Only one type definition is kept. If several TypeDefinition children appear,
					// the last one wins.
					typeDefinition = (TypeDefinition) nodeObject;
				} // if

			} // if
		} // for

		// If no children matched, toArray returns the zero-length arrays passed in, so these
		// fields are never left null by this constructor.
		importedPackages = (ImportPackageDeclaration[]) importedPackagesV.toArray(importedPackages);
		importedTypes = (ImportDeclaration[]) importedTypesV.toArray(importedTypes);
	} // PackageEntry

	/**
	 * Get the type of this object, as it would appear in XML.
	 */
	@Override
	public String getTypeName() {
		return "PackageEntry";
	} // getTypeName

	/**
	 * Get the doctype of this Definition.
	 */
	@Override
	protected String getDocType() {
		// the doctype is taken from the type definition
		if (typeDefinition == null) {
			// Without a type definition the doctype is the literal "<Error>", not null.
			return "<Error>";
		} else {
			return typeDefinition.getDocType();
		}
	} // getDocType

	/**
	 * Set the loaded state of the type definition.
	 */
	@Override
	public void setLoaded(boolean state) {
		// This does nothing when there is no type definition, because the entry keeps no loaded
		// state of its own.
		TypeDefinition td = getTypeDefinition();
		if (td != null) {
			td.setLoaded(state);
		}
	} // setLoaded

	/**
	 * Copy attributes from a PackageEntry. This is a shallow copy, so element
	 * objects will be shared between this and the source instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	public void copyFrom(Object object) {
		// Any object other than a PackageEntry throws ClassCastException. The arrays themselves
		// are shared, so setImportedPackage on either object is seen by both. This lasts until an
		// add or remove replaces one side's array.
		PackageEntry sourceObject = (PackageEntry) object;

		importedPackages = sourceObject.importedPackages;
		importedTypes = sourceObject.importedTypes;
		typeDefinition = sourceObject.typeDefinition;

		// The containing package is copied as well, so the copy reports the same parent.
		kernelPackage = sourceObject.kernelPackage;
	} // copyFrom

	/**
	 * Make a copy of this PackageEntry. This is a shallow copy, so element
	 * objects will be shared between this and the source instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	public PackageEntry cloneShallow() {
		PackageEntry copiedObject = new PackageEntry();
		copiedObject.copyFrom(this);
		return copiedObject;
	} // cloneShallow

	/**
	 * Append all of the XML attributes of this PackageEntry to the buffer.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	} // addAttributes

	/**
	 * Append all of the XML elements of this PackageEntry to the buffer.
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The locale flag is always passed as false, whatever the caller gave. Elements are
		// written in a fixed order (packages, then types, then the type definition), whatever
		// their order in the source XML.
		super.addElements(buffer, false);
		addArrayOfElements(buffer, importedPackages);
		addArrayOfElements(buffer, importedTypes);
		addElement(buffer, typeDefinition);
	} // addElements

	/**
	 * A collection of methods used in object initialisation.
	 */
	private static Initialiser initialiser = new PackageEntryInitialiser();

	// attributes
	/**
	 * All the imported packages.
	 */
	private ImportPackageDeclaration[] importedPackages;

	/**
	 * All the imported types.
	 */
	private ImportDeclaration[] importedTypes;

	/**
	 * The type definition or specification of this package entry.
	 */
	private TypeDefinition typeDefinition;

	// transient
	/**
	 * The package that this package entry is contained within.
	 */
	private KernelPackage kernelPackage;

	/**
	 * Initialise the node if not already initialised.
	 */
	@Override
	protected void initialiseDefinition() throws InitialisationException {
		// perform this initialisation if not already done
		if (!initialised) {
			// perform initialisation of this class and any base classes
			super.initialiseDefinition();

			// perform object-specific initialisation
			initialiser.initialise(this);
		} // if
	} // initialiseDefinition

	/**
	 * Get an XML Node holding all of the attributes and elements of the object
	 * corresponding to this node.
	 */
	public Node getElementNode(Document document) {
		Element element = document.createElement("PackageEntry");
		getElementContents(document, element);
		return (element);
	} // getElementNode

	/**
	 * Append all of the attributes and elements of the object corresponding to
	 * this node.
	 */
	protected void getElementContents(Document document, Element element) {
		// append any imported packages
		if (importedPackages != null) {
			// Every slot must be filled. A null slot left by newImportedPackages makes this call
			// throw NullPointerException.
			for (int i = 0; i < importedPackages.length; i++) {
				element.appendChild(importedPackages[i].getElementNode(document));
			} // for
		}

		// append any imported types
		if (importedTypes != null) {
			for (int i = 0; i < importedTypes.length; i++) {
				element.appendChild(importedTypes[i].getElementNode(document));
			} // for
		}

		// append the type definition
		if (typeDefinition != null) {
			// An absent type definition simply produces no child element.
			element.appendChild(typeDefinition.getElementNode(document));
		} // if

	} // getElementContents

	/**
	 * Find all instances matching the search criterion.
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

		// All elements of one array share the same location with no index, e.g. location "root"
		// gives "root.importedPackages" for every import. These loops treat a null array as
		// empty.
		for (int i = 0; i < getNumberImportedPackages(); i++) {
			addToResults(criterion, analyserFactory, _results, importedPackages[i], location + ".importedPackages", objectType);
		}
		for (int i = 0; i < getNumberImportedTypes(); i++) {
			addToResults(criterion, analyserFactory, _results, importedTypes[i], location + ".importedTypes", objectType);
		}
		addToResults(criterion, analyserFactory, _results, typeDefinition, location + ".typeDefinition", objectType);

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
	 * Get all the imported packages.
	 */
	public ImportPackageDeclaration[] getImportedPackages() {
		// This returns the live field, not a copy, so changes to the returned array change this
		// entry.
		return importedPackages;
	} // getImportedPackages

	/**
	 * Set all the imported packages.
	 */
	public void setImportedPackages(ImportPackageDeclaration[] importedPackages) {
		this.importedPackages = importedPackages;
	} // setImportedPackages

	/**
	 * Get all the imported packages.
	 */
	@Override
	public IImportPackageDeclaration[] getIImportedPackages() {
		return getImportedPackages();
	} // getIImportedPackages

	/**
	 * Create an array of new entries of that type.
	 */
	public ImportPackageDeclaration[] newImportedPackages(int n) {
		// This replaces the current imports. All n slots start as null and must be filled through
		// setImportedPackage before serialising.
		importedPackages = new ImportPackageDeclaration[n];
		return importedPackages;
	} // newImportedPackages

	/**
	 * Add a new imported package to the package entry.
	 */
	public void addImportedPackage(ImportPackageDeclaration importedPackage) {
		ImportPackageDeclaration[] newArray;
		// A null array is treated as empty. Each add copies the whole array and grows it by
		// exactly one, e.g. length 3 becomes 4 with the new item at index 3.
		if (importedPackages == null) {
			newArray = new ImportPackageDeclaration[1];
		} else {
			newArray = new ImportPackageDeclaration[importedPackages.length + 1];
			System.arraycopy(importedPackages, 0, newArray, 0, importedPackages.length);
		}
		importedPackages = newArray;

		importedPackages[importedPackages.length - 1] = importedPackage;
	} // addImportedPackage

	/**
	 * Get an imported package from the package entry.
	 */
	public ImportPackageDeclaration getImportedPackage(int n) {
		return importedPackages[n];
	} // getImportedPackage

	/**
	 * Get an imported package from the package entry.
	 */
	@Override
	public IImportPackageDeclaration getIImportedPackage(int n) {
		return getImportedPackage(n);
	} // getIImportedPackage

	/**
	 * Remove an imported package from the package entry.
	 */
	public void removeImportedPackage(ImportPackageDeclaration importedPackage) {
		// remove the element
		Vector importedPackagesV = new Vector();
		if (importedPackages != null) {
			for (int i = 0; i < importedPackages.length; i++) {
				importedPackagesV.addElement(importedPackages[i]);
			}
		}
		// Vector.remove drops only the first element equal to the argument, using equals, which
		// here defers to the superclass. If nothing matches, the array is rebuilt with the same
		// contents. A null field ends up as an empty array.
		importedPackagesV.remove(importedPackage);

		// update the array attribute
		importedPackages = new ImportPackageDeclaration[0];
		importedPackages = (ImportPackageDeclaration[]) importedPackagesV.toArray(importedPackages);
	} // removeImportedPackage

	/**
	 * Set an imported package in the package entry.
	 */
	public void setImportedPackage(int n, ImportPackageDeclaration importedPackage) {
		// The index must lie in 0..length-1 or ArrayIndexOutOfBoundsException is thrown. The array
		// is never grown here.
		importedPackages[n] = importedPackage;
	} // setImportedPackage

	/**
	 * Get the number of imported packages in the package entry.
	 */
	@Override
	public int getNumberImportedPackages() {
		// This is null-safe, unlike the indexed accessors.
		return importedPackages != null ? importedPackages.length : 0;
	}

	/**
	 * Get all the imported types.
	 */
	public ImportDeclaration[] getImportedTypes() {
		return importedTypes;
	} // getImportedTypes

	/**
	 * Set all the imported types.
	 */
	public void setImportedTypes(ImportDeclaration[] importedTypes) {
		this.importedTypes = importedTypes;
	} // setImportedTypes

	/**
	 * Get all the imported types.
	 */
	@Override
	public IImportDeclaration[] getIImportedTypes() {
		return getImportedTypes();
	} // getIImportedTypes

	/**
	 * Create an array of new entries of that type.
	 */
	public ImportDeclaration[] newImportedTypes(int n) {
		// This follows the same rules as newImportedPackages: the current imports are replaced
		// with n null slots.
		importedTypes = new ImportDeclaration[n];
		return importedTypes;
	} // newImportedTypes

	/**
	 * Add a new imported type to the package entry.
	 */
	public void addImportedType(ImportDeclaration importedType) {
		ImportDeclaration[] newArray;
		// Growth works as in addImportedPackage: null counts as empty and the array grows by one
		// per call.
		if (importedTypes == null) {
			newArray = new ImportDeclaration[1];
		} else {
			newArray = new ImportDeclaration[importedTypes.length + 1];
			System.arraycopy(importedTypes, 0, newArray, 0, importedTypes.length);
		}
		importedTypes = newArray;

		importedTypes[importedTypes.length - 1] = importedType;
	} // addImportedType

	/**
	 * Get an imported type from the package entry.
	 */
	public ImportDeclaration getImportedType(int n) {
		return importedTypes[n];
	} // getImportedType

	/**
	 * Get an imported type from the package entry.
	 */
	@Override
	public IImportDeclaration getIImportedType(int n) {
		return getImportedType(n);
	} // getIImportedType

	/**
	 * Remove an imported type from the package entry.
	 */
	public void removeImportedType(ImportDeclaration importedType) {
		// remove the element
		Vector importedTypesV = new Vector();
		if (importedTypes != null) {
			for (int i = 0; i < importedTypes.length; i++) {
				importedTypesV.addElement(importedTypes[i]);
			}
		}
		// Only the first equal element is removed. An element that is absent leaves the contents
		// unchanged.
		importedTypesV.remove(importedType);

		// update the array attribute
		importedTypes = new ImportDeclaration[0];
		importedTypes = (ImportDeclaration[]) importedTypesV.toArray(importedTypes);
	} // removeImportedType

	/**
	 * Set an imported type in the package entry.
	 */
	public void setImportedType(int n, ImportDeclaration importedType) {
		importedTypes[n] = importedType;
	} // setImportedType

	/**
	 * Get the number of imported types in the package entry.
	 */
	@Override
	public int getNumberImportedTypes() {
		return importedTypes != null ? importedTypes.length : 0;
	}

	/**
	 * Get the type definition or specification of this package entry.
	 */
	public TypeDefinition getTypeDefinition() {
		return typeDefinition;
	} // getTypeDefinition

	/**
	 * Set the type definition or specification of this package entry.
	 */
	public void setTypeDefinition(TypeDefinition typeDefinition) {
		this.typeDefinition = typeDefinition;
	} // setTypeDefinition

	/**
	 * Get the type definition or specification of this package entry.
	 */
	@Override
	public ITypeDefinition getITypeDefinition() {
		return getTypeDefinition();
	} // getITypeDefinition

	/**
	 * Get the package that this package entry is contained within.
	 */
	public KernelPackage getKernelPackage() {
		return kernelPackage;
	} // getKernelPackage

	/**
	 * Set the package that this package entry is contained within.
	 */
	public void setKernelPackage(KernelPackage kernelPackage) {
		// The parent link is not written by addElements or getElementContents, so it is never
		// serialised.
		this.kernelPackage = kernelPackage;
	} // setKernelPackage

	/**
	 * Get the package that this package entry is contained within.
	 */
	@Override
	public IKernelPackage getIKernelPackage() {
		return getKernelPackage();
	} // getIKernelPackage

} // PackageEntry
