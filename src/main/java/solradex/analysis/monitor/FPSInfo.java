/*
 * Parcelable carrier with no fields: the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so a transferred FPSInfo arrives as a new empty instance that CREATOR builds on the
 * receiving side.
 */
package solradex.analysis.monitor;

import android.os.Parcel;
import android.os.Parcelable;

public class FPSInfo implements Parcelable {
    public FPSInfo() {
    }

    protected FPSInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<FPSInfo> CREATOR = new Creator<FPSInfo>() {
        @Override
        public FPSInfo createFromParcel(Parcel in) {
            return new FPSInfo(in);
        }

        @Override
        public FPSInfo[] newArray(int size) {
            return new FPSInfo[size];
        }
    };
}
