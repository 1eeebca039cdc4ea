package com.norlabex.common.util;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/**
 * Holds the element-name collections used to classify definitions. Every getter builds a fresh
 * collection on each call, so a caller may change what it gets back without affecting other
 * callers. Only the two public constants are shared.
 */
public class XML {
	/**
	 * Static fields are assigned top to bottom, so OBJECT_DEFINITIONS is filled before SUBTYPES.
	 * That works only because getObjectDefinitions calls getSubtypes() rather than reading
	 * SUBTYPES. Any initializer that reaches getTypeToolTypes must be declared below SUBTYPES, or
	 * addAll receives null and class initialization fails. The final keyword fixes only the
	 * reference: the HashSet stays modifiable, and a change made through it is seen by every
	 * reader, including getDataAdapterFunctionTypes.
	 */
	public static final Collection<String> OBJECT_DEFINITIONS = getObjectDefinitions();
	public static final Collection<String> SUBTYPES = getSubtypes();

	/**
	 * Subtypes are merged into object definitions, type tool types and data adapter types, so a
	 * name added here shows up in all three.
	 */
	private static Collection<String> getSubtypes() {
		Collection<String> subtypes = new HashSet<String>();
		subtypes.add("PrimitiveSubtypeDefinition");
		subtypes.add("EnumerationSubtypeDefinition");
		subtypes.add("RangeSubtypeDefinition");
		subtypes.add("PatternSubtypeDefinition");
		return subtypes;
	}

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

		// This adds RecordDefinition and every object definition. Several names added explicitly
		// below are already included this way, among them WebSiteNode, Asset, PageTemplates,
		// Topic, UseCase and ObjectDiagram. The HashSet ignores the repeats, and the explicit adds
		// keep those names here even if they leave the object definitions.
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
		
		// This reads the SUBTYPES field, not getSubtypes(), so this method may run only after
		// static initialization has assigned SUBTYPES. Before that the field is null and addAll
		// throws a NullPointerException.
		typeToolTypes.addAll(SUBTYPES);

