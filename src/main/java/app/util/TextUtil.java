/*
 * Capitalizes the first letter of each whitespace-separated word and lowercases the rest, keeping
 * the original spaces, tabs and line breaks, so "hello WORLD" becomes "Hello World".
 */
package app.util;

import java.util.StringTokenizer;

public abstract class TextUtil {

    public static String capitalizeWords(String str) {
        StringTokenizer st = new StringTokenizer(str, " \t\r\n", true);
        StringBuffer sb = new StringBuffer(str.length());
        String temp;
        while (st.hasMoreTokens()) {
            temp = st.nextToken();
            sb.append(temp.substring(0, 1).toUpperCase());
            sb.append(temp.substring(1).toLowerCase());
        }

        return sb.toString();
    }

}
