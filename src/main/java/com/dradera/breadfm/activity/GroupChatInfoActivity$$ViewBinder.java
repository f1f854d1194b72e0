/*
 * Binds GroupChatInfoActivity's annotated view fields from a Finder source and routes each
 * clickable view to the activity's onViewClicked. bind does all the work at once by building an
 * InnerUnbinder, whose constructor looks up every view, casts it into the target's field and
 * attaches a listener. The unbinder keeps its own references to the clickable views, because the
 * back button has no field on the activity, so unbind can still detach every listener. unbind may
 * be called once per binding; a second call throws.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.breadfm.R;

public class GroupChatInfoActivity$$ViewBinder<T extends GroupChatInfoActivity> implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup runs inside this constructor call, so a required view missing from the
        // layout makes bind throw before the activity can touch any field.
        return new GroupChatInfoActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * The non-null target marks a live binding; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    protected static class InnerUnbinder<T extends GroupChatInfoActivity> implements Unbinder {
        protected T target;
        /**
         * The seven View fields exist only so unbind can clear listeners; they duplicate the
         * target's fields except backView, which the activity never stores.
         */
        private View llGiftGivingView;
        private View groupTitleView;
        private View groupNoticeView;
        private View disturbView;
        private View groupNicknameView;
        private View exitGroupView;
        private View backView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // The description string is only used to build the error message when the id is absent
            // or the view has the wrong type.
            target.titleBarText = finder.findRequiredViewAsType(source, R.id.titleBarText, "field 'titleBarText'", TextView.class);
            target.tvMemberCount = finder.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
            target.llAnchorMode = finder.findRequiredViewAsType(source, R.id.ll_anchor_mode, "field 'llAnchorMode'", LinearLayout.class);
            // The raw View is fetched first and cast separately because the same object is needed
            // twice: typed for the activity field and untyped for the listener and for later
            // cleanup.
            View view = finder.findRequiredView(source, R.id.ll_gift_giving, "field 'llGiftGiving' and method 'onViewClicked'");
            target.llGiftGiving = (LinearLayout) finder.castView(view, R.id.ll_gift_giving, "field 'llGiftGiving'");
            this.llGiftGivingView = view;
            // The debouncing listener drops clicks that arrive in quick succession, so one tap
            // cannot start onViewClicked twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvGroupTitle = finder.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_group_title, "field 'llGroupTitle' and method 'onViewClicked'");
            target.llGroupTitle = (RelativeLayout) finder.castView(view, R.id.ll_group_title, "field 'llGroupTitle'");
            this.groupTitleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_group_notice, "field 'tvGroupNotice' and method 'onViewClicked'");
            target.tvGroupNotice = (TextView) finder.castView(view, R.id.tv_group_notice, "field 'tvGroupNotice'");
            this.groupNoticeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_disturb, "field 'ivDisturb' and method 'onViewClicked'");
            target.ivDisturb = (ImageView) finder.castView(view, R.id.iv_disturb, "field 'ivDisturb'");
            this.disturbView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvGroupNickname = finder.findRequiredViewAsType(source, R.id.tv_group_nickname, "field 'tvGroupNickname'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_group_nickname, "field 'llGroupNickname' and method 'onViewClicked'");
            target.llGroupNickname = (RelativeLayout) finder.castView(view, R.id.ll_group_nickname, "field 'llGroupNickname'");
            this.groupNicknameView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_exit_group, "field 'tvExitGroup' and method 'onViewClicked'");
            target.tvExitGroup = (TextView) finder.castView(view, R.id.tv_exit_group, "field 'tvExitGroup'");
            this.exitGroupView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Only a listener is bound here; the description names just the method because the
            // activity has no iv_back field.
            view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
            this.backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means bindings were already cleared, so a second unbind fails loudly
            // instead of touching stale views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields lets the activity drop its view references once it is torn down.
            target.titleBarText = null;
            target.tvMemberCount = null;
            target.recyclerView = null;
            target.llAnchorMode = null;
            target.llGiftGiving = null;
            target.tvGroupTitle = null;
            target.llGroupTitle = null;
            target.tvGroupNotice = null;
            target.ivDisturb = null;
            target.tvGroupNickname = null;
            target.llGroupNickname = null;
            target.tvExitGroup = null;

            // Each listener is removed before its reference is dropped, because the anonymous
            // listeners capture target and would otherwise keep the activity reachable from the
            // views.
            llGiftGivingView.setOnClickListener(null);
            llGiftGivingView = null;
            groupTitleView.setOnClickListener(null);
            groupTitleView = null;
            groupNoticeView.setOnClickListener(null);
            groupNoticeView = null;
            disturbView.setOnClickListener(null);
            disturbView = null;
            groupNicknameView.setOnClickListener(null);
            groupNicknameView = null;
            exitGroupView.setOnClickListener(null);
            exitGroupView = null;
            backView.setOnClickListener(null);
            backView = null;

            // Cleared last, after every view has been reset, so the already-cleared check only
            // trips once cleanup has finished.
            this.target = null;
        }
    }
}
