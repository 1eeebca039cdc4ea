package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.DataGraphProcessInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IDataAdapterReference;
import com.norlabex.common.bpd.interfaces.IDataGraphProcess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>Title: DataGraphProcess</p>
 *
 * <p>Description: This a class representing a Data Graph Process.</p>
 *
 */
public class DataGraphProcess
    extends ProcessDefinition
    implements IDataGraphProcess {

    /**
     * Default constructor
     */
    public DataGraphProcess() {
    }

    /** Constructor to convert external form to java.
     *
     * @param node External form of DataGraphProcess required to be converted.
     * @param converter Converter containing any other information required.
     */
    public DataGraphProcess(Node node, Converter converter) {
        // The superclass parses its own attributes and children first. This class then reads only
        // graphName, resultName and the adapter reference.
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node           attribute = null;

        attribute = attributes.getNamedItem("graphName");

        if (attribute != null) {
            graphName = attribute.getNodeValue();
        }

        attribute = attributes.getNamedItem("resultName");

        if (attribute != null) {
            resultName = attribute.getNodeValue();
        }

        Object nodeObject;

        for (Node childNode = node.getFirstChild(); childNode != null;
                     childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();

            // Uses the same child filter and two-step lookup as DataGraph, with
            // "DataGraphProcess$" as the nested prefix.
            if (!(nodeName.endsWith("_loc") || (nodeName.charAt(0) == '#'))) {
                nodeObject = getConverted(childNode);

                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                if ( ( nodeObject == null ) ||
                     ( !( nodeObject instanceof Definition ) ) ) {
                    nodeName = "DataGraphProcess$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this, DataGraphProcess.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }

                // Only a DataAdapterReference child is kept here; if several appear, the last one
                // wins. Other children are ignored by this loop.
                if (nodeObject instanceof DataAdapterReference) {
                   dataAdapterReference = (DataAdapterReference)nodeObject;
                   }
            }
        }
    }

    /**
     * Name for this element used in external language.
     *  @return "DataGraphProcess"
     */
    public String getTypeName() {
            return "DataGraphProcess";
    }

        /**
         * Copy a DataGraphProcess
         * @param object DataGraphProcess which is required to be cloned. (Note that the
     * contents are NOT cloned.)
         */
        public void copyFrom(Object object ) {
        // The superclass copy runs first. The adapter reference is then shared, not cloned.
        super.copyFrom(object);

                DataGraphProcess sourceObject = (DataGraphProcess) object;
                dataAdapterReference = sourceObject.dataAdapterReference;
                graphName = sourceObject.graphName;
                resultName = sourceObject.resultName;
                }

                /**
                 * Clone a DataGraphProcess object (Note that the new object contains the same references
         * internally as this one).
                 * @return DataGraphProcess object
                 */
                public DataGraphProcess cloneShallow() {
                DataGraphProcess copiedObject =  new DataGraphProcess();
                copiedObject.copyFrom(this);
                return copiedObject;
                }

                /**
                 * Add attributes for external form to stringbuffer (used when toXML
         * called)
                 * @param buffer StringBuffer where the form required is added.
                 */
                protected void addAttributes(StringBuffer buffer) {
                super.addAttributes(buffer);
                addAttribute(buffer, "graphName", graphName);
                addAttribute(buffer, "resultName", resultName);
        }

        /** Add sub-elements for external form to stringbuffer (used when toXML
         * called).
                 * @param buffer StringBuffer where the form required is added.
                 * @param localeWritten Is locale already added (in ProcessDefinition).
                 */
        protected void addElements(StringBuffer buffer, boolean localeWritten) {
                // Always passes false, whatever the caller gave, so the superclass decides for
                // itself whether to write the locale.
                super.addElements(buffer, false);
                addElement(buffer, dataAdapterReference);
        }

    /**
     * One initialiser is shared by every instance.
     */
    private static Initialiser initialiser = new DataGraphProcessInitialiser();
    private static final String esClassname = "GTDataGraphProcess";


    protected void initialiseDefinition() throws
        InitialisationException {
        // The initialised guard makes repeat calls do nothing. The superclass is initialised
        // before this class's own initialiser runs.
        if (!initialised) {
            super.initialiseDefinition();
            initialiser.initialise(this);
        }
    }
    /**
     * Method used for creating XML
     * @param document The document to create the XML Node in.
     * @return an element in external form.
     */
    public Node getElementNode(Document document) {
        Element element = document.createElement("DataGraphProcess");
        getElementContents(document, element);
        return element;
    }

    /**
     * Method used for creating XML
     * @param document The document to create the XML Node in.
     * @param element The element on which this is operating.
     */
    protected void getElementContents(Document document, Element element) {
                // Superclass content goes in first, followed by the adapter child and then this
                // class's attributes.
                super.getElementContents(document, element);
         if (dataAdapterReference != null) {
                        element.appendChild(dataAdapterReference.getElementNode(document));
                }

         if (graphName != null) {
                element.setAttribute("graphName", graphName+"");
                }

         if (resultName != null) {
                element.setAttribute("resultName", resultName+"");
                }

        }

    /**
     * Searches for references to the supplied object.
     * @param criterion The <tt>ISearchCriterion</tt> to use.
     * @param analyserFactory The <tt>IAnalyserFactory</tt> to use to do the analysis
         * @param location The calling classes location. (eg. workflow id.nodes)
     * @param objectType the object type the location is pointing to.
     * @return java.util.List<IReference>
     */
     public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory
                                   ,String location, String objectType) {

         List<IReference> _results = new ArrayList<IReference>();

         _results.addAll(super.findReferences(criterion, analyserFactory,  location, objectType));
         // References under the adapter are reported with ".dataAdapterReference" added to the
         // caller's location.
         addToResults(criterion, analyserFactory, _results, dataAdapterReference, location + ".dataAdapterReference", objectType);

         return _results;
        }

     /**
     * Equality is delegated to the superclass.
     * @param o Object being compared.
     * @return boolean Does the comparison work.
     */
    public boolean equals(Object o){
     return super.equals(o);
    }

    /**
     * The hash code is delegated to the superclass.
      * @return int the hashcode.
     */
    public int hashCode(){
     return super.hashCode();
    }

        public static String getESClassname() {
        return "GTDataGraphProcess";
        }
        private static final Set esClassMethodParams;

        static {
                esClassMethodParams = new HashSet();
        }

        public boolean esHasClassMethod(String method) {
                // Both sets are left empty, so these answers come entirely from the superclass.
                return (esClassMethodParams.contains(method) || super.esHasClassMethod(method));
        }
        private static final Set esInstanceMethodParams;
        public static final String esIFdataAdapterString = "dataAdapter";
        static {
                esInstanceMethodParams = new HashSet();
        }

        public boolean esHasInstanceMethod(String method) {
                return (esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method));
        }

        /**
         * String.hashCode is fully specified, so this value is the same on every run.
         */
        public static final int esIFdataAdapterHash = esIFdataAdapterString.hashCode();
        public static final String esIFdataGraphString = "dataGraph";
        public static final int esIFdataGraphHash = esIFdataGraphString.hashCode();

        private DataAdapterReference dataAdapterReference;

        private String graphName;

        private String resultName;

        public DataAdapterReference getDataAdapterReference() {
                return dataAdapterReference;
        }

        public void setDataAdapterReference(DataAdapterReference dataAdapterReference) {
                this.dataAdapterReference = dataAdapterReference;
        }

        /**
         * @see com.norlabex.common.bpd.interfaces.IDataGraphProcess#getIDataAdapterReference()
         */
        public IDataAdapterReference getIDataAdapterReference() {
                return this.getDataAdapterReference();
        }


        /**
         * @see com.norlabex.common.bpd.interfaces.IDataGraphProcess#getGraphName()
         */
        public String getGraphName() {
                return graphName;
        }

        public void setGraphName(String graphName) {
                this.graphName = graphName;
        }


        /**
         * @see com.norlabex.common.bpd.interfaces.IDataGraphProcess#getResultName()
         */
        public String getResultName() {
                return resultName;
        }

        public void setResultName(String resultName) {
                this.resultName = resultName;
        }

}
