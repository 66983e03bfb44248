/*
 * Streams a JSON object whose "version" key holds a string and whose other keys are region codes
 * mapping to objects with a "name" and a "divisions" map of code to name. Each region is read
 * completely before any callback runs. The region itself is reported first with no parent, and the
 * ID that the Callback returns for it becomes the parent ID of each of its divisions. parse
 * returns the version, or "" when it is absent.
 */
package co.qualano.sprint.utils;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;

public class RegionParser {
    /**
     * Expects a top-level object and closes the reader after its closing brace, so the caller's
     * reader cannot be reused.
     */
    public String parse(Reader reader, Callback callback) throws IOException {
        String version = "";
        JsonReader jsonTokenReader = new JsonReader(reader);
        jsonTokenReader.beginObject();
        while (jsonTokenReader.hasNext()) {
            String name = jsonTokenReader.nextName();
            switch (name) {
                case "version":
                    version = jsonTokenReader.nextString();
                    break;
                default:
                    // Any key other than "version" is treated as a region code.
                    parseRegion(name, jsonTokenReader, callback);


            }
        }

        jsonTokenReader.endObject();
        jsonTokenReader.close();
        return version;
    }

    /**
     * Exceptions are printed, not thrown. Because callbacks run only after the whole region object
     * is read, a failure while reading reports nothing for that region.
     */
    public void parseRegion(String regionCode, JsonReader jsonTokenReader, Callback callback) {
        try {
            String regionName = "";
            ArrayList<TempProvince> provinces = new ArrayList<>();
            jsonTokenReader.beginObject();
            while (jsonTokenReader.hasNext()) {
                // Keys other than name and divisions are skipped together with their values.
                switch (jsonTokenReader.nextName()) {
                    case "name":
                        regionName = jsonTokenReader.nextString();
                        break;
                    case "divisions":
                        jsonTokenReader.beginObject();
                        while (jsonTokenReader.hasNext()) {
                            // Each division is a code-to-string pair; a non-string value throws
                            // and is caught below.
                            String cityCode = jsonTokenReader.nextName();
                            String cityName = jsonTokenReader.nextString();
                            // The constructor takes (name, code), so the order is swapped relative
                            // to the JSON. type stays null, so the level passed to the callback is
                            // null.
                            provinces.add(new TempProvince(cityName, cityCode));
                        }
                        jsonTokenReader.endObject();
                        break;
                    default:
                        jsonTokenReader.skipValue();
                        break;

                }


            }
            jsonTokenReader.endObject();

            // Example: {"R1":{"name":"North","divisions":{"11":"A"}}} calls
            // onRegion(null,"North","R1",null), which might return 5, and then
            // onRegion(5,"A","11",null). With a null callback the input is still parsed but
            // nothing is reported.
            Long parent = null;
            if (callback != null)
                parent = callback.onRegion(null, regionName, regionCode, null);
            for (TempProvince p : provinces) {
                if (callback != null)
                    callback.onRegion(parent, p.getName(), p.getCode(), p.getType());

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * Wraps the string in a StringReader, which the overload above closes.
     */
    public String parse(String json,Callback callback) throws IOException {
        return parse(new StringReader(json),callback);
    }

    public interface Callback {
        /**
         * The value returned for a region becomes parentID for its divisions; values returned for
         * divisions are ignored.
         */
        Long onRegion(Long parentID, String name, String code, String level);
    }




    /**
     * Non-static inner class holding one division. parseRegion sets only name and code.
     */
    public class TempProvince {
        String name;
        String code;
        String type;
        Long parentId;

        public TempProvince(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public Long getParentId() {
            return parentId;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(Long parentId) {
            this.parentId = parentId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
