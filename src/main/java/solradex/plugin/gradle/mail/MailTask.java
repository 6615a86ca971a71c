/*
 * A Gradle task that collects mail settings from the build script, copies them into a new Mail
 * when it runs, and sends that mail through XEmailSender. Recipient strings are parsed into
 * InternetAddress lists as soon as they are set. configMail can copy the sender, login and server
 * fields from an existing Mail. The action logs the sender and recipients, sends only when the TO
 * list is non-empty, and lets any sending exception fail the task.
 */
package solradex.plugin.gradle.mail;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.Address;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import org.gradle.api.DefaultTask;
import org.gradle.api.logging.Logger;
import org.gradle.api.tasks.Input;
import org.gradle.api.tasks.Optional;
import org.gradle.api.tasks.OutputDirectory;
import org.gradle.api.tasks.TaskAction;

public class MailTask extends DefaultTask {


    private String serverHost;
    private String serverPort;
    //收件人
    private List<Address> to;
    //抄送
    private List<Address> cc;
    //发件人
    private String from;

    private String userName;

    private String password;

    private String subject;
    //邮件内容类型
    private String contentType;

    private String content;

    private String time;


    public void setTime(String time) {
        this.time = time;
    }

    @Input
    public String getTime() {
        // The first read stores the current date text, so the value is fixed for this task object
        // but differs from one build to the next. Because it is an @Input, that difference keeps
        // Gradle from treating the task as up to date.
        if (this.time == null) {
            this.time = new Date().toString();
        }
        return time;
    }

    @Input
    public String getFrom() {
        return from;
    }

    @Input
    public List<Address> getTo() {
        return to;
    }

    @Optional
    public List<Address> getCc() {
        return cc;
    }

    @Optional
    public String getSubject() {
        return subject;
    }

    @Optional
    public String getContent() {
        return content;
    }

    @Input
    public String getPassword() {
        return password;
    }

    @Input
    public String getUserName() {
        return userName;
    }

    @Optional
    public String getContentType() {
        return contentType;
    }

    @Input
    public String getServerHost() {
        return serverHost;
    }

    @Input
    public String getServerPort() {
        return serverPort;
    }


    public void setFrom(String from) {
        this.from = from;
    }

    public void to(String... to) throws AddressException {
        this.to = new ArrayList<>();
        for (String address : to) {
            this.to.add(new InternetAddress(address));
        }
    }

    /**
     * Does the same replace-and-parse as to(), but is reachable through property-assignment
     * syntax.
     */
    public void setTo(String... to) throws AddressException {
        this.to = new ArrayList<>();
        for (String address : to) {
            this.to.add(new InternetAddress(address));
        }
    }

    /**
     * Follows the same replace-and-parse rule as to(), applied to the CC list. Calling it with no
     * arguments leaves an empty list.
     */
    public void cc(String... cc) throws AddressException {
        this.cc = new ArrayList<>();
        for (String address : cc) {
            this.cc.add(new InternetAddress(address));
        }

    }

    public void setCc(String... cc) throws AddressException {
        this.cc = new ArrayList<>();
        for (String address : cc) {
            this.cc.add(new InternetAddress(address));
        }
    }


    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }


    /**
     * 拷贝发件人及服务器配置
     *
     * @param mail
     */
    public void configMail(Mail mail) {
        // Recipients, subject, content and content type are not copied and must still be set on
        // the task itself.
        this.setFrom(mail.getFromAddress());
        this.setUserName(mail.getUserName());
        this.setServerHost(mail.getMailServerHost());
        this.setServerPort(mail.getMailServerPort());
        this.setPassword(mail.getUserPassword());
    }

    @TaskAction
    public void exe() throws Exception {
        Mail mail = new Mail();
        mail.setFromAddress(from);
        mail.setToAddress(this.to);
        // An empty or missing CC list is not passed on. Mail.getCCAdreess then supplies its own
        // empty list, and no CC header is written.
        if (this.cc != null && this.cc.iterator().hasNext()) {
            mail.setCCAdreess(this.cc);
        }
        mail.setSubject(this.subject);
        mail.setContent(this.content);
        mail.setUserPassword(this.password);
        mail.setUserName(this.userName);
        // Passes the task's value even when it is null, which replaces Mail's HTML default and
        // makes the sender send plain text.
        mail.setContentType(this.contentType);
        mail.setMailServerHost(this.serverHost);
        mail.setMailServerPort(this.serverPort);
        Logger logger = this.getProject().getLogger();
        logger.error(">>开始发送邮件");
        logger.error(">>发件人: " + mail.getFromAddress());
        // For example, if to was never set, nothing is sent and only the closing message is
        // logged.
        if (this.getTo() != null && this.getTo().size() > 0) {
            for (Address address : this.getTo()) {
                logger.error(">>收件人: " + address);
            }
            if (this.getCc() != null && this.getCc().size() > 0) {
                for (Address address : this.getCc()) {
                    logger.error(">>抄送: " + address);
                }
            }
            // sendTextEmail either returns true or throws, so this line reports success whenever
            // it is reached.
            boolean flag = XEmailSender.sendTextEmail(mail);
            logger.error(">>发送邮件" + (flag ? "成功" : "失败"));
            return;
        }
        logger.error(">>收件人为NULL, 结束。");
    }

    @OutputDirectory
    public File getDestinationDir() {
        return this.getProject().getProjectDir();
    }
}
