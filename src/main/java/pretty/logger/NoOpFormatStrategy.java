/*
 * Empty strategy that FormatSettings uses when none was set.
 */
package pretty.logger;

public class NoOpFormatStrategy implements FormatStrategy {
}
