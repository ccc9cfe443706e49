/*
 * Contract for code-entry views: a listener set through the setter is told of each text change
 * and, separately, of a completed code.
 */
package com.ixrolix.beehive.common.view

/**
 * 验证码输入控件：输入变化与输满位数时通知监听者
 */
interface VerificationAction {

    /**
     * 设置输入监听
     */
    fun setOnVerificationCodeChangedListener(listener: OnVerificationCodeChangedListener?)

    interface OnVerificationCodeChangedListener {

        /**
         * 输入内容变化，参数同 TextWatcher.onTextChanged
         */
        fun onVerCodeChanged(s: CharSequence?, start: Int, before: Int, count: Int)

        /**
         * 输满位数
         */
        fun onInputCompleted(s: CharSequence?)
    }
}
