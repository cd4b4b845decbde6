/*
 * Builds the exception for review error code -1. Its message is formatted as that code plus a
 * description looked up in ErrorCodes.
 */
package review;

import java.util.HashMap;
import java.util.Locale;

import model.ErrorCodes;

import tasks.TaskException;

public final class ReviewException extends TaskException {

	public ReviewException() {
		super(buildMessage());
	}

	private static String buildMessage() {
		Locale locale = Locale.getDefault();
		Object[] args = new Object[2];
		Integer code = Integer.valueOf(-1);
		args[0] = code;
		HashMap descriptions = ErrorCodes.descriptions;
		String message;
		// If -1 has no description, the message is just "Review Error(-1): " with nothing after
		// the colon.
		if(!descriptions.containsKey(code)) {
			message = "";
		} else {
			String description = (String)descriptions.get(code);
			String name = (String)ErrorCodes.names
					.get(code);
			int descriptionLength = String.valueOf(description).length();
			int nameLength = String.valueOf(name).length();
			// Capacity is sized from the two looked-up strings plus a fixed allowance for the
			// literal text. String.valueOf turns a missing name into "null", which is four
			// characters.
			StringBuilder builder = new StringBuilder(descriptionLength + 106 + nameLength);
			message = builder.append(description)
					.append(" (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#")
					.append(name).append(")").toString();
		}

		args[1] = message;
		return String.format(locale,"Review Error(%d): %s",args);
	}
}
