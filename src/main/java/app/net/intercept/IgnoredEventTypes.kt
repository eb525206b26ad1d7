/*
 * Builds, when the file initializes, the set of top-level class ids for six names from
 * JudgeMeResponse, plus a separate tag class id.
 */
package app.net.intercept

import app.names.ClassId
import app.nullability.JudgeMeResponse
import app.product.card.ViewUtils

/**
 * LinkedHashSet keeps the listed order and collapses any repeated name into one entry.
 */
val ignoredTypes: LinkedHashSet<ClassId> = run {
    val set = LinkedHashSet<ClassId>()
    for (fqName in ViewUtils.iterableOf(
        arrayOf(
            JudgeMeResponse.firstIgnoredName,
            JudgeMeResponse.secondIgnoredName,
            JudgeMeResponse.thirdIgnoredName,
            JudgeMeResponse.fourthIgnoredName,
            JudgeMeResponse.fifthIgnoredName,
            JudgeMeResponse.sixthIgnoredName
        )
    )) {
        set.add(ClassId.topLevel(fqName))
    }
    set
}

val ignoredTag: ClassId = ClassId.topLevel(JudgeMeResponse.tagName)
