/*
 * Keeps each logged item, after a checkNotNull check, in an in-memory list in call order.
 */
package pretty.logger;

import java.util.ArrayList;
import java.util.List;
import util.preconditions.Preconditions;

public class LogAdapterList implements LogAdapter {

    public final ThreadLocal<String> tag = new ThreadLocal<>();
    public final List<Loggable> adapters = new ArrayList<>();

    @Override public void log(Loggable item) {
        adapters.add(Preconditions.checkNotNull(item));
    }
}
