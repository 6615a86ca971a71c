/*
 * Models a screen's filter groups: each Filter carries a group's list of EntryTag choices, and
 * generateNewTags puts a synthetic "all" entry at that list's front. Every field defaults to an
 * empty string, an empty list, zero or true.
 */
package com.lorvirel.edu.lexue.frontend.models.screen

class ScreenFilter {
    var status: String = ""
    var entryTag: EntryTag = EntryTag()
    var tags: List<EntryTag> = ArrayList()
    var filterList: List<Filter> = ArrayList()

    class Filter {
        var entryId: String = ""
        var groupName: String = ""
        var tags: MutableList<EntryTag> = ArrayList()
        var groupType: String = ""
        var sort: String = ""
        var status: String = ""
        var allName: String = ""

        /** Prepends an "all" tag (id "-1", named [allName]) to the given list and returns it. */
        fun generateNewTags(tags: MutableList<EntryTag>): MutableList<EntryTag> {
            val tag = EntryTag()
            tag.id = "-1"
            tag.tagName = allName
            // The caller's list is changed in place and then returned, so calling this twice on
            // one list leaves two "all" entries at its head.
            tags.add(0, tag)
            return tags
        }
    }

    class EntryTag {
        var defaultBg: Int = 0
        var selected: Boolean = false
        var id: String = ""
        var tagName: String = ""
        var hasFocus: Boolean = true
    }
}