		return typeToolTypes;
	}

	/**
	 * A Vector keeps insertion order and allows repeats, unlike the HashSet-based getters, so
	 * callers see these names in the order they are added.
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
	
	private static List<String> getInterfaceInheritanceTypes() {
		Vector<String> types = new Vector<String>();
		types.add("ObjectDefinition");
		types.add("InterfaceDefinition");
		types.add("EntityInterfaceDefinition");
		types.add("ListDefinition");
		// The order is needed because VerbSignature arrives through getProcessDefinitions, so
		// removing it before addAll would leave it in. List.remove(Object) drops only the first
		// match, which is enough because the source is a set and holds the name once. The process
		// names follow HashSet iteration order, so their position in this list is not fixed.
		types.addAll(getProcessDefinitions());
		types.remove("VerbSignature");
		return types;
	}
	
	private static List<String> getInterfaceTypes() {
		Vector<String> types = new Vector<String>();
		types.add("InterfaceDefinition");
		types.add("EntityInterfaceDefinition");
		return types;
	}

	/**
	 * This is a union of several sources, and the HashSet keeps each name once where the sources
	 * overlap.
	 */
	private static Collection<String> getTopLevelTypes() {
		Collection<String> types = new HashSet<String>();
		types.addAll(getWhenevers());
		types.addAll(getViewDefinitions());
		types.addAll(getTreeViewDefinitions());
		types.addAll(getRecordDefinitions());
		return types;
	}

	private static Collection<String> getListDefinitions() {
		Vector<String> listDefinitions = new Vector<String>();
		listDefinitions.add("ListDefinition");
		listDefinitions.add("Fetch");
		listDefinitions.add("CopybookTable");
		return listDefinitions;
	}

	/**
	 * This includes everything from getObjectDefinitions. A change there therefore also changes
	 * record definitions, type definitions, top-level types and data adapter referenceable types.
	 */
	private static Collection<String> getRecordDefinitions() {
		Collection<String> recordDefinitions = new HashSet<String>();
		recordDefinitions.add("RecordDefinition");
		recordDefinitions.addAll(getObjectDefinitions());
		return recordDefinitions;
	}

	/**
	 * Flattens the reference names into one set: RecordDefinitionReference, FieldSelection,
	 * Superclass, ObjectDefinitionReference and ProcessDefinitionReference.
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
	 * Starts from a copy of the object definitions, so the removals below never touch
	 * OBJECT_DEFINITIONS or another caller's set.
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

	private static Collection<String> getPluginStructureDefinitions() {
		Collection<String> pluginStructureDefinitions = new HashSet<String>();
		pluginStructureDefinitions.add("PluginStructure");
		pluginStructureDefinitions.add("PluginStructureNode");
		return pluginStructureDefinitions;
	}

	/**
	 * Pulls in process definitions, subtypes and plugin structure definitions. PluginStructure
	 * arrives from two of these sources and is kept once. The set is rebuilt on every call, while
	 * OBJECT_DEFINITIONS holds the one made at class load.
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
		// Process definitions also bring UseCase, PluginContext, PluginStructure and
		// VerbSignature, so these count as object definitions without being listed here.
		// getParentTypes and getInterfaceInheritanceTypes remove some of them again.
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

	private static Collection<String> getObjectDefinitionReferences() {
		Collection<String> objectDefinitionReferences = new HashSet<String>();
		objectDefinitionReferences.add("ObjectDefinitionReference");
		objectDefinitionReferences.addAll(getProcessDefinitionReferences());
		return objectDefinitionReferences;
	}

	private static Collection<String> getWhenevers() {
		Vector<String> whenevers = new Vector<String>();
		whenevers.add("Whenever");
		return whenevers;
	}

	public static Collection<String> getActivityNodeReferences() {
		Collection<String> activityNodeReferences = new HashSet<String>();
		activityNodeReferences.add("ProcessDefinition");
		activityNodeReferences.add("UseCase");
		activityNodeReferences.add("FormProcess");
		activityNodeReferences.add("Form");

		return activityNodeReferences;
	}

	/**
	 * Besides process types, this also returns UseCase, PluginContext, PluginStructure and
	 * VerbSignature. That full set feeds the object definitions.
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
		
		processDefinitions.add("VerbSignature");

		return processDefinitions;
	}

	private static Collection<String> getProcessDefinitionReferences() {
		Vector<String> processDefinitionReferences = new Vector<String>();
		processDefinitionReferences.add("ProcessDefinitionReference");
		return processDefinitionReferences;
	}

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
	 * All four names also appear in getFieldDefinitions.
	 */
	private static Collection<String> getGTFieldDefinitions() {
		Vector<String> gtFieldDefinitions = new Vector<String>();
		gtFieldDefinitions.add("DecimalField");
		gtFieldDefinitions.add("ObjectField");
		gtFieldDefinitions.add("FormField");
		gtFieldDefinitions.add("BlobField");
		return gtFieldDefinitions;
	}

	private static Collection<String> getTransactionBehaviourValues() {
		Vector<String> transactionBehaviourValues = new Vector<String>();
		transactionBehaviourValues.add("TX_NOT_SUPPORTED");
		transactionBehaviourValues.add("TX_REQUIRES_NEW");
		return transactionBehaviourValues;
	}

	/**
	 * DataAdapter comes first, followed by the subtype names in HashSet iteration order.
	 */
	private static final Collection<String> getDataAdapterTypes() {
		Vector<String> types = new Vector<String>();
		types.add("DataAdapter");
		types.addAll(getSubtypes());
		return types;
	}
	
	private static final Collection<String> getDataAdapterNodeTypes() {
		Vector<String> types = new Vector<String>();
		types.add("RecordDataNode");
		types.add("FunctionDataNode");
		types.add("ConstantDataNode");
		types.add("JoinDataNode");
		return types;
	}
	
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
	 * A Vector keeps repeats. DatabaseConnection and GTBlob are already record definitions through
	 * the object definitions, so each appears twice in the result. contains() is unaffected, but
	 * code that counts or lists entries sees both copies.
	 */
	private static final Collection<String> getDataAdapterReferenceableTypes() {
		Vector<String> types = new Vector<String>();
		types.addAll(getRecordDefinitions());
		types.add("DatabaseConnection");
		types.addAll(getDataAdapterBuiltInTypes());
		return types;
	}
	
	private static final Collection<String> getDataAdapterFunctionTypes() {
		Vector<String> types = new Vector<String>();
		// This reads the shared OBJECT_DEFINITIONS set, so it reflects any change made to that set
		// since class load, unlike getDataAdapterReferenceableTypes, which rebuilds. The same
		// repeats of DatabaseConnection and GTBlob occur here. It must run only after static
		// initialization has assigned OBJECT_DEFINITIONS.
		types.addAll(OBJECT_DEFINITIONS);
		types.add("DatabaseConnection");
		types.addAll(getDataAdapterBuiltInTypes());
		return types;
	}

	/**
	 * Kept separate from getDataAdapterBuiltInTypes. The two lists overlap but differ: this one
	 * has GTDynamicListView, GTBatchSqlObject and ListColumn, and the other has names such as
	 * GTSecurity, GTAgent and GTPermission. A built-in meant for both must be added to both.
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
}
