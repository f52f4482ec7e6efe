// Stand-in for the billing SDK (Alipay / WeChat Pay): the result callback the app implements.
package com.caltenor.pay;

public interface PayResultListener {
    void onPayResult(PayManager.PayResult result);
}
