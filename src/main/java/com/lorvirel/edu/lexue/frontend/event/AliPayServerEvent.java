/*
 * Carries one boolean success result; the constructor sets it and setSuuceed can overwrite it
 * later.
 */
package com.lorvirel.edu.lexue.frontend.event;

public class AliPayServerEvent {

	private boolean isSuuceed;

	public AliPayServerEvent(boolean isSuuceed) {
		this.isSuuceed = isSuuceed;
	}
	
	public boolean isSuuceed() {
		return isSuuceed;
	}

	public void setSuuceed(boolean isSuuceed) {
		this.isSuuceed = isSuuceed;
	}
}
