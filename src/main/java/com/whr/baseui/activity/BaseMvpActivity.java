/*
 * Gives MVP activities a shared setup. onCreate sets the layout, builds the presenter by
 * reflection from the second type argument of the subclass's direct superclass, attaches the
 * activity as the view and then calls initView with the content root. The class also supplies
 * toasts, a counted wait dialog and empty defaults for the other view callbacks, and onDestroy
 * closes the dialog and detaches the presenter.
 */
package com.whr.baseui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.whr.baseui.mvp.BaseMvpView;
import com.whr.baseui.mvp.KotlinPresenter;
import com.whr.baseui.widget.WaitDialog;

import java.lang.reflect.ParameterizedType;

public abstract class BaseMvpActivity<V extends BaseMvpView, P extends KotlinPresenter<V>> extends AppCompatActivity
        implements BaseMvpView, View.OnClickListener {
    private P presenter;
    private WaitDialog waitDialog;

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        try {
            // The subclass must extend this class directly with concrete type arguments, and the
            // presenter class needs a no-argument constructor; any failure here is rethrown as a
            // RuntimeException and ends onCreate.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            presenter = ((Class<P>) type.getActualTypeArguments()[1]).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        presenter.attachView((V) this);
        initView(findViewById(android.R.id.content));
    }

    public P getPresenter() {
        return presenter;
    }

    public void setAppBarView(View v) {
        BarUtils.transparentStatusBar(this);
        BarUtils.addMarginTopEqualStatusBarHeight(v);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        // Skipped while finishing so no dialog is shown over a closing window; WaitDialog.end
        // never lets its count drop below zero, so the matching hide is harmless.
        if (!isFinishing()) {
            waitDialog.begin();
        }
    }

    @Override
    public void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.end();
        }
    }

    @Override
    public void operate(int status) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
