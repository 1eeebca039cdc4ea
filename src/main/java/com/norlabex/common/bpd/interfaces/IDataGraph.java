package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          Represents a number of subgraphs for a given data identifier.
 */
public interface IDataGraph
{

    /**
     *
     * @return		Name of the core dataidentifier for the DataGraph.
     */
    public String getName();

    /**
     *
     * @return		the parameter model used to connect parmater node.
     */
    public IParameterDataNode getIParameterNode();

    /**
     *
     * @return		the result identifier node at the end of the graph.
     */
    public IResultDataNode getIResultNode();


    /**
     * Holds nodes of any IDataNode kind; the parameter and result nodes also have their own
     * getters, getIParameterNode() and getIResultNode().
     */
    public IDataNode[] getINodes();
    /**
     *
     * @return		an array position of a node in the data graph.
     */
    public IDataNode getINode(int index);
    /**
     *          <br>
     *          the number of nodes in the data graph.
     */
    public int getNumberNodes();	// array length
    /**
     *          all dataflows (arrows) connecting nodes within the datagraph.
     */

    public IDataMapping[] getIMappings();
    /**
     *
     * @return		an array position of a mapping used to connect models within the dataqraph.
     */
    public IDataMapping getIMapping(int index);
    /**
     * Counts the arrows in getIMappings(); getIMapping takes indexes 0 to this value - 1.
     */
    public int getNumberMappings();	// array length
    /**
     *          <br>
     *          Synchronisation lines for representing AND and OR parallel execution models
     */

    public ISyncLine[] getISyncLines();
    /**
     *
     * @return		an array position of a synchronisation line.
     */
    public ISyncLine getISyncLine(int Index);
    /**
     * Counts the entries of getISyncLines(); getISyncLine takes indexes 0 to this value - 1.
     */
    public int getNumberSyncLines();	// array length
    /**
     *          <br>
     *          Exception handlers used to process exceptions in the datagraph
     */
    public IExceptionHandler[] getIExceptionHandlers();

    /**
     *
     * @return		an specific exception handler in the datagraph.
     */
    public IExceptionHandler getIExceptionHandler(int index);

    /**
     *
     * @return		the number of exception handlers in the data graph.
     */
    public int getNumberExceptionHandlers();

    /**
     *
     * @return		how exceptions will be handled in a data graph.
     */
    public int getExceptionStrategy();
}
