package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.WebPlatformConfigurationDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.ICookieDefinitionReference;
import com.norlabex.common.bpd.interfaces.IEndPageDefinitionReference;
import com.norlabex.common.bpd.interfaces.IErrorPageDefinitionReference;
import com.norlabex.common.bpd.interfaces.IJSPTag;
import com.norlabex.common.bpd.interfaces.ILayoutManagerMapping;
import com.norlabex.common.bpd.interfaces.IMetaDefinitionReference;
import com.norlabex.common.bpd.interfaces.IMultiClientConnectFailedPageDefinitionReference;
import com.norlabex.common.bpd.interfaces.IMultiClientEndPageDefinitionReference;
import com.norlabex.common.bpd.interfaces.IStaleDataPageDefinitionReference;
import com.norlabex.common.bpd.interfaces.IWebDecorationReference;
import com.norlabex.common.bpd.interfaces.IWebPlatformConfigurationDefinition;
import com.norlabex.common.bpd.interfaces.IWebServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Definition of the WebPlatformConfigurationDefinition.
 */
public class WebPlatformConfigurationDefinition extends PlatformConfigurationDefinition implements IWebPlatformConfigurationDefinition {

  /**
   * Constructor.
   */
  public WebPlatformConfigurationDefinition() {
    // Leaves cookies, metas, ignoredTags and layoutManagerMaps null and every enum at its
    // INHERITED value. getNumber* and findReferences treat a null array as empty.
    super();
  }

  /**
   * Constructor from an element node.
   * @param  en element node
   * @param  converter parent converter
   */
  public WebPlatformConfigurationDefinition(Node en, Converter converter) {
    // Field initialisers such as accessible = 2 run after super(en, converter) returns and before
    // the next line. Anything the superclass constructor stored into a field declared here is
    // overwritten by its declared default.
    super(en, converter);
    
    NamedNodeMap nnm = en.getAttributes();
    Node namedItem = null;
    
    // scriptText
    namedItem = nnm.getNamedItem("scriptText");
    if (namedItem != null) {
      scriptText = namedItem.getNodeValue();
    }
    // headText
    namedItem = nnm.getNamedItem("headText");
    if (namedItem != null) {
      headText = namedItem.getNodeValue();
    }
    // onLoadText
    namedItem = nnm.getNamedItem("onLoadText");
    if (namedItem != null) {
      onLoadText = namedItem.getNodeValue();
    }
    // onUnloadText
    namedItem = nnm.getNamedItem("onUnloadText");
    if (namedItem != null) {
      onUnloadText = namedItem.getNodeValue();
    }
    // jspCode
    namedItem = nnm.getNamedItem("jspCode");
    if (namedItem != null) {
      jspCode = namedItem.getNodeValue();
    }
    // formMinimumHeight
    namedItem = nnm.getNamedItem("formMinimumHeight");
    if (namedItem != null) {
      formMinimumHeight = namedItem.getNodeValue();
    }
    // formMinimumWidth
    namedItem = nnm.getNamedItem("formMinimumWidth");
    if (namedItem != null) {
      formMinimumWidth = namedItem.getNodeValue();
    }
    // onPageUnloadTimeout
    namedItem = nnm.getNamedItem("onPageUnloadTimeout");
    if (namedItem != null) {
      onPageUnloadTimeout = namedItem.getNodeValue();
    }
    // targetURL
    namedItem = nnm.getNamedItem("targetURL");
    if (namedItem != null) {
      targetURL = namedItem.getNodeValue();
    }
    // accessible
    namedItem = nnm.getNamedItem("accessible");
    // An unknown or differently cased value, such as "true" or "", is stored as -1 and no error is
    // raised. When written out, -1 becomes the first entry of the matching array, so "true" is
    // saved as "TRUE" and "off" for ajax is saved as "ON".
    if (namedItem != null) {
    	accessible = convertEnumForAccessible(namedItem.getNodeValue());
    }
    // ajax
    namedItem = nnm.getNamedItem("ajax");
    if (namedItem != null) {
    	ajax = convertEnumForAjax(namedItem.getNodeValue());
    }
    // layoutPolicy
    namedItem = nnm.getNamedItem("layoutPolicy");
    if (namedItem != null) {
    	layoutPolicy = convertEnumForLayoutPolicy(namedItem.getNodeValue());
    }
	// gtFontInformation
    namedItem = nnm.getNamedItem("gtFontInformation");
    if (namedItem != null) {
    	gtFontInformation = convertEnumForGtFontInformation(namedItem.getNodeValue());
    }
    // gtColourInformation
    namedItem = nnm.getNamedItem("gtColourInformation");
    if (namedItem != null) {
    	gtColourInformation = convertEnumForGtColourInformation(namedItem.getNodeValue());
    }
    // useDefaultStyleSheet
    namedItem = nnm.getNamedItem("useDefaultStyleSheet");
    if (namedItem != null) {
    	useDefaultStyleSheet = convertEnumForUseDefaultStyleSheet(namedItem.getNodeValue());
    }
    // useBuiltInJsAndCssFiles
    namedItem = nnm.getNamedItem("useBuiltInJsAndCssFiles");
    if (namedItem != null) {
        useBuiltInJsAndCssFiles = convertEnumForUseBuiltInJsAndCssFiles(namedItem.getNodeValue());
    }
    // zoomOn
    namedItem = nnm.getNamedItem("zoomOn");
    if (namedItem != null) {
        zoomOn = convertEnumForZoomOn(namedItem.getNodeValue());
    }
    // serverSideResizing
    namedItem = nnm.getNamedItem("serverSideResizing");
    if (namedItem != null) {
    	serverSideResizing = convertEnumForServerSideResizing(namedItem.getNodeValue());
    }
    // formHorizontalPosition
    namedItem = nnm.getNamedItem("formHorizontalPosition");
    if (namedItem != null) {
    	formHorizontalPosition = convertEnumForFormHorizontalPosition(namedItem.getNodeValue());
    }
    // formVerticalPosition
    namedItem = nnm.getNamedItem("formVerticalPosition");
    if (namedItem != null) {
    	formVerticalPosition = convertEnumForFormVerticalPosition(namedItem.getNodeValue());
    }
    // contextMenu
    namedItem = nnm.getNamedItem("contextMenu");
    if (namedItem != null) {
    	contextMenu = convertEnumForContextMenu(namedItem.getNodeValue());
    }
    // removeLayoutHeightCalculation
    namedItem = nnm.getNamedItem("removeLayoutHeightCalculation");
    if (namedItem != null) {
    	removeLayoutHeightCalculation = convertEnumForRemoveLayoutHeightCalculation(namedItem.getNodeValue());
    }
    // distinctRouting
    namedItem = nnm.getNamedItem("distinctRouting");
    if (namedItem != null) {
      distinctRouting = namedItem.getNodeValue();
    }
    
    // Each array starts as an empty array of its element type, so toArray below has the right
    // runtime type. With no matching children the field ends as a length-0 array, never null.
    // Readers of the arrays therefore never see null from this constructor.
    Vector cookiesV = new Vector();
    cookies = new CookieDefinitionReference[0];
    Vector metasV = new Vector();
    metas = new MetaDefinitionReference[0];
    Vector ignoredTagsV = new Vector();
    ignoredTags = new JSPTag[0];
    Vector layoutManagerMapsV = new Vector();
    layoutManagerMaps = new LayoutManagerMapping[0];
    
    // Children are visited in document order. Cookies, metas, ignored tags and layout mappings
    // keep that order in their arrays. For each single-valued reference, a later child replaces an
    // earlier one, so only the last is kept.
    for (Node nn = en.getFirstChild(); nn != null; nn = nn.getNextSibling()) {
      String nodeType = nn.getNodeName();
      
      // Children whose name ends in _loc are skipped by this loop entirely. They never reach the
      // converter or the cache.
      if (!nodeType.endsWith("_loc")) {
        // Besides comments and text, this also skips CDATA sections, whose DOM node name is
        // #cdata-section.
        if (nodeType.charAt(0) == '#') { // ignore comments and text nodes
          continue;
        }
        // A node that has already been converted is taken from the cache instead of being
        // converted again. Every reader of that node therefore gets the same object.
        Object o = getConverted(nn);
        
        if (o == null) {
          o = converter.elementToObject(nodeType, nn);
          putConverted(nn, o);
        }
        // When conversion by the plain element name gives nothing, a second attempt treats the
        // child as a type nested in this class. A child named X is looked up as
        // WebPlatformConfigurationDefinition$X, and that result is cached as well.
        if (o == null || !(o instanceof Definition)) {
          nodeType = "WebPlatformConfigurationDefinition$" + nodeType;
          if (o == null) {
            o = converter.elementToNestedObject(this, WebPlatformConfigurationDefinition.class, nodeType, nn);
            putConverted(nn, o);
          }
        }
        
        // A converted object that is none of the types tested below is not stored in any field
        // here. It is neither serialised nor searched by this class.
        if (o instanceof com.norlabex.common.bpd.base.CookieDefinitionReference) {
          cookiesV.addElement(o);
        } else if (o instanceof com.norlabex.common.bpd.base.MetaDefinitionReference) {
          metasV.addElement(o);
        } else if (o instanceof com.norlabex.common.bpd.base.EndPageDefinitionReference) {
          // A repeated child of this type replaces the earlier one, so only the last in document
          // order is kept.
          endPage = (EndPageDefinitionReference)o;
        } else if (o instanceof com.norlabex.common.bpd.base.StaleDataPageDefinitionReference) {
          staleDataPage = (StaleDataPageDefinitionReference)o;
        } else if (o instanceof com.norlabex.common.bpd.base.ErrorPageDefinitionReference) {
          errorPage = (ErrorPageDefinitionReference)o;
        } else if (o instanceof com.norlabex.common.bpd.base.MultiClientEndPageDefinitionReference) {
          multiClientEndPage = (MultiClientEndPageDefinitionReference)o;
        } else if (o instanceof com.norlabex.common.bpd.base.MultiClientConnectFailedPageDefinitionReference) {
          multiClientConnectFailedPage = (MultiClientConnectFailedPageDefinitionReference)o;
        } else if (o instanceof com.norlabex.common.bpd.base.WebDecorationReference) {
          webDecoration = (WebDecorationReference)o;
        } else if (o instanceof com.norlabex.common.bpd.base.JSPTag) {
          ignoredTagsV.addElement(o);
        } else if (o instanceof com.norlabex.common.bpd.base.LayoutManagerMapping) {
          layoutManagerMapsV.addElement(o);
        } else if (o instanceof com.norlabex.common.bpd.base.WebServer) {
            webServer = (WebServer)o;
        }
        
      }
    }
    // toArray copies the collected elements into a new array of the element type. With no
    // elements, the empty array passed in is itself returned.
    cookies = (CookieDefinitionReference[])cookiesV.toArray(cookies);
    metas = (MetaDefinitionReference[])metasV.toArray(metas);
    ignoredTags = (JSPTag[])ignoredTagsV.toArray(ignoredTags);
    layoutManagerMaps = (LayoutManagerMapping[])layoutManagerMapsV.toArray(layoutManagerMaps);
  }

