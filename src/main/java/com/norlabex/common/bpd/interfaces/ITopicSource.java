package com.norlabex.common.bpd.interfaces;

/**
* A reference to the navigation node that interacts with a topic.
*/
public interface ITopicSource extends INavigationNodeReference {
}
