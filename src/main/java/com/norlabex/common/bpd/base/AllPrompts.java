package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAllPrompts;
import com.norlabex.common.bpd.interfaces.IAmbiguousSelectionPrompt;
import com.norlabex.common.bpd.interfaces.INoInput;
import com.norlabex.common.bpd.interfaces.INoMatch;
import com.norlabex.common.bpd.interfaces.IPrompt;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *
 * <p>Klasse, die Instanzen enth√§lt von <code><b>Prompt</b></code>, <code><b>NoInput</b></code>, <code><b>NoMatch</b></code> und <code><b>AmbiguousSelectionPrompt</b></code>.</p>
 * <p>Instance of <b>com.norlabex.common.bpd.interfaces.IAllPrompts</b>.</p> 
 *
 */

public class AllPrompts extends Definition implements IAllPrompts
{ 

    /**
    * <p>Liste von <b>com.norlabex.common.bpd.base.Prompt</b> Objekten.</p> 
    */
    private Prompt[] prompts;

    /**
    * <p>Liste von <b>com.norlabex.common.bpd.base.NoInput</b> Objekten.</p> 
    */
    private NoInput[] noInputs;

    /**
    * <p>Liste von <b>com.norlabex.common.bpd.base.NoMatch</b> Objekten.</p> 
    */
    private NoMatch[] noMatches;

    /**
    * <p>Liste von <b>com.norlabex.common.bpd.base.AmbiguousSelectionPrompt</b> Objekten.</p> 
    */
    private AmbiguousSelectionPrompt[] ambiguousSelectionPrompts;

    /**
    * <p>Default Constructor.</p> 
    */
    public AllPrompts()
    {
        super();
    }

    /**
     * <p>Konstruktor f√ºr das Erzeugen einer Instanz aus einem DOM Node Objekt.</p>
     * 
     * @param node DOM Objekt mit Daten f√ºr diese Instanz.
     * @param converter <b>com.norlabex.common.bpd.base.Converter</b> Instanz, die f√ºr das Konvertieren des DOM Knoten verwendet wird.
     */
    public AllPrompts(Node node, Converter converter)
    {
        // Each list collects one kind of child in document order. The zero-length array set beside
        // it gives toArray its runtime element type, so the casts below succeed. It also means the
        // field is never null after construction, even when the node has no children.
        List promptsList = new ArrayList(); 
        prompts = new Prompt[0];

        List noInputsList = new ArrayList();
        noInputs = new NoInput[0];

        List noMatchesList = new ArrayList();
        noMatches = new NoMatch[0];

        List ambiguousSelectionPromptsList = new ArrayList();
        ambiguousSelectionPrompts = new AmbiguousSelectionPrompt[0];

        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();
            // skip locale nodes ending with _loc and text/comment nodes
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') continue;
            // Conversions are cached per DOM node, so a node seen before yields the same object
            // rather than a second one.
            Object nodeObject = getConverted(childNode);
            if (nodeObject == null)
            {
                nodeObject = converter.elementToObject(nodeName, childNode); 
                putConverted(childNode, nodeObject);
            }
            // Only a null result triggers the nested lookup, under the prefixed name, e.g. "Foo"
            // becomes "AllPrompts$Foo". That result is cached as well.
            if (nodeObject == null || !(nodeObject instanceof Definition)) {
                nodeName = "AllPrompts$"+nodeName;
                if (nodeObject == null)
                {
                    nodeObject = converter.elementToNestedObject(this, AllPrompts.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }

            // The first matching type wins, so an object that is an instance of several of these
            // types lands only in the earliest list. Children of any other type, or still null,
            // are dropped.
            if (nodeObject instanceof Prompt)
                promptsList.add(nodeObject);
            else if (nodeObject instanceof NoInput)
                noInputsList.add(nodeObject);
            else if (nodeObject instanceof NoMatch)
                noMatchesList.add(nodeObject);
            else if (nodeObject instanceof AmbiguousSelectionPrompt)
                ambiguousSelectionPromptsList.add(nodeObject);
        }

        // With a zero-length argument, toArray allocates a new array of exactly the list's size
        // with the argument's runtime type.
        prompts = (Prompt[])promptsList.toArray(prompts);

        noInputs = (NoInput[])noInputsList.toArray(noInputs);

        noMatches = (NoMatch[])noMatchesList.toArray(noMatches);

        ambiguousSelectionPrompts = (AmbiguousSelectionPrompt[])ambiguousSelectionPromptsList.toArray(ambiguousSelectionPrompts);
    }

    public String getTypeName()
    {
        return "AllPrompts"; 
    }

    /**
      * copyFrom Funktion fuer "shallow copy"  
    */
    public void copyFrom(Object object)
    {
        // Throws ClassCastException unless object is an AllPrompts. The arrays are shared, not
        // copied, so setPrompt on either instance is seen by both. addPrompt or removePrompt swaps
        // in a new array only for the instance it is called on.
        AllPrompts sourceObject = (AllPrompts) object;

        // copy all existing properties
        this.prompts = sourceObject.prompts;
        this.noInputs = sourceObject.noInputs;
        this.noMatches = sourceObject.noMatches;
        this.ambiguousSelectionPrompts = sourceObject.ambiguousSelectionPrompts;

    }

    /**
      * "shallow copy" Funktion 
    */
    public AllPrompts cloneShallow()
    {
        AllPrompts copiedObject = new AllPrompts();
        copiedObject.copyFrom(this);
        return copiedObject;
    }


    /**
     * <p>Funktion, die die XML Attribute dieses Elementes hinzuf√ºgt.</p> 
     * 
     * @param buffer StringBuffer das auszugeben ist.
     */
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    /**
     * The four kinds are written grouped in this fixed order. A source that had a NoMatch before a
     * Prompt is written back with the Prompt first.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, false);
        addArrayOfElements(buffer, prompts);
        addArrayOfElements(buffer, noInputs);
        addArrayOfElements(buffer, noMatches);
        addArrayOfElements(buffer, ambiguousSelectionPrompts);
    }



    /**
    * <p>Funktion, das einen DOM Knoten f√ºr diese Instanz und alle ihre Unterelemente erzeugt.</p>
    * 
    * @return DOM Knoten f√ºr diese Instanz.
    * 
    */
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("AllPrompts");
        getElementContents(document, element);
        return element;
    }




