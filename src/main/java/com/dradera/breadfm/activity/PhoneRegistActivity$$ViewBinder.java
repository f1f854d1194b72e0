/*
 * Binds the phone registration screen's views into PhoneRegistActivity's fields and sends clicks
 * on three buttons to its onViewClicked, then undoes all of that on unbind. bind only creates an
 * InnerUnbinder, whose constructor does every lookup and wires every listener. The unbinder keeps
 * the target and the three clicked views so that unbind can null the fields and detach the
 * listeners. unbind works once; a second call throws because the target reference is cleared at
 * the end of the first.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class PhoneRegistActivity$$ViewBinder<T extends PhoneRegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhoneRegistActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener later.
     */
    private View btnVerificateCodeView;

    /**
     * The register and to-login views have no field on the target, so these references are the
     * only handle unbind has to them.
     */
    private View btnRegistView;

    private View btnToLoginView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clicked view in turn; each one is also copied into its own field before
      // the variable is overwritten.
      View view;
      target.userNickNameText = finder.findRequiredViewAsType(source, R.id.userNickNameText, "field 'userNickNameText'", EditText.class);
      target.phoneText = finder.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", EditText.class);
      // findRequiredView throws if the id is not in the layout; the description names both the
      // field and the method so that the error can say what needed the view.
      view = finder.findRequiredView(source, R.id.btnVerificateCode, "field 'btnVerificateCode' and method 'onViewClicked'");
      target.btnVerificateCode = finder.castView(view, R.id.btnVerificateCode, "field 'btnVerificateCode'");
      btnVerificateCodeView = view;
      // The library's debouncing listener drops rapid repeat clicks before calling doClick, which
      // forwards the clicked view so the target can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.phoneCodeText = finder.findRequiredViewAsType(source, R.id.phoneCodeText, "field 'phoneCodeText'", EditText.class);
      target.passwordText = finder.findRequiredViewAsType(source, R.id.passwordText, "field 'passwordText'", EditText.class);
      target.confirmPasswordText = finder.findRequiredViewAsType(source, R.id.confirmPasswordText, "field 'confirmPasswordText'", EditText.class);
      // Bound only for its click, with no field; it shares onViewClicked with the other two
      // buttons.
      view = finder.findRequiredView(source, R.id.btnRegist, "method 'onViewClicked'");
      btnRegistView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btnToLogin, "method 'onViewClicked'");
      btnToLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.userNickNameText = null;
      target.phoneText = null;
      target.btnVerificateCode = null;
      target.phoneCodeText = null;
      target.passwordText = null;
      target.confirmPasswordText = null;

      // Listeners are detached before the view references are dropped, so the views no longer
      // point back to the target.
      btnVerificateCodeView.setOnClickListener(null);
      btnVerificateCodeView = null;
      btnRegistView.setOnClickListener(null);
      btnRegistView = null;
      btnToLoginView.setOnClickListener(null);
      btnToLoginView = null;

      this.target = null;
    }
  }
}
