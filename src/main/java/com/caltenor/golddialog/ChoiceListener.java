/*
 * Adds a cancel callback to ConfirmListener; InputDialog calls both.
 */
package com.caltenor.golddialog;

public interface ChoiceListener extends ConfirmListener{
    void onCancel();
}
