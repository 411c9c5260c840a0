/*
 * Describes the server's reply to the authorization calls as nested data classes: a code, a
 * message and a result holding a session cookie, identifiers and redirect targets.
 */
package ru.alrorel.profsalon.widgets.data.entitiesanderrors

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServerResponse(val code: Int,
                          val message: String,
                          val result: Result
) {

    data class Result(
            val cookie: Cookie,
            val eid: String,
            val installation: String,
            val topic: String?,
            val redirect: String,
            val redirect_widgets: String,
            val message: String
    ) {

        data class Cookie(@Expose @SerializedName("PHPSESSID") val PHPSESSID: String)
    }
}
