/*
 * Event carrying one success flag, set at construction and changeable through setSuuceed.
 */
package com.lorvirel.edu.lexue.frontend.event;

public class AliPayClientEvent {

	private boolean isSuuceed;

	public AliPayClientEvent(boolean isSuuceed) {
		this.isSuuceed = isSuuceed;
	}
	
	public boolean isSuuceed() {
		return isSuuceed;
	}

	public void setSuuceed(boolean isSuuceed) {
		this.isSuuceed = isSuuceed;
	}
}
