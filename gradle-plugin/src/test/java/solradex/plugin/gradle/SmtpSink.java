/*
 * The constructor makes a key pair with keytool, points this JVM's default trust store at it,
 * opens a TLS server socket and starts a daemon thread on serve. serve takes one connection at a
 * time and hands it to converse. converse answers each SMTP command line by line, turns each DATA
 * block into a MimeMessage and appends it to received. Tests read and clear received between runs.
 */
package solradex.plugin.gradle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * An SMTP server over implicit TLS on a free loopback port that keeps every mail it is given and
 * takes any login. Its certificate is made with the JDK's keytool and trusted by this JVM. It runs
 * apart from JavaMail's default session, which the plugin's sender holds.
 */
public final class SmtpSink {

    /**
     * A copy-on-write list, because the accept thread adds to it while the test thread reads and
     * clears it.
     */
    public final List<MimeMessage> received = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    SmtpSink(File dir) throws Exception {
        File store = new File(dir, "smtp-sink.p12");
        // A store left from an earlier run is removed first, so keytool can create the alias
        // again.
        store.delete();
        // Uses the keytool of the running JDK. The subject CN matches the host that toLocalSmtp
        // sets, and inheritIO shows keytool's own output.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "sink-pass", "-alias", "sink",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-validity", "2").inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        // These properties affect this JVM's default SSL context only if it has not already been
        // built, so the sink should be made before any other TLS use.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "sink-pass");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "sink-pass".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "sink-pass".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Passing null trust managers and a null random source keeps the defaults; only the server
        // key is supplied.
        tls.init(kmf.getKeyManagers(), null, null);
        // Port 0 picks a free port, the backlog is 10, and the socket is bound to loopback only.
        server = tls.getServerSocketFactory().createServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::serve, "smtp-sink");
        // A daemon thread, so the JVM can exit while accept is still blocked.
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /**
     * One client is served at a time. An error after the socket is closed ends the thread; any
     * other error is printed and the loop accepts again.
     */
    private void serve() {
        while (true) {
            try (Socket socket = server.accept()) {
                converse(new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)),
                        new PrintWriter(socket.getOutputStream(), true));
            } catch (Exception e) {
                if (server.isClosed()) {
                    return;
                }
                e.printStackTrace();
            }
        }
    }

    private void converse(BufferedReader in, PrintWriter out) throws Exception {
        out.print("220 sink\r\n");
        out.flush();
        String line;
        while ((line = in.readLine()) != null) {
            // Upper-casing is used only to match commands. The DATA lines are read raw in the
            // inner loop.
            String command = line.toUpperCase();
            if (command.startsWith("EHLO")) {
                out.print("250-sink\r\n250 AUTH LOGIN PLAIN\r\n");
            } else if (command.equals("AUTH LOGIN")) {
                // Sends the prompt, reads and discards one reply line for the user name and
                // another for the password, then reports success, so every login passes.
                out.print("334 VXNlcm5hbWU6\r\n");
                out.flush();
                in.readLine();
                out.print("334 UGFzc3dvcmQ6\r\n");
                out.flush();
                in.readLine();
                out.print("235 ok\r\n");
            } else if (command.startsWith("DATA")) {
                out.print("354 go on\r\n");
                out.flush();
                StringBuilder data = new StringBuilder();
                // Reads until a line holding a single dot, and removes dot-stuffing, so "..x" is
                // kept as ".x".
                while (!(line = in.readLine()).equals(".")) {
                    data.append(line.startsWith("..") ? line.substring(1) : line).append("\r\n");
                }
                // The mail is parsed with a fresh Session, separate from JavaMail's default
                // session.
                received.add(new MimeMessage(Session.getInstance(new Properties()),
                        new java.io.ByteArrayInputStream(data.toString().getBytes(StandardCharsets.UTF_8))));
                out.print("250 kept\r\n");
            } else if (command.startsWith("QUIT")) {
                out.print("221 bye\r\n");
                out.flush();
                return;
            } else {
                // Any other AUTH form is accepted as well, and commands such as MAIL FROM or RCPT
                // TO simply get 250.
                out.print(command.startsWith("AUTH") ? "235 ok\r\n" : "250 ok\r\n");
            }
            out.flush();
        }
    }
}
