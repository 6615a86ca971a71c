/*
 * Carries one class entry as seven public strings, and it can move between screens either
 * serialized or parcelled. The Parcel constructor, writeToParcel and CREATOR must agree on field
 * order, or a parcelled copy reads back wrong.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A class (channel) of the older home: id, key id, name, poster and whether it has subclasses.
 * Put with putSerializable and read with getParcelable, so it is both.
 */
public class ClassInfo implements Serializable, Parcelable {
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

    public ClassInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them: id, classid, keyid,
     * classkeyid, name, poster, hassubclass. A field added to one method but not the other shifts
     * every later value.
     */
    protected ClassInfo(Parcel in) {
        id = in.readString();
        classid = in.readString();
        keyid = in.readString();
        classkeyid = in.readString();
        name = in.readString();
        poster = in.readString();
        hassubclass = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(classid);
        dest.writeString(keyid);
        dest.writeString(classkeyid);
        dest.writeString(name);
        dest.writeString(poster);
        dest.writeString(hassubclass);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * getParcelable uses this creator to rebuild the object, and newArray serves typed arrays of
     * it.
     */
    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };
}
