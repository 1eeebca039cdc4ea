package com.norlabex.common.analytics;

import java.util.List;
import java.util.Map;

/**
 * 
 * A provider for analytic data is retrieved along with information about the
 * analytics that the provider can provide.
 * <p>
 * An analytic can be a description attached to a state or transitionEntry in a
 * workflow. The analytic named by {@link #getTransitionLineThicknessAnalyticName()}
 * is used for the line thickness of transitionEntry edges.
 */
public interface IAnalyticProvider {

	/**
	 * Configures the provider from configMap. It throws AnalyticProviderInstantiationException
	 * when the provider cannot be set up from it.
	 */
	public void init(Map<String, Object> configMap) throws AnalyticProviderInstantiationException;
	
	/**
	 * The list of supported analytics.
	 */
	public SupportedAnalytics getSupportedAnalytics();

	/**
	 * The list of supported transitionEntry analytics.
	 */
	public SupportedAnalytics getSupportedTransitionAnalytics();

	/**
	 * The analytic display name for the thickness of transitionEntry lines
	 */
	public String getTransitionLineThicknessAnalyticName();

	/**
	 * performAnalysis is used to retrieved the selected analytics.
	 */
	public AnalysisResult[] performAnalysis(
			SelectedAnalytic selectedAnalytic, String nodeName);

	/**
	 * Transition counterpart of performAnalysis. Each result carries the from node, the to node
	 * and the value for one edge.
	 */
	public TransitionAnalysisResult[] performTransitionAnalysis(
			SelectedAnalytic selectedTransitionAnalytic, String nodeName);
	
	/**
     * Returns the list of metric flags exposed by the analytic provider.
     * @return List of metric flags
     */
	public List<String> getDefinedMetricFlags();
    
	/**
     * Control the flag which determines if the call to {@link #getDefinedMetricFlags()} should
     * return all possible flags or be filtered to current process being processed.  
     * 
     * @param filterFlag false will return all possible metric flags
     */
	public void shouldFilterByMetricFlags(boolean filterFlag);   

    /**
     * Sets the relevant set of metric flags in the data filter
     * 
     * @param filters the selected metric flags
     */
	public void setRelevantMetricFlags(List<String> filters);
}
