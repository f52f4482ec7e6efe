/*
 * Holds the integer resource identifiers that the UI code passes to Android resource calls,
 * grouped into view ids, layouts, dimensions and styles. The golddialog dialogs use them to
 * inflate layouts, look up views, read dimensions and choose a theme, so each value has to name a
 * resource of the matching kind in the running app. Nothing here checks that. A wrong number
 * surfaces only at run time, as a Resources.NotFoundException from a lookup or as a null from
 * findViewById.
 */
package com.caltenor.ui;

/**
 * Every field is a compile-time constant, so javac copies the values into each class that uses
 * them; those classes must be recompiled after any value here changes.
 */
public final class ResourceIds {
    /**
     * View ids, passed to findViewById after inflation and compared with View.getId() in the
     * dialogs' onClick methods.
     */
    public static final class Ids {
        public static final int activity_title_bar_container = 2131558548;
        public static final int activity_content_container = 2131558549;
        public static final int activity_parent_container = 2131558547;

        public static final int fragment_title_bar_container = 2131558859;
        public static final int fragment_content_container = 2131558860;
        public static final int fragment_parent_container = 2131558858;
        public static final int item_touch_helper_previous_elevation = 2131558410;

        public static final int gridview = 2131558407;

        public static final int scrollview = 2131558414;

        public static final int all = 2131558477;

        public static final int bottom = 2131558478;

        public static final int center = 2131558447;

        public static final int left = 2131558479;

        public static final int right = 2131558480;

        public static final int top = 2131558481;

        public static final int auto = 2131558437;

        public static final int both = 2131558464;

        public static final int disabled = 2131558465;

        public static final int manualOnly = 2131558466;

        public static final int pullDownFromTop = 2131558467;

        public static final int pullFromEnd = 2131558468;

        public static final int pullFromStart = 2131558469;

        public static final int pullUpFromBottom = 2131558470;

        public static final int flip = 2131558471;

        public static final int rotate = 2131558472;

        public static final int slayout = 2131558473;

        public static final int auto_center = 2131558496;

        public static final int linear = 2131558492;

        public static final int smart = 2131558495;

        public static final int webview = 2131558417;

        public static final int image_url_tag_id = 2131558409;

        public static final int header_layout = 2131558856;

        public static final int ptr_list_view = 2131558857;

        /**
         * InputDialog casts this view to EditText, so the view with this id in dialog_plus_input
         * must be an EditText or the constructor throws ClassCastException.
         */
        public static final int inputContainer = 2131558662;

        public static final int swipe = 2131559214;
        public static final int frame_parrent = 2131558855;

        public static final int load_more_footer = 2131558659;

        public static final int top_line = 2131558660;

        public static final int load_more_progressBar = 2131558661;

        public static final int loading_layout = 2131558706;

        public static final int parent_layout = 2131558705;

        public static final int progress_img = 2131558707;

        public static final int progress_txt = 2131558708;

        public static final int fl_inner = 2131559165;

        public static final int pull_to_refresh_image = 2131559166;

        public static final int pull_to_refresh_progress = 2131559167;

        public static final int text_layout = 2131559168;

        public static final int pull_refresing_image = 2131559169;

        public static final int pull_to_refresh_text = 2131559170;

        public static final int pull_to_refresh_sub_text = 2131559171;

        /**
         * Tested first in the onClick of every dialog but PlusDialog, so it must differ from
         * confirm_btn; if the two were equal, the confirm branch could never run.
         */
        public static final int cancel_btn = 2131558658;
        /**
         * Four dialogs cast this view to TextView and give it a click listener right away. Each of
         * their layouts therefore needs a TextView or subclass, such as a Button, with this id; a
         * missing view leads to a NullPointerException in the constructor.
         */
        public static final int confirm_btn = 2131558712;
        /**
         * Looked up as an ImageView by both Plus2Dialog and PlusDialog, and filled by their
         * setIconResource builders.
         */
        public static final int plusIcon = 2131558713;
        /**
         * All five dialogs bind their message TextView with this id.
         */
        public static final int message = 2131558682;
        /**
         * PlusDialog's action button; its click leads to onConfirm, as confirm_btn does in the
         * other dialogs.
         */
        public static final int plusBtn = 2131558715;
        /**
         * PlusDialog's close icon, bound as an ImageView; clicking it only dismisses.
         */
        public static final int closeBtn = 2131558714;
        /**
         * Holds InputDialog's setGold value as decimal text.
         */
        public static final int gold = 2131558711;
        /**
         * Holds InputDialog's setEnergy value as decimal text.
         */
        public static final int energy = 2131558710;
    }

    /**
     * Layout ids given to View.inflate, which each dialog calls inside its constructor; an id that
     * is not a layout makes that constructor throw.
     */
    public static final class Layouts {
        public static final int activity_base_titlebar_layout = 2130968603;
        public static final int fragment_base_ptr_listview = 2130968689;

