/*
 * Goal that asks the player to collect set counts of item types. setData parses the targets, and
 * buildHud and buildTargetView lay out icons with counts. checkCompletion is called repeatedly; it
 * updates the HUD from LevelAssets counts and fires the callback once every target is met. Each
 * item's HUD label stores its last shown remaining count as its user object, which is how changes
 * are detected. buildHud must run before checkCompletion, because the label and image maps are
 * filled there.
 */
package com.bratetra.hp.fruits.goals;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;
import com.bratetra.hp.fruits.core.LevelAssets;
import com.bratetra.hp.fruits.screens.PlayGame;

import java.util.HashMap;
import java.util.Set;

public class CollectGoal extends Goal {

	/**
	 * Keyed by item id; filled by buildHud and read by checkCompletion.
	 */
	private HashMap itemImages = new HashMap();
	private HashMap itemLabels = new HashMap();
	private HashMap targetCounts = new HashMap();
	/** Set by complete (on a win or a fail); later checks no longer call the callback. */
	boolean completed = false;

	public CollectGoal(Callback callback, int goalType) {
		super(callback, goalType);
	}

	// data looks like "itemId_count,itemId_count"
	public void parseTargets(String data) {
		// For example, "3_10,5_4" maps item 3 to 10 and item 5 to 4. A repeated id keeps the last
		// count, and an empty or malformed entry throws NumberFormatException or
		// ArrayIndexOutOfBoundsException.
		String[] unitTargetStrings = data.split(",");
		for (String unitTargetString : unitTargetStrings) {
			String[] ss = unitTargetString.split("_");
			targetCounts.put(Integer.valueOf(ss[0]), Integer.valueOf(ss[1]));
		}
	}

	@Override
	public void complete() {
		completed = true;
	}

	@Override
	public void buildHud(Group hud, VGame game) {
		Group layer=game.createGroup(300, 150)
				.setPosition(hud.getWidth() / 2.0F, 90, Align.center)
				.setOrigin(Align.center)
				.addTo(hud);

		Table t = new Table();
		// HashMap key order, not the order in the data, sets the left-to-right order of the items.
		for (Integer itemId : (Set<Integer>) targetCounts.keySet()) {
			int needCount = (Integer) targetCounts.get(itemId);
			Image item = new Image(LevelAssets.getLevelTexture(itemId, game));
			item.setOrigin(Align.center);
			t.add(item);
			itemImages.put(itemId, item);
			Label label = game.createLabel("x" + String.valueOf(needCount))
					.build();
			// Seeds the last-shown count, so the first check only pulses items whose remaining
			// count already differs from it.
			label.setUserObject(Integer.valueOf(needCount));
			t.add(label);
			itemLabels.put(itemId, label);
		}
		t.pack();
		layer.addActor(t);
		t.setPosition(layer.getWidth() / 2.0F, layer.getHeight() * 0.2F, Align.bottom);

		// The whole layer is drawn at half size around its centred origin.
		layer.setScale(0.5F);
	}

	@Override
	public boolean checkCompletion(Object stage) {
		boolean finished = true;
		for (Integer id : (Set<Integer>) targetCounts.keySet()) {
			Label label = (Label) itemLabels.get(id);
			int needCount = ((Integer) targetCounts.get(id)).intValue();
			int count = LevelAssets.getCount(id);
			// Remaining count: a need of 10 with 7 collected gives 3, and the value goes negative
			// once more than needed are collected.
			int value = needCount - count;

			// A change since the last check pulses the icon up to 1.2x over 0.3s and back to 1x
			// over 0.2s.
			if (((Integer) label.getUserObject()).intValue() != value) {
				Image img = (Image) itemImages.get(id);
				img.addAction(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.3F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
			}
			label.setUserObject(Integer.valueOf(value));
			// An outstanding count keeps the goal unfinished. Once a target is met, the visibility
			// check makes the label-to-checkmark swap happen only once per label.
			if (value > 0) {
				label.setText("x" + value);
				finished = false;
			} else if (label.isVisible()) {
				((PlayGame) getStage()).game.getImage(Assets.GameImages.checkmark).setPosition(label.getX(Align.center),
						label.getY(Align.center), Align.center).setOrigin(Align.center).addTo(label.getParent());
				label.setVisible(false);
			}
		}
		// With no targets the loop is skipped and the goal reports finished at once; the callback
		// fires on every check until complete() sets completed.
		if (finished && !completed) {
			callback.onComplete();
		}
		return finished;
	}

	@Override
	public void buildTargetView(Group targetView, VGame game) {
		game.createLabel("Collect the target items: ")
			.setPosition(targetView.getWidth() * 0.4F, targetView.getHeight() * 0.65F, Align.center)
			.addTo(targetView);

		Table t = new Table();
		for (Integer unitId : (Set<Integer>) targetCounts.keySet()) {
			int unitCount = (Integer) targetCounts.get(unitId);
			Image icon = new Image(LevelAssets.getLevelTexture(unitId, game));
			t.add(icon);
			Label count = game.createLabel("x" + unitCount)
					.build();
			t.add(count);
		}
		t.pack();
		targetView.addActor(t);
		t.setPosition(targetView.getWidth() * 0.37F, targetView.getHeight() * 0.35F, Align.bottom);
	}

	@Override
	public void setData(Object data) {
		parseTargets((String) data);
	}
}
