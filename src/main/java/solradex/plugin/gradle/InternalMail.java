/*
 * Mail preset with sender, SMTP host, port and login credential, handed to the library plugin's
 * mail task.
 */
package solradex.plugin.gradle;

import solradex.plugin.gradle.mail.Mail;

class InternalMail extends Mail {

    InternalMail() {
        setFromAddress("builder@mail.example");
        setUserName("builder@mail.example");
        setMailServerHost("smtp.exmail.qq.com");
        setMailServerPort("465");
        setUserPassword("YOUR_MAIL_PASSWORD");
    }

}
