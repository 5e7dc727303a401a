/*
 * Turns each char of a string into its first pinyin reading through pinyin4j's PinyinHelper,
 * building one output format per call.
 */
package app.core;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in pinyin (pinyin4j), for matching city names by their pinyin.
 */
public final class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * The lower-case, toneless pinyin of every Chinese character in the text, joined without
     * spaces ("北京市" gives "beijingshi"); other characters are kept as they are.
     */
    public static String getSelling(String chs) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder buffer = new StringBuilder();
        // chs must not be null, and an empty string gives an empty result.
        for (char c : chs.toCharArray()) {
            // Stays null when the library has no reading for the char, as with letters, digits and
            // punctuation.
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // the format above is a valid combination
            }
            // A char with several readings takes the first one the library lists, whatever the
            // context.
            buffer.append(spellings == null || spellings.length == 0 ? String.valueOf(c) : spellings[0]);
        }
        return buffer.toString();
    }
}
