package com.norlabex.httpClient.utils;

/**
 * <P>JSONArray is a representation of an array that is serialized using JavaScript Object Notation (JSON).</P>
 * <P>It extends com.norlabex.common.client.json.JSONArray without changes.</P>
 */
public class JSONArray extends com.norlabex.common.client.json.JSONArray {

}
