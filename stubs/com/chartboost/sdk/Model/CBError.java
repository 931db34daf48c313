package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK's errors; the stand-in SDK never fails a load. */
public class CBError {
	public enum CBImpressionError {}
}
