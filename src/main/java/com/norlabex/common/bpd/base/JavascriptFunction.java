package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.JavascriptFunctionInitialiser;
import com.norlabex.common.bpd.interfaces.IExceptionHandler;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;
import com.norlabex.common.util.XML;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class represents the definition of a Javascript function.
 *
 */
public class JavascriptFunction extends RepositoryDocument implements IJavascriptFunction {
   /**
    * No-arg constructor.
    */
   public JavascriptFunction() {
      // Leaves exceptionHandlers null, so getExceptionHandler and setExceptionHandler throw
      // NullPointerException until an array is assigned; getNumberExceptionHandlers and
      // addExceptionHandler treat null as empty.
      super();
   }

   /**
    * Constructs a new instance of <code>JavascriptFunction</code> as defined by the specified DOM node.
    * @param node the DOM node to be converted.
    * @param converter the converter that controls the conversion process.
    */
   public JavascriptFunction(Node node, Converter converter) {
      super(node, converter);
      NamedNodeMap attributes = node.getAttributes();
      Node attribute = null;

      // A "text" attribute takes precedence; the verbatim "text" child element is read only when
      // the attribute is absent.
      attribute = attributes.getNamedItem("text");
      if (attribute != null)
         text = attribute.getNodeValue();
      if (text == null)
         text = getVerbatimValue(node, "text");

      attribute = attributes.getNamedItem("exceptionStrategy");
      // Integer.parseInt throws NumberFormatException on a non-integer value; an absent attribute
      // leaves the strategy at 0.
      if (attribute != null)
         exceptionStrategy = Integer.parseInt(attribute.getNodeValue());
      attribute = attributes.getNamedItem("language");
      // An unrecognised name stores -1, which getStringEnumForLanguage later writes back as
      // "EcmaScript"; an absent attribute keeps the EcmaScript default.
      if (attribute != null)
         language = convertEnumForLanguage(attribute.getNodeValue());

      // Parse any subnodes.

      Vector exceptionHandlersV = new Vector();
      // Starts as an empty array so the toArray call below never yields null; with no handler
      // children the array is empty.
      exceptionHandlers = new ExceptionHandler[0];
      for (Node childNode = node.getFirstChild(); childNode != null;
           childNode = childNode.getNextSibling()) {
         String nodeName = childNode.getNodeName();
         // Skip locale nodes and DOM text/comment nodes.
         if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
            continue;

         // Reuses an object already converted from this DOM node, so one node always maps to one
         // object.
         Object nodeObject = getConverted(childNode);
         if (nodeObject == null) {
            nodeObject = converter.elementToObject(nodeName, childNode);
            putConverted(childNode, nodeObject);
         }

         if (nodeObject == null || ! (nodeObject instanceof Definition)) {
            // The default: instantiate a nested element.
            nodeName = "JavascriptFunction$" + nodeName;
            // A non-null result that is not a Definition is kept as returned; only a null result
            // falls back to the nested lookup keyed as "JavascriptFunction$<element name>".
            if (nodeObject == null) {
               nodeObject = converter.elementToNestedObject(this,
                     JavascriptFunction.class, nodeName, childNode);
               putConverted(childNode, nodeObject);
            }
         }

         // Children that convert to anything other than an ExceptionHandler are cached via
         // putConverted but not kept on this object.
         if (nodeObject instanceof ExceptionHandler)
            exceptionHandlersV.addElement(nodeObject);
      }

      // Handlers keep their document order.
      exceptionHandlers = (ExceptionHandler[])exceptionHandlersV.toArray(exceptionHandlers);
   }

   /**
    * Returns the name of the class type represented by this object.
    */
   public String getTypeName() {
      return "JavascriptFunction";
   }

   /**
    * Copies the specified source object to this object.
    * @param object the source object to be copied to this object.
    * @see Definition#copyFrom
    */
   public void copyFrom(Object object) {
      super.copyFrom(object);
      // Throws ClassCastException unless the source is a JavascriptFunction.
      JavascriptFunction sourceObject = (JavascriptFunction)object;
      text = sourceObject.text;
      // The handler array and the parsed object are shared, not copied, so setExceptionHandler on
      // either instance changes both; addExceptionHandler and removeExceptionHandler assign a new
      // array and end the sharing.
      exceptionHandlers = sourceObject.exceptionHandlers;
      exceptionStrategy = sourceObject.exceptionStrategy;
      language = sourceObject.language;
      isParsed = sourceObject.isParsed;
      parsed = sourceObject.parsed;
   }

   /**
    * {@inheritDoc}
    * @see Definition#cloneShallow
    */
   public JavascriptFunction cloneShallow() {
      JavascriptFunction copiedObject = new JavascriptFunction();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   /**
    * Adds the attributes of this object to the specified string buffer.
    * @param buffer the string buffer to which the attributes should be added.
    */
   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
      // The text is not an attribute; addElements writes it as a verbatim element.
      addAttribute(buffer, "exceptionStrategy", exceptionStrategy);
      addAttribute(buffer, "language", getStringEnumForLanguage(language));
   }

