package com.sybevo.android.greendroid;

/**
 * Resource identifiers of the GreenDroid library.
 */
public final class R {
    public static final class styleable {
        /**
         * The total number of dots in the page indicator.
         * 
         * @attr ref dotCount
         * @see #PageIndicator
         */
        public static final int PageIndicator_dotCount = 1;

        /**
         * The type of the dot drawable.
         * 
         * @attr ref dotType
         * @see #PageIndicator
         */
        public static final int PageIndicator_dotType = 4;

        /**
         * The spacing between the dots of the page indicator.
         * 
         * @attr ref dotSpacing
         * @see #PageIndicator
         */
        public static final int PageIndicator_dotSpacing = 3;

        /**
         * Determines where to place the page indicator.
         * 
         * @attr ref gravity
         * @see #PageIndicator
         */
        public static final int PageIndicator_gravity = 5;

        /**
         * The active or selected dot of the page indicator.
         * 
         * @attr ref activeDot
         * @see #PageIndicator
         */
        public static final int PageIndicator_activeDot = 0;

        /**
         * The dot drawable used to draw one dot of the PageIndicator.
         * 
         * @attr ref dotDrawable
         * @see #PageIndicator
         */
        public static final int PageIndicator_dotDrawable = 2;
        
        /**
         * Drawable to place between actions of the bar
         * @attr ref dividerDrawable
         * @see #ActionBar
         */
        public static final int ActionBar_dividerDrawable = 0;
        /**
         * Width of the divider
         * @attr ref dividerWidth
         * @see #ActionBar
         */
        public static final int ActionBar_dividerWidth = 1;
        /**
         * Drawable for the Home button.
         * @attr ref homeDrawable
         * @see #ActionBar
         */
        public static final int ActionBar_homeDrawable = 2;
        /**
         * Maximum number of items
         * @attr ref maxItems
         * @see #ActionBar
         */
        public static final int ActionBar_maxItems = 3;
        /**
         * Text for the title of the Action Bar
         * @attr ref title
         * @see #ActionBar
         */
        public static final int ActionBar_title = 4;
        /**
         * The type of ActionBar.
         * @attr ref type
         * @see #ActionBar
         */
        public static final int ActionBar_type = 5;
        /**
         * Drawable to place between segments of the bar
         * @attr ref dividerDrawable
         * @see #SegmentedBar
         */
        public static final int SegmentedBar_dividerDrawable = 0;
        /**
         * Width of the divider
         * @attr ref dividerWidth
         * @see #SegmentedBar
         */
        public static final int SegmentedBar_dividerWidth = 1;
        /** Whether this Item is in progress */
        public static final int ProgressItem_isInProgress = 0;
        /** Whether this Item is enabled */
        public static final int Item_enabled = 0;
        /** Subtext applied to this Item */
        public static final int SubtextItem_subtext = 0;
        /** Text applied to this Item */
        public static final int TextItem_text = 0;
        /** Subtitle applied to this Item */
        public static final int SubtitleItem_subtitle = 0;
        /** Drawable of this Item */
        public static final int DrawableItem_drawable = 0;
        /** Thumbnail of this Item */
        public static final int ThumbnailItem_thumbnail = 0;
        /** URL for a Thumbnail (for AsyncImageView) */
        public static final int ThumbnailItem_thumbnailURL = 1;
        /**
         * Define the original dpi for the image URL pointed by this
         * asynchronous image view.
         * 
         * @attr ref inDensity
         * @see #AsyncImageView
         */
        public static final int AsyncImageView_inDensity = 1;

        /**
         * Define a remote image URL that will be then loaded at startup.
         * 
         * @attr ref url
         * @see #AsyncImageView
         */
        public static final int AsyncImageView_url = 2;

        /**
         * Define default image that will be displayed until the image's url is
         * fully loaded.
         * 
         * @attr ref defaultSrc
         * @see #AsyncImageView
         */
        public static final int AsyncImageView_defaultSrc = 0;

        /**
         * Content view of the segmented host.
         * 
         * @attr ref segmentedContentView
         * @see #SegmentedHost
         */
        public static final int SegmentedHost_segmentedContentView = 1;

        
        public static final int[] ActionBar = {
            R.attr.dividerDrawable,
            R.attr.dividerWidth,
            R.attr.homeDrawable,
            R.attr.maxItems,
            R.attr.title,
            R.attr.type
        };
        
