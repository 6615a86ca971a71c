/*
 * Holds one process-wide IVideoSubjectProvider so callers can fetch video subject images without
 * passing the provider around; the provider stays null until setProvider is called.
 */
package com.lorvirel.edu.tvplayer.manager;

import com.lorvirel.edu.tvplayer.provider.IVideoSubjectProvider;

public class VideoSubjectProviderManager {
    private IVideoSubjectProvider provider;
    private static VideoSubjectProviderManager _instance;

    private VideoSubjectProviderManager() {

    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static VideoSubjectProviderManager getInstance() {
        if (_instance == null)
            _instance = new VideoSubjectProviderManager();
        return _instance;
    }

    public IVideoSubjectProvider getProvider() {
        return provider;
    }

    public void setProvider(IVideoSubjectProvider provider) {
        this.provider = provider;
    }
}
