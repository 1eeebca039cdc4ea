/*
 * Models a callable Javascript procedure within a process definition and converts it between DOM,
 * XML text and objects. The DOM constructor reads three boolean attributes. It then converts each
 * child element, reusing any object already cached for that node, and sorts the results into
 * parameters, an optional ReferenceParameters block, optional ProcedureLocals and an optional
 * result type. The inner classes ReferenceParameters and ProcedureLocals repeat the same child
 * walk for their own field lists and record conversions through the enclosing procedure's
 * getConverted and putConverted, so one cache serves the whole subtree. addAttributes/addElements
 * build XML text, getElementNode builds a DOM element, and findReferences walks the same parts to
 * gather search hits.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IObjectDefinition;
import com.norlabex.common.bpd.interfaces.IProcedure;
import com.norlabex.common.bpd.interfaces.IResultType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A Procedure is a piece of Javascript code which can be called from any other
 * Javascript fragment. A procedure has parameters, optional reference
 * parameters, optional local variables and a result type, and may be nested
 * within another procedure.
 */
public class Procedure extends JavascriptFunction implements IProcedure
{
    /**
     * Leaves parameters, reference parameters, locals and result type null; cloneShallow relies on
     * this and then fills the fields through copyFrom, and the count and DOM-writing methods
     * accept a null parameter array.
     */
    public Procedure() {
    }

    public Procedure(Node inode, Converter inconverter)
    {
        super(inode, inconverter);
        // Each flag is parsed with Boolean.valueOf, so only the text "true" in any letter case
        // gives true; any other value, such as "yes" or "1", gives false, and a missing attribute
        // keeps the field's default of false.
        NamedNodeMap attrs = inode.getAttributes();
        Node tmpnode = null;
        tmpnode = attrs.getNamedItem("isPending");
        if (tmpnode != null)
        {
            this.isPending = Boolean.valueOf(tmpnode.getNodeValue())
                    .booleanValue();
        }
        tmpnode = attrs.getNamedItem("isPrivate");
        if (tmpnode != null)
        {
            this.isPrivate = Boolean.valueOf(tmpnode.getNodeValue())
                    .booleanValue();
        }
        tmpnode = attrs.getNamedItem("nested");
        if (tmpnode != null)
        {
            this.nested = Boolean.valueOf(tmpnode.getNodeValue()).booleanValue();
        }
        // initialise both parameters enumerator and field defs to empty lists
        // to avoid null pointer exceptions
        Vector parametersvect = new Vector();
        // Starting from a zero-length array means a procedure with no parameter children ends up
        // with an empty array rather than null, and it also gives toArray at the end the runtime
        // element type needed for the cast.
        this.parameters = new FieldDefinition[0];
        // Children are visited in document order, so parameters keep the order in which their
        // elements appear.
        for (Node tmpchild = inode.getFirstChild(); tmpchild != null; tmpchild = tmpchild
                .getNextSibling()) 
        {
            String tmpchildname = tmpchild.getNodeName();
            // Skips elements whose names end in "_loc" and DOM nodes whose names begin with '#',
            // such as "#text" whitespace and "#comment", so only real child elements are
            // converted.
            if (!(tmpchildname.endsWith("_loc")) && tmpchildname.charAt(0) != '#') 
            {
                Object childobject = null;
                // A node converted earlier is taken from the cache instead of being converted
                // again; a fresh conversion result is recorded straight away so later lookups for
                // the same node find it.
                childobject = getConverted(tmpchild);
                if (childobject == null) 
                {
                    childobject = inconverter.elementToObject(
                            tmpchildname, tmpchild);
                    putConverted(tmpchild, childobject);
                }
                // When generic conversion yields nothing or a non-Definition, the name gets the
                // prefix "Procedure$", so an element named ReferenceParameters becomes
                // "Procedure$ReferenceParameters", the binary-name form of the member class. Only
                // a still-null result is retried through elementToNestedObject with this procedure
                // as enclosing instance; a non-null non-Definition result is kept unchanged.
                if (childobject == null || !(childobject instanceof Definition)) 
                {
                    tmpchildname = "Procedure" + "$" + tmpchildname;
                    if (childobject == null)
                    {
                        childobject = inconverter
                                .elementToNestedObject(this,
                                        com.norlabex.common.bpd.base.Procedure.class,
                                        tmpchildname, tmpchild);
                        putConverted(tmpchild, childobject);
                    }
                }
                // FieldDefinition results accumulate as parameters; for the three single-valued
                // parts a later element of the same kind replaces an earlier one, and objects of
                // any other type are dropped.
                if (childobject instanceof com.norlabex.common.bpd.base.FieldDefinition) 
                {
                    parametersvect.addElement(childobject);
                }
                else if (childobject instanceof ReferenceParameters) 
                {
                    this.m_referenceParameters = (ReferenceParameters) childobject;
                }
                else if (childobject instanceof ProcedureLocals) 
                {
                    this.m_procedureLocals = (ProcedureLocals) childobject;
                } 
                else if (childobject instanceof ResultType) 
                {
                    this.resultType = (ResultType) childobject;
                }
            }
        }
        // Because the template array is empty, toArray allocates a new FieldDefinition array of
        // the collected size, which makes the cast valid; with no parameter children the empty
        // array is kept.
        parameters = (FieldDefinition[]) parametersvect.toArray(parameters);
    }

