/*
 * Marker type with no members, implemented by the recommendation background list.
 */
package app.search.source;

public interface SearchRecommend {}
