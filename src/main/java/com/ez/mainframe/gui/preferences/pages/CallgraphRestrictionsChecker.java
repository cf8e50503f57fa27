/*
 * Validates one call-graph name pattern and keeps a message from the last check. check returns
 * true when the text is rejected.
 */
package com.ez.mainframe.gui.preferences.pages;

import com.ez.mainframe.gui.internal.Messages;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallgraphRestrictionsChecker {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final Logger L = LoggerFactory.getLogger(CallgraphRestrictionsChecker.class);

	private static final String emptyEntryError = Messages.getString(CallgraphRestrictionsChecker.class, "empty.entry.err");

	/**
	 * Reset on every check: the empty-entry text for empty input, otherwise "".
	 */
	private String errMessage = null;

	public boolean check(String text) {

		boolean errExists = false;
		errMessage = "";

		if (!text.isEmpty()) {
			// Any single quote or backslash rejects the text, for example "AB'C".
			String[] denied = { "'", "\\" };

			for (int i = 0; i < denied.length; i++) {
				if (text.indexOf(denied[i]) > -1) {
					errExists = true;
					L.debug("character not accepted: {}", denied[i]);
					errMessage = "";
					break;
				}
			}

			if (!errExists) {
				String patternMatch = "*";
				if (patternMatch.equals(text)) {
					errExists = true;
					L.debug("pattern not accepted: {}", patternMatch);
					errMessage = "";
					return errExists;
				}
				int firstIdx = text.indexOf(patternMatch);
				int lastIdx = text.lastIndexOf(patternMatch);
				// Equal first and last indexes mean at most one '*', which is accepted anywhere,
				// as in "ABC*", "*ABC" or "A*C". Two or more go through the check below.
				if (firstIdx != lastIdx) {
					// only a leading and a trailing wildcard around a non-empty text are accepted
					if (firstIdx == 0 && lastIdx == text.length() - 1) {
						// For "*ABC*" the inner text "ABC" is non-empty and holds no '*', so it
						// passes. "**" leaves an empty inner text and "*A*B*" has a '*' inside, so
						// both are rejected.
						String tmpTxt = text.substring(1, text.length() - 1);
						if (!tmpTxt.isEmpty() && tmpTxt.indexOf(patternMatch) <= -1) {
							errExists = false;
							errMessage = "";
							return errExists;
						}
					}

					errExists = true;
					L.debug("pattern not accepted: {}", patternMatch);
					errMessage = "";
					return errExists;
				} else {
					errExists = false;
					errMessage = "";
				}
			}
		} else {
			errExists = true;
			errMessage = emptyEntryError;
		}
		return errExists;
	}

	public String getErrorMessage() {
		return errMessage;
	}
}
