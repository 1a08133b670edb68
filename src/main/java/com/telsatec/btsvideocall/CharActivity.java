/*
 * Lets the user pick one of six characters from a grid and hands the choice back to the calling
 * activity as result extras. Four parallel static arrays, filled when the class loads, hold a
 * video, an image, a name and a number for each index. onCreate turns them into Character records
 * that CharAdapter draws. A tap goes through characterClick, which calls ActivityHomeGajah.swith,
 * fills returnIntent and finishes with RESULT_OK; back or up finishes with RESULT_CANCELED
 * instead. AdServerGajah.PENGATURAN_IKLAN decides which native ad network, if any, fills the card
 * above the grid.
 */
package com.telsatec.btsvideocall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.telsatec.btsvideocall.activity.AdServerGajah;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

public class CharActivity extends AppCompatActivity {
    /**
     * Index i of prgmVideos, prgmImages, prgmNameList and prgmPhoneList describes the same
     * character. onCreate reads prgmNameList.length entries from each array, so all four must keep
     * the same length.
     */
    public static int[] prgmVideos;
    public static int[] prgmImages;
    private static InterstitialAd mInterstitialAd;
    public static String[] prgmNameList;
    public static String[] prgmPhoneList;
    /**
     * Static, so it is shared by every instance. onCreate replaces the 500 with the stored "koin"
     * value from the "Mykoin" preferences, or 0 when none is stored.
     */
    public static int KOIN = 500;
    /**
     * Takes ActivityHomeGajah's simple name, so log lines from this activity carry that tag.
     */
    protected static final String TAG = ActivityHomeGajah.class.getSimpleName();
    private AdOptionsView adOptionsView;
    private LinearLayout adView;
    private LinearLayout adView2;
    CharAdapter adapter;
    ArrayList<Character> characterList;
    private Dialog dialog_video_ads;
    private CardView iklannative;
    AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    private NativeAdLayout nativeAdLayout;
    private MediaView nativeAdMedia;
    private TextView nativeAdStatus;
    private NativeBannerAd nativeBannerAd;
    private CardView native_ad_cardview;
    private int originalScreenOrientationFlag;
    /**
     * Created once at the end of onCreate and shared by both results. Extras that characterClick
     * puts on it stay on it.
     */
    Intent returnIntent;

    /**
     * Back reports RESULT_CANCELED with whatever extras returnIntent already
     * holds.
     */
    public void onBackPressed() {
        // Set before super.onBackPressed() finishes the activity, so the result is delivered.
        setResult(RESULT_CANCELED, this.returnIntent);
        super.onBackPressed();
        finish();
    }

