/*
 * Builds an about screen in code and shows it in place of an XML layout. onCreate stores this
 * activity in shared static screen fields and sets the view that createAboutPageView returns. That
 * method makes a header, three linkified website lines, a logo and a version line, and places each
 * with layout params from DCInternalViewCreation. It then adds a green dot beside each text line,
 * positioned from that line's measured width. A back press clears a shared popup flag, stops the
 * background heartbeat timer for the "USER" profile, and finishes the activity.
 */
package com.torvirix.axibox;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirix.axibox.utils.CBApplicationConstants;
import com.torvirix.axibox.utils.ErrorDialogHelper;
import com.torvirix.axibox.views.creation.CBLayoutCreation;
import com.torvirix.axibox.views.creation.DCInternalViewCreation;
import com.torvirix.axibox.views.creation.ViewCreationUtils;

public class AboutPageActivity extends Activity {
    private static final String LOG_TAG = "AboutPageActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView; Android throws if it is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Other code reaches the visible activity through these static fields, so they are set
        // before the view is built.
        CBApplicationConstants.ABOUT_SCREEN = this;
        CBApplicationConstants.CURRENT_SCREEN = this;
        setContentView(createAboutPageView());
    }

    public View createAboutPageView() {

        //Base layout
        RelativeLayout baseView = ViewCreationUtils.getDCBaseScreen(this,false);

        //Titre
        TextView headerTitleView = ViewCreationUtils.getCustomSizeColorAlignTextView(this, getString(R.string.aboutScreen_headerTitle).toUpperCase(),
                Color.parseColor(BuildConfig.MAIN_COLOR), 13, false);

        //Image de sommaire de page
        ImageView headerImageView = ViewCreationUtils.getCustomImageView(this, R.drawable.about);

        //Version de l'application
        String versionName = "1.0";
        // If the package lookup fails, the "1.0" default set above stays in place and only a stack
        // trace is printed.
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //Site web AxiBox
        TextView webSiteTextView = ViewCreationUtils.getCustomSizeColorAlignTextView(this, getText(R.string.aboutScreen_website),
                Color.BLACK, 11, true);

        //Site web de boîtier AxiBox
        TextView cameboxWebsiteTextView = ViewCreationUtils.getCustomSizeColorAlignTextView(this, getText(R.string.aboutScreen_boxWebsite),
                Color.BLACK, 11, true);

        //Site web de l'torvirix
        TextView axtWebsiteTextView = ViewCreationUtils.getCustomSizeColorAlignTextView(this, getText(R.string.aboutScreen_axtWebsite),
                Color.BLACK, 12, true);

        //Texte de la version de l'application
        TextView versionTextView = ViewCreationUtils.getCustomSizeColorAlignTextView(this,getString(R.string.aboutScreen_version)+" "+versionName,Color.BLACK,12,true);

        //Défintion du formatage des liens hypertextes avec la librairie Linkify
        Linkify.addLinks(webSiteTextView , Linkify.ALL);
        // Linkify.ALL makes web addresses, email addresses and phone numbers in these texts
        // clickable.
        Linkify.addLinks(cameboxWebsiteTextView, Linkify.ALL);
        Linkify.addLinks(axtWebsiteTextView, Linkify.ALL);

        //Le Logo de l'Torvirix
        ImageView axtLogoImageView = ViewCreationUtils.getCustomImageView(this,R.drawable.logo_torvirix);

        // Redimensionnement des vues en fonction de la longueur du texte
        webSiteTextView.measure(0,0);
        // Like the call above, measure(0,0) uses unspecified size specs, so getMeasuredWidth
        // returns the text's natural width. It is read below, before any layout pass has run.
        cameboxWebsiteTextView.measure(0,0);
        axtWebsiteTextView.measure(0,0);
        versionTextView.measure(0,0);

        //Ajout des vues à la vue de la page
        baseView.addView(headerTitleView, DCInternalViewCreation.getHeaderTitleLayoutParams());
        baseView.addView(headerImageView, DCInternalViewCreation.getHeaderImageLayoutParams());
        baseView.addView(webSiteTextView, DCInternalViewCreation.getWebSiteTextViewLayoutParams());
        baseView.addView(cameboxWebsiteTextView, DCInternalViewCreation.getBoxWebsiteTextViewLayoutParams());
        baseView.addView(axtLogoImageView,DCInternalViewCreation.getAxtLogoImageViewLayoutParams());
        baseView.addView(axtWebsiteTextView, DCInternalViewCreation.getAxtWebsiteTextViewLayoutParams());
        baseView.addView(versionTextView, DCInternalViewCreation.getVersionTextViewLayoutParams());

        // Position des points verts
        int leftMargin = (CBLayoutCreation.SCREEN_WIDTH - webSiteTextView.getMeasuredWidth())/2 - 20;
        // The margin is where a text centered across SCREEN_WIDTH would start, minus 20. For
        // example, with a width of 720 and a text of 400, (720 - 400)/2 - 20 = 140.
        baseView.addView(ViewCreationUtils.getCustomImageView(this,R.drawable.dotgreen), DCInternalViewCreation.getWebSiteDotLayoutParams(leftMargin));

        // The same variable is reused for each line's dot, each time from that line's own measured
        // width.
        leftMargin = (CBLayoutCreation.SCREEN_WIDTH - cameboxWebsiteTextView.getMeasuredWidth())/2 - 20;
        baseView.addView(ViewCreationUtils.getCustomImageView(this,R.drawable.dotgreen), DCInternalViewCreation.getCameboxWebsiteDotLayoutParams(leftMargin));

        leftMargin = (CBLayoutCreation.SCREEN_WIDTH - axtWebsiteTextView.getMeasuredWidth())/2 - 20;
        baseView.addView(ViewCreationUtils.getCustomImageView(this, R.drawable.dotgreen), DCInternalViewCreation.getAxtWebsiteDotLayoutParams(leftMargin));

        leftMargin = (CBLayoutCreation.SCREEN_WIDTH - versionTextView.getMeasuredWidth())/2 - 20;
        baseView.addView(ViewCreationUtils.getCustomImageView(this,R.drawable.dotgreen), DCInternalViewCreation.getVersionDotLayoutParams(leftMargin));

        return baseView;
    }


    @Override
    public void onBackPressed() {
        Log.e(LOG_TAG, "Quitter l'appli");
        // The shared popup flag is reset because this screen is going away.
        ErrorDialogHelper.POPUP_SHOWN = false;
        //Si l'utilisateur appuie sur le bouton back, on arrête le thread qui effectue les mises à jours (USER_PROFILE à USER)
        if (CBApplicationConstants.USER_PROFILE.compareTo("USER") == 0) {
            // The started flag is cleared along with the cancel. For any profile other than
            // "USER", the timer is left running.
            CBApplicationConstants.BACKGROUND_HEARTBIT_TIMER.cancel();
            CBApplicationConstants.BACKGROUND_HEARTBIT_STARTED = false;
        }
        // finish() is called directly instead of super.onBackPressed, so the closing depends only
        // on this line.
        finish();
    }

}
