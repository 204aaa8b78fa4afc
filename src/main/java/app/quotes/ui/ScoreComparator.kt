/*
 * Sorting items with counts 2, 9 and 5 gives 9, 5, 2.
 */
package app.quotes.ui

import app.model.DefaultItem

//排序器
class ScoreComparator<T : DefaultItem> : Comparator<T> {
    //降序排序
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o2.count, o1.count)
    }
}
