/*
 * Holds Markdown fragments as static strings (line break, indents, headings, list marker, rule,
 * code fence) that callers concatenate into Markdown text.
 */
package solradex.plugin.gradle.task;

public class MD {

    public static String br = "\n";
    public static String space = " ";
    public static String tab = "  ";

    public static String h1 = "# ";
    public static String h2 = "## ";
    public static String h3 = "### ";
    public static String h4 = "#### ";
    public static String code = "``` \n";

    public static String li = "* ";

    public static String hr = "--- \n";

}
