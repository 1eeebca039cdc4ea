/*
 * Turns a GTXML dialogue-extension element into an object and can write it back out as XML. The
 * constructor reads the option attributes into fields, then walks the child elements. Each child
 * is converted through the shared Converter and a per-node cache and stored in the field that
 * matches its type. Children named with "_loc" become a tree of the inner Locale class, where
 * nested elements of the same name form variants. Variants inherit any value they leave unset from
 * the enclosing locale. Output goes either into a StringBuffer through addAttributes/addElements
 * or into a DOM tree through getElementNode, and findReferences collects references from every
 * child together with setters that can rewrite them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IAllPrompts;
import com.norlabex.common.bpd.interfaces.ICallTransferProperties;
import com.norlabex.common.bpd.interfaces.IClientRuleBook;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;
import com.norlabex.common.bpd.interfaces.IFormRecognitionGrammarReference;
import com.norlabex.common.bpd.interfaces.IGrammarReference;
import com.norlabex.common.bpd.interfaces.IMatchAction;
import com.norlabex.common.bpd.interfaces.IPlatformProperties;
import com.norlabex.common.bpd.interfaces.IRecordingPropts;
import com.norlabex.common.bpd.interfaces.IViewDefinitionReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds scalar dialogue options, typed child definitions, an ordered array of alternative view
 * references and one optional locale tree. Copies made by copyFrom or cloneShallow share these
 * children with the original.
 */
public class DialogueExtension extends Definition implements IDialogueExtension
{
    /**
     * Leaves every field at its declared default; cloneShallow uses it before overwriting all
     * fields through copyFrom.
     */
    public DialogueExtension()
    {
    }

