/*
 * Holds one content item (title, description, image URL, link type, code and URL, and a content
 * size) and sends it across processes as one string array. writeToParcel fills fixed slots of that
 * array and CREATOR.createFromParcel reads the same slots back, so the two must keep the same
 * index order. The size defaults to 230 by 350 and travels as decimal text. The attached Intent
 * and widget_id are not in the array, so an Info read from a parcel has intent null and widget_id
 * -1.
 */
package com.syvovio.data.service.aidl;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class Info implements Parcelable {
    /**
     * Values used for link_type; a new Info starts with the activity value.
     */
    public static final String LINK_TYPE_ACTIVITY = "startActivity";
    public static final String LINK_TYPE_BROADCAST = "sendBroadcast";
    public static final String LINK_TYPE_SERVICE = "startService";
    /**
     * Length of the string array in the parcel; slots 0 to 8 are filled and slot 9 stays null.
     */
    private static final int TRANSFER_VARIABLE_SIZE = 10;
    public static Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>() {
        public Info createFromParcel(Parcel parcel) {
            // Field order matches writeToParcel
            String[] values = parcel.readStringArray();
            // The constructor takes link_type as its fourth argument, which sits at index 4, not
            // 3.
            Info info = new Info(values[0], values[1], values[2], values[4]);
            info.setLink_code(values[3]);
            info.setLink_url(values[5]);
            // Width and height come back as text; a slot that is not a decimal number makes
            // parseInt throw NumberFormatException, and a parsed 0 leaves the default through
            // setImageSize.
            info.setImageSize(Integer.parseInt(values[6]), Integer.parseInt(values[7]));
            return info;
        }

        public Info[] newArray(int size) {
            return new Info[size];
        }
    };
    private String description = null;
    private int content_height = 350;
    private Intent intent = null;
    private String imageUrl = null;
    private String link_code = null;
    private String link_type = "startActivity";
    private String link_url;
    private int content_width = 230;
    private String title = null;
    private int widget_id = -1;

    public Info() {
    }

    public Info(String title, String description, String imageUrl, String link_type) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.link_type = link_type;
    }

    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public void setIntent(Object intent) {
        // Accepts any object but casts it to Intent, so a non-Intent argument throws
        // ClassCastException while null is stored as null.
        this.intent = (Intent) intent;
    }

    public String getLink_code() {
        return this.link_code;
    }

    public void setLink_code(String link_code) {
        this.link_code = link_code;
    }

    public String getLink_type() {
        return this.link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_url() {
        return this.link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // A zero dimension keeps the current value
    public void setImageSize(int content_width, int content_height) {
        // For example, setImageSize(0, 400) keeps width 230 and sets height 400; negative values
        // are stored as given.
        if (content_width != 0) {
            this.content_width = content_width;
        }

        if (content_height != 0) {
            this.content_height = content_height;
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        String[] values = new String[TRANSFER_VARIABLE_SIZE];
        values[0] = this.title;
        values[1] = this.description;
        values[2] = this.imageUrl;
        values[3] = this.link_code;
        values[4] = this.link_type;
        values[5] = this.link_url;
        // Dimensions go out as decimal strings, so 230 becomes "230" and is parsed back by
        // CREATOR.
        values[6] = String.valueOf(this.content_width);
        values[7] = String.valueOf(this.content_height);
        // Slot 8 also carries the height; createFromParcel does not read it.
        values[8] = String.valueOf(this.content_height);
        parcel.writeStringArray(values);
    }
}
