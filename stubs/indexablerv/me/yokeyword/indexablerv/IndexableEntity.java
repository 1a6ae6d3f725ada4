// Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv), which no registry here
// serves: a small working replacement written from this app's callers.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the list is indexed and sorted by (e.g. a city name). */
    String getFieldIndexBy();
}
