/*
 * Defines an abstract object definition record that is read from a DOM element and written back to
 * one. The constructor walks the element's children and turns each through the Converter, using a
 * per-node cache, into a parent-interface, super-interface, construction, class, instance or
 * match-action procedure block, or an inner type. Children named with "_loc" become a tree of
 * Locale variants instead. getElementNode and findReferences visit these same parts in one fixed
 * order after the superclass's own data, and static ES tables list the class-method names this
 * type answers to.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.ObjectDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IClassProcedures;
import com.norlabex.common.bpd.interfaces.IConstructionProcedure;
import com.norlabex.common.bpd.interfaces.IInstanceProcedures;
import com.norlabex.common.bpd.interfaces.IMatchActionProcedures;
import com.norlabex.common.bpd.interfaces.IObjectDefinition;
import com.norlabex.common.bpd.interfaces.IParentInterfaces;
import com.norlabex.common.bpd.interfaces.IProcedure;
import com.norlabex.common.bpd.interfaces.ISuperInterface;
import com.norlabex.common.bpd.interfaces.ITypeDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class ObjectDefinition extends com.norlabex.common.bpd.implementation.RecordDefinition
implements IObjectDefinition {
	public ObjectDefinition() {}

	/**
	 * The superclass constructor handles the record-level content first; the loop below then only
	 * has to sort this element's child nodes into the fields declared here.
	 */
	public ObjectDefinition(Node enode, Converter converter) {
		super(enode,converter);
		Vector innerTypesV = new Vector();
		innerTypes = new TypeDefinition[0];
		for(Node node = enode.getFirstChild(); node != null; node = node.getNextSibling()) {
			String nodeName = node.getNodeName();
			// Localised children are recognised only by the "_loc" suffix of their node name and
			// never go through the Converter.
			if (nodeName.endsWith("_loc")) {
				// The locale tree is built only when the runtime class is exactly the
				// implementation ObjectDefinition; for any other subclass the "_loc" child is
				// skipped here.
				if (this.getClass().getName().equals("com.norlabex.common.bpd.implementation.ObjectDefinition")) {
					Locale locale = (Locale) buildLocale(null,node, converter);
					locale.populateLocale(locale);
					setLocale(locale);
				}
			} else {
				// Node names beginning with '#' (such as "#text" or "#comment" for whitespace and
				// comments) are skipped, so only element children are converted.
				if (nodeName.charAt(0) != '#') {
					// The per-node cache is checked first so that a node already converted
					// elsewhere maps to the same object instead of a second instance.
					Object nodeObject = getConverted(node);
					if (nodeObject == null) {
						nodeObject = converter.elementToObject(nodeName,node);
						putConverted(node,nodeObject);
					}
					// A result that is null or not a Definition leads to a retry as a nested type
					// under the name "ObjectDefinition$" plus the node name; a non-null result
					// that is not a Definition is kept unchanged, and only nodeName is renamed.
					if (nodeObject == null || !(nodeObject instanceof Definition)) {
						nodeName = "ObjectDefinition$"+nodeName;
						if (nodeObject == null) {
							nodeObject = converter.elementToNestedObject(this,ObjectDefinition.class,nodeName,node);
							putConverted(node,nodeObject);
						}
					}
					// Each single-valued part is matched by type and stored; when two children
					// convert to the same type, the later child overwrites the earlier one.
					if (nodeObject instanceof ParentInterfaces) {
						this.parentInterfaces = (ParentInterfaces) nodeObject;
						continue;
					}
					if (nodeObject instanceof SuperInterface) {
						this.superInterface = (SuperInterface) nodeObject;
						continue;
					}
					if (nodeObject instanceof ConstructionProcedure) {
						this.constructionProcedure = (ConstructionProcedure) nodeObject;
						continue;
					}
					if (nodeObject instanceof ClassProcedures) {
						this.classProcedures = (ClassProcedures) nodeObject;
						continue;
					}
					if (nodeObject instanceof InstanceProcedures) {
						this.instanceProcedures = (InstanceProcedures) nodeObject;
						continue;
					}
					if (nodeObject instanceof MatchActionProcedures) {
						this.matchActionProcedures = (MatchActionProcedures) nodeObject;
						continue;
					}
					// Inner types are the one repeated part, so they are collected in document
					// order. A converted object that matches none of these types is dropped.
					if (nodeObject instanceof TypeDefinition) {
						innerTypesV.addElement(nodeObject);
						continue;
					}
				}
			}
		}
		// Passing the zero-length TypeDefinition array makes toArray return a correctly typed
		// array, so with no inner types the field ends up as an empty array rather than null.
		this.innerTypes = (TypeDefinition[])
		innerTypesV.toArray(this.innerTypes);
	}

	/**
	 * Builds a Locale from enode, then recurses into each direct child that has the same node name
	 * as enode and adds it as a variant. For example, an "ObjectDefinition_loc" holding two
	 * "ObjectDefinition_loc" children yields one Locale with two variants, each built the same
	 * way. The incoming topLocale is replaced by the fresh Locale, which is what gets returned.
	 */
	public LocalisedData buildLocale(LocalisedData topLocale,Node enode, Converter converter) {
		NodeList list = enode.getChildNodes();
		String nodeName = enode.getNodeName();
		Vector childrenV = new Vector();
		for (int i = 0; i < list.getLength(); i++) {
			Node n = list.item(i);
			if (n.getNodeName().equals(nodeName)) {
				childrenV.addElement(n);
			}
		}
		// A node with no same-named children is a leaf: its Locale is returned without variants.
		if (childrenV.size() == 0) {
			topLocale = new ObjectDefinition.Locale(enode,converter);
			return topLocale;
		}
		topLocale = new ObjectDefinition.Locale(enode,converter);
		for (int j = 0; j < childrenV.size(); j++) {
			Node child = (Node) childrenV.elementAt(j);
			LocalisedData l = buildLocale(topLocale,child,converter);
			topLocale.addVariant(l);
		}
		return topLocale;
	}

	public String getTypeName() {
		return "ObjectDefinition";
	}

	/**
	 * Assigns references, not copies, so the source and this object then share the same part
	 * objects and the same innerTypes and setProcedures arrays. A later setInnerType on one
	 * therefore shows in the other.
	 */
	public void copyFrom(Object fromObject) {
		super.copyFrom(fromObject);
		ObjectDefinition sourceObject = (ObjectDefinition) fromObject;
		this.parentInterfaces = sourceObject.parentInterfaces;
		this.superInterface = sourceObject.superInterface;
		this.constructionProcedure = sourceObject.constructionProcedure;
		this.classProcedures = sourceObject.classProcedures;
		this.instanceProcedures = sourceObject.instanceProcedures;
		this.matchActionProcedures = sourceObject.matchActionProcedures;
		this.innerTypes = sourceObject.innerTypes;
		this.setProcedures = sourceObject.setProcedures;
	}

	/**
	 * Always produces the implementation ObjectDefinition type, whatever the runtime class of this
	 * object.
	 */
	public com.norlabex.common.bpd.implementation.ObjectDefinition cloneShallow() {
		com.norlabex.common.bpd.implementation.ObjectDefinition copiedObject = new com.norlabex.common.bpd.implementation.ObjectDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer toString) {
		super.addAttributes(toString);
	}

	/**
	 * false is passed for localWritten whatever the caller passed. The parts are then appended in
	 * the same order that getElementContents uses.
	 */
	protected void addElements(StringBuffer buffer,boolean localWritten) {
		super.addElements(buffer,false);
		addElement(buffer,parentInterfaces);
		addElement(buffer,superInterface);
		addElement(buffer,constructionProcedure);
		addElement(buffer,classProcedures);
		addElement(buffer,instanceProcedures);
		addElement(buffer,matchActionProcedures);
		addArrayOfElements(buffer,innerTypes);
	}

	/**
	 * One initialiser instance is shared by every ObjectDefinition.
	 */
	private static Initialiser initialiser = new ObjectDefinitionInitialiser();

	protected void initialiseDefinition()
	throws InitialisationException {
		// The initialised flag keeps both the superclass and this class's initialiser from running
		// again. The superclass must run first so its data is ready before this class's
		// initialiser runs.
		if (!(initialised)) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	public Node getElementNode(Document doc) {
		Element e = doc.createElement("ObjectDefinition");
		getElementContents(doc,e);
		return e;
	}

	/**
	 * Null single-valued parts are left out of the element. Each innerTypes entry must be
	 * non-null, because getElementNode is called on it directly.
	 */
	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc,e);
		if (parentInterfaces != null)
			e.appendChild(parentInterfaces.getElementNode(doc));
		if (superInterface != null)
			e.appendChild(superInterface.getElementNode(doc));
		if (constructionProcedure != null)
			e.appendChild(constructionProcedure.getElementNode(doc));
		if (classProcedures != null)
			e.appendChild(classProcedures.getElementNode(doc));
		if (instanceProcedures != null)
			e.appendChild(instanceProcedures.getElementNode(doc));
		if (matchActionProcedures != null)
			e.appendChild(matchActionProcedures.getElementNode(doc));
		if (innerTypes != null) {
			for (int i0 = 0; i0 < innerTypes.length; i0++) {
				e.appendChild(innerTypes[i0].getElementNode(doc));
			}
		}
	}

	// Find references
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		// Results come in the order superclass first, then each part in declaration order. Each
		// result is tagged with location plus a dotted part name, so "obj" gives
		// "obj.superInterface" and so on.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, parentInterfaces, location + ".parentInterfaces", objectType);
		addToResults(criterion, analyserFactory, _results, superInterface, location + ".superInterface", objectType);
		addToResults(criterion, analyserFactory, _results, constructionProcedure, location + ".constructionProcedure", objectType);
		addToResults(criterion, analyserFactory, _results, classProcedures, location + ".classProcedures", objectType);
		addToResults(criterion, analyserFactory, _results, instanceProcedures, location + ".instanceProcedures", objectType);
		addToResults(criterion, analyserFactory, _results, matchActionProcedures, location + ".matchActionProcedures", objectType);
		// Every inner type shares the location suffix ".innerTypes", with no index, so matches
		// from different inner types cannot be told apart by location alone.
		if (innerTypes != null) {
			for (int i0 = 0; i0 < innerTypes.length; i0++) {
				addToResults(criterion, analyserFactory, _results, innerTypes[i0], location + ".innerTypes", objectType);
			}
		}
		return _results;
	}

	/**
	 * Equality and hashing come entirely from the superclass, so the parts declared here do not
	 * affect either.
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

// ESClassName
	private static final String esClassname = "GTObject";

	public static String getESClassname() {
		return esClassname;
	}

// ESClassMethod params
	private static final Set esClassMethodParams = new HashSet();

	/**
	 * Checks this class's registered names first and falls back to the superclass, so a name
	 * counts as a class method if any level in the chain registers it.
	 */
	public boolean esHasClassMethod(String name) {
		return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
	}

