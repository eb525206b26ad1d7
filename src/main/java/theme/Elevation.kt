package theme

import kotlinx.serialization.Serializable

/**
 * Defines an Elevation style that configures the shadow a view renders.
 */
@Serializable(with = ElevationSerializer::class)
public enum class Elevation(val value: Int) {

    /** No Elevation */
    NONE(0),

    /** Extra small elevation. */
    XS(1),

    /** Small elevation. */
    SM(2),

    /** Medium elevation. */
    MD(3),

    /** Large elevation. */
    LG(4),

    /** Extra large elevation. */
    XL(5);
}
