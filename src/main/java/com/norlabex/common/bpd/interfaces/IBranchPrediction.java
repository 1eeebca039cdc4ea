package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that calcualte the prediction for an activity node.
 */
public interface IBranchPrediction extends IReference
{

    public IToNodePrediction[] getIPredictions();
    /**
     * Index is a position in getIPredictions(), valid from 0 to getNumberPredictions() - 1.
     */
    public IToNodePrediction getIPrediction(int index);
    public int getNumberPredictions();	// array length
}
