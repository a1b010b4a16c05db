/*
 * Gathers the whiteboard editor's resource ids under the names its code uses, grouped by resource
 * type into nested holder classes of constants. There is one group each for layouts, view and
 * navigation ids, styleable attributes, drawables, integers, dimensions, arrays, strings and
 * colours. Renaming a resource in its XML means changing only the matching right-hand side here.
 * Several names resolve to the same resource, so changing one of them in XML changes what each of
 * its aliases points at. Every field is read statically, and there is no state and no call order.
 */
package resources;

import com.zoho.meeting.R;

/**
 * The whiteboard editor's resources by the names its code uses (its view bindings' layouts and view ids).
 */
public final class AppResources {

    /**
     * Layout resources for inflation or view binding. rootConstraint is the only one without the
     * wb_ prefix.
     */
    public static final class LayoutIds {
        public static final int appBarLayout = R.layout.wb_app_bar_layout;
        public static final int colorPickerPanel = R.layout.wb_color_picker_panel;
        public static final int contentAppBar = R.layout.wb_content_app_bar;
        public static final int fillColorView = R.layout.wb_fill_color_view;
        public static final int imageOptions = R.layout.wb_image_options;
        public static final int rootConstraint = R.layout.constraint_layout;
        public static final int seekBarList = R.layout.wb_seek_bar_list;
        public static final int shimmerLayout = R.layout.wb_shimmer_layout;
        public static final int switchRow = R.layout.wb_switch_row;
        public static final int toolbarButtons = R.layout.wb_toolbar_buttons;
        public static final int numberPicker = R.layout.wb_number_picker;
        public static final int shape_item = R.layout.wb_shape_item;
        /**
         * The same layout as fillColorView above. A palette item and the fill colour view inflate
         * identical XML, so editing wb_fill_color_view changes both.
         */
        public static final int colorPaletteItem = R.layout.wb_fill_color_view;
        public static final int libraryImageItem = R.layout.wb_library_image_item;
        public static final int settings_dialog = R.layout.wb_upload_settings_dialog;
        public static final int strokePanel = R.layout.wb_stroke_panel;
        public static final int formatTabs = R.layout.wb_format_tabs;
        public static final int fragmentShapeSelection = R.layout.wb_fragment_shape_selection;
        public static final int loader = R.layout.wb_loader;
    }

