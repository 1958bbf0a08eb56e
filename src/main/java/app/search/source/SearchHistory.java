/*
 * Contract for storing, removing, clearing and listing saved search keywords.
 */
package app.search.source;

import java.util.List;

public interface SearchHistory {

  void add(String record);

  void remove(String record);

  void clear();

  List<String> getRecords();
}
