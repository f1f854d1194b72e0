/*
 * Binds two required text views into RulesActivity's fields and clears them on unbind; no
 * listeners are involved. A second unbind throws because the target reference is nulled after the
 * first.
 */
package com.dradera.breadfm.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class RulesActivity$$ViewBinder<T extends RulesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RulesActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
      // The layout id tv_rules_content is bound to the field tvRulesContent, so renaming either
      // one means changing this line too.
      target.tvRulesContent = finder.findRequiredViewAsType(source, R.id.tv_rules_content, "field 'tvRulesContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.tvRulesContent = null;

      this.target = null;
    }
  }
}
