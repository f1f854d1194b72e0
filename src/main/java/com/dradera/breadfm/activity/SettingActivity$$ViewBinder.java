/*
 * Binds SettingActivity's title text, save button, avatar image, user-info container and the two
 * profile edit boxes into the activity's fields. It wires the save button, the avatar and the back
 * view to the activity's single onViewClicked. The InnerUnbinder constructor does every lookup and
 * keeps the three clickable views. unbind can therefore remove their listeners after it nulls the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * The three saved views are the only ones given click listeners, so unbind clears exactly
     * these.
     */
    private View tvRightView;

    /**
     * The back view has no field on the activity, so this reference is the only way to detach its
     * listener.
     */
    private View ivBackView;

    private View imageAvatarView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      View view;
      // The view is fetched once and then cast, so the same instance becomes tvRight and also
      // carries the click listener.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
      target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      // A debounced listener, so a quick double tap on save calls onViewClicked once rather than
      // sending two save requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The avatar is both a field, later filled by Glide, and a click target that opens the
      // picture chooser.
      view = finder.findRequiredView(source, R.id.image_avatar, "field 'imgAvatar' and method 'onViewClicked'");
      target.imgAvatar = (CircleImageView) finder.castView(view, R.id.image_avatar, "field 'imgAvatar'");
      imageAvatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ll_user_info = finder.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
      target.editTextNickname = finder.findRequiredViewAsType(source, R.id.editText_nickname, "field 'editTextNickname'", EditText.class);
      target.editTextProfile = finder.findRequiredViewAsType(source, R.id.editText_profile, "field 'editTextProfile'", EditText.class);
      // Only the click handler is bound for the back view.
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
      // target is nulled at the end of unbind, which makes a second call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBarText = null;
      target.tvRight = null;
      target.imgAvatar = null;
      target.ll_user_info = null;
      target.editTextNickname = null;
      target.editTextProfile = null;

      // Listeners are removed because each anonymous listener captures target and would otherwise
      // keep the activity reachable from its views.
      tvRightView.setOnClickListener(null);
      tvRightView = null;
      imageAvatarView.setOnClickListener(null);
      imageAvatarView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      // Cleared last, after all field and listener cleanup, so the guard above only trips on a
      // genuine repeat.
      this.target = null;
    }
  }
}
