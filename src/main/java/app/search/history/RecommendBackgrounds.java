/*
 * Builds a fixed list of six drawable resource ids, bg1 to bg6 in that order, and exposes it
 * through a public list field.
 */
package app.search.history;

import app.databinding2.DrawableIds;
import app.search.source.SearchRecommend;

import java.util.ArrayList;
import java.util.List;

public class RecommendBackgrounds implements SearchRecommend {
  /**
   * Filled once in the constructor; the index of an entry matches its drawable number minus one.
   */
  public final List<Integer> backgrounds;

  public RecommendBackgrounds() {
    String[] titles = {
      "Artists",
      "Charts"
    };
    String[] mixedTitles = {
      "Mixed Choices"
    };
    backgrounds = new ArrayList<>();
    backgrounds.add(DrawableIds.app_plus_search_recommend_item_bg1);
    backgrounds.add(DrawableIds.app_plus_search_recommend_item_bg2);
    backgrounds.add(DrawableIds.app_plus_search_recommend_item_bg3);
    backgrounds.add(DrawableIds.app_plus_search_recommend_item_bg4);
    backgrounds.add(DrawableIds.app_plus_search_recommend_item_bg5);
    backgrounds.add(DrawableIds.app_plus_search_recommend_item_bg6);
  }
}
