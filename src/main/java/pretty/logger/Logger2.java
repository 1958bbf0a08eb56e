/*
 * Static entry point that runs checkNotNull on each item, then hands it to the shared, replaceable
 * adapter.
 */
package pretty.logger;

import util.preconditions.Preconditions;

public final class Logger2 {
    public static LogAdapter adapter = new LogAdapterList();


    public static void log(Loggable loggable){
        adapter.log(Preconditions.checkNotNull(loggable));
    }

}
