package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This subclass of Generator carries out various pre-generation steps and
 * records these for subsequent use during generating.
 */
public class JavaPreGenerator extends Generator
{

  /**
   * Represents one member of a class.
   */
  public static class ClassMember
  {

    /**
     * The name of the member.
     */
    public String name;
    /**
     * The java type of the member.
     */
    public String type;
    /**
     * The default value of the member.
     */
    public String def;
    /**
     * Whether this member has a primitive type.
     */
    public boolean isPrimitive = false;
    /**
     * Whether this member is an Attribute (ie has a primitive or wrapper base type).
     */
    public boolean isAttribute = false;
    /**
     * Whether this member is an array.
     */
    public boolean isArray = false;
    /**
     * Whether this member comes from a Localised field.
     */
    public boolean isLocalized = false;
    /**
     * Whether this member comes from a Nested field.
     */
    public boolean isNested = false;
    /**
     * Whether this member exists at runtime.
     */
    public boolean isRuntime = false;
    /**
     * Whether this member exists at design time.
     */
    public boolean isDesign = false;
    /**
     * Indexing field of array accessor.
     */
    public String indexField;

    /**
     * Whether this member exists at Ecmascript time.
     */
    public boolean isEcmascript = false;

    /**
     * Whether this member was declared inside a verbatim (CDATA) section.
     */
    public boolean isCdata = false;

    /**
     * Whether this member is inheritable.
     */
    public boolean isInheritable;

    /**
     * The qualifier name of the member.
     */
    public String qualifierName = "";

    /**
     * The additional parameter of the member.
     */
    public String additionalParameter;

    /**
     * ClassMembers are the same if they have the same name and ecmascript status.
     */
    @Override
    public boolean equals(Object obj)
    {
      // Two members are equal when they share a name and the same ecmascript status, so a member
      // and its ecmascript twin can both sit in one Vector. Anything that is not a ClassMember
      // falls back to identity.
      if (obj instanceof ClassMember)
      {
        ClassMember other = (ClassMember) obj;
        return (name.equals(other.name) && isEcmascript == other.isEcmascript);
      }
      return super.equals(obj);
    }

    /**
     * Override hashCode consistent with equals.
     * @return The hash code based on the member name
     */
    @Override
    public int hashCode()
    {
      // Only the name is hashed. Equal members always share a name, so this stays consistent with
      // equals, and an ecmascript twin lands in the same bucket. A null name throws here and in
      // equals.
      return name.hashCode();
    }

    /**
     * A sensible toString.
     * @return the name and type as String.
     */
    @Override
    public String toString()
    {
      return "<" + type + ">" + name;
    }
  }

  /**
   * The name of the class currently being processed.
   */
  private String classname = null;
  
  /**
   * The superclass of the class currently being processed, or null.
   */
  private String superClass = null;
  
  /**
   * Flag to indicate whether we're in runtime mode.
   */
  private boolean runtime = false;
  
  /**
   * Flag to indicate whether we're in design mode.
   */
  private boolean designtime = false;
  
  /**
   * Flag to indicate whether we're in CDATA mode.
   */
  private boolean isCdata = false;
  
  /**
   * Flag to indicate whether we're defining an abstract class.
   */
  private boolean isAbstract = false;

  /**
   * Flag to indicate whether we're in ecmascript mode.
   */
  private boolean ecmascripttime = false;

  /**
   * Flag to indicate whether we're in nested mode.
   */
  private boolean isNested = false;
  
  /**
   * flag to indicate whether we're in a Localised field.
   */
  private boolean isLocalized = false;
  
  /**
   * Members of the current class.
   */
  private Vector<ClassMember> currentMembers = null;
  
  /**
   * Members of a nested class.
   */
  private Vector<ClassMember> nestedMembers = null;
  
  /**
   * The current field (member.)
   */
  private ClassMember currentMember = null;
  
  /**
   * The field of nested field.
   */
  private ClassMember nestedMember = null;

  /**
   * Hashtable of generated types.
   * Keys are class names (Strings), values are a Vector of ClassMembers
   */
  private final Hashtable<String, Vector<ClassMember>> membersTable = new Hashtable<>();
  
