/*
 * Orders strings so that runs of digits compare by numeric value, with spaces and zeros skipped,
 * as in a natural sort. compare walks the toString forms of both arguments in step. It hands
 * aligned digit runs to compareDigitRuns and falls back to plain character order elsewhere. A NUL
 * from charAtOrNul marks the end of either string, and when nothing else differs, the count of
 * skipped zeros breaks the tie.
 */
package com.lorvodex.lib.core.db;

import java.util.Comparator;

class NaturalOrderComparator implements Comparator {
    NaturalOrderComparator() {
    }

    /**
     * Compares two digit runs by length first, and by the first differing digit only when the
     * lengths match. For "123" against "45", the first pair 1 < 4 records -1 and the second pair
     * leaves it unchanged. The first run then still has a digit where the second has ended, so 1
     * is returned and 123 sorts after 45.
     */
    private int compareDigitRuns(String str1, String str2) {
        int offset1 = 0;
        int offset2 = 0;
        int result = 0;
        while (true) {
            char c1 = charAtOrNul(str1, offset1);
            char c2 = charAtOrNul(str2, offset2);
            if (Character.isDigit(c1) || Character.isDigit(c2)) {
                if (Character.isDigit(c1)) {
                    if (Character.isDigit(c2)) {
                        if (c1 >= c2) {
                            if (c1 <= c2) {
                                if (c1 == 0 && c2 == 0) {
                                    break;
                                }
                            } else if (result == 0) {
                                result = 1;
                            }
                        } else if (result == 0) {
                            result = -1;
                        }
                        offset1++;
                        offset2++;
                    } else {
                        return 1;
                    }
                } else {
                    return -1;
                }
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Past the end of the string it returns the NUL character, which both callers treat as end of
     * string. A string that holds a real NUL character therefore looks ended at that point.
     */
    private static char charAtOrNul(String str, int index) {
        return index >= str.length() ? Character.MIN_VALUE : str.charAt(index);
    }

    /**
     * Both arguments are converted with toString, so a null argument throws NullPointerException.
     */
    public int compare(Object o1, Object o2) {
        int offset1 = 0;
        int offset2 = 0;
        String str1 = o1.toString();
        String str2 = o2.toString();
        int nzZeroes1 = 0;
        int nzZeroes2 = 0;
        while (true) {
            char c1 = charAtOrNul(str1, offset1);
            char c2 = charAtOrNul(str2, offset2);
            // The zero counts carry over to the next pass for the tie-break at the end; a space
            // restarts them, so only zeros after the last space are counted.
            while (Character.isSpaceChar(c1) || c1 == '0') {
                if (c1 == '0') {
                    nzZeroes1++;
                } else {
                    nzZeroes1 = 0;
                }
                offset1++;
                c1 = charAtOrNul(str1, offset1);
            }
            while (Character.isSpaceChar(c2) || c2 == '0') {
                if (c2 == '0') {
                    nzZeroes2++;
                } else {
                    nzZeroes2 = 0;
                }
                offset2++;
                c2 = charAtOrNul(str2, offset2);
            }
            // Numeric comparison applies only when both sides sit on a digit. For "a2" and "a10",
            // the runs "2" and "10" give -1, so "a2" sorts first. A tie falls through to compare
            // the current characters one at a time.
            if (Character.isDigit(c1) && Character.isDigit(c2)) {
                int diff = compareDigitRuns(str1.substring(offset1), str2.substring(offset2));
                if (diff != 0) {
                    return diff;
                }
            }
            if (c1 == 0 && c2 == 0) {
                return nzZeroes1 - nzZeroes2;
            }
            if (c1 < c2) {
                return -1;
            }
            if (c1 > c2) {
                return 1;
            } else {
                offset1++;
                offset2++;
            }
        }
    }
}
