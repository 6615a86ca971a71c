/*
 * Reports a request's outcome: the result string on success, or the exception on failure.
 */
package tv.huan.ad.net;

public interface RequestCallBack{
	void requestSuccess(String result);
	
	void requestFail(Exception e);
}
