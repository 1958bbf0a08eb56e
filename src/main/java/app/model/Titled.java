package app.model;

/**
 * Implementers supply their music key (BaseMusic.getMusicKey), the key PlayService and the
 * holders compare with AppPrefs.getMusicPrimaryKey.
 */
public interface Titled {
    String getMusicKey();
}
