package pretty.logger;

/**
 * How a log is formatted; FormatSettings falls back to NoOpFormatStrategy.
 */
public interface FormatStrategy {
}
