/*
 * Describes dashboard item styles, each a layout weight, a height and a text size, with heights
 * and text sizes converted through DensityUtil.dpToPx. Preset groups sit in a normal table and a
 * big-font table, plus a separate four-entry group; getItemStyles picks from one table the group
 * whose length matches a requested item count. In every preset group the weights add up to a
 * multiple of 6, for example 6 + 3 + 3 + 3 + 3 = 18.
 */
package co.qualano.sprint.ui.record.dashboard.component;

import co.qualano.sprint.utils.DensityUtil;

import co.qualano.sprint.App;

public class ItemStyle {

    int weight;             //占用权重空间
    int height;             //指定高度
    int textSize;           //字体大小

    /**
     * Leaves height at -1 and converts the text size argument with dpToPx before storing it.
     */
    private ItemStyle(int weight, int pxTextSize) {
        this.weight = weight;
        this.height = -1;
        this.textSize = DensityUtil.dpToPx(App.get(), pxTextSize);
    }

    private ItemStyle(int weight, int pxHeight, int pxTextSize) {
        this.weight = weight;
        // Negative heights, such as the -2 in the five-entry group, are stored unchanged; any
        // other value, for example 125, is stored as dpToPx(125).
        this.height = pxHeight < 0 ? pxHeight : DensityUtil.dpToPx(App.get(), pxHeight);
        this.textSize = DensityUtil.dpToPx(App.get(), pxTextSize);
    }

    @Override
    public boolean equals(Object o) {
        // Compares all three stored pixel values; an instance of a subclass never equals an
        // ItemStyle because the classes must match exactly.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemStyle itemStyle = (ItemStyle) o;

        if (weight != itemStyle.weight) return false;
        if (height != itemStyle.height) return false;
        return textSize == itemStyle.textSize;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal styles give equal hashes.
        int result = weight;
        result = 31 * result + height;
        result = 31 * result + textSize;
        return result;
    }

    /**
     * Holds one group each for 3, 5, 6, 7, 8, 9 and 10 items. Like the other tables it is built
     * when the class is first used, calling App.get() and dpToPx for every entry at that moment.
     */
    public static ItemStyle[][] ITEMS_STYLE = new ItemStyle[][]{
            new ItemStyle[]{
                    new ItemStyle(2, 48),
                    new ItemStyle(2, 48),
                    new ItemStyle(2, 48)
            },
            new ItemStyle[]{
                    new ItemStyle(6, -2, 192),
                    new ItemStyle(3, 84),
                    new ItemStyle(3, 84),
                    new ItemStyle(3, 84),
                    new ItemStyle(3, 84)
            },
            new ItemStyle[]{
                    new ItemStyle(3, 56),
                    new ItemStyle(3, 56),
                    new ItemStyle(3, 56),
                    new ItemStyle(3, 56),
                    new ItemStyle(3, 56),
                    new ItemStyle(3, 56)
            },
            new ItemStyle[]{
                    new ItemStyle(6, 125, 72),
                    new ItemStyle(2, 40),
                    new ItemStyle(2, 40),
                    new ItemStyle(2, 40),
                    new ItemStyle(2, 40),
                    new ItemStyle(2, 40),
                    new ItemStyle(2, 40)
            },
            new ItemStyle[]{
                    new ItemStyle(3, 80),
                    new ItemStyle(3, 80),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42)
            },
            new ItemStyle[]{
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42),
                    new ItemStyle(2, 42)
            },
            new ItemStyle[]{
                    new ItemStyle(6, 100, 70),
                    new ItemStyle(2, 65, 36),
                    new ItemStyle(2, 65, 36),
                    new ItemStyle(2, 65, 36),
                    new ItemStyle(2, 65, 36),
                    new ItemStyle(2, 65, 36),
                    new ItemStyle(2, 65, 36),
                    new ItemStyle(2, 65, 36),
                    new ItemStyle(2, 65, 36),
                    new ItemStyle(2, 65, 36)
            }
    };

    /**
     * Covers only counts 5 to 10, so a big-font request for 3 items falls back to its 10-entry
     * group.
     */
    public static ItemStyle[][] ITEMS_BIG_FONT_STYLE = new ItemStyle[][]{
            new ItemStyle[]{
                    new ItemStyle(6, 110),
                    new ItemStyle(3, 66),
                    new ItemStyle(3, 66),
                    new ItemStyle(3, 66),
                    new ItemStyle(3, 66)
            },
            new ItemStyle[]{
                    new ItemStyle(3, 66),
                    new ItemStyle(3, 66),
                    new ItemStyle(3, 66),
                    new ItemStyle(3, 66),
                    new ItemStyle(3, 66),
                    new ItemStyle(3, 66)
            },
            new ItemStyle[]{
                    new ItemStyle(6, 125, 92),
                    new ItemStyle(2, 50),
                    new ItemStyle(2, 50),
                    new ItemStyle(2, 50),
                    new ItemStyle(2, 50),
                    new ItemStyle(2, 50),
                    new ItemStyle(2, 50)
            },
            new ItemStyle[]{
                    new ItemStyle(3, 90),
                    new ItemStyle(3, 90),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52)
            },
            new ItemStyle[]{
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52),
                    new ItemStyle(2, 52)
            },
            new ItemStyle[]{
                    new ItemStyle(6, 100, 90),
                    new ItemStyle(2, 65, 46),
                    new ItemStyle(2, 65, 46),
                    new ItemStyle(2, 65, 46),
                    new ItemStyle(2, 65, 46),
                    new ItemStyle(2, 65, 46),
                    new ItemStyle(2, 65, 46),
                    new ItemStyle(2, 65, 46),
                    new ItemStyle(2, 65, 46),
                    new ItemStyle(2, 65, 46)
            }
    };

    /**
     * One weight-6 entry with height 180 followed by three weight-2 entries with height 64;
     * getItemStyles never returns this group.
     */
    public static ItemStyle[] AutoDashboardItemStyles = new ItemStyle[]{
            new ItemStyle(6, 180, 20),
            new ItemStyle(2, 64, 32),
            new ItemStyle(2, 64, 32),
            new ItemStyle(2, 64, 32)
    };

    /**
     * 返回数量与size相同的样式组，找不到时返回最后一组
     */
    public static ItemStyle[] getItemStyles(int size, boolean bigFont) {
        // Scans the chosen table in order and returns the first group whose length equals size; a
        // size with no group, such as 4 or 0, gets the last group, which holds 10 styles in both
        // tables. The returned array is the shared table entry itself, so changes to it are seen
        // by every later caller.
        ItemStyle[][] items;
        items = bigFont ? ITEMS_BIG_FONT_STYLE : ITEMS_STYLE;
        int len = items.length;
        for (ItemStyle[] item : items) {
            if (item.length == size) {
                return item;
            }
        }

        return items[len - 1];
    }

    public int getHeight() {
        return height;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getWeight() {
        return weight;
    }
}