    static {
        // Runs once when the class loads. The name and number strings are copied from
        // AdServerGajah at that moment, while characterClick reads the AdServerGajah fields again
        // at click time.
        prgmVideos = new int[]{R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f};
        prgmImages = new int[]{R.drawable.home0, R.drawable.home1, R.drawable.home2, R.drawable.home3, R.drawable.home4, R.drawable.home5};
        prgmNameList = new String[]{AdServerGajah.NAMA, AdServerGajah.NAMA2, AdServerGajah.NAMA3, AdServerGajah.NAMA4, AdServerGajah.NAMA5, AdServerGajah.NAMA6};
        prgmPhoneList = new String[]{AdServerGajah.NO, AdServerGajah.NO2, AdServerGajah.NO3, AdServerGajah.NO4, AdServerGajah.NO5, AdServerGajah.NO6};
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because they search this layout.
        setContentView(R.layout.acty_character);
        initToolbar();
        this.iklannative = (CardView) findViewById(R.id.iklannative);
        this.native_ad_cardview = (CardView) findViewById(R.id.native_ad_cardview);
        // "1" selects the AdMob native template and hides the Audience Network card. "2" loads
        // the Audience Network banner. Any other value shows no native ad.
        if (AdServerGajah.PENGATURAN_IKLAN.equals("1")) {
            iklannativeadmob();
            this.native_ad_cardview.setVisibility(View.GONE);
        } else if (AdServerGajah.PENGATURAN_IKLAN.equals("2")) {
            nativefb();
        }
        // Reads the preference again on every create, so the static value follows what is stored.
        KOIN = getSharedPreferences("Mykoin", MODE_PRIVATE).getInt("koin", 0);
        this.characterList = new ArrayList<>();
        GridView gv = (GridView) findViewById(R.id.list_view);
        // Builds one Character per index. For example, i = 2 pairs NAMA3 and NO3 with home2 and
        // R.raw.c.
        for (int i = 0; i < prgmNameList.length; i++) {
            this.characterList.add(new Character(prgmNameList[i], prgmPhoneList[i], prgmImages[i], prgmVideos[i]));
        }
        this.adapter = new CharAdapter(this, this.characterList);
        gv.setAdapter(this.adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position is the same index used to build characterList, so the grid
                // order matches the array order.
                CharActivity.this.characterClick(position);
            }
        });
        // Input events are dispatched only after onCreate returns, so characterClick and
        // onBackPressed find this already set.
        this.returnIntent = new Intent();
    }

    protected void onDestroy() {
        // Only the "2" setting creates nativeBannerAd, so the null check covers every other
        // setting.
        if (this.nativeBannerAd != null) this.nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Must run after setContentView, because it looks up the toolbar in the inflated layout. The
     * up arrow it enables is handled by onSupportNavigateUp.
     */
    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Set Character");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Sends the toolbar up arrow through onBackPressed, so it reports the same RESULT_CANCELED.
     * Returning true marks the navigation as handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Maps a grid position to the result extras and returns RESULT_OK. img and vid carry the
     * index as a string ("0".."5"), not a resource id, so the caller resolves them itself.
     * Positions outside 0..5 do nothing and leave the activity open.
     */
    public void characterClick(int loc) {
        // The cases differ only in which AdServerGajah pair they read. For example, loc 3 sends
        // NAMA4 and NO4, with "3" for both img and vid.
        switch (loc) {
            case 0:
                ActivityHomeGajah.swith();
                this.returnIntent.putExtra("name", AdServerGajah.NAMA);
                this.returnIntent.putExtra("number", AdServerGajah.NO);
                this.returnIntent.putExtra("img", "0");
                this.returnIntent.putExtra("vid", "0");
                setResult(RESULT_OK, this.returnIntent);
                finish();
                return;
            case 1:
                ActivityHomeGajah.swith();
                this.returnIntent.putExtra("name", AdServerGajah.NAMA2);
                this.returnIntent.putExtra("number", AdServerGajah.NO2);
                this.returnIntent.putExtra("img", "1");
                this.returnIntent.putExtra("vid", "1");
                setResult(RESULT_OK, this.returnIntent);
                finish();
                return;
            case 2:
                ActivityHomeGajah.swith();
                this.returnIntent.putExtra("name", AdServerGajah.NAMA3);
                this.returnIntent.putExtra("number", AdServerGajah.NO3);
                this.returnIntent.putExtra("img", "2");
                this.returnIntent.putExtra("vid", "2");
                setResult(RESULT_OK, this.returnIntent);
                finish();
                return;
            case 3:
                ActivityHomeGajah.swith();
                this.returnIntent.putExtra("name", AdServerGajah.NAMA4);
                this.returnIntent.putExtra("number", AdServerGajah.NO4);
                this.returnIntent.putExtra("img", "3");
                this.returnIntent.putExtra("vid", "3");
                setResult(RESULT_OK, this.returnIntent);
                finish();
                return;
            case 4:
                ActivityHomeGajah.swith();
                this.returnIntent.putExtra("name", AdServerGajah.NAMA5);
                this.returnIntent.putExtra("number", AdServerGajah.NO5);
                this.returnIntent.putExtra("img", "4");
                this.returnIntent.putExtra("vid", "4");
                setResult(RESULT_OK, this.returnIntent);
                finish();
                return;
            case 5:
                ActivityHomeGajah.swith();
                this.returnIntent.putExtra("name", AdServerGajah.NAMA6);
                this.returnIntent.putExtra("number", AdServerGajah.NO6);
                this.returnIntent.putExtra("img", "5");
                this.returnIntent.putExtra("vid", "5");
                setResult(RESULT_OK, this.returnIntent);
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Loads an AdMob native ad for unit AdServerGajah.NATIV2 into my_template with the default
     * style. The iklannative card is shown only after a successful load and hidden on failure.
     */
    private void iklannativeadmob() {
        new AdLoader.Builder(this, AdServerGajah.NATIV2).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                NativeTemplateStyle style = new NativeTemplateStyle.Builder().build();
                // The template is looked up on each load, so the layout must contain my_template
                // whenever setting "1" is active.
                TemplateView template = (TemplateView) CharActivity.this.findViewById(R.id.my_template);
                template.setStyles(style);
                template.setNativeAd(nativeAd);
            }
        }).withAdListener(new AdListener() {
            // The error code is not examined; any failure collapses the whole card.
            public void onAdFailedToLoad(int errorCode) {
                CharActivity.this.iklannative.setVisibility(View.GONE);
            }

            public void onAdLoaded() {
                CharActivity.this.iklannative.setVisibility(View.VISIBLE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates the Audience Network native banner and starts loading it. Its listener only logs,
     * except onAdLoaded, which passes the ad to inflateAd. The ad is kept in nativeBannerAd so
     * that onDestroy can release it.
     */
    void nativefb() {
        this.nativeBannerAd = new NativeBannerAd(this, AdServerGajah.FAN_BANNER_NATIVE);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
                Log.e(CharActivity.TAG, "Native ad finished downloading all assets.");
            }

            public void onError(Ad ad, AdError adError) {
                Log.e(CharActivity.TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                // The identity check skips load callbacks for any ad other than the one now held
                // in nativeBannerAd.
                if (CharActivity.this.nativeBannerAd != null && CharActivity.this.nativeBannerAd == ad) {
                    CharActivity.this.inflateAd(CharActivity.this.nativeBannerAd);
                }
            }

            public void onAdClicked(Ad ad) {
                Log.d(CharActivity.TAG, "Native ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(CharActivity.TAG, "Native ad impression logged!");
            }
        };
        this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Builds a native_banner_ad_unit row inside native_banner_ad_container and fills it from the
     * ad. unregisterView comes first to detach the ad from any earlier view, because
     * registerViewForInteraction at the end attaches it to the new row.
     */
    private void inflateAd(NativeBannerAd bannerAd) {
        bannerAd.unregisterView();
        this.nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        this.adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_unit, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.adView);
        RelativeLayout adChoicesContainer = (RelativeLayout) this.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView optionsView = new AdOptionsView(this, bannerAd, this.nativeAdLayout);
        // Clearing the container before adding at index 0 leaves exactly one options view in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(optionsView, 0);
        TextView nativeAdTitle = (TextView) this.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) this.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) this.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) this.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button respond to taps. The icon view is passed
        // separately as the ad's icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        bannerAd.registerViewForInteraction(this.adView, nativeAdIconView, clickableViews);
    }
}