  /**
   * Get the type name of the definition type.
   * @return type name
   */
  public String getTypeName() {	
    return "WebPlatformConfigurationDefinition";	
  }

  /**
   * Copy all the fields from the source object.
   * @param   src source object
   */
  public void copyFrom(Object src) {
    super.copyFrom(src);
    // Throws ClassCastException when src is not a WebPlatformConfigurationDefinition.
    // super.copyFrom has already run by then, so the inherited fields are changed before the
    // failure.
    WebPlatformConfigurationDefinition srcDef = (WebPlatformConfigurationDefinition)src;
    
    // Arrays and nested references are shared with src, not copied. addCookie or removeCookie on
    // either object installs a new array in that object only. setCookie(i, value) writes into the
    // shared array, so both objects see the change.
    cookies = srcDef.cookies;
    metas = srcDef.metas;
    endPage = srcDef.endPage;
    staleDataPage = srcDef.staleDataPage;
    errorPage = srcDef.errorPage;
    multiClientEndPage = srcDef.multiClientEndPage;
    multiClientConnectFailedPage = srcDef.multiClientConnectFailedPage;
    webDecoration = srcDef.webDecoration;
    scriptText = srcDef.scriptText;
    headText = srcDef.headText;
    onLoadText = srcDef.onLoadText;
    onUnloadText = srcDef.onUnloadText;
    jspCode = srcDef.jspCode;
    formMinimumHeight = srcDef.formMinimumHeight;
    formMinimumWidth = srcDef.formMinimumWidth;
    onPageUnloadTimeout = srcDef.onPageUnloadTimeout;
    targetURL = srcDef.targetURL;
    ignoredTags = srcDef.ignoredTags;
    layoutManagerMaps = srcDef.layoutManagerMaps;
    accessible = srcDef.accessible;
    ajax = srcDef.ajax;
    layoutPolicy = srcDef.layoutPolicy;
    gtFontInformation = srcDef.gtFontInformation;
    gtColourInformation = srcDef.gtColourInformation;
    useDefaultStyleSheet = srcDef.useDefaultStyleSheet;
    useBuiltInJsAndCssFiles = srcDef.useBuiltInJsAndCssFiles;
    zoomOn = srcDef.zoomOn;
    serverSideResizing = srcDef.serverSideResizing;
    formHorizontalPosition = srcDef.formHorizontalPosition;
    formVerticalPosition = srcDef.formVerticalPosition;
    contextMenu = srcDef.contextMenu;
    removeLayoutHeightCalculation = srcDef.removeLayoutHeightCalculation;
    distinctRouting = srcDef.distinctRouting;
    webServer = srcDef.webServer;
    // This flag is copied here, but the XML reading and writing in this class never touch it. A
    // definition rebuilt from XML starts with it false.
    hasExpandedHeadText = srcDef.hasExpandedHeadText;
  }

  /**
   * Create a duplicate object of the same type with the same attribute and field values.
   * Nested objects are not copied into the duplicate; only the reference is set
   * to point to the same object.
   * @return   duplicate object
   */
  public WebPlatformConfigurationDefinition cloneShallow() {
    // Starts from the no-argument constructor, whose arrays are null. copyFrom then replaces every
    // field declared here, so the null arrays do not survive.
    WebPlatformConfigurationDefinition another = new WebPlatformConfigurationDefinition();
    another.copyFrom(this);
    return another;
  }

  /**
   * Add the XML attributes of this part of the definition's structure.
   * @param   sb is a buffer which is being filled with the outXML
   */
  protected void addAttributes(StringBuffer sb) {
    // The enum attributes are written even when they still hold INHERITED, so the output names
    // every enum setting, including those the input left out.
    super.addAttributes(sb);
    addAttribute(sb,"scriptText", scriptText);
    addAttribute(sb,"headText", headText);
    addAttribute(sb,"onLoadText", onLoadText);
    addAttribute(sb,"onUnloadText", onUnloadText);
    addAttribute(sb,"jspCode", jspCode);
    addAttribute(sb,"formMinimumHeight", formMinimumHeight);
    addAttribute(sb,"formMinimumWidth", formMinimumWidth);
    addAttribute(sb,"onPageUnloadTimeout", onPageUnloadTimeout);
    addAttribute(sb,"targetURL", targetURL);
    // A value stored as -1 by a failed parse is written as the first entry here, not as INHERITED.
    addAttribute(sb,"accessible", getStringEnumForAccessible(accessible));
	addAttribute(sb,"ajax", getStringEnumForAjax(ajax));
	addAttribute(sb,"layoutPolicy", getStringEnumForLayoutPolicy(layoutPolicy));
    addAttribute(sb,"gtFontInformation", getStringEnumForGtFontInformation(gtFontInformation));
    addAttribute(sb,"gtColourInformation", getStringEnumForGtColourInformation(gtColourInformation));
    addAttribute(sb,"useDefaultStyleSheet", getStringEnumForUseDefaultStyleSheet(useDefaultStyleSheet));
    addAttribute(sb,"useBuiltInJsAndCssFiles", getStringEnumForUseBuiltInJsAndCssFiles(useBuiltInJsAndCssFiles));
    addAttribute(sb,"zoomOn", getStringEnumForZoomOn(zoomOn));
    addAttribute(sb,"serverSideResizing", getStringEnumForServerSideResizing(serverSideResizing));
    addAttribute(sb,"formHorizontalPosition", getStringEnumForFormHorizontalPosition(formHorizontalPosition));
    addAttribute(sb,"formVerticalPosition", getStringEnumForFormVerticalPosition(formVerticalPosition));
    addAttribute(sb,"contextMenu", getStringEnumForContextMenu(contextMenu));
    addAttribute(sb,"removeLayoutHeightCalculation", getStringEnumForRemoveLayoutHeightCalculation(removeLayoutHeightCalculation));
    addAttribute(sb,"distinctRouting", distinctRouting);
  
  }

  /**
   * Add all the XML elements of this part of the definition's structure,
   * after the inherited XML elements.
   * @param   sb is a buffer which is being filled with the outXML
   * @param   localeWritten not passed on; the super elements are always added with false
   */
  protected void addElements(StringBuffer sb, boolean localeWritten) {
    // Elements are written in the same order getElementContents appends them, so both output forms
    // list the children alike.
    super.addElements(sb, false);
    addArrayOfElements(sb,cookies);
    addArrayOfElements(sb,metas);
    addElement(sb,endPage);
    addElement(sb,staleDataPage);
    addElement(sb,errorPage);
    addElement(sb,multiClientEndPage);
    addElement(sb,multiClientConnectFailedPage);
    addElement(sb,webDecoration);
    addArrayOfElements(sb,ignoredTags);
    addArrayOfElements(sb,layoutManagerMaps);
    addElement(sb,webServer);
  
  }

  /**
   * Initialiser for this definition.
   */
  private static Initialiser initialiser = new WebPlatformConfigurationDefinitionInitialiser();

