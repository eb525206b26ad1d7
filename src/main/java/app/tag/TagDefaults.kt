package app.tag

/**
 * Holds a mutable default corner radius for tags, starting at 2.
 */
class TagDefaults {

    var cornerRadiusDp = 2

}
