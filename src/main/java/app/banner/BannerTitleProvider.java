package app.banner;

/**
 * Implemented by banner items: each supplies its image through getXBannerUrl and its title
 * through getXBannerTitle.
 */
public interface BannerTitleProvider {

    Object getXBannerUrl();

    String getXBannerTitle();

}
