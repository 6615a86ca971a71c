package com.lorvirel.edu.lexue.frontend.utils;

/**
 * Progress of a download: bytes so far of the total.
 */
public class DownloadStatus {
    private long totalSize;
    private long downloadSize;

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
