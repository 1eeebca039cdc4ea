/*
 * Describes a process as a start node, an end node, a use case reference and nine child lists. The
 * lists hold navigation nodes, transitions, results, parameters, data flows, umbrella topic
 * subscriptions, topic subscriptions, publications and use case activity references. Every list
 * uses the same triple: an array getter, an indexed getter and a count, so callers can loop from
 * zero to the count or take the whole array.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBaseProcess extends IObjectDefinition
{
 // Child properties

 public IStartNode getIStartNode();


 public IEndNode getIEndNode();


 public INavigationNode[] getINavigationNodes();


 public INavigationNode getINavigationNode(int index);

 public int getNumberNavigationNodes();


 public ITransition[] getITransitions();


 public ITransition getITransition(int index);

 public int getNumberTransitions();


 public IResult[] getIResults();


 public IResult getIResult(int index);

 public int getNumberResults();


 public IParameter[] getIParameters();


 public IParameter getIParameter(int index);

 public int getNumberParameters();


 public IDataFlow[] getIDataFlows();


 public IDataFlow getIDataFlow(int index);

 public int getNumberDataFlows();


 public IUmbrellaTopicSubscription[] getIUmbrellaTopicSubscriptions();


 public IUmbrellaTopicSubscription getIUmbrellaTopicSubscription(int index);

 public int getNumberUmbrellaTopicSubscriptions();


 public ITopicSubscription[] getISubscriptions();


 public ITopicSubscription getISubscription(int index);

 public int getNumberSubscriptions();


 public ITopicPublication[] getIPublications();


 public ITopicPublication getIPublication(int index);

 public int getNumberPublications();


 public IUseCaseReference getIUseCase();


 public IUseCaseActivityRef[] getIUseCaseActivities();


 /**
  * getIUseCaseActivitie is the indexed form that goes with getIUseCaseActivities and
  * getNumberUseCaseActivities.
  */
 public IUseCaseActivityRef getIUseCaseActivitie(int index);

 public int getNumberUseCaseActivities();

}
