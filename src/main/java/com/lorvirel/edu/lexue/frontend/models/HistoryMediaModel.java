/*
 * A history media entry. setIsTitle and isTitle() share the isTitle field, so callers can flag an
 * entry as a title.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class HistoryMediaModel {
    public String className;
    private boolean isTitle;
    public String keyId;
    public String pid;
    public String pname;
    public String poster;
    public String subKeyId;
    private boolean title;

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public boolean isTitle() {
        return isTitle;
    }
}
