package com.ju.component.rights.gamesdk.entity;

import java.util.List;

/**
 * Rich texts (HTML) of the layout server, one for each scene code asked for.
 */
public class RichTextInfo {
    private List<RichContent> richContents;

    public List<RichContent> getRichContents() {
        return richContents;
    }

    public static class RichContent {
        private String sceneCode;
        private String content;

        public String getSceneCode() {
            return sceneCode;
        }

        public String getContent() {
            return content;
        }
    }
}
