/*
 * Feeds PreHandler.apply HttpResult values parsed from JSON and checks the outcome against a
 * Recorder listener. A successful result hands back its data with no error. A failed one reports
 * one ApiException whose code and message come from the result.
 */
package com.ixrolix.beehive.base.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrolix.beehive.base.net.base.HttpResult
import com.ixrolix.beehive.base.net.base.PreHandler
import com.ixrolix.beehive.base.net.exception.ApiException
import com.ixrolix.beehive.base.net.listener.OnExceptionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PreHandlerTest {

    /**
     * Keeps every ApiException reported, in order, so tests can check count, code and message.
     */
    private class Recorder : OnExceptionListener {
        val errors = mutableListOf<ApiException>()
        override fun onException(e: ApiException) {
            errors.add(e)
        }

        override fun onDataIllegalException() {}
    }

    /**
     * The TypeToken keeps Int as the data type, so "data":1 parses to Int 1 rather than a Double.
     */
    private fun result(json: String): HttpResult<Int> =
            Gson().fromJson(json, object : TypeToken<HttpResult<Int>>() {}.type)

    @Test
    fun successHandsOnTheDataWithoutAnError() {
        val recorder = Recorder()
        val data = PreHandler<Int>(recorder).apply(result("""{"code":200,"success":true,"msg":"","errMsg":"","data":1}"""))
        assertEquals(1, data)
        assertTrue(recorder.errors.isEmpty())
    }

    @Test
    fun notLoggedInReportsCode401() {
        val recorder = Recorder()
        PreHandler<Int>(recorder).apply(result("""{"code":401,"success":false,"msg":"请先登录","errMsg":""}"""))
        assertEquals(401, recorder.errors.single().code)
        assertEquals("请先登录", recorder.errors.single().msg)
    }

    @Test
    fun errorMessageComesFromMsgThenErrMsgThenUnknown() {
        val recorder = Recorder()
        val handler = PreHandler<Int>(recorder)
        // Code 200 with success false still counts as a failure; msg is empty, so the message
        // comes from errMsg.
        handler.apply(result("""{"code":200,"success":false,"msg":"","errMsg":"密码错误"}"""))
        // Both msg and errMsg are empty here, so the message falls back to "unknown" while code
        // 500 is kept.
        handler.apply(result("""{"code":500,"isSuccess":false,"msg":"","errMsg":""}"""))
        assertEquals(listOf("密码错误", "unknown"), recorder.errors.map { it.msg })
        assertEquals(500, recorder.errors[1].code)
    }
}