    /**
     * View ids and navigation ids (destinations and actions) share this group because both are
     * R.id values. LayoutIds.fillColorView is a layout and ViewIds.fillColorView is a view id, so
     * the two are not interchangeable despite the shared name.
     */
    public static final class ViewIds {
        public static final int increaseButton = R.id.increaseButton;
        public static final int decreaseButton = R.id.decreaseButton;
        public static final int valueView = R.id.valueView;
        public static final int labelView = R.id.labelView;
        public static final int appBar = R.id.appBar;
        public static final int appBarInclude = R.id.appBarInclude;
        public static final int button = R.id.button;
        public static final int byImage = R.id.byImage;
        public static final int byImageId = R.id.byImageId;
        public static final int bySample = R.id.bySample;
        public static final int colorPicker = R.id.colorPicker;
        public static final int colorPickerLabel = R.id.colorPickerLabel;
        public static final int divForBackground = R.id.divForBackground;
        public static final int drawSample = R.id.drawSample;
        public static final int emptyLayout = R.id.emptyLayout;
        public static final int imageBtnLeft = R.id.imageBtnLeft;
        public static final int imageBtnRight = R.id.imageBtnRight;
        public static final int imageViewQrCode = R.id.imageViewQrCode;
        public static final int includeShimmerLayout = R.id.includeShimmerLayout;
        public static final int includeViewPalette = R.id.includeViewPalette;
        public static final int list = R.id.list;
        public static final int mText = R.id.mText;
        public static final int qrImage = R.id.qrImage;
        public static final int scratchBtn = R.id.scratchBtn;
        public static final int seekBar = R.id.seekBar;
        public static final int seekBarLabel = R.id.seekBarLabel;
        public static final int seekBarValue = R.id.seekBarValue;
        public static final int switchToggle = R.id.switchToggle;
        public static final int titleSave = R.id.titleSave;
        public static final int titleSelectColor = R.id.titleSelectColor;
        public static final int toolOptionLayout = R.id.toolOptionLayout;
        public static final int toolbar = R.id.toolbar;
        public static final int updateColorBtn = R.id.updateColorBtn;
        public static final int viewDraw = R.id.viewDraw;
        public static final int viewEmpty = R.id.viewEmpty;
        public static final int viewLottie = R.id.viewLottie;
        public static final int viewPalette = R.id.viewPalette;
        public static final int viewPaletteBottom = R.id.viewPaletteBottom;
        public static final int shape_image = R.id.shape_image;
        public static final int fillColorView = R.id.fillColorView;
        /** The fill panel (settings_list): its palette, fill switch and custom-colour text; its navigation destination. */
        public static final int colorList = R.id.recycler_view;
        public static final int fillSwitch = R.id.toggle_switch;
        public static final int customColor = R.id.label_text;
        public static final int fillFragment = R.id.fillFragment;
        public static final int imageCard = R.id.imageCard;
        public static final int libraryImage = R.id.libraryImage;
        public static final int mainButton = R.id.mainButton;
        public static final int drawButton = R.id.drawButton;
        public static final int eraseButton = R.id.eraseButton;
        public static final int scribbleFab = R.id.scribbleFab;
        public static final int add_to_library_switch = R.id.add_to_library_switch;
        public static final int upload_destination = R.id.upload_destination;
        public static final int next_destination = R.id.next_destination;
        /** The stroke tab (wb_stroke_panel): its header (the tabbed sheets hide it), switch, palette, custom colour, width. */
        public static final int headerImage = R.id.strokeHeaderImage;
        /**
         * Resolves to the same id as headerImage, so both names find one view.
         */
        public static final int headerIcon = R.id.strokeHeaderImage;
        /**
         * The same id as toolbar above. The stroke panel's toolbar is told apart only by the root
         * it is looked up from.
         */
        public static final int strokeToolbar = R.id.toolbar;
        public static final int strokeSwitch = R.id.strokeSwitch;
        public static final int strokeColorList = R.id.strokeColorList;
        public static final int strokeCustomColor = R.id.strokeCustomColor;
        public static final int strokeWidthPicker = R.id.strokeWidthPicker;
        /** The format sheets (wb_format_tabs): tabs, pages, done; their tabs' navigation destinations. */
        public static final int tabLayout = R.id.formatTabLayout;
        public static final int viewPager = R.id.formatViewPager;
        public static final int doneButton = R.id.formatDoneButton;
        public static final int shapeEditorFragment = R.id.shapeEditorFragment;
        /**
         * colorPickerDestination below holds this same destination id.
         */
        public static final int colorPickerFragment = R.id.colorPickerFragment;
        /**
         * The format tabs' source destination is the picture stroke fragment, whose id name
         * differs from this constant's name.
         */
        public static final int sourceDestination = R.id.pictureStrokeFragment;
        public static final int colorPickerDestination = R.id.colorPickerFragment;
        /** The board's loader (wb_loader) and its navigation destination and action to the editor. */
        public static final int progressBar = R.id.loaderProgress;
        public static final int loadingText = R.id.loaderText;
        public static final int errorText = R.id.loaderError;
        public static final int loaderFragment = R.id.loaderFragment;
        /** The editor's destination (WhitebordEditorFragment), the start of the editor's navigation graph. */
        public static final int editorFragment = R.id.editorFragment;
        public static final int projectLoadedAction = R.id.projectLoadedAction;
        /** The custom colour picker (wb_color_picker_panel): its colour previews and hex text. */
        public static final int previousColorPreview = R.id.previousColorPreview;
        public static final int newColorPreview = R.id.newColorPreview;
        public static final int hexText = R.id.hexText;
        /** The connector's stroke sheet destination and its action to the colour picker. */
        public static final int strokeConnectorFragment = R.id.strokeConnectorFragment;
        public static final int openColorPickerAction = R.id.openColorPickerAction;
        /** The image library sheet's grid (list_screen). */
        public static final int imageList = R.id.item_list_ID;
        /** The text tab (tool_settings): its palette and custom colour text; its destination and its colour picker's. */
        public static final int colorPaletteRecyclerView = R.id.color_list_ID;
        public static final int customColorText = R.id.two_line_footer_ID;
        public static final int textFormatFragment = R.id.textFormatFragment;
        public static final int textColorPickerFragment = R.id.textColorPickerFragment;
    }

    /**
     * Styleable arrays are the int[] passed to obtainStyledAttributes. Each int after an array is
     * an index into the TypedArray it returns and is valid only for its own array: the three ring,
     * thumb and default colour indices for WbColorPicker, the rest for WbNumberPicker.
     */
    public static final class StyleableIds {
        /**
         * Shares its name with ViewIds.colorPicker, but this is the attribute array, not a view
         * id.
         */
        public static final int[] colorPicker = R.styleable.WbColorPicker;
        public static final int colorPickerRingWidth = R.styleable.WbColorPicker_wbRingWidth;
        public static final int colorPickerThumbSize = R.styleable.WbColorPicker_wbThumbSize;
        public static final int colorPickerDefaultColor = R.styleable.WbColorPicker_wbDefaultColor;
        public static final int[] numberPicker = R.styleable.WbNumberPicker;
        public static final int minValue = R.styleable.WbNumberPicker_wbMinValue;
        public static final int maxValue = R.styleable.WbNumberPicker_wbMaxValue;
        public static final int stepSize = R.styleable.WbNumberPicker_wbStepSize;
        public static final int repeatDelay = R.styleable.WbNumberPicker_wbRepeatDelay;
        public static final int value = R.styleable.WbNumberPicker_wbValue;
        public static final int label = R.styleable.WbNumberPicker_wbLabel;
        public static final int textSize = R.styleable.WbNumberPicker_wbTextSize;
        public static final int textColor = R.styleable.WbNumberPicker_wbTextColor;
        public static final int textAppearance = R.styleable.WbNumberPicker_wbTextAppearance;
    }

