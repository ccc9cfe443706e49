package com.ixrolix.beehive.entity;

/**
 * Result of an Alipay payment, parsed from the string the SDK returns, in the form
 * "resultStatus={9000};memo={...};result={...}". "9000" means paid.
 */
public class PayResult {

	private String resultStatus;

	public PayResult(String rawResult) {
		// A null raw result leaves resultStatus null.
		if (rawResult == null) {
			return;
		}
		// Only resultStatus is read; the memo and result parts are split off and ignored.
		for (String param : rawResult.split(";")) {
			if (param.startsWith("resultStatus")) {
				resultStatus = getValue(param, "resultStatus");
			}
		}
	}

	/**
	 * The value sits between "key={" and the last "}" of the part.
	 */
	private static String getValue(String content, String key) {
		String prefix = key + "={";
		int start = content.indexOf(prefix);
		// For "resultStatus={9000}": start 0, prefix length 14, end 18, value "9000".
		int end = content.lastIndexOf("}");
		// A part with no "{" after the key, or no closing "}", yields null.
		if (start < 0 || end < start + prefix.length()) {
			return null;
		}
		return content.substring(start + prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	@Override
	public String toString() {
		return "PayResult [resultStatus=" + resultStatus + "]";
	}
}
