/*
 * Starts the Android launcher under Robolectric. Checks that the libGDX view is the main frame's
 * first child, that the launcher itself is the game's native hooks, and that the banner's
 * visibility and score sharing work. The main looper is idled after each hook call so that any
 * work posted to the UI thread runs before the check. A custom runner and an EGL shadow let libGDX
 * create its graphics inside the sandbox.
 */
package com.dalretix.flywithjerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

@RunWith(AndroidLauncherTest.EglRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowEGLImpl.class)
public class AndroidLauncherTest {

	@Test
	public void startsWithTheGameAndTheBannerAndSharesTheScore() {
		// An installed app is signed; Robolectric's package has no signature of its own.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
				"com.dalretix.flywithjerry").signatures = new Signature[] { new Signature(new byte[] { 1 }) };
		// setup() takes the activity through create, start and resume, so the views exist before
		// they are looked up.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		FrameLayout frame = launcher.findViewById(R.id.main_frame);
		// Index 0 is drawn first in a FrameLayout, so the game view lies beneath any later child.
		assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), frame.getChildAt(0));
		// The launcher is itself the NativeInterFace that the Game receives.
		assertSame(launcher, launcher.game.natives);
		View banner = launcher.findViewById(R.id.adview);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// Hiding and then showing again checks both directions: VISIBLE to GONE and back.
		launcher.setVisibleAdmob(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
		launcher.setVisibleAdmob(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());

		// The message must match the text FacebookAction.postScore builds, with 2500 appended
		// after the prefix.
		launcher.shareFaceBook(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, launcher.mFacebook.getRequests().size());
		assertEquals("My high score: 2500", launcher.mFacebook.getRequests().get(0).getString("message"));
	}

	/**
	 * The host's part: Robolectric has no EGL. The sandbox loads javax.microedition.khronos.egl
	 * itself, so that EGLImpl is instrumented (its natives do nothing) and shadowed below.
	 */
	public static class EglRunner extends RobolectricTestRunner {
		public EglRunner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			// The builder starts from the default configuration and adds one instrumented package.
			// The configuration is then rebuilt from the builder's fields so that shouldAcquire
			// can be overridden.
			InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(
					super.createClassLoaderConfig(method)).addInstrumentedPackage("com.google.android.gles_jni.");
			return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
					b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire,
					b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
				@Override
				public boolean shouldAcquire(String name) {
					// Classes in the EGL interface package are loaded by the sandbox rather than
					// the host; every other class keeps the default rule.
					return name.startsWith("javax.microedition.khronos.egl.") || super.shouldAcquire(name);
				}
			};
		}
	}

	/** Reports one config, so that libGDX finds OpenGL ES 2.0. */
	@Implements(className = "com.google.android.gles_jni.EGLImpl", isInAndroidSdk = false)
	public static class ShadowEGLImpl {
		@Implementation
		protected boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size,
				int[] count) {
			// Only count[0] is set, and the configs array and the other arguments are ignored;
			// returning true reports that the call succeeded.
			count[0] = 1;
			return true;
		}
	}
}
