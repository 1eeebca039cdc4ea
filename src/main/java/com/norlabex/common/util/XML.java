package com.norlabex.common.util;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds the shared element and attribute name constants, the static collections
 * built from the helper methods, and a helper that collects matching child nodes.
 */
public class XML {
    /**
     * A static final String set from a literal is a compile-time constant and is copied into every
     * class that uses it when that class is compiled. Changing a value here takes effect in those
     * classes only after they are recompiled.
     */
    public static final String BEAN_ARRAY = "BeanArray";

    public static final String GETTER_PROCEDURE = "GetterProcedure";
    public static final String SETTER_PROCEDURE = "SetterProcedure";

    private static final String GT_TRANSLATION_UTILS = "GTTranslationUtils";

    private static final String GT_FORM_TRANSLATION = "GTFormTranslation";
    private static final String GT_FORM_ITEM_TRANSLATION = "GTFormItemTranslation";
    private static final String GT_STRING_TRANSLATION = "GTStringTranslation";

    private static final String GT_WRITER = "GTWriter";

    private static final String GT_LAYOUT_OBJECT = "GTLayoutObject";
    private static final String GT_LM_CONFIGURATION = "GTLMConfiguration";
    public static final String TEST_VIEW_SETTINGS = "TestViewSettings";
    public static final String TEST_TOOL = "TestTool";
    public static final String TEST_SCRIPT = "TestScript";
    public static final String TEST_SUITE = "TestSuite";

    public static final String TOPIC = "Topic";
    public static final String REMOTE_TOPIC = "RemoteTopic";
    public static final String GT_HTML_PARSER = "GTHtmlParser";
    public static final String GT_ENCODING = "GTEncoding";

    public static final String UMBRELLA_TOPIC = "UmbrellaTopic";
    public static final String UMBRELLA_REMOTE_TOPIC = "UmbrellaRemoteTopic";
    public static final String TOPIC_NODE = "TopicNode";
    public static final String REMOTE_TOPIC_NODE = "RemoteTopicNode";
    public static final String PLUGIN_CONTEXT_NODE = "PluginContextNode";
    public static final String UMBRELLA_TOPIC_SUBSCRIPTION = "UmbrellaTopicSubscription";
    public static final String TOPIC_SUBSCRIPTION = "TopicSubscription";
    public static final String TOPIC_PUBLICATION = "TopicPublication";

    private static final String GT_CONNECTION_DATA = "GTConnectionData";
    private static final String GT_TELEPHONY_DATA = "GTTelephonyData";
    private static final String GT_TEXT_CHAT_DATA = "GTTextChatData";
    private static final String GT_DIALLER_DATA = "GTDiallerData";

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

    public static final String DATA_ZONE = "DataZone";

    public static final String SOAP_FAULT_OBJECT = "GTSoapFaultObject";
    public static final String MODULE_TYPE = "Module";
    public static final String MODULE_REFERENCE = "ModuleReference";
    public static final String RELEASEABLE_MODULE_REFERENCE = "ReleaseableModuleReference";

    public static final String CREATOR = "creator";
    public static final String CREATION_DATE = "creationDate";

    public static final String PERMISSION_ENUMERATION = "GTPermissionEnumeration";
    public static final String PERMISSION = "GTPermission";

    private static final String GTPERMISSION_MAP = "GTPermissionMap";

    public static final String GT_DISPLAY_MESSAGE = "GTDisplayMessage";
    public static final String GT_DYNAMIC_LIST_VIEW = "GTDynamicListView";
    public static final String GT_BATCH_SQL_OBJECT = "GTBatchSqlObject";

    public static final String GT_STRING_BUILDER = "GTStringBuilder";

    public static final String TAB_BUTTON = "tabButton";

    public static final String SHOW_HTML_CONTENT = "showHtmlContent";
    public static final String SAFE_HTML = "SAFE";
    public static final String ALL_HTML = "ALL";
    public static final String NONE_HTML = "NONE";

    /**
     * Static fields are initialized in the order they appear in the file, and each getter runs
     * once, when the class is first used. A getter that reads a collection field declared further
     * down sees null at that moment. An exception thrown by any of these getters fails the whole
     * class with ExceptionInInitializerError, and every later use of XML then gets
     * NoClassDefFoundError.
     */
    public static final Collection<String> SEQUENCE_TYPES = getSequenceTypes();

    public static final Collection<String> GT_FIELD_DEFINITIONS = getGTFieldDefinitions();

