/*
 * Copies WebActivity's url and titleMsg from the launching intent's extras by reflection. titleMsg
 * reads the "title" key rather than its field name. Each field is handled in its own try block, so
 * one failure doesn't stop the other. The field's existing value serves as the default.
 */
package com.ixrolix.beehive.ui.main

import com.chenenyu.router.ParamInjector

class `WebActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any?) {
        val activity = target as WebActivity
        // If the intent has no extras, getString throws, and the catch leaves the field at its
        // initial empty string.
        val extras = activity.intent.extras
        try {
            val field_url = WebActivity::class.java
            .getDeclaredField("url")
            field_url.isAccessible = true
            field_url[activity] = extras.getString("url", field_url[activity] as String)
        } catch(e: Exception) {
            e.printStackTrace()
        }
        
        try {
            val field_titleMsg = WebActivity::class.java
            .getDeclaredField("titleMsg")
            field_titleMsg.isAccessible = true
            // The key here is "title", which matches the key set on the annotation, not the field
            // name.
            field_titleMsg[activity] = extras.getString("title", field_titleMsg[activity] as String)
        } catch(e: Exception) {
            e.printStackTrace()
        }
        
    }
}
