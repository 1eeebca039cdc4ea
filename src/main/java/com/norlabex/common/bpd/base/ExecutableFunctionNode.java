/*
 * Models a function-call navigation node. It holds two flags, a method name, an optional result
 * type and record definition, and three ordered arrays: parameter field definitions, parameters
 * and results. The DOM constructor reads the attributes, converts each child element through the
 * Converter and sorts the result into a field by its runtime type. `addAttributes`/`addElements`
 * and `getElementContents` write the same members back out in the same order. `findReferences`
 * searches the method name and then every child object, and its setter can rename the method in
 * place. The add and remove methods replace an array with a new copy, while the index setters
 * write into the current array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IExecutableFunctionNode;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IParameter;
import com.norlabex.common.bpd.interfaces.IRecordDefinitionReference;
import com.norlabex.common.bpd.interfaces.IResult;
import com.norlabex.common.bpd.interfaces.IResultType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ExecutableFunctionNode extends ExecutableNavigationNode implements IExecutableFunctionNode {
    private boolean builtIn;
    private boolean classMethod;
    private String methodName;
    private ResultType resultType;
    private RecordDefinitionReference recordDef;
    /**
     * Child elements whose converted object is a `FieldDefinition` collect here in document order,
     * kept apart from the `Parameter` objects in `parameters`.
     */
    private FieldDefinition[] parameterNames;
    private Parameter[] parameters;
    private Result[] results;
    
    /**
     * Used by `cloneShallow`, which fills it through `copyFrom`. Here the arrays stay null: the
     * count and add methods treat null as empty, but `findReferences` and the index accessors do
     * not.
     */
    public ExecutableFunctionNode() {
        super();
    }
    
    public ExecutableFunctionNode(Node node,Converter converter) {
        super(node,converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attributeNode = null;
        // A missing attribute leaves the field at its default (false or null).
        attributeNode = attributes.getNamedItem("builtIn");
        if (attributeNode != null) {
            // `Boolean.valueOf` yields true only for "true" in any letter case; any other text
            // gives false.
            builtIn = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
        }
        attributeNode = attributes.getNamedItem("classMethod");
        if (attributeNode != null) {
            classMethod = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
        }
        attributeNode = attributes.getNamedItem("methodName");
        if (attributeNode != null) {
            methodName = attributeNode.getNodeValue();
        }
        // Each array starts empty rather than null, so a node with no matching children still ends
        // with zero-length arrays.
        Vector parameterNamesV = new Vector();
        parameterNames = new FieldDefinition[0];
        Vector parametersV = new Vector();
        parameters = new Parameter[0];
        Vector resultsV = new Vector();
        results = new Result[0];
        Node childNode = node.getFirstChild();
        while (childNode != null) {
            String nodeName = childNode.getNodeName();
            // Skips elements whose name ends in "_loc" and DOM nodes whose name starts with '#',
            // such as the whitespace "#text" and "#comment" nodes between elements.
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
                // A cached conversion is reused, so the same DOM child maps to the same object on
                // every pass.
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName,childNode);
                    putConverted(childNode,nodeObject);
                }
                // When plain conversion gives null or a non-`Definition`, the name is prefixed
                // with "ExecutableFunctionNode$". Only a null result is then retried as an object
                // nested in this node.
                if (nodeObject == null || !(nodeObject instanceof Definition)) {
                    nodeName = "ExecutableFunctionNode$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this,ExecutableFunctionNode.class,nodeName,childNode);
                        putConverted(childNode,nodeObject);
                    }
                }
                // Objects matching none of these types, including a still-null conversion, are
                // dropped.
                if (nodeObject instanceof ResultType) {
                    resultType = (ResultType) nodeObject;
                } else if (nodeObject instanceof RecordDefinitionReference) {
                    recordDef = (RecordDefinitionReference) nodeObject;
                } else if (nodeObject instanceof FieldDefinition) {
                    parameterNamesV.addElement(nodeObject);
                } else if (nodeObject instanceof Parameter) {
                    parametersV.addElement(nodeObject);
                } else if (nodeObject instanceof Result) {
                    resultsV.addElement(nodeObject);
                }
            }
            childNode = childNode.getNextSibling();
        }
        // `toArray` reuses the empty typed array only when nothing was collected; otherwise it
        // allocates a new array of the same runtime type, so the casts hold.
        parameterNames = (FieldDefinition[]) parameterNamesV.toArray(parameterNames);
        parameters = (Parameter[]) parametersV.toArray(parameters);
        results = (Result[]) resultsV.toArray(results);
    }
    
    public String getTypeName() {
        return "ExecutableFunctionNode";
    }
    
    /**
     * Arrays are shared, not copied. `setParameterName(i, x)` on a clone therefore also changes
     * the source, whereas `add`/`remove` on either object swap in a new array and leave the other
     * alone.
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        ExecutableFunctionNode sourceObject = (ExecutableFunctionNode) object;
        builtIn = sourceObject.builtIn;
        classMethod = sourceObject.classMethod;
        methodName = sourceObject.methodName;
        resultType = sourceObject.resultType;
        recordDef = sourceObject.recordDef;
        parameterNames = sourceObject.parameterNames;
        parameters = sourceObject.parameters;
        results = sourceObject.results;
    }
    
    public ExecutableFunctionNode cloneShallow() {
        ExecutableFunctionNode copiedObject = new ExecutableFunctionNode();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer,"builtIn",builtIn);
        addAttribute(buffer,"classMethod",classMethod);
        addAttribute(buffer,"methodName",methodName);
    }
    
    /**
     * The incoming `localeWritten` value is ignored and false is passed up. Elements are written
     * in the same order that `getElementContents` appends them.
     */
    protected void addElements(StringBuffer buffer,boolean localeWritten) {
        super.addElements(buffer,false);
        addElement(buffer,resultType);
        addElement(buffer,recordDef);
        addArrayOfElements(buffer,parameterNames);
        addArrayOfElements(buffer,parameters);
        addArrayOfElements(buffer,results);
    }
    
    public Node getElementNode(Document document) {
        Element element = document.createElement("ExecutableFunctionNode");
        getElementContents(document,element);
        return element;
    }
    
    /**
     * Both flags are always written, as "true" or "false". `methodName` is omitted when null, and
     * a null array is skipped, but every entry inside a non-null array must be non-null.
     */
    protected void getElementContents(Document document,Element element) {
        super.getElementContents(document,element);
        element.setAttribute("builtIn",builtIn + "");
        element.setAttribute("classMethod",classMethod + "");
        if (methodName != null) {
            element.setAttribute("methodName",methodName + "");
        }
        if (resultType != null) {
            element.appendChild(resultType.getElementNode(document));
        }
        if (recordDef != null) {
            element.appendChild(recordDef.getElementNode(document));
        }
        if (parameterNames != null) {
            for (int i = 0; i < parameterNames.length; i++) {
                element.appendChild(parameterNames[i].getElementNode(document));
            }
        }
        if (parameters != null) {
            for (int i = 0; i < parameters.length; i++) {
                element.appendChild(parameters[i].getElementNode(document));
            }
        }
        if (results != null) {
            for (int i = 0; i < results.length; i++) {
                element.appendChild(results[i].getElementNode(document));
            }
        }
    }
    
    /**
     * Requires all three arrays to be non-null: a null array throws NullPointerException. A null
     * recordDef passes a null record name. The setter lets a match rename the method in place.
     */
    public List<IReference> findReferences(ISearchCriterion criterion,
            IAnalyserFactory analyserFactory,String location,String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        // Runs the "MethodName" analyser over the method name, passing the record definition's
        // name (or null) as extra context. The anonymous setter lets a matched reference write a
        // new name back into this node.
        _results.addAll(criterion.findReferences(
                analyserFactory.getAnalyser("MethodName"),
                getMethodName(),new ISetter() {
                    public void set(String newValue) {
                        setMethodName(newValue);
                    }
                },location,objectType,getRecordDef() != null ? getRecordDef().getName() : null));
        // Each child gets a location suffix naming its field. Array entries share one suffix with
        // no index, so hits in `parameters[0]` and `parameters[2]` both report
        // "<location>.parameters".
        addToResults(criterion,analyserFactory,_results,resultType,location + ".resultType",objectType);
        addToResults(criterion,analyserFactory,_results,recordDef,location + ".recordDef",objectType);
        for (int i = 0; i < parameterNames.length; i++) {
            addToResults(criterion,analyserFactory,_results,parameterNames[i],
                    location + ".parameterNames",objectType);
        }
        for (int i = 0; i < parameters.length; i++) {
            addToResults(criterion,analyserFactory,_results,parameters[i],
                    location + ".parameters",objectType);
        }
        for (int i = 0; i < results.length; i++) {
            addToResults(criterion,analyserFactory,_results,results[i],
                    location + ".results",objectType);
        }
        return _results;
    }
    
    /**
     * Equality and hash come only from the superclass; none of the fields declared here take part
     * in this override.
     */
    public boolean equals(Object o) {
        return super.equals(o);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
    public boolean getBuiltIn() {
        return builtIn;
    }
    
    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }
    
    public boolean getClassMethod() {
        return classMethod;
    }
    
    public void setClassMethod(boolean classMethod) {
        this.classMethod = classMethod;
    }
    
    public String getMethodName() {
        return methodName;
    }
    
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
    
    public ResultType getResultType() {
        return resultType;
    }
    
    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }
    
    public IResultType getIResultType() {
        return getResultType();
    }
    
    public RecordDefinitionReference getRecordDef() {
        return recordDef;
    }
    
    public void setRecordDef(RecordDefinitionReference recordDef) {
        this.recordDef = recordDef;
    }
    
    public IRecordDefinitionReference getIRecordDef() {
        return getRecordDef();
    }
    
    public FieldDefinition[] getParameterNames() {
        return parameterNames;
    }
    
    public void setParameterNames(FieldDefinition[] parameterNames) {
        this.parameterNames = parameterNames;
    }
    
    public IFieldDefinition[] getIParameterNames() {
        return getParameterNames();
    }
    
    /**
     * Replaces the array with `count` null slots. These must be filled via `setParameterName`
     * before serialising, since `getElementContents` calls each entry.
     */
    public FieldDefinition[] newParameterNames(int count) {
        parameterNames = new FieldDefinition[count];
        return parameterNames;
    }
    
    /**
     * Grows the array by one by copying. For example, length 2 becomes a new array of length 3
     * with the argument at index 2. A null array is treated as empty.
     */
    public void addParameterName(FieldDefinition parameterName) {
        FieldDefinition[] newArray;
        if (parameterNames == null) {
            newArray = new FieldDefinition[1];
        } else {
            newArray = new FieldDefinition[parameterNames.length + 1];
            System.arraycopy(parameterNames,0,newArray,0,parameterNames.length);
        }
        parameterNames = newArray;
        parameterNames[parameterNames.length - 1] = parameterName;
    }
    
    public FieldDefinition getParameterName(int index) {
        return parameterNames[index];
    }
    
    public IFieldDefinition getIParameterName(int index) {
        return getParameterName(index);
    }
    
    /**
     * `Vector.remove(Object)` drops only the first entry equal by `equals`. With no match the
     * contents are unchanged, but a new array still replaces the old one, and a null array becomes
     * a zero-length one.
     */
    public void removeParameterName(FieldDefinition parameterName) {
        java.util.Vector vector = new java.util.Vector();
        if (parameterNames != null) {
            for (int i = 0; i < parameterNames.length; i++) {
                vector.addElement(parameterNames[i]);
            }
        }
        vector.remove(parameterName);
        parameterNames = new FieldDefinition[0];
        parameterNames = (FieldDefinition[]) vector.toArray(parameterNames);
    }
    
    /**
     * Writes into the existing array without growing it; an index outside 0..length-1 throws
     * `ArrayIndexOutOfBoundsException`.
     */
    public void setParameterName(int index,FieldDefinition parameterName) {
        parameterNames[index] = parameterName;
    }
    
    /**
     * Null-safe, unlike `getParameterNames`, which can return null.
     */
    public int getNumberParameterNames() {
        return parameterNames != null ? parameterNames.length : 0;
    }
    
    public Parameter[] getParameters() {
        return parameters;
    }
    
    public void setParameters(Parameter[] parameters) {
        this.parameters = parameters;
    }
    
    public IParameter[] getIParameters() {
        return getParameters();
    }
    
    /**
     * Same contract as `newParameterNames`: `count` null slots that must be set before
     * serialising.
     */
    public Parameter[] newParameters(int count) {
        parameters = new Parameter[count];
        return parameters;
    }
    
    /**
     * Same append-by-copy as `addParameterName`, with null treated as an empty array.
     */
    public void addParameter(Parameter parameter) {
        Parameter[] newArray;
        if (parameters == null) {
            newArray = new Parameter[1];
        } else {
            newArray = new Parameter[parameters.length + 1];
            System.arraycopy(parameters,0,newArray,0,parameters.length);
        }
        parameters = newArray;
        parameters[parameters.length - 1] = parameter;
    }
    
    public Parameter getParameter(int index) {
        return parameters[index];
    }
    
    public IParameter getIParameter(int index) {
        return getParameter(index);
    }
    
    /**
     * Removes only the first equal entry; the array is rebuilt even when nothing matches.
     */
    public void removeParameter(Parameter parameter) {
        java.util.Vector vector = new java.util.Vector();
        if (parameters != null) {
            for (int i = 0; i < parameters.length; i++) {
                vector.addElement(parameters[i]);
            }
        }
        vector.remove(parameter);
        parameters = new Parameter[0];
        parameters = (Parameter[]) vector.toArray(parameters);
    }
    
    public void setParameter(int index,Parameter parameter) {
        parameters[index] = parameter;
    }
    
    public int getNumberParameters() {
        return parameters != null ? parameters.length : 0;
    }
    
    public Result[] getResults() {
        return results;
    }
    
    public void setResults(Result[] results) {
        this.results = results;
    }
    
    public IResult[] getIResults() {
        return getResults();
    }
    
    /**
     * Same contract as `newParameterNames`: `count` null slots that must be set before
     * serialising.
     */
    public Result[] newResults(int count) {
        results = new Result[count];
        return results;
    }
    
    /**
     * Same append-by-copy as `addParameterName`, with null treated as an empty array.
     */
    public void addResult(Result result) {
        Result[] newArray;
        if (results == null) {
            newArray = new Result[1];
        } else {
            newArray = new Result[results.length + 1];
            System.arraycopy(results,0,newArray,0,results.length);
        }
        results = newArray;
        results[results.length - 1] = result;
    }
    
    public Result getResult(int index) {
        return results[index];
    }
    
    public IResult getIResult(int index) {
        return getResult(index);
    }
    
    /**
     * Removes only the first equal entry; the array is rebuilt even when nothing matches.
     */
    public void removeResult(Result result) {
        java.util.Vector vector = new java.util.Vector();
        if (results != null) {
            for (int i = 0; i < results.length; i++) {
                vector.addElement(results[i]);
            }
        }
        vector.remove(result);
        results = new Result[0];
        results = (Result[]) vector.toArray(results);
    }
    
    /**
     * Does not grow the array; the index must already be in range.
     */
    public void setResult(int index,Result result) {
        results[index] = result;
    }
    
    public int getNumberResults() {
        return results != null ? results.length : 0;
    }
    
}