  /**
   * Cookie definitions of the page.
   */
  private CookieDefinitionReference[] cookies;
  /**
   * Meta definitions of the page.
   */
  private MetaDefinitionReference[] metas;
  /**
   * The end page to be displayed.
   */
  private EndPageDefinitionReference endPage;
  /**
   * The page to be displayed if stale data is detected.
   */
  private StaleDataPageDefinitionReference staleDataPage;
  /**
   * The error page to be displayed during errors.
   */
  private ErrorPageDefinitionReference errorPage;
  /**
   * The multiclient end page to be displayed.
   */
  private MultiClientEndPageDefinitionReference multiClientEndPage;
  /**
   * The page to be displayed if a multiclient connect failed.
   */
  private MultiClientConnectFailedPageDefinitionReference multiClientConnectFailedPage;
  /**
   * The web decoration elements.
   */
  private WebDecorationReference webDecoration;
  /**
   * The script text of the webpage.
   */
  private String scriptText;
  /**
   * The head text of the webpage.
   */
  private String headText;
  /**
   * The onload text of the webpage.
   */
  private String onLoadText;
  /**
   * The onunload text of the webpage.
   */
  private String onUnloadText;
  /**
   * The jsp code to be added to the JSP.
   */
  private String jspCode;
  /**
   * The minimum height of the web form.
   */
  private String formMinimumHeight;
  /**
   * The minimum width of the web form.
   */
  private String formMinimumWidth;
  /**
   * The timeout for clients to unload the current page.
   */
  private String onPageUnloadTimeout;
  /**
   * The target URL.
   */
  private String targetURL;
  /**
   * JSP tags to be ignored.
   */
  private JSPTag[] ignoredTags;
  /**
   * Layout manager mapping information.
   */
  private LayoutManagerMapping[] layoutManagerMaps;

  /**
   * Initialise this instance of the definition.
   * @throws   InitialisationException initialisation error
   */
  protected void initialiseDefinition() throws InitialisationException {
    // The initialised flag is checked before any work, so a second call does nothing.
    if (!initialised) {
      super.initialiseDefinition();
      // The inherited part is initialised before this class's initialiser runs. The initialiser is
      // a single static instance shared by every definition of this class.
      initialiser.initialise(this);
    }
  }

  /**
   * Get the element node for the WebPlatformConfigurationDefinition.
   * @param doc Document to create element node with
   * @return element node
   */
  public Node getElementNode(Document doc) {
    Element element = doc.createElement("WebPlatformConfigurationDefinition");
    getElementContents(doc, element);
    return element;
  }

  /**
   * Add the contents of the WebPlatformConfigurationDefinition to the element node.
   * @param doc Document to create element node with
   * @param element element node
   */
  protected void getElementContents(Document doc, Element element) {
    // Null strings and null references are left out here, and null arrays are tolerated, whereas
    // the enum attributes further down are always set.
    super.getElementContents(doc, element);
    
    if (cookies != null) {
      for (int i=0; i< cookies.length; i++) {
        element.appendChild(cookies[i].getElementNode(doc));
      }
    }
    if (metas != null) {
      for (int i=0; i< metas.length; i++) {
        element.appendChild(metas[i].getElementNode(doc));
      }
    }
    if (endPage != null) {
      element.appendChild(endPage.getElementNode(doc));
    }
    if (staleDataPage != null) {
      element.appendChild(staleDataPage.getElementNode(doc));
    }
    if (errorPage != null) {
      element.appendChild(errorPage.getElementNode(doc));
    }
    if (multiClientEndPage != null) {
      element.appendChild(multiClientEndPage.getElementNode(doc));
    }
    if (multiClientConnectFailedPage != null) {
      element.appendChild(multiClientConnectFailedPage.getElementNode(doc));
    }
    if (webDecoration != null) {
      element.appendChild(webDecoration.getElementNode(doc));
    }
    if (scriptText != null) {
      element.setAttribute("scriptText", scriptText + "");
    }
    if (headText != null) {
      element.setAttribute("headText", headText + "");
    }
    if (onLoadText != null) {
      element.setAttribute("onLoadText", onLoadText + "");
    }
    if (onUnloadText != null) {
      element.setAttribute("onUnloadText", onUnloadText + "");
    }
    if (jspCode != null) {
      element.setAttribute("jspCode", jspCode + "");
    }
    if (formMinimumHeight != null) {
      element.setAttribute("formMinimumHeight", formMinimumHeight + "");
    }
    if (formMinimumWidth != null) {
      element.setAttribute("formMinimumWidth", formMinimumWidth + "");
    }
    if (onPageUnloadTimeout != null) {
      element.setAttribute("onPageUnloadTimeout", onPageUnloadTimeout + "");
    }
    if (targetURL != null) {
      element.setAttribute("targetURL", targetURL + "");
    }
    if (ignoredTags != null) {
      for (int i=0; i< ignoredTags.length; i++) {
        element.appendChild(ignoredTags[i].getElementNode(doc));
      }
    }
    if (layoutManagerMaps != null) {
      for (int i=0; i< layoutManagerMaps.length; i++) {
        element.appendChild(layoutManagerMaps[i].getElementNode(doc));
      }
    }
    // Enum attributes are set unconditionally. Out-of-range values, such as a -1 from a failed
    // parse, are written as the first entry of their array.
    element.setAttribute("accessible", getStringEnumForAccessible(accessible));
    element.setAttribute("ajax", getStringEnumForAjax(ajax));
    element.setAttribute("layoutPolicy", getStringEnumForLayoutPolicy(layoutPolicy));
    element.setAttribute("gtFontInformation", getStringEnumForGtFontInformation(gtFontInformation));
    element.setAttribute("gtColourInformation", getStringEnumForGtColourInformation(gtColourInformation));
    element.setAttribute("useDefaultStyleSheet", getStringEnumForUseDefaultStyleSheet(useDefaultStyleSheet));
    element.setAttribute("useBuiltInJsAndCssFiles", getStringEnumForUseBuiltInJsAndCssFiles(useBuiltInJsAndCssFiles));
    element.setAttribute("zoomOn", getStringEnumForZoomOn(zoomOn));
    element.setAttribute("serverSideResizing", getStringEnumForServerSideResizing(serverSideResizing));
    element.setAttribute("formHorizontalPosition", getStringEnumForFormHorizontalPosition(formHorizontalPosition));
    element.setAttribute("formVerticalPosition", getStringEnumForFormVerticalPosition(formVerticalPosition));
    element.setAttribute("contextMenu", getStringEnumForContextMenu(contextMenu));
    element.setAttribute("removeLayoutHeightCalculation", getStringEnumForRemoveLayoutHeightCalculation(removeLayoutHeightCalculation));
    // distinctRouting is the only string attribute set after the enums. It is still omitted when
    // null.
    if (distinctRouting != null) {
      element.setAttribute("distinctRouting", distinctRouting + "");
    }
    // webServer is appended last, after the enum attributes, matching its position in addElements.
    if (webServer != null) {
        element.appendChild(webServer.getElementNode(doc));
    }
  }
  /**
   * Find any references matching the criterion from within this object
   * and its super class, and return them as a list.
   * @param criterion Search criteria
   * @param analyserFactory Factory used to reconstruct analyser
   * @param location String delimited node path
   * @param objectType object type passed on to each search
   * @return list of found references
   */
  public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    // List to contain the search results.
    List<IReference> _results = new ArrayList<IReference>();
    // Add the super classes results to the list.
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    
    // cookies
    for (int i = 0; cookies != null && i < cookies.length; ++i) {
      // Find the reference and add it to the list.
      addToResults(criterion, analyserFactory, _results, cookies[i],location + ".cookies",objectType);
    }
    // metas
    for (int i = 0; metas != null && i < metas.length; ++i) {
      // Find the reference and add it to the list.
      addToResults(criterion, analyserFactory, _results, metas[i],location + ".metas",objectType);
    }
    // endPage
    // Find the reference and add it to the list.
    addToResults(criterion, analyserFactory, _results, endPage,location + ".endPage",objectType);
    // staleDataPage
    // Find the reference and add it to the list.
    addToResults(criterion, analyserFactory, _results, staleDataPage,location + ".staleDataPage",objectType);
    // errorPage
    // Find the reference and add it to the list.
    addToResults(criterion, analyserFactory, _results, errorPage,location + ".errorPage",objectType);
    // multiClientEndPage
    // Find the reference and add it to the list.
    addToResults(criterion, analyserFactory, _results, multiClientEndPage,location + ".multiClientEndPage",objectType);
    // multiClientConnectFailedPage
    // Find the reference and add it to the list.
    addToResults(criterion, analyserFactory, _results, multiClientConnectFailedPage,location + ".multiClientConnectFailedPage",objectType);
    // webDecoration
    // Find the reference and add it to the list.
    addToResults(criterion, analyserFactory, _results, webDecoration,location + ".webDecoration",objectType);
    // ignoredTags
    for (int i = 0; ignoredTags != null && i < ignoredTags.length; ++i) {
      // Find the reference and add it to the list.
      addToResults(criterion, analyserFactory, _results, ignoredTags[i],location + ".ignoredTags",objectType);
    }
    // layoutManagerMaps
    for (int i = 0; layoutManagerMaps != null && i < layoutManagerMaps.length; ++i) {
      // Find the reference and add it to the list.
      addToResults(criterion, analyserFactory, _results, layoutManagerMaps[i],location + ".layoutManagerMaps",objectType);
    }
    // webServer
    addToResults(criterion, analyserFactory, _results, webServer,location + ".webServer",objectType);
    
