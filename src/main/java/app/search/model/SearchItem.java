package app.search.model;

public class SearchItem {

    public String getValue() {
        throw null;
    }

    public boolean isValid() {
        throw null;
    }
}
