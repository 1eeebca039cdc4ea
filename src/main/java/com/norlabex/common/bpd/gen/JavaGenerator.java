package com.norlabex.common.bpd.gen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/*
 * Module:          JavaGenerator
 * Description:     JavaGenerator controls the generation of 
 *                  Java classes that represent BPD documents.
 */
public class JavaGenerator extends CommonBpdJavaGenerator {

    /**
     * A list of the ECMAScript-enabled classes.  This list is written into
     * ClassFinder.java by endAll(), and is used to populate the
     * internalTypesSet.
     */
    private final List<String> ecmascriptList = new LinkedList<String>();

    /**
     * A map of qualified class names to their corresponding implementors.
     */
    private final Map<String, String> implementorMap = new HashMap<String, String>();

    private String sourcePath = ".";

    protected final String interfacePackage;

    public JavaGenerator(String thePath, String thePackage,
            JavaPreGenerator preGen, boolean theArrayStyle,
            String sourcePath, String interfacePackage) {
        super(theArrayStyle, preGen);

        path = thePath;
        package_spec = thePackage;
        this.sourcePath = sourcePath;
        this.interfacePackage = interfacePackage;

        localisedClasses = preGen.getLocalisedClasses();
    }

    public boolean containsLocale(String cname) {
        return localisedClasses.contains(cname);
    }

// Used to determine if a class contains a locale
    private Vector<String> localisedClasses = null;

    private FileWriter classLookupWriter;
    private String superclass;   // Superclass for current definition
    private String scriptClassname;   // Corresponding ECMAScript class name
    private String path = ".";   // Root directory for classes
    private String package_spec = null;  // Java package statement
    private String import_spec = null;  // Java import statement
    private final Set<String> eventClasses = new HashSet<String>();
    private boolean started = false;

    private void startClassLookup() throws IOException {
        if (!started) {
            classLookupWriter = new FileWriter(path + "/ClassFinder.java");
            classLookupWriter.write("/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n");
            classLookupWriter.write("package ");
            classLookupWriter.write(package_spec);
            classLookupWriter.write(";\n\n");
            classLookupWriter.write("@SuppressWarnings(\"all\")\n");
            classLookupWriter.write("public class ClassFinder extends com.norlabex.common.bpd.base.BaseClassFinder {\n");
            classLookupWriter.write("\n");
            classLookupWriter.write("  private static ClassFinder classFinderInstance = null;\n");
            classLookupWriter.write("\n");
            classLookupWriter.write("  public static ClassFinder getInstance() {\n");
            classLookupWriter.write("    if (classFinderInstance==null)\n");
            classLookupWriter.write("      classFinderInstance = new ClassFinder(true);\n");
            classLookupWriter.write("    return classFinderInstance;\n");
            classLookupWriter.write("  }\n");
            classLookupWriter.write("\n");
            classLookupWriter.write("  public static ClassFinder getUnpopulatedInstance() {\n");
            classLookupWriter.write("    if (classFinderInstance==null)\n");
            classLookupWriter.write("      classFinderInstance = new ClassFinder(false);\n");
            classLookupWriter.write("    return classFinderInstance;\n");
            classLookupWriter.write("  }\n");
            classLookupWriter.write("\n");
            classLookupWriter.write("  private void put(String key) {\n");
            classLookupWriter.write("    put(key,key);\n");
            classLookupWriter.write("  }\n");
            classLookupWriter.write("  private void put(String key,String className) {\n");
            classLookupWriter.write("    try {\n");
            classLookupWriter.write("        Class clazz = Class.forName(className);\n");
            classLookupWriter.write("        map.put(key,clazz);\n");
            classLookupWriter.write("    } catch (ClassNotFoundException e) {\n");
            classLookupWriter.write("        e.printStackTrace();\n");
            classLookupWriter.write("    }\n");
            classLookupWriter.write("  }\n");
            classLookupWriter.write("\n");
            classLookupWriter.write("  protected ClassFinder(boolean populateCache) {\n");
            classLookupWriter.write("    workingPackage = \"" + package_spec + ".\";\n");
            classLookupWriter.write("    if (populateCache) {\n");
            started = true;
        }
    }

    @Override
    protected void addClassLookup(String classname, String containingClass, String implementor) throws IOException {
        startClassLookup();

        classLookupWriter.write("       put(\"");
        String qualifiedClassname = getQualifiedClassname(classname, containingClass);
        classLookupWriter.write(qualifiedClassname);
        classLookupWriter.write("\"");
        if (implementor != null) {
            classLookupWriter.write(",\"");
            classLookupWriter.write(implementor);
            classLookupWriter.write("\"");
            // Add to the implementor map
            implementorMap.put(qualifiedClassname, implementor);
        }
        classLookupWriter.write(");\n");
    }

    private String getQualifiedClassname(String classname, String containingClass) {
        StringBuilder qualifiedClassnameBuffer = new StringBuilder();
        qualifiedClassnameBuffer.append(package_spec);
        qualifiedClassnameBuffer.append('.');
        if (containingClass != null) {
            qualifiedClassnameBuffer.append(containingClass);
            qualifiedClassnameBuffer.append('$');
        }
        qualifiedClassnameBuffer.append(classname);
        String qualifiedClassname = qualifiedClassnameBuffer.toString();
        return qualifiedClassname;
    }

    private void writeInternalTypesSet() throws IOException {
        // add the Array type and the ECMAScript classes to the set
        classLookupWriter.write("    internalTypeSet.add(\"Array\");\n");

        Iterator<String> iter = ecmascriptList.iterator();
        while (iter.hasNext()) {
            classLookupWriter.write(
                    "    internalTypeSet.add(\"" + iter.next() + "\");" + "\n"
            );
        }
        classLookupWriter.write("\n");
    }

    private void writeImplementorMap() throws IOException {
        Iterator<String> iter = implementorMap.keySet().iterator();
        while (iter.hasNext()) {
            String classname = iter.next();
            String implementor = implementorMap.get(classname);
            classLookupWriter.write(
                    "    implementorMap.put(\"" + classname + "\", \"" + implementor + "\");\n"
            );
        }
        classLookupWriter.write("\n");
    }

    @Override
    public void endAll() throws IOException {
        classLookupWriter.write("    }\n");

        writeInternalTypesSet();
        writeImplementorMap();

        classLookupWriter.write("  }\n");
        classLookupWriter.write("}\n");
        classLookupWriter.flush();
        classLookupWriter.close();
        started = false;

        createEventClassesFile();
    }

    protected void createEventClassesFile() throws IOException {
        Writer eventClassesFile = createFileWriter(path + "/EventClasses.java");
        eventClassesFile.write(
                "/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n"
        );
        eventClassesFile.write("package ");
        eventClassesFile.write(package_spec);
        eventClassesFile.write(";\n\n");
        eventClassesFile.write("public class EventClasses {\n");
        eventClassesFile.write("\n");
        eventClassesFile.write(
                "  public static String[] classes = {"
        );
        Object[] eventClassesArray = eventClasses.toArray();
        for (int i = 0; i < eventClassesArray.length; i++) {
            if (i > 0) {
                eventClassesFile.write(", ");
            }
            eventClassesFile.write("\"" + (String) eventClassesArray[i] + "\"");
        }
        eventClassesFile.write("};\n\n");
        eventClassesFile.write("}");
        eventClassesFile.flush();
        eventClassesFile.close();
    }

    protected Writer createFileWriter(String path) throws IOException {
        return new FileWriter(path);
    }

    /**
     * Set the Java package
     */
    @Override
    public void setJavaPackage(String value) {
        package_spec = value;
    }

    /**
     * Set the Java import
     */
    @Override
    public void setJavaImport(String value) {
        if (import_spec == null) {
            import_spec = "import " + value + ";";
        } else {
            import_spec = import_spec + "\nimport " + value + ";";
        }
    }

    public void writeImports() {
        if (import_spec != null) {
            writer.write(import_spec);
            writer.write("\n\n");
        }
    }

    /**
     * Do nothing at start of document; there is something else to be done first - see
     * startDefine.
     */
    @Override
    public void startDesign() throws IOException {
    }

