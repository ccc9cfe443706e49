package com.ixrolix.beehive.base.net;

import android.content.Context;

import com.ixrolix.beehive.base.BaseParser;

import java.util.Map;

/**
 * The description of one request: address, context, parameters and the parser of its answer, and
 * whether a progress dialog is shown while it runs.
 */
public class RequestVo {

    public String requestUrl;
    public Context context;
    public Map<String, Object> requestDataMap;
    public BaseParser<?> jsonParser;
    /**
     * A dialog is shown by default. Set this to false for requests that should run quietly.
     */
    public boolean showDialog = true;

    public RequestVo(String requestUrl, Context context, Map<String, Object> requestDataMap, BaseParser<?> jsonParser) {
        this.requestUrl = requestUrl;
        this.context = context;
        this.requestDataMap = requestDataMap;
        this.jsonParser = jsonParser;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