   /**
    * Adds the sub-elements of this object to the specified string buffer.
    * @param buffer the string buffer to which the sub-elements should be added.
    * @param generateLocale <code>true</code> if and only if locale-specific sub-elements are to be generated.
    */
   protected void addElements(StringBuffer buffer, boolean generateLocale) {
      super.addElements(buffer, false);
      // Note that we did not pass the locale-specific flag to super.
      addVerbatim(buffer, "text", text);
      addArrayOfElements(buffer, exceptionHandlers);
   }

   private static Initialiser initialiser = new JavascriptFunctionInitialiser();

   protected void initialiseDefinition() throws InitialisationException {
      // Runs the superclass and JavascriptFunctionInitialiser steps only while initialised is
      // false.
      if (! initialised) {
         super.initialiseDefinition();
         initialiser.initialise(this);
      }
   }

   /**
    * Returns a DOM element representing this object.
    * @param document the DOM document to be used to create the DOM element.
    * @return a DOM element representing this object.
    */
   public Node getElementNode (Document document) {
      Element element = document.createElement("JavascriptFunction");
      getElementContents(document, element);
      return element;
   }

   /**
    * Adds the contents of this object to the specified DOM element (which has already been created).
    * @param document the DOM document to be used to create the DOM elements.
    * @param element to which the contents should be added.
    */
   protected void getElementContents(Document document, Element element) {
      super.getElementContents(document, element);
      // With null text no element is written, and on reading, the constructor's verbatim lookup
      // supplies whatever is found.
      if(text != null) {
         XML.createVerbatimElement(text, element, document, "text");
      }

      if (exceptionHandlers != null) {
         for (int i=0; i<exceptionHandlers.length; i++)
            element.appendChild(exceptionHandlers[i].getElementNode (document));
      }

      // Always written, as "0" if never set, which the constructor's parseInt reads back.
      element.setAttribute("exceptionStrategy", exceptionStrategy+"");
      element.setAttribute("language", getStringEnumForLanguage(language));
   }

   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
      List<IReference> _results = new ArrayList<IReference>();

      _results.addAll (super.findReferences(criterion, analyserFactory, location, objectType));

      // Searches the function text with the "JavascriptType" analyser; the setter lets a
      // replacement be written back into this function.
      _results.addAll (criterion.findReferences(analyserFactory.getAnalyser("JavascriptType"), getText(), new ISetter() {
         public void set(String newValue) {
            setText(newValue);
         }
      }, location, objectType, ""));