  /**
   * Vector of abstract classes.
   */
  private final Vector<String> abstractClasses = new Vector<>();
  
  /**
   * Vector of localised classes.
   */
  private final Vector<String> localisedClasses = new Vector<>();
  
  /**
   * Hashtable of implementation class names keyed on class names.
   */
  private final Hashtable<String, String> implementers = new Hashtable<>();

  /**
   * An InheritanceResolver.
   */
  private final InheritanceResolver resolver = new InheritanceResolver();
  
  /**
   * A GetReferencesFromLocaleMethodResolver.
   */
  private final GetReferencesFromLocaleMethodResolver localeMethodResolver = new GetReferencesFromLocaleMethodResolver();

  /**
   * @return The InheritanceResolver which has been filled in.
   */
  public InheritanceResolver getInheritanceResolver()
  {
    return resolver;
  }

  /**
   * @return The GetReferencesFromLocaleMethodResolver which has been filled in.
   */
  public GetReferencesFromLocaleMethodResolver getReferencesFromLocaleMethodResolver()
  {
    return localeMethodResolver;
  }

  /**
   * @return The table of generated types. Keys are the classnames,
   * values are a Vector of ClassMembers.
   */
  public Hashtable<String, Vector<ClassMember>> getClassMembers()
  {
    return membersTable;
  }

  /**
   * Utility method - check whether a class is one that we're generating.
   * @param classname The name of the class to be checked.
   * @return If classname is a primitive, a "dotted" type, "Object" or "Locale",
   * returns false because we won't be defining those.
   */
  public boolean isDefined(String classname)
  {
    // We do not define primitives, dotted classes, Object or Locale
    return (!isPrimitive(classname) && !classname.contains(".") && !"Object".equals(classname)
        && !"Locale".equals(classname));
  }

  /**
   * Utility method - check whether a class is one that we're generating, scoped to another class.
   * @param classname The name of the class to be checked.
   * @param scopingClassname The name of the scoping class.
   * @return true if the scoped class name has been recorded.
   */
  public boolean isDefinedAsInner(String classname, String scopingClassname)
  {
    // The key has the form "Outer.Inner", the same form endField uses when it records the members
    // of a nested field's type.
    return this.membersTable.containsKey(scopingClassname + "." + classname);
  }

  /**
   * @return The abstract classes defined herein.
   */
  public Vector<String> getAbstractClasses()
  {
    return this.abstractClasses;
  }

  /**
   * @return The classes which have a Localised field.
   */
  public Vector<String> getLocalisedClasses()
  {
    return this.localisedClasses;
  }

  /**
   * Utility method - find the implementor class for a class.
   * @param classname The class whose implementor class is required.
   * @return The implementor class, or null if none has been declared for <code>classname</code>.
   */
  public String getImplementorFor(String classname)
  {
    return implementers.get(classname);
  }

  /**
   * Package and imports play no part in pre-generation.
   */
  @Override
  public void setJavaPackage(String pkg)
  {
    // NOP
  }

  @Override
  public void setJavaImport(String imprt)
  {
    // NOP
  }

  /**
   * Is type a Java primitive type?
   * @param type The String representing the type.
   * @return true in the case of String, int, float, double, boolean and long.
   */
  private boolean isPrimitive(String type)
  {
    boolean retval = false;
    if (type.equals("String") || type.equals("int") || type.equals("float") || type.equals("double")
        || type.equals("boolean") || type.equals("long"))
    {
      retval = true;
    }
    return (retval);
  }

  /**
   * Is type a Java object wrapper for a primitive type?
   * @param type The String representing the type.
   * @return true in the case of Boolean, Integer and Float.
   */
  private boolean isWrapperType(String type)
  {
    boolean retval = false;
    if (type.equals("Boolean") || type.equals("Integer") || type.equals("Float"))
    {
      retval = true;
    }
    return (retval);
  }

