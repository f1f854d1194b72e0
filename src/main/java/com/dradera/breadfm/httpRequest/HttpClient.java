/*
 * Wraps a shared OkHttp client for the app's server calls. Most methods build a GET, JSON POST or
 * multipart form request and enqueue it. When the response is a 200 with a non-empty body, that
 * body goes as a String in a Message to the caller's Handler, with what set to the caller's
 * request tag. Callers normally reach it through the lazily created singleton from getInstance,
 * and cancleAll cancels everything queued or running on that instance's client. Non-200 responses,
 * and transport failures of the plain GET and JSON POST, end in showNetworkTips; the other request
 * methods only log transport failures. downloadFile is static, uses OkHttpUtils and reports
 * through an HttpCallback instead of a Handler.
 */
package com.dradera.breadfm.httpRequest;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dradera.breadfm.http.HttpInterceptor;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.utils.lib_mgson.MGson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求操作类
 */
public class HttpClient {

    /**
     * Every instance method that sends a request goes through this client, and its dispatcher
     * holds the queued and running calls that cancleAll cancels. It is public, so other code can
     * issue calls with the same timeouts and interceptor.
     */
    public OkHttpClient ok;
    /**
     * Stays null until the first getInstance call fills it.
     */
    private static HttpClient instance;
    /**
     * Within this class only getHttpRequestPost uses it, to turn its params map into the JSON
     * request body.
     */
    public Gson gson = MGson.newGson();

