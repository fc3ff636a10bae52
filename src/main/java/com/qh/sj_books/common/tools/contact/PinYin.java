/*
 * Turns Chinese characters into lowercase toneless pinyin with pinyin4j and keeps other characters
 * as they are. getSortKey places each character's pinyin before the character itself so a list can
 * be sorted by pronunciation.
 */
package com.qh.sj_books.common.tools.contact;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinYin {

	/**
	 * 汉字转为小写全拼（不带声调），其他字符原样保留，如 "北京西" 得 "beijingxi"
	 */
	public static String getPinYin(String input) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		// input must not be null here. Each char is looked up on its own, so a multi-char string
		// is converted one character at a time.
		for (char c : input.toCharArray()) {
			String[] spells = null;
			try {
				// The lookup returns null for characters that have no pinyin, such as Latin
				// letters and digits; those are appended unchanged below.
				spells = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				spells = null;
			}
			if (spells != null && spells.length > 0) {
				// A character with several readings contributes only the first one returned.
				sb.append(spells[0]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 每个汉字前加上它的拼音，其他字符原样保留，如 "西宁" 得 "xi西ning宁"，
	 * 按汉字切开后即得首字母 "xn" 与全拼 "xining"
	 */
	public static String getSortKey(String input) {
		StringBuilder sb = new StringBuilder();
		if (input != null) {
			for (char c : input.toCharArray()) {
				String spell = getPinYin(String.valueOf(c));
				// If the spelling equals the character itself, the char had no pinyin, so it is
				// appended only once: "A" stays "A".
				if (!spell.equals(String.valueOf(c))) {
					sb.append(spell);
				}
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
