package com.ixteno.lbvphoy;

public final class R {

	public static final class attr {

		public static final int adSize = 2130771968;

		public static final int adSizes = 2130771969;

		public static final int adUnitId = 2130771970;

		public static final int appTheme = 2130771971;

		public static final int buyButtonAppearance = 2130771972;

		public static final int buyButtonHeight = 2130771973;

		public static final int buyButtonText = 2130771974;

		public static final int buyButtonWidth = 2130771975;

		public static final int cameraBearing = 2130771976;

		public static final int cameraTargetLat = 2130771977;

		public static final int cameraTargetLng = 2130771978;

		public static final int cameraTilt = 2130771979;

		public static final int cameraZoom = 2130771980;

		public static final int environment = 2130771981;

		public static final int fragmentMode = 2130771982;

		public static final int fragmentStyle = 2130771983;

		public static final int mapType = 2130771984;

		public static final int maskedWalletDetailsBackground = 2130771985;

		public static final int maskedWalletDetailsButtonBackground = 2130771986;

		public static final int maskedWalletDetailsButtonTextAppearance = 2130771987;

		public static final int maskedWalletDetailsHeaderTextAppearance = 2130771988;

		public static final int maskedWalletDetailsLogoImageType = 2130771989;

		public static final int maskedWalletDetailsLogoTextColor = 2130771990;

		public static final int maskedWalletDetailsTextAppearance = 2130771991;

		public static final int uiCompass = 2130771992;

		public static final int uiRotateGestures = 2130771993;

		public static final int uiScrollGestures = 2130771994;

		public static final int uiTiltGestures = 2130771995;

		public static final int uiZoomControls = 2130771996;

		public static final int uiZoomGestures = 2130771997;

		public static final int useViewLifecycle = 2130771998;

		public static final int zOrderOnTop = 2130771999;

	}

	public static final class dimen {

		public static final int activity_horizontal_margin = 2130903040;

		public static final int activity_vertical_margin = 2130903041;

	}

	public static final class drawable {

		public static final int a692 = 2130968576;

		public static final int a693 = 2130968577;

		public static final int a694 = 2130968578;

		public static final int a695 = 2130968579;

		public static final int a696 = 2130968580;

		public static final int a697 = 2130968581;

		public static final int a698 = 2130968582;

		public static final int a699 = 2130968583;

		public static final int ab_background_textured_lvbphoy = 2130968584;

		public static final int ab_bottom_solid_lvbphoy = 2130968585;

		public static final int ab_solid_lvbphoy = 2130968586;

		public static final int ab_stacked_solid_lvbphoy = 2130968587;

		public static final int ab_texture_tile_lvbphoy = 2130968588;

		public static final int ab_transparent_lvbphoy = 2130968589;

		public static final int btn_cab_done_default_lvbphoy = 2130968590;

		public static final int btn_cab_done_focused_lvbphoy = 2130968591;

		public static final int btn_cab_done_lvbphoy = 2130968592;

		public static final int btn_cab_done_pressed_lvbphoy = 2130968593;

		public static final int cab_background_bottom_lvbphoy = 2130968594;

		public static final int cab_background_top_lvbphoy = 2130968595;

		public static final int common_full_open_on_phone = 2130968596;

		public static final int common_ic_googleplayservices = 2130968597;

		public static final int common_signin_btn_icon_dark = 2130968598;

		public static final int common_signin_btn_icon_disabled_dark = 2130968599;

		public static final int common_signin_btn_icon_disabled_focus_dark = 2130968600;

		public static final int common_signin_btn_icon_disabled_focus_light = 2130968601;

		public static final int common_signin_btn_icon_disabled_light = 2130968602;

		public static final int common_signin_btn_icon_focus_dark = 2130968603;

		public static final int common_signin_btn_icon_focus_light = 2130968604;

		public static final int common_signin_btn_icon_light = 2130968605;

		public static final int common_signin_btn_icon_normal_dark = 2130968606;

		public static final int common_signin_btn_icon_normal_light = 2130968607;

		public static final int common_signin_btn_icon_pressed_dark = 2130968608;

		public static final int common_signin_btn_icon_pressed_light = 2130968609;

		public static final int common_signin_btn_text_dark = 2130968610;

		public static final int common_signin_btn_text_disabled_dark = 2130968611;

		public static final int common_signin_btn_text_disabled_focus_dark = 2130968612;

		public static final int common_signin_btn_text_disabled_focus_light = 2130968613;

