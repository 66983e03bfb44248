package codec;

import java.nio.charset.StandardCharsets;

/**
 * Text of the route direction files the route parsers read (GoogleRouteParser, MapboxRouteParser):
 * RouteBookUtil.saveDirectionFile writes the direction response as UTF-8 text (files.FileUtils).
 */
public class TextCodec {

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
