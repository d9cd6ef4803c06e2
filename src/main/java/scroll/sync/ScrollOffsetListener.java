package scroll.sync;

/**
 * 滚动监听分发
 */
public abstract class ScrollOffsetListener {
    /**
     * 滚动偏移量回调
     *
     * @param offset      AppBarLayout滚动偏移量
     * @param totalOffset AppBarLayout滚动更改范围(距离)
     */
    public abstract void onAppBarOffset(int offset, int totalOffset);
}
