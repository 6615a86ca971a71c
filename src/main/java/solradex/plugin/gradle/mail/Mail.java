/*
 * Holds the settings for one outgoing message: SMTP server, sender, TO and CC recipient lists,
 * login, subject, body and content type. getProperties turns the server fields into JavaMail
 * session properties, and the sender reads the remaining fields back through getters. Every field
 * starts null except validate, which starts true, and contentType, which defaults to HTML in
 * UTF-8.
 */
package solradex.plugin.gradle.mail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.inject.Inject;
import javax.mail.Address;

/**
 * 邮件发送实体
 */

public class Mail {
    private String mailServerHost;
    private String mailServerPort;
    private String fromAddress;
    private List<Address> toAddress;
    private List<Address> ccAdreess;
    private String userName;
    private boolean validate = true;
    private String subject;
    private String content;
    /**
     * Used when setContentType is never called. Setting it to null makes the sender fall back to a
     * plain-text body.
     */
    private String contentType = "text/html;charset=utf-8";
    private String userPassword;
    private String[] attachFileNames;


    public String getContentType() {
        return contentType;
    }

    public String getMailServerHost() {
        return mailServerHost;
    }

    public String getMailServerPort() {
        return mailServerPort;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    /**
     * Builds a fresh Properties object on each call. Host and port must be non-null, because
     * Properties, being a Hashtable, rejects null values. SSL is switched on whatever the other
     * fields say.
     */
    public Properties getProperties() {
        Properties p = new Properties();
        p.put("mail.smtp.host", this.mailServerHost);
        p.put("mail.smtp.port", this.mailServerPort);
        // This flag must agree with whether the sender supplies an authenticator, and the sender
        // decides that from the same validate value.
        p.put("mail.smtp.auth", validate ? "true" : "false");
        p.put("mail.smtp.ssl.enable", "true");
        p.put("mail.transport.protocol", "smtp");
        return p;
    }

    /**
     * On the first call with no list set, creates and keeps an empty list, so callers can take
     * size() and iterate without a null check. getToAddress gives no such guarantee and can return
     * null.
     */
    public List<Address> getCCAdreess() {
        if (ccAdreess == null) {
            ccAdreess = new ArrayList<>();
        }
        return ccAdreess;
    }

    public void setCCAdreess(List<Address> ccAdreess) {
        this.ccAdreess = ccAdreess;
    }

    /**
     * Reduces the body to "null" or "has content..." and leaves the password out, so neither
     * appears in the returned text.
     */
    @Override
    public String toString() {
        return "Mail{" +
                "mailServerHost='" + mailServerHost + '\'' +
                ", mailServerPort='" + mailServerPort + '\'' +
                ", fromAddress='" + fromAddress + '\'' +
                ", toAddress=" + toAddress +
                ", ccAdreess=" + ccAdreess +
                ", userName='" + userName + '\'' +
                ", validate=" + validate +
                ", subject='" + subject + '\'' +
                ", content='" + (content == null ? "null" : "has content...") + '\'' +
                ", contentType='" + contentType + '\'' +
                ", attachFileNames=" + Arrays.toString(attachFileNames) +
                '}';
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Inject
    public String getFromAddress() {
        return fromAddress;
    }

    @Inject
    public List<Address> getToAddress() {
        return toAddress;
    }

    public void setToAddress(List<Address> toAddress) {
        this.toAddress = toAddress;
    }

    @Inject
    public String getUserName() {
        return userName;
    }

    /**
     * No setter exists and the field is private, so validate stays true for every Mail instance.
     */
    public boolean isValidate() {
        return validate;
    }

    @Inject
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Inject
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
