/*
 * Loggable holding format settings built from the builder's defaults when created.
 */
package pretty.logger;

public class LogDelegate implements Loggable  {


    public final Settings2 settings = FormatSettings.newBuilder().build();

    public LogDelegate() {

    }

}
