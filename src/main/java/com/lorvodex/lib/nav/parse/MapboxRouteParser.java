/*
 * Reads the file into memory, passes its bytes through TextCodec.decode and maps the whole decoded
 * text onto a RouteMapbox. It uses a default Gson, so fields are filled whether or not they carry
 * @Expose.
 */
package com.lorvodex.lib.nav.parse;

import com.google.gson.Gson;
import com.lorvodex.lib.nav.entity.mapbox.RouteMapbox;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import codec.TextCodec;

public class MapboxRouteParser {

    public RouteMapbox loadRoute(String path) throws IOException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        File file = new File(path);
        // A missing file yields null rather than an exception, so callers must check the result.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[1024 * 4];
        int len = 0;
        while ((len = fis.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.flush();
        String code = TextCodec.decode(bos.toByteArray());
        fis.close();
        bos.close();

        Gson gson = new Gson();
        return gson.fromJson(code, RouteMapbox.class);
    }
}
