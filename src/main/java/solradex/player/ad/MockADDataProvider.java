/*
 * Answers ad-position requests with hard-coded ads picked by position id, without any remote
 * fetch. provide builds one ADPositionModel for the id, typed as start, middle, end or paused, and
 * hands it to the callback on the main thread after a fixed delay, echoing the request tag. Ids it
 * does not recognise fall through to a default start position holding a single video ad.
 * getProviderType reports the ad-position provider type.
 */
package solradex.player.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import solradex.player.model.ADModel;
import solradex.player.model.ADPositionModel;
import solradex.player.model.ADPositionType;
import solradex.player.model.IAD;
import solradex.player.model.IADPosition;
import solradex.player.provider.IProvider;
import solradex.player.provider.ProviderType;

public class MockADDataProvider implements ADDataProvider {
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread calls provide.
     */
    private Handler mHandler;
    public MockADDataProvider(Context context) {
        mHandler = new Handler(Looper.getMainLooper());

    }

    @Override
    public void provide(IADPosition params, final Object requestTag, final IProvider.Callback callback) {
        // Calling equals on the literal means a null id does not throw here; it falls through to
        // the default branch.
        if("ZERO_QIANTIEPIAN".equals(params.getADPositionId())){
            List<IAD> adlist = new ArrayList<>();
            // This position lists an image ad followed by a video ad, both at position 0 with
            // duration 10 * 1000, i.e. 10000.
            adlist.add(new ADModel.Builder()
                    .setADId("ad1")
                    .setADCanClose(false)
                    .setADType(ADTypeModel.AD_TYPE_IMAGE)
                    .setADUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1586333913032&di=1d6ab9fd84cb1abae420c57acd3f8283&imgtype=0&src=http%3A%2F%2Fcul.jschina.com.cn%2Fwhgc%2F202004%2FW020200408366093767342.jpg")
                    .setADPosition(0)
                    .setADDuration(10 * 1000)
                    .build());

            adlist.add(new ADModel.Builder()
                    .setADId("ad2")
                    .setADCanClose(false)
                    .setADType(ADTypeModel.AD_TYPE_VIDEO)
                    .setADUrl("http://ads.example/videos/sample_ad_2.mp4")
                    .setADPosition(0)
                    .setADDuration(10 * 1000)
                    .build());
            // The result reuses the requested id so the caller can match it to its request, and is
            // typed as a start position.
            final IADPosition adPosModel = new ADPositionModel.Builder()
                    .setADId(params.getADPositionId())
                    .setSupport(true)
                    .setAdPositionType(ADPositionType.AD_POSITION_TYPE_START)
                    .setADList(adlist)
                    .build();
            // Delivered 500 ms after the call.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(callback != null){
                        callback.onSuccess(adPosModel,requestTag);
                    }
                }
            },500);
        }else if("middleAD".equals(params.getADPositionId())){
            // Middle position: one video ad at position 20000 with duration 20.
            List<IAD> adlist = new ArrayList<>();
            adlist.add(new ADModel.Builder()
                    .setADId("ad1")
                    .setADCanClose(false)
                    .setADType(ADTypeModel.AD_TYPE_VIDEO)
                    .setADUrl("http://media.example/videos/sample_ad.mp4")
                    .setADPosition(20000)
                    .setADDuration(20)
                    .build());
            // Typed as a middle position; its result arrives after 5000 ms.
            final IADPosition adPosModel = new ADPositionModel.Builder()
                    .setADId(params.getADPositionId())
                    .setAdPositionType(ADPositionType.AD_POSITION_TYPE_MIDDLE)
                    .setSupport(true)
                    .setADList(adlist)
                    .build();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(callback != null){
                        callback.onSuccess(adPosModel,requestTag);
                    }
                }
            },5000);
        }else if("completeAD".equals(params.getADPositionId())){
            // End position: the same single video ad as the middle case, at position 20000 with
            // duration 20.
            List<IAD> adlist = new ArrayList<>();
            adlist.add(new ADModel.Builder()
                    .setADId("ad1")
                    .setADCanClose(false)
                    .setADType(ADTypeModel.AD_TYPE_VIDEO)
                    .setADUrl("http://media.example/videos/sample_ad.mp4")
                    .setADPosition(20000)
                    .setADDuration(20)
                    .build());
            final IADPosition adPosModel = new ADPositionModel.Builder()
                    .setADId(params.getADPositionId())
                    .setSupport(true)
                    .setADList(adlist)
                    .setAdPositionType(ADPositionType.AD_POSITION_TYPE_END)
                    .build();
            // The end position is delivered after 20000 ms, the longest delay of all branches.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(callback != null){
                        callback.onSuccess(adPosModel,requestTag);
                    }
                }
            },20000);
        }else if("ZERO_ZANTING".equals(params.getADPositionId())){
            // Paused position: one image ad carrying a string extra, with neither position nor
            // duration set.
            List<IAD> adlist = new ArrayList<>();
            adlist.add(new ADModel.Builder()
                    .setADId("ad1")
                    .setADCanClose(false)
                    .setADType(ADTypeModel.AD_TYPE_IMAGE)
                    .setADUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589110956079&di=ae091e6dab6656b961d7dda0dcd28778&imgtype=0&src=http%3A%2F%2Fimage.bitautoimg.com%2Fappimage-1280-w1%2Fmapi%2Fmedia%2F2019%2F06%2F12%2F7a33bc1b6f2e47848371dc9fdf8ccce7.jpg")
                    .setExtra("呵呵呵呵")
                    .build());
            final IADPosition adPosModel = new ADPositionModel.Builder()
                    .setADId(params.getADPositionId())
                    .setSupport(true)
                    .setADList(adlist)
                    .setAdPositionType(ADPositionType.AD_POSITION_TYPE_PAUSED)
                    .build();
            // Delivered after 500 ms, like the first start position.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(callback != null){
                        callback.onSuccess(adPosModel,requestTag);
                    }
                }
            },500);
        }else {
            // Any other id, including null, gets a start position with one video ad at position 0
            // and duration 20.
            List<IAD> adlist = new ArrayList<>();
            adlist.add(new ADModel.Builder()
                    .setADId("ad1")
                    .setADCanClose(false)
                    .setADType(ADTypeModel.AD_TYPE_VIDEO)
                    .setADUrl("http://media.example/videos/sample_ad.mp4")
                    .setADPosition(0)
                    .setADDuration(20)
                    .build());
            final IADPosition adPosModel = new ADPositionModel.Builder()
                    .setADId(params.getADPositionId())
                    .setSupport(true)
                    .setAdPositionType(ADPositionType.AD_POSITION_TYPE_START)
                    .setADList(adlist)
                    .build();
            // Delivered after 5000 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(callback != null){
                        callback.onSuccess(adPosModel,requestTag);
                    }
                }
            },5000);
        }
    }

    /**
     * Reports the ad-position provider type, which differs from the ad-position-video type that
     * ADPlayerDataAdapter puts on each ad's parser params.
     */
    @NonNull
    @Override
    public ProviderType getProviderType() {
        return ProviderType.PROVIDER_TYPE_AD_POSITION;
    }
}
