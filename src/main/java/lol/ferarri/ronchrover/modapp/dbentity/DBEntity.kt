/*
 * Holds one nullable Gson JsonObject field, which is null until assigned.
 */
package lol.ferarri.ronchrover.modapp.dbentity

import com.google.gson.JsonObject

class DBEntity {
   var hzt779b_list: JsonObject? = null
}
