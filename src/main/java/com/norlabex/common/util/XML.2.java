package com.norlabex.common.util;
import java.util.Collection;

/**
 * Holds the element, attribute and value names used in the XML documents, as string constants.
 * Each public static final String here is set from a literal or another constant, so it is a
 * compile-time constant: javac copies the value into every class that refers to it. Changing a
 * value here has no effect on those classes until they are recompiled too. XML names are
 * case-sensitive, so constants whose values differ only in letter case name different things.
 */
public class XML {
	public static final String DESTINATION_FIELD = "destinationField";
	public static final String GRAPH_NAME = "graphName";	
	public static final String RESULT_NAME = "resultName";	
	public static final String LIST_PARAMETER_NAME = "listParameterName";
	public static final String ROW_INSTANCE = "rowInstance";
	public static final String ITERATING = "iterating";
	public static final String VERTICE = "Vertice";
	public static final String COMPACT = "compact";
	public static final String BUILT_IN = "builtIn";
	public static final String GT_BIZTALK = "GTBizTalk";
	public static final String INPUT_COUNT = "inputCount";
	public static final String VERB_SIGNATURE = "VerbSignature";
	
	public static final String ENTITY_INTERFACE_DEFINITION_REFERENCE = "EntityInterfaceDefinitionReference";
	public static final String INTERFACE_DEFINITION_REFERENCE = "InterfaceDefinitionReference";
	
	/**
	 * These are final with no initializer on the declaration, so Java requires each to be assigned
	 * exactly once while the class initializes; assigning one twice, or not at all, fails to
	 * compile. Unlike the String constants, they are not compile-time constants, so other classes
	 * read them at run time. Final fixes the reference only, not what the collection holds.
	 */
	public final static Collection<String> DATA_NODE_TYPES;
	public final static Collection<String> DATA_NODE_REFERENCEABLE_TYPES;
	public final static Collection<String> DATA_NODE_FUNCTION_TYPES;
	public final static Collection<String> DATA_NODE_INSTANCE_TYPES;
	public final static Collection<String> DATA_NODE_BUILT_IN_TYPES;
	public final static Collection<String> REMOTE_OBJECT_TYPES;
	public final static Collection<String> EXECUTABLE_NODE_REFERENCEABLE_TYPES;
	public final static Collection<String> EXECUTABLE_NODE_FUNCTION_TYPES;
	
	/**
	 * Private, so only code inside this class can refer to this name.
	 */
	private static final String GT_SESSION_DATA = "GTSessionData";


	public static final String LINK = "Link";
	public static final String ASSET = "Asset";
	/**
	 * ACTION ("action") and LINK_ACTION ("Action") differ only in the case of the first letter.
	 * Because XML names are case-sensitive, they are not interchangeable.
	 */
	public static final String ACTION = "action";
	public static final String LINK_ACTION = "Action";
	/**
	 * The action values are upper case. TYPE_TEXT and the private LIST_COLUMN_TEXT both hold
	 * "TEXT", so comparing the string alone cannot tell which set a value belongs to.
	 */
	public static final String ACTION_DONOTHING = "DONOTHING";
	public static final String ACTION_LISTSELECT = "LISTSELECT";
	public static final String ACTION_HYPERLINK = "HYPERLINK";
	public static final String TYPE_TEXT = "TEXT";
	public static final String TYPE_IMAGE = "IMAGE";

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

	public static final String CLASS_FIELDS = "ClassFields";
	public static final String INSTANCE_FIELDS = "InstanceFields";
	/**
	 * The constant name and its value differ: documents hold "TypeMappings", not "DBTypeMappings".
	 * When tracing a name, search by the value.
	 */
	public static final String DB_TYPE_MAPPINGS = "TypeMappings";
    public static final String READ_ONLY_FIELDS = "ReadOnlyFields";
    public static final String TRANSIENT_FIELDS = "TransientFields";
    public static final String ID_FIELDS = "IDFields";
    public static final String MANDATORY_FIELDS = "MandatoryFields";
    public static final String PROCESS_INSTANTIATION_FIELDS = "ProcessInstantiationFields";

