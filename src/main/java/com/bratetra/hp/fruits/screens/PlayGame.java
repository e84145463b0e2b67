package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.bratetra.framewrok.core.AnimatedEffect;
import com.bratetra.framewrok.core.BaseScreen;
import com.bratetra.framewrok.core.NumberImage;
import com.bratetra.framewrok.core.ParabolaAction;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.actors.BlankActor;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.actors.GridPosActor;
import com.bratetra.hp.fruits.actors.LevelBadge;
import com.bratetra.hp.fruits.actors.StaticFruitActor;
import com.bratetra.hp.fruits.actors.TiledBackgroundActor;
import com.bratetra.hp.fruits.actors.TrailDrawer;
import com.bratetra.hp.fruits.actors.WoodFruitActor;
import com.bratetra.hp.fruits.Assets.GameImages;
import com.bratetra.hp.fruits.Assets.MenuImages;
import com.bratetra.hp.fruits.Assets.SoundFiles;
import com.bratetra.hp.fruits.core.BonusEffects;
import com.bratetra.hp.fruits.core.FruitFactory;
import com.bratetra.hp.fruits.core.LevelAssets;
import com.bratetra.hp.fruits.core.LevelProgress;
import com.bratetra.hp.fruits.dialogs.PassDialog;
import com.bratetra.hp.fruits.dialogs.StopDialog;
import com.bratetra.hp.fruits.goals.Goal;
import com.bratetra.hp.fruits.items.Item;

public class PlayGame extends BaseScreen {

	// Fields
	/**
	 * Judge for the level's win condition.
	 */
	Goal winJudge;

	/** Tiled map container, loaded from level/lvN.tmx file. */
	private TiledMap tiledMap;

	/** Grid data – each cell references a fruit Actor or marker (blank/spawn point). */
	Actor[][] fruitsState;

	/** Board (ground tile) grid – each cell can be null or an Image. */
	private Image[][] boardState;

	/** Reusable factory that hands out fruit Actors by type ID. */
	FruitFactory fruitFactory;

	/** Group holding the fruit actors. */
	public Group tileGroup;

	/** Dedicated group for the board (ground tiles). */
	private Group boardGroup;

	/** Group showing the level's limit and win targets. */
	private Group tipGroup;

	/** Background drawn from the tiled map. */
	private TiledBackgroundActor tileBackGroup;

	/** Actors the guide asks the player to link. */
	private Array points = new Array();

	/** Judge for the level's limit. */
	Item limitJudge;

	/** Selected fruits */
	Array selectedFruits;

	// ===============================UI========================
	/** Top progress image (filling icon). */
	private Image progressImage;

	/** Line trail drawing between selected fruits. */
	private TrailDrawer lineActor;

	/** Container for the tutorial panel and its text. */
	private Group guideGroup;

	/** Animated hand pointing at guide fruits. */
	private Image hand;

	/** Text block explaining guide instruction. */
	private Label guideLabel;

	/** First progress star. */
	private Image progress_star1;

	/** Mid progress star. */
	private Image progress_star2;

	/** Last progress star. */
	private Image progress_star3;

	// ===============================logic judge========================
	/** Current level (Ex: 1,2,3.... ) */
	private int curLv = 1;

	/** Current star count (0-3) */
	private int cur_state = 0;

	/** Index of the current tutorial step. */
	int guide_index = 1;

	/** Whether the level runs in guide mode */
	boolean isGuide = false;

	/**
	 * Side to search next when a fruit slides in diagonally while refilling; the
	 * next column tried is the start column minus this value.
	 */
	private int left = 1;

	/** Score given for the last cleared fruit; the next one gets 5 more */
	int oneScore = 10;

	/** Label displaying the total score. */
	private Label label_sumScore;

	/** Number of sideways searches in the current drop; capped to stop the recursion. */
	private int queryNum = 0;

	/** Object pool for floating score labels to avoid constant allocations. */
	final Pool scoreAniPool = new ScoreLabelPool(this);

	private Array seFruits = new Array();

	/** Total accumulative score for the level */
	public int sumScore = 0;

	/** Target score to fill top progress gauge. */
	private int targetSumScore = 0;

	/** Latest selected fruit (used to draw trail). */
	public FruitsActor lastedSelectedFruit;

	/** Size of a tile cell in pixels. */
	private float tileWidth = 60f;

	public PlayGame(VGame game) {
		super(game);
		fruitFactory = new FruitFactory(game);
	}

