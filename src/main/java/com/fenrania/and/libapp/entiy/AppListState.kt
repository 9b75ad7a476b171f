package com.fenrania.and.libapp.entiy

/** A loaded list of clones for the home grid; [list] is null when there is none. */
data class AppListState(val isSuccess: Boolean, val list: List<EntityVAppInfo>?)
