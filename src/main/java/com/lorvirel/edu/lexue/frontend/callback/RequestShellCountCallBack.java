/*
 * Callback for a numeric shell-count result; overriding onStart is optional, onResult is required.
 */
package com.lorvirel.edu.lexue.frontend.callback;

public abstract class RequestShellCountCallBack {

	public void onStart(){};
	
	public abstract void onResult(double result);
}
