/*
 * Turns a product's episode list into player media beans and launches the shared player with them.
 * playVideo validates the product and start position, posts a history-change event, records the
 * play, builds one bean per episode with its lock state, configures the PlayerSettings instance
 * through a chain of setters ending in startPlayer, then posts a play-result event.
 * playSingleVideo does the same for one URL in live mode. mediaModel2MediaBean builds the bean
 * list without starting anything. Both list builders apply the same free-episode rule.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.event.HistoryChangeEvent;
import com.lorvirel.edu.lexue.frontend.event.PlayResultEvent;
import com.lorvirel.edu.lexue.frontend.http.server.Param;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.ijk.Settings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayerUtil2 {


    /**
     * Starts playback of the episode at position; freeSize is how many leading episodes a
     * non-buyer may watch, with 0 meaning the default. A null product, a null or empty media list,
     * or a position outside 0..size-1 returns before any event is posted or the player is touched.
     */
    public static void playVideo(Activity activity, ProductDetailModel productDetailModel, int position, int freeSize) {

        // Only shows a toast when offline; execution continues to the checks below instead of
        // returning.
        if (!GlobalMethod.isNetworkAvailable(activity)) {
            GlobalMethod.showToast(activity, R.string.network_not_available);
        }

        if (productDetailModel == null) {
            return;
        }

        List<MediaModel> mediaModelList = productDetailModel.getMediaList();
        if (null == mediaModelList || mediaModelList.isEmpty()) {
            LogUtil.e("playVideo...MediaDetailInfoList is null!!!!");
            return;
        }
        if (position < 0 || position >= mediaModelList.size()) {
            LogUtil.e("playVideo...position = " + position);
            return;
        }

        // Posted only after every check has passed, so a rejected call produces no history change
        // event.
        EventBus.getDefault().post(new HistoryChangeEvent(true));

        // Records a custom event named playVideo with the product name, then adds the product to
        // the launcher play history keyed by its id.
        UmengUtil.customEvent(activity, "playVideo", new String[]{"name", productDetailModel.getName()});
        CHLauncherPlayHistoryUtil.add(String.valueOf(productDetailModel.getId()), productDetailModel.getName(), productDetailModel.getClassKeyid(), productDetailModel.getHorizontalPoster());

        ArrayList<MediaBean> idsPlayList = new ArrayList<>();
        idsPlayList.clear();
        boolean playAd = productDetailModel.checkProRightModel.getAdvertFlag();

        for (int i = 0; i < mediaModelList.size(); i++) {
            // A fresh copy of the center-ad list is made for each episode, so no two beans share
            // one list instance.
            ArrayList centerAdList = new ArrayList<>(productDetailModel.getCenterAds());
            // An episode is playable only when the product is online and it is bought, free, or
            // within the leading free episodes. Example with freeSize 3 and nothing bought:
            // indices 0, 1 and 2 get wantPlay 1 and isBuy "0", and index 3 onward gets isBuy "-1".
            MediaModel mediaModel = mediaModelList.get(i);
            // 未设置免费集数时默认前2集可播
            int wantPlay = productDetailModel.isOnline() && (productDetailModel.checkProRightModel.isDeal() || productDetailModel.isFree() || i < (freeSize == 0 ? 2 : freeSize)) ? 1 : 0;

            MediaBean dto = new MediaBean();
            dto.productIsBuy = productDetailModel.checkProRightModel.isDeal() || productDetailModel.isFree();
            dto.wyFlag = mediaModel.isWyFlg();
            // A null or empty tps id maps to 0; any other value must be a decimal long, or
            // Long.parseLong throws NumberFormatException out of playVideo.
            dto.wyId = mediaModel.getTpsId() == null || mediaModel.getTpsId().equals("") ? 0L : Long.parseLong(mediaModel.getTpsId());
            dto.wySignature = mediaModel.getSecretKey();
            dto.name = mediaModel.getName();
            dto.isBuy = wantPlay != 0 ? "0" : "-1";
            dto.id = "" + mediaModel.getId();
            dto.playUrl = mediaModel.getPlayURL();
            dto.isPlayAd = playAd;
            dto.iconType = mediaModel.getIconType();
            dto.pid = String.valueOf(productDetailModel.getId());
            dto.classId = productDetailModel.getClassId();
            dto.keyId = productDetailModel.getClassKeyid();
            dto.duration = mediaModel.getDuration();
            dto.liveFlag = mediaModel.getLiveFlag();
            dto.centerAdId = productDetailModel.getAdvertisement();
            dto.centerAdList = centerAdList;
            idsPlayList.add(dto);
        }

        // Player type is read from the stored Settings for this activity; changeVideoSize below is
        // switched on only when the device model equals one exact string.
        int playerType = new Settings(activity).getPlayer();

        //针对tcl848
        boolean setVideoSize = TextUtils.equals("TCL-CN-MS848C-D6", DevicesUtil.getDeviceModel(activity.getApplicationContext()));
        Log.i("ygxxx", "playerType:1为系统;2为软;" + playerType + "  isTcl848:" + setVideoSize);

        // Requests the play address from Param.Url.GET_PLAY_ADDRESS, marks the video as not live,
        // enables play-time upload but not history upload, and opens at the already validated
        // position.
        PlayerSettings.getInstance(activity.getApplicationContext())
                .setHuanId(EduApp.getInstance().getHuanId())
                .setIsRequestPlayAddress(true)
                .setRequestPlayAddressUrl(Param.Url.GET_PLAY_ADDRESS)
                .setLiveVideo(false)
                .setMediaList(idsPlayList)
                .setUploadBean(null)
                .setUploadCH(ChannelUtil.isCHChannel(activity.getApplicationContext()))
                .setUploadHistory(false)
                .setUploadPlayTime(true)
                //1为系统；2为软；
                .setPlayerType(playerType)
                .setPayJumpMode(1)
                .setPlayIndex(position)
                .changeVideoSize(setVideoSize)
                .startPlayer(activity);

        // Posted with true as soon as startPlayer returns, whatever the player does afterwards.
        EventBus.getDefault().post(new PlayResultEvent(true));
    }

    /**
     * Plays one URL as a live stream: a single bean marked playable and ad-free, with fixed ids,
     * and the same url given as both the bean's playUrl and the live address.
     */
    public static void playSingleVideo(Context context, String url, String name) {

        ArrayList<MediaBean> dtos = new ArrayList<>();
        MediaBean dto = new MediaBean();
        dto.wyFlag = false;
        dto.name = name;
        dto.isBuy = "0";
        dto.id = "1";
        dto.playUrl = url;
        dto.isPlayAd = false;
        dto.iconType = 0;
        dto.pid = "0";
        dto.classId = "0";
        dto.keyId = "0";
        dto.liveFlag = 1;
        dtos.add(dto);

        boolean setVideoSize = TextUtils.equals("TCL-CN-MS848C-D6", DeviceUtil.getDeviceModel(context.getApplicationContext()));

        // No play-address request is made here, and the player type is fixed at 1 instead of the
        // stored setting that playVideo reads.
        PlayerSettings.getInstance(context.getApplicationContext())
                .setHuanId(EduApp.getInstance().getHuanId())
                .setIsRequestPlayAddress(false)
                .setLiveVideo(true)
                .setLiveVideoAddress(url)
                .setMediaList(dtos)
                .setUploadBean(null)
                .setUploadCH(ChannelUtil.isCHChannel(context.getApplicationContext()))
                .setUploadHistory(false)
                .setUploadPlayTime(true)
                //1为系统；2为软；
                .setPlayerType(1)
                .setPayJumpMode(1)
                .setPlayIndex(0)
                .changeVideoSize(setVideoSize)
                .startPlayer(context);

        EventBus.getDefault().post(new PlayResultEvent(true));
    }


    /**
     * Builds the same bean list as playVideo without starting playback, taking the free count from
     * the product's own free total and adding the horizontal poster as each bean's image. Unlike
     * playVideo it checks neither the model nor its media list for null, leaves centerAdId unset,
     * and gives every bean one shared center-ad list.
     */
    public static List<MediaBean> mediaModel2MediaBean(ProductDetailModel productDetailModel) {
        boolean playAd = productDetailModel.checkProRightModel.getAdvertFlag();
        ArrayList centerAdList = new ArrayList<>(productDetailModel.getCenterAds());
        ArrayList<MediaBean> idsPlayList = new ArrayList<>();
        idsPlayList.clear();
        int freeSize = productDetailModel.getFreeTotal();
        List<MediaModel> mediaModelList = productDetailModel.getMediaList();
        for (int i = 0; i < mediaModelList.size(); i++) {
            MediaModel mediaModel = mediaModelList.get(i);

            // With a free total of 0 the first two episodes stay open, so for a non-buyer of an
            // online product only indices 0 and 1 get isBuy "0".
            int wantPlay = productDetailModel.isOnline() && (productDetailModel.checkProRightModel.isDeal() || productDetailModel.isFree() || i < (freeSize == 0 ? 2 : freeSize)) ? 1 : 0;

            MediaBean dto = new MediaBean();
            dto.productIsBuy = productDetailModel.checkProRightModel.isDeal() || productDetailModel.isFree();
            dto.wyFlag = mediaModel.isWyFlg();
            dto.wyId = mediaModel.getTpsId() == null || mediaModel.getTpsId().equals("") ? 0L : Long.parseLong(mediaModel.getTpsId());
            dto.wySignature = mediaModel.getSecretKey();
            dto.imageUrl = productDetailModel.getHorizontalPoster();
            dto.name = mediaModel.getName();
            dto.isBuy = wantPlay != 0 ? "0" : "-1";
            dto.id = "" + mediaModel.getId();
            dto.playUrl = mediaModel.getPlayURL();
            dto.isPlayAd = playAd;
            dto.iconType = mediaModel.getIconType();
            dto.pid = String.valueOf(productDetailModel.getId());
            dto.classId = productDetailModel.getClassId();
            dto.keyId = productDetailModel.getClassKeyid();
            dto.duration = mediaModel.getDuration();
            dto.liveFlag = mediaModel.getLiveFlag();
            dto.centerAdList = centerAdList;
            idsPlayList.add(dto);
        }
        return idsPlayList;

    }


}