    /**
     * Post请求MediaType
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Form-urlencoded counterpart to JSON, for bodies written as key=value pairs.
     */
    public static final MediaType JSON11 = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Each instance builds its own OkHttpClient with its own dispatcher, so an instance made here
     * directly is separate from the singleton, and cancleAll on one does not reach the other's
     * calls. The three 30-second limits apply per phase: connecting, each write and each read.
     * HttpInterceptor is added as an application interceptor, so it sees each call once.
     */
    public HttpClient() {
        ok = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HttpInterceptor())
                .build();
    }

    /**
     * 获取HttpClient单例对象
     *
     * @return
     */
    public static HttpClient getInstance() {
        // The first caller creates the instance, and later calls return that same object, so all
        // of them share one client and dispatcher.
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * 取消所有网络请求
     */
    public void cancleAll() {
        // OkHttp reports a cancelled call through its callback's onFailure with an IOException.
        // GET and JSON POST calls stopped here therefore still reach showNetworkTips, while the
        // multipart calls only log.
        ok.dispatcher().cancelAll();
    }

    /**
     * 使用系统默认证书校验的OkHttpClient
     *
     * @return
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        // Any failure while looking up the trust manager or TLS context is rethrown as an
        // unchecked RuntimeException, so callers need no checked-exception handling.
        try {
            // Validate certificate chains against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificate
            // authorities.
            trustManagerFactory.init((KeyStore) null);
            // Only the first trust manager is used, and the cast expects an X509TrustManager; any
            // other type throws ClassCastException, which ends in the RuntimeException below.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            final TrustManager[] trustManagers = new TrustManager[]{trustManager};

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Only the trust side is configured: the key-manager argument is null, so the
            // provider's defaults apply for client key material.
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Timeouts and interceptor match the constructor, so this client differs from ok only
            // in its TLS setup.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.addInterceptor(new HttpInterceptor());
            // OkHttp takes the trust manager together with the factory. It must be the one
            // sslContext was initialised with, or the two would disagree about which server
            // certificates are accepted.
            builder.sslSocketFactory(sslSocketFactory, trustManager);

            OkHttpClient okhttpClient = builder.build();
            return okhttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * GET请求
     *
     * @param handler    数据处理
     * @param url        URL
     * @param requestTag 请求码
     */
    public void getHttpRequestGet(final Handler handler, final String url, final int requestTag) {
        // The full URL, query string included, is logged before the call is queued.
        MyLogger.i("getHttpRequestGet", url);
        Request request = new Request.Builder()
                .url(url)
                .build();

        // enqueue returns at once, and the callbacks run later on an OkHttp dispatcher thread
        // rather than the caller's. That is why results go to the Handler instead of being used
        // here.
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
                // This runs on the OkHttp worker thread; see showNetworkTips.
                showNetworkTips();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                // Only exactly 200 counts as success; a 201 or 204, for example, falls to the else
                // branch, and no message is sent.
                if (response.code() == 200) {
                    // string() reads the whole body into memory and closes it, so it can be called
                    // only once per response.
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    // An empty 200 body sends nothing, so the Handler never hears about this
                    // request.
                    if (!TextUtils.isEmpty(body)) {
                        // what carries the caller's requestTag, so one Handler can tell several
                        // outstanding requests apart; obj is the raw body text, left for the
                        // Handler to parse.
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        // sendMessage queues the result on the Handler's own Looper thread, which
                        // moves it off the OkHttp thread.
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }


    /**
     * POST请求
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void getHttpRequestPost(final Handler handler, final String url, Map<String, Object> params, final int requestTag) {
        // The whole params map becomes one JSON object as the request body, formatted however
        // MGson.newGson configures its Gson.
        String strEntity = gson.toJson(params);

        // Using the JSON media type gives the request a Content-Type of application/json with
        // charset utf-8.
        RequestBody body = RequestBody.create(JSON, strEntity);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // Both the URL and the serialized body are logged, so every value in params appears in the
        // log.
        MyLogger.i("getHttpRequestPost", "requestUrl=：" + url + "\nrequestBody=：" + strEntity);

        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
                // Unlike the multipart methods below, a transport failure here also runs
                // showNetworkTips.
                showNetworkTips();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                // Response handling matches the GET path: only a 200 with a non-empty body reaches
                // the Handler.
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 认证状态请求
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void submitCertStatus(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        // Both keys are read from params without defaults, so each must be present.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", params.get("user_id"))
                .addFormDataPart("apptoken", params.get("apptoken"))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                // Transport failures are only logged here; neither showNetworkTips nor the Handler
                // runs, so the caller gets no signal for them.
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                // A non-200 status, unlike a transport failure, goes to showNetworkTips.
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 提交角色
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void submitRoleselect(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        // Sends the same two fields as submitCertStatus plus user_type.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", params.get("user_id"))
                .addFormDataPart("apptoken", params.get("apptoken"))
                .addFormDataPart("user_type", params.get("user_type"))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 提交个人认证信息
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void submitCertPerson(final Handler handler, final String url, Map<String, String> params, Map<String, String> imgpath, final int requestTag) {
        // new File throws NullPointerException when a key is missing from imgpath, so all three
        // image paths must be present. That exception comes on the caller's thread, before
        // anything is queued.
        File file1 = new File(imgpath.get("idpic1"));
        File file2 = new File(imgpath.get("idpic2"));
        File file3 = new File(imgpath.get("idpic3"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", params.get("user_id"))
                .addFormDataPart("apptoken", params.get("apptoken"))
                .addFormDataPart("realname", params.get("realname"))
                .addFormDataPart("idnumber", params.get("idnumber"))
                .addFormDataPart("mobile", params.get("mobile"))
                .addFormDataPart("idpic1", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1))
                .addFormDataPart("idpic2", file2.getName(), RequestBody.create(MediaType.parse("image/*"), file2))
                .addFormDataPart("idpic3", file3.getName(), RequestBody.create(MediaType.parse("image/*"), file3))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                // A 200 with a non-empty body is forwarded as a String under requestTag; other
                // statuses go to showNetworkTips.
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 提交企业认证信息
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void submitCertOrg(final Handler handler, final String url, Map<String, String> params, Map<String, String> imgpath, final int requestTag) {
        // Takes the same three image paths as submitCertPerson; the form adds orgname, orgaddress
        // and orginfo to the personal fields.
        File file1 = new File(imgpath.get("idpic1"));
        File file2 = new File(imgpath.get("idpic2"));
        File file3 = new File(imgpath.get("idpic3"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", params.get("user_id"))
                .addFormDataPart("apptoken", params.get("apptoken"))
                .addFormDataPart("realname", params.get("realname"))
                .addFormDataPart("idnumber", params.get("idnumber"))
                .addFormDataPart("mobile", params.get("mobile"))
                .addFormDataPart("orgname", params.get("orgname"))
                .addFormDataPart("orgaddress", params.get("orgaddress"))
                .addFormDataPart("orginfo", params.get("orginfo"))
                .addFormDataPart("idpic1", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1))
                .addFormDataPart("idpic2", file2.getName(), RequestBody.create(MediaType.parse("image/*"), file2))
                .addFormDataPart("idpic3", file3.getName(), RequestBody.create(MediaType.parse("image/*"), file3))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // Completion handling is the same as in submitCertPerson: failures are logged, and only a
        // non-empty 200 body is forwarded.
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 创建群聊接口
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void createGroup(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        // The image path comes from params itself, under uploadimg, instead of from a separate
        // map, so that key must be present.
        File file1 = new File(params.get("uploadimg"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", params.get("user_id"))
                .addFormDataPart("apptoken", params.get("apptoken"))
                .addFormDataPart("group_name", params.get("group_name"))
                .addFormDataPart("uploadimg", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 创建直播
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void createLive(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        // uploadimg must hold a local file path, because it is always wrapped in a File and
        // uploaded.
        File file1 = new File(params.get("uploadimg"));
        // view_group_id is always added, whatever live_type or view_type hold.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", params.get("user_id"))
                .addFormDataPart("apptoken", params.get("apptoken"))
                .addFormDataPart("title", params.get("title"))
                .addFormDataPart("live_type", params.get("live_type"))
                .addFormDataPart("view_type", params.get("view_type"))
                .addFormDataPart("view_group_id", params.get("view_group_id"))
                .addFormDataPart("uploadimg", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 发布动态
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void createTimeLine(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        // The builder is kept in a variable because image parts are added conditionally below.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", params.get("user_id"));
        builder.addFormDataPart("apptoken", params.get("apptoken"));
        builder.addFormDataPart("contents", params.get("contents"));
        builder.addFormDataPart("view_type", params.get("view_type"));
        builder.addFormDataPart("view_group", params.get("view_group"));
        //先判断再赋值
        if (!UIUtils.isNullOrEmpty(params.get("uploadimg1"))) {
            File file1 = new File(params.get("uploadimg1"));
            builder.addFormDataPart("uploadimg1", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1));
        }
        if (!UIUtils.isNullOrEmpty(params.get("uploadimg2"))) {
            File file2 = new File(params.get("uploadimg2"));
            builder.addFormDataPart("uploadimg2", file2.getName(), RequestBody.create(MediaType.parse("image/*"), file2));
        }
        if (!UIUtils.isNullOrEmpty(params.get("uploadimg3"))) {
            File file3 = new File(params.get("uploadimg3"));
            builder.addFormDataPart("uploadimg3", file3.getName(), RequestBody.create(MediaType.parse("image/*"), file3));
        }
        if (!UIUtils.isNullOrEmpty(params.get("uploadimg4"))) {
            File file4 = new File(params.get("uploadimg4"));
            builder.addFormDataPart("uploadimg4", file4.getName(), RequestBody.create(MediaType.parse("image/*"), file4));
        }
        if (!UIUtils.isNullOrEmpty(params.get("uploadimg5"))) {
            File file5 = new File(params.get("uploadimg5"));
            builder.addFormDataPart("uploadimg5", file5.getName(), RequestBody.create(MediaType.parse("image/*"), file5));
        }
        if (!UIUtils.isNullOrEmpty(params.get("uploadimg6"))) {
            File file6 = new File(params.get("uploadimg6"));
            builder.addFormDataPart("uploadimg6", file6.getName(), RequestBody.create(MediaType.parse("image/*"), file6));
        }
        // The five text fields are always sent, so contents, view_type and view_group must be in
        // params even when no image is attached.
        MultipartBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 修改个人信息
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void saveUserInfo(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", params.get("user_id"));
        builder.addFormDataPart("apptoken", params.get("apptoken"));
        builder.addFormDataPart("nickname", params.get("nickname"));
        builder.addFormDataPart("profile", params.get("profile"));
        // isChangeAvatar must be in params, because calling equals on a missing value throws
        // NullPointerException. Only the exact string "1" selects the file upload; "0", "true" or
        // any other value takes the else branch.
        if (params.get("isChangeAvatar").equals("1")) {//动态上传文件
            File file1 = new File(params.get("uploadimg"));
            builder.addFormDataPart("uploadimg", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1));
        } else {//使用原地址
            // Here uploadimg goes as a text field under the same part name, so the server gets the
            // existing value as it stands instead of a file part.
            builder.addFormDataPart("uploadimg", params.get("uploadimg"));
        }
        MultipartBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 修改主播信息
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void saveAnchorUserInfo(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        // Unlike saveUserInfo there is no choice here: uploadimg is always treated as a local file
        // path and uploaded.
        File file1 = new File(params.get("uploadimg"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", params.get("user_id"))
                .addFormDataPart("apptoken", params.get("apptoken"))
                .addFormDataPart("anchor_id", params.get("anchor_id"))
                .addFormDataPart("profile", params.get("profile"))
                .addFormDataPart("store_url", params.get("store_url"))
                .addFormDataPart("uploadimg", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 修改个人绑定信息
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void saveUserAccount(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        // Both uploadimg1 and uploadimg2 are required, unlike the optional slots of
        // createTimeLine; a missing key makes new File throw before the request is built.
        File file1 = new File(params.get("uploadimg1"));
        File file2 = new File(params.get("uploadimg2"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", params.get("user_id"))
                .addFormDataPart("apptoken", params.get("apptoken"))
                .addFormDataPart("realname", params.get("realname"))
                .addFormDataPart("id_num", params.get("id_num"))
                .addFormDataPart("bank_address", params.get("bank_address"))
                .addFormDataPart("uploadimg1", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1))
                .addFormDataPart("uploadimg2", file2.getName(), RequestBody.create(MediaType.parse("image/*"), file2))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                // Only a 200 with a non-empty body reaches the Handler, tagged with requestTag.
                if (response.code() == 200) {
                    String body = response.body().string();
                    MyLogger.i("body", "body---" + body);
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    showNetworkTips();
                }
            }
        });
    }

    /**
     * 下载文件
     *
     * @param url        下载请求的网址
     * @param destDir    保存文件的目标路径
     * @param destFileName 保存文件名
     */
    public static void downloadFile(String url, final String destDir, String destFileName, final HttpCallback<File> callback) {
        // Goes through OkHttpUtils instead of the ok field, which is why it can be static and
        // needs no instance; results come back through HttpCallback, not a Handler message.
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(destDir, destFileName)//参数1：文件存放目录，参数2：文件名
                {
                    @Override
                    public void onResponse(File response, int id) {//下载成功
                        // callback may be null; the download still runs and the file is still
                        // written, but nobody is notified.
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {//下载错误
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {//下载中
                    }

                    @Override
                    public void onAfter(int id) {//下载完成（不管成功or失败）
                        // onFinish follows either onSuccess or onFail, so a caller can put shared
                        // cleanup there.
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
    }

    /**
     * oauth授权接口
     *
     * @param handler    数据处理
     * @param url        URL
     * @param params     参数表
     * @param requestTag 请求码
     */
    public void access_token(final Handler handler, final String url, Map<String, String> params, final int requestTag) {
        // All eight fields are sent as plain form text; sign is passed through as the caller
        // computed it, and nothing here derives it from the other values.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", params.get("timestamp"))
                .addFormDataPart("nonce", params.get("nonce"))
                .addFormDataPart("sign", params.get("sign"))
                .addFormDataPart("client_id", params.get("client_id"))
                .addFormDataPart("code", params.get("code"))
                .addFormDataPart("grant_type", params.get("grant_type"))
                .addFormDataPart("redirect_url", params.get("redirect_url"))
                .addFormDataPart("scope", params.get("scope"))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                MyLogger.i("HttpClient", "---IOException---" + exception.toString() + "\nurl---" + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                MyLogger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
                if (response.code() == 200) {
                    // Unlike the other methods, the body is not logged here, only the status code
                    // and URL above.
                    String body = response.body().string();
                    if (!TextUtils.isEmpty(body)) {
                        Message message = new Message();
                        message.what = requestTag;
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                } else {
                    // A non-200 status runs showNetworkTips here, while a transport failure above
                    // is only logged.
                    showNetworkTips();
                }
            }
        });
    }

    //需要在子线程中运行
    private void showNetworkTips() {
        // Looper.prepare attaches a looper to the calling thread and throws if that thread already
        // has one. The looper is quit before Looper.loop, so the loop handles pending messages and
        // returns to the calling callback thread.
        if (Looper.myLooper() == null) {
            // Skipped when the thread already has a Looper, since prepare may run only once per
            // thread.
            Looper.prepare();
        }
        // Without this quit, loop() below would never return, and the OkHttp thread running the
        // callback would stay blocked.
        Looper.myLooper().quitSafely();
        // Nothing is posted to the caller's Handler on this path, so a request that ends here
        // produces no message for its requestTag.
        Looper.loop();
    }


}
