/*
 * Plugin that, when applied, registers the markdown mail and markdown-to-HTML tasks in the tools
 * task group.
 */
package solradex.plugin.gradle;

import org.gradle.api.tasks.TaskContainer;

import solradex.plugin.gradle.mail.MarkdownMailTask;
import solradex.plugin.gradle.task.MarkdownToHtmlTask;

public class CommonTools extends SolraDexBasePlugin {

    @Override
    void onApply() {
        configureTasks(getProject().getTasks());
    }

    private void configureTasks(TaskContainer tasks) {
        // create fails if a task with this name already exists in the project.
        tasks.create("markdownMail", MarkdownMailTask.class)
                .setGroup(Constant.TASK_GROUP_TOOLS);

        tasks.create("markdownToHtmlUtil", MarkdownToHtmlTask.class)
                .setGroup(Constant.TASK_GROUP_TOOLS);
    }


}