      if (exceptionHandlers != null) {
         for (int i = 0; i < exceptionHandlers.length; i++) {
             // Each handler is searched under the location suffixed ".exceptionHandlers".
             addToResults(criterion, analyserFactory, _results, exceptionHandlers[i], location + ".exceptionHandlers", objectType);
         }
      }
      return _results;
   }



   /**
    * Compares the specified object with this object for equality (see Java docs for this operation).
    * @return <code>true</code> if the specified object is equal to this object.
    */
   public boolean equals(Object o) {
      return super.equals(o);
   }

   /**
    * Returns the hash code value for this object (see Java docs for this operation).
    * @return  the hash code value for this object.
    */
   public int hashCode() {
      return super.hashCode();
   }

   private String text;
   private ExceptionHandler[] exceptionHandlers;
   private int exceptionStrategy;

   /**
    * Returns the text of this Javascript function.
    * @return the text of this Javascript function.
    */

   public java.lang.String getText () {
      return text;
   }

   /**
    * Sets the text of this Javascript function.
    * @param text the text of this Javascript function.
    */
   public void setText (java.lang.String text) {
      this.text = text;
   }

   /**
    * Returns an array of the exception handlers defined for this Javascript function.
    * @return an array of the exception handlers defined for this Javascript function.
    */
   public ExceptionHandler[] getExceptionHandlers() {
      return exceptionHandlers;
   }

   /**
    * Sets an array of the exception handlers defined for this Javascript function.
    * @param exceptionHandlers array of the exception handlers defined for this Javascript function.
    */
   public void setExceptionHandlers(ExceptionHandler[] exceptionHandlers) {
      this.exceptionHandlers = exceptionHandlers;
   }

   /** @see IJavascriptFunction#getIExceptionHandlers. */
   public IExceptionHandler[] getIExceptionHandlers() {
      return this.getExceptionHandlers();
   }

   /**
    * Sets the number of exception handlers defined for this Javascript function.
    * @param size the number of exception handlers defined for this Javascript function.
    * @return the new, empty array of exception handlers.
    */
   public ExceptionHandler[] newExceptionHandlers(int size) {
      // Replaces the current handlers with an array of nulls; a negative size throws
      // NegativeArraySizeException.
      this.exceptionHandlers = new ExceptionHandler[size];
      return this.exceptionHandlers;
   }

   /**
    * Adds one exception handler to this Javascript function.
    * @param value the object representing an exception handler for this Javascript class.
    */
   public void addExceptionHandler(ExceptionHandler value) {
      // Copies the whole array on every call; the new handler always ends up last.
      ExceptionHandler newHandlers[];
      if (exceptionHandlers==null)
         newHandlers = new ExceptionHandler[1];
      else {
         newHandlers = new ExceptionHandler[exceptionHandlers.length+1];
         System.arraycopy(exceptionHandlers, 0, newHandlers, 0, exceptionHandlers.length);
      }
      exceptionHandlers = newHandlers;
      exceptionHandlers[exceptionHandlers.length-1] = value;
   }

   /**
    * Returns a specified item from an array containing exception handlers defined for this class.
    * @param index of the item to be returned.
    * @return a specified item from an array containing exception handlers defined for this class.
    */
   public ExceptionHandler getExceptionHandler(int index) {
      // Throws ArrayIndexOutOfBoundsException for an index outside 0 to length - 1.
      return exceptionHandlers[index];
   }

   /** @see IJavascriptFunction.getIExceptionHandler. */
   public IExceptionHandler getIExceptionHandler(int index) {
      return this.getExceptionHandler(index);
   }

   /** Removes one exception handler from this Javascript class.
    * @param value object representing an exception handler for this Javascript class.
    */
   public void removeExceptionHandler(ExceptionHandler value) {
      Vector exceptionHandlersV = new Vector();
      if(exceptionHandlers != null) {
         for (int i=0; i< exceptionHandlers.length; i++)
            exceptionHandlersV.addElement(exceptionHandlers[i]);
      }
      // Vector.remove(Object) drops only the first element equal to value; duplicates stay, and an
      // absent value leaves the contents unchanged though the array is still replaced.
      exceptionHandlersV.remove (value);
      exceptionHandlers = new ExceptionHandler[0];
      exceptionHandlers = (ExceptionHandler[])exceptionHandlersV.toArray(exceptionHandlers);
   }

   /**
    * Sets an item of the array of exception handlers defined for this Javascript class.
    * @param index of the item to be set.
    * @param exceptionHandler object representing an exception handler for this Javascript class.
    */
   public void setExceptionHandler(int index, ExceptionHandler exceptionHandler) {
      exceptionHandlers [index] = exceptionHandler;
   }

   /**
    * Returns the number of exception handlers defined for this Javascript class.
    * @return the number of exception handlers defined for this Javascript class.
    */
   public int getNumberExceptionHandlers() {
      // A null array counts as zero handlers.
      return exceptionHandlers == null ? 0 : exceptionHandlers.length;
   }

   public int getExceptionStrategy () {
      return exceptionStrategy;
   }

   public void setExceptionStrategy (int exceptionStrategy) {
      this.exceptionStrategy = exceptionStrategy;
   }

   private int language = LANGUAGE_EcmaScript;
   private boolean isParsed;
   private Object parsed;

   /**
    * {@inheritDoc}
    * @see IJavascriptFunction#getLanguage.
    */
   public int getLanguage() {
      return language;
   }

   public void setLanguage(int language) {
      this.language = language;
   }

   /**
    * {@inheritDoc}
    * @see IJavascriptFunction#getIsParsed.
    */
   public boolean getIsParsed() {
      return isParsed;
   }

   public void setIsParsed(boolean isParsed) {
      this.isParsed = isParsed;
   }

   /**
    * {@inheritDoc}
    * @see IJavascriptFunction#getParsed.
    */
   public Object getParsed() {
      return parsed;
   }

   public void setParsed(Object parsed) {
      this.parsed = parsed;
   }

   // Nested enumeration class for language

   public static final int LANGUAGE_EcmaScript = 0;
   public static final int LANGUAGE_TPL = 1;

   private static final String[] LANGUAGE_ENUMS =
      { "EcmaScript", "TPL" };
   /**
    * Matching is case-sensitive; a null argument throws NullPointerException.
    */
   public static int convertEnumForLanguage(String s) {
      for (int i=0; i<LANGUAGE_ENUMS.length; i++)
         if (s.equals(LANGUAGE_ENUMS[i])) return i;
      // Return -1 if none was found.
      return -1;
   }
   public static String getStringEnumForLanguage(int i) {
      // Any out-of-range value, including the -1 from a failed conversion, maps to "EcmaScript".
      if (i < 0 || i >= LANGUAGE_ENUMS.length)
         i = 0;
      return LANGUAGE_ENUMS[i];
   }

}