        public static final int[] AsyncImageView = {
            R.attr.defaultSrc,
            R.attr.inDensity,
            R.attr.url};
        public static final int[] DrawableItem = {
            R.attr.drawable
        };
        public static final int[] Item = {
            R.attr.enabled
        };
        public static final int[] PageIndicator = {
            R.attr.activeDot,
            R.attr.dotCount,
            R.attr.dotDrawable,
            R.attr.dotSpacing,
            R.attr.dotType,
            R.attr.gravity
        };
        public static final int[] ProgressItem = {
            R.attr.isInProgress
        };
        public static final int[] SegmentedBar = {
            R.attr.dividerDrawable,
            R.attr.dividerWidth
        };
        public static final int[] SegmentedHost ={
            R.attr.segmentedBar,
            R.attr.segmentedContentView
        };
        /**
         * Segmented bar of the segmented host
         * 
         * @attr ref segmentedBar
         * @see #SegmentedHost
         */
        public static final int SegmentedHost_segmentedBar = 0;
        public static final int[] SubtextItem = {
            R.attr.subtext
        };
        public static final int[] SubtitleItem = {
            R.attr.subtitle
        };
        public static final int[] TextItem = {
            R.attr.text
        };
        public static final int[] ThumbnailItem = {
            R.attr.thumbnail, R.attr.thumbnailURL
        };
    }
    public static final class style {
        /** Base application theme (dark). */
        public static final int Theme_GreenDroid = 0x7f0c0043;
        /** Base application theme with no title bar. */
        public static final int Theme_GreenDroid_NoTitleBar = 0x7f0c0046;
        /** Base application theme (light). */
        public static final int Theme_GreenDroid_Light = 0x7f0c0044;
        /** Base application theme (light) with no title bar. */
        public static final int Theme_GreenDroid_Light_NoTitleBar = 0x7f0c0045;
        /** Text appearance of separators. */
        public static final int TextAppearance_Separator = 0x7f0c0040;
        /** Text appearance of tab indicators. */
        public static final int TextAppearance_TabIndicator = 0x7f0c0042;
        /** Quick action bar style. */
        public static final int GreenDroid_Widget_QuickAction_Bar = 0x7f0c002b;
        /** Quick action bar item. */
        public static final int GreenDroid_Widget_QuickAction_Bar_Item = 0x7f0c002c;
        /** Grid quick action style. */
        public static final int GreenDroid_Widget_QuickAction_Grid = 0x7f0c002d;
        /** Grid quick action item. */
        public static final int GreenDroid_Widget_QuickAction_Grid_Item = 0x7f0c002e;
        /** Quick action item. */
        public static final int GreenDroid_Widget_QuickAction_Item = 0x7f0c002f;
        /** Action bar item. */
        public static final int GreenDroid_Widget_ActionBar_Item = 0x7f0c0012;
        /** Progress item view. */
        public static final int GreenDroid_Widget_ItemView_ProgressItemView = 0x7f0c001a;
        /**
         * Default animation style for PopUp (right position).
         */
        public static final int GreenDroid_Animation_PopUp_Right = 0x7f0c000d;
        /**
         * Default page indicator style.
         */
        public static final int GreenDroid_Widget_PageIndicator = 0x7f0c0029;
        /** Segmented bar style. */
        public static final int GreenDroid_Widget_SegmentedBar = 0x7f0c0030;
        /** Segmented host style. */
        public static final int GreenDroid_Widget_SegmentedHost = 0x7f0c0031;
        /**
         * Default tab indicator style.
         */
        public static final int GreenDroid_Widget_TabIndicator = 0x7f0c0032;
        /** Regular list/grid item view. */
        public static final int GreenDroid_Widget_ItemView = 0x7f0c0014;
        /** Text item view. */
        public static final int GreenDroid_Widget_ItemView_TextItemView = 0x7f0c0024;
        /** Long text item view. */
        public static final int GreenDroid_Widget_ItemView_LongTextItemView = 0x7f0c0019;
        /** Separator item view. */
        public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 0x7f0c001d;
        /** Drawable item view. */
        public static final int GreenDroid_Widget_ItemView_DrawableItemView = 0x7f0c0016;
        /** Drawable part of the drawable item view. */
        public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 0x7f0c0017;
        /** Text part of the drawable item view. */
        public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 0x7f0c0018;
        /** Thumbnail item view. */
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 0x7f0c0025;
        /** Progress bar part of the progress item view. */
        public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 0x7f0c001b;
        /** Text part of the progress item view. */
        public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 0x7f0c001c;
        /** Thumbnail part of the thumbnail item view. */
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 0x7f0c0028;
        /** Subtitle part of the thumbnail item view. */
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 0x7f0c0026;
        /** Text part of the thumbnail item view. */
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 0x7f0c0027;
        /** Subtitle item view. */
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 0x7f0c0021;
        /** Subtitle part of the subtitle item view. */
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 0x7f0c0022;
        /** Text part of the subtitle item view. */
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 0x7f0c0023;
        /** Subtext item view. */
        public static final int GreenDroid_Widget_ItemView_SubtextItemView = 0x7f0c001e;
        /** Subtext part of the subtext item view. */
        public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 0x7f0c001f;
        /** Text part of the subtext item view. */
        public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 0x7f0c0020;
        /** Description item view. */
        public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 0x7f0c0015;
        /** Quick action style. */
        public static final int GreenDroid_Widget_QuickAction = 0x7f0c002a;
        /** Action bar style. */
        public static final int GreenDroid_Widget_ActionBar = 0x7f0c000f;
        /** Dashboard action bar style. */
        public static final int GreenDroid_Widget_ActionBar_Dashboard = 0x7f0c0010;
        /** Title of the action bar. */
        public static final int GreenDroid_Widget_ActionBar_Title = 0x7f0c0013;
        /**
         * The default GreenDroid style.
         */
        public static final int GreenDroid = 0x7f0c0004;
        /** Default text appearance of the GreenDroid framework */
        public static final int TextAppearance = 0x7f0c0033;
        /** Large text appearance. */
        public static final int TextAppearance_Large = 0x7f0c003e;
        /** Medium text appearance. */
        public static final int TextAppearance_Medium = 0x7f0c003f;
        /** Small text appearance. */
        public static final int TextAppearance_Small = 0x7f0c0041;
        /**
         * Default animation style for PopUp (left position).
         */
        public static final int GreenDroid_Animation_PopUp_Left = 0x7f0c000c;