	private void checkBreakFrozen(int i, int j) {
		// Neighbour indices can fall outside the board; those are ignored.
		if (i < 0 || i >= fruitsState.length || j < 0 || j >= fruitsState[i].length) {
			return;
		}
		Actor fruit = fruitsState[i][j];
		if (fruit != null && fruit instanceof FruitsActor) {
			FruitsActor e = (FruitsActor) fruit;
			if (e.isLocked()) {
				e.unlock();
				game.playSound(SoundFiles.iceRemove);
			} else {
				if (fruit instanceof WoodFruitActor) {
					// remove this actor;
					AnimatedEffect woodEffect = new AnimatedEffect(game.getTextureRegion(GameImages.woodBreakAni), 3, 1);
					woodEffect.setFrameDuration(0.2f);
					woodEffect.play();
					woodEffect.setPlayCount(1);
					woodEffect.setPosition(e.getX(Align.center), e.getY(Align.center), Align.center);
					tileGroup.addActor(woodEffect);
					fruit.remove();
					LevelAssets.increment(12);
					// The grid slot is taken from the fruit's own coordinates, which match i and j
					// for the cell checked.
					fruitsState[e.getGridY()][e.getGridX()] = null;
					game.playSound(SoundFiles.mutongClear);
				}
			}


		}
	}

	final void countSuccess() {
		boolean isLast;
		// consume() spends part of what is left of the limit and returns the bonus fruits it gives
		// (at most 5); the clear-all then calls countSuccess again, and 0 wins.
		int bonusCount = limitJudge.consume();
		if (bonusCount <= 0) {
			win();
		} else {
			Array bonusFruits = new Array();
			for (int i = 0; i < bonusCount; i++) {
				FruitsActor item = givePropToFruit();
				Vector2 targetPoint = tileGroup
						.localToStageCoordinates(new Vector2(item.getX(Align.center), item.getY(Align.center)));
				// Only the last flying effect gets isLast, so the clear-all step runs once after
				// every bonus fruit is chosen; all tasks share bonusFruits.
				isLast = i == bonusCount - 1;

				bonusFruits.add(item);

				BonusEffects.animateImage(this, 80, this.getCutAndHeight() - 50f, targetPoint.x, targetPoint.y,
						5, new ClearAllFruitsTask(this, isLast, bonusFruits));


			}


		}
	}

	final void destorySelected(FruitsActor item, Runnable action) {
		destoryOneFruit(item, new DestroySelectedTask(this, item, action));


	}

	/**
	 * 下落所有水果.
	 */
	final void downAllFruit() {
		// Rows are visited from index 0 upward and each empty cell pulls its filler from higher
		// row indices, so rows are read with i + 1 as the next row to search; spawn markers sit at
		// the far end of each column.
		for (int i = 0; i < fruitsState.length; i++) {
			for (int j = 0; j < fruitsState[i].length; j++) {
				if (fruitsState[i][j] == null) {
					// Each empty cell starts a fresh search: the sideways counter is cleared and
					// the first sideways step goes to the column left of the start.
					queryNum = 0;
					left = 1;
					downFruit(i + 1, j, i, j, j);
				}
			}
		}
	}

	/**
	 * 下落实际，垂直下落或斜向下落
	 *
	 * @param i         查找的层
	 * @param col       下落的列
	 * @param i_old     需要填补的层
	 * @param j_old     需要填补的列
	 * @param j_startNo 修改落点前的开启落下的列
	 */
	private void downFruit(int i, int col, int i_old, int j_old, int j_startNo) {
		// Gives up after more than 10 sideways steps in a row so the recursion cannot bounce
		// between two blocked sides forever; the cell then stays empty until the next call.
		// Running past the last row also stops the search.
		if (i < fruitsState.length && queryNum <= 10) {

			// 如果落点 col<0, 向右面找落点；
			if (col < 0) {
				left = -1;
				queryNum++;
				downFruit(i, j_startNo + 1, i_old, j_old, j_startNo);
			}
			// 如果落点 col>=fruitsState[i].length, 向左面找落点；
			else if (col >= fruitsState[0].length) {
				left = 1;
				queryNum++;
				downFruit(i, j_startNo - 1, i_old, j_old, j_startNo);
			} else {
				Actor temp = fruitsState[i][col];
				// 如果目标位置为刷新位置，创建一个水果下落,即该列最后一个方块
				if (temp instanceof GridPosActor) {
					FruitsActor fruit = fruitFactory.pickFruit();
					tileGroup.addActor(fruit);
					// 设置fruit的位置，并纠正该位置的实际坐标
					fruit.setGridPosition(col, 0);
					fruit.setPosition(col * tileWidth, i * tileWidth);
					// A newly picked fruit is placed on the spawn row, so the counter is cleared
					// before the drop.
					queryNum = 0;
					downOneFruit(fruit, j_old, i_old, true);
				}
				// 如果是空格子
				else if (temp instanceof BlankActor) {
					// 向left反方向滑动
					left = -left;
					queryNum++;
					downFruit(i, j_startNo - left, i_old, j_old, j_startNo);
				}
				// 如果当前位置没有落点，则继续向下查找
				else if (temp == null) {
					// A vertical step moves the start column to the current column, so later
					// sideways tries are made around the column actually reached.
					queryNum = 0;
					downFruit(i + 1, col, i_old, j_old, col);
				}
				// 如果当前位置已有水果,即表示该位置为落点。
				else if (temp instanceof FruitsActor) {
					// Locked and wood fruits, and a collected bean on its way out, cannot fall, so
					// they block this column like a blank cell and the search goes sideways.
					if (((FruitsActor) temp).isLocked()||temp instanceof WoodFruitActor
							|| ((FruitsActor) temp).state == FruitsActor.STATE.DESTORY) {
						left = -left;
						queryNum++;
						downFruit(i, j_startNo - left, i_old, j_old, j_startNo);
					} else {
						downOneFruit((FruitsActor) temp, j_old, i_old, false);
					}
				}
			}
		}
	}

