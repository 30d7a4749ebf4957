/*
 * Connects LoginActivity's views to its fields and its click handler. bind looks up each required
 * view by id, casts it to the field's type and assigns it. For the password field and the login
 * button it also installs a DebouncingOnClickListener that forwards to target.onClick. unbind sets
 * all three fields back to null.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.editText.EditTextPwdWithEye;
import com.example.android_oa.editText.EditTextWithClear;

public class LoginActivity$$ViewBinder<T extends com.example.android_oa.Activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given description, if the layout lacks the id, so the
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.et_login_user_name, "field 'et_login_user_name'");
    target.et_login_user_name = (EditTextWithClear) finder.castView(view, R.id.et_login_user_name, "field 'et_login_user_name'");
    view = finder.findRequiredView(source, R.id.et_login_user_pwd, "field 'et_login_user_pwd' and method 'onClick'");
    target.et_login_user_pwd = (EditTextPwdWithEye) finder.castView(view, R.id.et_login_user_pwd, "field 'et_login_user_pwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_login, "field 'btn_login_login' and method 'onClick'");
    target.btn_login_login = (Button) finder.castView(view, R.id.btn_login_login, "field 'btn_login_login'");
    // LoginActivity.onCreate later replaces this listener on the login button with
    // setOnClickListener(this), because a view keeps only one click listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_login_user_name = null;
    target.et_login_user_pwd = null;
    target.btn_login_login = null;
  }
}
