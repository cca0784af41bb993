package dallatia.ad.com.iconadslibrary;

public final class R {
	public static final class attr {
        public static final int fastScrollEnabled=2130968784;
        public static final int fastScrollHorizontalThumbDrawable=2130968785;
        public static final int fastScrollHorizontalTrackDrawable=2130968786;
        public static final int fastScrollVerticalThumbDrawable=2130968787;
        public static final int fastScrollVerticalTrackDrawable=2130968788;
        public static final int font=2130968790;
		/**  The content provider authority.

                         */
        public static final int fontProviderAuthority=2130968792;
		/**  The sets of hashes to be used to verify the client signature.

             */
        public static final int fontProviderCerts=2130968793;
		/**  The strategy to be used when fetching font in case the font is already not in the cache.

                */
        public static final int fontProviderFetchStrategy=2130968794;
		/**  The maximum time to block rendering one font request.

                        */
        public static final int fontProviderFetchTimeout=2130968795;
		/**  The content provider package.

         */
        public static final int fontProviderPackage=2130968796;
		/**  The query to be sent over to the font provider.

                        */
        public static final int fontProviderQuery=2130968797;

        public static final int fontStyle=2130968798;
        public static final int fontWeight=2130968799;
		/**  The Layout manager to use for this RecyclerView.

        The value may be either a fully-qualified class name of a {@link android.support.v7.widget.RecyclerView.LayoutManager} subclass, or one of the following string values for included LayoutManager: "LinearLayoutManager", "GridLayoutManager", "StaggeredGridLayoutManager". To use a custom LayoutManager, specify the fully-qualified class name of the subclass. The specified LayoutManager must include a public constructor that takes Context, AttributeSet, int, int as arguments (which may be supplied by default for all subclasses of LayoutManager).

         */
        public static final int layoutManager=2130968837;

		/**  When {@code true}, layouts from the end to the start. This is useful for
        {@link LinearLayoutManager} that has a vertical orientation. When using the
        {@code LinearLayoutManager}, using this attribute is similar to
        setting the {@code stackFromEnd} to true.

         */
        public static final int reverseLayout=2130968924;

		/**  The span count for {@code GridLayoutManager} (the number of columns
             in the grid). This option has no effect for other
                layout managers.

                         */
        public static final int spanCount=2130968952;
		/**  When {@code true}, RecyclerView views anchor itself to the end of the list.
             This is useful for LinearLayoutManager when it's orientation is vertical
        or for {@link StaggeredGridLayoutManager}.

         */
        public static final int stackFromEnd=2130968958;
	}
	public static final class bool {
        public static final int abc_action_bar_embed_tabs=2131034112;
	}
	public static final class color {
        public static final int notification_action_color_filter=2131099747;
        public static final int notification_icon_bg_color=2131099748;

		public static final int ripple_material_light=2131099765;

		public static final int secondary_text_default_material_light=2131099767;
	}
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material=2131165290;

		public static final int compat_button_inset_vertical_material=2131165291;

		public static final int compat_button_padding_horizontal_material=2131165292;

		public static final int compat_button_padding_vertical_material=2131165293;

		public static final int compat_control_corner_material=2131165294;

		public static final int fastscroll_default_thickness=2131165335;

		public static final int fastscroll_margin=2131165336;

		public static final int fastscroll_minimum_range=2131165337;

		/**  The maximum amount of dx or dy that can be changed per frame 

         */
        public static final int item_touch_helper_max_drag_scroll_per_frame=2131165345;

		/**  The maximum dx amount of fling to travel before escaping the swipe 
         */
        public static final int item_touch_helper_swipe_escape_max_velocity=2131165346;
		/**  The minimum dx amount of fling necessary to escape the swipe 
         */
        public static final int item_touch_helper_swipe_escape_velocity=2131165347;

		public static final int notification_action_icon_size=2131165354;

		public static final int notification_action_text_size=2131165355;

		public static final int notification_big_circle_margin=2131165356;

		public static final int notification_content_margin_start=2131165357;

		public static final int notification_large_icon_height=2131165358;

		public static final int notification_large_icon_width=2131165359;

		public static final int notification_main_column_padding_top=2131165360;

		public static final int notification_media_narrow_margin=2131165361;

		public static final int notification_right_icon_size=2131165362;

		public static final int notification_right_side_padding_top=2131165363;

		public static final int notification_small_icon_background_padding=2131165364;

		public static final int notification_small_icon_size_as_large=2131165365;

		public static final int notification_subtext_size=2131165366;

		public static final int notification_top_pad=2131165367;