    /**
     * Null arrays are skipped, but every entry of a non-null array must be non-null, since each
     * entry is asked for its node.
     */
    protected void getElementContents(Document document, Element element)
    {
        if (prompts != null)
        {
            for (int i=0; i<prompts.length; i++)
            {
                element.appendChild(prompts[i].getElementNode(document));
            }
        }
        if (noInputs != null)
        {
            for (int i=0; i<noInputs.length; i++)
            {
                element.appendChild(noInputs[i].getElementNode(document));
            }
        }
        if (noMatches != null)
        {
            for (int i=0; i<noMatches.length; i++)
            {
                element.appendChild(noMatches[i].getElementNode(document));
            }
        }
        if (ambiguousSelectionPrompts != null)
        {
            for (int i=0; i<ambiguousSelectionPrompts.length; i++)
            {
                element.appendChild(ambiguousSelectionPrompts[i].getElementNode(document));
            }
        }
    }

    /**
     * <p>Returns list of references which match the given search criterion.</p>
     * @param criterion the search criterion
     * @param location the location in the overall tree of generated list
     * @param analyserFactory the factory which is used for analyzing search criterion match 
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        // All four arrays must be non-null here. Paths extend the caller's location, e.g. "root"
        // gives "root.prompts" for every Prompt entry.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        int len;
        len = prompts.length;
        for (int i=0; i<len; i++) {
            addToResults(criterion, analyserFactory, _results, prompts[i], location+".prompts", objectType);
        }
        len = noInputs.length;
        for (int i=0; i<len; i++) {
            addToResults(criterion, analyserFactory, _results, noInputs[i], location+".noInputs", objectType);
        }
        len = noMatches.length;
        for (int i=0; i<len; i++) {
            addToResults(criterion, analyserFactory, _results, noMatches[i], location+".noMatches", objectType);
        }
        len = ambiguousSelectionPrompts.length;
        for (int i=0; i<len; i++) {
            addToResults(criterion, analyserFactory, _results, ambiguousSelectionPrompts[i], location+".ambiguousSelectionPrompts", objectType);
        }
        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**  Array of com.norlabex.common.bpd.base.Prompt Objekten */
    public Prompt[] getPrompts() {
        // Returns the internal array itself, so writes into it change this instance.
        return this.prompts;  
    }	

    public void setPrompts(Prompt[] prompts) {
        this.prompts = prompts;
    }	
    
    /**  Array of com.norlabex.common.bpd.interfaces.IPrompt Objekten */
    public IPrompt[] getIPrompts() {
    	// The returned array is still a Prompt[] at runtime, so storing an IPrompt that is not a
    	// Prompt into it throws ArrayStoreException.
    	return getPrompts();
    }

    /**  Array of n Prompt Objekte initialisieren */
    public Prompt[] newPrompts(int n) {
        // Replaces all current entries with n null slots; a negative n throws
        // NegativeArraySizeException. Fill every slot before serializing.
        this.prompts = new Prompt[n];
        return prompts;
    }

