/*
 * Applies SupportLibPlugin to a bare project and checks it at once, with no evaluate. The plugin
 * adds maven-publish and gives publish one action. It registers generateDoc as a UTF-8 Javadoc
 * task in the library group, and presets mailTask with a sender and server port 465.
 */
package solradex.plugin.gradle;

import static org.junit.Assert.assertEquals;

import org.gradle.api.Project;
import org.gradle.api.publish.maven.plugins.MavenPublishPlugin;
import org.gradle.api.tasks.javadoc.Javadoc;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solradex.plugin.gradle.mail.MarkdownMailTask;

public class SupportLibPluginTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void libraryGetsPublishingDocsAndTheInternalMailAccount() throws Exception {
        Project project = GradleHost.project(tmp.getRoot());
        project.getPluginManager().apply(SupportLibPlugin.class);

        assertEquals(true, project.getPlugins().hasPlugin(MavenPublishPlugin.class));
        assertEquals(1, project.getTasks().getByName("publish").getActions().size());
        Javadoc generateDoc = (Javadoc) project.getTasks().getByName("generateDoc");
        assertEquals("UTF-8", generateDoc.getOptions().getEncoding());
        assertEquals(Constant.TASK_GROUP_LIB, generateDoc.getGroup());
        MarkdownMailTask mailTask = (MarkdownMailTask) project.getTasks().getByName("mailTask");
        assertEquals("builder@mail.example", mailTask.getFrom());
        assertEquals("465", mailTask.getServerPort());
    }
}