	/**
	 * 下落一个水果，实际坐标。 由于下落有两种情况，仅会影响填补位置， 而落点不会有所改变，因此 落点实际坐标为 j i这里固定。
	 *
	 * @param temp  需要下落的水果
	 * @param j_old 落点——列
	 * @param i     落点——层
	 * @param isNewFruit 下落的水果是否为新创建的水果，该系数会影响 fruitsState[temp.i][temp.j]
	 *              的情况，true表示创建的，false表示已存在。
	 */
	private void downOneFruit(FruitsActor temp, int j_old, int i, boolean isNewFruit) {
		SequenceAction seqAction;
		if (!isNewFruit) {
			// An existing fruit must free its old cell before taking the target cell, or it would
			// occupy two cells; a new fruit has no old cell.
			fruitsState[temp.getGridY()][temp.getGridX()] = null;
		}
		// 修正状态
		fruitsState[i][j_old] = temp;

		// A diagonal drop first moves to 0.8 of a cell above the target row, then to 0.8 of a cell
		// toward the target column, then snaps into place; 0.1s per step, 0.3s in total like the
		// straight drop.
		if (temp.getGridX() != j_old) {
			// 先移动到下面一行，然后移动到要到达的列
			float toX = temp.getGridX() > j_old ? -0.8F : 0.8F;
			seqAction = Actions.sequence(Actions.moveTo(temp.getX(), (i + 0.8f) * tileWidth, 0.1F),
					Actions.moveTo((temp.getGridX() + toX) * tileWidth, i * tileWidth, 0.1F),
					Actions.moveTo(j_old * tileWidth, i * tileWidth, 0.1F));

		} else {
			// 如果y轴不动，则动画时间更长些。
			seqAction = Actions.sequence(Actions.moveTo(j_old * tileWidth, i * tileWidth, 0.3f));
		}
		// 修正坐标
		temp.setGridPosition(j_old, i);
		// 下落到前两行时，判断是否需要执行掉落动画
		if (temp instanceof StaticFruitActor && i <= 1) {
			boolean need = true;
			// Always false here because the outer test already needs i <= 1, so any static fruit
			// reaching row 0 or 1 gets the cell animation.
			if (i > 1) {
				if (!(fruitsState[i - 1][temp.getGridX()] instanceof BlankActor)) {
					need = false;
				}
			}

			if (need) {
				StaticFruitActor t = (StaticFruitActor) temp;
				seqAction.addAction(Actions.run(new AnimateCellTask(this, t)));

			}

		}

		// Earlier drop actions are cleared so a fruit moved twice in one refill ends at its newest
		// target.
		temp.clearActions();
		temp.addAction(
				Actions.parallel(Actions.sequence(Actions.scaleTo(1.3f, 0.7f, 0.3f), Actions.scaleTo(1, 1f, 0.2f)), seqAction));

	}

	/**
	 * 给水果添加道具, 随机选一个位置，不是可用的普通水果则重新随机
	 */
	final FruitsActor givePropToFruit() {
		// 随机生成一个位置
		int i = MathUtils.random(fruitsState.length - 1);
		int j = MathUtils.random(fruitsState[0].length - 1);
		// 如果目标不是普通水果，则重新随机，如果是普通水果，则执行以下动画，得到该水果
		Actor temp = fruitsState[i][j];
		FruitsActor fruit;
		if (temp != null && !(temp instanceof WoodFruitActor) && !(temp instanceof StaticFruitActor)) {
			if (temp instanceof FruitsActor && !((FruitsActor) temp).marked) {
				((FruitsActor) temp).randomizeFlag();
				AnimatedEffect effect = new AnimatedEffect(game.getTextureRegion(GameImages.showPropAni), 4, 1);
				effect.setPosition(temp.getX(Align.center), temp.getY(Align.center), Align.center);
				effect.setFrameDuration(0.2f);
				effect.play();
				effect.setPlayCount(1);
				tileGroup.addActor(effect);
				fruit = (FruitsActor) temp;
			} else {
				fruit = givePropToFruit();
			}
		} else {
			fruit = givePropToFruit();
		}

		return fruit;
	}

