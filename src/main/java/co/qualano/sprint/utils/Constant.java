package co.qualano.sprint.utils;

import co.qualano.sprint.net.ApiClientConfigs;

/**
 * Addresses of the app's web pages on the app's server.
 */
public class Constant {

    /**
     * The web page of an indoor-cycling workout, followed by the workout's server id.
     */
    public static final String URL_INDOOR_CYCLING = ApiClientConfigs.BASE_URL + "indoor-cycling/";
}