	public static final String IOATTRIBUTE = "IOAttribute";
	public static final String IS_ATTRIBUTE = "isAttribute";
	public static final String PROCEDURE = "Procedure";
	public static final String EXCEPTION_HANDLER = "ExceptionHandler";
	public static final String EXCEPTION = "exception";
	public static final String HANDLER = "handler";
	public static final String IS_EXCEPTION_TRANSITION = "isExceptionTransition";
	public static final String EXCEPTION_DEFINITION_REFERENCE = "ExceptionDefinitionReference";
	/**
	 * The *_LOC constants below repeat this suffix as literal text rather than concatenating it,
	 * so changing it here does not change them.
	 */
	public static final String LOCALE_SUFFIX = "_loc";

	public static final String SOAP_PROCEDURE = "SoapProcedure";
	public static final String SOAP_INPUT_MESSAGE = "SoapInputMessage";
	public static final String SOAP_OUTPUT_MESSAGE = "SoapOutputMessage";
	public static final String SOAP_FAULT_MESSAGE = "SoapFaultMessage";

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

	public static final String WHENEVER = "Whenever";
	public static final String CHILD_PROCESS = "ChildProcess";

	public static final String WORKFLOW_NAVIGATION_NODE = "WorkflowNavigationNode";
	public static final String TRANSITION = "Transition";
	public static final String EXCEPTION_TRANSITION = "ExceptionTransition";
	public static final String BRANCH_TRANSITION = "BranchTransition";
	public static final String MERGE_TRANSITION = "MergeTransition";
	public static final String FORK = "Fork";
	public static final String OR_SPLIT = "OrSplit";
	public static final String JOIN = "Join";
	public static final String SWITCH = "Switch";
	public static final String INITIAL_CHILD_PROCESS = "InitialChildProcess";
	public static final String TIMEOUT_TRANSITION = "TimeoutTransition";

	public static final String JAVASCRIPT_FUNCTION = "JavascriptFunction";
	public static final String CONDITION = "Condition";
	public static final String RULEBOOK_CONDITION = "RuleBookCondition";
	public static final String GRAPHICAL_CONDITION = "GraphicalCondition";
	public static final String PARAMETER = "Parameter";
	public static final String RESULT = "Result";
	public static final String BUILDER_INFO = "BuilderInfo";
	public static final String LITERAL_PARAMETER = "LiteralParameter";
	public static final String PLACEHOLDER_VARIABLE = "PlaceholderVariable";
	public static final String PARAMETER_REFERENCE = "ParameterReference";
	public static final String EVENT_SIGNATURE_REFERENCE = "EventSignatureReference";
	
	public static final String DESCRIPTION_TEXT = "descriptionText";
	public static final String IS_OPTIONAL = "isOptional";
	
	public static final String PARAMETER_ASSIGNMENT = "ParameterAssignment";
	public static final String ASSIGNMENT_FIELD = "AssignmentField";
	public static final String ASSIGNMENT_VALUE = "AssignmentValue";

	public static final String LIST_COLUMN = "ListColumn";
	/**
	 * Written out in full, this equals LIST_COLUMN plus LOCALE_SUFFIX: "ListColumn" + "_loc" =
	 * "ListColumn_loc". The same holds for WHENEVER_LOC, ANSWER_LOC and TREE_NODE_RENDERER_LOC. If
	 * a base name or the suffix is renamed, these must be changed by hand to match.
	 */
	public static final String LIST_COLUMN_LOC = "ListColumn_loc";
	public static final String WHENEVER_LOC = "Whenever_loc";
	public static final String MAIN_SCREEN_PROCESS_LOC = "MainScreenProcess_loc";
	public static final String REQUIRED_FIELD = "RequiredField";
	public static final String ORIGINAL_NAME = "originalName";
	public static final String FIELD_SELECTION = "FieldSelection";
	public static final String FETCH = "Fetch";
	public static final String REMOTE_DATA = "RemoteData";
	public static final String REMOTE_PROCEDURE = "RemoteProcedure";
	public static final String REMOTE_PARAMETER = "RemoteParameter";

	public static final String DATA_FLOW = "DataFlow";
	public static final String SIMPLE_ASSIGNMENT = "SimpleAssignment";

	public static final String EVENT_SIGNATURE = "EventSignature";	
	public static final String EVENT_SIGNATURE_LIST = "EventSignatureList";	
	public static final String GRAPH_NODE = "GraphNode";	
	public static final String GRAPH_NODE_LIST = "GraphNodeList";	
	

	public static final String DISTINCT = "distinct";
	/**
	 * The value is just "count", with no SQL in it.
	 */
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

