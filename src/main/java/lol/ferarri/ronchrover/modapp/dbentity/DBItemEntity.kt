/*
 * A plain holder of four nullable string fields, each null by default.
 */
package lol.ferarri.ronchrover.modapp.dbentity

class DBItemEntity {
    var hzt779bt3: String? = null
    var hzt779bi1: String? = null
    var hzt779bd4: String? = null
    var hzt779bf2: String? = null
}
