/*
 * Bus event carrying a keyword; SearchFragment puts it in the box and submits the search.
 */
package app.search.model;

public class SearchKeywordEvent {

    public String keyword;

    public SearchKeywordEvent(String keyword) {
        setKeyword(keyword);
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