	public static final String SIMPLE_WHERE_EXPRESSION = "SimpleWhereExpression";
	public static final String WHERE_CLAUSE = "whereClause";
	/**
	 * CONDITION_ATTR ("condition") and CONDITION ("Condition") differ only in case. The _ATTR
	 * suffix keeps the attribute name apart from the element name, as PLATFORM_ATTR and
	 * PLATFORM_ELEM do.
	 */
	public static final String CONDITION_ATTR = "condition";
    public static final String OPTIONAL_ATTR = "optional";

	public static final String SEPARATOR_BEFORE = "separatorBefore";
	public static final String DISABLED= "disabled";
    public static final String IMAGE_SOURCE = "imageSource";
	public static final String ACCEL = "accel";
	public static final String ICON = "icon";
	public static final String DESCRIPTION = "description";
	public static final String HINT_TEXT = "hintText";

    /**
     * The value is "FunctionNode", without the "Graph" in the constant's name. Search by value
     * when tracing it in documents.
     */
    public static final String GRAPH_FUNCTION_NODE = "FunctionNode";
    public static final String PROCEDURE_CALL = "ProcedureCall";

	public static final String PLUGIN_STRUCTURE_RUNNER = "PluginStructureRunner";
	public static final String REMOTE_PLUGIN_STRUCTURE_RUNNER = "RemotePluginStructureRunner";
	public static final String REMOTE_PLUGIN_STRUCTURE_RUNNER_CONNECTION = "RemotePluginStructureRunnerConnection";
	public static final String REMOTE_PLUGIN_STRUCTURE_MONITOR_CONNECTION = "RemotePluginStructureMonitorConnection";

	public static final String VERB_RUNNER = "VerbRunner";
	public static final String GRAPHICAL_PROCEDURE_CALL = "GraphicalProcedureCall";
	public static final String EJB_METHOD_CALL = "EJBMethodCall";
	/**
	 * The value spells out "ServiceObjectMethodCall"; the SO in the name does not appear in
	 * documents.
	 */
	public static final String SO_METHOD_CALL  = "ServiceObjectMethodCall";
	public static final String SOAP_METHOD_CALL = "SOAPMethodCall";

    public static final String ASSIGN_NODE = "AssignNode";
    public static final String EVENT_POST = "EventPost";
    public static final String POPUP_MESSAGE_NODE = "PopupMessageNode";
    public static final String POPUP_QUESTION_NODE = "PopupQuestionNode";
    public static final String RULEBOOK_NODE = "RuleBookNode";
	public static final String WEB_PLATFORM_CONFIGURATION_NODE = "WebPlatformConfigurationNode";
	public static final String DATA_ZONE_NODE = "DataZoneNode";
    public static final String DO_NOTHING_NODE = "DoNothingNode";
	public static final String DESIGN_NOTES = "designNotes";

    public static final String NAME = "name";
    /**
     * The value is all lower case, "realname". A camel-case "realName" will not match.
     */
    public static final String REAL_NAME = "realname";
	public static final String TARGET_NAME = "targetName";
	public static final String V6NAME = "v6Name";
	public static final String TARGET_PACKAGE= "targetPackage";
	public static final String ACTIVATION_MODE= "activationMode";
	public static final String IS_PRIVATE= "isPrivate";
	/**
	 * Unlike IS_PRIVATE and IS_OPTIONAL, this value drops the "is" prefix: it is "nested".
	 */
	public static final String IS_NESTED= "nested";
	public static final String VERSION = "version";
    public static final String WAIT_ON_CHILDREN = "waitOnChildren";
    public static final String TOPIC_SCOPE = "TopicScope";
	public static final String EXCEPTION_STRATEGY = "exceptionStrategy";
	public static final String WAIT_ON_PARENT = "waitOnParent";
	public static final String APPEARS_IN_HISTORY = "appearsInHistory";
	public static final String CYCLIC = "cyclic";
    public static final String POINT_OF_NO_RETURN = "pointOfNoReturn";
    
	public static final String LENGTH ="length";
	public static final String SCALE ="scale";
	public static final String PRECISION ="precision";
	public static final String TYPE ="type";
	public static final String PARAMS = "Params";
	public static final String TEXT ="text";
	public static final String X ="x";
	public static final String Y ="y";
	public static final String FORMATTER = "formatter";
	public static final String FORMAT_PARAMETER = "formatParameter";
	public static final String TRANSACTION_BEHAVIOUR = "transactionBehaviour";
	

	public static final String ORDER ="order";
	public static final String IS_LABEL_HOLDER ="isLabelHolder";

