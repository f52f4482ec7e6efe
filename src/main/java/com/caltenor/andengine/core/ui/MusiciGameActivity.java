/*
 * Runs a timed tapping game. It loads textures and fonts, then builds the lanes, combo label, song
 * title, close button and time display. After a countdown, two Handler loops start: one spawns
 * notes up to the configured audience total, the other asks every active note to add points. A
 * per-tick engine callback shuffles sprites and counts down the remaining time, and the game ends
 * once when time is up. A tapped note adds its score to the running total and flies an icon toward
 * the combo label; when the flight ends, the subclass places the note and the combo is redrawn.
 * The activeNotes list is shared by the Handler loops and the tick callback, so every iteration
 * and add locks on it.
 */
package com.caltenor.andengine.core.ui;

import android.os.Handler;

import com.caltenor.andengine.core.callback.ErrorCallback;
import com.caltenor.andengine.core.callback.ResultCallback;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.andengine.sprite.FloatingSprite;
import com.caltenor.andengine.sprite.ItemSprite;
import com.caltenor.andengine.sprite.ThresholdSprite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.d;
import org.andengine.opengl.texture.a.f;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.e;

public abstract class MusiciGameActivity extends BaseMusiciGameActivity<MusicGameConfigure>
		implements
			ResultCallback<ThresholdSprite>,
			ErrorCallback {
	/**
	 * Sizes used when loading lane, note and fire textures; noteWidth and noteHeight also set the
	 * size of each created note.
	 */
	protected static int laneHeight = 420;
	protected static int laneWidth = 300;
	protected static int noteHeight = 300;
	protected static int noteWidth = 300;
	protected static int fireHeight = 200;
	protected static int fireWidth = 300;
	/**
	 * Delay in milliseconds between passes of updateRunnable.
	 */
	protected static int updateIntervalMs = 100;
	private d timerSprite;

	private org.andengine.entity.text.a_2 songText;// 歌曲
	private org.andengine.entity.text.a_2 comboText;// 连击数
	private org.andengine.entity.text.a_2 timeText;// 剩余练习时间
	private d closeButton;// 关闭按钮
	private d avatarSprite;
	private d timeBackground;// 时间背景
	private f fireTexture;
	private org.andengine.opengl.font.a_2 bonusFont;
	private org.andengine.opengl.texture.a.d tegongTexture;
	private org.andengine.opengl.texture.a.d happyTexture;
	private org.andengine.opengl.texture.a.d countdownTexture;
	private org.andengine.opengl.texture.a.d shadowTexture;
	private org.andengine.opengl.texture.a.d timeTexture;
	private org.andengine.opengl.texture.atlas.bitmap.a_2 timeAtlas;
	private org.andengine.opengl.font.a_2 scoreFont;
	private org.andengine.opengl.font.a_2 songFont;
	private org.andengine.opengl.font.a_2 titleFont;
	private org.andengine.opengl.font.a_2 timeFont;

	/**
	 * Set once by startGame, so the end-of-game steps run only once even though the tick callback
	 * keeps calling initTimer after time is up.
	 */
	private boolean gameStarted;
	/**
	 * Vertical position of comboText captured in createComboLabel; the bounce animation starts and
	 * ends here.
	 */
	private float baselineY;
	private String[] laneNames;
	private String[] noteFileNames;
	private org.andengine.entity.sprite.a_2 countdownSprite;
	/**
	 * Counts notes made from the gz textures; only createLeftNote increments it.
	 */
	private int spawnCount = 0;
	private List<ItemSprite> laneSprites = new ArrayList<ItemSprite>();
	private List<ThresholdSprite> activeNotes = new ArrayList<ThresholdSprite>();
	private List<f> gzTextures = new ArrayList<f>();
	private List<f> noteTextures = new ArrayList<f>();
	private int score = 0;
	private int tickCount = 0;
	protected Handler handler = new Handler();
	protected org.andengine.entity.modifier.c bounceModifier = null;
	/**
	 * Each of the three bounce steps lasts this long, and the offsets give the low and high points
	 * relative to baselineY.
	 */
	private float bounceDuration = 0.06f;
	private int bounceOffsetLow = -20;
	private int bounceOffsetHigh = 20;
	private org.andengine.entity.text.a_2 timeTitleText;// 计时文本描述
	private org.andengine.entity.modifier.c.a_2 bounceListener = new org.andengine.entity.modifier.c.a_2() {
		@Override
		public void a(e<org.andengine.entity.b_2> pModifier, int pRepeatCount, int pRepeatCountMaximum) {
		}

		// Removes the finished bounce from comboText and clears the field, so createBounceModifier
		// can build a fresh one next time.
		@Override
		public void b(e<org.andengine.entity.b_2> pModifier, int pRepeatCount, int pRepeatCountMaximum) {
			comboText.b(bounceModifier);
			bounceModifier = null;
		}
	};
	/**
	 * Reposts itself only while time remains and fewer notes are active than the configured total;
	 * once either check fails it is not posted again.
	 */
	private Runnable spawnRunnable = new Runnable() {
		@Override
		public void run() {
			if (!isTimeUp()
					&& activeNotes.size() < getConfigure().getTotalAudience()) {
				spawnNote();
				handler.postDelayed(this, getConfigure().getAppearInterval());
			}
		}
	};
	/**
	 * Every updateIntervalMs, asks each active note to add points, under the same lock that
	 * addNote and the tick callback use.
	 */
	private Runnable updateRunnable = new Runnable() {
		@Override
		public void run() {
			if (!isTimeUp()) {
				synchronized (activeNotes) {
					for (ThresholdSprite sprite : activeNotes) {
						sprite.tryAddPoints();
					}
				}
				handler.postDelayed(this, updateIntervalMs);
			}
		}
	};
	/**
	 * The single-argument callback removes the countdown sprite and then starts the game loop; the
	 * other callbacks do nothing.
	 */
	private org.andengine.entity.sprite.a_2.a_3 countdownListener = new org.andengine.entity.sprite.a_2.a_3() {
		@Override
		public void a(org.andengine.entity.sprite.a_2 sprite) {
			removeCountdown();
			startGameLoop();
		}

		@Override
		public void a(org.andengine.entity.sprite.a_2 sprite, int index) {
		}

		@Override
		public void a(org.andengine.entity.sprite.a_2 sprite, int start, int end) {
		}

		@Override
		public void b(org.andengine.entity.sprite.a_2 sprite, int start, int end) {
		}
	};

	/**
	 * Builds one tiled texture from the three countdown images, centres the sprite horizontally
	 * and keeps it hidden until startCountdown runs.
	 */
	private void initCountdown() {
		f texture = loadTiledTexture(
				new String[]{"daojishi_font3.png", "daojishi_font2.png",
						"daojishi_font1.png"}, 40, 58);
		countdownSprite = new org.andengine.entity.sprite.a_2(0, 0, texture, ar());
		getScene().b(countdownSprite);
		countdownSprite.a_(
				screenWidth / 2 - countdownSprite.N() / 2.0f,
				screenHeight / 2 + countdownSprite.O());
		countdownSprite.d(false);
		countdownSprite.d(2.5f);
	}

	private void startCountdown() {
		countdownSprite.d(true);
		countdownSprite.a(1000L, false, countdownListener);
	}

	/**
	 * Work is wrapped in a Runnable and passed to a(...); the field is cleared after the sprite is
	 * disposed.
	 */
	private void removeCountdown() {
		a(new Runnable() {
			@Override
			public void run() {
				getScene().c(countdownSprite);
				countdownSprite.J();
				countdownSprite = null;
			}
		});
	}

	private void prepareResources() {
	}

	/**
	 * The first spawn waits one appear interval and the first points pass waits one update
	 * interval.
	 */
	private void scheduleUpdates() {
		handler.postDelayed(spawnRunnable, getConfigure().getAppearInterval());
		handler.postDelayed(updateRunnable, updateIntervalMs);
	}

	/**
	 * Passing null removes every pending callback and message on this Handler, which stops both
	 * loops.
	 */
	private void cancelUpdates() {
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Ends the game: notes are paused and their handlers unregistered, removeTimer runs, and the
	 * subclass receives the final accumulated score.
	 */
	private void startGame() {
		if (!gameStarted) {
			gameStarted = true;
			pauseNotes();
			removeTimer();
			onCountdownEnd(score);
		}
	}

	/**
	 * Called on each engine tick: when time is up it hands off to startGame; otherwise it bumps
	 * the tick counter, decrements the remaining time and then shows and reports the new value.
	 */
	private void initTimer() {
		if (isTimeUp())
			startGame();
		else {
			tickCount++;
			onTick(getTickCount());
			decrementRemainingTime();
			showTime(getRemainingTime());
			onCountdown(getRemainingTime());
		}
	}

	/**
	 * The icon's tilt is asin(dy / distance) in degrees, rounded; for dx 30 and dy 40 the distance
	 * is 50, the sine is 0.8 and the angle is 53.
	 */
	private void flyNoteToTarget(final FloatingSprite clicked) {
		final float targetX = comboText.y();
		final float targetY = comboText.z();
		float startX = clicked.y();
		float startY = clicked.z();
		final float dx = Math.abs(targetX - startX + clicked.N() / 2.0f);
		final float dy = Math.abs(targetY - startY);
		double disAB = Math.sqrt(dx * dx + dy * dy);
		final double sita = dy / disAB;
		float angle = Math.round((float) (Math.asin(sita) / Math.PI * 180));
		final d sprite = new d(startX, startY, tegongTexture, ar());
		sprite.c(angle);
		getScene().b(sprite);
		sprite.a(new org.andengine.entity.modifier.d(getFlyDuration(), clicked.y() + clicked.N() / 4.0f,
				targetX, clicked.z(), targetY, new org.andengine.entity.modifier.b_2.a_2() {
					@Override
					public void a(IModifier<org.andengine.entity.b_2> pModifier, org.andengine.entity.b_2 pItem) {
					}

					@Override
					public void b(IModifier<org.andengine.entity.b_2> pModifier, org.andengine.entity.b_2 pItem) {
						// When the move ends, the icon is disposed, and only then are the note
						// placed and the combo label redrawn with the total that onNoteTapped
						// already raised.
						MusiciGameActivity.this.a(new Runnable() {
							@Override
							public void run() {
								getScene().c(sprite);
								sprite.J();
								placeNote(clicked, clicked.getScore(), score);
								// 显示连击数
								showCombo(score);
							}
						});
					}
				}));
	}

	/**
	 * Registers the tick timer, notifies the subclass and starts both Handler loops, in that
	 * order.
	 */
	private void startGameLoop() {
		registerTimer();
		onGameReady();
		scheduleUpdates();
	}

	/**
	 * Splits seconds into hours, minutes and seconds: 3725 gives 01:02:05, while 125 has no hour
	 * part and gives 02:05.
	 */
	private static String formatTime(int seconds) {
		int returnLong = seconds;
		int s = (int) (returnLong % 60);
		int m = (int) ((returnLong / 60) % 60);
		int h = (int) (returnLong / 3600);
		String returnString;
		if (h > 0) {
			returnString = String.format("%02d:%02d:%02d", h, m, s);
		} else {
			returnString = String.format("%02d:%02d", m, s);
		}
		return returnString;
	}

	// =============================================================
	// Lifecycle
	// =============================================================

	@Override
	protected void readConfigure() {
		super.readConfigure();
		laneNames = configure.getMusicFiles();
		noteFileNames = configure.getAudienceImages();
	}

	/**
	 * Must run before anything that uses comboText or baselineY, including showCombo,
	 * flyNoteToTarget and createBounceModifier.
	 */
	protected void createComboLabel() {
		avatarSprite = new d(0, 0, happyTexture, ar());
		avatarSprite.a_(116, 110);

		comboText = createText(scoreFont);
		comboText.d(24, 24);
		comboText.a_(avatarSprite.y() + 44, avatarSprite.z());
		showCombo(score);

		getScene().b(avatarSprite);
		getScene().b(comboText);
		
		baselineY = comboText.z();
	}

	/**
	 * Moves between baselineY, baselineY-20 and baselineY+20 and back to baselineY; with baselineY
	 * 110 the path is 110, 90, 130, 110. The result is also kept in bounceModifier for
	 * bounceListener to remove.
	 */
	protected org.andengine.entity.modifier.c createBounceModifier() {
		bounceModifier = new org.andengine.entity.modifier.c(null, 2, bounceListener,
				new org.andengine.entity.modifier.f(new org.andengine.entity.modifier.e(
				bounceDuration, baselineY, baselineY + bounceOffsetLow),
				new org.andengine.entity.modifier.e(bounceDuration, baselineY + bounceOffsetLow, baselineY
						+ bounceOffsetHigh), new org.andengine.entity.modifier.e(bounceDuration, baselineY
						+ bounceOffsetHigh, baselineY)));
		return bounceModifier;
	}

	protected void createSongText() {
		songText = createText(songFont);
		songText.d(28, 28);
		songText.a_(116, 55);

		songText.a(getConfigure().getConcertName());
		getScene().b(songText);
	}

	protected void closeGame() {
		finish();
	}

	protected void createCloseButton() {
		closeButton = new d(0, 0, loadTexture("icon_homeplay_close.png", 66,
				66, 0, 0), ar()) {
			// When event.f() is true the touch closes the game and is consumed; otherwise the base
			// handling decides.
			@Override
			public boolean a(org.andengine.input.a.a_2 event, float xPos, float yPos) {
				boolean handled = false;
				if (event.f()) {
					closeGame();
					handled = true;
				} else {
					handled = super.a(event, xPos, yPos);
				}
				return handled;
			}
		};
		closeButton.a_(30, 70);
		getScene().b(closeButton);
		getScene().a((org.andengine.entity.a.d) closeButton);
	}

	/**
	 * showTime needs timeText, so it runs after timeText is created; it first shows the full
	 * configured duration.
	 */
	protected void createTimeHud() {
		timeBackground = new d(0, 0,
				loadTexture("pic_bg_time.png", 142, 88, 0, 0), ar());
		timeBackground.a_(
				screenWidth - timeBackground.N() - 71,
				60);
		timeBackground.d(1.5f);
		
		timeTitleText = createText(titleFont);
		timeTitleText.a(getTimeTitle());
		timeTitleText.a_(timeBackground.y() + 15, 60);

		timeText = createText(timeFont);
		timeText.a_(timeBackground.y() + 8, 98);
		showTime(getConfigure().getDuration());
		
		getScene().b(timeBackground);
		getScene().b(timeTitleText);
		getScene().b(timeText);
	}

	/**
	 * Six names are grouped in pairs, so gzTextures ends with three textures: gz_01/02, gz_03/04
	 * and gz_05/06. createLeftNote's nextInt(3) picks among exactly these.
	 */
	protected void loadGzTextures() {
		List<String> snakeFiles = new ArrayList<String>();
		for (int i = 0; i < 6; i++) {
			snakeFiles.add("gz_0" + (i + 1) + ".png");
			if (snakeFiles.size() % 2 == 0) {
				gzTextures.add(loadTiledTexture(
						snakeFiles.toArray(new String[2]), noteWidth,
						noteHeight));
				snakeFiles.clear();
			}
		}
	}

	protected void loadNoteTextures() {
		for (String noteFileName : noteFileNames) {
			noteTextures.add(loadTiledTexture(
					new String[]{noteFileName}, noteWidth, noteHeight));
		}
	}

	/**
	 * Builds faguang_01 through faguang_09 with a leading zero and faguang_10 without one, all in
	 * one tiled texture.
	 */
	protected void loadFireTextures() {
		String[] fireFileNames = new String[10];
		for (int i = 0; i < fireFileNames.length; i++) {
			if (i + 1 < 10) {
				fireFileNames[i] = "faguang_0" + (i + 1) + ".png";
			} else {
				fireFileNames[i] = "faguang_" + (i + 1) + ".png";
			}

		}
		fireTexture = loadTiledTexture(fireFileNames, fireWidth, fireHeight);
	}

	protected void loadBonusFont() {
		bonusFont = createFont(256, 256, 36, org.andengine.util.b.a_2.j);
	}

	protected void loadHappyTextures() {
		happyTexture = loadTexture("icon_homeplay_happy.png", 34, 34, 0, 0);
		tegongTexture = loadTexture("icon_tegong_happy.png", 36, 36, 0, 0);
	}

	protected void loadCountdownTexture() {
		countdownTexture = loadTexture("daojishi_font.png", 224, 58, 0, 0);

	}

	protected void loadFonts() {
		scoreFont = createFont(256, 256, 36,
				new org.andengine.util.b.a_2(255f, 224f, 46f).e());
		songFont = createFont(256, 256, 40, org.andengine.util.b.a_2.j);
		titleFont = createFont(256, 256, 30, org.andengine.util.b.a_2.j);
		timeFont = createFont(256, 256, 50, org.andengine.util.b.a_2.j);
	}

	protected void loadTimeTexture() {
		timeAtlas = createAtlas(142, 88);
		timeTexture = org.andengine.opengl.texture.atlas.bitmap.b_2.a(timeAtlas, this, "pic_bg_time.png", 0, 0);
		timeAtlas.f();
	}

	protected void removeTimer() {
		getScene().b(timerSprite);
	}

	// =============================================================
	// 内部方法
	// =============================================================
	protected int laneCountFor(boolean left) {
		// This value is passed as the note score in createLeftNote and createRightNote: 1 for left
		// notes, 3 for right ones.
		return left ? 1 : 3;
	}

	protected ThresholdSprite createNote(f texture, int score, int speed) {
		int x = randomX();
		int y = randomY();
		ThresholdSprite item = new ThresholdSprite(x, y, noteWidth, noteHeight,
				texture, ar(), screenHeight, screenWidth, 100, bonusFont, "+1",
				tegongTexture, fireTexture);
		// The activity is registered as both result listener and listener, so onResult and onError
		// receive this note's events.
		item.setResultListener(this).randomizeSpeed(speed).setListener(this).setScore(score)
				.setDecorationsVisible(false);
		return item;
	}

	protected ItemSprite createLaneSprite(f texture) {
		return new ItemSprite(0, 0, texture.b(), texture.c(), texture,
				ar(), screenHeight, screenWidth);
	}

	// =============================================================
	// 父类方法
	// =============================================================
	@Override
	protected String getBackgroundName() {
		return backgroundName;
	}

	protected void showTime(int time) {
		timeText.a(formatTime(time));
	}

	public void onResult(ThresholdSprite item) {
		resumeEffect();
	}

	/**
	 * The score rises before the fly animation starts, so placeNote and showCombo see the total
	 * that already includes this tap.
	 */
	public void onNoteTapped(final FloatingSprite clicked) {
		resumeSound();
		score += clicked.getScore();
		flyNoteToTarget(clicked);
	}

	protected abstract void placeNote(final FloatingSprite clicked,
			int clickScore, int allCilckScore);

	/**
	 * Each tick flips every lane sprite and toggles every active note under the shared lock, then
	 * runs initTimer to advance or end the countdown.
	 */
	@Override
	public void a(org.andengine.engine.handler.c.b_2 pTimerHandler) {
		for (ItemSprite sprite : laneSprites) {
			sprite.randomFlip();
		}
		synchronized (activeNotes) {
			for (ThresholdSprite sprite : activeNotes) {
				sprite.randomToggle();
			}
		}
		initTimer();
	}

	protected void pauseNotes() {
		synchronized (activeNotes) {
			for (ThresholdSprite sprite : activeNotes) {
				sprite.setFlag(true);
				sprite.unregisterHandler();
			}
		}
	}

	/**
	 * Right notes are used while audience textures remain; after that, left notes from the gz
	 * textures take over.
	 */
	protected void spawnNote() {
		if (activeNotes.size() < getConfigure().getTotalAudience()) {
			if (noteTextures.size() > 0)
				addNote(createRightNote());
			else
				addNote(createLeftNote());
		}
	}

	protected int getTickCount() {
		return tickCount;
	}

	public org.andengine.entity.text.a_2 getScoreText() {
		return comboText;
	}

	protected abstract void onGameReady();

	protected abstract void onGameRunning();

	protected abstract String getTimeTitle();

	protected abstract float getFlyDuration();

	protected void showCombo(int tmpScore) {
		comboText.a(formatCombo(tmpScore));
	}

	/**
	 * The size check repeats the cap so direct callers also stay within the configured total.
	 */
	protected void addNote(ThresholdSprite item) {
		if (activeNotes.size() < getConfigure().getTotalAudience()) {
			synchronized (activeNotes) {
				activeNotes.add(item);
			}
			getScene().a((org.andengine.entity.a.d) item);
			getScene().b(item);
		}
	}

	@Override
	public void onError(Object sprite) {
		onNoteTapped((FloatingSprite) sprite);
	}

	protected abstract void onTick(int tickCount);

	@Override
	protected String getBgmName() {
		return getConfigure().getBgmName();
	}

	protected abstract void onCountdown(int remainingTime);

	@Override
	protected String getSoundName() {
		return "fired.mp3";
	}

	protected abstract void onCountdownEnd(int score);

	@Override
	protected String getEffectName() {
		return "full_health.mp3";
	}

	protected abstract String formatCombo(int tmpScore);

	/**
	 * Pending Handler work is cancelled after the base finish runs.
	 */
	@Override
	public void finish() {
		super.finish();
		cancelUpdates();
	}
	@Override
	protected void createScene() {
		// Order matters: createLanes needs laneNames from readConfigure and shadowTexture, and
		// createComboLabel must come before anything that shows the combo.
		prepareResources();
		initCountdown();
		initTimer2();
		createLanes();
		createComboLabel();
		createSongText();
		createCloseButton();
		createTimeHud();
		resumeMusic();
		onGameRunning();
	}

	@Override
	protected void populateScene() {
		loadFireTextures();
		loadGzTextures();
		loadNoteTextures();
		loadBonusFont();
		loadHappyTextures();
		loadCountdownTexture();
		loadFonts();
		loadTimeTexture();
		loadShadowTexture();
	}

	@Override
	protected void onGameStarted() {
		startCountdown();
	}

	protected void initTimer2() {
		timerSprite = new d(
				0,
				0,
				countdownTexture,
				ar());
		timerSprite.d(2);
		timerSprite.a_(
				screenWidth / 2 - timerSprite.N() / 2,
				screenHeight / 2 + timerSprite.O());
	}
	protected void loadShadowTexture() {
		shadowTexture = loadTexture("pic_musician_shadow.png", 220, 46, 0, 0);
	}
	/**
	 * Lanes sit at 22% of the screen height, and p is screenWidth / 3 in integer division. For
	 * width 1080 and texture.b() of 300, lanes 0, 1 and 2 get x 390, 60 and 720. Lanes past the
	 * third reuse the previous x.
	 */
	protected void createLanes() {
		float laneY = screenHeight * 0.22f;
		float p = screenWidth / 3;
		float pointX = p;
		for (int i = 0; i < laneNames.length; i++) {
			f texture = loadTiledTexture(
					new String[]{laneNames[i]}, laneWidth, laneHeight);
			ItemSprite laneSprite = createLaneSprite(texture);
			laneSprite.addTextureSprite(shadowTexture);
			switch (i) {
				case 0 :
					pointX = (p - texture.b()) / 2 + p;
					break;
				case 1 :
					pointX = p - texture.b();
					break;
				case 2 :
					pointX = screenWidth - p;
					break;
			}
			laneSprite.a_(pointX, laneY);
			getScene().b(laneSprite);
			laneSprites.add(laneSprite);
		}
	}

	protected ThresholdSprite createLeftNote() {
		spawnCount++;
		return createNote(gzTextures.get(getRandom().nextInt(3)),
				laneCountFor(true), getNoteSpeed());
	}

	/**
	 * The picked texture is removed from the list, so each audience image is used for at most one
	 * note.
	 */
	protected ThresholdSprite createRightNote() {
		int index = getRandom().nextInt(noteTextures.size());
		f texture = noteTextures.remove(index);
		return createNote(texture, laneCountFor(false), getNoteSpeed());
	}

	protected int randomX() {
		return getRandom().nextInt(screenWidth);
	}

	/**
	 * Returns a value from screenHeight / 2 up to screenHeight - 1; for height 1920 that is 960 to
	 * 1919.
	 */
	protected int randomY() {
		return screenHeight / 2 + getRandom().nextInt(screenHeight / 2);
	}

	protected int getNoteSpeed() {
		return getConfigure().getExplosionSpeed();
	}
}