		public static final int common_signin_btn_text_disabled_light = 2130968614;

		public static final int common_signin_btn_text_focus_dark = 2130968615;

		public static final int common_signin_btn_text_focus_light = 2130968616;

		public static final int common_signin_btn_text_light = 2130968617;

		public static final int common_signin_btn_text_normal_dark = 2130968618;

		public static final int common_signin_btn_text_normal_light = 2130968619;

		public static final int common_signin_btn_text_pressed_dark = 2130968620;

		public static final int common_signin_btn_text_pressed_light = 2130968621;

		public static final int frame = 2130968622;

		public static final int ic_action_refresh = 2130968623;

		public static final int ic_calendar = 2130968624;

		public static final int ic_launcher = 2130968625;

		public static final int ic_plusone_medium_off_client = 2130968626;

		public static final int ic_plusone_small_off_client = 2130968627;

		public static final int ic_plusone_standard_off_client = 2130968628;

		public static final int ic_plusone_tall_off_client = 2130968629;

		public static final int ic_pos = 2130968630;

		public static final int ic_settings = 2130968631;

		public static final int ic_stat_notificacion = 2130968632;

		public static final int list_focused_lvbphoy = 2130968633;

		public static final int list_pressed_lvbphoy = 2130968634;

		public static final int logoajustes = 2130968635;

		public static final int menu_dropdown_panel_lvbphoy = 2130968636;

		public static final int powered_by_google_dark = 2130968637;

		public static final int powered_by_google_light = 2130968638;

		public static final int primerabase = 2130968639;

		public static final int progress_bg_lvbphoy = 2130968640;

		public static final int progress_horizontal_lvbphoy = 2130968641;

		public static final int progress_primary_lvbphoy = 2130968642;

		public static final int progress_secondary_lvbphoy = 2130968643;

		public static final int segundabase = 2130968644;

		public static final int selectable_background_lvbphoy = 2130968645;

		public static final int spinner_ab_default_lvbphoy = 2130968646;

		public static final int spinner_ab_disabled_lvbphoy = 2130968647;

		public static final int spinner_ab_focused_lvbphoy = 2130968648;

		public static final int spinner_ab_pressed_lvbphoy = 2130968649;

		public static final int spinner_background_ab_lvbphoy = 2130968650;

		public static final int tab_indicator_ab_lvbphoy = 2130968651;

		public static final int tab_selected_focused_lvbphoy = 2130968652;

		public static final int tab_selected_lvbphoy = 2130968653;

		public static final int tab_selected_pressed_lvbphoy = 2130968654;

		public static final int tab_unselected_focused_lvbphoy = 2130968655;

		public static final int tab_unselected_lvbphoy = 2130968656;

		public static final int tab_unselected_pressed_lvbphoy = 2130968657;

		public static final int tercerabase = 2130968658;

	}

	public static final class color {

		public static final int Separator = 2130837504;

		public static final int Titulo = 2130837505;

		public static final int a692 = 2130837506;

		public static final int a693 = 2130837507;

		public static final int a694 = 2130837508;

		public static final int a695 = 2130837509;

		public static final int a696 = 2130837510;

		public static final int a697 = 2130837511;

		public static final int a698 = 2130837512;

		public static final int a699 = 2130837513;

		public static final int common_action_bar_splitter = 2130837514;

		public static final int common_signin_btn_dark_text_default = 2130837515;

		public static final int common_signin_btn_dark_text_disabled = 2130837516;

		public static final int common_signin_btn_dark_text_focused = 2130837517;

		public static final int common_signin_btn_dark_text_pressed = 2130837518;

		public static final int common_signin_btn_default_background = 2130837519;

		public static final int common_signin_btn_light_text_default = 2130837520;

		public static final int common_signin_btn_light_text_disabled = 2130837521;

		public static final int common_signin_btn_light_text_focused = 2130837522;

		public static final int common_signin_btn_light_text_pressed = 2130837523;

		public static final int common_signin_btn_text_dark = 2130837524;

		public static final int common_signin_btn_text_light = 2130837525;

		public static final int wallet_bright_foreground_disabled_holo_light = 2130837526;

		public static final int wallet_bright_foreground_holo_dark = 2130837527;

		public static final int wallet_bright_foreground_holo_light = 2130837528;

		public static final int wallet_dim_foreground_disabled_holo_dark = 2130837529;

		public static final int wallet_dim_foreground_holo_dark = 2130837530;

		public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2130837531;

