// Stand-in for the NetEase live player SDK (com.netease.neliveplayer), which no registry serves:
// the player type and the two listeners NEVideoView takes; the video views play on the SDK's player
// (sdk.NELivePlayer), which hands its work to the ijk stand-in.
package com.netease.neliveplayer;

public interface NELivePlayer {

    interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(NELivePlayer player);
    }
}
