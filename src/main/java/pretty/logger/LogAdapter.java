/*
 * Single entry point that receives every item Logger2 logs.
 */
package pretty.logger;

public interface LogAdapter {
    void log(Loggable item);
}