    /**
     * DialogueExtension constructor which is given the <code>Node</code> 
     * which corresponds to the GTXML definition.
     * 
     * @param definitionElement the <code>Node</code> which defines the
     * <code>DialogueExtension</code>
     * @param converter the <code>Converter</code> which is used to convert
     * the GTXML into objects - this object is given to any other objects 
     * that are constructed during the construction of this object, thereby 
     * ensuring that all of the objects can be accessed.
     */    
    public DialogueExtension(Node definitionElement, Converter converter)
    {
        super();
        
        // Each attribute is optional; when one is absent the field keeps its initializer, so
        // lookAhead and voiceEnabled stay true and recognitionGrammarExpiry stays 600000.
        NamedNodeMap attrs = definitionElement.getAttributes();  
        Node attr = null;
        
        attr = attrs.getNamedItem("verify");
        if (attr != null)
        {
            // Boolean.valueOf is true only for the text "true" in any letter case, so values such
            // as "yes" or "1" give false.
            verify = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        attr = attrs.getNamedItem("onChange");
        if (attr != null)
        {
            onChange = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        attr = attrs.getNamedItem("callTransfer");
        if (attr != null)
        {
            callTransfer = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        attr = attrs.getNamedItem("lookAhead");
        if (attr != null)
        {
            lookAhead = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        attr = attrs.getNamedItem("useDynamicGrammar"); 
        if (attr != null)
        {
            useDynamicGrammar = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        attr = attrs.getNamedItem("voiceEnabled"); 
        if (attr != null)
        {
            voiceEnabled = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        attr = attrs.getNamedItem("explicitDTMFEntry"); 
        if (attr != null)
        {
            explicitDTMFEntry = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        attr = attrs.getNamedItem("inputType");
        if (attr != null)
        {
            // A name that is not in INPUTTYPE_ENUMS is stored as -1, and getStringEnumForInputType
            // later writes -1 back out as "Boolean".
            inputType = DialogueExtension.convertEnumForInputType(attr.getNodeValue());
        }
        attr = attrs.getNamedItem("dtmfString");
        if (attr != null)
        {
            dtmfString = attr.getNodeValue();
        }
        attr = attrs.getNamedItem("lookAheadFetchProcedure");       
        if (attr != null)
        {
            lookAheadFetchProcedure = attr.getNodeValue();
        }
        attr = attrs.getNamedItem("recognitionGrammarExpiry");      
        if (attr != null)
        {
            // Long.parseLong throws NumberFormatException on non-numeric text, and that aborts the
            // whole constructor.
            recognitionGrammarExpiry = Long.parseLong(attr.getNodeValue());
        }

        // The view references are gathered in document order; the zero-length typed array lets
        // toArray return a ViewDefinitionReference[], which is empty rather than null when there
        // are no view children.
        java.util.Vector alternativeViewDefs_v = new java.util.Vector();
        alternativeViewDefs = new ViewDefinitionReference[0];

        // Only direct children are visited; deeper elements are left to the objects the converter
        // builds.
        for (Node subNode = definitionElement.getFirstChild() ; subNode != null ; subNode = subNode.getNextSibling())
        {
            String nodeName = subNode.getNodeName();

			// A localisedData element is turned into the locale tree
            if (nodeName.endsWith("_loc"))
            {
				// Only the exact DialogueExtension class builds the locale, not subclasses
                if (this.getClass().getName().equals("com.norlabex.common.bpd.base.DialogueExtension"))
                {
                	// buildLocale returns the root of the variant tree, and populateLocale then
                	// fills each variant's unset members from its parent before the tree is
                	// attached.
                	Locale nlocale;
                	nlocale = (Locale) buildLocale(null, subNode, converter);
                	nlocale.populateLocale(nlocale);
                	setLocale(nlocale);
                }
                // Locale elements are skipped here even in subclasses, so they never reach the
                // converter below.
                continue;
            }

            // Skip text, comment and other '#' nodes
            if (nodeName.charAt(0) == '#')
            {
                // DOM text, comment and CDATA nodes have names that start with '#', such as
                // "#text", so whitespace between elements is ignored.
                continue;
            }
            // reuse an already converted object to avoid duplicates
            Object obj = getConverted(subNode);
            
            // The cache is keyed by the DOM node. A node that was already converted reuses its
            // object, and the conversion result is cached even when it is null.
            if (obj == null)
            {
                obj = converter.elementToObject(nodeName, subNode);
                putConverted(subNode, obj);
            }

            // anything that is not a definition is looked up as a nested class
            if ((obj == null) || !(obj instanceof Definition))
            {
                // Only the lookup name changes for a converted object that is not a Definition. A
                // second conversion as a nested class of this type is tried only when the first
                // one gave null.
                nodeName = "DialogueExtension$" + nodeName;
                if (obj == null)
                {
                    obj = converter.elementToNestedObject(this, DialogueExtension.class, nodeName, subNode);
                    putConverted(subNode, obj);
                }
            }            
            // Each recognised type goes to a single field, so a later child of the same type
            // replaces an earlier one. Objects that match none of these types are dropped.
            if (obj instanceof GrammarReference)
            {
                dialogueGrammar = (GrammarReference)obj;
            }
            else if (obj instanceof FormRecognitionGrammarReference)
            {
                recognitionGrammar = (FormRecognitionGrammarReference)obj;
            }
            else if (obj instanceof MatchAction)
            {
                matchAction = (MatchAction)obj;
            }
            else if (obj instanceof CallTransferProperties)
            {
                callTransferProperties = (CallTransferProperties)obj;
            }            
            else if (obj instanceof RecordingPropts)
            {
                recordingPropts = (RecordingPropts)obj;
            }
            else if (obj instanceof PlatformProperties)
            {
                platformProperties = (PlatformProperties)obj;
            }
            else if (obj instanceof ClientRuleBook)
            {
                completeRules = (ClientRuleBook)obj;
            }
            else if (obj instanceof ViewDefinitionReference)
            {
                alternativeViewDefs_v.addElement(obj);
            }
        }

        // Replaces the empty seed array with the collected references, keeping their document
        // order.
        alternativeViewDefs = (ViewDefinitionReference[])alternativeViewDefs_v.toArray(alternativeViewDefs);        
    }

	// This is the standard way to handle the structure of a localisedArray defn as a recursive structure,
	//  necessary to allow inheritance of values of non-overriding inner locales
	// This is used only to handle top level _loc.
	public LocalisedData buildLocale(LocalisedData nlocale, Node definitionElement, Converter converter)
	{
		// Recursive: variants are direct children whose element name equals this element's own
		// name. For example, a DialogueExtension_loc holding two nested DialogueExtension_loc
		// elements yields one Locale with two variants, added in document order. Each Locale reads
		// its own attributes and non-locale children itself and skips nested "_loc" nodes, so the
		// nesting is built only here. Locale is an inner class, so every Locale created here uses
		// this DialogueExtension's conversion cache.
		Locale locale;

		NodeList nl = definitionElement.getChildNodes();
		String nName = definitionElement.getNodeName();

		java.util.Vector vChildren = new java.util.Vector();
		for (int i = 0; i < nl.getLength(); i++)
		{
			Node node = nl.item(i);

			if (node.getNodeName().equals(nName))
			{
				vChildren.addElement(node);
			}
		}

		// A leaf element ends the recursion with a Locale that has no variants.
		if (vChildren.size() == 0)
		{
			//Create a Locale without variants
			locale = new Locale(definitionElement, converter);
            nlocale = (LocalisedData) locale;
			return (nlocale);
		}

		//Create this locale from local data
		locale = new Locale(definitionElement, converter);

		//Recurse each variant locale
		for (int i = 0; i < vChildren.size(); i++)
		{
			locale.addVariant(buildLocale(locale, (Node) vChildren.elementAt(i), converter));
		}
        nlocale = (LocalisedData) locale;
		return (nlocale);
	}

    @Override
    public String getTypeName()
    {
        return "DialogueExtension";
    }

    public void copyFrom(Object anOther)
    {
        // Throws ClassCastException for anything that is not a DialogueExtension. Child objects,
        // the view array and the locale are assigned by reference, so both instances afterwards
        // share and mutate the same objects.
        DialogueExtension o = (DialogueExtension)anOther;

        this.verify = o.verify;
        this.onChange = o.onChange;
        this.callTransfer = o.callTransfer;
        this.lookAhead = o.lookAhead;
        this.useDynamicGrammar = o.useDynamicGrammar;
        this.voiceEnabled = o.voiceEnabled;
        this.explicitDTMFEntry = o.explicitDTMFEntry;
        this.inputType = o.inputType;
        this.dialogueGrammar = o.dialogueGrammar;
        this.recognitionGrammar = o.recognitionGrammar;
        this.matchAction = o.matchAction;
        this.dtmfString = o.dtmfString;
        this.callTransferProperties = o.callTransferProperties;
        this.recordingPropts = o.recordingPropts;
        this.platformProperties = o.platformProperties;
        this.completeRules = o.completeRules;
        this.lookAheadFetchProcedure = o.lookAheadFetchProcedure;
        this.recognitionGrammarExpiry = o.recognitionGrammarExpiry;
        this.alternativeViewDefs = o.alternativeViewDefs;
        this.locale = o.locale;
    }

    public DialogueExtension cloneShallow()
    {
        DialogueExtension dialogueextension = new DialogueExtension();
        dialogueextension.copyFrom(this);
        return dialogueextension;
    }    
    
    @Override
    protected void addAttributes(StringBuffer sb)
    {
        // The base class's attributes come first, then this class's attributes in a fixed order.
        super.addAttributes(sb);
        
        addAttribute(sb, "verify", verify);       
        addAttribute(sb, "onChange", onChange);       
        addAttribute(sb, "callTransfer", callTransfer);       
        addAttribute(sb, "lookAhead", lookAhead);       
        addAttribute(sb, "useDynamicGrammar", useDynamicGrammar);       
        addAttribute(sb, "voiceEnabled", voiceEnabled);       
        addAttribute(sb, "explicitDTMFEntry", explicitDTMFEntry);       
        // The numeric input type is written as its name; an out-of-range code is written as
        // "Boolean".
        addAttribute(sb, "inputType", DialogueExtension.getStringEnumForInputType(inputType));       
        addAttribute(sb, "dtmfString", dtmfString);       
        addAttribute(sb, "lookAheadFetchProcedure", lookAheadFetchProcedure);       
        addAttribute(sb, "recognitionGrammarExpiry", recognitionGrammarExpiry); 
    }


	// Element 

    @Override
    protected void addElements(StringBuffer sb,boolean bLoc)
    {
		// The base class always receives true, while this class appends its own locale only when
		// its caller passes false.
		super.addElements(sb,true);
		
        addElement(sb,dialogueGrammar);     
        addElement(sb,recognitionGrammar);     
        addElement(sb,matchAction);     
        addElement(sb,callTransferProperties);     
        addElement(sb,recordingPropts);     
        addElement(sb,platformProperties);     
        addElement(sb,completeRules);     
        // Alternative view references follow the single-valued children in array order.
        addArrayOfElements(sb, alternativeViewDefs);    
        if (!bLoc) addElement(sb,getLocale());
    }

    public Node getElementNode(Document doc)
    {    
        // Unlike addElements, this DOM form never includes the locale tree.
        Element e = doc.createElement("DialogueExtension");
        
        getElementContents(doc,e);
                
        return e;    
    }
    
    protected void getElementContents(Document doc,Element e)
    {    
        // The boolean options and the input type are always written, even at their defaults.
        // Strings and child elements are written only when non-null, so a round trip through the
        // constructor restores nulls as nulls.
        e.setAttribute("verify",""+verify);
        e.setAttribute("onChange",""+onChange);
        e.setAttribute("callTransfer",""+callTransfer);
        e.setAttribute("lookAhead",""+lookAhead);
        e.setAttribute("useDynamicGrammar",""+useDynamicGrammar);
        e.setAttribute("voiceEnabled",""+voiceEnabled);
        e.setAttribute("explicitDTMFEntry",""+explicitDTMFEntry);
        e.setAttribute("inputType",DialogueExtension.getStringEnumForInputType(inputType));
        if (dialogueGrammar != null)
        {
            e.appendChild(dialogueGrammar.getElementNode(doc));
        }
        if (recognitionGrammar != null)
        {
            e.appendChild(recognitionGrammar.getElementNode(doc));
        }
        if (matchAction != null)
        {
            e.appendChild(matchAction.getElementNode(doc));
        }
        if (dtmfString != null)
        {
            e.setAttribute("dtmfString",""+dtmfString);
        }
        if (callTransferProperties != null)
        {
            e.appendChild(callTransferProperties.getElementNode(doc));
        }
        if (recordingPropts != null)
        {
            e.appendChild(recordingPropts.getElementNode(doc));
        }
        if (platformProperties != null)
        {
            e.appendChild(platformProperties.getElementNode(doc));
        }
        if (completeRules != null)
        {
            e.appendChild(completeRules.getElementNode(doc));
        }
        if (lookAheadFetchProcedure != null)
        {
            e.setAttribute("lookAheadFetchProcedure",""+lookAheadFetchProcedure);
        }
        // The expiry is always written because a primitive long has no unset state.
        e.setAttribute("recognitionGrammarExpiry",""+recognitionGrammarExpiry);
    
        // Guards against a null array, which setAlternativeViewDefs can leave behind.
        if (alternativeViewDefs != null)
        {
          for (int ndx = 0 ; ndx < alternativeViewDefs.length ; ndx++)
          {
            e.appendChild(alternativeViewDefs[ndx].getElementNode(doc));
          }
        }
        
    }


    @Override
    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        // Results accumulate in a fixed order: base-class references, then the locale tree, each
        // child under a dotted location path, the look-ahead procedure name, and finally each view
        // reference.
        _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
        Locale locale = getLocale();
        // No locale exists when the element had no "_loc" child or the object is a subclass, so
        // that search is skipped.
        if (locale != null)
          _results.addAll(locale.findReferences(searchCriterion, analyserFactory, location, objectType));
        addToResults(searchCriterion, analyserFactory, _results, dialogueGrammar, location + ".dialogueGrammar", objectType);
        addToResults(searchCriterion, analyserFactory, _results, recognitionGrammar, location + ".recognitionGrammar", objectType);
        addToResults(searchCriterion, analyserFactory, _results, matchAction, location + ".matchAction", objectType);
        addToResults(searchCriterion, analyserFactory, _results, callTransferProperties, location + ".callTransferProperties", objectType);
        addToResults(searchCriterion, analyserFactory, _results, recordingPropts, location + ".recordingPropts", objectType);
        addToResults(searchCriterion, analyserFactory, _results, platformProperties, location + ".platformProperties", objectType);
        addToResults(searchCriterion, analyserFactory, _results, completeRules, location + ".completeRules", objectType);
        // The procedure name is checked with the "TypeDotProcedure" analyser, and the anonymous
        // setter lets a match rewrite the name directly on this object.
        _results.addAll(searchCriterion.findReferences(analyserFactory.getAnalyser("TypeDotProcedure"), getLookAheadFetchProcedure(), new ISetter()
        {
            @Override
            public void set(String newValue)
            {
                DialogueExtension.this.setLookAheadFetchProcedure(newValue);
            }
        }, location, objectType, ""));
        if (alternativeViewDefs != null)
          for (int ndx = 0; ndx < alternativeViewDefs.length; ndx++)
            addToResults(searchCriterion, analyserFactory, _results, alternativeViewDefs[ndx], location + ".alternativeViewDefs", objectType);
        return _results;
    }

    @Override
    public boolean equals(Object other) {
      return super.equals(other);
    }
    @Override
    public int hashCode() {
      return super.hashCode();
    }

    private boolean verify = false;
    public static final int VERIFY_BIT = 0x1;
    @Override
    public boolean getVerify()
    {
        return verify;
    }
    public void setVerify(boolean _verify)
    {
        this.verify = _verify;
    }

    private boolean onChange = false;
    public static final int ONCHANGE_BIT = 0x2;
    @Override
    public boolean getOnChange()
    {
        return onChange;
    }
    public void setOnChange(boolean _onChange)
    {
        this.onChange = _onChange;
    }

    private boolean callTransfer = false;
    public static final int CALLTRANSFER_BIT = 0x4;
    @Override
    public boolean getCallTransfer()
    {
        return callTransfer;
    }
    public void setCallTransfer(boolean _callTransfer)
    {
        this.callTransfer = _callTransfer;
    }

    /**
     * Defaults to true, unlike most other flags, so absent XML means look-ahead is on.
     */
    private boolean lookAhead = true;
    public static final int LOOKAHEAD_BIT = 0x8;
    @Override
    public boolean getLookAhead()
    {
        return lookAhead;
    }
    public void setLookAhead(boolean _lookAhead)
    {
        this.lookAhead = _lookAhead;
    }

    private boolean useDynamicGrammar = false;
    public static final int USEDYNAMICGRAMMAR_BIT = 0x10;
    @Override
    public boolean getUseDynamicGrammar()
    {
        return useDynamicGrammar;
    }
    public void setUseDynamicGrammar(boolean _useDynamicGrammar)
    {
        this.useDynamicGrammar = _useDynamicGrammar;
    }

    /**
     * Defaults to true when the XML omits the attribute.
     */
    private boolean voiceEnabled = true;
    public static final int VOICEENABLED_BIT = 0x20;
    @Override
    public boolean getVoiceEnabled()
    {
        return voiceEnabled;
    }
    public void setVoiceEnabled(boolean _voiceEnabled)
    {
        this.voiceEnabled = _voiceEnabled;
    }

    private boolean explicitDTMFEntry = false;
    public static final int EXPLICITDTMFENTRY_BIT = 0x40;
    @Override
    public boolean getExplicitDTMFEntry()
    {
        return explicitDTMFEntry;
    }
    public void setExplicitDTMFEntry(boolean _explicitDTMFEntry)
    {
        this.explicitDTMFEntry = _explicitDTMFEntry;
    }

    /**
     * Holds one of the INPUTTYPE_ constants, which are also indexes into INPUTTYPE_ENUMS.
     */
    private int inputType = DialogueExtension.INPUTTYPE_Boolean;

    private GrammarReference dialogueGrammar;
    private FormRecognitionGrammarReference recognitionGrammar;
    private MatchAction matchAction;
    private String dtmfString;
    private CallTransferProperties callTransferProperties;
    private RecordingPropts recordingPropts;
    private PlatformProperties platformProperties;
    private ClientRuleBook completeRules;
    private String lookAheadFetchProcedure;

    @Override
    public int getInputType()
    {
        return inputType;
    }
    public void setInputType(int _inputType)
    {
        this.inputType = _inputType;
    }

    public GrammarReference getDialogueGrammar()
    {
        return dialogueGrammar;
    }
    public void setDialogueGrammar(GrammarReference _dialogueGrammar)
    {
        this.dialogueGrammar = _dialogueGrammar;
    }
    @Override
    public IGrammarReference getIDialogueGrammar()
    {
        return getDialogueGrammar();
    }
    public FormRecognitionGrammarReference getRecognitionGrammar()
    {
        return recognitionGrammar;
    }
    public void setRecognitionGrammar(FormRecognitionGrammarReference _recognitionGrammar)
    {
        this.recognitionGrammar = _recognitionGrammar;
    }
    @Override
    public IFormRecognitionGrammarReference getIRecognitionGrammar()
    {
        return getRecognitionGrammar();
    }
    public MatchAction getMatchAction()
    {
        return matchAction;
    }
    public void setMatchAction(MatchAction _matchAction)
    {
        this.matchAction = _matchAction;
    }
    @Override
    public IMatchAction getIMatchAction()
    {
        return getMatchAction();
    }
    @Override
    public String getDtmfString()
    {
        return dtmfString;
    }
    public void setDtmfString(String _dtmfString)
    {
        this.dtmfString = _dtmfString;
    }
    public CallTransferProperties getCallTransferProperties()
    {
        return callTransferProperties;
    }
    public void setCallTransferProperties(CallTransferProperties _callTransferProperties)
    {
        this.callTransferProperties = _callTransferProperties;
    }
    @Override
    public ICallTransferProperties getICallTransferProperties()
    {
        return getCallTransferProperties();
    }
    public RecordingPropts getRecordingPropts()
    {
        return recordingPropts;
    }
    public void setRecordingPropts(RecordingPropts _recordingPropts)
    {
        this.recordingPropts = _recordingPropts;
    }
    @Override
    public IRecordingPropts getIRecordingPropts()
    {
        return getRecordingPropts();
    }
    public PlatformProperties getPlatformProperties()
    {
        return platformProperties;
    }
    public void setPlatformProperties(PlatformProperties _platformProperties)
    {
        this.platformProperties = _platformProperties;
    }
    @Override
    public IPlatformProperties getIPlatformProperties()
    {
        return getPlatformProperties();
    }
    public ClientRuleBook getCompleteRules()
    {
        return completeRules;
    }
    public void setCompleteRules(ClientRuleBook _completeRules)
    {
        this.completeRules = _completeRules;
    }
    @Override
    public IClientRuleBook getICompleteRules()
    {
        return getCompleteRules();
    }
    @Override
    public String getLookAheadFetchProcedure()
    {
        return lookAheadFetchProcedure;
    }
    public void setLookAheadFetchProcedure(String _lookAheadFetchProcedure)
    {
        this.lookAheadFetchProcedure = _lookAheadFetchProcedure;
    }

    /**
     * Default used when the XML omits the attribute; any long value can be stored.
     */
    private long recognitionGrammarExpiry = 600000l;
    /**
     * Stays null after the no-arg constructor until a view reference is set or added, while the
     * node constructor always leaves an array.
     */
    private ViewDefinitionReference[] alternativeViewDefs;
    private Locale locale;

    /**
     * These values must stay equal to each name's position in INPUTTYPE_ENUMS, because conversion
     * in both directions uses the array index.
     */
    public static final int INPUTTYPE_Boolean = 0x0;
    public static final int INPUTTYPE_Currency = 0x1;
    public static final int INPUTTYPE_Date = 0x2;
    public static final int INPUTTYPE_Digits = 0x3;
    public static final int INPUTTYPE_Number = 0x4;
    public static final int INPUTTYPE_Phone = 0x5;
    public static final int INPUTTYPE_Time = 0x6;
    public static final int INPUTTYPE_Recording = 0x7;

    @Override
    public long getRecognitionGrammarExpiry()
    {
        return recognitionGrammarExpiry;
    }
    public void setRecognitionGrammarExpiry(long _recognitionGrammarExpiry)
    {
        this.recognitionGrammarExpiry = _recognitionGrammarExpiry;
    }
    public ViewDefinitionReference[] getAlternativeViewDefs()
    {
        return alternativeViewDefs;
    }
    public void setAlternativeViewDefs(ViewDefinitionReference[] _alternativeViewDefs)
    {
        this.alternativeViewDefs = _alternativeViewDefs;
    }
    @Override
    public IViewDefinitionReference[] getIAlternativeViewDefs()
    {
        return getAlternativeViewDefs();
    }
    /**
     * Replaces the current references with a new array of nulls for the caller to fill through
     * setAlternativeViewDef; a negative size throws NegativeArraySizeException.
     */
    public ViewDefinitionReference[] newAlternativeViewDefs(int howMany)
    {
      alternativeViewDefs = new ViewDefinitionReference[howMany];
      return alternativeViewDefs;
    }
    /**
     * Builds an array one element longer on every call, so adding n references copies about n
     * squared over two elements; a null array is treated as empty.
     */
    public void addAlternativeViewDef(ViewDefinitionReference toArray)
    {
      ViewDefinitionReference[] newArray;
      if (alternativeViewDefs == null)
      {
        newArray = new ViewDefinitionReference[1];
      }
      else
      {
        newArray = new ViewDefinitionReference[alternativeViewDefs.length + 1];
        System.arraycopy(alternativeViewDefs, 0, newArray, 0, alternativeViewDefs.length);
      }
      alternativeViewDefs = newArray;
      alternativeViewDefs[alternativeViewDefs.length - 1] = toArray;
    }
    public ViewDefinitionReference getAlternativeViewDef(int index)
    {
      // Throws ArrayIndexOutOfBoundsException for a bad index and NullPointerException when no
      // array exists.
      return alternativeViewDefs[index];
    }
    @Override
    public IViewDefinitionReference getIAlternativeViewDef(int index)
    {
        return getAlternativeViewDef(index);
    }
    public void removeAlternativeViewDef(ViewDefinitionReference fromArray)
    {
      // Vector.remove(Object) deletes only the first element that equals the argument. An absent
      // argument leaves the contents unchanged, but a fresh array still replaces the old one, and
      // a null array becomes an empty one.
      java.util.Vector v = new java.util.Vector();
      if (alternativeViewDefs != null)
      {
        for (int i = 0; i < alternativeViewDefs.length; i++)
        {
          v.addElement(alternativeViewDefs[i]);
        }
      }
      v.remove(fromArray);
      alternativeViewDefs = new ViewDefinitionReference[0];
      alternativeViewDefs = (ViewDefinitionReference[])v.toArray(alternativeViewDefs);
    }
    public void setAlternativeViewDef(int index, ViewDefinitionReference viewDefinitionReference)
    {
      // Needs an existing array long enough for the index, such as one made by
      // newAlternativeViewDefs.
      alternativeViewDefs[index] = viewDefinitionReference;
    }
    @Override
    public int getNumberAlternativeViewDefs()
    {
      return (alternativeViewDefs != null) ? alternativeViewDefs.length : 0;
    }

	//Inner LocalisedData Locale Class
	public class Locale extends LocalisedData implements Serializable, IDialogueExtension.ILocale
	{

        /**
         * Each member read from XML is also flagged through memberSet, which is how populateLocale
         * tells a stated value from one left to inherit. The setters below do not set that flag.
         */
        private String statusMessage;
        private String semanticName;
        private String audioSource;
        private String grammarSource;
        private AllPrompts allPrompts;
        

		/**
		 * Creates a blank locale that createVariants and allocateVariants use as the skeleton for
		 * variant trees.
		 */
		public Locale()
		{
			super();
		}

		public Locale(Node definitionElement, Converter converter)
		{

			super(definitionElement, converter);

			NamedNodeMap attrs = definitionElement.getAttributes();
			Node attr = null;
            
            // The "locale" attribute is the locale string of this node, which the base class
            // stores.
            attr = attrs.getNamedItem("locale");
            if(attr != null)
            {
            	setLocaleString(attr.getNodeValue());
            }
            
			attr = attrs.getNamedItem("statusMessage");
			if (attr != null)
			{
				statusMessage = attr.getNodeValue();
				memberSet("statusMessage", true);
			}

			attr = attrs.getNamedItem("semanticName");
			if (attr != null)
			{
				semanticName = attr.getNodeValue();
				memberSet("semanticName", true);
			}

			attr = attrs.getNamedItem("audioSource");
			if (attr != null)
			{
				audioSource = attr.getNodeValue();
				memberSet("audioSource", true);
			}

			attr = attrs.getNamedItem("grammarSource");
			if (attr != null)
			{
				grammarSource = attr.getNodeValue();
				memberSet("grammarSource", true);
			}

			for (Node subNode = definitionElement.getFirstChild(); subNode != null; subNode = subNode.getNextSibling())
			{
				String nodeName = subNode.getNodeName();

				// Nested locale elements become variants in buildLocale, so they are skipped here.
				if (nodeName.endsWith("_loc"))
				{
					continue;
				}

				// Skip text, comment and other '#' nodes
				if (nodeName.charAt(0) == '#')
				{
					continue;
				}

				// reuse an already converted object to avoid duplicates
				Object obj = DialogueExtension.this.getConverted(subNode);
				if (obj == null)
				{
					obj = converter.elementToObject(nodeName, subNode);
					DialogueExtension.this.putConverted(subNode, obj);
				}

				// anything that is not a definition is looked up as a nested class
				if ((obj == null) || !(obj instanceof Definition))
				{
					// The nested-class fallback is looked up on Locale rather than on the outer
					// class.
					nodeName = "Locale$" + nodeName;
					if (obj == null)
					{
						obj = converter.elementToNestedObject(this, Locale.class, nodeName, subNode);
						DialogueExtension.this.putConverted(subNode, obj);
					}
				}
				if (obj instanceof AllPrompts)
				{
					// Only an AllPrompts child is kept; any other converted child is dropped.
					allPrompts = (AllPrompts) obj;
					memberSet("allPrompts", true);
				}
			}
		}
		
		@Override
		public void populateLocale(LocalisedData topLocale)
		{
            // Runs the base class's inheritance first and returns early for a leaf.
            super.populateLocale(topLocale);
            
			int len = topLocale.getVariantsSize();
			if (len == 0) return;

			//Copy unset values from the parent into each variant locale
			for (int i = 0; i < len; i++)
			{
              	// For each variant, every unflagged member takes the parent's getter result, which
              	// may itself come from higher up. For example, a root with statusMessage "A" gives
              	// a silent variant "A". The recursive call then runs after that variant is filled,
              	// so its own silent variants also get "A". Values copied this way stay unflagged
              	// because the setters do not call memberSet.
              	Locale tLocale = (Locale) topLocale;
				Locale vLocale = (Locale) tLocale.getVariant(i);
                if(!vLocale.isSet("statusMessage")) vLocale.setStatusMessage(tLocale.getStatusMessage());
		        if(!vLocale.isSet("semanticName")) vLocale.setSemanticName(tLocale.getSemanticName());
		        if(!vLocale.isSet("audioSource")) vLocale.setAudioSource(tLocale.getAudioSource());
		        if(!vLocale.isSet("grammarSource")) vLocale.setGrammarSource(tLocale.getGrammarSource());
		        if(!vLocale.isSet("allPrompts")) vLocale.setAllPrompts(tLocale.getAllPrompts());
		        
              	//Recursively follow all nested variant locales
              	populateLocale(vLocale);
			}
		}
							
		/**
		 * Gives this blank locale a variant tree of blank Locales with the same shape as
		 * fromLocale, depth first. copyLocaleData relies on this shape, so this must run first.
		 */
		public void createVariants(Locale fromLocale)
        {
            int len = fromLocale.getVariantsSize();
            if (len == 0) return;

            newVariants(len);

			for (int i = 0; i < len; i++)
            {
				Locale newLocale = new Locale();
            	this.addVariant(newLocale);
                newLocale.createVariants((Locale)fromLocale.getVariant(i));
            }
        }
        
        /**
         * Reads through the getters, so values a source variant inherits from its parent are
         * stored explicitly in the copy. Variants are matched by index, so this locale must
         * already have at least as many variants as fromLocale at every level.
         */
        protected void copyLocaleData(Locale fromLocale)
        {
        	//copy across the LocaleData record first, if it is specified.
        	super.copyLocaleData(fromLocale);
        	setStatusMessage(fromLocale.getStatusMessage());
			setSemanticName(fromLocale.getSemanticName());
			setAudioSource(fromLocale.getAudioSource());
			setGrammarSource(fromLocale.getGrammarSource());
			setAllPrompts(fromLocale.getAllPrompts());
            
			int len = fromLocale.getVariantsSize();

			for (int i = 0; i < len; i++)
			{
				Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
                Locale toVariantLocale = (Locale) this.getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
			}
        }
		//--------------------------------------------------------------------------
		// End of Locale Methods
		//--------------------------------------------------------------------------

		public Node getElementNode(Document doc)
		{
			Element e = doc.createElement("DialogueExtension_loc");

			// Only this locale's own non-null fields are written, never inherited values; variants
			// and the locale string are not added here.
			getElementContents(doc, e);

			return e;
		}

		protected void getElementContents(Document doc, Element e)
		{
			if (statusMessage != null)
			{
				e.setAttribute("statusMessage", "" + statusMessage);
			}
			if (semanticName != null)
			{
				e.setAttribute("semanticName", "" + semanticName);
			}
			if (audioSource != null)
			{
				e.setAttribute("audioSource", "" + audioSource);
			}
			if (grammarSource != null)
			{
				e.setAttribute("grammarSource", "" + grammarSource);
			}

			if (allPrompts != null)
			{
				e.appendChild(allPrompts.getElementNode(doc));
			}
		}
        
        /**
         * Returns the variant at the index, cast to this Locale type.
         */
        public final Locale getDialogueExtensionVariant(int idx)
        {
            return (Locale) getVariant(idx);
        }
        
        public final Locale matchDialogueExtensionVariant(String localeString)
        {
            return (Locale) matchVariant(localeString);
        }

        @Override
        final public ILocale matchIDialogueExtensionVariant(String localeString)
        {
            return matchDialogueExtensionVariant(localeString);
        }
        
        
		//Instance Methods
		@Override
		public String getTypeName()
		{
			return "DialogueExtension_loc";
		}

		/**
		 * Creates the variant array at the given size and fills each slot with a blank Locale, so
		 * no slot is left null.
		 */
		public void allocateVariants(int numVariants)
		{
			allocateVariantArray(numVariants);
			for (int i = 0; i < numVariants; i++)
			{
				setVariant(i, new Locale()) ;
			
			}
		}

		@Override
		protected void addAttributes(StringBuffer sb)
		{
			super.addAttributes(sb);

			// Writes the fields directly, so inherited values are not repeated in the output.
			addAttribute(sb, "statusMessage", statusMessage);
			addAttribute(sb, "semanticName", semanticName);
			addAttribute(sb, "audioSource", audioSource);
			addAttribute(sb, "grammarSource", grammarSource);
		}

		@Override
		protected void addElements(StringBuffer sb, boolean bLoc)
		{
			super.addElements(sb,true);

			addElement(sb,allPrompts);
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
		{
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
			// The audio source is checked with the "TypeString" analyser. Because the getter falls
			// back to the parent, a match may report the parent's value, and its setter then
			// stores the new value on this locale, not on the parent.
			_results.addAll(searchCriterion.findReferences(analyserFactory.getAnalyser("TypeString"), getAudioSource(), new ISetter()
			{
				@Override
				public void set(String newValue)
				{
					Locale.this.setAudioSource(newValue);
				}
			}, location, objectType, ""));              
			addToResults(searchCriterion, analyserFactory, _results, allPrompts, location + ".allPrompts", objectType);
			return _results;
		}



		///////////////
		// Members   //
		///////////////

		@Override
		public String getStatusMessage()
		{
			// A null member falls back to the parent's getter, which repeats the check up the
			// chain. The result is null only when no locale up to the root has the value. The same
			// rule holds for the getters below.
			if (parentLocalisedData != null && statusMessage == null)
				return ((Locale) parentLocalisedData).getStatusMessage();

			return statusMessage;
		}

		public void setStatusMessage(String _statusMessage)
		{
			this.statusMessage = _statusMessage;
		}

		@Override
		public String getSemanticName()
		{
			if (parentLocalisedData != null && semanticName == null)
				return ((Locale) parentLocalisedData).getSemanticName();

			return semanticName;
		}

		public void setSemanticName(String _semanticName)
		{
			this.semanticName = _semanticName;
		}

		@Override
		public String getAudioSource()
		{
			if (parentLocalisedData != null && audioSource == null)
				return ((Locale) parentLocalisedData).getAudioSource();

			return audioSource;
		}

		public void setAudioSource(String _audioSource)
		{
			this.audioSource = _audioSource;
		}

		@Override
		public String getGrammarSource()
		{
			if (parentLocalisedData != null && grammarSource == null)
				return ((Locale) parentLocalisedData).getGrammarSource();

			return grammarSource;
		}

		public void setGrammarSource(String _grammarSource)
		{
			this.grammarSource = _grammarSource;
		}

		public AllPrompts getAllPrompts()
		{
			if (parentLocalisedData != null && allPrompts == null)
				return ((Locale) parentLocalisedData).getAllPrompts();

			return allPrompts;
		}

		public void setAllPrompts(AllPrompts _allPrompts)
		{
			this.allPrompts = _allPrompts;
		}
		@Override
		public IAllPrompts getIAllPrompts()
		{
			return getAllPrompts();
		}
	}

	public Locale getLocale()
	{
		// Returns null when the element had no "_loc" child, or when it was parsed by a subclass.
		return locale;
	}
	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}
    @Override
    public final ILocale getILocale()
    {
        return getLocale();
    }	                 
	// This follows the standard way to clone a localisedArray defn by recursively copying the values
	//  from container to contained so we get inheritance of values of non-overriding inner locales
	// This is only used for top level _loc.
	public Locale cloneLocale(LocalisedData fromLocale)
	{
		// Builds the variant skeleton before copying, because copyLocaleData reads
		// this.getVariant(i). The argument must be a Locale or a ClassCastException follows, and
		// the copy is returned without being attached to this object.
		Locale toLocale = new Locale();
		toLocale.createVariants((Locale) fromLocale);
		toLocale.copyLocaleData((Locale) fromLocale);
		return (toLocale);
	}

    /**
     * Array order defines the numeric INPUTTYPE_ codes, so the entries must not be reordered.
     */
    private static final String[]  INPUTTYPE_ENUMS = new String[]
      { "Boolean", "Currency", "Date", "Digits", "Number", "Phone", "Time", "Recording" };

    public static int convertEnumForInputType(String _string)
    {
      // The match is exact and case-sensitive: "Date" gives 2, while "date" falls through to -1. A
      // null argument throws NullPointerException.
      for (int i=0; i < INPUTTYPE_ENUMS.length; i++)
      {
        if (_string.equals(INPUTTYPE_ENUMS[i]))
        {
          return i;
        }
      }
      return -1;
    }
    public static String getStringEnumForInputType(int index)
    {
      // Any code outside 0..7, such as the -1 from an unknown name, is written as "Boolean".
      if (index < 0 || index >= INPUTTYPE_ENUMS.length )
      {
        index = INPUTTYPE_Boolean;
      }
      return INPUTTYPE_ENUMS[index];
    }
}
