package com.norlabex.common.util;

/**
 * XML element and attribute name constants.
 */
public class XML
{

  /**
   * Every value here is a compile-time constant, so Java copies the literal into each class that
   * reads it. A changed value reaches a using class only after that class is recompiled. XML names
   * are case-sensitive, so even a change of case stops existing documents from matching.
   */
  public static final String DISPATCHER_ID = "dispatcherID";

  // Dispatcher
  public static final String FLOW_CONTROL = "FlowControl";
  public static final String STARTER = "Starter";
  public static final String HOST_NAME = "hostName";
  public static final String PORT_NUM  = "portNum";
  public static final String KERNEL_ID = "kernelID";

  // Flow Control Starter
  public static final String REGISTER_AS = "registerAs";


  // for dispatcher starter
  public static final String JDBC_USER_CONFIG = "JdbcUserConfig";
  public static final String WORKFLOW_URL = "WorkflowURL";

  // Resource Manager Core
  public static final String IN_SPACE = "inSpace";
  public static final String OUT_SPACE = "outSpace";
  public static final String GT_BROKER_CONFIG = "GtBrokerConfig";

  // To be used by multiple Server Components
  public static final String SYSTEM = "system";
  public static final String CONTEXT_FACTORY = "contextFactory";
  public static final String PROVIDER_URL = "providerUrl";

  // for Broker starter
  public static final String IP_MASK = "ipMask";
  public static final String USER_FILE = "userFile";

  public static final String BROKER_HOST = "brokerHost";
  public static final String BROKER_PORT = "brokerPort";
  /**
   * The stored name is the bare "timeout", without the "broker" prefix that BROKER_HOST and
   * BROKER_PORT carry in their text.
   */
  public static final String BROKER_TIMEOUT = "timeout";

  // for User Profile Provider
  public static final String SOURCE_TYPE = "sourceType";

  // for Jdbc databases
  public static final String CASE_SENSE = "caseSense";
  public static final String SCHEMA = "schema";
  public static final String LOGICAL_DATABASE_CONNECTION = "logicalDatabaseConnection";
  public static final String AUTO_COMMIT_DEFAULT = "autoCommitDefault";

  // This is the location of some file or/and resource
  public static final String LOCATION = "location";

  // for User Profile Provider
  public static final String SECURITY_PROVIDER = "SecurityProvider";
  public static final String WORKFLOW_SECUTIRY_PROVIDER = "WFSecurityProvider";
  /**
   * This is the all-lower-case "classname", unlike the camel case of MAIN_CLASS ("mainClass").
   */
  public static final String SECURITY_PROVIDER_CLASS_NAME = "classname";
  public static final String SECURITY_PROVIDER_ARGUMENT = "SecurityProviderArgument";
  // subelements of application deployment descriptors

  public static final String RESOURCES_PACKAGE = "Resources";
  public static final String GT_PACKAGE = "GT";
  public static final String TOOL_RESOURCES_PACKAGE = "ToolResources";
  public static final String PLATFORMS_TABLE = "PlatformsTable";
  public static final String BASIC_FAMILY = "basicFamily";
  public static final String USES_REPRESENTATIONS = "usesRepresentations";
  public static final String IDENTIFIER_COMMENTS = "appComment";
  public static final String IDENTIFIER_PRODUCT = "appProduct";
  public static final String IDENTIFICATION_POLICY = "identificationPolicy";
  public static final String CONTAINS = "contains";
  public static final String RELEASE_MANAGER_TOOL = "ReleaseManagerTool";
  public static final String RELEASE_MANAGER_TOOL_SETTINGS = "ReleaseManagerToolSettings";
  public static final String ROOT_DIR = "rootDirectory";
  public static final String RELEASES_ONLY = "showReleasesOnly";

  //Use Case Tool
  public static final String USE_CASE_TOOL = "UseCaseTool";
  public static final String USE_CASE_TOOL_SETTINGS = "UseCaseToolSettings";

