/*
 * Forwards loadAd unchanged to a swappable IRequestManager, an OkHttpRequestManagerImp unless
 * setManager replaces it before the call.
 */
package tv.huan.ad.net;

import tv.huan.ad.net.okhttp.OkHttpRequestManagerImp;

public class RequestManagerImp implements IRequestManager {
	
	private IRequestManager manager;
	
	public RequestManagerImp()
	{
		this.manager = new OkHttpRequestManagerImp();
	}
	
	public IRequestManager getManager() {
		return manager;
	}

	public void setManager(IRequestManager manager) {
		this.manager = manager;
	}

	@Override
	public void loadAd(String adId, String url, String ua, RequestCallBack back) {
		
		manager.loadAd(adId, url, ua, back);
	}

}