        /**
         * Default animation style for PopDown (left position).
         */
        public static final int GreenDroid_Animation_PopDown_Left = 0x7f0c0008;
        /**
         * Default animation style for PopDown (center position).
         */
        public static final int GreenDroid_Animation_PopDown_Center = 0x7f0c0007;
        /**
         * Default animation style for PopUp (center position).
         */
        public static final int GreenDroid_Animation_PopUp_Center = 0x7f0c000b;
        /**
         * Default animation style for PopUp.
         */
        public static final int GreenDroid_Animation_PopUp = 0x7f0c000a;
        /**
         * Default animation style for PopDown.
         */
        public static final int GreenDroid_Animation_PopDown = 0x7f0c0006;
        /**
         * Default animation style for PopDown (right position).
         */
        public static final int GreenDroid_Animation_PopDown_Right = 0x7f0c0009;
        /**
         * Default animation style.
         */
        public static final int GreenDroid_Animation = 0x7f0c0005;
        /** Base widget style. */
        public static final int GreenDroid_Widget = 0x7f0c000e;
        /** Empty action bar style. */
        public static final int GreenDroid_Widget_ActionBar_Empty = 0x7f0c0011;
    }
    public static final class string {
        /** Action bar add action. */
        public static final int gd_add = 0x7f0b0038;
        /** Action bar all friends action. */
        public static final int gd_all_friends = 0x7f0b0039;
        /** Action bar compass action. */
        public static final int gd_compass = 0x7f0b003a;
        /** Action bar compose action. */
        public static final int gd_compose = 0x7f0b003b;
        /** Action bar edit action. */
        public static final int gd_edit = 0x7f0b003c;
        /** Action bar export action. */
        public static final int gd_export = 0x7f0b003d;
        /** Action bar eye action. */
        public static final int gd_eye = 0x7f0b003e;
        /** Action bar gallery action. */
        public static final int gd_gallery = 0x7f0b003f;
        /** Action bar go home action. */
        public static final int gd_go_home = 0x7f0b0040;
        /** Action bar group action. */
        public static final int gd_group = 0x7f0b0041;
        /** Action bar help action. */
        public static final int gd_help = 0x7f0b0042;
        /** Action bar info action. */
        public static final int gd_info = 0x7f0b0043;
        /** Action bar list action. */
        public static final int gd_list = 0x7f0b0044;
        /** Action bar locate action. */
        public static final int gd_locate = 0x7f0b0045;
        /** Action bar locate myself action. */
        public static final int gd_locate_myself = 0x7f0b0046;
        /** Action bar mail action. */
        public static final int gd_mail = 0x7f0b0047;
        /** Action bar pick photo action. */
        public static final int gd_pick_photo = 0x7f0b0048;
        /** Action bar refresh action. */
        public static final int gd_refresh = 0x7f0b0049;
        /** Action bar search action. */
        public static final int gd_search = 0x7f0b004a;
        /** Action bar settings action. */
        public static final int gd_settings = 0x7f0b004b;
        /** Action bar share action. */
        public static final int gd_share = 0x7f0b004c;
        /** Action bar slide show action. */
        public static final int gd_slideshow = 0x7f0b004d;
        /** Action bar alpha sort action. */
        public static final int gd_sort_alpha = 0x7f0b004e;
        /** Action bar size sort action. */
        public static final int gd_sort_by_size = 0x7f0b004f;
        /** Action bar star action. */
        public static final int gd_star = 0x7f0b0050;
        /** Action bar take photo action. */
        public static final int gd_take_photo = 0x7f0b0051;
        /** Action bar talk action. */
        public static final int gd_talk = 0x7f0b0052;
        /** Action bar trash can action. */
        public static final int gd_trashcan = 0x7f0b0053;
    }
    public static final class layout {
        /** Quick action bar item layout. */
        public static final int gd_quick_action_bar_item = 0x7f090016;
        /** Normal variant of the action bar. */
        public static final int gd_action_bar_normal = 0x7f090007;
        /** Long text item view layout. */
        public static final int gd_long_text_item_view = 0x7f090013;
        /** Progress item view layout. */
        public static final int gd_progress_item_view = 0x7f090014;
        /** Empty variant of the content. */
        public static final int gd_content_empty = 0x7f090009;
        /** Normal variant of the list content. */
        public static final int gd_list_content_normal = 0x7f090012;
        /** Grid quick action bar layout. */
        public static final int gd_quick_action_grid = 0x7f090017;