  //Use Case Elements
  public static final String USE_CASE = "UseCase";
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
  public static final String READ_ONLY = "ReadOnly";
  public static final String USE_CASE_NAVIGATION_NODE = "UseCaseNavigationNode";
  public static final String USE_CASE_REFERENCE = "UseCaseReference";
  public static final String ACTIVITY_DIAGRAM_SETTINGS = "ActivityDiagramSettings";
  public static final String ACTIVITY_DIAGRAM_TYPE = "ActivityDiagramType";
  public static final String SIMULATION_SCENARIO = "SimulationScenario";
  public static final String BRANCH_PREDICTION = "BranchPrediction";

  //Object Modeller
  public static final String OBJECT_MODELLING_TOOL = "ObjectModellingTool";
  public static final String OBJECT_DIAGRAM = "ObjectDiagram";



  /*******************************************************************************************************************
   *
   * This section contains the user settings elements names
   *
   ******************************************************************************************************************/

  //Global Settings

  public static final String SHOW_USERSPACE_BROWSER = "showUserspaceBrowser";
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
  public static final String ZOOM_LEVEL = "zoomLevel";
  public static final String GRAPH_DIVIDER_LOCATION = "graphDividerLocation";
  public static final String GRID_SIZE   = "gridSize";
  public static final String ENABLE_GRID = "enableGrid";
  public static final String SHOW_GRID   = "showGrid";
  public static final String SHOW_GRID_AS_LINES  = "showGridAsLines";


  public static final String USER_ROLE = "userRole";

  // Document URL
  public static final String DOCUMENT_URL = "DocumentURL";

  //Project
  public static final String PROJECT = "Project";
  public static final String PACKAGE_URL = "PackageURL";

  //To Do List
  public static final String TO_DO_LIST_SETTINGS = "ToDoListSettings";
  /**
   * The stored text is "enableToDoList", not a "show" form matching the constant name.
   */
  public static final String SHOW_TO_DO_LIST     = "enableToDoList";
  public static final String AUTO_REFRESH_TO_DO_LIST     = "autoRefresh";

  public static final String GLOBAL              = "global";

    public static final String GRAPH_SETTINGS = "GraphSettings";

  public static final String PROCESS_GRAPH_SETTINGS = "ProcessGraphSettings";
  public static final String PROCESS_TOOL = "ProcessTool";
  public static final String PROCESS_VIEW_SETTINGS = "ProcessViewSettings";
  public static final String PROCESS_COMPONENT_SETTINGS = "ProcessComponentSettings";
  public static final String CHILD_PROCESS_REFERENCE = "ChildProcessReference";
  public static final String SHOW_ENTRY_EXIT_PROCEDURES  = "showEntryExitProcedures";
  public static final String SHOW_EVENT_PROCEDURES  = "showEventProcedures";
  public static final String SHOW_CONSTRUCTOR = "showConstructor";
  public static final String SHOW_PROCEDURES  = "showProcedures";
  public static final String SHOW_FIELDS  = "showFields";

  public static final String DEVELOPER = "Developer";
  /**
   * The space keeps this from being an XML element or attribute name, so it can only be a value,
   * unlike DEVELOPER just above.
   */
  public static final String BUSINESS_MODELER = "Business Modeler";

  //Workflow
  public static final String WORKFLOW_VIEW_SETTINGS = "WorkflowViewSettings";
  public static final String WORKFLOW_TOOL = "WorkflowTool";
  public static final String WORKFLOW_GRAPH_SETTINGS = "WorkflowGraphSettings";

