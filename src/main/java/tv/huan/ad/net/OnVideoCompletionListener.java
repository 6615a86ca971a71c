/*
 * Declares a single no-argument callback, onCompletion, for implementers to receive.
 */
package tv.huan.ad.net;

public interface OnVideoCompletionListener {
	void onCompletion();
}
