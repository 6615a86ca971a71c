/*
 * Holds one playable item's details and its purchase, ad and buy-intent data, and passes between
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel carries values without names. Only part of the state is parceled, so a
 * copy rebuilt from a Parcel loses the rest.
 */
package com.lorvirel.edu.tvplayer.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MediaBean implements Parcelable {

    public int iconType = 0;
    public boolean isPlayAd = true;
    /**
     * Starts as an empty list rather than null; it is not parceled, so a rebuilt copy gets a fresh
     * empty list.
     */
    public ArrayList<CenterAdBean> centerAdList = new ArrayList<>();


    public String id;
    public String imageUrl;
    public String name;
    public String playUrl;
    public String isBuy;
    public String centerAdId;
    public String pid;
    public String classId;
    public String keyId;
    public boolean productIsBuy;


    public long wyId;
    public String wySignature;
    public boolean wyFlag;


    public int liveFlag;
    public int duration;
    /**
     * Where the old player sends an unbought episode: an intent action and its extras.
     */
    public String buyAction;
    public Bundle buyBundle;

    @Override
    public String toString() {
        return "MediaBean{" +
                "id='" + id + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", name='" + name + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", isBuy='" + isBuy + '\'' +
                ", isPlayAd=" + isPlayAd +
                ", wyFlag=" + wyFlag +
                ", wyId=" + wyId +
                ", wySignature='" + wySignature + '\'' +
                ", duration='" + duration + '\'' +
                ", centerAdId='" + centerAdId + '\'' +
                ", productIsBuy='" + productIsBuy + '\'' +
                ", liveFlag='" + liveFlag + '\'' +
                '}';
    }


    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    public MediaBean() {

    }

    /**
     * iconType, centerAdList, centerAdId, pid, classId, keyId and productIsBuy are not read here,
     * so a rebuilt copy keeps their initial values: 0, an empty list, null and false.
     */
    protected MediaBean(Parcel in) {
        id = in.readString();
        imageUrl = in.readString();
        name = in.readString();
        playUrl = in.readString();
        isBuy = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isPlayAd = in.readByte() != 0;
        wyId = in.readLong();
        wyFlag = in.readByte() != 0;
        wySignature = in.readString();
        duration = in.readInt();
        liveFlag = in.readInt();
        buyAction = in.readString();
        // Reading with this class's loader lets parcelable values inside the bundle be rebuilt; a
        // null bundle written by writeBundle reads back as null.
        buyBundle = in.readBundle(MediaBean.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeString(name);
        dest.writeString(playUrl);
        dest.writeString(isBuy);
        dest.writeByte((byte) (isPlayAd ? 1 : 0));
        dest.writeLong(wyId);
        dest.writeByte((byte) (wyFlag ? 1 : 0));
        dest.writeString(wySignature);
        dest.writeInt(duration);
        dest.writeInt(liveFlag);
        dest.writeString(buyAction);
        dest.writeBundle(buyBundle);
    }
}
