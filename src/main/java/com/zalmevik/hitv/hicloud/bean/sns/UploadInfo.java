/*
 * Parcelable carrier for a title, a URL and an optional UploadExtra. writeToParcel writes the
 * fields and the Parcel constructor reads them back in the same order, and CREATOR is the hook
 * Android uses to rebuild instances.
 */
package com.zalmevik.hitv.hicloud.bean.sns;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevik.hitv.hicloud.bean.shared.UploadExtra;

public class UploadInfo implements Parcelable {
    private String title;
    private String url;
    private UploadExtra extra;

    public UploadInfo() {
    }

    /**
     * The read order must match writeToParcel exactly (title, url, extra), or the fields will be
     * swapped or misread.
     */
    UploadInfo(Parcel in) {
        title = in.readString();
        url = in.readString();
        // Travels through Java serialization, so UploadExtra's serialVersionUID must match on both
        // ends; a null extra writes and reads back as null.
        extra = (UploadExtra) in.readSerializable();
    }

    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel in) {
            return new UploadInfo(in);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeSerializable(extra);
    }
}
