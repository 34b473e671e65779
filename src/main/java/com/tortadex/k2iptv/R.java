package com.tortadex.k2iptv;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
    }
    public static final class array {
        public static final int unit_entries=0x7f080000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int blue=0x7f070003;
        public static final int red=0x7f070002;
        public static final int transparent=0x7f070000;
        public static final int yellow=0x7f070001;
    }
    public static final class drawable {
        public static final int apps=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int black_dark=0x7f020002;
        public static final int blank_image=0x7f020003;
        public static final int border=0x7f020004;
        public static final int btn_repeat=0x7f020005;
        public static final int btn_repeat_focused=0x7f020006;
        public static final int category_background=0x7f020007;
        public static final int edit_text=0x7f020008;
        public static final int focus=0x7f020009;
        public static final int gradient_bg=0x7f02000a;
        public static final int gradient_bg_hover=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int img_btn_backward_pressed_old=0x7f02000d;
        public static final int img_btn_forward=0x7f02000e;
        public static final int img_btn_repeat=0x7f02000f;
        public static final int img_btn_repeat_pressed=0x7f020010;
        public static final int img_btn_shuffle=0x7f020011;
        public static final int img_btn_shuffle_pressed=0x7f020012;
        public static final int img_seekbar_bg=0x7f020013;
        public static final int img_seekbar_progress_blue=0x7f020014;
        public static final int list_selector=0x7f020015;
        public static final int maxitv=0x7f020016;
        public static final int mediacontroller_bg=0x7f020017;
        public static final int mediacontroller_pause01=0x7f020018;
        public static final int mediacontroller_pause02=0x7f020019;
        public static final int mediacontroller_pause_button=0x7f02001a;
        public static final int mediacontroller_play01=0x7f02001b;
        public static final int mediacontroller_play02=0x7f02001c;
        public static final int mediacontroller_play_button=0x7f02001d;
        public static final int mediacontroller_seekbar01=0x7f02001e;
        public static final int mediacontroller_seekbar02=0x7f02001f;
        public static final int my_shadow=0x7f020020;
        public static final int press=0x7f020021;
        public static final int recording=0x7f020022;
        public static final int scrubber_control_disabled_holo=0x7f020023;
        public static final int scrubber_control_focused_holo=0x7f020024;
        public static final int scrubber_control_normal_holo=0x7f020025;
        public static final int scrubber_control_pressed_holo=0x7f020026;
        public static final int scrubber_control_selector_holo=0x7f020027;
        public static final int scrubber_primary_holo=0x7f020028;
        public static final int scrubber_progress_horizontal_holo_dark=0x7f020029;
        public static final int scrubber_secondary_holo=0x7f02002a;
        public static final int scrubber_track_holo_dark=0x7f02002b;
        public static final int seek_handler=0x7f02002c;
        public static final int seekbar_progress=0x7f02002d;
        public static final int seekbar_progress_bg=0x7f02002e;
        public static final int textfield_default=0x7f02002f;
        public static final int textfield_disabled=0x7f020030;
        public static final int textfield_disabled_selected=0x7f020031;
        public static final int textfield_pressed=0x7f020032;
        public static final int textfield_selected=0x7f020033;
        public static final int track_info_bg=0x7f020034;
        public static final int updated33=0x7f020035;
        public static final int white=0x7f020036;
    }
    public static final class id {
        public static final int Intro_layout=0x7f0a0019;
        public static final int action_search=0x7f0a0047;
        public static final int app_image=0x7f0a0023;
        public static final int app_logo=0x7f0a0006;
        public static final int app_name=0x7f0a0007;
        public static final int apps_grid_id=0x7f0a0005;
        public static final int baladi_icon=0x7f0a0018;
        public static final int banner=0x7f0a000d;
        public static final int buffering_indicator=0x7f0a0026;
        public static final int buffering_msg=0x7f0a0027;
        public static final int buffering_progress=0x7f0a0028;
        public static final int button1=0x7f0a0035;
        public static final int button2=0x7f0a0036;
        public static final int category=0x7f0a000b;
        public static final int category_back=0x7f0a0009;
        public static final int category_grid=0x7f0a000c;
        public static final int category_item=0x7f0a0008;
        public static final int category_list_item=0x7f0a0010;
        public static final int category_logo=0x7f0a000a;
        public static final int channel_detail=0x7f0a0022;
        public static final int channel_detail_container=0x7f0a0000;
        public static final int channel_list=0x7f0a0001;
        public static final int channel_logo=0x7f0a002b;
        public static final int channel_name=0x7f0a002c;
        public static final int channel_number2=0x7f0a0003;
        public static final int channelname2=0x7f0a0015;
        public static final int channels_grid=0x7f0a0029;
        public static final int city=0x7f0a003b;
        public static final int city_text_seen=0x7f0a0017;
        public static final int clouds=0x7f0a0040;
        public static final int dialog_channel_name=0x7f0a0012;
        public static final int dialog_channel_number=0x7f0a0011;
        public static final int editText1=0x7f0a0033;
        public static final int feedback_dialog_cancel=0x7f0a0021;
        public static final int feedback_dialog_send=0x7f0a0020;
        public static final int feedback_dialog_text=0x7f0a001f;
        public static final int humidity=0x7f0a0041;
        public static final int id_message=0x7f0a0037;
        public static final int label=0x7f0a000f;
        public static final int layout_root=0x7f0a001e;
        public static final int left_pic=0x7f0a001c;
        public static final int logo=0x7f0a000e;
        public static final int logo_back=0x7f0a0014;
        public static final int logo_info=0x7f0a002a;
        public static final int m_category=0x7f0a001a;
        public static final int main_surface_id=0x7f0a0024;
        public static final int maxitv_image2=0x7f0a0002;
        public static final int mediacontroller_file_name=0x7f0a0031;
        public static final int mediacontroller_play_pause=0x7f0a002d;
        public static final int mediacontroller_seekbar=0x7f0a0030;
        public static final int mediacontroller_time_current=0x7f0a002e;
        public static final int mediacontroller_time_total=0x7f0a002f;
        public static final int myChannel=0x7f0a0013;
        public static final int myGrid=0x7f0a0016;
        public static final int my_id=0x7f0a0038;
        public static final int pager=0x7f0a0004;
        public static final int pressure=0x7f0a0043;
        public static final int restart_video=0x7f0a0045;
        public static final int spinner1=0x7f0a0034;
        public static final int stop_video=0x7f0a0046;
        public static final int sub_text_seen=0x7f0a001d;
        public static final int surface_view=0x7f0a0025;
        public static final int temp_min_max=0x7f0a003f;
        public static final int temperature=0x7f0a003e;
        public static final int textView1=0x7f0a0032;
        public static final int top_category_gridview=0x7f0a001b;
        public static final int vod_video_view_id=0x7f0a0039;
        public static final int vod_view=0x7f0a003a;
        public static final int weather_desc=0x7f0a003d;
        public static final int weather_icon=0x7f0a003c;
        public static final int wind=0x7f0a0042;
        public static final int youtube_player=0x7f0a0044;
    }
    public static final class layout {
        public static final int activity_channel_detail=0x7f030000;
        public static final int activity_channel_list=0x7f030001;
        public static final int activity_channel_twopane=0x7f030002;
        public static final int activity_tab=0x7f030003;
        public static final int apps_grid=0x7f030004;
        public static final int apps_grid_item=0x7f030005;
        public static final int bg_player_footer=0x7f030006;
        public static final int bg_player_header=0x7f030007;
        public static final int blank_layout=0x7f030008;
        public static final int category_item=0x7f030009;
        public static final int category_list=0x7f03000a;
        public static final int category_list_icon=0x7f03000b;
        public static final int category_text_item=0x7f03000c;
        public static final int category_text_item2=0x7f03000d;
        public static final int channel_dialog_item=0x7f03000e;
        public static final int channel_grid=0x7f03000f;
        public static final int channel_list_view=0x7f030010;
        public static final int city_autocomplete=0x7f030011;
        public static final int custom_gridview_toplevelcategory=0x7f030012;
        public static final int custom_spinner=0x7f030013;
        public static final int feedback_dialog=0x7f030014;
        public static final int fragment_channel_detail=0x7f030015;
        public static final int home_app=0x7f030016;
        public static final int main_surface=0x7f030017;
        public static final int mediacontroller=0x7f030018;
        public static final int pvr_dialog=0x7f030019;
        public static final int rounded_corner=0x7f03001a;
        public static final int splash_screen=0x7f03001b;
        public static final int vod_video_view=0x7f03001c;
        public static final int weather_info=0x7f03001d;
        public static final int youtube_view=0x7f03001e;
    }
    public static final class menu {
        public static final int main_surface=0x7f090000;
        public static final int searchview_in_menu=0x7f090001;
    }
    public static final class string {
        public static final int action_bar_search=0x7f05000a;
        public static final int action_settings=0x7f050009;
        public static final int app_name=0x7f050007;
        public static final int buffering=0x7f050010;
        public static final int connecting=0x7f05000f;
        public static final int downloading=0x7f05000e;
        public static final int logo=0x7f05000d;
        public static final int mediacontroller_play_pause=0x7f050006;
        public static final int restart=0x7f05000c;
        public static final int search_title=0x7f050012;
        public static final int stop=0x7f05000b;
        public static final int title_channel_detail=0x7f050008;
        public static final int unit_title=0x7f050011;
        public static final int vitamio_init_decoders=0x7f050001;
        public static final int vitamio_name=0x7f050000;
        public static final int vitamio_videoview_error_button=0x7f050005;
        public static final int vitamio_videoview_error_text_invalid_progressive_playback=0x7f050003;
        public static final int vitamio_videoview_error_text_unknown=0x7f050004;
        public static final int vitamio_videoview_error_title=0x7f050002;
    }
    public static final class style {
        public static final int ActionBarStyle_Transparent=0x7f060004;
        public static final int ActionBarStyle_Transparent_TitleTextStyle=0x7f060005;
        public static final int ActionBarView_TabText=0x7f060007;
        public static final int AppBaseTheme=0x7f060002;
        public static final int AppTheme=0x7f060003;
        public static final int CustomDialogTheme=0x7f060008;
        public static final int MediaController_SeekBar=0x7f060000;
        public static final int MediaController_Text=0x7f060001;
        public static final int Theme=0x7f060006;
    }
}
