package com.torvirix.axibox.views.creation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirix.axibox.R;
import com.torvirix.axibox.model.CBDevice;
import com.torvirix.axibox.model.CBInputOutput;
import com.torvirix.axibox.model.CBScenario;
import com.torvirix.axibox.model.CBUserBox;
import com.torvirix.axibox.utils.DCEquipmentUtils;
import com.torvirix.axibox.utils.FunctionUtils;
import com.torvirix.axibox.utils.components.IOButtonState;
import com.torvirix.axibox.utils.components.IOTextView;

/**
 * This class contains all the methods to create views and groups for Domocloud activity
 *
 *
 */
public class DCInternalViewCreation{

	/**
	 * This method creates the header group textview for each device group in universe screen
	 * (IO group header, Devices group header and actions group header)
	 * @param context 
	 * @param title text for the textview
	 * @return a textview with the title
	 */
	public static TextView getHeaderGroupTitleTextView(Context context, String title){
		// Text size and padding are raw values and do not go through CBLayoutCreation.scale.
		// setTextSize(float) takes scaled pixels, while setPadding takes pixels.
		TextView txtIOTitle = new TextView(context);
		txtIOTitle.setText(title);
		txtIOTitle.setBackgroundResource(R.drawable.group_header);
		txtIOTitle.setTextSize(13);
		txtIOTitle.setTextColor(Color.WHITE);
		txtIOTitle.setTypeface(null, Typeface.BOLD);
		txtIOTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		txtIOTitle.setPadding(13, 0, 0, 0);
		return txtIOTitle;
	}

	/**
	 * Creates the image of the group
	 * @param context
	 * @return image of the body of the group of each device
	 */
	public static ImageView getBodyGroupImageView(Context context) {
		ImageView imgBodyGroup = new ImageView(context);
		imgBodyGroup.setBackgroundResource(R.drawable.group_body);
		return imgBodyGroup;
	}
	
	/**
	 * Creates the image of the group
	 * @param context
	 * @return image of the actions group (buttons)
	 */
	public static ImageView getActionsGroupImageView(Context context) {
		ImageView imgActionsGroup = new ImageView(context);
		imgActionsGroup.setBackgroundResource(R.drawable.group_actions);
		return imgActionsGroup;
	}

	/**
	 * This method creates an image view with the corresponding icon id of a device
	 * @param context
	 * @param device
	 * @return ImageView of the device icon 
	 */
	public static ImageView getDeviceIconImageView(Context context, CBDevice device) {
		return getImageViewFromInt(context, device.getIconId());
	}
	
	/**
	 * This method creates an image view with the corresponding icon id of an IO
	 * @param context
	 * @param output
	 * @return ImageView of the IO icon
	 */
	public static ImageView getIOIconImageView(Context context, CBInputOutput output) {
		return getImageViewFromInt(context, output.getIconID());
	}
	
	/**
	 * Maps the model's icon id to a drawable through DCEquipmentUtils. Both device icons and IO
	 * icons go through here.
	 */
	private static ImageView getImageViewFromInt(Context context, int iconId) {
		ImageView iconImageView = new ImageView(context); 
		iconImageView.setBackgroundResource(DCEquipmentUtils.getIconIdResource(iconId));
		return iconImageView;
	}
	
	
	public static ImageView getBoxTimeoutImageView(Context context, CBUserBox box){
		ImageView boxTimeoutImageView = new ImageView(context);
		// box_ok is the default, and box_ko replaces it only when getTimeout() is true.
		boxTimeoutImageView.setBackgroundResource(R.drawable.box_ok);
		if (box.getTimeout())
			boxTimeoutImageView.setBackgroundResource(R.drawable.box_ko);
		return boxTimeoutImageView;
	}
	
	
	/**
	 * Creates the image of the group device item
	 * @param context
	 * @return image of the group device item
	 */
	public static ImageView createGroupDeviceItemImageView(Context context){
		ImageView imgIOItem = new ImageView(context);
		imgIOItem.setBackgroundResource(R.drawable.group_device_item);		
		return imgIOItem;
	}
	