    /**
     * Start definition of class
     */
    @Override
    public void startDefine(String classname,
            String superclass, boolean abstract_flag,
            boolean orderable_flag, Collection<String> interfaces,
            String implementor, String designNotes)
            throws IOException {
        addClassLookup(classname, null, implementor);
        isAbstract = abstract_flag;
        enums = new Vector<CommonJavaGenerator.Enum>();
        current_enum = null;

        this.superclass = superclass;
        this.classname = classname;

        // Open a regular file
        setWriter(new FileWriter(path + "/" + classname + ".java"));

        // Write the initial stuff, the package statement,
        // followed by the class header
        writer.write("/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n");
        writer.write("package ");
        writer.write(package_spec);
        writer.write(";\n\n");
// Always write imports even if not needed
        writer.write("import java.util.List;\n\n");
        writer.write("import java.util.ArrayList;\n\n");
        writer.write("import com.norlabex.common.bpd.base.analysers.*;\n");
        if (isInitialiserClassExisting(classname)) {
            writer.write("import com.norlabex.common.bpd.base.initialise.*;\n\n");
        }

        writeImports();

        writer.write("@SuppressWarnings(\"all\")\n");
        writer.write("public");
        if (abstract_flag || implementor != null) {
            writer.write(" abstract");
        }
        writer.write(" class ");
        writer.write(classname);

        if (superclass != null) {
            writer.write(" extends ");
            String superImplementor = preGen.getImplementorFor(superclass);
            if (superImplementor == null) {
                writer.write(superclass);
            } else {
                writer.write(superImplementor);
            }
        } else {
            writer.write(" extends Definition");
        }

        if ((interfaces.size() > 0) || isInterfaceGenerationEnabled()) {
            String prefix = " implements ";

            if (isInterfaceGenerationEnabled()) {
                writer.write(prefix);
                writer.write(interfacePackage);
                writer.write(".I" + classname);
                prefix = ", ";
            }

            Iterator<String> iterator = interfaces.iterator();
            while (iterator.hasNext()) {
                String interfaceName = iterator.next();
                writer.write(prefix);
                writer.write(interfaceName);
                prefix = ", ";
            }
        }

        writer.write(" {\n");
        Collection<JavaPreGenerator.ClassMember> members = unique(allClassMembers.get(classname));

        // Write the basic stuff - constructor, addAttributes, addElements, getElementNode, classname
        writeConstructor(classname, superclass);
        writeTypeName(classname);
        writePackageEntrySpecials(classname);
        writeCopyFrom(classname, null);
        writeCloneShallow(classname);
        writeAddAttributes(members, false);
        writeAddElements(members, false);

// Asset initialisers
        writeInitialiser(classname);
        writeGetElementNode(classname, null);
        writeFindReferencesMethod(members, false);

        if (classname.endsWith("Reference")
                && !classname.equals("Reference")) {
            String referencedType = classname.substring(0, classname.lastIndexOf("Reference"));
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public final " + referencedType + " get" + referencedType + "() { return (" + referencedType + ") getObject(); }\n");
            if (isInterfaceGenerationEnabled()) {
                writer.write(CommonJavaGenerator.getIndentString(indent));
                String interfaceMarker = "";
                if (preGen.isDefined(referencedType)) {
                    interfaceMarker = "I";
                }
                writer.write("public " + interfacePackage + "." + interfaceMarker + referencedType + " getI" +
                        referencedType + "() { return get" + referencedType + "(); }\n");
            }

            if ((superclass != null) && !superclass.equals("Reference")) {
                writer.write(CommonJavaGenerator.getIndentString(indent));
                writer.write("public boolean canReference(Object object) { return (object instanceof " + referencedType + "); }\n");
                writer.write(CommonJavaGenerator.getIndentString(indent));
                writer.write("public String getReferenceableType() { return \"" + referencedType + "\"; }\n");
            }
        }
        else {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public boolean equals(java.lang.Object o) { return super.equals(o); }\n");
            writer.write("public int hashCode() { return super.hashCode(); }\n");
        }

        if (orderable_flag) {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            Object[] arguments = {classname};
            writer.write(MessageFormat.format("public int compareTo(Object o) '{' return order - (({0})o).order; '}'\n", arguments)
            );
        }
    }

    private final Map<String, Set<JavaPreGenerator.ClassMember>> warnedMemberNamesMap =
            new HashMap<String, Set<JavaPreGenerator.ClassMember>>();

    private Set<JavaPreGenerator.ClassMember> getWarnedMemberSet(String classname) {
        Set<JavaPreGenerator.ClassMember> set;
        if (warnedMemberNamesMap.containsKey(classname)) {
            set = warnedMemberNamesMap.get(classname);
        } else {
            set = new HashSet<JavaPreGenerator.ClassMember>();
            warnedMemberNamesMap.put(classname, set);
        }
        return set;
    }

    private String lastConstantString;


    private List<JavaPreGenerator.ClassMember> unique(List<JavaPreGenerator.ClassMember> classMembers) {
        Set<JavaPreGenerator.ClassMember> memberNames = getListOfInheritedMemberNames();
        Set<JavaPreGenerator.ClassMember> warnedMemberNames = getWarnedMemberSet(classname);

        ArrayList<JavaPreGenerator.ClassMember> uniqueMembers = new ArrayList<JavaPreGenerator.ClassMember>();
        for (JavaPreGenerator.ClassMember classMember : classMembers) {
            if (!memberNames.contains(classMember)) {
                uniqueMembers.add(classMember);
                memberNames.add(classMember);
            } else {
                if (!warnedMemberNames.contains(classMember)) {
                    warnedMemberNames.add(classMember);
                    System.err.println("In class "
                            + classname
                            + " class Member " + classMember.name
                            + " shadows member of same name in supertype and has been ignored"
                    );
                }
            }
        }
        return uniqueMembers;
    }

    private class Indent {
        public Indent() {
        }

        protected void writeln(String string) {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write(string);
            writer.write("\n");
        }

        public void block(Block block) throws IOException {
            ++indent;
            block.block();
            --indent;
        }
    }

    private abstract class Block extends Indent {
        public Block() {
            super();
        }

        protected abstract void block() throws IOException;
    }

    @Override
    protected void writeFindReferencesMethod(Collection<JavaPreGenerator.ClassMember> fields, final boolean forInnerLocaleClass) throws IOException {
        Indent i = new Indent();
        i.writeln("public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {");
        i.block(
                new Block() {
                    @Override
                    protected void block() throws IOException {

                        writeln("List<IReference> _results = new ArrayList<IReference>();");
                        writeln("_results.addAll(super.findReferences(criterion,analyserFactory, location, objectType));");

                        if (!forInnerLocaleClass && isWriteFindReferencesForLocaleRequired()) {
                            writeFindReferencesForLocale();
                        }

                        for (JavaPreGenerator.ClassMember classMember : fields) {
                            boolean localizedMember = dealWithLocalisedMember(forInnerLocaleClass, classMember);
                            if (localizedMember && (!classMember.isEcmascript) && (!classMember.isRuntime)) {
                                boolean isNotForProcedures = (classMember.qualifierName.equals("NoProcedures"));
                                if (classMember.qualifierName.equals("") || isNotForProcedures) {
                                    if (!classMember.isPrimitive) {

                                        if (isNotForProcedures) {
                                            writeln("if (criterion.getTypeOfSeach().equals(\"FieldSearch\") || !objectType.equals(\"Procedure\")) {");
                                        }

                                        if (classMember.isArray) {
                                            String arrayName = classMember.name + "s";
                                            writeln("for( int i=0; i<" + arrayName + ".length; i++) {");
                                            writeln("  addToResults(criterion,analyserFactory,_results," + arrayName + "[i],location+\"." + arrayName + "\",objectType);");
                                            writeln("}");
                                        } else {
                                            writeln("addToResults(criterion,analyserFactory,_results," + classMember.name + ",location+\"." + classMember.name + "\",objectType);");
                                        }

                                        if (isNotForProcedures) {
                                            writeln("}");
                                        }

                                    }
                                } else if (!classMember.qualifierName.equals("Ignored")) {
                                    writeFindReferencesForClassMember(classMember.qualifierName, classMember.name, classMember.additionalParameter);
                                }
                            }
                        }

                        addExtraAnalyserForTypeDefinitionIfRequired(forInnerLocaleClass);
                        addExtraAnalyserForProcedures();
                        addExtraAnalyserForProcessDefinitionReference();
                        addExtraAnalyserForReleaseableModuleReference();

                        writeln("");
                        writeln("return _results;");
                    }

                    private boolean dealWithLocalisedMember(boolean forInnerLocaleClass, JavaPreGenerator.ClassMember classMember) {
                        boolean dealWithLocalizedMember = false;
                        if (forInnerLocaleClass) {
                            dealWithLocalizedMember = classMember.isLocalized;
                        } else {
                            dealWithLocalizedMember = !classMember.isLocalized;
                        }
                        return dealWithLocalizedMember;
                    }

                    private void addExtraAnalyserForTypeDefinitionIfRequired(boolean forInnerLocaleClass) {
                        if (!forInnerLocaleClass) {
                            if (classname.equals("TypeDefinition")) {
                                writeFindReferencesForClassMember("TypeString", "name", "");
                            }
                        }
                    }

                    private void addExtraAnalyserForProcedures() {
                        if (classname.equals("Procedure")) {
                            writeFindReferencesForClassMember("TypeString", "name", "");
                        }
                    }

                    private void addExtraAnalyserForProcessDefinitionReference() {
                        if (classname.equals("ProcessDefinitionReference")) {
                            writeFindReferencesForClassMember("DotPathString", "name", "");
                        }
                    }

                    private void addExtraAnalyserForReleaseableModuleReference() {
                        if (classname.equals("ReleaseableModuleReference")) {
                            writeFindReferencesForClassMember("TypeString", "name", "");
                        }
                    }


                    private void writeFindReferencesForLocale() {
                        writeln("Locale locale = (Locale)getLocale();");
                        writeln("if(locale != null){");
                        writeln("\t_results.addAll(locale.findReferences(criterion,analyserFactory,location,objectType));");
                        writeln("}");
                    }

                    private boolean isWriteFindReferencesForLocaleRequired() {
                        String capitilisedClassName = makeCapitalName(classname);
                        return preGen.getReferencesFromLocaleMethodResolver().isGetReferencesMethodFromLocaleRequired(capitilisedClassName);
                    }

                    private void writeFindReferencesForClassMember(String analyserName, String fieldName, String additionalParameter) {
                        writeln("_results.addAll(criterion.findReferences(analyserFactory.getAnalyser(\"" + analyserName + "\"),get" + makeCapitalName(fieldName) + "(), new ISetter() {");
                        writeSetterBodyForAnalyser(fieldName);
                        if (additionalParameter.equals("")) {
                            writeln(",location,objectType,\"\"));");
                        } else {
                            writer.write(CommonJavaGenerator.getIndentString(indent));

                            writer.write(",location,objectType,");
                            String[] components = additionalParameter.split("\\.");
                            String separator = "";
                            for (String component : components) {
                                writer.write(separator);
                                writer.write("get" + makeCapitalName(component) + "()");
                                separator = ".";
                            }
                            writer.write("));\n");
                        }

                    }

                    private void writeSetterBodyForAnalyser(String analyserName) {
                        writeln("\tpublic void set(String newValue) {");
                        writeln("\t\tset" + makeCapitalName(analyserName) + "(newValue);");
                        writeln("\t}");
                        writeln("\t}");
                    }
                }
        );
        i.writeln("}");
    }

