/*
 * Turns ad data into the player's play models. A whole ad position becomes one IPlay, and its
 * series list holds one entry per ad. Each ad becomes a series that wraps a single-URL play
 * address, a video type chosen from the ad type, and parser params tagged with an
 * ad-position-video provider type. generatePlayVideo calls generatePlaySeries for each ad, and
 * generatePlayUrl builds a bare play address from a URL string. All methods are static and keep no
 * state.
 */
package solradex.player.ad;

import java.util.ArrayList;
import java.util.List;

import solradex.player.model.IAD;
import solradex.player.model.IADPosition;
import solradex.player.model.IPlay;
import solradex.player.model.IPlayUrl;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.model.PlayModel;
import solradex.player.model.PlayUrlModel;
import solradex.player.model.VideoModel;
import solradex.player.model.VideoSeriesModel;
import solradex.player.model.VideoTypeModel;
import solradex.player.model.VideoUrlModel;
import solradex.player.parser.UrlParserModel;
import solradex.player.parser.UrlProviderParamsModel;
import solradex.player.provider.ProviderType;

public class ADPlayerDataAdapter {
    public static IPlay generatePlayVideo(IADPosition position){
        // A null position gives null rather than an empty play.
        if(position == null){
            return null;
        }
        // The position id serves as the video id, and the position itself is kept as extra on both
        // the video model and the play, so code holding either can reach the source position.
        VideoModel videoModel = new VideoModel.Builder()
                .setVid(position.getADPositionId())
                .setExtra(position)
                .build();
        List<IVideoSeries> seriesList = new ArrayList<>();

        // Series order follows the ad list order; a null or empty ad list still yields a play,
        // just with an empty series list, and null series results are dropped.
        List<IAD> adList = position.getADList();
        if(adList != null && adList.size() > 0){
            for (IAD ad : adList){
                IVideoSeries videoSeries = generatePlaySeries(ad);
                if(videoSeries != null){
                    seriesList.add(videoSeries);
                }
            }
        }


        // Play index 0 starts at the first series: with ads [image, video] the image series is
        // played first.
        IPlay iPlay = new PlayModel.Builder()
                .setPlayIndex(0)
                .setVideoModel(videoModel)
                .setExtra(position)
                .setVideoSeriesModel(seriesList)
                .build();
        return iPlay;
    }

    /**
     * Single-ad variant: the play holds exactly one series for the given ad and, unlike the
     * overload above, sets no extra on the video model or the play.
     */
    public static IPlay generatePlayVideo(IADPosition position,IAD ad){
        if(position == null){
            return null;
        }
        VideoModel videoModel = new VideoModel.Builder()
                .setVid(position.getADPositionId())
                .build();
        List<IVideoSeries> seriesList = new ArrayList<>();
        // The ad goes straight to generatePlaySeries, which reads it without a null check, so
        // callers pass a non-null ad.
        seriesList.add(generatePlaySeries(ad));
        IPlay iPlay = new PlayModel.Builder()
                .setPlayIndex(0)
                .setVideoModel(videoModel)
                .setVideoSeriesModel(seriesList)
                .build();
        return iPlay;
    }

    /**
     * Each ad maps to one URL entry carrying its duration, URL, id and extra; the ad itself is
     * stored as the series extra and as the parser params, and its id doubles as the series id.
     */
    public static IVideoSeries generatePlaySeries(IAD ad){
        List<IVideoUrl> videoUrls = new ArrayList<>();
        videoUrls.add(new VideoUrlModel.Builder()
                .setDuration(ad.getADDuration())
                .setVideoUrl(ad.getADUrl())
                .setId(ad.getADId())
                .setExtra(ad.getExtra())
                .build());
        PlayUrlModel playUrl = new PlayUrlModel.Builder()
                .setUrlIndex(0)
                .setVideoUrl(videoUrls)
                .build();
        // AD_VIDEO is the starting value, kept for any enum constant without a case; paused and
        // single-image ads both map to IMAGE.
        VideoTypeModel typeModel = VideoTypeModel.AD_VIDEO;
        switch (ad.getADType()){
            case AD_TYPE_VIDEO :
                typeModel =  VideoTypeModel.AD_VIDEO;
                break;
            case AD_TYPE_PAUSED:
            case AD_TYPE_IMAGE:
                typeModel =  VideoTypeModel.IMAGE;
                break;
            case AD_TYPE_HTML:
                typeModel =  VideoTypeModel.WEB;
                break;
            case AD_TYPE_MIXED:
                typeModel =  VideoTypeModel.AD_MIXED;
                break;
            case AD_TYPE_PARSER:
                typeModel =  VideoTypeModel.PARSE_ID_AD;
                break;
        }

        // Parsing is marked supported for every ad, and the request is tagged
        // PROVIDER_TYPE_AD_POSITION_VIDEO with the ad as its params.
        UrlProviderParamsModel urlProviderParams = new UrlProviderParamsModel.Builder()
                .setParams(ad)
                .setType(ProviderType.PROVIDER_TYPE_AD_POSITION_VIDEO)
                .build();
        UrlParserModel urlParser = new UrlParserModel.Builder()
                .setSupport(true)
                .setUrlProviderParams(urlProviderParams)
                .build();
        IVideoSeries iVideoSeries = new VideoSeriesModel.Builder()
                .setPlayUrl(playUrl)
                .setVideoType(typeModel)
                .setExtra(ad)
                .setUrlParser(urlParser)
                .setId(ad.getADId())
                .build();
        return iVideoSeries;
    }


    /**
     * Wraps one raw URL as a play address at index 0 with a fixed id of "1" and no duration or
     * extra.
     */
    public static IPlayUrl generatePlayUrl(String url){
        List<IVideoUrl> videoUrls = new ArrayList<>();
        videoUrls.add(new VideoUrlModel.Builder()
                .setVideoUrl(url)
                .setId("1")
                .build());
        IPlayUrl playUrl = new PlayUrlModel.Builder()
                .setUrlIndex(0)
                .setVideoUrl(videoUrls)
                .build();
        return playUrl;
    }
}
