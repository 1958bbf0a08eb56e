/*
 * Keeps search keywords as a most-recent-first list, saved as one Gson JSON string under a single
 * preferences key. Each change reads the whole list, edits it and writes it back.
 */
package app.search.history;

import android.text.TextUtils;

import app.search.source.SearchHistory;
import app.util2.CollectionUtil;
import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryImpl implements SearchHistory {

  public Gson json = new Gson();

  @Override
  public void add(String keywords) {
    List<String> keywordsList = getRecords();
    if (CollectionUtil.isNullOrEmpty(keywordsList)) {
      keywordsList = new ArrayList<>();
    }
    // A repeated keyword is moved rather than duplicated; for example, [b, a] plus a gives [a, b].
    if (keywordsList.contains(keywords)) {
      keywordsList.remove(keywords);
    }
    keywordsList.add(0, keywords);
    PrefsHelper.setString("PREFS_KEY_SEARCH_RECORD", json.toJson(keywordsList));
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
    PrefsHelper.setString("PREFS_KEY_SEARCH_RECORD", json.toJson(records));
  }

  @Override
  public void clear() {
    PrefsHelper.setString("PREFS_KEY_SEARCH_RECORD", "");
  }

  @Override
  public List<String> getRecords() {
    final String record = PrefsHelper.getString("PREFS_KEY_SEARCH_RECORD", "");
    // A missing or cleared value yields null, not an empty list, so callers must handle null.
    if (TextUtils.isEmpty(record)) {
      return null;
    }
    // The TypeToken keeps the generic element type, which Gson needs to rebuild a List of String.
    Type type = new TypeToken<List<String>>() {}.getType();
    return json.fromJson(record, type);
  }
}
