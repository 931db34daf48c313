/*
 * Pairs a reflected Method with the JSON parameters meant for it.
 */
package com.drarivan.fishingandcooking;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage {
	
	public Method methodToCall;
	public JSONObject methodParams;
}
