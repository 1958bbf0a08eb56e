/*
 * Bus event that pairs a search keyword with a flag for the YouTube source; the constructor sets
 * both through the setters.
 */
package app.search.model;

/**
 * Posted by YoutubeSearchFragment.performSearch, which always passes youtube as true.
 */
public class SearchRequest {

    public String keyword;

    public boolean youtube;

    public SearchRequest(String keyword, boolean youtube) {
        setKeyword(keyword);
        setYoutube(youtube);
    }

    public void setYoutube(boolean youtube) {
        this.youtube = youtube;
    }

    public boolean isYoutube() {
        return this.youtube;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
