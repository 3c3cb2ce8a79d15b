package com.nortalix.jvc.view;

/**
 * The older filter drop-down of the record list. RecordListFragment only keeps a field of this
 * type; filtering and sorting are done by AudioFilterSortPop.
 */
public class AudioFilterPop {
}
