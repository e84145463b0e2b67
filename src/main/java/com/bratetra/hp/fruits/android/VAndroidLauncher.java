/*
 * Base libGDX Android activity implementing the game's GameContext. It hides the system bars on
 * create, gives the game view focus on resume, renders text to Pixmaps with Android's Paint and
 * Canvas, and looks up localized strings by resource name. Many GameContext methods are left empty
 * here for subclasses such as AndroidLauncher to override. A nested EditText type and a pool
 * supply native single-line text input views.
 */
package com.bratetra.hp.fruits.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsoluteLayout;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.bratetra.framewrok.core.BaseScreen;
import com.bratetra.framewrok.core.GameContext;
import com.bratetra.framewrok.core.NativeTextField;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.framewrok.core.font.FontParameter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public abstract class VAndroidLauncher extends AndroidApplication implements GameContext{

	private VGame game = null;
	private HashMap typefaces = new HashMap();
	private Rectangle screenBounds = new Rectangle();
	/**
	 * Refers to this same object; the edit-text pool uses it as the Context for new views.
	 */
	Activity activity = this;
	/**
	 * Built during field initialization, so the pool holds this launcher as the outer instance for
	 * the inner PoolableEditText class.
	 */
	private Pool<PoolableEditText> pool = new EditTextPool(this);

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Immersive mode with hidden navigation needs API 19; older devices keep the default
		// system bars.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}
	
	@Override
	protected void onResume () {
		super.onResume();
		// Refocuses the libGDX view on resume so that key input goes back to the game.
		AndroidGraphics graphics = (AndroidGraphics)this.getGraphics();
		View view = graphics.getView();
		view.requestFocus();
	}

	@Override
	public void setTextField(NativeTextField textField, NativeTextField.Method method) {
	}

	/**
	 * Packs float channels in [0,1] into an Android ARGB int. For example, r=1, g=0.5, b=0, a=1
	 * gives 0xFFFF7F00, because 255 × 0.5 = 127.5 truncates to 127 (0x7F).
	 */
	private int toArgb (Color color) {
		return ((int)(255 * color.a)) << 24 | ((int)(255 * color.r)) << 16 | ((int)(255 * color.g)) << 8 | ((int)(255 * color.b));
	}

	@Override
	public Pixmap createTextPixmap(String text, FontParameter fp) {
		Paint paint = new Paint();
		
		// A non-empty font name is loaded from assets, adding ".ttf" when it is missing, so
		// "arial" loads "arial.ttf"; otherwise the default typeface is used.
		if (!fp.getFontName().equals("")) {
			Typeface typeFace = Typeface.createFromAsset(this.getAssets(), fp.getFontName() + (fp.getFontName().endsWith(".ttf") ? "" : ".ttf"));
			typefaces.put(fp.getFontName(), typeFace);
			paint.setTypeface(typeFace);
		} 
		paint.setAntiAlias(true);
		paint.setTextSize(fp.getSize());
		
		Paint.FontMetrics fm = paint.getFontMetrics();
		int textWidth = (int)paint.measureText(text);
		// Height spans ascent to descent; ascent is negative, so this is the full line height.
		int textHeight = (int)(fm.descent - fm.ascent);
		// Empty text measures 0 wide, and Bitmap.createBitmap rejects a zero width, so both
		// dimensions fall back to the font size.
		if (textWidth == 0) {
			textHeight = textWidth = fp.getSize();
		}
		Bitmap image = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);

		// With a border, a stroked, fake-bold pass in the border colour is drawn first, and the
		// fill pass below paints over it, leaving an outline around the glyphs.
		if (fp.getBorderColor() != null) {
			paint.setColor(toArgb(fp.getBorderColor()));
			paint.setStrokeWidth(fp.getBorderWidth());
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setFakeBoldText(true);
			// Placing the baseline at -ascent puts the glyph tops at the bitmap's top edge.
			canvas.drawText(text, 0, -fm.ascent, paint);
			paint.setFakeBoldText(false);
		}else{
			paint.setUnderlineText(fp.isItalic());
			paint.setStrikeThruText(fp.isShadow());
			paint.setFakeBoldText(fp.isBold());
		}
		// The stroke width is reset so that the final pass only fills.
		paint.setStrokeWidth(0);
		paint.setColor(toArgb(fp.getColor()));
		canvas.drawText(text, 0, -fm.ascent, paint);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The PNG round trip turns the Android bitmap into bytes that the Pixmap constructor
		// decodes; PNG ignores the quality argument.
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] buffer = baos.toByteArray();
		return new Pixmap(buffer, 0, buffer.length);
	}
	@Override
	public String localize (String key) {
		Resources resources = this.getResources();
	    // getIdentifier returns 0 for an unknown name, and getString then throws
	    // Resources.NotFoundException, so a missing key fails loudly instead of returning null.
	    return resources.getString(resources.getIdentifier(key, "string", this.getPackageName()));
	}
	
	@Override
	public void pushScreen(BaseScreen screen) {
	}

	@Override
	public void popScreen() {
	}
	
	@Override
	public void setScreen(BaseScreen screen) {
	}

	@Override
	public void setTimeStep(int step) {
	}

	@Override
	public Pixmap loadPixmap(String pixFilePath) {
		return null;
	}

	@Override
	public void addActor(Actor actor) {
	}

	@Override
	public Vector2 getScreenSize() {
		// Returns a new vector on each call, in pixels, from the current libGDX graphics size.
		return new Vector2(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public Rectangle getViewport() {
		return screenBounds;
	}

	@Override
	public void showLoading() {
		// Ends libGDX, the activity and then the process, in that order.
		Gdx.app.exit();
		super.finish();
		System.exit(0);
	}
	@Override
	public void setGame(VGame game) {
		this.game = game;
	}

	@Override
	public void showDialog() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void setFrameCount(int fc) {
	}

	/**
	 * Single-line EditText for native text input; its reset clears nothing.
	 */
	public class PoolableEditText extends EditText implements Pool.Poolable {

		private NativeTextField field;

		private boolean focused = false;
		public int inputType = 0;
		boolean dismissed = false;
		private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
		private boolean keyboardVisible = false;
		private AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
			    AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
			    0, 0);

		public PoolableEditText(Context context) {
			super(context);
			// we set some default properties
			this.setLayoutParams(layoutParams);
			this.setSingleLine(true);
			this.setMaxLines(1);
			this.setMinHeight(0);
			this.setMinWidth(0);
			this.setMinimumHeight(0);
			this.setPadding(this.getPaddingLeft(), 0, this.getPaddingRight(), 0);
			// Without an extract UI, the keyboard does not open a full-screen editor in landscape.
			this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		}

		@Override
		public void reset() {
		}
		public boolean hasFieldFocus()
		{
			return  this.focused;
		}

		@Override
		public boolean onKeyPreIme(int keyCode, KeyEvent event) {
			// A Back key release goes to the field's back listener only while this view has field
			// focus. Returning false lets the IME and the view still handle the event as usual.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
				NativeTextField.BackListener listener = field.getBackListener();
				if (listener != null && hasFieldFocus()) {
					listener.onBack(field);
				}
			}
			return false;
		}
	}
}
