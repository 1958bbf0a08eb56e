/*
 * Declares an empty class with no fields and no methods.
 */
package app.audio.model;

public class ArtistModel {
}
