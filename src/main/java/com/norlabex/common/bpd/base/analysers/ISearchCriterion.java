package com.norlabex.common.bpd.base.analysers;

import java.util.List;

/**
 *         The ISearchCriterion interface defines the basic structure of an
 *         entity that handles search functionality.
 * 
 */
public interface ISearchCriterion {
	
	/**
	 * Searches for a matching means of accessing an Item defined within some search scope.
	 * 
	 * @return the references found with the given search 
	 */
	public List<IReference> findReferences(IAnalyser analyser, String label, ISetter setter, String targetTypePath, String targetPackage, String context);
	
	/**
	 * @return the type of the search criteria
	 */
	public String getTypeOfSeach();

}
