/*
 * Adds one string, the target package, to a process definition and carries it through every path
 * the definition takes. The XML-node constructor reads it from the "targetPackage" attribute and
 * copyFrom copies it. Both writers emit it: addAttributes for the string-buffer form and
 * getElementContents for DOM output. findReferences exposes it to reference searches through a
 * setter callback. A static block fixes hash codes for a set of scripting member names and fills
 * the instance-method name set that esHasInstanceMethod checks before deferring to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IUnitTestProcess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** A process definition for unit tests, with a target package.
 */

public class UnitTestProcess extends ProcessDefinition implements IUnitTestProcess
{
	private static final String esClassname = "GTUnitTestProcess";

	  //Constructors

		public UnitTestProcess()
		{
		}

		/**
		 * The superclass parses the inherited state first; when the attribute is absent,
		 * targetPackage stays null.
		 */
		public UnitTestProcess(Node node, Converter converter)
		{
			super(node, converter);
			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;
			attribute = attributes.getNamedItem("targetPackage");
			if (attribute != null) { targetPackage = attribute.getNodeValue(); }
		}
		
		  //Standard Methods

		public String getTypeName() { return "UnitTestProcess"; }

		/**
		 * The cast throws ClassCastException unless the source is a UnitTestProcess; the
		 * superclass copies its own state before the package string is taken.
		 */
		public void copyFrom(Object object)
		{
			super.copyFrom(object);
			UnitTestProcess sourceObject = (UnitTestProcess) object;
			targetPackage = sourceObject.targetPackage;
		}

		/**
		 * Built through the no-argument constructor and then copyFrom, so the clone holds exactly
		 * what copyFrom copies.
		 */
		public UnitTestProcess cloneShallow()
		{
			UnitTestProcess copiedObject = new UnitTestProcess();
			copiedObject.copyFrom(this);
			return copiedObject;
		}

		protected void addAttributes(StringBuffer buffer)
		{
			super.addAttributes(buffer);
			addAttribute(buffer, "targetPackage", targetPackage);
		}

		/**
		 * Passes false to the superclass whatever localeWritten is; targetPackage is written as an
		 * attribute, so no elements are added here.
		 */
		protected void addElements(StringBuffer buffer, boolean localeWritten)
		{
			super.addElements(buffer, false);
		}
		
		/**
		 * The element name matches getTypeName, which is the name the class is read back under.
		 */
		public Node getElementNode(Document document)
		{
			Element element = document.createElement("UnitTestProcess");
			getElementContents(document, element);
			return element;
		}

		protected void getElementContents(Document document, Element element)
		{
			super.getElementContents(document, element);
			// The null check means an unset package produces no attribute, and the constructor
			// then leaves it null again on reload.
			if (targetPackage != null) { element.setAttribute("targetPackage", targetPackage + ""); }
		}
		
		/**
		 * Superclass references come first; then the package value is matched with the
		 * "TargetPackage" analyser, and the anonymous ISetter lets the criterion write a
		 * replacement value back through setTargetPackage.
		 */
		public List<IReference> findReferences(ISearchCriterion criterion, final IAnalyserFactory analyserFactory, final String location, final String objectType)
		{
			final List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			_results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TargetPackage"), getTargetPackage(), new ISetter() { public void set(String newValue) { setTargetPackage(newValue); } }, location, objectType, ""));
			return _results;
		}

	//Equals

		public boolean equals(Object o) { return super.equals(o); }
		/**
		 * Both delegate to the superclass, so nothing in this class adds targetPackage to equality
		 * or hashing.
		 */
		public int hashCode() { return super.hashCode(); }

