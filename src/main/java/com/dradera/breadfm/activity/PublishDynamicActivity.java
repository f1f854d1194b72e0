/*
 * Screen for publishing a post: text from the title field, up to maxSelectNum picked media files,
 * and a visibility choice of public or selected groups. On start it asks the server for the user's
 * groups, and those results fill the group list. Tapping the right title-bar text validates the
 * input and collects the checked group ids into list, then posts everything. A single Handler
 * receives both server replies, tells them apart by msg.what, and closes the progress dialog for
 * each one. Picked media come back through onActivityResult and replace selectList, which the grid
 * adapter shows.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.GridImageAdapter;
import com.dradera.breadfm.adapter.SelectGropAdapter;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.SelectGroupBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.SelectPictureHelper;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishDynamicActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_permission_open)
    CheckBox ivPermissionOpen;
    @BindView(R.id.iv_permission_part)
    CheckBox ivPermissionPart;
    @BindView(R.id.groupRecyclerView)
    RecyclerView groupRecyclerView;
    private GridImageAdapter adapter;
    /**
     * Passed both to the grid adapter and to the gallery opener, so the limit shown and the limit
     * picked use the same number.
     */
    private int maxSelectNum = 6;
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<SelectGroupBean.ResultBean> groupBeanList = new ArrayList<>();
    private SelectGropAdapter selectGropAdapter;
    /**
     * Switched by the two permission check boxes and read when publishing; a value of 1 makes the
     * group ids mandatory.
     */
    private int view_type = 0;// 0公开 1部分可见
    /**
     * Rebuilt on each publish tap before requestCreateTimeline reads it; stays empty in public
     * mode.
     */
    private List<Integer> list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBarText.setText("发表动态");
        tv_right.setVisibility(View.VISIBLE);
        initWidget();
        initGroupRecyclerView();
        // Sends the group request after the adapter exists, so the reply handler can notify it.
        requestTimelineGrouplist();

    }

    private void initGroupRecyclerView() {
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectGropAdapter = new SelectGropAdapter(this, groupBeanList);
        groupRecyclerView.setAdapter(selectGropAdapter);
    }

    private void initWidget() {
        // A three-column vertical grid for the picked media thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against taps arriving while the selection is empty.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // Any media type value other than 1, 2 or 3 falls through and opens no
                    // preview.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }


    /**
     * Does nothing when the user is not logged in; otherwise shows the progress dialog, which the
     * handler dismisses when the reply arrives.
     */
    private void requestTimelineGrouplist() {
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            String userid = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            String url = "https://api.server.example/api/app_timeline_grouplist/" + userid;
            InterfaceManager.executeHttpGetRequest(handler, url, InterfaceManager.REQUEST_APP_TIMELINE_GROUPLIST);// 查询会员可选群列表
        }
    }


    /**
     * The parameter shadows the field of the same name; onViewClicked passes the field's current
     * value.
     */
    private void requestCreateTimeline(int view_type) {
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            String userid = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
            Map<String, String> map = new HashMap<>();
            map.put("user_id", userid);
            map.put("apptoken", apptoken);
            map.put("contents", editTitle.getText().toString());
            // Public posts still send an empty view_group key, so the request always has the same
            // set of keys.
            if (view_type == 0) {// 公开
                map.put("view_type", "0");
                map.put("view_group", "");
            } else {// 部分可见
                map.put("view_type", "1");
                // Relies on list having been filled and checked as non-empty in onViewClicked.
                map.put("view_group", listToString(list, ","));
            }
            if (!UIUtils.isNullOrEmpty(selectList)) {
                for (int i = 0; i < selectList.size(); i++) {
                    // Keys are numbered from 1, so three files give uploadimg1, uploadimg2 and
                    // uploadimg3, each holding the compressed file path.
                    map.put("uploadimg" + (i + 1), selectList.get(i).getCompressPath());
                }
            }

            // 日志中不输出 apptoken
            Map<String, String> logMap = new HashMap<>(map);
            logMap.remove("apptoken");
            MyLogger.i("requestCreateTimeline", "bodyPart---" + JSON.toJSONString(logMap));
            InterfaceManager.createTimeLine(handler, "https://api.server.example/api/app_create_timeline", map, InterfaceManager.REQUEST_APP_CREATE_TIMELINE);// 创建动态
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the switch, so it closes for either request type.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_TIMELINE_GROUPLIST:// 查询会员可选群列表
                    SelectGroupBean selectGroupBean = new Gson().fromJson(response, SelectGroupBean.class);
                    if (selectGroupBean != null) {
                        // Cleared even when the code is not 200, so a failed reply leaves an empty
                        // group list on screen.
                        groupBeanList.clear();
                        if (selectGroupBean.getCode() == 200) {
                            groupBeanList.addAll(selectGroupBean.getResult());
                            for (int i = 0; i < groupBeanList.size(); i++) {
                                // Every fetched group starts checked, so partial visibility
                                // defaults to all groups until the user unticks some.
                                groupBeanList.get(i).setChecked(true);
                            }
                        }
                        selectGropAdapter.notifyDataSetChanged();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_CREATE_TIMELINE:// 创建动态
                    MyLogger.i("requestCreateTimeline", "response---" + JSON.toJSONString(response));
                    // A null parse result shows no message at all.
                    ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (reqResultBean != null) {
                        if (reqResultBean.getCode() == 200) {
                            TXToastUtil.getInstatnce().showMessage("发表成功");
                            // Closes the screen only on code 200; otherwise the server's msg is
                            // shown and the user's input stays.
                            finish();
                        } else {
                            TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                        }
                    }
                    break;
            }

        }
    };


    /**
     * The selection result returns through onActivityResult with REQUEST_CODE_ONE.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        @SuppressLint("CheckResult")
        public void onAddPicClick() {
            // Passes the current selection so the gallery can open with it preselected.
            SelectPictureHelper.openGallery(activity, maxSelectNum, selectList, SelectPictureHelper.REQUEST_CODE_ONE);
        }
    };

    /**
     * The same ids are wired by the view binder; each must be handled in the switch below.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_permission_open, R.id.iv_permission_part})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_permission_open:// 公开
                ivPermissionOpen.setChecked(true);
                ivPermissionPart.setChecked(false);
                groupRecyclerView.setVisibility(View.GONE);
                view_type = 0;
                break;
            case R.id.iv_permission_part:// 部分可见
                ivPermissionPart.setChecked(true);
                ivPermissionOpen.setChecked(false);
                groupRecyclerView.setVisibility(View.VISIBLE);
                view_type = 1;
                break;
            case R.id.tv_right:
                // Empty text stops publishing before any group ids are collected.
                if (UIUtils.isNullOrEmpty(editTitle.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请输入动态内容");
                    return;
                }
                list = new ArrayList<>();
                if (view_type == 1) {// 部分可见
                    // Group ids arrive as strings and are parsed to integers; a non-numeric id
                    // would throw here.
                    for (int i = 0; i < groupBeanList.size(); i++) {
                        if (groupBeanList.get(i).isChecked()) {
                            list.add(Integer.valueOf(groupBeanList.get(i).getGroup_id()));
                        }
                    }
                    MyLogger.i("groupBeanList", JSON.toJSONString(list));
                    // Partial visibility with no checked group is refused, which also keeps
                    // listToString from receiving an empty list.
                    if (UIUtils.isNullOrEmpty(list))  {
                        TXToastUtil.getInstatnce().showMessage("请选择可见群");
                        return;
                    }
                }

                requestCreateTimeline(view_type);
                break;
        }
    }

    /**
     * Joins the items with the separator, then removes the trailing one.
     */
    public String listToString(List list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        // Cuts exactly one character, so the result is right only for one-character separators;
        // for [3, 7] and ",", "3,7," becomes "3,7".
        return sb.toString().substring(0, sb.toString().length() - 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the current selection unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == SelectPictureHelper.REQUEST_CODE_ONE) {
            List<LocalMedia> selectionData = PictureSelector.obtainMultipleResult(data);
            // The new result replaces the old selection rather than adding to it, because the
            // gallery was opened with the old selection.
            selectList.clear();
            selectList.addAll(selectionData);
            MyLogger.i("selectList", JSON.toJSONString(selectList));
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }


}
