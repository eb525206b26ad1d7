/*
 * A class visitor that sets a shared boolean to true when it visits the nullable annotation's
 * class id. It never resets the flag, and every visit returns null.
 */
package app.net.intercept

import app.names.ClassId
import app.nullability.NullabilityAnnotations
import app.source.SourceElement
import app.visit.ClassVisitors
import kotlin.jvm.internal.Ref

class MatchFlagListener(
    val matched: Ref.BooleanRef
) : ClassVisitors.Visitor {
    override fun visit(classId: ClassId, source: SourceElement): ClassVisitors.VisitResult? {
        if (classId == NullabilityAnnotations.NULLABLE_ANNOTATION) {
            this.matched.element = true
        }
        return null
    }

    override fun onComplete() {
    }
}