	private void initTip(TiledMap map) {
		targetSumScore = map.getProperties().get("sumScore", Integer.class);
		limitJudge = Item.create(map.getProperties().get("limit", Integer.class), new LevelFailListener(this));
		winJudge = Goal.create(map.getProperties().get("win", Integer.class), new LevelWinListener(this));
		limitJudge.setValue(map.getProperties().get("limit_number"));
		winJudge.setData(map.getProperties().get("win_number"));

		addActor(limitJudge);
		addActor(winJudge);


		tipGroup.clear();
		limitJudge.show(tipGroup, game);
		winJudge.buildHud(tipGroup, game);

	}

	private void loadTmx(int level) {
		fruitFactory.reset();
		// Guards the first load, when no judges exist yet; both are created together in initTip,
		// so one non-null means both are.
		if (limitJudge != null || winJudge != null) {
			if (limitJudge.hasParent()) {
				limitJudge.remove();
			}

			if (winJudge.hasParent()) {
				winJudge.remove();
			}
		}
		tiledMap = game.loadTiledMap("level/lv" + level + ".tmx");
		TiledMapTileLayer fruitsMapLayer = (TiledMapTileLayer) tiledMap.getLayers().get("fruits");
		TiledMapTileLayer boardMapLayer = null;
		if (tiledMap.getLayers().get("board") != null) {
			boardMapLayer = (TiledMapTileLayer) tiledMap.getLayers().get("board");
		}

		isGuide = tiledMap.getProperties().get("guide", false, Boolean.class);
		boolean random = fruitsMapLayer.getProperties().get("random", true, Boolean.class);
		fruitFactory.setEnabled(random);
		int fruitsKind = fruitsMapLayer.getProperties().get("kind", 4, Integer.class);

		fruitFactory.adjustWinNumbers(fruitsKind, tiledMap);
		// 根据地图的格子尺寸重设参数
		tileWidth = fruitsMapLayer.getTileWidth();
		// Rows are indexed by the map's y and columns by x, so a tile at (i, j) is stored at
		// [j][i].
		fruitsState = new Actor[fruitsMapLayer.getHeight()][fruitsMapLayer.getWidth()];
		boardState = new Image[fruitsMapLayer.getHeight()][fruitsMapLayer.getWidth()];
		// 布局初始水果位置
		for (int i = 0; i < fruitsMapLayer.getWidth(); i++) {
			for (int j = 0; j < fruitsMapLayer.getHeight(); j++) {

				TiledMapTileLayer.Cell currentCell = fruitsMapLayer.getCell(i, j);

				// board
				if (boardMapLayer != null) {
					TiledMapTileLayer.Cell boardCell = boardMapLayer.getCell(i, j);
					if (boardCell != null) {
						// The board's hit points choose the image file and are kept as user data;
						// each clear lowers them by one.
						int hp = boardCell.getTile().getProperties().get("hp", 1, Integer.class);
						Image board = game.getImage("level/board" + hp + ".png")
								.setOrigin(Align.center)
								.setPosition(i * fruitsMapLayer.getTileWidth(), j * fruitsMapLayer.getTileHeight())
								.addTo(boardGroup);
						board.setUserObject(hp);
						boardState[j][i] = board;
					}
				}


				if (currentCell != null) {
					TiledMapTile target = currentCell.getTile();
					boolean isTop = target.getProperties().get("isTop", false,
							Boolean.class);
					boolean isBean = target.getProperties().get("bean", false, Boolean.class);
					boolean isWood = target.getProperties().get("wood", false, Boolean.class);
					// Spawn markers hold no fruit; downFruit creates a new fruit when its search
					// lands on one.
					if (isTop) {// 代表此位置为刷新新水果的位置
						fruitsState[j][i] = new GridPosActor();
					} else if (isBean) {
						FruitsActor beanFruit = fruitFactory.createFruit(11);
						fruitFactory.recordFruit(11);
						beanFruit.setPosition(fruitsMapLayer.getTileWidth() * i,
								fruitsMapLayer.getTileHeight() * j);
						beanFruit.setGridPosition(i, j);
						tileGroup.addActor(beanFruit);
						fruitsState[j][i] = beanFruit;
					} else if (isWood) {
						FruitsActor woodFruit = fruitFactory.createFruit(12);
						woodFruit.setPosition(fruitsMapLayer.getTileWidth() * i,
								fruitsMapLayer.getTileHeight() * j);
						woodFruit.setGridPosition(i, j);
						tileGroup.addActor(woodFruit);
						fruitsState[j][i] = woodFruit;
					}

					else {
						FruitsActor temp;
						// With random off the tile id is the fruit type, recorded so refills can pick
						// that kind too.
						if (!random) {
							fruitFactory.recordFruit(target.getId());
							temp = fruitFactory.createFruit(target.getId());
						} else {
							temp = fruitFactory.pickNonBonusFruit();
						}

						temp.setPosition(fruitsMapLayer.getTileWidth() * i,
								fruitsMapLayer.getTileHeight() * j);
						temp.setGridPosition(i, j);
						tileGroup.addActor(temp);
						fruitsState[j][i] = temp;
					}
				} else {
					// Cells with no tile become permanent holes that falling fruits slide around.
					fruitsState[j][i] = new BlankActor();
				}
			}
		}

		TiledMapTileLayer frozenMapLayer = (TiledMapTileLayer) tiledMap.getLayers().get("frozen");

		if (frozenMapLayer != null) {
			int hp = frozenMapLayer.getProperties().get("hp", 1, Integer.class);
			for (int i = 0; i < frozenMapLayer.getWidth(); i++) {
				for (int j = 0; j < frozenMapLayer.getHeight(); j++) {
					TiledMapTileLayer.Cell currentCell = frozenMapLayer
							.getCell(i, j);
					if (currentCell != null) {
						TiledMapTile target = currentCell.getTile();
						boolean isFrozen = target.getProperties()
								.get("isFrozen", false, Boolean.class);
						if (isFrozen) {
							// Each frozen tile must lie over a fruit cell; a spawn marker or hole
							// there throws ClassCastException.
							FruitsActor temp = (FruitsActor) fruitsState[j][i];
							// All frozen cells in a level share the layer's single hp value.
							temp.lockCount = hp;
						}
					}
				}
			}
		}

		tileGroup.setSize(fruitsMapLayer.getTileWidth() * fruitsMapLayer.getWidth(),
				fruitsMapLayer.getTileHeight() * fruitsMapLayer.getHeight());


		// Fruit, background and board groups share the same centre, 60 pixels below the screen
		// centre, so the layers line up.
		tileGroup.setPosition(getWidth() / 2f, getHeight() / 2f - 60f, Align.center);
		tileBackGroup.setMap(tiledMap);
		tileBackGroup.setPosition(getWidth() / 2f, getHeight() / 2f - 60f, Align.center);

		boardGroup.setSize(tileGroup.getWidth(), tileGroup.getHeight());
		boardGroup.setPosition(getWidth() / 2f, getHeight() / 2f - 60f, Align.center);

		initTip(tiledMap);

	}

