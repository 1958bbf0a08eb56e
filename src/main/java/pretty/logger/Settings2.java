package pretty.logger;

/**
 * Logger settings, as built by FormatSettings.
 */
public interface Settings2 {
}
