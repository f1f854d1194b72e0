/*
 * Connects a MailRegistActivity to its layout views. bind creates an InnerUnbinder whose
 * constructor looks up each required view from the source and assigns the EditText and TextView
 * fields on the target. It also sends clicks on the verification-code, register and to-login
 * buttons to target.onViewClicked through debouncing listeners. The unbinder keeps its own
 * references to the three clickable views so that unbind can later detach their listeners. unbind
 * nulls the target's fields, clears the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class MailRegistActivity$$ViewBinder<T extends MailRegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the constructor, so a missing required view fails at bind time rather
    // than on the first click.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MailRegistActivity> implements Unbinder {
    protected T target;

    private View btnVerificateCodeView;
    /**
     * The register and to-login buttons have no field on the target, so these references are the
     * only way unbind can reach them.
     */
    private View btnRegistView;
    private View btnToLoginView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.userNickNameText = finder.findRequiredViewAsType(source, R.id.userNickNameText, "field 'userNickNameText'", EditText.class);
      target.emailAddressText = finder.findRequiredViewAsType(source, R.id.emailAddressText, "field 'emailAddressText'", EditText.class);
      // This view is both the registeGetMessage field and a click source, so it is fetched once as
      // a plain View and then cast to the field's declared type.
      view = finder.findRequiredView(source, R.id.btnVerificateCode, "field 'registeGetMessage' and method 'onViewClicked'");
      target.registeGetMessage = finder.castView(view, R.id.btnVerificateCode, "field 'registeGetMessage'");
      btnVerificateCodeView = view;
      // The debouncing listener ignores clicks that arrive before its re-enable post runs, so a
      // quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.emailCodeText = finder.findRequiredViewAsType(source, R.id.emailCodeText, "field 'emailCodeText'", EditText.class);
      target.passwordText = finder.findRequiredViewAsType(source, R.id.passwordText, "field 'passwordText'", EditText.class);
      target.confirmPasswordText = finder.findRequiredViewAsType(source, R.id.confirmPasswordText, "field 'confirmPasswordText'", EditText.class);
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
      // target doubles as the bound flag: it is nulled as the last step below, so a repeated
      // unbind fails here instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.userNickNameText = null;
      target.emailAddressText = null;
      target.registeGetMessage = null;
      target.emailCodeText = null;
      target.passwordText = null;
      target.confirmPasswordText = null;

      // Removing the listeners drops the anonymous classes that capture target, so these views no
      // longer reference the activity.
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
