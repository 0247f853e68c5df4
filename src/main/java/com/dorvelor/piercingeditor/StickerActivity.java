package com.dorvelor.piercingeditor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

/**
 * Sticker picker. The grid starts on stickerSetTwo; the five buttons switch it to the other sets,
 * and a tap hands the sticker back to EditorActivity.
 */
public class StickerActivity extends Activity {

	int[] stickerSetOne = { R.drawable.sticker1, R.drawable.sticker2 };
	int[] stickerSetTwo = { R.drawable.sticker3, R.drawable.sticker4 };
	int[] stickerSetThree = { R.drawable.sticker5, R.drawable.sticker6 };
	int[] stickerSetFour = { R.drawable.sticker7, R.drawable.sticker8 };
	int[] stickerSetFive = { R.drawable.sticker9, R.drawable.sticker10 };
	int[] stickerSetSix = { R.drawable.sticker11, R.drawable.sticker12 };
	GridView gridView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker);

		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new StickerGridAdapterC(this, this));
		gridView.setOnItemClickListener(new StickerItemClickListener(this));

		findViewById(R.id.buttonA).setOnClickListener(new StickerActionAClickListener(this));
		findViewById(R.id.buttonB).setOnClickListener(new StickerActionBClickListener(this));
		findViewById(R.id.buttonC).setOnClickListener(new StickerActionCClickListener(this));
		findViewById(R.id.buttonD).setOnClickListener(new StickerActionDClickListener(this));
		findViewById(R.id.buttonE).setOnClickListener(new StickerActionEClickListener(this));
	}

	void actionA() {
		gridView.setAdapter(new StickerGridAdapter(this, this));
	}

	void actionB() {
		gridView.setAdapter(new StickerGridAdapterO(this, this));
	}

	void actionC() {
		gridView.setAdapter(new StickerGridAdapterM(this, this));
	}

	void actionD() {
		gridView.setAdapter(new StickerGridAdapterG(this, this));
	}

	void actionE() {
		gridView.setAdapter(new StickerGridAdapterE(this, this));
	}
}
