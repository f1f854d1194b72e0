/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with each method returning an RxJava
 * Observable that emits the converted response body. GET endpoints carry their arguments as path
 * segments. POST endpoints send a request body built from a map or a parameter object, except
 * playlog, which is a POST but sends its map as query parameters. Results typed as String need a
 * converter that can produce plain strings, while the others are mapped onto the named bean
 * classes.
 */
package com.dradera.breadfm.api;

import com.dradera.breadfm.EntityBean.AliPayParameter;
import com.dradera.breadfm.EntityBean.AnchorBookBean;
import com.dradera.breadfm.bean.AnchorInfoBean;
import com.dradera.breadfm.EntityBean.FeedBackParameter;
import com.dradera.breadfm.EntityBean.LoginParameter;
import com.dradera.breadfm.EntityBean.OnlineFmList;
import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.EntityBean.RequestStatusBean;
import com.dradera.breadfm.EntityBean.RewardBean;
import com.dradera.breadfm.EntityBean.ShareInfoBean;
import com.dradera.breadfm.bean.UserFenBeiBean;
import com.dradera.breadfm.EntityBean.UserLastPlayBean;
import com.dradera.breadfm.bean.VersonCodeBean;
import com.dradera.breadfm.bean.WxPayBean;
import com.dradera.breadfm.EntityBean.WxPayParameter;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths are relative, so each is resolved against the base URL the Retrofit instance was built
 * with. Trailing slashes differ between endpoints and are sent as written. Every path segment is
 * filled from its matching argument, and a null value for one, such as a missing token or user id,
 * makes Retrofit throw instead of sending the request. Paged lists take a start index followed by
 * either an end index or a page size, depending on the endpoint. Nothing is sent until the
 * returned Observable is subscribed.
 */
public interface ApiService {

    // ======================================== 直播 ========================================

    /**
     * 获取专辑信息
     */
    @GET("app_albuminfo/{path1}/{path2}/")
    Observable<OnlineFmList> getAlbumInfo(@Path("path1") int albumId, @Path("path2") String isOnline);

    /**
     * 关注主播
     *
     * @param anchorId 主播ID
     */
    @GET("app_follow/{path1}/{path2}/")
    Observable<String> changeAnchorFollowStatus(@Path("path1") int anchorId, @Path("path2") String token);

    /**
     * 打赏列表
     */
    @GET("app_rewardlist")
    Observable<String> getRewardList();

    /**
     * 主播详情
     *
     * @param anchorId 主播ID
     */
    @GET("app_anchor/{path1}/{path2}/")
    Observable<AnchorInfoBean> getAnchorInfo(@Path("path1") int anchorId, @Path("path2") String userId);


    // ======================================== 个人中心 ========================================

    /**
     * 注册账号
     */
    @POST("app_register")
    Observable<RequestStatusBean> register(@Body Map<String, Object> parameters);

    /**
     * 登录验证
     */
    @POST("app_checklogin")
    Observable<PersonalInfoBean> checklogin(@Body Map<String, Object> parameters);

    /**
     * 保存密码
     */
    @POST("app_savepassword")
    Observable<RequestStatusBean> savepassword(@Body Map<String, Object> parameters);

    /**
     * 修改 补充个人资料
     */
    @POST("app_saveuser")
    Observable<PersonalInfoBean> saveUserInfo(@Body LoginParameter parameterBody);

    /**
     * 检验Code正确性
     */
    @POST("app_checkvarifycode")
    Observable<RequestStatusBean> checkvarifycode(@Body Map<String, Object> parameters);

    /**
     * 电子邮件地址是否被注册
     */
    @POST("app_checkEmail")
    Observable<RequestStatusBean> checkEmail(@Body Map<String, Object> parameters);

    /**
     * 重设密码
     */
    @POST("app_resetpassword")
    Observable<RequestStatusBean> resetpassword(@Body Map<String, Object> parameters);

    /**
     * 反馈意见
     */
    @POST("app_report")
    Observable<String> feedBack(@Body FeedBackParameter parameterBody);

    /**
     * 粉贝信息
     */
    @GET("app_fenbei/{path1}/{path2}")
    Observable<UserFenBeiBean> getFenBei(@Path("path1") String userId, @Path("path2") String token);

    /**
     * 粉贝充值（支付宝）
     */
    @POST("app_alipay_pay")
    Observable<String> alipay(@Body AliPayParameter parameterBody);

    /**
     * 粉贝充值（微信）
     */
    @POST("app_wxpay")
    Observable<WxPayBean> wxpay(@Body WxPayParameter parameterBody);

    /**
     * 分享
     */
    @GET("app_shareinfo/{path1}")
    Observable<ShareInfoBean> shareinfo(@Path("path1") String userId);

    /**
     * 最近播放
     */
    @GET("app_userlastplay/{path1}")
    Observable<UserLastPlayBean> userlastplay(@Path("path1") String userId);

    /**
     * 版本升级查询
     */
    @GET("app_versionupdate/{path1}/{path2}")
    Observable<VersonCodeBean> quaryVersonCode(@Path("path1") int versionCode, @Path("path2") String isHuawei);

    /**
     * 节目播放记录，通知服务器
     */
    @POST("app_playlog")
    Observable<String> playlog(@QueryMap Map<String, Object> parameters);

    /**
     * 主播书籍清单
     */
    @GET("app_anchorbook/{path1}/{path2}/{path3}/")
    Observable<AnchorBookBean> getAnchorBook(@Path("path1") int anchorId, @Path("path2") int start, @Path("path3") int end);

    /**
     * 书籍收藏状态
     */
    @GET("app_bookfav/{path1}/{path2}")
    Observable<String> produceCollectStatus(@Path("path1") int bookId, @Path("path2") String userId);

    /**
     * 主播打赏
     */
    @GET("app_reward/{path1}/{path2}/{path3}/{path4}/")
    Observable<RewardBean> reward(@Path("path1") String userId, @Path("path2") int point, @Path("path3") int anchorId, @Path("path4") String flag);

    /**
     * 打赏记录
     */
    @GET("app_userreward/{path1}/{path2}/{path3}/")
    Observable<PersonalInfoBean.UserRewardBean> getUserReward(@Path("path1") String userId, @Path("path2") int start, @Path("path3") int pageSize);

    /**
     * 我的关注
     */
    @GET("app_userfollow/{path1}/{path2}/{path3}/")
    Observable<PersonalInfoBean.UserFollowBean> getUserFollow(@Path("path1") String userId, @Path("path2") int start, @Path("path3") int pageSize);

    /**
     * 获取个人信息
     */
    @GET("app_user/{path1}/")
    Observable<PersonalInfoBean> getPersonalInfo(@Path("path1") String deviceId);
}
