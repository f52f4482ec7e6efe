/*
 * Single callback the dialogs run after confirming and dismissing themselves.
 */
package com.caltenor.golddialog;

public interface ConfirmListener{
    void onConfirm();
}
