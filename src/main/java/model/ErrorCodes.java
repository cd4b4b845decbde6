/*
 * Maps each review error code to a description and to a constant name, both filled once in the
 * static initializer; only code -1 is registered, so a lookup of any other code returns null.
 */
package model;

import java.util.HashMap;

/**
 * Review error codes: a description and a constant name for each code.
 */
public final class ErrorCodes {

	public static final HashMap<Integer, String> descriptions = new HashMap<>();
	public static final HashMap<Integer, String> names = new HashMap<>();

	static {
		descriptions.put(-1, "The Play Store app is either not installed or not the official version.");
		names.put(-1, "PLAY_STORE_NOT_FOUND");
	}
}
