package facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.Facebook;

/**
 * Shares the player's score on Facebook: signs in with the given permissions, then posts
 * highScore to the user's feed.
 */
public class FacebookAction {
	public int highScore;
	private Context context;
	private Activity activity;
	private Facebook facebook;
	private String[] permissions;

	public FacebookAction(Context context, Activity activity, Facebook facebook, String[] permissions) {
		this.context = context;
		this.activity = activity;
		this.facebook = facebook;
		this.permissions = permissions;
	}

	/**
	 * Called from the game's thread; the sign-in runs on the UI thread. A valid session posts at
	 * once.
	 */
	public void loginFace() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (facebook.isSessionValid()) {
					postScore();
				} else {
					facebook.authorize(activity, permissions, new Facebook.DialogListener() {
						@Override
						public void onComplete(Bundle values) {
							postScore();
						}
					});
				}
			}
		});
	}

	private void postScore() {
		Bundle params = new Bundle();
		params.putString("message", "My high score: " + highScore);
		facebook.request("me/feed", params, "POST");
		Toast.makeText(context, "Score shared", Toast.LENGTH_SHORT).show();
	}
}
