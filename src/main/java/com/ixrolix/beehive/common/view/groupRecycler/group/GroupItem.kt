package com.ixrolix.beehive.common.view.groupRecycler.group

/**
 * One group of a grouped list: it starts at [startPosition] (an adapter position) and carries the
 * data its header shows, by key.
 */
class GroupItem(val startPosition: Int) {
    /**
     * Keys are free-form. A missing key and a key set to null both read back as null.
     */
    private val data = HashMap<String, Any?>()

    fun setData(key: String, value: Any?) {
        data[key] = value
    }

    fun getData(key: String): Any? = data[key]
}