        /** Description item view. */
        public static final int gd_description_item_view = 0x7f09000b;
        /** Dashboard variant of the list content. */
        public static final int gd_list_content_dashboard = 0x7f090010;
        /** Drawable item view. */
        public static final int gd_drawable_item_view = 0x7f09000c;

        /** Dashboard variant of the content. */
        public static final int gd_content_dashboard = 0x7f090008;
        /** Quick action bar layout. */
        public static final int gd_quick_action_bar = 0x7f090015;
        /** Empty variant of the list content. */
        public static final int gd_list_content_empty = 0x7f090011;

        /** Thumbnail item view. */
        public static final int gd_thumbnail_item_view = 0x7f090020;
        /** Grid quick action grid item layout. */
        public static final int gd_quick_action_grid_item = 0x7f090018;
        /** Base layout of an action bar item. */
        public static final int gd_action_bar_item_base = 0x7f090005;
        /** Dashboard variant of the action bar. */
        public static final int gd_action_bar_dashboard = 0x7f090003;
        /** Separator item view. */
        public static final int gd_separator_item_view = 0x7f09001a;
        /** Text item view. */
        public static final int gd_text_item_view = 0x7f09001f;
        /** Empty variant of the expandable list content. */
        public static final int gd_expandable_list_content_empty = 0x7f09000e;
        /** Normal variant of the expandable list content. */
        public static final int gd_expandable_list_content_normal = 0x7f09000f;
        /** Subtext item view layout. */
        public static final int gd_subtext_item_view = 0x7f09001b;
        /** Subtitle item view layout. */
        public static final int gd_subtitle_item_view = 0x7f09001c;
        /** Base layout of an action bar item for displaying as an indeterminate progress bar. */
        public static final int gd_action_bar_item_loader = 0x7f090006;
        /** Empty variant of the action bar. */
        public static final int gd_action_bar_empty = 0x7f090004;
        /** Dashboard variant of the expandable list content. */
        public static final int gd_expandable_list_content_dashboard = 0x7f09000d;
        /** Normal variant of the content. */
        public static final int gd_content_normal = 0x7f09000a;
        /** Segment layout of the segmented bar. */
        public static final int gd_segment = 0x7f090019;
        /** Tab content layout. */
        public static final int gd_tab_content = 0x7f09001d;
        /** Tab indicator layout. */
        public static final int gd_tab_indicator = 0x7f09001e;
    }
    public static final class id {
        /** Action bar home item view. */
        public static final int gd_action_bar_home_item = 0x7f070022;
        /** Progress bar item of the action bar. */
        public static final int gd_action_bar_item_progress_bar = 0x7f070025;
        /** Separator text view. */
        public static final int gd_separator_text = 0x7f07002c;
        /** Action bar title view. */
        public static final int gd_action_bar_title = 0x7f070026;
        /** Content view of the action bar. */
        public static final int gd_action_bar_content_view = 0x7f070021;
        /** Drawable view. */
        public static final int gd_drawable = 0x7f070028;

        /** Description text view. */
        public static final int gd_description = 0x7f070027;
        /** Action bar item. */
        public static final int gd_action_bar_item = 0x7f070024;
        /** Empty view for ListViews. */
        public static final int empty = 0x7f070019;
        /** Scroll view. */
        public static final int gdi_scroll = 0x7f070038;

