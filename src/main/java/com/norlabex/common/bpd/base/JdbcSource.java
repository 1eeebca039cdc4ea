/*
 * Holds the settings of a JDBC source definition: how a connection is obtained (driver manager or
 * data source), how name case is handled, the URL, credentials, schema and two boolean defaults.
 * Values enter from the attributes of a DOM node in the node constructor and leave either as
 * attributes appended to a string buffer through addAttributes, or as attributes of a new DOM
 * element through getElementNode. They pass between instances through copyFrom and cloneShallow.
 * The two enumerated settings are stored as int indexes into string arrays, with convertEnumFor...
 * mapping text to index and getStringEnumFor... mapping back.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJdbcSource;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class JdbcSource extends Definition implements IJdbcSource {
   public JdbcSource() {
      super();
   }

   /**
    * Reads only the node's attributes, not its child nodes. Any attribute absent from the node
    * leaves its field at the declared default: DRIVER_MANAGER for sourceType, ASIS for caseSense,
    * null for the strings and false for the booleans.
    */
   public JdbcSource(Node node, Converter converter) {
      super();
      NamedNodeMap attributes = node.getAttributes();
      Node attribute = null;
      attribute = attributes.getNamedItem("sourceType");
      // Unrecognised text stores -1 here. On output, getStringEnumForSourceType turns that -1 back
      // into "DRIVER_MANAGER".
      if (attribute != null) sourceType = convertEnumForSourceType(attribute.getNodeValue());
      attribute = attributes.getNamedItem("caseSense");
      if (attribute != null) caseSense = convertEnumForCaseSense(attribute.getNodeValue());
      attribute = attributes.getNamedItem("location");
      if (attribute != null) location = attribute.getNodeValue();
      attribute = attributes.getNamedItem("url");
      if (attribute != null) url = attribute.getNodeValue();
      attribute = attributes.getNamedItem("username");
      if (attribute != null) username = attribute.getNodeValue();
      attribute = attributes.getNamedItem("password");
      if (attribute != null) password = attribute.getNodeValue();
      attribute = attributes.getNamedItem("autoCommitDefault");
      // Boolean.valueOf yields true only for "true" in any letter case. Any other text, such as
      // "yes" or "1", yields false.
      if (attribute != null) autoCommitDefault = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
      attribute = attributes.getNamedItem("storedProcedureProvider");
      if (attribute != null) storedProcedureProvider = attribute.getNodeValue();
      attribute = attributes.getNamedItem("toolingDefault");
      if (attribute != null) toolingDefault = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
      attribute = attributes.getNamedItem("schema");
      if (attribute != null) schema = attribute.getNodeValue();
      attribute = attributes.getNamedItem("logicalDatabaseConnection");
      if (attribute != null) logicalDatabaseConnection = attribute.getNodeValue();
   }
   public String getTypeName() {
      return "JdbcSource";   }

   /**
    * The argument must be a JdbcSource, or the cast throws ClassCastException. Every field
    * declared in this class is assigned from the source, and the string fields end up referring to
    * the same String objects.
    */
   public void copyFrom(Object object) {
      JdbcSource sourceObject = (JdbcSource)object;
      sourceType = sourceObject.sourceType;
      caseSense = sourceObject.caseSense;
      location = sourceObject.location;
      url = sourceObject.url;
      username = sourceObject.username;
      password = sourceObject.password;
      autoCommitDefault = sourceObject.autoCommitDefault;
      storedProcedureProvider = sourceObject.storedProcedureProvider;
      toolingDefault = sourceObject.toolingDefault;
      schema = sourceObject.schema;
      logicalDatabaseConnection = sourceObject.logicalDatabaseConnection;
   }

   /**
    * Builds an empty instance with the no-arg constructor, then fills it through copyFrom, so the
    * clone holds exactly the fields that copyFrom assigns.
    */
   public JdbcSource cloneShallow() {
      JdbcSource copiedObject = new JdbcSource();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   /**
    * Enumerated fields are written as their names rather than their indexes, so a stored -1 is
    * written as the first name in its array.
    */
   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
      addAttribute(buffer, "sourceType", getStringEnumForSourceType(sourceType));
      addAttribute(buffer, "caseSense", getStringEnumForCaseSense(caseSense));
      addAttribute(buffer, "location", location);
      addAttribute(buffer, "url", url);
      addAttribute(buffer, "username", username);
      addAttribute(buffer, "password", password);
      addAttribute(buffer, "autoCommitDefault", autoCommitDefault);
      addAttribute(buffer, "storedProcedureProvider", storedProcedureProvider);
      addAttribute(buffer, "toolingDefault", toolingDefault);
      addAttribute(buffer, "schema", schema);
      addAttribute(buffer, "logicalDatabaseConnection", logicalDatabaseConnection);
   }

   protected void addElements(StringBuffer buffer, boolean generateLocale) {
      super.addElements(buffer, false);
      // Note that we did not pass the locale-specific flag to super.
   }

   public Node getElementNode (Document document) {
      Element element = document.createElement("JdbcSource");
      getElementContents(document, element);
      return element;
   }

   /**
    * Null string fields are left out of the element. The enumerated and boolean fields are always
    * set, so the booleans appear as "true" or "false".
    */
   protected void getElementContents(Document document, Element element) {
      element.setAttribute("sourceType", getStringEnumForSourceType(sourceType));
      element.setAttribute("caseSense", getStringEnumForCaseSense(caseSense));
      if (location != null)
         element.setAttribute("location", location + "");
      if (url != null)
         element.setAttribute("url", url + "");
      if (username != null)
         element.setAttribute("username", username + "");
      if (password != null)
         element.setAttribute("password", password + "");
      element.setAttribute("autoCommitDefault", autoCommitDefault + "");
      if (storedProcedureProvider != null)
         element.setAttribute("storedProcedureProvider", storedProcedureProvider + "");
      element.setAttribute("toolingDefault", toolingDefault + "");
      if (schema != null)
         element.setAttribute("schema", schema + "");
      if (logicalDatabaseConnection != null)
         element.setAttribute("logicalDatabaseConnection", logicalDatabaseConnection + "");
   }

   /**
    * The result holds only the references the superclass search returns; none of the fields
    * declared in this class are searched here.
    */
   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
      List<IReference> _results = new ArrayList<IReference>();

      _results.addAll (super.findReferences(criterion, analyserFactory, location, objectType));

      return _results;
   }
   
   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   /**
    * An index into SOURCETYPE_ENUMS. It starts at 0 (DRIVER_MANAGER) unless the node constructor
    * or setSourceType assigns another value.
    */
   private int sourceType = SOURCETYPE_DRIVER_MANAGER;

   public int getSourceType() {
      return sourceType;
   }

   public void setSourceType(int sourceType) {
      this.sourceType = sourceType;
   }

   /**
    * An index into CASESENSE_ENUMS that starts at ASIS. The boolean fields below start false, and
    * the string fields start null until they are read or set.
    */
   private int caseSense = CASESENSE_ASIS;
   private String location;
   private String url;
   private String username;
   private String password;
   private boolean autoCommitDefault;
   private String storedProcedureProvider;
   private boolean toolingDefault;
   private String schema;
   private String logicalDatabaseConnection;

   public static final int SOURCETYPE_DRIVER_MANAGER = 0;
   public static final int SOURCETYPE_DATA_SOURCE = 1;
   private static final String[] SOURCETYPE_ENUMS =
      { "DRIVER_MANAGER", "DATA_SOURCE" };
   /**
    * The match is exact and case-sensitive: "DATA_SOURCE" gives 1, while "data_source" gives -1. A
    * null argument throws NullPointerException at s.equals.
    */
   public static int convertEnumForSourceType(String s) {
      for (int i=0; i<SOURCETYPE_ENUMS.length; i++)
         if (s.equals(SOURCETYPE_ENUMS[i])) return i;
      // Return -1 if none was found.
      return -1;
   }
   /**
    * Any index outside 0 to length-1 is clamped to 0. For example, -1 or 5 both yield
    * "DRIVER_MANAGER", so unknown input read by the node constructor is written back as the
    * default name.
    */
   public static String getStringEnumForSourceType(int i) {
      if (i < 0 || i >= SOURCETYPE_ENUMS.length)
         i = 0;
      return SOURCETYPE_ENUMS[i];
   }

   public static final int CASESENSE_ASIS = 0;
   public static final int CASESENSE_UPPER = 1;
   public static final int CASESENSE_LOWER = 2;
   private static final String[] CASESENSE_ENUMS =
      { "ASIS", "UPPER", "LOWER" };
   /**
    * This works the same way as convertEnumForSourceType over three names: "LOWER" gives 2,
    * "Lower" gives -1.
    */
   public static int convertEnumForCaseSense(String s) {
      for (int i=0; i<CASESENSE_ENUMS.length; i++)
         if (s.equals(CASESENSE_ENUMS[i])) return i;
      // Return -1 if none was found.
      return -1;
   }
   /**
    * An out-of-range index falls back to the first name. For example, 3 or -1 yields "ASIS".
    */
   public static String getStringEnumForCaseSense(int i) {
      if (i < 0 || i >= CASESENSE_ENUMS.length)
         i = 0;
      return CASESENSE_ENUMS[i];
   }

   public int getCaseSense() {
      return caseSense;
   }

   public void setCaseSense(int caseSense) {
      this.caseSense = caseSense;
   }

   public String getLocation() {
      return location;
   }

   public void setLocation(String location) {
      this.location = location;
   }

   public String getUrl() {
      return url;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public String getUsername() {
      return username;
   }

   public void setUsername(String username) {
      this.username = username;
   }

   public String getPassword() {
      return password;
   }

   public void setPassword(String password) {
      this.password = password;
   }

   public boolean getAutoCommitDefault() {
      return autoCommitDefault;
   }

   public void setAutoCommitDefault(boolean autoCommitDefault) {
      this.autoCommitDefault = autoCommitDefault;
   }

   public String getStoredProcedureProvider() {
      return storedProcedureProvider;
   }

   public void setStoredProcedureProvider(String storedProcedureProvider) {
      this.storedProcedureProvider = storedProcedureProvider;
   }

   public boolean getToolingDefault() {
      return toolingDefault;
   }

   public void setToolingDefault(boolean toolingDefault) {
      this.toolingDefault = toolingDefault;
   }

   public String getSchema() {
      return schema;
   }

   public void setSchema(String schema) {
      this.schema = schema;
   }

   public String getLogicalDatabaseConnection() {
      return logicalDatabaseConnection;
   }

   public void setLogicalDatabaseConnection(String logicalDatabaseConnection) {
      this.logicalDatabaseConnection = logicalDatabaseConnection;
   }

}
