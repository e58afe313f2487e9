package com.quadavo.candymove;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.quadavo.candymove.desktop.DesktopLauncher;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.screens.MenuScreen;
import com.quadavo.candymove.util.Constants;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Starts the game once for all tests, as the desktop launcher does, and drives it on its own
 * thread through the input the window would hand it.
 */
public final class GameRunner {

	private static CandyMoveGame game;

	public static synchronized CandyMoveGame start() {
		if (game == null) {
			// A fresh player: no stored preferences or progress.
			for (String name : new String[] { Constants.PREFERENCES, Constants.PROFILE }) {
				new File(new File(System.getProperty("user.home"), ".prefs"), name).delete();
			}
			Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]));
			thread.setDaemon(true);
			thread.start();
			long end = System.currentTimeMillis() + 20000;
			while (Gdx.app == null) {
				if (System.currentTimeMillis() > end) {
					fail("the game did not start");
				}
				sleep();
			}
			game = (CandyMoveGame) onGame(() -> Gdx.app.getApplicationListener());
			screen(MenuScreen.class);
		}
		return game;
	}

	public static <T> T onGame(Callable<T> call) {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			return result.get(20, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void onGame(Runnable run) {
		onGame(() -> {
			run.run();
			return null;
		});
	}

	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!onGame(condition)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			sleep();
		}
	}

	/**
	 * Waits until the game shows a screen of this type, with the transition over.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Screen> T screen(Class<T> type) {
		waitFor(() -> type.isInstance(game.getScreen()) && Gdx.input.getInputProcessor() != null);
		return (T) onGame(game::getScreen);
	}

	/**
	 * Changes to a new screen through the game, as its buttons do.
	 */
	public static <T extends Screen> T show(Function<CandyMoveGame, T> screen, Class<T> type) {
		start();
		Screen shown = onGame(() -> {
			Screen next = screen.apply(game);
			game.setScreen(next);
			return next;
		});
		waitFor(() -> game.getScreen() == shown && Gdx.input.getInputProcessor() != null);
		return type.cast(shown);
	}

	/**
	 * The stage that takes input first; called on the game's thread.
	 */
	public static Stage stage() {
		InputProcessor input = Gdx.input.getInputProcessor();
		return (Stage) (input instanceof InputMultiplexer ? ((InputMultiplexer) input).getProcessors().first() : input);
	}

	/**
	 * Clicks, with the mouse, the visible button of the given skin style on the shown stage.
	 */
	public static void click(String style) {
		Vector2 point = onGame(() -> {
			Button button = find(stage().getRoot(), Assets.instance.ui.skin.get(style, Button.ButtonStyle.class));
			assertNotNull(button, "no visible button " + style);
			return button.localToScreenCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
		});
		onGame(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
			input.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		});
	}

	public static Button find(Actor actor, Button.ButtonStyle style) {
		return (Button) find(actor, found -> found instanceof Button && ((Button) found).getStyle() == style);
	}

	/**
	 * The first visible actor that matches, in drawing order.
	 */
	public static Actor find(Actor actor, Predicate<Actor> matches) {
		if (!actor.isVisible()) {
			return null;
		}
		if (matches.test(actor)) {
			return actor;
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				Actor found = find(child, matches);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * A mouse drag, in screen points, as the window hands it to the game.
	 */
	public static void drag(int fromX, int fromY, int toX, int toY) {
		onGame(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown(fromX, fromY, 0, Input.Buttons.LEFT);
			input.touchDragged((fromX + toX) / 2, (fromY + toY) / 2, 0);
			input.touchDragged(toX, toY, 0);
			input.touchUp(toX, toY, 0, Input.Buttons.LEFT);
		});
	}

	/**
	 * Records the addresses the game opens, in place of the browser.
	 */
	public static List<String> recordOpenedURIs() {
		List<String> opened = new CopyOnWriteArrayList<>();
		onGame(() -> Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[] { Net.class },
				(proxy, method, args) -> method.getName().equals("openURI") && opened.add((String) args[0])));
		return opened;
	}

	/**
	 * Records what the game logs, tag and message.
	 */
	public static List<String> recordLog() {
		List<String> logged = new CopyOnWriteArrayList<>();
		onGame(() -> Gdx.app.setApplicationLogger(new Lwjgl3ApplicationLogger() {
			@Override
			public void log(String tag, String message) {
				logged.add(tag + ": " + message);
			}
		}));
		return logged;
	}

	public static void key(int keycode) {
		onGame(() -> Gdx.input.getInputProcessor().keyDown(keycode));
	}

	private static void sleep() {
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
