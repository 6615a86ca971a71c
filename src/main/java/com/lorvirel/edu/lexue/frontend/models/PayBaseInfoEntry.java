/*
 * Carries the payment details of one purchase: what is bought (class, key id, pid, name, price)
 * and how it is paid (pay type, payment type, paymode and paymodeZH, pricing, and the agreement
 * and keepPay flags). It is Serializable and holds only String and boolean fields, so the whole
 * object serializes as is. Three constructors build it from nothing, from the five item fields, or
 * from those five plus the payment choice. Other values, such as orderNum, buyId and the pricing
 * fields, come in later through setters.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class PayBaseInfoEntry implements java.io.Serializable {
    private String activityType;
    private String buyId;
    private String buyName;
    private String buyPrice;
    private String classId;
    private String className;
    private boolean homeIn;
    private String introduce;
    private boolean keepPay;
    private String keyId;
    private String orderNum;
    private String payType;
    private String paymentType;
    private String paymode;
    private String paymodeZH;
    private String pid;
    private String pricingMethod;
    private String pricingName;
    private String pricingType;
    private boolean showAgreement;
    private String userIdentity;
    private String verticalPoster;

    /**
     * Leaves every String field null and every boolean false, so setters must fill it step by
     * step.
     */
    public PayBaseInfoEntry() {
    }

    /**
     * Fills only the item fields. The payment fields stay null, and showAgreement and keepPay stay
     * false, until set. buyPrice is a String, so a value such as "9.90" is kept as text with no
     * parsing or range check.
     */
    public PayBaseInfoEntry(String classId, String keyId, String pid, String buyName, String buyPrice) {
        this.classId = classId;
        this.keyId = keyId;
        this.pid = pid;
        this.buyName = buyName;
        this.buyPrice = buyPrice;
    }

    /**
     * The five item fields go to the shorter constructor first, so both constructors fill them the
     * same way. Only then is the payment choice stored.
     */
    public PayBaseInfoEntry(String classId, String keyId, String pid, String buyName, String buyPrice, String payType,
                            String paymentType, String paymode, String paymodeZH, boolean showAgreement, boolean keepPay) {
        this(classId, keyId, pid, buyName, buyPrice);
        this.payType = payType;
        this.paymentType = paymentType;
        this.paymode = paymode;
        this.paymodeZH = paymodeZH;
        this.showAgreement = showAgreement;
        this.keepPay = keepPay;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * buyId comes only from setBuyId, and every constructor leaves it null.
     */
    public String getBuyId() {
        return buyId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * keepPay is set by the long constructor or by setKeepPay, and reads false when neither has
     * run.
     */
    public boolean isKeepPay() {
        return keepPay;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The three pricing fields come only from setters, never from a constructor, so all three are
     * null on a freshly built entry.
     */
    public String getPricingMethod() {
        return pricingMethod;
    }

    public String getPricingName() {
        return pricingName;
    }

    public String getPricingType() {
        return pricingType;
    }

    public boolean isShowAgreement() {
        return showAgreement;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setBuyId(String buyId) {
        this.buyId = buyId;
    }

    public String getBuyName() {
        return buyName;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public boolean isHomeIn() {
        return homeIn;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setKeepPay(boolean keepPay) {
        this.keepPay = keepPay;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    /**
     * No constructor sets orderNum, so it stays null until setOrderNum runs. Read it only after
     * the order number is known.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * The long constructor sets paymode and paymodeZH together, but afterwards they change
     * separately, and nothing keeps them in step.
     */
    public String getPaymode() {
        return paymode;
    }

    public String getPaymodeZH() {
        return paymodeZH;
    }

    public void setPaymodeZH(String paymodeZH) {
        this.paymodeZH = paymodeZH;
    }

    public String getPid() {
        return pid;
    }

    public void setPricingMethod(String pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public void setPricingName(String pricingName) {
        this.pricingName = pricingName;
    }

    public void setPricingType(String pricingType) {
        this.pricingType = pricingType;
    }

    public void setShowAgreement(boolean showAgreement) {
        this.showAgreement = showAgreement;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getVerticalPoster() {
        return verticalPoster;
    }

    public void setVerticalPoster(String verticalPoster) {
        this.verticalPoster = verticalPoster;
    }
}
