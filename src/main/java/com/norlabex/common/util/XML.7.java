package com.norlabex.common.util;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * Static lists of type, component and package names. Each method builds a new collection on every
 * call, so a caller may add to or remove from a result without affecting later calls, at the cost
 * of rebuilding the list each time. The lists keep insertion order and duplicates, so a membership
 * test works but size and iteration can count a name twice.
 */
public class XML
{
	/**
	 * Record definitions come first, then built-ins. A name found in both is kept twice, not
	 * merged.
	 */
	private static final Collection<String> getExecutableNodeReferenceableTypes()
	{
		Vector<String> types = new Vector<String>();
		
		types.addAll(getRecordDefinitions());
		types.addAll(getExecutableNodeBuiltInTypes());
		
		return types;
	}
	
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
     * Names that getDataAdapterInstanceTypes strips out. Every entry except DataAdapter also
     * appears in getBuiltInTypes. JMSTopicSession is in getBuiltInTypes but not here, so it is not
     * stripped.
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
     * removeAll drops every occurrence of each name in staticTypes, not just the first, so a name
     * held twice is removed entirely. The remaining names keep their order.
     */
    private static final Collection<String> getDataAdapterInstanceTypes()
    {
        Vector<String> types = new Vector<String>();
        
        // Copying first means removeAll only changes this new Vector, never the list it was copied
        // from.
        types.addAll(getDataAdapterReferenceableTypes());
        types.removeAll(staticTypes());
        
        return types;
    }
            
	private static final Collection<String> getRemoteObjectTypes()
	{
		Vector<String> types = new Vector<String>();
		
		types.add("ServiceObject");
		types.add("ClassicScript");
		types.add("ClientObject");
		
		return types;
	}
	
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
     * JavaBeanObject is also listed in getBinaryTypes.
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
	 * Every name in getLabelAssociativeComponents, getGraphicsComponents,
	 * getBindableFormComponents, getComboBindableFormComponents, getListFieldComponents,
	 * getObjectFieldComponents and getStringFieldComponents also appears here.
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
	 * The union of 15 plain bindable names and 4 combo-bindable names, 19 in all. The two lists
	 * share no name, so none is counted twice.
	 */
	private static Collection<String> getAllBindableFormComponents()
	{
		Vector<String> allBindableFormComponents = new Vector<String>();
		
		allBindableFormComponents.addAll(getBindableFormComponents());
		allBindableFormComponents.addAll(getComboBindableFormComponents());
		
		return allBindableFormComponents;
	}
	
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
     * Holds the same eight names as getPrimitiveTypes plus ObjectField, in a different order. It
     * is an ArrayList rather than a Vector, which changes synchronisation but not content.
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
	 * getListFieldComponents holds these four plus ListBox.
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
	 * This is a concatenation, not a set. DecimalField comes from both getFieldTypes and
	 * getBuiltInTypes, and Array from both getStandardJSTypes and getBuiltInTypes, so each occurs
	 * twice. contains() is unaffected, but size() and iteration count both twice.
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
     * Same names in the same order as getPrimitiveTypes. The two are separate lists, so editing
     * one leaves the other unchanged.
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
	 * The eight names of getPrimitiveTypes plus RuleBookField, ObjectField and FormField, 11 in
	 * all.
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
     * GTObject and GTList are also in getBuiltInTypes, but GTProcess is not.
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
	 * Mixes type names with some form component names (TextField, Combo, FormHolder and others)
	 * next to their GT...Control names. It also holds DecimalField, which getFieldTypes lists too,
	 * and Array, which getStandardJSTypes lists too.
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
	
	private static Collection<String> getClientObjects()
	{
		Vector<String> clientObjects = new Vector<String>();

        clientObjects.add("ClientObject");
						
		return clientObjects;
	}
    
    private static Collection<String> getDefaultPackages()
    {
        Vector<String> packages = new Vector<String>();
        
        packages.add("Resources");
        packages.add("GT");
        packages.add("ToolResources");
        
        return packages;
    }
    
    /**
     * A subset of getDefaultPackages. Resources is the only default package not listed here.
     */
    private static Collection<String> getBannedPackages()
    {
        Vector<String> packages = new Vector<String>();
        
        packages.add("GT");
        packages.add("ToolResources");
        
        return packages;
    }
    
	private static Collection<String> getUserRolesValues()
	{
		Collection<String> c = new Vector<String>();
		c.add("Developer");
		c.add("Business Modeler");
		return c;
	}
    
	/**
	 * Five component kinds followed by the three names from getJavaComponents, eight in all, with
	 * the Java names last.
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
	 * The four names of getComboBindableFormComponents plus ListBox, in a different order.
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
}
