/*
 * Drives the danmaku purchase screen. On start it fetches the service list once, caches it in
 * serviceList and hands it to the view. The view then triggers either free-use activation here or
 * a paid purchase through PayController. Both success paths refresh the student profile held by
 * UserManager and then close the view. Each network request is built on first use, registered with
 * addRequest, and reused for later calls.
 */
package com.caltenor.yuegan.module.danmaku.buy;

import android.content.Context;
import android.view.View;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.VideoDanmakuApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Service;
import com.caltenor.proto.Student;
import com.caltenor.yuegan.utils.PayController;
import com.fugue.dosomi.k12.kjb.R;

public class BuyDanmakuPresenter extends BasePresenter<BuyDanmakuView> implements PayController.PayStateListener {

    private PayController payer;
    private ApiRequestHandler listRequest;
    private ApiRequestHandler freeRequest;
    private ApiRequestHandler profileRequest;
    /**
     * Null until the list request succeeds. clearHandlers and free activation read it, so they
     * depend on a successful load having happened first.
     */
    protected Service.ServiceListResp serviceList;

    public BuyDanmakuPresenter(Context context, BuyDanmakuView view) {
        super(context, view);
        // The presenter registers itself as the pay state listener, so PayController outcomes
        // arrive in onPaySuccess, onPayFailure and onPayOngoing.
        payer = new PayController(context, view, this);
    }

    @Override
    public void onStart() {
        loadServiceList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        payer.destroy();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    private void loadServiceList() {
        // Once a list has been cached, later starts do not fetch again.
        if (serviceList == null) {
            if (listRequest == null) {
                listRequest = VideoDanmakuApiManager.getInstance().fetchVideoDanmakuItemList()
                        .setApiRequestCallback(new ApiCallback<Service.ServiceListResp>() {
                            @Override
                            public void onSuccess(Service.ServiceListResp serviceListResp) {
                                onServiceList(serviceListResp);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                hideLoading();
                                showToast(errorMsg);
                            }

                            public void onServiceList(Service.ServiceListResp resp) {
                                hideLoading();
                                serviceList = resp;
                                // The list is rendered first, then the response's video url is
                                // passed on.
                                getView().showServiceList(resp);
                                getView().showVideo(resp.video);
                            }
                        });
                addRequest(listRequest);
            }
            // Loading is shown before each send and both callbacks hide it, so a failure ends with
            // a toast of the server message rather than a lingering loading state.
            showLoading();
            listRequest.go();
        }
    }

    private void activateFreeDanmaku() {
        if (freeRequest == null) {
            freeRequest = VideoDanmakuApiManager.getInstance().activeFreeDanmakuService()
                    .setApiRequestCallback(new ApiCallback<Service.freeServiceResp>() {
                        @Override
                        public void onSuccess(Service.freeServiceResp freeServiceResp) {
                            onFreeActivated(freeServiceResp);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            hideLoading();
                            showToast(errorMsg);
                        }

                        public void onFreeActivated(Service.freeServiceResp resp) {
                            hideLoading();
                            // The success message reads the free count before the next line sets
                            // it to zero; swapping the two lines would report zero.
                            showError(getContext().getString(R.string.TxtActiveFreeDanmakuSuccess, serviceList.free));
                            serviceList.free = 0;
                            refreshProfile();
                            // Re-rendering with free at zero hides the action button and builds
                            // the paid rows, just before the view closes.
                            getView().showServiceList(serviceList);
                            getView().close();
                        }
                    });
            addRequest(freeRequest);
        }
        showLoading();
        freeRequest.go();
    }

    protected void clearHandlers() {
        // Does nothing when no free uses remain.
        if (serviceList.free > 0) {
            activateFreeDanmaku();
        }
    }

    protected void purchase(View itemContainer, Service.ServiceInfo item) {
        // The service id selects what is paid for, and the container view is passed through to
        // PayController.
        payer.show(item.serviceId, 2, itemContainer);
    }

    @Override
    public void onPaySuccess(int orderId, int status, boolean privince) {
        // The profile is refreshed so UserManager receives the updated student; then a success
        // message shows and the view closes.
        refreshProfile();
        showError(getContext().getString(R.string.TxtBuySuccess));
        getView().close();
    }

    @Override
    public void onPayFailure(int orderId, int status, boolean privince) {

    }

    @Override
    public void onPayOngoing(int orderId, int status, boolean privince) {

    }

    private void refreshProfile() {
        if (profileRequest == null) {
            profileRequest = StudentApiManager.getInstance().fetchProfile()
                    .setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {

                        @Override
                        public void onSuccess(Student.FetchProfileResp profileResp) {
                            onProfileFetched(profileResp);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {

                        }

                        public void onProfileFetched(Student.FetchProfileResp resp) {
                            UserManager.getInstance().setStudent(resp.student);
                        }
                    });
            addRequest(profileRequest);
        } else {
            // On later calls, the previous send is cancelled before the same request is sent
            // again.
            profileRequest.cancel();
        }
        profileRequest.go();
    }
}