    public String getTypeName() {
        return "Procedure";
    }

    /**Copies the content of the object. Arrays and nested objects are shared, not copied.
     * @param inobj The object to copy
     */
    public void copyFrom(Object inobj)
    {
        // The argument must be a Procedure or the cast throws ClassCastException. The parameter
        // array and nested parts are shared, so setParameter on the copy also changes the source,
        // while addParameter or removeParameter on the copy installs a new array and leaves the
        // source untouched.
        super.copyFrom(inobj);
        Procedure obj = (Procedure) inobj;
        this.isPending = obj.isPending;
        this.isPrivate = obj.isPrivate;
        this.parameters = obj.parameters;
        this.m_referenceParameters = obj.m_referenceParameters;
        this.nested = obj.nested;
        this.m_procedureLocals = obj.m_procedureLocals;
        this.resultType = obj.resultType;
        this.scopingObject = obj.scopingObject;
    }

    /**Returns a clone of the object, with only simple objects cloned*/
    public Procedure cloneShallow() {
        Procedure copiedobj = new Procedure();
        copiedobj.copyFrom(this);
        return copiedobj;
    }

    /**Overrides method from superclass*/
    protected void addAttributes(StringBuffer tostring) {
        super.addAttributes(tostring);
        // Only the three flags become attributes; scopingObject is written neither here nor in
        // getElementContents and is not read by the constructor, so it does not survive a round
        // trip through XML.
        addAttribute(tostring, "isPending", this.isPending);
        addAttribute(tostring, "isPrivate", this.isPrivate);
        addAttribute(tostring, "nested", this.nested);
    }

    /**Overrides method from superclass*/
    protected void addElements(StringBuffer xmlstring, boolean localeWritten) {
        // The superclass always receives false, whatever localeWritten says. Elements are
        // written as parameters, reference parameters, locals and then result type. The
        // constructor accepts them in any order.
        super.addElements(xmlstring, false);
        addArrayOfElements(xmlstring, this.parameters);
        addElement(xmlstring, this.m_referenceParameters);
        addElement(xmlstring, this.m_procedureLocals);
        addElement(xmlstring, this.resultType);
    }
    
    /**
     * One ProcedureInitialiser is held statically and used for every Procedure instance, so any
     * state it keeps is shared across all procedures.
     */
    private static com.norlabex.common.bpd.base.initialise.Initialiser initialiser = new com.norlabex.common.bpd.base.initialise.ProcedureInitialiser();

    protected void initialiseDefinition()
        throws com.norlabex.common.bpd.base.initialise.InitialisationException {
      // The inherited initialised flag guards both steps: the superclass part runs before the
      // ProcedureInitialiser, and once the flag is set later calls do nothing.
      if (!initialised) {
        super.initialiseDefinition();
        initialiser.initialise(this);
      }
    }

    public Node getElementNode(Document doc) {
        Element e = doc.createElement("Procedure");
        getElementContents(doc, e);
        return e;
    }

