/*
 * Plays one of two web radio streams. The station page loads into a hidden WebView, and when the
 * page finishes, a JavaScript click on its play control starts playback. Tapping either image
 * picks its station, sets the background, hides the other image and slides the tapped one to the
 * centre. After 600 ms a pulsing fade starts on it. The first back press relaunches the activity
 * with a "reset" extra, and later presses leave normally. onPause clears the WebView and finishes
 * the activity.
 */
package com.zensazo.footballrussia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RadioActivity extends AppCompatActivity {

    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    ImageView radio1;
    ImageView radio2;
    WebView webView;
    WebSettings webSettings;

    Handler handler;
    Runnable runnable,runnable2;
    AlphaAnimation alphaAnimation;
    /**
     * onPageFinished injects script1 when station is 1 and script2 for any other value. Each
     * script clicks an element it finds by id or by class names on the loaded page.
     */
    String script1="javascript: document.getElementById('play').click();";
    String script2="javascript: document.getElementsByClassName('player__button player__button--stopped icon-play-circle')[0].click();";

    AdView mAdView;

    String urlToLoad;
    /**
     * The click handlers set this to 1 or 2 just before loading the page, so onPageFinished knows
     * which script to run.
     */
    int station;
    /**
     * While false, the next back press restarts the screen instead of leaving. It becomes true on
     * that press, or in an instance launched with "reset".
     */
    boolean once_back=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //admob
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //back press logic
        try {
            // On a normal launch getExtras() is null, and the empty catch treats that, or a
            // missing "reset", as no reset. equals(true) compares with a boxed Boolean, so only a
            // true boolean extra matches.
            if (getIntent().getExtras().get("reset").equals(true)) {
                once_back = true;

            }

        }catch (Exception ex){

        }


        relativeLayout= findViewById(R.id.relative_layout);
        linearLayout = findViewById(R.id.linear_layout);
        radio1 = findViewById(R.id.imageView);
        radio2 = findViewById(R.id.imageView2);
        webView = findViewById(R.id.web_view);
        // The WebView is never made visible; it only carries the page's audio.
        webView.setVisibility(View.INVISIBLE);
        webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if(station==1)
                    webView.loadUrl(script1);
                else
                    webView.loadUrl(script2);
                super.onPageFinished(view, url);

            }
        });

        handler= new Handler();

        // Fades alpha from 1 to 0.2 over 1000 ms and back again without end, which gives a 2 s
        // pulse. Both images share this one animation object.
        alphaAnimation  = new AlphaAnimation (1F, 0.2F);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);

        runnable = new Runnable() {
            @Override
            public void run() {
                radio1.startAnimation(alphaAnimation);
            }
        };

        runnable2 = new Runnable() {
            @Override
            public void run() {
                radio2.startAnimation(alphaAnimation);
            }
        };


        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                radio2.setVisibility(View.INVISIBLE);
                // Slides the image to the vertical centre, e.g. parent 1000 px and image 200 px
                // gives 400 px down; radio2 uses the negative, moving up.
                radio1.animate()
                        .translationY((relativeLayout.getHeight()/2)-(radio1.getHeight()/2))
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(500);
                // The 600 ms delay lands just after the 500 ms slide, so the pulse starts once the
                // image has arrived.
                handler.postDelayed(runnable,600);

                station=1;
                urlToLoad = "http://talksport.com/radioplayer/live/";
                webView.loadUrl(urlToLoad);



            }
        });

        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayout.setBackgroundColor(Color.parseColor("#cc0001"));
                radio1.setVisibility(View.INVISIBLE);
                radio2.animate().translationY(-((relativeLayout.getHeight()/2)-(radio2.getHeight()/2)))
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(500);
                // Same timing as station 1, with this image's own runnable.
                handler.postDelayed(runnable2,600);

                station=2;
                urlToLoad = "http://espn.radio.net/";
                webView.loadUrl(urlToLoad);

            }
        });

    }

    @Override
    public void onBackPressed() {

        // First back press: clear the page and start a fresh RadioActivity with "reset" true. This
        // instance's onPause then finishes it, and the new instance leaves on the next back press.
        if(!once_back){
            once_back=true;
            webView.loadUrl("");
            Intent intent= new Intent(getApplicationContext(),RadioActivity.class);
            intent.putExtra("reset",true);
            startActivity(intent);
        }
        else
            super.onBackPressed();
    }

    @Override
    protected void onPause() {

        // Clearing the page and finishing on every pause means this instance never resumes. Coming
        // back starts again in onCreate with no station chosen.
        webView.loadUrl("");
        finish();
        super.onPause();
    }
}
