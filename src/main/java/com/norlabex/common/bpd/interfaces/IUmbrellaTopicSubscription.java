package com.norlabex.common.bpd.interfaces;

/**
* A topic event interaction that subscribes broadly to topics.
*/
public interface IUmbrellaTopicSubscription extends ITopicEventInteraction {
}