    /**
     * Drawable resources for the colour picker's thumb and the reaction backgrounds; the reaction
     * backgrounds have two forms, one for reactions that are the user's own.
     */
    public static final class DrawableIds {
        public static final int colorPickerThumb = R.drawable.wb_color_picker_thumb;
        public static final int reactionBackground = R.drawable.wb_reaction_background;
        public static final int ownReactionBackground = R.drawable.wb_own_reaction_background;
    }

    /**
     * Integer resources, read with Resources.getInteger, that match the number picker's attributes
     * one for one: minimum, maximum, step, repeat delay and value.
     */
    public static final class IntegerIds {
        public static final int defaultMinValue = R.integer.wb_number_picker_min;
        public static final int defaultMaxValue = R.integer.wb_number_picker_max;
        public static final int defaultStepSize = R.integer.wb_number_picker_step;
        public static final int defaultRepeatDelay = R.integer.wb_number_picker_repeat_delay;
        public static final int defaultValue = R.integer.wb_number_picker_value;
    }

    /**
     * Dimension resources; each int is a resource id, so its pixel size comes from
     * Resources.getDimensionPixelSize or a similar call.
     */
    public static final class Dimens {
        public static final int defaultDimension = R.dimen.wb_number_picker_default;
        public static final int shapeItemSize = R.dimen.wb_shape_item_size;
        public static final int colorItemSize = R.dimen.wb_color_item_size;
        /**
         * The same dimension as shapeItemSize, so grid cells and shape items stay one size.
         */
        public static final int gridItemSize = R.dimen.wb_shape_item_size;
        public static final int selectionPadding = R.dimen.wb_color_selection_padding;
        public static final int ovalSelectionExtra = R.dimen.wb_color_oval_selection_extra;
        public static final int selectedTileSize = R.dimen.wb_selected_tile_size;
        public static final int selectedTileOffset = R.dimen.wb_selected_tile_offset;
        public static final int menuItemSize = R.dimen.wb_scribble_menu_item_size;
        public static final int menuItemSpacing = R.dimen.wb_scribble_menu_item_spacing;
        /** An image library picture's width: the library grid's column width. */
        public static final int libraryImageWidth = R.dimen.wb_library_image_size;
    }

    /** A picture's placeholder while it loads, and its image when it fails. */
    public static final class Drawables {
        public static final int imagePlaceholder = R.drawable.placeholder_image;
        public static final int imageError = R.drawable.broken_link;
        public static final int selectedTile = R.drawable.wb_selected_tile;
        public static final int navigationIcon = R.drawable.wb_navigation_back;
        public static final int mainButtonToolIcon = R.drawable.wb_scribble_tool;
        public static final int mainButtonIdleIcon = R.drawable.wb_scribble_idle;
        public static final int selectedBackground = R.drawable.wb_scribble_selected_background;
        public static final int unselectedBackground = R.drawable.wb_scribble_unselected_background;
    }

    /** The shape picker's icon arrays and the indices that pick from them. */
    public static final class Arrays2 {
        /**
         * Each icon array is paired with an index array that selects from it: large icons with
         * large indices and small with small.
         */
        public static final int largeIconDrawables = R.array.wb_shape_large_icons;
        public static final int largeIconIndices = R.array.wb_shape_large_icon_indices;
        public static final int smallIconDrawables = R.array.wb_shape_small_icons;
        public static final int smallIconIndices = R.array.wb_shape_small_icon_indices;
        /**
         * The same array as largeIconDrawables, here paired with the crop-shape index array, so
         * the crop picker selects its own subset of the large icons.
         */
        public static final int shapeIcons = R.array.wb_shape_large_icons;
        public static final int shapeIconIndices = R.array.wb_crop_shape_icon_indices;
    }

    /** The format sheets' tab titles. */
    public static final class Strings {
        public static final int styleTabTitle = R.string.wb_style_tab;
        public static final int formatTabTitle = R.string.wb_format_tab;
        public static final int fillTabTitle = R.string.wb_fill_tab;
        public static final int textTabTitle = R.string.wb_text_tab;
    }

    /** The image upload's messages. */
    public static final class StringIds {
        public static final int error_image_upload = R.string.wb_error_image_upload;
        public static final int unsupported_image = R.string.wb_unsupported_image;
        public static final int file_not_found = R.string.wb_file_not_found;
    }

    /** The colour palette's theme colours (attributes of the Material theme) and its fixed colours. */
    public static final class Colors {
        /**
         * These two are theme attribute ids, not colours. They must be resolved through the
         * current theme, e.g. with Theme.resolveAttribute, to get a colour value, unlike the
         * R.color entries below.
         */
        public static final int strokePreviewColor = R.attr.colorOnSurface;
        public static final int selectionOutlineColor = R.attr.colorPrimary;
        /** The image library's card strokes (colour resources). */
        public static final int selectedStroke = R.color.wb_library_selected_stroke;
        public static final int unselectedStroke = R.color.wb_library_unselected_stroke;
    }

    /**
     * The stroke colour used to draw the palette's no-fill entry.
     */
    public static final class Palette {
        public static final int noFillStrokeColor = R.color.wb_no_fill_stroke;
    }
}
