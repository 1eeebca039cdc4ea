package com.norlabex.common.util;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XML {

    public static final Collection<String> BUILT_IN_TYPES = getBuiltInTypes();
    public static final Collection<String> TYPE_DEFINITIONS = getTypeDefinitions();

    /**
     * Static fields and static blocks run in textual order, so this copy works only because
     * TYPE_DEFINITIONS is assigned above it. Moving this line higher would pass null to the
     * HashSet constructor and make class initialisation fail.
     */
    private static final Collection<String> ALL_TYPES = new HashSet<>(TYPE_DEFINITIONS);

    static {
        // This runs after both BUILT_IN_TYPES and TYPE_DEFINITIONS are set, which makes ALL_TYPES
        // their union. A name present in both sources is stored once.
        ALL_TYPES.addAll(BUILT_IN_TYPES);
    }

    /**
     * Hands out the shared set itself, not a copy, so anything a caller adds or removes is seen by
     * every later caller. Iteration order follows HashSet, not the order of either source.
     */
    public static Collection<String> getBuiltInTypesAndDefinitions() {
        return ALL_TYPES;
    }

    public static Collection<String> VALID_WEBHOLDER_PROCESSES = getValidWebHolderProcesses();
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
    public static String XML_SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    /**
     * Ends in a slash so a schema file name can be appended directly: XML_SCHEMA_PACKAGE + "a.xsd"
     * gives "Resources/XML/Schemas/a.xsd".
     */
    public static String XML_SCHEMA_PACKAGE = "Resources/XML/Schemas/";
    public static String XML_SCHEMA_INSTANCE_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
    public static String WSDL_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/";
    public static String SOAP_WSDL_EXTENSION_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/soap/";
    public static String SOAP_ENCODING_NAMESPACE = "http://schemas.xmlsoap.org/soap/encoding/";

    /**
     * Maps an element name to the attribute names listed for it. Every key gets its own new list,
     * so editing one entry's list never affects another. Keys and values match exactly and
     * case-sensitively, and a fresh map is built on each call.
     */
    private static Map<String, List<String>> getReplaceableAttributes() {
        Map<String, List<String>> replaceables = new HashMap<>();

        List<String> values = new ArrayList<>();
        values.add("markup");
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
     * Returns null when the collected children are null or empty, so callers must check before
     * use.
     */
    public static Element getChildWithName(Node parent, Collection<String> nodeNames) {
        Collection<Node> collection = collectChildren(parent, nodeNames, true);
        if (collection == null) return null;
        if (collection.isEmpty()) return null;
        // Only the first match is returned. The cast throws ClassCastException if that first node
        // is not an Element.
        return (Element) collection.iterator().next();
    }

    public static List<Node> getChildrenWithName(Node parent, Collection<String> nodeNames) {
        return collectChildren(parent, nodeNames, false);
    }

    /**
     * Wraps the single name in a one-element collection and reuses the multi-name lookup, so both
     * overloads return the same node for the same name.
     */
    public static Element getChildWithName(Node parent, String nodeName) {
        Collection<String> nodeNames = new Vector<>();
        nodeNames.add(nodeName);

        return getChildWithName(parent, nodeNames);
    }

    /**
     * Same wrapping as the single-child lookup. The result is whatever collectChildren gives for
     * one name.
     */
    public static List<Node> getChildrenWithName(Node parent, String nodeName) {
        List<String> nodeNames = new Vector<>();

        nodeNames.add(nodeName);

        return getChildrenWithName(parent, nodeNames);
    }

    public static void setAttributeValue(Node parent, String attribute, String value) {

        // Only updates an attribute that already exists; a missing one stays absent without
        // notice. For non-Element nodes DOM returns null from getAttributes, so this line throws
        // NullPointerException, as it does for a null parent.
        Node node = parent.getAttributes().getNamedItem(attribute);
        if (node != null) {
            node.setNodeValue(value);
        }
    }

    /**
     * Unlike setAttributeValue, this creates the attribute when it is absent and replaces it when
     * present. Nodes that are not Elements, including null, are skipped silently.
     */
    public static void setAttributeValueOrAddAttributeIfNull(Node parent, String attribute, String value) {

        if (parent instanceof Element) {
            ((Element) parent).setAttribute(attribute, value);
        }
    }

    /**
     * Null covers several cases that callers can't tell apart: a null parent, a node type with no
     * attribute map (in DOM only Elements have one), a missing attribute, or an exception, which
     * is printed and swallowed. An attribute that is present with an empty value returns "", not
     * null.
     */
    public static String getAttributeValue(Node parent, String attribute) {
        if (parent != null) {
            try {
                NamedNodeMap attributes = parent.getAttributes();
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
     * Returns the attribute nodes whose names start with prefix, and never returns null. A null
     * parent, a node without an attribute map, or any exception gives an empty list. An exception
     * part-way through the loop leaves the matches found so far.
     */
    public static List<Node> getAttributesWithNamePrefix(Node parent, String prefix) {

        List<Node> validAttributes = new Vector<>();

        if (parent != null) {
            try {

                NamedNodeMap attributes = parent.getAttributes();
                if (attributes != null) {
                    // NamedNodeMap has no defined order, so callers should not rely on the order
                    // of the result.
                    for (int i = 0; i < attributes.getLength(); i++) {
                        Node node = attributes.item(i);

                        if (node != null) {

                            // The match is case-sensitive and uses the full node name, so a
                            // namespace prefix counts: prefix "xmlns" matches both "xmlns" and
                            // "xmlns:soap". An empty prefix matches every attribute. A null prefix
                            // throws here and falls into the catch, which returns whatever was
                            // collected before.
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

    private static Collection<String> getEntities() {
        // Copies TYPE_DEFINITIONS, so this must not run during class initialisation before that
        // field is assigned. Copying keeps the constant untouched while the procedure names are
        // added, and names already present collapse into one entry.
        Collection<String> entities = new HashSet<>(TYPE_DEFINITIONS);

        // This overlaps getProcedures but is not the same list. Whenever and EventProcedure appear
        // only here, while OnUncaughtExceptionProcedure, MatchActionProcedure and SoapProcedure
        // appear only there.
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
     * Each of these small helpers returns a new one-element Vector on every call, so changing one
     * result never affects another.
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

    private static Collection<String> getValidWebHolderProcesses() {

        // Starts from the form process names and adds two more, giving FormProcess,
        // CampaignProcess and ProcessDefinition. WizardProcess from getFormWizardProcesses is not
        // included.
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
     * Both OBJECT_VIEW_GRAPH_ITEMS names also appear here, so the graph items are currently a
     * subset of these items.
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
    public static final String PROCEDURE_RESULT = "ProcedureResult";
    public static final String PARAMETER_LIST = "ParameterList";

    /**
     * Public, and it builds a new Vector on each call, so callers may modify the result. The
     * insertion order here is the order callers see.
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
     * Copying into a HashSet drops duplicate references and loses any order the source had.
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
     * The String fields above are compile-time constants, fixed before any static initializer
     * runs, so their position doesn't matter. Collection fields like this one are assigned in
     * declaration order, so an initializer that reads another collection field needs that field
     * declared earlier.
     */
    public static final Collection<String> ACTIVITY_TYPES = getActivities();

    public static final String SET_UP = "SetUp";
    public static final String TEAR_DOWN = "TearDown";
    public static final String COMPENSATION = "Compensation";
    public static final String WORK_DEFINITION = "WorkDefinition";
    public static final String IN_FIELDS = "InFields";
    public static final String OUT_FIELDS = "OutFields";

    public static final String DO_WORK_ACTIVITY_PRIORITY = "Priority";
    public static final String DO_WORK_ACTIVITY_DESCRIPTION = "Description";

    public static final String EMAIL_ACTIVITY_BCC = "BCC";
    public static final String EMAIL_ACTIVITY_TO = "To";
    public static final String EMAIL_ACTIVITY_FROM = "From";
    public static final String EMAIL_ACTIVITY_CC = "CC";
    public static final String EMAIL_ACTIVITY_SUBJECT = "Subject";
    public static final String EMAIL_ACTIVITY_BODY = "Body";
    public static final String EMAIL_ACTIVITY_MAIL_USER = "MailUser";
    public static final String EMAIL_ACTIVITY_MAIL_PASSWORD = "MailPassword";

    public static final String WORKFLOW_NAME = "workflowName";

    /**
     * This has the same value as DO_WORK_ACTIVITY_PRIORITY. They are separate constants, so
     * changing one leaves the other as it is, and comparing values cannot tell them apart.
     */
    public static final String INTERACTIVE_PROCESS_ACTIVITY_PRIORITY = "Priority";
    public static final String INTERACTIVE_PROCESS_ACTIVITY_INITIALCONTEXTFACTORY = "InitialContextFactory";
    public static final String INTERACTIVE_PROCESS_ACTIVITY_PROVIDERURL = "ProviderUrl";
    public static final String INTERACTIVE_PROCESS_ACTIVITY_INTERACTIVE = "interactive";
    public static final String INTERACTIVE_PROCESS_ACTIVITY_DESCRIPTION = "Description";

    public static final String METHOD = "method";
    public static final String INFO = "info";
    public static final String IN_FIELD = "InField";
    public static final String OUT_FIELD = "OutField";

    public static final String JAVA_BEAN_OBJECT_REFERENCE = "JavaBeanObjectReference";
    public static final String CLASS_NAME = "className";
    public static final String NEW_INSTANCE = "newInstance";
    public static final String APPLICATION = "application";

    public static final String MESSAGE_EVENT_ACTIVITY_SESSION_ID = "SessionId";
    /**
     * This has the same value as INTERACTIVE_PROCESS_ACTIVITY_PROVIDERURL, and the initial context
     * factory constant below matches its interactive process counterpart in the same way.
     */
    public static final String MESSAGE_EVENT_ACTIVITY_PROVIDER_URL = "ProviderUrl";
    public static final String MESSAGE_EVENT_ACTIVITY_INITIAL_CONTEXT_FACTORY = "InitialContextFactory";
    public static final String MESSAGE_EVENT_ACTIVITY_MESSAGE = "Message";

    ////////////////////////////////////////////////////////////////////
    //////////////////////// TASK TYPES ////////////////////////
    ////////////////////////////////////////////////////////////////////
    public static final String TASK = "Task";
    public static final String TERMINATE_WORKFLOW_TASK = "TerminateWorkflowTask";
    public static final String SUSPEND_WORKFLOW_TASK = "SuspendWorkflowTask";
    public static final String SET_FIELD_TASK = "SetFieldTask";
    public static final String AUDIT_ENTRY_TASK = "AuditEntryTask";
    public static final String POST_EVENT_TASK = "PostEventTask";
    public static final Collection<String> TASK_TYPES = getTasks();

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

    public static final String TIME = "Time";
    public static final String IS_DURATION = "isDuration";

    public static final String COMMON_QUERY_URL = "commonQueryURL";
    public static final String COMMON_QUERY_DEFINITION = "CommonQueryDefinition";
    public static final String TABLE_NAME = "tableName";
    public static final String QUERY_FIELD = "QueryField";
    public static final String COLUMN_NAME = "columnName";
    public static final String WORKFLOW_FIELD_NAME = "fieldName";
    public static final String STRING_FIELD_TYPE = "STRING";
    public static final String NUMBER_FIELD_TYPE = "NUMBER";
    public static final String DATE_FIELD_TYPE = "DATE";
    public static final Collection<String> QUERY_FIELD_TYPES = getQueryFieldTypes();

    public static final String TIMEOUT = "Timeout";
    public static final String SCHEDULED_START = "ScheduledStart";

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

    public static final String FORM_NODE = "FormNode";
    public static final String COMPONENT_NODE = "ComponentNode";
    public static final String ANIMATE_FORM_OBJECT = "AnimateFormObject";
    public static final String GTX_FORM_OBJECT = "GTXFormObject";
    public static final String REPRESENTATION_REFERENCE = "RepresentationReference";
    public static final String ASSIGN_ACTION = "GTAssignAction";
    public static final String EVENT_ACTION = "GTEventAction";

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
    public static final String HOLDER = "Holder";
    public static final String QUERY = "Query";
    public static final Collection<String> CONTENT_TYPES = getContentTypes();

    ////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////
    //////////////////////// CONTENT SEARCH ////////////////////////
    ////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////
    public static final String CONTENT_SEARCH_NODE = "content-search";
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
    public static final String VERBATIM = "Verbatim";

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

    public static final Collection<String> SEARCHABLE_TYPES = getSearchableTypes();

    public static final String NULL_IDENTIFIER = "$NULL$";

    private static String PARSE_INT = "parseInt";

    private static Map<String, String> GLOBAL_OBJECT_RETURN_TYPES = getGlobalObjectReturnTypes();

}
