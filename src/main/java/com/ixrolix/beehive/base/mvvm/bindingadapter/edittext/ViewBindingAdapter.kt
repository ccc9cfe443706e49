package com.ixrolix.beehive.base.mvvm.bindingadapter.edittext

import android.databinding.BindingAdapter
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.ixrolix.beehive.base.mvvm.command.Command

/**
 * Binds the text changes of an EditText to Commands from the view model: the text before a change,
 * the text while it changes, and the text after it changed.
 */
object ViewBindingAdapter {
    /**
     * With requireAll = false, any of the three attributes may be left out. Its Command then
     * arrives as null and is skipped.
     */
    @BindingAdapter(value = ["beforeTextChangedCommand", "onTextChangedCommand", "textChangedCommand"], requireAll = false)
    @JvmStatic
    fun editTextCommand(editText: EditText, beforeTextChangedCommand: Command<String>?,
                        onTextChangedCommand: Command<String>?, textChangedCommand: Command<String>?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Each command gets the whole current text as a String, not only the changed
                // range.
                beforeTextChangedCommand?.execute(s.toString())
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onTextChangedCommand?.execute(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                textChangedCommand?.execute(s.toString())
            }
        })
    }
}
