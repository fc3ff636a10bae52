/*
 * Keeps a single instance created when the class loads and returns that same object to every
 * caller of getInstance.
 */
package com.qh.sj_books.common.tools.contact;

/**
 * 汉字转拼音的解析器（单例）
 */
public class CharacterParser {
	private static CharacterParser characterParser = new CharacterParser();

	public static CharacterParser getInstance() {
		return characterParser;
	}
}
