package com.ixrolix.beehive.entity

import java.io.Serializable

/**
 * Envelope of the old ".c" responses: the payload fields sit beside result and errMsg at the top
 * level. result "10000" is success. Serializable, because SysConfig is cached by Java
 * serialization.
 */
open class BaseOldEntity : Serializable {
    /**
     * Starts as "", so isSuccess is false until result is set.
     */
    var result: String = ""
    var errMsg: String = ""

    /**
     * Callers also use the extension isSuccess() in common.extension; both read result alike.
     */
    val isSuccess: Boolean
        get() = result == "10000"

    companion object {
        /**
         * Subclasses such as Car declare their own serialVersionUID; this one covers only the
         * envelope fields.
         */
        private const val serialVersionUID = 1L
    }
}
