package app.filters

/** The filter screen's selection mapper, one per view model component; the screen reads no members of it. */
class FiltersState
