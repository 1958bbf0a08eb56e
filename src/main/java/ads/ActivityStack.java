/*
 * Holds one shared stack of strong references to activities, plus a foreground flag that the
 * lifecycle tracker writes. push adds an activity only if it is absent, and moveToTop reorders an
 * existing entry so the latest resumed activity sits on top.
 */
package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack {

	public Stack<Activity> activities = new Stack<>();
	public boolean isForeground;

	public ActivityStack() {
	}

	public static ActivityStack getInstance() {
		return Holder.getInstance();
	}

	public void push( Activity activity ) {
		if ( activities == null ) activities = new Stack<>();
		// search returns -1 when the activity is absent, so no activity is stacked twice.
		if ( activities.search( activity ) == -1 ) activities.push( activity );
	}

	public void remove( Activity activity ) {
		if ( activities != null && activities.size() > 0 ) activities.remove( activity );
	}

	public void trackWeakly( Activity activity ) {
		WeakReference<Activity> activityWeakReference = new WeakReference<>( activity );
	}

	public void moveToTop( Activity activity ) {
		// An empty stack is left alone, so a resumed activity is not added here unless others are
		// already stacked.
		if ( activities == null || activities.size() <= 0 ) return;
		if ( activities.search( activity ) == -1 ) {
			activities.push( activity );
		} else if ( activities.search( activity ) != 1 ) {
			activities.remove( activity );
			activities.push( activity );
		}
	}

	public static class Holder {

		public static final ActivityStack INSTANCE = new ActivityStack();

		public static ActivityStack getInstance() {
			return INSTANCE;
		}
	}
}