		public static final int wallet_dim_foreground_inverse_holo_dark = 2130837532;

		public static final int wallet_highlighted_text_holo_dark = 2130837533;

		public static final int wallet_highlighted_text_holo_light = 2130837534;

		public static final int wallet_hint_foreground_holo_dark = 2130837535;

		public static final int wallet_hint_foreground_holo_light = 2130837536;

		public static final int wallet_holo_blue_light = 2130837537;

		public static final int wallet_link_text_light = 2130837538;

		public static final int wallet_primary_text_holo_light = 2130837539;

		public static final int wallet_secondary_text_holo_dark = 2130837540;

	}

	public static final class id {

		public static final int Diff = 2131034112;

		public static final int ErrorsTeam1 = 2131034113;

		public static final int ErrorsTeam2 = 2131034114;

		public static final int Hora = 2131034115;

		public static final int ImageTeam = 2131034116;

		public static final int ImageTeam1 = 2131034117;

		public static final int ImageTeam2 = 2131034118;

		public static final int JG = 2131034119;

		public static final int JJ = 2131034120;

		public static final int JP = 2131034121;

		public static final int ListView = 2131034122;

		public static final int NameTeam = 2131034123;

		public static final int NameTeam1 = 2131034124;

		public static final int NameTeam2 = 2131034125;

		public static final int Pos = 2131034126;

		public static final int PosActivity = 2131034127;

		public static final int Racha = 2131034128;

		public static final int Refresh = 2131034129;

		public static final int Score = 2131034130;

		public static final int Status = 2131034131;

		public static final int action_settings = 2131034132;

		public static final int adViewAyer = 2131034133;

		public static final int adViewCal = 2131034134;

		public static final int adViewHoy = 2131034135;

		public static final int adViewMañana = 2131034136;

		public static final int adViewPbP = 2131034137;

		public static final int adViewPos = 2131034138;

		public static final int base = 2131034139;

		public static final int book_now = 2131034140;

		public static final int button = 2131034141;

		public static final int buttonSplash = 2131034142;

		public static final int buyButton = 2131034143;

		public static final int buy_now = 2131034144;

		public static final int buy_with_google = 2131034145;

		public static final int calendar = 2131034146;

		public static final int carreras = 2131034147;

		public static final int classic = 2131034148;

		public static final int disclaimer = 2131034149;

		public static final int fechaSeparator = 2131034150;

		public static final int grayscale = 2131034151;

		public static final int hits = 2131034152;

		public static final int hitsTeam1 = 2131034153;

		public static final int hitsTeam2 = 2131034154;

		public static final int holo_dark = 2131034155;

		public static final int holo_light = 2131034156;

		public static final int hybrid = 2131034157;

		public static final int imageButtonshare = 2131034158;

		public static final int imageTeam1 = 2131034159;

		public static final int imageTeam2 = 2131034160;

		public static final int imageViewprimerabase = 2131034161;

		public static final int imageViewsegundabase = 2131034162;

		public static final int imageViewtercerabase = 2131034163;

		public static final int itempos = 2131034164;

		public static final int itemposiciones = 2131034165;

		public static final int lebeldiff = 2131034166;

		public static final int lebelequipo = 2131034167;

		public static final int lebeljg = 2131034168;

		public static final int lebeljp = 2131034169;

		public static final int listEquiposSplash = 2131034170;

		public static final int listaEquipos = 2131034171;

		public static final int listaPosiciones = 2131034172;

		public static final int listviewcalen = 2131034173;

		public static final int match_parent = 2131034174;

		public static final int monochrome = 2131034175;

		public static final int none = 2131034176;

		public static final int normal = 2131034177;

		public static final int out = 2131034178;

		public static final int pager = 2131034179;

		public static final int production = 2131034180;

		public static final int progressBarPbP = 2131034181;

		public static final int pvp = 2131034182;

		public static final int rowTextView = 2131034183;

		public static final int runsTeam1 = 2131034184;

		public static final int runsTeam2 = 2131034185;

		public static final int sandbox = 2131034186;

		public static final int satellite = 2131034187;

		public static final int score = 2131034188;

		public static final int section_label = 2131034189;

		public static final int selectionDetails = 2131034190;

		public static final int separatorFecha = 2131034191;

		public static final int splash = 2131034192;

		public static final int start = 2131034193;

		public static final int strict_sandbox = 2131034194;

		public static final int strike = 2131034195;

		public static final int swipeRefreshAyer = 2131034196;

