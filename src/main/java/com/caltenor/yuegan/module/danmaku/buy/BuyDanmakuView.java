/*
 * Callbacks BuyDanmakuPresenter uses to render the service list, pass on its video url, and close.
 */
package com.caltenor.yuegan.module.danmaku.buy;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Service;

public interface BuyDanmakuView extends BaseView {
    void close();

    void showServiceList(Service.ServiceListResp resp);

    void showVideo(String video);
}
