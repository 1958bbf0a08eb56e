package app.model;

/**
 * Implementers supply the string returned by getTitle4.
 */
public interface Titled {
    String getTitle4();
}
