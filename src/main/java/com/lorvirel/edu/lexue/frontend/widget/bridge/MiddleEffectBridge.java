/*
 * Adds no members of its own to EffectNoDrawBridge; it only gives that class a distinct subtype.
 */
package com.lorvirel.edu.lexue.frontend.widget.bridge;

public class MiddleEffectBridge extends EffectNoDrawBridge {


}
