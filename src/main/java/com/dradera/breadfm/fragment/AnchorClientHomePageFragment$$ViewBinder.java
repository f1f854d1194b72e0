package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dradera.breadfm.R;
import com.dradera.breadfm.widget.flashView.FlashView;

public class AnchorClientHomePageFragment$$ViewBinder<T extends com.dradera.breadfm.fragment.AnchorClientHomePageFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dradera.breadfm.fragment.AnchorClientHomePageFragment> implements Unbinder {
    protected T target;

    private View view2131296676;

    private View view2131296689;

    private View view2131296668;

    private View view2131296667;

    private View view2131296664;

    private View view2131296661;

    private View view2131296672;

    private View view2131296673;

    private View view2131296666;

    private View view2131296665;

    private View view2131296663;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mFlashView = finder.findRequiredViewAsType(source, R.id.flashview, "field 'mFlashView'", FlashView.class);
      target.llAnchorBg = finder.findRequiredViewAsType(source, R.id.ll_anchor_bg, "field 'llAnchorBg'", LinearLayout.class);
      view2131296676 = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
      target.ivAvatar = finder.<ImageView>castView(view2131296676, R.id.iv_avatar, "field 'ivAvatar'");
      view2131296676.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.tvAnchorName = finder.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
      target.tvAnchorDescribe = finder.findRequiredViewAsType(source, R.id.tv_anchor_describe, "field 'tvAnchorDescribe'", TextView.class);
      target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
      target.tvMsgCount = finder.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
      view2131296689 = finder.findRequiredView(source, R.id.iv_change_anchor, "method 'onViewClicked'");
      view2131296689.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296668 = finder.findRequiredView(source, R.id.iv_anchor_message, "method 'onViewClicked'");
      view2131296668.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296667 = finder.findRequiredView(source, R.id.iv_anchor_live_room, "method 'onViewClicked'");
      view2131296667.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296664 = finder.findRequiredView(source, R.id.iv_anchor_chat_room, "method 'onViewClicked'");
      view2131296664.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296661 = finder.findRequiredView(source, R.id.iv_anchor_audio, "method 'onViewClicked'");
      view2131296661.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296672 = finder.findRequiredView(source, R.id.iv_anchor_recommend, "method 'onViewClicked'");
      view2131296672.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296673 = finder.findRequiredView(source, R.id.iv_anchor_shop, "method 'onViewClicked'");
      view2131296673.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296666 = finder.findRequiredView(source, R.id.iv_anchor_home_page, "method 'onViewClicked'");
      view2131296666.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296665 = finder.findRequiredView(source, R.id.iv_anchor_found, "method 'onViewClicked'");
      view2131296665.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view2131296663 = finder.findRequiredView(source, R.id.iv_anchor_center, "method 'onViewClicked'");
      view2131296663.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mFlashView = null;
      target.llAnchorBg = null;
      target.ivAvatar = null;
      target.tvAnchorName = null;
      target.tvAnchorDescribe = null;
      target.banner = null;
      target.tvMsgCount = null;

      view2131296676.setOnClickListener(null);
      view2131296676 = null;
      view2131296689.setOnClickListener(null);
      view2131296689 = null;
      view2131296668.setOnClickListener(null);
      view2131296668 = null;
      view2131296667.setOnClickListener(null);
      view2131296667 = null;
      view2131296664.setOnClickListener(null);
      view2131296664 = null;
      view2131296661.setOnClickListener(null);
      view2131296661 = null;
      view2131296672.setOnClickListener(null);
      view2131296672 = null;
      view2131296673.setOnClickListener(null);
      view2131296673 = null;
      view2131296666.setOnClickListener(null);
      view2131296666 = null;
      view2131296665.setOnClickListener(null);
      view2131296665 = null;
      view2131296663.setOnClickListener(null);
      view2131296663 = null;

      this.target = null;
    }
  }
}
