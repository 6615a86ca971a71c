/*
 * Library plugin: applies the publish plugin, then registers a UTF-8 Javadoc task plus a mail task
 * and a markdown-to-HTML task, all in the library task group.
 */
package solradex.plugin.gradle;

import org.gradle.api.tasks.TaskContainer;
import org.gradle.api.tasks.javadoc.Javadoc;
import org.gradle.external.javadoc.MinimalJavadocOptions;

import solradex.plugin.gradle.mail.MarkdownMailTask;
import solradex.plugin.gradle.task.MarkdownToHtmlTask;

public class SupportLibPlugin extends SolraDexBasePlugin {

    @Override
    void onApply() {
        // Runs the publish plugin's onApply() first, so its publish hook exists before the tasks
        // below.
        getProject().getPluginManager().apply(SolradexMavenPublishPlugin.class);
        TaskContainer tasks = getProject().getTasks();
        dependJavaDoc(tasks);
        configureTasks(tasks);
    }

    private void dependJavaDoc(TaskContainer tasks) {
        Javadoc javadocTask = tasks.create("generateDoc", Javadoc.class);

        //全局选项
        MinimalJavadocOptions options = javadocTask.getOptions();
        options.setEncoding("UTF-8");
        javadocTask.setGroup(Constant.TASK_GROUP_LIB);
    }

    private void configureTasks(TaskContainer tasks) {
        MarkdownMailTask mailTask = tasks.create("mailTask", MarkdownMailTask.class);
        mailTask.setGroup(Constant.TASK_GROUP_LIB);
        // The mail task takes its account and server settings from the preset InternalMail.
        mailTask.configMail(new InternalMail());

        tasks.create("markdownToHtml", MarkdownToHtmlTask.class)
                .setGroup(Constant.TASK_GROUP_LIB);
    }

}
