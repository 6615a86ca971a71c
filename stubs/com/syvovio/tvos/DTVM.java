// Stand-in for the TV set's digital-TV middleware (DTVM), which no registry serves: a device. It
// has no tuner, so it holds no channel; its timers and channel numbers are kept as set.
package com.syvovio.tvos;

import android.content.Context;

import com.syvovio.tvos.dtv.for3rd.InterTimerInfo;

import java.util.ArrayList;
import java.util.List;

public class DTVM {
    public enum EnumPlayerNotifyEvent {
        OK
    }

    public enum EnumServiceType {
        DTV_PROGRAM_TYPE_UNKNOWN, DTV_PROGRAM_TYPE_TV, DTV_PROGRAM_TYPE_RADIO, DTV_RPOGRAM_TYPE_ALL
    }

    public interface IPlayerStatusListener {
        void onPlayerNotifyEvent(EnumPlayerNotifyEvent event);
    }

    public static class CardStatus {
        public int miCardStatus;
        public int miCardType;
        public String mstrCardID;
    }

    public static class DTVChannelInfo {
        public EnumServiceType meServiceType;
    }

    public static class DTVVersionInfo {
        public int miMainVersion;
        public int miSubVersion;
    }

    private static DTVM sInstance;
    private final List<InterTimerInfo> mTimers = new ArrayList<InterTimerInfo>();
    private IPlayerStatusListener mListener;
    private int mCurrentChannel = -1;
    private int mLastChannel = -1;

    public static synchronized DTVM getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DTVM();
        }
        return sInstance;
    }

    public int prepare() {
        return 0;
    }

    public boolean play(int channel) {
        if (channel < 0 || channel >= getChannelCount()) {
            return false;
        }
        mLastChannel = mCurrentChannel;
        mCurrentChannel = channel;
        return true;
    }

    public void Release() {
        mCurrentChannel = -1;
    }

    public void SystemReset(int type) {
        mTimers.clear();
        mCurrentChannel = mLastChannel = -1;
    }

    public int getChannelCount() {
        return 0;
    }

    public DTVChannelInfo getChannelInfo(int channel) {
        return null;
    }

    public List<DTVChannelInfo> getChannelList() {
        return new ArrayList<DTVChannelInfo>();
    }

    public List<DTVChannelInfo> getChannelListByType(EnumServiceType type) {
        return new ArrayList<DTVChannelInfo>();
    }

    public int getCurSourceID() {
        return mCurrentChannel;
    }

    public int getDTVCurrentChannel() {
        return mCurrentChannel;
    }

    public int getDTVLastChannel() {
        return mLastChannel;
    }

    public CardStatus getCardStatus() {
        return new CardStatus();
    }

    public DTVVersionInfo getDTVSwVersion() {
        return new DTVVersionInfo();
    }

    public long getDTVUtcTime() {
        return System.currentTimeMillis();
    }

    public boolean isDTVBusy() {
        return false;
    }

    public int addTimer(InterTimerInfo timer) {
        mTimers.add(timer);
        return 0;
    }

    public int deleteTimer(InterTimerInfo timer) {
        return mTimers.remove(timer) ? 0 : -1;
    }

    public int deleteAllTimer() {
        mTimers.clear();
        return 0;
    }

    public List<InterTimerInfo> getTimerList(int index) {
        return new ArrayList<InterTimerInfo>(mTimers.subList(Math.min(index, mTimers.size()), mTimers.size()));
    }

    public void registerStatusListener(IPlayerStatusListener listener) {
        mListener = listener;
    }

    public void unRegisterStatusListener(IPlayerStatusListener listener) {
        mListener = null;
    }

    public int requestSpecResource(int resourceId, int timeoutInMs) {
        return 0;
    }

    public int releaseSpecResource(int resourceId, int timeoutInMs) {
        return 0;
    }
}