  //Campaign Builder
  public static final String CAMPAIGN_VIEW_SETTINGS = "CampaignViewSettings";
  /**
   * Documents hold "ProcessModeller", which the constant name does not reflect, so search stored
   * files for that text.
   */
  public static final String CAMPAIGN_BUILDER_TOOL = "ProcessModeller";
  public static final String CAMPAIGN_GRAPH_SETTINGS = "CampaignGraphSettings";
  public static final String CUSTOMER = "Customer";
  /**
   * This differs from ROOT_DIR ("rootDirectory") only in its first letter, and since XML names are
   * case-sensitive the two never match.
   */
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
  public static final String DEPLOYMENT_BASE_URL    = "deploymentbaseUrl"; ;
  public static final String WEB_CLIENT_CONTEXT = "webClientContext";
  public static final String STATIC_CONTENT_BASE = "staticContentBase";
  public static final String DEPLOY_TO = "deployTo";
  public static final String ROOT_NODE_URL = "rootNodeURL";

  public static final String SITE_PLATFORM = "platform";

  // content / platform capabilities tags;
  public static final String CONTENT_TYPE = "contentType";

  // for description
  public static final String DESCRIPTOR_URL = "DescriptorURL";
  public static final String JAR_URL = "JarURL";
  /**
   * "containsStr" is a separate name from CONTAINS ("contains"), and neither matches the other.
   */
  public static final String CONTAINS_STR = "containsStr";

  // types;
  public static final String ANY_TYPE = "any";
  /**
   * "XSany" and ANY_TYPE's "any" are two separate type names.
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

  public static final String UNKNOWN_TYPE = "Unknown";
  public static final String CORRUPTED_TYPE = "Corrupted";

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

  public static final String LAUNCH_REFERENCE = "LaunchReference";
  public static final String SERVER_REFERENCE = "ServerReference";
  public static final String COMPONENT_REFERENCE = "ComponentReference";
  public static final String CONFIGURATION_REFERENCE = "ConfigurationReference";

  public static final String IP_ADDRESS = "ipAddress";

  public static final String SYSTEM_PROPERTY = "SystemProperty";

  public static final String RMI_SERVER = "rmiServer";
  public static final String RMI_PORT = "rmiPort";

  public static final String NETWORK_VAR = "NetworkVar";

  // components
  public static final String KDD = "KDD";
  public static final String WKD = "WKD";
  public static final String THIRD_PARTY_COMP = "ThirdPartyComponent";
  public static final String BROKER_COMP = "BrokerComponent";
  public static final String SO_COMP = "SOComponent";

  // launches
  public static final String PROCESS_KERNEL = "ProcessKernel";
  public static final String WORKFLOW_KERNEL = "WorkflowKernel";
  public static final String THIRD_PARTY_JAVA = "ThirdPartyJava";


  public static final String STRING_VALUE = "StringValue";
  public static final String LITERAL_VALUE = "literalValue";

  public static final String NETWORK_VAR_REFERENCE = "NetworkVarReference";

  public static final String KERNEL_DD = "KernelDeploymentDescriptor";
  public static final String APPLICATION_SERVER_REFERENCE = "ApplicationServerReference";

  // for BeanProcedureParameter
  public static final String EJB_HOME_LOOKUP_NAME = "eJBHomeLookupName";
  public static final String EJB_HOME_CLASS_NAME = "eJBHomeClassName";
  public static final String EJB_OBJECT_CLASS_NAME = "eJBObjectClassName";

  public static final String BEAN_PROCEDURE_PARAM  = "BeanProcedureParameter";
  public static final String PROCEDURE_MAPPING  = "ProcedureMapping";
  public static final String FIELD_MAPPING  = "FieldMapping";
  public static final String BEAN_FIELD  = "BeanField";
  public static final String PROPERTY  = "Property";

  // descriptors
  public static final String APPLICATION_SERVERS_DESCRIPTOR = "ApplicationServersDescriptor";
  public static final String APPLICATION_SERVER = "ApplicationServer";
  public static final String EJB_DEPLOYMENT  = "EJBDeployment";
  public static final String EJB_ADDRESS  = "eJBAddress";
  public static final String PRETTY_NAME  = "prettyName";

  // server side dev env specific tags;

  // definitions
  public static final String COOKIE_DEFINITION  = "CookieDefinition";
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

  public static final String STYLE_OBJECT = "StyleObject";
  public static final String STYLE_OBJECT_REFERENCE = "StyleObjectReference";
  public static final String STYLE_DEFINITION = "StyleDefinition";
  public static final String STYLE_DEFINITION_REFERENCE = "StyleDefinitionReference";
  public static final String STYLE_COMPONENT = "StyleComponent";
  public static final String FOREGROUND_COLOUR  = "ForegroundColour";
  public static final String BACKGROUND_COLOUR  = "BackgroundColour";
  public static final String ERROR_BACKGROUND = "ErrorBackgroundColour";
  public static final String FONT_TAG_REFERENCE = "FontTagReference";
  public static final String HIDE_BORDER = "hideBorder";

  public static final String DUMMY_DATA_SET = "DummyDataSet";
  public static final String DUMMY_DATA_SET_REFERENCE = "DummyDataSetReference";
  public static final String FIELD_DUMMY_DATA = "FieldDummyData";
  public static final String LIST_DUMMY_DATA = "ListDummyData";
  public static final String OBJECT_DUMMY_DATA = "ObjectDummyData";
  /**
   * The trailing underscore marks this as a prefix: "initial_" + "city" gives "initial_city".
   */
  public static final String INITIAL_UNDERSCORE = "initial_";
  /**
   * The leading underscore marks this as a suffix: "city" + "_field" gives "city_field".
   */
  public static final String UNDERSCORE_FIELD = "_field";

