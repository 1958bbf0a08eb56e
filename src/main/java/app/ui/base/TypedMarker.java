package app.ui.base;

/**
 * Empty generic interface with no methods; it only tags the types that implement it.
 */
public interface TypedMarker<T> {

}
