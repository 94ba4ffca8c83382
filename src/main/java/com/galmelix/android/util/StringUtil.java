package com.galmelix.android.util;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * Goods attributes "a,b,c" as shown to the user: the chosen values joined by spaces, levels
	 * left empty skipped ("红,,M" gives "红 M").
	 */
	public static String formateGoodsAttrs(String attrs) {
		if (attrs == null) {
			return "";
		}
		StringBuilder result = new StringBuilder();
		for (String attr : attrs.split(",")) {
			if (!TextUtils.isEmpty(attr.trim())) {
				if (result.length() > 0) {
					result.append(" ");
				}
				result.append(attr.trim());
			}
		}
		return result.toString();
	}

	/**
	 * Masks the middle half of an id with '*': a quarter of it stays readable at each end
	 * ("110101199001011234" gives "1101**********1234").
	 */
	public static String getStringHideMiddleFromId(String id) {
		if (id == null) {
			return null;
		}
		int keep = id.length() / 4;
		StringBuilder result = new StringBuilder(id.substring(0, keep));
		for (int i = keep; i < id.length() - keep; i++) {
			result.append('*');
		}
		return result.append(id.substring(id.length() - keep)).toString();
	}

	/**
	 * True when the text contains a blank character, which a password may not.
	 */
	public static boolean hasEmptyStrInString(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (Character.isWhitespace(text.charAt(i))) {
				return true;
			}
		}
		return false;
	}
}
