/*
 * Null check that throws NullPointerException, otherwise returns its argument unchanged for inline
 * use.
 */
package pretty.logger;

public final class Preconditions {


    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