        public static final int fragment_base_title_bar_layout = 2130968690;

        public static final int base_load_more_footer = 2130968628;

        public static final int default_loading_layout = 2130968658;

        public static final int activity_empty = 2130968606;

        public static final int pull_to_refresh_header_horizontal = 2130968792;

        public static final int pull_to_refresh_header_vertical = 2130968793;

        public static final int swipeback_layout = 2130968815;

        public static final int common_toast_layout = 2130968641;

        public static final int dialog_game_gold_layout=2130968661;
        /**
         * Inflated by PlusDialog, which looks up message, plusBtn, closeBtn and plusIcon in it.
         */
        public static final int dialog_plus_layout=2130968664;
        /**
         * Inflated by Plus2Dialog, which looks up message, cancel_btn, confirm_btn and plusIcon in
         * it.
         */
        public static final int dialog_plus2_layout=2130968662;
        /**
         * GameDialog's layout; only message and confirm_btn are looked up in it.
         */
        public static final int game_dialog_plus=2130968724;
        /**
         * GamePlus2Dialog's layout, from which message, cancel_btn and confirm_btn are looked up.
         */
        public static final int game_dialog_plus2=2130968725;
        /**
         * InputDialog's layout, which must also carry inputContainer, energy and gold.
         */
        public static final int dialog_plus_input=2130968663;
    }

    /**
     * Dimension ids, read through Resources.getDimensionPixelOffset, which returns the size in
     * pixels truncated to an int. The pixel size is whatever the resource defines for the current
     * configuration, read at run time.
     */
    public static final class Dimens {
        public static final int activity_title_height = 2131230800;

        public static final int header_footer_top_bottom_padding = 2131230810;

        public static final int header_footer_left_right_padding = 2131230809;

        public static final int indicator_corner_radius = 2131230818;

        public static final int indicator_internal_padding = 2131230819;

        public static final int indicator_right_padding = 2131230820;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230821;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230822;

        public static final int item_touch_helper_swipe_escape_velocity = 2131230823;

        public static final int circle_radius = 2131230804;

        public static final int keyboard_height=2131230824;

        public static final int px_1 = 2131230842;

        public static final int px_10 = 2131230843;

        public static final int px_100 = 2131230844;

        public static final int px_1000 = 2131230845;

        public static final int px_104 = 2131230846;

        public static final int px_110 = 2131230848;

        public static final int px_112 = 2131230849;

        public static final int px_114 = 2131230850;

        public static final int px_116 = 2131230851;

        public static final int px_12 = 2131230852;

        public static final int px_120 = 2131230853;

        public static final int px_122 = 2131230854;

        public static final int px_124 = 2131230855;

        public static final int px_125 = 2131230856;

        public static final int px_126 = 2131230857;

        public static final int px_128 = 2131230858;

        public static final int px_130 = 2131230859;

        public static final int px_134 = 2131230860;

        public static final int px_136 = 2131230861;

        public static final int px_14 = 2131230862;

        public static final int px_140 = 2131230863;

        public static final int px_15 = 2131230866;

        public static final int px_16 = 2131230869;

        public static final int px_160 = 2131230870;

        public static final int px_170 = 2131230873;

        public static final int px_18 = 2131230876;

        public static final int px_180 = 2131230877;

        public static final int px_190 = 2131230881;

        public static final int px_2 = 2131230883;

        public static final int px_20 = 2131230884;

        public static final int px_210 = 2131230887;

        public static final int px_216 = 2131230888;

        public static final int px_220 = 2131230890;

        public static final int px_230 = 2131230891;

        public static final int px_24 = 2131230892;

        public static final int px_240 = 2131230893;

        public static final int px_25 = 2131230894;

        public static final int px_250 = 2131230895;

        public static final int px_26 = 2131230896;

        public static final int px_260 = 2131230897;

        public static final int px_270 = 2131230898;

        public static final int px_28 = 2131230899;

        public static final int px_280 = 2131230900;

        public static final int px_3 = 2131230902;

        public static final int px_30 = 2131230903;

        public static final int px_300 = 2131230904;

        public static final int px_310 = 2131230906;

        public static final int px_32 = 2131230908;

        public static final int px_320 = 2131230909;

        public static final int px_330 = 2131230911;

        public static final int px_34 = 2131230912;

        public static final int px_340 = 2131230913;

        public static final int px_350 = 2131230915;

        public static final int px_36 = 2131230916;

        public static final int px_37 = 2131230917;

        public static final int px_370 = 2131230918;

        public static final int px_386 = 2131230921;

        public static final int px_4 = 2131230923;

        public static final int px_40 = 2131230924;

        public static final int px_400 = 2131230925;

        public static final int px_42 = 2131230931;

        public static final int px_430 = 2131230933;