    public static final Collection<String> PRIMITIVE_TYPES = getPrimitiveTypes();

    public static final Collection<String> BUILT_IN_TYPES = getBuiltInTypes();

    public static final Collection<String> BUILT_IN_TYPES_FOR_REFERENCES = getBuiltInTypesForReferences();

    public static final Collection<String> STANDARD_JS_TYPES = getStandardJSTypes();

    public static final Collection<String> BUILT_IN_ITEMS = getBuiltInItems();
    public static final Collection<String> TPL_REFERENCE_ITEMS = getReferenceTPLTypes();

    public static final Collection<String> EVENT_TYPES = getEventTypes();
    public static final Collection<String> FORM_COMPONENTS = getFormComponents();
    public static final Collection<String> LABEL_ASSOCIATIVE_COMPONENTS = getLabelAssociativeComponents();
    public static final Collection<String> GRAPHIC_COMPONENTS = getGraphicsComponents();

    public static final String CSS_CLASSNAME = "CSSClassName";

    public static final Collection<String> ALL_BINDABLE_FORM_COMPONENTS = getAllBindableFormComponents();

    public static final String ASSET_LINK = "AssetLink";

    public static final Collection<String> BINDABLE_RULEBOOK_COMPONENTS = getBindableRuleBookComponents();
    public static final Collection<String> BINDABLE_FORM_COMPONENTS = getBindableFormComponents();
    public static final Collection<String> COMBO_BINDABLE_FORM_COMPONENTS = getComboBindableFormComponents();
    public static final Collection<String> BINARY_TYPES = getBinaryTypes();

    public static final Collection<String> FORMS = getForms();
    public static final Collection<String> FORM_PROCESSES = getFormProcesses();
    public static final Collection<String> WIZARD_PROCESSES = getFormWizardProcesses();
    public static final Collection<String> RULEBOOKS = getRuleBooks();
    public static final Collection<String> RULEBOOK_PROCESSES = getRuleBookProcesses();
    public static final Collection<String> VIEW_DEFINITIONS = getViewDefinitions();
    public static final Collection<String> OBJECT_VIEW_DEFINITIONS = getObjectViewDefinitions();
    public static final Collection<String> STYLE_OBJECTS = getStyleObjects();
    public static final Collection<String> TREE_VIEW_DEFINITIONS = getTreeViewDefinitions();
    public static final Collection<String> TYPE_DEFINITIONS = getTypeDefinitions();
    public static final Collection<String> TYPE_DEFINITION_REFERENCES = getTypeDefinitionReferences();
    public static final Collection<String> ENTITIES = getEntities();
    public static final Collection<String> LIST_DEFINITIONS = getListDefinitions();
    public static final Collection<String> RECORD_DEFINITIONS = getRecordDefinitions();
    public static final Collection<String> DATABASE_OBJECTS = getDatabaseObjects();
    public static final Collection<String> RECORD_DEFINITION_REFERENCES = getRecordDefinitionReferences();
    public static final Collection<String> OBJECT_DEFINITIONS = getObjectDefinitions();
    public static final Collection<String> OBJECT_DEFINITION_REFERENCES = getObjectDefinitionReferences();
    public static final Collection<String> SUBTYPES = getSubtypes();
    public static final Collection<String> PROCESS_DEFINITIONS = getProcessDefinitions();
    public static final Collection<String> ACTIVITY_NODE_REFERENCES = getActivityNodeReferences();
    public static final Collection<String> PROCESS_DEFINITION_REFERENCES = getProcessDefinitionReferences();
    public static final Collection<String> FIELD_DEFINITIONS = getFieldDefinitions();
    public static final Collection<String> PARENT_TYPES = getParentTypes();
    public static final Collection<String> CLIENT_OBJECTS = getClientObjects();
    public static final Collection<String> PROCEDURES = getProcedures();
    public static final Collection<String> WHENEVERS = getWhenevers();
    public static final Collection<String> TRANSACTION_BEHAVIOUR_VALUES = getTransactionBehaviourValues();
    public static final Collection<String> TOP_LEVEL_TYPES = getTopLevelTypes();
    public static final Collection<String> USER_ROLES_VALUES = getUserRolesValues();
    public static final Collection<String> LIST_COLUMN_TYPES = getListColumnTypes();
    public static final Collection<String> ILLEGAL_INNER_TYPES = getIllegalInnerTypes();
    public static final Collection<String> NAVIGATION_NODES = getNavigationNodes();

