package pay.core;

public class ApiUrls {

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
        host = "api.example";
        payToken = "";
        prepareUrl = "https://" + host + "/newapi/prepare.php";
        baseUrl = "https://" + host + "";
        indexUrl = "https://" + host + "/newapi/index.php";
        wxOrderQueryUrl = "https://" + host + "/newapi/wx/orderquery.php";
        alipayOrderQueryUrl = "https://" + host + "/newapi/alipay/orderquery.php";
        codePayUrl = "https://" + host + "/newapi/vpay/codepayapi.php";
        smsPayUrl = "https://" + host + "/newapi/vpay/smspayapi.php";
        channelUrl = "https://" + host + "/newapi/getchannel.php";
        complainCheckUrl = "https://" + host + "/contact/checkcomplain.php";
    }
}
