/*
 * Presenter for the message list. It loads pages from PushMessageManager, prepends pushed
 * messages, and runs the action for a tapped message. The constructor registers with EventManager
 * and onDestroy unregisters, so both must run as a pair. handleMessage decodes the record's Base64
 * param as a protobuf that depends on the message type, then either claims a rank reward or opens
 * the matching exercise book or video comment screen.
 */
package com.caltenor.yuegan.module.push.ui;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.presenter.ViewPresenter;
import com.caltenor.base.utils.Base64Utils;
import com.caltenor.db.bean.PushMessageRecord;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.caltenor.proto.Message;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.yuegan.module.push.NoticeMessageEvent;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.caltenor.yuegan.module.video.VideoCommentActivity;

import java.util.List;

public class MessagePresenter extends ViewPresenter<MessageView> {

    public MessagePresenter(Context context, MessageView viewImpl) {
        super(context, viewImpl);
        EventManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventManager.getInstance().unregister(this);
    }

    public void loadPage(int offset) {
        // Results arrive in showMessages, which hides the loading indicator before passing the
        // page to the view.
        PushMessageManager.getInstance().loadMessages(offset)
                .subscribe(this::showMessages);
    }

    void showMessages(List<PushMessageRecord> records) {
        hideLoading();
        getView().showMessages(records);
    }

    @Override
    public void onStart() {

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

    public void loadInitial() {
        // With 20 or more cached messages, the cache is shown directly with no loading indicator.
        // With, say, 5 cached, loading is shown and a page is fetched from offset 0.
        if (PushMessageManager.getInstance().getMessages().size() >= 20) {
            getView().showMessages(PushMessageManager.getInstance().getMessages());
        } else {
            showLoading();
            loadPage(0);
        }
    }

    public void handleMessage(PushMessageRecord record) {
        // Only types 2 and 3 are handled, and any other type does nothing. A failure to decode or
        // parse is caught and printed.
        if (record.getParsedMessage().type == 2) {
            //上榜提醒
            try {
                Concert.RankReward reward = Concert.RankReward.parseFrom(Base64Utils.decodeBase64(record.getParsedMessage().param));
                // The reward is claimed by the week number decoded from the message.
                ConcertApiManager.getInstance().recvReward(reward.weekNo).setApiRequestCallback(new ApiCallback<Concert.recvRewardResp>() {
                    @Override
                    public void onSuccess(Concert.recvRewardResp response) {
                        hideLoading();
                        // On success the message is marked read by id and its row's notify flag is
                        // cleared.
                        PushMessageManager.getInstance().markReadById(record.getTag());
                        getView().setItemRead(record.getTag(), false);
                    }

                    @Override
                    public void onFailure(int errorType, String errorReason) {
                        hideLoading();
                        showToast(errorReason);
                        // Among failures, only error type 1001 also clears the row's flag, while
                        // other errors just show the reason as a toast.
                        if (errorType == 1001) {
                            getView().setItemRead(record.getTag(), false);
                        }
                    }
                }).go();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (record.getParsedMessage().type == 3) {
            //点评通知提醒
            try {
                Message.TaskComplete taskComplete = Message.TaskComplete.parseFrom(Base64Utils.decodeBase64(record.getParsedMessage().param));
                // An expired notice opens the exercise book built from its id and title. Only the
                // non-expired path opens the video comment screen and marks the message read in
                // the manager, using both markReadById and markAsRead.
                if (record.isExpired()) {
                    Exercisebook.ExerciseBook book = new Exercisebook.ExerciseBook();
                    book.eId = taskComplete.eId;
                    book.title = taskComplete.title;
                    ExericsBookDetailActivity.launch(book);
                } else {
                    Data.multimediaDemo demo = new Data.multimediaDemo();
                    demo.demoPath = taskComplete.videoPath;
                    VideoCommentActivity.start(taskComplete.videoId, demo);
                    //标记消息为已读
                    PushMessageManager.getInstance().markReadById(record.getTag());
                    PushMessageManager.getInstance().markAsRead(record.getTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each pushed notice is prepended to the list on the main thread while the presenter stays
     * registered.
     */
    public void onEventMainThread(NoticeMessageEvent event) {
        getView().addMessage(event.message);
    }
}
