/*
 * Resolves a playable URL for a MediaModel request. If the media already has a play URL that is
 * neither empty nor the text "null", the URL content is built and reported at once, on the
 * caller's thread. Otherwise the video path is fetched from EduApi on an io thread and the
 * callback fires on the main thread. The first returned source's filepath is written back into the
 * media before the content is built, so a later request for the same object takes the direct path.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell;

import android.util.Log;

import androidx.annotation.NonNull;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.VideoUrlAdapter;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import solradex.player.parser.IUrlContent;
import solradex.player.parser.IUrlProvider;
import solradex.player.parser.IUrlProviderParams;
import solradex.player.provider.IProvider;
import solradex.player.provider.ProviderType;

public class VideoUrlProvider implements IUrlProvider {
    /**
     * The tag is shared with MockUrlProvider.
     */
    private static final String TAG = "PlayerManager";

    @Override
    public void provide(IUrlProviderParams params, Object tag, IProvider.Callback<IUrlContent> callback) {
        Log.e(TAG, "-----1----VideoUrlProvider------->>>>" + params);
        // Missing params fail at once with a plain Exception.
        if (params.getParams() == null) {
            callback.onFailure(new Exception(), tag);
            return;
        }
        Log.e(TAG, "-----2----VideoUrlProvider------->>>>" + params);
        // The cast expects the MediaModel that PlayerTypeDataAdapter places in the provider
        // params.
        MediaModel media = (MediaModel) params.getParams();

        if (media.getPlayURL() != null & !"".equals(media.getPlayURL()) && !"null".equals(media.getPlayURL())) {
            // The content holds one IVideoUrl with the media's id, URL and duration.
            IUrlContent videoUrlContent = VideoUrlAdapter.generateVideoUrlContent(media);
            Log.e(TAG, "-----3----VideoUrlProvider------->>>>" + params);
            callback.onSuccess(videoUrlContent, tag);
        } else {
            Log.e(TAG, "-----4----VideoUrlProvider------->>>>" + params);
            // no usable play url yet: fetch the video path from the server first
            EduApi.getVideoPath(String.valueOf(media.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity<ArrayList<VideoSourceBean>>>() {
                        // Runs on the main thread because of observeOn, so callback is called
                        // there. The first source's filepath is written into media itself, which
                        // changes the caller's model.
                        @Override
                        public void onApiSuccess(BaseEntity<ArrayList<VideoSourceBean>> data) {
                            if (data != null) {
                                ArrayList<VideoSourceBean> lists = data.getData();
                                if (lists != null && lists.size() > 0) {
                                    // Only the first source is used; any further entries are
                                    // ignored.
                                    media.setPlayURL(lists.get(0).getFilepath());
                                    IUrlContent videoUrlContent = VideoUrlAdapter.generateVideoUrlContent(media);
                                    callback.onSuccess(videoUrlContent, tag);
                                    return;
                                }
                            }
                            // Success is reported only when a source came back; otherwise the
                            // request fails, since media's original play URL is unusable.
                            callback.onFailure(new Exception(), tag);

                        }

                        @Override
                        public void onApiFailed(ApiException exception) {
                            // The ApiException's detail is not passed on; the caller receives a
                            // plain Exception.
                            callback.onFailure(new Exception(), tag);
                        }

                    }));
        }
    }

    @Override
    @NonNull
    public ProviderType getProviderType() {
        // This matches the provider type that PlayerTypeDataAdapter sets on each series' URL
        // params.
        return ProviderType.PROVIDER_TYPE_VIDEO_URL;
    }
}
