package com.norlabex.common.capabilities;

/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */
public final class ModelCapabilities {

    private ModelCapabilities() {
        //not intended for construction
    }

    public static final ModelCapability GETTER_SETTER_CAPABILITY = new ModelCapability("GETTER_SETTER", "Getter/Setter support", "Provides the ability to specify a Getter/Setter on a field definition for certain object types", "3.7.0");

    public static final ModelCapability SHOW_HTML_CONTENT_CAPABILITY = new ModelCapability("SHOW_HTML_CONTENT", "Sanitise HTML tag content", "Provides the ability to show all, none or safe HTML tags only inside the body of a Form Paragraph or Listbox", "3.7.0");

    public static final ModelCapability HEAD_TAG_CAPABILITY = new ModelCapability("HEAD_TAG", "Head tag support", "Provides the ability to specify via the Platform Tool a head tag for a Platform", "3.5.0");

    public static final ModelCapability NOT_MATCH_RE_CAPABILITY = new ModelCapability("NOT_MATCH_RE", "Not match regular expression support", "Provides the ability to specify via the Platform Tool a regular expression that if a platform matches it is ignored, regardless of Identification Policy specified for the Platform", "3.5.0");

    public static final ModelCapability SHOW_AS_OPTION_MENU_VIEW_COLUMN_CAPABILITY = new ModelCapability("SHOW_AS_OPTION_MENU_VIEW_COLUMN", "showAsOptionMenu rendering option", "Provides the ability to specify that a column in a View should be rendered as an option menu", "3.7.0");

    public static final ModelCapability HIDE_CUSTOM_COMPONENT_CAPABILITY = new ModelCapability("HIDE_CUSTOM_COMPONENT", "Hide Custom Component", "Allows you to specify via the Component Tool whether a Custom Component is visible on the Form Tool palette", "3.5.0");

    public static final ModelCapability INCREMENTAL_DOWNLOAD_RESOURCES_CAPABILITY = new ModelCapability("INCREMENTAL_DOWNLOAD_RESOURCES", "Incremental Download of Javascript Resources support", "Javascript Resources in Platform Config is visible if incremental download capability is present", "3.8.0");

    public static final ModelCapability CUSTOM_COMPONENT_ENHANCEMENTS_CAPABILITY = new ModelCapability("CUSTOM_COMPONENT_ENHANCEMENTS", "Custom component user defined properties and functions support", "Provides the ability to add custom properties and functions to custom components", "3.8.0");

    public static final ModelCapability REPRESENTATION_LAYOUT_PROPERTIES_CAPABILITY = new ModelCapability("REPRESENTATION_LAYOUT_PROPERTIES", "Representation Layout Properties", "Enables per-component layout properties which can be accessed both from layout managers and from representations", "3.8.0");

    public static final ModelCapability OVERRIDE_TARGET_URL_CAPABILITY = new ModelCapability("OVERRIDE_TARGET_URL", "Web Configuration Platform", "Enables per-session setting of the parent URL, used by processes embedded in an iframe", "3.8.0");

    public static final ModelCapability AUTOBEAN_INTEGRATION_CAPABILITY = new ModelCapability("AUTOBEAN_INTEGRATION", "Auto bean integration", "Enables import and use of Java classes from Jars without the requirement of the classes being represented as JavaBeans", "3.9.0");

    public static final ModelCapability WEB_PLAT_CONF_TOOLING_CAPABILITY = new ModelCapability("WEB_PLAT_CONF_TOOLING", "Web Platform Configuration Tooling", "Enables Web Platform Configuration to be dragged and manipulated on a Process Graph", "3.9.0");

    public static final ModelCapability DATA_ZONE_TOOLING_CAPABILITY = new ModelCapability("DATA_ZONE_TOOLING", "Data Zone Tooling", "Enables Data Zone to be dragged and manipulated on a Process Graph", "3.9.0");

    public static final ModelCapability REQUIRED_FORM_FIELDS_CAPABILITY = new ModelCapability("REQUIRED_FORM_FIELDS", "Specify required form fields", "Ability to indicate that a particular data input component is a required field on a form", "3.10.0");

    public static final ModelCapability WEB_LINK_COMPONENT_CAPABILITY = new ModelCapability("WEB_LINK_COMPONENT", "Web Link Component Support", "Enables use of the web link component", "3.10.0");

    public static final ModelCapability OVERRIDE_REMOVE_LAYOUT_HEIGHT_CALCULATION_CAPABILITY = new ModelCapability("OVERRIDE_REMOVE_LAYOUT_HEIGHT_CALCULATION", "Web Platform Configuration", "Provides the ability to override the webClient.ajax.removeLayoutHeightCalculation property via the Web Platform Configuration tool", "3.10.0");

    public static final ModelCapability UTF_8_ENCODING_CAPABILITY = new ModelCapability("UTF_8_ENCODING", "UTF-8 encoding", "Enables the CED to write files using UTF-8 format", "3.10.0");

    public static final ModelCapability TREE_VIEW_DEPOPULATOR_CAPABILITY = new ModelCapability("TREE_VIEW_DEPOPULATOR", "Tree View Depopulator Method Support", "Allows the definition of a Depopulator method for a Node defined in a Tree View.", "3.10.0");

    public static final ModelCapability SHOW_GLASS_ON_EVENT_CAPABILITY = new ModelCapability("SHOW_GLASS_ON_EVENT", "Custom Component Glass Support", "When enabled, all custom events will result in the glass being displayed until the event has been processed", "3.11.0");

    public static final ModelCapability HIDE_UNDER_POPUP_CAPABILITY = new ModelCapability("HIDE_UNDER_POPUP", "Hide Under Popup", "If set, the component will be hidden while a popup form is being displayed", "3.11.0");

    public static final ModelCapability EXTENDED_ATTACH_COMMAND_CAPABILITY = new ModelCapability("EXTENDED_ATTACH_COMMAND", "Extended Attach Command", "If set, the session will wait for the Debug Tool to signal its readiness before launching the TestSuiteAcceptor thread", "3.11.0");

    public static final ModelCapability EXPANDOS_CAPABILITY = new ModelCapability("EXPANDOS", "Expandable Database Object Support", "Provides the ability to extend the persistance of a database object", "3.12.0");

    public static final ModelCapability EXECUTE_AS_ASYNCHRONOUS_CAPABILITY = new ModelCapability("EXECUTE_AS_ASYNCHRONOUS", "Execute As Asynchronous", "Provides the ability to set a child process to execute as asynchronous", "3.13.0");

    public static final ModelCapability DEBUGGER_MULTISESSION_ENABLED_CAPABILITY = new ModelCapability("DEBUGGER_MULTISESSION_ENABLED", "DEBUGGER MULTISESSION ENABLED", "Enable the debugger to connect to multisession and debug stateless sessions", "3.13.0");

    public static final ModelCapability DEFAULT_CAPABILITY = new ModelCapability("DEFAULT", "Default", "Default capability", "3.7.0");

}