    public static final Collection<String> VERB_SIGNATURE_DEFAULT_FIELDS = getVerbSignatureDefaultFields();

    public static final String USE_SYSTEM_PROPERTY = "use default value";
    /**
     * The method it calls is declared below, but only the field's position decides when the call
     * runs. USE_SYSTEM_PROPERTY is a compile-time constant, so it already holds its text when the
     * call happens.
     */
    public static final Collection<String> RUN_TEARDOWN_SETUPS_VALUES = getTearDownSetupRunValues();

    
  /**
   * Builds a new ArrayList on every call, in the order USE_SYSTEM_PROPERTY, "TRUE", "FALSE". The
   * first entry is therefore always that phrase, not a boolean string, and the other two are upper
   * case. RUN_TEARDOWN_SETUPS_VALUES holds the list from the single call made during class
   * initialization.
   */
  public static Collection<String> getTearDownSetupRunValues(){
	  ArrayList<String> tearDownSetupValues  = new ArrayList<String>();
	  tearDownSetupValues.add(USE_SYSTEM_PROPERTY);
	  tearDownSetupValues.add("TRUE");
	  tearDownSetupValues.add("FALSE");
	  return tearDownSetupValues;
  }
	
    public static final Collection<String> BASIC_NAVIGATION_NODES = getBasicNavigationNodes();
    public static final Collection<String> FROM_NODES = getFromNodes();
    public static final Collection<String> TO_NODES = getToNodes();
    public static final Collection<String> TRANSITION_TYPES = getTransitionTypes();
    public static final Collection<String> FIELD_TYPES = getFieldTypes();
    public static final Collection<String> TYPE_TOOL_TYPES = getTypeToolTypes();
    /**
     * These three are typed as List rather than Collection, so callers get element order and index
     * access.
     */
    public static final List<String> INHERITANCE_TYPES = getInheritanceTypes();
    public static final List<String> INTERFACE_INHERITANCE_TYPES = getInterfaceInheritanceTypes();
    public static final List<String> INTERFACE_TYPES = getInterfaceTypes();

    public static final Collection<String> DEFAULT_PACKAGES = getDefaultPackages();

    public static final Collection<String> BANNED_PACKAGES = getBannedPackages();

    public static final Collection<String> SECURITY_ROLE_DEFINITIONS = getSecurityRoleDefinitions();
    public static final Collection<String> QUICK_EDIT_TYPES = getQuickEditTypes();
    public static final Collection<String> WIZARD_CREATABLE_TYPES = getWizardCreatableTypes();

    public static final Collection<String> JAVA_COMPONENTS = getJavaComponents();
    public static final Collection<String> COMPONENTS = getComponents();

    public static final Collection<String> LAUNCH_TYPES = getLaunchTypes();
    public static final Collection<String> CONFIGS = getConfigTypes();
    public static final Collection<String> HTMLTags = getHTMLTags();

    public static final Collection<String> XSD_TYPES = getXSDTypes();

    public static final Collection<String> LOG_ENTRIES = getLogEntries();

    public static final Collection<String> OBJECT_FIELD_COMPONENTS = getObjectFieldComponents();
    public static final Collection<String> LIST_FIELD_COMPONENTS = getListFieldComponents();
    public static final Collection<String> STRING_FIELD_COMPONENTS = getStringFieldComponents();

    public static final Map<String,List<String>> REPLACEABLE_ATTRIBUTES = getReplaceableAttributes();
    public static final Collection<String> PACKAGE_ENTRIES = getPackageEntries();

