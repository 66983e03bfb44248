/*
 * Input filter that rejects any inserted text containing a character in the CJK unified ideograph
 * range U+4E00 to U+9FA5.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入的过滤器
 */

public class BikeNameCharacterFilter implements InputFilter {

    private final Pattern CHINESE_PATTERN = Pattern.compile(".*[\u4e00-\u9fa5]+.*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        CharSequence inputStr = source.subSequence(start, end);
        Matcher matcher = CHINESE_PATTERN.matcher(inputStr);
        // Returning an empty string drops the whole inserted chunk; null keeps it unchanged, per
        // the InputFilter contract.
        if (matcher.matches()) {
            return "";
        } else {
            return null;
        }
    }
}