		public static final int swipeRefreshHoy = 2131034197;

		public static final int swipeRefreshManana = 2131034198;

		public static final int swipeRefreshPbP = 2131034199;

		public static final int terrain = 2131034200;

		public static final int textView = 2131034201;

		public static final int textView10 = 2131034202;

		public static final int textView11 = 2131034203;

		public static final int textView12 = 2131034204;

		public static final int textView13 = 2131034205;

		public static final int textView14 = 2131034206;

		public static final int textView15 = 2131034207;

		public static final int textView16 = 2131034208;

		public static final int textView2 = 2131034209;

		public static final int textView3 = 2131034210;

		public static final int textView4 = 2131034211;

		public static final int textView5 = 2131034212;

		public static final int textView6 = 2131034213;

		public static final int textView7 = 2131034214;

		public static final int textView8 = 2131034215;

		public static final int textView9 = 2131034216;

		public static final int versionName = 2131034217;

		public static final int viewCalen = 2131034218;

		public static final int wrap_content = 2131034219;

	}

	public static final class integer {

		public static final int google_play_services_version = 2131099648;

	}

	public static final class layout {

		public static final int activity_ajustes = 2131165184;

		public static final int activity_calendario = 2131165185;

		public static final int activity_elejir_equipo_fav = 2131165186;

		public static final int activity_posicion = 2131165187;

		public static final int activity_principal = 2131165188;

		public static final int activity_pvp = 2131165189;

		public static final int activity_settings = 2131165190;

		public static final int ayer = 2131165191;

		public static final int fragment_principal = 2131165192;

		public static final int hoy = 2131165193;

		public static final int itemposicion = 2131165194;

		public static final int listequipocalen = 2131165195;

		public static final int manana = 2131165196;

		public static final int posicionjuegos = 2131165197;

		public static final int separatoritem = 2131165198;

		public static final int simplerow = 2131165199;

	}

	public static final class menu {

		public static final int calendario = 2131230720;

		public static final int menupvp = 2131230721;

		public static final int principal = 2131230722;

	}

	public static final class string {

		public static final int BannerAyer = 2131296256;

		public static final int BannerCal = 2131296257;

		public static final int BannerHoy = 2131296258;

		public static final int BannerMañana = 2131296259;

		public static final int BannerPbP = 2131296260;

		public static final int BannerPos = 2131296261;

		public static final int a692 = 2131296262;

		public static final int a693 = 2131296263;

		public static final int a694 = 2131296264;

		public static final int a695 = 2131296265;

		public static final int a696 = 2131296266;

		public static final int a697 = 2131296267;

		public static final int a698 = 2131296268;

		public static final int a699 = 2131296269;

		public static final int accept = 2131296270;

		public static final int action_settings = 2131296271;

		public static final int app_name = 2131296272;

		public static final int branch = 2131296273;

		public static final int buildVersion = 2131296274;

		public static final int common_android_wear_notification_needs_update_text = 2131296275;

		public static final int common_android_wear_update_text = 2131296276;

		public static final int common_android_wear_update_title = 2131296277;

		public static final int common_google_play_services_enable_button = 2131296278;

		public static final int common_google_play_services_enable_text = 2131296279;

		public static final int common_google_play_services_enable_title = 2131296280;

		public static final int common_google_play_services_error_notification_requested_by_msg = 2131296281;

		public static final int common_google_play_services_install_button = 2131296282;

		public static final int common_google_play_services_install_text_phone = 2131296283;

		public static final int common_google_play_services_install_text_tablet = 2131296284;

		public static final int common_google_play_services_install_title = 2131296285;

		public static final int common_google_play_services_invalid_account_text = 2131296286;

		public static final int common_google_play_services_invalid_account_title = 2131296287;

		public static final int common_google_play_services_needs_enabling_title = 2131296288;

		public static final int common_google_play_services_network_error_text = 2131296289;

		public static final int common_google_play_services_network_error_title = 2131296290;

		public static final int common_google_play_services_notification_needs_installation_title = 2131296291;

		public static final int common_google_play_services_notification_needs_update_title = 2131296292;

		public static final int common_google_play_services_notification_ticker = 2131296293;

		public static final int common_google_play_services_unknown_issue = 2131296294;

		public static final int common_google_play_services_unsupported_text = 2131296295;

		public static final int common_google_play_services_unsupported_title = 2131296296;

		public static final int common_google_play_services_update_button = 2131296297;

		public static final int common_google_play_services_update_text = 2131296298;