  public static final String RULEBOOK_OBJECT = "RuleBook";
  public static final String RULEBOOK_OBJECT_REFERENCE = "RuleBookObjectReference";

  public static final String BUSINESSRULES_FIELD_NAME = "fieldName";
  public static final String BUSINESSRULES_TEXT = "text";
  public static final String BUSINESSRULES_EVENT_ACTION = "EventAction";
  public static final String BUSINESSRULES_ASSIGN_ACTION = "AssignAction";
  public static final String BUSINESSRULES_RULE = "Rule";
  /**
   * Like BUSINESS_MODELER, this contains spaces, so it can only be a value and never a name.
   */
  public static final String BUSINESSRULES_NO_EVENT = "No Event Action";

  public static final String LEADING_MARKUP = "leadingMarkup";
  public static final String TRAILING_MARKUP = "trailingMarkup";

  public static final String LEFT_MARKUP = "leftMarkup";
  public static final String TOP_MARKUP = "topMarkup";

  public static final String EXTRA_PATH = "extraPath";

  public static final String DISTINCT_ROUTING = "distinctRouting";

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

  public static final String FORM_VERTICAL_POSITION  = "formVerticalPosition";
  public static final String FORM_HORIZONTAL_POSITION  = "formHorizontalPosition";
  /**
   * The position values are upper case, and exact comparisons must use that case.
   */
  public static final String FORM_HORIZONTAL_POSITION_LEFT  = "LEFT";
  public static final String FORM_HORIZONTAL_POSITION_CENTER  = "CENTER";
  public static final String FORM_HORIZONTAL_POSITION_RIGHT  = "RIGHT";
  public static final String FORM_VERTICAL_POSITION_TOP  = "TOP";
  /**
   * This holds the same text as FORM_HORIZONTAL_POSITION_CENTER, so a stored "CENTER" does not say
   * which axis it belongs to. The axis comes only from the attribute that carries it,
   * formVerticalPosition or formHorizontalPosition.
   */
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
   * These are upper case, so a plain equals against Boolean.toString output ("true" or "false")
   * never matches. INHERITED adds a third state beside the two.
   */
  public static final String TRUE = "TRUE";
  public static final String FALSE = "FALSE";
  public static final String INHERITED = "INHERITED";

  public static final String LAYOUT_FLUID = "FLUID";
  public static final String LAYOUT_FIXED = "FIXED";

  public static final String PROPERTY_ENABLED = "ENABLED";
  public static final String PROPERTY_DISABLED = "DISABLED";
  public static final String PROPERTY_DISABLED_WHEN_TIMER_PRESENT = "DISABLED_WHEN_TIMER_PRESENT";

