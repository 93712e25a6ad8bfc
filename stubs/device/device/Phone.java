/*
 * Device stand-in: the phone's screen and finger. Runs the game under Robolectric from its
 * launcher activity, drives the engine, the main looper and the background tasks through time,
 * and answers typed commands (see HELP) with what the screen shows. Taps and presses reach a popup
 * window (the slide ad) before the activity under it.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public final class Phone {

	public static final String HELP = "commands: tap X Y | drag X1 Y1 X2 Y2 | wait S | back | screen | press TEXT | prefs | quit";

	/** The activities on screen, the top one last. */
	private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
	/** AsyncTasks waiting to run (they run during wait). */
	private final List<Runnable> tasks = new ArrayList<>();

	/** Launches the app's launcher activity. */
	public Phone start() {
		// Unlike on a phone, an AsyncTask started after this does not begin on its own thread: its
		// runnable waits in tasks until the next waitSeconds frame, which runs each one on the
		// calling thread in the order queued.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		final Application app = RuntimeEnvironment.getApplication();
		launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return this;
	}

	/** Launches this activity of the app instead of the launcher. */
	public Phone start(final Class<? extends Activity> type) {
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		launch(new Intent(RuntimeEnvironment.getApplication(), type));
		return this;
	}

	/** The activity on top, or null once the app has ended. */
	public Activity activity() {
		return activities.isEmpty() ? null : activities.peekLast().get();
	}

	/** Runs one typed command and returns what the phone shows in answer. */
	public String run(final String line) {
		final String[] words = line.trim().split("\\s+");
		try {
			switch (words[0].toLowerCase(Locale.ROOT)) {
			case "tap":
				return tap(number(words[1]), number(words[2]));
			case "drag":
				return drag(number(words[1]), number(words[2]), number(words[3]), number(words[4]));
			case "wait":
				return waitSeconds(number(words[1]));
			case "back":
				return back();
			case "screen":
				return screen();
			case "press":
				return press(line.trim().substring(5).trim());
			case "prefs":
				return prefs();
			case "quit":
				return quit();
			case "":
				return "";
			default:
				return "unknown command: " + line.trim() + "\n" + HELP;
			}
		} catch (final ArrayIndexOutOfBoundsException | NumberFormatException e) {
			return "bad arguments: " + line.trim() + "\n" + HELP;
		}
	}

	public String tap(final float x, final float y) {
		final boolean handled = touch(MotionEvent.ACTION_DOWN, x, y) | touch(MotionEvent.ACTION_UP, x, y);
		return "tap " + format(x) + "," + format(y) + (handled ? "" : " (nothing took it)");
	}

	public String drag(final float x1, final float y1, final float x2, final float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			// Unlike a finger, a drag here is one down, ten evenly spaced moves and one up, sent
			// one after another with no wait between them; for example, drag 0 0 100 50 moves
			// through 10,5 then 20,10 and so on up to 100,50.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		return "drag " + format(x1) + "," + format(y1) + " to " + format(x2) + "," + format(y2);
	}

	/** Lets the seconds pass: frame by frame the background tasks run, the looper and the engine step. */
	public String waitSeconds(final float seconds) {
		float left = seconds;
		while (left > 1e-6f && activity() != null) {
			final org.anddev.andengine.c.a_2 engine = engine();
			// Unlike a phone, the engine and the main looper move on only here, in frames of 1/fps
			// second (1/60 with no engine), the last frame taking what is left; at 60 fps, wait
			// 0.04 runs frames of about 0.0167, 0.0167 and 0.0067 seconds, and the 1e-6 bound
			// stops the loop on a float remainder.
			final float step = Math.min(left, 1f / (engine == null ? 60 : engine.getFramesPerSecond()));
			runTasks();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos((long) (step * 1e9)));
			if (engine != null) {
				engine.advance(step);
			}
			follow();
			left -= step;
		}
		return "waited " + format(seconds) + "s" + (activity() == null ? ", the app has ended" : "");
	}

	public String back() {
		final Dialog dialog = dialog();
		if (dialog != null) {
			dialog.onBackPressed();
		} else if (activity() != null) {
			activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		idle();
		return "back" + (activity() == null ? ", the app has ended" : "");
	}

	/** Everything visible: the engine's scenes and HUD, then Android views, dialogs and started activities. */
	public String screen() {
		final StringBuilder out = new StringBuilder();
		final Activity activity = activity();
		final Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		if (activity == null) {
			return "the app has ended" + (started != null ? "\nstarted " + started.toUri(0) : "");
		}
		out.append("activity ").append(activity.getClass().getSimpleName()).append('\n');
		final org.anddev.andengine.c.a_2 engine = engine();
		if (engine != null) {
			for (org.anddev.andengine.d.d.b_2 s = engine.c(); s != null; s = s.N()) {
				scene("scene", s, out);
			}
			for (org.anddev.andengine.d.d.b_2 s = engine.e().o(); s != null; s = s.N()) {
				scene("hud", s, out);
			}
		}
		final View content = activity.findViewById(android.R.id.content);
		if (content != null) {
			views(content, "  ", out);
		}
		final Dialog dialog = dialog();
		if (dialog != null) {
			out.append("dialog ").append(dialog.getClass().getSimpleName()).append('\n');
			views(dialog.getWindow().getDecorView(), "  ", out);
		}
		for (final View window : popups(activity)) {
			final WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
			out.append("popup at ").append(at.x).append(',').append(at.y).append(" size ").append(at.width).append('x')
					.append(at.height).append('\n');
			views(window, "  ", out);
		}
		if (started != null) {
			out.append("started ").append(started.toUri(0)).append('\n');
		}
		return out.toString().trim();
	}

	/** Presses the dialog's (or the screen's) button that shows this text. */
	public String press(final String text) {
		final Dialog dialog = dialog();
		View button = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
		if (button == null && activity() != null) {
			button = find(activity().getWindow().getDecorView(), text);
			for (final View window : popups(activity())) {
				button = button != null ? button : find(window, text);
			}
		}
		if (button == null) {
			return "no button \"" + text + "\"";
		}
		if (button.getParent() instanceof AdapterView) {
			// a list item (an ad in the exit dialog's list)
			final AdapterView<?> list = (AdapterView<?>) button.getParent();
			final int i = list.getFirstVisiblePosition() + list.indexOfChild(button);
			list.performItemClick(button, i, list.getItemIdAtPosition(i));
		} else {
			button.performClick();
		}
		idle();
		return "pressed " + text;
	}

	/** The saved preferences, file by file. */
	public String prefs() {
		final Application app = RuntimeEnvironment.getApplication();
		final String[] files = new File(app.getDataDir(), "shared_prefs").list();
		final StringBuilder out = new StringBuilder();
		if (files != null) {
			Arrays.sort(files);
			for (final String file : files) {
				final String name = file.replaceFirst("\\.xml$", "");
				final SharedPreferences prefs = app.getSharedPreferences(name, 0);
				out.append(name).append('\n');
				for (final Map.Entry<String, ?> e : new TreeMap<>(prefs.getAll()).entrySet()) {
					out.append("  ").append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
				}
			}
		}
		return out.length() == 0 ? "no saved preferences" : out.toString().trim();
	}

	public String quit() {
		while (!activities.isEmpty()) {
			activities.removeLast().pause().stop().destroy();
		}
		return "bye";
	}

	private org.anddev.andengine.c.a_2 engine() {
		return activity() instanceof BaseGameActivity ? ((BaseGameActivity) activity()).q() : null;
	}

	private boolean touch(final int action, final float x, final float y) {
		final Activity activity = activity();
		if (activity == null) {
			return false;
		}
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		View popup = null;
		for (final View window : popups(activity)) {
			final WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
			if (x >= at.x && y >= at.y && x < at.x + at.width && y < at.y + at.height) {
				popup = window;
				event.setLocation(x - at.x, y - at.y);
			}
		}
		final boolean handled = popup != null ? popup.dispatchTouchEvent(event) : activity.dispatchTouchEvent(event);
		event.recycle();
		idle();
		return handled;
	}

	/** The popup windows over the activity (the slide ad), the top one last. */
	private static List<View> popups(final Activity activity) {
		final List<View> popups = new ArrayList<>();
		for (final View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
			if (window.getClass().getName().endsWith("PopupDecorView")) {
				popups.add(window);
			}
		}
		return popups;
	}

	private void runTasks() {
		while (!tasks.isEmpty()) {
			tasks.remove(0).run();
		}
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		follow();
	}

	/** Like the phone: opens the app's own activities it starts, and returns from finished ones. */
	private void follow() {
		final Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		// Unlike a phone, this opens only activities of the app's own package: an intent for any
		// other package is left in the queue, no other app comes up, and screen() lists it as
		// started while the app's activity stays on top.
		if (next != null && next.getComponent() != null
				&& next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
			shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			activities.peekLast().pause().stop();
			launch(next);
		}
		while (!activities.isEmpty() && activities.peekLast().get().isFinishing()) {
			activities.removeLast().pause().stop().destroy();
			if (!activities.isEmpty()) {
				activities.peekLast().restart().resume();
			}
		}
	}

	private void launch(final Intent intent) {
		try {
			final Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			activities.addLast(Robolectric.buildActivity(type, intent).setup());
		} catch (final ClassNotFoundException e) {
			throw new IllegalStateException("no activity " + intent, e);
		}
		idle();
	}

	private static Dialog dialog() {
		final Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static void scene(final String kind, final org.anddev.andengine.d.d.b_2 scene, final StringBuilder out) {
		out.append(kind).append(' ').append(scene.getClass().getName().startsWith("org.anddev.") ? "Scene"
				: scene.getClass().getSimpleName()).append('\n');
		if (scene.getBackground() != null) {
			out.append("  background ").append(describe(scene.getBackground().getSprite())).append('\n');
		}
		entities(scene, out);
	}

	private static void entities(final org.anddev.andengine.d.c_2 parent, final StringBuilder out) {
		for (int i = 0; i < parent.D(); i++) {
			org.anddev.andengine.d.c_2 e = parent.d(i);
			// a menu item decorator (BaseScene's items) shows the item it wraps
			while (e instanceof org.anddev.andengine.d.d.b.b.a.a) {
				e = ((org.anddev.andengine.d.d.b.b.a.a) e).getDecoratedItem();
			}
			if (e instanceof org.anddev.andengine.d.d.b_2 || !((org.anddev.andengine.d.a_2) e).isVisible()) {
				continue;
			}
			if (e instanceof org.anddev.andengine.d.e.b && e.C() > 0) {
				out.append("  ").append(describe((org.anddev.andengine.d.e.b) e)).append('\n');
			}
			entities(e, out);
		}
	}

	/** One line of the screen listing. */
	public static String describe(final org.anddev.andengine.d.e.b shape) {
		final String type = shape instanceof org.anddev.andengine.d.g.b ? "Text"
				: shape instanceof org.anddev.andengine.d.f.a ? "AnimatedSprite"
						: shape instanceof org.anddev.andengine.d.f.d ? "Sprite" : "Rectangle";
		final StringBuilder s = new StringBuilder(type);
		if (!shape.getClass().getName().startsWith("org.anddev.")) {
			s.append('(').append(shape.getClass().getSimpleName()).append(')');
		}
		if (shape instanceof org.anddev.andengine.d.g.b) {
			s.append(" \"").append(((org.anddev.andengine.d.g.b) shape).getText()).append('"');
		} else if (shape instanceof org.anddev.andengine.d.f.a) {
			final org.anddev.andengine.opengl.c.e.c tiles = ((org.anddev.andengine.d.f.a) shape).O();
			s.append(' ').append(tiles.getSource()).append(" tile ").append(tiles.q()).append('/').append(tiles.getTileCount());
		} else if (shape instanceof org.anddev.andengine.d.f.d) {
			s.append(' ').append(((org.anddev.andengine.d.f.d) shape).j().getSource());
		}
		final float[] at = shape.e(0, 0);
		s.append(" at ").append(format(at[0])).append(',').append(format(at[1]));
		s.append(" size ").append(format(shape.f_())).append('x').append(format(shape.h()));
		if (shape.z() != 1) {
			s.append(" scale ").append(format(shape.z()));
		}
		if (shape.C() < 1) {
			s.append(" alpha ").append(format(shape.C()));
		}
		return s.toString();
	}

	private static void views(final View view, final String indent, final StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(indent).append(view instanceof Button ? "button \"" : "text \"")
					.append(((TextView) view).getText()).append("\"\n");
		} else if (!(view instanceof ViewGroup) && !(view instanceof android.widget.Space) && view.getId() != View.NO_ID) {
			out.append(indent).append("view ").append(view.getClass().getSimpleName()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				views(((ViewGroup) view).getChildAt(i), indent, out);
			}
		}
	}

	private static View find(final View view, final String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)
				&& view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static float number(final String s) {
		return Float.parseFloat(s);
	}

	private static String format(final float v) {
		return v == Math.round(v) ? Integer.toString(Math.round(v)) : String.format(Locale.ROOT, "%.2f", v);
	}
}
