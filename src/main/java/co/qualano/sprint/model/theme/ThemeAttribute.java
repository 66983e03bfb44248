/*
 * Holds one theme attribute as a resource kind plus a value, and can read that pair from a JSON
 * object with "type" and "val" fields. Colors and drawables keep the raw "val" string. Color lists
 * decode "val" through Gson into a ColorAttr, whose toColorStateList converts per-state colors
 * into an Android ColorStateList. Any parse failure yields null rather than an exception.
 */
package co.qualano.sprint.model.theme;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class ThemeAttribute {

    /**
     * Starts as NONE, so the no-arg constructor used by parse describes no resource until a type
     * is read.
     */
    int type = ITheme.RES_TYPE_NONE;
    Object val;

    ThemeAttribute() {
    }

    ThemeAttribute(int type, Object val) {
        this.type = type;
        this.val = val;
    }

    /**
     * Optional color per view state, where null means that state gets no entry.
     */
    class ColorAttr {

        @ColorInt
        Integer color, pressedColor, selectedColor, focusedColor, disabledColor;

        /**
         * Earlier entries take precedence in a ColorStateList, so the order is pressed, selected,
         * disabled, focused, and then the empty-state default last. For example, pressed and
         * disabled set gives states [[pressed], [-enabled], []].
         */
        ColorStateList toColorStateList() {
            List<Integer> stateList = new ArrayList<>();
            List<Integer> colorList = new ArrayList<>();
            if (pressedColor != null) {
                stateList.add(android.R.attr.state_pressed);
                colorList.add(pressedColor);
            }
            if (selectedColor != null) {
                stateList.add(android.R.attr.state_selected);
                colorList.add(selectedColor);
            }
            if (disabledColor != null) {
                // A negated attribute matches when the state is absent, that is, when the view is
                // disabled.
                stateList.add(-android.R.attr.state_enabled);
                colorList.add(disabledColor);
            }
            if (focusedColor != null) {
                stateList.add(android.R.attr.state_focused);
                colorList.add(focusedColor);
            }
            int[][] states = new int[stateList.size() + 1][];
            int[] values = new int[stateList.size() + 1];
            states[states.length - 1] = new int[0];
            // The catch-all entry uses color, or black when color is null.
            values[values.length - 1] = color == null ? Color.BLACK : color;
            for (int i = 0; i < states.length - 1; i++) {
                states[i] = new int[]{stateList.get(i)};
                values[i] = colorList.get(i);
            }
            return new ColorStateList(states, values);
        }
    }

    /**
     * A missing "type" gives null. Any exception, such as a missing "val", a non-integer type or
     * bad JSON, also gives null. An unknown type is kept with kind NONE.
     */
    static ThemeAttribute parse(JSONObject object) {
        if (!object.has("type")) {
            return null;
        }
        try {
            ThemeAttribute attr = new ThemeAttribute();
            attr.type = object.getInt("type");
            Object val = object.getString("val");
            switch (attr.type) {
                case ITheme.RES_TYPE_COLOR:
                case ITheme.RES_TYPE_DRAWABLE:
                    attr.val = val;
                    break;
                case ITheme.RES_TYPE_COLOR_LIST:
                    attr.val = new Gson().fromJson((String) val, ColorAttr.class);
                    break;
                default:
                    attr.type = ITheme.RES_TYPE_NONE;
            }
            return attr;
        } catch (Exception e) {
            return null;
        }
    }
}