		public static final int common_google_play_services_update_title = 2131296299;

		public static final int common_open_on_phone = 2131296300;

		public static final int common_signin_button_text = 2131296301;

		public static final int common_signin_button_text_long = 2131296302;

		public static final int create_calendar_message = 2131296303;

		public static final int create_calendar_title = 2131296304;

		public static final int decline = 2131296305;

		public static final int hello_world = 2131296306;

		public static final int store_picture_message = 2131296307;

		public static final int store_picture_title = 2131296308;

		public static final int title_activity_ajustes = 2131296309;

		public static final int title_activity_calendario = 2131296310;

		public static final int title_activity_elejir_equipo_fav = 2131296311;

		public static final int title_activity_posicion = 2131296312;

		public static final int title_activity_pv_p = 2131296313;

		public static final int title_activity_settings = 2131296314;

		public static final int title_section1 = 2131296315;

		public static final int title_section2 = 2131296316;

		public static final int title_section3 = 2131296317;

		public static final int urlCalendar = 2131296318;

		public static final int urlMatches = 2131296319;

		public static final int urlPbP = 2131296320;

		public static final int urlPositions = 2131296321;

		public static final int wallet_buy_button_place_holder = 2131296322;

	}

	public static final class style {

		public static final int ActionBarTabStyle_Lvbphoy = 2131361794;

		public static final int ActionBar_Solid_Lvbphoy = 2131361792;

		public static final int ActionBar_Transparent_Lvbphoy = 2131361793;

		public static final int ActionButton_CloseMode_Lvbphoy = 2131361795;

		public static final int AppTheme = 2131361796;

		public static final int DropDownListView_Lvbphoy = 2131361797;

		public static final int DropDownNav_Lvbphoy = 2131361798;

		public static final int PopupMenu_Lvbphoy = 2131361799;

		public static final int ProgressBar_Lvbphoy = 2131361800;

		public static final int Theme_IAPTheme = 2131361801;

		public static final int Theme_Lvbphoy = 2131361802;

		public static final int Theme_Lvbphoy_Widget = 2131361803;

		public static final int WalletFragmentDefaultButtonTextAppearance = 2131361804;

		public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131361805;

		public static final int WalletFragmentDefaultDetailsTextAppearance = 2131361806;

		public static final int WalletFragmentDefaultStyle = 2131361807;

	}

	public static final class styleable {

		public static final int[] AdsAttrs = new int[] {2130771968, 2130771969, 2130771970};

		public static final int AdsAttrs_adSize = 0;

		public static final int AdsAttrs_adSizes = 1;

		public static final int AdsAttrs_adUnitId = 2;

		public static final int[] MapAttrs = new int[] {2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771984, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999};

		public static final int MapAttrs_cameraBearing = 0;

		public static final int MapAttrs_cameraTargetLat = 1;

		public static final int MapAttrs_cameraTargetLng = 2;

		public static final int MapAttrs_cameraTilt = 3;

		public static final int MapAttrs_cameraZoom = 4;

		public static final int MapAttrs_mapType = 5;

		public static final int MapAttrs_uiCompass = 6;

		public static final int MapAttrs_uiRotateGestures = 7;

		public static final int MapAttrs_uiScrollGestures = 8;

		public static final int MapAttrs_uiTiltGestures = 9;

		public static final int MapAttrs_uiZoomControls = 10;

		public static final int MapAttrs_uiZoomGestures = 11;

		public static final int MapAttrs_useViewLifecycle = 12;

		public static final int MapAttrs_zOrderOnTop = 13;

		public static final int[] WalletFragmentOptions = new int[] {2130771971, 2130771981, 2130771982, 2130771983};

		public static final int WalletFragmentOptions_appTheme = 0;

		public static final int WalletFragmentOptions_environment = 1;

		public static final int WalletFragmentOptions_fragmentMode = 2;

		public static final int WalletFragmentOptions_fragmentStyle = 3;

		public static final int[] WalletFragmentStyle = new int[] {2130771972, 2130771973, 2130771974, 2130771975, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};

		public static final int WalletFragmentStyle_buyButtonAppearance = 0;

		public static final int WalletFragmentStyle_buyButtonHeight = 1;

		public static final int WalletFragmentStyle_buyButtonText = 2;

		public static final int WalletFragmentStyle_buyButtonWidth = 3;

		public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 4;

		public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 5;

		public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6;

		public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 7;

		public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 8;

		public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;

		public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 10;

	}

}
