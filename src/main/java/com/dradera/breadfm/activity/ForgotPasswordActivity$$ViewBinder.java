/*
 * Binds the reset-password form to ForgotPasswordActivity: the phone field, the code field, both
 * password fields and the code button. Clicks on the code, commit and back-to-login buttons go to
 * the activity's onViewClicked. btnVerificateCode is both a field and a click source. It is looked
 * up once, cast into the field and also kept here so its listener can be removed. unbind clears
 * the fields, detaches all three listeners and may run only once.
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

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ForgotPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * These three views hold the listeners that unbind must detach. Only btnVerificateCode is also
     * stored on the activity.
     */
    private View btnVerificateCodeView;

    private View btnCommitView;

    private View btnToLoginView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.phoneText = finder.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", EditText.class);
      // One lookup serves both the field and the listener. castView turns that same view into the
      // activity's TextView field.
      view = finder.findRequiredView(source, R.id.btnVerificateCode, "field 'btnVerificateCode' and method 'onViewClicked'");
      target.btnVerificateCode = finder.castView(view, R.id.btnVerificateCode, "field 'btnVerificateCode'");
      btnVerificateCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.phoneCodeText = finder.findRequiredViewAsType(source, R.id.phoneCodeText, "field 'phoneCodeText'", EditText.class);
      target.passwordText = finder.findRequiredViewAsType(source, R.id.passwordText, "field 'passwordText'", EditText.class);
      target.confirmPasswordText = finder.findRequiredViewAsType(source, R.id.confirmPasswordText, "field 'confirmPasswordText'", EditText.class);
      // The commit and back-to-login buttons are used only for clicks, so no activity field is set
      // for them.
      view = finder.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
      btnCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btnToLogin, "method 'onViewClicked'");
      btnToLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because target was set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.phoneText = null;
      target.btnVerificateCode = null;
      target.phoneCodeText = null;
      target.passwordText = null;
      target.confirmPasswordText = null;

      // Detaching the listeners means the views no longer hold the anonymous classes that capture
      // the activity.
      btnVerificateCodeView.setOnClickListener(null);
      btnVerificateCodeView = null;
      btnCommitView.setOnClickListener(null);
      btnCommitView = null;
      btnToLoginView.setOnClickListener(null);
      btnToLoginView = null;

      this.target = null;
    }
  }
}
