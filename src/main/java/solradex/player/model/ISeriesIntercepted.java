package solradex.player.model;

/**
 * Per-series switches for each ad break. SeriesInterceptedModel defaults all four to true.
 */
public interface ISeriesIntercepted {
    /**
     * 是否启用获取前贴广告
     *
     * @return true 获取广告; false 不获取广告
     */
    boolean canPreIntercepted();

    /**
     * 是否启用中贴广告
     *
     * @return true 获取广告; false 不获取广告
     */
    boolean canMiddleIntercepted();

    /**
     * 是否启用暂停广告
     *
     * @return true 获取广告; false 不获取广告
     */
    boolean canPauseIntercepted();

    /**
     * 是否启用获取后贴广告
     *
     * @return true 获取广告; false 不获取广告
     */
    boolean canEndIntercepted();
}