	/**
	 * Paints the label of the state of the IO. If it is ON, paints green, if not, red
	 * @param context
	 * @param output
	 * @return
	 */
	public static IOButtonState createDeviceStateImageView(Context context, CBInputOutput output){
		IOButtonState stateImageView = new IOButtonState(context, output);
		// Green is the default and is replaced only when the value is exactly 0, so any non-zero
		// value stays green, including negatives.
		stateImageView.setBackgroundResource(R.drawable.dotgreen);
		if (output.getValue() == 0)
			stateImageView.setBackgroundResource(R.drawable.dotred);		
		return stateImageView;
	}
	
	
	/**
	 * Creates an IOTextView with the name of the IO
	 * @param context
	 * @param output
	 * @return
	 */
	public static IOTextView createGroupNameLabel(Context context, CBInputOutput output){
		IOTextView groupNameLabel = new IOTextView(context, output, "name");
		// There is no device-name fallback here, so the name must be non-null or toUpperCase
		// throws.
		groupNameLabel.setText(output.getName().toUpperCase());
		groupNameLabel.setTypeface(null, Typeface.BOLD);
		groupNameLabel.setTextSize(12);
		groupNameLabel.setTextColor(Color.BLACK);
		groupNameLabel.setGravity(Gravity.LEFT);
		groupNameLabel.setPadding(15, 0, 0, 0);
		return groupNameLabel;
	}
	

	/**
	 * Creates the label indicating the state of the IO
	 * @param context 
	 * @param output 
	 * @param isDR220 
	 * @return
	 */
	public static IOTextView createIOStateLabel(Context context, CBInputOutput output, boolean isDR220){
		IOTextView groupItemLabel = new IOTextView(context, output, "state");	
		groupItemLabel.setTypeface(null, Typeface.BOLD);
		groupItemLabel.setTextSize(12);
		groupItemLabel.setGravity(Gravity.LEFT);		
		groupItemLabel.setIsDR220(isDR220);
		if (isDR220){
			// In DR220 mode the value is shown as a percent. Only exactly 0 (red) and exactly 100
			// (green) get a colour. Any other value is black, including values outside 0..100; for
			// example 150 shows "150 %".
			groupItemLabel.setText(output.getValue() + " %");
			if (output.getValue()==0)
				groupItemLabel.setTextColor(Color.parseColor("#d00000"));
			else if (output.getValue()==100)
				groupItemLabel.setTextColor(Color.parseColor("#00d600"));
			else
				groupItemLabel.setTextColor(Color.parseColor("#000000"));
		}else{
			// Only exactly 0 reads as NO. Every other value, negatives included, reads as YES in
			// green.
			if (output.getValue()==0){					
				// toUpperCase here uses the default locale.
				groupItemLabel.setText(context.getString(R.string.global_no).toUpperCase());
				groupItemLabel.setTextColor(Color.parseColor("#d00000"));
			}else{
				groupItemLabel.setText(context.getString(R.string.global_yes).toUpperCase());
				groupItemLabel.setTextColor(Color.parseColor("#00d600"));
			}
		}
			
			
			
		return groupItemLabel;
	}
	
	
	/**
	 * Creates an IOTextView with the label of the heartbit
	 * @param context 
	 * @param output 
	 * @return
	 */
	public static IOTextView createIOHeartbitLabel(Context context, CBInputOutput output){
		IOTextView groupHeartbitLabel = new IOTextView(context, output, "hb");	
		// The text is empty when the heartbit is null or empty. Otherwise it is the state label, a
		// space, then the heartbit.
		groupHeartbitLabel.setText((!(output.getHeartbit()==null || "".equalsIgnoreCase(output.getHeartbit()))?context.getString(R.string.deviceScreen_state) + " " + output.getHeartbit():""));	
		groupHeartbitLabel.setTypeface(null, Typeface.BOLD);		
		groupHeartbitLabel.setTextSize(12);
		groupHeartbitLabel.setTextColor(Color.GRAY);
		groupHeartbitLabel.setGravity(Gravity.LEFT);
		return groupHeartbitLabel;
	}
	
