/*
 * Reads the whole file into memory, passes its bytes through TextCodec.decode and parses the
 * result as a JSON object. The "routes" entry is then mapped to a Route array by a Gson that fills
 * only @Expose fields, and only the first route is returned.
 */
package com.lorvodex.lib.nav.parse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lib.nav.entity.Route;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import lombok.SneakyThrows;

import org.json.JSONObject;

import codec.TextCodec;

public class GoogleRouteParser {
    @SneakyThrows
    public Route loadRoute(String path) throws IOException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        File file = new File(path);
        if (!file.exists()) {
            // A missing file raises IllegalStateException here, whereas MapboxRouteParser returns
            // null in the same case.
            throw new IllegalStateException("route direction file not found with path #" + path);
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

        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .create();
        JSONObject json = new JSONObject(code);
        // Returns null when the "routes" key is absent or holds no routes. Any routes after the
        // first are discarded.
        if (json.has("routes")) {
            Route[] routes = gson.fromJson(json.getString("routes"), new TypeToken<Route[]>() {
            }.getType());
            if (routes != null && routes.length > 0) {
                return routes[0];
            }
        }
        return null;
    }
}
