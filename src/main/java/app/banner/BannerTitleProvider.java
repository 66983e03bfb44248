package app.banner;

/**
 * Implemented by objects that can supply a title through getXBannerTitle.
 */
public interface BannerTitleProvider {

    String getXBannerTitle();

}
