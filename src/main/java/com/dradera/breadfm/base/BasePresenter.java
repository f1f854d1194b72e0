/*
 * Base for presenters: a subclass passes its view to the constructor, builds observables from
 * mApiService and starts them with addSubscription. detachView drops the view and cancels
 * everything still pending.
 */
package com.dradera.breadfm.base;

import com.dradera.breadfm.api.ApiService;
import com.dradera.breadfm.http.HttpInterceptor;
import com.dradera.breadfm.httpRequest.InterfaceManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: holds the view and the Retrofit ApiService, and runs requests on the io
 * scheduler with results delivered on the main thread until detachView.
 */
public class BasePresenter<V> {

    /**
     * The ApiService paths (app_albuminfo, app_versionupdate ...) are those of InterfaceManager's
     * server. Plain-text replies (Observable&lt;String&gt;) go through the scalars converter, beans
     * through Gson.
     */
    private static final ApiService API_SERVICE = new Retrofit.Builder()
            .baseUrl(InterfaceManager.BASE_SERVER_URL)
            .client(new OkHttpClient.Builder().addInterceptor(new HttpInterceptor()).build())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    protected V mView;
    /**
     * Every presenter starts with the one ApiService built once for the class, so the Retrofit
     * setup is not repeated for each screen.
     */
    protected ApiService mApiService = API_SERVICE;
    /**
     * Once unsubscribed, a CompositeSubscription unsubscribes anything added later at once, so a
     * presenter cannot be reused after detachView.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(V view) {
        mView = view;
    }

    /**
     * Called from BaseActivity.onDestroy; afterwards mView is null, and no subscriber added
     * through addSubscription receives further events.
     */
    public void detachView() {
        mView = null;
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Network work runs on the io scheduler and callbacks on the main thread, so the subscriber
     * can touch views; keeping the subscription in the composite is what lets detachView cancel
     * it.
     */
    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