	/**
	 * Creates the label for the group of actions-outputs (This label does not contain the state)
	 * @param context 
	 * @param output
	 * @return
	 */
	public static TextView createOutputNameLabel(Context context, CBInputOutput output){
		TextView groupNameLabel = new TextView(context);
		groupNameLabel.setText(output.getName());
		//if output name is null or empty, use the deviceName instead
		if (output.getName()==null || output.getName().compareTo("")==0) groupNameLabel.setText(output.getDeviceName());
		groupNameLabel.setTypeface(null, Typeface.BOLD);		
		groupNameLabel.setTextSize(12);
		groupNameLabel.setTextColor(Color.GRAY);
		groupNameLabel.setGravity(Gravity.LEFT);
		// Reads the text back from the view, so the upper-casing applies to whichever name was
		// chosen above.
		groupNameLabel.setText(groupNameLabel.getText().toString().toUpperCase());		
		return groupNameLabel;
	}
	
	/**
	 * Creates the label for the group of actions-inputs (This label does not contain the state)
	 * @param context
	 * @param output
	 * @return
	 */
	public static TextView createInvitOutputNameLabel(Context context, CBInputOutput output){
		TextView groupNameLabel = new TextView(context);
		groupNameLabel.setText(output.getName());
		//if output name is null or empty, use the deviceName instead
		if (output.getName()==null || output.getName().compareTo("")==0) groupNameLabel.setText(output.getDeviceName());
		groupNameLabel.setTypeface(null, Typeface.BOLD);		
		groupNameLabel.setTextSize(12);
		groupNameLabel.setTextColor(Color.BLACK);
		groupNameLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		groupNameLabel.setText(groupNameLabel.getText().toString().toUpperCase());		
		return groupNameLabel;
	}
	
	public static TextView createInvitScenarioNameLabel(Context context, CBScenario scenario){
		TextView groupNameLabel = new TextView(context);
		groupNameLabel.setText(scenario.getName());
		groupNameLabel.setTypeface(null, Typeface.BOLD);		
		groupNameLabel.setTextColor(Color.BLACK);
		groupNameLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Reads the text back so the upper-casing applies to the scenario name just set.
		groupNameLabel.setText(groupNameLabel.getText().toString().toUpperCase());		
		return groupNameLabel;
	}
	