        /** Progress bar. */
        public static final int gd_progress_bar = 0x7f070029;
        /** Extra high density. */
        public static final int xhdpi = 0x7f070065;
        /** Rack view. */
        public static final int gdi_rack = 0x7f070037;
        /** Arrow pointing down. */
        public static final int gdi_arrow_down = 0x7f070031;
        /** Header view. */
        public static final int gdi_header = 0x7f070035;
        /** The thumbnail in the Item view */
        public static final int gd_thumbnail = 0x7f070030;
        /** Multiple mode. */
        public static final int multiple = 0x7f07004a;
        /** Arrow pointing up. */
        public static final int gdi_arrow_up = 0x7f070032;
        /** Low density. */
        public static final int ldpi = 0x7f070042;
        /** Single mode. */
        public static final int single = 0x7f070055;
        /** Medium density. */
        public static final int mdpi = 0x7f070047;
        /** Grid view. */
        public static final int gdi_grid = 0x7f070034;
        /** Segmented content layout of the segmented host. */
        public static final int gd_segmented_content_view = 0x7f07002b;
        /** High density. */
        public static final int hdpi = 0x7f070039;
        /** Dashboard mode. */
        public static final int dashboard = 0x7f070017;
        /** Segmented bar of the segmented host. */
        public static final int gd_segmented_bar = 0x7f07002a;
        /** Quick action items container. */
        public static final int gdi_quick_action_items = 0x7f070036;
        /** Action bar host. */
        public static final int gd_action_bar_host = 0x7f070023;
        /** Subtext text view. */
        public static final int gd_subtext = 0x7f07002d;
        /** Footer view. */
        public static final int gdi_footer = 0x7f070033;
        /** Action bar. */
        public static final int gd_action_bar = 0x7f070020;
        /** Normal mode. */
        public static final int normal = 0x7f07004c;
        /** Subtitle text view. */
        public static final int gd_subtitle = 0x7f07002e;
        /** Text view. */
        public static final int gd_text = 0x7f07002f;
    }
    public static final class drawable {

        /** Quick action bar item pressed background. */
        public static final int gd_quick_action_bar_item_pressed = 0x7f06004d;
        /** Default background of grid-items in quick action grids. */
        public static final int gd_quick_action_grid_selector = 0x7f060052;
        /** Segmented bar label pressed drawable. */
        public static final int gd_segment_label_pressed = 0x7f06005d;
        /** Quick action arrow pointing up. */
        public static final int gd_quick_action_arrow_up = 0x7f060045;

        /** Default background of action bar items. */
        public static final int gd_action_bar_item = 0x7f060028;

        /** Page indicator drawable (not selected). */
        public static final int gd_page_indicator_dot_normal_normal = 0x7f06003e;
        /** Quick action bar bottom frame. */
        public static final int gd_quick_action_bar_bottom_frame = 0x7f060048;
        /** Quick action bar item normal background. */
        public static final int gd_quick_action_bar_item_normal = 0x7f06004c;
        /** Default background of action bar items when pressed. */
        public static final int gd_action_bar_item_pressed = 0x7f06002a;
        /** Quick action bar item selected background drawable. */
        public static final int gd_quick_action_bar_item_selected = 0x7f06004e;
        /** Quick action bar item drawable. */
        public static final int gd_quick_action_bar_item = 0x7f06004b;
        /** Segment divider drawable. */
        public static final int gd_segment_divider = 0x7f060059;
        /** Compass icon of the action bar. */
        public static final int gd_action_bar_compass = 0x7f06001e;
        /** Page indicator drawable base (not selected). */
        public static final int gd_page_indicator_dot_normal = 0x7f06003c;
        /** Action bar all friends icon. */
        public static final int gd_action_bar_all_friends = 0x7f06001d;
        /** Bottom shadow. */
        public static final int gd_shadow_bottom = 0x7f06005e;
        /** Quick action bar arrow pointing down. */
        public static final int gd_quick_action_bar_arrow_down = 0x7f060046;
        /** Action bar help icon. */
        public static final int gd_action_bar_help = 0x7f060025;
        /** Action bar edit icon. */
        public static final int gd_action_bar_edit = 0x7f060020;
        /** Top shadow. */
        public static final int gd_shadow_top = 0x7f06005f;
        /** Action bar trash can icon. */
        public static final int gd_action_bar_trashcan = 0x7f060039;
        /** Page indicator dot drawable. */
        public static final int gd_page_indicator_dot = 0x7f06003a;
        /** Tab indicator (normal) drawable. */
        public static final int gd_tab_indicator_normal = 0x7f060061;
        /** Segmented bar label normal drawable. */
        public static final int gd_segment_label_normal = 0x7f06005c;
        /** Action bar add icon. */
        public static final int gd_action_bar_add = 0x7f06001c;
        /** Segmented bar label drawable. */
        public static final int gd_segment_label = 0x7f06005a;
        /** Action bar group icon. */
        public static final int gd_action_bar_group = 0x7f060024;
        /** Segmented bar label focused drawable. */
        public static final int gd_segment_label_focused = 0x7f06005b;

