/*
 * Horizontal paging scroll pane that owns a single Table and puts each item in one of its cells.
 * act watches for the frame on which panning, dragging and flinging have all stopped, then calls
 * snapToNearest once; that call centres the nearest item and reports its index to the listener.
 * setWidth copies the pane width to every cell so each item spans one page. setActor is ignored,
 * so the inner table cannot be replaced.
 */
package com.bratetra.hp.fruits.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * 基于libgdx里的ScrollPane做的其子类
 * 滚动结束后按页吸附
 *
 */
public class SnapScrollPane extends ScrollPane {
    /**
     * 用于承载视图的容器
     */
    private Table content;

    /**
     * 上一帧是否仍在拖动或滚动
     */
    private boolean wasScrolling = false;

    /**
     * 关于scrollpane的视图位置变化的监听器
     */
    public IndexListener listener;

    /**
     * 构造函数 ，不设置视图，同时初始化一个内容。
     */
    public SnapScrollPane() {
        super(null);
        initContent();
    }

    /**
     * 将视图滚动到离当前位置最近的页面，并通知监听器
     */
    private void snapToNearest() {
        // At either end only the index is reported and the scroll stays put. Otherwise the first
        // child whose midpoint lies to the right of the scroll x is centred. Example: pane 480,
        // scroll 600, children 480 wide with 50 spacing. Child 1 sits at x 530 with midpoint 770,
        // so index 1 is reported and scroll is set to 530 - (480 - 480) / 2 = 530. If no midpoint
        // qualifies, the last child is centred but the listener is not called.
        final float currentWidth = SnapScrollPane.this.getWidth();
        final float location = getScrollX();

        if (location >= getMaxX()) {
            if (listener != null) {
                listener.onIndexChanged(this.content.getChildren().size - 1);
            }
        } else if (location <= 0) {
            if (listener != null) {
                listener.onIndexChanged(0);
            }
        } else {
            float nextPageX = 0.f;
            float nextPageWidth = 0.f;
            final SnapshotArray<Actor> children = this.content.getChildren();
            if (children.size > 0) {
                for (Actor actor : children) {
                    float actorXDraw = actor.getX();
                    float actorWidth = actor.getWidth();
                    nextPageX = actorXDraw;
                    nextPageWidth = actorWidth;

                    if (location < actorXDraw + 0.5 * actorWidth) {
                        if (listener != null) {
                            listener.onIndexChanged(children.indexOf(actor, false));
                        }
                        break;
                    }
                }

                setScrollX(nextPageX - (currentWidth - nextPageWidth) / 2);
                return;
            }
        }
    }

    /**
     * 初始化内容
     */
    private void initContent() {
        content = new Table();
        content.defaults().space(50);
        super.setActor(content);
    }

    /**
     * 滚动到指定的index
     *
     * @param index 项目位置
     */
    public void scrollToIndex(int index) {
        // The offset is index times pane width over item count, so index 2 of 4 in a 480-wide pane
        // gives 240. snapToNearest then settles on a page and reports its index.
        float offsetPer = index * this.getWidth() / this.content.getChildren().size;
        scrollX(offsetPer);
        snapToNearest();
    }

    /**
     * 这里不增加任何视图 因为Scrollpane是作用于table的单一actor容器（详情请参考libgdx api中的Scrollpane）
     */
    @Override
    public void setActor(Actor widget) {
        ;
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    /**
     * 页面索引变化的监听器
     */
    public interface IndexListener {
        /**
         * 通知当前视图停留在索引指定的位置
         */
        public void onIndexChanged(int index);
    }

    /**
     * 滚动或拖动结束时，吸附到最近的页面。
     *
     * @param delta 每帧的时间
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        // wasScrolling records motion on an earlier frame, so the snap runs once per gesture
        // rather than on every idle frame.
        if (wasScrolling == true && isPanning() == false && isDragging() == false && isFlinging() == false) {
            wasScrolling = false;
            snapToNearest();
        } else if (isPanning() == true || isDragging() == true || isFlinging() == true) {
            wasScrolling = true;
        }
    }

    /**
     * 向容器布局里增加一个项目
     *
     * @param item 项目视图
     */
    public void addItem(Actor item) {
        this.content.add(item).expandY().fillY();
    }

    /**
     * @param spacing 项目间距
     */
    public void setSpacing(float spacing) {
        if (this.content != null) {
            this.content.defaults().space(spacing);
            for (Cell cell : this.content.getCells()) {
                cell.space(spacing);
            }

            this.content.invalidate();
        }
    }

    /**
     * 设置宽度并同步到每个项目
     *
     * @param width 项目的宽度
     */
    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        if (this.content != null) {
            for (Cell cell : this.content.getCells()) {
                cell.width(width);
            }
            this.content.invalidate();
        }
    }
}
