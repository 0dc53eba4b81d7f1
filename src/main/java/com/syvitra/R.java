package com.syvitra;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_in_up = 2130772024;

    public static int slide_out_down = 2130772027;
  }

  public static final class array {
    private array() {}

    public static int system = 2130903041;
  }

  public static final class attr {
    private attr() {}

    public static int alignStatusWithCurrent = 2130968626;

    public static int backgroundColor = 2130968659;

    public static int circleColor = 2130968852;

    public static int circleColorCurrent = 2130968853;

    public static int circleColorIncomplete = 2130968854;

    public static int circleColorType = 2130968855;

    public static int circleRadius = 2130968857;

    public static int circleStrokeColor = 2130968858;

    public static int circleStrokeColorCurrent = 2130968859;

    public static int circleStrokeColorIncomplete = 2130968860;

    public static int circleStrokeWidth = 2130968861;

    public static int clearIcon = 2130968868;

    public static int completeDrawable = 2130968973;

    public static int currentCount = 2130969020;

    public static int currentDrawable = 2130969021;

    public static int currentStepZoom = 2130969023;

    public static int drawLabels = 2130969069;

    public static int errorButtonText = 2130969111;

    public static int errorButtonVisible = 2130969112;

    public static int errorDrawable = 2130969114;

    public static int errorMessage = 2130969119;

    public static int errorTitle = 2130969123;

    public static int iconClose = 2130969245;

    public static int iconImage = 2130969248;

    public static int identity = 2130969255;

    public static int incompleteDrawable = 2130969265;

    public static int labelFont = 2130969315;

    public static int lineColor = 2130969399;

    public static int lineColorCurrent = 2130969400;

    public static int lineColorIncomplete = 2130969401;

    public static int lineGap = 2130969402;

    public static int lineLength = 2130969404;

    public static int lineWidth = 2130969406;

    public static int minStatusAdjacentMargin = 2130969517;

    public static int mirror = 2130969520;

    public static int overlaySurface = 2130969597;

    public static int state = 2130969776;

    public static int statusFont = 2130969789;

    public static int statusTopMargin = 2130969790;

    public static int stepCount = 2130969791;

    public static int strictObeyLineLength = 2130969792;

    public static int tagBackground = 2130969844;

    public static int tagCornerRadius = 2130969845;

    public static int tagPadding = 2130969846;

    public static int tagUppercase = 2130969847;

    public static int tagViewStyle = 2130969848;

    public static int text = 2130969854;

    public static int textColorLabels = 2130969899;

    public static int textColorLabelsCurrent = 2130969900;

    public static int textColorLabelsIncomplete = 2130969901;

    public static int textColorStatus = 2130969903;

    public static int textSizeLabels = 2130969919;

    public static int textSizeStatus = 2130969920;

    public static int textfont = 2130969922;

    public static int title = 2130969954;

    public static int type = 2130970008;
  }

  public static final class color {
    private color() {}

    public static int background_color = 2131099677;

    public static int black = 2131099682;

    public static int blackOpaque = 2131099683;

    public static int blue = 2131099684;

    public static int blueOpaque = 2131099685;

    public static int blue_1 = 2131099686;

    public static int blue_2 = 2131099687;

    public static int bottom_nav_color = 2131099688;

    public static int checkbox_colortint = 2131099707;

    public static int colorAccentOverlay = 2131099708;

    public static int colorFadedRed = 2131099709;

    public static int colorOverlay = 2131099710;

    public static int colorPrimary = 2131099711;

    public static int colorPrimaryTransparent = 2131099712;

    public static int colorTransparentBlack = 2131099713;

    public static int disabledJoinTextColor = 2131099782;

    public static int disabledPreferredLocationBackgroundColor = 2131099783;

    public static int getStartedDisabledTileTextColor = 2131099796;

    public static int getStartedEnabledTileTextColor = 2131099797;

    public static int green = 2131099798;

    public static int grey = 2131099799;

    public static int highlight = 2131099800;

    public static int ic_launcher_background = 2131099803;

    public static int interviewCompletedTextColor = 2131099804;

    public static int joinLayoutTextColor = 2131099805;

    public static int light_blue = 2131099806;

    public static int light_pink = 2131099807;

    public static int light_textinput_box_color = 2131099808;

    public static int lobbyColorAccent = 2131099809;

    public static int lobbyColorPrimary = 2131099810;

    public static int lobbyColorPrimaryDark = 2131099811;

    public static int lobbyEditTextUnderline = 2131099812;

    public static int lobbyHangup = 2131099813;

    public static int lobbyHint = 2131099814;

    public static int lobbyMediaControls = 2131099815;

    public static int lobbySecondaryText = 2131099816;

    public static int lobbyStatsDrawerBg = 2131099817;

    public static int lobbyStatusBar = 2131099818;

    public static int lobbyToolbar = 2131099819;

    public static int moe_inbox_color_accent = 2131100418;

    public static int moe_inbox_color_primary = 2131100419;

    public static int moe_inbox_color_primary_dark = 2131100420;

    public static int moe_inbox_control_color = 2131100421;

    public static int notificationDescriptionColor = 2131100490;

    public static int notificationReadColor = 2131100491;

    public static int participantBackground = 2131100495;

    public static int participantSelectedBackground = 2131100496;

    public static int participantTrackSwitchOff = 2131100497;

    public static int peach = 2131100498;

    public static int purple_200 = 2131100508;

    public static int purple_500 = 2131100509;

    public static int purple_700 = 2131100510;

    public static int red = 2131100511;

    public static int rippleColor = 2131100512;

    public static int screenBg = 2131100515;

    public static int searchview_box_color = 2131100516;

    public static int shadow_colord = 2131100521;

    public static int shadow_colorl = 2131100522;

    public static int switch_thumb = 2131100523;

    public static int switch_track = 2131100530;

    public static int tabUnselectedTextColor = 2131100531;

    public static int teal_200 = 2131100532;

    public static int teal_700 = 2131100533;

    public static int textHeaderColor = 2131100535;

    public static int text_color = 2131100536;

    public static int textinput_box_color = 2131100537;

    public static int textinput_color = 2131100538;

    public static int toggle_color = 2131100539;

    public static int transparent = 2131100542;

    public static int transparent_grey = 2131100543;

    public static int webviewButtonBackgroundColor = 2131100544;

    public static int white = 2131100545;
  }

  public static final class dimen {
    private dimen() {}

    public static int design_bottom_navigation_active_text_size = 2131166060;

    public static int design_bottom_navigation_text_size = 2131166069;

    public static int fab_margin = 2131166142;

    public static int home_screen_title_text_size = 2131166162;

    public static int screen_title_text_size = 2131166936;

    public static int text_default = 2131166945;

    public static int text_huge = 2131166946;

    public static int text_large = 2131166947;

    public static int text_margin = 2131166948;

    public static int text_medium = 2131166949;

    public static int text_small = 2131166950;

    public static int text_tiny = 2131166951;

    public static int text_xhuge = 2131166952;

    public static int text_xtiny = 2131166953;

    public static int text_xxhuge = 2131166954;

    public static int text_xxxhuge = 2131166955;

    public static int viewpager_current_item_horizontal_margin = 2131166964;

    public static int viewpager_next_item_visible = 2131166965;
  }

  public static final class drawable {
    private drawable() {}

    public static int add_cv_icon = 2131230860;

    public static int add_icon = 2131230861;

    public static int address_top = 2131230862;

    public static int alert_icon = 2131230863;

    public static int answer_background = 2131230864;

    public static int background_add_to_calendar = 2131230867;

    public static int background_black_rounded_corners = 2131230868;

    public static int background_blue_rounded_corners = 2131230869;

    public static int background_bottom_sheet_rounded_corners = 2131230870;

    public static int background_circle_green = 2131230871;

    public static int background_circle_green_opaq = 2131230872;

    public static int background_circle_white = 2131230873;

    public static int background_circle_white_opaq = 2131230874;

    public static int background_circle_yellow = 2131230875;

    public static int background_green_extra_rounded_corners = 2131230876;

    public static int background_green_rounded_corners = 2131230877;

    public static int background_job_current_status = 2131230878;

    public static int background_light_blue_rounded_corners = 2131230879;

    public static int background_rectangle_solid_grey = 2131230880;

    public static int background_referral_code_disable_gradient = 2131230881;

    public static int background_referral_code_gradient = 2131230882;

    public static int background_rounded_gradient = 2131230883;

    public static int background_transparent_white_stroke_curved_corners = 2131230884;

    public static int background_transparent_white_stroke_rounded_corners = 2131230885;

    public static int background_webview_button = 2131230886;

    public static int background_white_faded_rounded_corners = 2131230887;

    public static int background_white_rounded_corners = 2131230888;

    public static int background_white_solid_gray_stroke_rounded_corner = 2131230889;

    public static int bg_green_stroke_rounded_corners = 2131230890;

    public static int bg_primary_button = 2131230891;

    public static int bg_red_stroke_rounded_corners = 2131230892;

    public static int bg_red_stroke_rounded_corners_transparent_solid = 2131230893;

    public static int bk_access_blue = 2131230894;

    public static int bk_access_blue1 = 2131230895;

    public static int bk_access_blue_sharpe_corners = 2131230896;

    public static int bk_access_blue_with_border = 2131230897;

    public static int bk_access_green_with_stroke = 2131230898;

    public static int bk_access_peach = 2131230899;

    public static int bk_access_round = 2131230900;

    public static int bk_access_selected_with_stroke = 2131230901;

    public static int bk_curved_grey = 2131230902;

    public static int bk_curved_white = 2131230903;

    public static int bk_dashed_green_with_stroke = 2131230904;

    public static int bk_gender_select = 2131230905;

    public static int bk_gradient = 2131230906;

    public static int bk_grey_stroke_rect = 2131230907;

    public static int bk_rect_blue = 2131230908;

    public static int bk_rect_blue_stroke = 2131230909;

    public static int bk_round_blue = 2131230910;

    public static int bk_round_blue_stroke = 2131230911;

    public static int bk_round_grey = 2131230912;

    public static int bk_round_white = 2131230913;

    public static int blue_border_cli_bk = 2131230914;

    public static int blue_light_bg_dashed = 2131230915;

    public static int blur_background = 2131230916;

    public static int circle_blue = 2131230926;

    public static int circle_green = 2131230927;

    public static int circle_red = 2131230928;

    public static int close = 2131230929;

    public static int congo_bg = 2131230970;

    public static int create_cv = 2131230971;

    public static int cv_dialog_ic = 2131230972;

    public static int cv_preview_dummy = 2131230973;

    public static int dashed_line = 2131230974;

    public static int dashed_line_disabled = 2131230975;

    public static int default_dot = 2131230976;

    public static int disclaimer_top = 2131230982;

    public static int dob_top = 2131230983;

    public static int dollar = 2131230984;

    public static int dollar_icon = 2131230985;

    public static int edit_white = 2131230986;

    public static int edittext_black_border_bg = 2131230987;

    public static int edittext_black_border_thin_bg = 2131230988;

    public static int edittext_red_border_bg = 2131230989;

    public static int edu = 2131230990;

    public static int female = 2131231072;

    public static int fluent_arrow_up_12_regular = 2131231320;

    public static int green_stroke_rect = 2131231323;

    public static int green_stroke_rect_selected = 2131231324;

    public static int green_thin_stroke_rect = 2131231325;

    public static int ic__personality_test = 2131231326;

    public static int ic_action_delete = 2131231327;

    public static int ic_action_work = 2131231328;

    public static int ic_active_courses = 2131231329;

    public static int ic_active_dollarsign = 2131231330;

    public static int ic_active_interviews = 2131231331;

    public static int ic_active_jobs = 2131231332;

    public static int ic_active_my_jobs = 2131231333;

    public static int ic_active_profile = 2131231334;

    public static int ic_add_to_calendar = 2131231335;

    public static int ic_alarm_clock = 2131231336;

    public static int ic_arabic = 2131231337;

    public static int ic_arrow_back_green = 2131231339;

    public static int ic_arrow_back_white = 2131231340;

    public static int ic_arrow_forward_green = 2131231341;

    public static int ic_back__3_ = 2131231342;

    public static int ic_back__4_ = 2131231343;

    public static int ic_back__6_ = 2131231344;

    public static int ic_back_black = 2131231345;

    public static int ic_back_white = 2131231346;

    public static int ic_basicd = 2131231348;

    public static int ic_benefits = 2131231349;

    public static int ic_bluetooth_white_24dp = 2131231350;

    public static int ic_bs_detls = 2131231351;

    public static int ic_cake = 2131231352;

    public static int ic_calendar = 2131231353;

    public static int ic_call_end = 2131231360;

    public static int ic_candidates = 2131231361;

    public static int ic_check_term = 2131231362;

    public static int ic_company_icon = 2131231366;

    public static int ic_completed_pana_1 = 2131231367;

    public static int ic_congo = 2131231368;

    public static int ic_contact_us = 2131231369;

    public static int ic_copy_code = 2131231370;

    public static int ic_courses = 2131231371;

    public static int ic_cross_red = 2131231372;

    public static int ic_delete = 2131231373;

    public static int ic_download__cv = 2131231374;

    public static int ic_ed_detls = 2131231375;

    public static int ic_edit_green = 2131231376;

    public static int ic_education = 2131231377;

    public static int ic_edud = 2131231378;

    public static int ic_english = 2131231379;

    public static int ic_english_test_illustration = 2131231380;

    public static int ic_eye = 2131231381;

    public static int ic_facebook = 2131231382;

    public static int ic_facebook__1_ = 2131231383;

    public static int ic_faq = 2131231384;

    public static int ic_file = 2131231385;

    public static int ic_film = 2131231386;

    public static int ic_forward_arrow_black = 2131231387;

    public static int ic_forward_arrow_gray = 2131231388;

    public static int ic_forward_icon_double = 2131231389;

    public static int ic_gallery = 2131231390;

    public static int ic_go_back = 2131231391;

    public static int ic_grey_fb = 2131231392;

    public static int ic_grey_linkedin = 2131231393;

    public static int ic_headset_mic_white_24dp = 2131231394;

    public static int ic_heart_unfilled = 2131231395;

    public static int ic_hide = 2131231396;

    public static int ic_hindi = 2131231397;

    public static int ic_icon_ionic_md_mail = 2131231398;

    public static int ic_info = 2131231399;

    public static int ic_interview = 2131231400;

    public static int ic_job_filled_gray = 2131231401;

    public static int ic_job_offer = 2131231402;

    public static int ic_jobconfirmation = 2131231403;

    public static int ic_jobs = 2131231404;

    public static int ic_language_change = 2131231406;

    public static int ic_linkedin = 2131231407;

    public static int ic_location = 2131231408;

    public static int ic_lock = 2131231409;

    public static int ic_lock_new = 2131231410;

    public static int ic_marker = 2131231414;

    public static int ic_mic_off = 2131231415;

    public static int ic_mic_off_small = 2131231416;

    public static int ic_mic_on = 2131231417;

    public static int ic_mic_on_small = 2131231418;

    public static int ic_more = 2131231419;

    public static int ic_mute = 2131231424;

    public static int ic_my_jobs = 2131231425;

    public static int ic_nepali = 2131231426;

    public static int ic_no_data = 2131231427;

    public static int ic_no_search_result = 2131231428;

    public static int ic_notification = 2131231429;

    public static int ic_notification_icon = 2131231430;

    public static int ic_open_menu = 2131231431;

    public static int ic_otp = 2131231433;

    public static int ic_pen = 2131231436;

    public static int ic_pen__1_ = 2131231437;

    public static int ic_phonelink_ring_white_24dp = 2131231438;

    public static int ic_pin__grey = 2131231439;

    public static int ic_play = 2131231440;

    public static int ic_plus__1_ = 2131231441;

    public static int ic_plus__2_ = 2131231442;

    public static int ic_privacy = 2131231443;

    public static int ic_profile = 2131231444;

    public static int ic_profile_pic = 2131231445;

    public static int ic_refer_log = 2131231446;

    public static int ic_referral = 2131231447;

    public static int ic_remove = 2131231448;

    public static int ic_search = 2131231449;

    public static int ic_search__3_ = 2131231450;

    public static int ic_search_black = 2131231451;

    public static int ic_share = 2131231453;

    public static int ic_share_icon = 2131231454;

    public static int ic_sign_out = 2131231455;

    public static int ic_skills = 2131231456;

    public static int ic_speaker_off = 2131231457;

    public static int ic_speaker_on = 2131231458;

    public static int ic_start_creating = 2131231459;

    public static int ic_subscription = 2131231460;

    public static int ic_success = 2131231461;

    public static int ic_suitcase = 2131231462;

    public static int ic_switch_camera_g = 2131231463;

    public static int ic_switchcamera_disabled = 2131231464;

    public static int ic_switchcamera_enabled = 2131231465;

    public static int ic_take_picture = 2131231466;

    public static int ic_thumbs_down = 2131231467;

    public static int ic_thumbs_up = 2131231468;

    public static int ic_tick_gray = 2131231469;

    public static int ic_tick_green = 2131231470;

    public static int ic_tick_white = 2131231471;

    public static int ic_upward_arrow_black = 2131231472;

    public static int ic_urdu = 2131231473;

    public static int ic_vacancies = 2131231474;

    public static int ic_video_off = 2131231475;

    public static int ic_video_offf = 2131231476;

    public static int ic_video_on = 2131231477;

    public static int ic_volume_up_white_24dp = 2131231478;

    public static int ic_website = 2131231479;

    public static int ic_workd = 2131231480;

    public static int ic_wr_detls = 2131231481;

    public static int instruction_background = 2131231483;

    public static int intro_five = 2131231484;

    public static int intro_four = 2131231485;

    public static int intro_one = 2131231486;

    public static int intro_three = 2131231487;

    public static int intro_two = 2131231488;

    public static int login_icon = 2131231489;

    public static int logo = 2131231490;

    public static int male = 2131231502;

    public static int minus_icon = 2131231513;

    public static int new_cv_ic_popup = 2131231567;

    public static int new_et_icon_popup = 2131231568;

    public static int new_pt_icon_popup = 2131231569;

    public static int no_internet = 2131231570;

    public static int nodepende = 2131231571;

    public static int nodependent_top = 2131231572;

    public static int notification_small_icon = 2131231582;

    public static int otp_black_border_thin_bg = 2131231587;

    public static int password_toggle_drawable = 2131231588;

    public static int pledge_icon = 2131231589;

    public static int pp_background = 2131231590;

    public static int rectangle_2 = 2131231591;

    public static int rectangle_3 = 2131231592;

    public static int rectangle_4 = 2131231593;

    public static int rectangle_5 = 2131231594;

    public static int red_curved_btn_bg = 2131231595;

    public static int retry_bk = 2131231596;

    public static int round_app_icon = 2131231597;

    public static int search_bk = 2131231598;

    public static int search_view_bg_border = 2131231599;

    public static int search_view_custom = 2131231600;

    public static int second_step_complete = 2131231601;

    public static int selected_dot = 2131231602;

    public static int selection_black_border_thin_bg = 2131231603;

    public static int splash_background = 2131231604;

    public static int splash_icon = 2131231605;

    public static int tab_selector = 2131231606;

    public static int thumb_selector_jobs = 2131231608;

    public static int tips_1 = 2131231609;

    public static int top_curved_bg = 2131231612;

    public static int total_exp = 2131231613;

    public static int total_exp_icon = 2131231614;

    public static int track_selector_jobs = 2131231615;

    public static int transparent_bg = 2131231616;

    public static int upload_from_gl = 2131231617;

    public static int upload_ic = 2131231618;

    public static int upload_video_ic = 2131231619;

    public static int video_dialog_ic = 2131231620;

    public static int view_jobs = 2131231621;
  }

  public static final class font {
    private font() {}

    public static int poppins_bold = 2131296256;

    public static int poppins_light = 2131296257;

    public static int sofia_pro_bold_az = 2131296260;

    public static int sofia_pro_light_italic_az = 2131296261;

    public static int sofia_pro_medium_az = 2131296262;

    public static int sofia_pro_medium_italic_az = 2131296263;

    public static int sofia_pro_regular_az = 2131296264;

    public static int sofia_pro_regular_italic_az = 2131296265;

    public static int sofia_pro_semi_bold_az = 2131296266;

    public static int sofiapro_light = 2131296267;
  }

  public static final class id {
    private id() {}

    public static int act_countryLivingIn = 2131361914;

    public static int act_edu_level = 2131361915;

    public static int act_industry = 2131361916;

    public static int act_job_title = 2131361917;

    public static int act_major_course = 2131361918;

    public static int act_nationality = 2131361919;

    public static int act_prefrered_location = 2131361920;

    public static int act_total_experience = 2131361921;

    public static int action_addCvFragment_to_cv_create_nav_graph = 2131361928;

    public static int action_basicDetailsFragment_to_introVideoFragment = 2131361936;

    public static int action_buildProfileFragment_to_selectNationalityFragment = 2131361937;

    public static int action_congratulationsFragment_to_buildProfileFragment = 2131361938;

    public static int action_editEmailFragment_to_verificationFragment = 2131361942;

    public static int action_educationDetailsFragment_to_buildProfileFragment = 2131361943;

    public static int action_educationDetailsFragment_to_nextStepsFragment = 2131361944;

    public static int action_educationDetailsFragment_to_workDetailsFragment = 2131361945;

    public static int action_educationDetailsFragment_to_workExperienceFragment = 2131361946;

    public static int action_home_to_jobDetails = 2131361947;

    public static int action_home_to_login = 2131361948;

    public static int action_introFragment_to_joblistingFragment = 2131361950;

    public static int action_introFragment_to_registerFragment = 2131361951;

    public static int action_introFragment_to_signinFragment = 2131361952;

    public static int action_introVideoFragment_to_educationDetailsFragment = 2131361953;

    public static int action_introVideoFragment_to_profilePictureFragment = 2131361954;

    public static int action_introVideoFragment_to_totalExperienceDialogFragment = 2131361955;

    public static int action_jobDetailFragment_to_bottomSheetJobStatus = 2131361956;

    public static int action_joblistingFragment_to_jobdetailsFragment = 2131361957;

    public static int action_languagesFragment_to_IntroFragment = 2131361958;

    public static int action_languagesFragment_to_registerFragment = 2131361959;

    public static int action_languagesFragment_to_signinFragment = 2131361960;

    public static int action_locationDetailsFragment_to_basicDetailsFragment = 2131361961;

    public static int action_noDependentFragment_to_selectPreferredLocationFragment = 2131361967;

    public static int action_personalityTestInstructionFragment_to_personalityTestQA = 2131361968;

    public static int action_personalityTestInstructionFragment_to_startPersonalityTest = 2131361969;

    public static int action_personalityTestQA_to_personalityTestInstructionFragment = 2131361970;

    public static int action_personalityTestQA_to_startPersonalityTest = 2131361971;

    public static int action_pledgeFragment_to_addCvFragment = 2131361972;

    public static int action_pledgeFragment_to_cvCompletionNav = 2131361973;

    public static int action_pledgeFragment_to_cvCreateGraph = 2131361974;

    public static int action_pledgeFragment_to_cvParsingGraph = 2131361975;

    public static int action_pledgeFragment_to_cv_create_nav_graph = 2131361976;

    public static int action_profileDetailsScreenFragment_to_educationDetailsFragment = 2131361977;

    public static int action_profilePictureFragment_to_educationDetailsFragment = 2131361978;

    public static int action_profilePictureFragment_to_locationDetailsFragment = 2131361979;

    public static int action_registerFragment_to_authNav = 2131361980;

    public static int action_registerFragment_to_joblistingFragment = 2131361981;

    public static int action_registerFragment_to_signinFragment = 2131361982;

    public static int action_registerFragment_to_socialSignupFragment = 2131361983;

    public static int action_selectBirthDateFragment_to_selectGenderFragment = 2131361984;

    public static int action_selectCountryLivinginFragment_to_noDependentFragmentt = 2131361985;

    public static int action_selectGenderFragment_to_selectCountryLivinginFragment = 2131361986;

    public static int action_selectNationalityFragment_to_selectBirthDateFragment = 2131361987;

    public static int action_selectPreferredLocationFragment_to_totalExperienceFragment = 2131361988;

    public static int action_signinFragment_to_addCvFragment = 2131361989;

    public static int action_signinFragment_to_authNav = 2131361990;

    public static int action_signinFragment_to_pledgeFragment = 2131361991;

    public static int action_signinFragment_to_registerFragment = 2131361992;

    public static int action_signinFragment_to_socialSignupFragment = 2131361993;

    public static int action_socialSignupFragment_to_pledgeFragment = 2131361994;

    public static int action_socialSignupFragment_to_registerFragment = 2131361995;

    public static int action_socialSignupFragment_to_signinFragment = 2131361996;

    public static int action_splashFragment_to_languagesFragment = 2131361997;

    public static int action_startPersonalityTest_to_personalityTestInstructionFragment = 2131361998;

    public static int action_startPersonalityTest_to_personalityTestQA = 2131361999;

    public static int action_stepsScreenFragment_to_basicDetailsFragment = 2131362000;

    public static int action_stepsScreenFragment_to_educationDetailsFragment = 2131362001;

    public static int action_stepsScreenFragment_to_introVideoFragment = 2131362002;

    public static int action_stepsScreenFragment_to_locationDetailsFragment = 2131362003;

    public static int action_stepsScreenFragment_to_profilePictureFragment = 2131362004;

    public static int action_totalExperienceDialogFragment_to_educationDetailsFragment = 2131362006;

    public static int action_totalExperienceFragment_to_buildProfileFragment = 2131362007;

    public static int action_totalExperienceFragment_to_validPassportFragment = 2131362008;

    public static int action_uploadedFilesFragment_to_buildProfileFragment = 2131362009;

    public static int action_validPassportFragment_to_introVideoFragment = 2131362010;

    public static int action_verificationFragment_to_addCvFragment = 2131362011;

    public static int action_verificationFragment_to_editEmailFragment = 2131362012;

    public static int action_verificationFragment_to_pledgeFragment = 2131362013;

    public static int action_workDetailsFragment_to_buildProfileFragment = 2131362014;

    public static int action_workDetailsFragment_to_congratulationsFragment = 2131362015;

    public static int action_workExperienceFragment_to_nextStepsFragment = 2131362016;

    public static int addCvFragment = 2131362020;

    public static int all = 2131362025;

    public static int audio_toggle = 2131362040;

    public static int auth_navigation_graph = 2131362041;

    public static int balanced = 2131362047;

    public static int basicDetailsFragment = 2131362050;

    public static int bottomSheetJobStatus = 2131362056;

    public static int bottom_nav = 2131362057;

    public static int bottom_nav_graph_xml = 2131362058;

    public static int btnError = 2131362069;

    public static int btnErrorV = 2131362070;

    public static int btn_accept_pledge = 2131362071;

    public static int btn_back = 2131362072;

    public static int btn_cancel = 2131362073;

    public static int btn_continue = 2131362074;

    public static int btn_convert = 2131362075;

    public static int btn_create_cv = 2131362076;

    public static int btn_dont_leave = 2131362077;

    public static int btn_leave = 2131362078;

    public static int btn_login = 2131362079;

    public static int btn_next = 2131362080;

    public static int btn_ok = 2131362081;

    public static int btn_okay = 2131362082;

    public static int btn_proceed = 2131362083;

    public static int btn_record = 2131362084;

    public static int btn_signup = 2131362085;

    public static int btn_submit = 2131362086;

    public static int btn_upload_Cv = 2131362087;

    public static int btn_verify = 2131362088;

    public static int buildProfileFragment = 2131362089;

    public static int button2 = 2131362091;

    public static int button4 = 2131362092;

    public static int button5 = 2131362093;

    public static int cardView = 2131362115;

    public static int cardViewInterview = 2131362116;

    public static int cb_no_exp = 2131362119;

    public static int cb_tnc = 2131362120;

    public static int cb_tv = 2131362121;

    public static int ccp = 2131362122;

    public static int checkBox2 = 2131362133;

    public static int city = 2131362139;

    public static int cl = 2131362140;

    public static int clAddToCalendar = 2131362141;

    public static int clAge = 2131362142;

    public static int clCurrentTest = 2131362143;

    public static int clEnglishProficiency = 2131362144;

    public static int clFbLinkedinViews = 2131362145;

    public static int clGender = 2131362146;

    public static int clIndustry = 2131362147;

    public static int clInterviewActionView = 2131362148;

    public static int clInterviewDetail = 2131362149;

    public static int clJobDetailBack = 2131362150;

    public static int clJobStatus = 2131362151;

    public static int clMatchedJobs = 2131362152;

    public static int clNationality = 2131362153;

    public static int clPositions = 2131362154;

    public static int clPreferredJobLocation = 2131362155;

    public static int clShareReferralCodeLayout = 2131362156;

    public static int clStartingTest = 2131362157;

    public static int clSubscription = 2131362158;

    public static int clTutorial = 2131362159;

    public static int clViewSubscription = 2131362160;

    public static int clWebsiteJobActionLayout = 2131362161;

    public static int cl_action_buttons = 2131362162;

    public static int cl_add = 2131362163;

    public static int cl_add1 = 2131362164;

    public static int cl_base = 2131362165;

    public static int cl_base_ai_rejected = 2131362166;

    public static int cl_base_cv_parsing = 2131362167;

    public static int cl_base_edit_email = 2131362168;

    public static int cl_base_pledge = 2131362169;

    public static int cl_basic_details = 2131362170;

    public static int cl_basic_details_layout = 2131362171;

    public static int cl_contact = 2131362172;

    public static int cl_designation = 2131362173;

    public static int cl_edit = 2131362174;

    public static int cl_edu_details = 2131362175;

    public static int cl_education = 2131362176;

    public static int cl_education_details_layout = 2131362177;

    public static int cl_employment = 2131362178;

    public static int cl_english = 2131362179;

    public static int cl_experience = 2131362180;

    public static int cl_faq = 2131362181;

    public static int cl_file_layout = 2131362182;

    public static int cl_file_selection = 2131362183;

    public static int cl_forms = 2131362184;

    public static int cl_header = 2131362185;

    public static int cl_item_bg = 2131362186;

    public static int cl_item_title = 2131362187;

    public static int cl_labour = 2131362188;

    public static int cl_language = 2131362189;

    public static int cl_location = 2131362190;

    public static int cl_mobile = 2131362191;

    public static int cl_ocean = 2131362192;

    public static int cl_personality_detls = 2131362193;

    public static int cl_picture_preview = 2131362194;

    public static int cl_privacy = 2131362195;

    public static int cl_salary = 2131362196;

    public static int cl_signout = 2131362197;

    public static int cl_spinner = 2131362198;

    public static int cl_spinner1 = 2131362199;

    public static int cl_terms = 2131362200;

    public static int cl_top = 2131362201;

    public static int cl_upload_done = 2131362202;

    public static int cl_verification_base = 2131362203;

    public static int cl_video_preview = 2131362204;

    public static int cl_work = 2131362205;

    public static int cl_work_details = 2131362206;

    public static int company_name = 2131362225;

    public static int complete_address = 2131362226;

    public static int completion_year = 2131362227;

    public static int congratulationsFragment = 2131362231;

    public static int constraintLayout16 = 2131362233;

    public static int constraintLayout17 = 2131362234;

    public static int constraintLayout3 = 2131362235;

    public static int constraintLayout5 = 2131362236;

    public static int constraintLayout6 = 2131362237;

    public static int constraintLayout7 = 2131362238;

    public static int constraintLayout8 = 2131362239;

    public static int constraintLayout9 = 2131362240;

    public static int content_loading_progress_bar = 2131362245;

    public static int countryLivingIn = 2131362252;

    public static int country_city = 2131362253;

    public static int course = 2131362254;

    public static int courses = 2131362255;

    public static int cvCurrentPlan = 2131362261;

    public static int cv_completion_nav_graph = 2131362262;

    public static int cv_create_nav_graph = 2131362263;

    public static int cv_parsing_nav_graph = 2131362264;

    public static int datePicker = 2131362266;

    public static int date_from = 2131362267;

    public static int date_of_birth = 2131362268;

    public static int date_to = 2131362270;

    public static int description = 2131362277;

    public static int dividerChangeLanguageSubscription = 2131362292;

    public static int dividerDescriptionDesiredSkills = 2131362293;

    public static int dividerDesiredSkillsBenefits = 2131362294;

    public static int dividerSubscriptionTutorial = 2131362295;

    public static int dividerSubscriptionViewSubscriptions = 2131362296;

    public static int dividerView = 2131362297;

    public static int divider_one = 2131362298;

    public static int divider_two = 2131362299;

    public static int download_cv = 2131362300;

    public static int edit = 2131362315;

    public static int editEmailFragment = 2131362316;

    public static int editText = 2131362317;

    public static int editWorkExperience = 2131362319;

    public static int edittext_container = 2131362322;

    public static int edu_level_other = 2131362323;

    public static int educationDetailsFragment = 2131362324;

    public static int end_year = 2131362330;

    public static int etEmail = 2131362333;

    public static int etFirstName = 2131362334;

    public static int etLastName = 2131362335;

    public static int etNumberOfDependents = 2131362336;

    public static int etOtp1 = 2131362337;

    public static int etOtp2 = 2131362338;

    public static int etOtp3 = 2131362339;

    public static int etOtp4 = 2131362340;

    public static int etReferralCode = 2131362341;

    public static int et_address = 2131362342;

    public static int et_dob = 2131362343;

    public static int et_email = 2131362344;

    public static int et_first_name = 2131362345;

    public static int et_home_address = 2131362346;

    public static int et_last_name = 2131362347;

    public static int et_mobile = 2131362348;

    public static int et_no_dependent = 2131362349;

    public static int et_referral = 2131362350;

    public static int et_timezone = 2131362351;

    public static int fbButton = 2131362407;

    public static int female = 2131362408;

    public static int fill = 2131362409;

    public static int fit = 2131362414;

    public static int five = 2131362420;

    public static int four = 2131362427;

    public static int fragment = 2131362428;

    public static int groupInterviewStatus = 2131362442;

    public static int groupNewInterview = 2131362443;

    public static int grpBenefits = 2131362447;

    public static int grpDesiredSkills = 2131362448;

    public static int guideline4 = 2131362449;

    public static int guideline5 = 2131362450;

    public static int guideline6 = 2131362451;

    public static int helloEnglishProgressBar = 2131362456;

    public static int homeAddressFragment = 2131362460;

    public static int iToggleVideoCall = 2131362496;

    public static int imageView = 2131362505;

    public static int imageView14 = 2131362506;

    public static int imageView16 = 2131362507;

    public static int imageView17 = 2131362508;

    public static int imageView18 = 2131362509;

    public static int imageView19 = 2131362510;

    public static int imageView20 = 2131362511;

    public static int imageView25 = 2131362512;

    public static int imageView26 = 2131362513;

    public static int imageView27 = 2131362514;

    public static int imageView28 = 2131362515;

    public static int imageView29 = 2131362516;

    public static int imageView30 = 2131362517;

    public static int imageView31 = 2131362518;

    public static int imageView32 = 2131362519;

    public static int imageView33 = 2131362520;

    public static int imageView34 = 2131362521;

    public static int imageView35 = 2131362522;

    public static int imageView36 = 2131362523;

    public static int imageView37 = 2131362524;

    public static int imageView38 = 2131362525;

    public static int imageView39 = 2131362526;

    public static int imageView4 = 2131362527;

    public static int imageView42 = 2131362528;

    public static int imageView43 = 2131362529;

    public static int imageView44 = 2131362530;

    public static int imageView45 = 2131362531;

    public static int imageView46 = 2131362532;

    public static int imageView47 = 2131362533;

    public static int imageView49 = 2131362534;

    public static int imageView5 = 2131362535;

    public static int imageView52 = 2131362536;

    public static int imageView53 = 2131362537;

    public static int imageView54 = 2131362538;

    public static int imageView56 = 2131362539;

    public static int imageView57 = 2131362540;

    public static int imageView58 = 2131362541;

    public static int imageView59 = 2131362542;

    public static int imageView60 = 2131362543;

    public static int imageView61 = 2131362544;

    public static int imageView62 = 2131362545;

    public static int imageView63 = 2131362546;

    public static int imageView64 = 2131362547;

    public static int imageView66 = 2131362548;

    public static int imageView67 = 2131362549;

    public static int imageView68 = 2131362550;

    public static int imageView88 = 2131362551;

    public static int imageView93 = 2131362552;

    public static int image_loader = 2131362555;

    public static int industry = 2131362562;

    public static int industry_other = 2131362563;

    public static int industry_others = 2131362564;

    public static int info = 2131362565;

    public static int interview = 2131362567;

    public static int interviewEmptyView = 2131362568;

    public static int introFragment = 2131362569;

    public static int introVideoFragment = 2131362570;

    public static int ivAddIcon = 2131362576;

    public static int ivAge = 2131362577;

    public static int ivAlarmClockIcon = 2131362578;

    public static int ivAppIcon = 2131362579;

    public static int ivBack = 2131362580;

    public static int ivBackJobConfirmation = 2131362581;

    public static int ivBackJobOffer = 2131362582;

    public static int ivBenefits = 2131362583;

    public static int ivCopyReferralCode = 2131362584;

    public static int ivCountryIcon = 2131362585;

    public static int ivCourseIcon = 2131362586;

    public static int ivCross = 2131362587;

    public static int ivDesiredSkills = 2131362588;

    public static int ivDeviceSelected = 2131362589;

    public static int ivDoc = 2131362590;

    public static int ivEditProfile = 2131362591;

    public static int ivEmployerLogo = 2131362592;

    public static int ivEndCall = 2131362593;

    public static int ivEnglishTestBack = 2131362594;

    public static int ivError = 2131362595;

    public static int ivErrorV = 2131362596;

    public static int ivFacebook = 2131362597;

    public static int ivGender = 2131362598;

    public static int ivIcon = 2131362599;

    public static int ivIndustry = 2131362600;

    public static int ivInterviewStatus = 2131362601;

    public static int ivJobConfirmation = 2131362602;

    public static int ivJobOffer = 2131362603;

    public static int ivJobStatus = 2131362604;

    public static int ivLinkedin = 2131362605;

    public static int ivLogo = 2131362606;

    public static int ivLoudSpeakerToggle = 2131362607;

    public static int ivMuteUnmuteCall = 2131362608;

    public static int ivNationality = 2131362609;

    public static int ivNotification = 2131362610;

    public static int ivPlayProgress = 2131362611;

    public static int ivPositions = 2131362612;

    public static int ivReadUnreadStatus = 2131362613;

    public static int ivRecordIcon = 2131362614;

    public static int ivReferLogo = 2131362615;

    public static int ivRemoveVideo = 2131362616;

    public static int ivShare = 2131362617;

    public static int ivSubscription = 2131362618;

    public static int ivSwitchCamera = 2131362619;

    public static int ivTickIcon = 2131362620;

    public static int ivTotalCandidates = 2131362621;

    public static int ivTutorial = 2131362622;

    public static int ivVideoThumbnail = 2131362623;

    public static int ivViewSubscription = 2131362624;

    public static int ivWhiteDot = 2131362625;

    public static int iv_back = 2131362626;

    public static int iv_bd = 2131362627;

    public static int iv_camera = 2131362628;

    public static int iv_close = 2131362629;

    public static int iv_company_pic = 2131362630;

    public static int iv_conv_info = 2131362631;

    public static int iv_delete = 2131362632;

    public static int iv_desc = 2131362633;

    public static int iv_disc = 2131362634;

    public static int iv_ed = 2131362635;

    public static int iv_edit_basic_details = 2131362636;

    public static int iv_edit_picture = 2131362637;

    public static int iv_fb = 2131362638;

    public static int iv_female = 2131362639;

    public static int iv_file = 2131362640;

    public static int iv_gallery = 2131362641;

    public static int iv_getst = 2131362642;

    public static int iv_gs = 2131362643;

    public static int iv_img = 2131362644;

    public static int iv_info = 2131362645;

    public static int iv_loader = 2131362646;

    public static int iv_lock = 2131362647;

    public static int iv_male = 2131362648;

    public static int iv_next_cv = 2131362649;

    public static int iv_next_et = 2131362650;

    public static int iv_next_pt = 2131362651;

    public static int iv_notification = 2131362652;

    public static int iv_ocean_info = 2131362653;

    public static int iv_open_menu = 2131362654;

    public static int iv_preview = 2131362655;

    public static int iv_profile_picture = 2131362656;

    public static int iv_selected_check = 2131362657;

    public static int iv_selected_female = 2131362658;

    public static int iv_selected_male = 2131362659;

    public static int iv_selected_no = 2131362660;

    public static int iv_selected_yes = 2131362661;

    public static int iv_share = 2131362662;

    public static int iv_step_one = 2131362663;

    public static int iv_step_three = 2131362664;

    public static int iv_step_two = 2131362665;

    public static int iv_top_gradient = 2131362666;

    public static int iv_we = 2131362667;

    public static int jobDetailFragment = 2131362668;

    public static int job_detail_fragment = 2131362669;

    public static int job_detail_navigation = 2131362670;

    public static int job_recyclerview = 2131362671;

    public static int job_title_other = 2131362672;

    public static int jobdetailsFragment = 2131362673;

    public static int joblistingFragment = 2131362674;

    public static int jobrole = 2131362675;

    public static int jobs = 2131362676;

    public static int languagesFragment = 2131362680;

    public static int lav_anim = 2131362683;

    public static int lav_loader = 2131362684;

    public static int layoutTexts = 2131362686;

    public static int linFields = 2131362691;

    public static int llErrorView = 2131362699;

    public static int ll_actions = 2131362700;

    public static int ll_ai_disc = 2131362701;

    public static int ll_cb = 2131362702;

    public static int ll_currency = 2131362703;

    public static int ll_english_test = 2131362704;

    public static int ll_error_layout = 2131362705;

    public static int ll_female = 2131362706;

    public static int ll_fill_missing_details = 2131362707;

    public static int ll_genders = 2131362708;

    public static int ll_male = 2131362709;

    public static int ll_no = 2131362710;

    public static int ll_otps = 2131362711;

    public static int ll_passport = 2131362712;

    public static int ll_personality_test = 2131362713;

    public static int ll_record_video = 2131362714;

    public static int ll_select_from_gl = 2131362715;

    public static int ll_sub_text = 2131362716;

    public static int ll_take_photo = 2131362717;

    public static int ll_upload_another = 2131362718;

    public static int ll_upload_recs = 2131362719;

    public static int ll_yes = 2131362720;

    public static int loader = 2131362721;

    public static int loader_overlay = 2131362722;

    public static int loader_view = 2131362723;

    public static int locationDetailsFragment = 2131362725;

    public static int main_layout = 2131362729;

    public static int major_course = 2131362730;

    public static int major_course_other = 2131362731;

    public static int major_coursej = 2131362732;

    public static int major_others = 2131362733;

    public static int male = 2131362734;

    public static int menu_audio_device = 2131362768;

    public static int menu_settings = 2131362769;

    public static int my_jobs = 2131362815;

    public static int nationality = 2131362818;

    public static int nav_host_fragment = 2131362820;

    public static int nav_host_fragment_content_main = 2131362822;

    public static int nav_subscribe_host_fragment = 2131362823;

    public static int network_quality = 2131362831;

    public static int nextStepsFragment = 2131362836;

    public static int no = 2131362837;

    public static int noDependentFragment = 2131362838;

    public static int no_experience = 2131362841;

    public static int no_video = 2131362842;

    public static int nudge = 2131362849;

    public static int nudgeHome = 2131362850;

    public static int one = 2131362854;

    public static int open = 2131362855;

    public static int others = 2131362871;

    public static int parentLayout = 2131362879;

    public static int participant_background = 2131362883;

    public static int participant_track_switch_off_background = 2131362884;

    public static int participant_track_switch_off_icon = 2131362885;

    public static int pb_loader = 2131362889;

    public static int personalityTestInstructionFragment = 2131362892;

    public static int personalityTestQA = 2131362893;

    public static int personality_graph = 2131362894;

    public static int photos_viewpager = 2131362895;

    public static int picker_month = 2131362896;

    public static int picker_year = 2131362897;

    public static int plansListFragment = 2131362900;

    public static int pledgeFragment = 2131362901;

    public static int present = 2131362906;

    public static int profile = 2131362908;

    public static int profileDetailsScreenFragment = 2131362909;

    public static int profilePictureFragment = 2131362910;

    public static int profile_pic = 2131362911;

    public static int progress = 2131362912;

    public static int progressBar = 2131362913;

    public static int progressBar2 = 2131362914;

    public static int progressBar3 = 2131362915;

    public static int progress_loader = 2131362919;

    public static int progress_overlay = 2131362920;

    public static int progress_view = 2131362921;

    public static int radioButton = 2131362923;

    public static int radioButton2 = 2131362924;

    public static int radioButton3 = 2131362925;

    public static int radioButton4 = 2131362926;

    public static int radioGroup2 = 2131362927;

    public static int recyclerView = 2131362930;

    public static int recyclerView2 = 2131362931;

    public static int recyclerView3 = 2131362932;

    public static int recyclerView5 = 2131362933;

    public static int recyclerView6 = 2131362934;

    public static int registerFragment = 2131362936;

    public static int relJobStatus = 2131362937;

    public static int relSeeMoreJobs = 2131362938;

    public static int ripple = 2131362947;

    public static int rl_salary = 2131362950;

    public static int root = 2131362952;

    public static int rvBenefits = 2131362956;

    public static int rvCourses = 2131362957;

    public static int rvDesiredSkills = 2131362958;

    public static int rvInterviews = 2131362959;

    public static int rvMyJobs = 2131362960;

    public static int rvPlanDetail = 2131362961;

    public static int rvPlans = 2131362962;

    public static int rvReferralCodes = 2131362963;

    public static int rv_address_list = 2131362964;

    public static int rv_candidates_list = 2131362965;

    public static int rv_experiences = 2131362966;

    public static int rv_files = 2131362967;

    public static int rv_language_list = 2131362968;

    public static int rv_nationality = 2131362969;

    public static int rv_pledge_list = 2131362970;

    public static int school_name = 2131362975;

    public static int scroll = 2131362977;

    public static int selectBirthDateFragment = 2131362992;

    public static int selectCountryLivinginFragment = 2131362993;

    public static int selectGenderFragment = 2131362994;

    public static int selectNationalityFragment = 2131362995;

    public static int selectPreferredLocationFragment = 2131362996;

    public static int selected = 2131362998;

    public static int showCaseMessageViewLayout = 2131363005;

    public static int signinFragment = 2131363009;

    public static int socialSignupFragment = 2131363022;

    public static int spinner = 2131363028;

    public static int spinner1 = 2131363029;

    public static int splashFragment = 2131363030;

    public static int splash_nav_graph = 2131363031;

    public static int startPersonalityTest = 2131363045;

    public static int start_year = 2131363048;

    public static int state = 2131363049;

    public static int status = 2131363052;

    public static int stepsScreenFragment = 2131363054;

    public static int street_address = 2131363056;

    public static int stub = 2131363059;

    public static int subscribe_graph = 2131363062;

    public static int sv_details = 2131363066;

    public static int sv_jobs = 2131363067;

    public static int sv_nationality = 2131363068;

    public static int swipeRefreshLayout = 2131363069;

    public static int switch_label = 2131363070;

    public static int tabLayout = 2131363071;

    public static int tab_layout = 2131363073;

    public static int textInputLayout10 = 2131363091;

    public static int textInputLayout11 = 2131363092;

    public static int textInputLayout12 = 2131363093;

    public static int textInputLayout14 = 2131363094;

    public static int textInputLayout19 = 2131363095;

    public static int textInputLayout20 = 2131363096;

    public static int textInputLayout22 = 2131363097;

    public static int textInputLayout24 = 2131363098;

    public static int textInputLayout25 = 2131363099;

    public static int textInputLayout26 = 2131363100;

    public static int textInputLayout3 = 2131363101;

    public static int textInputLayout4 = 2131363102;

    public static int textInputLayout9 = 2131363103;

    public static int textInputLayout_major_course = 2131363104;

    public static int textView100 = 2131363109;

    public static int textView105 = 2131363110;

    public static int textView106 = 2131363111;

    public static int textView107 = 2131363112;

    public static int textView108 = 2131363113;

    public static int textView109 = 2131363114;

    public static int textView110 = 2131363115;

    public static int textView111 = 2131363116;

    public static int textView112 = 2131363117;

    public static int textView113 = 2131363118;

    public static int textView114 = 2131363119;

    public static int textView115 = 2131363120;

    public static int textView116 = 2131363121;

    public static int textView117 = 2131363122;

    public static int textView118 = 2131363123;

    public static int textView119 = 2131363124;

    public static int textView120 = 2131363125;

    public static int textView121 = 2131363126;

    public static int textView122 = 2131363127;

    public static int textView123 = 2131363128;

    public static int textView124 = 2131363129;

    public static int textView125 = 2131363130;

    public static int textView126 = 2131363131;

    public static int textView128 = 2131363132;

    public static int textView129 = 2131363133;

    public static int textView130 = 2131363134;

    public static int textView131 = 2131363135;

    public static int textView132 = 2131363136;

    public static int textView133 = 2131363137;

    public static int textView134 = 2131363138;

    public static int textView135 = 2131363139;

    public static int textView136 = 2131363140;

    public static int textView137 = 2131363141;

    public static int textView138 = 2131363142;

    public static int textView139 = 2131363143;

    public static int textView140 = 2131363144;

    public static int textView141 = 2131363145;

    public static int textView142 = 2131363146;

    public static int textView143 = 2131363147;

    public static int textView18 = 2131363148;

    public static int textView22 = 2131363149;

    public static int textView23 = 2131363150;

    public static int textView28 = 2131363151;

    public static int textView29 = 2131363152;

    public static int textView30 = 2131363153;

    public static int textView31 = 2131363154;

    public static int textView32 = 2131363155;

    public static int textView33 = 2131363156;

    public static int textView34 = 2131363157;

    public static int textView35 = 2131363158;

    public static int textView36 = 2131363159;

    public static int textView37 = 2131363160;

    public static int textView38 = 2131363161;

    public static int textView39 = 2131363162;

    public static int textView46 = 2131363163;

    public static int textView48 = 2131363164;

    public static int textView50 = 2131363165;

    public static int textView52 = 2131363166;

    public static int textView54 = 2131363167;

    public static int textView55 = 2131363168;

    public static int textView58 = 2131363169;

    public static int textView59 = 2131363170;

    public static int textView60 = 2131363171;

    public static int textView61 = 2131363172;

    public static int textView62 = 2131363173;

    public static int textView63 = 2131363174;

    public static int textView64 = 2131363175;

    public static int textView65 = 2131363176;

    public static int textView66 = 2131363177;

    public static int textView67 = 2131363178;

    public static int textView68 = 2131363179;

    public static int textView69 = 2131363180;

    public static int textView70 = 2131363181;

    public static int textView71 = 2131363182;

    public static int textView72 = 2131363183;

    public static int textView73 = 2131363184;

    public static int textView74 = 2131363185;

    public static int textView75 = 2131363186;

    public static int textView76 = 2131363187;

    public static int textView77 = 2131363188;

    public static int textView78 = 2131363189;

    public static int textView79 = 2131363190;

    public static int textView80 = 2131363191;

    public static int textView81 = 2131363192;

    public static int textView82 = 2131363193;

    public static int textView95 = 2131363194;

    public static int textView97 = 2131363195;

    public static int textView98 = 2131363196;

    public static int textView99 = 2131363197;

    public static int textViewShowCaseText = 2131363198;

    public static int textViewShowCaseTitle = 2131363199;

    public static int textview141 = 2131363215;

    public static int textview144 = 2131363216;

    public static int textview145 = 2131363217;

    public static int three = 2131363218;

    public static int tilEmail = 2131363219;

    public static int tilFirstName = 2131363220;

    public static int tilLastName = 2131363221;

    public static int tilNumberOfDependents = 2131363222;

    public static int til_address = 2131363223;

    public static int til_city = 2131363224;

    public static int til_company_name = 2131363225;

    public static int til_completion_year = 2131363226;

    public static int til_countryLivingIn = 2131363227;

    public static int til_course = 2131363228;

    public static int til_description = 2131363229;

    public static int til_dob = 2131363230;

    public static int til_edu_level = 2131363231;

    public static int til_edu_level_other = 2131363232;

    public static int til_email = 2131363233;

    public static int til_end_year = 2131363234;

    public static int til_fname = 2131363235;

    public static int til_home_address = 2131363236;

    public static int til_industry = 2131363237;

    public static int til_industry_other = 2131363238;

    public static int til_job_title = 2131363239;

    public static int til_job_title_other = 2131363240;

    public static int til_jobrole = 2131363241;

    public static int til_lname = 2131363242;

    public static int til_major_course = 2131363243;

    public static int til_major_course_other = 2131363244;

    public static int til_nationality = 2131363245;

    public static int til_no_dependent = 2131363246;

    public static int til_preferred_location = 2131363247;

    public static int til_referral = 2131363248;

    public static int til_school = 2131363249;

    public static int til_start_year = 2131363250;

    public static int til_timezone = 2131363251;

    public static int til_total_experience = 2131363252;

    public static int timer = 2131363254;

    public static int timezone = 2131363255;

    public static int toggleJobs = 2131363260;

    public static int totalExperienceDialogFragment = 2131363263;

    public static int totalExperienceFragment = 2131363264;

    public static int total_exp = 2131363265;

    public static int total_exp_label = 2131363266;

    public static int tvAccept = 2131363276;

    public static int tvAcceptLabel = 2131363277;

    public static int tvAddToCalendarLabel = 2131363278;

    public static int tvAge = 2131363279;

    public static int tvAgeLabel = 2131363280;

    public static int tvApplicationReceivedCount = 2131363281;

    public static int tvApplicationReceivedLabel = 2131363282;

    public static int tvApplicationStatusLabel = 2131363283;

    public static int tvApplicationWaitlistedCount = 2131363284;

    public static int tvApplicationWaitlistedLabel = 2131363285;

    public static int tvAreYouSureLabel = 2131363286;

    public static int tvAvailablePositionsLabel = 2131363287;

    public static int tvAvailablePositionsLeftCount = 2131363288;

    public static int tvBadgeCount = 2131363289;

    public static int tvBenefitsLabel = 2131363290;

    public static int tvCancel = 2131363291;

    public static int tvCandidateCountBadge = 2131363292;

    public static int tvClickButtonMessage = 2131363293;

    public static int tvConfirm = 2131363294;

    public static int tvCongratulations = 2131363295;

    public static int tvCongratulationsLabel = 2131363296;

    public static int tvConvoInfoLabel = 2131363297;

    public static int tvCountryName = 2131363298;

    public static int tvCourseDuration = 2131363299;

    public static int tvCourseName = 2131363300;

    public static int tvCoursePendingPercentage = 2131363301;

    public static int tvCoursesLabel = 2131363302;

    public static int tvCurrentLabel = 2131363303;

    public static int tvCurrentTest = 2131363304;

    public static int tvDate = 2131363305;

    public static int tvDesiredSkill = 2131363306;

    public static int tvDesiredSkillsLabel = 2131363307;

    public static int tvDoingGreatLabel = 2131363308;

    public static int tvEditProfileLabel = 2131363309;

    public static int tvEmployerName = 2131363310;

    public static int tvEnglishProficiencyLabel = 2131363311;

    public static int tvEnglishProficiencyRetest = 2131363312;

    public static int tvExperience = 2131363313;

    public static int tvGender = 2131363314;

    public static int tvGenderLabel = 2131363315;

    public static int tvGoToHome = 2131363316;

    public static int tvIndustry = 2131363317;

    public static int tvIndustryLabel = 2131363318;

    public static int tvIndustryName = 2131363319;

    public static int tvInitialTestScore = 2131363320;

    public static int tvInstruction1 = 2131363321;

    public static int tvInstruction2 = 2131363322;

    public static int tvInstruction3 = 2131363323;

    public static int tvInstruction4 = 2131363324;

    public static int tvInstructionsLabel = 2131363325;

    public static int tvInterviewAcceptedMessage = 2131363326;

    public static int tvInterviewCompany = 2131363327;

    public static int tvInterviewCompleted = 2131363328;

    public static int tvInterviewDate = 2131363329;

    public static int tvInterviewDateLabel = 2131363330;

    public static int tvInterviewDateTZ = 2131363331;

    public static int tvInterviewDetailDate = 2131363332;

    public static int tvInterviewDetailDateLabel = 2131363333;

    public static int tvInterviewDetailDateTZ = 2131363334;

    public static int tvInterviewForLabel = 2131363335;

    public static int tvInterviewProfile = 2131363336;

    public static int tvInterviewStartCountdown = 2131363337;

    public static int tvInterviewStartLabel = 2131363338;

    public static int tvInterviewStatus = 2131363339;

    public static int tvInterviewStatusLabel = 2131363340;

    public static int tvJobAppliedDuration = 2131363341;

    public static int tvJobAppliedLabel = 2131363342;

    public static int tvJobApply = 2131363343;

    public static int tvJobConfirmationMessage = 2131363344;

    public static int tvJobConfirmationRecordMessage = 2131363345;

    public static int tvJobConfirmationShareMessage = 2131363346;

    public static int tvJobConfirmationTitle = 2131363347;

    public static int tvJobLocation = 2131363348;

    public static int tvJobOfferAcceptanceStatus = 2131363349;

    public static int tvJobOfferMessage = 2131363350;

    public static int tvJobOfferTitle = 2131363351;

    public static int tvJobOffers = 2131363352;

    public static int tvJobPostedDate = 2131363353;

    public static int tvJobPostedDuration = 2131363354;

    public static int tvJobPostedLabel = 2131363355;

    public static int tvJobRejectedLabel = 2131363356;

    public static int tvJobStatus = 2131363357;

    public static int tvJobStatusButtonLabel = 2131363358;

    public static int tvJobStatusLabel = 2131363359;

    public static int tvJobTitle = 2131363360;

    public static int tvJoin = 2131363361;

    public static int tvLabelCurrent = 2131363362;

    public static int tvLabelReferAFriend = 2131363363;

    public static int tvMaxApplicationCount = 2131363364;

    public static int tvMessage = 2131363365;

    public static int tvMessageV = 2131363366;

    public static int tvMonthlySalaryLabel = 2131363367;

    public static int tvMyJobsCount = 2131363368;

    public static int tvNationality = 2131363369;

    public static int tvNationalityLabel = 2131363370;

    public static int tvNotificationDescription = 2131363371;

    public static int tvNotificationTitle = 2131363372;

    public static int tvNumberOfPositions = 2131363373;

    public static int tvOfferedSalary = 2131363374;

    public static int tvOfferedSalaryLabel = 2131363375;

    public static int tvPlanDetail = 2131363376;

    public static int tvPlanDisclaimer = 2131363377;

    public static int tvPlanDuration = 2131363378;

    public static int tvPlanDurationLabel = 2131363379;

    public static int tvPlanPrice = 2131363380;

    public static int tvPlanType = 2131363381;

    public static int tvPositionsCount = 2131363382;

    public static int tvPositionsLabel = 2131363383;

    public static int tvPositionsLeftLabel = 2131363384;

    public static int tvPreferredLocations = 2131363385;

    public static int tvProfilePictureInfo = 2131363386;

    public static int tvReInviteLabel = 2131363387;

    public static int tvRecordVideoLabel = 2131363388;

    public static int tvRedeem = 2131363389;

    public static int tvReferralCode = 2131363390;

    public static int tvReferralCount = 2131363391;

    public static int tvReject = 2131363392;

    public static int tvRequestAcceptedMessage = 2131363393;

    public static int tvSalary = 2131363394;

    public static int tvSave = 2131363395;

    public static int tvSeeMoreBenefits = 2131363396;

    public static int tvSeeMoreDesiredSkills = 2131363397;

    public static int tvSeeMoreJobs = 2131363398;

    public static int tvStartingLabel = 2131363399;

    public static int tvSubscribe = 2131363400;

    public static int tvSubscriptionLabel = 2131363401;

    public static int tvTabTitle = 2131363402;

    public static int tvTitle = 2131363403;

    public static int tvTitleV = 2131363404;

    public static int tvTutorialLabel = 2131363405;

    public static int tvUnreadNotificationCount = 2131363406;

    public static int tvViewJobDetails = 2131363407;

    public static int tvViewSubscriptionLabel = 2131363408;

    public static int tvWaitlistedLabel = 2131363409;

    public static int tv_a_perc = 2131363410;

    public static int tv_add_more = 2131363411;

    public static int tv_any_label = 2131363412;

    public static int tv_app_version = 2131363413;

    public static int tv_blur = 2131363414;

    public static int tv_c_perc = 2131363415;

    public static int tv_change_currency = 2131363416;

    public static int tv_change_prefloc = 2131363417;

    public static int tv_closed = 2131363418;

    public static int tv_company_name = 2131363419;

    public static int tv_coupon = 2131363420;

    public static int tv_coutry_label = 2131363421;

    public static int tv_create_cv = 2131363422;

    public static int tv_delete_acc = 2131363423;

    public static int tv_desc = 2131363424;

    public static int tv_desct = 2131363425;

    public static int tv_disclaimer_text = 2131363426;

    public static int tv_dob = 2131363427;

    public static int tv_e_perc = 2131363428;

    public static int tv_email = 2131363429;

    public static int tv_employerrejoin = 2131363430;

    public static int tv_error = 2131363431;

    public static int tv_female = 2131363432;

    public static int tv_file_types = 2131363433;

    public static int tv_freetrial_days = 2131363434;

    public static int tv_gender = 2131363435;

    public static int tv_heading = 2131363436;

    public static int tv_instructions = 2131363437;

    public static int tv_interview_invite = 2131363438;

    public static int tv_item_count = 2131363439;

    public static int tv_item_missing = 2131363440;

    public static int tv_item_no = 2131363441;

    public static int tv_job_accepted = 2131363442;

    public static int tv_job_application = 2131363443;

    public static int tv_join = 2131363444;

    public static int tv_label = 2131363445;

    public static int tv_label_a = 2131363446;

    public static int tv_label_c = 2131363447;

    public static int tv_label_camera = 2131363448;

    public static int tv_label_desc = 2131363449;

    public static int tv_label_e = 2131363450;

    public static int tv_label_email = 2131363451;

    public static int tv_label_file = 2131363452;

    public static int tv_label_gallery = 2131363453;

    public static int tv_label_genders_error = 2131363454;

    public static int tv_label_n = 2131363455;

    public static int tv_label_name = 2131363456;

    public static int tv_label_not_recieved_code = 2131363457;

    public static int tv_label_o = 2131363458;

    public static int tv_label_one = 2131363459;

    public static int tv_label_one_bd = 2131363460;

    public static int tv_label_one_ed = 2131363461;

    public static int tv_label_one_we = 2131363462;

    public static int tv_label_or = 2131363463;

    public static int tv_label_passport = 2131363464;

    public static int tv_label_passport_error = 2131363465;

    public static int tv_label_profilepic_error = 2131363466;

    public static int tv_label_pt = 2131363467;

    public static int tv_label_resend_code = 2131363468;

    public static int tv_label_second = 2131363469;

    public static int tv_label_second_bd = 2131363470;

    public static int tv_label_second_ed = 2131363471;

    public static int tv_label_second_we = 2131363472;

    public static int tv_label_subscribe = 2131363473;

    public static int tv_label_subtitle = 2131363474;

    public static int tv_label_third = 2131363475;

    public static int tv_label_title = 2131363476;

    public static int tv_label_top = 2131363477;

    public static int tv_label_two = 2131363478;

    public static int tv_login = 2131363479;

    public static int tv_male = 2131363480;

    public static int tv_message = 2131363481;

    public static int tv_n_perc = 2131363482;

    public static int tv_name = 2131363483;

    public static int tv_next = 2131363484;

    public static int tv_no = 2131363485;

    public static int tv_no_result = 2131363486;

    public static int tv_no_work_experience = 2131363487;

    public static int tv_o_perc = 2131363488;

    public static int tv_people_uplifted = 2131363489;

    public static int tv_phone = 2131363490;

    public static int tv_point_four = 2131363491;

    public static int tv_point_one = 2131363492;

    public static int tv_point_one_wts = 2131363493;

    public static int tv_point_three = 2131363494;

    public static int tv_point_three_wts = 2131363495;

    public static int tv_point_two = 2131363496;

    public static int tv_point_two_wts = 2131363497;

    public static int tv_positions = 2131363498;

    public static int tv_positions_label = 2131363499;

    public static int tv_pref_label = 2131363500;

    public static int tv_progress_text = 2131363501;

    public static int tv_remove = 2131363502;

    public static int tv_remove_video = 2131363503;

    public static int tv_select_from_gl = 2131363504;

    public static int tv_share = 2131363505;

    public static int tv_signup = 2131363506;

    public static int tv_skip = 2131363507;

    public static int tv_step_four = 2131363508;

    public static int tv_step_one = 2131363509;

    public static int tv_step_one_subtitle = 2131363510;

    public static int tv_step_one_title = 2131363511;

    public static int tv_step_one_wts = 2131363512;

    public static int tv_step_three = 2131363513;

    public static int tv_step_three_title = 2131363514;

    public static int tv_step_three_wts = 2131363515;

    public static int tv_step_two = 2131363516;

    public static int tv_step_two_title = 2131363517;

    public static int tv_step_two_wts = 2131363518;

    public static int tv_steps = 2131363519;

    public static int tv_subtitle = 2131363520;

    public static int tv_test = 2131363521;

    public static int tv_timer = 2131363522;

    public static int tv_timezone = 2131363523;

    public static int tv_title = 2131363524;

    public static int tv_top_label = 2131363525;

    public static int tv_upload_cv = 2131363526;

    public static int tv_upload_message = 2131363527;

    public static int tv_user_name = 2131363528;

    public static int tv_website = 2131363529;

    public static int tv_yes = 2131363530;

    public static int tvlabelSecond = 2131363531;

    public static int two = 2131363532;

    public static int upload_done = 2131363538;

    public static int upload_progress = 2131363539;

    public static int uploadedFilesFragment = 2131363540;

    public static int validPassportFragment = 2131363542;

    public static int verificationFragment = 2131363543;

    public static int video = 2131363561;

    public static int videoView = 2131363562;

    public static int video_identity = 2131363564;

    public static int video_layout = 2131363565;

    public static int view = 2131363566;

    public static int view1 = 2131363567;

    public static int view10 = 2131363568;

    public static int view11 = 2131363569;

    public static int view12 = 2131363570;

    public static int view14 = 2131363571;

    public static int view15 = 2131363572;

    public static int view16 = 2131363573;

    public static int view17 = 2131363574;

    public static int view2 = 2131363575;

    public static int view3 = 2131363576;

    public static int view4 = 2131363577;

    public static int view5 = 2131363578;

    public static int view6 = 2131363579;

    public static int view7 = 2131363580;

    public static int viewFlipper = 2131363581;

    public static int viewPager = 2131363586;

    public static int view_connector_one = 2131363587;

    public static int view_connector_two = 2131363588;

    public static int view_guide = 2131363589;

    public static int view_top = 2131363591;

    public static int vv_candidate = 2131363599;

    public static int vv_interviewer = 2131363600;

    public static int webview = 2131363601;

    public static int workDetailsFragment = 2131363608;

    public static int workExperienceFragment = 2131363609;

    public static int year = 2131363615;

    public static int yes = 2131363616;
  }

  public static final class integer {
    private integer() {}

    public static int coupon_code_max_length = 2131427335;

    public static int mobile_number_max_length = 2131427379;
  }

  public static final class layout {
    private layout() {}

    public static int activity_change_language = 2131558428;

    public static int activity_cvcompletion = 2131558429;

    public static int activity_cvcreate = 2131558430;

    public static int activity_cvparsing_new = 2131558431;

    public static int activity_edit_basic_detail = 2131558432;

    public static int activity_edit_education_detail = 2131558433;

    public static int activity_edit_profile = 2131558434;

    public static int activity_edit_work_experience = 2131558435;

    public static int activity_english_level_test = 2131558436;

    public static int activity_group_video_call = 2131558437;

    public static int activity_home = 2131558438;

    public static int activity_job_confirmation = 2131558439;

    public static int activity_job_detail = 2131558440;

    public static int activity_job_offer = 2131558441;

    public static int activity_personality_test = 2131558443;

    public static int activity_preferred_location = 2131558444;

    public static int activity_refer = 2131558445;

    public static int activity_settings = 2131558446;

    public static int activity_splash2 = 2131558447;

    public static int activity_subscribe = 2131558448;

    public static int activity_web_page = 2131558449;

    public static int add_experience_details = 2131558450;

    public static int add_school_details = 2131558451;

    public static int animated_loader_layout = 2131558452;

    public static int bottom_sheet_job_status = 2131558453;

    public static int common_custom_error_layout = 2131558461;

    public static int custom_conversion_dialog = 2131558462;

    public static int custom_dialog_employer_joined = 2131558464;

    public static int custom_dialog_file_upload = 2131558465;

    public static int custom_dialog_interview_leave = 2131558466;

    public static int custom_dialog_interview_wait = 2131558467;

    public static int custom_dialog_thankyou = 2131558468;

    public static int custom_image_dialog = 2131558469;

    public static int custom_number_picker_dialog = 2131558470;

    public static int dialog_ai_disclaimer = 2131558486;

    public static int dialog_ai_rejected_reason = 2131558487;

    public static int dialog_buy_subscription_to_unlock = 2131558488;

    public static int dialog_complete_steps_new = 2131558489;

    public static int dialog_custom_congratulations_free_trial = 2131558490;

    public static int dialog_custom_delete_resume = 2131558491;

    public static int dialog_custom_delete_video = 2131558492;

    public static int dialog_custom_previous_detls = 2131558493;

    public static int dialog_custom_signup = 2131558494;

    public static int dialog_edit_email = 2131558495;

    public static int dialog_interview_accepted = 2131558496;

    public static int dialog_reject_job_offer = 2131558497;

    public static int dialog_reset = 2131558498;

    public static int dialog_signup = 2131558499;

    public static int dialog_thankyou = 2131558500;

    public static int dialog_upload_cv = 2131558501;

    public static int dialog_welcome = 2131558502;

    public static int edit_success_popup = 2131558504;

    public static int education_list_item = 2131558505;

    public static int expereince_list = 2131558517;

    public static int fragment_add_basic_details = 2131558519;

    public static int fragment_add_cv = 2131558520;

    public static int fragment_add_education_details = 2131558521;

    public static int fragment_add_location_details = 2131558522;

    public static int fragment_add_work_experience = 2131558523;

    public static int fragment_basic_detail = 2131558524;

    public static int fragment_build_profile = 2131558525;

    public static int fragment_congratulations = 2131558526;

    public static int fragment_courses = 2131558527;

    public static int fragment_education = 2131558528;

    public static int fragment_education_details = 2131558529;

    public static int fragment_experience = 2131558530;

    public static int fragment_home_address = 2131558531;

    public static int fragment_interview_list = 2131558532;

    public static int fragment_interview_tab = 2131558533;

    public static int fragment_intro = 2131558534;

    public static int fragment_intro_video = 2131558535;

    public static int fragment_intro_video_upload = 2131558536;

    public static int fragment_job_detail = 2131558537;

    public static int fragment_job_details = 2131558538;

    public static int fragment_job_listing = 2131558539;

    public static int fragment_jobs_listing = 2131558540;

    public static int fragment_languages = 2131558541;

    public static int fragment_my_jobs = 2131558542;

    public static int fragment_my_profile = 2131558543;

    public static int fragment_next_steps = 2131558544;

    public static int fragment_no_dependent = 2131558545;

    public static int fragment_personality_test_instruction = 2131558546;

    public static int fragment_personality_test_q_a = 2131558547;

    public static int fragment_plans_list = 2131558548;

    public static int fragment_pledge_accept = 2131558549;

    public static int fragment_profile_details = 2131558550;

    public static int fragment_profile_picture = 2131558551;

    public static int fragment_register = 2131558552;

    public static int fragment_select_birth_date = 2131558553;

    public static int fragment_select_country_living_in = 2131558554;

    public static int fragment_select_gender = 2131558555;

    public static int fragment_select_nationality = 2131558556;

    public static int fragment_select_preferred_location = 2131558557;

    public static int fragment_signin = 2131558558;

    public static int fragment_social_signup = 2131558559;

    public static int fragment_splash = 2131558560;

    public static int fragment_start_personality_test = 2131558561;

    public static int fragment_steps_screen = 2131558562;

    public static int fragment_total_experience = 2131558563;

    public static int fragment_total_experience_dialog = 2131558564;

    public static int fragment_upload_profile_pic = 2131558565;

    public static int fragment_uploaded_files = 2131558566;

    public static int fragment_valid_passport = 2131558567;

    public static int fragment_verfication = 2131558568;

    public static int fragment_work_details = 2131558569;

    public static int fragment_work_experience = 2131558570;

    public static int internet_connection = 2131558573;

    public static int item_country_list = 2131558574;

    public static int item_courses = 2131558575;

    public static int item_currency_list = 2131558576;

    public static int item_desired_skills = 2131558577;

    public static int item_experience_list = 2131558578;

    public static int item_interview = 2131558579;

    public static int item_interview_original = 2131558580;

    public static int item_languages_list = 2131558581;

    public static int item_my_jobs = 2131558582;

    public static int item_notification = 2131558583;

    public static int item_parent_plan = 2131558584;

    public static int item_plan_detail = 2131558585;

    public static int item_preferred_location = 2131558586;

    public static int item_preferred_locations_list = 2131558587;

    public static int item_referral_code = 2131558588;

    public static int item_referral_logo = 2131558589;

    public static int job_list_item = 2131558590;

    public static int layout_badge_yellow_bg = 2131558591;

    public static int layout_basic_details = 2131558592;

    public static int layout_cv_parsing = 2131558594;

    public static int layout_education_details = 2131558595;

    public static int layout_error_view = 2131558596;

    public static int layout_error_view_try = 2131558597;

    public static int layout_ocean_defination = 2131558599;

    public static int layout_progress = 2131558601;

    public static int month_year_picker_dialog = 2131558705;

    public static int number_preference = 2131558753;

    public static int participant_primary_view = 2131558754;

    public static int participant_view = 2131558755;

    public static int participant_view_header = 2131558756;

    public static int personality_instruction_item_list = 2131558757;

    public static int pledge_list = 2131558758;

    public static int progress_overlay = 2131558759;

    public static int qa_list_item = 2131558760;

    public static int row_file_upload_item = 2131558761;

    public static int row_item_intro = 2131558762;

    public static int select_answer_item_list = 2131558764;

    public static int select_currency_dialog_layout = 2131558765;

    public static int select_timezone_dialog_layout = 2131558769;

    public static int spinner_date_picker = 2131558771;

    public static int spinner_item = 2131558772;

    public static int video_description_dialog = 2131558776;

    public static int view_bubble_message = 2131558777;

    public static int work_exp_item_list = 2131558778;

    public static int year_picker_dialog = 2131558779;
  }

  public static final class menu {
    private menu() {}

    public static int menu = 2131689472;

    public static int menu_bottom_main = 2131689473;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_background = 2131755009;

    public static int ic_launcher_foreground = 2131755010;
  }

  public static final class navigation {
    private navigation() {}

    public static int auth_navigation_graph = 2131820544;

    public static int cv_completion_nav_graph = 2131820545;

    public static int cv_create_nav_graph = 2131820546;

    public static int cv_parsing_nav_graph = 2131820547;

    public static int job_detail_navigation = 2131820548;

    public static int nav_bottom_bar = 2131820549;

    public static int personality_graph = 2131820550;

    public static int splash_nav_graph = 2131820551;

    public static int subscribe_navigation = 2131820552;
  }

  public static final class plurals {
    private plurals() {}

    public static int available_positions_format = 2131886080;

    public static int courses_hours_format = 2131886081;

    public static int free_trial_10_days_left = 2131886084;

    public static int missing_field_format = 2131886085;

    public static int number_of_positions_format = 2131886087;

    public static int subs_10_days_left = 2131886088;

    public static int you_have_got_28_days_free_trial = 2131886089;
  }

  public static final class raw {
    private raw() {}

    public static int ai = 2131951617;

    public static int camera = 2131951618;

    public static int congratulation_animation = 2131951665;

    public static int cv_upload = 2131951666;

    public static int green_check = 2131951669;

    public static int ring1 = 2131951671;

    public static int ripple = 2131951672;

    public static int ripple_loader = 2131951673;

    public static int upload_files = 2131951674;

    public static int wait = 2131951675;
  }

  public static final class string {
    private string() {}

    public static int _1_you_are_in_a_quite_room_with_good_lighting_2_you_are_dressed_for_an_interview_3_you_speak_clearly_and_in_english_4_your_voice_is_loud_and_clear_5_you_smile = 2132017152;

    public static int _1_your_name_age_nationality_2_your_education_3_your_work_experience_4_why_you_are_great_at_your_job = 2132017153;

    public static int _i = 2132017154;

    public static int _save = 2132017155;

    public static int a = 2132017156;

    public static int accept_terms_condition_to_proceed = 2132017184;

    public static int add = 2132017185;

    public static int add_missing_details_and_confirm_nuploaded_details = 2132017186;

    public static int add_more = 2132017187;

    public static int add_more_p = 2132017188;

    public static int add_more_pages = 2132017189;

    public static int add_pending_details = 2132017190;

    public static int add_to_calendar = 2132017191;

    public static int add_your_cv = 2132017192;

    public static int address_is_incorrect = 2132017193;

    public static int address_is_required = 2132017194;

    public static int after_job_applied_disclaimer = 2132017195;

    public static int age = 2132017196;

    public static int agree_and_continue = 2132017197;

    public static int agreeableness = 2132017198;

    public static int agreeableness1 = 2132017199;

    public static int ai_acceptance_strategies = 2132017200;

    public static int ai_disclaimer = 2132017201;

    public static int alert_app_update_message = 2132017202;

    public static int alert_app_update_title = 2132017203;

    public static int alert_english_test_not_completed_negative_button = 2132017204;

    public static int alert_launching_hello_app_negative_button = 2132017205;

    public static int alert_launching_hello_app_positive_button = 2132017206;

    public static int alert_negative_button_cancel = 2132017207;

    public static int alert_positive_button_okay = 2132017208;

    public static int alert_sign_out_negative_button = 2132017209;

    public static int alert_sign_out_positive_button = 2132017210;

    public static int alert_take_subscription_negative_button = 2132017211;

    public static int all = 2132017212;

    public static int all_jobs = 2132017213;

    public static int all_the_missing_fields_need_to_be_filled = 2132017214;

    public static int already_a_member = 2132017215;

    public static int already_have_an_account = 2132017216;

    public static int already_signed_up_login = 2132017217;

    public static int and_email_id = 2132017218;

    public static int answer_options = 2132017222;

    public static int answered = 2132017223;

    public static int app_download_link_copied = 2132017224;

    public static int app_name = 2132017225;

    public static int app_version = 2132017226;

    public static int application_closed = 2132017228;

    public static int application_submitted = 2132017229;

    public static int apply_and_get_hired_directly = 2132017230;

    public static int apply_anyways = 2132017231;

    public static int apply_new = 2132017232;

    public static int are_you_sure_to_reject_job_offer = 2132017233;

    public static int are_you_sure_to_remove_video = 2132017234;

    public static int are_you_sure_you_want_to_delete_this_file = 2132017235;

    public static int are_you_sure_you_want_to_delete_your_account = 2132017236;

    public static int are_you_sure_you_want_to_leave = 2132017237;

    public static int are_you_very_social_a_thinker_adventurous_creative_disciplined_reliable_organized_friendly_let_your_employer_know_your_personality_better_by_taking_a_10_minutes_test_so_they_can_hire_you_for_the_right_job = 2132017238;

    public static int attempted_total_course_units_format = 2132017239;

    public static int attend_interviews_nwithin_the_app = 2132017240;

    public static int available_positions_format = 2132017241;

    public static int back = 2132017242;

    public static int badge_counter_9_plus_format = 2132017243;

    public static int based_on_today_s_conversion_rate = 2132017244;

    public static int basic_detail_nationality = 2132017245;

    public static int basic_detail_updated = 2132017246;

    public static int basic_details_new = 2132017247;

    public static int basic_plan_referral = 2132017248;

    public static int before_job_applied_disclaimer = 2132017249;

    public static int before_recording_your_video_cv_make_sure = 2132017250;

    public static int billed_for_format = 2132017251;

    public static int buy = 2132017258;

    public static int by_proceeding_your_previously_entered_data_for_work_and_education_will_be_removed = 2132017259;

    public static int c = 2132017260;

    public static int call_disconnected_successsfully = 2132017261;

    public static int call_us = 2132017269;

    public static int camera_video_track = 2132017270;

    public static int cancel = 2132017271;

    public static int candidate_app_support = 2132017272;

    public static int candidate_information_center = 2132017273;

    public static int candidate_joined_the_call = 2132017274;

    public static int candidate_left_the_call = 2132017275;

    public static int change = 2132017276;

    public static int change_currency = 2132017277;

    public static int change_language = 2132017278;

    public static int change_profile_picture = 2132017279;

    public static int check_your_english_test_score = 2132017283;

    public static int check_your_personality_score = 2132017284;

    public static int choose_your_language = 2132017285;

    public static int city = 2132017286;

    public static int city_is_required = 2132017287;

    public static int city_min_length_error = 2132017288;

    public static int click_a_picture_of_cv = 2132017291;

    public static int click_here = 2132017292;

    public static int click_here_after_you_subscribe_to_start_your_english_training = 2132017293;

    public static int click_here_to_see_all_the_details_of_the_jobs_you_applied_to_and_their_status = 2132017294;

    public static int click_here_to_see_all_the_interview_invites_you_have_received_accepted_and_their_schedule_details = 2132017295;

    public static int click_here_to_see_all_the_jobs_for_which_you_meet_the_eligibility_criteria_and_can_apply = 2132017296;

    public static int click_here_to_see_and_change_your_contact_details_picture_cv_video_cv_personality_and_english_tests_and_see_a_summary_of_your_activity = 2132017297;

    public static int click_here_to_sign_up = 2132017298;

    public static int click_on_below_button_to_refer = 2132017299;

    public static int click_on_buttons_to_share = 2132017300;

    public static int click_on_open_to_see_only_jobs_open_for_applications_click_on_all_to_see_current_and_past_jobs_which_you_might_have_missed = 2132017301;

    public static int closed = 2132017302;

    public static int college = 2132017303;

    public static int college_name = 2132017304;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017305;

    public static int coming_soon = 2132017329;

    public static int company_name = 2132017348;

    public static int company_name_is_required = 2132017349;

    public static int company_name_length_min_error = 2132017350;

    public static int complete_address = 2132017351;

    public static int complete_details = 2132017352;

    public static int complete_the_syvitra_personality_test_to_help_employers_know_you_better = 2132017353;

    public static int complete_your_profile_in_3_easy_steps = 2132017354;

    public static int completion_date = 2132017355;

    public static int completion_date_required = 2132017356;

    public static int compressing_video = 2132017357;

    public static int confidential = 2132017358;

    public static int confirm = 2132017359;

    public static int confirm_details = 2132017360;

    public static int confirm_new_password = 2132017361;

    public static int confirm_password = 2132017362;

    public static int confirm_password_is_required = 2132017363;

    public static int confirm_password_not_same = 2132017364;

    public static int congratulations = 2132017365;

    public static int congratulations_n = 2132017366;

    public static int conscientiouness = 2132017367;

    public static int conscientiousness1 = 2132017368;

    public static int contact_us = 2132017369;

    public static int continueq = 2132017370;

    public static int convert = 2132017371;

    public static int country = 2132017373;

    public static int country_is_required = 2132017374;

    public static int country_living_in = 2132017375;

    public static int country_living_in_is_required = 2132017376;

    public static int coupon_code_copied = 2132017377;

    public static int coupon_code_if_any = 2132017378;

    public static int coupons = 2132017379;

    public static int course_details = 2132017380;

    public static int courses = 2132017381;

    public static int courses_small_caps = 2132017382;

    public static int create_a_resume_and_download_it_right_away_we_will_guide_you_step_by_step_through_it = 2132017383;

    public static int create_cv = 2132017384;

    public static int create_resumes_in_few_simple_steps = 2132017385;

    public static int create_your_cv = 2132017386;

    public static int create_yout_cv = 2132017387;

    public static int currency_amount_format = 2132017388;

    public static int current = 2132017389;

    public static int current_college = 2132017390;

    public static int current_company = 2132017391;

    public static int current_plan = 2132017392;

    public static int current_school = 2132017393;

    public static int cv_created = 2132017394;

    public static int cv_created_start_applying_to_jobs = 2132017395;

    public static int cv_dialog_text = 2132017396;

    public static int cv_not_completed_pop_up_negative_button = 2132017397;

    public static int cv_not_completed_pop_up_positive_button = 2132017398;

    public static int date_of_birth = 2132017399;

    public static int date_of_birth_cv = 2132017400;

    public static int date_of_birth_required = 2132017401;

    public static int default_client_id = 2132017402;

    public static int default_notification_channel_id = 2132017403;

    public static int default_web_client_id = 2132017404;

    public static int definitions = 2132017405;

    public static int delete_cv = 2132017406;

    public static int delete_my_account = 2132017407;

    public static int delete_video = 2132017408;

    public static int description = 2132017409;

    public static int description_is_required = 2132017410;

    public static int description_length_min_error = 2132017411;

    public static int designation = 2132017412;

    public static int dialog_welcome_message = 2132017414;

    public static int digit = 2132017415;

    public static int do_you_have_a_cv = 2132017417;

    public static int do_you_have_a_passport_valid_for_atleast_six_months = 2132017418;

    public static int do_you_want_to_disconnect_the_call = 2132017419;

    public static int do_you_want_to_signout = 2132017420;

    public static int don_t_have_a_cv_no_worries_we_can_n_help_you_build_one = 2132017421;

    public static int don_t_have_an_account = 2132017422;

    public static int download = 2132017423;

    public static int e = 2132017424;

    public static int easy_to_use = 2132017425;

    public static int edit_basic_details = 2132017426;

    public static int edit_education = 2132017427;

    public static int edit_email = 2132017428;

    public static int edit_profile = 2132017429;

    public static int edit_work_experience = 2132017430;

    public static int education = 2132017431;

    public static int education_and_work_experience = 2132017432;

    public static int education_city = 2132017433;

    public static int education_country = 2132017434;

    public static int education_level_is_required = 2132017435;

    public static int education_level_should_be_of_at_least_2_characters = 2132017436;

    public static int education_updated = 2132017437;

    public static int educational_qualifications = 2132017438;

    public static int email_is_required = 2132017439;

    public static int employer_has_joined_the_call_please_click_on_join_to_the_call = 2132017440;

    public static int employer_is_joining_nplease_wait = 2132017441;

    public static int employer_muted_you = 2132017442;

    public static int employers_want_to_know_this_information = 2132017443;

    public static int employment_type = 2132017444;

    public static int empower_yourself_amp_nothers_with_syvitra = 2132017445;

    public static int end_date = 2132017446;

    public static int end_date_is_earlier_then_start_date = 2132017447;

    public static int end_year = 2132017448;

    public static int english_level_test = 2132017449;

    public static int english_proficiency_level = 2132017450;

    public static int english_proficiency_scores = 2132017451;

    public static int english_test = 2132017452;

    public static int english_test_dialog_text = 2132017453;

    public static int english_test_highlighted_message = 2132017454;

    public static int english_test_label_your_are_doing_great = 2132017455;

    public static int english_test_message = 2132017456;

    public static int enjoy_your_free_early_user_access = 2132017457;

    public static int enjoy_your_free_trial = 2132017458;

    public static int enter_coupon_code = 2132017459;

    public static int enter_major_course_from_dropdown = 2132017460;

    public static int enter_new_email_address = 2132017461;

    public static int enter_no_of_dependants = 2132017462;

    public static int enter_phone_number = 2132017463;

    public static int enter_valid_country_from_dropdown = 2132017464;

    public static int enter_valid_email = 2132017465;

    public static int enter_valid_industry_from_dropdown = 2132017466;

    public static int enter_valid_jobtitle_from_dropdown = 2132017467;

    public static int enter_valid_phonenumber = 2132017468;

    public static int enter_your_address = 2132017469;

    public static int exp_in_years = 2132017525;

    public static int experience = 2132017526;

    public static int experience_not_matching = 2132017527;

    public static int experience_required = 2132017528;

    public static int expired = 2132017529;

    public static int extraversion = 2132017531;

    public static int extraversion1 = 2132017532;

    public static int facebook_app_id = 2132017535;

    public static int facebook_client_token = 2132017536;

    public static int facebook_label = 2132017537;

    public static int faq = 2132017541;

    public static int faq_s = 2132017542;

    public static int fb_login_protocol_scheme = 2132017543;

    public static int female = 2132017545;

    public static int field_is_required = 2132017546;

    public static int file = 2132017547;

    public static int fill_all_the_details = 2132017548;

    public static int fill_all_the_mandatory_fields = 2132017549;

    public static int fill_education_details = 2132017550;

    public static int fill_missing_details = 2132017551;

    public static int fill_your_missing_details = 2132017552;

    public static int filters = 2132017553;

    public static int find_a_better_job = 2132017554;

    public static int finish_your_syvitra_cv = 2132017555;

    public static int firebase_database_url = 2132017556;

    public static int first_last_name_format = 2132017557;

    public static int first_name_required = 2132017558;

    public static int first_step_completed = 2132017559;

    public static int for_completing_your_test = 2132017560;

    public static int forgot_password = 2132017561;

    public static int forgot_your_password = 2132017562;

    public static int format_can_be_in_jpeg_pdf_max_limit_10_files_less_than_5mb = 2132017563;

    public static int free_english_learning = 2132017564;

    public static int free_trial_0_days_left = 2132017565;

    public static int fresher = 2132017566;

    public static int from = 2132017567;

    public static int gallery = 2132017568;

    public static int gcm_defaultSenderId = 2132017569;

    public static int gender = 2132017570;

    public static int get_started = 2132017571;

    public static int get_started_label_3_easy_steps = 2132017572;

    public static int get_started_label_step_create_your_cv = 2132017573;

    public static int get_started_label_step_take_english_level_test = 2132017574;

    public static int get_started_label_step_take_personality_test = 2132017575;

    public static int get_started_label_view_jobs = 2132017576;

    public static int give_your_name_and_background = 2132017577;

    public static int google_api_key = 2132017578;

    public static int google_app_id = 2132017579;

    public static int google_cloud_project_number = 2132017580;

    public static int google_crash_reporting_api_key = 2132017581;

    public static int google_storage_bucket = 2132017582;

    public static int haven_t_received_otp_code = 2132017583;

    public static int hello_blank_fragment = 2132017584;

    public static int hello_english_redirection_pop_up_negative_button = 2132017585;

    public static int hello_english_redirection_pop_up_positive_button = 2132017586;

    public static int hint_confirm_password = 2132017588;

    public static int hint_email = 2132017589;

    public static int hint_first_name = 2132017590;

    public static int hint_last_name = 2132017591;

    public static int hint_mobile = 2132017592;

    public static int hint_password = 2132017593;

    public static int home_city_is_required = 2132017594;

    public static int how_does_syvitra_work = 2132017595;

    public static int how_many_people_do_you_support_financially = 2132017596;

    public static int how_to_avoid_ai_rejection = 2132017597;

    public static int how_to_take_the_test = 2132017598;

    public static int i_accept = 2132017599;

    public static int i_accept_syvitra_s_terms_conditions = 2132017600;

    public static int i_agree_to_syvitra_s = 2132017601;

    public static int i_confirm_details = 2132017602;

    public static int i_currently_work_here = 2132017603;

    public static int if_you_buy_a_new_plan_it_will_start_immediately_after_the_current_plan_ends = 2132017605;

    public static int if_you_can_t_find_jobs_that_are_fit_for_you_ntoday_don_t_worry_we_are_always_adding_nmore_jobs_keep_checking_our_jobs_nlistings_regularly_we_will_also_notify_you_nas_soon_as_one_is_available = 2132017606;

    public static int improve_your_english = 2132017607;

    public static int improve_your_english_and_find_a_better_job_to_increase_your_family_s_income = 2132017608;

    public static int include_all_the_education_you_ve_completed = 2132017609;

    public static int industry = 2132017610;

    public static int industry_field = 2132017611;

    public static int industry_is_required = 2132017612;

    public static int instructions = 2132017613;

    public static int interview_accepted = 2132017614;

    public static int interview_accepted_message = 2132017615;

    public static int interview_completed = 2132017616;

    public static int interview_detail_label_cancelled_by_employer = 2132017617;

    public static int interview_detail_label_completed = 2132017618;

    public static int interview_detail_label_interview_invite = 2132017619;

    public static int interview_detail_label_interview_status = 2132017620;

    public static int interview_detail_label_invite_rejected_by_you = 2132017621;

    public static int interview_detail_label_job_closed = 2132017622;

    public static int interview_detail_label_job_expired = 2132017623;

    public static int interview_detail_label_job_status = 2132017624;

    public static int interview_ended_by_employer = 2132017625;

    public static int interview_for = 2132017626;

    public static int interview_list_label_accept = 2132017627;

    public static int interview_list_label_cancelled = 2132017628;

    public static int interview_list_label_closed = 2132017629;

    public static int interview_list_label_completed = 2132017630;

    public static int interview_list_label_expired = 2132017631;

    public static int interview_list_label_interview_date = 2132017632;

    public static int interview_list_label_join = 2132017633;

    public static int interview_list_label_not_joined = 2132017634;

    public static int interview_list_label_reject = 2132017635;

    public static int interview_list_label_rejoin = 2132017636;

    public static int interview_list_label_request_accepted_message = 2132017637;

    public static int interview_list_label_starts_in = 2132017638;

    public static int interview_list_label_time_passed = 2132017639;

    public static int interview_started = 2132017640;

    public static int interview_started_by_employer = 2132017641;

    public static int interview_tab_label_accepted = 2132017642;

    public static int interview_tab_label_history = 2132017643;

    public static int interview_tab_label_my_interview_invites = 2132017644;

    public static int interview_tab_label_new = 2132017645;

    public static int interviewer = 2132017646;

    public static int interviews = 2132017647;

    public static int interviews_invites = 2132017648;

    public static int intro_video = 2132017649;

    public static int introducing_toggle_listing = 2132017650;

    public static int invalid_coupon_length = 2132017651;

    public static int invalid_number = 2132017652;

    public static int is_your_passport_valid_for_6_months = 2132017653;

    public static int it_will_make_the_right_impression_and_you_can_always_change_it_later = 2132017654;

    public static int job_applications = 2132017656;

    public static int job_confirmation = 2132017657;

    public static int job_confirmation_congratulations_format = 2132017658;

    public static int job_confirmation_message = 2132017659;

    public static int job_confirmation_record_message = 2132017660;

    public static int job_confirmation_share_message = 2132017661;

    public static int job_description = 2132017662;

    public static int job_detail_label_ai_rejected = 2132017663;

    public static int job_detail_label_another_job_offer_accepted_interview_cancelled = 2132017664;

    public static int job_detail_label_applied = 2132017665;

    public static int job_detail_label_apply = 2132017666;

    public static int job_detail_label_benefits = 2132017667;

    public static int job_detail_label_desired_skills = 2132017668;

    public static int job_detail_label_in_waiting_list = 2132017669;

    public static int job_detail_label_interview_completed = 2132017670;

    public static int job_detail_label_interview_invite_accepted = 2132017671;

    public static int job_detail_label_interview_invite_received = 2132017672;

    public static int job_detail_label_interview_invite_rejected_by_you = 2132017673;

    public static int job_detail_label_interview_invite_sent = 2132017674;

    public static int job_detail_label_job_offer_accepted = 2132017675;

    public static int job_detail_label_job_offer_received = 2132017676;

    public static int job_detail_label_job_offer_rejected_by_you = 2132017677;

    public static int job_detail_label_nationality = 2132017678;

    public static int job_detail_label_rejected = 2132017679;

    public static int job_detail_label_see_less = 2132017680;

    public static int job_detail_label_see_more = 2132017681;

    public static int job_detail_label_shortlisted = 2132017682;

    public static int job_detail_label_status = 2132017683;

    public static int job_detail_label_under_review = 2132017684;

    public static int job_detail_share_text = 2132017685;

    public static int job_list_salary_format = 2132017686;

    public static int job_offer = 2132017687;

    public static int job_offer_accepted = 2132017688;

    public static int job_offer_expired = 2132017689;

    public static int job_offer_instruction_1 = 2132017690;

    public static int job_offer_instruction_2 = 2132017691;

    public static int job_offer_instruction_3 = 2132017692;

    public static int job_offer_instruction_4 = 2132017693;

    public static int job_offer_label_interview_time = 2132017694;

    public static int job_offer_label_monthly_salary = 2132017695;

    public static int job_offer_message = 2132017696;

    public static int job_offer_rejected = 2132017697;

    public static int job_offers = 2132017698;

    public static int job_role = 2132017699;

    public static int job_status_label_all_positions = 2132017700;

    public static int job_status_label_applications_received = 2132017701;

    public static int job_status_label_applications_waitlisted = 2132017702;

    public static int job_status_label_available_positions = 2132017703;

    public static int job_status_label_available_positions_with_comma = 2132017704;

    public static int job_status_label_job_status = 2132017705;

    public static int job_status_label_max_application_count_format = 2132017706;

    public static int job_status_label_positions_available_for_this_job = 2132017707;

    public static int job_status_label_waitlisted_applications = 2132017708;

    public static int job_status_label_your_application_status = 2132017709;

    public static int job_title = 2132017710;

    public static int job_title_is_required = 2132017711;

    public static int job_title_n = 2132017712;

    public static int jobs = 2132017713;

    public static int jobs_accepted = 2132017714;

    public static int labor_laws_and_pre_departure_information = 2132017715;

    public static int labour_laws = 2132017716;

    public static int last_name_required = 2132017717;

    public static int learn_english_within_the_app = 2132017718;

    public static int learn_more = 2132017719;

    public static int length_cannot_exceed = 2132017720;

    public static int let_s_complete_your_nprofile_in_three_steps = 2132017721;

    public static int linkedin_label = 2132017722;

    public static int loading = 2132017723;

    public static int location = 2132017724;

    public static int location_details = 2132017725;

    public static int locations = 2132017726;

    public static int login = 2132017727;

    public static int make_it_clear_and_professional_for_a_strong_first_impression = 2132017744;

    public static int male = 2132017745;

    public static int matched_jobs = 2132017746;

    public static int matched_jobs_count = 2132017747;

    public static int max_1_minute_video = 2132017770;

    public static int max_video_duration_1_minute = 2132017771;

    public static int mention_your_skills_and_successes = 2132017772;

    public static int mid_assessment_test_generated_message = 2132017773;

    public static int mid_assessment_test_generation_alert_message = 2132017774;

    public static int min = 2132017775;

    public static int min_video_duration_10_second = 2132017776;

    public static int minimum_75_characters = 2132017777;

    public static int minimum_age_error = 2132017778;

    public static int missing_details_updated = 2132017779;

    public static int missing_field = 2132017780;

    public static int mobile_number = 2132017781;

    public static int moe_inbox_notification_title = 2132017784;

    public static int monthly_salary = 2132017786;

    public static int monthly_salary_offered_s = 2132017787;

    public static int my_job_label_status = 2132017850;

    public static int my_jobs = 2132017851;

    public static int my_jobs_count_format = 2132017852;

    public static int my_jobs_detail_label_see_more_jobs = 2132017853;

    public static int my_jobs_label_applied_format = 2132017854;

    public static int my_jobs_label_view_status = 2132017855;

    public static int my_jobs_label_years_format = 2132017856;

    public static int my_profile = 2132017857;

    public static int my_profile_label_preferred_job_location = 2132017858;

    public static int n = 2132017859;

    public static int na = 2132017860;

    public static int nameDigits = 2132017861;

    public static int name_length_min_error = 2132017862;

    public static int nationality = 2132017863;

    public static int nationality_is_required = 2132017864;

    public static int nationaly_required = 2132017865;

    public static int neuroticism = 2132017868;

    public static int neuroticism1 = 2132017869;

    public static int new_jobs_added_daily = 2132017870;

    public static int new_jobs_nadded_regulary = 2132017871;

    public static int new_password = 2132017872;

    public static int next = 2132017873;

    public static int no = 2132017874;

    public static int no_data_found = 2132017875;

    public static int no_don_t_leave = 2132017876;

    public static int no_internet_connection = 2132017877;

    public static int no_internet_connection_found_check_your_connection = 2132017878;

    public static int no_interviews_to_display = 2132017879;

    public static int no_job_found = 2132017880;

    public static int no_middlemen_nno_hidden_fees = 2132017881;

    public static int no_need_to_travel_we_have_a_video_nfeature_within_the_app_which_lets_you_nattend_interviews_in_just_a_few_clicks = 2132017882;

    public static int no_search_result = 2132017884;

    public static int no_travel_needed_use_our_in_app_video_feature_for_hassle_free_interviews = 2132017885;

    public static int no_work_experience = 2132017886;

    public static int no_work_experience_selected = 2132017887;

    public static int not_eligible_for_job_pop_up_negative_button = 2132017888;

    public static int not_eligible_for_job_pop_up_positive_button = 2132017889;

    public static int not_in_your_current_plan = 2132017890;

    public static int notifications_label_notifications = 2132017891;

    public static int number_of_coupons_format = 2132017892;

    public static int number_of_dependents = 2132017893;

    public static int number_of_dependents_is_required = 2132017894;

    public static int number_of_free_6_months_coupons_format = 2132017895;

    public static int number_of_positions_left = 2132017896;

    public static int number_of_referrals_format = 2132017897;

    public static int o = 2132017898;

    public static int ok = 2132017899;

    public static int once_you_subcsribe_you_can_improve_your_nenglish_by_taking_lessons_on_the_app_n_to_increase_your_chances_of_getting_hired = 2132017900;

    public static int ooops = 2132017901;

    public static int open = 2132017902;

    public static int openness = 2132017903;

    public static int openness1 = 2132017904;

    public static int or = 2132017905;

    public static int or_continue_with = 2132017906;

    public static int other = 2132017907;

    public static int other_course_field_empty_error = 2132017908;

    public static int other_education_level_is_required = 2132017909;

    public static int other_education_level_should_be_at_least_2_characters = 2132017910;

    public static int other_indusrty_field_empty_error = 2132017911;

    public static int other_industry_should_be_at_least_2_characters = 2132017912;

    public static int other_job_title_is_required = 2132017913;

    public static int others = 2132017914;

    public static int otp_sent_to_phone_email = 2132017915;

    public static int our_job_listings_are_growing_daily_if_you_don_t_find_the_perfect_job_today_keep_coming_back_and_checking_sign_up_complete_your_profile_to_get_real_time_updates_of_new_matching_jobs = 2132017916;

    public static int out_of = 2132017917;

    public static int p_upload_cv = 2132017918;

    public static int passport_validation_field_is_required = 2132017919;

    public static int passport_validity = 2132017920;

    public static int password = 2132017921;

    public static int password_is_required = 2132017922;

    public static int password_length = 2132017923;

    public static int pause_audio = 2132017929;

    public static int pause_video = 2132017930;

    public static int pdf_png_jpg_jpeg_bmp_doc_docx_odt_n_rtf_odp_ppt_and_pptx = 2132017931;

    public static int pending_actions = 2132017932;

    public static int people_uplifted = 2132017933;

    public static int permission_denied_alert_message = 2132017934;

    public static int permission_denied_button_close = 2132017935;

    public static int permission_denied_button_settings = 2132017936;

    public static int personality_test = 2132017937;

    public static int personality_test_definitions_format = 2132017938;

    public static int personality_test_dialog_text = 2132017939;

    public static int personality_test_questions_answered_format = 2132017940;

    public static int personality_test_scores = 2132017941;

    public static int personalitytest_started = 2132017942;

    public static int phone_number_country_code_format = 2132017943;

    public static int phone_number_lngth = 2132017944;

    public static int phone_number_required = 2132017945;

    public static int phone_number_should_be_of = 2132017946;

    public static int pick_image_for_your_profile = 2132017947;

    public static int pick_out_the_jobs_that_interest_you_and_save_them_all_in_one_place_as_you_apply = 2132017948;

    public static int pick_video_for_your_profile = 2132017949;

    public static int please_add_total_experience = 2132017950;

    public static int please_check_the_video = 2132017951;

    public static int please_enter_a_new_password_your_password_must_be_at_least_8_characters = 2132017952;

    public static int please_enter_coupon_code = 2132017953;

    public static int please_enter_the_code_n_received_on_your_mobile_number = 2132017954;

    public static int please_enter_your_registered_mobile_number_to_reset_your_password = 2132017955;

    public static int please_fill_all_details_to_proceed_next = 2132017956;

    public static int please_give_pre_assessment_test_first = 2132017957;

    public static int please_login_first = 2132017958;

    public static int please_make_sure = 2132017959;

    public static int please_preview_the_files_uploaded = 2132017960;

    public static int please_select_a_file_first = 2132017961;

    public static int please_select_atleast_one_location = 2132017962;

    public static int please_select_experience_to_proceed = 2132017963;

    public static int please_select_gender = 2132017964;

    public static int please_select_timezone = 2132017965;

    public static int please_try_again = 2132017966;

    public static int please_upload_your_cv_we_will_use_it_to_find_the_right_opportunities_for_you = 2132017967;

    public static int please_wait = 2132017968;

    public static int please_wait_while_uploading_file = 2132017969;

    public static int please_wait_while_we_are_processing_your_cv = 2132017970;

    public static int pledge = 2132017971;

    public static int pledge_text_1 = 2132017972;

    public static int pledge_text_2 = 2132017973;

    public static int pledge_text_3 = 2132017974;

    public static int pledge_text_4 = 2132017975;

    public static int pledge_to = 2132017976;

    public static int pledge_to_format = 2132017977;

    public static int positions = 2132017978;

    public static int posted = 2132017979;

    public static int posted_ago_format = 2132017980;

    public static int pre_assessment_test_can_be_given_only_once = 2132017981;

    public static int pre_assessment_test_not_completed_pop_up_negative_button = 2132017982;

    public static int pre_assessment_test_not_completed_pop_up_positive_button = 2132017983;

    public static int preferred_job_location = 2132017984;

    public static int preferred_locations_with_dots = 2132017985;

    public static int present = 2132017986;

    public static int preview = 2132017987;

    public static int privacy_policy = 2132017988;

    public static int proceed = 2132017989;

    public static int product_not_registered = 2132017990;

    public static int profile = 2132017991;

    public static int profile_basic_details = 2132017992;

    public static int profile_education = 2132017993;

    public static int profile_picture_required = 2132017994;

    public static int profile_setup_work_experience = 2132017995;

    public static int profile_total_experieince = 2132017996;

    public static int profile_total_experience_format = 2132017997;

    public static int profile_updated = 2132017998;

    public static int project_id = 2132017999;

    public static int purchase_cancelled = 2132018000;

    public static int qualified = 2132018001;

    public static int qualified_jobs_filter = 2132018002;

    public static int re_invite = 2132018003;

    public static int re_test = 2132018004;

    public static int receive_notifications_in_your_language_at_every_step = 2132018005;

    public static int record_a_1_min_introduction_video = 2132018006;

    public static int record_video = 2132018007;

    public static int redeem = 2132018008;

    public static int refer_a_friend = 2132018009;

    public static int refer_app_message = 2132018010;

    public static int refer_message = 2132018011;

    public static int referral_code_copied = 2132018012;

    public static int referral_code_if_any = 2132018013;

    public static int referral_level_format = 2132018014;

    public static int referrals = 2132018015;

    public static int regexExp = 2132018016;

    public static int regexExp_password = 2132018017;

    public static int remove = 2132018018;

    public static int resend_code = 2132018019;

    public static int reset_password = 2132018020;

    public static int result_not_found = 2132018021;

    public static int resume = 2132018022;

    public static int resume_audio = 2132018023;

    public static int resume_video = 2132018024;

    public static int retry = 2132018025;

    public static int retry_after = 2132018026;

    public static int review_details = 2132018027;

    public static int room_notification_channel_title = 2132018028;

    public static int room_notification_message = 2132018029;

    public static int room_notification_title = 2132018030;

    public static int room_screen_select_device = 2132018031;

    public static int save = 2132018032;

    public static int school = 2132018033;

    public static int school_college_name_empty_error = 2132018034;

    public static int school_college_name_min_length_error = 2132018035;

    public static int school_name = 2132018036;

    public static int screen_video_track = 2132018037;

    public static int search_for_currency = 2132018038;

    public static int search_jobs_for_you = 2132018040;

    public static int search_timezone = 2132018042;

    public static int search_your_country_here = 2132018043;

    public static int search_your_country_living_in_here = 2132018044;

    public static int sec = 2132018048;

    public static int second_step_completed = 2132018049;

    public static int select_currency = 2132018051;

    public static int select_cv_from_files = 2132018052;

    public static int select_cv_from_gallery = 2132018053;

    public static int select_date_of_birth = 2132018054;

    public static int select_photo_from_gallery = 2132018055;

    public static int select_preferred_job_location = 2132018056;

    public static int select_work_experience = 2132018057;

    public static int select_your_date_of_birth = 2132018058;

    public static int select_your_gender = 2132018059;

    public static int select_your_nationality = 2132018060;

    public static int select_your_preferred_job_location = 2132018061;

    public static int send_again = 2132018062;

    public static int send_otp = 2132018063;

    public static int set = 2132018064;

    public static int settings = 2132018065;

    public static int share = 2132018066;

    public static int share_coupon_message = 2132018067;

    public static int share_screen = 2132018068;

    public static int share_using = 2132018069;

    public static int share_with_friends = 2132018070;

    public static int show_less = 2132018071;

    public static int show_more = 2132018072;

    public static int sign_out = 2132018075;

    public static int sign_up = 2132018076;

    public static int sign_up_first = 2132018077;

    public static int skip = 2132018078;

    public static int some_error_occurred = 2132018079;

    public static int splash_text = 2132018080;

    public static int start = 2132018081;

    public static int start_applying_to_jobs = 2132018082;

    public static int start_creating_cv = 2132018083;

    public static int start_date = 2132018084;

    public static int start_recording = 2132018085;

    public static int start_test = 2132018086;

    public static int start_year = 2132018087;

    public static int starting = 2132018088;

    public static int state = 2132018089;

    public static int state_is_required = 2132018090;

    public static int step = 2132018092;

    public static int street_address = 2132018093;

    public static int submit = 2132018094;

    public static int subs_0_days_left = 2132018095;

    public static int subscribe_label_subscribe = 2132018096;

    public static int subscribe_learn_english_and_get_hired = 2132018097;

    public static int subscribe_new = 2132018098;

    public static int subscribe_now = 2132018099;

    public static int subscribe_now_to_view_company_details = 2132018100;

    public static int subscribe_now_to_view_company_details_and_continue_to_apply_to_unlimited_jobs_get_interviewed_and_hired = 2132018101;

    public static int subscribe_screen_subheading = 2132018102;

    public static int subscribe_to_a_new_plan = 2132018103;

    public static int subscribe_to_apply_unlimited_jobs = 2132018104;

    public static int subscription_ends = 2132018105;

    public static int subscription_feature_on_job_module_off = 2132018106;

    public static int supported_formats = 2132018107;

    public static int switch_between_job_listings = 2132018108;

    public static int tab_count_format = 2132018109;

    public static int take_a_picture_of_cv = 2132018110;

    public static int take_cv_photo = 2132018111;

    public static int take_english_test = 2132018112;

    public static int take_personality_test = 2132018113;

    public static int take_photo = 2132018114;

    public static int take_picture = 2132018115;

    public static int take_subscription_to_avail_feature = 2132018116;

    public static int take_your_english_test = 2132018117;

    public static int take_your_personality_test = 2132018118;

    public static int task_cancelled = 2132018119;

    public static int tell_employers_about_your_work_experience_and_background = 2132018123;

    public static int terms_of_use = 2132018124;

    public static int terms_signup = 2132018125;

    public static int test_already_given = 2132018126;

    public static int text_must_exceed_75_characters = 2132018127;

    public static int thank_you = 2132018128;

    public static int thank_you_for_completing_personality_test = 2132018129;

    public static int thank_you_for_joining_syvitra_nplease_proceed_to_get_started = 2132018130;

    public static int thank_you_for_joining_syvitra_nyour_account_has_been_created_nplease_provide_your_resume_details = 2132018131;

    public static int thank_you_for_your_patience = 2132018132;

    public static int thank_you_your_account_has_been_created = 2132018133;

    public static int the_app_is_easy_to_use_with_notifications_nat_every_step_of_the_journey_in_your_nnative_language = 2132018134;

    public static int the_employer_will_be_starting_the_ninterview_soon = 2132018135;

    public static int this_test_contains_100_simple_statements_please_answer_every_question_please_read_each_item_carefully_select_the_answer_which_best_describes_you_be_honest_there_are_no_right_or_wrong_answers = 2132018136;

    public static int this_will_be_shared_with_employers = 2132018137;

    public static int this_will_help_find_jobs_near_you = 2132018138;

    public static int time_remaining = 2132018139;

    public static int timezone = 2132018140;

    public static int timezone_p = 2132018141;

    public static int tips_for_best_video_introduction = 2132018142;

    public static int to = 2132018143;

    public static int to_proceed = 2132018144;

    public static int too_many_requests = 2132018145;

    public static int total_experieince = 2132018146;

    public static int total_experience_label = 2132018147;

    public static int try_again = 2132018148;

    public static int try_another_keywords = 2132018149;

    public static int tutorials = 2132018150;

    public static int unable_to_pick_video = 2132018151;

    public static int update = 2132018152;

    public static int updating_details = 2132018153;

    public static int uplift_your_family_message = 2132018154;

    public static int upload_an_introduction_video = 2132018155;

    public static int upload_cv = 2132018156;

    public static int upload_file = 2132018157;

    public static int upload_formats = 2132018158;

    public static int upload_introduction_video = 2132018159;

    public static int upload_introduction_video_from_gallery = 2132018160;

    public static int upload_new_cv = 2132018161;

    public static int upload_profile_photo = 2132018162;

    public static int upload_profile_photo_new = 2132018163;

    public static int upload_profile_picture = 2132018164;

    public static int upload_successful = 2132018165;

    public static int upload_take_picture_you_can_change_later = 2132018166;

    public static int upload_video = 2132018167;

    public static int upload_your_cv = 2132018168;

    public static int upload_your_cv_so_we_can_match_you_with_the_right_jobs = 2132018169;

    public static int uploaded = 2132018170;

    public static int uploaded_files = 2132018171;

    public static int uploading = 2132018172;

    public static int uploading_a_new_cv_will_replace_nyour_previous_education_and_work_experience_n = 2132018173;

    public static int verify = 2132018174;

    public static int verify_otp = 2132018175;

    public static int verify_your_account = 2132018176;

    public static int video_uploaded_successfully = 2132018177;

    public static int view_all = 2132018178;

    public static int view_all_your_interview_information_in_one_place = 2132018179;

    public static int view_all_your_jobs = 2132018180;

    public static int view_coupons = 2132018181;

    public static int view_details_of_available_jobs_and_apply_to_the_jobs_for_which_you_qualify = 2132018182;

    public static int view_job_details = 2132018183;

    public static int view_jobs = 2132018184;

    public static int view_subscription = 2132018185;

    public static int view_your_qualified_jobs = 2132018186;

    public static int want_to_avoid_getting_ai_rejected = 2132018187;

    public static int we_will_guide_you_to_create_your_cv_step_by_step = 2132018188;

    public static int webpage_btn_go_to_home = 2132018189;

    public static int welcome_back = 2132018190;

    public static int welcome_screen_continue = 2132018191;

    public static int welcome_screen_header = 2132018192;

    public static int welcome_screen_text_1 = 2132018193;

    public static int welcome_screen_text_2 = 2132018194;

    public static int welcome_screen_text_3 = 2132018195;

    public static int welcome_screen_text_4 = 2132018196;

    public static int welcome_screen_text_5 = 2132018197;

    public static int welcome_screen_title = 2132018198;

    public static int welcome_to = 2132018199;

    public static int welcome_to_syvitra_please_select_from_below_options_to_proceed = 2132018200;

    public static int what_to_say = 2132018201;

    public static int what_to_say_in_your_video_cv = 2132018202;

    public static int when_you_apply_for_jobs_on_this_app_nyou_ll_get_hired_directly = 2132018203;

    public static int which_country_are_you_living_in_now = 2132018204;

    public static int why_you_are_a_good_fit_for_the_role = 2132018205;

    public static int work_city = 2132018206;

    public static int work_country = 2132018207;

    public static int work_description = 2132018208;

    public static int work_exp_update_on_job_applied = 2132018209;

    public static int work_experience = 2132018210;

    public static int work_experience_from_to_format = 2132018211;

    public static int work_experience_from_to_present_format = 2132018212;

    public static int work_experience_updated = 2132018213;

    public static int year_from_is_required = 2132018214;

    public static int year_to_is_required = 2132018215;

    public static int yes = 2132018216;

    public static int yes_delete = 2132018217;

    public static int yes_leave = 2132018218;

    public static int you = 2132018219;

    public static int you_are_already_registered_with_us_please_login_or_re_enter_the_details = 2132018220;

    public static int you_are_dressed_appropriately = 2132018221;

    public static int you_are_in_a_well_lit_quiet_room = 2132018222;

    public static int you_need_to_sign_up_first_and_complete_your_profile_to_access_this_feature = 2132018223;

    public static int you_re_all_set = 2132018224;

    public static int you_should_be_at_least_18_years_old = 2132018225;

    public static int you_smile = 2132018226;

    public static int you_speak_clearly_and_in_english = 2132018227;

    public static int you_will_be_redirected_to_hello_app_passcode_format = 2132018228;

    public static int you_won_t_be_able_to_join_the_interview_again = 2132018229;

    public static int your_cv_and_details_have_been_updated_nsuccessfully_start_applying_to_jobs = 2132018230;

    public static int your_cv_is_incomplete_please_complete = 2132018231;

    public static int your_experience_and_your_skills_does_not_match_with_the_skills_required_for_this_job_role_don_t_worry_you_can_apply_for_another_job = 2132018232;

    public static int your_home_address = 2132018233;

    public static int your_password_has_been_reset_successfully_please_click_next_to_login = 2132018234;

    public static int your_personality_test_is_incomplete_please_complete = 2132018235;

    public static int your_profile_details = 2132018236;

    public static int your_subscription_is_now_active = 2132018237;
  }

  public static final class style {
    private style() {}

    public static int AlertDialogTheme = 2132082690;

    public static int AutoCompleteTextView = 2132082700;

    public static int BaseBottomSheetDialog = 2132082984;

    public static int BottomSheet = 2132082985;

    public static int BottomSheetDialogTheme = 2132082986;

    public static int DialogSlideUp = 2132082990;

    public static int LauncherTheme = 2132083023;

    public static int MineCustomTabText = 2132083044;

    public static int MoEInboxHeaderTextStyle = 2132083046;

    public static int MoEInboxMessageTextStyle = 2132083047;

    public static int MoEInboxTheme_NoActionBar = 2132083051;

    public static int MoEInboxToolbarTextStyle = 2132083053;

    public static int MyTextViewStyle = 2132083084;

    public static int NegativeButtonStyle = 2132083085;

    public static int PositiveButtonStyle = 2132083100;

    public static int SCBSwitch = 2132083118;

    public static int ShapeAppearanceOverlay_App_circleImageView = 2132083162;

    public static int Style_App_circleImageView = 2132083182;

    public static int SubscribeButtonStyle = 2132083183;

    public static int SwitchTextAppearance = 2132083184;

    public static int Theme_Syvitra = 2132083338;

    public static int ToolbarColoredBackArrow = 2132083534;

    public static int Widget = 2132083535;

    public static int Widget_App_CheckBox = 2132083536;

    public static int Widget_TagView = 2132083914;

    public static int full_screen_dialog = 2132083921;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ClearableEditText = new int[] {
      2130968868
    };

    public static int ClearableEditText_clearIcon = 0;

    public static int[] ErrorView = new int[] {
      2130969111,
      2130969112,
      2130969114,
      2130969119,
      2130969123
    };

    public static int ErrorView_errorButtonText = 0;

    public static int ErrorView_errorButtonVisible = 1;

    public static int ErrorView_errorDrawable = 2;

    public static int ErrorView_errorMessage = 3;

    public static int ErrorView_errorTitle = 4;

    public static int[] ParticipantView = new int[] {
      2130969255,
      2130969520,
      2130969597,
      2130969776,
      2130970008
    };

    public static int ParticipantView_identity = 0;

    public static int ParticipantView_mirror = 1;

    public static int ParticipantView_overlaySurface = 2;

    public static int ParticipantView_state = 3;

    public static int ParticipantView_type = 4;

    public static int[] PlayFairDisplayTextView = new int[] {
      2130969922
    };

    public static int PlayFairDisplayTextView_textfont = 0;

    public static int[] ShowCaseMessageView = new int[] {
      2130968659,
      2130969245,
      2130969248,
      2130969854,
      2130969954
    };

    public static int ShowCaseMessageView_backgroundColor = 0;

    public static int ShowCaseMessageView_iconClose = 1;

    public static int ShowCaseMessageView_iconImage = 2;

    public static int ShowCaseMessageView_text = 3;

    public static int ShowCaseMessageView_title = 4;

    public static int[] StatusViewScroller = new int[] {
      16842930,
      2130968626,
      2130968852,
      2130968853,
      2130968854,
      2130968855,
      2130968857,
      2130968858,
      2130968859,
      2130968860,
      2130968861,
      2130968973,
      2130969020,
      2130969021,
      2130969023,
      2130969069,
      2130969265,
      2130969315,
      2130969399,
      2130969400,
      2130969401,
      2130969402,
      2130969404,
      2130969406,
      2130969517,
      2130969789,
      2130969790,
      2130969791,
      2130969792,
      2130969899,
      2130969900,
      2130969901,
      2130969903,
      2130969919,
      2130969920
    };

    public static int StatusViewScroller_alignStatusWithCurrent = 1;

    public static int StatusViewScroller_android_entries = 0;

    public static int StatusViewScroller_circleColor = 2;

    public static int StatusViewScroller_circleColorCurrent = 3;

    public static int StatusViewScroller_circleColorIncomplete = 4;

    public static int StatusViewScroller_circleColorType = 5;

    public static int StatusViewScroller_circleRadius = 6;

    public static int StatusViewScroller_circleStrokeColor = 7;

    public static int StatusViewScroller_circleStrokeColorCurrent = 8;

    public static int StatusViewScroller_circleStrokeColorIncomplete = 9;

    public static int StatusViewScroller_circleStrokeWidth = 10;

    public static int StatusViewScroller_completeDrawable = 11;

    public static int StatusViewScroller_currentCount = 12;

    public static int StatusViewScroller_currentDrawable = 13;

    public static int StatusViewScroller_currentStepZoom = 14;

    public static int StatusViewScroller_drawLabels = 15;

    public static int StatusViewScroller_incompleteDrawable = 16;

    public static int StatusViewScroller_labelFont = 17;

    public static int StatusViewScroller_lineColor = 18;

    public static int StatusViewScroller_lineColorCurrent = 19;

    public static int StatusViewScroller_lineColorIncomplete = 20;

    public static int StatusViewScroller_lineGap = 21;

    public static int StatusViewScroller_lineLength = 22;

    public static int StatusViewScroller_lineWidth = 23;

    public static int StatusViewScroller_minStatusAdjacentMargin = 24;

    public static int StatusViewScroller_statusFont = 25;

    public static int StatusViewScroller_statusTopMargin = 26;

    public static int StatusViewScroller_stepCount = 27;

    public static int StatusViewScroller_strictObeyLineLength = 28;

    public static int StatusViewScroller_textColorLabels = 29;

    public static int StatusViewScroller_textColorLabelsCurrent = 30;

    public static int StatusViewScroller_textColorLabelsIncomplete = 31;

    public static int StatusViewScroller_textColorStatus = 32;

    public static int StatusViewScroller_textSizeLabels = 33;

    public static int StatusViewScroller_textSizeStatus = 34;

    public static int[] TagView = new int[] {
      2130969844,
      2130969845,
      2130969846,
      2130969847
    };

    public static int TagView_tagBackground = 0;

    public static int TagView_tagCornerRadius = 1;

    public static int TagView_tagPadding = 2;

    public static int TagView_tagUppercase = 3;
  }

  public static final class xml {
    private xml() {}

    public static int backup_descriptor = 2132213761;

    public static int file_paths = 2132213767;

    public static int network_security_config = 2132213770;
  }
}