        /** Tab indicator drawable. */
        public static final int gd_tab_indicator = 0x7f060060;
        /** Segment checkmark drawable (on). */
        public static final int gd_segment_checkmark_on = 0x7f060058;
        /** Action bar star icon. */
        public static final int gd_action_bar_star = 0x7f060036;
        /** Action bar go home icon. */
        public static final int gd_action_bar_home = 0x7f060026;
        /** Quick action bar background. */
        public static final int gd_quick_action_bar_background = 0x7f060047;
        /** Page indicator dot drawable at the focused state. */
        public static final int gd_page_indicator_dot_focused = 0x7f06003b;
        /** Tab indicator pressed state drawable. */
        public static final int gd_tab_indicator_pressed = 0x7f060062;
        /** Quick action grid arrow pointing down. */
        public static final int gd_quick_action_grid_arrow_down = 0x7f06004f;
        /** Tab indicator selected state drawable. */
        public static final int gd_tab_indicator_selected = 0x7f060063;
        /** Action bar refresh icon. */
        public static final int gd_action_bar_refresh = 0x7f06002f;
        /** Segment checkmark drawable (off). */
        public static final int gd_segment_checkmark_off = 0x7f060057;
        /** Action bar slideshow icon. */
        public static final int gd_action_bar_slideshow = 0x7f060033;
        /** Action bar gallery icon. */
        public static final int gd_action_bar_gallery = 0x7f060023;
        /** Action bar list icon. */
        public static final int gd_action_bar_list = 0x7f06002b;
        /** Action bar take photo icon. */
        public static final int gd_action_bar_take_photo = 0x7f060037;
        /** Action bar info icon. */
        public static final int gd_action_bar_info = 0x7f060027;
        /** Action bar sort by size icon. */
        public static final int gd_action_bar_sort_by_size = 0x7f060035;
        /** Tab indicator unselected state drawable. */
        public static final int gd_tab_indicator_unselected = 0x7f060064;
        /** Action bar settings icon. */
        public static final int gd_action_bar_settings = 0x7f060031;
        /** Action bar locate myself icon. */
        public static final int gd_action_bar_locate_myself = 0x7f06002d;
        /** Action bar sort-alpha icon. */
        public static final int gd_action_bar_sort_alpha = 0x7f060034;
        /** Action bar share icon. */
        public static final int gd_action_bar_share = 0x7f060032;
        /** Segmented bar checkmark drawable. */
        public static final int gd_segment_checkmark = 0x7f060056;
        /** Action bar eye icon. */
        public static final int gd_action_bar_eye = 0x7f060022;
        /** Action bar mail icon. */
        public static final int gd_action_bar_mail = 0x7f06002e;
        /** Action bar compose icon. */
        public static final int gd_action_bar_compose = 0x7f06001f;
        /** Action bar export icon. */
        public static final int gd_action_bar_export = 0x7f060021;
        /** Default background of action bar items when focused. */
        public static final int gd_action_bar_item_focused = 0x7f060029;
        /** Quick action grid bottom frame. */
        public static final int gd_quick_action_grid_bottom_frame = 0x7f060051;
        /** Quick action grid background. */
        public static final int gd_quick_action_grid_bg = 0x7f060050;
        /** Quick action top frame. */
        public static final int gd_quick_action_top_frame = 0x7f060055;
        /** Quick action bar grip left drawable. */
        public static final int gd_quick_action_bar_grip_left = 0x7f060049;
        /** Page indicator drawable (not selected but pressed). */
        public static final int gd_page_indicator_dot_normal_pressed = 0x7f06003f;
        /** Page indicator drawable (selected). */
        public static final int gd_page_indicator_dot_selected = 0x7f060041;
        /** Default background of grid-items in quick action grids, when focused. */
        public static final int gd_quick_action_grid_selector_focused = 0x7f060053;
        /** Page indicator drawable (not selected but focused). */
        public static final int gd_page_indicator_dot_normal_focused = 0x7f06003d;
        /** Quick action bar grip right drawable. */
        public static final int gd_quick_action_bar_grip_right = 0x7f06004a;
        /** Page indicator drawable (selected but pressed). */
        public static final int gd_page_indicator_dot_selected_pressed = 0x7f060044;
        /** Page indicator drawable (selected but focused). */
        public static final int gd_page_indicator_dot_selected_focused = 0x7f060042;
        /** Page indicator drawable (selected). */
        public static final int gd_page_indicator_dot_selected_normal = 0x7f060043;
        /** Action bar talk icon. */
        public static final int gd_action_bar_talk = 0x7f060038;
        /** Action bar locate icon. */
        public static final int gd_action_bar_locate = 0x7f06002c;
        /** Action bar search icon. */
        public static final int gd_action_bar_search = 0x7f060030;
        /** Page indicator dot drawable at the pressed state. */
        public static final int gd_page_indicator_dot_pressed = 0x7f060040;
        /** Default background of grid-items in quick action grids, when pressed. */
        public static final int gd_quick_action_grid_selector_pressed = 0x7f060054;
    }
    public static final class dimen {
        /** Width of a progress bar. */
        public static final int gd_progress_bar_width = 0x7f050010;
        /** Height of an item view. */
        public static final int gd_item_view_height = 0x7f05000c;
        /** Height of a progress bar. */
        public static final int gd_progress_bar_height = 0x7f05000e;
        /** Drawable width for the drawable item view. */
        public static final int gd_drawable_width = 0x7f05000a;
        /** Height of a separator item view. */
        public static final int gd_separator_item_view_height = 0x7f050011;
        /** The padding left of an item view. */
        public static final int gd_item_view_padding_left = 0x7f05000d;
        /** Offset of an arrow. */
        public static final int gd_arrow_offset = 0x7f050007;
        /** Drawable height for the drawable item view. */
        public static final int gd_drawable_height = 0x7f050008;
        /** Height of the action bar. */
        public static final int gd_action_bar_height = 0x7f050006;
        /** Half height of an item view. */
        public static final int gd_item_view_half_height = 0x7f05000b;
        /** Drawable margin for the drawable item view. */
        public static final int gd_drawable_margin = 0x7f050009;