  /**
   * Opens a class. The state set here (classname, superClass, currentMembers) is read by every
   * field callback until endDefine.
   */
  @Override
  public void startDefine(
      String classname,
      String superclass,
      boolean abstract_flag,
      boolean orderable_flag,
      Collection<String> interfaces,
      String implementor,
      String designNotes)
      throws IOException
  {
    isAbstract = abstract_flag;
    if (isAbstract)
    {
      // Abstract classes are recorded both here and, through the flag, in the inheritance
      // resolver.
      this.abstractClasses.addElement(classname);
    }
    currentMembers = new Vector<>();
    this.classname = classname;
    if (implementor != null)
    {
      implementers.put(classname, implementor);
    }
    // superClass must be set before the resolver calls, and before any startLocalised, which reads
    // it again.
    superClass = superclass;
    // Registered as not localised for now. startLocalised registers the class again with the flag
    // set.
    localeMethodResolver.addClass(classname, superClass, false);
    resolver.addToHierarchy(classname, superclass, isAbstract);
  }

  @Override
  public void startVerbatim(String type, String name, String indexField) throws IOException
  {
    isCdata = true;
  }

  @Override
  public void endVerbatim(String type, String name, String indexField) throws IOException
  {
    isCdata = false;
  }

  @Override
  public void startEcmascript(String classname, String prototypeClassname, boolean wrappedPrototype)
      throws IOException
  {
    // Ecmascript sections also count as design time. endEcmascript clears both flags, whatever
    // designtime was before the section.
    designtime = true;
    ecmascripttime = true;
  }

  @Override
  public void endEcmascript(String classname) throws IOException
  {
    designtime = false;
    ecmascripttime = false;
  }

  @Override
  public void endDefine(String classname, String superclass, boolean abstract_flag, boolean orderable_flag)
      throws IOException
  {
    // Stored under the classname argument, not this.classname. The collected members become the
    // class's entry in the table.
    membersTable.put(classname, currentMembers);
    currentMembers = null;
    this.classname = null;
  }

  @Override
  public void startEnum(String name, String def) throws IOException
  {

    // Inside a nested type, the member goes to the nested slot and ends up in nestedMembers.
    // Otherwise it goes to the current class.
    if (isNested)
    {
      nestedMember = new ClassMember();
      nestedMember.name = name;
      nestedMember.type = "enum";
      nestedMember.def = def;
      nestedMember.isPrimitive = true;
      nestedMember.isAttribute = true;
      nestedMember.isLocalized = isLocalized;
      nestedMember.isRuntime = runtime;
      nestedMember.isDesign = designtime;
      nestedMember.isEcmascript = ecmascripttime;
    }
    else
    {
      currentMember = new ClassMember();
      currentMember.name = name;
      currentMember.type = "enum";
      currentMember.def = def;
      currentMember.isPrimitive = true;
      currentMember.isAttribute = true;
      currentMember.isLocalized = isLocalized;
      currentMember.isRuntime = runtime;
      currentMember.isDesign = designtime;
      currentMember.isEcmascript = ecmascripttime;
    }
  }

  @Override
  public void endEnum(String name, String def) throws IOException
  {
    if (isNested)
    {
      nestedMembers.addElement(nestedMember);
      nestedMember = null;
    }
    else
    {
      currentMembers.addElement(currentMember);
      currentMember = null;
    }
  }

  @Override
  public void startField(String type, boolean nested, boolean array_flag, boolean isTransient, String indexField,
      boolean isInheritable, String qualifierName, String additionalParameter, String designNotes) throws IOException
  {

    // Flags are copied from the mode state now, so a member keeps the modes in force when it
    // started, even if they change before endField.
    ClassMember newMember = new ClassMember();
    newMember.isArray = array_flag;
    newMember.isPrimitive = isPrimitive(type);
    // A field is an attribute if its type is a primitive (String counts here) or one of the
    // wrappers Boolean, Integer, Float.
    newMember.isAttribute = (isWrapperType(type) || isPrimitive(type));
    newMember.isLocalized = isLocalized;
    newMember.isRuntime = runtime;
    newMember.indexField = indexField;
    newMember.isDesign = designtime;
    newMember.isEcmascript = ecmascripttime;
    newMember.isCdata = isCdata;
    newMember.isInheritable = isInheritable;
    newMember.qualifierName = qualifierName;
    newMember.additionalParameter = additionalParameter;

    // A nested field declares an inner type. The member is typed "Outer.Type" and named after that
    // type, and a fresh nestedMembers collects the inner fields.
    if (nested)
    {
      nestedMembers = new Vector<>();
      nestedMember = new ClassMember();
      currentMember = newMember;
      currentMember.type = classname + "." + type;
      currentMember.name = type;
      currentMember.isNested = true;
    }
    else
    {
      // An ordinary field met while inside a nested type belongs to that inner type.
      if (isNested)
      {
        nestedMember = newMember;
        nestedMember.type = type;
      }
      else
      {
        currentMember = newMember;
        currentMember.type = type;
      }
    }
  }