	/**
	 * Creates the TextView for the "No scenarios" message
	 * @param context
	 * @return
	 */
	public static TextView getNoScenarioTextView(Context context){
		TextView groupNameLabel = new TextView(context);
		// setText(int) resolves the string resource, so the read-back below upper-cases the
		// resolved message.
		groupNameLabel.setText(R.string.messages_noscenario);
		groupNameLabel.setTypeface(null, Typeface.BOLD);		
		groupNameLabel.setTextSize(14);
		groupNameLabel.setTextColor(Color.BLACK);
		groupNameLabel.setGravity(Gravity.CENTER);
		groupNameLabel.setText(groupNameLabel.getText().toString().toUpperCase());		
		return groupNameLabel;
	}

	
	/**
	 * Creates the layout for the ScrollView of each Universe
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getUniverseGroupsScrollViewLayoutParams(int nPages) {
		// The width is one unscaled screen width per page; for example, 3 pages on a 480-wide
		// screen give 1440. The margins do go through scale.
		RelativeLayout.LayoutParams lytViewScroll = new RelativeLayout.LayoutParams(nPages*CBLayoutCreation.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);		
		lytViewScroll.leftMargin = CBLayoutCreation.scale(10);
		// SCREEN_HEIGHT/4 is integer division done before scaling, so 800 and 803 both give 200.
		lytViewScroll.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/4);
		return lytViewScroll;
	}

	
	/**
	 * Creates the layout for the textview of the header
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getHeaderGroupTitleTextViewLayoutParams() {
		// The width is scaled, but the 50 height is raw pixels.
		RelativeLayout.LayoutParams lytTxtViewTitle = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH-22), 50);		
		lytTxtViewTitle.leftMargin = CBLayoutCreation.scale(8);
		lytTxtViewTitle.topMargin = CBLayoutCreation.scale(7);
		return lytTxtViewTitle;
	}

	
	/**
	 * Creates the layour for the body image of each group
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getBodyGroupImageViewTextViewLayoutParams() {
		RelativeLayout.LayoutParams lytImgBody = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH-20), CBLayoutCreation.scale(210));		
		lytImgBody.leftMargin = CBLayoutCreation.scale(5);
		lytImgBody.topMargin = CBLayoutCreation.scale(50);
		return lytImgBody;
	}

	/**
	 * Creates the layout for the body image of each group in the invitation screen
	 * 
	 * @return
	 */
	public static LayoutParams getInvitBodyGroupImageViewTextViewLayoutParams() {
		RelativeLayout.LayoutParams lytImgBody = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH-20), CBLayoutCreation.scale(210));		
		lytImgBody.leftMargin = CBLayoutCreation.scale(5);
		lytImgBody.topMargin = CBLayoutCreation.scale(50);
		return lytImgBody;
	}

	/**
	 * Creates the layout for the box timeout image
	 * 
	 * @return
	 */
	public static LayoutParams getBoxTimeoutImageViewLayoutParams() {
		RelativeLayout.LayoutParams lytImgTimeout = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(40), CBLayoutCreation.scale(40));
		// The left margin is not scaled: it counts back 60 from the raw screen width, giving 420
		// on a 480-wide screen. The 40x40 size is scaled.
		lytImgTimeout.leftMargin = CBLayoutCreation.SCREEN_WIDTH - 60;
		lytImgTimeout.topMargin = CBLayoutCreation.scale(5);
		return lytImgTimeout;
	}

	
	/**
	 * Creates the layout for the group of actions
	 * ActionsGroupLayout should be 1/6 of the screen height, with an aligment left 
	 * of 12 pixels and a top margin of 175 pixels
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getActionsGroupsImageViewLayoutParams() {
		// The height is a sixth of the screen height, truncated before scaling, so 800 gives 133.
		RelativeLayout.LayoutParams lytImgActionsGroup = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH - 34), CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/6));
		lytImgActionsGroup.leftMargin = CBLayoutCreation.scale(12);
		lytImgActionsGroup.topMargin = CBLayoutCreation.scale(175);
		return lytImgActionsGroup;
	}

	
	/**
	 * Creates the layout for the group of actions in DR220
	 * with an aligment left of 12 pixels and a top margin of 220 pixels
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getActionsGroupsDR220ImageViewLayoutParams() {
		RelativeLayout.LayoutParams lytImgActionsGroup = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH - 34), CBLayoutCreation.scale(40));
		lytImgActionsGroup.leftMargin = CBLayoutCreation.scale(12);
		lytImgActionsGroup.topMargin = CBLayoutCreation.scale(220);
		return lytImgActionsGroup;
	}
	
	
	/**
	 * Creates the layoutParams for the blue line of each device
	 * 
	 * @return
	 */
	public static LayoutParams getBlueLineViewLayoutParams() {
		RelativeLayout.LayoutParams lytStateButton = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH), CBLayoutCreation.scale(1));		
		lytStateButton.leftMargin = CBLayoutCreation.scale(5);
		lytStateButton.topMargin = CBLayoutCreation.scale(37);
		return lytStateButton;
	}

	
	/**
	 * Creates the layouParam for the device icon image view
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getDeviceIconImageViewTextViewLayoutParams() {
		// The square's side is a quarter of the raw screen width minus 10, not scaled, so 480
		// gives 110. getAutolearnButtonLayoutParams relies on this same value.
		RelativeLayout.LayoutParams lytImgIconDevice = new RelativeLayout.LayoutParams(CBLayoutCreation.SCREEN_WIDTH/4-10, CBLayoutCreation.SCREEN_WIDTH/4-10);		
		lytImgIconDevice.leftMargin = CBLayoutCreation.scale(20);
		lytImgIconDevice.topMargin = CBLayoutCreation.scale(77);
		return lytImgIconDevice;
	}

	/**
	 * Creates the layout params for the device name items
	 * 
	 * @param iter, index of the object
	 * @return
	 */
	public static LayoutParams getDeviceImageViewImageViewLayoutParams(
			int iter) {
		RelativeLayout.LayoutParams lytImgStateItem = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(30), CBLayoutCreation.scale(30));
		lytImgStateItem.leftMargin = CBLayoutCreation.scale(10);
		// Rows are 40 apart and the state dot sits 2 below the row top, so row 3 starts at 122.
		// The name, state and heartbit params use the same 40 stride, so the parts of one row line
		// up.
		lytImgStateItem.topMargin = CBLayoutCreation.scale(40*iter+2);
		return lytImgStateItem;
	}

	
	/**
	 * Creates the layout for the devices scrolles view
	 * 
	 * @return
	 */
	public static LayoutParams getDevicesScrollViewLayoutParams() {
		RelativeLayout.LayoutParams lytImgStateItem = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH - 80),CBLayoutCreation.scale(105));
		lytImgStateItem.leftMargin = CBLayoutCreation.scale(10);
		lytImgStateItem.topMargin = CBLayoutCreation.scale(182);
		return lytImgStateItem;
	}
	
	/**
	 * Creates the layout for the devices scrolles view in DR220
	 * 
	 * @return
	 */
	public static LayoutParams getDevicesDR220ScrollViewLayoutParams() {
		RelativeLayout.LayoutParams lytImgStateItem = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH - 80),CBLayoutCreation.scale(40));
		lytImgStateItem.leftMargin = CBLayoutCreation.scale(10);
		lytImgStateItem.topMargin = CBLayoutCreation.scale(225);
		return lytImgStateItem;
	}

	
	/**
	 * layout for name textview in each of the items in the group
	 * 
	 * @param row
	 * @return
	 */
	public static LayoutParams getGroupTextViewLayoutParams(int row) {
		RelativeLayout.LayoutParams lytTextViewItem = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CBLayoutCreation.scale(17));
		lytTextViewItem.leftMargin = CBLayoutCreation.scale(30);
		// The name sits at the row top with a height of 17. The heartbit line starts 15 below it.
		lytTextViewItem.topMargin = CBLayoutCreation.scale(40*row+0);
		return lytTextViewItem;
	}

	/**
	 * Creates the layout for the label of the state, with height 17, leftMargin of 45 + airspace, and topMargin
	 * of the row
	 * @param row
	 * @param airSpace
	 * @return
	 */
	public static LayoutParams getStateTextViewLayoutParams(int row,
			int airSpace) {		
		RelativeLayout.LayoutParams lytTextViewItem = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(50), CBLayoutCreation.scale(17));
		// airSpace is added before scaling, so it is in the same unscaled units as 45.
		lytTextViewItem.leftMargin = CBLayoutCreation.scale(airSpace + 45);
		lytTextViewItem.topMargin = CBLayoutCreation.scale(40*row+0);
		return lytTextViewItem;
	}

	
	/**
	 * Create the layout for the label of the heartbit
	 * @param row
	 * @return
	 */
	public static LayoutParams getHeartbitTextViewLayoutParams(int row) {
		RelativeLayout.LayoutParams lytTextViewItem = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH - 100), CBLayoutCreation.scale(17));
		lytTextViewItem.leftMargin = CBLayoutCreation.scale(45);
		// Sits 15 below the name within the same 40-unit row, so row 2 is at 95.
		lytTextViewItem.topMargin = CBLayoutCreation.scale(40*row+15);
		return lytTextViewItem;
	}
	
	
	/**
	 * Creates the scenario group action button
	 * 
	 * @param iteration
	 * 
	 * @return
	 */
	public static LayoutParams getScenarioGroupActionButtonLayoutParams(
			int iteration, boolean singleOutput) {
		// The 50x50 size is raw pixels, not scaled.
		RelativeLayout.LayoutParams lytTextViewItem = new RelativeLayout.LayoutParams(50,50);
		lytTextViewItem.leftMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH/3+20);
		lytTextViewItem.topMargin = CBLayoutCreation.scale(60 * iteration+60);
		// A single output keeps the 60 stride but starts 25 lower. Iteration 2 is at 180, or 205
		// for a single output.
		if (singleOutput)lytTextViewItem.topMargin = CBLayoutCreation.scale(60 * iteration + 85);			
		return lytTextViewItem;
	}
	
	/**
	 * Creates the DR220 group action button
	 * 
	 * @param iteration
	 * 
	 * @return
	 */
	public static LayoutParams getDR220GroupActionButtonLayoutParams(
			int iteration) {
		RelativeLayout.LayoutParams lytTextViewItem = new RelativeLayout.LayoutParams(50,50);
		lytTextViewItem.leftMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH/3+20);
		// Rows are 55 apart, and row 0 already starts at 55.
		lytTextViewItem.topMargin = CBLayoutCreation.scale(55 * iteration+55);
		return lytTextViewItem;
	}

	
	/**
	 * Creates the button of a scenario item
	 * 
	 * @param row
	 * @return
	 */
	public static LayoutParams getIONameButtonParams(int row, boolean singleOutput) {
		RelativeLayout.LayoutParams lytBtnItem = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 50);
		lytBtnItem.leftMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH/3+80);
		lytBtnItem.topMargin = CBLayoutCreation.scale(row*60 + 75);
		// A single output uses a stride of 70 and a base of 100 instead of 60 and 75. For row 2
		// this gives 195, or 240 for a single output.
		if (singleOutput) lytBtnItem.topMargin = CBLayoutCreation.scale(row*70 + 100);
		return lytBtnItem;
	}

	
	/**
	 * Creates the params of the page indicator on home
	 * 
	 * @param context 
	 * 
	 * @return
	 */
	public static LayoutParams getPageIndicatorLayoutParams(Context context) {
		RelativeLayout.LayoutParams lytPageIndicator = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH), CBLayoutCreation.scale(25));		
		lytPageIndicator.leftMargin = CBLayoutCreation.scale(0);
		lytPageIndicator.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/2 + CBLayoutCreation.SCREEN_HEIGHT/4+8);
		// Tablets place the indicator 9 units lower than phones.
		if (FunctionUtils.isTablet(context)) lytPageIndicator.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/2 + CBLayoutCreation.SCREEN_HEIGHT/4+17);
		return lytPageIndicator;
	}

	/**
	 * Creates the LayoutParams for the header title
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getHeaderTitleLayoutParams() {
		RelativeLayout.LayoutParams lytHeaderTitle = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH), CBLayoutCreation.scale(25));
		lytHeaderTitle.leftMargin = CBLayoutCreation.scale(70);
		lytHeaderTitle.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5);
		return lytHeaderTitle;
	}

	
	/**
	 * Layout for the header image in home activity
	 * 
	 * @return
	 */
	public static LayoutParams getHeaderImageLayoutParams() {
		RelativeLayout.LayoutParams lytHeaderImg = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(40), CBLayoutCreation.scale(30));
		lytHeaderImg.leftMargin = CBLayoutCreation.scale(20);
		// Starts 5 above the header title's top, so the 30-high image spans the 25-high title
		// line.
		lytHeaderImg.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5-5);
		return lytHeaderImg;
	}

	/**
	 * Creates the layout for the refresh buttons
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getRefreshInputButtonParams() {
		RelativeLayout.LayoutParams lytRefreshImg = new RelativeLayout.LayoutParams(25, 25);
		// Only the top is scaled. The left margin counts back 50 from the raw screen width, and
		// the 25x25 size is raw too.
		lytRefreshImg.leftMargin = CBLayoutCreation.SCREEN_WIDTH - 50;
		lytRefreshImg.topMargin = CBLayoutCreation.scale(180);
		return lytRefreshImg;
	}
	
	/**
	 * Creates the layout for the refresh buttons
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getRefreshInputDR220ButtonParams() {
		RelativeLayout.LayoutParams lytRefreshImg = new RelativeLayout.LayoutParams(25, 25);
		// Same as getRefreshInputButtonParams, but 50 lower.
		lytRefreshImg.leftMargin = CBLayoutCreation.SCREEN_WIDTH - 50;
		lytRefreshImg.topMargin = CBLayoutCreation.scale(230);
		return lytRefreshImg;
	}

	
	/**
	 * Creates the layout for the inputs list in Invit device activity
	 * 
	 * @return
	 */
	public static RelativeLayout.LayoutParams getInvitDevicesScrollViewLayoutParams() {
		RelativeLayout.LayoutParams lytScrollViewDevices = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH-20),CBLayoutCreation.scale(180));
		lytScrollViewDevices.leftMargin = CBLayoutCreation.scale(10);
		lytScrollViewDevices.topMargin = CBLayoutCreation.scale(55);
		return lytScrollViewDevices;
	}

	
	/**
	 * Creates the layout for the background image
	 * 
	 * 
	 * @return
	 */
	public static RelativeLayout.LayoutParams getInvitDeviceBackImageViewLayoutParams(int i) {
		RelativeLayout.LayoutParams lytImgDevice = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH-40), CBLayoutCreation.scale(70));
		lytImgDevice.leftMargin = CBLayoutCreation.scale(5);
		// Invitation rows are 70 units apart, and the 70-high background starts 5 into its row.
		// For row 2 the background is at 145, the icon and action button at 150, and the name at
		// 168.
		lytImgDevice.topMargin = CBLayoutCreation.scale(i*70+5);
		return lytImgDevice;
	}

	/**
	 * Creates the layout for the icon image view
	 * 
	 * 
	 * @return
	 */
	public static RelativeLayout.LayoutParams getInvitDeviceIconImageViewTextViewLayoutParams(int i) {
		RelativeLayout.LayoutParams lytImgDevice = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(60), CBLayoutCreation.scale(60));
		lytImgDevice.leftMargin = CBLayoutCreation.scale(12);
		lytImgDevice.topMargin = CBLayoutCreation.scale(i*70+10);
		return lytImgDevice;
	}

	/**
	 * Creates the layout for the action button of each row of the invitation
	 * 
	 * @param i
	 * @return
	 */
	public static RelativeLayout.LayoutParams getInvitActionButtonLayoutParams(
			int i) {
		RelativeLayout.LayoutParams lytBtn = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(60), CBLayoutCreation.scale(60));
		// Not scaled: the margin counts back 110 from the raw screen width, giving 370 on a
		// 480-wide screen. The 60x60 size is scaled.
		lytBtn.leftMargin = CBLayoutCreation.SCREEN_WIDTH-110;
		lytBtn.topMargin = CBLayoutCreation.scale(i*70+10);
		return lytBtn;
	}

	/**
	 * Creates the layout for the button of each rowof the invitation
	 * 
	 * 
	 * @return
	 */
	public static RelativeLayout.LayoutParams getInvitIONameButtonParams(int i) {
		RelativeLayout.LayoutParams lytBtnItem = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH-180), CBLayoutCreation.scale(30));
		lytBtnItem.leftMargin = CBLayoutCreation.scale(80);
		// Starts 28 into the 70-unit row used by getInvitDeviceBackImageViewLayoutParams.
		lytBtnItem.topMargin = CBLayoutCreation.scale(i*70 + 28);
		return lytBtnItem;
	}
	
	/**
	 * Text view of the name of the web site for the torvirix logo in about page
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getWebSiteTextViewLayoutParams() {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH), CBLayoutCreation.scale(25));		
		lyt.leftMargin = CBLayoutCreation.scale(0);
		// About-screen items stack down from SCREEN_HEIGHT/5: the site text at +50, the box site
		// at +80, the logo at +120, the logo's site at +240 and the version at +290. Each dot sits
		// 5 below its text.
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+50);
		return lyt;
	}

	/**
	 * dot of the name for the name of the torvirix website on about screen
	 * @param leftMargin
	 * @return
	 */
	public static LayoutParams getWebSiteDotLayoutParams(int leftMargin) {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(15), CBLayoutCreation.scale(15));
		// The dot's left offset comes from the caller and is scaled like the other values.
		lyt.leftMargin = CBLayoutCreation.scale(leftMargin);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+50+5);
		return lyt;
	}


	/**
	 * get the layout for the text view of the box site 
	 * @return
	 */
	public static LayoutParams getBoxWebsiteTextViewLayoutParams() {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH), CBLayoutCreation.scale(25));		
		lyt.leftMargin = CBLayoutCreation.scale(0);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+80);
		return lyt;
	}

	/**
	 * Dot for the box site name
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getCameboxWebsiteDotLayoutParams(int leftMargin) {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(15), CBLayoutCreation.scale(15));
		lyt.leftMargin = CBLayoutCreation.scale(leftMargin);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+80+5);
		return lyt;
	}
	
	/**
	 * layout for the log image view
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getAxtLogoImageViewLayoutParams() {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(139), CBLayoutCreation.scale(92));
		// Centres the 139-wide logo before scaling, so a 480-wide screen gives (480-139)/2 = 170.
		lyt.leftMargin = CBLayoutCreation.scale((CBLayoutCreation.SCREEN_WIDTH-139)/2);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+120);
		return lyt;
	}

	/**
	 * Text view of the site below the logo
	 * 
	 * @return
	 */
	public static LayoutParams getAxtWebsiteTextViewLayoutParams() {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH), CBLayoutCreation.scale(25));		
		lyt.leftMargin = CBLayoutCreation.scale(0);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+240);
		return lyt;
	}


	/**
	 * Dot for of the site 
	 * @param leftMargin
	 * @return
	 */
	public static LayoutParams getAxtWebsiteDotLayoutParams(
			int leftMargin) {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(15), CBLayoutCreation.scale(15));
		lyt.leftMargin = CBLayoutCreation.scale(leftMargin);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+240+5);
		return lyt;
	}

	/**
	 * Text view for the version number
	 * 
	 * @return
	 */
	public static LayoutParams getVersionTextViewLayoutParams() {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH), CBLayoutCreation.scale(25));		
		lyt.leftMargin = CBLayoutCreation.scale(0);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+290);
		return lyt;
	}

	/**
	 * Dot layout for the numver version
	 * 
	 * 
	 * @return
	 */
	public static LayoutParams getVersionDotLayoutParams(int leftMargin) {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(15), CBLayoutCreation.scale(15));
		lyt.leftMargin = CBLayoutCreation.scale(leftMargin);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/5+290+5);
		return lyt;
	}
	
	/**
	 * Layout for the "No scenarios" message
	 * 
	 * @return
	 */
	public static ViewGroup.LayoutParams getNoScenariosLayoutParams() {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH), CBLayoutCreation.scale(25));		
		lyt.leftMargin = CBLayoutCreation.scale(0);
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_HEIGHT/2);
		return lyt;
	}

	/**
	 * Method to obtain the AutoLearn button LayoutParams on Home Screen
	 * 
	 * @return RelativeLayout.LayoutParams
	 */
	public static ViewGroup.LayoutParams getAutolearnButtonLayoutParams() {
		RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(CBLayoutCreation.SCREEN_WIDTH/6, CBLayoutCreation.SCREEN_WIDTH/6);		
		// Centres the button on the device icon. SCREEN_WIDTH/4-10 is the icon width from
		// getDeviceIconImageViewTextViewLayoutParams and 20 is the icon's left margin, so the
		// result is (icon width - button width)/2 + 20 before scaling. On a 480-wide screen the
		// icon is 110, the button 80, and the margin (110-80)/2+20 = 35, which places the button
		// at 35..115 within the icon's 20..130.
		lyt.leftMargin = CBLayoutCreation.scale((CBLayoutCreation.SCREEN_WIDTH/4-10-CBLayoutCreation.SCREEN_WIDTH/6)/2+20);
		// Before scaling this is SCREEN_WIDTH/4+70, which gives 190 on a 480-wide screen. That is
		// just past the icon's top of 77 plus its height of 110.
		lyt.topMargin = CBLayoutCreation.scale(CBLayoutCreation.SCREEN_WIDTH/4+70);
		return lyt;
	}

}
