/*
 * Issues the app's API requests and hands each outcome to mView through the CallBackListener
 * methods onRequestSucess, onError and onOver. Each request method pairs an observable from
 * mApiService with an rx Subscriber through addSubscription. Because CallBackListener is used raw,
 * one onRequestSucess receives payloads of many types, and the receiver must tell them apart.
 * Several requests deliver the same type (String, RequestStatusBean or PersonalInfoBean), so
 * overlapping calls of those cannot be separated by type alone. The class also keeps a version
 * dialog and handles that dialog's button clicks in onClick.
 */
package com.dradera.breadfm.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.dradera.breadfm.EntityBean.AliPayParameter;
import com.dradera.breadfm.EntityBean.AnchorBookBean;
import com.dradera.breadfm.bean.AnchorInfoBean;
import com.dradera.breadfm.EntityBean.FeedBackParameter;
import com.dradera.breadfm.EntityBean.LoginParameter;
import com.dradera.breadfm.EntityBean.OnlineFmList;
import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.EntityBean.RequestStatusBean;
import com.dradera.breadfm.EntityBean.RewardBean;
import com.dradera.breadfm.EntityBean.RewardListBean;
import com.dradera.breadfm.EntityBean.ShareInfoBean;
import com.dradera.breadfm.bean.UserFenBeiBean;
import com.dradera.breadfm.EntityBean.UserLastPlayBean;
import com.dradera.breadfm.bean.VersonCodeBean;
import com.dradera.breadfm.bean.WxPayBean;
import com.dradera.breadfm.EntityBean.WxPayParameter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.versonUtils.VersonUtils;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.bounced.CustomDialog;
import com.dradera.breadfm.listener.CallBackListener;

import java.util.Map;

import rx.Subscriber;

/**
 * 网络请求决策层
 */

public class HttpPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {
    /**
     * Holds the most recent dialog from showVersonDialog; onClick dismisses only this one, and the
     * field stays null until that method runs.
     */
    private CustomDialog dialog;

    /**
     * Hands the listener to BasePresenter; this class has no other way to set or change it.
     */
    public HttpPresenter(CallBackListener callBackListener) {
        super(callBackListener);
    }


    /**
     * Under the RxJava contract a stream ends with onCompleted or onError, never both, so onOver
     * fires only after success, and a failed request reaches the listener through onError alone.
     */
    public void getAlbumInfo(int albumId, String userId) {
        // The subscriber runs on whatever thread addSubscription arranges; this class does no
        // thread switching of its own.
        addSubscription(mApiService.getAlbumInfo(albumId, userId), new Subscriber<OnlineFmList>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {

                // printStackTrace writes to System.err and KLog logs the message;
                // getLocalizedMessage can be null when the throwable has no message, and that null
                // is passed on as the error text.
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(OnlineFmList onlineFmList) {
                // Delivered as an OnlineFmList, which the receiver must recognise among the other
                // payload types.
                mView.onRequestSucess(onlineFmList);

            }
        });
    }