// ESInstanceMethod params
	private static final Set esInstanceMethodParams = new HashSet();

	public static final String esCMisNullString = "isNull";
	public static final int esCMisNullHash;
	public static final String esCMisUndefinedString = "isUndefined";
	public static final int esCMisUndefinedHash;
	public static final String esCMisNullOrUndefinedString = "isNullOrUndefined";
	public static final int esCMisNullOrUndefinedHash;
	public static final String esCMthrowExceptionString = "throwException";
	public static final int esCMthrowExceptionHash;

	static {
// isNull
		esCMisNullHash = esCMisNullString.hashCode();
		// Each class-method name is added to the lookup set, and its String.hashCode is kept in a
		// public constant so callers can compare by hash.
		esClassMethodParams.add(esCMisNullString);
// isUndefined
		esCMisUndefinedHash = esCMisUndefinedString.hashCode();
		esClassMethodParams.add(esCMisUndefinedString);
// isNullOrUndefined
		esCMisNullOrUndefinedHash = esCMisNullOrUndefinedString.hashCode();
		esClassMethodParams.add(esCMisNullOrUndefinedString);
// throwException
		esCMthrowExceptionHash = esCMthrowExceptionString.hashCode();
		esClassMethodParams.add(esCMthrowExceptionString);
	}

	/**
	 * Same lookup order as esHasClassMethod, but against the instance-method set.
	 */
	public boolean esHasInstanceMethod(String name) {
		return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
	}

	private ParentInterfaces parentInterfaces;
	public ParentInterfaces getParentInterfaces() {
		return parentInterfaces;
	}

	public void setParentInterfaces(ParentInterfaces value) {
		parentInterfaces = value;
	}

	public IParentInterfaces getIParentInterfaces() {
		return this.getParentInterfaces();
	}

	private SuperInterface superInterface;
	public SuperInterface getSuperInterface() {
		return superInterface;
	}

	public void setSuperInterface(SuperInterface value) {
		superInterface = value;
	}

	public ISuperInterface getISuperInterface() {
		return this.getSuperInterface();
	}

	private ConstructionProcedure constructionProcedure;
	public ConstructionProcedure getConstructionProcedure() {
		return constructionProcedure;
	}

	public void setConstructionProcedure(ConstructionProcedure value) {
		constructionProcedure = value;
	}

	public IConstructionProcedure getIConstructionProcedure() {
		return this.getConstructionProcedure();
	}

	private ClassProcedures classProcedures;
	public ClassProcedures getClassProcedures() {
		return classProcedures;
	}

	public void setClassProcedures(ClassProcedures value) {
		classProcedures = value;
	}

	public IClassProcedures getIClassProcedures() {
		return this.getClassProcedures();
	}

	private InstanceProcedures instanceProcedures;
	public InstanceProcedures getInstanceProcedures() {
		return instanceProcedures;
	}

	public void setInstanceProcedures(InstanceProcedures value) {
		instanceProcedures = value;
	}

	public IInstanceProcedures getIInstanceProcedures() {
		return this.getInstanceProcedures();
	}

	private MatchActionProcedures matchActionProcedures;
	public MatchActionProcedures getMatchActionProcedures() {
		return matchActionProcedures;
	}

	public void setMatchActionProcedures(MatchActionProcedures value) {
		matchActionProcedures = value;
	}

	public IMatchActionProcedures getIMatchActionProcedures() {
		return this.getMatchActionProcedures();
	}

	private TypeDefinition[] innerTypes;
	public TypeDefinition[] getInnerTypes() {
		return innerTypes;
	}

	public void setInnerTypes(TypeDefinition[] value) {
		innerTypes = value;
	}

	public ITypeDefinition[] getIInnerTypes() {
		return this.getInnerTypes();
	}

	/**
	 * Replaces the current array with one of the given size whose slots are all null, and returns
	 * it so the caller can fill it in.
	 */
	public TypeDefinition[] newInnerTypes(int size) {
		innerTypes = new TypeDefinition[size];
		return innerTypes;
	}

	/**
	 * Grows the array by one and copies the old entries across, so each call costs O(n). For
	 * example, from length 2 the new array has length 3 and value goes at index 2. A null array
	 * becomes a single-element array.
	 */
	public void addInnerType(TypeDefinition value) {
		TypeDefinition[] newArray;
		if (innerTypes == null) {
			newArray = new TypeDefinition[1];
		} else {
			newArray = new TypeDefinition[innerTypes.length + 1];
			System.arraycopy(innerTypes,0,newArray,0,innerTypes.length);
		}
		innerTypes = newArray;
		innerTypes[innerTypes.length - 1] = value;
	}

	public TypeDefinition getInnerType(int index) {
		return innerTypes[index];
	}

	public ITypeDefinition getIInnerType(int index) {
		return this.getInnerType(index);
	}

	/**
	 * Copies the entries into a Vector so that Vector.remove can drop the first entry equal to
	 * value by equals. If nothing matches, the contents stay the same but a new array is still
	 * assigned. A null array becomes an empty one.
	 */
	public void removeInnerType(TypeDefinition value) {
		Vector innerTypesV = new Vector();
		if (innerTypes != null) {
			for (int i = 0; i < innerTypes.length; i++) {
				innerTypesV.addElement(innerTypes[i]);
			}
		}
		innerTypesV.remove(value);
		innerTypes = new TypeDefinition[0];
		innerTypes = (TypeDefinition[])
		innerTypesV.toArray(innerTypes);
	}

	public void setInnerType(int index, TypeDefinition value) {
		innerTypes[index] = value;
	}

	/**
	 * Reports 0 for a null array, so callers need no null check before looping with getInnerType.
	 */
	public int getNumberInnerTypes() {
		return (innerTypes != null ? innerTypes.length : 0);
	}

	/**
	 * A non-static inner class, so each Locale belongs to an enclosing ObjectDefinition;
	 * createVariants uses that outer instance to make new variants.
	 */
	public class Locale extends RecordDefinition.Locale implements Serializable, IObjectDefinition.ILocale {
		public Locale() {
			super();
		}

		/**
		 * The optional "locale" attribute sets the locale string; without it the string stays as
		 * the superclass left it.
		 */
		public Locale(Node lnode,Converter converter) {
			super(lnode,converter);
			NamedNodeMap attrs = lnode.getAttributes();
			Node attr = null;

			attr = attrs.getNamedItem("locale");
			if (attr != null) {
				setLocaleString(attr.getNodeValue());
			}
		}

		/**
		 * After the superclass populates topLocale, the same method is applied to each of its
		 * variants in turn, so the whole variant tree is handled depth-first.
		 */
		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);
			int len = topLocale.getVariantsSize();
			if (len==0){
				return;
			}
			for (int i=0;i<len;i++){
				ObjectDefinition.Locale tLocale=(ObjectDefinition.Locale)topLocale;
				ObjectDefinition.Locale vLocale=(ObjectDefinition.Locale)tLocale.getVariant(i);
				populateLocale(vLocale);
			}
		}

		/**
		 * Builds a tree of empty Locales with the same shape as fromLocale's variant tree. No data
		 * is copied here; copyLocaleData does that afterwards.
		 */
		public void createVariants(ObjectDefinition.Locale fromLocale) {
			int len = fromLocale.getVariantsSize();
			if (len == 0) return;
			newVariants(len);
			for (int i = 0; i < len; i++) {
				ObjectDefinition.Locale newLocale =(ObjectDefinition.this).new Locale();
				addVariant(newLocale);
				newLocale.createVariants((ObjectDefinition.Locale) fromLocale.getVariant(i));
			}
		}

		/**
		 * Copies data level by level, pairing variant i of the source with variant i of this
		 * Locale. This needs this Locale to have at least as many variants at every level, which
		 * createVariants ensures.
		 */
		protected void copyLocaleData(ObjectDefinition.Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			int len = fromLocale.getVariantsSize();
			for (int i = 0; i < len; i++) {
				ObjectDefinition.Locale fromVariantLocale = (ObjectDefinition.Locale) fromLocale.getVariant(i);
				ObjectDefinition.Locale toVariantLocale =(ObjectDefinition.Locale) getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}

		public Node getElementNode(Document doc) {
			Element e = doc.createElement("ObjectDefinition_loc");
			getElementContents(doc,e);
			return e;
		}

		protected void getElementContents(Document doc, Element e) {
			super.getElementContents(doc,e);
		}

		public final ObjectDefinition.Locale getObjectDefinitionVariant(int index) {
			return (ObjectDefinition.Locale) getVariant(index);
		}

		public final ObjectDefinition.Locale matchObjectDefinitionVariant(String match) {
			return (ObjectDefinition.Locale) matchVariant(match);
		}

		public final IObjectDefinition.ILocale matchIObjectDefinitionVariant(String match) {
			return this.matchObjectDefinitionVariant(match);
		}

		public String getTypeName() {
			return "ObjectDefinition_loc";
		}

		protected void addAttributes(StringBuffer toString) {
			super.addAttributes(toString);
		}

		protected void addElements(StringBuffer buffer,boolean localWritten) {
			super.addElements(buffer,false);
		}

		/**
		 * Every slot in the new variant array gets a fresh, empty Locale, so none of them stays
		 * null.
		 */
		public void allocateVariants(int size) {
			allocateVariantArray(size);
			for (int p1 = 0; p1 < size; p1++) {
				setVariant(p1,new ObjectDefinition.Locale());
			}
		}

		// Find references
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			return _results;
		}
	}

	public final Locale getObjectDefinitionLocale() {
		return (Locale) getLocale();
	}

	public final IObjectDefinition.ILocale getIObjectDefinitionLocale() {
		return (IObjectDefinition.ILocale) getLocale();
	}

	/**
	 * createVariants must run before copyLocaleData, because copyLocaleData reads the target's
	 * variants by index and would find none in a freshly created Locale.
	 */
	public Locale cloneLocale(LocalisedData fromLocale) {
		Locale toLocale = new Locale();
		toLocale.createVariants((Locale)fromLocale);
		toLocale.copyLocaleData((Locale) fromLocale);
		return toLocale;
	}

	/**
	 * Unlike the other parts, set procedures are not read in the DOM constructor and not written
	 * by getElementContents; they are carried only by copyFrom and the accessors below.
	 */
	private Procedure[] setProcedures;

	public Procedure[] getSetProcedures() {
		return setProcedures;
	}

	public void setSetProcedures(Procedure[] value) {
		this.setProcedures = value;
	}

	public IProcedure[] getISetProcedures() {
		return this.getSetProcedures();
	}

	public Procedure[] newSetProcedures(int size) {
		this.setProcedures = new Procedure[size];
		return setProcedures;
	}

	/**
	 * Same grow-by-one copy as addInnerType: from length 2 the new array has length 3 and value
	 * goes at index 2. A null array becomes a single-element array.
	 */
	public void addSetProcedure(Procedure value) {
		Procedure[] newArray;
		if (this.setProcedures == null) {
			newArray = new Procedure[1];
		} else {
			newArray = new Procedure[this.setProcedures.length + 1];
			System.arraycopy(this.setProcedures,0,newArray,0,this.setProcedures.length);
		}
		this.setProcedures = newArray;
		this.setProcedures[this.setProcedures.length - 1] = value;
	}

	public Procedure getSetProcedure(int index) {
		return this.setProcedures[index];
	}

	public IProcedure getISetProcedure(int index) {
		return this.getSetProcedure(index);
	}

	/**
	 * Removes the first entry equal to value and rebuilds the array. A null array becomes an empty
	 * Procedure array.
	 */
	public void removeSetProcedure(Procedure value) {
		Vector setProceduresV = new Vector();
		if (this.setProcedures != null) {
			for (int i = 0; i < this.setProcedures.length; i++) {
				setProceduresV.addElement(this.setProcedures[i]);
			}
		}
		setProceduresV.remove(value);
		this.setProcedures = new Procedure[0];
		this.setProcedures = (Procedure[])
		setProceduresV.toArray(this.setProcedures);
	}

	public void setSetProcedure(int index, Procedure value) {
		this.setProcedures[index] = value;
	}

	public int getNumberSetProcedures() {
		return (this.setProcedures != null ? this.setProcedures.length : 0);
	}

}