	/**
	 * Lights the progress stars for the given star count.
	 *
	 * @param state (Ex:0,1,2,3)
	 */
	private void setStateProgress(int state) {
		switch (state) {
			case 0:
				progress_star1
						.setDrawable(game.getDrawable(GameImages.starSmall0));
				progress_star2
						.setDrawable(game.getDrawable(GameImages.starSmall0));
				progress_star3
						.setDrawable(game.getDrawable(GameImages.starSmall0));
				break;
			case 1:
				progress_star1
						.setDrawable(game.getDrawable(GameImages.starSmall1));
				progress_star2
						.setDrawable(game.getDrawable(GameImages.starSmall0));
				progress_star3
						.setDrawable(game.getDrawable(GameImages.starSmall0));
				break;
			case 2:
				progress_star1
						.setDrawable(game.getDrawable(GameImages.starSmall1));
				progress_star2
						.setDrawable(game.getDrawable(GameImages.starSmall1));
				progress_star3
						.setDrawable(game.getDrawable(GameImages.starSmall0));
				break;
			case 3:
				progress_star1
						.setDrawable(game.getDrawable(GameImages.starSmall1));
				progress_star2
						.setDrawable(game.getDrawable(GameImages.starSmall1));
				progress_star3
						.setDrawable(game.getDrawable(GameImages.starSmall1));
				break;
			default:
				break;
		}
	}

