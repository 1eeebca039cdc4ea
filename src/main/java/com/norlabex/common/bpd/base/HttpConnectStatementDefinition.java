/*
 * Holds four string settings (agent, url, username, password) for a statement definition, on top
 * of StatementDefinition's data. The Node constructor reads them from same-named XML attributes.
 * addAttributes writes them to a text buffer and getElementContents writes them to a DOM element.
 * copyFrom carries them between instances, and cloneShallow depends on it. Equality and hashing
 * come from StatementDefinition alone, so these four strings take no part in either.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IHttpConnectStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class HttpConnectStatementDefinition extends StatementDefinition implements IHttpConnectStatementDefinition
{
   /**
    * Each field stays null when its attribute is missing, and none is validated, so url may hold
    * any text.
    */
   private String  agent;
   private String  url;
   private String  username;
   private String  password;

   public HttpConnectStatementDefinition()
   { /* empty constructor */ }

   public HttpConnectStatementDefinition(Node node, Converter converter)
   {
      // Process the attributes of this object from the XML node
      super(node, converter);
      // The parent reads its own attributes first; getAttributes returns null for non-element DOM
      // nodes, so node must be an element.
      NamedNodeMap attributes = node . getAttributes();
      Node attribute          = null;

      attribute = attributes.getNamedItem("agent");
      if(attribute != null)
         agent = attribute.getNodeValue();
      attribute = attributes.getNamedItem("url");
      if(attribute != null)
         url = attribute.getNodeValue();
      attribute = attributes.getNamedItem("username");
      if(attribute != null)
         username = attribute.getNodeValue();
      attribute = attributes.getNamedItem("password");
      if(attribute != null)
         password = attribute.getNodeValue();
   }

   public String getTypeName()
   {
      return "HttpConnectStatementDefinition";
   }

   public void copyFrom(Object object)
   {
      super.copyFrom(object);
      // The cast throws ClassCastException unless object is this type or a subclass; the strings
      // are shared by reference, which is harmless because they are immutable.
      HttpConnectStatementDefinition sourceObject = (HttpConnectStatementDefinition) object;

      agent                      = sourceObject.agent;
      url                        = sourceObject.url;
      username                   = sourceObject.username;
      password                   = sourceObject.password;
   }

   public HttpConnectStatementDefinition cloneShallow()
   {
      HttpConnectStatementDefinition copiedObject = new HttpConnectStatementDefinition();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer)
   {
      super.addAttributes(buffer);
      // The order of these calls sets the order of the attributes in the text output.
      addAttribute(buffer, "agent", agent);
      addAttribute(buffer, "url", url);
      addAttribute(buffer, "username", username);
      addAttribute(buffer, "password", password);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten)
   {
      // The caller's localeWritten value is dropped, and the parent always receives false.
      super.addElements(buffer, false);
   }

   public Node getElementNode(Document document)
   {
      Element element = document . createElement("HttpConnectStatementDefinition");
      getElementContents(document, element);
      return element;
   }

   protected void getElementContents(Document document, Element element)
   {
      super.getElementContents(document, element);
      // Null fields produce no attribute, so after a write and a re-read through the Node
      // constructor they are null again.
      if(agent != null)
         element . setAttribute("agent", agent + "");
      if(url != null)
         element . setAttribute("url", url + "");
      if(username != null)
         element . setAttribute("username", username + "");
      if(password != null)
         element . setAttribute("password", password + "");
   }

   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
   {
      List<IReference> _results = new ArrayList<IReference>();
      // The parent's references are copied into a new list, and this class adds none of its own.
      _results . addAll(super.findReferences(criterion, analyserFactory, location, objectType) );
      return _results;
   }

   public boolean equals(Object o)
   {
      return super.equals(o);
   }

   public int hashCode()
   {
      return super.hashCode();
   }

   public String getAgent()
   { return agent; }

   public void setAgent(String agent)
   { this.agent = agent; }

   public String getUrl()
   { return url; }

   public void setUrl(String url)
   { this.url = url; }

   public String getUsername()
   { return username; }

   public void setUsername(String username)
   { this.username = username; }

   public String getPassword()
   { return password; }

   public void setPassword(String password)
   { this.password = password; }
}
