/*
 * isExpired is true once 55 minutes (3,300,000 ms) or more have passed since the given epoch time.
 */
package ads;

public class TimeUtils {

	public static boolean isExpired( long milliseconds ) {
		return System.currentTimeMillis() - milliseconds >= 55 * 60 * 1000;
	}
}
