package com.norlabex.common.util;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.SAXException;

public class XML {
	
	/**
	 * Static fields are assigned in textual order. A getter that reads one of these collections
	 * sees null if it runs before that field is assigned. getQuickEditTypes reads
	 * PROCESS_DEFINITIONS, and getSearchableTypes reads TYPE_DEFINITIONS, TYPE_TOOL_TYPES and
	 * PROCEDURES.
	 */
	public final static Collection<String> TYPE_DEFINITIONS = getTypeDefinitions();
	public final static Collection<String> PROCESS_DEFINITIONS = getProcessDefinitions();
	public final static Collection<String> PROCEDURES = getProcedures();
	public final static Collection<String> TYPE_TOOL_TYPES = getTypeToolTypes();
	private static String PARSE_INT;
	private static Map<String, String> GLOBAL_OBJECT_RETURN_TYPES;
	
	public final static Collection<String> getConfigTypes(){
		// Each call builds a new collection, so callers may modify the result without affecting
		// other callers.
		Vector<String> types = new Vector<String>();
		types.add("KDD");
		types.add("WKD");
		
		return types;
	}
	
	private static Collection<String> getLogEntries(){
		Collection<String> entries = new Vector<String>();
		entries.add("LogEntry");
		entries.add("LogAllInstancesEntry");
		entries.add("LogThisInstanceEntry");
		return entries;
	}
	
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
		
		// Activity types are appended after the fixed node names, so every activity also counts as
		// a navigation node.
		Collection<String> activities = getActivities();
		c.addAll(activities);
		