	public static final String FILE_NAME ="fileName";
	public static final String FIELD_NAME ="fieldName";

	public static final String LABEL ="label";
    public static final String MNEMONIC ="mnemonic";

	/**
	 * The field name is lower case. Refer to it as XML.format; FORMATTER and FORMAT_PARAMETER are
	 * separate names.
	 */
	public static final String format ="format";
	public static final String WIDTH ="width";
	public static final String HEIGHT ="height";
	public static final String LOCALE ="locale";
	public static final String BRIEF ="brief";


	public static final String EVENT_SOURCE = "eventSource";

	public static final String LOGICAL_URL="logicalUrl";
	public static final String DISPLAY_NAME="displayName";
	public static final String PRIORITY ="priority";

	public static final String TO = "to";
	public static final String FROM = "from";
	
	public static final String NAMED_VIEWS = "NamedViews";
	public static final String NAMED_VIEW = "NamedView";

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
	public static final String COLOUR_TABLE = "ColourTable";
	public static final String COMPONENT_TABLE = "ComponentTable";
	public static final String ASSET_REFERENCE = "AssetReference";
	public static final String FONT_TABLE = "FontTable";
	public static final String FONT_TAG = "FontTag";
	public static final String LOCALE_TABLE = "LocaleTable";
	public static final String LOCALE_DEFINITION = "LocaleDefinition";

	public static final String FONT_TAG_VALUE = "FontTagValue";
	public static final String PLATFORM_ATTR = "platform";
	public static final String PLATFORM_ELEM = "Platform";

	public static final String INTERVAL = "interval";
	public static final String EXPIRY_INTERVAL = "ExpiryInterval";
	public static final String DEFAULT_EXPIRY_INTERVAL = "defaultExpiryInterval";

	public static final String PLATFORM_REFERENCE = "PlatformReference";
	public static final String FONT_NAME="fontName";
	public static final String GLOSSARY = "Glossary";
	public static final String GLOSSARY_DEFINITION = "GlossaryDefinition";
	public static final String URL = "url";
	public static final String ACTIVITY_DIAGRAM = "ActivityDiagram";
	
	/**
	 * Private, so these list column type names are visible only within this class and are not part
	 * of the public constant set. LIST_COLUMN_TEXT shares its value with TYPE_TEXT.
	 */
	private static final String LIST_COLUMN_TEXT = "TEXT";
	private static final String LIST_COLUMN_INTEGER = "INTEGER";
	private static final String LIST_COLUMN_LONG = "LONG";
	private static final String LIST_COLUMN_FLOAT = "FLOAT";
	private static final String LIST_COLUMN_DOUBLE = "DOUBLE";
	private static final String LIST_COLUMN_DECIMAL = "DECIMAL";
	private static final String LIST_COLUMN_DATE = "DATE";
	private static final String LIST_COLUMN_MONEY = "MONEY";

	public static final String TX_NOT_SUPPORTED = "TX_NOT_SUPPORTED";
	public static final String TX_REQUIRES_NEW = "TX_REQUIRES_NEW";
	public static final String TX_DISABLE_FULL_TRANSACTIONS = "TX_DISABLE_FULL_TRANSACTIONS";
	/**
	 * This is a constant expression that resolves to "TX_NOT_SUPPORTED" at compile time. Pointing
	 * it at another TX_ constant takes effect in other classes only after they are recompiled. The
	 * default should stay one of the three TX_ values above.
	 */
	public static final String DEFAULT_TRANSACTION_BEHAVIOUR = TX_NOT_SUPPORTED;

	public static final String KERNEL_DEPLOYMENT_DESCRIPTOR = "kernelDeploymentDescriptor";
	/**
	 * KERNEL_DEPLOYMENT_DESCRIPTOR ("kernelDeploymentDescriptor") and this one
	 * ("KernelDeploymentDescriptor") differ only in the case of the first letter.
	 */
	public static final String KERNEL_DEPLOYMENT_DESCRIPTOR_TYPE = "KernelDeploymentDescriptor";
	public static final String SOAP_DEPLOYMENT_DESCRIPTOR_TYPE = "SoapDeploymentDescriptor";

	public static final String JDBC_SOURCE = "JdbcSource";
	public static final String MY_JDBC_SOURCE = "MyJdbcSource";

