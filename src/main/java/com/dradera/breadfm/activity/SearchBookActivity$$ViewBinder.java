/*
 * Binds SearchBookActivity's title, search box, delete icon and two RecyclerViews from the layout
 * source into the activity's package-private fields. It also routes clicks on the delete icon and
 * the back view to the activity's onViewClicked. bind does all lookups at once through the
 * InnerUnbinder constructor. The unbinder keeps the two clickable views so that unbind can detach
 * their listeners and clear the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class SearchBookActivity$$ViewBinder<T extends SearchBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchBookActivity> implements Unbinder {
    protected T target;

    /**
     * Held here because unbind must clear this view's click listener after the activity's
     * iv_del_word field has already been nulled.
     */
    private View ivDelWordView;

    /**
     * iv_back has no field on the activity, so this is the only reference through which its
     * listener can be removed.
     */
    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TextView.class);
      target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
      View view;
      // Looked up once as a plain View and then cast, because the same view serves as both a field
      // and a click target; the description string names both in the finder's error.
      view = finder.findRequiredView(source, R.id.iv_del_word, "field 'iv_del_word' and method 'onViewClicked'");
      target.iv_del_word = (ImageView) finder.castView(view, R.id.iv_del_word, "field 'iv_del_word'");
      ivDelWordView = view;
      // The debouncing listener lets a rapid double tap reach onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rc_search_word = finder.findRequiredViewAsType(source, R.id.rc_search_word, "field 'rc_search_word'", RecyclerView.class);
      target.rc_search_result = finder.findRequiredViewAsType(source, R.id.rc_search_result, "field 'rc_search_result'", RecyclerView.class);
      // Only a click handler is bound here; the activity keeps no field for the back view.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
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
      // target is nulled at the end of unbind, so this guard rejects a second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.editText = null;
      target.iv_del_word = null;
      target.rc_search_word = null;
      target.rc_search_result = null;

      // Removing the listeners drops the anonymous classes that capture target, so the views no
      // longer point back to the activity.
      ivDelWordView.setOnClickListener(null);
      ivDelWordView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
