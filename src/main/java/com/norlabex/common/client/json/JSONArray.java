package com.norlabex.common.client.json;

/**
 * <P>JSONArray is a representation of an array that is serialized using JavaScript Object Notation (JSON).</P>
 */
public class JSONArray {

}
