package tv.huan.ad.net;

/**
 * Loads the ad of one slot from the ad server.
 */
public interface IRequestManager {
    void loadAd(String adId, String url, String ua, RequestCallBack back);
}
