/*
 * Bumps a version's last numeric segment and writes single properties to a file.
 */
package solradex.plugin.gradle;

import java.io.File;

public class BuildUtil {

    public static String buildIncrementVersion(String oldVersion) {
        // Example: "1.2.3" gives index 4, prefix "1.2." and build "3", so "1.2.4"; without a dot
        // the whole string is parsed, and a non-numeric tail throws NumberFormatException.
        int pointIndex = oldVersion.lastIndexOf('.') + 1;
        String verIgnoreBuild = oldVersion.substring(0, pointIndex);
        String build = oldVersion.substring(pointIndex);
        int newBuild = Integer.parseInt(build) + 1;
        String newVersion = verIgnoreBuild + newBuild;
        System.out.println("buildIncrementVersion currentVersion " + oldVersion + " nextVersion:" + newVersion);
        return newVersion;
    }

    public static void savePropertiy(File file, String prop, String value, String note) {
        PropertiesFile pf = new PropertiesFile(file, note);
        pf.setProperty(prop, value);
        pf.save();
    }

}