	final void showGuide() {
		if (guideGroup == null) {
			guideGroup = game.createGroup().setTouchable(Touchable.disabled).addTo(this);
			hand = game.getImage(GameImages.hand)
				.setOrigin(Align.top).setTouchable(Touchable.disabled).addTo(tileGroup);
			Image guideBoard = game.getImage(MenuImages.guide).addTo(guideGroup);
			guideGroup.setSize(guideBoard.getPrefWidth(),
					guideBoard.getPrefHeight());
			guideLabel = game.createLabel().setPosition(
							guideGroup.getWidth() * 0.1f,
							guideGroup.getHeight() * 0.65f, Align.center)
					.setWidth(guideGroup.getWidth() * 0.6f).addTo(guideGroup);
			guideLabel.setWrap(true);
		}
		// Only guide steps 1 and 2 exist; later steps end guide mode and remove the hand and
		// panel.
		if (guide_index <= 2) {
			points.clear();
			TiledMapTileLayer layer = (TiledMapTileLayer) tiledMap
					.getLayers().get("guide" + guide_index);
			guideLabel.setText(layer.getProperties().get("des", String.class));
			for (int i = 0; i < layer.getWidth(); i++) {
				for (int j = 0; j < layer.getHeight(); j++) {
					TiledMapTileLayer.Cell currentCell = layer
							.getCell(i, j);
					if (currentCell != null) {

						boolean isPoint = currentCell.getTile().getProperties()
								.get("point", false, Boolean.class);

						if (isPoint) {
							// Guide points are taken from the current grid, so the fruits at those
							// cells must already be placed.
							Actor temp = fruitsState[j][i];
							points.add(temp);

						}
					}
				}
			}

			// The hand waits 1s, jumps to the first point, then glides 0.5s between the rest.
			SequenceAction seq = Actions.sequence(Actions.delay(1.0f));

			for (int m = 0; m < points.size; m++) {
				Actor t = (Actor) points.get(m);
				if (m == 0) {
					guideGroup.setPosition(getWidth() / 2f, t.getY(Align.top) + 200, Align.bottom);
					seq.addAction(Actions.moveToAligned(t.getX(Align.center) + 15, t.getY(Align.center),
							Align.top));
				} else {
					seq.addAction(Actions.moveToAligned(t.getX(Align.center) + 15, t.getY(Align.center),
							Align.top, 0.5f));
				}

			}
			seq.addAction(Actions.alpha(0.2f, 0.5f));
			hand.clearActions();
			hand.addAction(Actions.forever(seq));

		} else {
			isGuide = false;
			points.clear();
			hand.remove();
			guideGroup.remove();
		}

	}

	final void showScoreAni(Actor temp) {
		NumberImage superTip = (NumberImage) scoreAniPool
				.obtain();

		// Each cleared fruit is worth 5 more than the previous one; the floating number shows what
		// the total adds, so the first clear shows and adds 15.
		oneScore += 5;
		superTip.setNumber(oneScore);
		superTip.setOrigin(Align.center);
		superTip.setPosition(temp.getX(Align.center),
				temp.getY(Align.center), Align.center);
		tileGroup.addActor(superTip);
		sumScore += oneScore;
		// -------------------------set progress images

		float currentProgress = (float) sumScore / targetSumScore;
		currentProgress = currentProgress <= 0.1f ? 0.1f : currentProgress;
		currentProgress = currentProgress >= 1f ? 1f : currentProgress;

		cur_state = (int) (currentProgress / 0.3f);
		setStateProgress(cur_state);
		// 311 is the full gauge width in pixels; startGame sets 31.1, the 10% floor.
		progressImage.setWidth(currentProgress * 311);

		label_sumScore.setText(String.valueOf(sumScore));

		superTip.addAction(Actions.sequence(Actions.alpha(1, 0.2f),
				Actions.moveBy(0, 50f, 0.3f), Actions.alpha(0.2f, 0.1f),
				Actions.run(new ReleaseScoreTask(this, superTip))));
	}

	private void showTipDialog() {

		final Group group = game.createGroup().show();
		Image tipImage = game.getImage(MenuImages.guide)
				.addTo(group);

		group.setSize(tipImage.getPrefWidth(), tipImage.getPrefHeight());
		group.setPosition(getWidth(), getCutAndHeight() / 2f, Align.left);

		winJudge.buildTargetView(group, game);

		group.addAction(Actions.sequence(Actions.run(new PlayDialogInSoundTask(this)),
				Actions.moveToAligned(getWidth() / 2f, getCutAndHeight() / 2f, Align.center, 0.5f),
				Actions.delay(1, Actions.run(new PlayDialogOutSoundTask(this))), Actions.moveBy(-getWidth(), 0, 0.5f),
				Actions.run(new RemoveGroupRunnable(this, group))));

	}

	/**
	 * 开始游戏时的布局初始化.
	 */
	private void startGame() {
		curLv = (int) game.getUserData("curLv");
		// The guide panel and hand are built again when needed, also after a guide that ended.
		if (guideGroup != null) {
			guideGroup.remove();
			guideGroup = null;
		}

		sumScore = 0;
		// A restarted or next level starts its guide from the first step.
		guide_index = 1;

		LevelAssets.createCounts();

		label_sumScore.setText(String.valueOf(sumScore));
		tileGroup.clear();
		boardGroup.clear();
		tileBackGroup.clear();

		lineActor.clearSegments();
		selectedFruits.clear();
		progressImage.setWidth(31.1f);

		cur_state = 0;
		setStateProgress(cur_state);

		loadTmx(curLv);
		showTipDialog();

	}