	//Scripting support
	public static String getESClassname() { return "GTUnitTestProcess"; }
	/**
	 * Nothing in this class adds to this set, so class-method lookups fall straight through to the
	 * superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();
	public boolean esHasClassMethod(String methodName) { return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName); }
	/**
	 * Holds the fourteen instance-method names added in the static block below: the assert family
	 * and fail.
	 */
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod(String methodName) { return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName); }

	/**
	 * Its hash is computed below, but unlike the method names it is not added to either lookup
	 * set.
	 */
	public static final String esIFnumberOfAssertionsString = "numberOfAssertions";
	public static final int esIFnumberOfAssertionsHash;

	public static final String esIMassertString = "assert";
	public static final int esIMassertHash;

	public static final String esIMassertEqualsString = "assertEquals";
	public static final int esIMassertEqualsHash;

	public static final String esIMassertNotEqualsString = "assertNotEquals";
	public static final int esIMassertNotEqualsHash;

	public static final String esIMassertNullString = "assertNull";
	public static final int esIMassertNullHash;

	public static final String esIMassertNotNullString = "assertNotNull";
	public static final int esIMassertNotNullHash;

	public static final String esIMassertTrueString = "assertTrue";
	public static final int esIMassertTrueHash;

	public static final String esIMassertFalseString = "assertFalse";
	public static final int esIMassertFalseHash;

	public static final String esIMassertUndefinedString = "assertUndefined";
	public static final int esIMassertUndefinedHash;

	public static final String esIMassertNotUndefinedString = "assertNotUndefined";
	public static final int esIMassertNotUndefinedHash;

	public static final String esIMassertNullOrUndefinedString = "assertNullOrUndefined";
	public static final int esIMassertNullOrUndefinedHash;

	public static final String esIMassertNotNullOrUndefinedString = "assertNotNullOrUndefined";
	public static final int esIMassertNotNullOrUndefinedHash;

	public static final String esIMassertObjectString = "assertObject";
	public static final int esIMassertObjectHash;

	public static final String esIMassertNotObjectString = "assertNotObject";
	public static final int esIMassertNotObjectHash;

	public static final String esIMfailString = "fail";
	public static final int esIMfailHash;

	/**
	 * Each Hash field is a blank final, set to String.hashCode of its paired name. The block can
	 * add to esInstanceMethodParams because that field's initializer appears earlier in the class
	 * and so has already run.
	 */
	static
	{
		esIFnumberOfAssertionsHash = esIFnumberOfAssertionsString.hashCode();
		esIMassertHash = esIMassertString.hashCode();
		esInstanceMethodParams.add(esIMassertString);
		esIMassertEqualsHash = esIMassertEqualsString.hashCode();
		esInstanceMethodParams.add(esIMassertEqualsString);
		esIMassertNotEqualsHash = esIMassertNotEqualsString.hashCode();
		esInstanceMethodParams.add(esIMassertNotEqualsString);
		esIMassertNullHash = esIMassertNullString.hashCode();
		esInstanceMethodParams.add(esIMassertNullString);
		esIMassertNotNullHash = esIMassertNotNullString.hashCode();
		esInstanceMethodParams.add(esIMassertNotNullString);
		esIMassertTrueHash = esIMassertTrueString.hashCode();
		esInstanceMethodParams.add(esIMassertTrueString);
		esIMassertFalseHash = esIMassertFalseString.hashCode();
		esInstanceMethodParams.add(esIMassertFalseString);
		esIMassertUndefinedHash = esIMassertUndefinedString.hashCode();
		esInstanceMethodParams.add(esIMassertUndefinedString);
		esIMassertNotUndefinedHash = esIMassertNotUndefinedString.hashCode();
		esInstanceMethodParams.add(esIMassertNotUndefinedString);
		esIMassertNullOrUndefinedHash = esIMassertNullOrUndefinedString.hashCode();
		esInstanceMethodParams.add(esIMassertNullOrUndefinedString);
		esIMassertNotNullOrUndefinedHash = esIMassertNotNullOrUndefinedString.hashCode();
		esInstanceMethodParams.add(esIMassertNotNullOrUndefinedString);
		esIMassertObjectHash = esIMassertObjectString.hashCode();
		esInstanceMethodParams.add(esIMassertObjectString);
		esIMassertNotObjectHash = esIMassertNotObjectString.hashCode();
		esInstanceMethodParams.add(esIMassertNotObjectString);
		esIMfailHash = esIMfailString.hashCode();
		esInstanceMethodParams.add(esIMfailString);
	}

	/**
	 * Null until the node constructor finds the attribute or a setter or copyFrom supplies a
	 * value.
	 */
	private String targetPackage;

	 //Additional Stuff

	public String getTargetPackage() {return targetPackage;}
	public void setTargetPackage(String anObject) {targetPackage = anObject;}
	
}
