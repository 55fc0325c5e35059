/*
 * Declares one integer constant, 10, reached through the interface name.
 */
package com.gardevik.drawingexplorertv.functionUsage;

public interface UsageStates {

	/*
	 * 新手攻略
	 */
	public static final int NEWER_GONGLUE = 10;

}
