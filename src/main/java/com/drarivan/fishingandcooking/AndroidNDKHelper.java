package com.drarivan.fishingandcooking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries messages between the native game and Java. Each message is one JSON text holding a
 * method name and that method's params object.
 */
public class AndroidNDKHelper {
	private static final String METHOD_NAME = "method_name";
	private static final String METHOD_PARAMS = "method_params";
	private static Object reciever;
	private static Handler handler;

	// Implemented by the native library.
	private static native void CPPNativeCallHandler(String json);

	public static void SetNDKReciever(Object ndkReciever) {
		reciever = ndkReciever;
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				NDKMessage message = (NDKMessage) msg.obj;
				try {
					message.methodToCall.invoke(reciever, message.methodParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Called by the native side. Runs the receiver's public method of the given name, taking one
	 * JSONObject, on the UI thread; a message naming no such method, or not JSON, is dropped.
	 */
	public static void RecieveCppMessage(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			NDKMessage message = new NDKMessage();
			message.methodToCall = reciever.getClass().getMethod(obj.getString(METHOD_NAME), JSONObject.class);
			message.methodParams = obj.optJSONObject(METHOD_PARAMS);
			handler.obtainMessage(0, message).sendToTarget();
		} catch (Exception e) {
			Log.e("AndroidNDKHelper", "Dropped message " + json, e);
		}
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		JSONObject obj = new JSONObject();
		try {
			obj.put(METHOD_NAME, methodName);
			obj.put(METHOD_PARAMS, params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CPPNativeCallHandler(obj.toString());
	}
}
