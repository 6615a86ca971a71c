/*
 * Holds an offered app update: its id, download address, package, size, version and text, plus
 * saveFilePath. Json2ModelParser fills the fields from a response, and Parcelable lets the model
 * travel in an Intent. The Parcel constructor and writeToParcel handle the same eight fields in
 * the same order.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;
import org.xutils.http.annotation.HttpResponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app update offered by apkInfo_upgrade; handed to the update screen as a Parcelable extra.
 */
@HttpResponse(parser = Json2ModelParser.class)
public class UpdateModel implements Parcelable {
    public String appid;
    public String cdnaddress;
    public String packagename;
    public String saveFilePath;
    /**
     * Kept as a long, and written and read with writeLong and readLong.
     */
    public long size;
    public String updteContent;
    public int versionCode;
    public String versionName;

    /**
     * A public no-argument constructor; the Parcel constructor is used only through CREATOR and by
     * subclasses.
     */
    public UpdateModel() {
    }

    /**
     * Reads must match the writes in writeToParcel one for one, because a Parcel has no field
     * names. Adding a field means putting it at the same position in both methods, or every later
     * value shifts.
     */
    protected UpdateModel(Parcel in) {
        appid = in.readString();
        cdnaddress = in.readString();
        packagename = in.readString();
        saveFilePath = in.readString();
        size = in.readLong();
        updteContent = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(cdnaddress);
        dest.writeString(packagename);
        dest.writeString(saveFilePath);
        dest.writeLong(size);
        dest.writeString(updteContent);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up a static field with this exact name to rebuild UpdateModel from a Parcel.
     */
    public static final Creator<UpdateModel> CREATOR = new Creator<UpdateModel>() {
        @Override
        public UpdateModel createFromParcel(Parcel in) {
            return new UpdateModel(in);
        }

        @Override
        public UpdateModel[] newArray(int size) {
            return new UpdateModel[size];
        }
    };
}