    /**  Fuege Prompt Objekt hinzu */
    public void addPrompt(Prompt entry) {
        // Each call copies into a new array one slot longer and puts entry last, e.g. length 2
        // becomes 3 with entry at index 2. A null array counts as empty.
        Prompt[] newArray = null;
        if (prompts == null) {
            newArray = new Prompt[1];
        } else {
            newArray = new Prompt[prompts.length+1];
            System.arraycopy(prompts, 0, newArray, 0, prompts.length);
        }
        prompts = newArray;
        prompts[prompts.length-1] = entry;
    }

    /**  get Prompt Objekt an Stelle n */
    public Prompt getPrompt(int n) {
        // Throws ArrayIndexOutOfBoundsException outside 0..length-1, and NullPointerException when
        // the array is null.
        return prompts[n];
    }

    /**  get IPrompt Objekt an Stelle n */
    public IPrompt getIPrompt(int n) {
    	return getPrompt(n);
    }

    /**  loesche Prompt Objekt */
    public void removePrompt(Prompt entry) {
    	// List.remove drops only the first entry equal to entry, so of two equal entries one
    	// stays. An absent entry still yields a fresh array with the same contents. Removing the
    	// last entry leaves a zero-length array, not null.
    	List list = new ArrayList();	
        if (prompts != null) {
            for (int i=0; i<prompts.length; i++) {
                list.add(prompts[i]);
            }
        }
        list.remove(entry);
        prompts = new Prompt[0];
        prompts = (Prompt[])list.toArray(prompts);
    }

    /**  setze Prompt Objekt an Stelle n */
    public void setPrompt(int n, Prompt entry) {
        // Same bounds as getPrompt. The write also shows in any shallow copy sharing this array.
        prompts[n] = entry;
    }
        
    public int getNumberPrompts() {
        // A null array counts as zero entries.
        return (prompts != null ? prompts.length : 0);
    }	

    /**  Array of com.norlabex.common.bpd.base.NoInput Objekten */
    public NoInput[] getNoInputs() {
        return this.noInputs;  
    }	

    public void setNoInputs(NoInput[] noInputs) {
        this.noInputs = noInputs;
    }	
    
    /**  Array of com.norlabex.common.bpd.interfaces.INoInput Objekten */
    public INoInput[] getINoInputs() {
    	return getNoInputs();
    }

    /**  Array of n NoInput Objekte initialisieren */
    public NoInput[] newNoInputs(int n) {
        this.noInputs = new NoInput[n];
        return noInputs;
    }

    /**  Fuege NoInput Objekt hinzu */
    public void addNoInput(NoInput entry) {
        // Grows the array the same way as addPrompt.
        NoInput[] newArray = null;
        if (noInputs == null) {
            newArray = new NoInput[1];
        } else {
            newArray = new NoInput[noInputs.length+1];
            System.arraycopy(noInputs, 0, newArray, 0, noInputs.length);
        }
        noInputs = newArray;
        noInputs[noInputs.length-1] = entry;
    }

    /**  get NoInput Objekt an Stelle n */
    public NoInput getNoInput(int n) {
        return noInputs[n];
    }

    /**  get INoInput Objekt an Stelle n */
    public INoInput getINoInput(int n) {
    	return getNoInput(n);
    }

    /**  loesche NoInput Objekt */
    public void removeNoInput(NoInput entry) {
    	// Same rules as removePrompt: only the first equal entry goes, and the result is never
    	// null.
    	List list = new ArrayList();        
        
        if (noInputs != null) {
            for (int i=0; i<noInputs.length; i++) {
                list.add(noInputs[i]);
            }
        }
        list.remove(entry);
        noInputs = new NoInput[0];
        noInputs = (NoInput[])list.toArray(noInputs);
    }

    /**  setze NoInput Objekt an Stelle n */
    public void setNoInput(int n, NoInput entry) {
        noInputs[n] = entry;
    }
        
    public int getNumberNoInputs() {
        return (noInputs != null ? noInputs.length : 0);
    }	

    /**  Array of com.norlabex.common.bpd.base.NoMatch Objekten */
    public NoMatch[] getNoMatches() {
        return this.noMatches;  
    }	

    public void setNoMatches(NoMatch[] noMatches) {
        this.noMatches = noMatches;
    }	
    
    /**  Array of com.norlabex.common.bpd.interfaces.INoMatch Objekten */
    public INoMatch[] getINoMatches() {
    	return getNoMatches();
    }

    /**  Array of n NoMatch Objekte initialisieren */
    public NoMatch[] newNoMatches(int n) {
        this.noMatches = new NoMatch[n];
        return noMatches;
    }

    /**  Fuege NoMatch Objekt hinzu */
    public void addNoMatche(NoMatch entry) {
        // Grows the array the same way as addPrompt.
        NoMatch[] newArray = null;
        if (noMatches == null) {
            newArray = new NoMatch[1];
        } else {
            newArray = new NoMatch[noMatches.length+1];
            System.arraycopy(noMatches, 0, newArray, 0, noMatches.length);
        }
        noMatches = newArray;
        noMatches[noMatches.length-1] = entry;
    }