    /**
     * Takes the same albumId and userId arguments as getAlbumInfo but delivers an AnchorInfoBean.
     */
    public void getAnchorInfo(int albumId, String userId) {
        addSubscription(mApiService.getAnchorInfo(albumId, userId), new Subscriber<AnchorInfoBean>() {


            @Override
            public void onCompleted() {

                mView.onOver();


            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(AnchorInfoBean anchorInfoBean) {

                mView.onRequestSucess(anchorInfoBean);

            }
        });
    }

    /**
     * pageNum and pageSize go to the service unchanged; no range check is made here.
     */
    public void getAnchorBook(int anchorId, int pageNum, int pageSize) {
        addSubscription(mApiService.getAnchorBook(anchorId, pageNum, pageSize), new Subscriber<AnchorBookBean>() {

            @Override
            public void onCompleted() {
                mView.onOver();


            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(AnchorBookBean anchorBookBean) {
                // Each page arrives as a separate AnchorBookBean; combining pages is left to the
                // listener.
                mView.onRequestSucess(anchorBookBean);

            }
        });
    }

    /**
     * The reply comes back as a plain String and is passed on unparsed, so the listener must
     * interpret it.
     */
    public void changeAnchorFollowStatus(int anchorId, String token) {
        addSubscription(mApiService.changeAnchorFollowStatus(anchorId, token), new Subscriber<String>() {


            @Override
            public void onCompleted() {
                mView.onOver();


            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(String anchorBookBean) {
                // Despite its name, this value is the raw String reply, not an AnchorBookBean.
                mView.onRequestSucess(anchorBookBean);

            }
        });
    }

    /**
     * Takes no arguments; the reply is fetched as text and parsed here instead of arriving as a
     * typed bean.
     */
    public void getRewardList() {
        addSubscription(mApiService.getRewardList(), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());


            }

            @Override
            public void onNext(String s) {

                // fastjson turns the text into a List of RewardListBean; the text must be a JSON
                // array, because malformed or non-array text makes parseArray throw inside onNext,
                // while a null reply yields a null list.
                mView.onRequestSucess(JSON.parseArray(s, RewardListBean.class));

            }
        });
    }

