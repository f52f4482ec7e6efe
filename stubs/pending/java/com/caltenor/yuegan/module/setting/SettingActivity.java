package com.caltenor.yuegan.module.setting;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../setting/SettingActivity.java (the home menu starts it) until
 * that file (issue [settings]) joins the build. Delete this file then.
 */
public class SettingActivity {
}
