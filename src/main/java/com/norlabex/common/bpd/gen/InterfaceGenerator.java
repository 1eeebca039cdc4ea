/*
 * Turns the callbacks of a BPD parse-tree walk into Java interface source, writing one file per
 * DEFINE block, named with an "I" prefix and opened through the file manager. startDefine opens
 * the file and writes the header, and field callbacks become getter declarations that end in ";".
 * Setters and implementation helpers write nothing, and endDefine writes the closing brace and
 * closes the writer. A LOCALISED block becomes a nested ILocale interface plus a getter for it,
 * and nested field classes become nested interfaces through the inner FieldWriter. Type names that
 * the JavaPreGenerator pass knows as defined are rewritten to their interface names, so that pass
 * must already have run over the whole input.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.util.Collection;

/** This class will generate a Java interface for DEFINE blocks in BPDs. */
public class InterfaceGenerator extends CommonBpdJavaGenerator {
    /**
     * Prefix put before generated interface names, file names and references to defined types, so
     * Pane becomes IPane in IPane.java.
     */
    private static final String INTERFACE_MARKER = "I";
    private final IFileManager fileManager;
    private final String interfacePackage;
    /**
     * Superclass of the DEFINE block now being written. startDefine sets it, and startLocalised
     * and endLocalised read it later; it is null when the block extends nothing.
     */
    private String superclass;

    /**
     * Field writer that opens nested classes as nested interfaces; createFieldWriter hands it out
     * in place of the base writer.
     */
    protected class FieldWriter extends CommonBpdJavaGenerator.AbstractFieldWriter {
	public FieldWriter(String fieldType, boolean arrayFlag, String indexField, boolean isTransient, boolean nested) {
	    super(fieldType, arrayFlag, indexField, isTransient, nested);
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator.AbstractFieldWriter#writeNestedClass()
	 */
	@Override
	public void writeNestedClass() throws IOException {
	    // Writes "public interface I<type> {" at the current indent and raises the indent so the
	    // nested members sit inside it; a nested Setup block yields "public interface ISetup {".
	    writer.print(CommonJavaGenerator.getIndentString(indent));
	    writer.print("public interface "+ INTERFACE_MARKER);
	    writer.print(fieldType);
	    writer.println(" {");
	    indent += 1;
	}
    }

    public InterfaceGenerator(IFileManager fileManager, boolean arraySemantics, JavaPreGenerator preGen, String interfacePackage) {
	super(arraySemantics, preGen);
	this.fileManager = fileManager;
	this.interfacePackage = interfacePackage;
    }

    @Override
    public void startDefine(String classname,
	    String superclass,
	    boolean abstract_flag,
	    boolean orderable_flag,
	    Collection<String> interfaces,
	    String implementor,
	    String designNotes) throws IOException
	{
	this.superclass = superclass;
	// DEFINE Pane opens IPane.java, and every later write for this block goes to this writer until
	// endDefine closes it.
	setWriter(fileManager.open(INTERFACE_MARKER + classname + ".java"));
	writer.println("package " + interfacePackage + ";");
	writer.print("@SuppressWarnings(\"all\")\n");
	writer.print("public interface " + INTERFACE_MARKER + classname);
	// The parent interface is taken to be generated by this class too, hence the prefix: Pane
	// EXTENDS FormItem gives "public interface IPane extends IFormItem {".
	if (superclass != null) {
	    writer.print(" extends " + INTERFACE_MARKER);
	    writer.print(superclass);
	}
	writer.println(" {");
	// Kept for startLocalised and endLocalised, which build method names from it.
	this.classname = classname;
	// A block named XReference, but not Reference itself, gets a getter for X. For PaneReference,
	// referencedType is "Pane" and the line is "public IPane getIPane();" when Pane is defined, or
	// "public Pane getIPane();" otherwise.
	if (classname.endsWith("Reference") && !classname.equals("Reference")) {
	    String referencedType = classname.substring(0, classname.lastIndexOf("Reference"));
	    writer.write(getIndentString(indent));
	    String interfaceMarker = "";
	    if (preGen.isDefined(referencedType)) {
		interfaceMarker = INTERFACE_MARKER;
	    }
	    writer.write("public " + interfaceMarker + referencedType +  " get"
		    + INTERFACE_MARKER + referencedType + "();\n");
	}
    }

