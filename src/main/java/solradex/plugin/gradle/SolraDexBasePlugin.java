/*
 * Base for the plugins here: apply() records the project, then runs the subclass's onApply() hook,
 * then logs the plugin's simple class name.
 */
package solradex.plugin.gradle;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

public abstract class SolraDexBasePlugin implements Plugin<Project> {

    public static final String TASK_GROUP = Constant.TASK_GROUP;
    Project project;

    public SolraDexBasePlugin() {
    }

    abstract void onApply();

    @Override
    public void apply(Project project) {
        // Must precede onApply(), since subclasses read the project through getProject() there.
        this.project = project;
        onApply();
        System.out.println("Plugin " + getName() + " applied project : " + project);
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return getName() + ":" + super.toString();
    }

    public Project getProject() {
        return project;
    }

    static void Log(String msg) {
        Log.v(msg);
    }

}
