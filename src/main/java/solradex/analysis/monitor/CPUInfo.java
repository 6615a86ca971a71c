/*
 * Parcelable carrier with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so sending one across a Binder yields a new, empty CPUInfo built through CREATOR.
 */
package solradex.analysis.monitor;

import android.os.Parcel;
import android.os.Parcelable;

public class CPUInfo implements Parcelable {
    public CPUInfo() {
    }

    protected CPUInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CPUInfo> CREATOR = new Creator<CPUInfo>() {
        @Override
        public CPUInfo createFromParcel(Parcel in) {
            return new CPUInfo(in);
        }

        @Override
        public CPUInfo[] newArray(int size) {
            return new CPUInfo[size];
        }
    };
}