  @Override
  public void endField(String type, boolean nested, boolean array_flag, boolean isTransient, String indexField)
      throws IOException
  {
    // The nested-type flag is checked first, so a field ending inside a nested type always goes to
    // nestedMembers, whatever its own nested argument says.
    if (isNested)
    {
      nestedMembers.addElement(nestedMember);
      nestedMember = null;
    }
    else if (nested)
    {
      String name = classname + "." + type;
      // The inner type's members are recorded under "Outer.Type", which isDefinedAsInner looks up.
      // The member for the field itself is also added to the outer class.
      membersTable.put(name, nestedMembers);
      currentMembers.addElement(currentMember);
    }
    else
    {
      currentMembers.addElement(currentMember);
      currentMember = null;
    }
  }

  @Override
  public void startSimpleField(String name, String def, String designNotes) throws IOException
  {
    // Fills in name and default on the member that startField just created, so it must come
    // between startField and endField.
    if (isNested)
    {
      nestedMember.name = name;
      nestedMember.def = def;
    }
    else
    {
      currentMember.name = name;
      currentMember.def = def;
    }
  }

  @Override
  public void endSimpleField(String name, String def)
  {
    // NOP
  }

  @Override
  public void startFlag(String name, String def, String bitPosition) throws IOException
  {
    // A flag becomes a primitive boolean attribute, in either slot.
    if (isNested)
    {
      nestedMember = new ClassMember();
      nestedMember.name = name;
      nestedMember.type = "boolean";
      nestedMember.def = def;
      nestedMember.isPrimitive = true;
      nestedMember.isAttribute = true;
      nestedMember.isLocalized = isLocalized;
      nestedMember.isRuntime = runtime;
      nestedMember.isDesign = designtime;
      nestedMember.isEcmascript = ecmascripttime;
    }
    else
    {
      currentMember = new ClassMember();
      currentMember.name = name;
      currentMember.type = "boolean";
      currentMember.def = def;
      currentMember.isAttribute = true;
      currentMember.isPrimitive = true;
      currentMember.isLocalized = isLocalized;
      currentMember.isRuntime = runtime;
      currentMember.isDesign = designtime;
      currentMember.isEcmascript = ecmascripttime;
    }
  }

  @Override
  public void endFlag(String name, String def, String bitPosition)
  {
    if (isNested)
    {
      nestedMembers.addElement(nestedMember);
      nestedMember = null;
    }
    else
    {
      currentMembers.addElement(currentMember);
      currentMember = null;
    }
  }

  @Override
  public void startNestedType()
  {
    isNested = true;
  }

  @Override
  public void endNestedType()
  {
    isNested = false;
  }

  @Override
  public void startLocalised() throws IOException
  {
    // Uses the class opened by startDefine, so this must come inside a define.
    localisedClasses.addElement(classname);
    isLocalized = true;
    // Registers the class again, this time as localised, with the superclass that startDefine
    // stored.
    localeMethodResolver.addClass(classname, superClass, true);
  }

  @Override
  public void endLocalised() throws IOException
  {
    isLocalized = false;
  }

  @Override
  public void startEnumValue(String name) throws IOException
  {
    //NOP;
  }

  @Override
  public void endEnumValue(String name)
  {
    //NOP
  }

  @Override
  public void startDesign() throws IOException
  {
    this.designtime = true;
  }

  @Override
  public void endDesign() throws IOException
  {
    this.designtime = false;
  }

  @Override
  public void startRuntime() throws IOException
  {
    this.runtime = true;
  }

  @Override
  public void endRuntime() throws IOException
  {
    this.runtime = false;
  }
}