    private void writeInitialiser(String classname) {
        if (isInitialiserClassExisting(classname)) {
            writer.write("\n");

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("private static Initialiser initialiser = new " + getInitialiserClassName(classname) + "();");

            writer.write("\n");

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("protected void initialiseDefinition() throws InitialisationException {\n");
            ++indent;

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("if (!initialised){\n");
            ++indent;

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("// Initialise the superclass first\n");

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("super.initialiseDefinition();\n");

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("initialiser.initialise(this);\n");

            --indent;
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("}");

            --indent;
            writer.write("\n");

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("}");

            writer.write("\n");
        }
    }

    /**
     * Prints to the file the class definition for the nested type
     */
    protected class FieldWriter extends CommonBpdJavaGenerator.AbstractFieldWriter {
        public FieldWriter(String fieldType, boolean arrayFlag, String indexField, boolean isTransient, boolean nested) {
            super(fieldType, arrayFlag, indexField, isTransient, nested);
        }

        @Override
        public void writeNestedClass() throws IOException {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public class ");
            writer.write(fieldType);
            writer.write(" extends XMLWriter ");
            if (isInterfaceGenerationEnabled()) {
                writer.append(" implements ");
                writer.print(interfacePackage);
                writer.print(".I");
                writer.print(makeCapitalName(classname));
                writer.print(".I");
                writer.print(fieldType);
            }
            writer.print(" {\n");

            //Create getElementNode method if not abstract class
            if (!isAbstract) {
                writeGetElementNode(fieldType, classname);
            }
            writeCopyFrom(fieldType, classname);
            writeCloneShallow(fieldType);
            writeNestedConstructor(fieldType, classname);

            JavaGenerator.this.addClassLookup(fieldType, classname, null);

            List<JavaPreGenerator.ClassMember> members = allClassMembers.get(classname + "." + fieldType);
            writeTypeName(fieldType);
            writeAddElements(members, false);
            writeAddAttributes(members, false);
            writeFindReferencesMethod(members, false);
            ++indent;
        }
    }

    private boolean isInitialiserClassExisting(String classname) {
        String initialiserClassname = getInitialiserClassName(classname);
        File initialiserFile = new File(sourcePath + File.separator + "initialise" + File.separator +
                initialiserClassname + ".java");
        boolean initialiserFileExists = initialiserFile.exists();
        return initialiserFileExists;
    }

    private String getInitialiserClassName(String classname) {
        return classname + "Initialiser";
    }