	public static final String ANSWER = "Answer";
	public static final String ANSWER_LOC = "Answer_loc";
	public static final String QUESTION_LOC = "Question_loc";
	public static final String RESPONSE_AREA_FORM = "ResponseAreaForm";
	public static final String INFO_AREA_FORM = "InfoAreaForm";
	public static final String MAIN_AREA_FORM = "MainAreaForm";
	public static final String FULL_COLOUR = "FullColour";
	public static final String INFO_COLOUR = "InfoColour";
	public static final String VISIBLE_IN_HISTORY = "visibleInHistory";

	public static final String SHORT_DESCRIPTION = "shortDescription";
	public static final String QUESTION_TEXT = "questionText";
	public static final String INFO_TEXT = "infoText";

	public static final String COLOUR_DEFINITION = "ColourDefinition";
	public static final String RED = "red";
	public static final String GREEN = "green";
	public static final String BLUE = "blue";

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
	 * The value contains a space, which XML does not allow in an element or attribute name. So
	 * "List Type", like LIST_FIELD's "List Field", can appear only as text or as an attribute
	 * value. LISTTYPE holds the camel-case "listType".
	 */
	public static final String LIST_TYPE = "List Type";
	public static final String LISTTYPE = "listType";
	public static final String DYNAMIC = "Dynamic";

	/**
	 * LIST_FIELD ("List Field"), ENUMERATION_LABEL and LISTFIELD ("listField") are three different
	 * strings. Only LISTFIELD is a legal XML name.
	 */
	public static final String LIST_FIELD = "List Field";
	public static final String ENUMERATION_LABEL = "Enumeration";
	public static final String LISTFIELD = "listField";
	public static final String LIST_VIEW = "listView";

	/**
	 * BOUNDFIELD ("boundField") and BOUND_FIELD ("BoundField") differ only in case and are not
	 * interchangeable.
	 */
	public static final String BOUNDFIELD = "boundField";
	public static final String PLEASE_SELECT_TEXT = "pleaseSelectText";
	public static final String BIND = "Bind";
	public static final String FORM_HOLDER_BIND = "FormHolderBind";
	public static final String PROCESS = "process";
	public static final String NODE_NAME = "nodeName";
	public static final String COMBO_BIND = "ComboBind";
	public static final String DATA = "data";
	public static final String DATA_COMPONENT = "dataComponent";
	public static final String LIST = "list";
	public static final String ENTITY_INTERFACE_NAME = "entityInterfaceName";

	public static final String TREE_NODE_RENDERER = "TreeNodeRenderer";

	public static final String TREE_NODE_RENDERER_LOC = "TreeNodeRenderer_loc";

	public static final String FIELD_VIEW = "FieldView";
	public static final String IMAGE_RESOURCE_DESCRIPTOR_REFERENCE = "ImageResourceDescriptorReference";
	public static final String ICON_FORMAT = "IconFormat";
	public static final String RECORD_VIEW_DEFINITION_REFERENCE = "RecordViewDefinitionReference";
	public static final String RECORD_VIEW_DEFINITION = "RecordViewDefinition";
	public static final String LIST_VIEW_DEFINITION = "ListViewDefinition";
	public static final String TREE_VIEW_DEFINITION = "TreeViewDefinition";
	public static final String TREE_VIEW_DEFINITION_REFERENCE = "TreeViewDefinitionReference";

	public static final String NODE_VIEW = "NodeView";
	public static final String NODE_FIELDS = "NodeFields";
	public static final String NODE_DATA_TYPES = "NodeDataTypes";
	public static final String NODE_INITIALISER = "nodeInitialiser";
	public static final String NODE_DEPOPULATOR = "nodeDepopulator";
	public static final String NODE_TYPE_URL = "nodeTypeURL";
	public static final String NODE_REPOPULATE = "repopulate";

	public static final String COMPOUND_COMPONENT = "CompoundComponent";
	public static final String COMPOUND_COMPONENT_LABEL = "CompoundComponentLabel";

	public static final String LAYOUT_POLICY = "layoutPolicy";

	// Object view editor
	public static final String OBJECTVIEW_WIDTH = "startWidth";
	/**
	 * The OBJECTVIEW_ names do not match their values: OBJECTVIEW_WIDTH holds "startWidth" and
	 * this one holds "startHeight".
	 */
	public static final String OBJECTVIEW_HEIGHT = "startHeight";
	public static final String OBJECTVIEW_SHOULD_ADD = "shouldAddViewFieldOnChange";
	public static final String OBJECTVIEW_AUTO_SIZE = "autoSizeForm";

}