	/**
	 * 成功, 更新当前状态（pass，stars，sumScores等）,并弹出过关窗口
	 */
	private void win() {
		game.context.hideLoading();
		GameLevels levels = (GameLevels) game.getUserData("GameLevels");
		LevelBadge lvItem = levels.getLvItemByLv(curLv);

		// Stars saved are those reached by the last score update, 0 to 3.
		lvItem.setStars(cur_state);
		LevelProgress.instance.saveLevelScore(curLv, cur_state);

		game.playSound(SoundFiles.pass);

		game.setUserData("cur_state", cur_state);
		game.setUserData("score", sumScore);
		game.showDialog(PassDialog.class);

		// Levels are counted from 1; only a level before the last one has a next level to unlock here.
		if (curLv < LevelProgress.levelCount) {
			curLv++;
			LevelProgress.instance.unlockLevel(curLv);
			LevelBadge item = levels.getLvItemByLv(curLv);
			if (item.stars == -1) {
				item.setStars(0);
			}

		}

	}

	@Override
	public void back() {
		// Pauses as the pause button does, so that Resume starts one countdown again.
		game.music.pause();
		game.showDialog(StopDialog.class);
		pause();
	}

	@Override
	public void changing(float width, float height) {

	}

	public void destoryOneFruit(FruitsActor item, Runnable action) {
		// static (bean) fruits are skipped.
		if (item instanceof StaticFruitActor)
			return;
		game.playSound(SoundFiles.clear);
		final AnimatedEffect effect = new AnimatedEffect(game.getTextureRegion(MenuImages.fruitDestroy),
				5, 1);
		item.destroy(new PlaceEffectTask(this, effect, item),
				new RemoveFruitTask(this, item, effect, action));
		// 判断是否会破冰
		checkBreakFrozen(item.getGridY() - 1, item.getGridX());
		checkBreakFrozen(item.getGridY() + 1, item.getGridX());
		checkBreakFrozen(item.getGridY(), item.getGridX() - 1);
		checkBreakFrozen(item.getGridY(), item.getGridX() + 1);
		// The cell is emptied at once so the next refill sees it, even though the destroy
		// animation is still running.
		fruitsState[item.getGridY()][item.getGridX()] = null;
		// destroy board
		if (boardState != null) {
			// A locked fruit shields the board tile under it.
			if (!item.isLocked()) {
				Image boardImage = boardState[item.getGridY()][item.getGridX()];
				if (boardImage != null) {
					int boardImageHp = (int) boardImage.getUserObject();

					if (boardImageHp > 1) {
						boardImageHp -= 1;
						// The weaker board image goes into tileGroup at z-index 0 so it stays
						// behind the fruits; the old image flies off and is removed.
						Image newBoard = game.getImage("level/board" + boardImageHp + ".png").setPosition(boardImage.getX(Align.center), boardImage.getY(Align.center), Align.center).setOrigin(Align.center).addTo(tileGroup);
						newBoard.setZIndex(0);
						newBoard.setUserObject(boardImageHp);
						boardState[item.getGridY()][item.getGridX()] = newBoard;

						LevelAssets.increment(10);


					} else {
						LevelAssets.increment(9);
						boardState[item.getGridY()][item.getGridX()] = null;
					}
					game.playSound(SoundFiles.mubanClear);
					boardImage.addAction(Actions.sequence(Actions.parallel(Actions.repeat(2, Actions.rotateBy(360, 0.5f)), new ParabolaAction(200, 1000, 100, 1)), Actions.removeActor()));
				}
			}

		}
	}

	@Override
	public void init() {
		setBackground(MenuImages.mainBg);

		Image image = game.getImage(MenuImages.gameTitle)
				.setPosition(getWidth() / 2f, getCutAndHeight(), Align.top).show();

		tileGroup = new Group();

		tileBackGroup = new TiledBackgroundActor();
		lineActor = new TrailDrawer(game);

		tipGroup = game.createGroup(image.getPrefWidth(), image.getPrefHeight())
				.setPosition(getWidth() / 2f, getCutAndHeight(), Align.top).show();

		addActor(tileBackGroup);
		boardGroup = game.createGroup().show();
		addActor(lineActor);
		addActor(tileGroup);

		selectedFruits = new Array();

		label_sumScore = game.createLabel(String.valueOf(sumScore))
				.setPosition(this.getWidth() * 0.8f, 0.93f * getCutAndHeight(), Align.center).show();
		label_sumScore.setAlignment(Align.center);

		progressImage = game
				.getNinePatchImage(GameImages.progress, 30, 23, 20, 20, 0, 0)
				.setPosition(100 + image.getX(), 12 + image.getY(), Align.bottom).show();


		progress_star1 = game.getImage(GameImages.starSmall0)
				.setPosition(0.37f * getWidth(), getCutAndHeight() * 0.82F, Align.center).show();
		progress_star2 = game.getImage(GameImages.starSmall0)
				.setPosition(0.58f * getWidth(), getCutAndHeight() * 0.82f, Align.center).show();
		progress_star3 = game.getImage(GameImages.starSmall0)
				.setPosition(0.78F * getWidth(), getCutAndHeight() * 0.82f, Align.center).show();
		game.getImage(GameImages.btnPause)
				.setPosition(0.08f * getWidth(), getCutAndHeight() * 0.8f, Align.center)
				.addClickEffect().addListener(new PauseClickListener(this)).show();


		startGame();

	}