        public static final int px_44 = 2131230934;

        public static final int px_45 = 2131230936;

        public static final int px_46 = 2131230937;

        public static final int px_470 = 2131230938;

        public static final int px_480 = 2131230940;

        public static final int px_5 = 2131230941;

        public static final int px_50 = 2131230942;

        public static final int px_500 = 2131230943;

        public static final int px_52 = 2131230945;

        public static final int px_520 = 2131230946;

        public static final int px_54 = 2131230948;

        public static final int px_540 = 2131230949;

        public static final int px_550 = 2131230950;

        public static final int px_560 = 2131230952;

        public static final int px_6 = 2131230955;

        public static final int px_60 = 2131230956;

        public static final int px_600 = 2131230957;

        public static final int px_610 = 2131230958;

        public static final int px_64 = 2131230960;

        public static final int px_640 = 2131230961;

        public static final int px_68 = 2131230963;

        public static final int px_680 = 2131230964;

        public static final int px_690 = 2131230965;

        public static final int px_70 = 2131230966;

        public static final int px_700 = 2131230967;

        public static final int px_704 = 2131230968;

        public static final int px_710 = 2131230969;

        public static final int px_712 = 2131230970;

        public static final int px_714 = 2131230971;

        public static final int px_72 = 2131230972;

        public static final int px_74 = 2131230975;

        public static final int px_78 = 2131230979;

        public static final int px_8 = 2131230980;

        public static final int px_80 = 2131230981;

        public static final int px_800 = 2131230982;

        public static final int px_82 = 2131230984;

        public static final int px_84 = 2131230986;

        public static final int px_850 = 2131230987;

        public static final int px_86 = 2131230989;

        public static final int px_88 = 2131230991;

        public static final int px_90 = 2131230993;

        public static final int px_900 = 2131230994;

        public static final int px_92 = 2131230995;

        public static final int px_95 = 2131230996;

        public static final int px_96 = 2131230997;

        public static final int px_98 = 2131230998;

        public static final int px_99 = 2131230999;

        public static final int sp_100 = 2131231000;

        public static final int sp_18 = 2131231002;

        public static final int sp_20 = 2131231003;

        public static final int sp_22 = 2131231004;

        public static final int sp_24 = 2131231005;

        public static final int sp_26 = 2131231006;

        public static final int sp_28 = 2131231007;

        public static final int sp_30 = 2131231008;

        public static final int sp_32 = 2131231009;

        public static final int sp_36 = 2131231011;

        public static final int sp_40 = 2131231013;

        public static final int sp_48 = 2131231015;

        public static final int sp_54 = 2131231017;

        public static final int sp_60 = 2131231018;

        /**
         * PlusDialog's top padding.
         */
        public static final int px_150 = 2131230867;

        /**
         * Plus2Dialog's top padding.
         */
        public static final int px_200 = 2131230885;

        /**
         * PlusDialog's minimum root height.
         */
        public static final int px_854 = 2131230988;
    }

    /**
     * Style ids, used where a theme or style resource is expected.
     */
    public static final class Styles {
        public static final int SwipeBackLayout = 2131296474;

        /**
         * Every dialog's one-argument constructor passes this to BaseDialog as the theme. All five
         * dialogs therefore follow it unless a caller picks the two-argument constructor with
         * another style.
         */
        public static final int CustomDialog = 2131296473;

        public static final int text_style_18d = 2131296635;

        public static final int text_style_20a = 2131296636;

        public static final int text_style_20b = 2131296637;

        public static final int text_style_20c = 2131296638;

        public static final int text_style_22b = 2131296639;

        public static final int text_style_24a = 2131296640;

        public static final int text_style_24b = 2131296641;

        public static final int text_style_24c = 2131296642;

        public static final int text_style_24d = 2131296643;

        public static final int text_style_24d_bold = 2131296644;

        public static final int text_style_24d_shadow = 2131296645;

        public static final int text_style_26a = 2131296646;

        public static final int text_style_26a_bold = 2131296647;

        public static final int text_style_26b = 2131296648;

        public static final int text_style_26f = 2131296651;

        public static final int text_style_28a = 2131296652;

        public static final int text_style_28a_bold = 2131296653;

        public static final int text_style_28b = 2131296654;

        public static final int text_style_28c = 2131296655;

        public static final int text_style_28d = 2131296656;

        public static final int text_style_28d_bold = 2131296657;

        public static final int text_style_28f = 2131296658;

        public static final int text_style_30b = 2131296660;

        public static final int text_style_32a = 2131296661;

        public static final int text_style_32b = 2131296662;

        public static final int text_style_32d = 2131296663;

        public static final int text_style_36a = 2131296665;

        public static final int text_style_36b = 2131296667;

        public static final int text_style_36d = 2131296669;

        public static final int text_style_36d_bold = 2131296670;
    }
}
