/*
 * Gives MVP fragments the same shared setup as BaseMvpActivity, but tied to the view. onCreateView
 * inflates getLayoutId, and onViewCreated builds the presenter by reflection from the second type
 * argument, attaches it, then calls initView and initListener in that order. onDestroyView
 * dismisses the wait dialog and detaches the presenter, which cancels its coroutine scope.
 */
package com.whr.baseui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.whr.baseui.mvp.BaseMvpView;
import com.whr.baseui.mvp.KotlinPresenter;
import com.whr.baseui.widget.WaitDialog;

import java.lang.reflect.ParameterizedType;

public abstract class BaseMvpFragment<V extends BaseMvpView, P extends KotlinPresenter<V>> extends Fragment
        implements BaseMvpView, View.OnClickListener {
    private P presenter;
    private WaitDialog waitDialog;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initListener();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            // A new presenter is built each time the view is created, since detachView in
            // onDestroyView cancels the old one's scope for good. The same rules apply as for the
            // activity: a direct subclass, concrete type arguments and a no-argument presenter
            // constructor.
            presenter = ((Class<P>) type.getActualTypeArguments()[1]).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        presenter.attachView((V) this);
        initView(view);
        initListener();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showToast(String msg) {
        // Once the fragment has no context, the toast is silently dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWaitDialog() {
        // No context means no dialog and no count increase, so a later hideWaitDialog stays
        // harmless.
        if (getContext() == null) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.begin();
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
    public void onDestroyView() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
