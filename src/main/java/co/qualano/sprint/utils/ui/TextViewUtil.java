package co.qualano.sprint.utils.ui;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewUtil {

    /**
     * 获取TextView里面的浮点数
     *
     * @param editText    TextView
     * @param defaultData 默认值
     * @return 浮点数
     */
    public static float getFloat(TextView editText, float defaultData) {
        // Both getters return defaultData for empty text or text that is not their kind of number
        // (getInt takes digits only).
        CharSequence text = editText.getText();
        float result = defaultData;
        if (!TextUtils.isEmpty(text)) {
            String tempStr = text.toString();
            if (!TextUtils.isEmpty(tempStr)) {
                try {
                    // An optional sign and decimal point are accepted, so "-1" and "2.5" both parse.
                    if (tempStr.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) {
                        result = Float.parseFloat(tempStr);
                    }
                } catch (NumberFormatException ignored) {

                }
            }
        }
        return result;
    }

    /**
     * 获取TextView里面的整数
     *
     * @param editText    TextView
     * @param defaultData 默认值
     * @return 整数
     */
    public static int getInt(TextView editText, int defaultData) {
        CharSequence text = editText.getText();
        int result = defaultData;
        if (!TextUtils.isEmpty(text)) {
            String tempStr = text.toString();
            if (!TextUtils.isEmpty(tempStr)) {
                try {
                    if (TextUtils.isDigitsOnly(tempStr)) {
                        // A digits-only string too large for an int throws NumberFormatException,
                        // which is swallowed so that the default is returned.
                        result = Integer.parseInt(tempStr);
                    }
                } catch (NumberFormatException ignored) {

                }
            }
        }
        return result;
    }

    /**
     * 获取TextView中的文本信息
     *
     * @param editText textView
     * @return 字符串
     */
    public static String getString(TextView editText) {
        CharSequence charSequence = editText.getText();
        // Empty text becomes null rather than "", so callers must check for null.
        return TextUtils.isEmpty(charSequence) ? null : charSequence.toString();
    }

}