    /**
     * Returns the element children of the parent whose local name is one of the given names;
     * with firstFoundOnly set, stops after the first match.
     */
    private static List<Node> collectChildren(final Node parent, final Collection<String> nodeNames, final boolean firstFoundOnly) {
        final Vector<Node> returned = new Vector<Node>();
        // A null parent or a null name collection yields an empty list, never null, so callers can
        // iterate the result without a check.
        if (parent == null || nodeNames == null) {
            return returned;
        }

        final NodeList children = parent.getChildNodes();
        if (children == null) {
            return returned;
        }

        // getChildNodes gives a live list, but this loop only reads from it. The length read once
        // therefore stays valid for every index up to it.
        final int length = children.getLength();
        for (int i = 0; i < length; i++) {
            final Node child = children.item(i);
            // Only element nodes can match. Text, comment and processing-instruction children are
            // skipped, so whitespace between elements never produces an entry.
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                final String localName = getLocalName(child);
                // Matching uses the collection's own contains: a hash lookup on a HashSet, a
                // linear scan with equals on a List, and case-sensitive for String entries.
                // Duplicate names in nodeNames change nothing, because each child is added at most
                // once.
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

        // Matches keep document order. The result is a new Vector, separate from the DOM's child
        // list, so the caller can modify it without touching the document.
        return returned;
    }

    /**
     * Copies TYPE_DEFINITIONS into a new HashSet when the class initializes, so this declaration
     * must stay below the one for TYPE_DEFINITIONS. If it were moved above, the copy would read
     * null and class initialization would fail with a NullPointerException. The set is a snapshot:
     * later changes to TYPE_DEFINITIONS do not show up here, and lookups here are hash-based
     * whatever collection TYPE_DEFINITIONS itself is.
     */
    private static final Collection<String> ALL_TYPES = new HashSet<String>(TYPE_DEFINITIONS);

    public static final String RULEBOOK_TOOL = "RuleBookTool";

    public static final String RULEBOOK_TOOL_SETTINGS = "RuleBookToolSettings";

    public static final String PRIORITIES = "priorities";

    public static final String RULE_TABLE_ROW_HEIGHT = "rowHeight";

    public static final String FUNCTION_LIBRARY_PATH = "functionLibraryPath";

    /**
     * Not final and without an initializer in its declaration. It holds null until some code
     * assigns it, and it can be reassigned afterwards.
     */
    public static Collection<String> VALID_WEBHOLDER_PROCESSES;

    public static final String PACKAGE_ENTRY = "PackageEntry";
    public static final String IMPORT_PACKAGE_DECLARATION = "ImportPackageDeclaration";
    public static final String IMPORT_DECLARATION = "ImportDeclaration";
    public static final String PACKAGE_SPECIFIER = "PackageSpecifier";
    public static final String PACKAGE_NAME = "PackageName";
    public static final String PACKAGE_ENTRY_REFERENCE = "PackageEntryReference";

    public static final String EXTERNAL_TYPE = "ExternalType";

    public static final String UI_EVENT = "UIEvent";

    public static final String EXCEPTION_DEFINITION = "ExceptionDefinition";
    public static final String GT_EXCEPTION = "GTException";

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

    public static final String SUBTYPE_DEFINITION = "SubtypeDefinition";
    public static final String VIOLATION_ACTION_ATTRIBUTE = "violationAction";
    public static final String VIOLATION_EXCEPTION_EVENT_ATTRIBUTE = "violationExceptionEvent";
    public static final String SUBTYPE_DEFINITION_REFERENCE = "SubtypeDefinitionReference";
    public static final String PRIMITIVE_SUBTYPE_DEFINITION = "PrimitiveSubtypeDefinition";
    public static final String ENUMERATION_SUBTYPE_DEFINITION = "EnumerationSubtypeDefinition";
    public static final String ENUMERATION_VALUE = "EnumerationValue";
    public static final String RANGE_SUBTYPE_DEFINITION = "RangeSubtypeDefinition";
    public static final String RANGE  = "Range";
    public static final String PATTERN_SUBTYPE_DEFINITION = "PatternSubtypeDefinition";
    public static final String PATTERN = "Pattern";
    public static final String LIST_DEFINITION = "ListDefinition";
    public static final String VIEW_DEFINITION = "ViewDefinition";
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
    public static final String CLASSIC_PROCESS = "ClassicProcess";
    public static final String UNIT_TEST_PROCESS = "UnitTestProcess";
    public static final String MAIN_SCREEN_PROCESS = "MainScreenProcess";
    public static final String QUESTION = "Question";
    public static final String CAMPAIGN_PROCESS = "CampaignProcess";

    public static final String FORM_PROCESS = "FormProcess";
    public static final String WIZARD_PROCESS = "WizardProcess";
    public static final String RULEBOOK_PROCESS = "RuleBookProcess";
    public static final String WEB_PLATFORM_CONFIGURATION_PROCESS = "WebPlatformConfigurationProcess";
    public static final String DATA_ZONE_PROCESS = "DataZoneProcess";
    public static final String DATA_GRAPH_PROCESS = "DataGraphProcess";
    public static final String PLUGIN_PROCESS = "PluginProcess";
    public static final String SOAP_PROCESS = "SOAPProcess";
    public static final String SERVICE_OBJECT_PROCESS = "ServiceObjectProcess";
    public static final String GT_BASE_CLASS = "GTBaseClass";

    public static final String PROCESS_RUNNER = "ProcessRunner";

    public static final String USE_AND_JOIN = "useANDJoin";

    public static final String INTERACTIVE_PROCESS_RUNNER = "InteractiveProcessRunner";
    public static final String FORMAT = "Format";

    public static final String IMAGE_RESOURCE_DESCRIPTOR = "ImageResourceDescriptor";

    public static final String CACHE_ON_CLIENT = "cacheOnClient";

    public static final String AUDIO_RESOURCE_DESCRIPTOR = "AudioResourceDescriptor";
    public static final String GRAMMAR_RESOURCE_DESCRIPTOR = "GrammarResourceDescriptor";
    public static final String GRAMMAR = "Grammar";
    public static final String BINARY_RESOURCE_DESCRIPTOR = "BinaryResourceDescriptor";
    public static final String BINARY_OBJECT_DESCRIPTOR = "BinaryObjectDescriptor";
    public static final String SLM_TRAINING_DATA = "SLMTrainingData";
    public static final String RELEASE_DESCRIPTOR = "Release";

    public static final String ENCODING = "encoding";

    public static final String COPYBOOK_DEFINITION = "CopybookObject";
    public static final String COPYBOOK_TABLE_DEFINITION = "CopybookTable";
    public static final String COPYBOOK_PIC = "CopybookPic";
    public static final String VAL = "val";
    public static final String USAGE = "usage";
    public static final String DEPENDING_PATH = "dependingPath";
    public static final String OCCURS_SIZE = "occursSize";
    public static final String DEPENDING_ON = "dependingOn";
    public static final String TRUNCBIN    = "truncbin";
    public static final String TRIMSTRINGS = "trimStrings";
    public static final String PLSQLTABLE = "PLSQLTable";

    public static final String GT_SOAP_PARSER = "GTSoapParser";

    public static final String GT_SESSION = "GTSession";
    public static final String GT_HTTP_RESPONSE = "GTHttpResponse";
    public static final String GT_HTTP_REQUEST = "GTHttpRequest";
    public static final String GT_NAME_VALUE_PAIR = "GTNameValuePair";
    public static final String METRIC_PROVIDER = "MetricProvider";
    public static final String KERNEL_METRIC_PROVIDER = "KernelMetricProvider";
    public static final String WORKFLOW_METRIC_PROVIDER = "WorkflowMetricProvider";
    public static final String VXML_METRIC_PROVIDER = "VxmlMetricProvider";

    public static final String GT_DISPLAY = "GTDisplay";

    public static final String GT_PARAGRAPH_CONTENT = "GTParagraphContent";
    public static final String GT_PARAGRAPH_OBJECT = "GTParagraphObject";
    public static final String GT_QUESTION_AREA_CONTROL = "GTQuestionAreaControl";
    public static final String GT_SERVICE_OBJECT = "GTServiceObject";

    public static final String GT_PROCESS_COOKIE = "GTProcessCookie";

    public static final String GT_PBX = "GTPBX";
    public static final String GT_PHONE = "GTPhone";
    public static final String GT_ROUTER = "GTRouter";
    public static final String GT_MEDIA_END_POINT = "GTMediaEndPoint";

    public static final String GT_SKILL = "GTSkill";
    public static final String GT_ROUTER_INVITE = "GTRouterInvite";

    public static final String DATA_ADAPTER = "DataAdapter";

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
    public static final String DATA_ADAPTER_REFERENCE = "DataAdapterReference";

    /**
     * Declared final without an initializer, so Java requires exactly one assignment to it in a
     * static initializer of this class. Code that reaches it indirectly before that assignment
     * runs sees null.
     */
    public static final Collection<String> DATA_ADAPTER_TYPES;

    public static final String VIRTUAL_RECORD = "VirtualRecord";
    public static final String VIRTUAL_FIELD = "VirtualField";

    public static final String GET_TRANSFORM = "getTransform";
    public static final String SET_TRANSFORM = "setTransform";
    public static final String METHOD_NAME = "methodName";
    public static final String CLASS_METHOD = "classMethod";
    public static final String PARAMETER_NAMES = "parameterNames";
    public static final String SOURCE_ID = "sourceID";
    public static final String DESTINATION_ID = "destinationID";
    public static final String SOURCE_FIELD = "sourceField";
}
