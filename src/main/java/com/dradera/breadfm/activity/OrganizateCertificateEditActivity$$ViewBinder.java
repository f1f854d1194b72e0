/*
 * Connects the certificate-edit screen's views to fields of the target activity and sends clicks
 * on five views to its single onViewClicked method. unbind undoes all of it. bind only creates an
 * InnerUnbinder, and that constructor does every lookup and listener setup. The unbinder keeps the
 * target and each clickable view so that unbind can null the fields and drop the listeners. unbind
 * may run only once, because a second call throws.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

// Generated code from Butter Knife. Do not modify!
public class OrganizateCertificateEditActivity$$ViewBinder<T extends OrganizateCertificateEditActivity> implements ViewBinder<T> {
  /**
   * The binding is already done when this returns, because the InnerUnbinder constructor performs
   * it. The caller must keep the returned Unbinder in order to call unbind later.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between binding and unbinding, so that the listeners
   * it installed can be removed.
   */
  protected static class InnerUnbinder<T extends OrganizateCertificateEditActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, and the guard in unbind reads that null as "already
     * unbound".
     */
    protected T target;

    /**
     * Kept as plain View only so unbind can clear its listener. The same view also sits on the
     * target as an ImageView field.
     */
    private View ivFrontView;

    private View ivReverseView;

    private View ivHandheldView;

    private View ivBackView;

    /**
     * tv_commit and iv_back have no field on the target, so these references are the only handle
     * unbind has on them.
     */
    private View tvCommitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is absent or the view has a different type. The quoted
      // description names the field in that failure message.
      target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
      target.editTextOrgname = finder.findRequiredViewAsType(source, R.id.editText_orgname, "field 'editTextOrgname'", EditText.class);
      target.editTextOrgaddress = finder.findRequiredViewAsType(source, R.id.editText_orgaddress, "field 'editTextOrgaddress'", EditText.class);
      target.editTextMobile = finder.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
      target.editTextRealname = finder.findRequiredViewAsType(source, R.id.editText_realname, "field 'editTextRealname'", EditText.class);
      target.editTextIdnumber = finder.findRequiredViewAsType(source, R.id.editText_idnumber, "field 'editTextIdnumber'", EditText.class);
      target.editTextOrginfo = finder.findRequiredViewAsType(source, R.id.editText_orginfo, "field 'editTextOrginfo'", EditText.class);
      // One lookup serves both the target field and the click listener: castView reuses the view
      // found here instead of searching again.
      view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
      target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
      ivFrontView = view;
      // Butter Knife's debouncing listener drops a click that arrives while an earlier click from
      // any such listener is still pending in the same frame, so a double tap calls onViewClicked
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
      target.ivReverse = finder.castView(view, R.id.iv_reverse, "field 'ivReverse'");
      ivReverseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_handheld, "field 'ivHandheld' and method 'onViewClicked'");
      target.ivHandheld = finder.castView(view, R.id.iv_handheld, "field 'ivHandheld'");
      ivHandheldView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Bound for its click only; the activity declares no field for iv_back, so nothing is cast
      // or stored on the target.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
      tvCommitView = view;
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
      // This guard makes a second unbind fail loudly instead of dereferencing the cleared view
      // references below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are nulled so the activity stops holding its views after unbinding.
      target.titleBarText = null;
      target.editTextOrgname = null;
      target.editTextOrgaddress = null;
      target.editTextMobile = null;
      target.editTextRealname = null;
      target.editTextIdnumber = null;
      target.editTextOrginfo = null;
      target.ivFront = null;
      target.ivReverse = null;
      target.ivHandheld = null;

      // Each anonymous listener captures the target, so clearing it cuts the view-to-activity
      // reference before the view reference itself is dropped.
      ivFrontView.setOnClickListener(null);
      ivFrontView = null;
      ivReverseView.setOnClickListener(null);
      ivReverseView = null;
      ivHandheldView.setOnClickListener(null);
      ivHandheldView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvCommitView.setOnClickListener(null);
      tvCommitView = null;

      // Cleared last, so the null check above trips on any later call.
      this.target = null;
    }
  }
}
