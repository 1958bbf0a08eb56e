package app.search.history;

import android.text.TextUtils;

import app.search.source.SearchHistory;
import app.util2.CollectionUtil;
import app.util2.Prefs;

import c.l.e.Gson;
import c.l.e.z.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryImpl implements SearchHistory {

  public Gson json = new Gson();

  @Override
  public void add(String keywords) {
    List<String> keywordsList = getRecords();
    // getRecords returns null when nothing is stored, so a fresh list is started here.
    if (CollectionUtil.isNullOrEmpty(keywordsList)) {
      keywordsList = new ArrayList<>();
    }
    // Dropping the existing copy first keeps each keyword once and moves a repeated search to the
    // front.
    if (keywordsList.contains(keywords)) {
      keywordsList.remove(keywords);
    }
    keywordsList.add(0, keywords);
    Prefs.put("PREFS_KEY_SEARCH_RECORD", json.a(keywordsList));
  }

  @Override
  public void remove(String record) {
    List<String> records = getRecords();
    if (CollectionUtil.isNullOrEmpty(records)) {
      return;
    }
    if (records.contains(record)) {
      records.remove(record);
    }
    Prefs.put("PREFS_KEY_SEARCH_RECORD", json.a(records));
  }

  @Override
  public void clear() {
    // getRecords treats the empty string as no history and returns null.
    Prefs.put("PREFS_KEY_SEARCH_RECORD", "");
  }

  @Override
  public List<String> getRecords() {
    final String record = Prefs.get("PREFS_KEY_SEARCH_RECORD", "");
    if (TextUtils.isEmpty(record)) {
      // Callers must handle null, not an empty list.
      return null;
    }
    Type type = new TypeToken<List<String>>() {}.b();
    return json.a(record, type);
  }
}