        /** Margin of a progress bar. */
        public static final int gd_progress_bar_margin = 0x7f05000f;
        /** The padding left of a separator item view. */
        public static final int gd_separator_item_view_padding_left = 0x7f050012;
    }
    public static final class color {
        public static final int gd_action_bar_divider_tint = 0x7f040001;
        public static final int gd_action_bar_tint = 0x7f040002;
    }
    public static final class attr {
        public static final int activeDot = 0x7f020000;
        public static final int defaultSrc = 0x7f020002;
        public static final int dividerDrawable = 0x7f020003;
        public static final int dividerWidth = 0x7f020004;
        public static final int dotCount = 0x7f020005;
        public static final int dotDrawable = 0x7f020006;
        public static final int dotSpacing = 0x7f020007;
        public static final int dotType = 0x7f020008;
        public static final int drawable = 0x7f020009;
        public static final int enabled = 0x7f02000a;
        public static final int gdActionBarApplicationDrawable = 0x7f020014;
        public static final int gdActionBarBackground = 0x7f020015;
        public static final int gdActionBarDividerDrawable = 0x7f020016;
        public static final int gdActionBarDividerStyle = 0x7f020017;
        public static final int gdActionBarDividerWidth = 0x7f020018;
        public static final int gdActionBarHomeDrawable = 0x7f020019;
        public static final int gdActionBarItemBackground = 0x7f02001a;
        public static final int gdActionBarItemColorAlt = 0x7f02001b;
        public static final int gdActionBarItemColorNormal = 0x7f02001c;
        public static final int gdActionBarItemStyle = 0x7f02001d;
        public static final int gdActionBarMaxItems = 0x7f02001e;
        public static final int gdActionBarStyle = 0x7f02001f;
        public static final int gdActionBarTitleColor = 0x7f020020;
        public static final int gdActionBarTitleStyle = 0x7f020021;
        public static final int gdDescriptionItemViewStyle = 0x7f020022;
        public static final int gdDrawableHeight = 0x7f020023;
        public static final int gdDrawableItemViewStyle = 0x7f020024;
        public static final int gdDrawableItemViewStyleDrawable = 0x7f020025;
        public static final int gdDrawableItemViewStyleText = 0x7f020026;
        public static final int gdDrawableMargin = 0x7f020027;
        public static final int gdDrawableWidth = 0x7f020028;
        public static final int gdItemViewPreferredHalfHeight = 0x7f020029;
        public static final int gdItemViewPreferredHeight = 0x7f02002a;
        public static final int gdItemViewPreferredPaddingLeft = 0x7f02002b;
        public static final int gdLongTextItemViewStyle = 0x7f02002c;
        public static final int gdPageIndicatorStyle = 0x7f02002d;
        public static final int gdProgressBarHeight = 0x7f02002e;
        public static final int gdProgressBarMargin = 0x7f02002f;
        public static final int gdProgressBarWidth = 0x7f020030;
        public static final int gdProgressItemViewStyle = 0x7f020031;
        public static final int gdProgressItemViewStyleProgressBar = 0x7f020032;
        public static final int gdProgressItemViewStyleText = 0x7f020033;
        public static final int gdQuickActionBarItemStyle = 0x7f020034;
        public static final int gdQuickActionBarStyle = 0x7f020035;
        public static final int gdQuickActionGridItemStyle = 0x7f020036;
        public static final int gdQuickActionGridStyle = 0x7f020037;
        public static final int gdSegmentBackground = 0x7f020038;
        public static final int gdSegmentCheckmark = 0x7f020039;
        public static final int gdSegmentTextColor = 0x7f02003a;
        public static final int gdSegmentTextSize = 0x7f02003b;
        public static final int gdSegmentedBarStyle = 0x7f02003c;
        public static final int gdSegmentedHostStyle = 0x7f02003d;
        public static final int gdSeparatorItemViewPreferredHeight = 0x7f02003e;
        public static final int gdSeparatorItemViewStyle = 0x7f02003f;
        public static final int gdSubtextItemViewStyle = 0x7f020040;
        public static final int gdSubtextItemViewStyleSubtext = 0x7f020041;
        public static final int gdSubtextItemViewStyleText = 0x7f020042;
        public static final int gdSubtitleItemViewStyle = 0x7f020043;
        public static final int gdSubtitleItemViewStyleSubtitle = 0x7f020044;
        public static final int gdSubtitleItemViewStyleText = 0x7f020045;
        public static final int gdTabIndicatorBackground = 0x7f020046;
        public static final int gdTabIndicatorHeight = 0x7f020047;
        public static final int gdTabIndicatorStyle = 0x7f020048;
        public static final int gdTabIndicatorTextAppearance = 0x7f020049;
        public static final int gdTextAppearance = 0x7f02004a;
        public static final int gdTextAppearanceLarge = 0x7f02004b;
        public static final int gdTextAppearanceMedium = 0x7f02004c;
        public static final int gdTextAppearanceSeparator = 0x7f02004d;
        public static final int gdTextAppearanceSmall = 0x7f02004e;
        public static final int gdTextItemViewStyle = 0x7f02004f;
        public static final int gdThumbnailItemViewStyle = 0x7f020050;
        public static final int gdThumbnailItemViewStyleSubtitle = 0x7f020051;
        public static final int gdThumbnailItemViewStyleText = 0x7f020052;
        public static final int gdThumbnailItemViewStyleThumbnail = 0x7f020053;
        public static final int gravity = 0x7f020054;
        public static final int homeDrawable = 0x7f020055;
        public static final int inDensity = 0x7f020056;
        public static final int isInProgress = 0x7f020057;
        public static final int maxItems = 0x7f02005f;
        public static final int segmentedBar = 0x7f020060;
        public static final int segmentedContentView = 0x7f020061;
        public static final int subtext = 0x7f020063;
        public static final int subtitle = 0x7f020064;
        public static final int text = 0x7f020065;
        public static final int thumbnail = 0x7f020066;
        public static final int thumbnailURL = 0x7f020067;
        public static final int title = 0x7f020068;
        public static final int type = 0x7f020069;
        public static final int url = 0x7f02006a;
    }
    public static final class anim {
        public static final int gd_grow_from_bottom = 0x7f010001;
        public static final int gd_grow_from_bottomleft_to_topright = 0x7f010002;
        public static final int gd_grow_from_bottomright_to_topleft = 0x7f010003;
        public static final int gd_grow_from_top = 0x7f010004;
        public static final int gd_grow_from_topleft_to_bottomright = 0x7f010005;
        public static final int gd_grow_from_topright_to_bottomleft = 0x7f010006;
        public static final int gd_rack = 0x7f010007;
        public static final int gd_shrink_from_bottom = 0x7f010008;
        public static final int gd_shrink_from_bottomleft_to_topright = 0x7f010009;
        public static final int gd_shrink_from_bottomright_to_topleft = 0x7f01000a;
        public static final int gd_shrink_from_top = 0x7f01000b;
        public static final int gd_shrink_from_topleft_to_bottomright = 0x7f01000c;
        public static final int gd_shrink_from_topright_to_bottomleft = 0x7f01000d;
    }
}
