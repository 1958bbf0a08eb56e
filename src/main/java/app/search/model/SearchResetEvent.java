package app.search.model;

// Event posted when the search state should be reset.
public class SearchResetEvent {
}
