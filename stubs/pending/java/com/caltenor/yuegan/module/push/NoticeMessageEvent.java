package com.caltenor.yuegan.module.push;

/**
 * Placeholder, not the app's code: stands for the event PushMessageManager posts (missing from the first commit) until
 * issue [messages-rank] writes it. Delete this file then.
 */
public class NoticeMessageEvent {
}
