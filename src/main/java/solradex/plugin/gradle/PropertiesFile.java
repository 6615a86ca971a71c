package solradex.plugin.gradle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * A properties file read on creation (when it exists) and written back by save, with the note as
 * its header comment. Properties already in the file are kept.
 */
public class PropertiesFile {

    private final File file;
    private final String note;
    private final Properties properties = new Properties();

    public PropertiesFile(File file, String note) {
        this.file = file;
        this.note = note;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void setProperty(String prop, String value) {
        properties.setProperty(prop, value);
    }

    public void save() {
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, note);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