    /**
     * userId, momoney, clientmoney and clientinfo are forwarded in that order; none are validated
     * here.
     */
    public void reward(String userId, int momoney, int clientmoney, String clientinfo) {
        addSubscription(mApiService.reward(userId, momoney, clientmoney, clientinfo), new Subscriber<RewardBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(RewardBean userFenBeiBean) {
                mView.onRequestSucess(userFenBeiBean);

            }
        });
    }

    /**
     * userId and token are forwarded together, and the listener receives a UserFenBeiBean.
     */
    public void getFenBei(String userId, String token) {
        addSubscription(mApiService.getFenBei(userId, token), new Subscriber<UserFenBeiBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(UserFenBeiBean userFenBeiBean) {
                mView.onRequestSucess(userFenBeiBean);

            }
        });
    }

    /**
     * Delivers a PersonalInfoBean, the same type that saveUserInfo and checklogin deliver, so a
     * listener running these together cannot tell the replies apart by type.
     */
    public void getPersonalInfo(String userId) {
        addSubscription(mApiService.getPersonalInfo(userId), new Subscriber<PersonalInfoBean>() {
            @Override
            public void onCompleted() {
                // onOver carries no payload, so with several requests in flight the listener
                // cannot tell which one finished.
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(PersonalInfoBean personalInfoBean) {

                mView.onRequestSucess(personalInfoBean);

            }
        });
    }
    /**
     * Delivers the nested PersonalInfoBean.UserFollowBean rather than a whole PersonalInfoBean;
     * the paging arguments are forwarded as given.
     */
    public void getUserFollow(String userId,int pageNum,int pageSize) {
        addSubscription(mApiService.getUserFollow(userId,pageNum,pageSize), new Subscriber<PersonalInfoBean.UserFollowBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(PersonalInfoBean.UserFollowBean userfollow) {

                mView.onRequestSucess(userfollow);

            }
        });
    }  public void getUserReward(String userId,int pageNum,int pageSize) {
        // Follows the same paging pattern as getUserFollow but delivers
        // PersonalInfoBean.UserRewardBean; the two nested types let a shared listener tell the two
        // lists apart.
        addSubscription(mApiService.getUserReward(userId,pageNum,pageSize), new Subscriber<PersonalInfoBean.UserRewardBean> () {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(PersonalInfoBean.UserRewardBean userReward) {

                mView.onRequestSucess(userReward);

            }
        });
    }
    /**
     * The LoginParameter object is passed whole to the service, and the reply is read back as a
     * PersonalInfoBean.
     */
    public void saveUserInfo(LoginParameter loginParameter) {
        addSubscription(mApiService.saveUserInfo(loginParameter), new Subscriber<PersonalInfoBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(PersonalInfoBean personalInfoBean) {

                mView.onRequestSucess(personalInfoBean);

            }
        });
    }

    /**
     * The reply is a WxPayBean; this presenter only relays it, and any further step with it is up
     * to the listener.
     */
    public void wxpay(WxPayParameter wxPayParameter) {
        addSubscription(mApiService.wxpay(wxPayParameter), new Subscriber<WxPayBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(WxPayBean wxPayBean) {

                mView.onRequestSucess(wxPayBean);

            }
        });
    }

    /**
     * 支付宝支付
     */
    public void alipay(AliPayParameter aliPayParameter) {
        // Unlike wxpay, this reply is a raw String that is passed to the listener unparsed.
        addSubscription(mApiService.alipay(aliPayParameter), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(String wxPayBean) {

                mView.onRequestSucess(wxPayBean);

            }
        });
    }

    /**
     * 修改收藏状态
     */

    public void produceCollectStatus(int albumId, String userId) {
        // albumId and userId are forwarded, and the String reply is passed on unparsed, so the
        // listener cannot tell it from other String results by type alone.
        addSubscription(mApiService.produceCollectStatus(albumId, userId), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String collectBean) {
                mView.onRequestSucess(collectBean);


            }
        });

    }

    /**
     * 意见反馈
     */
    public void feedBack(FeedBackParameter feedBackParameter) {

        // The FeedBackParameter is forwarded whole, and its String reply goes to the same
        // onRequestSucess as every other result.
        addSubscription(mApiService.feedBack(feedBackParameter), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String collectBean) {
                mView.onRequestSucess(collectBean);


            }
        });
    }

    /**
     * 保存收听历史
     */
    public void playlog(Map<String, Object> listenHistoryParameter) {

        // The map goes to the service as is; the caller chooses its keys and values, and an empty
        // map is not rejected here.
        addSubscription(mApiService.playlog(listenHistoryParameter), new Subscriber<String>() {
            @Override
            public void onCompleted() {

                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(String collectBean) {
                mView.onRequestSucess(collectBean);


            }
        });
    }

    /**
     * 用户上次收听广播结果
     */

    public void userlastplay(String playListenInfoParameter) {

        // Takes a single String rather than a map or parameter object; the reply is a
        // UserLastPlayBean.
        addSubscription(mApiService.userlastplay(playListenInfoParameter), new Subscriber<UserLastPlayBean>() {

            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(UserLastPlayBean collectBean) {
                mView.onRequestSucess(collectBean);


            }
        });
    }

    /**
     * 获取分享内容
     */

    public void shareinfo(String album_id) {
        // album_id is a String here, although the other album calls take an int albumId, so
        // convert it before calling.
        addSubscription(mApiService.shareinfo(album_id), new Subscriber<ShareInfoBean>() {

            @Override
            public void onCompleted() {

                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(ShareInfoBean collectBean) {
                mView.onRequestSucess(collectBean);

            }
        });
    }

    /**
     * 查询版本接口
     */

    public void quaryVersonCode(int curVersion, String curChannel) {

        // Sends curVersion and curChannel and relays the VersonCodeBean; it does not show any
        // dialog, which takes a separate call to showVersonDialog.
        addSubscription(mApiService.quaryVersonCode(curVersion, curChannel), new Subscriber<VersonCodeBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(VersonCodeBean collectBean) {
                mView.onRequestSucess(collectBean);


            }
        });
    }

    /**
     * 显示服务器版本对话框
     */
    public void showVersonDialog(Context context, String title, int versionCode, String content, String posLabel) {
        // The returned dialog is stored for onClick to dismiss; calling this again overwrites the
        // field, so only the newest dialog can be dismissed from here.
        dialog = VersonUtils.showVersonDialog(context, title, versionCode, content, posLabel, this);
    }

    /**
     * 对话框点击监听事件
     */
    @Override
    public void onClick(View v) {

        // Dispatches by view id; an id matching neither case skips the switch but still reaches
        // the dismiss step below.
        switch (v.getId()) {
            //取消更新
            case R.id.cancle:


                // The R.id.cancle case only breaks, and closing happens in the common step below.
                break;
            //确定更新
            case R.id.sure:
                // The URL must have been stored as a String tag under the key R.id.sure; a
                // non-String tag throws ClassCastException, and a missing tag passes null to
                // onLoad.
                String downloadApkUrl = (String) v.getTag(R.id.sure);
                VersonUtils.getVersonUtils().onLoad(downloadApkUrl, v.getContext());

                break;
        }
        // Runs for every clicked id; the null check covers the case where no dialog was ever
        // shown, and isShowing skips a dialog that is already closed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }











    /*--------------------------------------用户信息相关----------------------------------------*/

    /**
     * 检验邮箱是否可用
     */
    public void checkEmail(Map<String, Object> map) {
        // The caller chooses the map's entries, which are forwarded as is; the reply is a
        // RequestStatusBean.
        addSubscription(mApiService.checkEmail(map), new Subscriber<RequestStatusBean>() {


            @Override
            public void onCompleted() {

                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(RequestStatusBean requestStatusBean) {
                mView.onRequestSucess(requestStatusBean);

            }
        });
    }

    /**
     * 校验验证码是否可用
     */

    public void checkvarifycode(Map<String, Object> map) {
        // Also delivers a RequestStatusBean, like checkEmail, register, resetpassword and
        // savepassword, so a listener driving two of these at once must track which one is
        // pending.
        addSubscription(mApiService.checkvarifycode(map), new Subscriber<RequestStatusBean>() {


            @Override
            public void onCompleted() {

                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(RequestStatusBean requestStatusBean) {
                mView.onRequestSucess(requestStatusBean);

            }
        });
    }
    /**
     * 用户注册
     */
    public void register(Map<String, Object> map) {
        // Forwards the caller's map unchanged; no field checks happen here, so any must be done
        // before this call.
        addSubscription(mApiService.register(map), new Subscriber<RequestStatusBean>() {


            @Override
            public void onCompleted() {

                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(RequestStatusBean requestStatusBean) {
                mView.onRequestSucess(requestStatusBean);

            }
        });
    }
    /**
     * 检验用户登录的校验密码
     */
    public void checklogin(Map<String, Object> map) {
        // The reply is read as a PersonalInfoBean rather than a RequestStatusBean, so its result
        // type matches getPersonalInfo and saveUserInfo instead of the other account calls.
        addSubscription(mApiService.checklogin(map), new Subscriber<PersonalInfoBean>() {


            @Override
            public void onCompleted() {

                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(PersonalInfoBean personalInfoBean) {
                mView.onRequestSucess(personalInfoBean);

            }
        });
    }
    /**
     * 重置密码
     */
    public void resetpassword(Map<String, Object> map) {
        // Follows the same pattern as savepassword: it forwards a map built by the caller and
        // delivers a RequestStatusBean.
        addSubscription(mApiService.resetpassword(map), new Subscriber<RequestStatusBean>() {


            @Override
            public void onCompleted() {

                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(RequestStatusBean requestStatusBean) {
                mView.onRequestSucess(requestStatusBean);

            }
        });
    }
    /**
     * 保存新密码
     */
    public void savepassword(Map<String, Object> map) {
        // Forwards the map unchanged and delivers a RequestStatusBean; as with every request here,
        // onOver follows only a completion without error.
        addSubscription(mApiService.savepassword(map), new Subscriber<RequestStatusBean>() {


            @Override
            public void onCompleted() {

                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(RequestStatusBean requestStatusBean) {
                mView.onRequestSucess(requestStatusBean);

            }
        });
    }


}
