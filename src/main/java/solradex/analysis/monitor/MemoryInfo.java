/*
 * Eleven-value memory snapshot that crosses Binder as a Parcelable and is returned by
 * IMonitorService.getMemoryInfo. Ten int fields and one long, available, are written and read in
 * one fixed order.
 */
package solradex.analysis.monitor;

import android.os.Parcel;
import android.os.Parcelable;

public class MemoryInfo implements Parcelable {
    public int totalPrivateClean;
    public int totalPrivateDirty;
    public int totalSharedClean;
    public int totalSharedDirty;
    public int totalSwappablePss;
    public int dalvikPss;
    public int nativePss;
    public int otherPss;
    public int totalPss;
    public int total;
    public long available;

    public MemoryInfo() {
    }

    protected MemoryInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes: ten ints, then the long; reordering
        // either side, or writing a long where an int is read, shifts every later field.
        totalPrivateClean = in.readInt();
        totalPrivateDirty = in.readInt();
        totalSharedClean = in.readInt();
        totalSharedDirty = in.readInt();
        totalSwappablePss = in.readInt();
        dalvikPss = in.readInt();
        nativePss = in.readInt();
        otherPss= in.readInt();
        totalPss= in.readInt();
        total = in.readInt();
        available= in.readLong();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are not used, so the layout is the same for return values and arguments.
        dest.writeInt(totalPrivateClean);
        dest.writeInt(totalPrivateDirty);
        dest.writeInt(totalSharedClean);
        dest.writeInt(totalSharedDirty);
        dest.writeInt(totalSwappablePss);
        dest.writeInt(dalvikPss);
        dest.writeInt(nativePss);
        dest.writeInt(otherPss);
        dest.writeInt(totalPss);
        dest.writeInt(total);
        dest.writeLong(available);
    }

    @Override
    public String toString() {
        // Lists all eleven fields for logging.
        return "MemoryInfo{" +
                "totalPrivateClean=" + totalPrivateClean +
                ", totalPrivateDirty=" + totalPrivateDirty +
                ", totalSharedClean=" + totalSharedClean +
                ", totalSharedDirty=" + totalSharedDirty +
                ", totalSwappablePss=" + totalSwappablePss +
                ", dalvikPss=" + dalvikPss +
                ", nativePss=" + nativePss +
                ", otherPss=" + otherPss +
                ", totalPss=" + totalPss +
                ", total=" + total +
                ", available=" + available +
                '}';
    }

    /**
     * Used by Proxy.getMemoryInfo to rebuild the result after the 1 flag; newArray serves
     * typed-array reads.
     */
    public static final Creator<MemoryInfo> CREATOR = new Creator<MemoryInfo>() {
        @Override
        public MemoryInfo createFromParcel(Parcel in) {
            return new MemoryInfo(in);
        }

        @Override
        public MemoryInfo[] newArray(int size) {
            return new MemoryInfo[size];
        }
    };
}
