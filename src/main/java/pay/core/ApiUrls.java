/*
 * Builds each pay-service endpoint once, in a static initializer, from one server address read
 * from the "lexue.server" system property. The address is split into a scheme and a host, and each
 * URL is the scheme, the host and a fixed path, so all endpoints point at the same server.
 */
package pay.core;

public class ApiUrls {

    /**
     * Unlike the URLs, host and payToken are not final, so code can reassign them; the final URLs
     * keep the host read when the class loaded.
     */
    public static String host;
    public static final String baseUrl;
    public static final String prepareUrl;
    public static final String indexUrl;
    public static final String wxOrderQueryUrl;
    public static final String alipayOrderQueryUrl;
    public static final String codePayUrl;
    public static final String smsPayUrl;
    public static String payToken;
    public static final String channelUrl;
    public static final String complainCheckUrl;

    static {
        // The setting (system property) "lexue.server" points the pay host at a server on this machine.
        String server = System.getProperty("lexue.server", "https://api.example").replaceAll("/+$", "");
        String scheme = server.substring(0, server.indexOf("://") + 3);
        host = server.substring(scheme.length());
        payToken = "";
        prepareUrl = scheme + host + "/newapi/prepare.php";
        // baseUrl is the scheme and host with no path.
        baseUrl = scheme + host + "";
        indexUrl = scheme + host + "/newapi/index.php";
        wxOrderQueryUrl = scheme + host + "/newapi/wx/orderquery.php";
        alipayOrderQueryUrl = scheme + host + "/newapi/alipay/orderquery.php";
        codePayUrl = scheme + host + "/newapi/vpay/codepayapi.php";
        smsPayUrl = scheme + host + "/newapi/vpay/smspayapi.php";
        channelUrl = scheme + host + "/newapi/getchannel.php";
        complainCheckUrl = scheme + host + "/contact/checkcomplain.php";
    }
}
