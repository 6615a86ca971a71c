/*
 * Shared task group names that the plugins assign to the tasks they create, so related tasks list
 * together in Gradle's task output.
 */
package solradex.plugin.gradle;

public class Constant {

    public static class Extension {
    }

    public static String TASK_GROUP = "solradex";
    public static String TASK_GROUP_TOOLS = "solradex tools";
    public static String TASK_GROUP_APP = "solradex app";
    public static String TASK_GROUP_LIB = "solradex lib";
    public static String TASK_GROUP_UTILS = "solradex utils";
    public static String TASK_GROUP_PUBLISH = "solradex publish";
    public static String TASK_GROUP_TEST = "solradex test";
    public static String TASK_GROUP_INNER = "solradex inner";

}