    // Return the search results.
    return _results;
  }
  /**
   * Equality is exactly the superclass's: no field declared in this class is compared here.
   */
  public boolean equals(Object obj) {
    return super.equals(obj);
  }
  /**
   * Delegates to the same superclass as equals, so equal objects keep equal hash codes.
   */
  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Cookie definitions of the page.
   */
  public CookieDefinitionReference[] getCookies() {
    // This is the internal array, not a copy. Element changes made through it alter this
    // definition and any copy that shares the array.
    return cookies;
  }
  /**
   * Cookie definitions of the page.
   */
  public void setCookies(CookieDefinitionReference[] values) {
    // The caller's array is stored as given and may be null. Later changes the caller makes to it
    // are seen here.
    cookies = values;
  }
  /**
   * @see getCookies
   */
  public ICookieDefinitionReference[] getICookies() { 
    // Returns the same array, viewed through the interface type. Its runtime type is still
    // CookieDefinitionReference[], so storing any other ICookieDefinitionReference into it throws
    // ArrayStoreException.
    return getCookies();
  }

  /**
   * Create a new copy of the Cookies array field
   * with the specified number of elements
   * @param num number of CookieDefinitionReference entries 
   * @return   new array
   */
  public CookieDefinitionReference[] newCookies(int num) {
    // Replaces the current entries with num null slots, to be filled with setCookie. A negative
    // num throws NegativeArraySizeException.
    cookies = new CookieDefinitionReference[num];
    return cookies;
  }

  /**
   * Add an element to the Cookies array field
   * @param value element to be added
   */
  public void addCookie(CookieDefinitionReference value) {
    // Every add allocates an array one longer and copies the old one. Adding 10 cookies one at a
    // time copies 0+1+...+9 = 45 elements in all. A null field is treated as empty, and a null
    // value is appended as is.
    CookieDefinitionReference[] newArray;
    if (cookies == null) {
      newArray = new CookieDefinitionReference[1];
    } else {
      newArray = new CookieDefinitionReference[cookies.length+1];
      System.arraycopy(cookies, 0, newArray, 0, cookies.length);
    }
    // The old array is left untouched, so an object that shares it through copyFrom keeps its
    // previous contents.
    cookies = newArray;
    cookies[cookies.length-1] = value;
  }

  /**
   * Get the element of the Cookies array field at index
   * @param i index of element to be returned
   * @return   element
   */
  public CookieDefinitionReference getCookie(int i) {
    // There is no bounds check: an index outside 0..length-1 throws
    // ArrayIndexOutOfBoundsException, and a null field throws NullPointerException.
    return cookies[i];
  }
  /**
   * @see getCookie
   */
  public ICookieDefinitionReference getICookie(int i) { 
    return getCookie(i);
  }

  /**
   * Remove an element in the Cookies array field
   * @param value element to be removed
   */
  public void removeCookie(CookieDefinitionReference value) {
    // Vector.remove(Object) deletes only the first element equal to value by equals. Removing a
    // from [a, b, a] gives [b, a]. A value not present leaves the contents as they were but still
    // installs a new array.
    Vector v = new java.util.Vector();
    if (cookies != null) {
      for (int i = 0; i < cookies.length; ++i) {
        v.addElement(cookies[i]);
      }
    }
    v.remove(value);
    // The result is never null: a null field ends up as a length-0 array.
    cookies = new CookieDefinitionReference[0];
    cookies = (CookieDefinitionReference[]) v.toArray(cookies);
  }

  /**
   * Set the Cookies array field element at index by value
   * @param i index of the element to be set
   * @param value new element
   */
  public void setCookie(int i, CookieDefinitionReference value) {
    // Writes in place, so a copy that shares this array through copyFrom sees the change too.
    cookies[i] = value;
  }

  /**
   * Return the size of the Cookies array field
   * @return   number of CookieDefinitionReference entries
   */
  public int getNumberCookies() {
    // A null array counts as 0 entries.
    return cookies != null ? cookies.length : 0;
  }

  /**
   * Meta definitions of the page.
   */
  public MetaDefinitionReference[] getMetas() {
    return metas;
  }
  /**
   * Meta definitions of the page.
   */
  public void setMetas(MetaDefinitionReference[] values) {
    metas = values;
  }
  /**
   * @see getMetas
   */
  public IMetaDefinitionReference[] getIMetas() { 
    return getMetas();
  }

  /**
   * Create a new copy of the Metas array field
   * with the specified number of elements
   * @param num number of MetaDefinitionReference entries 
   * @return   new array
   */
  public MetaDefinitionReference[] newMetas(int num) {
    // Same rules as newCookies: existing entries are discarded and the slots start null.
    metas = new MetaDefinitionReference[num];
    return metas;
  }

  /**
   * Add an element to the Metas array field
   * @param value element to be added
   */
  public void addMeta(MetaDefinitionReference value) {
    // Same growth as addCookie: one new array per add, and a null field is treated as empty.
    MetaDefinitionReference[] newArray;
    if (metas == null) {
      newArray = new MetaDefinitionReference[1];
    } else {
      newArray = new MetaDefinitionReference[metas.length+1];
      System.arraycopy(metas, 0, newArray, 0, metas.length);
    }
    metas = newArray;
    metas[metas.length-1] = value;
  }

  /**
   * Get the element of the Metas array field at index
   * @param i index of element to be returned
   * @return   element
   */
  public MetaDefinitionReference getMeta(int i) {
    return metas[i];
  }
  /**
   * @see getMeta
   */
  public IMetaDefinitionReference getIMeta(int i) { 
    return getMeta(i);
  }

  /**
   * Remove an element in the Metas array field
   * @param value element to be removed
   */
  public void removeMeta(MetaDefinitionReference value) {
    // Same as removeCookie: only the first equal element is removed, and the result is never null.
    Vector v = new java.util.Vector();
    if (metas != null) {
      for (int i = 0; i < metas.length; ++i) {
        v.addElement(metas[i]);
      }
    }
    v.remove(value);
    metas = new MetaDefinitionReference[0];
    metas = (MetaDefinitionReference[]) v.toArray(metas);
  }

  /**
   * Set the Metas array field element at index by value
   * @param i index of the element to be set
   * @param value new element
   */
  public void setMeta(int i, MetaDefinitionReference value) {
    // Writes in place and is visible to any copy sharing the array.
    metas[i] = value;
  }

  /**
   * Return the size of the Metas array field
   * @return   number of MetaDefinitionReference entries
   */
  public int getNumberMetas() {
    return metas != null ? metas.length : 0;
  }

  /**
   * The end page to be displayed.
   */
  public EndPageDefinitionReference getEndPage() {
    return endPage;
  }
  /**
   * The end page to be displayed.
   */
  public void setEndPage(EndPageDefinitionReference value) {
    endPage = value;
  }
  /**
   * @see getEndPage
   */
  public IEndPageDefinitionReference getIEndPage() { 
    return getEndPage();
  }

  /**
   * The page to be displayed if stale data is detected.
   */
  public StaleDataPageDefinitionReference getStaleDataPage() {
    return staleDataPage;
  }
  /**
   * The page to be displayed if stale data is detected.
   */
  public void setStaleDataPage(StaleDataPageDefinitionReference value) {
    staleDataPage = value;
  }
  /**
   * @see getStaleDataPage
   */
  public IStaleDataPageDefinitionReference getIStaleDataPage() { 
    return getStaleDataPage();
  }

  /**
   * The error page to be displayed during errors.
   */
  public ErrorPageDefinitionReference getErrorPage() {
    return errorPage;
  }
  /**
   * The error page to be displayed during errors.
   */
  public void setErrorPage(ErrorPageDefinitionReference value) {
    errorPage = value;
  }
  /**
   * @see getErrorPage
   */
  public IErrorPageDefinitionReference getIErrorPage() { 
    return getErrorPage();
  }

  /**
   * The multiclient end page to be displayed.
   */
  public MultiClientEndPageDefinitionReference getMultiClientEndPage() {
    return multiClientEndPage;
  }
  /**
   * The multiclient end page to be displayed.
   */
  public void setMultiClientEndPage(MultiClientEndPageDefinitionReference value) {
    multiClientEndPage = value;
  }
  /**
   * @see getMultiClientEndPage
   */
  public IMultiClientEndPageDefinitionReference getIMultiClientEndPage() { 
    return getMultiClientEndPage();
  }

  /**
   * The page to be displayed if a multiclient connect failed.
   */
  public MultiClientConnectFailedPageDefinitionReference getMultiClientConnectFailedPage() {
    return multiClientConnectFailedPage;
  }
  /**
   * The page to be displayed if a multiclient connect failed.
   */
  public void setMultiClientConnectFailedPage(MultiClientConnectFailedPageDefinitionReference value) {
    multiClientConnectFailedPage = value;
  }
  /**
   * @see getMultiClientConnectFailedPage
   */
  public IMultiClientConnectFailedPageDefinitionReference getIMultiClientConnectFailedPage() { 
    return getMultiClientConnectFailedPage();
  }

  /**
   * The web decoration elements.
   */
  public WebDecorationReference getWebDecoration() {
    return webDecoration;
  }
  /**
   * The web decoration elements.
   */
  public void setWebDecoration(WebDecorationReference value) {
    webDecoration = value;
  }
  /**
   * @see getWebDecoration
   */
  public IWebDecorationReference getIWebDecoration() { 
    return getWebDecoration();
  }

  /**
   * The script text of the webpage.
   */
  public String getScriptText() {
    return scriptText;
  }
  /**
   * The script text of the webpage.
   */
  public void setScriptText(String value) {
    scriptText = value;
  }

  /**
   * The head text of the webpage.
   */
  public String getHeadText() {
    return headText;
  }
  /**
   * The head text of the webpage.
   */
  public void setHeadText(String value) {
    headText = value;
  }

  /**
   * The onload text of the webpage.
   */
  public String getOnLoadText() {
    return onLoadText;
  }
  /**
   * The onload text of the webpage.
   */
  public void setOnLoadText(String value) {
    onLoadText = value;
  }

  /**
   * The onunload text of the webpage.
   */
  public String getOnUnloadText() {
    return onUnloadText;
  }
  /**
   * The onunload text of the webpage.
   */
  public void setOnUnloadText(String value) {
    onUnloadText = value;
  }

  /**
   * The jsp code to be added to the JSP.
   */
  public String getJspCode() {
    return jspCode;
  }
  /**
   * The jsp code to be added to the JSP.
   */
  public void setJspCode(String value) {
    jspCode = value;
  }

  /**
   * The minimum height of the web form.
   */
  public String getFormMinimumHeight() {
    return formMinimumHeight;
  }
  /**
   * The minimum height of the web form.
   */
  public void setFormMinimumHeight(String value) {
    formMinimumHeight = value;
  }

  /**
   * The minimum width of the web form.
   */
  public String getFormMinimumWidth() {
    return formMinimumWidth;
  }
  /**
   * The minimum width of the web form.
   */
  public void setFormMinimumWidth(String value) {
    formMinimumWidth = value;
  }

  /**
   * The timeout for clients to unload the current page.
   */
  public String getOnPageUnloadTimeout() {
    return onPageUnloadTimeout;
  }
  /**
   * The timeout for clients to unload the current page.
   */
  public void setOnPageUnloadTimeout(String value) {
    onPageUnloadTimeout = value;
  }

  /**
   * The target URL.
   */
  public String getTargetURL() {
    return targetURL;
  }
  /**
   * The target URL.
   */
  public void setTargetURL(String value) {
    targetURL = value;
  }

  /**
   * JSP tags to be ignored.
   */
  public JSPTag[] getIgnoredTags() {
    return ignoredTags;
  }
  /**
   * JSP tags to be ignored.
   */
  public void setIgnoredTags(JSPTag[] values) {
    ignoredTags = values;
  }
  /**
   * @see getIgnoredTags
   */
  public IJSPTag[] getIIgnoredTags() { 
    return getIgnoredTags();
  }

  /**
   * Create a new copy of the IgnoredTags array field
   * with the specified number of elements
   * @param num number of JSPTag entries 
   * @return   new array
   */
  public JSPTag[] newIgnoredTags(int num) {
    // Same rules as newCookies: existing entries are discarded and the slots start null.
    ignoredTags = new JSPTag[num];
    return ignoredTags;
  }

  /**
   * Add an element to the IgnoredTags array field
   * @param value element to be added
   */
  public void addIgnoredTag(JSPTag value) {
    // Same growth as addCookie: one new array per add, and a null field is treated as empty.
    JSPTag[] newArray;
    if (ignoredTags == null) {
      newArray = new JSPTag[1];
    } else {
      newArray = new JSPTag[ignoredTags.length+1];
      System.arraycopy(ignoredTags, 0, newArray, 0, ignoredTags.length);
    }
    ignoredTags = newArray;
    ignoredTags[ignoredTags.length-1] = value;
  }

  /**
   * Get the element of the IgnoredTags array field at index
   * @param i index of element to be returned
   * @return   element
   */
  public JSPTag getIgnoredTag(int i) {
    return ignoredTags[i];
  }
  /**
   * @see getIgnoredTag
   */
  public IJSPTag getIIgnoredTag(int i) { 
    return getIgnoredTag(i);
  }

  /**
   * Remove an element in the IgnoredTags array field
   * @param value element to be removed
   */
  public void removeIgnoredTag(JSPTag value) {
    // Same as removeCookie: only the first equal element is removed, and the result is never null.
    Vector v = new java.util.Vector();
    if (ignoredTags != null) {
      for (int i = 0; i < ignoredTags.length; ++i) {
        v.addElement(ignoredTags[i]);
      }
    }
    v.remove(value);
    ignoredTags = new JSPTag[0];
    ignoredTags = (JSPTag[]) v.toArray(ignoredTags);
  }

  /**
   * Set the IgnoredTags array field element at index by value
   * @param i index of the element to be set
   * @param value new element
   */
  public void setIgnoredTag(int i, JSPTag value) {
    // Writes in place and is visible to any copy sharing the array.
    ignoredTags[i] = value;
  }

  /**
   * Return the size of the IgnoredTags array field
   * @return   number of JSPTag entries
   */
  public int getNumberIgnoredTags() {
    return ignoredTags != null ? ignoredTags.length : 0;
  }

  /**
   * Layout manager mapping information.
   */
  public LayoutManagerMapping[] getLayoutManagerMaps() {
    return layoutManagerMaps;
  }
  /**
   * Layout manager mapping information.
   */
  public void setLayoutManagerMaps(LayoutManagerMapping[] values) {
    layoutManagerMaps = values;
  }
  /**
   * @see getLayoutManagerMaps
   */
  public ILayoutManagerMapping[] getILayoutManagerMaps() { 
    return getLayoutManagerMaps();
  }

  /**
   * Create a new copy of the LayoutManagerMaps array field
   * with the specified number of elements
   * @param num number of LayoutManagerMapping entries 
   * @return   new array
   */
  public LayoutManagerMapping[] newLayoutManagerMaps(int num) {
    // Same rules as newCookies: existing entries are discarded and the slots start null.
    layoutManagerMaps = new LayoutManagerMapping[num];
    return layoutManagerMaps;
  }

  /**
   * Add an element to the LayoutManagerMaps array field
   * @param value element to be added
   */
  public void addLayoutManagerMap(LayoutManagerMapping value) {
    // Same growth as addCookie: one new array per add, and a null field is treated as empty.
    LayoutManagerMapping[] newArray;
    if (layoutManagerMaps == null) {
      newArray = new LayoutManagerMapping[1];
    } else {
      newArray = new LayoutManagerMapping[layoutManagerMaps.length+1];
      System.arraycopy(layoutManagerMaps, 0, newArray, 0, layoutManagerMaps.length);
    }
    layoutManagerMaps = newArray;
    layoutManagerMaps[layoutManagerMaps.length-1] = value;
  }

  /**
   * Get the element of the LayoutManagerMaps array field at index
   * @param i index of element to be returned
   * @return   element
   */
  public LayoutManagerMapping getLayoutManagerMap(int i) {
    return layoutManagerMaps[i];
  }
  /**
   * @see getLayoutManagerMap
   */
  public ILayoutManagerMapping getILayoutManagerMap(int i) { 
    return getLayoutManagerMap(i);
  }

  /**
   * Remove an element in the LayoutManagerMaps array field
   * @param value element to be removed
   */
  public void removeLayoutManagerMap(LayoutManagerMapping value) {
    // Same as removeCookie: only the first equal element is removed, and the result is never null.
    Vector v = new java.util.Vector();
    if (layoutManagerMaps != null) {
      for (int i = 0; i < layoutManagerMaps.length; ++i) {
        v.addElement(layoutManagerMaps[i]);
      }
    }
    v.remove(value);
    layoutManagerMaps = new LayoutManagerMapping[0];
    layoutManagerMaps = (LayoutManagerMapping[]) v.toArray(layoutManagerMaps);
  }

  /**
   * Set the LayoutManagerMaps array field element at index by value
   * @param i index of the element to be set
   * @param value new element
   */
  public void setLayoutManagerMap(int i, LayoutManagerMapping value) {
    // Writes in place and is visible to any copy sharing the array.
    layoutManagerMaps[i] = value;
  }

  /**
   * Return the size of the LayoutManagerMaps array field
   * @return   number of LayoutManagerMapping entries
   */
  public int getNumberLayoutManagerMaps() {
    return layoutManagerMaps != null ? layoutManagerMaps.length : 0;
  }

