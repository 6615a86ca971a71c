/*
 * The entry point takes its arguments and does nothing.
 */
package solradex.plugin.gradle.mail;

class TestMail {
    public static void main(String[] args) {
    }
}