	@Override
	public void pause() {
		if (limitJudge != null) {
			limitJudge.pause();
		}
	}

	@Override
	public void reStart() {
		startGame();
	}

	@Override
	public void resume() {
		if (limitJudge != null) {
			limitJudge.start();
		}
	}

	// Touch

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		Vector2 localCoordinate = screenToStageCoordinates(new Vector2(x, y));
		Actor hitActor = hit(localCoordinate.x, localCoordinate.y, true);

		// A drag starts only on an unlocked fruit with no chain in progress; in guide mode only on
		// a guide point.
		if (hitActor != null && lastedSelectedFruit == null
				&& hitActor instanceof FruitsActor
				&& !((FruitsActor) hitActor).isLocked()
				&& (!isGuide || (isGuide && (points
				.contains(hitActor, false))))) {
			lastedSelectedFruit = (FruitsActor) hitActor;
			lastedSelectedFruit.select();
			selectedFruits.add(lastedSelectedFruit);
			game.playSound(SoundFiles.select);
		}

		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		Vector2 localCoordinate = screenToStageCoordinates(new Vector2(x, y));
		Actor hit = hit(localCoordinate.x, localCoordinate.y, true);

		if (hit != null && lastedSelectedFruit != null
				&& hit instanceof FruitsActor
				&& (!isGuide || (isGuide && (points
				.contains(hit, false))))) {
			FruitsActor temp = (FruitsActor) hit;

			if (lastedSelectedFruit.canLinkWith(temp)) {
				if (temp.state != FruitsActor.STATE.SELECTED) {
					// This local array hides the guide points field inside this block.
					Vector2[] points = new Vector2[2];
					points[0] = tileGroup.localToStageCoordinates(
							new Vector2(lastedSelectedFruit
									.getX(Align.center), lastedSelectedFruit
									.getY(Align.center)));
					points[1] = tileGroup.localToStageCoordinates(
							new Vector2(temp.getX(Align.center), temp
									.getY(Align.center)));
					lineActor.addSegment(points);
					temp.select();
					// A bonus flag moves along to the chain's newest fruit, so the flag sits on
					// the last fruit linked.
					if (lastedSelectedFruit.marked) {
						temp.copyFlagsFrom(lastedSelectedFruit);
						lastedSelectedFruit.clearFlags();
					}
					lastedSelectedFruit = temp;
					selectedFruits.add(lastedSelectedFruit);
					game.playSound(SoundFiles.select);
				} else {
					int size = selectedFruits.size;
					// Dragging back onto the second-to-last fruit undoes the last link and moves
					// any bonus flag back with it.
					if (size > 1
							&& selectedFruits.get(size - 2)
							.equals(temp)) {
						lineActor.removeLastSegment();
						lastedSelectedFruit.deselect();
						if (lastedSelectedFruit.marked) {
							temp.copyFlagsFrom(lastedSelectedFruit);
							lastedSelectedFruit.clearFlags();
						}
						lastedSelectedFruit = temp;
						selectedFruits.removeIndex(size - 1);
					}
				}

			}
		}

		return super.touchDragged(x, y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (lastedSelectedFruit != null) {
			lineActor.clearSegments();
			// 如果是引导模式,必须选择全部才能有效点击
			if (selectedFruits.size < 3
					|| (isGuide && (selectedFruits.size < points.size))) {
				for (FruitsActor f : (Iterable<FruitsActor>) selectedFruits) {
					f.deselect();
				}
				selectedFruits.clear();
				lastedSelectedFruit = null;
			} else {
				// 第一步先减少爆炸次数
				limitJudge.tick();
				int comboCount = selectedFruits.size;
				destorySelected(
						(FruitsActor) selectedFruits.first(),
						new ClearSelectionTask(this, comboCount));

			}

		}
		return super.touchUp(x, y, pointer, button);
	}


}
