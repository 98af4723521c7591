// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): an ad request's configuration.
package tv.freewheel.ad.request.config;

import java.util.ArrayList;
import java.util.List;

import tv.freewheel.ad.request.config.utils.Size;

/**
 * Only stores what a request is built from, in public fields; nothing here checks or sends it.
 */
public class AdRequestConfiguration {
    public final String serverUrl;
    public final String profile;
    public final Size playerDimensions;
    public SiteSectionConfiguration siteSectionConfiguration;
    public VideoAssetConfiguration videoAssetConfiguration;
    public final List<KeyValueConfiguration> keyValueConfigurations = new ArrayList<>();

    public AdRequestConfiguration(String serverUrl, String profile, Size playerDimensions) {
        this.serverUrl = serverUrl;
        this.profile = profile;
        this.playerDimensions = playerDimensions;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration configuration) {
        siteSectionConfiguration = configuration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration configuration) {
        videoAssetConfiguration = configuration;
    }

    public void addKeyValueConfiguration(KeyValueConfiguration configuration) {
        keyValueConfigurations.add(configuration);
    }
}
