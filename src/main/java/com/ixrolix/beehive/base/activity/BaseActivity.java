package com.ixrolix.beehive.base.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chenenyu.router.Router;
import com.ixrolix.beehive.base.view.CommonTitle;
import com.ixrolix.beehive.entity.User;
import com.ixrolix.beehive.util.AlertUtil;
import com.ixrolix.beehive.util.Cache;
import com.ixrolix.beehive.util.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 数据绑定页面的基类：T 为 {@link #getLayoutId()} 布局的绑定类。
 * 需要标题栏时（默认），页面内容放在 {@link CommonTitle} 下方。
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends RxAppCompatActivity {

    protected T mViewBinding;
    protected CommonTitle title;

    private boolean isNeedTitle = true;
    private boolean isFullScreen = false;

    /** 页面布局 */
    protected abstract int getLayoutId();

    /** 布局绑定完成后初始化页面 */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        if (isNeedTitle) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            title = new CommonTitle(this);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), root, false);
            root.addView(mViewBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        setStatusBar();
        initView();
    }

    /** 状态栏样式，子类可改写 */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, 0xFF333333);
    }

    /** 状态栏文字与图标用深色（浅色背景时） */
    protected void setDarkStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public boolean isNeedTitle() {
        return isNeedTitle;
    }

    /** 在 super.onCreate 之前调用才有效 */
    public void setNeedTitle(boolean needTitle) {
        isNeedTitle = needTitle;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /** 在 super.onCreate 之前调用才有效 */
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public Activity getActivity() {
        return this;
    }

    public T getBinding() {
        return mViewBinding;
    }

    /** 缓存的登录用户，未登录时为 null */
    public User getUser() {
        return (User) Cache.get(this).getAsObject("user_cache");
    }

    public boolean checkLogin() {
        return getUser() != null;
    }

    /** 未登录时打开登录页 */
    public boolean checkAndLogin() {
        if (checkLogin()) {
            return true;
        }
        go("login");
        return false;
    }

    public void go(String path) {
        Router.build(path).go(this);
    }

    public void exit() {
        finish();
    }

    public void showLoading(String message) {
        AlertUtil.getInstance().showLoadingWithoutReopen(message);
    }

    public void closeLoading() {
        AlertUtil.getInstance().closeLoading();
    }
}
