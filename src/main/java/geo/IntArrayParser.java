/*
 * Turns semicolon-separated text or a JSON array into an int array of exactly needCount slots,
 * keeping only the last values and right-aligning them.
 */
package geo;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class IntArrayParser {

	static public int[] parseIntArray(String s, int needCount) {
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		String[] splitS = s.split(";");
		int count = splitS.length;
		// Text made only of separators, such as ";;", splits into an empty array.
		if (count <= 0) {
			return null;
		}
		int[] ret = new int[needCount];
		if (count <= needCount) {
			// For "7;8" with needCount 4, offset is 2, giving {0,0,7,8}; the unfilled leading
			// slots stay zero.
			int offset = needCount - count;
			for (int i = 0; i < count; i++) {
				ret[i + offset] = Integer.valueOf(splitS[i]);
			}
		} else {
			for (int i = 0; i < needCount; i++) {
				// For "1;2;3;4;5" with needCount 3, indices 2 to 4 are read, giving {3,4,5}.
				ret[i] = Integer.valueOf(splitS[(count - needCount) + i]);
			}
		}
		return ret;
	}

	static public int[] parseJsonIntArray(JSONArray array, int needCount) throws JSONException {
		if (array == null) {
			return null;
		}
		int c = array.length();
		if (c <= 0) {
			return null;
		}
		int[] ret = new int[needCount];
		if (c <= needCount) {
			int offset = needCount - c;
			for (int i = 0; i < c; i++) {
				ret[i + offset] = array.getInt(i);
			}
		} else {
			for (int i = 0; i < needCount; i++) {
				ret[i] = array.getInt((c - needCount) + i);
			}
		}
		return ret;
	}
	
}
