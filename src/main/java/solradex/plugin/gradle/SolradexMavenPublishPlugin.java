/*
 * Applies maven-publish and logs a message before the publish task runs.
 */
package solradex.plugin.gradle;

import org.gradle.api.Task;
import org.gradle.api.publish.maven.plugins.MavenPublishPlugin;

public class SolradexMavenPublishPlugin extends SolraDexBasePlugin {

    @Override
    void onApply() {
        getProject().getPluginManager().apply(MavenPublishPlugin.class);

        // Works only after maven-publish is applied above; getByName throws when no such task
        // exists.
        Task publish = getProject().getTasks().getByName("publish");
        publish.doFirst((task) -> {
            Log.v("SolradexMavenPublishPlugin do before publish !!");
        });
    }
}
