package com.galmelix.android.util;

/**
 * HTML to plain text with regular expressions.
 */
public class HtmlRegexpUtil {

	/**
	 * The text of an HTML fragment: line and paragraph ends become line breaks, other tags are
	 * removed and the common entities decoded.
	 */
	public static String filterHtml(String html) {
		if (html == null) {
			return null;
		}
		return html.replaceAll("(?i)<br\\s*/?>|</p>", "\n")
				.replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&amp;", "&")
				.trim();
	}
}