/**
 * The acceptable values for <code>accessible</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int accessible = 2;
/**
 * @see setAccessible
 */
public int getAccessible() {
    // Returns the raw int, which may be -1 after an unrecognised attribute value was parsed.
    return accessible;
}
/**
 * The acceptable values for <code>accessible</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setAccessible(int accessible) {
    // There is no range check. A value outside 0..2 is kept here and written out as TRUE.
    this.accessible = accessible;
}

/**
 * The acceptable values for <code>ajax</code> are:
 * <ul>
 * <li>0 - if it is ON</li>
 * <li>1 - if it is OFF</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int ajax = 2;
/**
 * @see setAjax
 */
public int getAjax() {
    return ajax;
}
/**
 * The acceptable values for <code>ajax</code> are:
 * <ul>
 * <li>0 - if it is ON</li>
 * <li>1 - if it is OFF</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setAjax(int ajax) {
    this.ajax = ajax;
}

/**
 * The acceptable values for <code>layoutPolicy</code> are:
 * <ul>
 * <li>0 - if it is FIXED</li>
 * <li>1 - if it is FLUID</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int layoutPolicy = 2;
/**
 * @see setLayoutPolicy
 */
public int getLayoutPolicy() {
    // May return -1 after an unrecognised attribute; compare with the LAYOUTPOLICY_ constants.
    return layoutPolicy;
}
/**
 * The acceptable values for <code>layoutPolicy</code> are:
 * <ul>
 * <li>0 - if it is FIXED</li>
 * <li>1 - if it is FLUID</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setLayoutPolicy(int layoutPolicy) {
    // There is no range check. A value outside 0..2 is written out as FIXED.
    this.layoutPolicy = layoutPolicy;
}

/**
 * The acceptable values for <code>gtFontInformation</code> are:
 * <ul>
 * <li>0 - if it is ON</li>
 * <li>1 - if it is OFF</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int gtFontInformation = 2;
/**
 * @see setGtFontInformation
 */