    @Override
    public void endDefine(String classname,
	    String extends_string,
	    boolean abstract_flag,
	    boolean orderable_flag) throws IOException {
	// Base end-of-block handling runs first, before the closing brace is written and the file is
	// closed.
	super.endDefine(classname, extends_string, abstract_flag, orderable_flag);
	writer.println("}"); //class
	writer.close();
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#startLocalised()
     */
    @Override
    public void startLocalised() throws IOException {
	// Tells the base generator that the fields that follow belong to the locale interface.
	localised = true;
	writer.print(getIndentString(indent));
	writer.print("public interface " +  "ILocale");
	// Extends the parent's locale interface when there is a superclass (Pane EXTENDS FormItem
	// gives "extends IFormItem.ILocale") and ILocalisedData otherwise.
	writer.print(" extends " + INTERFACE_MARKER);
	if (superclass != null) {
	    writer.print(superclass);
	    writer.print("." + "ILocale");
	} else {
	    writer.print("LocalisedData");
	}
	writer.println(" {");
	// Raised for the localised members and lowered again in endLocalised, so the two calls must
	// come in pairs.
	indent += 1;
	writer.write(getIndentString(indent));
	// For classname Pane this writes "public ILocale matchIPaneVariant(String locString);".
	writer.write("public " + "ILocale" + " matchI");
	writer.write(classname);
	writer.write("Variant" + "(String locString);\n");
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#endLocalised()
     */
    @Override
    public void endLocalised() throws IOException {
	indent -= 1;
	writer.print(getIndentString(indent));
	writer.print("}\n");  //class
	// Create method to get locale.
	writer.print(getIndentString(indent));
	// With a superclass, Pane gives "public IPane.ILocale getIPaneLocale();". Without one, the
	// name part is left out and the method becomes getILocale().
	writer.print("public " + INTERFACE_MARKER);
	writer.print(makeCapitalName(classname));
	writer.print("." +  "ILocale");
	writer.print(" get" + INTERFACE_MARKER);
	if (superclass != null) {
	    writer.print(makeCapitalName(classname));
	}
	writer.println("Locale();");
	localised = false;
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#startFlag(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void startFlag(String name, String def, String bitPosition) throws IOException {
	// A flag becomes a boolean getter, so showBorder gives getShowBorder(); the bit position plays
	// no part in an interface.
	writeSimpleField("boolean", name, false, def, false, null);
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#endEnum(java.lang.String, java.lang.String)
     */
    @Override
    public void endEnum(String name, String def) throws IOException {
	// An enum is declared as an int field and then handled like a simple field, so "ENUM { ... }
	// type" yields "public int getType();".
	startField("int", false, false, false, null, false, "", "", null);
	startSimpleField(name, def, null);
    }


    @Override
    public void startMethod(
	    String methodname,
	    String returnType,
	    String designNotes,
	    String returnTypeDesignNotes)
	throws IOException
	{
	// Makes startSimpleField drop the method's parameters instead of turning them into getters.
	inEcmaMethod = true;
    }

    @Override
    public void startEcmascript(String classname, String prototypeClassname, boolean wrappedPrototype) throws IOException {
	// While this is set, startSimpleField skips every field inside the ECMASCRIPT block.
	insideIgnorableBlock = true;
    }

    @Override
    public void startSimpleField(String name, String def, String designNotes) throws IOException {
	// Inherited fields are already declared by the parent interface, and fields inside methods,
	// events or ignorable blocks produce nothing either.
	if (isInherited(name)) return;

	if (inEcmaMethod || inEvent) return;

	if (insideIgnorableBlock) return;

	String single_name = name;
	// Array fields get a plural getter name (type becomes types), while the singular name is kept
	// for the per-element methods.
	if (fieldWriter.arrayFlag) {
	    name += "s";  // Make plural
	}

	writeAccessMethods(name, single_name);
    }

    private void writeAccessMethods(String name, String single_name)
    throws IOException {
	String fieldType = fieldWriter.fieldType;
	String interfaceMarker = "";
	// Types defined in the BPD input are referred to by their interface names; Java types such as
	// String or int pass through unchanged.
	if (preGen.isDefined(fieldType)) {
	    fieldType = INTERFACE_MARKER + fieldType;
	    interfaceMarker = INTERFACE_MARKER;
	}
	if (! fieldWriter.arrayFlag) {
	    writeAccessMethods(
		    fieldType,
		    name,
		    interfaceMarker);
	} else {
	    // With array semantics the collection getter returns an array, as in IType[] getITypes();
	    // otherwise it returns List.
	    if (arraySemantics) {
		writeAccessMethods(
			fieldType + "[]",
			name,
			interfaceMarker);
	    } else {
		writeAccessMethods("List",
			name,
			interfaceMarker);
	    }
	    // Arrays also get element, count and, where an index field is declared, lookup methods.
	    writeArrayAccessMethods(fieldType, single_name);
	}
    }

    /**
     * Interfaces here expose read access only, so no setter is written.
     */
    @Override
    protected void writeSetter(String type, String name, String capital_name)
    throws IOException {
    }


    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.Generator#endAll()
     */
    @Override
    public void endAll() throws IOException {
	super.endAll();
    }

    @Override
    protected void writeGetterBody(String type, String name,
	    String capital_name) throws IOException {
	// Ends the getter declaration with ";" instead of a body, which is what makes it valid inside
	// an interface.
	writer.println(";");
    }


    @Override
    protected void writeSetterBody(String name) throws IOException {
	writer.println(";");
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#addClassLookup(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    protected void addClassLookup(
	    String fieldType,
	    String targetClassname,
	    String implementor) throws IOException
	{
	}

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#writeAddAttributes(java.util.Collection, boolean)
     */
    @Override
    protected void writeAddAttributes(
	    Collection<JavaPreGenerator.ClassMember> members, boolean localised)
	throws IOException
	{
	}

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#writeAddElements(java.util.Collection, boolean)
     */
    @Override
    protected void writeAddElements(Collection<JavaPreGenerator.ClassMember> members,
	    boolean localised) throws IOException {
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#writeCopyFrom(java.lang.String, java.lang.String)
     */
    @Override
    protected void writeCopyFrom(String fieldType, String targetClassname)
    throws IOException {
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#writeFindReferencesMethod(java.util.Collection, boolean)
     */
    @Override
    protected void writeFindReferencesMethod(
	    Collection<JavaPreGenerator.ClassMember> fields, boolean forInnerLocaleClass)
    throws IOException {
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#writeGetElementNode(java.lang.String, java.lang.String)
     */
    @Override
    protected void writeGetElementNode(String fieldType, String targetClassname)
    throws IOException {
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#writeNestedConstructor(java.lang.String, java.lang.String)
     */
    @Override
    public void writeNestedConstructor(String fieldType, String targetClassname)
    throws IOException {
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.bpd.gen.CommonBpdJavaGenerator#writeTypeName(java.lang.String)
     */
    @Override
    protected void writeTypeName(String fieldType) throws IOException {
    }

    /**
     * For single_name "type" and fieldType "IType", this writes "public IType getIType(int n);"
     * and "public int getNumberTypes();". When the field has an index field, it adds
     * "lookupITypeBy<index field>(String _key)".
     */
    private void writeArrayAccessMethods(String fieldType, String single_name) {
	String capital_name = makeCapitalName(single_name);
	// Write method to get the Nth object from the array.
	writer.print(getIndentString(indent));
	writer.print("public ");
	writer.print(fieldType);
	writer.print(" get");
	writer.print(INTERFACE_MARKER + capital_name);
	writer.print("(int n);\n");
	// Write method to get the number of objects in the array.
	writer.print(getIndentString(indent));
	writer.print("public int getNumber");
	writer.print(capital_name + "s");
	writer.print("();\n");
	if (fieldWriter.m_indexField != null) {
	    writer.write("public " + fieldType + " lookup" + INTERFACE_MARKER + capital_name + "By" + fieldWriter.m_indexField + "(String _key);\n");
	}
    }

    @Override
    protected AbstractFieldWriter createFieldWriter(String type, boolean nested,
	    boolean array_flag, boolean isTransient, String indexField) {
	// Supplies the interface-aware FieldWriter so nested classes come out as nested interfaces.
	return new FieldWriter(type, array_flag, indexField, isTransient, nested);
    }

}
