/*
 * Sets up shared helpers for fragments and splits view building from data loading. onCreate caches
 * the host activity as context, opens the private "config" preferences, takes the Volley queue
 * from HttpUtils and prepares a progress dialog. All of these exist before initView runs from
 * onCreateView and before initData runs from onActivityCreated.
 */
package com.ixrolix.beehive.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.net.HttpUtils;

/**
 * Base for the old screens' fragments, the companion of BaseActivity: the same prefs ("config"),
 * request queue and progress dialog. initView builds the view, initData fills it once the host
 * activity exists.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Single-method callback that hands one typed value to processData.
     */
    public interface DataCallBack<T> {
        public void processData(T obj);
    }

    protected View view;
    protected Context context;
    protected SharedPreferences sp;
    protected RequestQueue mQueue;
    protected ProgressDialog mProgressDialog;

    public abstract View initView(LayoutInflater inflater);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity yields the host, and the prefs, the
        // queue and the dialog below all use it.
        context = getActivity();
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        mQueue = HttpUtils.getInstance(context).getRequestQueue();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(getResources().getString(R.string.please_later));
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }
}