public int getGtFontInformation() {
    return gtFontInformation;
}
/**
 * The acceptable values for <code>gtFontInformation</code> are:
 * <ul>
 * <li>0 - if it is ON</li>
 * <li>1 - if it is OFF</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setGtFontInformation(int gtFontInformation) {
    this.gtFontInformation = gtFontInformation;
}

/**
 * The acceptable values for <code>gtColourInformation</code> are:
 * <ul>
 * <li>0 - if it is ON</li>
 * <li>1 - if it is OFF</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int gtColourInformation = 2;
/**
 * @see setGtColourInformation
 */
public int getGtColourInformation() {
    return gtColourInformation;
}
/**
 * The acceptable values for <code>gtColourInformation</code> are:
 * <ul>
 * <li>0 - if it is ON</li>
 * <li>1 - if it is OFF</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setGtColourInformation(int gtColourInformation) {
    this.gtColourInformation = gtColourInformation;
}

/**
 * The acceptable values for <code>useDefaultStyleSheet</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int useDefaultStyleSheet = 2;
/**
 * @see setUseDefaultStyleSheet
 */
public int getUseDefaultStyleSheet() {
    return useDefaultStyleSheet;
}
/**
 * The acceptable values for <code>useDefaultStyleSheet</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setUseDefaultStyleSheet(int useDefaultStyleSheet) {
    this.useDefaultStyleSheet = useDefaultStyleSheet;
}

/**
 * The acceptable values for <code>useBuiltInJsAndCssFiles</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int useBuiltInJsAndCssFiles = 2;
/**
 * @see setUseBuiltInJsAndCssFiles
 */
public int getUseBuiltInJsAndCssFiles() {
    return useBuiltInJsAndCssFiles;
}
/**
 * The acceptable values for <code>useBuiltInJsAndCssFiles</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setUseBuiltInJsAndCssFiles(int useBuiltInJsAndCssFiles) {
    this.useBuiltInJsAndCssFiles = useBuiltInJsAndCssFiles;
}

/**
 * The acceptable values for <code>zoomOn</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Defaults to INHERITED
 */
private int zoomOn = 2;
/**
 * @see setZoomOn
 */
public int getZoomOn() {
    return zoomOn;
}
/**
 * The acceptable values for <code>zoomOn</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Defaults to INHERITED
 */
public void setZoomOn(int zoomOn) {
    this.zoomOn = zoomOn;
}

/**
 * The acceptable values for <code>serverSideResizing</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default value is INHERITED
 */
private int serverSideResizing = 2;
/**
 * @see setServerSideResizing
 */
public int getServerSideResizing() {
    return serverSideResizing;
}
/**
 * The acceptable values for <code>serverSideResizing</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default value is INHERITED
 */
public void setServerSideResizing(int serverSideResizing) {
    this.serverSideResizing = serverSideResizing;
}

/**
 * The acceptable values for <code>formHorizontalPosition</code> are:
 * <ul>
 * <li>0 - if it is LEFT</li>
 * <li>1 - if it is CENTER</li>
 * <li>2 - if it is RIGHT</li>
 * <li>3 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int formHorizontalPosition = 3;
/**
 * @see setFormHorizontalPosition
 */
public int getFormHorizontalPosition() {
    return formHorizontalPosition;
}
/**
 * The acceptable values for <code>formHorizontalPosition</code> are:
 * <ul>
 * <li>0 - if it is LEFT</li>
 * <li>1 - if it is CENTER</li>
 * <li>2 - if it is RIGHT</li>
 * <li>3 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setFormHorizontalPosition(int formHorizontalPosition) {
    // There is no range check. A value outside 0..3 is written out as LEFT, not INHERITED.
    this.formHorizontalPosition = formHorizontalPosition;
}

/**
 * The acceptable values for <code>formVerticalPosition</code> are:
 * <ul>
 * <li>0 - if it is TOP</li>
 * <li>1 - if it is CENTER</li>
 * <li>2 - if it is BOTTOM</li>
 * <li>3 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int formVerticalPosition = 3;
/**
 * @see setFormVerticalPosition
 */
public int getFormVerticalPosition() {
    return formVerticalPosition;
}
/**
 * The acceptable values for <code>formVerticalPosition</code> are:
 * <ul>
 * <li>0 - if it is TOP</li>
 * <li>1 - if it is CENTER</li>
 * <li>2 - if it is BOTTOM</li>
 * <li>3 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setFormVerticalPosition(int formVerticalPosition) {
    // There is no range check. A value outside 0..3 is written out as TOP, not INHERITED.
    this.formVerticalPosition = formVerticalPosition;
}

/**
 * The acceptable values for <code>contextMenu</code> are:
 * <ul>
 * <li>0 - if it is ENABLED</li>
 * <li>1 - if it is DISABLED</li>
 * <li>2 - if it is DISABLED_WHEN_TIMER_PRESENT</li>
 * <li>3 - if it is INHERITED</li>
 * </ul>
 */
private int contextMenu = 3;
/**
 * @see setContextMenu
 */
public int getContextMenu() {
    return contextMenu;
}
/**
 * The acceptable values for <code>contextMenu</code> are:
 * <ul>
 * <li>0 - if it is ENABLED</li>
 * <li>1 - if it is DISABLED</li>
 * <li>2 - if it is DISABLED_WHEN_TIMER_PRESENT</li>
 * <li>3 - if it is INHERITED</li>
 * </ul>
 */
public void setContextMenu(int contextMenu) {
    // There is no range check. A value outside 0..3 is written out as ENABLED, not INHERITED.
    this.contextMenu = contextMenu;
}

/**
 * The acceptable values for <code>removeLayoutHeightCalculation</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
private int removeLayoutHeightCalculation = 2;
/**
 * Distinct routing setting.
 */
private String distinctRouting;
/**
 * Web server definition
 */
private WebServer webServer;
/**
 * @see setRemoveLayoutHeightCalculation
 */
public int getRemoveLayoutHeightCalculation() {
    return removeLayoutHeightCalculation;
}
/**
 * The acceptable values for <code>removeLayoutHeightCalculation</code> are:
 * <ul>
 * <li>0 - if it is TRUE</li>
 * <li>1 - if it is FALSE</li>
 * <li>2 - if it is INHERITED</li>
 * </ul>
 * OPTIONAL Default is INHERITED
 */
public void setRemoveLayoutHeightCalculation(int removeLayoutHeightCalculation) {
    this.removeLayoutHeightCalculation = removeLayoutHeightCalculation;
}

/**
 * Distinct routing setting.
 */
public String getDistinctRouting() {
    return distinctRouting;
}
/**
 * Distinct routing setting.
 */
public void setDistinctRouting(String distinctRouting) {
    this.distinctRouting = distinctRouting;
}

/**
 * Web server definition
 */
public WebServer getWebServer() {
    return webServer;
}
/**
 * Web server definition
 */
public void setWebServer(WebServer value) {
    this.webServer = value;
}
/**
 * @see getWebServer
 */
