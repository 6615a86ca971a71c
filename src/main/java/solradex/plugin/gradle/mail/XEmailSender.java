/*
 * Sends one Mail synchronously over SMTP with JavaMail. It builds a session from the mail's
 * properties, adding an authenticator made from the user name and password when validate is true.
 * It copies the TO and CC lists into arrays, fills in a MimeMessage and passes it to
 * Transport.send, returning true afterwards and throwing on any error.
 */
package solradex.plugin.gradle.mail;

import java.util.Date;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 邮件发送工具类。<br>
 * 支持文本信息和HTML信息的邮件发送。
 */
public class XEmailSender
{
    /**
     * 发送邮件。<br>
     *
     * @param mail 邮件信息
     * @return 成功标识 flag
     */
    public static boolean sendTextEmail(Mail mail) throws Exception {
        /* 获得邮件Session对象 */
        Session session = Session.getInstance(mail.getProperties(),
                mail.isValidate() ? new MailAuthenticator(mail.getUserName(), mail.getUserPassword()) : null);
        InternetAddress from = new InternetAddress(mail.getFromAddress()); // 发件人地址
        // getToAddress must be non-null here, while getCCAdreess never returns null because it
        // creates an empty list when needed.
        Address toAdrress[] = new Address[mail.getToAddress().size()];
        Address ccAdrress[] = new Address[mail.getCCAdreess().size()];
        int toIndex = 0;
        for (Address address : mail.getToAddress()) {
            toAdrress[toIndex] = address;
            toIndex++;
        }
        int ccIndex = 0;
        for (Address address : mail.getCCAdreess()) {
            ccAdrress[ccIndex] = address;
            ccIndex++;
        }
        Message msg = new MimeMessage(session);
        // 设置发件人地址
        msg.setFrom(from);
        // 设置收件人地址
        msg.setRecipients(Message.RecipientType.TO, toAdrress);
        // With no CC addresses, the CC header is left unset rather than set to an empty list.
        if (ccAdrress.length > 0) {
            msg.setRecipients(Message.RecipientType.CC, ccAdrress);
        }
        // 设置邮件主题
        msg.setSubject(mail.getSubject());
        // 设置邮件发送日期
        msg.setSentDate(new Date());
        // 设置邮件正文
        if (mail.getContentType() == null) {
            // A null content type sends the body as plain text; any other value, such as the HTML
            // default, is used as given.
            msg.setText(mail.getContent());
        } else {
            msg.setContent(mail.getContent(), mail.getContentType());
        }
        Transport.send(msg);
        System.out.println("Send Mail -- Success");
        return true;
    }
}