		return c;
	}
	private static Collection<String> getBasicNavigationNodes(){
		Collection<String> c = new Vector<String>();
		c.add("NavigationNode");
		c.add("ActivityNode");
		return c;
	}
	
	private static Collection<String> getFromNodes(){
		Collection<String> c = new Vector<String>();
		c.add("FromNode");
		c.add("FromFork");
		c.add("FromJoin");
		c.add("StartNodeReference");
		return c;
	}
	private static Collection<String> getToNodes(){
		Collection<String> c = new Vector<String>();
		c.add("ToNode");
		c.add("ToFork");
		c.add("ToJoin");
		c.add("EndNodeReference");
		return c;
	}
	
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
	
	public static Collection<String> getVerbSignatureDefaultFields(){
		Collection<String> c = new Vector<String>();
		c.add("entityDefinition");
		c.add("entity");
		c.add("context");
		c.add("outcome");
		c.add("formHolder");
		return c;
	}
	
	private static Collection<String> getWizardCreatableTypes(){
		return getQuickEditTypes();
	}
	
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
			// Null when no "_loc" child is found, e.g. no ProcessDefinition_loc under a
			// ProcessDefinition.
			val = getAttributeValue(locElement, attribute);
		}
		
		return val;
	}
	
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
			// The reference is a child element of the _loc collection; its "name" attribute is the
			// value returned.
			Node refNode = getChildWithName(locElement, refType);
			if(refNode != null){
				val = getAttributeValue(refNode, "name");
			}
		}
		
		return val;
	}
	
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
			// Splits at the first colon only: "a:b:c" gives "b:c". Names without a colon are
			// returned unchanged.
			int colon = localName.indexOf(":");
			if(colon > -1){
				localName = localName.substring(colon + 1);
			}
		}
		
		return localName;
	}
	
	public static org.w3c.dom.Document parse(org.xml.sax.InputSource source) 
	throws ParserConfigurationException, SAXException, IOException {
		
		org.w3c.dom.Document doc = null;
		
		try {
			// InvocationTargetException is printed and swallowed here, so this overload returns
			// null rather than throwing it.
			doc = parse(source, null);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		return doc;
	}
	
	public static org.w3c.dom.Document parse(org.xml.sax.InputSource source, EntityResolver entityResolver) 
	throws ParserConfigurationException, SAXException, IOException, InvocationTargetException {
		org.w3c.dom.Document doc = null;
		IXMLParser parser = XMLParserCache.getInstance();
		
		try {
			if (null != entityResolver) {
				parser.setEntityResolver(entityResolver);
			}
			
			doc = parser.parse(source);
		} catch(IllegalArgumentException e){
			e.printStackTrace();
		} catch(IllegalAccessException e){
			e.printStackTrace();
		} finally {
			// The pooled parser is handed back even when parsing throws.
			XMLParserCache.returnInstance(parser);
		}
		
		return doc;
	}
	
	public static org.w3c.dom.Document getDocument(String docType, String docElementName) 
	throws ParserConfigurationException {
		IXMLParser parser = XMLParserCache.getInstance();

		try {
			return parser.getDocument(docType, docElementName);
		} finally {
			XMLParserCache.returnInstance(parser);
		}
	}
	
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
		NamedNodeMap map = sourceElement.getAttributes();
		
		for (int i = 0; i < map.getLength(); i++) {
			Node attribute = map.item(i);
			// Uses the qualified attribute name. Same-named attributes on the target are
			// overwritten, and attributes only on the target are kept.
			targetElement.setAttribute(attribute.getNodeName(), attribute.getNodeValue());
		}
	}
	
	private static Collection<String> getQueryFieldTypes(){
		Vector<String> types = new Vector<String>();
		types.add("STRING");
		types.add("DATE");
		types.add("NUMBER");
		return types;
	}
	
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
	
	private static Collection<String> getTasks(){
		Collection<String> taskTypes = new Vector<String>();
		taskTypes.add("TerminateWorkflowTask");
		taskTypes.add("SuspendWorkflowTask");
		taskTypes.add("SetFieldTask");
		taskTypes.add("AuditEntryTask");
		taskTypes.add("PostEventTask");
		return taskTypes;
	}
	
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
	
	private static Collection<String> getSequenceTypes(){
		Vector<String> sequenceTypes = new Vector<String>();
		sequenceTypes.add("element");
		sequenceTypes.add("group");
		sequenceTypes.add("choice");
		sequenceTypes.add("sequence");
		sequenceTypes.add("any");
		return sequenceTypes;
	}
	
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
		Element element = XML.getChildWithName(portlet, elementName);
		
		NodeList childList = element.getChildNodes();
		
		// Reads only the first child node. The named child must exist and have a child node; text
		// split across several nodes returns just the first part.
		Node node = childList.item(0);
		String value = node.getNodeValue();
		
		return value;
	}
	
	/**
	 * Removes every direct child of the given type whose name attribute equals name, not just the
	 * first. Each match is cast to Element.
	 */
	public static void removeNamedChildrenOfType(Element rootElement, String type, String name){
		List<Node> list = XML.getChildrenWithName(rootElement, type);
		for(Iterator<Node> it=list.iterator(); it.hasNext();){
			Element target = (Element)it.next();
			String targetName = XML.getAttributeValue(target, "name");
			if(targetName != null && targetName.equals(name)){
				// removeChild requires target to be a direct child of rootElement.
				rootElement.removeChild(target);
			}
		}
	}
	
	private static Collection<String> getDecisionNodes(){
		Collection<String> nodes = new HashSet<String>();
		nodes.add("QuestionNode");
		nodes.add("AnswerNode");
		return nodes;
	}
	private static Collection<String> getContentTypes(){
		Collection<String> types = new ArrayList<String>();
		types.add("Type");
		types.add("Holder");
		types.add("Query");
		return types;
	}

	public static org.w3c.dom.Document parse(String xmlString) throws ParserConfigurationException, SAXException, IOException {
		return parse( new org.xml.sax.InputSource( new StringReader(xmlString)));
	}
	
	private final static Collection<String> getPackageEntries(){
		Vector<String> types = new Vector<String>();
		types.add("PackageEntry");
		types.add("Module");
		types.add("KernelDeploymentDescriptor");
		types.add("SoapDeploymentDescriptor");
		return types;
	}

      public static void appendEscapeCtrlChars(StringBuilder sb, String source) {
         int sourceLength = source.length();

         // Reserves room for the unescaped length only; each escape adds more, and the builder
         // grows as needed.
         sb.ensureCapacity(sb.length() + sourceLength);

         for (int i = 0; i < sourceLength; i++) {
            char character = source.charAt(i);

            // Characters that fail the check are dropped, not escaped. Surrogate code units fail
            // it, so a character outside the Basic Multilingual Plane disappears entirely.
            if (!isValidXMLCharacters(character)) continue;

            // non-ASCII and whitespace control characters become numeric character references
            if (character > 0x7F || (character == '\t' || character == '\n' || character == '\r')) {
               sb.append("&#").append((int) character).append(";");
            } else if (character >= 0x20) {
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
       * Below 0x20, only tab, line feed and carriage return are accepted. Surrogate code units
       * 0xD800-0xDFFF and the values 0xFFFE and 0xFFFF are rejected.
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
         StringBuilder sb = new StringBuilder( source.length() );
         appendEscapeCtrlChars(sb, source);
         return sb.toString();
      }
		
		public static void createVerbatimElement(String text, Element element, org.w3c.dom.Document doc, String fieldName){
		 Element verbatimElement = null;
		 
		 String verbatimFieldName = fieldName;  
		 
		 // The lookup searches all descendants, not just direct children. A matching Verbatim
		 // element found deeper in the tree is reused.
		 verbatimElement = lookupVerbatimTextElement(element, verbatimFieldName);
		 
		 if(verbatimElement == null){		          
			verbatimElement = doc.createElement("Verbatim");         
		 }
		           
		 verbatimElement.setAttribute("fieldName", verbatimFieldName);
		 Node firstChild = verbatimElement.getFirstChild();
		 
		 createCDATASection(text, doc, verbatimElement, firstChild);
		 
		 // appendChild moves an existing node: a reused Verbatim element is detached from where it
		 // was and placed as the last child of element. doc must be the document that owns
		 // element.
		 element.appendChild(verbatimElement);
		}

		private static void createCDATASection(String text, org.w3c.dom.Document doc, Element verbatimElement, Node firstChild) {
		 CDATASection cdata = null;
		 
		 if(firstChild == null){
			 cdata = doc.createCDATASection(text);
			 verbatimElement.appendChild(cdata);
		 }
		 else{
			 // Only the first child and its next sibling are checked for a CDATA section.
			 // Otherwise a new section is appended, and any older ones stay.
			 cdata = getCDataSectionFromChild(firstChild);
			 
			 if (cdata == null) {
				 cdata = doc.createCDATASection(text);
				 verbatimElement.appendChild(cdata);
			 } else {
				 // Overwriting the existing section keeps a single CDATA node, so repeated writes
				 // do not accumulate text.
				 cdata.setData(text);
			 }
		 }
		}
		
		public static String lookupVerbatimText(Element element, String verbatimFieldName){
		 Element elem = lookupVerbatimTextElement(element, verbatimFieldName);
		 
		 CDATASection cdata = null;
		 // Null means no Verbatim element exists for the field. An empty string means the element
		 // exists but holds no CDATA section, so callers can tell absent from empty.
		 if(elem == null){
			 return null;
		 }
		 cdata = getCDataSection(elem);
		 
		 if(cdata == null){
			   return "";
		 }
		 else{
			 return convertCdataToString(cdata);
		 }
		}

		private static String convertCdataToString(CDATASection cdataSection) {
		 String text = cdataSection.getData();
		 
		 // At most one trailing and then one leading line feed is removed. For example, "\nabc\n"
		 // becomes "abc", "\n\nabc" becomes "\nabc", and "\n" alone becomes "".
		 if(text.endsWith("\n")){
			 text = text.substring(0, text.length() - 1);
		 }
		 if(text.startsWith("\n")){
			 text = text.substring(1, text.length());
		 }
		 
		 return text;
		}
		
		protected static Element lookupVerbatimTextElement(Element element, String verbatimFieldName) {
		 NodeList verbatimElements = element.getElementsByTagName("Verbatim");
		 
		 // Descendants are visited in document order and the first match wins. The fieldName
		 // comparison is case-sensitive.
		 for(int i = 0; i < verbatimElements.getLength(); i++){
			 Node verbaitemItem = verbatimElements.item(i);
			 
			 NamedNodeMap attributes = verbaitemItem.getAttributes();
			 Node attribute = attributes.getNamedItem("fieldName");
			 
			 if(attribute != null && attribute.getNodeValue().equals(verbatimFieldName)){
				 return (Element) verbaitemItem;
			 }
		 }
		 
		 return null;
		}

		private static CDATASection getCDataSectionFromChild(Node firstChild) {
		 CDATASection cdata;
		 
		 // Covers a section preceded by one other node, such as a whitespace text node. The result
		 // is null when the first child has no next sibling.
		 if(firstChild instanceof CDATASection){
			 cdata = (CDATASection) firstChild;
		 }
		 else {
			 cdata = (CDATASection) firstChild.getNextSibling();
		 }
		 return cdata;
		}

		protected static CDATASection getCDataSection(Node verbatimItem) {
		 Node firstChild = verbatimItem.getFirstChild();
		 if(firstChild != null){
			 return getCDataSectionFromChild(firstChild);
		 }
		 else{
			 return null;
		 }
		}
	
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
		if(parent == null){
			return null;
		}
		
		NodeList children = parent.getChildNodes();
		int length = children.getLength();
		for(int i=0; i<length; i++){
			Node child = children.item(i);
			// Unlike getLocalisableAttrValue, any prefix and any base name are accepted. For
			// example, "am:Entity_loc" matches.
			if(child.getNodeType() == Node.ELEMENT_NODE){
				String childLocalName = XML.getLocalName(child);
				if(childLocalName.endsWith("_loc")){
					return (Element)child;
				}
			}
		}
		
		return null;
	}
    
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
    
    private static Collection<String> getSearchableTypes(){
    	Set<String> typeSet = new HashSet<String>();
    	// The HashSet merges names that appear in several source collections and keeps no order.
    	typeSet.addAll(TYPE_DEFINITIONS);
    	typeSet.addAll(TYPE_TOOL_TYPES);
    	typeSet.addAll(PROCEDURES);
    	typeSet.add("Unknown");
    	typeSet.add("Corrupted");
    	
    	// Removals run after all additions, so an excluded name is dropped whichever collection
    	// supplied it.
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
    
    
	public static String getStringFromDocument(org.w3c.dom.Document doc)
	{
	    try
	    {
	        DOMSource domSource = new DOMSource(doc);
	        StringWriter writer = new StringWriter();
	        StreamResult result = new StreamResult(writer);
	        TransformerFactory tf = TransformerFactory.newInstance();
	        // A newTransformer with no stylesheet copies the DOM unchanged.
	        // TransformerConfigurationException is a TransformerException, so a factory failure
	        // also yields null.
	        Transformer transformer = tf.newTransformer();
	        transformer.transform(domSource, result);
	        
	        return writer.toString();
	    }
	    catch(TransformerException ex)
	    {
	        ex.printStackTrace();
	        return null;
	    }
	}
	
	public static String createSchemaPathString(String path)
	{
		final String delimiter = "/";
		// For example, "a/b/Foo" gives "a/b/_XSschemas/Foo.xml". split drops trailing empty
		// strings, so "a/b/" gives "a/_XSschemas/b.xml", and a leading "/" is kept.
		final String[] splitTargetPath = path.split(delimiter);
		final String schemaName = splitTargetPath[splitTargetPath.length - 1];
		final StringBuilder stringBuilder = constructExtensionlessSchemaPath(splitTargetPath, delimiter, schemaName);
		stringBuilder.append(".xml");
		return stringBuilder.toString();
	}

	private static StringBuilder constructExtensionlessSchemaPath(
			final String[] pathComponents, 
			final String separator, 
			final String schemaName) 
	{
		// Capacity is only an estimate; the builder grows if the path is longer.
		StringBuilder stringBuilder = new StringBuilder(pathComponents.length * 8);
		// Stops before the last component, because the schema name is appended after the
		// "_XSschemas" folder.
		for(int i = 0; i < pathComponents.length - 1; i++)
		{
			stringBuilder.append(pathComponents[i]);
			stringBuilder.append(separator);
		}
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
		// The argument to split is a regular expression, so the dot is escaped to match literally.
		final String[] splitTargetPath = baseLogicalURL.split(delimeter);
		// Needs at least two dot-separated parts. For example, "pkg.sub.Schema.Element" drops
		// "Element", takes "Schema" as the schema name and gives "pkg.sub._XSschemas.Schema".
		final String[] splitTargetPathWithoutObjectPathComponent = new String[splitTargetPath.length - 1];
		System.arraycopy(splitTargetPath, 0, splitTargetPathWithoutObjectPathComponent, 0, splitTargetPathWithoutObjectPathComponent.length);
		final String schemaName = splitTargetPath[splitTargetPath.length - 2];
		return constructExtensionlessSchemaPath(splitTargetPathWithoutObjectPathComponent, ".", schemaName).toString();
	}
	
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
	
	private static Map<String, String> getGlobalObjectReturnTypes() {
		Map<String, String> returnTypes = new HashMap<String, String>();
		returnTypes.put(PARSE_INT, "IntegerField");
		return returnTypes;
	}
	
	public static String getGlobalObjectProcedureReturnType(String name) {
		return GLOBAL_OBJECT_RETURN_TYPES.get(name);
	}
}
