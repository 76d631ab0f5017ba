/*
 * Hosts the libGDX Game inside an Android activity whose layout also holds an ad banner, and
 * serves as the game's NativeInterFace for calls back into the platform. onCreate sets up a
 * fullscreen window and embeds the game view in the layout's frame. It then loads an ad, logs a
 * digest of each signing certificate and creates the Facebook objects. The game later calls
 * shareFaceBook, setVisibleAdmob and exit. onActivityResult hands activity results to the same
 * Facebook instance that FacebookAction was given.
 */
package com.dalretix.flywithjerry;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.android.Facebook;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import facebook.android.FacebookAction;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import sdc.media.jerryrun.main.Game;
import sdc.media.jerryrun.main.NativeInterFace;

public class AndroidLauncher extends AndroidApplication implements NativeInterFace {
    String app_facebook_id = "YOUR_FACEBOOK_APP_ID";
    Facebook mFacebook;
    AdView adView;
    FacebookAction fbAction;
    Handler noticeHandler;
    FrameLayout frameLayout;
    Game game;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // Window features must be requested before setContentView, otherwise Android throws when
        // content already exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        noticeHandler = new Handler();

        setContentView(R.layout.main);
        frameLayout = findViewById(R.id.main_frame);
        game = new Game(this);
        // The game view is added as a child of main_frame rather than set as the whole content
        // view, so the layout's other views, such as the ad view, stay in place.
        frameLayout.addView(initializeForView(game, config));

        adView = findViewById(R.id.adview);
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);

        //RUN GET KEY HASH
        try {
            // Logs a SHA digest of each signing certificate as Base64 under the tag "KeyHash:". A
            // missing package or algorithm is swallowed and startup continues.
            PackageInfo info = getPackageManager().getPackageInfo("com.dalretix.flywithjerry", PackageManager.GET_SIGNATURES);
            for (android.content.pm.Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {

        }
        //INIT FACEBOOK
        mFacebook = new Facebook(app_facebook_id);
        fbAction = new FacebookAction(getApplicationContext(), this, mFacebook, new String[]{"publish_stream", "read_stream", "offline_access"});
	}

    @Override
    public void exit() {
        super.exit();
        System.exit(80);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.exit(80);
    }

    @Override
    public void shareFaceBook(int score) {
        // The score is stored on fbAction before loginFace is called.
        fbAction.highScore = score;
        fbAction.loginFace();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded, so the Facebook authorization flow started by
        // loginFace can complete here.
        mFacebook.authorizeCallback(requestCode, resultCode, data);

    }

    @Override
    public void setVisibleAdmob(final boolean isVisible) {
        // Posts to the main looper so the view change runs on the UI thread whichever thread calls
        // this. GONE also gives up the banner's layout space.
        Handler h = new Handler(getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                if (isVisible)
                    adView.setVisibility(View.VISIBLE);
                else {
                    adView.setVisibility(View.GONE);
                }

            }
        });
    }
}
