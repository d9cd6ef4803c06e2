/*
 * Base node of a scroll-sync group. Each node stores a progress from 0 to 1, and setProgress
 * pushes it to the other nodes in its group, which move their views in onProgress. The group's
 * activeNode decides which node leads, and setActive claims or releases that role.
 */
package scroll.sync;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 联动节点
 *
 * 子类实现onProgress()方法，处理其他节点的progress变化
 * 子类普通addOnScrollListener或registerOnPageChangeCallback监听滚动/翻页，获取progress值，
 * 用于更新其他节点：```setProgress(progress)```
 * 方法内部负责联动更新其他节点，作为整体的scrollLink修改一次progress，应能联动更新到其他子页面
 *
 */
public abstract class ScrollLinkNode {
    /**
     * 当前节点是否相对于全局活动
     */
    public boolean active = false;
    /**
     * 当前节点是否锁定
     */
    public boolean locked = false;
    /**
     * 当前进度（0~1）
     */
    public float progress;
    public final ScrollSyncGroup group;

    public ScrollLinkNode(@NonNull ScrollSyncGroup scrollSyncGroup) {
        this.group = scrollSyncGroup;
    }

    public abstract void onProgress(float f);

    public abstract void detach();

    /**
     * Locked nodes only store the value. With no leader and a non-zero value, only peers still at
     * 0 are aligned, while the leader pushes to every peer. Values are copied into a new set
     * first, so the loop is unaffected if callbacks change the map.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        if (!locked) {
            Collection collection;
            Iterator iterator;
            if (group.activeNode == null && progress != 0f) {
                collection = new HashSet(group.holders.values());
                iterator = collection.iterator();
                while (iterator.hasNext()) {
                    ScrollLinkNode helper = (ScrollLinkNode) iterator.next();
                    if (helper != this) {
                        if (helper.progress == 0f) {
                            helper.onProgress(progress);
                        }
                    }
                }

            }
            if (this == group.activeNode) {
                collection = new HashSet(group.holders.values());
                iterator = collection.iterator();
                while (iterator.hasNext()) {
                    ScrollLinkNode helper = (ScrollLinkNode) iterator.next();
                    if (helper != this) {
                        helper.onProgress(progress);
                    }
                }
            }
        }
    }

    public final void setActive(boolean active) {
        // The first node to become active keeps the leader role; a later one sets its own flag but
        // leaves activeNode unchanged, and only the leader can release it.
        if (!locked && active != this.active) {
            this.active = active;
            if (active) {
                if (group.activeNode == null) {
                    group.activeNode = this;
                }
            } else if (group.activeNode == this) {
                group.activeNode = null;
            }
        }
    }
}
