/*
 * Filled by Gson from the reply JSON. The string fields start as empty strings, so absent keys
 * read as "" rather than null.
 */
package com.ixrolix.beehive.base.net.base;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回的根数据结构（v2 接口）：code 为 200 且 success 为 true 时 data 才是有效数据。
 * result 是旧 ".c" 接口的结果码（"10000" 为成功）。
 */
public class HttpResult<T> {
    private int code;
    /**
     * Either key name in the JSON sets success.
     */
    @SerializedName(value = "success", alternate = {"isSuccess"})
    private boolean success;
    private String msg = "";
    private String errMsg = "";
    private String result = "";
    private T data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * An explicit JSON null still reads as an empty string here and in getErrMsg.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getErrMsg() {
        return errMsg == null ? "" : errMsg;
    }

    public String getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