  public static final String ON = "ON";
  public static final String OFF = "OFF";

  public static final String GT_FORM = "GTForm";
  public static final String FORM_PANE = "Pane";

  /**
   * Pane modes are lower case, unlike the upper-case FLUID and FIXED layout values. With
   * case-sensitive comparison, "fixed" and "FIXED" never match each other.
   */
  public static final String PANE_FIXED = "fixed";
  public static final String PANE_PERCENT = "percent";
  public static final String PANE_RELATIVE = "relative";

  // GTList is a server side list of data.
  public static final String GT_LIST = "GTList";
  // GTStringList is a server side list of strings.
  public static final String GT_STRING_LIST = "GTStringList";

  public static final String ARRAY = "Array";
  public static final String FIELD_TYPE = "fieldType";

  public static final String RESULT_TYPE = "ResultType";

  public static final String METRICS_DEPLOYMENT_DESCRIPTOR = "MetricsDeploymentDescriptor";
  public static final String PROCESS_METRIC = "ProcessMetric";
  public static final String WORKFLOW_METRIC = "WorkflowMetric";
  public static final String PROCESS_DEFINITION_ADDRESS = "processDefinitionAddress";
  public static final String LOG_ALL_INSTANCES_ENTRY = "LogAllInstancesEntry";
  public static final String LOG_THIS_INSTANCE_ENTRY = "LogThisInstanceEntry";
  /**
   * The angle brackets keep this text from ever being an XML element or attribute name, so it can
   * only be a value. An XML writer must escape the "<" when storing it.
   */
  public static final String DEFAULT_METRIC_FLAG = "<default>";
  public static final String WORKFLOW_ACTIVITY_REFERENCE = "WorkflowActivity";
  public static final String WORKFLOW_ACTIVITY_NAME = "activityName";
  public static final String LOG_ENTRY = "LogEntry";
  public static final String PROCESS_EXECUTABLE_NODE_REFERENCE = "ProcessExecutableNode";
  public static final String EXECUTABLE_NODE_NAME = "executableNodeName";
  public static final String METRIC_FLAGS = "MetricFlags";
  public static final String METRIC_FLAG = "MetricFlag";

  // for dialogue interface generation
  public static final String EXTERNAL_DIALOGUE_PROPERTIES = "ExternalDialogueProperties";
  public static final String DIALOGUE_PROPERTIES_REFERENCE = "ExternalDialoguePropertiesReference";
  public static final String DIALOGUE_ENTRY = "DialogueEntry";
  public static final String DIALOGUE_EXTENSION = "DialogueExtension";

  // the next elements should also be in code generation xml
  public static final String VERIFY = "verify";
  public static final String EXPLICIT_DTMF_ENTRY = "explicitDTMFEntry";
  public static final String VOICE_ENABLED = "voiceEnabled";
  public static final String ONCHANGE = "onChange";
  public static final String LOOKAHEAD = "lookAhead";
  public static final String LOOKAHEAD_FETCH_PROCEDURE = "lookAheadFetchProcedure";

  public static final String ALLPROMPTS = "AllPrompts";
  /**
   * "AllPrompts" and "Prompts" are separate names, and neither matches PROMPT ("Prompt").
   */
  public static final String PROMPTS_LABEL = "Prompts";

  public static final String SEMANTIC_NAME = "semanticName";
  /**
   * This holds the same text as SEMANTIC_NAME. Editing one without the other makes the name and
   * its label differ.
   */
  public static final String SEMANTIC_NAME_LABEL = "semanticName";

  public static final String STATUS_MESSAGE = "statusMessage";
  /**
   * This holds the same text as STATUS_MESSAGE, so the same pairing applies.
   */
  public static final String STATUS_MESSAGE_LABEL = "statusMessage";


  public static final String PROMPT = "Prompt";
  public static final String NOINPUT = "NoInput";

  public static final String NOMATCH = "NoMatch";

}
