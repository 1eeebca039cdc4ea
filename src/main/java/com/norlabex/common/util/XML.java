/*
 * Defines the element, attribute and value names of an XML model vocabulary as string constants,
 * groups those names into static collections, and provides DOM helpers that work with them.
 * Private factory methods fill the collections once while the class initialises, in the order they
 * are declared. Several factories copy collections filled earlier, so a field may only read fields
 * declared above it. The helpers find element children by local name, read and write attributes,
 * look up localisable "_loc" children and Verbatim CDATA text, escape text and build schema paths.
 * Parsing and document creation take a parser from XMLParserCache and always return it.
 */
package com.norlabex.common.util;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import java.util.HashMap;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Set;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.CDATASection;
import org.xml.sax.EntityResolver;
import org.xml.sax.SAXException;

/**
 * Holds the shared element and attribute name constants, the static collections
 * built from the helper methods, and a helper that collects matching child nodes.
 */
public class XML {
    /**
     * "BeanArray" is also written as a literal in getFieldDefinitions, so FIELD_DEFINITIONS holds
     * it whatever this constant says. Most factory methods below spell their entries as literals
     * instead of reading these constants. If a constant's value changes here, each collection that
     * lists the same name must be edited to match, or the two will drift apart without any
     * compiler error.
     */
    public static final String BEAN_ARRAY = "BeanArray";

    /**
     * Both names are listed as literals in getProcedures and getEntities, which makes getter and
     * setter procedures count both as PROCEDURES and as ENTITIES. A new procedure kind has to be
     * added to both lists by hand.
     */
    public static final String GETTER_PROCEDURE = "GetterProcedure";
    public static final String SETTER_PROCEDURE = "SetterProcedure";

    /**
     * This private name is not read through the constant anywhere in the class. The same string
     * appears as a literal in getBuiltInTypes, and that literal is what makes it a member of
     * BUILT_IN_TYPES and so of ALL_TYPES.
     */
    private static final String GT_TRANSLATION_UTILS = "GTTranslationUtils";

    /**
     * The three translation names below are listed in getBuiltInTypes as literals, next to
     * GTTranslationUtils.
     */
    private static final String GT_FORM_TRANSLATION = "GTFormTranslation";
    private static final String GT_FORM_ITEM_TRANSLATION = "GTFormItemTranslation";
    private static final String GT_STRING_TRANSLATION = "GTStringTranslation";

    private static final String GT_WRITER = "GTWriter";

    /**
     * Both layout names are literals in getBuiltInTypes. That list also holds "GTLayoutContainer",
     * "GTLayoutChild" and "GTLayoutHints", which have no constant here.
     */
    private static final String GT_LAYOUT_OBJECT = "GTLayoutObject";
    private static final String GT_LM_CONFIGURATION = "GTLMConfiguration";
    /**
     * "TestScript" is a literal in getTypeDefinitions and "TestSuite" one in getObjectDefinitions,
     * so a test suite counts as an object, record and type definition, while a test script counts
     * only as a type definition.
     */
    public static final String TEST_VIEW_SETTINGS = "TestViewSettings";
    public static final String TEST_TOOL = "TestTool";
    public static final String TEST_SCRIPT = "TestScript";
    public static final String TEST_SUITE = "TestSuite";

    /**
     * "Topic" and "RemoteTopic" are listed in getTypeDefinitions, in getObjectDefinitions and in
     * getIllegalInnerTypes, so both names are type definitions that ILLEGAL_INNER_TYPES also
     * reports.
     */
    public static final String TOPIC = "Topic";
    public static final String REMOTE_TOPIC = "RemoteTopic";
    public static final String GT_HTML_PARSER = "GTHtmlParser";
    public static final String GT_ENCODING = "GTEncoding";

    public static final String UMBRELLA_TOPIC = "UmbrellaTopic";
    public static final String UMBRELLA_REMOTE_TOPIC = "UmbrellaRemoteTopic";
    /**
     * Of these node names, only "TopicNode" is placed in NAVIGATION_NODES by getNavigationNodes.
     * The remote topic and plugin context nodes are not listed there.
     */
    public static final String TOPIC_NODE = "TopicNode";
    public static final String REMOTE_TOPIC_NODE = "RemoteTopicNode";
    public static final String PLUGIN_CONTEXT_NODE = "PluginContextNode";
    public static final String UMBRELLA_TOPIC_SUBSCRIPTION = "UmbrellaTopicSubscription";
    public static final String TOPIC_SUBSCRIPTION = "TopicSubscription";
    public static final String TOPIC_PUBLICATION = "TopicPublication";

    /**
     * These private data names are all listed in getBuiltInTypes, which is how they become
     * built-in types.
     */
    private static final String GT_CONNECTION_DATA = "GTConnectionData";
    private static final String GT_TELEPHONY_DATA = "GTTelephonyData";
    private static final String GT_TEXT_CHAT_DATA = "GTTextChatData";
    private static final String GT_DIALLER_DATA = "GTDiallerData";

    /**
     * All four interaction names, like the manager names below, are literals in getBuiltInTypes.
     * The login name at GT_INTERACTION_MANAGER_LOGIN is not.
     */
    private static final String GT_INTERACTION = "GTInteraction";
    private static final String GT_TELEPHONY_INTERACTION = "GTTelephonyInteraction";
    private static final String GT_TEXT_CHAT_INTERACTION = "GTTextChatInteraction";
    private static final String GT_DIALLER_INTERACTION = "GTDiallerInteraction";

    private static final String GT_DIALLER_MANAGER = "GTDiallerManager";

    private static final String GT_TEXT_CHAT_MESSAGE = "GTTextChatMessage";
    private static final String GT_TEXT_CHAT_TRANSCRIPT = "GTTextChatTranscript";

    private static final String GT_WORK_ITEM_INTERACTION = "GTWorkItemInteraction";
    private static final String GT_INTERACTION_MANAGER = "GTInteractionManager";
    public static final String GT_INTERACTION_MANAGER_LOGIN = "GTInteractionManagerLogin";

    /**
     * "DataZone" is added in getObjectDefinitions, so it also counts as a record definition and a
     * type definition.
     */
    public static final String DATA_ZONE = "DataZone";

    /**
     * The value does not match the constant name's pattern. "GTSoapFaultObject" is an object
     * definition and therefore part of TYPE_DEFINITIONS, yet getSearchableTypes removes it again.
     */
    public static final String SOAP_FAULT_OBJECT = "GTSoapFaultObject";
    /**
     * "Module" is one of the four names in PACKAGE_ENTRIES, alongside PACKAGE_ENTRY and the kernel
     * and SOAP deployment descriptor types.
     */
    public static final String MODULE_TYPE = "Module";
    public static final String MODULE_REFERENCE = "ModuleReference";
    public static final String RELEASEABLE_MODULE_REFERENCE = "ReleaseableModuleReference";

    public static final String CREATOR = "creator";
    public static final String CREATION_DATE = "creationDate";

    /**
     * Both permission names, plus the private GTPERMISSION_MAP, appear as literals in
     * getBuiltInTypes and in getDataAdapterBuiltInTypes. They are not in
     * getExecutableNodeBuiltInTypes.
     */
    public static final String PERMISSION_ENUMERATION = "GTPermissionEnumeration";
    public static final String PERMISSION = "GTPermission";

    private static final String GTPERMISSION_MAP = "GTPermissionMap";

    /**
     * All three are in BUILT_IN_TYPES. The dynamic list view and batch SQL names are also
     * executable-node built-ins but not data-adapter built-ins, while "GTDisplayMessage" is in
     * both of those lists.
     */
    public static final String GT_DISPLAY_MESSAGE = "GTDisplayMessage";
    public static final String GT_DYNAMIC_LIST_VIEW = "GTDynamicListView";
    public static final String GT_BATCH_SQL_OBJECT = "GTBatchSqlObject";

    /**
     * "GTStringBuilder" is one of the few names listed in all three built-in lists: general,
     * data-adapter and executable-node.
     */
    public static final String GT_STRING_BUILDER = "GTStringBuilder";

    public static final String TAB_BUTTON = "tabButton";

    /**
     * The attribute name is camel case, while the three values declared with it are upper-case
     * words. A comparison against these values is case-sensitive.
     */
    public static final String SHOW_HTML_CONTENT = "showHtmlContent";
    public static final String SAFE_HTML = "SAFE";
    public static final String ALL_HTML = "ALL";
    public static final String NONE_HTML = "NONE";

    /**
     * Each collection field below is filled once, in textual order, when the class initialises. A
     * factory that reads another collection field only sees it filled if that field is declared
     * above. Otherwise it reads null, and the resulting NullPointerException surfaces as an
     * ExceptionInInitializerError that makes the whole class unusable. Keep dependants below what
     * they read: for example TYPE_TOOL_TYPES reads SUBTYPES, and QUICK_EDIT_TYPES reads
     * PROCESS_DEFINITIONS.
     */
    public static final Collection<String> SEQUENCE_TYPES = getSequenceTypes();

    /**
     * Four field names kept in a Vector, so their order is fixed: DecimalField, ObjectField,
     * FormField, BlobField. All four are also in FIELD_DEFINITIONS.
     */
    public static final Collection<String> GT_FIELD_DEFINITIONS = getGTFieldDefinitions();

    /**
     * PRIMITIVE_TYPES and TPL_REFERENCE_ITEMS hold the same eight field names in the same order,
     * built by two separate methods. FIELD_TYPES holds those eight plus RuleBookField, ObjectField
     * and FormField.
     */
    public static final Collection<String> PRIMITIVE_TYPES = getPrimitiveTypes();

    /**
     * This is the largest name list. Besides runtime object names it contains form component names
     * such as TextField, Button and TabbedFormHolder. The static block further down adds the whole
     * list into ALL_TYPES.
     */
    public static final Collection<String> BUILT_IN_TYPES = getBuiltInTypes();

    /**
     * GTObject and GTList are also in BUILT_IN_TYPES, but GTProcess is not, so a lookup there
     * would not find it.
     */
    public static final Collection<String> BUILT_IN_TYPES_FOR_REFERENCES = getBuiltInTypesForReferences();

    /**
     * Six capitalised names: Boolean, String, Date, Math, Array, Number. "Array" is also in
     * BUILT_IN_TYPES.
     */
    public static final Collection<String> STANDARD_JS_TYPES = getStandardJSTypes();

    /**
     * BUILT_IN_ITEMS concatenates the field types, the JavaScript types and the built-in types
     * into one Vector, without removing duplicates. For example "Array" and "DecimalField" each
     * appear twice, and contains() is not affected by that.
     */
    public static final Collection<String> BUILT_IN_ITEMS = getBuiltInItems();
    public static final Collection<String> TPL_REFERENCE_ITEMS = getReferenceTPLTypes();

    /**
     * The 17 entries are the values of the fifteen *_EVENT constants plus DLG_NO_MATCH and
     * DLG_NO_INPUT. Note that MENU_SELECTED_EVENT's value is "MenuSelect".
     */
    public static final Collection<String> EVENT_TYPES = getEventTypes();
    /**
     * 32 component element names kept in a fixed order. The plain "Label" and "EventComponent"
     * names are not among them.
     */
    public static final Collection<String> FORM_COMPONENTS = getFormComponents();
    /**
     * A subset of FORM_COMPONENTS: the nine input-style components, from DateInputField through
     * TreeComponent.
     */
    public static final Collection<String> LABEL_ASSOCIATIVE_COMPONENTS = getLabelAssociativeComponents();
    /**
     * Four names (GraphicLine, GraphicBox, ImageLabel and TextLabel), all of which are also in
     * FORM_COMPONENTS.
     */
    public static final Collection<String> GRAPHIC_COMPONENTS = getGraphicsComponents();

    public static final String CSS_CLASSNAME = "CSSClassName";

    /**
     * 19 names: the fifteen from getBindableFormComponents followed by the four combo-style ones
     * from getComboBindableFormComponents. The combo names are kept separate in
     * COMBO_BINDABLE_FORM_COMPONENTS so that callers can tell the two groups apart.
     */
    public static final Collection<String> ALL_BINDABLE_FORM_COMPONENTS = getAllBindableFormComponents();

    public static final String ASSET_LINK = "AssetLink";

    /**
     * Unlike the form lists, this one holds nine field type names, from IntegerField to DateField,
     * in an ArrayList.
     */
    public static final Collection<String> BINDABLE_RULEBOOK_COMPONENTS = getBindableRuleBookComponents();
    public static final Collection<String> BINDABLE_FORM_COMPONENTS = getBindableFormComponents();
    public static final Collection<String> COMBO_BINDABLE_FORM_COMPONENTS = getComboBindableFormComponents();
    /**
     * Seven names, two of which have no constant: "FormRecognitionGrammar" and the JavaBeanObject
     * type.
     */
    public static final Collection<String> BINARY_TYPES = getBinaryTypes();

    /**
     * Each of these seven collections from FORMS to STYLE_OBJECTS holds a single name, apart from
     * FORM_PROCESSES, WIZARD_PROCESSES and TREE_VIEW_DEFINITIONS, which hold one, one and three
     * names respectively.
     */
    public static final Collection<String> FORMS = getForms();
    public static final Collection<String> FORM_PROCESSES = getFormProcesses();
    public static final Collection<String> WIZARD_PROCESSES = getFormWizardProcesses();
    public static final Collection<String> RULEBOOKS = getRuleBooks();
    public static final Collection<String> RULEBOOK_PROCESSES = getRuleBookProcesses();
    public static final Collection<String> VIEW_DEFINITIONS = getViewDefinitions();
    public static final Collection<String> OBJECT_VIEW_DEFINITIONS = getObjectViewDefinitions();
    public static final Collection<String> STYLE_OBJECTS = getStyleObjects();
    public static final Collection<String> TREE_VIEW_DEFINITIONS = getTreeViewDefinitions();
    /**
     * This is a HashSet, so iteration order is not defined. It must be filled before ENTITIES,
     * ALL_TYPES and SEARCHABLE_TYPES, because each of those copies it.
     */
    public static final Collection<String> TYPE_DEFINITIONS = getTypeDefinitions();
    /**
     * Five names, the same as RECORD_DEFINITION_REFERENCES: RecordDefinitionReference,
     * FieldSelection, Superclass, ObjectDefinitionReference and ProcessDefinitionReference.
     */
    public static final Collection<String> TYPE_DEFINITION_REFERENCES = getTypeDefinitionReferences();
    /**
     * ENTITIES is a copy of TYPE_DEFINITIONS extended with seven procedure kinds and "Whenever".
     * TYPE_DEFINITIONS is declared above, so it is already filled when this runs.
     */
    public static final Collection<String> ENTITIES = getEntities();
    public static final Collection<String> LIST_DEFINITIONS = getListDefinitions();
    /**
     * Every object definition name plus "RecordDefinition". The set is built again from scratch
     * rather than copied from OBJECT_DEFINITIONS.
     */
    public static final Collection<String> RECORD_DEFINITIONS = getRecordDefinitions();
    public static final Collection<String> DATABASE_OBJECTS = getDatabaseObjects();
    public static final Collection<String> RECORD_DEFINITION_REFERENCES = getRecordDefinitionReferences();
    /**
     * DATA_NODE_FUNCTION_TYPES reads this field directly, which is why that field is declared far
     * below it.
     */
    public static final Collection<String> OBJECT_DEFINITIONS = getObjectDefinitions();
    public static final Collection<String> OBJECT_DEFINITION_REFERENCES = getObjectDefinitionReferences();
    /**
     * The four concrete subtype names. "SubtypeDefinition" itself is not one of them, although
     * getStaticTypes lists it.
     */
    public static final Collection<String> SUBTYPES = getSubtypes();
    public static final Collection<String> PROCESS_DEFINITIONS = getProcessDefinitions();
    /**
     * Four names reached through a public getter that builds a new set on each call, so callers of
     * the getter do not share this field.
     */
    public static final Collection<String> ACTIVITY_NODE_REFERENCES = getActivityNodeReferences();
    public static final Collection<String> PROCESS_DEFINITION_REFERENCES = getProcessDefinitionReferences();
    /**
     * 24 field names, including array forms such as StringArray and ObjectArray, which have no
     * constants. "BeanField" and "BeanArray" are here as well.
     */
    public static final Collection<String> FIELD_DEFINITIONS = getFieldDefinitions();
    /**
     * The object definition names with service, client, plugin, interface and other kinds removed.
     * See getParentTypes for the removals.
     */
    public static final Collection<String> PARENT_TYPES = getParentTypes();
    public static final Collection<String> CLIENT_OBJECTS = getClientObjects();
    /**
     * Nine procedure kinds, in a fixed order, reachable through a public getter that returns a new
     * Vector each time.
     */
    public static final Collection<String> PROCEDURES = getProcedures();
    public static final Collection<String> WHENEVERS = getWhenevers();
    /**
     * Only TX_NOT_SUPPORTED and TX_REQUIRES_NEW are offered here. TX_DISABLE_FULL_TRANSACTIONS is
     * declared further down but is not in this list.
     */
    public static final Collection<String> TRANSACTION_BEHAVIOUR_VALUES = getTransactionBehaviourValues();
    /**
     * The union of Whenever, ViewDefinition, the three tree-view definitions and all record
     * definitions.
     */
    public static final Collection<String> TOP_LEVEL_TYPES = getTopLevelTypes();
    public static final Collection<String> USER_ROLES_VALUES = getUserRolesValues();
    /**
     * The same eight upper-case names as the private LIST_COLUMN_* constants, in the same order.
     */
    public static final Collection<String> LIST_COLUMN_TYPES = getListColumnTypes();
    /**
     * Five names: SOAPProcess, Workflow, Topic, RemoteTopic and JavaBeanObject.
     */
    public static final Collection<String> ILLEGAL_INNER_TYPES = getIllegalInnerTypes();
    /**
     * 32 names: nineteen node kinds followed by the thirteen activity names from getActivities.
     */
    public static final Collection<String> NAVIGATION_NODES = getNavigationNodes();

    /**
     * Built by a public getter. Its five values equal ENTITY_DEFINITION_FIELD, ENTITY_FIELD,
     * CONTEXT_FIELD, OUTCOME_FIELD and FORMHOLDER_FIELD.
     */
    public static final Collection<String> VERB_SIGNATURE_DEFAULT_FIELDS = getVerbSignatureDefaultFields();

    /**
     * This value contains spaces, so it cannot be used as an XML element or attribute name; only
     * as a value. It is the first entry of RUN_TEARDOWN_SETUPS_VALUES.
     */
    public static final String USE_SYSTEM_PROPERTY = "use default value";
    public static final Collection<String> RUN_TEARDOWN_SETUPS_VALUES = getTearDownSetupRunValues();

    
  /**
   * Returns a new ArrayList on each call, in the order: the default-value marker, "TRUE", "FALSE".
   * USE_SYSTEM_PROPERTY is a compile-time constant, so it is already set even though this method
   * sits among the field initialisers.
   */
  public static Collection<String> getTearDownSetupRunValues(){
	  ArrayList<String> tearDownSetupValues  = new ArrayList<String>();
	  tearDownSetupValues.add(USE_SYSTEM_PROPERTY);
	  tearDownSetupValues.add("TRUE");
	  tearDownSetupValues.add("FALSE");
	  return tearDownSetupValues;
  }
	
    /**
     * Two names, both also in NAVIGATION_NODES.
     */
    public static final Collection<String> BASIC_NAVIGATION_NODES = getBasicNavigationNodes();
    /**
     * FROM_NODES and TO_NODES mirror each other: FromNode/ToNode, FromFork/ToFork,
     * FromJoin/ToJoin, StartNodeReference/EndNodeReference.
     */
    public static final Collection<String> FROM_NODES = getFromNodes();
    public static final Collection<String> TO_NODES = getToNodes();
    /**
     * Eight transition names. Apart from "Transition", only TimeoutTransition, BranchTransition
     * and ExceptionTransition have matching constants.
     */
    public static final Collection<String> TRANSITION_TYPES = getTransitionTypes();
    public static final Collection<String> FIELD_TYPES = getFieldTypes();
    /**
     * getTypeToolTypes ends by adding SUBTYPES, which is declared above and therefore already
     * filled.
     */
    public static final Collection<String> TYPE_TOOL_TYPES = getTypeToolTypes();
    /**
     * These three fields are declared as Lists because the factories return Vectors typed as List,
     * so callers can rely on index order.
     */
    public static final List<String> INHERITANCE_TYPES = getInheritanceTypes();
    /**
     * Built from four fixed names followed by the process definitions, with "VerbSignature" taken
     * out.
     */
    public static final List<String> INTERFACE_INHERITANCE_TYPES = getInterfaceInheritanceTypes();
    public static final List<String> INTERFACE_TYPES = getInterfaceTypes();

    /**
     * BANNED_PACKAGES is DEFAULT_PACKAGES without "Resources". The values match RESOURCES_PACKAGE,
     * GT_PACKAGE and TOOL_RESOURCES_PACKAGE.
     */
    public static final Collection<String> DEFAULT_PACKAGES = getDefaultPackages();

    public static final Collection<String> BANNED_PACKAGES = getBannedPackages();

    /**
     * Two security names plus the object and process definition reference names.
     */
    public static final Collection<String> SECURITY_ROLE_DEFINITIONS = getSecurityRoleDefinitions();
    /**
     * Both fields come from getQuickEditTypes, but each call makes its own Vector, so the two
     * collections are separate objects with equal contents.
     */
    public static final Collection<String> QUICK_EDIT_TYPES = getQuickEditTypes();
    public static final Collection<String> WIZARD_CREATABLE_TYPES = getWizardCreatableTypes();

    /**
     * getComponents calls getJavaComponents directly, so COMPONENTS does not depend on
     * JAVA_COMPONENTS being filled first.
     */
    public static final Collection<String> JAVA_COMPONENTS = getJavaComponents();
    public static final Collection<String> COMPONENTS = getComponents();

    /**
     * The values match LAUNCH/JAVA_LAUNCH and KDD/WKD. HTMLTags holds "Img" and "A".
     */
    public static final Collection<String> LAUNCH_TYPES = getLaunchTypes();
    public static final Collection<String> CONFIGS = getConfigTypes();
    public static final Collection<String> HTMLTags = getHTMLTags();

    /**
     * These are lower-case schema construct names. "element" is also in SEQUENCE_TYPES.
     */
    public static final Collection<String> XSD_TYPES = getXSDTypes();

    /**
     * The three values equal LOG_ENTRY, LOG_ALL_INSTANCES_ENTRY and LOG_THIS_INSTANCE_ENTRY.
     */
    public static final Collection<String> LOG_ENTRIES = getLogEntries();

    /**
     * Each holds the components allowed for one field kind: ObjectHolder for objects, five
     * list-style components for lists, TextField for strings.
     */
    public static final Collection<String> OBJECT_FIELD_COMPONENTS = getObjectFieldComponents();
    public static final Collection<String> LIST_FIELD_COMPONENTS = getListFieldComponents();
    public static final Collection<String> STRING_FIELD_COMPONENTS = getStringFieldComponents();

    /**
     * Maps an element name to the names of its attributes that hold replaceable text. See
     * getReplaceableAttributes.
     */
    public static final Map<String,List<String>> REPLACEABLE_ATTRIBUTES = getReplaceableAttributes();
    /**
     * The four names are PACKAGE_ENTRY, MODULE_TYPE, KERNEL_DEPLOYMENT_DESCRIPTOR_TYPE and
     * SOAP_DEPLOYMENT_DESCRIPTOR_TYPE.
     */
    public static final Collection<String> PACKAGE_ENTRIES = getPackageEntries();

    /**
     * Returns the element children of the parent whose local name is one of the given names;
     * with firstFoundOnly set, stops after the first match.
     */
    private static List<Node> collectChildren(final Node parent, final Collection<String> nodeNames, final boolean firstFoundOnly) {
        // The method always returns a Vector, never null, so the public wrappers can iterate the
        // result without a null check.
        final Vector<Node> returned = new Vector<Node>();
        // A null parent or a null name collection gives an empty result instead of an exception.
        if (parent == null || nodeNames == null) {
            return returned;
        }

        // Only direct children are examined, not deeper descendants.
        final NodeList children = parent.getChildNodes();
        if (children == null) {
            return returned;
        }

        // The length is read once. That is enough because nothing is added to or removed from the
        // parent during the loop.
        final int length = children.getLength();
        for (int i = 0; i < length; i++) {
            final Node child = children.item(i);
            // Text, comment and CDATA children are skipped, so every node returned can be cast to
            // Element.
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                // Matching uses the local name, so a child written "am:Form" matches the name
                // "Form". A name given with a prefix, such as "am:Form", never matches.
                final String localName = getLocalName(child);
                if(nodeNames.contains(localName)){
                    returned.add(child);
                    // With firstFoundOnly set, the result holds at most one node: the first match
                    // in document order.
                    if (firstFoundOnly) {
                        return returned;
                    }
                }
            }
        }

