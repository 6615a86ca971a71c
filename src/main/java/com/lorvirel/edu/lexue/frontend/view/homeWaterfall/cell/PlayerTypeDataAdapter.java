/*
 * Builds the player's play model from a list of MediaModel items. Each item becomes one video
 * series set up for URL parsing, with start and stop positions taken from the item's ext params.
 * The play model starts at index 0. The play URL is not resolved here. Each series carries its
 * MediaModel as provider params of type PROVIDER_TYPE_VIDEO_URL, which is the type
 * VideoUrlProvider reports.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell;

import com.lorvirel.edu.lexue.frontend.models.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import solradex.player.model.IPlay;
import solradex.player.model.IVideoSeries;
import solradex.player.model.PlayModel;
import solradex.player.model.PositionModel;
import solradex.player.model.SeriesInterceptedModel;
import solradex.player.model.VideoModel;
import solradex.player.model.VideoSeriesModel;
import solradex.player.model.VideoTypeModel;
import solradex.player.parser.UrlParserModel;
import solradex.player.parser.UrlProviderParamsModel;
import solradex.player.provider.ProviderType;

public class PlayerTypeDataAdapter {
    private static final String TAG = "PlayerDataAdapter";

    public static IPlay generatePlayVideo(List<MediaModel> videoModels) {
        // The parent video has an empty vid and name; the series list carries the content.
        VideoModel videoModel = new VideoModel.Builder().setVid("").setName("").build();
        /*
         * 设置视频播放集
         */
        List<IVideoSeries> videoSeries = new ArrayList<>();
        // For the list [a, b, c], the series get indexes 0, 1 and 2. indexOf returns the first
        // match, so equal entries share an index. An empty list gives a play model with no series,
        // still at play index 0.
        for (MediaModel mediaModel : videoModels) {
            videoSeries.add(generateVideoPlaySeries(videoModels.indexOf(mediaModel), mediaModel));
        }

        /*
         * 设置具体的播放对象
         */
        return new PlayModel.Builder().setPlayIndex(0).setVideoModel(videoModel).setVideoSeriesModel(videoSeries).build();
    }

    /**
     * 根据MediaModel生成视频集对象并设置跳播片头和跳播片尾
     *
     * @param index       播放集的序号
     * @param videoAssets 视频播放类对应
     * @return 视频播放集
     */
    public static IVideoSeries generateVideoPlaySeries(int index, MediaModel videoAssets) {
        /**
         * PARSE_URL_VIDEO:对视频进行url解析
         * <p>
         *      播放视频对象 提供两种播放方式:
         *      URL_VIDEO 直接播放URL对应的视频
         *      PARSE_URL_VIDEO 对拉流地址URL进行解析并播放
         */
        VideoTypeModel videoTypeModel = VideoTypeModel.PARSE_URL_VIDEO;

        /**
         * 对视频集进行可播放视频地址处理
         */
        UrlProviderParamsModel playUrlProviderParams = new UrlProviderParamsModel.Builder()
                .setParams(videoAssets).setType(ProviderType.PROVIDER_TYPE_VIDEO_URL).build();
        // setSupport(true) marks URL parsing as supported, matching PARSE_URL_VIDEO above. The
        // positions below multiply the ext params' start and end times by 1000 as long values, so
        // a start time of 5 becomes 5000. getExtParams() must be non-null here.
        UrlParserModel urlParser = new UrlParserModel.Builder().setSupport(true)
                .setUrlProviderParams(playUrlProviderParams).build();

        /**
         * 设置跳播片头
         */
        PositionModel startPosition = new PositionModel.Builder()
                .playWithPosition(true)
                .setPosition(videoAssets.getExtParams().getStartTime() * 1000L)
                .build();

        /**
         * 设置跳播片尾(单位:毫秒)
         */
        PositionModel stopPosition = new PositionModel.Builder().playWithPosition(true)
                .setPosition(videoAssets.getExtParams().getEndTime() * 1000L)
                .build();

        // The id is random, so building the same media twice gives different series ids.
        String id = UUID.randomUUID().toString();
        // The raw map carries the source MediaModel with the series under KEY_VIDEO_ASSETS.
        Map map = new HashMap<>();
        map.put(Constants.KEY_VIDEO_ASSETS, videoAssets);
        // The intercepted model is built with the builder's defaults only.
        SeriesInterceptedModel seriesIntercepted = new SeriesInterceptedModel.Builder().build();
        // The index is the one the caller passed in, and the series name is the media's name.
        return new VideoSeriesModel.Builder()
                .setIndex(index)
                .setVideoType(videoTypeModel)
                .setVideoSeriesName(videoAssets.getName())
                .setExtra(map)
                .setStartPosition(startPosition)
                .setStopPosition(stopPosition)
                .setUrlParser(urlParser)
                .setIntercepted(seriesIntercepted)
                .setId(id).build();
    }

}