    /**
     * Begin ECMAScript class definition
     */
    @Override
    public void startEcmascript(String classname, String prototypeClassname, boolean wrappedPrototype) throws IOException {
        if (classname.startsWith("JMS") || classname.startsWith("JTA")) {
            scriptClassname = classname; // No "GT" prefix for JMS and JTA
        } else {
            scriptClassname = "GT" + classname;
        }
        Object[] args = {scriptClassname};
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write(MessageFormat.format("private static final String esClassname = \"{0}\";\n", args));
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public static String getESClassname() {\n");
        ++indent;
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("return esClassname;\n");
        --indent;
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");
        writeMethodParamHelpers("Class");
        writeMethodParamHelpers("Instance");
        insideIgnorableBlock = true;
        lastConstantString = "";

        if (!isAbstract) {
            ecmascriptList.add(scriptClassname);
        }
    }

    private void writeMethodParamHelpers(String type) {
        Object[] args = {type};
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write(MessageFormat.format("private static final java.util.Set es{0}MethodParams = new java.util.HashSet();\n", args));
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write(MessageFormat.format("public boolean esHas{0}Method(String name) '{'\n", args));
        ++indent;
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write(MessageFormat.format("return es{0}MethodParams.contains(name) || super.esHas{0}Method(name);\n", args));
        --indent;
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");
    }

    private void writeMethodParamsStart(boolean classMethod, String methodName) {
        String prefix, variablePrefix;
        if (classMethod) {
            prefix = "esClass";
            variablePrefix = "esCM";
        } else {
            prefix = "esInstance";
            variablePrefix = "esIM";
        }
        writer.write(CommonJavaGenerator.getIndentString(indent));
        Object[] args = {prefix, variablePrefix, methodName};
        writer.write("static {");
        writer.write(MessageFormat.format("{0}MethodParams.add({1}{2}String);", args));
        writer.write("}\n");
    }

    private void writeEcmaConstant(String prefix, String name) {
        writer.write(CommonJavaGenerator.getIndentString(indent));
        Object[] args = {prefix, name};
        String newConstantString = prefix + name;
        if (!newConstantString.equals(lastConstantString)) {

            writer.write(MessageFormat.format("public static final String {0}{1}String = \"{1}\";\n", args));

            writer.write(CommonJavaGenerator.getIndentString(indent));

            writer.write(MessageFormat.format("public static final int {0}{1}Hash = \"{1}\".hashCode();\n", args));

            lastConstantString = newConstantString;
        }
    }

    @Override
    public void startMethod(String methodname, String returnType, String designNotes, String returnTypeDesignNotes) throws IOException {
        inEcmaMethod = true;
        if (inEcmaClassDescriptor) {
            writeEcmaConstant("esCM", methodname);
        } else {
            writeEcmaConstant("esIM", methodname);
        }
        writeMethodParamsStart(inEcmaClassDescriptor, methodname);
    }

    @Override
    public void startEvent(String eventName) {
        inEvent = true;
        eventClasses.add(classname);
    }

    private boolean isDerivedOuterClass(String containingClass) {
        return superclass != null && containingClass == null;
    }

    @Override
    protected void writeGetElementNode(String cname, String containingClass) throws IOException {
        //getElementNode
        writer.write("\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {\n");
        ++indent;
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("org.w3c.dom.Element element = document.createElement(\"" + cname + "\");\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("getElementContents(document, element);\n");
        writer.write(CommonJavaGenerator.getIndentString(indent) + "return element;\n");
        --indent;
        writer.write(CommonJavaGenerator.getIndentString(indent) + "}\n");
        writer.write("\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {\n");

        boolean written = false;
        ++indent;
        if (isDerivedOuterClass(containingClass)) {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("super.getElementContents(document, element);\n");
            written = true;
        }

        String className = cname;
        if (cname.endsWith("_loc")) {
            className = cname.substring(0, cname.length() - 4);
        }

        List<JavaPreGenerator.ClassMember> members;

        if (containingClass == null) {
            members = allClassMembers.get(className);
        } else {
            members = allClassMembers.get(containingClass + "." + className);
        }

        members = unique(members);

        if (members == null) {
            System.out.println("null members field");
        }

        for (int i = 0; i < members.size(); i++) {

            JavaPreGenerator.ClassMember mem = members.get(i);

            if (!mem.isEcmascript) {
                mem.name = new CommonJavaGenerator.InitialLower(mem.name).toString();
                if (shouldAddClassMember(mem, cname)) {
                    if (mem.isArray) {
                        String arrName = mem.name + "s";
                        writer.write(CommonJavaGenerator.getIndentString(indent));
                        writer.write("if (" + arrName + " != null) {\n");
                        ++indent;
                        writer.write(CommonJavaGenerator.getIndentString(indent));
                        if (arraySemantics) {
                            writer.write("for (int i=0; i<" + arrName + ".length; i++) \n");
                        } else {
                            writer.write("for (int i=0; i<" + arrName + ".size(); i++) \n");
                        }
                        ++indent;
                        writer.write(CommonJavaGenerator.getIndentString(indent));
                        if (arraySemantics) {
                            writer.write("element.appendChild(" + arrName + "[i].getElementNode(document));\n");
                        } else {
                            String capitalName = new CommonJavaGenerator.InitialUpper(mem.name).toString();
                            writer.write("element.appendChild(get" + capitalName + "(i).getElementNode(document));\n");
                        }
                        --indent;
                        --indent;
                        writer.write(CommonJavaGenerator.getIndentString(indent) + "}\n");
                    } else {
                        if (!mem.isPrimitive) {
                            writer.write(CommonJavaGenerator.getIndentString(indent));
                            writer.write("if (" + mem.name + " != null) element.appendChild(" + mem.name + ".getElementNode(document));\n");
                        } else {
                            if (mem.isCdata) {
                                writer.write(CommonJavaGenerator.getIndentString(indent));
                                writer.write("if (" + mem.name + " != null) " +
                                        "com.norlabex.common.util.XML.createVerbatimElement" +
                                        "(" + mem.name + ", element, document, \"text\");\n");
                            } else {
                                writer.write(CommonJavaGenerator.getIndentString(indent));
                                if (mem.type.equals("enum")) {
                                    writer.write("element.setAttribute(\"" + mem.name + "\", ");
                                    writer.write("getStringEnumFor");
                                    writer.write(new CommonJavaGenerator.InitialUpper(mem.name).toString());
                                    writer.write("(" + mem.name + "));\n");
                                } else {
                                    if (mem.type.equals("String")) {
                                        writer.write("if (" + mem.name + " != null) ");
                                    }
                                    writer.write("element.setAttribute(\"" + mem.name + "\", " + mem.name + "+\"\");\n");
                                }
                            }
                        }
                    }
                    written = true;
                }
            }
        }

        if (!written) {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("// empty\n");
        }
        --indent;
        writer.write(CommonJavaGenerator.getIndentString(indent) + "}\n");
    }

    private boolean shouldAddClassMember(JavaPreGenerator.ClassMember mem, String className) {
        if (mem.isLocalized || mem.isRuntime || className.endsWith("_loc")) {
            if (mem.isLocalized && !mem.isRuntime &&
                    className.endsWith("_loc")) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void writeCopyFrom(String cname, String containingClass) throws IOException {

        //copyFrom
        writer.write("\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public void copyFrom(Object object) {\n");

        ++indent;
        boolean written = false;
        if (isDerivedOuterClass(containingClass)) {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("super.copyFrom(object);\n");
            written = true;
        }

        List<JavaPreGenerator.ClassMember> members;

        if (containingClass == null) {
            members = allClassMembers.get(cname);
        } else {
            members = allClassMembers.get(containingClass + "." + cname);
        }

        members = unique(members);

        boolean localeWritten = false;
        boolean sourceObjectConstructed = false;

        for (int i = 0; i < members.size(); i++) {

            JavaPreGenerator.ClassMember mem = members.get(i);

            if (!mem.isEcmascript) {

                String memName = new CommonJavaGenerator.InitialLower(mem.name).toString();

                if (!mem.isLocalized) {
                    if (mem.isArray) {
                        memName = memName + "s";
                    }

                    if (!sourceObjectConstructed) {
                        writer.write(CommonJavaGenerator.getIndentString(indent));
                        writer.write(cname + " sourceObject = (" + cname + ")" + " object;\n");
                        sourceObjectConstructed = true;
                    }

                    writer.write(CommonJavaGenerator.getIndentString(indent));
                    writer.write(memName + " = sourceObject." + memName + ";\n");

                    if (mem.indexField != null && mem.indexField.length() > 0) {
                        writer.write(CommonJavaGenerator.getIndentString(indent));
                        writer.write(getMapName(memName) + " = sourceObject." + getMapName(memName) + ";\n");
                    }
                } else if ((superclass == null) && !localeWritten) {
                    if (!sourceObjectConstructed) {
                        writer.write(CommonJavaGenerator.getIndentString(indent));
                        writer.write(cname + " sourceObject = (" + cname + ")" + " object;\n");
                        sourceObjectConstructed = true;
                    }
                    writer.write(CommonJavaGenerator.getIndentString(indent));
                    writer.write("locale = sourceObject.locale;\n");
                    localeWritten = true;
                }

                written = true;
            }
        }
        if (!written) {
            writer.write(CommonJavaGenerator.getIndentString(indent) + "// empty \n");
        }

        --indent;
        writer.write(CommonJavaGenerator.getIndentString(indent) + "}\n");
    }

    protected void writeCloneShallow(String cname) {
        if (!isAbstract) {
            String implementorClassname = preGen.getImplementorFor(cname);
            String actualClassName;
            if (implementorClassname != null) {
                actualClassName = implementorClassname;
            } else {
                actualClassName = cname;
            }

            writer.write("\n");
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public " + actualClassName + " cloneShallow() {\n");
            ++indent;
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write(actualClassName + " copiedObject = new " + actualClassName + "();\n");
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("copiedObject.copyFrom(this);\n");
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("return copiedObject;\n");
            --indent;
            writer.write(CommonJavaGenerator.getIndentString(indent) + "}\n");
        }
    }

    public void writeConstructor(String cname, String sname) {
        //constructor
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public " + cname + "( ) {\n");
        if (sname != null) {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("super();\n");
        } else {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("// empty\n");
        }
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n\n");

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public " + cname + " ( org.w3c.dom.Node node, Converter converter) {\n");

        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("// constructor body starts here\n");

        if (sname != null) {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("super( node, converter );\n");
        }

        List<JavaPreGenerator.ClassMember> members = unique(allClassMembers.get(cname));
        Vector<JavaPreGenerator.ClassMember> localizedElements = new Vector<JavaPreGenerator.ClassMember>();
        boolean containsLocalised = containsLocale(cname);

        if (members != null) {
            Vector<JavaPreGenerator.ClassMember> nonLocalizedElements = new Vector<JavaPreGenerator.ClassMember>();
            for (JavaPreGenerator.ClassMember member : members) {
                if (!member.isEcmascript) {
                    if (member.isLocalized || member.isRuntime) {
                        localizedElements.addElement(member);
                    } else {
                        nonLocalizedElements.addElement(member);
                    }
                }
            }

            boolean isLocale = false;
            writeConstructorBody(cname, nonLocalizedElements, isLocale, containsLocalised);
        }
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n\n");

//    Do not write the buildLocale method when
//    no Localised data is contained
        if (containsLocalised) {
            writeBuildLocale();
        }
    }

    public void writePopulateLocale(String cname,
            Vector<JavaPreGenerator.ClassMember> localizedElements) {
        // populateLocale method
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public void populateLocale( LocalisedData topLocale ) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("super.populateLocale( topLocale );\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("int len = topLocale.getVariantsSize();\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("if( len == 0 ) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write("return;\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("}\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("for( int i = 0; i < len; i++ ) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write(cname + ".Locale tLocale = (" + cname + ".Locale)topLocale;\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write(cname + ".Locale vLocale = (" + cname + ".Locale)tLocale.getVariant(i);\n");

        for (Enumeration<JavaPreGenerator.ClassMember> elements = localizedElements.elements(); elements.hasMoreElements(); ) {
            JavaPreGenerator.ClassMember member = null;
            member = elements.nextElement();

            String mname = new CommonJavaGenerator.InitialUpper(member.name).toString();
            String lname = member.name;
            if (member.isArray) {
                mname = mname + "s";
                lname = lname + "s";
            }

            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("if( !vLocale.isSet( \"" + lname + "\") )\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 3));
            writer.write("vLocale.set" + mname + "( tLocale.get" + mname + "() );\n");
        }

        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write("populateLocale( vLocale );\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("}\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");
    }

    public void writeCloneLocale() {
        write(0, "public Locale cloneLocale( LocalisedData fromLocale ) {");
        write(1, "Locale toLocale = this.new Locale();");
        write(1, "toLocale.createVariants( (Locale)fromLocale );");
        write(1, "toLocale.copyLocaleData( (Locale)fromLocale );");
        write(1, "return toLocale;");
        write(0, "}");
    }

    private void write(int extraIndent, String line) {
        writer.write(CommonJavaGenerator.getIndentString(indent + extraIndent));
        writer.write(line);
        writer.write("\n");
    }

    public void writeCopyLocaleData(String cname, Vector<JavaPreGenerator.ClassMember> localizedElements) {
        write(0, "public void createVariants( Locale fromLocale ) {");
        write(1, "int len = fromLocale.getVariantsSize();");
        write(1, "if( len == 0 ) {");
        write(2, "return;");
        write(1, "}");
        write(1, "this.newVariants(len);");
        write(1, "for( int i = 0; i < len; i++ ) {");
        write(2, "Locale newLocale = " + cname + ".this.new Locale();");
        write(2, "this.addVariant(newLocale);");
        write(2, "newLocale.createVariants((Locale)fromLocale.getVariant(i));");
        write(1, "}");
        write(0, "}");

        write(0, "protected void copyLocaleData( Locale fromLocale ) {");
        write(1, "super.copyLocaleData( fromLocale );");
        for (Enumeration<JavaPreGenerator.ClassMember> elements = localizedElements.elements(); elements.hasMoreElements(); ) {
            JavaPreGenerator.ClassMember member = null;
            member = elements.nextElement();

            String mname = new CommonJavaGenerator.InitialUpper(member.name).toString();
            if (member.isArray) {
                mname = mname + "s";
            }

            write(1, "set" + mname + "( fromLocale.get" + mname + "() );");
        }

        write(1, "int len = fromLocale.getVariantsSize();");
        write(1, "for( int i = 0; i < len; i++ ) {");
        write(2, "Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);");
        write(2, "Locale toVariantLocale = (Locale)this.getVariant(i);");
        write(2, "toVariantLocale.copyLocaleData( fromVariantLocale );");
        write(1, "}");
        write(0, "}");
    }

    public void writeBuildLocale() {
        //buildLocale
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public LocalisedData buildLocale( LocalisedData topLocale, org.w3c.dom.Node node, Converter converter ) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("org.w3c.dom.NodeList children = node.getChildNodes();\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("String nodeName = node.getNodeName();\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("java.util.Vector childrenV = new java.util.Vector();\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("for( int i = 0; i < children.getLength(); i++ ) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write("org.w3c.dom.Node child = children.item(i);\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write("if( child.getNodeName().equals( nodeName ) )\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 3));
        writer.write("childrenV.addElement( child );\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("}\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("if( childrenV.size() == 0 ) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write("topLocale =  new Locale( node, converter );\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 3));
        writer.write("return topLocale;\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("} ");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("topLocale = new Locale( node, converter );\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("for( int j = 0; j < childrenV.size(); j++ ) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write("topLocale.addVariant( buildLocale( topLocale, (org.w3c.dom.Node)childrenV.elementAt(j), converter ) );\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("}\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("return topLocale;\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");
    }

    public void writeLocaleConstructor(String cname, String sname) {
        //constructor
        writer.write(
                CommonJavaGenerator.getIndentString(indent)
        );
        writer.write(
                "public Locale(){\n"
        );
        writer.write(
                CommonJavaGenerator.getIndentString(indent + 1)
        );
        writer.write(
                "super();\n"
        );
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n\n");

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write(
                "public Locale( org.w3c.dom.Node node, Converter converter ) {\n"
        );
        writer.write(
                CommonJavaGenerator.getIndentString(indent + 1)
        );
        writer.write(
                "super( node, converter );\n\n"
        );

        List<JavaPreGenerator.ClassMember> members = unique(allClassMembers.get(cname));
        Vector<JavaPreGenerator.ClassMember> localizedElements = new Vector<JavaPreGenerator.ClassMember>();

        for (JavaPreGenerator.ClassMember member : members) {
            if (member.isLocalized && !member.isRuntime) {
                localizedElements.addElement(member);
            }
        }

        if (!localizedElements.isEmpty() && (sname == null)) {
            writeConstructorBody("Locale", localizedElements, true, false);
        } else {
            writeConstructorBody("Locale", localizedElements, true, false);
        }
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n\n");

        //populateLocale method
        writePopulateLocale(cname, localizedElements);
        writeCopyLocaleData(cname, localizedElements);
    }

    @Override
    public void writeNestedConstructor(String classname, String containingClass) throws IOException {
        ++indent;

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write(
                "public " + classname + "() { \n"
        );
        writer.write(
                CommonJavaGenerator.getIndentString(indent + 1)
        );
        writer.write(
                "    // empty\n"
        );
        writer.write(
                CommonJavaGenerator.getIndentString(indent)
        );
        writer.write(
                "}\n"
        );

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public " + classname + "( org.w3c.dom.Node node, Converter converter ) {\n");

        String qualifiedName = containingClass + "." + classname;
        List<JavaPreGenerator.ClassMember> members = unique(allClassMembers.get(qualifiedName));

        writeConstructorBody(classname, members, false, false);

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n\n");

        --indent;
    }

    private boolean containsPrimitiveMembers(List<JavaPreGenerator.ClassMember> elements) {
        boolean found = false;
        Iterator<JavaPreGenerator.ClassMember> iterator = elements.iterator();

        while (!found && iterator.hasNext()) {
            JavaPreGenerator.ClassMember member = iterator.next();

            if (member.isPrimitive && !member.isRuntime) {
                found = true;
            }
        }

        return found;
    }

    public void writeConstructorBody(String classname, List<JavaPreGenerator.ClassMember> members, boolean isLocale, boolean containsLocale) {
        if (isLocale || containsPrimitiveMembers(members)) {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("org.w3c.dom.NamedNodeMap attributes = node.getAttributes();\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("org.w3c.dom.Node attribute = null;\n\n");
        }

        if (isLocale) {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("attribute = attributes.getNamedItem( \"locale\" );\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("if( attribute != null )\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("setLocaleString(attribute.getNodeValue());\n\n");
        }

        int noOfPrimitives = 0;
        int noOfElements = 0;

        Iterator<JavaPreGenerator.ClassMember> iterator = members.iterator();
        while (iterator.hasNext()) {
            JavaPreGenerator.ClassMember member = iterator.next();

            if ((member.isPrimitive && !member.isRuntime) || member.isCdata) {
                ++noOfPrimitives;
                writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                writer.write("attribute = attributes.getNamedItem( \"");
                writer.write(member.name + "\" );\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 1));

                writer.write("if( attribute != null ) {\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 2));
                writer.write("this." + member.name);

                if (member.type.equals("String")) {
                    writer.write(" = attribute.getNodeValue();\n");
                } else if (member.type.equals("int")) {
                    writer.write("=Integer.parseInt(attribute.getNodeValue());\n");
                } else if (member.type.equals("double")) {
                    writer.write("=Double.parseDouble(attribute.getNodeValue());\n");
                } else if (member.type.equals("float")) {
                    writer.write("=Float.parseFloat(attribute.getNodeValue());\n");
                } else if (member.type.equals("boolean")) {
                    writer.write("=Boolean.valueOf(attribute.getNodeValue()).booleanValue();\n");
                } else if (member.type.equals("enum")) {
                    writer.write("= convertEnumFor");
                    writer.write(new CommonJavaGenerator.InitialUpper(member.name).toString());
                    writer.write("( attribute.getNodeValue() );\n");
                } else if (member.type.equals("long")) {
                    writer.write("=Long.parseLong(attribute.getNodeValue());\n");
                }

                if (isLocale) {
                    writer.write(CommonJavaGenerator.getIndentString(indent + 2));
                    writer.write("memberSet( \"" + member.name + "\", true );\n");
                }

                writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                writer.write("}\n");

                if (member.isCdata) {
                    writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                    writer.write("if( this." + member.name + " == null) {\n");
                    writer.write(CommonJavaGenerator.getIndentString(indent + 2));
                    writer.write("this." + member.name + " = getVerbatimValue(node, \"" + member.name + "\");\n");
                    writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                    writer.write("}\n");
                }
            }
            ++noOfElements;
        }

        if ((noOfElements != noOfPrimitives) || containsLocale) {
            Iterator<JavaPreGenerator.ClassMember> iterator1 = members.iterator();
            while (iterator1.hasNext()) {
                JavaPreGenerator.ClassMember member = iterator1.next();

                if (!member.isRuntime) {
                    if (member.isNested) {
                        member.name = nestedName(member.name);
                    }

                    if (member.isArray) {
                        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                        if (arraySemantics) {
                            writer.write("java.util.Vector " + member.name + "sV = new java.util.Vector();\n");
                            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                            writer.write(member.name + "s = new " + member.type + "[0];\n");
                        } else {
                            writer.write(member.name + "s = new ArrayList();\n");
                        }
                    }
                }
            }

            writer.write("\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("org.w3c.dom.Node childNode = node.getFirstChild();\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("while( childNode != null ) {\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("String nodeName = childNode.getNodeName();\n");

            if (containsLocale) {
                writer.write(CommonJavaGenerator.getIndentString(indent + 2));
                writer.write("if( nodeName.endsWith( \"_loc\" ) ) {\n");

                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                String implementorClassname = preGen.getImplementorFor(classname);
                String localeClassName;
                if (implementorClassname != null) {
                    localeClassName = implementorClassname;
                } else {
                    localeClassName = package_spec + "." + classname;
                }

                writer.write("if( this.getClass().getName().equals( \"" + localeClassName + "\" ) ) {\n");

                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                writer.write("Locale locale = (Locale)buildLocale( null, childNode, converter );\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                writer.write("locale.populateLocale( locale );\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                writer.write("setLocale( locale );\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                writer.write("}\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 2));
                writer.write("}");
            } else {
                writer.write(CommonJavaGenerator.getIndentString(indent + 2));
                writer.write("if( nodeName.endsWith( \"_loc\" )) {\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                writer.write("        // do nothing\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 2));
                writer.write("}");
            }

            if (noOfElements != noOfPrimitives)    // if is not empty
            {
                writer.write(" else if (nodeName.charAt(0) != '#') {\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                writer.write("Object nodeObject = getConverted(childNode);\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                writer.write("if (nodeObject == null) {\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                writer.write("  nodeObject = converter.elementToObject( nodeName, childNode);\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                writer.write("  putConverted(childNode, nodeObject);\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                writer.write("}\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                writer.write("if (nodeObject == null || !(nodeObject instanceof Definition)) {\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                writer.write("nodeName = \"" + classname + "$\" + nodeName;\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                writer.write("if (nodeObject == null) {\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 5));
                writer.write("nodeObject = converter.elementToNestedObject( this, " + classname + ".class, nodeName, childNode);\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 5));
                writer.write("putConverted(childNode, nodeObject);\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                writer.write("}\n");
                writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                writer.write("}\n");

                int count = 0;

                Iterator<JavaPreGenerator.ClassMember> iterator2 = members.iterator();
                while (iterator2.hasNext()) {
                    JavaPreGenerator.ClassMember member = iterator2.next();

                    if (!member.isPrimitive && !member.isRuntime) {
                        writer.write(CommonJavaGenerator.getIndentString(indent + 3));

                        if (++count == 1) {
                            writer.write("if");
                        } else {
                            writer.write("} else if");
                        }

                        writer.write("( nodeObject instanceof " + member.type + " ) {\n");
                        writer.write(CommonJavaGenerator.getIndentString(indent + 4));

                        if (member.isArray) {
                            if (arraySemantics) {
                                if (member.indexField != null) {
                                    writer.write("int _position = " + member.name + "sV.size();\n");
                                    writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                                }
                                writer.write(member.name + "sV.addElement( nodeObject );\n");
                            } else {
                                if (member.indexField != null) {
                                    writer.write("int _position = " + member.name + "s.size();\n");
                                    writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                                }
                                writer.write(member.name + "s.add( nodeObject );\n");
                            }

                            if (member.indexField != null) {
                                writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                                writer.write(getMapName(member.name + "s") + ".put(((" + member.type + ")nodeObject).get" + member.indexField + "()," +
                                        "Integer.valueOf(_position));\n");
                            }
                        } else {
                            writer.write(member.name + " = (" + member.type + ")nodeObject;\n");
                        }

                        if (isLocale) {
                            writer.write(CommonJavaGenerator.getIndentString(indent + 4));
                            writer.write("memberSet( \"" + member.name + "\", true );\n");
                        }
                    }
                }

                if (count > 0) {
                    writer.write(CommonJavaGenerator.getIndentString(indent + 3));
                    writer.write("}\n");
                }
                writer.write(CommonJavaGenerator.getIndentString(indent + 2));
                writer.write("}\n");
            }

            writer.write("\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("childNode = childNode.getNextSibling();\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("}\n");
        }

        Iterator<JavaPreGenerator.ClassMember> iterator1 = members.iterator();
        while (iterator1.hasNext()) {
            JavaPreGenerator.ClassMember member = iterator1.next();

            if (member.isArray) {
                if (arraySemantics) {
                    writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                    writer.write(member.name + "s = (" + member.type + "[])");
                    writer.write(member.name + "sV.toArray( " + member.name + "s );\n");
                }
            }
        }
    }

    @Override
    public void endDefine(String classname, String superclass,
            boolean abstract_flag, boolean orderable_flag) throws IOException {
        writeEnums();
        writer.write("}\n");
        this.classname = null;
        this.superclass = null;
        writer.close();
    }

    @Override
    public void startEnum(String name, String def) throws IOException {
        current_enum = new CommonJavaGenerator.Enum(name);
        enums.add(current_enum);
    }

    @Override
    public void endEnum(String name, String def) throws IOException {
        startField("int", false, false, false, null, false, "", "", null);
        if (def != null) {
            def = current_enum.getEnumQualifier() + def;
        } else {
            def = "Integer.MAX_VALUE";
        }
        startSimpleField(name, def, null);
        endSimpleField(name, def);
        endField("int", false, false, false, null);
    }

    @Override
    protected void writeSetterBody(String name) throws IOException {
        writer.write(" {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("this.");
        writer.write(name);
        writer.write(" = ");
        writer.write(name);
        writer.write(";\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");
    }

    @Override
    protected void writeGetterBody(String type, String name, String capital_name)
            throws IOException {
        writer.write("{\n");
        if (localised && localisableField(type, name)) {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("if (parentLocalisedData!=null && " + name + "==null)\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("return ((" + classname + ".Locale)parentLocalisedData).get" + capital_name + "();\n");
        }
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("return ");
        writer.write(name);
        writer.write(";\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n"  );
    }

    @Override
    public void startSimpleField(String name, String def, String designNotes) throws IOException {
        if (isInherited(name)) {
            return;
        }

        if ((!inEcmaMethod) && (!inEvent)) { //if we aren't in a method or event...
            if (inEcmaClassDescriptor) {
                writeEcmaConstant("esCF", name);
            } else if (inEcmaInstanceDescriptor && !inEcmaConstructor) {
                writeEcmaConstant("esIF", name);
            }

            if (insideIgnorableBlock) {
                return;
            }
            if (fieldWriter != null) {
                fieldWriter.writeTypeInfo();
            }
            String single_name = name;
            if (fieldWriter.arrayFlag) {
                name = name + "s";
            }

            writer.write(" ");
            writer.write(name);
            if (def != null) {
                writer.write(" = ");
                writer.write(def);
            }
            writer.write(";\n");

            if (fieldWriter.m_indexField != null) {
                writer.write(CommonJavaGenerator.getIndentString(indent));
                writer.write("java.util.Map " + getMapName(name) + " = new java.util.HashMap();\n");
            }

            writeAccessMethods(name, single_name);
        }
    }

    private void writeAccessMethods(String name, String single_name)
            throws IOException {
        if (!fieldWriter.arrayFlag) {
            writeAccessMethods(fieldWriter.fieldType, name, "");
        } else {
            if (arraySemantics) {
                writeAccessMethods(fieldWriter.fieldType + "[]", name, "");
            } else {
                writeAccessMethods("List", name, "");
            }

            writeArrayAccessMethods(fieldWriter.fieldType, name, single_name);
        }
    }

    @Override
    protected void writeAccessMethods(String type, String name, String interfaceMarker) throws IOException {
        super.writeAccessMethods(type, name, interfaceMarker);

        if (preGen.isDefined(fieldWriter.fieldType)) {
            if (isInterfaceGenerationEnabled()) {
                writer.print(CommonJavaGenerator.getIndentString(indent));
                writer.print("public ");
                writeQualifiedType(type);
                writer.print(" get");
                interfaceMarker = "I";
                writer.print(interfaceMarker);
                String capitalName = makeCapitalName(name);
                writer.print(capitalName);
                writer.println("() {");
                writer.print(CommonJavaGenerator.getIndentString(indent + 1));
                writer.print("return get");
                writer.print(capitalName);
                writer.println("();");
                writer.print(CommonJavaGenerator.getIndentString(indent));
                writer.println("}");
            }
        }
    }

    private void writeQualifiedType(String type) {
        writer.print(interfacePackage);
        if (preGen.isDefinedAsInner(type, classname)) {
            writer.print(".I");
            writer.print(makeCapitalName(classname));
        }
        writer.print(".I");
        writer.print(type);
    }

    protected boolean isInterfaceGenerationEnabled() {
        return interfacePackage != null;
    }

    @Override
    public void endSimpleField(String name, String def) {
    }

    @Override
    public void startFlag(String name, String def, String bitPosition) throws IOException {
        // write boolean field
        writeSimpleField("boolean", name, false, def, false, null);

        // write mask if bit position is defined
        if (bitPosition != null) {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public static final int ");
            writer.write(name.toUpperCase() + "_BIT");
            writer.write(" = (1 << " + bitPosition + ");\n");
        }
    }

    @Override
    public void endFlag(String name, String def, String bitPosition) {
    }

    @Override
    public void startNestedType() {
    }

    @Override
    public void endNestedType() {
    }

    private boolean derived_locale;

    @Override
    public void startLocalised() throws IOException {
        localised = true;

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public class Locale");

        derived_locale = false;
        if (superclass != null) {
            derived_locale = true;
        }

        writer.write(" extends ");

        if (derived_locale) {
            writer.write(superclass);
            writer.write(".Locale");
        } else {
            writer.write("LocalisedData");
        }

        writer.write(" implements java.io.Serializable");

        if (isInterfaceGenerationEnabled()) {
            writer.write(",");
            writer.write(interfacePackage);
            writer.write(".I");
            writer.write(classname);
            writer.write(".ILocale");
        }

        writer.write(" {\n");

        ++indent;

        writeLocaleConstructor(classname, superclass);

        String localisedClassName = classname + "_loc";

        //getElementNode
        writeGetElementNode(localisedClassName, null);

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public final Locale get");
        writer.write(classname);
        writer.write("Variant(int n) { return (Locale)getVariant(n); }\n");

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public final Locale match");
        writer.write(classname);
        writer.write("Variant(String locString) { return (Locale)matchVariant(locString); }\n");

        if (isInterfaceGenerationEnabled()) {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public final " + interfacePackage + ".I" +
                    classname + ".ILocale matchI");
            writer.write(classname);
            writer.write("Variant(String locString) { return match" + classname + "Variant(locString); }\n");
        }

        List<JavaPreGenerator.ClassMember> members = unique(allClassMembers.get(classname));

        writeTypeName(localisedClassName);

        writeAddAttributes(members, true);
        writeAddElements(members, true);

        writeLocaleAllocation();

        writeFindReferencesMethod(members, true);
    }

    private void writeLocaleAllocation() {
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public void allocateVariants(int n) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("allocateVariantArray(n);\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("for(int i=0; i<n; i++) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 2));
        writer.write("setVariant(i,new Locale());\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("}\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");
    }

    @Override
    public void endLocalised() throws IOException {
        --indent;
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");

        if (!derived_locale) {
            writeSimpleField("Locale", "locale", false, null, false, null);

            if (isInterfaceGenerationEnabled()) {
                writeGetLocale("I", "", interfacePackage + ".I" + classname);
            }
        } else {
            writeGetLocale("", classname, classname);
            if (isInterfaceGenerationEnabled()) {
                writeGetLocale("I", classname, (interfacePackage + ".I" + classname));
            }
        }

        writeCloneLocale();

        localised = false;
    }

    private void writeGetLocale(String interfaceMarker, String distinguishingName, String scope) {
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public final " + scope + "." + interfaceMarker + "Locale get" + interfaceMarker);
        writer.write(distinguishingName);
        writer.write("Locale() { return (" + scope + "." + interfaceMarker + "Locale)getLocale(); }\n");
    }

    @Override
    public void startEnumValue(String name) throws IOException {
        current_enum.add(name);
    }

    @Override
    public void endEnumValue(String name) {
    }

    public void writeEnums() {

        // Writes out all the enumerator values
        Iterator<CommonJavaGenerator.Enum> iter = enums.iterator();
        CommonJavaGenerator.Enum enumer = null;

        while (iter.hasNext()) {
            enumer = iter.next();
            Iterator<String> value_iter = enumer.iterator();
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("/* Enumerated values for ");
            writer.write(enumer.getName());
            writer.write(" */\n");
            String enumQualifier = enumer.getEnumQualifier();
            int enum_count = 0;
            while (value_iter.hasNext()) {
                String name = value_iter.next();
                writer.write(CommonJavaGenerator.getIndentString(indent));
                writer.write("public static final int ");
                writer.write(enumQualifier + name);
                writer.write(" = ");
                writer.write(String.valueOf(enum_count));
                ++enum_count;
                writer.write(";\n");
            }
        }
        writer.write("\n");

        // Writes out all the string conversion methods
        iter = enums.iterator();
        while (iter.hasNext()) {
            enumer = iter.next();
            Iterator<?> value_iter = enumer.iterator();
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("/* Convert strings to enumerated values for ");
            writer.write(enumer.getName());
            writer.write(" */\n");
            String enumArrayName = enumer.getEnumQualifier() + "ENUMS";
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("private static final String[] " + enumArrayName + " = { ");
            value_iter = enumer.iterator();
            int count = 0;
            while (value_iter.hasNext()) {
                if (++count > 1) {
                    writer.write(", ");
                }
                String name = (String) value_iter.next();
                writer.write("\"" + name + "\"");
            }
            writer.write(" };\n\n");
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public static int convertEnumFor");
            writer.write(new CommonJavaGenerator.InitialUpper(enumer.getName()).toString());
            writer.write("( String str ) {\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("for( int i = 0; i < " + enumArrayName + ".length; i++ )\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("if( str.equals( " + enumArrayName + "[i] ) )\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 3));
            writer.write("return i;\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("return -1;\n");
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("}\n");

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public static String getStringEnumFor");
            writer.write(new CommonJavaGenerator.InitialUpper(enumer.getName()).toString());
            writer.write("( int i ) {\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("if (i < 0 || i >= " + enumArrayName + ".length) {\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("i = 0;\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("}\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("return " + enumArrayName + "[i];\n");
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("}\n");
        }
    }

    @Override
    protected void writeTypeName(String className) throws IOException {
        writeln("public String getTypeName() {", indent);
        writeln("return \"" + className + "\";", indent + 1);
        writeln("}", indent);
    }

    private void writePackageEntrySpecials(String className) {
        if (className.equals("PackageEntry")) {
            writeln("protected String getDocType() {", indent);
            {
                writeln("if (typeDefinition == null) {", indent + 1);
                writeln("return \"<Error>\";", indent + 2);
                writeln("}", indent + 1);
                writeln("return typeDefinition.getDocType();", indent + 1);
            }
            writeln("}", indent);

            writeln("public void setLoaded(boolean state) {", indent);
            {
                writeln("TypeDefinition td = getTypeDefinition();", indent + 1);
                writeln("if (td != null)", indent + 1);
                writeln("td.setLoaded(state);", indent + 2);
            }
            writeln("}", indent);
        }
    }

    @Override
    protected void writeAddElements(Collection<JavaPreGenerator.ClassMember> members, boolean localised) throws IOException {
        // addElements function
        writeln("protected void addElements(StringBuffer buffer, boolean localeWritten) {", indent);
        boolean localisedMembers = false;
        Iterator<JavaPreGenerator.ClassMember> iterator = members.iterator();
        while (iterator.hasNext()) {
            JavaPreGenerator.ClassMember member = iterator.next();
            localisedMembers |= isSerialisable(member, true);
        }

        writeln("super.addElements(buffer," + localisedMembers + ");", indent + 1);
        Iterator<JavaPreGenerator.ClassMember> iterator1 = members.iterator();
        while (iterator1.hasNext()) {
            JavaPreGenerator.ClassMember member = iterator1.next();

            if (isSerialisable(member, localised)) {
                if (!member.isAttribute) {
                    if (member.isArray) {
                        writeln("addArrayOfElements(buffer, " + member.name + "s);", indent + 1);
                    } else {
                        writeln("addElement(buffer, " + member.name + ");", indent + 1);
                    }
                } else {
                    if (member.isCdata) {
                        writeln("addVerbatim(buffer, \"" + member.name + "\"," + member.name + ");", indent + 1);
                    }
                }
            }
        }
        if (localisedMembers && !localised) {
            writeln("if(!localeWritten) {", indent + 1);
            writeln("addElement(buffer, getLocale());", indent + 2);
            writeln("}", indent + 1);
        }
        writeln("}", indent);
    }

    @Override
    protected void writeAddAttributes(Collection<JavaPreGenerator.ClassMember> members, boolean localised) throws IOException {
        // writeAddAttributes
        writeln("protected void addAttributes(StringBuffer buffer) {", indent);

        writeln("super.addAttributes(buffer);", indent + 1);

        Iterator<JavaPreGenerator.ClassMember> iterator = members.iterator();
        while (iterator.hasNext()) {
            JavaPreGenerator.ClassMember member = iterator.next();
            if (isSerialisable(member, localised) && (member.isAttribute) && !member.isCdata) {
                String memberName = member.name;
                if (member.type.equals("enum")) {
                    writeln("addAttribute(buffer, \"" + memberName + "\",getStringEnumFor" + makeCapitalName(memberName) + "(" + memberName + "));", indent + 1);
                } else {
                    writeln("addAttribute(buffer, \"" + memberName + "\"," + memberName + ");", indent + 1);
                }
            }
        }
        writeln("}", indent);
    }

    private boolean isSerialisable(JavaPreGenerator.ClassMember member, boolean localised) {
        return !member.isRuntime && (!member.isEcmascript) && (member.isLocalized == localised);
    }

    private void writeln(String line, int indent) {
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write(line);
        writer.write("\n");
    }

    private void writeArrayAccessMethods(String fieldType, String name, String single_name) {
        String capital_name = makeCapitalName(single_name);

        if (arraySemantics) {
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public ");
            writer.write(fieldType);
            writer.write("[] new");
            writer.write(capital_name + "s");
            writer.write("(int n) {\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(name);
            writer.write(" = new ");
            writer.write(fieldType);
            writer.write("[n];\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("return ");
            writer.write(name);
            writer.write(";\n");
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("}\n");
        }

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public void add");
        writer.write(capital_name);
        writer.write("(" + fieldType + " " + single_name + ") {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));

        if (arraySemantics) {
            writer.write(fieldType + "[] newArray;\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("if (" + name + " == null) {\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("newArray = new " + fieldType + "[1];\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("} else {\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("newArray = new " + fieldType + "[" + name + ".length+1];\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("System.arraycopy(" + name + ", 0, newArray, 0," + name + ".length);\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("}\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(name + " = newArray;\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(name + "[" + name + ".length-1] = " + single_name + ";\n");
            if (fieldWriter.m_indexField != null) {
                writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                writer.write("int _position = " + name + ".length-1;\n");
            }
        } else {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("if (" + name + " == null) ");
            writer.write(name + " = new ArrayList();\n");
            if (fieldWriter.m_indexField != null) {
                writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                writer.write("int _position = " + name + ".size();\n");
            }
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(name + ".add(" + single_name + ");\n");
        }

        if (fieldWriter.m_indexField != null) {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(getMapName(name) + ".put(" + single_name + ".get" + fieldWriter.m_indexField + "()," +
                    "Integer.valueOf(_position));\n");
        }

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public ");
        writer.write(fieldType);
        writer.write(" get");
        writer.write(capital_name);
        writer.write("(int n) {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("return ");
        if (arraySemantics) {
            writer.write(name);
            writer.write("[n];\n");
        } else {
            writer.write("(");
            writer.write(fieldType);
            writer.write(") ");
            writer.write(name);
            writer.write(".get(n);\n");
        }
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");

        if (isInterfaceGenerationEnabled()) {
            writer.append(CommonJavaGenerator.getIndentString(indent)).append("public ");
            writeQualifiedType(fieldType);
            writer.append(" getI").append(capital_name).append("(int n) {\n");
            writer.append(CommonJavaGenerator.getIndentString(indent + 1)).append("return get").append(capital_name).append("(n);\n");
            writer.append(CommonJavaGenerator.getIndentString(indent)).append("}\n");
        }

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public void remove");
        writer.write(capital_name);
        writer.write("(" + fieldType + " " + single_name + ") {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));

        if (arraySemantics) {
            writer.write("java.util.Vector " + name + "V = new java.util.Vector();\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("if( " + name + " != null ){\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("for( int i=0; i<" + name + ".length;i++ ){\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 3));
            writer.write(name + "V.addElement(" + name + "[i]);\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 2));
            writer.write("}\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("}\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(name + "V.remove(" + single_name + ");\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(name + "=new " + fieldType + "[0];\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(name + "=(" + fieldType + "[])" + name + "V.toArray(" + name + ");\n");
        } else {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("if (" + name + " == null) ");
            writer.write(name + " = new ArrayList();\n");
            if (fieldWriter.m_indexField != null) {
                writer.write(CommonJavaGenerator.getIndentString(indent + 1));
                writer.write("int _position = " + name + ".size();\n");
            }
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(name + ".remove(" + single_name + ");\n");
        }

        if (fieldWriter.m_indexField != null) {
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write(getMapName(name) + ".remove(" + single_name + ".get" + fieldWriter.m_indexField + "());\n");
            writer.write(CommonJavaGenerator.getIndentString(indent + 1));
            writer.write("for (int _i=0; _i<getNumber" + capital_name + "s(); _i++) " + getMapName(name) + ".put(get" +
                    capital_name + "(_i).get" + fieldWriter.m_indexField + "(),Integer.valueOf(_i));\n");
        }

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public void ");
        writer.write(" set");
        writer.write(capital_name);
        writer.write("(int n, ");
        writer.write(fieldType);
        writer.write(" ");
        writer.write(single_name);
        writer.write(") {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));

        writer.write(name);
        if (arraySemantics) {
            writer.write("[n] = ");
            writer.write(single_name);
        } else {
            writer.write(".set(n, ");
            writer.write(single_name);
            writer.write(")");
        }
        writer.write(";\n");
        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("public int getNumber");
        writer.write(capital_name + "s");
        writer.write("() {\n");
        writer.write(CommonJavaGenerator.getIndentString(indent + 1));
        writer.write("return (");
        writer.write(name);
        writer.write(" != null ? ");
        writer.write(name);

        if (arraySemantics) {
            writer.write(".length : 0);\n");
        } else {
            writer.write(".size() : 0);\n");
        }

        writer.write(CommonJavaGenerator.getIndentString(indent));
        writer.write("}\n");

        if (fieldWriter.m_indexField != null) {
            // Write indexed retrieval methods
            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public int get" + capital_name + "IndexBy" + fieldWriter.m_indexField + "(String _key) {\n" +
                    getIndentString(indent + 1) + "Integer _index = (Integer)" + getMapName(name) + ".get(_key);\n" +
                    getIndentString(indent + 1) + "if (_index != null) return _index.intValue();\n" +
                    getIndentString(indent + 1) + "return -1;\n" +
                    getIndentString(indent) + "}\n");

            writer.write(CommonJavaGenerator.getIndentString(indent));
            writer.write("public " + fieldType + " lookup" + capital_name + "By" + fieldWriter.m_indexField + "(String _key) {\n" +
                    getIndentString(indent + 1) + "Integer _index = (Integer)" + getMapName(name) + ".get(_key);\n" +
                    getIndentString(indent + 1) + "if (_index != null) return get" + capital_name + "(_index.intValue());\n" +
                    getIndentString(indent + 1) + "return null;\n" +
                    getIndentString(indent) + "}\n");

            if (isInterfaceGenerationEnabled()) {
                writer.write(
                        "public " + interfacePackage + ".I" + fieldType + " lookupI" + capital_name + "By" + fieldWriter.m_indexField + "(String _key) {\n" +
                                getIndentString(indent + 1) + "return lookup" + capital_name + "By" + fieldWriter.m_indexField + "(_key);\n" +
                                getIndentString(indent) + "}\n"
                );
            }
        }
    }

    @Override
    protected CommonBpdJavaGenerator.AbstractFieldWriter createFieldWriter(String type, boolean nested, boolean array_flag, boolean isTransient, String indexField) {
        return new FieldWriter(type, array_flag, indexField, isTransient, nested);
    }
}