    /**  get NoMatch Objekt an Stelle n */
    public NoMatch getNoMatche(int n) {
        return noMatches[n];
    }

    /**  get INoMatch Objekt an Stelle n */
    public INoMatch getINoMatche(int n) {
    	return getNoMatche(n);
    }

    /**  loesche NoMatch Objekt */
    public void removeNoMatche(NoMatch entry) {
    	// Same rules as removePrompt: only the first equal entry goes, and the result is never
    	// null.
    	List list = new ArrayList();        
        if (noMatches != null) {
            for (int i=0; i<noMatches.length; i++) {
                list.add(noMatches[i]);
            }
        }
        list.remove(entry);
        noMatches = new NoMatch[0];
        noMatches = (NoMatch[])list.toArray(noMatches);
    }

    /**  setze NoMatch Objekt an Stelle n */
    public void setNoMatche(int n, NoMatch entry) {
        noMatches[n] = entry;
    }
        
    public int getNumberNoMatches() {
        return (noMatches != null ? noMatches.length : 0);
    }	

    /**  Array of com.norlabex.common.bpd.base.AmbiguousSelectionPrompt Objekten */
    public AmbiguousSelectionPrompt[] getAmbiguousSelectionPrompts() {
        return this.ambiguousSelectionPrompts;  
    }	

    public void setAmbiguousSelectionPrompts(AmbiguousSelectionPrompt[] ambiguousSelectionPrompts) {
        this.ambiguousSelectionPrompts = ambiguousSelectionPrompts;
    }	
    
    /**  Array of com.norlabex.common.bpd.interfaces.IAmbiguousSelectionPrompt Objekten */
    public IAmbiguousSelectionPrompt[] getIAmbiguousSelectionPrompts() {
    	return getAmbiguousSelectionPrompts();
    }

    /**  Array of n AmbiguousSelectionPrompt Objekte initialisieren */
    public AmbiguousSelectionPrompt[] newAmbiguousSelectionPrompts(int n) {
        this.ambiguousSelectionPrompts = new AmbiguousSelectionPrompt[n];
        return ambiguousSelectionPrompts;
    }

    /**  Fuege AmbiguousSelectionPrompt Objekt hinzu */
    public void addAmbiguousSelectionPrompt(AmbiguousSelectionPrompt entry) {
        // Grows the array the same way as addPrompt.
        AmbiguousSelectionPrompt[] newArray = null;
        if (ambiguousSelectionPrompts == null) {
            newArray = new AmbiguousSelectionPrompt[1];
        } else {
            newArray = new AmbiguousSelectionPrompt[ambiguousSelectionPrompts.length+1];
            System.arraycopy(ambiguousSelectionPrompts, 0, newArray, 0, ambiguousSelectionPrompts.length);
        }
        ambiguousSelectionPrompts = newArray;
        ambiguousSelectionPrompts[ambiguousSelectionPrompts.length-1] = entry;
    }

    /**  get AmbiguousSelectionPrompt Objekt an Stelle n */
    public AmbiguousSelectionPrompt getAmbiguousSelectionPrompt(int n) {
        return ambiguousSelectionPrompts[n];
    }

    /**  get IAmbiguousSelectionPrompt Objekt an Stelle n */
    public IAmbiguousSelectionPrompt getIAmbiguousSelectionPrompt(int n) {
    	return getAmbiguousSelectionPrompt(n);
    }

    /**  loesche AmbiguousSelectionPrompt Objekt */
    public void removeAmbiguousSelectionPrompt(AmbiguousSelectionPrompt entry) {
    	// Same rules as removePrompt: only the first equal entry goes, and the result is never
    	// null.
    	List list = new ArrayList();        
        if (ambiguousSelectionPrompts != null) {
            for (int i=0; i<ambiguousSelectionPrompts.length; i++) {
                list.add(ambiguousSelectionPrompts[i]);
            }
        }
        list.remove(entry);
        ambiguousSelectionPrompts = new AmbiguousSelectionPrompt[0];
        ambiguousSelectionPrompts = (AmbiguousSelectionPrompt[])list.toArray(ambiguousSelectionPrompts);
    }

    /**  setze AmbiguousSelectionPrompt Objekt an Stelle n */
    public void setAmbiguousSelectionPrompt(int n, AmbiguousSelectionPrompt entry) {
        ambiguousSelectionPrompts[n] = entry;
    }
        
    public int getNumberAmbiguousSelectionPrompts() {
        return (ambiguousSelectionPrompts != null ? ambiguousSelectionPrompts.length : 0);
    }	


}
