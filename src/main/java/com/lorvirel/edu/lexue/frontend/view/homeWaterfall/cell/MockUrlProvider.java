/*
 * A URL provider that answers any request carrying params with the same fixed test video URL. It
 * fails the callback only when the params are missing. Otherwise it builds a one-entry URL list
 * synchronously, on the caller's thread. A fresh random id is made on each call, so no two results
 * share an id. The provider type it reports matches the one PlayerTypeDataAdapter requests.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell;

import android.util.Log;

import androidx.annotation.NonNull;

import com.lorvirel.edu.lexue.frontend.models.MediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import solradex.player.model.IVideoUrl;
import solradex.player.model.VideoUrlModel;
import solradex.player.parser.IUrlContent;
import solradex.player.parser.IUrlProvider;
import solradex.player.parser.IUrlProviderParams;
import solradex.player.parser.UrlContentModel;
import solradex.player.provider.IProvider;
import solradex.player.provider.ProviderType;

public class MockUrlProvider implements IUrlProvider {
    /**
     * VideoUrlProvider uses the same tag, so log lines from both appear together.
     */
    private static final String TAG = "PlayerManager";

    @Override
    public void provide(IUrlProviderParams params, Object tag, IProvider.Callback<IUrlContent> callback) {
        Log.e(TAG, "-----1----VideoUrlProvider------->>>>" + params);
        // A missing payload fails with a plain Exception, and the return keeps onSuccess from also
        // being called.
        if (params.getParams() == null) {
            callback.onFailure(new Exception(), tag);
            return;
        }
        Log.e(TAG, "-----2----VideoUrlProvider------->>>>" + params);
        MediaModel media = (MediaModel) params.getParams();
        // The content does not depend on the media; only the presence of params matters.
        callback.onSuccess(generateMockVideoUrlContent(), tag);
    }


    /**
     * mock url
     *
     * @return UrlContent对象
     */
    public IUrlContent generateMockVideoUrlContent() {
        List<IVideoUrl> urlList = new ArrayList<>();
        IVideoUrl videoUrl = generateMockVideoUrl();
        // generateMockVideoUrl never returns null, so the list always holds one entry.
        if (videoUrl != null) {
            urlList.add(videoUrl);
        }
        return new UrlContentModel.Builder().setUrlList(urlList).build();
    }

    /***
     * 创建MockVideoUrl对象
     * @return IVideoUrl对象
     */
    public static IVideoUrl generateMockVideoUrl() {
        // No duration is set, unlike VideoUrlAdapter. The UUID gives each call a distinct id.
        return new VideoUrlModel.Builder()
                .setId(UUID.randomUUID() + "")
                .setVideoUrl(
                      "http://media.example/adms/videos/ALL/27184cce3001a1f5863e91e52f121d0c.mp4"
                )
                .build();
    }

    @Override
    @NonNull
    public ProviderType getProviderType() {
        // This is the same type that VideoUrlProvider reports.
        return ProviderType.PROVIDER_TYPE_VIDEO_URL;
    }
}
