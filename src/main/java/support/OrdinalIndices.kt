package support

import enums.EnumValues

object OrdinalIndices {

    // Maps each enum ordinal to its branch index.
    @JvmField
    val ordinals: IntArray

    init {
        // Length follows EnumValues.of(3). Fewer than three entries makes the writes below throw.
        val indices = IntArray(EnumValues.of(3).size)
        // Branch indices start at 1, so 0 marks any ordinal left unmapped.
        indices[0] = 1
        indices[1] = 2
        indices[2] = 3
        ordinals = indices
    }
}
