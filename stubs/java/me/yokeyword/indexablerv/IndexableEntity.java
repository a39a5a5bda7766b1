// Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv), written for this
// project: a list item indexed by the first letter of one of its fields.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the item is indexed and sorted by (e.g. a name). */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Handed the pinyin of getFieldIndexBy() when the list is sorted. */
    void setFieldPinyinIndexBy(String pinyin);
}