    protected void getElementContents(Document doc, Element e) {
        super.getElementContents(doc, e);
        // Flags are written as "true" or "false" on every element, which the DOM constructor
        // parses back to the same values; attributes have no order relative to children, so
        // setting nested after appending children does not change the output.
        e.setAttribute("isPending", this.isPending + "");
        e.setAttribute("isPrivate", this.isPrivate + "");
        // The null check lets a procedure made by the no-arg constructor be written, but every
        // entry of a non-null array must be non-null, since each one is dereferenced.
        if (this.parameters != null) {
            for (int i = 0;
                 i < this.parameters.length;
                 i++) {
                e.appendChild(this.parameters[i].getElementNode(doc));
            }
        }
        // Optional parts are written only when present, so a procedure without reference
        // parameters, locals or result type gets no empty child elements for them.
        if (this.m_referenceParameters != null) {
            e.appendChild(this.m_referenceParameters.getElementNode(doc));
        }
        e.setAttribute("nested", this.nested + "");
        if (this.m_procedureLocals != null) {
            e.appendChild(this.m_procedureLocals.getElementNode(doc));
        }
        if (this.resultType != null) {
            e.appendChild(this.resultType.getElementNode(doc));
        }
    }
    /**Overrides method from superclass*/
    public List<IReference> findReferences(ISearchCriterion in_searchCriterion,
                                           IAnalyserFactory in_analyserFactory,
                                           String in_location,
                                           String objectType) {
      // Results are gathered in a fixed order: superclass hits, each parameter under the location
      // suffix ".parameters", reference parameters and locals when the condition below allows, the
      // result type, and last the procedure's own name.
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(in_searchCriterion, in_analyserFactory, in_location, objectType));
      // getNumberParameters returns zero for a null array, so a procedure without parameters skips
      // this loop.
      for (int i = 0; i < getNumberParameters(); i++) {
        this.addToResults(in_searchCriterion, in_analyserFactory,
                          _results, this.parameters[i],
                          in_location + ".parameters", objectType);
      }
      // Reference parameters and locals are searched for every field search, and for any other
      // search except when objectType is "Procedure". Parameters and the result type are always
      // searched.
      if (in_searchCriterion.getTypeOfSeach().equals("FieldSearch") ||
          !objectType.equals("Procedure")) {
        // Example: a "FieldSearch" with objectType "Procedure" still visits reference parameters,
        // while a search of any other type with objectType "Procedure" skips them.
        this.addToResults(in_searchCriterion,
                          in_analyserFactory, _results,
                          this.m_referenceParameters,
                          in_location + ".m_referenceParameters",
                          objectType);
      }
      if (in_searchCriterion.getTypeOfSeach().equals("FieldSearch") ||
          !objectType.equals("Procedure")) {
        this.addToResults(in_searchCriterion,
                          in_analyserFactory, _results,
                          this.m_procedureLocals,
                          in_location + ".m_procedureLocals",
                          objectType);
      }
      this.addToResults(in_searchCriterion,
                        in_analyserFactory, _results, this.resultType,
                        in_location + ".resultType", objectType);
     // The name is checked with the "TypeString" analyser; the anonymous setter writes any new
     // value handed to it back as this procedure's name through setName.
     _results.addAll(in_searchCriterion.findReferences(in_analyserFactory.getAnalyser("TypeString"),
                     this.getName(),
                     new ISetter() {
                        public void set(String in_newValue) {
                           Procedure.this.setName(in_newValue);
                        }}, in_location, objectType, ""));
     return _results;
}
    /**
     * Equality and hashing come wholly from the superclass, so the flags, parameters, locals and
     * result type held here count only as far as the superclass reads them.
     */
    public boolean equals(Object inobj) {
        return super.equals(inobj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    // Properties
    // is procedure pending or not
    private boolean isPending = false;

    public boolean getIsPending() {
    	return this.isPending;
    }
    
    /**Sets the isPending property */
    public void setIsPending(boolean isPending) {
     this.isPending = isPending;
    }
    // is it private
    private boolean isPrivate = false;

    public boolean getIsPrivate() {
    	return this.isPrivate;
    }
    
    /**Sets the isPrivate property */
    public void setIsPrivate(boolean isPrivate) {
     this.isPrivate = isPrivate;
    }
    // parameter list
    private FieldDefinition parameters[];

    /**Gets the parameters.*/
    public FieldDefinition[] getParameters() {
     return this.parameters;
    }
    
    /**Sets the parameters field*/
    public void setParameters(FieldDefinition[] inlist) {
     this.parameters = inlist;
    }

   /**Serves the same purpose as getParameters(). Method needed to define interface for behaviour methods.*/
    public IFieldDefinition[] getIParameters() {
        return this.getParameters();
    }
    /**Creates and initialises a new array of parameters.*/
    public FieldDefinition[] newParameters(int newarraysize) {
        // The new array holds nulls, and each slot must be filled through setParameter before the
        // procedure is written to DOM, since getElementContents dereferences each entry;
        // newParameters(3) makes getNumberParameters() return 3 at once.
        this.parameters = new FieldDefinition[newarraysize];
        return this.parameters;
    }
    /**Adds new Parameter to existing list. */
    public void addParameter(FieldDefinition toadd) {
        // Grows the array by one on each call: a null array becomes a one-element array, and a
        // two-element array is copied into a new three-element array with toadd at index 2, so
        // every add copies the whole array.
        FieldDefinition[] _newlist =
            this.parameters == null ? new FieldDefinition[1] :
            new FieldDefinition[this.parameters.length + 1];
        if (this.parameters == null)
        {
            this.parameters = _newlist;
        }
        else
        {
            System.arraycopy(this.parameters, 0, _newlist, 0,
                             this.parameters.length);
            this.parameters = _newlist;
        }
        this.parameters[this.parameters.length - 1] = toadd;
    }
    /**Gets the Parameter at specific position. */
    public FieldDefinition getParameter(int position) {
        // No checks: an index outside 0 to getNumberParameters()-1 throws
        // ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
        return this.parameters[position];
    }

    /**Method to simplify use of behaviour package.*/
    public IFieldDefinition getIParameter(int position) {
        return this.getParameter(position);
    }
    /**Removes objects from the collection.*/
    public void removeParameter(FieldDefinition toremove) {
        // Vector.remove(Object) drops only the first entry equal to toremove, so removing a from
        // [a, b, a] yields [b, a]; removing an absent entry keeps the content but installs a new
        // array, and a null array becomes empty.
        Vector _tempVector = new Vector();
        if (this.parameters != null)
        {
            for (int i = 0; i < this.parameters.length; i++)
            {
                _tempVector.addElement(this.parameters[i]);
            }
        }
        _tempVector.remove(toremove);
        this.parameters = new FieldDefinition[0];
        this.parameters =
            (FieldDefinition[]) _tempVector.toArray(this.parameters);
    }
    
    /**Sets a Parameter at specific position. */
    public void setParameter(int position, FieldDefinition tochange) {
        this.parameters[position] = tochange;
    }
    
    /**Gets the number of Parameters. */
    public int getNumberParameters() {
        // A null array counts as zero parameters.
        return this.parameters == null ? 0 : parameters.length;
    }
    /**Contains the declarations of the reference parameters of this procedure.*/
    public class ReferenceParameters extends XMLWriter
            implements IReferenceParameters
    {

        // reference parameter list
        private FieldDefinition referenceParameters[];

        /**
         * Holds reference parameters in a non-static inner class, so each instance is bound to an
         * enclosing Procedure and converts and writes its FieldDefinition children the way
         * Procedure handles parameters.
         */
        public Node getElementNode(Document doc) {
            Element e = doc.createElement("ReferenceParameters");
            getElementContents(doc, e);
            return e;
        }

        protected void getElementContents(Document doc, Element e) {
            // Only the parameter elements are added; the ReferenceParameters element itself gets
            // no attributes here.
            if (this.referenceParameters != null) {
                for (int i = 0;
                     i < this.referenceParameters.length;
                     i++) {
                    e.appendChild(this.referenceParameters[i].getElementNode(doc));
                }
            }
        }

        public void copyFrom(Object inobj) {
            ReferenceParameters obj = (ReferenceParameters) inobj;
            // The array is shared, not copied, so per-slot changes through either object are seen
            // by both.
            this.referenceParameters = obj.referenceParameters;
        }

        public ReferenceParameters cloneShallow() {
            // Inside the inner class, new ReferenceParameters() takes Procedure.this as enclosing
            // instance, so the clone belongs to the same procedure as the source.
            ReferenceParameters copiedobj = new ReferenceParameters();
            copiedobj.copyFrom(this);
            return copiedobj;
        }


        /**
         * Leaves the list null until set; the count and DOM-writing methods treat null as empty.
         */
        public ReferenceParameters() {
        }

        /**
         * Unlike the Procedure constructor, this one does not pass the node to a superclass
         * constructor, so only child elements are read and attributes on the ReferenceParameters
         * element are ignored.
         */
        public ReferenceParameters(Node inode, Converter inconverter) {
            Vector referenceParameterstmp = new Vector();
            this.referenceParameters = new FieldDefinition[0];
            Node tmpchild, nextchild = null;
            for (tmpchild = inode.getFirstChild(); tmpchild != null;
                     tmpchild = nextchild) {
                // The next sibling is saved before the child is converted, so the walk continues
                // from the recorded sibling even if conversion moves or detaches the current node.
                nextchild = tmpchild.getNextSibling();
                String tmpchildname = tmpchild.getNodeName();
                if (!(tmpchildname.endsWith("_loc")) && tmpchildname.charAt(0) != '#') {
                    Object childobject = null;
                    // Conversions go into the enclosing procedure's cache, so a node already
                    // converted while building the procedure is reused here.
                    childobject = Procedure.this.getConverted(tmpchild);
                    if (childobject == null) {
                        childobject = inconverter.elementToObject(tmpchildname,
                                tmpchild);
                        Procedure.this.putConverted(tmpchild, childobject);
                    }
                    if (childobject == null || !(childobject instanceof Definition)) {
                        // The "ReferenceParameters$" prefix and this inner instance as enclosing
                        // object mirror the Procedure constructor one level down; a child named X
                        // is retried as "ReferenceParameters$X".
                        tmpchildname = "ReferenceParameters" + "$" + tmpchildname;
                        if (childobject == null) {
                            childobject = inconverter.elementToNestedObject(this,
                                    com.norlabex.common.bpd.base.Procedure.ReferenceParameters.class,
                                    tmpchildname,
                                    tmpchild);
                            Procedure.this.putConverted(tmpchild, childobject);
                        }
                    }
                    // Only FieldDefinition results are kept, in document order; anything else
                    // converted from a child is discarded.
                    if (childobject instanceof com.norlabex.common.bpd.base.FieldDefinition) {
                        referenceParameterstmp.addElement(childobject);
                    }
                }
            }
            this.referenceParameters = (FieldDefinition[]) referenceParameterstmp.
                                       toArray(this.
                                               referenceParameters);
        }

        public String getTypeName() {
            return "ReferenceParameters";
        }

        /**Overrides method from superclass*/
        protected void addElements(StringBuffer buffer,
                                   boolean localeWritten) {
            // Passes false to the superclass, as Procedure does, and then writes every reference
            // parameter.
            super.addElements(buffer, false);
            this.addArrayOfElements(buffer, this.referenceParameters);
        }

        /**Overrides method from superclass*/
        protected void addAttributes(StringBuffer tostring) {
            // Adds no attributes of its own; all come from the superclass.
            super.addAttributes(tostring);
        }
        /**Overrides method from superclass*/
        public List<IReference> findReferences(ISearchCriterion in_searchCriterion,
                                               IAnalyserFactory in_analyserFactory,
                                               String in_location,
                                               String objectType) {
          List<IReference> _results = new ArrayList<IReference>();
          _results.addAll(super.findReferences(in_searchCriterion,
                                               in_analyserFactory,
                                               in_location,
                                               objectType));
          for (int i = 0; i < this.referenceParameters.length; i++) {
            // Each hit is reported under the location suffix ".referenceParameters".
            this.addToResults(in_searchCriterion, in_analyserFactory,
                              _results,
                              this.referenceParameters[i],
                              in_location + ".referenceParameters",
                              objectType);
          }
           // The name searched here is the enclosing procedure's, and the setter renames that
           // procedure, so a name match found from within this block changes Procedure.this.
           _results.addAll(in_searchCriterion.findReferences(in_analyserFactory.getAnalyser("TypeString"),
                           Procedure.this.getName(),
                           new ISetter() {
                              public void set(String in_newValue) {
                                 Procedure.this.setName(in_newValue);
                              }}, in_location, objectType, ""));
           return _results;
        }

        /**Gets the referenceParameters.*/
        public FieldDefinition[] getReferenceParameters() {
            return this.referenceParameters;
        }
        
        /**Sets the referenceParameters field*/
        public void setReferenceParameters(FieldDefinition[] inlist) {
            this.referenceParameters = inlist;
        }

        /**Serves the same purpose as getReferenceParameters(). Method needed to define interface for behaviour methods.*/
        public IFieldDefinition[] getIReferenceParameters() {
            return this.getReferenceParameters();
        }
        /**Creates and initialises a new array of referenceParameters.*/
        public FieldDefinition[] newReferenceParameters(int newarraysize) {
            this.referenceParameters =
                new FieldDefinition[newarraysize];
            return this.referenceParameters;
        }
        /**Adds new ReferenceParameter to existing list. */
        public void addReferenceParameter(FieldDefinition toadd) {
            // Same growth as addParameter: a null list becomes one element, and a list of n is
            // copied into n+1 slots with toadd last.
            FieldDefinition[] _newlist =
                this.referenceParameters ==
                null ? new FieldDefinition[1] :
                new FieldDefinition[this.referenceParameters.length +
                1];
            if (this.referenceParameters == null)
            {
                this.referenceParameters = _newlist;
            }
            else
            {
                System.arraycopy(this.referenceParameters, 0,
                                 _newlist, 0,
                                 this.referenceParameters.length);
                this.referenceParameters = _newlist;
            }
            this.referenceParameters[this.referenceParameters.length -
                    1] = toadd;
        }
        /**Gets the ReferenceParameter at specific position. */
        public FieldDefinition getReferenceParameter(int position) {
            // Unchecked: an out-of-range position or a null list throws.
            return this.referenceParameters[position];
        }

        /**Method to simplify use of behaviour package.*/
        public IFieldDefinition getIReferenceParameter(int position) {
            return this.getReferenceParameter(position);
        }
        /**Removes objects from the collection.*/
        public void removeReferenceParameter(FieldDefinition toremove) {
            // Removes only the first equal entry, as removeParameter does, and replaces the array
            // even when nothing matched.
            Vector _tempVector = new Vector();
            if (this.referenceParameters != null)
            {
                for (int i = 0;
                         i < this.referenceParameters.length;
                         i++)
                {
                    _tempVector.addElement(this.
                                           referenceParameters[i]);
                }
            }
            _tempVector.remove(toremove);
            // The empty array serves as toArray's type template, so the cast to FieldDefinition[]
            // holds.
            this.referenceParameters = new FieldDefinition[0];
            this.referenceParameters =
                (FieldDefinition[]) _tempVector.toArray(this.referenceParameters);
        }
        
        /**Sets a ReferenceParameter at specific position. */
        public void setReferenceParameter(int position,
                                          FieldDefinition tochange) {
            this.referenceParameters[position] = tochange;
        }
        
        /**Gets the number of ReferenceParameters. */
        public int getNumberReferenceParameters() {
            // A null list counts as zero.
            return this.referenceParameters == null ? 0 :
                    referenceParameters.length;
        }

    }

    /**
     * Null when the DOM element had no ReferenceParameters child or after the no-arg constructor;
     * getElementContents skips it when null.
     */
    private ReferenceParameters m_referenceParameters;

    public ReferenceParameters getReferenceParameters() {
        return this.m_referenceParameters;
    }
    
    /**Sets the m_referenceParameters field*/
    public void setReferenceParameters(ReferenceParameters inreference) {
        this.m_referenceParameters = inreference;
    }

    /**Serves the same purpose as getReferenceParameters(). Method needed to define interface for behaviour methods.*/
    public IProcedure.IReferenceParameters getIReferenceParameters() {
        return this.getReferenceParameters();
    }
    /**Flag to check if this procedure is nested within another procedure*/
    private boolean nested = false;

    public boolean getNested() {
    	return this.nested;
    }
    
    /**Sets the nested property */
    public void setNested(boolean nested) {
     this.nested = nested;
    }
    /**Contains all local variables of this procedure.*/
    public class ProcedureLocals extends XMLWriter
            implements IProcedureLocals
    {

        // variable list
        private FieldDefinition variables[];

        /**
         * Mirrors ReferenceParameters for local variables: the same element walk, cache sharing,
         * growth and removal rules, with children written under a ProcedureLocals element.
         */
        public Node getElementNode(Document doc) {
            Element e = doc.createElement("ProcedureLocals");
            getElementContents(doc, e);
            return e;
        }

        protected void getElementContents(Document doc, Element e) {
            if (this.variables != null) {
                for (int i = 0;
                     i < this.variables.length; i++) {
                    e.appendChild(this.variables[i].getElementNode(doc));
                }
            }
        }

        public void copyFrom(Object inobj) {
            ProcedureLocals obj = (ProcedureLocals) inobj;
            // Shares the variables array with the source rather than copying it.
            this.variables = obj.variables;
        }

        public ProcedureLocals cloneShallow() {
            // The clone takes Procedure.this as enclosing instance and so belongs to the same
            // procedure as the source.
            ProcedureLocals copiedobj = new ProcedureLocals();
            copiedobj.copyFrom(this);
            return copiedobj;
        }


        public ProcedureLocals() {
        }

        /**
         * Reads only child elements; attributes on the ProcedureLocals element are ignored.
         */
        public ProcedureLocals(Node inode, Converter inconverter) {
            Vector variablestmp = new Vector();
            this.variables = new FieldDefinition[0];
            Node tmpchild, nextchild = null;
            for (tmpchild = inode.getFirstChild(); tmpchild != null;
                     tmpchild = nextchild) {
                // The sibling is saved before conversion so the walk does not depend on the
                // current node staying in place.
                nextchild = tmpchild.getNextSibling();
                String tmpchildname = tmpchild.getNodeName();
                if (!(tmpchildname.endsWith("_loc")) && tmpchildname.charAt(0) != '#') {
                    Object childobject = null;
                    childobject = Procedure.this.getConverted(tmpchild);
                    if (childobject == null) {
                        childobject = inconverter.elementToObject(tmpchildname,
                                tmpchild);
                        Procedure.this.putConverted(tmpchild, childobject);
                    }
                    if (childobject == null || !(childobject instanceof Definition)) {
                        // A child named X that did not become a Definition is retried as
                        // "ProcedureLocals$X" with this instance as enclosing object.
                        tmpchildname = "ProcedureLocals" + "$" + tmpchildname;
                        if (childobject == null) {
                            childobject = inconverter.elementToNestedObject(this,
                                    com.norlabex.common.bpd.base.Procedure.ProcedureLocals.class,
                                    tmpchildname,
                                    tmpchild);
                            Procedure.this.putConverted(tmpchild, childobject);
                        }
                    }
                    // Only FieldDefinition results become variables, in document order.
                    if (childobject instanceof com.norlabex.common.bpd.base.FieldDefinition) {
                        variablestmp.addElement(childobject);
                    }
                }
            }
            this.variables = (FieldDefinition[]) variablestmp.toArray(this.
                    variables);
        }

        public String getTypeName() {
            return "ProcedureLocals";
        }

        /**Overrides method from superclass*/
        protected void addElements(StringBuffer buffer,
                                   boolean localeWritten) {
            // Passes false to the superclass and then writes each variable.
            super.addElements(buffer, false);
            this.addArrayOfElements(buffer, this.variables);
        }

        /**Overrides method from superclass*/
        protected void addAttributes(StringBuffer tostring) {
            super.addAttributes(tostring);
        }
        /**Overrides method from superclass*/
        public List<IReference> findReferences(ISearchCriterion in_searchCriterion,
                                               IAnalyserFactory in_analyserFactory,
                                               String in_location,
                                               String objectType) {
          List<IReference> _results = new ArrayList<IReference>();
          _results.addAll(super.findReferences(in_searchCriterion,
                                               in_analyserFactory,
                                               in_location,
                                               objectType));
          for (int i = 0; i < this.variables.length; i++) {
            // Each hit is reported under the location suffix ".variables".
            this.addToResults(in_searchCriterion, in_analyserFactory,
                              _results, this.variables[i],
                              in_location + ".variables",
                              objectType);
          }
           // As in ReferenceParameters, the enclosing procedure's name is searched, and a new
           // value renames that procedure.
           _results.addAll(in_searchCriterion.findReferences(in_analyserFactory.getAnalyser("TypeString"), 
                           Procedure.this.getName(),  
                           new ISetter() {
                              public void set(String in_newValue) {
                                 Procedure.this.setName(in_newValue);
                              }}, in_location, objectType, ""));
           return _results;
        }

        /**Gets the variables.*/
        public FieldDefinition[] getVariables() {
            return this.variables;
        }
        
        /**Sets the variables field*/
        public void setVariables(FieldDefinition[] inlist) {
            this.variables = inlist;
        }

        /**Serves the same purpose as getVariables(). Method needed to define interface for behaviour methods.*/
        public IFieldDefinition[] getIVariables() {
            return this.getVariables();
        }
        /**Creates and initialises a new array of variables.*/
        public FieldDefinition[] newVariables(int newarraysize) {
            this.variables = new FieldDefinition[newarraysize];
            return this.variables;
        }
        /**Adds new Variable to existing list. */
        public void addVariable(FieldDefinition toadd) {
            // A null list becomes one element, and a list of n is copied into n+1 slots with toadd
            // last.
            FieldDefinition[] _newlist =
                this.variables == null ? new FieldDefinition[1] :
                new FieldDefinition[this.variables.length + 1];
            if (this.variables == null)
            {
                this.variables = _newlist;
            }
            else
            {
                System.arraycopy(this.variables, 0, _newlist, 0,
                                 this.variables.length);
                this.variables = _newlist;
            }
            this.variables[this.variables.length - 1] = toadd;
        }
        /**Gets the Variable at specific position. */
        public FieldDefinition getVariable(int position) {
            // Unchecked: an out-of-range position or a null list throws.
            return this.variables[position];
        }

        /**Method to simplify use of behaviour package.*/
        public IFieldDefinition getIVariable(int position) {
            return this.getVariable(position);
        }
        /**Removes objects from the collection.*/
        public void removeVariable(FieldDefinition toremove) {
            Vector _tempVector = new Vector();
            if (this.variables != null)
            {
                for (int i = 0; i < this.variables.length; i++)
                {
                    _tempVector.addElement(this.variables[i]);
                }
            }
            // Drops only the first equal entry; a null list ends up as an empty array.
            _tempVector.remove(toremove);
            this.variables = new FieldDefinition[0];
            this.variables =
                (FieldDefinition[]) _tempVector.toArray(this.variables);
        }
        
        /**Sets a Variable at specific position. */
        public void setVariable(int position, FieldDefinition tochange) {
            this.variables[position] = tochange;
        }
        
        /**Gets the number of Variables. */
        public int getNumberVariables() {
            // A null list counts as zero variables.
            return this.variables == null ? 0 : variables.length;
        }

    }

    /**
     * Null when the DOM element had no ProcedureLocals child or after the no-arg constructor;
     * written only when present.
     */
    private ProcedureLocals m_procedureLocals;

    public ProcedureLocals getProcedureLocals() {
        return this.m_procedureLocals;
    }
    
    /**Sets the m_procedureLocals field*/
    public void setProcedureLocals(ProcedureLocals inlocals) {
        this.m_procedureLocals = inlocals;
    }

   /**Serves the same purpose as getProcedureLocals(). Method needed to define interface for behaviour methods.*/
    public IProcedure.IProcedureLocals getIProcedureLocals() {
        return this.getProcedureLocals();
    }
    /**this represents the type of the return value*/
    private ResultType resultType;

    /**
     * Null when no ResultType child was converted; callers must allow for a procedure without a
     * result type.
     */
    public ResultType getResultType() {
    	return this.resultType;
    }
    
    /**Sets the resultType field*/
    public void setResultType(ResultType inresulttype) {
     this.resultType = inresulttype;
    }

   /**Serves the same purpose as getResultType(). Method needed to define interface for behaviour methods.*/
    public IResultType getIResultType() {
        return this.getResultType();
    }
    /**Scoping object of this procedure*/
    private ObjectDefinition scopingObject;

    /**
     * Set only through setScopingObject or copyFrom; the DOM constructor never assigns it, so a
     * parsed procedure has a null scoping object until one is set.
     */
    public ObjectDefinition getScopingObject() {
    	return this.scopingObject;
    }
    
    /**Sets the scopingObject property */
    public void setScopingObject(ObjectDefinition scopingObject) {
     this.scopingObject = scopingObject;
    }

   /**Serves the same purpose as getScopingObject(). Method needed to define interface for behaviour methods.*/
    public IObjectDefinition getIScopingObject() {
        return this.getScopingObject();
    }
}
