package com.norlabex.common.util;
import java.util.Collection;

public class XML {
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

    /** Object view item element names */
    public final static Collection<String> OBJECT_VIEW_ITEMS;
    
    /** Object view graphics item element names */
    public final static Collection<String> OBJECT_VIEW_GRAPH_ITEMS;
 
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
    
}
