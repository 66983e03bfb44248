/*
 * Static registry of watchface data items, plus lookup tables for item types and grid keys. load
 * fills one shared list of DataField entries from a string-array resource. It does this once,
 * numbering titles from 1 and skipping 36 and 37. The title and size queries read that list, and
 * destroy empties it so that a later load fills it again. getItemType maps an item index to an
 * ITEM_TYPE_* group, and keyOf maps a zero-based grid position to a GRID_* key.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import co.qualano.sprint.R;

import java.util.ArrayList;
import java.util.List;

public class Watchface {
    /**
     * Returned by lookups that find no item; it has the same value as ITEM_TYPE_INVALID.
     */
    public static  final int INVALID_INDEX = -1;
    public static  final int ITEM_TYPE_INVALID = -1;
    public static  final int ITEM_TYPE_DISTANCE = 1;
    public static  final int ITEM_TYPE_SPEED = 2;
    public static  final int ITEM_TYPE_TIEM = 3;
    public static  final int ITEM_TYPE_LATITUDE = 4;
    public static  final int ITEM_TYPE_HEARTRATE = 5;
    public static  final int ITEM_TYPE_CANDENCE = 6;
    public static  final int ITEM_TYPE_POWER = 7;
    public static  final int ITEM_TYPE_CALORIES = 8;
    public static  final int ITEM_TYPE_TEMPERATURE = 9;
    public static  final int ITEM_TYPE_OTHER = 10;

    /**
     * Grid keys for the display_profile map; keyOf maps positions 0 to 8 onto them in order.
     */
    public static final String GRID_1 = "1th";
    public static final String GRID_2 = "2th";
    public static final String GRID_3 = "3th";
    public static final String GRID_4 = "4th";
    public static final String GRID_5 = "5th";
    public static final String GRID_6 = "6th";
    public static final String GRID_7 = "7th";
    public static final String GRID_8 = "8th";
    public static final String GRID_9 = "9th";

    @StringDef(value = {GRID_1, GRID_2, GRID_3, GRID_4, GRID_5, GRID_6, GRID_7, GRID_8, GRID_9})
    public @interface WatchfaceIndexKey {};

    @IntDef(value = {
            ITEM_TYPE_INVALID,
            ITEM_TYPE_DISTANCE,
            ITEM_TYPE_SPEED,
            ITEM_TYPE_TIEM,
            ITEM_TYPE_LATITUDE,
            ITEM_TYPE_HEARTRATE,
            ITEM_TYPE_CANDENCE,
            ITEM_TYPE_POWER,
            ITEM_TYPE_CALORIES,
            ITEM_TYPE_TEMPERATURE,
            ITEM_TYPE_OTHER
    })
    public @interface WatchfaceItemType {};

    /**
     * Shared by every caller and filled only by load, so a query made before load sees an empty
     * list.
     */
    private static final List<DataField> items = new ArrayList<>();

    /**
     * 释放引用
     */
    public static void destroy() {
        items.clear();
    }

    /**
     * 返回 watchface 项数量
     */
    public static int getSize() {
        return items.size();
    }

    /**
     * 将码表转换为字符窜数组
     */
    public static String[] getTitles() {
        // An array position is not an item index. Titles after index 35 shift down by two, so the
        // item with index 38, if loaded, sits at position 35.
        String[] ss = new String[items.size()];
        int i = 0;
        for (DataField item : items) {
            ss[i++] = item.getTitle();
        }
        return ss;
    }

    /**
     * 根据 title 查找对应的 id
     */
    public static int indexOfTitle(String title) {
        for (DataField item : items) {
            // The first match wins for duplicate titles. The result is the item's index, not its
            // list position, and title must not be null.
            if (title.equals(item.getTitle())) {
                return item.getIndex();
            }
        }
        return INVALID_INDEX;
    }

    /**
     * 根据 id 获取对应的 title
     */
    public static String titleOfIndex(int index) {
        // Negative indexes and an unloaded list give null. Indexes 36 and 37 also give null,
        // because load never adds them.
        if (index < 0 || index == INVALID_INDEX || items.isEmpty()) {
            return null;
        }

        for (DataField item : items) {
            if (index == item.getIndex()) return item.getTitle();
        }

        return null;
    }

    /**
     * 根据码表索引返回数据类型
     */
    @WatchfaceItemType
    public static int getItemType(int idx) {
        // Works on item indexes as load numbers them, independent of the loaded list. For example,
        // 45 joins 1 to 3 under ITEM_TYPE_SPEED, while 0, 36, 37 and anything above 46 fall
        // through to ITEM_TYPE_INVALID.
        switch (idx) {
            case 1:
            case 2:
            case 3:
            case 45:
                return ITEM_TYPE_SPEED;
            case 4:
            case 5:
            case 6:
            case 46:
                return ITEM_TYPE_TIEM;
            case 7:
                return ITEM_TYPE_DISTANCE;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return ITEM_TYPE_LATITUDE;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return ITEM_TYPE_HEARTRATE;
            case 23:
            case 24:
            case 25:
                return ITEM_TYPE_CANDENCE;
            case 26:
            case 27:
            case 28:
                return ITEM_TYPE_TEMPERATURE;
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 39:
            case 40:
            case 41:
            case 42:
                return ITEM_TYPE_POWER;
            case 38:
                return ITEM_TYPE_CALORIES;
            case 43:
            case 44:
                return ITEM_TYPE_OTHER;
            default:
                return ITEM_TYPE_INVALID;
        }
    }

    public static void load(Context context) {
        // Does nothing once the list is filled, so a second call with another Context keeps the
        // first titles until destroy runs.
        if (!items.isEmpty()) {
            return;
        }

        String[] itemsString = context.getResources().getStringArray(R.array.sprint_watchface_item_title);
        // index stays equal to i + 1 and still advances on skipped entries, so resource entry i
        // always gets item index i + 1.
        int index = 1;
        for (int i = 0; i < itemsString.length; i++) {
            // 索引 36、37 不加入列表
            if (index != 36 && index != 37) {
                items.add(new DataField(index, itemsString[i]));
            }
            index++;
        }
    }

    @WatchfaceIndexKey
    public static String keyOf(int index) {
        String value;
        // Maps a zero-based grid position to its key; any position outside 0 to 8 returns an empty
        // string.
        switch (index) {
            case 0:
                value = GRID_1;
                break;
            case 1:
                value = GRID_2;
                break;
            case 2:
                value = GRID_3;
                break;
            case 3:
                value = GRID_4;
                break;
            case 4:
                value = GRID_5;
                break;
            case 5:
                value = GRID_6;
                break;
            case 6:
                value = GRID_7;
                break;
            case 7:
                value = GRID_8;
                break;
            case 8:
                value = GRID_9;
                break;
            default:
                value = "";
                break;
        }
        return value;
    }
}