        return returned;
    }

    /**
     * This is seeded with a copy of TYPE_DEFINITIONS, which is declared above. The static block
     * further down adds BUILT_IN_TYPES, so getBuiltInTypesAndDefinitions sees the union of both.
     */
    private static final Collection<String> ALL_TYPES = new HashSet<String>(TYPE_DEFINITIONS);

    public static final String RULEBOOK_TOOL = "RuleBookTool";

    public static final String RULEBOOK_TOOL_SETTINGS = "RuleBookToolSettings";

    /**
     * Lower-case attribute name, unlike RULEBOOK_TOOL and RULEBOOK_TOOL_SETTINGS above, which are
     * element names.
     */
    public static final String PRIORITIES = "priorities";

    public static final String RULE_TABLE_ROW_HEIGHT = "rowHeight";

    public static final String FUNCTION_LIBRARY_PATH = "functionLibraryPath";


    /**
     * PACKAGE_ENTRY's value is one of the four names in PACKAGE_ENTRIES.
     */
    public static final String PACKAGE_ENTRY = "PackageEntry";
    public static final String IMPORT_PACKAGE_DECLARATION = "ImportPackageDeclaration";
    public static final String IMPORT_DECLARATION = "ImportDeclaration";
    public static final String PACKAGE_SPECIFIER = "PackageSpecifier";
    public static final String PACKAGE_NAME = "PackageName";
    public static final String PACKAGE_ENTRY_REFERENCE = "PackageEntryReference";

    /**
     * "ExternalType" and "UIEvent" are type definitions, but getSearchableTypes removes both.
     */
    public static final String EXTERNAL_TYPE = "ExternalType";

    public static final String UI_EVENT = "UIEvent";

    /**
     * "ExceptionDefinition" is both an inheritance type and an object definition. "GTException" is
     * a built-in in all three built-in lists.
     */
    public static final String EXCEPTION_DEFINITION = "ExceptionDefinition";
    public static final String GT_EXCEPTION = "GTException";

    /**
     * Form, RuleBook and FormDialog are type definitions. RuleBook, Rule and TimerRule are also
     * object definitions, and getSearchableTypes removes Rule and TimerRule.
     */
    public static final String FORM = "Form";
    public static final String RULEBOOK = "RuleBook";
    public static final String RULE = "Rule";
    public static final String TIMER_RULE = "TimerRule";
    public static final String FORM_DIALOG = "FormDialog";
    public static final String RECORD_DEFINITION = "RecordDefinition";
    public static final String PLUGIN_CONTEXT = "PluginContext";
    public static final String PLUGIN_CONTEXT_REFERENCE = "PluginContextReference";
    public static final String PLUGIN_STRUCTURE = "PluginStructure";
    public static final String REMOTE_PLUGIN_STRUCTURE = "RemotePluginStructure";
    public static final String PLUGIN_STRUCTURE_NODE = "PluginStructureNode";
    public static final String PLUGIN_STRUCTURE_GRAPH_NODE = "PluginStructureGraphNode";

    /**
     * SUBTYPE_DEFINITION has the same value as SUBTYPE, declared further down. Both constants
     * refer to the same element name.
     */
    public static final String SUBTYPE_DEFINITION = "SubtypeDefinition";
    /**
     * These two attribute names begin with a lower-case letter, while the element names around
     * them begin with a capital.
     */
    public static final String VIOLATION_ACTION_ATTRIBUTE = "violationAction";
    public static final String VIOLATION_EXCEPTION_EVENT_ATTRIBUTE = "violationExceptionEvent";
    public static final String SUBTYPE_DEFINITION_REFERENCE = "SubtypeDefinitionReference";
    /**
     * The four subtype values here are the ones getSubtypes lists. getSearchableTypes removes
     * "PrimitiveSubtypeDefinition".
     */
    public static final String PRIMITIVE_SUBTYPE_DEFINITION = "PrimitiveSubtypeDefinition";
    public static final String ENUMERATION_SUBTYPE_DEFINITION = "EnumerationSubtypeDefinition";
    public static final String ENUMERATION_VALUE = "EnumerationValue";
    public static final String RANGE_SUBTYPE_DEFINITION = "RangeSubtypeDefinition";
    public static final String RANGE  = "Range";
    public static final String PATTERN_SUBTYPE_DEFINITION = "PatternSubtypeDefinition";
    public static final String PATTERN = "Pattern";
    public static final String LIST_DEFINITION = "ListDefinition";
    public static final String VIEW_DEFINITION = "ViewDefinition";
    /**
     * The inner view name is not in VIEW_DEFINITIONS, which holds only "ViewDefinition".
     */
    public static final String VIEW_DEFINITION_INNER = "InnerViewDefinition";

    public static final String MARKUP_TEMPLATE_LIST = "MarkupTemplateList";
    public static final String DATABASE_OBJECT = "DatabaseObject";
    public static final String PRIMARY_KEY = "PrimaryKey";
    public static final String DB_TYPE_MAPPING = "DBTypeMapping";
    public static final String OBJECT_DEFINITION = "ObjectDefinition";
    public static final String SERVICE_OBJECT = "ServiceObject";
    public static final String SOAP_OBJECT = "SoapObject";
    public static final String SOAP_MESSAGE = "SoapMessage";
    public static final String SOAP_HEADER = "soapHeader";
    public static final String JAVABEAN_OBJECT = "JavaBeanObject";
    public static final String ENTERPRISE_JAVA_BEAN_OBJECT = "EnterpriseJavaBeanObject";
    public static final String JAVABEAN_OBJECT_DESCRIPTOR = "JavaBeanObjectDescriptor";
    public static final String CLIENT_OBJECT = "ClientObject";
    public static final String EVENT_DEFINITION = "EventDefinition";
    public static final String FORMAT_DEFINITION = "FormatDefinition";
    public static final String PROCESS_DEFINITION = "ProcessDefinition";
    /**
     * The process kinds here are listed in getProcessDefinitions and again in getTypeToolTypes.
     */
    public static final String CLASSIC_PROCESS = "ClassicProcess";
    public static final String UNIT_TEST_PROCESS = "UnitTestProcess";
    public static final String MAIN_SCREEN_PROCESS = "MainScreenProcess";
    public static final String QUESTION = "Question";
    public static final String CAMPAIGN_PROCESS = "CampaignProcess";

    /**
     * All of these process names except WebPlatformConfigurationProcess and DataZoneProcess are
     * listed in getProcessDefinitions.
     */
    public static final String FORM_PROCESS = "FormProcess";
    public static final String WIZARD_PROCESS = "WizardProcess";
    public static final String RULEBOOK_PROCESS = "RuleBookProcess";
    public static final String WEB_PLATFORM_CONFIGURATION_PROCESS = "WebPlatformConfigurationProcess";
    public static final String DATA_ZONE_PROCESS = "DataZoneProcess";
    public static final String DATA_GRAPH_PROCESS = "DataGraphProcess";
    public static final String PLUGIN_PROCESS = "PluginProcess";
    public static final String SOAP_PROCESS = "SOAPProcess";
    public static final String SERVICE_OBJECT_PROCESS = "ServiceObjectProcess";
    /**
     * "GTBaseClass" is an object definition, and getSearchableTypes removes it.
     */
    public static final String GT_BASE_CLASS = "GTBaseClass";

    public static final String PROCESS_RUNNER = "ProcessRunner";

    /**
     * The capitals in "AND" are part of the value. Lookups are case-sensitive, so "useAndJoin"
     * would not match.
     */
    public static final String USE_AND_JOIN = "useANDJoin";

    public static final String INTERACTIVE_PROCESS_RUNNER = "InteractiveProcessRunner";
    public static final String FORMAT = "Format";

    /**
     * The image, audio and grammar descriptors, Grammar and SLMTrainingData are type definitions,
     * and the first four are also in BINARY_TYPES.
     */
    public static final String IMAGE_RESOURCE_DESCRIPTOR = "ImageResourceDescriptor";

    public static final String CACHE_ON_CLIENT = "cacheOnClient";

    public static final String AUDIO_RESOURCE_DESCRIPTOR = "AudioResourceDescriptor";
    public static final String GRAMMAR_RESOURCE_DESCRIPTOR = "GrammarResourceDescriptor";
    public static final String GRAMMAR = "Grammar";
    public static final String BINARY_RESOURCE_DESCRIPTOR = "BinaryResourceDescriptor";
    public static final String BINARY_OBJECT_DESCRIPTOR = "BinaryObjectDescriptor";
    public static final String SLM_TRAINING_DATA = "SLMTrainingData";
    /**
     * The value "Release" is shorter than the constant name. "Release" is listed in
     * getTypeDefinitions.
     */
    public static final String RELEASE_DESCRIPTOR = "Release";

    public static final String ENCODING = "encoding";

    /**
     * The value "CopybookObject" differs from the constant name. Both copybook names are object
     * definitions, and CopybookTable is also a list definition.
     */
    public static final String COPYBOOK_DEFINITION = "CopybookObject";
    public static final String COPYBOOK_TABLE_DEFINITION = "CopybookTable";
    public static final String COPYBOOK_PIC = "CopybookPic";
    public static final String VAL = "val";
    public static final String USAGE = "usage";
    public static final String DEPENDING_PATH = "dependingPath";
    public static final String OCCURS_SIZE = "occursSize";
    public static final String DEPENDING_ON = "dependingOn";
    /**
     * The value is all lower case, "truncbin", unlike the camel-case attribute names around it.
     */
    public static final String TRUNCBIN    = "truncbin";
    public static final String TRIMSTRINGS = "trimStrings";
    /**
     * "PLSQLTable" is an object definition but is removed from SEARCHABLE_TYPES.
     */
    public static final String PLSQLTABLE = "PLSQLTable";

    /**
     * "GTSoapParser" appears in the general, data-adapter and executable-node built-in lists.
     */
    public static final String GT_SOAP_PARSER = "GTSoapParser";

    public static final String GT_SESSION = "GTSession";
    public static final String GT_HTTP_RESPONSE = "GTHttpResponse";
    public static final String GT_HTTP_REQUEST = "GTHttpRequest";
    public static final String GT_NAME_VALUE_PAIR = "GTNameValuePair";
    /**
     * "MetricProvider" is in BUILT_IN_TYPES. The three more specific providers are not.
     */
    public static final String METRIC_PROVIDER = "MetricProvider";
    public static final String KERNEL_METRIC_PROVIDER = "KernelMetricProvider";
    public static final String WORKFLOW_METRIC_PROVIDER = "WorkflowMetricProvider";
    public static final String VXML_METRIC_PROVIDER = "VxmlMetricProvider";

    public static final String GT_DISPLAY = "GTDisplay";

    public static final String GT_PARAGRAPH_CONTENT = "GTParagraphContent";
    public static final String GT_PARAGRAPH_OBJECT = "GTParagraphObject";
    public static final String GT_QUESTION_AREA_CONTROL = "GTQuestionAreaControl";
    public static final String GT_SERVICE_OBJECT = "GTServiceObject";

    /**
     * The process cookie, PBX, phone, router, media end point, skill and router invite names are
     * all literals in getBuiltInTypes.
     */
    public static final String GT_PROCESS_COOKIE = "GTProcessCookie";

    public static final String GT_PBX = "GTPBX";
    public static final String GT_PHONE = "GTPhone";
    public static final String GT_ROUTER = "GTRouter";
    public static final String GT_MEDIA_END_POINT = "GTMediaEndPoint";

    public static final String GT_SKILL = "GTSkill";
    public static final String GT_ROUTER_INVITE = "GTRouterInvite";

    public static final String DATA_ADAPTER = "DataAdapter";

    /**
     * The data graph node names are element names. getDataAdapterNodeTypes lists only four of
     * them: record, function, constant and join nodes.
     */
    public static final String DATA_GRAPH = "DataGraph";
    public static final String DATA_GRAPH_PARAMETERS = "DataGraphParameters";
    public static final String RECORD_DATA_NODE = "RecordDataNode";
    public static final String FUNCTION_DATA_NODE = "FunctionDataNode";
    public static final String CONSTANT_DATA_NODE = "ConstantDataNode";
    public static final String JOIN_DATA_NODE = "JoinDataNode";
    public static final String PARAMETER_DATA_NODE = "ParameterDataNode";
    public static final String RESULT_DATA_NODE = "ResultDataNode";
    public static final String DATA_MAPPING = "DataMapping";
    public static final String CONDITION_PARAMETERS = "ConditionParameters";
    public static final String CONDITIONAL_DATA_MAPPING = "ConditionalDataMapping";
    public static final String SYNC_LINE = "SyncLine";
    /**
     * Only "DataAdapter" itself is a type-tool type, an object definition and a static type. Its
     * reference element is not.
     */
    public static final String DATA_ADAPTER_REFERENCE = "DataAdapterReference";


    /**
     * "VirtualRecord" is an object definition, a type-tool type and a quick-edit type.
     */
    public static final String VIRTUAL_RECORD = "VirtualRecord";
    public static final String VIRTUAL_FIELD = "VirtualField";

    /**
     * These are attribute names in camel case, unlike the element names above.
     */
    public static final String GET_TRANSFORM = "getTransform";
    public static final String SET_TRANSFORM = "setTransform";
    public static final String METHOD_NAME = "methodName";
    public static final String CLASS_METHOD = "classMethod";
    public static final String PARAMETER_NAMES = "parameterNames";
    /**
     * SOURCE_ID and DESTINATION_ID end in upper-case "ID", so "sourceId" would not match.
     */
    public static final String SOURCE_ID = "sourceID";
    public static final String DESTINATION_ID = "destinationID";
    public static final String SOURCE_FIELD = "sourceField";

	public static final String DESTINATION_FIELD = "destinationField";
	public static final String GRAPH_NAME = "graphName";	
	public static final String RESULT_NAME = "resultName";	
	public static final String LIST_PARAMETER_NAME = "listParameterName";
	public static final String ROW_INSTANCE = "rowInstance";
	public static final String ITERATING = "iterating";
	/**
	 * "Vertice" is spelled exactly this way, and lookups must use the same spelling.
	 */
	public static final String VERTICE = "Vertice";
	public static final String COMPACT = "compact";
	/**
	 * "GTBizTalk" in GT_BIZTALK is in all three built-in lists.
	 */
	public static final String BUILT_IN = "builtIn";
	public static final String GT_BIZTALK = "GTBizTalk";
	public static final String INPUT_COUNT = "inputCount";
	/**
	 * "VerbSignature" is added by getProcessDefinitions and then removed again by
	 * getInterfaceInheritanceTypes and getParentTypes.
	 */
	public static final String VERB_SIGNATURE = "VerbSignature";
	
	public static final String ENTITY_INTERFACE_DEFINITION_REFERENCE = "EntityInterfaceDefinitionReference";
	public static final String INTERFACE_DEFINITION_REFERENCE = "InterfaceDefinitionReference";
	
	
	/**
	 * This private name is also a literal at the end of all three built-in lists and of
	 * staticTypes, so it is excluded from DATA_NODE_INSTANCE_TYPES.
	 */
	private static final String GT_SESSION_DATA = "GTSessionData";


	public static final String LINK = "Link";
	public static final String ASSET = "Asset";
	/**
	 * ACTION is the lower-case attribute name. LINK_ACTION has the same value as ACTION_EVENT
	 * ("Action"), so a string alone cannot tell those two uses apart.
	 */
	public static final String ACTION = "action";
	public static final String LINK_ACTION = "Action";
	/**
	 * Upper-case action and type values used as attribute contents, not as names.
	 */
	public static final String ACTION_DONOTHING = "DONOTHING";
	public static final String ACTION_LISTSELECT = "LISTSELECT";
	public static final String ACTION_HYPERLINK = "HYPERLINK";
	public static final String TYPE_TEXT = "TEXT";
	public static final String TYPE_IMAGE = "IMAGE";

	/**
	 * FIELD_DEFINITIONS lists most of these names, but not BOUND_FIELD, SHORT_FIELD or LONG_FIELD.
	 */
	public static final String STRING_FIELD = "StringField";
	public static final String ARRAY_FIELD = "ArrayField";
	public static final String DECIMAL_FIELD = "DecimalField";
	public static final String OBJECT_FIELD = "ObjectField";
	public static final String BOUND_FIELD = "BoundField";
	public static final String FORM_FIELD = "FormField";
	public static final String RULEBOOK_FIELD = "RuleBookField";
	public static final String DATE_FIELD = "DateField";
	public static final String CHARACTER_FIELD = "CharacterField";
	public static final String FLOAT_FIELD = "FloatField";
	public static final String INTEGER_FIELD = "IntegerField";
	public static final String NUMBER_FIELD = "NumberField";
	public static final String BOOLEAN_FIELD = "BooleanField";
	public static final String LONG_BINARY_FIELD = "LongBinaryField";
	public static final String LONG_STRING_FIELD = "LongStringField";
	public static final String BLOB_FIELD = "BlobField";
	public static final String CLOB_FIELD = "ClobField";
	public static final String SHORT_FIELD = "ShortField";
	public static final String LONG_FIELD = "LongField";

	/**
	 * DB_TYPE_MAPPINGS has the value "TypeMappings", which does not match the constant name.
	 */
	public static final String CLASS_FIELDS = "ClassFields";
	public static final String INSTANCE_FIELDS = "InstanceFields";
	public static final String DB_TYPE_MAPPINGS = "TypeMappings";
    public static final String READ_ONLY_FIELDS = "ReadOnlyFields";
    public static final String TRANSIENT_FIELDS = "TransientFields";
    public static final String ID_FIELDS = "IDFields";
    public static final String MANDATORY_FIELDS = "MandatoryFields";
    public static final String PROCESS_INSTANTIATION_FIELDS = "ProcessInstantiationFields";

	/**
	 * IOATTRIBUTE is an element name. IS_ATTRIBUTE is a lower-case attribute name.
	 */
	public static final String IOATTRIBUTE = "IOAttribute";
	public static final String IS_ATTRIBUTE = "isAttribute";
	public static final String PROCEDURE = "Procedure";
	public static final String EXCEPTION_HANDLER = "ExceptionHandler";
	public static final String EXCEPTION = "exception";
	public static final String HANDLER = "handler";
	public static final String IS_EXCEPTION_TRANSITION = "isExceptionTransition";
	public static final String EXCEPTION_DEFINITION_REFERENCE = "ExceptionDefinitionReference";
	/**
	 * Same suffix as the literal "_loc" in getLocalisableAttrValue, getLocalisableReferenceValue
	 * and getChildLocale. For example, "Asset" + LOCALE_SUFFIX gives "Asset_loc", the first key of
	 * REPLACEABLE_ATTRIBUTES.
	 */
	public static final String LOCALE_SUFFIX = "_loc";

	/**
	 * Only "SoapProcedure" is a procedure kind. The message element names are not in any
	 * collection here.
	 */
	public static final String SOAP_PROCEDURE = "SoapProcedure";
	public static final String SOAP_INPUT_MESSAGE = "SoapInputMessage";
	public static final String SOAP_OUTPUT_MESSAGE = "SoapOutputMessage";
	public static final String SOAP_FAULT_MESSAGE = "SoapFaultMessage";

	/**
	 * The on-entry, on-exit, on-uncaught-exception, construction, match-action and plain procedure
	 * names form PROCEDURES. EVENT_PROCEDURE is in ENTITIES but not in PROCEDURES.
	 */
	public static final String PROCEDURE_REFERENCE = "ProcedureReference";
	public static final String ON_ENTRY_PROCEDURE = "OnEntryProcedure";
	public static final String ON_EXIT_PROCEDURE = "OnExitProcedure";
	public static final String ON_UNCAUGHT_EXCEPTION_PROCEDURE = "OnUncaughtExceptionProcedure";
	public static final String CONSTRUCTION_PROCEDURE = "ConstructionProcedure";
	public static final String EVENT_PROCEDURE = "EventProcedure";
	public static final String PROPAGATING_EVENT = "PropagatingEvent";
	public static final String CLASS_PROCEDURES = "ClassProcedures";
	public static final String INSTANCE_PROCEDURES = "InstanceProcedures";
	public static final String INSTANCE_VERB_SIGNATURES = "InstanceVerbSignatures";
	public static final String STATIC_VERB_SIGNATURES = "StaticVerbSignatures";
	public static final String MATCH_ACTION_PROCEDURE = "MatchActionProcedure";
	public static final String MATCH_ACTION_PROCEDURES = "MatchActionProcedures";
	public static final String ASSOCIATION_LINK = "AssociationLink";
	public static final String EVENT_HANDLER = "EventHandler";

	/**
	 * "Whenever" is the only entry of WHENEVERS, and it also appears in ENTITIES and
	 * TOP_LEVEL_TYPES.
	 */
	public static final String WHENEVER = "Whenever";
	public static final String CHILD_PROCESS = "ChildProcess";

	/**
	 * "ChildProcess" is a navigation node. "WorkflowNavigationNode" is not.
	 */
	public static final String WORKFLOW_NAVIGATION_NODE = "WorkflowNavigationNode";
	public static final String TRANSITION = "Transition";
	public static final String EXCEPTION_TRANSITION = "ExceptionTransition";
	public static final String BRANCH_TRANSITION = "BranchTransition";
	public static final String MERGE_TRANSITION = "MergeTransition";
	/**
	 * Fork, OrSplit, Join and Switch are not transition names themselves. TRANSITION_TYPES holds
	 * the "…Transition" forms, for example "ForkTransition".
	 */
	public static final String FORK = "Fork";
	public static final String OR_SPLIT = "OrSplit";
	public static final String JOIN = "Join";
	public static final String SWITCH = "Switch";
	public static final String INITIAL_CHILD_PROCESS = "InitialChildProcess";
	public static final String TIMEOUT_TRANSITION = "TimeoutTransition";

	/**
	 * "JavascriptFunction" maps to the attribute "text" in REPLACEABLE_ATTRIBUTES.
	 */
	public static final String JAVASCRIPT_FUNCTION = "JavascriptFunction";
	public static final String CONDITION = "Condition";
	public static final String RULEBOOK_CONDITION = "RuleBookCondition";
	public static final String GRAPHICAL_CONDITION = "GraphicalCondition";
	public static final String PARAMETER = "Parameter";
	public static final String RESULT = "Result";
	public static final String BUILDER_INFO = "BuilderInfo";
	/**
	 * These parameter-related names are element names, while DESCRIPTION_TEXT and IS_OPTIONAL are
	 * attribute names.
	 */
	public static final String LITERAL_PARAMETER = "LiteralParameter";
	public static final String PLACEHOLDER_VARIABLE = "PlaceholderVariable";
	public static final String PARAMETER_REFERENCE = "ParameterReference";
	public static final String EVENT_SIGNATURE_REFERENCE = "EventSignatureReference";
	
	public static final String DESCRIPTION_TEXT = "descriptionText";
	public static final String IS_OPTIONAL = "isOptional";
	
	/**
	 * Three element names for an assignment. None of them is in any collection in this class.
	 */
	public static final String PARAMETER_ASSIGNMENT = "ParameterAssignment";
	public static final String ASSIGNMENT_FIELD = "AssignmentField";
	public static final String ASSIGNMENT_VALUE = "AssignmentValue";

	/**
	 * LIST_COLUMN_LOC is LIST_COLUMN + LOCALE_SUFFIX written out in full, and the same holds for
	 * the other "_loc" values.
	 */
	public static final String LIST_COLUMN = "ListColumn";
	public static final String LIST_COLUMN_LOC = "ListColumn_loc";
	public static final String WHENEVER_LOC = "Whenever_loc";
	public static final String MAIN_SCREEN_PROCESS_LOC = "MainScreenProcess_loc";
	public static final String REQUIRED_FIELD = "RequiredField";
	/**
	 * Lower-case attribute name, unlike the capitalised element names around it.
	 */
	public static final String ORIGINAL_NAME = "originalName";
	public static final String FIELD_SELECTION = "FieldSelection";
	public static final String FETCH = "Fetch";
	public static final String REMOTE_DATA = "RemoteData";
	public static final String REMOTE_PROCEDURE = "RemoteProcedure";
	public static final String REMOTE_PARAMETER = "RemoteParameter";

	/**
	 * Element names for data flows, followed further down by the event signature and graph node
	 * names.
	 */
	public static final String DATA_FLOW = "DataFlow";
	public static final String SIMPLE_ASSIGNMENT = "SimpleAssignment";

	public static final String EVENT_SIGNATURE = "EventSignature";	
	public static final String EVENT_SIGNATURE_LIST = "EventSignatureList";	
	public static final String GRAPH_NODE = "GraphNode";	
	public static final String GRAPH_NODE_LIST = "GraphNodeList";	
	

	/**
	 * Lower-case query attribute names. COUNT_SQL's value is just "count".
	 */
	public static final String DISTINCT = "distinct";
	public static final String COUNT_SQL = "count";
	public static final String WHERE = "where";
	public static final String ORDER_BY = "orderBy";	
	public static final String PAGED = "paged";
	public static final String PAGE_SIZE = "pageSize";
	public static final String GLOBAL_ORDER_BY = "globalOrderBy";
	public static final String MAX_RECORDS = "maxRecords";

	public static final String JOIN_CONDITION = "JoinCondition";
	public static final String FETCH_PROCEDURES = "FetchProcedures";
	public static final String FETCH_PROCEDURE = "FetchProcedure";
	public static final String FETCH_PROCEDURE_PARAMETERS = "FetchProcedureParameters";

	/**
	 * SIMPLE_WHERE_EXPRESSION is an element, while WHERE_CLAUSE and CONDITION_ATTR are attributes.
	 * CONDITION_ATTR differs from CONDITION only by its lower-case first letter.
	 */
	public static final String SIMPLE_WHERE_EXPRESSION = "SimpleWhereExpression";
	public static final String WHERE_CLAUSE = "whereClause";
	public static final String CONDITION_ATTR = "condition";
    public static final String OPTIONAL_ATTR = "optional";

	/**
	 * Menu and item attribute names in camel case.
	 */
	public static final String SEPARATOR_BEFORE = "separatorBefore";
	public static final String DISABLED= "disabled";
    public static final String IMAGE_SOURCE = "imageSource";
	public static final String ACCEL = "accel";
	public static final String ICON = "icon";
	public static final String DESCRIPTION = "description";
	public static final String HINT_TEXT = "hintText";

    /**
     * The value "FunctionNode" does not match the constant name.
     */
    public static final String GRAPH_FUNCTION_NODE = "FunctionNode";
    /**
     * "ProcedureCall" is both a navigation node and an executable-node function type.
     */
    public static final String PROCEDURE_CALL = "ProcedureCall";

	/**
	 * All four plugin runner names are navigation nodes.
	 */
	public static final String PLUGIN_STRUCTURE_RUNNER = "PluginStructureRunner";
	public static final String REMOTE_PLUGIN_STRUCTURE_RUNNER = "RemotePluginStructureRunner";
	public static final String REMOTE_PLUGIN_STRUCTURE_RUNNER_CONNECTION = "RemotePluginStructureRunnerConnection";
	public static final String REMOTE_PLUGIN_STRUCTURE_MONITOR_CONNECTION = "RemotePluginStructureMonitorConnection";

	/**
	 * "VerbRunner" is a navigation node. The four call names below, except
	 * GRAPHICAL_PROCEDURE_CALL, form EXECUTABLE_NODE_FUNCTION_TYPES.
	 */
	public static final String VERB_RUNNER = "VerbRunner";
	public static final String GRAPHICAL_PROCEDURE_CALL = "GraphicalProcedureCall";
	public static final String EJB_METHOD_CALL = "EJBMethodCall";
	public static final String SO_METHOD_CALL  = "ServiceObjectMethodCall";
	public static final String SOAP_METHOD_CALL = "SOAPMethodCall";

    /**
     * Every node name here is also in NAVIGATION_NODES, except RULEBOOK_NODE.
     */
    public static final String ASSIGN_NODE = "AssignNode";
    public static final String EVENT_POST = "EventPost";
    public static final String POPUP_MESSAGE_NODE = "PopupMessageNode";
    public static final String POPUP_QUESTION_NODE = "PopupQuestionNode";
    public static final String RULEBOOK_NODE = "RuleBookNode";
	public static final String WEB_PLATFORM_CONFIGURATION_NODE = "WebPlatformConfigurationNode";
	public static final String DATA_ZONE_NODE = "DataZoneNode";
    public static final String DO_NOTHING_NODE = "DoNothingNode";
	/**
	 * This is an attribute name, declared among the node element names.
	 */
	public static final String DESIGN_NOTES = "designNotes";

    /**
     * REAL_NAME's value is all lower case, "realname".
     */
    public static final String NAME = "name";
    public static final String REAL_NAME = "realname";
	public static final String TARGET_NAME = "targetName";
	public static final String V6NAME = "v6Name";
	public static final String TARGET_PACKAGE= "targetPackage";
	public static final String ACTIVATION_MODE= "activationMode";
	public static final String IS_PRIVATE= "isPrivate";
	public static final String IS_NESTED= "nested";
	/**
	 * Process attribute names. TOPIC_SCOPE has a capital first letter and so looks like an element
	 * name.
	 */
	public static final String VERSION = "version";
    public static final String WAIT_ON_CHILDREN = "waitOnChildren";
    public static final String TOPIC_SCOPE = "TopicScope";
	public static final String EXCEPTION_STRATEGY = "exceptionStrategy";
	public static final String WAIT_ON_PARENT = "waitOnParent";
	public static final String APPEARS_IN_HISTORY = "appearsInHistory";
	public static final String CYCLIC = "cyclic";
    public static final String POINT_OF_NO_RETURN = "pointOfNoReturn";
    
	/**
	 * These short, generic attribute names are shared by many elements.
	 */
	public static final String LENGTH ="length";
	public static final String SCALE ="scale";
	public static final String PRECISION ="precision";
	public static final String TYPE ="type";
	/**
	 * "Params" has a capital first letter, unlike the attribute names around it.
	 */
	public static final String PARAMS = "Params";
	public static final String TEXT ="text";
	public static final String X ="x";
	public static final String Y ="y";
	public static final String FORMATTER = "formatter";
	public static final String FORMAT_PARAMETER = "formatParameter";
	/**
	 * Its values come from TRANSACTION_BEHAVIOUR_VALUES, defaulting to
	 * DEFAULT_TRANSACTION_BEHAVIOUR.
	 */
	public static final String TRANSACTION_BEHAVIOUR = "transactionBehaviour";
	

	/**
	 * Lower-case attribute names for ordering and labelling.
	 */
	public static final String ORDER ="order";
	public static final String IS_LABEL_HOLDER ="isLabelHolder";

	public static final String FILE_NAME ="fileName";
	public static final String FIELD_NAME ="fieldName";

	public static final String LABEL ="label";
    public static final String MNEMONIC ="mnemonic";

	/**
	 * The lower-case constant name "format" differs from FORMAT ("Format") only in case. Both
	 * exist side by side.
	 */
	public static final String format ="format";
	public static final String WIDTH ="width";
	public static final String HEIGHT ="height";
	public static final String LOCALE ="locale";
	public static final String BRIEF ="brief";


	public static final String EVENT_SOURCE = "eventSource";

	/**
	 * Camel-case attribute names.
	 */
	public static final String LOGICAL_URL="logicalUrl";
	public static final String DISPLAY_NAME="displayName";
	public static final String PRIORITY ="priority";

	/**
	 * "to" and "from" are lower-case attributes, while EMAIL_ACTIVITY_TO and EMAIL_ACTIVITY_FROM
	 * use the capitalised "To" and "From".
	 */
	public static final String TO = "to";
	public static final String FROM = "from";
	
	public static final String NAMED_VIEWS = "NamedViews";
	public static final String NAMED_VIEW = "NamedView";

	/**
	 * Reference element names. RECORD_DEFINITION_REFERENCE, SUPERCLASS,
	 * OBJECT_DEFINITION_REFERENCE and PROCESS_DEFINITION_REFERENCE are the ones in
	 * RECORD_DEFINITION_REFERENCES.
	 */
	public static final String FIELD_DEFINITION_REFERENCE = "FieldDefinitionReference";
	public static final String TYPE_DEFINITION_REFERENCE = "TypeDefinitionReference";
	public static final String LIST_DEFINITION_REFERENCE = "ListDefinitionReference";
	public static final String VIEW_DEFINITION_REFERENCE = "ViewDefinitionReference";
	public static final String ENUMERATION_SUBTYPE_DEFINITION_REFERENCE = "EnumerationSubtypeDefinitionReference";
	public static final String RECORD_DEFINITION_REFERENCE = "RecordDefinitionReference";
	public static final String SUPERCLASS = "Superclass";
	public static final String OBJECT_DEFINITION_REFERENCE = "ObjectDefinitionReference";
	public static final String EVENT_DEFINITION_REFERENCE = "EventDefinitionReference";
	public static final String FORMAT_DEFINITION_REFERENCE = "FormatDefinitionReference";
	public static final String PROCESS_DEFINITION_REFERENCE = "ProcessDefinitionReference";
	public static final String FORM_REFERENCE = "FormReference";
	public static final String TAB_ORDER = "TabOrder";
	public static final String FORM_PROCESS_REFERENCE = "FormProcessReference";
	public static final String RULEBOOK_REFERENCE = "RuleBookReference";
	public static final String RULEBOOK_PROCESS_REFERENCE = "RuleBookProcessReference";
	public static final String SERVICE_OBJECT_REFERENCE = "ServiceObjectReference";
	public static final String COLOUR_DEFINITION_REFERENCE = "ColourDefinitionReference";
	/**
	 * Table and locale element names. None of them is in any of the collections here.
	 */
	public static final String COLOUR_TABLE = "ColourTable";
	public static final String COMPONENT_TABLE = "ComponentTable";
	public static final String ASSET_REFERENCE = "AssetReference";
	public static final String FONT_TABLE = "FontTable";
	public static final String FONT_TAG = "FontTag";
	public static final String LOCALE_TABLE = "LocaleTable";
	public static final String LOCALE_DEFINITION = "LocaleDefinition";

	/**
	 * PLATFORM_ATTR and PLATFORM_ELEM differ only in the case of the first letter, and
	 * SITE_PLATFORM repeats PLATFORM_ATTR's value.
	 */
	public static final String FONT_TAG_VALUE = "FontTagValue";
	public static final String PLATFORM_ATTR = "platform";
	public static final String PLATFORM_ELEM = "Platform";

	/**
	 * The attribute "interval" is lower case, while EXPIRY_INTERVAL is an element.
	 */
	public static final String INTERVAL = "interval";
	public static final String EXPIRY_INTERVAL = "ExpiryInterval";
	public static final String DEFAULT_EXPIRY_INTERVAL = "defaultExpiryInterval";

	public static final String PLATFORM_REFERENCE = "PlatformReference";
	public static final String FONT_NAME="fontName";
	public static final String GLOSSARY = "Glossary";
	public static final String GLOSSARY_DEFINITION = "GlossaryDefinition";
	public static final String URL = "url";
	/**
	 * "ActivityDiagram" is not in any collection, although the object diagram name is a type
	 * definition.
	 */
	public static final String ACTIVITY_DIAGRAM = "ActivityDiagram";
	
	/**
	 * These private values match getListColumnTypes entry for entry, in the same order.
	 */
	private static final String LIST_COLUMN_TEXT = "TEXT";
	private static final String LIST_COLUMN_INTEGER = "INTEGER";
	private static final String LIST_COLUMN_LONG = "LONG";
	private static final String LIST_COLUMN_FLOAT = "FLOAT";
	private static final String LIST_COLUMN_DOUBLE = "DOUBLE";
	private static final String LIST_COLUMN_DECIMAL = "DECIMAL";
	private static final String LIST_COLUMN_DATE = "DATE";
	private static final String LIST_COLUMN_MONEY = "MONEY";

	/**
	 * Transaction values. DEFAULT_TRANSACTION_BEHAVIOUR below reuses TX_NOT_SUPPORTED.
	 */
	public static final String TX_NOT_SUPPORTED = "TX_NOT_SUPPORTED";
	public static final String TX_REQUIRES_NEW = "TX_REQUIRES_NEW";
	public static final String TX_DISABLE_FULL_TRANSACTIONS = "TX_DISABLE_FULL_TRANSACTIONS";
	/**
	 * This default is the first entry of TRANSACTION_BEHAVIOUR_VALUES.
	 */
	public static final String DEFAULT_TRANSACTION_BEHAVIOUR = TX_NOT_SUPPORTED;

	/**
	 * The lower-case and capitalised forms differ only in their first letter. KERNEL_DD further
	 * down repeats the capitalised value.
	 */
	public static final String KERNEL_DEPLOYMENT_DESCRIPTOR = "kernelDeploymentDescriptor";
	public static final String KERNEL_DEPLOYMENT_DESCRIPTOR_TYPE = "KernelDeploymentDescriptor";
	public static final String SOAP_DEPLOYMENT_DESCRIPTOR_TYPE = "SoapDeploymentDescriptor";

	/**
	 * "JdbcSource" is also GT_DATABASE_CONNECTION and is in BUILT_IN_TYPES.
	 */
	public static final String JDBC_SOURCE = "JdbcSource";
	public static final String MY_JDBC_SOURCE = "MyJdbcSource";

	/**
	 * ANSWER_LOC and QUESTION_LOC follow the name + "_loc" rule.
	 */
	public static final String ANSWER = "Answer";
	public static final String ANSWER_LOC = "Answer_loc";
	public static final String QUESTION_LOC = "Question_loc";
	public static final String RESPONSE_AREA_FORM = "ResponseAreaForm";
	public static final String INFO_AREA_FORM = "InfoAreaForm";
	public static final String MAIN_AREA_FORM = "MainAreaForm";
	/**
	 * The colour names are element names. VISIBLE_IN_HISTORY is an attribute.
	 */
	public static final String FULL_COLOUR = "FullColour";
	public static final String INFO_COLOUR = "InfoColour";
	public static final String VISIBLE_IN_HISTORY = "visibleInHistory";

	public static final String SHORT_DESCRIPTION = "shortDescription";
	public static final String QUESTION_TEXT = "questionText";
	public static final String INFO_TEXT = "infoText";

	/**
	 * The colour element carries the red, green and blue attributes named just below it.
	 */
	public static final String COLOUR_DEFINITION = "ColourDefinition";
	public static final String RED = "red";
	public static final String GREEN = "green";
	public static final String BLUE = "blue";

	/**
	 * Boolean-style column and view attribute names, in camel case.
	 */
	public static final String EDITABLE = "editable";
	public static final String INCLUDED = "included";
	public static final String SHOW_CHILDREN_ONLY = "showChildrenOnly";
	public static final String HIDE_NULLS = "hideNulls";
	public static final String START_EXPANDED = "startExpanded";
	public static final String RECURSIVE = "recursive";
	public static final String SHOW_AS_IMAGE = "showAsImage";
	public static final String FROZEN = "frozen";
	public static final String COLOUR = "colour";
	public static final String SELECTABLE = "selectable";
	public static final String FG_COLOUR = "fgColour";
	public static final String SHOW_AS_LABEL = "showAsLabel";
	public static final String SHOW_AS_CHECKBOX = "showAsCheckBox";
	public static final String RIGHT_ALIGN = "rightAlign";
	public static final String CENTRE_ALIGN = "centreAlign";
	public static final String LEFT_ALIGN = "leftAlign";
	public static final String SHOW_AS_BUTTON = "showAsButton";
	public static final String SHOW_AS_OPTION_MENU = "showAsOptionMenu";
	
	/**
	 * LIST_TYPE contains a space, so it cannot be an XML name. LISTTYPE below is the attribute
	 * spelling.
	 */
	public static final String LIST_TYPE = "List Type";
	public static final String LISTTYPE = "listType";
	public static final String DYNAMIC = "Dynamic";

	/**
	 * LIST_FIELD contains a space. LISTFIELD is the camel-case attribute form.
	 */
	public static final String LIST_FIELD = "List Field";
	public static final String ENUMERATION_LABEL = "Enumeration";
	public static final String LISTFIELD = "listField";
	public static final String LIST_VIEW = "listView";

	/**
	 * BOUNDFIELD is the lower-case attribute name, while BOUND_FIELD is the element "BoundField".
	 */
	public static final String BOUNDFIELD = "boundField";
	public static final String PLEASE_SELECT_TEXT = "pleaseSelectText";
	public static final String BIND = "Bind";
	public static final String FORM_HOLDER_BIND = "FormHolderBind";
	public static final String PROCESS = "process";
	public static final String NODE_NAME = "nodeName";
	/**
	 * Binding element and attribute names.
	 */
	public static final String COMBO_BIND = "ComboBind";
	public static final String DATA = "data";
	public static final String DATA_COMPONENT = "dataComponent";
	public static final String LIST = "list";
	public static final String ENTITY_INTERFACE_NAME = "entityInterfaceName";

	/**
	 * TREE_NODE_RENDERER_LOC follows the name + "_loc" rule.
	 */
	public static final String TREE_NODE_RENDERER = "TreeNodeRenderer";

	public static final String TREE_NODE_RENDERER_LOC = "TreeNodeRenderer_loc";

	/**
	 * The record, list and tree view definition names are the three TREE_VIEW_DEFINITIONS entries.
	 */
	public static final String FIELD_VIEW = "FieldView";
	public static final String IMAGE_RESOURCE_DESCRIPTOR_REFERENCE = "ImageResourceDescriptorReference";
	public static final String ICON_FORMAT = "IconFormat";
	public static final String RECORD_VIEW_DEFINITION_REFERENCE = "RecordViewDefinitionReference";
	public static final String RECORD_VIEW_DEFINITION = "RecordViewDefinition";
	public static final String LIST_VIEW_DEFINITION = "ListViewDefinition";
	public static final String TREE_VIEW_DEFINITION = "TreeViewDefinition";
	public static final String TREE_VIEW_DEFINITION_REFERENCE = "TreeViewDefinitionReference";

	/**
	 * Element and attribute names for node views.
	 */
	public static final String NODE_VIEW = "NodeView";
	public static final String NODE_FIELDS = "NodeFields";
	public static final String NODE_DATA_TYPES = "NodeDataTypes";
	public static final String NODE_INITIALISER = "nodeInitialiser";
	public static final String NODE_DEPOPULATOR = "nodeDepopulator";
	public static final String NODE_TYPE_URL = "nodeTypeURL";
	public static final String NODE_REPOPULATE = "repopulate";

	/**
	 * Compound component names, not in FORM_COMPONENTS.
	 */
	public static final String COMPOUND_COMPONENT = "CompoundComponent";
	public static final String COMPOUND_COMPONENT_LABEL = "CompoundComponentLabel";

	/**
	 * Camel-case attribute name for layouts.
	 */
	public static final String LAYOUT_POLICY = "layoutPolicy";

	// Object view editor
	public static final String OBJECTVIEW_WIDTH = "startWidth";
	/**
	 * The OBJECTVIEW_* values do not match their constant names: for example, OBJECTVIEW_WIDTH's
	 * value is "startWidth".
	 */
	public static final String OBJECTVIEW_HEIGHT = "startHeight";
	public static final String OBJECTVIEW_SHOULD_ADD = "shouldAddViewFieldOnChange";
	public static final String OBJECTVIEW_AUTO_SIZE = "autoSizeForm";

    /** Formatting label in object view definition */
    public static final String OBJECTVIEW_FORMAT_LABEL = "formatLabels";
    /** Ignored field elements */
    public static final String OBJECTVIEW_IGNORED_FIELD = "IgnoredField";
    /** Ignored procedure elements */
    public static final String OBJECTVIEW_IGNORED_PROCEDURE = "IgnoredProcedure";

    /** Object view definition element */
    public final static String OBJECT_VIEW_DEFINITION = "ObjectViewDefinition";
    /** Object view definition reference element */
    public final static String OBJECT_VIEW_DEFINITION_REFERENCE = "ObjectViewDefinitionReference";
    /** Object view field element */
    public final static String OBJECT_VIEW_FIELD = "ObjectViewField";
    /** Object view graphics component element */
    public final static String OBJECT_VIEW_GRAPHIC = "ObjectViewGraphicsComponent";
    
    /** Lay-out modifier */
    public final static String OBJECT_VIEW_LAY_MOD = "ObjectViewLayoutModifier";

    /** Object view graphics line element */
    public final static String OBJECT_VIEW_GRAPH_LINE = "ObjectViewGraphicsLine";
    /** Object view procedure element */
    public final static String OBJECT_VIEW_PROCEDURE = "ObjectViewProcedure";

    
 
    /** Name of a pane */
    public final static String PANE_NAME = "paneName";

    /** Portal options */
    public static final String FILL_HORIZONTALLY = "fillHorizontally";
    /** Portal options */
    public static final String FILL_VERTICALLY = "fillVertically";
    
    /** Component modified attribute */
    public final static String COMPONENT_MODIFIED = "componentModified";
    
    /** Special pane to add a component to */
    public final static String OBJECTVIEW_PANE_TO_ADD_TO = "paneToAddTo";
    
    /** Layout maxLabelWidth */
    public final static String MAX_LABEL_WIDTH = "maxLabelWidth";
    /** Layout expansion policy */
    public final static String EXPANSION_POLICY = "expansionPolicy";
    /** Expansion policy: expand inline */
    public final static String EXPAND_INLINE = "EXPAND_INLINE";
    /** Expansion policy: expand in holder */
    public final static String EXPAND_IN_HOLDER = "EXPAND_IN_HOLDER";
    
    /** Show as value attribute */
    public final static String SHOW_AS_VALUE = "showAsValue";
    
    /** Text field with no label */
    public static final String TEXT_FIELD = "TextField";
    
    /** Reference to a form object */
    public static final String FORM_COMPONENT_REFERENCE = "FormComponentReference";

    /** The use defaults attribute */
    public final static String USE_DEFAULTS = "useDefaults";
    
    /** Pane view element */
    public final static String PANE_VIEW = "PaneView";
    
    /** Pane view defaults name */
    public final static String PANE_VIEW_DEFAULT_NAME = "Defaults ";

    /** Default pane view name */
    public final static String PANE_VIEW_ROOT = "Root Pane";

    /** Pane view box title attribute */
    public final static String BOX_TITLE = "boxTitle";
    
    /** Pane view show box flag */
    public final static String SHOW_BOX = "showBox";
    
    /** Pane view horizontal component padding value */
    public final static String HORIZONTAL_PADDING = "horizontalPadding";
    
    /** Pane view vertical component padding value */
    public final static String VERTICAL_PADDING = "verticalPadding";
    
    /** Pane view row component spacing value */
    public final static String ROW_SPACING = "rowSpacing";
    
    /** Pane view column component spacing value */
    public final static String COL_SPACING = "columnsSpacing";
    
    /** Pane view box component left margin value */
    public final static String LEFT_MARGIN = "leftMargin";
    
    /** Pane view box component top  margin value */
    public final static String TOP_MARGIN = "topMargin";
    
    /** Pane view box component right  margin value */
    public final static String RIGHT_MARGIN = "rightMargin";
    
    /** Pane view box component bottom margin value */
    public final static String BOTTOM_MARGIN = "bottomMargin";
    
    /** Pane view left margin box value */
    public final static String BOX_LEFT_MARGIN = "boxLeftMargin";
    
    /** Pane view top margin box value */
    public final static String BOX_TOP_MARGIN = "boxTopMargin";
    
    /** Pane view right margin box value */
    public final static String BOX_RIGHT_MARGIN = "boxRightMargin";
        
    /** Pane view bottom margin box value */
    public final static String BOX_BOTTOM_MARGIN = "boxBottomMargin";
    
    /** GenTask Message Catalogue element */
    public final static String MESSAGE_CATALOGUE="MessageCatalogue";

    /** GenTask Message Catalogue Entry element */
    public final static String MESSAGE_CATALOGUE_ENTRY="MessageCatalogueEntry";

    /** GenTask Message Catalogue Form Item Entry element */
    public final static String MESSAGE_CATALOGUE_FORM_ITEM_ENTRY="MessageCatalogueFormItemEntry";

    /** GenTask Message Catalogue Form Entry element */
    public final static String MESSAGE_CATALOGUE_FORM_ENTRY="MessageCatalogueFormEntry";
    
    /** GenTask Message Catalogue Message element */
    public final static String MESSAGE_lowercase="message";

    /** GenTask Message Catalogue Key element */
    public final static String KEY="key";

    /** Script Text Catalogue */
    public final static String SCRIPT_TEXT_CATALOGUE = "ScriptTextCatalogue";
    
    /** Subtype definition element */
    public final static String SUBTYPE="SubtypeDefinition";

    /** Enumeration subtype definition element */
    public final static String ENUMERATION_SUBTYPE="EnumerationSubtypeDefinition";
    /** Pattern subtype definition element */
    public final static String PATTERN_SUBTYPE="PatternSubtypeDefinition";
    /** Range subtype definition element */
    public final static String RANGE_SUBTYPE="RangeSubtypeDefinition";

    /** Script Text Catalogue reference entry */
    public final static String SCRIPT_TEXT_CATALOGUE_REFERENCE = "ScriptTextCatalogueReference";

    /** Classic script */
    public final static String CLASSIC_SCRIPT = "ClassicScript";
    
    /** Group name */
    public final static String GROUP_NAME = "groupName";
    
    /** Natural size */
    public final static String NATURAL_SIZE = "naturalSize";
        
    /** X coordinate */
    public final static String XCOORD = "xCoord";
        
    /** y coordinate */
    public final static String YCOORD = "yCoord";
    
    /** Basic form object */
    public static final String FORM_OBJECT= "FormObject";
    
    /** Form Holder */
    public static final String FORM_HOLDER = "FormHolder";

    /** Tabbed Form Holder */
    public static final String TABBED_FORM_HOLDER = "TabbedFormHolder";

    /** Accordion panel Form Holder */
    public static final String ACCORDION_FORM_HOLDER = "AccordionFormHolder";

    /** Graphic Box */
    public static final String GRAPHIC_BOX = "GraphicBox";
    /** Graphic Line */
    public static final String GRAPHIC_LINE = "GraphicLine";

    /** Image */
    public static final String IMAGE = "Image";
    
    /** Represents image */
    public static final String IMAGE_BUTTON_ATTR = "imageButton";
    
    /** Text alignment in button */
    public static final String BUTTON_TEXT_ALIGNMENT = "textAlignment";
    
    /** Transparent background on button */
    public static final String TRANSPARENT_BG = "transparentBackground";
    
    /** Padding around a button */
    public final static String PADDING = "padding";
    
    /** The default icon source */
    public final static String ICON_SOURCE_DEFAULT = "iconSourceDefault";

    /** Flag to say if you want anti aliasing on rendered button text */
    public static final String TEXT_ANTI_ALIASING = "textAntiAliasing";
    
    /** Alignment of text in a button */
    public static final String VERTICAL_TEXT_ALIGNMENT = "verticalTextAlignment";
    
    /** Icon state images */
    public final static String ICON_STATE_IMAGES  = "iconStateImages";
    
    /** The icon source for disable state */
    public final static String ICON_SOURCE_DISABLED = "iconSourceDisabled";
        
    /** Icon source for rollover */
    public final static String ICON_SOURCE_ROLLOVER = "iconSourceRollover";
    
    /** Icon source for clicked state */
    public final static String ICON_SOURCE_CLICKED = "iconSourceClicked";

    /** State images */
    public final static String STATE_IMAGES = "stateImages";
    
    /** The disabled state image */
    public final static String DISABLED_IMAGE = "disabledImage";
        
    /** Rollover state */
    public final static String ROLLOVER = "rollover";
    
    /** Clicked state */
    public final static String CLICKED_IMAGE = "clickedImage";

    /** Tab image */
    public final static String TAB_IMAGE = "tabImage";
   
    /** A tab image of natural size */
    public final static String NATURAL_SIZE_TAB_IMAGE = "naturalSizeTabImage";
    
    /** The title alignment */
    public final static String TITLE_ALIGNMENT = "titleAlignment";
    
    /** Default tab image */
    public final static String TAB_IMAGE_DEFAULT = "tabImageDefault";
    
    /** Selected tab image */
    public final static String TAB_IMAGE_SELECTED = "tabImageSelected";
    
    /** Disabled tab image */
    public final static String TAB_IMAGE_DISABLED = "tabImageDisabled";

    /** Label element */
    public final static String lABEL="Label";
    /** Text label element */
    public final static String TEXT_LABEL="TextLabel";
    /** Image label element */
    public final static String IMAGE_LABEL="ImageLabel";

    /** Event component invisible element */
    public final static String EVENT_COMPONENT = "EventComponent";
    /** Command button element */
    public final static String BUTTON="Button";
    /** File upload button */
    public final static String FILE_UPLOAD_BUTTON="FileUploadButton";
    /** Timer component */
    public final static String TIMER_COMPONENT="TimerComponent";
    
    /** Check box component */
    public final static String CHECK_BOX="CheckBox";
    
    /** The text field element */
    public final static String FIELD="TextField";
    
    /** The combo component */
    public final static String COMBO="Combo";

    /** The popdown combo component */
    public  final static String POPDOWN_COMBO = "PopdownCombo";
    
    /** Spinner Combo */
    public final static String SPINNER_COMBO="SpinnerCombo";
    
    /** The option menu component */
    public final static String OPTION_MENU="OptionMenu";
    /** The radio button component */
    public final static String RADIO_BUTTON="RadioButton";
    /** The radio button group component */
    public final static String RADIO_BUTTON_GROUP="RadioButtonGroup";
    /** List box component */
    public final static String LIST_BOX="ListBox";

    /** The flag that indicates the view in multi select elements */
    public final static String SHOW_AS_GRID = "showAsGrid";

    /** Date input field component */
    public final static String DATE_INPUT_FIELD="DateInputField";
    /** Time input field component */
    public final static String TIME_INPUT_FIELD="TimeInputField";
    /** Web link component */
    public final static String WEB_LINK="WebLink";
    /** Form paragraph component */
    public final static String FORM_PARAGRAPH="FormParagraph";
    /** Tree component */
    public final static String TREE_COMPONENT="TreeComponent";
    /** Active X component */
    public final static String ACTIVEX_FORM_OBJECT="ActiveXFormObject";
    /** Menu button element */
    public final static String MENU_BUTTON="MenuButton";
    
    /** Asset holder */
    public final static String ASSET_HOLDER = "AssetHolder";
    /** Object holder */
    public final static String OBJECT_HOLDER = "ObjectHolder";

    /** Custom component */
    public final static String CUSTOM_COMPONENT = "CustomComponent";
    /** Custom component type element */
    public final static String CUSTOM_COMPONENT_TYPE = "CustomComponentType";
    /** Group Tasks Java Custom component */
    public final static String GT_CUSTOM_COMPONENT = "GTCustomComponent";
    /** Custom component type */
    public static final String CUSTOM_TYPE = "customType";

    /** Script text component */
    public final static String SCRIPT_TEXT_COMPONENT = "ScriptTextComponent";
    
    /** Regular expression */
    public final static String REGULAR_EXPRESSION = "RegularExpression";

    /** Regular expression match */
    public final static String REGULAR_EXPRESSION_MATCH = "RegularExpressionMatch";

    /** Regular expression syntax */
    public final static String REGULAR_EXPRESSION_SYNTAX = "RegularExpressionSyntax";

    /** Group Tasks Locale */
    public final static String GT_LOCALE = "GTLocale";
    /** Group Tasks Java Hook form component */
    public final static String GT_FORM_CONTROL = "EventComponent";
    /** Group Tasks Java Hook standard form holder */
    public final static String GT_FORM_HOLDER_CONTROL = "GTFormHolderControl";
    /** Group Tasks Java Hook tabbed form holder */
    public final static String GT_TABBED_FORM_HOLDER_CONTROL = "GTTabbedFormHolderControl";
    /** Group Tasks Java Hook accordion form holder */
    public final static String GT_ACCORDION_FORM_HOLDER_CONTROL = "GTAccordionFormHolderControl";
    /** Group Tasks Java Hook Tree component form component */
    public final static String GT_TREE_COMPONENT = "GTTreeComponent";
        
    /** GT Label */
    public static final String GT_LABEL = "Label";
    /** Group Tasks Java logging objects */
    public final static String GT_LOG="GTLog";
    /** Group Tasks Java hook iterator */
    public final static String GT_LIST_ITERATOR="GTListIterator";  
    /** Group Tasks Java hook sorter */
    public final static String GT_SORTER="GTSorter";
    /** Group Tasks Java object */
    public final static String GT_OBJECT="GTObject";  
    /** Group Tasks Java Process */
    public final static String GT_PROCESS="GTProcess";
    /** Group Tasks Java popup message */
    public final static String GT_POPUP_MESSAGE="GTPopupMessage";
    /** Group Tasks Java popup question */
    public final static String GT_POPUP_QUESTION="GTPopupQuestion";
    /** Group Tasks Java Stream */
    public final static String GT_STREAM="GTStream";  
    /** Group Tasks Java definition of the GroupTasks client */
    public final static String GT_CLIENT="GTClient";  
    /** Group Tasks Java definition of the GroupTasks system */
    public final static String GT_SYSTEM="GTSystem"; 
    /** Group Tasks Java Reflection */
    public final static String GT_REFLECTION="GTReflection";  
    /** Group Tasks Java Cache Manager */
    public final static String GT_CACHE_MANAGER="GTCacheManager";
    /** Group Tasks Java Cache */
    public final static String GT_CACHE="GTCache";  
     /** Group Tasks Java field */
    public final static String GT_FIELD="GTField";
    /** Group Tasks Java reference field */
    public final static String GT_REFERENCE_FIELD="GTReferenceField";
    /** GT Process Type */
    public static final String GT_PROCESS_TYPE="GTProcessType";
    /** GT Object Type */
    public static final String GT_OBJECT_TYPE="GTObjectType";
    /** GT Record Type */
    public static final String GT_RECORD_TYPE="GTRecordType";
    /** GT Procedure */
    public static final String GT_PROCEDURE_SIGNATURE="GTProcedure";
    /** GT Verb Signature */
    public static final String GT_VERB_SIGNATURE_TYPE="GTVerbSignatureType";
    /** GT Interface Definition */
    public static final String GT_INTERFACE_DEFINITION_TYPE="GTInterfaceDefinitionType";
    /** GT Entity Interface Type */
    public static final String GT_ENTITY_DEFINITION_TYPE="GTEntityInterfaceType";
    /** Group Tasks Java security */
    public final static String GT_SECURITY="GTSecurity";
    /** Group Tasks Java encryption */
    public final static String GT_ENCRYPTION="GTEncryption";
    /** Group Tasks Java indexing */
    public final static String GT_INDEXING="GTIndexing";
    /** Group Tasks Java accessibility */
    public final static String GT_ACCESSIBILITY="GTAccessibility";
         /** Group Tasks Java Agent */
    public final static String GT_AGENT="GTAgent";
    /** Group Tasks java Attribute*/
    public final static String GT_ATTRIBUTE="GTAttribute";
    /** Group Tasks java Group*/
    public final static String GT_GROUP="GTGroup";
     /** Group Tasks Timer Component*/
    public final static String GT_TIMER="TimerComponent";
    /** Group Tasks Java  Type*/
    public final static String GT_TYPE="TypeDefinition";
    /** Group Tasks Java Date format */
    public final static String GT_DATE_FORMAT = "GTDateFormat"; 
    /** Group Tasks Java Number format */
    public final static String GT_NUMBER_FORMAT ="GTNumberFormat"; 
    /** Group Tasks Java Message format */
    public final static String GT_MESSAGE_FORMAT="GTMessageFormat";    
    /** Group Tasks Java printform format */
    public final static String GT_PRINT_FORMAT="GTPrintFormat";    
    
    /** Group Tasks Java database connection */
    public final static String GT_DATABASE_CONNECTION="JdbcSource";    
    
    /** Group Tasks Java decimal  */
    public final static String GT_DECIMAL="DecimalField";
    
    /** Group Tasks Java Broker */
    public final static String GT_BROKER="GTBroker";
    
    /** Group Tasks Java BrokerCommand */
    public final static String GT_BROKER_COMMAND="GTBrokerCommand";
    
    /** Group Task Java Broker Attribute */
    public final static String GT_BROKER_ATTRIBUTE="GTBrokerAttribute";
    
    /** Group Task Java Rule Book */
    public final static String GT_RULEBOOK="GTRuleBook";
    
    /** Group Task Java Rule */
    public final static String GT_RULE="GTRule";
    
    /** database settings */
    public final static String DATABASE_CONNECTION = "DatabaseConnection";
    /** Database connection refrence */
    public final static String DATABASE_CONNECTION_REFRENCE = "DatabaseConnectionRefrence";
    /** database result set */
    public final static String RESULT_SET = "ResultSet";
    /** database result set */
    public final static String GT_RESULT_SET = "GTResultSet";
    /** database multi result set */
    public final static String GT_MULTI_RESULT_SET = "GTMultiResultSet";
    /** database stored procedure */
    public final static String STORED_PROCEDURE = "StoredProcedure";
    /** database stored procedure parameter */
    public final static String STORED_PROCEDURE_PARAMETER = "StoredProcedureParameter";
    /** SQL type */
    public final static String SQL_TYPE = "SQLType";
    /** Supported SQL type */
    public final static String SUPPORTED_TYPE = "supportedType";
    /** GT blob */
    public final static String GT_BLOB = "GTBlob";
    /** Stored procedure object */
    public final static String STORED_PROCEDURE_OBJECT = "StoredProcedureObject";

    
    
    /** Group Task Java Base64 encoder-decoder */ 
    public static final String GT_BASE64 = "GTBase64";
    
    /** Group Task Java Message Digest */ 
    public static final String GT_MESSAGE_DIGEST = "GTMessageDigest"; 

    /** Group Task Java Secure Random */ 
    public static final String GT_SECURE_RANDOM = "GTSecureRandom";
    
    /** Group Task Java Repository */ 
    public static final String GT_REPOSITORY = "GTRepository";

    /** Boolean holder */ 
    public static final String GT_BOOLEAN_HOLDER = "GTBooleanHolder";
    /** Float holder */ 
    public static final String GT_FLOAT_HOLDER = "GTFloatHolder";   
    /** Date holder */ 
    public static final String GT_DATE_HOLDER = "GTDateHolder"; 
    /** Integer holder */ 
    public static final String GT_INTEGER_HOLDER = "GTIntegerHolder"; 
    /** Decimal holder */ 
    public static final String GT_DECIMAL_HOLDER = "GTDecimalHolder"; 
    /** String holder */ 
    public static final String GT_STRING_HOLDER = "GTStringHolder"; 
    
    /** Group Task Outbound Email */
    public final static String GTW_EMAIL = "GTWEmail";
    
    /** Group task outbound SMS */
    public final static String GTW_SMS = "GTWSms";

    /** Group task outbound Social */
    public final static String GTW_SOCIAL = "GTWSocial";

    /** Group task social attribute */
    public final static String GTW_SOCIAL_ATTRIBUTE = "GTWSocialAttribute";

    /** Social Attribute List */
    public static final String GTW_SOCIAL_ATTRIBUTE_LIST = "GTWSocialAttributeList";

    /** Group Task Email Header */
    public final static String GTW_EMAIL_HEADER = "GTWEmailHeader";
    
    /** Group Task Attachment */
    public final static String GTW_ATTACHMENT = "GTWAttachment";
    
    /** Group Task Email Inbox Item */
    public final static String GTW_EMAIL_INBOX_ITEM = "GTWEmailInboxItem";

    /** Group Task Email Header List */
    public final static String GTW_EMAIL_HEADER_LIST = "GTWEmailHeaderList";
    
    /** Group Task Attachment List */
    public final static String GTW_ATTACHMENT_LIST = "GTWAttachmentList";
   
    /** Group Task workflow message */
    public static final String GT_WORKFLOW_MESSAGE = "GTWorkflowMessage";
    
    /** Group Task workflow */
    public static final String GT_WORKFLOW = "GTWorkflow";
    
    /** Group Task workflow activity */
    public static final String GT_WORKFLOW_ACTIVITY= "GTWorkflowActivity";
    
    /** Group Task client */
    public static final String GTW_CLIENT= "GTWClient";
    
    /** Group Task extension to hold generic group task workflow client input data dialogue */
    public static final String GT_INPUT_DIALOGUE_EXTENSION= "GTInputDialogueExtension";
    
    /** Group Task extension to hold generic group task workflow client output data dialogue  */
    public static final String GT_OUTPUT_DIALOGUE_EXTENSION= "GTOutputDialogueExtension";
    
    /** Group Task extension to hold generic group task workflow client action data dialogue  */
    public static final String GT_ACTION_DIALOGUE_EXTENSION= "GTActionDialogueExtension";
    
    /** Group Task extension to hold generic group task workflow client form data dialogue  */
    public static final String GT_FORM_DIALOGUE_EXTENSION= "GTFormDialogueExtension";
    
    /** Group Task extension to hold text label to be displayed in a group task workflow client */
    public static final String GT_TEXT_LABEL_CONTROL= "GTTextLabelControl";
    
    /** Group Task extension to hold text label dialogue to be displayed in a group task workflow client */
    public static final String GT_TEXT_LABEL_DIALOGUE_EXTENSION= "GTTextLabelDialogueExtension";
    
    /** Group Task extension to hold text field to be displayed in a group task workflow client */
    public static final String GT_TEXT_FIELD_CONTROL= "GTTextFieldControl";
    
    /** Group Task extension to hold text field dialogue to be displayed in a group task workflow client */
    public static final String GT_TEXT_FIELD_DIALOGUE_EXTENSION= "GTTextFieldDialogueExtension";
    
    /** Group Task extension to hold combo to be displayed in a group task workflow client */
    public static final String GT_COMBO_CONTROL= "GTComboControl";
    
    /** Group Task extension to hold web link to be displayed in a group task workflow client */
    public static final String GT_WEB_LINK_CONTROL= "GTWebLinkControl";
    
    /** Group Task extension to hold paragraph to be displayed in a group task workflow client */
    public static final String GT_FORM_PARAGRAPH_CONTROL= "GTFormParagraphControl";

    /** Group Task extension to hold button extension to be displayed in a group task workflow client */
    public static final String GT_BUTTON_CONTROL= "GTButtonControl";
    
    /** Group Task extension to hold list to be displayed in a group task workflow client */
    public static final String GT_LIST_CONTROL= "GTListControl";
   
    /** Group Task telephony message extension to hold the call transfer target */
    public static final String GT_CALL_TRANSFER_PROPERTIES = "GTCallTransferProperties";
    
    /** Group Task telephony message extension to hold the recording settings for a call */
    public static final String GT_RECORDING_PROPERTIES = "GTRecordingProperties";
    
    /** Group Task telephony message extension to hold telephony prompt data  */
    public static final String GT_ALL_PROMPTS = "GTAllPrompts";
    
    /** Group Task telephony message extension to hold platform properties */
    public static final String GT_PLATFORM_PROPERTIES = "GTPlatformProperties";
    
    /** Tree model */
    public final static String TREE_NODE = "TreeNode";
    
    /** Used for getting an object holder from the runtime mapping */
    public final static String GT_OBJECT_HOLDER = "GTObjectHolder";    
    
    /** IEntity model implementation */
    public final static String IENTITY = "IEntity";
    
    /** IEntityList model implementation */
    public final static String IENTITY_LIST = "IEntityList";

    /** IEntityDefinition model implementation */
    public final static String IENTITY_DEFINITION = "IEntityDefinition";
    
    /** IEntityDefinitionList model implementation */
    public final static String IENTITY_DEFINITION_LIST = "IEntityDefinitionList";

    /** IContext model implementation */
    public final static String ICONTEXT = "IContext";
    
    /** IVerb model implementation */
    public final static String IVERB = "IVerb";
    
    /** IVerbList model implementation */
    public final static String IVERB_LIST = "IVerbList";

    /** IAssociation model implementation */
    public final static String IASSOCIATION = "IAssociation";
    
    /** IAssociationList model implementation */
    public final static String IASSOCIATION_LIST = "IAssociationList";
    
    /** IPersistableObject */
    public final static String IPERSISTABLE_OBJECT = "IPersistableObject";
    
    /** Entity field */
    public final static String ENTITY_FIELD = "entity";

    /** Entity definition field */
    public final static String ENTITY_DEFINITION_FIELD = "entityDefinition";
    
    /** Context field */
    public final static String CONTEXT_FIELD = "context";
    
    /** Outcome */
    public final static String OUTCOME_FIELD = "outcome";
    
    /** Form holder */
    public static final String FORMHOLDER_FIELD = "formHolder";
    
    /** Action event */
    public final static String ACTION_EVENT = "Action";
    
    /** Cell select event */
    public final static String CELL_SELECT_EVENT = "CellSelect";
    
    /** Form resize event */
    public final static String FORM_RESIZE_EVENT = "FormResize";
    
    /** Form state event */
    public final static String FORM_STATE_EVENT = "FormState";
    
    /** Gain focus event */
    public final static String GAIN_FOCUS_EVENT = "GainFocus";
    
    /** Lose focus event */
    public final static String LOSE_FOCUS_EVENT = "LoseFocus";

    /** Key event */
    public final static String KEY_EVENT = "Key";

    /** View list item select */
    public final static String LIST_SELECT_EVENT = "ListSelect";
    
    /** Timer event */
    public final static String TIMER_EVENT = "Timer";
    
    /** Value changed event */
    public final static String VALUE_CHANGED_EVENT = "ValueChanged";
    
    /** Tab select change */
    public final static String TAB_SELECT_EVENT = "TabSelect";
    
    /** Date changed event */
    public final static String DATE_CHANGED_EVENT = "DateChanged";
    
    /** Menu Selected Event */
    public final static String MENU_SELECTED_EVENT = "MenuSelect";
    
    /** URL selected event */
    public final static String URL_SELECT_EVENT = "URLSelect";
    
    /** Tree select event */
    public final static String TREE_SELECT_EVENT = "TreeSelect";
    
    /** Defining a no match input */
    public static final String DLG_NO_MATCH = "DialogueNoMatch";
    
    /** Defining a no input dialogue event */
    public static final String DLG_NO_INPUT = "DialogueNoInput";
    
    /** LibraryProcedure element */
    public static final String LIBRARY_PROCEDURE="LibraryProcedure";
    
    /** Keyword if a representation */
    public final static String REPRESENTATION = "Representation";
    /** Keyword if a design representation possibly without a binding */
    public final static String DESIGN_REPRESENTATION = "DesignRepresentation";
    /** Keyword if a platform representation with a binding */
    public final static String PLATFORM_REPRESENTATION = "PlatformRepresentation";
    /** Design representation as init attribute */
    public final static String DESIGN_REPRESENTATION_AS_INIT = "designRepresentationAsInit";

    /** Keyword if a parameters element */
    public final static String PARAMETERS = "parameters";
    
    /** Keyword if a markup element */
    public final static String MARKUP = "markup";

    /** Keyword if a data setup set element */
    public final static String DATA_SETUP_SET = "DataSetupSet";
    
    /** Data setup set description */
    public final static String DATA_INPUT_SET_DESCRIPTION = "description";
    
    /** Data setup set template */
    public final static String DATA_SETUP_SET_TEMPLATE = "template";

    /** Keyword if a data setup element */
    public final static String DATA_SETUP = "DataSetup";
    
    /** Keyword if a data setup use parameter element */
    public final static String DATA_SETUP_PARAMETER = "DataSetupParameter";
    
    /** Data setup use description */
    public final static String DATA_SETUP_DESCRIPTION = "description";
    
    /** Data setup use name */
    public final static String DATA_SETUP_NAME = "name";

    
    /** Tool settings element */
    public final static String TOOL_SETTINGS = "ToolSettings";
    
    /** Tool setting element */
    public final static String TOOL_SETTING = "ToolSetting";
    
    /** Browser settings */
    public final static String BROWSER_SETTING = "BrowserSetting";
          
    /** Form component setting */
    public final static String FORM_COMPONENT_SETTING = "FormComponentSetting";
    
    /** Styles element */
    public final static String STYLES = "Styles";
    
    /** Style element */
    public final static String STYLE = "Style";
    
    /** Value attribute */
    public final static String VALUE = "value";
    
    /** Deprecated attribute */
    public final static String DEPRECATED = "deprecated";
    
    /** Inheriting from */
    public final static String INHERITING_FROM = "inheritingFrom";
    
    /** The supported platform */
    public final static String SUPPORTED_PLATFORM = "supported_platform";

    /** The supported item */
    public final static String SUPPORTED_ITEM = "supported_item";
    
    /** Windows client */
    public final static String WINDOWS_CLIENT = "GT_WINDOWS";

    /** Web client */
    public final static String WEB_CLIENT = "GT_WEB";
    
    /** Toolbox client */
    public final static String TOOLBOX_CLIENT = "GT_TOOLBOX";

    /** Epoc client */
    public final static String EPOC_CLINET = "GT_XJS";

    /** Java client */
    public final static String JAVA_CLIENT = "GT_XJ";

    /** GTX Client */
    public final static String GTX_CLIENT = "GT_X";
    
    /** TV client */
    public final static String TV_CLIENT = "GT_TV";
    
    /** A Microsoft platform */
    public final static String WEB_MICROSOFT_PLATFORM = "Microsoft";

    /** A Gecko based platform */
    public final static String WEB_GECKO_PLATFORM = "Gecko";
    
    /** A Opera platform */
    public final static String WEB_OPERA_PLATFORM = "Opera";
 
    /** A Internet Explorer 5.5 Platform */
    public final static String WEB_IE_5_5_PLATFORM = "IE_5_5";
 
    /** Form size */
    public final static String FORM_SIZE = "form_size";
    
    /** Integer size */
    public final static String INTEGER_SIZE = "integer_size";
    
    /** Decimal size */
    public final static String DECIMAL_SIZE = "decimal_size";
    
    /** Member List */
    public final static String MEMBER_LIST = "MemberList";
    
    /** Member */
    public final static String MEMBER = "Member";

    /** Item */
    public final static String ITEM = "item";

    /** Size */
    public final static String SIZE = "size";
    
    /** Descriptor */
    public final static String DESCRIPTOR = "descriptor";
    
    /** hidden */
    public final static String HIDDEN = "hidden";
    
    /** Binary URL */
    public final static String BINARY_URL = "BinaryURL";
    
    /** Binary holder */
    public final static String BINARY_HOLDER = "BinaryHolder";
    
    /* System Icons */
    /** A character prefix to designate a system icon in an icons name reference */
    public static final String SYSTEM_ICON = "systemicon:";
    
    /** Filename of the system icons */
    public static final String SYSTEM_ICON_FILE_NAME = "SystemIcon";
    
    /** Binary Name */
    public final static String BINARY_NAME = "binaryName";

    /** Interactive process */
    public static final String INTERACTIVE_PROCESS = "InteractiveProcess";
    /** Product definition */
    public static final String PRODUCT_DEFINITION = "ProductDefinition";
    /** Message */
    public static final String MESSAGE = "Message";
    /** Kernel Configuration */
    public static final String KERNEL_CONFIG = "KernelConfig";
    /** JDBC Configuration */
    public static final String JDBC_CONFIG = "JdbcConfig";
    /** Repository Configuration */
    public static final String REPOSITORY_CONFIG = "RepositoryConfig";
    /** Workflow Kernel config */
    public static final String WORKFLOW_KERNEL_DESCRIPTOR = "WorkflowDescriptor";
    /** Log location attribute */
    public final static String LOG_LOCATION="logDirectory";
    /** Log level attribute */
    public final static String LOG_LEVEL="logLevel";
    /** Client port attribute */
    public final static String CLIENT_PORT="clientPort";
    /** Message lifetime */
    public static final String MESSAGE_LIFETIME="messageLifetime";
    /** Username */
    public final static String USERNAME="username";
    /** Password */
    public final static String PASSWORD="password";
    /** Number of Threads */
    public final static String NUM_THREADS="numThreads";
    /** Driver */
    public final static String DRIVER="driver";
    /** Refresh rate */
    public static final String REFRESH_RATE="refreshRate";
    /** Concurrency */
    public static final String CONCURRENCY="concurrency";
    /** Mutex logging */
    public static final String MUTEX_LOGGING="mutexLogging";
    /** Max Activities */
    public static final String MAX_ACTIVITIES="maxActivities";
    /** Kernel port */
    public static final String KERNEL_PORT="kernelPort";
    /** Kernel host */
    public static final String KERNEL_HOST="kernelHost";
    /** Connect retry */
    public static final String CONNECT_RETRY="connectRetry";
    /** Low water mark  */
    public static final String LOW_WATERMARK="lowWatermark";
    /** High water mark  */
    public static final String HIGH_WATERMARK="highWatermark";
    /** JMS Configuration */
    public static final String JMS_CONFIG = "JmsConfig";


    /** ID */
    public static final String ID = "id";
    /** Synchronisation */
    public static final String SYNCHRONISATION = "synchronisation";
    /** Sector */
    public static final String SECTOR="sector";
    /** Violates synchronisation */
    public static final String VIOLATES_SYNC = "violates_sync";
     /** Dispatcher configuration */
    public static final String DISPATCHER_CONFIG = "DispatcherConfig";
    

    /**
     * XML element and attribute name constants.
     */

  public static final String DISPATCHER_ID = "dispatcherID";

  // Dispatcher
  public static final String FLOW_CONTROL = "FlowControl";
  /**
   * Dispatcher starter names. STARTER is an element, and the three below it are attributes.
   */
  public static final String STARTER = "Starter";
  public static final String HOST_NAME = "hostName";
  public static final String PORT_NUM  = "portNum";
  public static final String KERNEL_ID = "kernelID";

  // Flow Control Starter
  public static final String REGISTER_AS = "registerAs";


  // for dispatcher starter
  public static final String JDBC_USER_CONFIG = "JdbcUserConfig";
  /**
   * Element name for the workflow address used by the dispatcher starter.
   */
  public static final String WORKFLOW_URL = "WorkflowURL";

  // Resource Manager Core
  public static final String IN_SPACE = "inSpace";
  /**
   * IN_SPACE and OUT_SPACE are attributes. GT_BROKER_CONFIG's value starts "Gt" rather than "GT".
   */
  public static final String OUT_SPACE = "outSpace";
  public static final String GT_BROKER_CONFIG = "GtBrokerConfig";

  // To be used by multiple Server Components
  public static final String SYSTEM = "system";
  /**
   * Naming attributes shared by several server components.
   */
  public static final String CONTEXT_FACTORY = "contextFactory";
  public static final String PROVIDER_URL = "providerUrl";

  // for Broker starter
  public static final String IP_MASK = "ipMask";
  public static final String USER_FILE = "userFile";

  /**
   * BROKER_TIMEOUT's value is just "timeout", so it cannot be told apart from any other attribute
   * named "timeout".
   */
  public static final String BROKER_HOST = "brokerHost";
  public static final String BROKER_PORT = "brokerPort";
  public static final String BROKER_TIMEOUT = "timeout";

  // for User Profile Provider
  public static final String SOURCE_TYPE = "sourceType";

  // for Jdbc databases
  public static final String CASE_SENSE = "caseSense";
  /**
   * JDBC attribute names in camel case.
   */
  public static final String SCHEMA = "schema";
  public static final String LOGICAL_DATABASE_CONNECTION = "logicalDatabaseConnection";
  public static final String AUTO_COMMIT_DEFAULT = "autoCommitDefault";

  // This is the location of some file or/and resource
  public static final String LOCATION = "location";

  // for User Profile Provider
  public static final String SECURITY_PROVIDER = "SecurityProvider";
  public static final String WORKFLOW_SECUTIRY_PROVIDER = "WFSecurityProvider";
  /**
   * The lower-case value "classname" differs from CLASS_NAME ("className") further down.
   */
  public static final String SECURITY_PROVIDER_CLASS_NAME = "classname";
  public static final String SECURITY_PROVIDER_ARGUMENT = "SecurityProviderArgument";
  // subelements of application deployment descriptors

  public static final String RESOURCES_PACKAGE = "Resources";
  /**
   * RESOURCES_PACKAGE, GT_PACKAGE and TOOL_RESOURCES_PACKAGE match the literals of
   * getDefaultPackages, and getBannedPackages repeats the last two.
   */
  public static final String GT_PACKAGE = "GT";
  public static final String TOOL_RESOURCES_PACKAGE = "ToolResources";
  public static final String PLATFORMS_TABLE = "PlatformsTable";
  public static final String BASIC_FAMILY = "basicFamily";
  public static final String USES_REPRESENTATIONS = "usesRepresentations";
  public static final String IDENTIFIER_COMMENTS = "appComment";
  public static final String IDENTIFIER_PRODUCT = "appProduct";
  public static final String IDENTIFICATION_POLICY = "identificationPolicy";
  public static final String CONTAINS = "contains";
  /**
   * Element names for the release manager tool. ROOT_DIR and RELEASES_ONLY are attributes.
   */
  public static final String RELEASE_MANAGER_TOOL = "ReleaseManagerTool";
  public static final String RELEASE_MANAGER_TOOL_SETTINGS = "ReleaseManagerToolSettings";
  public static final String ROOT_DIR = "rootDirectory";
  public static final String RELEASES_ONLY = "showReleasesOnly";

  //Use Case Tool
  public static final String USE_CASE_TOOL = "UseCaseTool";
  public static final String USE_CASE_TOOL_SETTINGS = "UseCaseToolSettings";

  //Use Case Elements
  public static final String USE_CASE = "UseCase";
  /**
   * UseCase, RequirementsTable and SimulationScenario are type definitions. UseCase is also a
   * process definition and an activity-node reference.
   */
  public static final String PRECONDITION = "Precondition";
  public static final String POSTCONDITION = "Postcondition";
  public static final String REQUIREMENTS_TABLE = "RequirementsTable";
  public static final String COMMON_REQUIREMENT = "CommonRequirement";
  public static final String COMMON_REQUIREMENT_REFERENCE = "CommonRequirementReference";
  public static final String USE_CASE_ACTIVITY_REF = "UseCaseActivityRef";
  public static final String SWIMLANE = "Swimlane";

  //Settings
  public static final String SRS_GENERATOR_SETTINGS = "SRSGeneratorSettings";
  public static final String SRS_TAG = "SRSTag";
  /**
   * READ_ONLY has the value "ReadOnly", which differs from READ_ONLY_FIELDS ("ReadOnlyFields").
   */
  public static final String READ_ONLY = "ReadOnly";
  public static final String USE_CASE_NAVIGATION_NODE = "UseCaseNavigationNode";
  public static final String USE_CASE_REFERENCE = "UseCaseReference";
  public static final String ACTIVITY_DIAGRAM_SETTINGS = "ActivityDiagramSettings";
  public static final String ACTIVITY_DIAGRAM_TYPE = "ActivityDiagramType";
  public static final String SIMULATION_SCENARIO = "SimulationScenario";
  public static final String BRANCH_PREDICTION = "BranchPrediction";

  //Object Modeller
  public static final String OBJECT_MODELLING_TOOL = "ObjectModellingTool";
  /**
   * "ObjectDiagram" is listed in both getTypeDefinitions and getObjectDefinitions.
   */
  public static final String OBJECT_DIAGRAM = "ObjectDiagram";



  /*******************************************************************************************************************
   *
   * This section contains the user settings elements names
   *
   ******************************************************************************************************************/

  //Global Settings

  public static final String SHOW_USERSPACE_BROWSER = "showUserspaceBrowser";
  /**
   * Global user-setting attribute names, all in camel case.
   */
  public static final String SHOW_TOOLBAR = "showToolBar";
  public static final String SHOW_STATUS_BAR = "showStatusBar";
  public static final String SHOW_TIPS = "showTips";
  public static final String SHOW_NAVIGATOR = "showNavigator";
  public static final String SHOW_HIERARCHY = "showHierarchy";
  public static final String SHOW_OUTLINE = "showOutline";
  public static final String SAVE_OPEN_DOCUMENT_STATE = "saveOpenDocumentState";
  public static final String TOOL_WIDTH = "toolWidth";
  public static final String TOOL_HEIGHT = "toolHeight";

  //Graph Settings

  public static final String GRID_SETTINGS = "GridSettings";
  /**
   * Graph grid attribute names. GRID_SETTINGS is the element that holds them.
   */
  public static final String ZOOM_LEVEL = "zoomLevel";
  public static final String GRAPH_DIVIDER_LOCATION = "graphDividerLocation";
  public static final String GRID_SIZE   = "gridSize";
  public static final String ENABLE_GRID = "enableGrid";
  public static final String SHOW_GRID   = "showGrid";
  public static final String SHOW_GRID_AS_LINES  = "showGridAsLines";


  /**
   * The attribute whose allowed values are USER_ROLES_VALUES.
   */
  public static final String USER_ROLE = "userRole";

  // Document URL
  public static final String DOCUMENT_URL = "DocumentURL";

  //Project
  public static final String PROJECT = "Project";
  public static final String PACKAGE_URL = "PackageURL";

  //To Do List
  public static final String TO_DO_LIST_SETTINGS = "ToDoListSettings";
  /**
   * The value "enableToDoList" does not match the constant name SHOW_TO_DO_LIST.
   */
  public static final String SHOW_TO_DO_LIST     = "enableToDoList";
  public static final String AUTO_REFRESH_TO_DO_LIST     = "autoRefresh";

  public static final String GLOBAL              = "global";

    /**
     * GRAPH_SETTINGS is the generic graph settings element, next to the process, workflow and
     * campaign specific ones.
     */
    public static final String GRAPH_SETTINGS = "GraphSettings";

  public static final String PROCESS_GRAPH_SETTINGS = "ProcessGraphSettings";
  public static final String PROCESS_TOOL = "ProcessTool";
  public static final String PROCESS_VIEW_SETTINGS = "ProcessViewSettings";
  public static final String PROCESS_COMPONENT_SETTINGS = "ProcessComponentSettings";
  public static final String CHILD_PROCESS_REFERENCE = "ChildProcessReference";
  /**
   * Boolean-style view attributes in camel case.
   */
  public static final String SHOW_ENTRY_EXIT_PROCEDURES  = "showEntryExitProcedures";
  public static final String SHOW_EVENT_PROCEDURES  = "showEventProcedures";
  public static final String SHOW_CONSTRUCTOR = "showConstructor";
  public static final String SHOW_PROCEDURES  = "showProcedures";
  public static final String SHOW_FIELDS  = "showFields";

  /**
   * These two are the values of USER_ROLES_VALUES. "Business Modeler" contains a space.
   */
  public static final String DEVELOPER = "Developer";
  public static final String BUSINESS_MODELER = "Business Modeler";

  //Workflow
  public static final String WORKFLOW_VIEW_SETTINGS = "WorkflowViewSettings";
  public static final String WORKFLOW_TOOL = "WorkflowTool";
  public static final String WORKFLOW_GRAPH_SETTINGS = "WorkflowGraphSettings";

  //Campaign Builder
  public static final String CAMPAIGN_VIEW_SETTINGS = "CampaignViewSettings";
  /**
   * CAMPAIGN_BUILDER_TOOL's value "ProcessModeller" does not match its name, and "customer_object"
   * uses an underscore.
   */
  public static final String CAMPAIGN_BUILDER_TOOL = "ProcessModeller";
  public static final String CAMPAIGN_GRAPH_SETTINGS = "CampaignGraphSettings";
  public static final String CUSTOMER = "Customer";
  public static final String ROOT_DIRECTORY = "RootDirectory";
  public static final String CAMPAIGN_DIRECTORY = "CampaignDirectory";
  public static final String CUSTOMER_OBJECT = "customer_object";

  // platform specific tags;
  public static final String WEB_SITE_MANAGER = "WebSiteManager";
  public static final String WORK_LIST_ITEM = "WorkListItem";
  public static final String LONG_DESCRIPTION = "longDescription";
  public static final String APPROVAL_COMMENT = "approvalComment";
  public static final String MESSAGEASUU = "messageAsUU";
  public static final String SUBMITTER = "submitter";
  public static final String WEB_SITE = "WebSite";
  /**
   * The value is "deploymentbaseUrl", with a lower-case "b", and lookups are case-sensitive.
   */
  public static final String DEPLOYMENT_BASE_URL    = "deploymentbaseUrl"; ;
  public static final String WEB_CLIENT_CONTEXT = "webClientContext";
  public static final String STATIC_CONTENT_BASE = "staticContentBase";
  public static final String DEPLOY_TO = "deployTo";
  public static final String ROOT_NODE_URL = "rootNodeURL";

  /**
   * SITE_PLATFORM repeats PLATFORM_ATTR's value "platform".
   */
  public static final String SITE_PLATFORM = "platform";

  // content / platform capabilities tags;
  public static final String CONTENT_TYPE = "contentType";

  // for description
  public static final String DESCRIPTOR_URL = "DescriptorURL";
  /**
   * CONTAINS_STR is distinct from CONTAINS ("contains").
   */
  public static final String JAR_URL = "JarURL";
  public static final String CONTAINS_STR = "containsStr";

  // types;
  public static final String ANY_TYPE = "any";
  /**
   * "any" is also a SEQUENCE_TYPES entry. "XSany" follows the XS prefix used by XSelement and
   * XScomplexType.
   */
  public static final String XS_ANY = "XSany";
  public static final String ALLOWS_VALIDATION = "allowsValidation";
  public static final String ALLOWS_CLIENT_RULES = "allowsClientRules";
  public static final String CSS_CAPABLE = "cssCapable";
  public static final String AJAX_CAPABLE = "ajaxCapable";

  // for normalization
  public static final String HTTP_CONTENT_TYPE = "httpContentType";
  public static final String MATCH_RE = "matchRE";
  public static final String NOT_MATCH_RE = "notMatchRE";

  /**
   * Both values are added to SEARCHABLE_TYPES by getSearchableTypes.
   */
  public static final String UNKNOWN_TYPE = "Unknown";
  public static final String CORRUPTED_TYPE = "Corrupted";

  /**
   * COMPONENT and JAVA_COMPONENT are in COMPONENTS, and LAUNCH and JAVA_LAUNCH make up
   * LAUNCH_TYPES.
   */
  public static final String ENVIRONMENT = "Environment";
  public static final String SERVER = "Server";
  public static final String COMPONENT = "Component";
  public static final String JAVA_COMPONENT = "JavaComponent";
  public static final String LAUNCH = "Launch";
  public static final String JAVA_LAUNCH = "JavaLaunch";
  public static final String CONFIGURATION = "Configuration";
  public static final String ENV_VAR = "EnvVar";
  public static final String ARG = "Arg";
  public static final String EXEC = "exec";
  public static final String ENV_VAR_REFERENCE = "EnvVarReference";
  public static final String CLASSPATH = "classpath";
  public static final String VM_OPTIONS = "vmOptions";
  public static final String MAIN_CLASS = "mainClass";

  /**
   * Reference element names for the environment model.
   */
  public static final String LAUNCH_REFERENCE = "LaunchReference";
  public static final String SERVER_REFERENCE = "ServerReference";
  public static final String COMPONENT_REFERENCE = "ComponentReference";
  public static final String CONFIGURATION_REFERENCE = "ConfigurationReference";

  public static final String IP_ADDRESS = "ipAddress";

  public static final String SYSTEM_PROPERTY = "SystemProperty";

  /**
   * RMI attribute names in camel case.
   */
  public static final String RMI_SERVER = "rmiServer";
  public static final String RMI_PORT = "rmiPort";

  public static final String NETWORK_VAR = "NetworkVar";

  // components
  public static final String KDD = "KDD";
  /**
   * KDD and WKD make up CONFIGS. The three component names are in COMPONENTS.
   */
  public static final String WKD = "WKD";
  public static final String THIRD_PARTY_COMP = "ThirdPartyComponent";
  public static final String BROKER_COMP = "BrokerComponent";
  public static final String SO_COMP = "SOComponent";

  // launches
  public static final String PROCESS_KERNEL = "ProcessKernel";
  /**
   * These three make up JAVA_COMPONENTS and are also copied into COMPONENTS.
   */
  public static final String WORKFLOW_KERNEL = "WorkflowKernel";
  public static final String THIRD_PARTY_JAVA = "ThirdPartyJava";


  /**
   * STRING_VALUE is an element, and LITERAL_VALUE an attribute.
   */
  public static final String STRING_VALUE = "StringValue";
  public static final String LITERAL_VALUE = "literalValue";

  public static final String NETWORK_VAR_REFERENCE = "NetworkVarReference";

  /**
   * KERNEL_DD repeats KERNEL_DEPLOYMENT_DESCRIPTOR_TYPE and is listed in PACKAGE_ENTRIES.
   */
  public static final String KERNEL_DD = "KernelDeploymentDescriptor";
  public static final String APPLICATION_SERVER_REFERENCE = "ApplicationServerReference";

  // for BeanProcedureParameter
  public static final String EJB_HOME_LOOKUP_NAME = "eJBHomeLookupName";
  /**
   * These values begin with a lower-case "e" followed by "JB", and must be matched exactly.
   */
  public static final String EJB_HOME_CLASS_NAME = "eJBHomeClassName";
  public static final String EJB_OBJECT_CLASS_NAME = "eJBObjectClassName";

  /**
   * "BeanField" is in FIELD_DEFINITIONS. The mapping and property names are not in any collection.
   */
  public static final String BEAN_PROCEDURE_PARAM  = "BeanProcedureParameter";
  public static final String PROCEDURE_MAPPING  = "ProcedureMapping";
  public static final String FIELD_MAPPING  = "FieldMapping";
  public static final String BEAN_FIELD  = "BeanField";
  public static final String PROPERTY  = "Property";

  // descriptors
  public static final String APPLICATION_SERVERS_DESCRIPTOR = "ApplicationServersDescriptor";
  /**
   * Descriptor names. APPLICATION_SERVERS_DESCRIPTOR is a type-tool type.
   */
  public static final String APPLICATION_SERVER = "ApplicationServer";
  public static final String EJB_DEPLOYMENT  = "EJBDeployment";
  public static final String EJB_ADDRESS  = "eJBAddress";
  public static final String PRETTY_NAME  = "prettyName";

  // server side dev env specific tags;

  // definitions
  public static final String COOKIE_DEFINITION  = "CookieDefinition";
  /**
   * Apart from DataZoneDefinition, each page or decoration definition here appears in both
   * TYPE_DEFINITIONS and TYPE_TOOL_TYPES.
   */
  public static final String META_DEFINITION  = "MetaDefinition";
  public static final String WEB_PLATFORM_CONFIGURATION_DEFINITION  = "WebPlatformConfigurationDefinition";
  public static final String DATA_ZONE_DEFINITION = "DataZoneDefinition";
  public static final String END_PAGE_DEFINITION = "EndPageDefinition";
  public static final String ERROR_PAGE_DEFINITION = "ErrorPageDefinition";
  public static final String STALE_DATA_PAGE_DEFINITION = "StaleDataPageDefinition";
  public static final String MULTI_CLIENT_END_PAGE_DEFINITION = "MultiClientEndPageDefinition";
  public static final String MULTI_CLIENT_CONNECT_FAILED_PAGE_DEFINITION = "MultiClientConnectFailedPageDefinition";
  public static final String TOP_BOTTOM_DECORATION = "TopBottomDecoration";
  public static final String LEFT_TOP_DECORATION = "LeftTopDecoration";

  /**
   * The reference element names below pair with the definition names above by adding "Reference".
   */
  public static final String WEB_SERVER = "WebServer";
  public static final String LAYOUT_MANAGER_MAPPING = "LayoutManagerMapping";
  public static final String LAYOUT_MANAGER_OBJECT_REFERENCE = "LayoutManagerObjectReference";
  public static final String COOKIE_DEFINITION_REFERENCE = "CookieDefinitionReference";
  public static final String META_DEFINITION_REFERENCE = "MetaDefinitionReference";

  public static final String END_PAGE_DEFINITION_REFERENCE = "EndPageDefinitionReference";
  public static final String ERROR_PAGE_DEFINITION_REFERENCE = "ErrorPageDefinitionReference";
  public static final String STALE_DATA_PAGE_DEFINITION_REFERENCE = "StaleDataPageDefinitionReference";
  public static final String MULTI_CLIENT_END_PAGE_DEFINITION_REFERENCE = "MultiClientEndPageDefinitionReference";
  public static final String MULTI_CLIENT_CONNECT_FAILED_PAGE_DEFINITION_REFERENCE = "MultiClientConnectFailedPageDefinitionReference";

  public static final String WEB_PLATFORM_CONFIGURATION_DEFINITION_REFERENCE = "WebPlatformConfigurationDefinitionReference";
  public static final String TOP_BOTTOM_DECORATION_REFERENCE = "TopBottomDecorationReference";
  public static final String LEFT_TOP_DECORATION_REFERENCE = "LeftTopDecorationReference";

  /**
   * "StyleObject" is in STYLE_OBJECTS and TYPE_DEFINITIONS.
   */
  public static final String STYLE_OBJECT = "StyleObject";
  public static final String STYLE_OBJECT_REFERENCE = "StyleObjectReference";
  public static final String STYLE_DEFINITION = "StyleDefinition";
  public static final String STYLE_DEFINITION_REFERENCE = "StyleDefinitionReference";
  public static final String STYLE_COMPONENT = "StyleComponent";
  public static final String FOREGROUND_COLOUR  = "ForegroundColour";
  public static final String BACKGROUND_COLOUR  = "BackgroundColour";
  /**
   * ERROR_BACKGROUND's value ends in "Colour", unlike its constant name.
   */
  public static final String ERROR_BACKGROUND = "ErrorBackgroundColour";
  public static final String FONT_TAG_REFERENCE = "FontTagReference";
  public static final String HIDE_BORDER = "hideBorder";

  /**
   * "DummyDataSet" is a type definition.
   */
  public static final String DUMMY_DATA_SET = "DummyDataSet";
  public static final String DUMMY_DATA_SET_REFERENCE = "DummyDataSetReference";
  public static final String FIELD_DUMMY_DATA = "FieldDummyData";
  public static final String LIST_DUMMY_DATA = "ListDummyData";
  public static final String OBJECT_DUMMY_DATA = "ObjectDummyData";
  /**
   * These are fragments rather than whole names: the first ends and the second begins with an
   * underscore. For example, "initial_" + "count" gives "initial_count".
   */
  public static final String INITIAL_UNDERSCORE = "initial_";
  public static final String UNDERSCORE_FIELD = "_field";

  /**
   * RULEBOOK_OBJECT repeats RULEBOOK's value "RuleBook".
   */
  public static final String RULEBOOK_OBJECT = "RuleBook";
  public static final String RULEBOOK_OBJECT_REFERENCE = "RuleBookObjectReference";

  /**
   * The field name and text values repeat FIELD_NAME and TEXT. BUSINESSRULES_NO_EVENT contains
   * spaces, so it can only be a value.
   */
  public static final String BUSINESSRULES_FIELD_NAME = "fieldName";
  public static final String BUSINESSRULES_TEXT = "text";
  public static final String BUSINESSRULES_EVENT_ACTION = "EventAction";
  public static final String BUSINESSRULES_ASSIGN_ACTION = "AssignAction";
  public static final String BUSINESSRULES_RULE = "Rule";
  public static final String BUSINESSRULES_NO_EVENT = "No Event Action";

  /**
   * REPLACEABLE_ATTRIBUTES lists these two under "TopBottomDecoration".
   */
  public static final String LEADING_MARKUP = "leadingMarkup";
  public static final String TRAILING_MARKUP = "trailingMarkup";

  /**
   * REPLACEABLE_ATTRIBUTES lists these two under "LeftTopDecoration".
   */
  public static final String LEFT_MARKUP = "leftMarkup";
  public static final String TOP_MARKUP = "topMarkup";

  public static final String EXTRA_PATH = "extraPath";

  public static final String DISTINCT_ROUTING = "distinctRouting";

  /**
   * REPLACEABLE_ATTRIBUTES lists all four script attributes under
   * "WebPlatformConfigurationDefinition".
   */
  public static final String SCRIPT_TEXT  = "scriptText";
  public static final String HEAD_TEXT  = "headText";
  public static final String ON_LOAD_TEXT  = "onLoadText";
  public static final String ON_UNLOAD_TEXT  = "onUnloadText";

  public static final String ACCESSIBLE  = "accessible";
  public static final String USE_DEFAULT_STYLE_SHEET  = "useDefaultStyleSheet";

  public static final String GT_FONT_INFORMATION = "gtFontInformation";
  public static final String GT_COLOUR_INFORMATION = "gtColourInformation";

  public static final String ZOOM_ON  = "zoomOn";
  public static final String SERVER_SIDE_RESIZING  = "serverSideResizing";

  /**
   * The horizontal and vertical centre values are both "CENTER", so a stored value does not tell
   * which axis it came from.
   */
  public static final String FORM_VERTICAL_POSITION  = "formVerticalPosition";
  public static final String FORM_HORIZONTAL_POSITION  = "formHorizontalPosition";
  public static final String FORM_HORIZONTAL_POSITION_LEFT  = "LEFT";
  public static final String FORM_HORIZONTAL_POSITION_CENTER  = "CENTER";
  public static final String FORM_HORIZONTAL_POSITION_RIGHT  = "RIGHT";
  public static final String FORM_VERTICAL_POSITION_TOP  = "TOP";
  public static final String FORM_VERTICAL_POSITION_CENTER  = "CENTER";
  public static final String FORM_VERTICAL_POSITION_BOTTOM  = "BOTTOM";

  public static final String CONTEXT_MENU = "contextMenu";
  public static final String REMOVE_LAYOUT_HEIGHT_CALCULATION = "removeLayoutHeightCalculation";
  public static final String JSP_CODE = "jspCode";
  public static final String FORM_MINIMUM_HEIGHT = "formMinimumHeight";
  public static final String FORM_MINIMUM_WIDTH = "formMinimumWidth";

  public static final String TARGET_URL = "targetURL";

  public static final String JSP_TAG = "JSPTag";
  public static final String JSP_TAG_NAME = "tagName";

  public static final String EXPIRES = "expires";

  public static final String PATH = "path";
  public static final String DOMAIN = "domain";
  public static final String SECURE = "secure";

  public static final String CONTENT = "content";

  public static final String DIRECTION = "direction";
  public static final String LANGUAGE = "language";

  public static final String MARKUP_TEXT = "markupText";

  public static final String PAGE_TYPE = "pageType";

  /**
   * "TRUE" and "FALSE" are also literals in RUN_TEARDOWN_SETUPS_VALUES.
   */
  public static final String TRUE = "TRUE";
  public static final String FALSE = "FALSE";
  public static final String INHERITED = "INHERITED";

  /**
   * Upper-case layout values.
   */
  public static final String LAYOUT_FLUID = "FLUID";
  public static final String LAYOUT_FIXED = "FIXED";

  /**
   * Upper-case values for properties that can be turned on and off.
   */
  public static final String PROPERTY_ENABLED = "ENABLED";
  public static final String PROPERTY_DISABLED = "DISABLED";
  public static final String PROPERTY_DISABLED_WHEN_TIMER_PRESENT = "DISABLED_WHEN_TIMER_PRESENT";

  public static final String ON = "ON";
  public static final String OFF = "OFF";

  public static final String GT_FORM = "GTForm";
  public static final String FORM_PANE = "Pane";

  /**
   * Lower-case pane sizing values.
   */
  public static final String PANE_FIXED = "fixed";
  public static final String PANE_PERCENT = "percent";
  public static final String PANE_RELATIVE = "relative";

  // GTList is a server side list of data.
  public static final String GT_LIST = "GTList";
  // GTStringList is a server side list of strings.
  public static final String GT_STRING_LIST = "GTStringList";

  /**
   * "Array" is in both STANDARD_JS_TYPES and BUILT_IN_TYPES.
   */
  public static final String ARRAY = "Array";
  public static final String FIELD_TYPE = "fieldType";

  public static final String RESULT_TYPE = "ResultType";

  /**
   * Element and attribute names for the metrics descriptor.
   */
  public static final String METRICS_DEPLOYMENT_DESCRIPTOR = "MetricsDeploymentDescriptor";
  public static final String PROCESS_METRIC = "ProcessMetric";
  public static final String WORKFLOW_METRIC = "WorkflowMetric";
  public static final String PROCESS_DEFINITION_ADDRESS = "processDefinitionAddress";
  public static final String LOG_ALL_INSTANCES_ENTRY = "LogAllInstancesEntry";
  public static final String LOG_THIS_INSTANCE_ENTRY = "LogThisInstanceEntry";
  /**
   * This value contains angle brackets. When written through appendEscapeCtrlChars it becomes
   * "&#60;default&#62;".
   */
  public static final String DEFAULT_METRIC_FLAG = "<default>";
  /**
   * The value "WorkflowActivity" is the same as WORKFLOW_ACTIVITY's.
   */
  public static final String WORKFLOW_ACTIVITY_REFERENCE = "WorkflowActivity";
  public static final String WORKFLOW_ACTIVITY_NAME = "activityName";
  /**
   * LOG_ENTRY and the two names above it make up LOG_ENTRIES.
   */
  public static final String LOG_ENTRY = "LogEntry";
  public static final String PROCESS_EXECUTABLE_NODE_REFERENCE = "ProcessExecutableNode";
  public static final String EXECUTABLE_NODE_NAME = "executableNodeName";
  public static final String METRIC_FLAGS = "MetricFlags";
  public static final String METRIC_FLAG = "MetricFlag";

  // for dialogue interface generation
  public static final String EXTERNAL_DIALOGUE_PROPERTIES = "ExternalDialogueProperties";
  /**
   * The value "ExternalDialoguePropertiesReference" is longer than the constant name suggests.
   */
  public static final String DIALOGUE_PROPERTIES_REFERENCE = "ExternalDialoguePropertiesReference";
  public static final String DIALOGUE_ENTRY = "DialogueEntry";
  public static final String DIALOGUE_EXTENSION = "DialogueExtension";

  // the next elements should also be in code generation xml
  public static final String VERIFY = "verify";
  /**
   * Dialogue attribute names in camel case. LOOKAHEAD's value is "lookAhead".
   */
  public static final String EXPLICIT_DTMF_ENTRY = "explicitDTMFEntry";
  public static final String VOICE_ENABLED = "voiceEnabled";
  public static final String ONCHANGE = "onChange";
  public static final String LOOKAHEAD = "lookAhead";
  public static final String LOOKAHEAD_FETCH_PROCEDURE = "lookAheadFetchProcedure";

  public static final String ALLPROMPTS = "AllPrompts";
  public static final String PROMPTS_LABEL = "Prompts";

  /**
   * Each *_LABEL constant here has the same value as the constant above it.
   */
  public static final String SEMANTIC_NAME = "semanticName";
  public static final String SEMANTIC_NAME_LABEL = "semanticName";

  public static final String STATUS_MESSAGE = "statusMessage";
  public static final String STATUS_MESSAGE_LABEL = "statusMessage";


  /**
   * Capitalised prompt element names.
   */
  public static final String PROMPT = "Prompt";
  public static final String NOINPUT = "NoInput";

  public static final String NOMATCH = "NoMatch";




    static {
        // This static block runs after every field initialiser above it, so BUILT_IN_TYPES is
        // already filled. It must stay below ALL_TYPES, or the add would hit null.
        ALL_TYPES.addAll(BUILT_IN_TYPES);
    }

    /**
     * Returns the shared ALL_TYPES set itself, not a copy, so anything a caller adds or removes is
     * seen by every other caller.
     */
    public static Collection<String> getBuiltInTypesAndDefinitions() {
        return ALL_TYPES;
    }

    /**
     * Unlike the fields around it, this field is not final.
     */
    public static Collection<String> VALID_WEBHOLDER_PROCESSES = getValidWebHolderProcesses();
    /**
     * Declared below OBJECT_DEFINITIONS, which getDataAdapterFunctionTypes reads. The remaining
     * factories here build their own lists.
     */
    public static final Collection<String> DATA_ADAPTER_TYPES = getDataAdapterTypes();
    public static final Collection<String> DATA_NODE_TYPES = getDataAdapterNodeTypes();
    public static final Collection<String> DATA_NODE_REFERENCEABLE_TYPES = getDataAdapterReferenceableTypes();
    public static final Collection<String> DATA_NODE_FUNCTION_TYPES = getDataAdapterFunctionTypes();
    public static final Collection<String> DATA_NODE_INSTANCE_TYPES = getDataAdapterInstanceTypes();
    public static final Collection<String> DATA_NODE_BUILT_IN_TYPES = getDataAdapterBuiltInTypes();
    public static final Collection<String> REMOTE_OBJECT_TYPES = getRemoteObjectTypes();
    public static final Collection<String> EXECUTABLE_NODE_REFERENCEABLE_TYPES = getExecutableNodeReferenceableTypes();
    public static final Collection<String> EXECUTABLE_NODE_FUNCTION_TYPES = getExecutableNodeFunctionTypes();
    public static final Collection<String> OBJECT_VIEW_ITEMS = getObjectViewItems();
    public static final Collection<String> OBJECT_VIEW_GRAPH_ITEMS = getObjectViewGraphItems();
    /**
     * These namespace and path strings are not final, unlike the constants around them. The four
     * URIs are the standard XML Schema, schema-instance, WSDL and SOAP namespaces.
     */
    public static String XML_SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    /**
     * The value ends with a slash, so a file name can be appended to it directly.
     */
    public static String XML_SCHEMA_PACKAGE = "Resources/XML/Schemas/";
    public static String XML_SCHEMA_INSTANCE_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
    public static String WSDL_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/";
    public static String SOAP_WSDL_EXTENSION_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/soap/";
    public static String SOAP_ENCODING_NAMESPACE = "http://schemas.xmlsoap.org/soap/encoding/";

    /**
     * Each key is an element name, and its list holds the attribute names whose values count as
     * replaceable text. For example, "Link" maps to ["text", "url"]. A HashMap is used, so
     * iteration order over the keys is not defined.
     */
    private static Map<String, List<String>> getReplaceableAttributes() {
        Map<String, List<String>> replaceables = new HashMap<>();

        // A new list is made for each key, so the keys never share a list and changing one entry
        // does not change another.
        List<String> values = new ArrayList<>();
        values.add("markup");
        // "Asset_loc" is the localisable child of an Asset, built as ASSET + LOCALE_SUFFIX.
        replaceables.put("Asset_loc", values);

        values = new ArrayList<>();
        values.add("markupText");
        replaceables.put("EndPageDefinition", values);

        values = new ArrayList<>();
        values.add("markupText");
        replaceables.put("ErrorPageDefinition", values);

        values = new ArrayList<>();
        values.add("text");
        replaceables.put("JavascriptFunction", values);

        values = new ArrayList<>();
        values.add("leftMarkup");
        values.add("topMarkup");
        replaceables.put("LeftTopDecoration", values);

        values = new ArrayList<>();
        values.add("text");
        values.add("url");
        replaceables.put("Link", values);

        values = new ArrayList<>();
        values.add("text");
        replaceables.put("OnEntryProcedure", values);

        values = new ArrayList<>();
        values.add("text");
        replaceables.put("OnExitProcedure", values);

        values = new ArrayList<>();
        values.add("parameters");
        replaceables.put("PlatformRepresentation", values);

        values = new ArrayList<>();
        values.add("text");
        replaceables.put("Procedure", values);

        values = new ArrayList<>();
        values.add("markup");
        replaceables.put("Representation", values);

        values = new ArrayList<>();
        values.add("leadingMarkup");
        values.add("trailingMarkup");
        replaceables.put("TopBottomDecoration", values);

        values = new ArrayList<>();
        values.add("headText");
        values.add("onLoadText");
        values.add("onUnloadText");
        values.add("scriptText");
        replaceables.put("WebPlatformConfigurationDefinition", values);

        return replaceables;
    }

    /**
     * Returns the first matching element child, or null if none matches or if parent or nodeNames
     * is null. The cast is valid because collectChildren keeps element nodes only.
     */
    public static Element getChildWithName(Node parent, Collection<String> nodeNames) {
        Collection<Node> collection = collectChildren(parent, nodeNames, true);
        if (collection == null) return null;
        if (collection.isEmpty()) return null;
        return (Element) collection.iterator().next();
    }

    /**
     * Returns all matching element children in document order. The result is a new Vector, so it
     * does not change when the DOM changes.
     */
    public static List<Node> getChildrenWithName(Node parent, Collection<String> nodeNames) {
        return collectChildren(parent, nodeNames, false);
    }

    /**
     * Wraps the single name in a collection and delegates to the collection overload. For example,
     * "Form" matches both <Form> and <am:Form>.
     */
    public static Element getChildWithName(Node parent, String nodeName) {
        Collection<String> nodeNames = new Vector<>();
        nodeNames.add(nodeName);

        return getChildWithName(parent, nodeNames);
    }

    /**
     * List counterpart of the single-name lookup above, returning every match.
     */
    public static List<Node> getChildrenWithName(Node parent, String nodeName) {
        List<String> nodeNames = new Vector<>();

        nodeNames.add(nodeName);

        return getChildrenWithName(parent, nodeNames);
    }

    /**
     * Changes an attribute only if it already exists. An absent attribute is left absent and
     * nothing is reported.
     */
    public static void setAttributeValue(Node parent, String attribute, String value) {

        // The parent must be an element. getAttributes() returns null for other node kinds, and a
        // null parent or null map throws NullPointerException.
        Node node = parent.getAttributes().getNamedItem(attribute);
        if (node != null) {
            node.setNodeValue(value);
        }
    }

    /**
     * Element.setAttribute creates the attribute or replaces its value. A parent that is not an
     * Element, including null, is silently ignored.
     */
    public static void setAttributeValueOrAddAttributeIfNull(Node parent, String attribute, String value) {

        if (parent instanceof Element) {
            ((Element) parent).setAttribute(attribute, value);
        }
    }

    /**
     * Returns null for a null parent, a node without attributes, or an absent attribute. It never
     * throws, because any exception is printed and null is returned.
     */
    public static String getAttributeValue(Node parent, String attribute) {
        if (parent != null) {
            try {
                NamedNodeMap attributes = parent.getAttributes();
                // Non-element nodes such as text return null here, so they give null instead of
                // failing.
                if (attributes == null) return null;
                Node node = attributes.getNamedItem(attribute);
                if (node == null) {
                    return null;
                }
                return node.getNodeValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Matches the full attribute name, prefix included. For example, the prefix "am:" matches
     * "am:name" but not "name". The result is a new Vector of the attribute nodes themselves.
     */
    public static List<Node> getAttributesWithNamePrefix(Node parent, String prefix) {

        List<Node> validAttributes = new Vector<>();

        if (parent != null) {
            try {

                NamedNodeMap attributes = parent.getAttributes();
                if (attributes != null) {
                    for (int i = 0; i < attributes.getLength(); i++) {
                        Node node = attributes.item(i);

                        if (node != null) {

                            // A null prefix makes startsWith throw. The catch below prints the
                            // error and returns whatever was collected up to that point.
                            if (node.getNodeName().startsWith(prefix)) {
                                validAttributes.add(node);
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return validAttributes;
    }

    /**
     * Copies TYPE_DEFINITIONS and adds seven procedure kinds plus "Whenever". As a HashSet it
     * ignores names already present.
     */
    private static Collection<String> getEntities() {
        Collection<String> entities = new HashSet<>(TYPE_DEFINITIONS);

        entities.add("Procedure");
        entities.add("OnEntryProcedure");
        entities.add("OnExitProcedure");
        entities.add("ConstructionProcedure");
        entities.add("EventProcedure");
        entities.add("Whenever");
        entities.add("GetterProcedure");
        entities.add("SetterProcedure");

        return entities;
    }

    /**
     * Each of the small factories below returns a new one-name Vector on every call.
     */
    private static Collection<String> getForms() {
        Vector<String> forms = new Vector<>();
        forms.add("Form");
        return forms;
    }

    private static Collection<String> getRuleBooks() {
        Vector<String> ruleBooks = new Vector<>();
        ruleBooks.add("RuleBook");
        return ruleBooks;
    }

    private static Collection<String> getRuleBookProcesses() {
        Vector<String> ruleBookProcesses = new Vector<>();
        ruleBookProcesses.add("RuleBookProcess");
        return ruleBookProcesses;
    }

    private static Collection<String> getFormProcesses() {
        Vector<String> formProcesses = new Vector<>();
        formProcesses.add("FormProcess");
        return formProcesses;
    }

    private static Collection<String> getFormWizardProcesses() {
        Vector<String> formProcesses = new Vector<>();
        formProcesses.add("WizardProcess");
        return formProcesses;
    }

    /**
     * The union of FormProcess, CampaignProcess and ProcessDefinition, built in a HashSet.
     */
    private static Collection<String> getValidWebHolderProcesses() {

        Collection<String> c = new HashSet<>(getFormProcesses());
        c.add("CampaignProcess");
        c.add("ProcessDefinition");

        return c;
    }

    private static Collection<String> getViewDefinitions() {
        Vector<String> views = new Vector<>();
        views.add("ViewDefinition");
        return views;
    }

    private static Collection<String> getObjectViewDefinitions() {
        Vector<String> views = new Vector<>();
        views.add("ObjectViewDefinition");
        return views;
    }

    /**
     * Five object view item names in a HashSet. The graphics component and graphics line also form
     * OBJECT_VIEW_GRAPH_ITEMS.
     */
    private static Collection<String> getObjectViewItems() {
        Collection<String> items = new HashSet<>();

        items.add("ObjectViewField");
        items.add("ObjectViewGraphicsComponent");
        items.add("ObjectViewGraphicsLine");
        items.add("ObjectViewLayoutModifier");
        items.add("ObjectViewProcedure");

        return items;

    }

    private static Collection<String> getObjectViewGraphItems() {
        Vector<String> items = new Vector<>();
        items.add("ObjectViewGraphicsComponent");
        items.add("ObjectViewGraphicsLine");
        return items;
    }

    private static Collection<String> getStyleObjects() {
        Vector<String> views = new Vector<>();
        views.add("StyleObject");
        return views;
    }

    /**
     * The same three view names are also in getTypeDefinitions and getTypeToolTypes.
     */
    private static Collection<String> getTreeViewDefinitions() {
        Vector<String> treeViews = new Vector<>();
        treeViews.add("RecordViewDefinition");
        treeViews.add("ListViewDefinition");
        treeViews.add("TreeViewDefinition");
        return treeViews;
    }

    private static Collection<String> getDatabaseObjects() {
        Vector<String> databaseObjects = new Vector<>();
        databaseObjects.add("DatabaseObject");
        return databaseObjects;
    }

    ////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    ///////////////////                           //////////////////
    ///////////////////       CONSTANTS           //////////////////
    ///////////////////                           //////////////////
    ////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    public static final String PROCEDURE_SIGNATURE = "ProcedureSignature";
    /**
     * Element names for a procedure signature.
     */
    public static final String PROCEDURE_RESULT = "ProcedureResult";
    public static final String PARAMETER_LIST = "ParameterList";

    /**
     * Public, and returns a new Vector each time, so callers may change the result without
     * touching PROCEDURES.
     */
    public static Collection<String> getProcedures() {
        Vector<String> procedures = new Vector<>();
        procedures.add("OnEntryProcedure");
        procedures.add("OnExitProcedure");
        procedures.add("OnUncaughtExceptionProcedure");
        procedures.add("ConstructionProcedure");
        procedures.add("Procedure");
        procedures.add("MatchActionProcedure");
        procedures.add("SoapProcedure");
        procedures.add("GetterProcedure");
        procedures.add("SetterProcedure");

        return procedures;
    }

    /**
     * Copies the record definition references into a new HashSet, so the two fields end up as
     * separate sets with the same five names.
     */
    private static Collection<String> getTypeDefinitionReferences() {
        Collection<String> typeDefinitionReferences = new HashSet<>();

        typeDefinitionReferences.addAll(getRecordDefinitionReferences());

        return typeDefinitionReferences;
    }

    ////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////
    //////////////////////// ACTIVITY TYPES ////////////////////////
    ///////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////
    public static final String ACTIVITY = "Activity";
    /**
     * These activity names, apart from ACTIVITY and PARAMETERISED_ACTIVITY, are the thirteen that
     * getActivities lists.
     */
    public static final String EMAIL_ACTIVITY = "EmailActivity";
    public static final String INTERNAL_ACTIVITY = "InternalActivity";
    public static final String EXTERNAL_ACTIVITY = "ExternalActivity";
    public static final String DO_WORK_ACTIVITY = "DoWorkActivity";
    public static final String WORKFLOW_ACTIVITY = "WorkflowActivity";
    public static final String CCI_ACTIVITY = "CCIActivity";
    public static final String INTERACTIVE_PROCESS_ACTIVITY = "InteractiveProcessActivity";
    public static final String START_ACTIVITY = "StartActivity";
    public static final String STOP_ACTIVITY = "StopActivity";
    public static final String PARAMETERISED_ACTIVITY = "ParameterisedActivity";
    public static final String JAVA_BEAN_ACTIVITY = "JavaBeanActivity";
    public static final String MESSAGE_EVENT_ACTIVITY = "MessageEventActivity";
    public static final String SERVICE_OBJECT_ACTIVITY = "ServiceObjectActivity";
    public static final String APPLICATION_ACTIVITY = "ApplicationActivity";
    /**
     * Declared after the activity constants, but getActivities uses literals, so the order here
     * does not matter.
     */
    public static final Collection<String> ACTIVITY_TYPES = getActivities();

    /**
     * Element names for setup and teardown steps.
     */
    public static final String SET_UP = "SetUp";
    public static final String TEAR_DOWN = "TearDown";
    public static final String COMPENSATION = "Compensation";
    public static final String WORK_DEFINITION = "WorkDefinition";
    public static final String IN_FIELDS = "InFields";
    public static final String OUT_FIELDS = "OutFields";

    /**
     * The do-work and interactive-process priority and description values repeat "Priority" and
     * "Description".
     */
    public static final String DO_WORK_ACTIVITY_PRIORITY = "Priority";
    public static final String DO_WORK_ACTIVITY_DESCRIPTION = "Description";

    /**
     * Capitalised element names for email activities.
     */
    public static final String EMAIL_ACTIVITY_BCC = "BCC";
    public static final String EMAIL_ACTIVITY_TO = "To";
    public static final String EMAIL_ACTIVITY_FROM = "From";
    public static final String EMAIL_ACTIVITY_CC = "CC";
    public static final String EMAIL_ACTIVITY_SUBJECT = "Subject";
    public static final String EMAIL_ACTIVITY_BODY = "Body";
    public static final String EMAIL_ACTIVITY_MAIL_USER = "MailUser";
    public static final String EMAIL_ACTIVITY_MAIL_PASSWORD = "MailPassword";

    public static final String WORKFLOW_NAME = "workflowName";

    public static final String INTERACTIVE_PROCESS_ACTIVITY_PRIORITY = "Priority";
    public static final String INTERACTIVE_PROCESS_ACTIVITY_INITIALCONTEXTFACTORY = "InitialContextFactory";
    public static final String INTERACTIVE_PROCESS_ACTIVITY_PROVIDERURL = "ProviderUrl";
    public static final String INTERACTIVE_PROCESS_ACTIVITY_INTERACTIVE = "interactive";
    public static final String INTERACTIVE_PROCESS_ACTIVITY_DESCRIPTION = "Description";

    /**
     * METHOD and INFO are attributes. IN_FIELD and OUT_FIELD are elements.
     */
    public static final String METHOD = "method";
    public static final String INFO = "info";
    public static final String IN_FIELD = "InField";
    public static final String OUT_FIELD = "OutField";

    public static final String JAVA_BEAN_OBJECT_REFERENCE = "JavaBeanObjectReference";
    public static final String CLASS_NAME = "className";
    public static final String NEW_INSTANCE = "newInstance";
    public static final String APPLICATION = "application";

    /**
     * These repeat values used by the interactive-process constants: "ProviderUrl",
     * "InitialContextFactory", and "Message" as in MESSAGE.
     */
    public static final String MESSAGE_EVENT_ACTIVITY_SESSION_ID = "SessionId";
    public static final String MESSAGE_EVENT_ACTIVITY_PROVIDER_URL = "ProviderUrl";
    public static final String MESSAGE_EVENT_ACTIVITY_INITIAL_CONTEXT_FACTORY = "InitialContextFactory";
    public static final String MESSAGE_EVENT_ACTIVITY_MESSAGE = "Message";

    ////////////////////////////////////////////////////////////////////
    //////////////////////// TASK TYPES ////////////////////////
    ////////////////////////////////////////////////////////////////////
    public static final String TASK = "Task";
    /**
     * The five task names are exactly those in TASK_TYPES.
     */
    public static final String TERMINATE_WORKFLOW_TASK = "TerminateWorkflowTask";
    public static final String SUSPEND_WORKFLOW_TASK = "SuspendWorkflowTask";
    public static final String SET_FIELD_TASK = "SetFieldTask";
    public static final String AUDIT_ENTRY_TASK = "AuditEntryTask";
    public static final String POST_EVENT_TASK = "PostEventTask";
    public static final Collection<String> TASK_TYPES = getTasks();

    /**
     * "Send", "Receive" and "SendReceive" are the entries of the do-work, email and CCI type
     * lists.
     */
    public static final String DETAILS = "details";
    public static final String TARGET_SET = "TargetSet";
    public static final String INCLUDE_TARGET = "IncludeTarget";
    public static final String EXCLUDE_TARGET = "ExcludeTarget";
    public static final String SEND = "Send";
    public static final String RECEIVE = "Receive";
    public static final String SEND_RECEIVE = "SendReceive";

    ////////////////////////////////////////////////////////////////////
    //////////////////////// DO WORK ACTIVITY TYPES ////////////////////////
    ////////////////////////////////////////////////////////////////////
    public static final Collection<String> DO_WORK_ACTIVITY_TYPES = getDoWorkActivityTypes();

    ////////////////////////////////////////////////////////////////////
    //////////////////////// EMAIL ACTIVITY TYPES ////////////////////////
    ////////////////////////////////////////////////////////////////////
    public static final Collection<String> EMAIL_ACTIVITY_TYPES = getEmailActivityTypes();

    ////////////////////////////////////////////////////////////////////
    //////////////////////// CCI ACTIVITY TYPES ////////////////////////
    ////////////////////////////////////////////////////////////////////
    public static final Collection<String> CCI_ACTIVITY_TYPES = getCCIActivityTypes();

    /**
     * Element and attribute names for timing.
     */
    public static final String TIME = "Time";
    public static final String IS_DURATION = "isDuration";

    /**
     * WORKFLOW_FIELD_NAME repeats FIELD_NAME's value "fieldName".
     */
    public static final String COMMON_QUERY_URL = "commonQueryURL";
    public static final String COMMON_QUERY_DEFINITION = "CommonQueryDefinition";
    public static final String TABLE_NAME = "tableName";
    public static final String QUERY_FIELD = "QueryField";
    public static final String COLUMN_NAME = "columnName";
    public static final String WORKFLOW_FIELD_NAME = "fieldName";
    /**
     * QUERY_FIELD_TYPES lists these three in the order STRING, DATE, NUMBER.
     */
    public static final String STRING_FIELD_TYPE = "STRING";
    public static final String NUMBER_FIELD_TYPE = "NUMBER";
    public static final String DATE_FIELD_TYPE = "DATE";
    public static final Collection<String> QUERY_FIELD_TYPES = getQueryFieldTypes();

    public static final String TIMEOUT = "Timeout";
    public static final String SCHEDULED_START = "ScheduledStart";

    /**
     * Element names for the grammar diagram.
     */
    public static final String GRAMMAR_RULE = "GrammarRule";
    public static final String OPTION_BLOCK_NODE = "OptionBlockNode";
    public static final String PHRASE_NODE = "PhraseNode";
    public static final String RULE_REF_NODE = "RuleRefNode";
    public static final String DYNAMIC_DATA_NODE = "DynamicDataNode";
    public static final String UNMODIFIED_DATA_ALLOWED = "unmodifiedDataAllowed";
    public static final String APOSTROPHE_SUFFIX_ALLOWED = "apostropheSuffixAllowed";
    public static final String ROOT_RULE_ID = "rootRuleID";
    public static final String GRAMMAR_DIAGRAM = "GrammarDiagram";
    public static final String OPTION_BLOCK_GRAMMAR_DIAGRAM = "OptionBlockGrammarDiagram";
    public static final String BUILT_IN_TYPE_NODE = "BuiltInTypeNode";
    public static final String SEMANTIC_TAG_NODE = "SemanticTagNode";
    public static final String REGEX_NODE = "RegexNode";

    /**
     * "GTAssignAction" and "GTEventAction" are object definitions and built-ins, and
     * getSearchableTypes removes both.
     */
    public static final String FORM_NODE = "FormNode";
    public static final String COMPONENT_NODE = "ComponentNode";
    public static final String ANIMATE_FORM_OBJECT = "AnimateFormObject";
    public static final String GTX_FORM_OBJECT = "GTXFormObject";
    public static final String REPRESENTATION_REFERENCE = "RepresentationReference";
    public static final String ASSIGN_ACTION = "GTAssignAction";
    public static final String EVENT_ACTION = "GTEventAction";

    /**
     * LAYOUT_CONTAINER and LAYOUT_CHILD_FORM_COMPONENT are also in BUILT_IN_TYPES.
     */
    public static final String LAYOUT_GROUP = "LayoutGroup";
    public static final String ORDERED_LAYOUT_CHILD = "OrderedLayoutChild";
    public static final String LAYOUT_CHILD_FORM_COMPONENT = "LayoutChildFormComponent";
    public static final String LAYOUT_CONTAINER = "LayoutContainer";
    public static final String LAYOUT_PANE = "LayoutPane";
    public static final String LAYOUT_MANAGER_OBJECT_REFERENCE_ATTR = "layoutManagerObjectReference";
    public static final String PANE_REFERENCE_ATTR = "paneReference";
    public static final String NAME_VALUE_PAIR = "NameValuePair";

    ////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    ///////////////////                           //////////////////
    ///////////////////   DECISION TREE NODES     //////////////////
    ///////////////////                           //////////////////
    ////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    public static final String PC_PRODUCT_DEFINITION = "PCProductDefinition";
    /**
     * "PCProductDefinition" and "DecisionTreeDefinition" are object definitions, and both are
     * removed from SEARCHABLE_TYPES. The question and answer node names form DECISION_TREE_NODES.
     */
    public static final String DECISION_TREE_DEFINITION = "DecisionTreeDefinition";
    public static final String QUESTION_NODE = "QuestionNode";
    public static final String ANSWER_NODE = "AnswerNode";
    public static final Collection<String> DECISION_TREE_NODES = getDecisionNodes();

    ////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    ///////////////////                           //////////////////
    ///////////////////   CONTENT REPOSITORY      //////////////////
    ///////////////////                           //////////////////
    ////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    public static final String TYPE_CONTENT = "Type";
    /**
     * "Type", "Holder" and "Query" make up CONTENT_TYPES.
     */
    public static final String HOLDER = "Holder";
    public static final String QUERY = "Query";
    public static final Collection<String> CONTENT_TYPES = getContentTypes();

    ////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////
    //////////////////////// CONTENT SEARCH ////////////////////////
    ////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////
    public static final String CONTENT_SEARCH_NODE = "content-search";
    /**
     * These are lower-case names with hyphens, unlike the camel case used elsewhere.
     */
    public static final String NODE = "node";
    public static final String QUERY_NODE = "query";
    public static final String CONSTRAINTS_NODE = "constraints";
    public static final String ATTRIBUTE_CONSTRAINT_NODE = "attribute-constraint";
    public static final String ATTRIBUTE_NAME_ATTRIBUTE = "attributeName";
    public static final String OPERATOR_ATTRIBUTE = "operator";
    public static final String OPERAND_ATTRIBUTE = "operand";
    public static final String IS_PARAMETER_ATTRIBUTE = "isParameter";
    public static final String LEFT_NODE = "left";
    public static final String RIGHT_NODE = "right";
    public static final String AND_NODE = "and";

    ////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    ///////////////////                           //////////////////
    ///////////////////   PROCEDURE NODES         //////////////////
    ///////////////////                           //////////////////
    ////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    public static final String PROCEDURE_LOCALS = "ProcedureLocals";
    /**
     * "Verbatim" is the element that createVerbatimElement and lookupVerbatimTextElement look for.
     */
    public static final String VERBATIM = "Verbatim";

    /**
     * The twelve statement names here are exactly those returned by getScriptStatementTypes.
     */
    public static final String AFFIRM_STATEMENT_DEFINITION = "AffirmStatementDefinition";
    public static final String ASSERT_STATEMENT_DEFINITION = "AssertStatementDefinition";
    public static final String COMMENT_STATEMENT_DEFINITION = "CommentStatementDefinition";
    public static final String CONNECT_STATEMENT_DEFINITION = "ConnectStatementDefinition";
    public static final String DELAY_STATEMENT_DEFINITION = "DelayStatementDefinition";
    public static final String LOG_STATEMENT_DEFINITION = "LogStatementDefinition";
    public static final String SEND_STATEMENT_DEFINITION = "SendStatementDefinition";
    public static final String SOMESSAGE_STATEMENT_DEFINITION = "SOMessageStatementDefinition";
    public static final String HTTP_CONNECT_STATEMENT = "HttpConnectStatementDefinition";
    public static final String PAGE_REFRESH_STATEMENT = "PageRefreshStatementDefinition";
    public static final String RESOURCE_REQUEST_STATEMENT = "ResourceRequestStatementDefinition";
    public static final String NAVIGATE_STATEMENT_DEFINITION = "NavigateStatementDefinition";

    /**
     * Declared after TYPE_DEFINITIONS, TYPE_TOOL_TYPES and PROCEDURES, which getSearchableTypes
     * reads.
     */
    public static final Collection<String> SEARCHABLE_TYPES = getSearchableTypes();

    /**
     * A marker string, not an XML name: the dollar signs are not allowed in XML names.
     */
    public static final String NULL_IDENTIFIER = "$NULL$";

    /**
     * This is neither final nor a compile-time constant, so it is only set when initialisation
     * reaches this line. GLOBAL_OBJECT_RETURN_TYPES must stay below it, or the map would get a
     * null key.
     */
    private static String PARSE_INT = "parseInt";

    private static Map<String, String> GLOBAL_OBJECT_RETURN_TYPES = getGlobalObjectReturnTypes();



	/**
	 * The four concrete subtype names, in a new HashSet on each call.
	 */
	private static Collection<String> getSubtypes() {
		Collection<String> subtypes = new HashSet<String>();
		subtypes.add("PrimitiveSubtypeDefinition");
		subtypes.add("EnumerationSubtypeDefinition");
		subtypes.add("RangeSubtypeDefinition");
		subtypes.add("PatternSubtypeDefinition");
		return subtypes;
	}

	/**
	 * A HashSet of the listed type names plus every record definition. Names listed twice, such as
	 * "RuleBook" and "Asset", are kept once.
	 */
	private static Collection<String> getTypeDefinitions() {
		Collection<String> typeDefinitions = new HashSet<String>();
		typeDefinitions.add("TestScript");
		typeDefinitions.add("LibraryProcedure");
		typeDefinitions.add("Representation");
		typeDefinitions.add("ViewDefinition");
		typeDefinitions.add("RecordViewDefinition");
		typeDefinitions.add("ListViewDefinition");
		typeDefinitions.add("TreeViewDefinition");
		typeDefinitions.add("ExternalType");
		typeDefinitions.add("UIEvent");
		typeDefinitions.add("Form");
		typeDefinitions.add("RuleBook");
		typeDefinitions.add("FormDialog");
		typeDefinitions.add("ImageResourceDescriptor");
		typeDefinitions.add("AudioResourceDescriptor");
		typeDefinitions.add("GrammarResourceDescriptor");
		typeDefinitions.add("Grammar");
		typeDefinitions.add("FormRecognitionGrammar");
		typeDefinitions.add("SLMTrainingData");
		typeDefinitions.add("MarkupTemplateList");
		typeDefinitions.add("ProductDefinition");
		typeDefinitions.add("ObjectViewDefinition");
		typeDefinitions.add("StyleObject");
		typeDefinitions.add("DummyDataSet");

		// This brings in every object, process, subtype and plugin structure definition through
		// getRecordDefinitions.
		typeDefinitions.addAll(getRecordDefinitions());

		// platform
		typeDefinitions.add("WebPlatformConfigurationDefinition");
		typeDefinitions.add("CookieDefinition");
		typeDefinitions.add("MetaDefinition");
		typeDefinitions.add("EndPageDefinition");
		typeDefinitions.add("ErrorPageDefinition");
		typeDefinitions.add("StaleDataPageDefinition");
		typeDefinitions.add("MultiClientEndPageDefinition");
		typeDefinitions.add("MultiClientConnectFailedPageDefinition");
		typeDefinitions.add("TopBottomDecoration");
		typeDefinitions.add("LeftTopDecoration");

		// website
		typeDefinitions.add("WebSiteNode");
		typeDefinitions.add("Asset");
		typeDefinitions.add("PageTemplates");
		// end website

		// security
		typeDefinitions.add("SecurityRoleDefinition");
		typeDefinitions.add("SecurityRoles");
		typeDefinitions.add("IdentityDefinition");
		typeDefinitions.add("SecurityConstraintsDeploymentDescriptor");
		// end security
		typeDefinitions.add("CommonQueryDefinition");
		typeDefinitions.add("UseCase");
		typeDefinitions.add("RequirementsTable");
		typeDefinitions.add("SimulationScenario");
		typeDefinitions.add("Release");
		typeDefinitions.add("ObjectDiagram");

		typeDefinitions.add("Topic");
		typeDefinitions.add("RemoteTopic");

		return typeDefinitions;
	}

	/**
	 * A HashSet of the names handled by the type tool, ending with the subtype names.
	 */
	private static Collection<String> getTypeToolTypes() {
		Collection<String> typeToolTypes = new HashSet<String>();
		typeToolTypes.add("RecordDefinition");
		typeToolTypes.add("DatabaseObject");
		typeToolTypes.add("ObjectDefinition");
		typeToolTypes.add("EnterpriseJavaBeanObject");
		typeToolTypes.add("ApplicationServersDescriptor");
		typeToolTypes.add("EventDefinition");
		typeToolTypes.add("FormatDefinition");
		typeToolTypes.add("ProcessDefinition");
		typeToolTypes.add("CampaignProcess");
		typeToolTypes.add("UnitTestProcess");
		typeToolTypes.add("ClassicProcess");
		typeToolTypes.add("ProcessRunner");
		typeToolTypes.add("FormProcess");
		typeToolTypes.add("WizardProcess");
		typeToolTypes.add("RuleBookProcess");
		typeToolTypes.add("SOAPProcess");
		typeToolTypes.add("ServiceObjectProcess");
		typeToolTypes.add("MainScreenProcess");
		typeToolTypes.add("Question");
		typeToolTypes.add("ListDefinition");
		typeToolTypes.add("Fetch");
		typeToolTypes.add("ViewDefinition");
		typeToolTypes.add("RecordViewDefinition");
		typeToolTypes.add("ListViewDefinition");
		typeToolTypes.add("TreeViewDefinition");

		typeToolTypes.add("Workflow");
		typeToolTypes.add("MessageCatalogue");
		typeToolTypes.add("ScriptTextCatalogue");

		// platform
		typeToolTypes.add("WebPlatformConfigurationDefinition");
		typeToolTypes.add("CookieDefinition");
		typeToolTypes.add("MetaDefinition");
		typeToolTypes.add("EndPageDefinition");
		typeToolTypes.add("ErrorPageDefinition");
		typeToolTypes.add("StaleDataPageDefinition");
		typeToolTypes.add("MultiClientEndPageDefinition");
		typeToolTypes.add("MultiClientConnectFailedPageDefinition");
		typeToolTypes.add("TopBottomDecoration");
		typeToolTypes.add("LeftTopDecoration");
		typeToolTypes.add("MetricsDeploymentDescriptor");

		typeToolTypes.add("Representation");
		typeToolTypes.add("WebSiteNode");

		typeToolTypes.add("XSelement");
		typeToolTypes.add("XScomplexType");
		typeToolTypes.add("XSsimpleType");

		typeToolTypes.add("CopybookObject");
		typeToolTypes.add("CopybookTable");
		typeToolTypes.add("StoredProcedureObject");

		typeToolTypes.add("DataAdapter");

		typeToolTypes.add("VirtualRecord");
		
		typeToolTypes.add("DataGraphProcess");

		typeToolTypes.add("PluginContext");
		typeToolTypes.add("PluginProcess");
		
		// Reads the SUBTYPES field rather than calling getSubtypes, which is why SUBTYPES must be
		// declared above TYPE_TOOL_TYPES.
		typeToolTypes.addAll(SUBTYPES);

		return typeToolTypes;
	}

	/**
	 * Seven names in a fixed order, returned as a Vector typed as List.
	 */
	private static List<String> getInheritanceTypes() {
		Vector<String> types = new Vector<String>();
		types.add("RecordDefinition");

		types.add("ObjectDefinition");
		types.add("ExceptionDefinition");

		types.add("XSelement");
		types.add("XScomplexType");
		types.add("XSsimpleType");
		types.add("LayoutManagerObject");
		return types;
	}
	
	/**
	 * The four fixed names come first, followed by the process definitions in HashSet iteration
	 * order, which is not fixed.
	 */
	private static List<String> getInterfaceInheritanceTypes() {
		Vector<String> types = new Vector<String>();
		types.add("ObjectDefinition");
		types.add("InterfaceDefinition");
		types.add("EntityInterfaceDefinition");
		types.add("ListDefinition");
		types.addAll(getProcessDefinitions());
		// remove(Object) drops the first equal entry. getProcessDefinitions adds "VerbSignature"
		// once, so after this it is gone.
		types.remove("VerbSignature");
		return types;
	}
	
	/**
	 * Two names: InterfaceDefinition and EntityInterfaceDefinition.
	 */
	private static List<String> getInterfaceTypes() {
		Vector<String> types = new Vector<String>();
		types.add("InterfaceDefinition");
		types.add("EntityInterfaceDefinition");
		return types;
	}

	/**
	 * Built in a HashSet, so names that occur in several sources are kept once.
	 */
	private static Collection<String> getTopLevelTypes() {
		Collection<String> types = new HashSet<String>();
		types.addAll(getWhenevers());
		types.addAll(getViewDefinitions());
		types.addAll(getTreeViewDefinitions());
		types.addAll(getRecordDefinitions());
		return types;
	}

	/**
	 * Three names: ListDefinition, Fetch and CopybookTable.
	 */
	private static Collection<String> getListDefinitions() {
		Vector<String> listDefinitions = new Vector<String>();
		listDefinitions.add("ListDefinition");
		listDefinitions.add("Fetch");
		listDefinitions.add("CopybookTable");
		return listDefinitions;
	}

	/**
	 * Returns "RecordDefinition" plus every object definition, in a new HashSet.
	 */
	private static Collection<String> getRecordDefinitions() {
		Collection<String> recordDefinitions = new HashSet<String>();
		recordDefinitions.add("RecordDefinition");
		recordDefinitions.addAll(getObjectDefinitions());
		return recordDefinitions;
	}

	/**
	 * Three names plus the object definition references, which in turn include the process
	 * definition reference.
	 */
	private static Collection<String> getRecordDefinitionReferences() {
		Collection<String> recordDefinitionReferences = new HashSet<String>();
		recordDefinitionReferences.add("RecordDefinitionReference");
		recordDefinitionReferences.add("FieldSelection");
		recordDefinitionReferences.add("Superclass");
		recordDefinitionReferences.addAll(getObjectDefinitionReferences());
		return recordDefinitionReferences;
	}

	/**
	 * Starts from a fresh set of object definitions and takes names out. Removing a name that is
	 * not present, such as the second "Workflow", returns false and changes nothing.
	 */
	private static Collection<String> getParentTypes() {
		Collection<String> types = new HashSet<String>(getObjectDefinitions());
		types.remove("JavaBeanObject");
		types.remove("ClientObject");
		types.remove("ServiceObject");
		types.remove("SoapObject");
		types.remove("ImageResourceDescriptor");
		types.remove("Workflow");
		types.remove("ExternalDialogueProperties");
		types.remove("DatabaseObject");
		types.remove("StoredProcedureObject");
		types.remove("PluginContext");
		types.remove("PluginStructure");
		types.remove("EntityInterfaceDefinition");
		types.remove("VerbSignature");
		types.remove("InterfaceDefinition");
		types.remove("UseCase");
		types.remove("Workflow");
		types.remove("CommonQueryDefinition");
		return types;
	}

	/**
	 * These two names are merged into the object definitions.
	 */
	private static Collection<String> getPluginStructureDefinitions() {
		Collection<String> pluginStructureDefinitions = new HashSet<String>();
		pluginStructureDefinitions.add("PluginStructure");
		pluginStructureDefinitions.add("PluginStructureNode");
		return pluginStructureDefinitions;
	}

	/**
	 * A HashSet built from literals, the process definitions, the subtypes and the plugin
	 * structure definitions.
	 */
	private static Collection<String> getObjectDefinitions() {
		Collection<String> objectDefinitions = new HashSet<String>();
		objectDefinitions.add("TestSuite");
		objectDefinitions.add("SoapMessage");
		objectDefinitions.add("ObjectDefinition");
		objectDefinitions.add("GTBaseClass");
		objectDefinitions.add("ServiceObject");
		objectDefinitions.add("SoapObject");
		objectDefinitions.add("DatabaseObject");
		objectDefinitions.add("ClientObject");
		objectDefinitions.add("JavaBeanObject");
		objectDefinitions.add("EnterpriseJavaBeanObject");
		objectDefinitions.add("EventDefinition");
		objectDefinitions.add("FormatDefinition");
		objectDefinitions.add("ListDefinition");
		objectDefinitions.add("Fetch");
		objectDefinitions.add("DatabaseConnection");
		objectDefinitions.add("Workflow");
		objectDefinitions.add("Activity");
		objectDefinitions.add("MessageCatalogue");
		objectDefinitions.add("ScriptTextCatalogue");
		objectDefinitions.add("ExternalDialogueProperties");
		objectDefinitions.add("ClassicScript");
		// This makes every process definition, including UseCase and VerbSignature, an object
		// definition as well.
		objectDefinitions.addAll(getProcessDefinitions());
		objectDefinitions.add("WebSiteNode");
		objectDefinitions.add("PageTemplates");

		objectDefinitions.add("XSelement");
		objectDefinitions.add("XScomplexType");
		objectDefinitions.add("XSsimpleType");
		objectDefinitions.add("XSschema");

		objectDefinitions.add("CopybookObject");
		objectDefinitions.add("CopybookTable");
		objectDefinitions.add("PLSQLTable");
		objectDefinitions.add("StoredProcedureObject");

		objectDefinitions.add("DataAdapter");

		// The subtypes and plugin structure definitions are added here, so both groups are object,
		// record and type definitions.
		objectDefinitions.addAll(getSubtypes());
		objectDefinitions.addAll(getPluginStructureDefinitions());

		objectDefinitions.add("VirtualRecord");
		objectDefinitions.add("ExceptionDefinition");

		objectDefinitions.add("Asset");

		objectDefinitions.add("PCProductDefinition");

		objectDefinitions.add("DecisionTreeDefinition");

		objectDefinitions.add("UseCase");

		objectDefinitions.add("ObjectDiagram");

		objectDefinitions.add("RuleBook");
		objectDefinitions.add("Rule");
		objectDefinitions.add("TimerRule");

		objectDefinitions.add("GTAssignAction");
		objectDefinitions.add("GTEventAction");
		objectDefinitions.add("EscalateAction");
		objectDefinitions.add("AlertAction");

		objectDefinitions.add("DataZone");

		objectDefinitions.add("GTSoapFaultObject");
		objectDefinitions.add("GTLog");

		objectDefinitions.add("BPMNDiagram");

		objectDefinitions.add("LayoutManagerObject");

		objectDefinitions.add("InterfaceDefinition");
		objectDefinitions.add("EntityInterfaceDefinition");

		objectDefinitions.add("Topic");
		objectDefinitions.add("RemoteTopic");

		objectDefinitions.add("WebPlatformConfigurationDefinition");

		objectDefinitions.add("GTBlob");
		objectDefinitions.add("GTReflection");

		objectDefinitions.add("ObjectViewDefinition");

		return objectDefinitions;
	}

	/**
	 * Holds "ObjectDefinitionReference" and "ProcessDefinitionReference".
	 */
	private static Collection<String> getObjectDefinitionReferences() {
		Collection<String> objectDefinitionReferences = new HashSet<String>();
		objectDefinitionReferences.add("ObjectDefinitionReference");
		objectDefinitionReferences.addAll(getProcessDefinitionReferences());
		return objectDefinitionReferences;
	}

	/**
	 * Holds only "Whenever".
	 */
	private static Collection<String> getWhenevers() {
		Vector<String> whenevers = new Vector<String>();
		whenevers.add("Whenever");
		return whenevers;
	}

	/**
	 * Public, and returns a new set of four names on each call.
	 */
	public static Collection<String> getActivityNodeReferences() {
		Collection<String> activityNodeReferences = new HashSet<String>();
		activityNodeReferences.add("ProcessDefinition");
		activityNodeReferences.add("UseCase");
		activityNodeReferences.add("FormProcess");
		activityNodeReferences.add("Form");

		return activityNodeReferences;
	}

	/**
	 * Public, and returns a new HashSet on each call. Several other factories call it directly
	 * instead of reading PROCESS_DEFINITIONS.
	 */
	public static Collection<String> getProcessDefinitions() {
		Collection<String> processDefinitions = new HashSet<String>();
		processDefinitions.add("ProcessDefinition");

		processDefinitions.add("MainScreenProcess");
		processDefinitions.add("Question");

		processDefinitions.add("FormProcess");
		processDefinitions.add("WizardProcess");
		processDefinitions.add("RuleBookProcess");

		processDefinitions.add("UnitTestProcess");
		processDefinitions.add("ProcessRunner");
		processDefinitions.add("InteractiveProcessRunner");

		processDefinitions.add("ServiceObjectProcess");
		processDefinitions.add("CampaignProcess");
		processDefinitions.add("ClassicProcess");
		processDefinitions.add("SOAPProcess");

		processDefinitions.add("DataGraphProcess");
		processDefinitions.add("PluginProcess");

		processDefinitions.add("UseCase");
		
		processDefinitions.add("PluginContext");
		processDefinitions.add("PluginStructure");
		
		// Makes "VerbSignature" a process, object, record and type definition.
		// getInterfaceInheritanceTypes and getParentTypes remove it again.
		processDefinitions.add("VerbSignature");

		return processDefinitions;
	}

	/**
	 * Holds only "ProcessDefinitionReference".
	 */
	private static Collection<String> getProcessDefinitionReferences() {
		Vector<String> processDefinitionReferences = new Vector<String>();
		processDefinitionReferences.add("ProcessDefinitionReference");
		return processDefinitionReferences;
	}

	/**
	 * 24 names in a HashSet, so there is no defined order.
	 */
	private static Collection<String> getFieldDefinitions() {
		Collection<String> fieldDefinitions = new HashSet<String>();
		fieldDefinitions.add("StringField");
		fieldDefinitions.add("DecimalField");
		fieldDefinitions.add("ObjectField");
		fieldDefinitions.add("FormField");
		fieldDefinitions.add("RuleBookField");
		fieldDefinitions.add("CharacterField");
		fieldDefinitions.add("IntegerField");
		fieldDefinitions.add("DateField");
		fieldDefinitions.add("FloatField");
		fieldDefinitions.add("BooleanField");
		fieldDefinitions.add("NumberField");
		fieldDefinitions.add("LongBinaryField");
		fieldDefinitions.add("LongStringField");
		fieldDefinitions.add("BlobField");
		fieldDefinitions.add("ClobField");
		fieldDefinitions.add("ArrayField");
		fieldDefinitions.add("BeanField");
		fieldDefinitions.add("BeanArray");
		fieldDefinitions.add("StringArray");
		fieldDefinitions.add("IntegerArray");
		fieldDefinitions.add("NumberArray");
		fieldDefinitions.add("FloatArray");
		fieldDefinitions.add("CharacterArray");
		fieldDefinitions.add("ObjectArray");
		return fieldDefinitions;
	}



	/**
	 * Four names in a fixed order.
	 */
	private static Collection<String> getGTFieldDefinitions() {
		Vector<String> gtFieldDefinitions = new Vector<String>();
		gtFieldDefinitions.add("DecimalField");
		gtFieldDefinitions.add("ObjectField");
		gtFieldDefinitions.add("FormField");
		gtFieldDefinitions.add("BlobField");
		return gtFieldDefinitions;
	}

	/**
	 * The two names offered as transaction behaviour values.
	 */
	private static Collection<String> getTransactionBehaviourValues() {
		Vector<String> transactionBehaviourValues = new Vector<String>();
		transactionBehaviourValues.add("TX_NOT_SUPPORTED");
		transactionBehaviourValues.add("TX_REQUIRES_NEW");
		return transactionBehaviourValues;
	}

	/**
	 * "DataAdapter" first, then the four subtype names in HashSet order.
	 */
	private static final Collection<String> getDataAdapterTypes() {
		Vector<String> types = new Vector<String>();
		types.add("DataAdapter");
		types.addAll(getSubtypes());
		return types;
	}
	
	/**
	 * Four data node names. PARAMETER_DATA_NODE and RESULT_DATA_NODE are not included.
	 */
	private static final Collection<String> getDataAdapterNodeTypes() {
		Vector<String> types = new Vector<String>();
		types.add("RecordDataNode");
		types.add("FunctionDataNode");
		types.add("ConstantDataNode");
		types.add("JoinDataNode");
		return types;
	}
	
	/**
	 * A new Vector on each call. Both getDataAdapterReferenceableTypes and
	 * getDataAdapterFunctionTypes call it.
	 */
	private static final Collection<String> getDataAdapterBuiltInTypes() {
		Vector<String> builtInTypes = new Vector<String>();
		builtInTypes.add("GTBlob");
		builtInTypes.add("XSIParser");
		builtInTypes.add("GTList");
		builtInTypes.add("GTSystem");
		builtInTypes.add("GTCacheManager");
		builtInTypes.add("GTCache");
		builtInTypes.add("GTSorter");
		builtInTypes.add("GTSoapParser");
		builtInTypes.add("GTResultSet");
		builtInTypes.add("GTMultiResultSet");
		builtInTypes.add("GTStream");
		builtInTypes.add("DecimalField");
		builtInTypes.add("GTBooleanHolder");
		builtInTypes.add("GTFloatHolder");
		builtInTypes.add("GTDateHolder");
		builtInTypes.add("GTIntegerHolder");
		builtInTypes.add("GTDecimalHolder");
		builtInTypes.add("GTStringHolder");
		builtInTypes.add("GTException");
		builtInTypes.add("GTWEmail");
		builtInTypes.add("GTWSocial");
		builtInTypes.add("JMSConnection");
		builtInTypes.add("JMSConnectionFactory");
		builtInTypes.add("JMSDestination");
		builtInTypes.add("JMSMessage");
		builtInTypes.add("JMSMessageConsumer");
		builtInTypes.add("JMSMessageProducer");
		builtInTypes.add("JMSQueue");
		builtInTypes.add("JMSQueueBrowser");
		builtInTypes.add("JMSQueueConnection");
		builtInTypes.add("JMSQueueConnectionFactory");
		builtInTypes.add("JMSQueueReceiver");
		builtInTypes.add("JMSQueueSender");
		builtInTypes.add("JMSQueueSession");
		builtInTypes.add("JMSSession");
		builtInTypes.add("JMSTopicSession");
		builtInTypes.add("JMSTextMessage");
		builtInTypes.add("JMSTopic");
		builtInTypes.add("JMSTopicConnection");
		builtInTypes.add("JMSTopicConnectionFactory");
		builtInTypes.add("JMSTopicPublisher");
		builtInTypes.add("JMSTopicSubscriber");
		builtInTypes.add("JMSProvider");
		builtInTypes.add("GTHttpRequest");
		builtInTypes.add("GTHttpResponse");
		builtInTypes.add("GTBizTalk");
		builtInTypes.add("GTWClient");
		builtInTypes.add("GTWorkflowMessage");
		builtInTypes.add("GTSecurity");
		builtInTypes.add("GTAgent");
		builtInTypes.add("GTGroup");
		builtInTypes.add("GTPermission");
		builtInTypes.add("GTPermissionEnumeration");
		builtInTypes.add("GTPermissionMap");
		builtInTypes.add("GTDisplayMessage");
		builtInTypes.add("GTStringBuilder");
		builtInTypes.add("GTSessionData");
		return builtInTypes;
	}

	/**
	 * The record definitions, then "DatabaseConnection", then the data-adapter built-ins. A Vector
	 * keeps duplicates: for example "DatabaseConnection" and "GTBlob" each appear twice, once from
	 * the object definitions and once added here.
	 */
	private static final Collection<String> getDataAdapterReferenceableTypes() {
		Vector<String> types = new Vector<String>();
		types.addAll(getRecordDefinitions());
		types.add("DatabaseConnection");
		types.addAll(getDataAdapterBuiltInTypes());
		return types;
	}
	
	/**
	 * Reads OBJECT_DEFINITIONS, so "RecordDefinition" is not present here, while
	 * getDataAdapterReferenceableTypes includes it.
	 */
	private static final Collection<String> getDataAdapterFunctionTypes() {
		Vector<String> types = new Vector<String>();
		types.addAll(OBJECT_DEFINITIONS);
		types.add("DatabaseConnection");
		types.addAll(getDataAdapterBuiltInTypes());
		return types;
	}

	/**
	 * Compared with the data-adapter built-ins, this list adds GTDynamicListView, GTBatchSqlObject
	 * and ListColumn, and leaves out the GTW, security, agent, group and permission names.
	 */
	private static final Collection<String> getExecutableNodeBuiltInTypes() {
		Vector<String> builtInTypes = new Vector<String>();
		builtInTypes.add("GTBlob");
		builtInTypes.add("XSIParser");
		builtInTypes.add("GTList");
		builtInTypes.add("GTSystem");
		builtInTypes.add("GTCacheManager");
		builtInTypes.add("GTCache");
		builtInTypes.add("GTSorter");
		builtInTypes.add("GTSoapParser");
		builtInTypes.add("GTResultSet");
		builtInTypes.add("GTMultiResultSet");
		builtInTypes.add("GTStream");
		builtInTypes.add("DecimalField");
		builtInTypes.add("GTBooleanHolder");
		builtInTypes.add("GTFloatHolder");
		builtInTypes.add("GTDateHolder");
		builtInTypes.add("GTIntegerHolder");
		builtInTypes.add("GTDecimalHolder");
		builtInTypes.add("GTStringHolder");
		builtInTypes.add("GTException");
		builtInTypes.add("JMSConnection");
		builtInTypes.add("JMSConnectionFactory");
		builtInTypes.add("JMSDestination");
		builtInTypes.add("JMSMessage");
		builtInTypes.add("JMSMessageConsumer");
		builtInTypes.add("JMSMessageProducer");
		builtInTypes.add("JMSQueue");
		builtInTypes.add("JMSQueueBrowser");
		builtInTypes.add("JMSQueueConnection");
		builtInTypes.add("JMSQueueConnectionFactory");
		builtInTypes.add("JMSQueueReceiver");
		builtInTypes.add("JMSQueueSender");
		builtInTypes.add("JMSQueueSession");
		builtInTypes.add("JMSSession");
		builtInTypes.add("JMSTopicSession");
		builtInTypes.add("JMSTextMessage");
		builtInTypes.add("JMSTopic");
		builtInTypes.add("JMSTopicConnection");
		builtInTypes.add("JMSTopicConnectionFactory");
		builtInTypes.add("JMSTopicPublisher");
		builtInTypes.add("JMSTopicSubscriber");
		builtInTypes.add("JMSProvider");
		builtInTypes.add("GTHttpRequest");
		builtInTypes.add("GTHttpResponse");
		builtInTypes.add("GTBizTalk");
		builtInTypes.add("GTDisplayMessage");
		builtInTypes.add("GTDynamicListView");
		builtInTypes.add("GTBatchSqlObject");
		builtInTypes.add("ListColumn");
		builtInTypes.add("GTStringBuilder");
		builtInTypes.add("GTSessionData");
		return builtInTypes;
	}

	/**
	 * The record definitions followed by the executable-node built-ins.
	 */
	private static final Collection<String> getExecutableNodeReferenceableTypes()
	{
		Vector<String> types = new Vector<String>();
		
		types.addAll(getRecordDefinitions());
		types.addAll(getExecutableNodeBuiltInTypes());
		
		return types;
	}
	
	/**
	 * The four names of call nodes.
	 */
	private static final Collection<String> getExecutableNodeFunctionTypes()
	{
		Vector<String> types = new Vector<String>();
		
		types.add("ProcedureCall");
		types.add("ServiceObjectMethodCall");
		types.add("SOAPMethodCall");
		types.add("EJBMethodCall");
				
		return types;
	}
	
    /**
     * These names are taken out of the referenceable types to form the instance types.
     * JMSTopicSession is not among them.
     */
    private static final Collection<String> staticTypes()
    {
    	Vector<String> types = new Vector<String>();

    	types.add("XSIParser");
    	types.add("JMSProvider");
    	types.add("DataAdapter");
    	types.add("GTSystem");
    	types.add("GTCacheManager");
    	types.add("GTCache");
    	types.add("GTSorter");
    	types.add("GTSoapParser");
    	types.add("JMSConnection");
        types.add("JMSConnectionFactory");
    	types.add("JMSDestination");
        types.add("JMSMessage");
        types.add("JMSMessageConsumer");
        types.add("JMSMessageProducer");
        types.add("JMSQueue");
        types.add("JMSQueueBrowser");
        types.add("JMSQueueConnection");
        types.add("JMSQueueConnectionFactory");
        types.add("JMSQueueReceiver");
        types.add("JMSQueueSender");
        types.add("JMSQueueSession");
        types.add("JMSSession");
        types.add("JMSTextMessage");
        types.add("JMSTopic");
        types.add("JMSTopicConnection");
        types.add("JMSTopicConnectionFactory");
        types.add("JMSTopicPublisher");
        types.add("JMSTopicSubscriber");
        types.add("GTHttpResponse");
        types.add("GTNameValuePair");
        types.add("GTDisplayMessage");
        types.add("GTSessionData");
        
    	return types;
    }

    /**
     * Names that can be referenced, minus those that are static.
     */
    private static final Collection<String> getDataAdapterInstanceTypes()
    {
        Vector<String> types = new Vector<String>();
        
        types.addAll(getDataAdapterReferenceableTypes());
        // removeAll drops every occurrence. "DataAdapter", which comes in through the record
        // definitions, goes, while both copies of "GTBlob" and the single "JMSTopicSession" stay.
        // Names such as "GTNameValuePair" that are absent from the list are ignored.
        types.removeAll(staticTypes());
        
        return types;
    }
            
	/**
	 * Three names, in a new Vector on each call.
	 */
	private static final Collection<String> getRemoteObjectTypes()
	{
		Vector<String> types = new Vector<String>();
		
		types.add("ServiceObject");
		types.add("ClassicScript");
		types.add("ClientObject");
		
		return types;
	}
	
	/**
	 * The same eight values as the private LIST_COLUMN_* constants.
	 */
	private static Collection<String> getListColumnTypes()
	{
		Collection<String> types = new Vector<String>();
		
		types.add("TEXT");
		types.add("INTEGER");
		types.add("LONG");
		types.add("FLOAT");
		types.add("DOUBLE");
		types.add("DECIMAL");
		types.add("DATE");
		types.add("MONEY");
		
		return types;
	}
	
    /**
     * Five names, in a new Vector on each call.
     */
    private static Collection<String> getIllegalInnerTypes()
    {
        Collection<String> types = new Vector<String>();

        types.add("SOAPProcess");
        types.add("Workflow");
        types.add("Topic");
        types.add("RemoteTopic");
        types.add("JavaBeanObject");

        return types;
    }
	
	/**
	 * 32 component element names, in a fixed order.
	 */
	private static Collection<String> getFormComponents()
	{
		Vector<String> formComponents = new Vector<String>();
		
		formComponents.add("FormHolder");
		formComponents.add("TabbedFormHolder");
		formComponents.add("AccordionFormHolder");
		formComponents.add("GraphicBox");
		formComponents.add("GraphicLine");
		formComponents.add("DateInputField");
		formComponents.add("TimeInputField");
		formComponents.add("WebLink");
		formComponents.add("TextLabel");
		formComponents.add("ImageLabel");
		formComponents.add("Button");
		formComponents.add("RadioButton");
		formComponents.add("RadioButtonGroup");
		formComponents.add("TimerComponent");
		formComponents.add("CheckBox");
		formComponents.add("TextField");
		formComponents.add("Combo");
		formComponents.add("PopdownCombo");
        formComponents.add("SpinnerCombo");
        formComponents.add("OptionMenu");
		formComponents.add("ListBox");
        formComponents.add("FormParagraph");
        formComponents.add("TreeComponent");
        formComponents.add("ActiveXFormObject");
        formComponents.add("MenuButton");
        formComponents.add("FileUploadButton");
        formComponents.add("AssetHolder");
        formComponents.add("ObjectHolder");
        formComponents.add("ScriptTextComponent");
        formComponents.add("CustomComponent");
        formComponents.add("AnimateFormObject");
        formComponents.add("GTXFormObject");
		
		return formComponents;
	}
    
    /**
     * Nine names, each also in getFormComponents.
     */
    private static Collection<String> getLabelAssociativeComponents()
    {
        Vector<String> associativeComps = new Vector<String>();
        
        associativeComps.add("DateInputField");
        associativeComps.add("TimeInputField");
        associativeComps.add("TextField");
        associativeComps.add("Combo");
        associativeComps.add("PopdownCombo");
        associativeComps.add("SpinnerCombo");
        associativeComps.add("OptionMenu");
        associativeComps.add("ListBox");
        associativeComps.add("TreeComponent");
        
        return associativeComps;
    }
	
	/**
	 * Four names, each also in getFormComponents.
	 */
	private static Collection<String> getGraphicsComponents()
	{
		Vector<String> graphicComps = new Vector<String>();
		
		graphicComps.add("GraphicLine");
		graphicComps.add("GraphicBox");
		graphicComps.add("ImageLabel");
		graphicComps.add("TextLabel");
		
		return graphicComps;
	}
		
	/**
	 * The fifteen bindable components, then the four combo-style ones.
	 */
	private static Collection<String> getAllBindableFormComponents()
	{
		Vector<String> allBindableFormComponents = new Vector<String>();
		
		allBindableFormComponents.addAll(getBindableFormComponents());
		allBindableFormComponents.addAll(getComboBindableFormComponents());
		
		return allBindableFormComponents;
	}
	
	/**
	 * Fifteen names. The combo-style components are kept in a separate list.
	 */
	private static Collection<String> getBindableFormComponents()
	{
		Vector<String> bindableFormComponents = new Vector<String>();
		
		bindableFormComponents.add("TextField");
		bindableFormComponents.add("DateInputField");
		bindableFormComponents.add("TimeInputField");
        bindableFormComponents.add("RadioButtonGroup");
		bindableFormComponents.add("WebLink");
		bindableFormComponents.add("ListBox");
		bindableFormComponents.add("CheckBox");
        bindableFormComponents.add("FormParagraph");
        bindableFormComponents.add("TreeComponent");
        bindableFormComponents.add("FormHolder");
        bindableFormComponents.add("TabbedFormHolder");
        bindableFormComponents.add("AccordionFormHolder");
        bindableFormComponents.add("ObjectHolder");
        bindableFormComponents.add("MenuButton");
        bindableFormComponents.add("CustomComponent");
		
		return bindableFormComponents;
	}
	
    /**
     * Field type names in an ArrayList, not component names.
     */
    private static Collection<String> getBindableRuleBookComponents()
    {
        Collection<String> bindableRuleBookComponents = new ArrayList<String>();
        
        bindableRuleBookComponents.add("IntegerField");
        bindableRuleBookComponents.add("StringField");
        bindableRuleBookComponents.add("ObjectField");
        bindableRuleBookComponents.add("BooleanField");
        bindableRuleBookComponents.add("FloatField");
        bindableRuleBookComponents.add("DecimalField");
        bindableRuleBookComponents.add("CharacterField");
        bindableRuleBookComponents.add("NumberField");
        bindableRuleBookComponents.add("DateField");
        
        return bindableRuleBookComponents;
    }
    
	/**
	 * Four names, also present in getListFieldComponents.
	 */
	private static Collection<String> getComboBindableFormComponents()
	{
		Vector<String> comboBindableFormComponents = new Vector<String>();
		
		comboBindableFormComponents.add("Combo");
		comboBindableFormComponents.add("PopdownCombo");
        comboBindableFormComponents.add("SpinnerCombo");
        comboBindableFormComponents.add("OptionMenu");
		
		return comboBindableFormComponents;
	}
	
    /**
     * Seven names.
     */
    private static Collection<String> getBinaryTypes()
    {
        Vector<String> binaryTypes = new Vector<String>();

        binaryTypes.add("ImageResourceDescriptor");
        binaryTypes.add("AudioResourceDescriptor");
        binaryTypes.add("GrammarResourceDescriptor");
        binaryTypes.add("Grammar");
        binaryTypes.add("FormRecognitionGrammar");
        binaryTypes.add("JavaBeanObject");
        binaryTypes.add("BinaryObjectDescriptor");

        return binaryTypes;
    }
    
	/**
	 * The three sources are concatenated without removing duplicates, so contains() still works
	 * but size() counts repeated names.
	 */
	private static Collection<String> getBuiltInItems()
	{
		Vector<String> builtInItems = new Vector<String>();
		
        builtInItems.addAll(getFieldTypes());
        builtInItems.addAll(getStandardJSTypes());
        builtInItems.addAll(getBuiltInTypes());

        return builtInItems;
	}
    
    /**
     * The same eight names, in the same order, as getPrimitiveTypes.
     */
    private static Collection<String> getReferenceTPLTypes()
    {
        Vector<String> fieldTypes = new Vector<String>();
        
        fieldTypes.add("StringField");
        fieldTypes.add("IntegerField");
        fieldTypes.add("NumberField");
        fieldTypes.add("FloatField");
        fieldTypes.add("DecimalField");
        fieldTypes.add("CharacterField");
        fieldTypes.add("DateField");
        fieldTypes.add("BooleanField");
        
        return fieldTypes;
        
    }
    
	/**
	 * Eleven names: the eight primitive field types plus RuleBookField, ObjectField and FormField.
	 */
	private static Collection<String> getFieldTypes()
	{
		Vector<String> fieldTypes = new Vector<String>();
		
		fieldTypes.add("StringField");
		fieldTypes.add("IntegerField");
		fieldTypes.add("NumberField");
		fieldTypes.add("RuleBookField");
		fieldTypes.add("FloatField");
		fieldTypes.add("DecimalField");
		fieldTypes.add("CharacterField");
		fieldTypes.add("DateField");
		fieldTypes.add("BooleanField");
		fieldTypes.add("ObjectField");
		fieldTypes.add("FormField");
        
		return fieldTypes;
	}
    
	/**
	 * Six capitalised names.
	 */
	private static Collection<String> getStandardJSTypes()
	{
		Vector<String> StandardJSTypes = new Vector<String>();
		
		StandardJSTypes.add("Boolean");
		StandardJSTypes.add("String");
		StandardJSTypes.add("Date");
		StandardJSTypes.add("Math");
        StandardJSTypes.add("Array");
        StandardJSTypes.add("Number");
		
		return StandardJSTypes;
	}
    
	/**
	 * Eight field names in a fixed order.
	 */
	private static Collection<String> getPrimitiveTypes()
	{
		Vector<String> primitiveTypes = new Vector<String>();
		
		primitiveTypes.add("StringField");
		primitiveTypes.add("IntegerField");
		primitiveTypes.add("NumberField");
		primitiveTypes.add("FloatField");
		primitiveTypes.add("DecimalField");
		primitiveTypes.add("CharacterField");
		primitiveTypes.add("DateField");
		primitiveTypes.add("BooleanField");
		
		return primitiveTypes;
	}
    
    /**
     * Three names.
     */
    private static Collection<String> getBuiltInTypesForReferences()
    {
        Vector<String> builtInTypesForRefs = new Vector<String>();
        
        builtInTypesForRefs.add("GTObject");
        builtInTypesForRefs.add("GTList");
        builtInTypesForRefs.add("GTProcess");
        
        return builtInTypesForRefs;
    }
	
	/**
	 * A new Vector on each call. BUILT_IN_TYPES, BUILT_IN_ITEMS and ALL_TYPES all derive from it.
	 */
	private static Collection<String> getBuiltInTypes()
	{
		Vector<String> builtInTypes = new Vector<String>();
		
		builtInTypes.add("MetricProvider");
		builtInTypes.add("GTSoapParser");
		builtInTypes.add("JdbcSource");
		builtInTypes.add("GTResultSet");
		builtInTypes.add("GTMultiResultSet");
		builtInTypes.add("GTBlob");
		builtInTypes.add("GTDateFormat");
		builtInTypes.add("GTDisplay");
		builtInTypes.add("EventComponent");
		builtInTypes.add("Label");
		builtInTypes.add("Array");
		builtInTypes.add("GTList");
		builtInTypes.add("GTListIterator");
		builtInTypes.add("GTLocale");
		builtInTypes.add("GTLog");
		builtInTypes.add("GTMessageFormat");
        builtInTypes.add("GTNumberFormat");
		builtInTypes.add("GTPrintFormat");
		builtInTypes.add("GTObject");
		builtInTypes.add("GTParagraphContent");
        builtInTypes.add("GTParagraphObject");
		builtInTypes.add("GTPopupMessage");
		builtInTypes.add("GTPopupQuestion");
		builtInTypes.add("GTRule");
		builtInTypes.add("GTRuleBook");
		builtInTypes.add("GTAssignAction");
		builtInTypes.add("GTEventAction");
		builtInTypes.add("GTQuestionAreaControl");
		builtInTypes.add("GTServiceObject");
		builtInTypes.add("GTSession");
		builtInTypes.add("GTStream");
		builtInTypes.add("GTClient");
        builtInTypes.add("GTSystem");
        builtInTypes.add("GTReflection");
        builtInTypes.add("GTCacheManager");
        builtInTypes.add("GTCache");
		builtInTypes.add("GTField");
		builtInTypes.add("GTReferenceField");
		builtInTypes.add("GTProcessType");
		builtInTypes.add("GTObjectType");
		builtInTypes.add("GTRecordType");
        builtInTypes.add("GTProcedure");
        builtInTypes.add("GTDisplayMessage");
        builtInTypes.add("ListColumn");
        builtInTypes.add("GTDynamicListView");
        builtInTypes.add("GTBatchSqlObject");
        builtInTypes.add("GTStringList");
        builtInTypes.add("GTStringBuilder");
        builtInTypes.add("GTVerbSignatureType");
        builtInTypes.add("GTInterfaceDefinitionType");
        builtInTypes.add("GTEntityInterfaceType");
        builtInTypes.add("TreeNode");
        builtInTypes.add("RemotePluginStructure");
        builtInTypes.add("GTSessionData");
        builtInTypes.add("RegularExpression");
        builtInTypes.add("RegularExpressionMatch");
        builtInTypes.add("RegularExpressionSyntax");
        builtInTypes.add("GTSecurity");
        builtInTypes.add("GTEncryption");
        builtInTypes.add("GTIndexing");
        builtInTypes.add("GTAccessibility");
        builtInTypes.add("GTAgent");
        builtInTypes.add("GTAttribute");
        builtInTypes.add("GTGroup");
        builtInTypes.add("DecimalField");
        builtInTypes.add("GTBroker");
        builtInTypes.add("GTBrokerCommand");
        builtInTypes.add("GTBrokerAttribute");
        builtInTypes.add("GTEncoding");
        builtInTypes.add("GTBooleanHolder");
        builtInTypes.add("GTFloatHolder");
        builtInTypes.add("GTDateHolder");
        builtInTypes.add("GTIntegerHolder");
        builtInTypes.add("GTDecimalHolder");
        builtInTypes.add("GTStringHolder");
        builtInTypes.add("GTProcessCookie");
        builtInTypes.add("GTBase64");
        builtInTypes.add("GTMessageDigest");
        builtInTypes.add("GTSecureRandom");
        builtInTypes.add("GTRepository");
        builtInTypes.add("GTException");
        builtInTypes.add("TabbedFormHolder");
        builtInTypes.add("GTTabbedFormHolderControl");
        builtInTypes.add("AccordionFormHolder");
        builtInTypes.add("GTAccordionFormHolderControl");
        builtInTypes.add("TreeComponent");
        builtInTypes.add("GTTreeComponent");
        builtInTypes.add("FormHolder");
        builtInTypes.add("GTFormHolderControl");
        builtInTypes.add("TimerComponent");
		builtInTypes.add("TextLabel");
		builtInTypes.add("TextField");
		builtInTypes.add("Combo");
		builtInTypes.add("WebLink");
        builtInTypes.add("FormParagraph");
        builtInTypes.add("Button");
        builtInTypes.add("ListBox");
        builtInTypes.add("CustomComponent");
        builtInTypes.add("GTTextLabelControl");
        builtInTypes.add("GTTextLabelDialogueExtension");
        builtInTypes.add("GTWebLinkControl");
        builtInTypes.add("GTCallTransferProperties");
        builtInTypes.add("GTTextFieldControl");
        builtInTypes.add("GTTextFieldDialogueExtension");
        builtInTypes.add("GTRecordingProperties");
        builtInTypes.add("GTAllPrompts");
        builtInTypes.add("GTPlatformProperties");
        builtInTypes.add("GTInputDialogueExtension");
        builtInTypes.add("GTOutputDialogueExtension");
        builtInTypes.add("GTActionDialogueExtension");
        builtInTypes.add("GTFormDialogueExtension");
        builtInTypes.add("GTComboControl");
        builtInTypes.add("GTFormParagraphControl");
        builtInTypes.add("GTButtonControl");
        builtInTypes.add("GTWEmailHeader");
        builtInTypes.add("GTWEmailHeaderList");
        builtInTypes.add("GTWAttachment");
        builtInTypes.add("GTWAttachmentList");
		builtInTypes.add("GTWEmail");
        builtInTypes.add("GTWEmailInboxItem");
        builtInTypes.add("GTWSms");
        builtInTypes.add("GTWSocial");
        builtInTypes.add("GTWSocialAttribute");
        builtInTypes.add("GTWSocialAttributeList");
		builtInTypes.add("GTWClient");
        builtInTypes.add("GTWorkflowMessage");
        builtInTypes.add("GTWorkflow");
        builtInTypes.add("GTWorkflowActivity");
		builtInTypes.add("EscalateAction");
		builtInTypes.add("AlertAction");
		builtInTypes.add("JMSConnection");
        builtInTypes.add("JMSConnectionFactory");
		builtInTypes.add("JMSDestination");
        builtInTypes.add("JMSMessage");
        builtInTypes.add("JMSMessageConsumer");
        builtInTypes.add("JMSMessageProducer");
        builtInTypes.add("JMSQueue");
        builtInTypes.add("JMSQueueBrowser");
        builtInTypes.add("JMSQueueConnection");
        builtInTypes.add("JMSQueueConnectionFactory");
        builtInTypes.add("JMSQueueReceiver");
        builtInTypes.add("JMSQueueSender");
        builtInTypes.add("JMSQueueSession");
        builtInTypes.add("JMSSession");
        builtInTypes.add("JMSTopicSession");
        builtInTypes.add("JMSTextMessage");
        builtInTypes.add("JMSTopic");
        builtInTypes.add("JMSTopicConnection");
        builtInTypes.add("JMSTopicConnectionFactory");
        builtInTypes.add("JMSTopicPublisher");
        builtInTypes.add("JMSTopicSubscriber");
		builtInTypes.add("JMSProvider");
		builtInTypes.add("XSIParser");
        builtInTypes.add("GTHttpRequest");
		builtInTypes.add("GTHttpResponse");
		builtInTypes.add("GTNameValuePair");
        builtInTypes.add("GTBizTalk");
        builtInTypes.add("GTPBX");
        builtInTypes.add("GTPhone");
        builtInTypes.add("GTRouter");
        builtInTypes.add("GTMediaEndPoint");
        builtInTypes.add("GTSkill");
        builtInTypes.add("GTRouterInvite");
        builtInTypes.add("GTInteractionManager");
        builtInTypes.add("GTInteraction");
        builtInTypes.add("GTTelephonyInteraction");
        builtInTypes.add("GTConnectionData");
        builtInTypes.add("GTTelephonyData");
        builtInTypes.add("GTDiallerData");
        builtInTypes.add("GTDiallerInteraction");
        builtInTypes.add("GTDiallerManager");
        builtInTypes.add("GTTextChatInteraction");
        builtInTypes.add("GTTextChatMessage");
        builtInTypes.add("GTTextChatTranscript");
        builtInTypes.add("GTTextChatData");
        builtInTypes.add("GTWorkItemInteraction");
        builtInTypes.add("GTTranslationUtils");
        builtInTypes.add("GTFormItemTranslation");
        builtInTypes.add("GTFormTranslation");
        builtInTypes.add("GTStringTranslation");
        builtInTypes.add("GTHtmlParser");
        builtInTypes.add("GTSorter");
        builtInTypes.add("GTWriter");
        builtInTypes.add("GTLayoutObject");
        builtInTypes.add("GTLMConfiguration");
        builtInTypes.add("GTLayoutContainer");
        builtInTypes.add("GTLayoutChild");
        builtInTypes.add("GTLayoutHints");
        builtInTypes.add("GTPermission");
        builtInTypes.add("GTPermissionEnumeration");
        builtInTypes.add("GTPermissionMap");
        builtInTypes.add("ObjectViewDefinition");
        builtInTypes.add("ObjectViewField");
        builtInTypes.add("LayoutContainer");
        builtInTypes.add("LayoutChildFormComponent");
		
		return builtInTypes;
	}
	
	/**
	 * Five lower-case schema construct names.
	 */
	private static Collection<String> getXSDTypes()
	{
		Vector<String> xsdTypes = new Vector<String>();

        xsdTypes.add("element");
        xsdTypes.add("complexType");
        xsdTypes.add("simpleType");
        xsdTypes.add("attributeGroup");
        xsdTypes.add("attribute");
						
		return xsdTypes;
	}
    
	/**
	 * 17 event names, matching the *_EVENT and DLG_* constants.
	 */
	private static Collection<String> getEventTypes()
	{
		Vector<String> eventTypes = new Vector<String>();

        eventTypes.add("Action");
        eventTypes.add("CellSelect");
        eventTypes.add("FormResize");
        eventTypes.add("FormState");
        eventTypes.add("GainFocus");
        eventTypes.add("Key");
        eventTypes.add("LoseFocus");
        eventTypes.add("ListSelect");
        eventTypes.add("Timer");
        eventTypes.add("ValueChanged");
        eventTypes.add("TabSelect");
        eventTypes.add("DateChanged");
        eventTypes.add("MenuSelect");
        eventTypes.add("URLSelect");
        eventTypes.add("TreeSelect");
        eventTypes.add("DialogueNoMatch");
        eventTypes.add("DialogueNoInput");
						
		return eventTypes;
	}
	
	/**
	 * Holds only "ClientObject".
	 */
	private static Collection<String> getClientObjects()
	{
		Vector<String> clientObjects = new Vector<String>();

        clientObjects.add("ClientObject");
						
		return clientObjects;
	}
    
    /**
     * Three package names. The banned list below is this list without "Resources".
     */
    private static Collection<String> getDefaultPackages()
    {
        Vector<String> packages = new Vector<String>();
        
        packages.add("Resources");
        packages.add("GT");
        packages.add("ToolResources");
        
        return packages;
    }
    
    /**
     * Two package names.
     */
    private static Collection<String> getBannedPackages()
    {
        Vector<String> packages = new Vector<String>();
        
        packages.add("GT");
        packages.add("ToolResources");
        
        return packages;
    }
    
	/**
	 * Two values. The second contains a space.
	 */
	private static Collection<String> getUserRolesValues()
	{
		Collection<String> c = new Vector<String>();
		c.add("Developer");
		c.add("Business Modeler");
		return c;
	}
    
	/**
	 * Five component names, then the three Java component names from getJavaComponents, giving
	 * eight in total.
	 */
	private static Collection<String> getComponents()
	{
		Vector<String> types = new Vector<String>();
        
        types.add("Component");
        types.add("JavaComponent");
        types.add("ThirdPartyComponent");
        types.add("BrokerComponent");
        types.add("SOComponent");
		types.addAll(getJavaComponents());
        
		return types;
	}
	
	/**
	 * Five names: the four combo-style ones plus ListBox.
	 */
	private static Collection<String> getListFieldComponents()
	{
		Vector<String> types = new Vector<String>();
        
        types.add("Combo");
        types.add("PopdownCombo");
        types.add("OptionMenu");
        types.add("SpinnerCombo");
        types.add("ListBox");
        
		return types;
	}
	
	private static Collection<String> getObjectFieldComponents()
	{
		Vector<String> types = new Vector<String>();
        
        types.add("ObjectHolder");
        
		return types;
	}
	
	private static Collection<String> getStringFieldComponents()
	{
		Vector<String> types = new Vector<String>();
        
        types.add("TextField");
        
		return types;
	}
	
	/**
	 * Three names.
	 */
	private static Collection<String> getJavaComponents()
	{
		Vector<String> types = new Vector<String>();
        
        types.add("ProcessKernel");
        types.add("WorkflowKernel");
        types.add("ThirdPartyJava");
        
		return types;
	}
	
	private static Collection<String> getLaunchTypes()
	{
		Vector<String> types = new Vector<String>();
        
        types.add("Launch");
        types.add("JavaLaunch");
        
		return types;
	}
	
	
	/**
	 * Public, and returns a new two-name Vector on each call.
	 */
	public final static Collection<String> getConfigTypes(){
		Vector<String> types = new Vector<String>();
		types.add("KDD");
		types.add("WKD");
		
		return types;
	}
	
	/**
	 * Three log entry element names.
	 */
	private static Collection<String> getLogEntries(){
		Collection<String> entries = new Vector<String>();
		entries.add("LogEntry");
		entries.add("LogAllInstancesEntry");
		entries.add("LogThisInstanceEntry");
		return entries;
	}
	
	/**
	 * Nineteen node names first, then the activity names.
	 */
	private static Collection<String> getNavigationNodes(){
		Collection<String> c = new Vector<String>();
		c.add("NavigationNode");
		c.add("ChildProcess");
		c.add("ActivityNode");
		c.add("UseCaseNavigationNode");
		c.add("AssignNode");
		c.add("DoNothingNode");
		c.add("ProcedureCall");
		c.add("ThisNode");
		c.add("TopicNode");
		c.add("EventPost");
		c.add("PopupQuestionNode");
		c.add("PopupMessageNode");
		c.add("PluginStructureRunner");
		c.add("RemotePluginStructureRunner");
		c.add("RemotePluginStructureRunnerConnection");
		c.add("RemotePluginStructureMonitorConnection");
		c.add("VerbRunner");
		c.add("WebPlatformConfigurationNode");
		c.add("DataZoneNode");
		
		// The thirteen activity names are appended after the node names, so a loop over this list
		// meets them last.
		Collection<String> activities = getActivities();
		c.addAll(activities);
		
		return c;
	}
	/**
	 * Two names, both also in getNavigationNodes.
	 */
	private static Collection<String> getBasicNavigationNodes(){
		Collection<String> c = new Vector<String>();
		c.add("NavigationNode");
		c.add("ActivityNode");
		return c;
	}
	
	/**
	 * Four names, mirrored by getToNodes.
	 */
	private static Collection<String> getFromNodes(){
		Collection<String> c = new Vector<String>();
		c.add("FromNode");
		c.add("FromFork");
		c.add("FromJoin");
		c.add("StartNodeReference");
		return c;
	}
	/**
	 * Four names, mirroring getFromNodes.
	 */
	private static Collection<String> getToNodes(){
		Collection<String> c = new Vector<String>();
		c.add("ToNode");
		c.add("ToFork");
		c.add("ToJoin");
		c.add("EndNodeReference");
		return c;
	}
	
	/**
	 * Eight transition names.
	 */
	private static Collection<String> getTransitionTypes(){
		Collection<String> c = new Vector<String>();
		c.add("Transition");
		c.add("ForkTransition");
		c.add("JoinTransition");
		c.add("OrSplitTransition");
		c.add("SwitchTransition");
		c.add("TimeoutTransition");
		c.add("BranchTransition");
		c.add("ExceptionTransition");
		return c;
	}
	
	/**
	 * The process definitions, then thirteen more names. "Question" appears twice because it is
	 * already a process definition, and the Vector does not remove the duplicate.
	 */
	private static Collection<String> getQuickEditTypes(){
		Collection<String> c = new Vector<String>();
		c.addAll(PROCESS_DEFINITIONS);
		c.add("RuleBook");
		c.add("VirtualRecord");
		c.add("DataAdapter");
		c.add("Question");
		c.add("ObjectDefinition");
		c.add("RecordDefinition");
		c.add("ListDefinition");
		c.add("FormatDefinition");
		c.add("MessageCatalogue");
		c.add("ScriptTextCatalogue");
		c.add("Fetch");
		c.add("Workflow");
		return c;
	}
	
	/**
	 * Public, and returns a new Vector of five field names on each call.
	 */
	public static Collection<String> getVerbSignatureDefaultFields(){
		Collection<String> c = new Vector<String>();
		c.add("entityDefinition");
		c.add("entity");
		c.add("context");
		c.add("outcome");
		c.add("formHolder");
		return c;
	}
	
	/**
	 * Calls getQuickEditTypes, so the result has the same contents but is a separate object.
	 */
	private static Collection<String> getWizardCreatableTypes(){
		return getQuickEditTypes();
	}
	
	/**
	 * Public, with no matching field. It builds seven names on each call.
	 */
	public static Collection<String> getAllowsFormTypes(){
		Collection<String> types = new Vector<String>();
		types.add("FormProcess");
		types.add("WizardProcess");
		types.add("MainScreenProcess");
		types.add("Question");
		types.add("WebSiteNode");
		types.add("PageTemplates");
		types.add("ObjectViewDefinition");
		return types;
	}
	
	/**
	 * Public, and returns a new one-name Vector on each call.
	 */
	public static Collection<String> getAllowsRuleBookTypes(){
		Collection<String> types = new Vector<String>();
		types.add("RuleBookProcess");
		return types;
	}
	
	public static String getLocalisableAttrValue(Element element, String attribute){
		String val = null;
		
		// all LocalisableAttributeCollections are named of the form <nodename>_loc eg
		// <ProcessDefinition_loc>
		String nodeName = element.getNodeName();
		
		// all LocalisableAttributeCollections are directly under the ProcessDefinition etc.
		// look for this child
		Element locElement = getChildWithName(element, nodeName + "_loc");
		
		// If it contains some localisable data then get from here
		if(locElement != null){
			// The attribute is read only from the "_loc" child, never from the element itself. If
			// the child or the attribute is absent, the method returns null.
			val = getAttributeValue(locElement, attribute);
		}
		
		return val;
	}
	
	/**
	 * Looks in the element's "_loc" child for a child named refType and returns that child's
	 * "name" attribute. For example, <Form><Form_loc><FontTagReference
	 * name="Big"/></Form_loc></Form> with refType "FontTagReference" gives "Big".
	 */
	public static String getLocalisableReferenceValue(Element element, String refType){
		String val = null;
		
		// all LocalisableAttributeCollections are named of the form <nodename>_loc eg
		// <ProcessDefinition_loc>
		String nodeName = element.getNodeName();
		
		// all LocalisableAttributeCollections are directly under the ProcessDefinition etc.
		// look for this child
		Element locElement = getChildWithName(element, nodeName + "_loc");
		
		// If it contains some localisable data then get from here
		if(locElement != null){
			// Only a direct child of the "_loc" element is found, matched by local name.
			Node refNode = getChildWithName(locElement, refType);
			if(refNode != null){
				// A reference element without a "name" attribute gives null, the same result as a
				// missing reference.
				val = getAttributeValue(refNode, "name");
			}
		}
		
		return val;
	}
	
	/**
	 * Two capitalised names.
	 */
	private static Collection<String> getHTMLTags(){
		Collection<String> c = new Vector<String>();
		c.add("Img");
		c.add("A"); // anchor
		return c;
	}
	
	/**
	 * Returns the local name of an XML node. Only used when XML is used with namespaces.
	 * 
	 * For example - <am:Entity am:name="XXX"> - local name of this element is "Entity" 
	 * and local name of attribute "am:name" is "name".
	 * 
	 * @param node XML node 
	 * @return Returns the local name of an XML node
	 */
	public static String getLocalName(Node node){
		String localName = node.getNodeName();
		if(localName != null){
			// indexOf finds the first colon, so "a:b:c" becomes "b:c". A name without a colon is
			// returned unchanged.
			int colon = localName.indexOf(":");
			if(colon > -1){
				localName = localName.substring(colon + 1);
			}
		}
		
		return localName;
	}
	
	/**
	 * Parses with no entity resolver. An InvocationTargetException from the two-argument overload
	 * is printed and null is returned, while other parse errors propagate to the caller.
	 */
	public static org.w3c.dom.Document parse(org.xml.sax.InputSource source) 
	throws ParserConfigurationException, SAXException, IOException {
		
		org.w3c.dom.Document doc = null;
		
		try {
			doc = parse(source, null);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		return doc;
	}
	
	/**
	 * Takes a parser from XMLParserCache.getInstance(). A non-null resolver is installed only for
	 * this parse.
	 */
	public static org.w3c.dom.Document parse(org.xml.sax.InputSource source, EntityResolver entityResolver) 
	throws ParserConfigurationException, SAXException, IOException, InvocationTargetException {
		org.w3c.dom.Document doc = null;
		IXMLParser parser = XMLParserCache.getInstance();
		
		try {
			// A null resolver skips the setter, so the parser is used as it comes from the cache.
			if (null != entityResolver) {
				parser.setEntityResolver(entityResolver);
			}
			
			doc = parser.parse(source);
		} catch(IllegalArgumentException e){
			// An IllegalArgumentException or IllegalAccessException is printed and the method
			// returns null instead of throwing.
			e.printStackTrace();
		} catch(IllegalAccessException e){
			e.printStackTrace();
		} finally {
			// The pooled parser is handed back even when parsing throws, without the caller's resolver.
			try {
				parser.setEntityResolver(null);
			} catch(IllegalAccessException e){
				e.printStackTrace();
			}
			// The parser is returned inside finally, so every getInstance call here is matched by
			// one returnInstance call.
			XMLParserCache.returnInstance(parser);
		}
		
		return doc;
	}
	
	/**
	 * Takes a parser and returns it in finally, even if getDocument throws. The created document
	 * is returned to the caller directly.
	 */
	public static org.w3c.dom.Document getDocument(String docType, String docElementName) 
	throws ParserConfigurationException {
		IXMLParser parser = XMLParserCache.getInstance();

		try {
			return parser.getDocument(docType, docElementName);
		} finally {
			XMLParserCache.returnInstance(parser);
		}
	}
	
	/**
	 * Same pattern as the overload above: take a parser, create a document, and return the parser
	 * in finally.
	 */
	public static org.w3c.dom.Document getDocument() throws ParserConfigurationException {
		IXMLParser parser = XMLParserCache.getInstance();
		org.w3c.dom.Document doc = null;
		
		try {
			doc = parser.getDocument();
		} finally {
			XMLParserCache.returnInstance(parser);
		}
		
		return doc;
	}
	
	/**
	 * Copy all the attributes of one XML element to another.
	 * 
	 * @param sourceElement Element whose attributes are to be copied
	 * @param targetElement Element that will be assigned the attributes
	 */
	public static void copyAttributes(Element sourceElement, Element targetElement) {
		// Uses getNodeName, so a prefixed name such as "am:name" is copied through setAttribute as
		// that literal name, not as a namespaced attribute.
		NamedNodeMap map = sourceElement.getAttributes();
		
		for (int i = 0; i < map.getLength(); i++) {
			Node attribute = map.item(i);
			// Target attributes with the same name are overwritten. Attributes that only the
			// target has are kept.
			targetElement.setAttribute(attribute.getNodeName(), attribute.getNodeValue());
		}
	}
	
	/**
	 * Three values, in a different order from the constants STRING, NUMBER, DATE.
	 */
	private static Collection<String> getQueryFieldTypes(){
		Vector<String> types = new Vector<String>();
		types.add("STRING");
		types.add("DATE");
		types.add("NUMBER");
		return types;
	}
	
	/**
	 * Thirteen activity names. NAVIGATION_NODES includes them too.
	 */
	private static Collection<String> getActivities(){
		Collection<String> activities = new Vector<String>();
		activities.add("EmailActivity");
		activities.add("InternalActivity");
		activities.add("ExternalActivity");
		activities.add("DoWorkActivity");
		activities.add("WorkflowActivity");
		activities.add("CCIActivity");
		activities.add("InteractiveProcessActivity");
		activities.add("StartActivity");
		activities.add("StopActivity");
		activities.add("JavaBeanActivity");
		activities.add("ServiceObjectActivity");
		activities.add("ApplicationActivity");
		activities.add("MessageEventActivity");
		return activities;
	}
	
	/**
	 * Five task names.
	 */
	private static Collection<String> getTasks(){
		Collection<String> taskTypes = new Vector<String>();
		taskTypes.add("TerminateWorkflowTask");
		taskTypes.add("SuspendWorkflowTask");
		taskTypes.add("SetFieldTask");
		taskTypes.add("AuditEntryTask");
		taskTypes.add("PostEventTask");
		return taskTypes;
	}
	
	/**
	 * The do-work and CCI lists hold the same three names in the same order. The email list leaves
	 * out "SendReceive".
	 */
	private static Collection<String> getDoWorkActivityTypes(){
		Collection<String> types = new Vector<String>();
		types.add("SendReceive");
		types.add("Send");
		types.add("Receive");
		return types;
	}
	
	private static Collection<String> getEmailActivityTypes(){
		Collection<String> types = new Vector<String>();
		types.add("Send");
		types.add("Receive");
		return types;
	}
	
	private static Collection<String> getCCIActivityTypes(){
		Collection<String> types = new Vector<String>();
		types.add("SendReceive");
		types.add("Send");
		types.add("Receive");
		return types;
	}
	
	/**
	 * Five lower-case schema particle names.
	 */
	private static Collection<String> getSequenceTypes(){
		Vector<String> sequenceTypes = new Vector<String>();
		sequenceTypes.add("element");
		sequenceTypes.add("group");
		sequenceTypes.add("choice");
		sequenceTypes.add("sequence");
		sequenceTypes.add("any");
		return sequenceTypes;
	}
	
	/**
	 * A HashSet of two security names plus the object and process definition reference names.
	 */
	private static Collection<String> getSecurityRoleDefinitions(){
		Collection<String> securityRoleDefinitionReferences = new HashSet<String>();
		securityRoleDefinitionReferences.add("SecurityRoleDefinition");
		securityRoleDefinitionReferences.add("SecurityGroupDefinition");
		securityRoleDefinitionReferences.addAll(getObjectDefinitionReferences());
		
		return securityRoleDefinitionReferences;
	}
	
	/**
	 * Get the value contained in an element that holds only a single text node.
	 * 
	 * @param portlet parent element to search
	 * @param elementName the child element to get the value from
	 * @return the value in the child element
	 */
	public static String getElementValue(org.w3c.dom.Element portlet, String elementName) {
		// The child element must exist, or the next line throws NullPointerException.
		Element element = XML.getChildWithName(portlet, elementName);
		
		NodeList childList = element.getChildNodes();
		
		// Only the first child node is read. For example, <name>abc</name> gives "abc". If the
		// element is empty, item(0) is null and this throws. If the first child is an element,
		// getNodeValue returns null.
		Node node = childList.item(0);
		String value = node.getNodeValue();
		
		return value;
	}
	
	/**
	 * Removes every direct child of the given local name whose "name" attribute equals name. A
	 * null name never matches, because equals(null) is false.
	 */
	public static void removeNamedChildrenOfType(Element rootElement, String type, String name){
		// The matches are copied into a new list first, so removing children during the loop does
		// not disturb the iteration.
		List<Node> list = XML.getChildrenWithName(rootElement, type);
		for(Iterator<Node> it=list.iterator(); it.hasNext();){
			Element target = (Element)it.next();
			String targetName = XML.getAttributeValue(target, "name");
			// Elements without a "name" attribute are skipped.
			if(targetName != null && targetName.equals(name)){
				rootElement.removeChild(target);
			}
		}
	}
	
	/**
	 * Two names in a HashSet.
	 */
	private static Collection<String> getDecisionNodes(){
		Collection<String> nodes = new HashSet<String>();
		nodes.add("QuestionNode");
		nodes.add("AnswerNode");
		return nodes;
	}
	/**
	 * Three names in an ArrayList.
	 */
	private static Collection<String> getContentTypes(){
		Collection<String> types = new ArrayList<String>();
		types.add("Type");
		types.add("Holder");
		types.add("Query");
		return types;
	}

	/**
	 * Wraps the string in a StringReader and uses the one-argument parse, so it shares that
	 * method's null result on InvocationTargetException.
	 */
	public static org.w3c.dom.Document parse(String xmlString) throws ParserConfigurationException, SAXException, IOException {
		return parse( new org.xml.sax.InputSource( new StringReader(xmlString)));
	}
	
	/**
	 * Four names.
	 */
	private final static Collection<String> getPackageEntries(){
		Vector<String> types = new Vector<String>();
		types.add("PackageEntry");
		types.add("Module");
		types.add("KernelDeploymentDescriptor");
		types.add("SoapDeploymentDescriptor");
		return types;
	}

      /**
       * Appends source to sb escaped for XML text or attribute values. A null source throws
       * NullPointerException at the first line.
       */
      public static void appendEscapeCtrlChars(StringBuilder sb, String source) {
         int sourceLength = source.length();

         // Reserves at least the unescaped length up front. Escapes make the output longer, and
         // the builder grows past that when needed.
         sb.ensureCapacity(sb.length() + sourceLength);

         for (int i = 0; i < sourceLength; i++) {
            char character = source.charAt(i);

            // Characters rejected by isValidXMLCharacters are dropped without replacement. For
            // example, the control character 0x01 disappears.
            if (!isValidXMLCharacters(character)) continue;

            // non-ASCII and whitespace control characters become numeric character references
            if (character > 0x7F || (character == '\t' || character == '\n' || character == '\r')) {
               // For example, 'é' (233) becomes "&#233;" and a tab becomes "&#9;", so the output
               // holds only ASCII.
               sb.append("&#").append((int) character).append(";");
            } else if (character >= 0x20) {
               // Inside the printable ASCII range, only the double quote, '<', '>' and '&' are
               // escaped. The apostrophe and 0x7F pass through as they are.
               if (character == '"') {
                  sb.append("&#34;");
               } else if (character == '<') {
                  sb.append("&#60;");
               } else if (character == '>') {
                  sb.append("&#62;");
               } else if (character == '&') {
                  sb.append("&#38;");
               } else {
                  sb.append(character);
               }
            }
         }
      }

      /**
       * Accepts tab, newline and carriage return, plus 0x20–0xD7FF and 0xE000–0xFFFD. Code units
       * 0xD800–0xDFFF, 0xFFFE and 0xFFFF return false.
       */
      public static boolean isValidXMLCharacters(char c){
         return (c == 0x9) || (c == 0xA) || (c == 0xD) ||
                 ((c >= 0x20) && (c <= 0xD7FF) ) ||
                 ((c >= 0xE000) && (c <= 0xFFFD)) ||
                 ((c >= 0x10000) && (c <= 0x10FFFF));
      }

      /**
       * For example, "a<b\n" becomes "a&#60;b&#10;".
       */
      public static String escapeCtrlChars(String source) {
         // The builder starts at the source length and appendEscapeCtrlChars makes it larger if
         // escapes need more room.
         StringBuilder sb = new StringBuilder( source.length() );
         appendEscapeCtrlChars(sb, source);
         return sb.toString();
      }
		
		/**
		 * Stores text in a Verbatim child whose fieldName attribute is fieldName, reusing an
		 * existing one when the lookup finds it. doc must be the document that owns element, or
		 * appendChild throws a DOMException.
		 */
		public static void createVerbatimElement(String text, Element element, org.w3c.dom.Document doc, String fieldName){
		 Element verbatimElement = null;
		 
		 // The lookup searches all descendants, not only direct children.
		 verbatimElement = lookupVerbatimTextElement(element, fieldName);
		 
		 if(verbatimElement == null){		          
			verbatimElement = doc.createElement("Verbatim");         
		 }
		           
		 // Setting fieldName again on a reused element leaves it unchanged, but it gives a newly
		 // created element the name the lookup relies on.
		 verbatimElement.setAttribute("fieldName", fieldName);
		 // The first child decides whether existing CDATA is updated or a new section is added.
		 Node firstChild = verbatimElement.getFirstChild();
		 
		 createCDATASection(text, doc, verbatimElement, firstChild);
		 
		 // appendChild moves a node that is already in the tree, so a reused Verbatim found deeper
		 // down becomes the last direct child of element. Repeated calls therefore keep a single
		 // Verbatim for each fieldName.
		 element.appendChild(verbatimElement);
		}

		/**
		 * Writes text into the Verbatim element's CDATA section, creating the section when there
		 * is none.
		 */
		private static void createCDATASection(String text, org.w3c.dom.Document doc, Element verbatimElement, Node firstChild) {
		 CDATASection cdata = null;
		 
		 // An empty Verbatim element gets a new CDATA section as its only child.
		 if(firstChild == null){
			 cdata = doc.createCDATASection(text);
			 verbatimElement.appendChild(cdata);
		 }
		 else{
			 // Only the first two children are checked for CDATA: the first child, or the sibling
			 // after it.
			 cdata = getCDataSectionFromChild(firstChild);
			 
			 if (cdata == null) {
				 cdata = doc.createCDATASection(text);
				 verbatimElement.appendChild(cdata);
			 } else {
				 // setData replaces the whole section, so earlier text is not kept.
				 cdata.setData(text);
			 }
		 }
		}
		
		/**
		 * Returns null when no Verbatim with that fieldName exists, and an empty result when one
		 * exists without CDATA. Otherwise it returns the CDATA text with one leading and one
		 * trailing newline removed.
		 */
		public static String lookupVerbatimText(Element element, String verbatimFieldName){
		 Element elem = lookupVerbatimTextElement(element, verbatimFieldName);
		 
		 CDATASection cdata = null;
		 if(elem == null){
			 return null;
		 }
		 // Uses the same first-or-second-child rule as when writing.
		 cdata = getCDataSection(elem);
		 
		 if(cdata == null){
			   return "";
		 }
		 else{
			 return convertCdataToString(cdata);
		 }
		}

		/**
		 * Strips at most one trailing and one leading newline. For example, "\nabc\n" gives "abc",
		 * "\n\nabc" gives "\nabc", and "\n" alone gives an empty result.
		 */
		private static String convertCdataToString(CDATASection cdataSection) {
		 String text = cdataSection.getData();
		 
		 // The trailing newline is removed first, so a lone "\n" is emptied here and the leading
		 // check then finds nothing to remove.
		 if(text.endsWith("\n")){
			 text = text.substring(0, text.length() - 1);
		 }
		 if(text.startsWith("\n")){
			 text = text.substring(1, text.length());
		 }
		 
		 return text;
		}
		
		/**
		 * Scans every descendant element whose tag name is exactly "Verbatim", in document order,
		 * and returns the first with a matching fieldName. A prefixed tag such as "x:Verbatim" is
		 * not matched.
		 */
		protected static Element lookupVerbatimTextElement(Element element, String verbatimFieldName) {
		 // getElementsByTagName returns a live list and covers the whole subtree, not only direct
		 // children.
		 NodeList verbatimElements = element.getElementsByTagName("Verbatim");
		 
		 for(int i = 0; i < verbatimElements.getLength(); i++){
			 Node verbaitemItem = verbatimElements.item(i);
			 
			 NamedNodeMap attributes = verbaitemItem.getAttributes();
			 Node attribute = attributes.getNamedItem("fieldName");
			 
			 // Elements without a fieldName attribute are skipped. A null verbatimFieldName never
			 // matches.
			 if(attribute != null && attribute.getNodeValue().equals(verbatimFieldName)){
				 return (Element) verbaitemItem;
			 }
		 }
		 
		 return null;
		}

		/**
		 * Returns the first child if it is CDATA, or else its next sibling. A missing sibling
		 * gives null.
		 */
		private static CDATASection getCDataSectionFromChild(Node firstChild) {
		 CDATASection cdata;
		 
		 if(firstChild instanceof CDATASection){
			 cdata = (CDATASection) firstChild;
		 }
		 else {
			 // The sibling is cast without a type check, so a second child of any other node type
			 // throws ClassCastException.
			 cdata = (CDATASection) firstChild.getNextSibling();
		 }
		 return cdata;
		}

		/**
		 * Returns null for a node without children, and otherwise applies the
		 * first-or-second-child rule.
		 */
		protected static CDATASection getCDataSection(Node verbatimItem) {
		 Node firstChild = verbatimItem.getFirstChild();
		 if(firstChild != null){
			 return getCDataSectionFromChild(firstChild);
		 }
		 else{
			 return null;
		 }
		}
	
	/**
	 * Public, and returns a new list of seven names on each call. "SubtypeDefinition" appears here
	 * although it is not in SUBTYPES.
	 */
	public static List<String> getStaticTypes(){
		List<String> onlyStaticAllowed = new ArrayList<String>();
		onlyStaticAllowed.add("DataAdapter");
		onlyStaticAllowed.add("MessageCatalogue");
		onlyStaticAllowed.add("ScriptTextCatalogue");
		onlyStaticAllowed.add("SubtypeDefinition");
		onlyStaticAllowed.add("EnumerationSubtypeDefinition");
		onlyStaticAllowed.add("PatternSubtypeDefinition");
		onlyStaticAllowed.add("RangeSubtypeDefinition");
		return onlyStaticAllowed;
	}

	/**
	 * Get the first child element whose local name ends with "_loc", the root of a Localisable Collection
	 *  
	 * @param parent node to search
	 * @return child element, or null if there is none
	 */
	public static Element getChildLocale(Node parent){
		// A null parent gives null instead of an exception.
		if(parent == null){
			return null;
		}
		
		NodeList children = parent.getChildNodes();
		int length = children.getLength();
		for(int i=0; i<length; i++){
			Node child = children.item(i);
			if(child.getNodeType() == Node.ELEMENT_NODE){
				String childLocalName = XML.getLocalName(child);
				// Any suffix match qualifies, so for example <Form> with a child <Asset_loc>
				// returns that child. getLocalisableAttrValue, by contrast, needs the exact name +
				// "_loc".
				if(childLocalName.endsWith("_loc")){
					return (Element)child;
				}
			}
		}
		
		return null;
	}
    
    /**
     * Public, and returns a new ArrayList of the twelve statement names on each call.
     */
    public static Collection<String> getScriptStatementTypes(){
    	Collection<String> statementTypes = new ArrayList<String>();
    	statementTypes.add("AffirmStatementDefinition");
		statementTypes.add("AssertStatementDefinition");
		statementTypes.add("CommentStatementDefinition");
		statementTypes.add("DelayStatementDefinition");
		statementTypes.add("LogStatementDefinition");
		statementTypes.add("SOMessageStatementDefinition");
		statementTypes.add("SendStatementDefinition");
		statementTypes.add("ConnectStatementDefinition");
		statementTypes.add("HttpConnectStatementDefinition");
		statementTypes.add("PageRefreshStatementDefinition");
		statementTypes.add("ResourceRequestStatementDefinition");
		statementTypes.add("NavigateStatementDefinition");
		return statementTypes;
    }
    
    /**
     * Builds the union of type definitions, type-tool types and procedures, adds the two markers,
     * then removes names. The removals must stay after the additions, or the added copies would
     * survive.
     */
    private static Collection<String> getSearchableTypes(){
    	Set<String> typeSet = new HashSet<String>();
    	typeSet.addAll(TYPE_DEFINITIONS);
    	typeSet.addAll(TYPE_TOOL_TYPES);
    	typeSet.addAll(PROCEDURES);
    	typeSet.add("Unknown");
    	typeSet.add("Corrupted");
    	
    	// HashSet.remove is a no-op for absent names, so each removal works whether or not a
    	// source contained that name.
    	typeSet.remove("GTLog");
    	typeSet.remove("GTBaseClass");
    	typeSet.remove("GTEventAction");
    	typeSet.remove("GTAssignAction");
    	typeSet.remove("AlertAction");
    	typeSet.remove("DecisionTreeDefinition");
    	typeSet.remove("EscalateAction");
    	typeSet.remove("ExternalType");
    	typeSet.remove("GTSoapFaultObject");
    	typeSet.remove("MarkupTemplateList");
    	typeSet.remove("MultiClientConnectFailedPageDefinition");
    	typeSet.remove("MultiClientEndPageDefinition");
    	typeSet.remove("PCProductDefinition");
    	typeSet.remove("PLSQLTable");
    	typeSet.remove("PluginStructureNode");
    	typeSet.remove("PrimitiveSubtypeDefinition");
    	typeSet.remove("Rule");
    	typeSet.remove("SecurityRoles");
    	typeSet.remove("TimerRule");
    	typeSet.remove("UIEvent");
    	typeSet.remove("Activity");
    	return typeSet;
    }
    
    
	/**
	 * Serialises the document with an identity Transformer and returns the text. A new
	 * TransformerFactory is created on every call.
	 */
	public static String getStringFromDocument(org.w3c.dom.Document doc)
	{
	    try
	    {
	        DOMSource domSource = new DOMSource(doc);
	        StringWriter writer = new StringWriter();
	        StreamResult result = new StreamResult(writer);
	        TransformerFactory tf = TransformerFactory.newInstance();
	        // newTransformer() without a stylesheet copies the tree unchanged. A
	        // TransformerConfigurationException is a TransformerException, so it is also caught
	        // below.
	        Transformer transformer = tf.newTransformer();
	        transformer.transform(domSource, result);
	        
	        return writer.toString();
	    }
	    catch(TransformerException ex)
	    {
	        ex.printStackTrace();
	        // Any transform error gives null, so callers must test for null instead of catching an
	        // exception.
	        return null;
	    }
	}
	
	/**
	 * Inserts a "_XSschemas" folder before the last path part and adds ".xml". For example,
	 * "Resources/XML/Schemas/orders" gives "Resources/XML/Schemas/_XSschemas/orders.xml".
	 */
	public static String createSchemaPathString(String path)
	{
		final String delimiter = "/";
		// String.split drops trailing empty strings, so "a/b/" behaves like "a/b" and gives
		// "a/_XSschemas/b.xml".
		final String[] splitTargetPath = path.split(delimiter);
		// A path without "/" gives a single part. For example, "orders" gives
		// "_XSschemas/orders.xml".
		final String schemaName = splitTargetPath[splitTargetPath.length - 1];
		final StringBuilder stringBuilder = constructExtensionlessSchemaPath(splitTargetPath, delimiter, schemaName);
		// The extension is added here rather than in the helper, because the logical-URL variant
		// below needs the path without it.
		stringBuilder.append(".xml");
		return stringBuilder.toString();
	}

	/**
	 * Joins all parts except the last, each followed by separator, then adds "_XSschemas",
	 * separator and schemaName. The last part of pathComponents is always replaced by schemaName.
	 */
	private static StringBuilder constructExtensionlessSchemaPath(
			final String[] pathComponents, 
			final String separator, 
			final String schemaName) 
	{
		// The capacity of eight characters per part is only an initial size, and the builder grows
		// past it.
		StringBuilder stringBuilder = new StringBuilder(pathComponents.length * 8);
		for(int i = 0; i < pathComponents.length - 1; i++)
		{
			stringBuilder.append(pathComponents[i]);
			stringBuilder.append(separator);
		}
		// The folder name is fixed, so both public schema-path methods put schemas under the same
		// "_XSschemas" level.
		stringBuilder.append("_XSschemas");
		stringBuilder.append(separator);
		stringBuilder.append(schemaName);
		return stringBuilder;
	}
	
	/**
	 * Conversion from the URL for the XS element to the URI for the schema file.
	 * @param baseLogicalURL The logical URL for the XS element.
	 * @return The URI for the schema containing the XS element.
	 */
	public static String createSchemaLogicalURLFromXSElementLogicalURL(String baseLogicalURL) 
	{
		// Locate the schema path and strip the element object name
		final String delimeter = "\\.";
		// The dot is escaped because split takes a regular expression, and an unescaped "." would
		// match every character.
		final String[] splitTargetPath = baseLogicalURL.split(delimeter);
		// The last part, the element's own name, is dropped. The URL must have at least two parts,
		// or the schema-name index below is out of range.
		final String[] splitTargetPathWithoutObjectPathComponent = new String[splitTargetPath.length - 1];
		System.arraycopy(splitTargetPath, 0, splitTargetPathWithoutObjectPathComponent, 0, splitTargetPathWithoutObjectPathComponent.length);
		// For example, "Pkg.Sub.orders.Item" gives the schema name "orders", and the result is
		// "Pkg.Sub._XSschemas.orders", with no ".xml" added.
		final String schemaName = splitTargetPath[splitTargetPath.length - 2];
		// The shortened array still ends with the schema name, and the helper replaces that last
		// part with schemaName. That is why both arguments carry the same name.
		return constructExtensionlessSchemaPath(splitTargetPathWithoutObjectPathComponent, ".", schemaName).toString();
	}
	
	/**
	 * The eight Java primitive keyword names, in a new list on each call.
	 */
	private static List<String> getPrimitiveJavaTypes() {
		List<String> primitives = new ArrayList<String>();
		primitives.add("double");
		primitives.add("float");
		primitives.add("long");
		primitives.add("int");
		primitives.add("short");
		primitives.add("byte");
		primitives.add("char");
		primitives.add("boolean");
		return primitives;
	}
	
	/**
	 * Maps a global procedure name to the field type it returns. At present this is only
	 * "parseInt" to "IntegerField".
	 */
	private static Map<String, String> getGlobalObjectReturnTypes() {
		Map<String, String> returnTypes = new HashMap<String, String>();
		returnTypes.put(PARSE_INT, "IntegerField");
		return returnTypes;
	}
	
	/**
	 * Looks up the shared map. "parseInt" gives "IntegerField", and any other name, or null, gives
	 * null.
	 */
	public static String getGlobalObjectProcedureReturnType(String name) {
		return GLOBAL_OBJECT_RETURN_TYPES.get(name);
	}
}
