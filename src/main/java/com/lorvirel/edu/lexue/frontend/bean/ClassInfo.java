package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

/**
 * A class (channel) of the older home: id, key id, name, poster and whether it has subclasses.
 */
public class ClassInfo implements Serializable {
    public String id;
    public String classid;
    public String keyid;
    public String classkeyid;
    public String name;
    public String poster;
    public String hassubclass;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyid() {
        return keyid;
    }

    public String getClasskeyid() {
        return classkeyid;
    }

    public String getName() {
        return name;
    }

    public String getHassubclass() {
        return hassubclass;
    }

    public void setHassubclass(String hassubclass) {
        this.hassubclass = hassubclass;
    }
}