		public static final int notification_top_pad_large_text=2131165368;
	}
	public static final class drawable {
        public static final int ic_adicon=2131230892;

        public static final int icon_info=2131231074;

        public static final int info_icon=2131231075;

        public static final int notification_action_background=2131231099;

        public static final int notification_bg=2131231100;

        public static final int notification_bg_low=2131231101;

		public static final int notification_bg_low_normal=2131231102;

        public static final int notification_bg_low_pressed=2131231103;

		public static final int notification_bg_normal=2131231104;

        public static final int notification_bg_normal_pressed=2131231105;

        public static final int notification_icon_background=2131231106;

        public static final int notification_template_icon_bg=2131231107;

		public static final int notification_template_icon_low_bg=2131231108;

        public static final int notification_tile_bg=2131231109;

        public static final int notify_panel_notification_icon_bg=2131231110;
	}
	public static final class id {
        public static final int action_container=2131296271;

        public static final int action_divider=2131296273;

		/**  The notification action Image View id 

         */
        public static final int action_image=2131296274;

        public static final int action_text=2131296280;

        public static final int actions=2131296281;

		public static final int ad_image_icon=2131296285;

		public static final int ad_text_link=2131296289;
		public static final int ad_text_name=2131296290;

		public static final int async=2131296301;

        public static final int blocking=2131296308;

		/**  The Chronometer used to superscede R.id.time in Notification Templates 

         */
        public static final int chronometer=2131296346;

        public static final int forever=2131296394;

		/**  A view containing a Notification Large Icon 

         */
        public static final int icon=2131296407;

		/**  A view containing a Notification Large Icon when in its alternate form of displaying an avatar instead of the normal Large icon 
         */
        public static final int icon_group=2131296408;

        public static final int iconadsimageview=2131296412;
		public static final int iconadstextview=2131296413;
		public static final int iconadstextviewappurl=2131296414;

        public static final int info=2131296418;

        public static final int italic=2131296425;

        public static final int item_touch_helper_previous_elevation=2131296426;

		/**  A Notification text line 
         */
        public static final int line1=2131296435;
		/**  A Notification text line 
         */
        public static final int line3=2131296436;

        public static final int normal=2131296489;

        public static final int notification_background=2131296490;

		/**  An item which contains all content in a notification other than actions 
         */
        public static final int notification_main_column=2131296491;

        public static final int notification_main_column_container=2131296492;

		/**  An ImageView which renders the secondary image (if available) to the left of the right_side 
         */
        public static final int right_icon=2131296520;

		/**  A view which contains any content in the right half of the notification 
         */
        public static final int right_side=2131296521;

		/**  A TextView containing the body of a notification 

         */
        public static final int text=2131296580;

		/**  A secondary TextView in a Notification 
         */
        public static final int text2=2131296582;

        public static final int time=2131296593;

		/**  A TextView containing the title of a notification 

         */
        public static final int title=2131296594;

		public static final int tv_adserviceownername=2131296609;

	}
	public static final class integer {
        public static final int status_bar_notification_info_maxnum=2131361806;
	}
	public static final class layout {
        public static final int cardview_ad=2131492891;


		public static final int custom_layout=2131492898;


        public static final int dallatia_layout=2131492913;


		public static final int notification_action=2131492920;


		public static final int notification_action_tombstone=2131492921;


		public static final int notification_template_custom_big=2131492928;


        public static final int notification_template_icon_group=2131492929;


        public static final int notification_template_part_chronometer=2131492933;


        public static final int notification_template_part_time=2131492934;


		public static final int progress_layout=2131492939;
	}
	public static final class string {

        public static final int app_name=2131623967;

        public static final int status_bar_notification_info_overflow=2131624074;
	}
	public static final class style {
		public static final int TextAppearance_Compat_Notification=2131689741;

        public static final int TextAppearance_Compat_Notification_Info=2131689742;

		public static final int TextAppearance_Compat_Notification_Line2=2131689744;

		public static final int TextAppearance_Compat_Notification_Time=2131689747;

		public static final int TextAppearance_Compat_Notification_Title=2131689749;

		public static final int Widget_Compat_NotificationActionContainer=2131689883;

		public static final int Widget_Compat_NotificationActionText=2131689884;
	}
	public static final class styleable {
		/**   Attributes that can be used with a FontFamily.
         */
        public static final int[] FontFamily={
			2130968792, 2130968793, 2130968794, 2130968795,
			2130968796, 2130968797
		};

        public static final int FontFamily_fontProviderAuthority=0;

        public static final int FontFamily_fontProviderCerts=1;

        public static final int FontFamily_fontProviderFetchStrategy=2;

        public static final int FontFamily_fontProviderFetchTimeout=3;

        public static final int FontFamily_fontProviderPackage=4;

        public static final int FontFamily_fontProviderQuery=5;

		/**   Attributes that can be used with a FontFamilyFont.
         */
        public static final int[] FontFamilyFont={
			2130968790, 2130968798, 2130968799
		};

        public static final int FontFamilyFont_font=0;

        public static final int FontFamilyFont_fontStyle=1;

        public static final int FontFamilyFont_fontWeight=2;

		/**   Attributes that can be used with a RecyclerView.
         */
        public static final int[] RecyclerView={
			16842948, 16842993, 2130968784, 2130968785,
			2130968786, 2130968787, 2130968788, 2130968837,
			2130968924, 2130968952, 2130968958
		};

		/** <code>android:orientation</code>
        */
        public static final int RecyclerView_android_orientation=0;

		/**
        *   Descriptor used to decide whether to block moving focus/scrolling to them. Usually set on the RecyclerView itself.
         @see android.view.ViewGroup#FOCUS_BEFORE_DESCENDANTS
         @see android.view.ViewGroup#FOCUS_AFTER_DESCENDANTS
         @see android.view.ViewGroup#FOCUS_BLOCK_DESCENDANTS

         <p>Must be one of the following constant values.</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <colgroup align="left" />
        <tr>
        <th>Attribute</th>
        <th>Value</th>
        <th>Description</th>
        </tr>
        <tr><td><code>beforeDescendants</code></td><td>0</td><td></td></tr>
        <tr><td><code>afterDescendants</code></td><td>1</td><td></td></tr>
        <tr><td><code>blocksDescendants</code></td><td>2</td><td></td></tr>
        </table>

                        @attr name android:descendantFocusability
        */
        public static final int RecyclerView_android_descendantFocusability=1;
		/**   Controls whether fast scroller is enabled.
                        */
        public static final int RecyclerView_fastScrollEnabled=2;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable=3;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable=4;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable=5;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable=6;

        public static final int RecyclerView_layoutManager=7;

        public static final int RecyclerView_reverseLayout=8;

        public static final int RecyclerView_spanCount=9;

        public static final int RecyclerView_stackFromEnd=10;

	}
}
