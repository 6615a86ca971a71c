// Stand-in for the Huan pay SDK 4 (tv.huan.huanpay4), which no registry serves: the order fields its pay view takes.
package tv.huan.huanpay4.been;

public class PayInfo {
    public String appSerialNo;
    public String appPayKey;
    public String productName;
    public String productCount;
    public String productPrice;
    public String noticeUrl;
    public String huanUserId;
    public String huanUserToken;
    public String signType;
    public int isContinuous;
    public String extension;
    public String validateType;
    public String termUnitParam;
    public String accountID;
    public String validateParam;
}