public IWebServer getIWebServer() { 
    return getWebServer();
}
    
  private static final String esClassname = "GTWebConfiguration";

  public static String getESClassname() {
    return esClassname;
  }

  /**
   * Nothing in this class adds to this set, so esHasClassMethod answers exactly what the
   * superclass answers.
   */
  private static final Set esClassMethodParams = new HashSet();

  /**
   * Lookup is by exact, case-sensitive name, checked here first and then in the superclass.
   */
  public boolean esHasClassMethod(String symbol) {
    return esClassMethodParams.contains(symbol) || super.esHasClassMethod(symbol);
  }

  /**
   * This set must be declared before the static blocks that follow. Static initialisers run in
   * textual order, and those blocks add to this set, so moving it below them would leave it null
   * when they run.
   */
  private static final Set esInstanceMethodParams = new HashSet();
  public final static String esIMgetClientCookiesString = "getClientCookies";
  /**
   * String.hashCode uses a fixed algorithm defined by the Java platform, so each of these hashes
   * has the same value on every JVM.
   */
  public final static int esIMgetClientCookiesHash = esIMgetClientCookiesString.hashCode();
  static{
    esInstanceMethodParams.add(esIMgetClientCookiesString);
  }
  public final static String esIMgetClientCookieString = "getClientCookie";
  public final static int esIMgetClientCookieHash = esIMgetClientCookieString.hashCode();
  static{
    esInstanceMethodParams.add(esIMgetClientCookieString);
  }
  public final static String esIMsendCookieString = "sendCookie";
  public final static int esIMsendCookieHash = esIMsendCookieString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsendCookieString);
  }
  public final static String esIMsendMetaString = "sendMeta";
  public final static int esIMsendMetaHash = esIMsendMetaString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsendMetaString);
  }
  public final static String esIMsetStandardPageString = "setStandardPage";
  public final static int esIMsetStandardPageHash = esIMsetStandardPageString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsetStandardPageString);
  }
  public final static String esIMsetHeadTextString = "setHeadText";
  public final static int esIMsetHeadTextHash = esIMsetHeadTextString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsetHeadTextString);
  }
  public final static String esIMsetScriptTextString = "setScriptText";
  public final static int esIMsetScriptTextHash = esIMsetScriptTextString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsetScriptTextString);
  }
  public final static String esIMsetOnLoadTextString = "setOnLoadText";
  public final static int esIMsetOnLoadTextHash = esIMsetOnLoadTextString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsetOnLoadTextString);
  }
  public final static String esIMsetOnUnloadTextString = "setOnUnloadText";
  public final static int esIMsetOnUnloadTextHash = esIMsetOnUnloadTextString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsetOnUnloadTextString);
  }
  public final static String esIMaddHeadTextString = "addHeadText";
  public final static int esIMaddHeadTextHash = esIMaddHeadTextString.hashCode();
  static{
    esInstanceMethodParams.add(esIMaddHeadTextString);
  }
  public final static String esIMaddScriptTextString = "addScriptText";
  public final static int esIMaddScriptTextHash = esIMaddScriptTextString.hashCode();
  static{
    esInstanceMethodParams.add(esIMaddScriptTextString);
  }
  public final static String esIMaddOnLoadTextString = "addOnLoadText";
  public final static int esIMaddOnLoadTextHash = esIMaddOnLoadTextString.hashCode();
  static{
    esInstanceMethodParams.add(esIMaddOnLoadTextString);
  }
  public final static String esIMaddOnUnloadTextString = "addOnUnloadText";
  public final static int esIMaddOnUnloadTextHash = esIMaddOnUnloadTextString.hashCode();
  static{
    esInstanceMethodParams.add(esIMaddOnUnloadTextString);
  }
  public final static String esIMsetTargetURLString = "setTargetURL";
  public final static int esIMsetTargetURLHash = esIMsetTargetURLString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsetTargetURLString);
  }
  public final static String esIMapplyToString = "applyTo";
  public final static int esIMapplyToHash = esIMapplyToString.hashCode();
  static{
    esInstanceMethodParams.add(esIMapplyToString);
  }
  public final static String esIMsetClientIdleTimeoutString = "setClientIdleTimeout";
  public final static int esIMsetClientIdleTimeoutHash = esIMsetClientIdleTimeoutString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsetClientIdleTimeoutString);
  }
  public final static String esIMsetClientWarningTimeoutString = "setClientWarningTimeout";
  public final static int esIMsetClientWarningTimeoutHash = esIMsetClientWarningTimeoutString.hashCode();
  static{
    esInstanceMethodParams.add(esIMsetClientWarningTimeoutString);
  }
  public final static String esIMisAccessibilityOnString = "isAccessibilityOn";
  public final static int esIMisAccessibilityOnHash = esIMisAccessibilityOnString.hashCode();
  static{
    esInstanceMethodParams.add(esIMisAccessibilityOnString);
  }
  /**
   * A name is known when this class lists it or any superclass does. Names listed here are added
   * on top of the inherited ones and do not replace them.
   */
  public boolean esHasInstanceMethod(String symbol) {
    return esInstanceMethodParams.contains(symbol) || super.esHasInstanceMethod(symbol);
  }
  /**
   * Whether the head text has been expanded.
   */
  private boolean hasExpandedHeadText;

  /**
   * Not part of the XML form; it survives only through copyFrom and cloneShallow.
   */
  public boolean getHasExpandedHeadText() {
    return hasExpandedHeadText;
  }

  public void setHasExpandedHeadText( boolean value ) {
    hasExpandedHeadText = value;
  }

  /**
   * Each constant is an index into the matching *_ENUMS array below, and each field's default is
   * the INHERITED index (2, or 3 for the four-valued fields). Reordering an array without
   * renumbering these constants changes what is read and written.
   */
  public static final int ACCESSIBLE_TRUE = 0;	
  public static final int ACCESSIBLE_FALSE = 1;	
  public static final int ACCESSIBLE_INHERITED = 2;	
  public static final int AJAX_ON = 0;	
  public static final int AJAX_OFF = 1;	
  public static final int AJAX_INHERITED = 2;	
  public static final int LAYOUTPOLICY_FIXED = 0;	
  public static final int LAYOUTPOLICY_FLUID = 1;	
  public static final int LAYOUTPOLICY_INHERITED = 2;	
  public static final int GTFONTINFORMATION_ON = 0;	
  public static final int GTFONTINFORMATION_OFF = 1;	
  public static final int GTFONTINFORMATION_INHERITED = 2;	
  public static final int GTCOLOURINFORMATION_ON = 0;	
  public static final int GTCOLOURINFORMATION_OFF = 1;	
  public static final int GTCOLOURINFORMATION_INHERITED = 2;	
  public static final int USEDEFAULTSTYLESHEET_TRUE = 0;	
  public static final int USEDEFAULTSTYLESHEET_FALSE = 1;	
  public static final int USEDEFAULTSTYLESHEET_INHERITED = 2;	
  public static final int USEBUILTINJSANDCSSFILES_TRUE = 0;	
  public static final int USEBUILTINJSANDCSSFILES_FALSE = 1;	
  public static final int USEBUILTINJSANDCSSFILES_INHERITED = 2;	
  public static final int ZOOMON_TRUE = 0;	
  public static final int ZOOMON_FALSE = 1;	
  public static final int ZOOMON_INHERITED = 2;	
  public static final int SERVERSIDERESIZING_TRUE = 0;	
  public static final int SERVERSIDERESIZING_FALSE = 1;	
  public static final int SERVERSIDERESIZING_INHERITED = 2;	
  public static final int FORMHORIZONTALPOSITION_LEFT = 0;	
  public static final int FORMHORIZONTALPOSITION_CENTER = 1;	
  public static final int FORMHORIZONTALPOSITION_RIGHT = 2;	
  public static final int FORMHORIZONTALPOSITION_INHERITED = 3;	
  public static final int FORMVERTICALPOSITION_TOP = 0;	
  public static final int FORMVERTICALPOSITION_CENTER = 1;	
  public static final int FORMVERTICALPOSITION_BOTTOM = 2;	
  public static final int FORMVERTICALPOSITION_INHERITED = 3;	
  public static final int CONTEXTMENU_ENABLED = 0;	
  public static final int CONTEXTMENU_DISABLED = 1;	
  public static final int CONTEXTMENU_DISABLED_WHEN_TIMER_PRESENT = 2;	
  public static final int CONTEXTMENU_INHERITED = 3;	
  public static final int REMOVELAYOUTHEIGHTCALCULATION_TRUE = 0;	
  public static final int REMOVELAYOUTHEIGHTCALCULATION_FALSE = 1;	
  public static final int REMOVELAYOUTHEIGHTCALCULATION_INHERITED = 2;	
  /**
   * Array position is the stored int value: index 0 is written for any out-of-range value, so the
   * first entry also serves as the fallback.
   */
  private static final String[] ACCESSIBLE_ENUMS = new String[] {
    "TRUE",
    "FALSE",
    "INHERITED"  };

  private static final String[] AJAX_ENUMS = new String[] {
    "ON",
    "OFF",
    "INHERITED"  };

  private static final String[] LAYOUTPOLICY_ENUMS = new String[] {
    "FIXED",
    "FLUID",
    "INHERITED"  };

  private static final String[] GTFONTINFORMATION_ENUMS = new String[] {
    "ON",
    "OFF",
    "INHERITED"  };

  private static final String[] GTCOLOURINFORMATION_ENUMS = new String[] {
    "ON",
    "OFF",
    "INHERITED"  };

  private static final String[] USEDEFAULTSTYLESHEET_ENUMS = new String[] {
    "TRUE",
    "FALSE",
    "INHERITED"  };

  private static final String[] USEBUILTINJSANDCSSFILES_ENUMS = new String[] {
    "TRUE",
    "FALSE",
    "INHERITED"  };

  private static final String[] ZOOMON_ENUMS = new String[] {
    "TRUE",
    "FALSE",
    "INHERITED"  };

  private static final String[] SERVERSIDERESIZING_ENUMS = new String[] {
    "TRUE",
    "FALSE",
    "INHERITED"  };

  private static final String[] FORMHORIZONTALPOSITION_ENUMS = new String[] {
    "LEFT",
    "CENTER",
    "RIGHT",
    "INHERITED"  };

  private static final String[] FORMVERTICALPOSITION_ENUMS = new String[] {
    "TOP",
    "CENTER",
    "BOTTOM",
    "INHERITED"  };

  private static final String[] CONTEXTMENU_ENUMS = new String[] {
    "ENABLED",
    "DISABLED",
    "DISABLED_WHEN_TIMER_PRESENT",
    "INHERITED"  };

  private static final String[] REMOVELAYOUTHEIGHTCALCULATION_ENUMS = new String[] {
    "TRUE",
    "FALSE",
    "INHERITED"  };

  /**
   * Convert the string of the enum accessible from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForAccessible(String s) {
    // The match is exact and case-sensitive. s must not be null, since s.equals is called on it.
    // Anything not listed returns -1.
    for (int i = 0; i < ACCESSIBLE_ENUMS.length; ++i) {
      if (s.equals(ACCESSIBLE_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForAccessible(int i) {
    // Out-of-range values become the first entry, and that includes the -1 from a failed
    // conversion. So an attribute read as "true" gives -1, is written back as "TRUE", and one
    // parse-and-write cycle turns it into a real setting.
    if (i < 0 || i >= ACCESSIBLE_ENUMS.length) {
      i = 0;
    }
    return ACCESSIBLE_ENUMS[i];
  }

  /**
   * Convert the string of the enum ajax from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForAjax(String s) {
    // Same exact, case-sensitive match as convertEnumForAccessible, and s must not be null. A -1
    // result is later written as ON.
    for (int i = 0; i < AJAX_ENUMS.length; ++i) {
      if (s.equals(AJAX_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForAjax(int i) {
    // Out-of-range values, including -1, are written as ON.
    if (i < 0 || i >= AJAX_ENUMS.length) {
      i = 0;
    }
    return AJAX_ENUMS[i];
  }

  /**
   * Convert the string of the enum layoutPolicy from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForLayoutPolicy(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as FIXED.
    for (int i = 0; i < LAYOUTPOLICY_ENUMS.length; ++i) {
      if (s.equals(LAYOUTPOLICY_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForLayoutPolicy(int i) {
    // Out-of-range values, including -1, are written as FIXED.
    if (i < 0 || i >= LAYOUTPOLICY_ENUMS.length) {
      i = 0;
    }
    return LAYOUTPOLICY_ENUMS[i];
  }

  /**
   * Convert the string of the enum gtFontInformation from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForGtFontInformation(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as ON.
    for (int i = 0; i < GTFONTINFORMATION_ENUMS.length; ++i) {
      if (s.equals(GTFONTINFORMATION_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForGtFontInformation(int i) {
    if (i < 0 || i >= GTFONTINFORMATION_ENUMS.length) {
      i = 0;
    }
    return GTFONTINFORMATION_ENUMS[i];
  }

  /**
   * Convert the string of the enum gtColourInformation from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForGtColourInformation(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as ON.
    for (int i = 0; i < GTCOLOURINFORMATION_ENUMS.length; ++i) {
      if (s.equals(GTCOLOURINFORMATION_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForGtColourInformation(int i) {
    if (i < 0 || i >= GTCOLOURINFORMATION_ENUMS.length) {
      i = 0;
    }
    return GTCOLOURINFORMATION_ENUMS[i];
  }

  /**
   * Convert the string of the enum useDefaultStyleSheet from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForUseDefaultStyleSheet(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as TRUE.
    for (int i = 0; i < USEDEFAULTSTYLESHEET_ENUMS.length; ++i) {
      if (s.equals(USEDEFAULTSTYLESHEET_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForUseDefaultStyleSheet(int i) {
    if (i < 0 || i >= USEDEFAULTSTYLESHEET_ENUMS.length) {
      i = 0;
    }
    return USEDEFAULTSTYLESHEET_ENUMS[i];
  }

  /**
   * Convert the string of the enum useBuiltInJsAndCssFiles from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForUseBuiltInJsAndCssFiles(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as TRUE.
    for (int i = 0; i < USEBUILTINJSANDCSSFILES_ENUMS.length; ++i) {
      if (s.equals(USEBUILTINJSANDCSSFILES_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForUseBuiltInJsAndCssFiles(int i) {
    if (i < 0 || i >= USEBUILTINJSANDCSSFILES_ENUMS.length) {
      i = 0;
    }
    return USEBUILTINJSANDCSSFILES_ENUMS[i];
  }

  /**
   * Convert the string of the enum zoomOn from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForZoomOn(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as TRUE.
    for (int i = 0; i < ZOOMON_ENUMS.length; ++i) {
      if (s.equals(ZOOMON_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForZoomOn(int i) {
    if (i < 0 || i >= ZOOMON_ENUMS.length) {
      i = 0;
    }
    return ZOOMON_ENUMS[i];
  }

  /**
   * Convert the string of the enum serverSideResizing from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForServerSideResizing(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as TRUE.
    for (int i = 0; i < SERVERSIDERESIZING_ENUMS.length; ++i) {
      if (s.equals(SERVERSIDERESIZING_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForServerSideResizing(int i) {
    if (i < 0 || i >= SERVERSIDERESIZING_ENUMS.length) {
      i = 0;
    }
    return SERVERSIDERESIZING_ENUMS[i];
  }

  /**
   * Convert the string of the enum formHorizontalPosition from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForFormHorizontalPosition(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as LEFT.
    // "CENTER" maps to 1 here and also in convertEnumForFormVerticalPosition.
    for (int i = 0; i < FORMHORIZONTALPOSITION_ENUMS.length; ++i) {
      if (s.equals(FORMHORIZONTALPOSITION_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForFormHorizontalPosition(int i) {
    // Out-of-range values, including -1, are written as LEFT.
    if (i < 0 || i >= FORMHORIZONTALPOSITION_ENUMS.length) {
      i = 0;
    }
    return FORMHORIZONTALPOSITION_ENUMS[i];
  }

  /**
   * Convert the string of the enum formVerticalPosition from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForFormVerticalPosition(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as TOP.
    for (int i = 0; i < FORMVERTICALPOSITION_ENUMS.length; ++i) {
      if (s.equals(FORMVERTICALPOSITION_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForFormVerticalPosition(int i) {
    // Out-of-range values, including -1, are written as TOP.
    if (i < 0 || i >= FORMVERTICALPOSITION_ENUMS.length) {
      i = 0;
    }
    return FORMVERTICALPOSITION_ENUMS[i];
  }

  /**
   * Convert the string of the enum contextMenu from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForContextMenu(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as ENABLED.
    // The match is on the whole string, so "DISABLED" never matches DISABLED_WHEN_TIMER_PRESENT.
    for (int i = 0; i < CONTEXTMENU_ENUMS.length; ++i) {
      if (s.equals(CONTEXTMENU_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForContextMenu(int i) {
    // Out-of-range values, including -1, are written as ENABLED.
    if (i < 0 || i >= CONTEXTMENU_ENUMS.length) {
      i = 0;
    }
    return CONTEXTMENU_ENUMS[i];
  }

  /**
   * Convert the string of the enum removeLayoutHeightCalculation from
   * its current XML string value to the internal int value.
   * @param s XML string enum form
   * @return int enum value, -1 if invalid.
   */
  public static int convertEnumForRemoveLayoutHeightCalculation(String s) {
    // Same matching rules as convertEnumForAccessible. A -1 result is later written as TRUE.
    for (int i = 0; i < REMOVELAYOUTHEIGHTCALCULATION_ENUMS.length; ++i) {
      if (s.equals(REMOVELAYOUTHEIGHTCALCULATION_ENUMS[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get a String representation of an int based enum;
   * out of range values give the first entry.
   * @param i int enum value
   * @return string enum value XML form
   */
  public static String getStringEnumForRemoveLayoutHeightCalculation(int i) {
    if (i < 0 || i >= REMOVELAYOUTHEIGHTCALCULATION_ENUMS.length) {
      i = 0;
    }
    return REMOVELAYOUTHEIGHTCALCULATION_ENUMS[i];
  }

}
