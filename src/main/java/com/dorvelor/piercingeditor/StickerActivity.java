/*
 * Hosts the sticker picker: a GridView bound to one of six arrays of drawable ids, five buttons
 * that each swap in a fresh adapter over another array, and an item-click listener that hands the
 * tapped sticker back. The adapters read the arrays from this activity, so each field here is the
 * only source of cells for its set.
 */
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

	/**
	 * Adding an id to a set adds a cell, because the adapters count cells by array length and use
	 * each id as both image and item id.
	 */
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
		// Window features must be requested before any content is set, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker);

		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new StickerGridAdapterTwo(this, this));
		gridView.setOnItemClickListener(new StickerItemClickListener(this));

		// Buttons map to sets as A one, B three, C four, D five and E six; set two has no button
		// of its own.
		findViewById(R.id.buttonA).setOnClickListener(new StickerSetOneClickListener(this));
		findViewById(R.id.buttonB).setOnClickListener(new StickerSetThreeClickListener(this));
		findViewById(R.id.buttonC).setOnClickListener(new StickerSetFourClickListener(this));
		findViewById(R.id.buttonD).setOnClickListener(new StickerSetFiveClickListener(this));
		findViewById(R.id.buttonE).setOnClickListener(new StickerSetSixClickListener(this));
	}

	/**
	 * setAdapter replaces the cells, but the item-click listener set in onCreate stays attached.
	 */
	void showStickerSetOne() {
		gridView.setAdapter(new StickerGridAdapterOne(this, this));
	}

	void showStickerSetThree() {
		gridView.setAdapter(new StickerGridAdapterThree(this, this));
	}

	void showStickerSetFour() {
		gridView.setAdapter(new StickerGridAdapterFour(this, this));
	}

	void showStickerSetFive() {
		gridView.setAdapter(new StickerGridAdapterFive(this, this));
	}

	void showStickerSetSix() {
		gridView.setAdapter(new StickerGridAdapterSix(this, this));
	}
}
