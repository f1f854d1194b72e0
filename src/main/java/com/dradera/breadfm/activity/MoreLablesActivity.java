/*
 * Shows a subset of server-supplied tags in a TagFlowLayout and opens LableAlbumActivity for a
 * tapped tag. The adapter is built on tagsBeanPartList, and initData then requests the tags. The
 * handler copies a successful reply into tagsBeanAllList, and each draw refills the partial list
 * from UIUtils.getSubStringByRadom and notifies the adapter. The change button redraws from the
 * stored full list without another request.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.MoreLablesAdapter;
import com.dradera.breadfm.bean.LablesBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.flowlayout.FlowLayout;
import com.dradera.breadfm.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreLablesActivity extends BaseActivity {

	@BindView(R.id.titleBarText) TextView titleBarText;
	@BindView(R.id.flowlayout) TagFlowLayout flowlayout;

	private MoreLablesAdapter adapter;
	/**
	 * The complete server list, kept so the change button can draw a new subset without fetching
	 * again.
	 */
	private List<LablesBean.TagsBean> tagsBeanAllList = new ArrayList<>();
	/**
	 * Refilled in place and never reassigned; tag clicks look up their position in this list.
	 */
	private List<LablesBean.TagsBean> tagsBeanPartList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_more_lables_layout;
	}

	@Override
	protected void initView() {
		titleBarText.setText("全部标签");
		initFlowLayout();
	}

	@Override
	protected void initData() {
		requestTags();
	}

	private void initFlowLayout() {
		adapter = new MoreLablesAdapter(this, tagsBeanPartList);
		flowlayout.setAdapter(adapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// position indexes tagsBeanPartList, so the clicked tag's name and id go to the
				// album screen as tagTitle and tagId.
				startActivity(new Intent(activity, LableAlbumActivity.class).putExtra("tagTitle", tagsBeanPartList.get(position).getName()).putExtra("tagId", tagsBeanPartList.get(position).getId()));
				return true;
			}
		});
	}

	private void requestTags() {
		DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
		InterfaceManager.executeHttpGetRequest(handler, "http://app-server.example/api/app_tags", InterfaceManager.REQUEST_APP_TAGS);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			DialogProgressHelper.getInstance(activity).dismissProgressDialog();

			String response = (String) msg.obj;
			MyLogger.i("handleMessage", "response--" + response);

			LablesBean lablesBean;
			switch (msg.what) {
				case InterfaceManager.REQUEST_APP_TAGS:
					lablesBean = new Gson().fromJson(response, LablesBean.class);
					// Only code 200 replaces the list; a null reply or any other code leaves the
					// earlier tags showing.
					if (lablesBean != null && lablesBean.getCode() == 200) {
						tagsBeanAllList.clear();
						tagsBeanAllList.addAll(lablesBean.getTags());
						getSubStringByRadom(tagsBeanAllList);
					}
					break;
			}
		}
	};

	private void getSubStringByRadom(List<LablesBean.TagsBean> list) {
		tagsBeanPartList.clear();
		// 27 is passed as the helper's second argument; notifyDataChanged then makes the flow
		// layout redraw from the refilled list.
		tagsBeanPartList.addAll(UIUtils.getSubStringByRadom(list, 27));
		adapter.notifyDataChanged();
	}

	@OnClick({R.id.iv_back, R.id.ll_change})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.ll_change:
				// Draws again from the stored full list, so no request is made.
				getSubStringByRadom(tagsBeanAllList);
				break;
		}
	}

}
