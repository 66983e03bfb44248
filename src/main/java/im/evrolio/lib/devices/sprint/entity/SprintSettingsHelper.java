/*
 * Reads a settings JSON file into SprintSettings and writes one back out as JSON. Both directions
 * register the same three static serializers as Gson type adapters for the personal, bike and
 * display profile classes. Parsing first clears the supports state in the personal and bike
 * serializers, then parses, then merges what they recorded with presence flags for four top-level
 * sections. Each parse relies on nothing else using those serializers between the clear and the
 * merge.
 */
package im.evrolio.lib.devices.sprint.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public class SprintSettingsHelper {
    public static final String SETTINGS_FILE_NAME = "setting.json";

    private static PersonalSettingsSerializer personalSettingsSerializer;
    private static BikeSettingSerializer bikeSettingSerializer;
    private static DisplayProfileSerializer displayProfileSerializer;

    static {
        // The serializers are created when the class loads, before any static method can use them.
        initSerializer();
    }

    /**
     * Returns null when the file cannot be read or the JSON fails to parse. It also returns null
     * when the file is blank, because Gson returns null for empty input and setUpSupportMap passes
     * that null through.
     */
    public static SprintSettings createSettingsFromFile(String filePath) {
        try {
            SprintSettings settings;
            // Cleared before parsing so the supports entries merged afterwards come from this file
            // alone.
            personalSettingsSerializer.clearSupportsMap();
            bikeSettingSerializer.clearSupportsMap();
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(PersonalSettings.class, personalSettingsSerializer)
                    .registerTypeAdapter(BikeSettings.class, bikeSettingSerializer)
                    .registerTypeAdapter(DisplayProfile.class, displayProfileSerializer)
                    .create();
            // The reader is closed once the file has been read, on every path.
            StringBuilder result = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)))) {
                String lineText;
                while ((lineText = reader.readLine()) != null) {
                    // Lines are joined without separators. JSON treats line breaks as whitespace,
                    // so the parsed result does not change.
                    result.append(lineText);
                }
            }
            settings = gson.fromJson(result.toString().trim(), SprintSettings.class);
            return setUpSupportMap(settings);
        } catch (IOException | JsonParseException e) {
            // Errors are printed and swallowed, so callers only ever see a null result.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化 Serializer
     */
    private static void initSerializer() {
        personalSettingsSerializer = new PersonalSettingsSerializer();
        bikeSettingSerializer = new BikeSettingSerializer();
        displayProfileSerializer = new DisplayProfileSerializer();
    }

    private static SprintSettings setUpSupportMap(SprintSettings settings) {
        if (settings == null) {
            return null;
        }

        // 根据解析结果填充 settings 中的 support map
        HashMap<String, Boolean> map = new HashMap<>();
        map.putAll(personalSettingsSerializer.getSupports());
        map.putAll(bikeSettingSerializer.getSupports());

        // These four flags are written after the serializer entries, so any serializer key with
        // one of these names is overwritten. For example, a file without bike_profile yields
        // bike_profile=false.
        map.put("user_profile", settings.getPersonalSettings() == null ? false : true);
        map.put("bike_profile", settings.getBickSettings() == null ? false : true);
        map.put("display_profiles", settings.getDisplayProfiles() == null ? false : true);
        map.put("version", settings.getVersion() == null ? false : true);

        return settings.setSupports(map);
    }

    /**
     * 对象转json
     */
    public static String toString(SprintSettings settings) {
        // Uses the same adapters as parsing, so the output follows the serializers' layout. HTML
        // escaping is off, so characters such as <, > and = stay literal. The transient supports
        // map is not written.
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(PersonalSettings.class, personalSettingsSerializer)
                .registerTypeAdapter(BikeSettings.class, bikeSettingSerializer)
                .registerTypeAdapter(DisplayProfile.class, displayProfileSerializer)
                .create();
        return gson.toJson(settings);
    }
}
