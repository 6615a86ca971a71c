/*
 * Builds a playlist from a course's media and opens the player activity, waiting for its result.
 * The four-argument overload treats the content as bought. The six-argument overload turns each
 * Media into a MediaBean, keeping at most two when not bought. It also sends an analytics event
 * and adds playback-history extras when the details carry a package. Class identifiers come from
 * the ClassInfo argument, the PackageInfo argument, or both.
 */
package com.lorvirel.edu.lexue.frontend.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.bean.ClassInfo;
import com.lorvirel.edu.lexue.frontend.bean.Details;
import com.lorvirel.edu.lexue.frontend.bean.Media;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.tvplayer.EduPlayerActivity;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerUtil {


    /**
     * Shortcut that passes isBuy true, so every media item reaches the player.
     */
    public static void playVideo(Activity context, Details details, ClassInfo mClassInfo, PackageInfo packageInfo,
                                 int position) {
        playVideo(context,details,mClassInfo,packageInfo,position,true);
    }


    public static void playVideo(Activity context, Details details, ClassInfo mClassInfo, PackageInfo packageInfo,
                                 int position, boolean isBuy) {

        // The list must be non-null, since its size is read straight away for the log line.
        List<Media> list = details.getInfo();
        PackageInfo detailsPackage = details.getPackageInfo();
        // The details may carry no package; pname then stays null, so the analytics map is sent
        // empty.
        String pname = detailsPackage != null ? detailsPackage.getPname() : null;
        LogUtils.i("playVideo=" + list.size() + "   Pname:" + pname);
        HashMap<String, String> map = new HashMap<>();
        if (pname != null) {
            map.put("name", pname);
        }
        MobclickAgent.onEvent(context, "playVideo", map);
        ArrayList<MediaBean> mv = new ArrayList<MediaBean>();
        mv.clear();

        int count=list.size();

        // Unbought content is cut to its first two items. For example, 5 items with isBuy false
        // give count 2, and 1 item keeps count 1.
        if(!isBuy&&count>2){

            count=2;
        }


        for (int i = 0; i < count; i++) {
            Media m = list.get(i);
            MediaBean media = new MediaBean();
            media.name = m.name;
            // Every entry gets the string "0" whatever the isBuy argument; the count limit above
            // is that argument's only effect here.
            media.isBuy = "0";
            media.id = m.mid + "";
            media.playUrl = m.playURL;
            LogUtils.i("playUrl=" + media.playUrl);
            mv.add(media);
        }

        Intent intent = new Intent(context, EduPlayerActivity.class);
        intent.putParcelableArrayListExtra("playList", mv);
        // position is forwarded as is and is not checked against the possibly shortened list.
        intent.putExtra("playIndex", position);
        // This is the same package read above; the history-upload extras are added only when it
        // exists.
        PackageInfo product = details.getPackageInfo();
        if (product != null) {
            intent.putExtra("isUploadHistory", true);
            intent.putExtra("UploadHistoryUrl", Param.Url.SAVE_PLAY_HISTORY);
            intent.putExtra("huanId", ConstantUtil.HUAN_ID);
            intent.putExtra("pid", product.getPid());
            intent.putExtra("pname", product.getPname());
            intent.putExtra("clientCode", "standard");
        }
        if (mClassInfo != null) {
            intent.putExtra("classId", mClassInfo.getId());
            intent.putExtra("classNamess", mClassInfo.getName());
            String classKeyID = mClassInfo.getClasskeyid();
            // Falls back to keyid when classkeyid is null or empty.
            if (TextUtils.isEmpty(classKeyID)) {
                classKeyID = mClassInfo.getKeyid();
            }
            intent.putExtra("classKeyId", classKeyID);
        }
        // This block runs after the ClassInfo one, so when both are given these values overwrite
        // classId, classNamess and classKeyId.
        if (packageInfo != null) {
            intent.putExtra("classId", packageInfo.getClass_id());
            intent.putExtra("classNamess", packageInfo.getClass_name());
            intent.putExtra("classKeyId", packageInfo.getSelectedClassKeyId());
            intent.putExtra("parentKeyId", packageInfo.getClass_key_id());
        }
        // Started for a result, so the caller's onActivityResult receives request code 100.
        context.startActivityForResult(intent, 100);
    }
}
