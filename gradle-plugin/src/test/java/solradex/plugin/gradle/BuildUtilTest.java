/*
 * Chains BuildUtil's two calls: buildIncrementVersion raises the last number, so 1.2.9 becomes
 * 1.2.10 rather than 1.3.0, and savePropertiy rewrites VERSION while GROUP survives. The comment
 * it is given is written as the file's first line, with a leading '#'.
 */
package solradex.plugin.gradle;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BuildUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nextVersionIsSavedBesideTheOtherProperties() throws Exception {
        File file = tmp.newFile("gradle.properties");
        Files.writeString(file.toPath(), "GROUP=com.example\nVERSION=1.2.9\n");

        BuildUtil.savePropertiy(file, "VERSION", BuildUtil.buildIncrementVersion("1.2.9"), "next build");

        Properties saved = new Properties();
        try (FileReader in = new FileReader(file)) {
            saved.load(in);
        }
        assertEquals("1.2.10", saved.getProperty("VERSION"));
        assertEquals("com.example", saved.getProperty("GROUP"));
        assertEquals("#next build", Files.readAllLines(file.toPath()).get(0));
    }
}
